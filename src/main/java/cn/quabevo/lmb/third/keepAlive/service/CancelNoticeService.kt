package cn.quabevo.lmb.third.keepAlive.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Removes the foreground notice of ForegroundService (started when ServiceHelper.cancelNotice is
 * set) and stops.
 */
class CancelNoticeService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        ForegroundNotification.cancelNotice(this)
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
