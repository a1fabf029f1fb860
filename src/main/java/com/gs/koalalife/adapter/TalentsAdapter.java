/*
 * Serves a fixed set of prebuilt grade pages to a ViewPager. Each TalentPageVH inflates
 * item_talents once. The adapter attaches that same view when its page is instantiated and
 * detaches it when the page is destroyed. setData rebinds on every instantiation: it picks the
 * icon from level_id, labels the page by comparing the stored grade with level_id, and sizes the
 * name box relative to the icon once it is laid out.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import cn.quabevo.lmb.R;

import com.gs.koalalife.net.TalentRes;

import java.util.ArrayList;

public class TalentsAdapter extends PagerAdapter {
    ArrayList<TalentPageVH> pageHolders;
    public TalentsAdapter(ArrayList<TalentPageVH> temps){
        // The list is kept by reference; getVhs hands out that same list.
        pageHolders = temps;
    }

    public ArrayList<TalentPageVH> getVhs(){
        return pageHolders;
    }

    @Override
    public int getCount() {
        return pageHolders == null ? 0 : pageHolders.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TalentPageVH holder = pageHolders.get(position);
        View view = holder.mItemV;
        // The holder's view is reused, so it must have no parent at this point. destroyItem
        // removing it is what lets the same page be attached again without an
        // IllegalStateException.
        container.addView(view);
        holder.setData();
        // The view itself is the page key, which isViewFromObject compares by identity.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@androidx.annotation.NonNull View view, @androidx.annotation.NonNull Object o) {
        return view==o;
    }

    public static class TalentPageVH {

        public View mItemV;
        public TalentRes.TalentInfoData data;
        public String grade;
        public ImageView mIv;
        public TextView mNameTv;

        public TalentPageVH(Context context, String grade, TalentRes.TalentInfoData data){
            this.data = data;
            this.grade = grade;
            // Inflated once with no parent; the pager attaches and detaches this same view over
            // its life.
            mItemV = View.inflate(context, R.layout.item_talents, null);
            mIv = mItemV.findViewById(R.id.grade_icon);
            mNameTv = mItemV.findViewById(R.id.grade_name);
        }
        public void setData(){
            // Posting defers the sizing until mIv has been laid out; read directly, getWidth could
            // still be 0. The scale maps a 943-wide reference, so an icon 1886 px wide gives scale
            // 2 and a 354 by 148 name box.
            mIv.post(new Runnable() {
                @Override
                public void run() {
                    float scale = mIv.getWidth() / 943.0f;
                    mNameTv.setWidth((int) (scale * 177f));
                    mNameTv.setHeight((int) (scale * 74f));
                }
            });
            // -1 means no icon for this level, and the image is then cleared rather than left over
            // from an earlier bind.
            int icon = imageIcome(data.level_id);
            mIv.setImageDrawable(icon == -1 ? null : ContextCompat.getDrawable(mIv.getContext(), icon));
            mNameTv.setText(gradle(data.level_id));
        }

        /**
         * Returns 待升级 when either value is empty or grade is below tempGrade, and 已获得 otherwise.
         * Grade "2" against level "3" gives 待升级, and "3" against "3" gives 已获得. Non-numeric text
         * makes parseInt throw NumberFormatException.
         */
        public String gradle(String tempGrade){
            if(TextUtils.isEmpty(grade) || TextUtils.isEmpty(tempGrade)){
                //待提升的
                return "待升级";
            }

            if(TextUtils.isEmpty(grade) || TextUtils.isEmpty(tempGrade)){
                return "未知";
            }
            boolean isUpgrade = Integer.parseInt(grade) < Integer.parseInt(tempGrade);
            if(isUpgrade){
                //待提升的
                return "待升级";
            }else{
                //已经达成的
                return "已获得";
            }
        }

        /**
         * Empty text counts as level 0. Only level 2 (grade1) and level 3 (grade2) have an icon;
         * every other level returns -1. Non-numeric text throws NumberFormatException.
         */
        public int imageIcome(String tempGrade){
            int level = 0;
            if(!TextUtils.isEmpty(tempGrade)){
                level = Integer.parseInt(tempGrade);
            }
            switch(level){
                case 2:
                    return R.mipmap.grade1;
                case 3:
                    return R.mipmap.grade2;
            }
            return -1;
        }
    }

}
