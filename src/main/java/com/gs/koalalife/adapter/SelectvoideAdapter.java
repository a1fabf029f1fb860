/*
 * Shows an appended grid of the clock-in video entries from CaseVideoRes, each with a cover image
 * and a tick icon. Tapping the cover starts GetVideoIdPlayActivity with that entry's video_id.
 * Tapping the tick icon flips isTick and adjusts flags so at most one entry stays ticked, with
 * selectData pointing at it or null. Every row is redrawn after the change, and getSelectData
 * hands the chosen entry to the caller.
 */
package com.gs.koalalife.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity2.GetVideoIdPlayActivity;
import com.gs.koalalife.net.CaseVideoRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelectvoideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Only grows through addData; this class never removes entries.
     */
    private List<CaseVideoRes.DataKL.ClockinKL> mOrderList = new ArrayList<>();
    private Context mContext;

    public SelectvoideAdapter(Context context) {

        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_selectvideo, parent, false);
        Holder holder = new Holder(v);
        return holder;
    }

    /**
     * Rotates the view forever about its centre, one 0 to 359 degree turn each 8000 ms at constant
     * speed.
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotate = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setRepeatCount(-1);
        rotate.setDuration(8000);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        iconAvtor.startAnimation(rotate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CaseVideoRes.DataKL.ClockinKL dataBean = mOrderList.get(position);
        final Holder h = (Holder) holder;
        GlideUtils.loadImage(dataBean.pic_url, h.gv_img);
        //打开视频播放界面
        h.gv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GetVideoIdPlayActivity.class);
                // Only the id is passed, under the key "video".
                intent.putExtra("video", dataBean.video_id);
                mContext.startActivity(intent);
            }
        });


        // Stores the bound position for onClick, refreshed each time the holder is rebound.
        h.goods_tick_iv.setTag(position);
        h.goods_tick_iv.setOnClickListener(this);
        // The icon follows isTick as of this bind and changes only after a notify.
        h.goods_tick_iv.setImageResource(dataBean.isTick ? R.mipmap.select_goods : R.mipmap.normal_goods);
    }

    /**
     * Returns "" for 0; otherwise seconds are multiplied by 1000, so 90 formats as 90000 ms after
     * the epoch.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        return sdf.format(new Date(timeStamp * 1000L));
    }

    /**
     * The single ticked entry, or null when none is ticked.
     */
    CaseVideoRes.DataKL.ClockinKL selectData;

    @Override
    public void onClick(View v) {
        // Uses the position from the tag written at bind time.
        int pos = (Integer) v.getTag();
        CaseVideoRes.DataKL.ClockinKL data = mOrderList.get(pos);
        data.isTick = !data.isTick;

        // Keeps at most one tick. With none selected, a newly ticked entry is selected. Tapping
        // the selected entry again unticks it and clears selectData. Tapping another entry unticks
        // the old one before selecting the new. For example, with P selected, tapping Q gives P
        // off, Q on and selectData Q; tapping Q again gives Q off and selectData null.
        if (selectData == null) {
            if (data.isTick) {
                selectData = data;
            }
        } else if (selectData == data) {
            if (!data.isTick) {
                selectData = null;
            }
        } else {
            selectData.isTick = false;
            if (data.isTick) {
                selectData = data;
            }
        }

        // Redraws all rows so the formerly ticked row also updates its icon.
        notifyDataSetChanged();
    }


    /**
     * Appends; null or empty input is ignored with no redraw.
     */
    public void addData(List<CaseVideoRes.DataKL.ClockinKL> newDataList) {
        if (newDataList != null && !newDataList.isEmpty()) {
            mOrderList.addAll(newDataList);
            notifyDataSetChanged();
        }
    }

    public CaseVideoRes.DataKL.ClockinKL getDataByPosition(int position) {
        return mOrderList.get(position);
    }

    /**
     * Returns null when nothing is ticked.
     */
    public CaseVideoRes.DataKL.ClockinKL getSelectData() {
        return selectData;
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are not shared across positions.
        return position;
    }

    /**
     * Finds the cover and tick views once per holder.
     */
    public class Holder extends RecyclerView.ViewHolder {

        public ImageView gv_img;
        public ImageView goods_tick_iv;


        public Holder(View itemView) {
            super(itemView);

            gv_img = (ImageView) itemView.findViewById(R.id.gv_img);

            goods_tick_iv = (ImageView) itemView.findViewById(R.id.goods_tick_iv);

        }
    }


}
