/*
 * Lists staff members with their identity and two rate strings, and lets the user pick exactly one
 * by tapping its check image. The selection lives in each item's check field. A tap clears every
 * flag, sets the tapped item's flag and redraws all rows. getid scans the list and returns the
 * checked item, and addData replaces the list along with whatever flags the new items carry.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.net.StaffListRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SuperEmployeeFHSZAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();
    private Context mContext;

    public SuperEmployeeFHSZAdapter(Context context) {
        this.mContext = context;
    }

    //员工数据源
    private List<StaffListRes.DataKL> mGoodsList = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_superemployeefhsz, parent, false);
        return new GoodsHolder(view);
    }

    /**
     * 无限循环的匀速旋转动画
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation anim = new RotateAnimation(0f, 359f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(8000);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        iconAvtor.startAnimation(anim);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        final StaffListRes.DataKL dataBean = mGoodsList.get(position);
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        goodsHolder.name.setText(dataBean.name);
        goodsHolder.type.setText(dataBean.identity);
        goodsHolder.tkfh.setText(dataBean.tk_rate_str);
        goodsHolder.fh.setText(dataBean.rate_str);
        // The image is set on every bind from the model, so a reused holder never shows a stale
        // selection.
        if (dataBean.check){
            goodsHolder.checkbox.setImageResource(R.mipmap.se_check);
        }else{
            goodsHolder.checkbox.setImageResource(R.mipmap.se_nocheck);
        }
        // 单选：先清除所有选中状态，再选中当前项
        goodsHolder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every flag before setting this one, so after a tap exactly one item is
                // selected.
                for (int i = 0; i < mGoodsList.size(); i++) {
                    mGoodsList.get(i).check = false;
                }
                dataBean.check = true;
                // A full redraw is needed because the previously selected row must also switch
                // back to the unchecked image.
                notifyDataSetChanged();
            }
        });
    }


    //秒为单位
    public static String formatData(String dataFormat,
                                    long timeStamp) {
        // Zero yields an empty string instead of formatting the epoch.
        if (timeStamp == 0) {
            return "";
        }
        // Seconds to milliseconds, e.g. 2 becomes 2000, because Date takes milliseconds.
        timeStamp = timeStamp * 1000;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }

    /**
     * 数据添加
     */
    public void addData(List<StaffListRes.DataKL> newDataList) {

        // New items keep their own check values, so several may arrive checked until the next tap
        // clears them.
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();

    }

    /**
     * 获取选中的条目，无选中时返回null
     */


    public StaffListRes.DataKL getid() {
        StaffListRes.DataKL id = null;
        // If several items are checked, the last one wins; e.g. flags at indexes 1 and 3 return
        // item 3. An empty list, or one with nothing checked, returns null.
        for (int i = 0; i < mGoodsList.size(); i++) {
            if (mGoodsList.get(i).check) {
               id= mGoodsList.get(i);
            }
        }

        return id;
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the position, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

    /**
     * 员工条目 ViewHolder
     */
    public class GoodsHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView type;
        public TextView fh;
        public TextView tkfh;
        public ImageView checkbox;



        public GoodsHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            type = (TextView) itemView.findViewById(R.id.type);
            fh = (TextView) itemView.findViewById(R.id.fh);
            tkfh = (TextView) itemView.findViewById(R.id.tkfh);
            checkbox = (ImageView) itemView.findViewById(R.id.checkbox);
        }
    }

}
