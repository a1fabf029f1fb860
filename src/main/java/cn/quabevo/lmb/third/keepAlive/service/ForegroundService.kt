/*
 * Service that enters the foreground when created and, on each start command with an intent,
 * re-posts its notice if it is missing and launches CancelNoticeService when
 * ServiceHelper.cancelNotice is set. wakeUp holds a partial wake lock and alarmUp schedules
 * MyAlarmService about six seconds later; nothing in this class calls either one. onDestroy
 * removes the notice and releases the lock.
 */
package cn.quabevo.lmb.third.keepAlive.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.os.SystemClock

import com.gs.koalalife.util.LogUtils

class ForegroundService : Service() {

    var wakeLock: PowerManager.WakeLock? = null

    override fun onCreate() {
        super.onCreate()
        ForegroundNotification.startForeground(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent means the system recreated the service after killing it; START_NOT_STICKY
        // keeps it from being recreated again that way.
        if (intent == null) {
            return START_NOT_STICKY
        }
        ForegroundNotification.startForegroundIfNeed(this)
        if (ServiceHelper.cancelNotice) {
            LogUtils.d("ForegroundService", "onStartCommand: CancelNoticeService")
            startService(Intent(this, CancelNoticeService::class.java))
        }
        // The base implementation normally returns START_STICKY, so the system recreates the
        // service after killing it.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    fun wakeUp() {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // Each call replaces the field, and onDestroy releases whichever lock the field holds
        // last.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LmbApp::MyWakelockTag")
        wakeLock?.acquire()
    }

    fun alarmUp() {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Uses elapsed time since boot, which includes deep sleep; for example, 100000 ms becomes
        // a trigger at 106000 ms.
        val triggerAtTime = SystemClock.elapsedRealtime() + 6000
        val intent = Intent(this, MyAlarmService::class.java)
        val pendingIntent =
            PendingIntent.getService(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        // Cancelling the matching PendingIntent first replaces any alarm set by an earlier call.
        alarmManager.cancel(pendingIntent)
        // From M the alarm may fire during Doze, from KitKat setExact avoids batching, and older
        // versions use set, which fires at the exact time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pendingIntent)
        } else {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pendingIntent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ForegroundNotification.stopForeground(this)
        wakeLock?.release()
    }
}
