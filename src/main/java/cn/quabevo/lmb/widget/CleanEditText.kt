/*
 * Keeps a drawn clear icon in the end compound-drawable slot and recomputes whether it shows after
 * every text change and focus change. A touch handler clears the text when a release lands in that
 * slot. Clearing goes through setText, so the text watcher then removes the icon again.
 * setMaxValue is separate: callers pass both the value and the ceiling, and it rewrites the text
 * only when the ceiling is exceeded.
 */
package cn.quabevo.lmb.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * An input with a clear mark at its end while it holds text and has focus; tapping the mark empties
 * it. setMaxValue holds an amount to a ceiling.
 */
class CleanEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    /**
     * Its intrinsic width and height are 18 dp, which is 54 px at density 3; updateClearIcon sets
     * the bounds from that size.
     */
    private val clearIcon: Drawable = ClearDrawable((18 * resources.displayMetrics.density).toInt())

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Runs for typed, pasted and programmatic changes alike, including the clear tap
                // and setMaxValue.
                updateClearIcon()
            }
        })
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
    }

    private fun updateClearIcon() {
        val show = hasFocus() && !text.isNullOrEmpty()
        // Reads the current drawables so that the start, top and bottom ones set elsewhere are
        // kept; only the end slot (index 2) is switched.
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], if (show) clearIcon else null, drawables[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_UP counts, and only while the icon is present. x is compared with the width
        // minus totalPaddingRight, which includes the icon's width and the padding. With width 300
        // and totalPaddingRight 40, a release at x 260 or more clears the field.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawablesRelative[2] != null &&
            event.x >= width - totalPaddingRight
        ) {
            setText("")
            // Returning true consumes the release, so the base class does not also treat it as a
            // tap on the text.
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * If value, read as a number, is above max, the text becomes max ("50001" with max "50000" gives
     * "50000"). Text that is not a number is left as it is.
     */
    fun setMaxValue(value: String, max: String) {
        // BigDecimal keeps the comparison exact and numeric: "50000.00" against "50000" is not
        // above, so nothing changes. A blank or non-numeric value or max returns early.
        val number = value.trim().toBigDecimalOrNull() ?: return
        val ceiling = max.trim().toBigDecimalOrNull() ?: return
        if (number > ceiling) {
            // setText runs the text watcher, which refreshes the clear icon.
            setText(max)
            setSelection(max.length)
        }
    }

    /** A grey circle with a white cross. */
    private class ClearDrawable(private val size: Int) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun draw(canvas: Canvas) {
            // The radius is half the bounds width, so the circle fills the square set by the
            // intrinsic size.
            val r = bounds.width() / 2f
            val cx = bounds.exactCenterX()
            val cy = bounds.exactCenterY()
            paint.color = 0xFFCCCCCC.toInt()
            paint.style = Paint.Style.FILL
            canvas.drawCircle(cx, cy, r, paint)
            paint.color = 0xFFFFFFFF.toInt()
            // The stroke and the arm length scale with the radius. At 54 px, r is 27, the stroke
            // is 5.4 px and each arm reaches 10.8 px from the centre along both diagonals.
            paint.strokeWidth = r / 5f
            val d = r * 0.4f
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint)
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint)
        }

        override fun getIntrinsicWidth() = size

        override fun getIntrinsicHeight() = size

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }
}
