/*
 * Returns the path of the compress folder, creating it when needed, using the given context or
 * else the application that AppManager finds.
 */
package cn.quabevo.lmb.third.picture

import android.content.Context
import cn.quabevo.lmb.provider.AppManager
import java.io.File

/**
 * Where compressed pictures go before they are uploaded.
 */
object FileUtil {

    /**
     * The "compress" directory in the app's cache, created if missing; without a context the
     * application's.
     */
    fun getComprePath(context: Context?): String {
        // The system may empty the cache folder, so files here are short-lived.
        val dir = File((context ?: AppManager.getApplication()).cacheDir, "compress")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }
}
