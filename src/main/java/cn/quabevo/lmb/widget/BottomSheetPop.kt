/*
 * Builds one Dialog in code and keeps it, the item container and the cancel listener in fields;
 * each addSheetItem call adds its view to that container. Call builder() first, then any of
 * setCancelable, setCanceledOnTouchOutside and addSheetItem, then show().
 * OnSheetCancelClickListener may come at any time, because the cancel view reads cancelListener
 * only when it is tapped.
 */
package cn.quabevo.lmb.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import cn.quabevo.lmb.R

/**
 * Action sheet at the bottom of the screen: the items added with addSheetItem, then a cancel item.
 * Tapping an item closes the sheet and runs its listener; cancel closes it and runs the listener
 * given to OnSheetCancelClickListener, if any. Call builder() before the other setters.
 */
class BottomSheetPop(private val context: Context?) {

    /**
     * Made by builder(). Until then setCancelable, setCanceledOnTouchOutside and show() do
     * nothing, because they reach it through ?.
     */
    private var dialog: Dialog? = null
    /**
     * Holds only the added items and their separators. The cancel view sits outside it in the
     * root, so childCount counts items and lines only.
     */
    private var itemsLl: LinearLayout? = null
    private var cancelListener: (() -> Unit)? = null

    fun OnSheetCancelClickListener(listener: () -> Unit): BottomSheetPop {
        cancelListener = listener
        return this
    }

    fun builder(): BottomSheetPop {
        // builder() and addSheetItem both need a context; a null one makes the !! throw at once.
        val ctx = context!!
        val density = ctx.resources.displayMetrics.density
        val root = LinearLayout(ctx)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.parseColor("#F2F2F2"))
        val items = LinearLayout(ctx)
        items.orientation = LinearLayout.VERTICAL
        root.addView(items, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val cancelTv = itemView(ctx, "取消", Color.BLACK)
        // The cancel view is 50 dp tall like the items, which is 150 px at density 3. Its 8 dp top
        // margin (24 px) leaves a gap between the list and cancel where the root's background
        // shows.
        val cancelLp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (50 * density).toInt())
        cancelLp.topMargin = (8 * density).toInt()
        root.addView(cancelTv, cancelLp)
        cancelTv.setOnClickListener {
            dialog?.dismiss()
            cancelListener?.invoke()
        }
        val d = Dialog(ctx, R.style.BottomDialog)
        d.setContentView(root)
        // Bottom gravity with MATCH_PARENT width pins the sheet across the bottom edge, and its
        // height wraps the items and the cancel view.
        d.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog = d
        itemsLl = items
        return this
    }

    fun setCancelable(cancel: Boolean): BottomSheetPop {
        dialog?.setCancelable(cancel)
        return this
    }

    fun setCanceledOnTouchOutside(cancel: Boolean): BottomSheetPop {
        dialog?.setCanceledOnTouchOutside(cancel)
        return this
    }

    fun addSheetItem(text: String, color: SheetItemColor?, listener: () -> Unit): BottomSheetPop {
        val ctx = context!!
        val density = ctx.resources.displayMetrics.density
        val items = itemsLl!!
        // A 1 px line goes before every item but the first, so n items add n - 1 lines. The third
        // item finds 3 children (two items, one line) and adds its line first.
        if (items.childCount > 0) {
            val line = View(ctx)
            line.setBackgroundColor(Color.parseColor("#E5E5E5"))
            items.addView(line, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
        }
        // A null colour falls back to Blue, and the enum's hex string is parsed each time an item
        // is added.
        val tv = itemView(ctx, text, Color.parseColor((color ?: SheetItemColor.Blue).color))
        tv.setOnClickListener {
            // The sheet is dismissed before the item's listener runs, in the same order as the
            // cancel view.
            dialog?.dismiss()
            listener()
        }
        items.addView(tv, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (50 * density).toInt()))
        return this
    }

    fun show() {
        dialog?.show()
    }

    /**
     * Gives items and the cancel view the same look. Their white background over the root's colour
     * is what makes the 8 dp gap visible.
     */
    private fun itemView(ctx: Context, text: String, textColor: Int): TextView {
        val tv = TextView(ctx)
        tv.text = text
        tv.textSize = 16f
        tv.gravity = Gravity.CENTER
        tv.setTextColor(textColor)
        tv.setBackgroundColor(Color.WHITE)
        return tv
    }

    enum class SheetItemColor(val color: String) {
        Blue("#037BFF")
    }
}
