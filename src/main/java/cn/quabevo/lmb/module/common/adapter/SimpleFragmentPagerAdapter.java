/*
 * Pages a list of fragments with titles, and the page count is taken from the title list alone.
 * The fragment list must therefore be at least as long as the title list, or getItem will fail on
 * an index. setNewData swaps both lists and notifies the pager.
 */
package cn.quabevo.lmb.module.common.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> listFragment;
    private List<String> listTitle;
    private FragmentManager fm;

    public void setNewData(List<Fragment> listFragment, List<String> listTitle) {
        this.listFragment = listFragment;
        this.listTitle = listTitle;
        this.notifyDataSetChanged();
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, int behavior, List<Fragment> listFragment, List<String> listTitle) {
        super(fm, behavior);
        this.fm = fm;
        this.listFragment = listFragment;
        this.listTitle = listTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        return listTitle != null ? listTitle.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The index wraps: with 3 titles, position 5 yields title index 2.
        return listTitle.get(position % listTitle.size());
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page after
        // notifyDataSetChanged, so setNewData shows the new fragments.
        return POSITION_NONE;
    }
}
