/*
 * Builds and controls the single ongoing notification, with id NOTICE_ID, that keeps a Service in
 * the foreground. startForeground creates a minimum-importance channel on Android O and later,
 * builds a silent notification hidden from the lock screen that opens NoticeActivity, and
 * remembers the service so the no-argument stopForeground can stop it later. startForegroundIfNeed
 * repeats that work only when the notice is not already active. The other helpers cancel the
 * notice, with or without also leaving foreground state.
 */
package cn.quabevo.lmb.third.keepAlive.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import cn.quabevo.lmb.R
import cn.quabevo.lmb.third.keepAlive.NoticeActivity

object ForegroundNotification {

    private const val CHANNEL_FOREGROUND = "foreground-notification"
    const val NOTICE_ID = 9898

    /**
     * Holds the last service passed to startForeground and is read only by the no-argument
     * stopForeground, which does nothing before the first start.
     */
    private var service: Service? = null

    private fun createChannelIfNeeded(context: Context) {
        // Notification channels exist only from Android O; creating a channel whose id already
        // exists just updates it, so every start can call this.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val channelName = "前台服务"
        val importance = NotificationManager.IMPORTANCE_MIN
        val notificationChannel =
            NotificationChannel(CHANNEL_FOREGROUND, channelName, importance).apply {
                setShowBadge(false)
                enableLights(false)
                enableVibration(false)
                lockscreenVisibility = Notification.VISIBILITY_SECRET
            }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
    }

    fun startForeground(service: Service) {
        this.service = service
        createChannelIfNeeded(service)
        val noticeIntent = Intent(service, NoticeActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            service,
            0,
            noticeIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(service, CHANNEL_FOREGROUND)
            .setSmallIcon(R.mipmap.tubiao)
            .setContentText("涞米吧后台运行中,可正常推送消息")
            .setContentIntent(pendingIntent)
            .setLocalOnly(true).setPriority(NotificationCompat.PRIORITY_MIN)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET).setOngoing(true)
            .setShowWhen(false)
            .build()
        // Every cancel call uses this same id, so each one affects only this notice.
        service.startForeground(NOTICE_ID, notification)
    }

    fun stopForeground(service: Service) {
        val notificationManager =
            service.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.cancel(NOTICE_ID)
        // Passing true also removes the notification, on top of the explicit cancel above.
        service.stopForeground(true)
    }

    /**
     * Removes the notice but leaves the service in foreground state.
     */
    fun cancelNotice(service: Service) {
        val notificationManager =
            service.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.cancel(NOTICE_ID)
    }

    fun stopForeground() {
        val notificationManager =
            service?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.cancel(NOTICE_ID)
        service?.stopForeground(true)
    }

    fun startForegroundIfNeed(service: Service) {
        val notificationManager =
            service.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // Start only when the foreground notice is not among the active notifications
        val notShowing = notificationManager?.activeNotifications?.run {
            var res = true
            forEach {
                if (it.id == NOTICE_ID) {
                    res = false
                }
            }
            res
        } ?: true
        if (notShowing) {
            startForeground(service)
        }
    }

}
