/*
 * The Builder collects settings in fields that the private constructor reads through the builder
 * reference. builder() inflates the layout, makes the window and then hands the view to the
 * listener. The window is focusable. The host activity's alpha is set to the background level on
 * every show and reset to 1 by the dismiss listener set in init.
 */
package cn.quabevo.lmb.widget.pop

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * PopupWindow over the layout given to its Builder. The Builder's view listener gets the inflated
 * view and the layout id once, when builder() makes the window. While it shows, the host
 * activity's window is drawn at the background level (1 = unchanged).
 */
class CommonPopupWindow private constructor(private val builder: Builder, contentView: View) :
    PopupWindow(contentView, builder.width, builder.height, true) {

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = builder.outsideTouchable
        // Zero keeps the platform's default animation.
        if (builder.animationStyle != 0) {
            animationStyle = builder.animationStyle
        }
        // A caller's own setOnDismissListener replaces this one, and the activity then stays at
        // the background level after dismiss.
        setOnDismissListener { setActivityAlpha(1f) }
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        setActivityAlpha(builder.backGroundLevel)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        setActivityAlpha(builder.backGroundLevel)
    }

    private fun setActivityAlpha(alpha: Float) {
        // Only an Activity context has a window to change; with any other context the alpha is
        // left as it is.
        val window = (builder.context as? Activity)?.window ?: return
        val lp = window.attributes
        lp.alpha = alpha
        // The attributes are assigned back because changing the fetched LayoutParams alone does
        // not apply them. A level of 0.5 draws the whole activity window half transparent.
        window.attributes = lp
    }

    class Builder(val context: Context) {
        internal var layoutResId = 0
        internal var width = ViewGroup.LayoutParams.WRAP_CONTENT
        internal var height = ViewGroup.LayoutParams.WRAP_CONTENT
        internal var backGroundLevel = 1f
        internal var animationStyle = 0
        internal var outsideTouchable = true
        private var listener: ((View, Int) -> Unit)? = null

        fun setView(layoutResId: Int): Builder {
            this.layoutResId = layoutResId
            return this
        }

        fun setWidthAndHeight(width: Int, height: Int): Builder {
            this.width = width
            this.height = height
            return this
        }

        fun setBackGroundLevel(level: Float): Builder {
            this.backGroundLevel = level
            return this
        }

        fun setAnimationStyle(animationStyle: Int): Builder {
            this.animationStyle = animationStyle
            return this
        }

        fun setOutsideTouchable(touchable: Boolean): Builder {
            this.outsideTouchable = touchable
            return this
        }

        fun setViewOnclickListener(listener: (View, Int) -> Unit): Builder {
            this.listener = listener
            return this
        }

        fun builder(): CommonPopupWindow {
            // The layout is inflated with no parent, so its root's own width and height are
            // dropped and the builder's sizes apply. setView must come first, because id 0 cannot
            // be inflated.
            val view = LayoutInflater.from(context).inflate(layoutResId, null)
            val popupWindow = CommonPopupWindow(this, view)
            // The listener runs once per builder() call, after the window exists and before it is
            // shown. Each call inflates a new view and makes a new window.
            listener?.invoke(view, layoutResId)
            return popupWindow
        }
    }
}
