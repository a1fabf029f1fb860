/*
 * Shows video covers, one per row, each with a tick icon, and tracks which item was chosen. Each
 * tick icon carries its row index as a tag and sends taps to the adapter's own onClick. onClick
 * flips that item's isTick flag, unticks the previously chosen item, keeps selectData on the newly
 * ticked one, and redraws every row. getSelectData lets the caller read the choice. addData
 * replaces the rows only when it is given a non-empty list.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.net.DYvideolistRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DYvideolistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;

    private List<DYvideolistRes.DataKL> mOrderList = new ArrayList<>();
    /**
     * The item the tap handling last marked as chosen, or null; callers read it through
     * getSelectData.
     */
    DYvideolistRes.DataKL selectData;

    public DYvideolistAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_selectvideo, parent, false);
        // Every row inflates item_selectvideo, whatever viewType is passed.
        return new Holder(view);
    }

    //旋转方法
    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation animation = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(-1);
        animation.setDuration(8000);
        animation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(animation);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final DYvideolistRes.DataKL dataBean = mOrderList.get(position);
        final Holder mHolder = (Holder) holder;

        GlideUtils.loadImage(dataBean.cover, mHolder.gv_img);

        mHolder.gv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The tag carries the bound position so the shared onClick can find the item.
        mHolder.goods_tick_iv.setTag(position);
        mHolder.goods_tick_iv.setOnClickListener(this);

        // The icon only mirrors isTick; selection changes go through onClick and a full redraw.
        mHolder.goods_tick_iv.setImageResource(dataBean.isTick ? R.mipmap.select_goods : R.mipmap.normal_goods);
    }

    /**
     * Turns Unix seconds into text in the given pattern by multiplying by 1000; 0 gives an empty
     * string.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp * 1000L));

    }

    @Override
    public void onClick(View v) {
        // The tag set at bind time is read back as the row index.
        int pos = (int) v.getTag();
        DYvideolistRes.DataKL data = mOrderList.get(pos);
        data.isTick = !data.isTick;

        // With nothing chosen yet, a tap that ticks the item makes it the choice.
        if (selectData == null) {
            if (data.isTick) {
                selectData = data;
            }
        } else {
            // Tapping the chosen item again unticks it and clears the choice.
            if (selectData == data) {
                if (!data.isTick) {
                    selectData = null;
                }
            } else {
                // Choosing a different item unticks the old one first. With A chosen, tapping B
                // leaves B ticked, A unticked and selectData pointing at B.
                selectData.isTick = false;
                if (data.isTick) {
                    selectData = data;
                }
            }
        }
        // A full redraw is needed because the previously chosen item's icon changes too.
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     *
     * @param newDataList
     */
    public void addData(List<DYvideolistRes.DataKL> newDataList) {

        // Replaces the rows with the caller's whole list. A null or empty list is ignored and
        // causes no refresh.
        if (newDataList != null && newDataList.isEmpty() == false) {
            // selectData is left as it is here, so it may still refer to an object from the
            // earlier list.
            mOrderList.clear();
            mOrderList.addAll(newDataList);
            notifyDataSetChanged();
        }
    }

    /**
     * 根据position获取指定数据
     *
     * @param position
     * @return
     */
    public DYvideolistRes.DataKL getDataByPosition(int position) {
        return mOrderList.get(position);
    }

    public DYvideolistRes.DataKL getSelectData() {
        return selectData;
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only at the same position.
        return position;
    }

    public class Holder extends RecyclerView.ViewHolder {

        public ImageView gv_img;
        public ImageView goods_tick_iv;

        /**
         * Looks up the cover image and the tick icon once per holder.
         */
        public Holder(View itemView) {
            super(itemView);
            gv_img = itemView.findViewById(R.id.gv_img);
            goods_tick_iv = itemView.findViewById(R.id.goods_tick_iv);

        }
    }
}
