// Stand-in for the Getui push SDK's PushManager: the SDK is not served here and there is no push server,
// so no message ever arrives by itself. initialize does nothing; binding an alias is taken (true) when
// there is a context and a non-empty alias, and nothing more comes of it.
package com.igexin.sdk;

import android.content.Context;
import android.text.TextUtils;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public boolean bindAlias(Context context, String alias) {
        return context != null && !TextUtils.isEmpty(alias);
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        return context != null && !TextUtils.isEmpty(alias);
    }
}
