/*
 * Keeps the app resident as a foreground service that shows an ongoing "app running" notification,
 * and it does not allow binding.
 */
package cn.quabevo.lmb.third.keepAlive.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * 以前台服务方式常驻，显示运行中通知
 */
public class AppNoticeService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(1, OpenNotificationsUtils.INSTANCE.createNotification(this, "服务常驻通知", "APP正在运行中...", NotificationCompat.PRIORITY_DEFAULT));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind; the service is only started.
        return null;
    }
}
