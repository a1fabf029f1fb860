/*
 * Shows a ranked list of talent entries as rows of item_talent: an avatar loaded through
 * GlideUtils, a Top rank label, the nickname and the total income. The first three positions get
 * red, blue and yellow rank text. Data only accumulates: addData appends non-empty batches. Each
 * row is its own view type, so a holder is only ever reused for the position it was created for.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.net.TalentlistRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TalentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String GROUP_ID = "group_id";
    private static final String SHARE_MONEY = "share_money";
    private Context mContext;
    /**
     * Grows only through addData; nothing in the adapter removes entries.
     */
    private List<TalentlistRes.DataKL.ListKL> mOrderList = new ArrayList<>();


    public TalentAdapter(Context context) {
        this.mContext = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, keeping the parent's layout
        // params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_talent, parent, false);
        return new TalentAdapter.Holder(view);
    }

    private void setRotateAnim(RoundedImageView iconAvtor) { // 旋转动画
        RotateAnimation animation = new RotateAnimation(0f, 359f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f);
        animation.setRepeatCount(-1);
        animation.setDuration(8 * 1000L);
        animation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(animation);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TalentlistRes.DataKL.ListKL goodsBeen = mOrderList.get(position);
        Holder gHolder = (Holder) holder;
        GlideUtils.loadImage(goodsBeen.headimgurl, gHolder.img);
        // A ranking of 1 shows as Top1. The label text comes from the ranking field, while the
        // colour below depends only on the list position.
        gHolder.text1.setText("Top"+goodsBeen.ranking);
        gHolder.text2.setText(goodsBeen.nickname);
        gHolder.text3.setText(goodsBeen.total_incom);
        // Positions after 2 keep the layout's colour. Because the view type equals the position, a
        // coloured holder is never rebound to a later row, so no colour reset is needed.
        if (position == 0){
            gHolder.text1.setTextColor(mContext.getResources().getColor(R.color.red));
        }else if (position == 1){
            gHolder.text1.setTextColor(mContext.getResources().getColor(R.color.gt_blue));
        }else if (position == 2){
            gHolder.text1.setTextColor(mContext.getResources().getColor(R.color.yellow));
        }

    }


    /**
     * timeStamp counts seconds, so 90 gives Date(90000). Zero returns an empty string, and the
     * default locale shapes the output.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) return "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dataFormat);
        Date date = new Date(timeStamp * 1000L);
        return simpleDateFormat.format(date);
    }

    /**
     * Appends rather than replaces. A null or empty batch is ignored and triggers no redraw.
     */
    public void addData(List<TalentlistRes.DataKL.ListKL> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            mOrderList.addAll(dataList);
            notifyDataSetChanged();
        }

    }

    /**
     * No bounds check; an out-of-range position throws IndexOutOfBoundsException.
     */
    public TalentlistRes.DataKL.ListKL getDataByPosition(int position) {
        return mOrderList.get(position);
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row a distinct view type; onCreateViewHolder inflates
        // the same layout regardless.
        return position;
    }

    public class Holder extends RecyclerView.ViewHolder {
        public TextView text1, text2, text3;
        public RoundedImageView img;

        public Holder(View itemView) {
            super(itemView);
            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            text3 = itemView.findViewById(R.id.text3);
            img = itemView.findViewById(R.id.img);
        }
    }
}
