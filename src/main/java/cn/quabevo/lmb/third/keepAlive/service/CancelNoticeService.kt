/*
 * Does its one job in onStartCommand and stops at once. START_NOT_STICKY keeps the system from
 * restarting it after a kill, and binding is refused by returning null.
 */
package cn.quabevo.lmb.third.keepAlive.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Started by ForegroundService when ServiceHelper.cancelNotice is set: takes the keep-alive
 * notification off the status bar while the service stays in the foreground, then stops itself.
 */
class CancelNoticeService : Service() {

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        ForegroundNotification.cancelNotice(this)
        stopSelf()
        return START_NOT_STICKY
    }
}
