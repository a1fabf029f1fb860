/*
 * Builds a two-page tabbed pager for the current user. Page 0 is a MyZupFragment and page 1 is a
 * WorkFragment. Both get the user's uid and an isFavor of -1, and the second also gets type
 * "video". ExamplePagerAdapter hosts them on the child fragment manager. A MagicIndicator with a
 * CommonNavigator draws one clickable title per entry in mDataList, plus a rounded line indicator.
 * ViewPagerHelper keeps the indicator and the pager in step. initView runs the whole setup through
 * setTabLayout.
 */
package com.gs.koalalife.fragment2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;

import com.gs.koalalife.adapter.ExamplePagerAdapter;
import com.gs.koalalife.fragment.MyZupFragment;
import com.gs.koalalife.fragment.WorkFragment;
import com.gs.koalalife.widget.HXLinePagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyVideoFragment extends BaseFragment {
    private ExamplePagerAdapter mExamplePagerAdapter;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * The title order must match the order in which setTabLayout adds the fragments: index 0
     * titles the MyZupFragment page and index 1 titles the WorkFragment page.
     */
    String[] titles = new String[]{"发布","喜欢"};
    /**
     * Arrays.asList gives a fixed-size list backed by titles, so it can be read but not added to.
     */
    private List<String> mDataList = Arrays.asList(titles);
    private ArrayList<Fragment> fragments = new ArrayList<>();
    protected void initView() {
       setTabLayout();
    }

    private void setTabLayout() {
        // The list is cleared first, so calling setTabLayout again rebuilds the two pages instead
        // of appending two more.
        fragments.clear();
        Bundle bundle = new Bundle();
        // The uid is read once, at setup time, so a later change of user reaches the pages only if
        // setTabLayout runs again.
        bundle.putString("uid", KLApplication.getInstance().getUid());
        bundle.putInt("isFavor",-1);
       MyZupFragment zup = new MyZupFragment();
        zup.setArguments(bundle);
        fragments.add(zup);
        // The second page gets its own Bundle because it carries an extra "type" key that the
        // first page must not see.
        Bundle bundle2 = new Bundle();
        bundle2.putString("uid", KLApplication.getInstance().getUid());
        bundle2.putInt("isFavor",-1);
        bundle2.putString("type","video");
        WorkFragment work = new WorkFragment();
        work.setArguments(bundle2);
        fragments.add(work);
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than its activity.
        mExamplePagerAdapter = new ExamplePagerAdapter(getChildFragmentManager(), fragments, mDataList);
        mViewPager.setAdapter(mExamplePagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles across the full indicator width, so each of the two tabs
        // takes half.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mDataList, so a fragment without a matching title gets no
                // tab.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // The index passed in here is the same one used to look up the title and, in the
                // click handler below, to select the page.
                simplePagerTitleView.setText(mDataList.get(index));
                // The normal colour is the platform black, while the selected colour comes from
                // the app's own colour resource.
                simplePagerTitleView.setNormalColor(getResources().getColor(android.R.color.black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that page, and the indicator then
                        // follows through the ViewPagerHelper binding.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator linePagerIndicator = new HXLinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                linePagerIndicator.setPadding(0, 2, 0, 0);
                // dip2px converts dp to pixels so the line scales with screen density; for
                // example, at density 3.0 the 22dp width becomes 66px.
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 22));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The start and end of the line follow different curves while paging:
                // accelerating, and decelerating with factor 2.0.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding comes after both the pager adapter and the navigator are set, so the indicator
        // forwards page scroll and select events to a navigator that already has its titles.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

    }

    @Override
    protected int getLayoutId() {
        // The layout must contain the magic_indicator and viewpager ids that the BindView fields
        // expect.
        return R.layout.fragment_myvideo;
    }
}
