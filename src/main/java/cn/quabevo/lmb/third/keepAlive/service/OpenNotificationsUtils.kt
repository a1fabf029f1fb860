/*
 * One function builds the ongoing notification. On O and later it first makes sure the channel
 * exists, then points a tap at NoticeActivity and fills in the content.
 */
package cn.quabevo.lmb.third.keepAlive.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import cn.quabevo.lmb.R
import cn.quabevo.lmb.third.keepAlive.NoticeActivity

/**
 * The notification of the app's resident service.
 */
object OpenNotificationsUtils {

    /** Request code with which the notification settings return to NoticeActivity. */
    const val OPEN_APP_NOTIFICATION = 1001

    /**
     * Fixed, so every call posts to the same channel.
     */
    private const val CHANNEL_ID = "app-notice"

    /**
     * A notification with the title and text that opens NoticeActivity; [priority] is a
     * NotificationCompat priority (0 is the default).
     */
    fun createNotification(context: Context, title: String, content: String, priority: Int): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating an existing channel again changes only its name, so a call with another
            // title renames the channel and leaves its low importance as it was.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW)
            )
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, and FLAG_IMMUTABLE is
        // required from Android 12 on.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, Intent(context, NoticeActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // On O and later the channel's importance decides, so priority applies only below O;
        // ongoing keeps the user from swiping the notification away.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.tubiao)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pendingIntent)
            .setPriority(priority)
            .setOngoing(true)
            .build()
    }
}
