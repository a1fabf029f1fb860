// Stand-in for the Getui push SDK's GTIntentService: the SDK is not served here. The service the app
// extends to hear of push events; nothing calls its hooks by itself, so a message reaches the app only
// when a test calls a hook (e.g. onReceiveMessageData with a GTTransmitMessage) on the app's subclass.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    public static final String TAG = "GTIntentService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage message);

    public abstract void onReceiveOnlineState(Context context, boolean online);
}
