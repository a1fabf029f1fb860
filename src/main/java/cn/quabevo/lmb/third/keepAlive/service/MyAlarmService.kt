/*
 * Acts only in onStartCommand and stops itself right after.
 */
package cn.quabevo.lmb.third.keepAlive.service

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

/**
 * Started by the exact alarm that ForegroundService.alarmUp sets: starts ForegroundService again
 * (a foreground start from Android O on, as KeepAliveUtils does), so a killed keep-alive service
 * comes back, then stops itself.
 */
class MyAlarmService : Service() {

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val foreground = Intent(this, ForegroundService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O on, a background service start is refused, so the service is started as
            // foreground, and ForegroundService must then call startForeground within the system's
            // time limit.
            startForegroundService(foreground)
        } else {
            startService(foreground)
        }
        stopSelf()
        // The system does not restart it after a kill.
        return START_NOT_STICKY
    }
}
