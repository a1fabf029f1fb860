/*
 * Keeps one flag and checks it in both touch entry points. While the flag is set, swipes and drags
 * never reach the paging logic, but setCurrentItem still works.
 */
package cn.quabevo.lmb.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that can stop paging by swipe: after setNoScroll(true) only its tabs or code turn the
 * page.
 */
class NoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private var noScroll = false

    fun setNoScroll(noScroll: Boolean) {
        this.noScroll = noScroll
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // With noScroll set, super is never called, and returning false lets the children receive
        // the touches.
        return !noScroll && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return !noScroll && super.onTouchEvent(ev)
    }
}
