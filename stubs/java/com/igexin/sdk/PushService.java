// Stand-in for the Getui push SDK's PushService: the SDK is not served here. The push connection service
// the app declares; with no push server it connects to nothing and cannot be bound.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
