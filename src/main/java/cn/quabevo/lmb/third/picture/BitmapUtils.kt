/*
 * Decodes the source file, re-encodes it as JPEG at falling quality in memory, and writes the
 * final bytes to a new file named after the source.
 */
package cn.quabevo.lmb.third.picture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Quality compression of pictures before upload.
 */
object BitmapUtils {

    /** Size the compression aims below. */
    private const val TARGET_KB = 500

    /**
     * Writes the picture at [filePath] as a JPEG into [dir], lowering the quality from 90 in
     * steps of 10 (not below 10) until it is at most 500 KB, and returns the new file's path.
     */
    fun compressImage(dir: String, filePath: String): String {
        val bitmap = BitmapFactory.decodeFile(filePath) ?: throw IOException("not a picture: $filePath")
        val out = ByteArrayOutputStream()
        var quality = 90
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        // Integer division counts whole KB, so 512,999 bytes reads as 500 and the loop stops.
        // Example: a 900 KB result at quality 90 is re-encoded at 80, 70 and so on, and kept at 10
        // if it is still too big.
        while (out.size() / 1024 > TARGET_KB && quality > 10) {
            quality -= 10
            out.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        }
        bitmap.recycle()
        // The time suffix keeps repeated runs on one picture from overwriting each other.
        val name = File(filePath).nameWithoutExtension + "_" + System.currentTimeMillis() + ".jpeg"
        val target = File(dir, name)
        FileOutputStream(target).use { out.writeTo(it) }
        return target.absolutePath
    }
}
