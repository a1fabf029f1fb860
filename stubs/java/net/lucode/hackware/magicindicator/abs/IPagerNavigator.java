// Stand-in for MagicIndicator 1.x (not served): what a MagicIndicator shows and feeds the pager's moves to.
package net.lucode.hackware.magicindicator.abs;

/**
 * Unlike MagicIndicator's interface, this stub lacks notifyDataSetChanged.
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
