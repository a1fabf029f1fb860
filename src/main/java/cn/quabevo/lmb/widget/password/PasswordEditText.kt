/*
 * Replaces the normal text rendering by drawing only boxes and dots in onDraw, and pins the
 * selection to the end so that every edit happens there. The length filter and the number of boxes
 * both come from the length field.
 */
package cn.quabevo.lmb.widget.password

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A password field of six boxes: each typed character shows as a dot in its box, never as text.
 * It takes at most six characters; getText() gives what was typed.
 */
class PasswordEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private val length = 6
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val box = RectF()

    init {
        filters = arrayOf(InputFilter.LengthFilter(length))
        background = null
        isCursorVisible = false
        isLongClickable = false
        boxPaint.style = Paint.Style.STROKE
        boxPaint.strokeWidth = resources.displayMetrics.density
        boxPaint.color = 0xFFCCCCCC.toInt()
        dotPaint.color = 0xFF333333.toInt()
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // Typing and deleting always happen at the end.
        val end = text?.length ?: 0
        if (selStart != end || selEnd != end) {
            // setSelection calls back here with start and end equal to the length, which takes the
            // else branch, so this does not loop. If text "123" is tapped at 1, the cursor moves
            // back to 3.
            setSelection(end)
        } else {
            super.onSelectionChanged(selStart, selEnd)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val inset = boxPaint.strokeWidth / 2f
        // The content width is split into six. At 360 px with no padding each box is 60 px, and
        // each box is inset by half the stroke so that neighbouring outlines meet without
        // overlapping.
        val cell = (width - paddingLeft - paddingRight) / length.toFloat()
        val top = paddingTop + inset
        val bottom = height - paddingBottom - inset
        val typed = text?.length ?: 0
        for (i in 0 until length) {
            val left = paddingLeft + i * cell
            box.set(left + inset, top, left + cell - inset, bottom)
            canvas.drawRect(box, boxPaint)
            if (i < typed) {
                // The dot radius is an eighth of the box's shorter side, which is 7.5 px for a 60
                // px square box.
                canvas.drawCircle(box.centerX(), box.centerY(), minOf(cell, bottom - top) / 8f, dotPaint)
            }
        }
    }
}
