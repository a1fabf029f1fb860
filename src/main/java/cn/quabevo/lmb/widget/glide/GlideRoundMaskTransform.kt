/*
 * transform() paints three layers in order into a pooled bitmap the size of the input. First comes
 * the image, clipped to a rounded rectangle inset by margin, then the black mask over the same
 * shape, then the border stroke on top, so the border is not dimmed. The margin band outside the
 * shape stays transparent. All five settings feed the cache key, equals and hashCode.
 */
package cn.quabevo.lmb.widget.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds a bitmap by radius px inside a margin of margin px, draws a border of borderWidth px in
 * borderColor around it and lays a black mask of maskAlpha (0-255) over the image.
 */
class GlideRoundMaskTransform(
    context: Context,
    private val radius: Float,
    private val margin: Int,
    private val borderWidth: Int,
    private val borderColor: Int,
    private val maskAlpha: Int
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The output keeps the input size and outWidth and outHeight are not used, so nothing is
        // cropped or scaled here.
        val width = toTransform.width
        val height = toTransform.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        // With margin 10 on a 200 x 100 bitmap, the shape spans 10 to 190 across and 10 to 90
        // down.
        val rect = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(rect, radius, radius, paint)
        val mask = Paint(Paint.ANTI_ALIAS_FLAG)
        // A maskAlpha of 0 leaves the image unchanged, and 255 covers the shape completely.
        mask.color = Color.argb(maskAlpha, 0, 0, 0)
        canvas.drawRoundRect(rect, radius, radius, mask)
        if (borderWidth > 0) {
            val border = Paint(Paint.ANTI_ALIAS_FLAG)
            border.style = Paint.Style.STROKE
            border.strokeWidth = borderWidth.toFloat()
            border.color = borderColor
            // A stroke is centred on its path, so insetting by half its width keeps it inside the
            // shape. A width of 4 insets 2 px, and the stroke covers the outer 4 px.
            val inset = borderWidth / 2f
            canvas.drawRoundRect(RectF(rect.left + inset, rect.top + inset, rect.right - inset, rect.bottom - inset), radius, radius, border)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("GlideRoundMaskTransform$radius$margin$borderWidth$borderColor$maskAlpha".toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean {
        return other is GlideRoundMaskTransform && other.radius == radius && other.margin == margin &&
            other.borderWidth == borderWidth && other.borderColor == borderColor && other.maskAlpha == maskAlpha
    }

    override fun hashCode(): Int {
        return arrayOf<Any>(radius, margin, borderWidth, borderColor, maskAlpha).contentHashCode()
    }
}
