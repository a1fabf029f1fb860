/*
 * Supplies a SpringView footer whose view is a single centred text line.
 */
package com.gs.koalalife.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liaoinstan.springview.container.BaseFooter;

/**
 * SpringView footer for a list whose paging has run out: it only says there is no more data.
 * A pull still asks for more, as with any footer.
 */
public class EmptyFooter extends BaseFooter {

    /**
     * The footer builds its view from this context, not from the inflater it is given.
     */
    private Context mContext;

    public EmptyFooter(Context context) {
        this.mContext = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        // Minimum height of 50dp converted to pixels, which is 150 px at density 3.
        textView.setMinHeight((int) (50 * mContext.getResources().getDisplayMetrics().density));
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Fixed message text, shown however the footer is pulled.
        textView.setText("没有更多数据了");
        return textView;
    }
}
