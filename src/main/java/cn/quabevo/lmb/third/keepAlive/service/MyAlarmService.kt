package cn.quabevo.lmb.third.keepAlive.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Woken by the alarm of ForegroundService.alarmUp: starts ForegroundService again and stops.
 */
class MyAlarmService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startService(Intent(this, ForegroundService::class.java))
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
