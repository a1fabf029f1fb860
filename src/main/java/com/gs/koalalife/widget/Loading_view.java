package com.gs.koalalife.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog of startLoading/stopLoading: a spinner with the tip text under it. setTitle may
 * be called before or after show; an empty tip hides the text line.
 */
public class Loading_view extends Dialog {

    private TextView tipTv;

    public Loading_view(Context context, int theme) {
        super(context, theme);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (110 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        tipTv = new TextView(context);
        tipTv.setTextColor(Color.WHITE);
        tipTv.setTextSize(14);
        tipTv.setGravity(Gravity.CENTER);
        tipTv.setPadding(0, (int) (10 * density), 0, 0);
        tipTv.setVisibility(View.GONE);
        box.addView(tipTv);
        setContentView(box);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void setTitle(CharSequence title) {
        tipTv.setText(title);
        tipTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }
}
