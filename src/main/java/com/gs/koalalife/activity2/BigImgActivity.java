/*
 * Shows a list of picture URLs as swipeable full-screen pages. initView reads the list and the
 * start index from the launching intent, then wires a pager adapter that builds one ImageView per
 * visible page and loads it with Glide. A page-change listener and one explicit call at start keep
 * the "n/total" title in step with the pager.
 */
package com.gs.koalalife.activity2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;


import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Full-screen viewer of the pictures in "imgData", opened at "clickPosition". The title shows the
 * page as "n/total"; tapping a picture closes the viewer.
 */
public class BigImgActivity extends BaseActivity {

    ViewPager viewPager;
    TextView titleTv;

    /**
     * The same list backs getCount and instantiateItem, so its size and order must not change
     * while the pager is showing.
     */
    private ArrayList<String> imgData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_big_img);
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.big_img_viewpager);
        titleTv = findViewById(R.id.title_tv);
        imgData = getIntent().getStringArrayListExtra("imgData");
        // With no extra the list becomes empty rather than null, so getCount returns 0 and
        // showIndex leaves the title untouched.
        if (imgData == null) {
            imgData = new ArrayList<>();
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgData.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a key matches
                // only the identical view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Glide.with(BigImgActivity.this).load(imgData.get(position)).into(imageView);
                // ViewPager expects instantiateItem to attach the page to the container itself;
                // the view fills the pager.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages the pager drops from its offscreen window are detached here and rebuilt by
                // instantiateItem if the user comes back.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra("clickPosition", 0);
        // ViewPager clamps the index to the page range: clickPosition 7 with 3 pictures selects
        // page 2.
        viewPager.setCurrentItem(position, false);
        // The title reads getCurrentItem rather than the raw extra because that value is already
        // clamped. The explicit call also covers index 0, where no page change happens and
        // onPageSelected is not fired.
        showIndex(viewPager.getCurrentItem());
    }

    private void showIndex(int position) {
        if (!imgData.isEmpty()) {
            // Turns the 0-based page into a 1-based label: position 0 of 5 pictures shows "1/5".
            titleTv.setText((position + 1) + "/" + imgData.size());
        }
    }
}
