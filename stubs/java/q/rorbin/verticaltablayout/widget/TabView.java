// Stand-in for VerticalTabLayout 1.2.x (not served): one tab, built in code: an optional icon, the
// title and an optional badge; checking it switches the title colour and icon.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabView extends FrameLayout implements ITabView {
    private final ImageView mIcon;
    private final TextView mTitle;
    private final TextView mBadge;
    private TabTitle mTabTitle = new TabTitle.Builder().build();
    private TabIcon mTabIcon;
    private boolean mChecked;

    public TabView(Context context) {
        super(context);
        int pad = dp(10);
        setMinimumHeight(dp(48));
        setClickable(true);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setPadding(pad, pad, pad, pad);
        mIcon = new ImageView(context);
        mIcon.setVisibility(GONE);
        LinearLayout.LayoutParams ilp = new LinearLayout.LayoutParams(dp(20), dp(20));
        ilp.rightMargin = dp(4);
        row.addView(mIcon, ilp);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        row.addView(mTitle);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBadge = new TextView(context);
        mBadge.setTextColor(Color.WHITE);
        mBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mBadge.setGravity(Gravity.CENTER);
        mBadge.setMinWidth(dp(16));
        mBadge.setPadding(dp(3), 0, dp(3), 0);
        GradientDrawable dot = new GradientDrawable();
        dot.setColor(Color.RED);
        dot.setCornerRadius(dp(8));
        mBadge.setBackground(dot);
        mBadge.setVisibility(GONE);
        addView(mBadge, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.END));
    }

    public TabView setTitle(TabTitle title) {
        if (title != null) {
            mTabTitle = title;
        }
        mTitle.setText(mTabTitle.content);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTabTitle.textSizeSp);
        refresh();
        return this;
    }

    public TabView setIcon(TabIcon icon) {
        mTabIcon = icon;
        refresh();
        return this;
    }

    public TabView setBadge(TabBadge badge) {
        boolean show = badge != null && badge.text != null;
        mBadge.setText(show ? badge.text : "");
        mBadge.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        refresh();
    }

    private void refresh() {
        mTitle.setTextColor(mChecked ? mTabTitle.selectedColor : mTabTitle.normalColor);
        int res = mTabIcon == null ? 0 : mChecked ? mTabIcon.selectedRes : mTabIcon.normalRes;
        mIcon.setVisibility(res == 0 ? View.GONE : View.VISIBLE);
        if (res != 0) {
            mIcon.setImageResource(res);
        }
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
