// Stand-in for MagicIndicator 1.x (not served): position helper for indicators; beyond either end of the
// titles it extends the row by one title's width, so an indicator can move past the last title.
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public final class FragmentContainerHelper {
    private FragmentContainerHelper() {
    }

    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index <= positionDataList.size() - 1) {
            return positionDataList.get(index);
        }
        PositionData result = new PositionData();
        PositionData reference;
        int offset;
        if (index < 0) {
            reference = positionDataList.get(0);
            offset = index;
        } else {
            reference = positionDataList.get(positionDataList.size() - 1);
            offset = index - positionDataList.size() + 1;
        }
        int shift = offset * reference.width();
        result.mLeft = reference.mLeft + shift;
        result.mRight = reference.mRight + shift;
        result.mTop = reference.mTop;
        result.mBottom = reference.mBottom;
        result.mContentLeft = reference.mContentLeft + shift;
        result.mContentRight = reference.mContentRight + shift;
        result.mContentTop = reference.mContentTop;
        result.mContentBottom = reference.mContentBottom;
        return result;
    }
}
