/*
 * Stateless helpers that keep the app working in the background through the system power and
 * activity managers. They cover battery-optimization exemption, starting ForegroundService,
 * recents visibility and a running-service check. Nothing is stored between calls; each one
 * fetches its system service from the context it is given.
 */
package cn.quabevo.lmb.third.keepAlive

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils

import cn.quabevo.lmb.third.keepAlive.service.ForegroundService

@SuppressLint("NewApi")
object KeepAliveUtils {
    fun requestIgnoreBatteryOptimizations(context: Activity) {
        // startActivity throws if no screen handles this settings action, so any failure is only
        // printed and the user sees nothing.
        try {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.data = Uri.parse("package:" + context.packageName)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检查应用是否被添加到电源白名单
     */
    fun isIgnoringBatteryOptimizations(context: Activity): Boolean {
        return run {
            // A missing PowerManager yields false, which is treated as not exempt.
            context.getSystemService(Context.POWER_SERVICE) as PowerManager?
        }?.isIgnoringBatteryOptimizations(context.packageName) ?: false
    }

    @SuppressLint("NewApi")
    fun startForegroundService(context: Activity) {
        val serviceIntent = Intent(context, ForegroundService::class.java)
        // From Android O, a service started from the background needs startForegroundService, and
        // that service must then call startForeground promptly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent)
        } else {
            context.startService(serviceIntent)
        }
    }

    /**
     * 隐藏后台列表
     */
    fun hideBackground(hide: Boolean, context: Context) {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        if (manager != null) {
            val list = manager.appTasks
            if (list != null && list.isNotEmpty()) {
                // Only the first task of this app is changed; with no tasks nothing happens.
                val task = list[0]
                if (task != null) {
                    task.setExcludeFromRecents(hide)
                }
            }
        }
    }

    /*
    * 判断服务是否开启
    * */
    fun isServiceRunning(context: Context, className: String?): Boolean {
        if (TextUtils.isEmpty(className)) return false
        val myManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // At most 30 running services are returned, so a match beyond that limit reports false.
        // The name must be the fully qualified class name, as NoticeActivity passes it.
        val runningService = myManager.getRunningServices(30) as List<ActivityManager.RunningServiceInfo>
        for (i in runningService.indices) {
            if (runningService[i].service.className == className) {
                return true
            }
        }
        return false
    }
}
