/*
 * Shows three full-screen guide images in a ViewPager. The last image is the only one with a click
 * handler. Tapping it sets isGuide to false, opens LoginActivity and closes this screen. The pages
 * live in mList, which GuideAdapter reads, so the list must be filled before the adapter is set.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {
  /**
   * Holds the pages in display order; the adapter indexes it directly by position.
   */
  private List<ImageView> mList = new ArrayList<>();
  @BindView(R.id.mViewPager)
  ViewPager mViewPager;
  private ImageView view1, view2, view3;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void setRootView() {
    setContentView(R.layout.activity_guide);
  }

  @Override
  protected void initView() {
    view1 = new ImageView(mContext);
    view2 = new ImageView(mContext);
    view3 = new ImageView(mContext);
    view1.setScaleType(ImageView.ScaleType.FIT_XY);
    view2.setScaleType(ImageView.ScaleType.FIT_XY);
    view3.setScaleType(ImageView.ScaleType.FIT_XY);
    view1.setImageResource(R.mipmap.guide1);
    view2.setImageResource(R.mipmap.guide2);
    view3.setImageResource(R.mipmap.guide3);
    view3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Writes false to isGuide before leaving, as the step that marks the guide as finished.
        SPUtils.putBoolean("isGuide", false);
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        finish();
      }
    });
    mList.add(view1);
    mList.add(view2);
    mList.add(view3);
    mViewPager.setAdapter(new GuideAdapter());
    // Stores a fixed string under the key "KoalaLife" each time the guide is built.
    SPUtils.putString("KoalaLife", "KoalaLife1");
  }

  class GuideAdapter extends PagerAdapter {
    /**
     * Returns 3 after initView has filled the list.
     */
    public int getCount() {
      return mList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
      // Each page object is its own ImageView, so an identity check is enough.
      return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      ((ViewPager) container).addView(mList.get(position));
      return mList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
      ((ViewPager) container).removeView(mList.get(position));
    }
  }


}
