// Stand-in for SmartRefreshLayout 1.x (not served): the row shared by the classic header and footer,
// a spinner and a status line, built in code.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class ClassicsView extends LinearLayout {
    protected final ProgressBar mProgressView;
    protected final TextView mTitleText;

    protected ClassicsView(Context context, AttributeSet attrs, int heightDp) {
        // The attributes reach only LinearLayout here, while the library's classic views also read
        // their own styled attributes.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(heightDp));
        // The row is just a spinner and a title, without the library's arrow image.
        mProgressView = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        LayoutParams plp = new LayoutParams(dp(20), dp(20));
        plp.rightMargin = dp(10);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, plp);
        mTitleText = new TextView(context);
        mTitleText.setTextColor(Color.parseColor("#666666"));
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    protected void show(String text, boolean busy) {
        mTitleText.setText(text);
        mProgressView.setVisibility(busy ? VISIBLE : GONE);
    }

    public View getView() {
        return this;
    }

    protected int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
