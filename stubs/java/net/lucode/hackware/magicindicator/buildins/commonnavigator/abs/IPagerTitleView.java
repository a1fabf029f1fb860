// Stand-in for MagicIndicator 1.x (not served): a title of the navigator, told when its page is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Unlike MagicIndicator, this stub has no onLeave or onEnter.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
