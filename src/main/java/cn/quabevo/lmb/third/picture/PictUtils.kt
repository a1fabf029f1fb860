/*
 * Decodes the PNG, draws it over white on a new bitmap of the same size, and saves that bitmap at
 * JPEG quality 100.
 */
package cn.quabevo.lmb.third.picture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import java.io.FileOutputStream
import java.io.IOException

/**
 * Format conversion of pictures before upload.
 */
object PictUtils {

    /**
     * Writes the PNG at [pngPath] as a JPEG beside it, the trailing "png" of the path replaced by
     * "jpeg" (/x/a.png gives /x/a.jpeg). Transparent parts become white.
     */
    fun pngToJpg(pngPath: String) {
        val png = BitmapFactory.decodeFile(pngPath) ?: throw IOException("not a picture: $pngPath")
        // RGB_565 has no alpha, which is why the white fill is drawn before the picture.
        val jpg = Bitmap.createBitmap(png.width, png.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(jpg)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(png, 0f, 0f, null)
        png.recycle()
        // Only the last three characters are cut, so the path must end in "png".
        FileOutputStream(pngPath.substring(0, pngPath.length - 3) + "jpeg").use {
            jpg.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        jpg.recycle()
    }
}
