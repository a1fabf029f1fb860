/*
 * onDraw both paints and drives the animation. Each pass sets the frame for the style, draws the
 * mask and corners for style 0, draws the scan line at sweep, advances sweep and posts the next
 * redraw. The style is read only here, so any value other than 1 gets the centred frame.
 */
package cn.quabevo.lmb.widget.viewFinderView

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * The overlay on the camera preview of the code scanner. Style 0 darkens the screen around a
 * square frame in the middle, marks its corners and sweeps a scan line through it; style 1 (codes
 * are read anywhere) sweeps the line over the whole view without a frame.
 */
class ViewfinderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var style = 0
    private val maskPaint = Paint().apply { color = 0x60000000 }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF1FB3E2.toInt() }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val frame = Rect()
    /** Position of the scan line as a share (0 to 1) of the scanned area's height. */
    private var sweep = 0f

    fun setViewfinderStyle(style: Int) {
        this.style = style
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val density = resources.displayMetrics.density
        if (style == 1) {
            frame.set(0, 0, width, height)
        } else {
            // The frame is three fifths of the shorter side. On 1080 x 1920 it is 648 px, with
            // left 216 and top 636.
            val side = minOf(width, height) * 3 / 5
            val left = (width - side) / 2
            val top = (height - side) / 2
            frame.set(left, top, left + side, top + side)
            // The top and bottom bands span the full width, while the side bands cover only the
            // frame's height, so no area is darkened twice.
            canvas.drawRect(0f, 0f, width.toFloat(), frame.top.toFloat(), maskPaint)
            canvas.drawRect(0f, frame.top.toFloat(), frame.left.toFloat(), frame.bottom.toFloat(), maskPaint)
            canvas.drawRect(frame.right.toFloat(), frame.top.toFloat(), width.toFloat(), frame.bottom.toFloat(), maskPaint)
            canvas.drawRect(0f, frame.bottom.toFloat(), width.toFloat(), height.toFloat(), maskPaint)
            drawCorners(canvas, 16 * density, 3 * density)
        }
        val y = frame.top + frame.height() * sweep
        val lineHeight = 2 * density
        // A new gradient is made each frame because y changes, and its three colour stops are
        // spread evenly across the frame's width.
        linePaint.shader = LinearGradient(frame.left.toFloat(), y, frame.right.toFloat(), y,
            intArrayOf(0x001FB3E2, 0xFF1FB3E2.toInt(), 0x001FB3E2), null, Shader.TileMode.CLAMP)
        canvas.drawRect(frame.left.toFloat(), y, frame.right.toFloat(), y + lineHeight, linePaint)
        // Steps of 0.01 reach 1 after about 100 frames and then restart at the top, so at 16 ms a
        // frame one sweep takes about 1.6 s.
        sweep = if (sweep >= 1f) 0f else sweep + 0.01f
        // The line keeps moving while the view is on screen.
        if (isAttachedToWindow) {
            // Once the view is detached no further frame is posted, and the next draw after it is
            // attached again restarts the chain.
            postInvalidateDelayed(16L)
        }
    }

    /**
     * Each corner gets two bars that meet at the frame's corner point, one horizontal and one
     * vertical, both inside the frame.
     */
    private fun drawCorners(canvas: Canvas, length: Float, thickness: Float) {
        val l = frame.left.toFloat()
        val t = frame.top.toFloat()
        val r = frame.right.toFloat()
        val b = frame.bottom.toFloat()
        canvas.drawRect(l, t, l + length, t + thickness, cornerPaint)
        canvas.drawRect(l, t, l + thickness, t + length, cornerPaint)
        canvas.drawRect(r - length, t, r, t + thickness, cornerPaint)
        canvas.drawRect(r - thickness, t, r, t + length, cornerPaint)
        canvas.drawRect(l, b - thickness, l + length, b, cornerPaint)
        canvas.drawRect(l, b - length, l + thickness, b, cornerPaint)
        canvas.drawRect(r - length, b - thickness, r, b, cornerPaint)
        canvas.drawRect(r - thickness, b - length, r, b, cornerPaint)
    }
}
