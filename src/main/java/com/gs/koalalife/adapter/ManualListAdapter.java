/*
 * Shows a list of manual orders; each row has an avatar image, order number, title, time, paid
 * amount and amount due. addData replaces the whole list rather than appending, then redraws it.
 * onBindViewHolder writes the entry at its position into a GoodsHolder whose views were found
 * once, when it was created. Rows have no click handling.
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

import com.gs.koalalife.net.ManualOrderListRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ManualListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    private List<ManualOrderListRes.DataKL> mGoodsList = new ArrayList<>();
    private Context mContext;


    public ManualListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_manuallist, parent, false);
        return new GoodsHolder(view);
    }

    /**
     * 转圈  0-359
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        // Pivots on the view's centre; one turn takes 8000 ms at constant speed and repeats
        // without end.
        RotateAnimation animation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(8000);
        animation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(animation);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ManualOrderListRes.DataKL dataKL = mGoodsList.get(position);
        GoodsHolder itemHolder = (GoodsHolder) holder;

        GlideUtils.loadImage(dataKL.headimgurl, itemHolder.img);
        // Order number and amount due get a text prefix, so orderid 123 shows as "订单编号：123".
        // Title, time and paid amount are shown as received.
        itemHolder.bh.setText("订单编号：" + dataKL.orderid);
        itemHolder.xx.setText(dataKL.title);
        itemHolder.time.setText(dataKL.addtime);
        itemHolder.ssje.setText(dataKL.payamount);

        itemHolder.ysje.setText("应收金额：" + dataKL.amount);


    }

    /**
     * Formats a Unix time in seconds with the given pattern. 0 yields an empty string, and 5
     * becomes 5000 ms before formatting.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        long timeMillis = timeStamp * 1000;
        Date date = new Date(timeMillis);
        return format.format(date);
    }

    /**
     * The list is cleared first, so each call shows only the given rows, and an empty list leaves
     * the screen with no rows.
     */
    public void addData(List<ManualOrderListRes.DataKL> dataKLList) {
        mGoodsList.clear();
        mGoodsList.addAll(dataKLList);
        notifyDataSetChanged();
    }

    /**
     * 获取某个位置的数据
     *
     * @param position 位置
     */
    public ManualOrderListRes.DataKL getDataByPosition(int position) {

        // Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
        return mGoodsList.get(position);
    }


    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the position it was
        // created for.
        return position;
    }

    /**
     * Caches the row's views, each found once by id when the holder is built.
     */
    public class GoodsHolder extends RecyclerView.ViewHolder {

        public RoundedImageView img;
        public TextView bh;
        public TextView xx;
        public TextView time;
        public TextView ysje;
        public TextView ssje;



        public GoodsHolder(View itemView) {
            super(itemView);
            img = (RoundedImageView) itemView.findViewById(R.id.img);
            bh = (TextView) itemView.findViewById(R.id.bh);
            xx = (TextView) itemView.findViewById(R.id.xx);
            time = (TextView) itemView.findViewById(R.id.time);
            ysje = (TextView) itemView.findViewById(R.id.ysje);
            ssje = (TextView) itemView.findViewById(R.id.ssje);




        }
    }

}
