/*
 * bind() hooks focus and touch on the field, and both lead to show(). show() builds the
 * PopupWindow once per keyboard instance and refills its key rows on every call. Each key press
 * goes through onKey, which edits the field's Editable, reports to the listener and calls fillKeys
 * again so the panel follows the text. The popup and key container are shared fields, so one
 * instance bound to several fields shows one panel whose keys act on the field that last called
 * show().
 */
package cn.quabevo.lmb.widget.keyboard.carKeyboard

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import cn.quabevo.lmb.widget.keyboard.carKeyboard.impl.EasyKeyboardImpl

/**
 * Licence-plate keyboard for an EditText. While the field has focus (or is tapped) a key panel
 * shows at the bottom of the activity instead of the system keyboard: province abbreviations for
 * the first character, then letters and digits, up to MAX_LENGTH characters. Each key changes the
 * field's text; the listener, if any, gets the new text and the position given to bind. The
 * field's own focus listener keeps running.
 */
class EasyVehicleKeyboard {

    private var popupWindow: PopupWindow? = null
    private var keysLl: LinearLayout? = null

    fun bind(activity: Activity, editText: EditText) {
        bind(activity, editText, -1, null)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bind(activity: Activity, editText: EditText, pos: Int, listener: EasyKeyboardImpl?) {
        // Stops the system keyboard from opening on focus, so only this panel appears.
        editText.showSoftInputOnFocus = false
        val oldFocusListener = editText.onFocusChangeListener
        editText.setOnFocusChangeListener { v, hasFocus ->
            oldFocusListener?.onFocusChange(v, hasFocus)
            if (hasFocus) show(activity, editText, pos, listener) else hide()
        }
        // Also shows on release, because the done key can close the panel while the field keeps
        // focus, and then focus does not change again.
        editText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                show(activity, editText, pos, listener)
            }
            // Returning false lets the EditText still handle the touch for focus and the cursor.
            false
        }
    }

    private fun show(activity: Activity, editText: EditText, pos: Int, listener: EasyKeyboardImpl?) {
        val decor = activity.window.decorView
        // A popup can be shown only on an attached window. The call is skipped when the decor view
        // has no window token yet or the activity is finishing.
        if (decor.windowToken == null || activity.isFinishing) {
            return
        }
        if (popupWindow == null) {
            val root = LinearLayout(activity)
            root.orientation = LinearLayout.VERTICAL
            root.setBackgroundColor(Color.parseColor("#D2D5DB"))
            val doneTv = TextView(activity)
            doneTv.text = "完成"
            doneTv.textSize = 16f
            doneTv.setTextColor(Color.parseColor("#037BFF"))
            doneTv.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            val dp = activity.resources.displayMetrics.density
            doneTv.setPadding((12 * dp).toInt(), (8 * dp).toInt(), (12 * dp).toInt(), (8 * dp).toInt())
            doneTv.setOnClickListener { hide() }
            root.addView(doneTv, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            val keys = LinearLayout(activity)
            keys.orientation = LinearLayout.VERTICAL
            root.addView(keys, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            keysLl = keys
            // The last argument is false, so the popup is not focusable and does not take input
            // focus from the field.
            popupWindow = PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        }
        fillKeys(activity, editText, pos, listener)
        // show() runs on every focus gain and release, but only the first call shows the window;
        // later calls just rebuild the keys.
        if (!popupWindow!!.isShowing) {
            popupWindow!!.showAtLocation(decor, Gravity.BOTTOM, 0, 0)
        }
    }

    private fun hide() {
        popupWindow?.dismiss()
    }

    /**
     * Provinces while the field is empty, letters and digits after that.
     */
    private fun fillKeys(activity: Activity, editText: EditText, pos: Int, listener: EasyKeyboardImpl?) {
        val keys = keysLl ?: return
        keys.removeAllViews()
        val rows = if (editText.text.isEmpty()) PROVINCE_ROWS else LETTER_ROWS
        val dp = activity.resources.displayMetrics.density
        rows.forEachIndexed { index, row ->
            val rowLl = LinearLayout(activity)
            rowLl.orientation = LinearLayout.HORIZONTAL
            // The last row gets the DELETE key appended. Keys share the row by weight 1, so the
            // four letters and DELETE each take a fifth of the row, and the single-province last
            // row is split in half.
            val labels = if (index == rows.size - 1) row.map { it.toString() } + DELETE else row.map { it.toString() }
            for (label in labels) {
                val key = TextView(activity)
                key.text = label
                key.textSize = 16f
                key.gravity = Gravity.CENTER
                key.setTextColor(Color.BLACK)
                key.setBackgroundColor(Color.WHITE)
                key.setOnClickListener {
                    onKey(label, activity, editText, pos, listener)
                }
                val lp = LinearLayout.LayoutParams(0, (42 * dp).toInt(), 1f)
                lp.setMargins((2 * dp).toInt(), (3 * dp).toInt(), (2 * dp).toInt(), (3 * dp).toInt())
                rowLl.addView(key, lp)
            }
            keys.addView(rowLl, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun onKey(label: String, activity: Activity, editText: EditText, pos: Int, listener: EasyKeyboardImpl?) {
        val text = editText.text
        // DELETE on an empty field does nothing, and at MAX_LENGTH characters further keys are
        // ignored. The listener is still given the unchanged text in both cases.
        if (label == DELETE) {
            if (text.isNotEmpty()) {
                text.delete(text.length - 1, text.length)
            }
        } else if (text.length < MAX_LENGTH) {
            text.append(label)
        }
        // Editing the Editable directly still fires any TextWatchers, and the cursor is then moved
        // to the end.
        editText.setSelection(editText.text.length)
        listener?.onChange(editText.text.toString(), pos)
        // Refilling after each key switches the panel to letters after the first character and
        // back to provinces when the last one is deleted.
        fillKeys(activity, editText, pos, listener)
    }

    companion object {
        const val MAX_LENGTH = 8
        private const val DELETE = "删除"
        private val PROVINCE_ROWS = listOf("京津沪渝冀豫云辽黑湘", "皖鲁新苏浙赣鄂桂甘晋", "蒙陕吉闽贵粤青藏川宁", "琼")
        private val LETTER_ROWS = listOf("1234567890", "QWERTYUPAS", "DFGHJKLZXC", "VBNM")
    }
}
