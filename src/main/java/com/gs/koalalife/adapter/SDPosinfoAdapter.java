/*
 * Shows PosInfo list entries in a RecyclerView, one item_sdposinfo row per entry with its title, a
 * transaction-count label and its amount. The caller replaces the whole list through addData,
 * which triggers a full rebind. onCreateViewHolder inflates a row, and GoodsHolder looks up its
 * three text views once, so onBindViewHolder only has to set text. Every position reports its own
 * view type.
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

import com.gs.koalalife.model.PosInfo;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SDPosinfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list. addData clears and refills this same list object, so it lives as long as the
     * adapter does.
     */
    private List<PosInfo.DataKL.ListKL> mGoodsList = new ArrayList<>();
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();

    private Context mContext;

    public SDPosinfoAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sdposinfo, parent, false);
        GoodsHolder viewHolder = new GoodsHolder(view);
        return viewHolder;
    }

    private void setRotateAnim( RoundedImageView iconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 359.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(8000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final PosInfo.DataKL.ListKL dataBean = mGoodsList.get(position);
        GoodsHolder goodsHolder = (GoodsHolder) holder;

        goodsHolder.tv_wpay.setText(dataBean.title);
        // The count is appended to a fixed label, while the title and amount are shown exactly as
        // received.
        goodsHolder.tv_wpay_num.setText("交易笔数："+dataBean.tredNum);
        goodsHolder.tv_wpay_amount.setText(dataBean.amount);

    }

    /**
     * Takes a timestamp in seconds and multiplies it by 1000, because Date expects milliseconds;
     * for example, 1 becomes 1000 ms. A zero timestamp returns an empty string instead of the
     * epoch. The pattern is built on each call and uses the default locale and time zone.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp * 1000));
    }

    /**
     * Replaces rather than appends: the old entries are dropped before the new ones are copied in,
     * and notifyDataSetChanged rebinds every visible row. Passing an empty list clears the screen.
     */
    public void addData(List<PosInfo.DataKL.ListKL> addGoodsList) {
        mGoodsList.clear();
        mGoodsList.addAll(addGoodsList);
        notifyDataSetChanged();
    }


    /**
     * Like List.get, throws IndexOutOfBoundsException for a position outside 0 to getItemCount() -
     * 1.
     */
    public PosInfo.DataKL.ListKL getDataByPosition(int position) {
        return mGoodsList.get(position);

    }


    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }


    /**
     * Returning the position makes every row its own view type. RecyclerView therefore reuses a
     * holder only for the same position and creates a new one for each new position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {

        public TextView tv_wpay,tv_wpay_num,tv_wpay_amount;

        public GoodsHolder(View itemView) {
            super(itemView);
            tv_wpay = (TextView) itemView.findViewById(R.id.tv_wpay);
            tv_wpay_num = (TextView) itemView.findViewById(R.id.tv_wpay_num);
            tv_wpay_amount = (TextView) itemView.findViewById(R.id.tv_wpay_amount);

        }

    }

}
