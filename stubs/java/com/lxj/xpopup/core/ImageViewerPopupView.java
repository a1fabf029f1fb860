// Stand-in for XPopup 2.x (not served): the image viewer, a full-screen black page of pictures to swipe
// through with a "n/total" counter; a tap or back closes it.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends FrameLayout {
    private final List<Object> mUrls;
    private final XPopupImageLoader mLoader;
    private final OnSrcViewUpdateListener mSrcListener;
    private final ViewPager mPager;
    private final TextView mCounter;
    private Dialog mDialog;

    public ImageViewerPopupView(Context context, List<?> urls, int position,
                                OnSrcViewUpdateListener srcListener, XPopupImageLoader loader) {
        super(context);
        mUrls = urls == null ? new ArrayList<>() : new ArrayList<>(urls);
        mLoader = loader;
        mSrcListener = srcListener;
        setBackgroundColor(Color.BLACK);
        mPager = new ViewPager(context);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                // Each page is a plain ImageView, so pictures cannot be pinch-zoomed here, unlike
                // XPopup, whose viewer pages are zoomable photo views.
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dismiss());
                if (mLoader != null) {
                    mLoader.loadImage(index, mUrls.get(index), image);
                }
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCounter = new TextView(context);
        mCounter.setTextColor(Color.WHITE);
        mCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams clp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        clp.bottomMargin = (int) (30 * getResources().getDisplayMetrics().density);
        // No save button is added in this stub, unlike XPopup, whose image viewer shows one by
        // default.
        addView(mCounter, clp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showCounter(index);
                if (mSrcListener != null) {
                    mSrcListener.onSrcViewUpdate(ImageViewerPopupView.this, index);
                }
            }
        });
        int start = Math.max(0, Math.min(position, mUrls.size() - 1));
        mPager.setCurrentItem(start, false);
        showCounter(start);
    }

    private void showCounter(int index) {
        mCounter.setText(mUrls.size() > 1 ? (index + 1) + "/" + mUrls.size() : "");
    }

    public ImageViewerPopupView show() {
        if (mDialog == null) {
            mDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            mDialog.setContentView(this);
        }
        mDialog.show();
        return this;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
