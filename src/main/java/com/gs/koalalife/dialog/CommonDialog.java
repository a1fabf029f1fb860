/*
 * Builds a centred dialog from a layout id. Builder collects the context, layout and optional
 * animation, and create() inflates the layout and sizes the window. The two instance methods then
 * reach into the inflated view by id. Builder.setView must be called before create().
 */
package com.gs.koalalife.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.quabevo.lmb.R;

/**
 * Dialog over a caller's layout, made by CommonDialog.Builder. setText and setOnClickListener
 * work on the views of that layout by id, before or after show.
 */
public class CommonDialog extends Dialog {

    /**
     * Root of the inflated layout, searched by setText and setOnClickListener.
     */
    private View mView;

    private CommonDialog(Builder builder) {
        super(builder.context, R.style.CenterDialog);
        mView = View.inflate(builder.context, builder.layoutId, null);
        setContentView(mView);
        // The back button and taps outside the dialog both dismiss it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Uses 80% of the screen width, so a 1080-pixel display gives 864 pixels, while the
            // height follows the content.
            lp.width = (int) (builder.context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 0 means no animation was given, so the CenterDialog style's own animation is kept.
            if (builder.animationStyle != 0) {
                lp.windowAnimations = builder.animationStyle;
            }
            window.setAttributes(lp);
        }
    }

    /**
     * viewId must name a TextView in the inflated layout, or the lookup returns null and setText
     * throws.
     */
    public void setText(int viewId, String text) {
        TextView textView = mView.findViewById(viewId);
        textView.setText(text);
    }

    /**
     * viewId must exist in the layout, and the listener replaces any earlier one on that view.
     */
    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        mView.findViewById(viewId).setOnClickListener(listener);
    }

    public static class Builder {

        private Context context;
        private int layoutId;
        private int animationStyle;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /**
         * Window animation style resource; leaving it unset keeps the style's default.
         */
        public Builder showAnimation(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public CommonDialog create() {
            return new CommonDialog(this);
        }
    }
}
