// Stand-in for SpringView 1.x (not served): the default header (also used as a footer), a spinner and
// a status line built in code that follow the drag.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DefaultHeader extends BaseHeader {
    private final Context mContext;
    private ProgressBar mProgress;
    private TextView mText;

    public DefaultHeader(Context context) {
        mContext = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER);
        root.setMinimumHeight((int) (60 * density));
        mProgress = new ProgressBar(mContext, null, android.R.attr.progressBarStyleSmall);
        mProgress.setVisibility(View.GONE);
        LinearLayout.LayoutParams plp = new LinearLayout.LayoutParams((int) (20 * density), (int) (20 * density));
        plp.rightMargin = (int) (10 * density);
        root.addView(mProgress, plp);
        mText = new TextView(mContext);
        mText.setTextColor(Color.parseColor("#666666"));
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mText.setText("下拉刷新");
        root.addView(mText);
        return root;
    }

    @Override
    public void onPreDrag(View rootView) {
        mProgress.setVisibility(View.GONE);
        mText.setText("下拉刷新");
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        mText.setText(upORdown ? "松开刷新" : "下拉刷新");
    }

    @Override
    public void onStartAnim() {
        mProgress.setVisibility(View.VISIBLE);
        mText.setText("正在加载...");
    }

    @Override
    public void onFinishAnim() {
        mProgress.setVisibility(View.GONE);
        mText.setText("下拉刷新");
    }
}
