/*
 * transform() draws the bitmap through a shader into a pooled ARGB_8888 bitmap as a rounded
 * rectangle. It then repaints each excepted corner as a square with the same shader, which
 * restores the pixels the rounding cut away. The corner flags feed the disk cache key, equals and
 * hashCode, so set them before the transform is given to a load. Two instances with equal fields
 * count as the same transformation.
 */
package cn.quabevo.lmb.widget.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Rounds the corners of a bitmap by radius px. setExceptCorner keeps the chosen corners square
 * (left top, right top, left bottom, right bottom). With cropType 1 the bitmap is first
 * centre-cropped to the target size.
 */
class CornerTransform @JvmOverloads constructor(context: Context, private val radius: Float, private val cropType: Int = 0) :
    BitmapTransformation() {

    private var exceptLeftTop = false
    private var exceptRightTop = false
    private var exceptLeftBottom = false
    private var exceptRightBottom = false

    fun setExceptCorner(leftTop: Boolean, rightTop: Boolean, leftBottom: Boolean, rightBottom: Boolean) {
        exceptLeftTop = leftTop
        exceptRightTop = rightTop
        exceptLeftBottom = leftBottom
        exceptRightBottom = rightBottom
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Unless cropType is 1, the source keeps its own size and outWidth and outHeight are not
        // used.
        val source = if (cropType == 1) TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight) else toTransform
        val width = source.width
        val height = source.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Alpha is needed so that the rounded-off corners stay transparent.
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, paint)
        // The square's side is the radius capped at half the width and half the height, so
        // opposite squares never overlap. A radius of 20 on a 30 x 100 bitmap gives 15.
        val half = radius.coerceAtMost(width / 2f).coerceAtMost(height / 2f)
        if (exceptLeftTop) canvas.drawRect(0f, 0f, half, half, paint)
        if (exceptRightTop) canvas.drawRect(width - half, 0f, width.toFloat(), half, paint)
        if (exceptLeftBottom) canvas.drawRect(0f, height - half, half, height.toFloat(), paint)
        if (exceptRightBottom) canvas.drawRect(width - half, height - half, width.toFloat(), height.toFloat(), paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Every field that changes the output is in the key, so differently configured transforms
        // never share cached results.
        messageDigest.update(
            ("CornerTransform$radius$cropType$exceptLeftTop$exceptRightTop$exceptLeftBottom$exceptRightBottom")
                .toByteArray(Key.CHARSET)
        )
    }

    override fun equals(other: Any?): Boolean {
        return other is CornerTransform && other.radius == radius && other.cropType == cropType &&
            other.exceptLeftTop == exceptLeftTop && other.exceptRightTop == exceptRightTop &&
            other.exceptLeftBottom == exceptLeftBottom && other.exceptRightBottom == exceptRightBottom
    }

    override fun hashCode(): Int {
        return arrayOf<Any>(radius, cropType, exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom).contentHashCode()
    }
}
