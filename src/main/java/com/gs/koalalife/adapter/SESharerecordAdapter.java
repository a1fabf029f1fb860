/*
 * Lists GiftShareListRes.DataKL.ListKL records in a RecyclerView, each row showing an avatar, a
 * single line joining name and mobile, and a separate add time. The list lives in mGoodsList, is
 * replaced as a whole by addData, and is read by position in onBindViewHolder and
 * getDataByPosition. Each position is its own view type, so a GoodsHolder is made for each row
 * type.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.net.GiftShareListRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SESharerecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();
    private List<GiftShareListRes.DataKL.ListKL> mGoodsList = new ArrayList<>();
    private Context mContext;

    public SESharerecordAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses mContext's inflater with the list as parent so the item layout's size attributes
        // are honoured.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sesharerecord, parent, false);
        return new GoodsHolder(view);
    }

    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(-1);
        // One 0 to 359 degree turn takes eight seconds; startAnimation on the view passed in
        // replaces any animation already set on it.
        rotateAnimation.setDuration(8 * 1000);
        // 线性插值器 ：插值器，可以实现匀速旋转
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        iconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final GiftShareListRes.DataKL.ListKL dataBean = mGoodsList.get(position);
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        GlideUtils.loadImage(dataBean.headimgurl, goodsHolder.img);
        // Name and mobile are joined with no separator, so a name "A" and a mobile "123" give
        // "A123".
        goodsHolder.name.setText(dataBean.name + dataBean.mobile);
        goodsHolder.time.setText(dataBean.addtime);

    }

    public static String formatData(String dataFormat, long timeStamp) {
        // Zero is treated as no time and gives ""; any other value, including a negative one, is
        // formatted after scaling.
        if (timeStamp == 0) {
            return "";
        }
        timeStamp = timeStamp * 1000;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }

    public void addData(List<GiftShareListRes.DataKL.ListKL> newDataList) {
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        // The notification must follow the list change so RecyclerView re-reads getItemCount and
        // rebinds the visible rows.
        notifyDataSetChanged();
    }

    public GiftShareListRes.DataKL.ListKL getDataByPosition(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {
        public RoundedImageView img;
        /**
         * Views are looked up once per holder in the constructor, so binding only sets values.
         */
        public TextView name, time;

        public GoodsHolder(View itemView) {
            super(itemView);
            img = (RoundedImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
            time = (TextView) itemView.findViewById(R.id.time);
        }
    }
}
