// Stand-in for VerticalTabLayout 1.2.x (not served): one tab, built in code, showing its title;
// checking it switches the title colour.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TabView extends FrameLayout implements ITabView {
    private final TextView mTitle;
    private TabTitle mTabTitle = new TabTitle.Builder().build();
    private boolean mChecked;

    public TabView(Context context) {
        super(context);
        int pad = dp(10);
        setMinimumHeight(dp(48));
        setClickable(true);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setPadding(pad, pad, pad, pad);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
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

    public void setChecked(boolean checked) {
        mChecked = checked;
        refresh();
    }

    private void refresh() {
        mTitle.setTextColor(mChecked ? mTabTitle.selectedColor : mTabTitle.normalColor);
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
