// Stand-in for MagicIndicator 1.x (not served): a text title that takes the selected or normal colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Unlike MagicIndicator, this title is not an IMeasurablePagerTitleView, so CommonNavigator
 * measures its text instead.
 */
public class SimplePagerTitleView extends AppCompatTextView implements IPagerTitleView {
    private int mNormalColor;
    private int mSelectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setSingleLine();
    }

    public void setNormalColor(int color) {
        mNormalColor = color;
        setTextColor(color);
    }

    public void setSelectedColor(int color) {
        mSelectedColor = color;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }
}
