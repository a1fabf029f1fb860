/*
 * The Builder collects the layout, size, background, listener and dimming settings. build(context)
 * inflates the layout and wraps it in a focusable PopupWindow straight away. The listener gets the
 * only external access to the window and the inflated view, so click handlers are wired there
 * before the pop-up is shown. showAsBottom displays the window and may dim the activity, and the
 * dismiss listener always restores full opacity.
 */
package com.gs.koalalife.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Pop-up over a layout, made by newBuilder()...build(context). The ViewClickListener gets the
 * window, the inflated view and the layout id once, at build. With the dark background on, the
 * activity behind is drawn at the given alpha while the pop-up shows.
 */
public class CommonPopWindow {

    private PopupWindow mPopupWindow;
    private Context mContext;
    private boolean mDarkEnable;
    private float mAlpha;

    private CommonPopWindow(Builder builder, Context context) {
        this.mContext = context;
        this.mDarkEnable = builder.darkEnable;
        this.mAlpha = builder.alpha;
        // Inflated with no parent, so the root's own layout attributes are ignored and the size
        // comes from the builder's width and height.
        View view = LayoutInflater.from(context).inflate(builder.layoutResId, null);
        // Focusable, so the pop-up takes key and touch input. Together with setOutsideTouchable, a
        // touch outside dismisses it.
        mPopupWindow = new PopupWindow(view, builder.width, builder.height, true);
        mPopupWindow.setBackgroundDrawable(builder.background);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, dimmed or not, and sets the activity back to opaque.
                setActivityAlpha(1f);
            }
        });
        if (builder.listener != null) {
            // Called once during construction, before the pop-up is ever shown.
            builder.listener.getChildView(mPopupWindow, view, builder.layoutResId);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Shows the pop-up at the bottom of the window that holds the given view.
     */
    public void showAsBottom(View view) {
        // The view only supplies the window to attach to. Placement is bottom-centred with no
        // offset.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        if (mDarkEnable) {
            // Dims the whole activity window, not only the area behind the pop-up.
            setActivityAlpha(mAlpha);
        }
    }

    private void setActivityAlpha(float alpha) {
        // Only an Activity context has a window to dim. For any other context, the alpha changes
        // are skipped.
        if (mContext instanceof Activity) {
            Window window = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = alpha;
            window.setAttributes(lp);
        }
    }

    public interface ViewClickListener {
        void getChildView(PopupWindow mPopupWindow, View view, int mLayoutResId);
    }

    public static class Builder {

        /**
         * build inflates this id, so setView must be called first.
         */
        private int layoutResId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private Drawable background;
        private ViewClickListener listener;
        private boolean darkEnable;
        /**
         * Defaults to 1, so turning dimming on without setting an alpha changes nothing visible.
         */
        private float alpha = 1f;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setBackgroundDarkEnable(boolean darkEnable) {
            this.darkEnable = darkEnable;
            return this;
        }

        public Builder setBackgroundAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public CommonPopWindow build(Context context) {
            return new CommonPopWindow(this, context);
        }
    }
}
