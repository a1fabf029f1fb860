/*
 * Shows a list of recommended group-buy deals in a RecyclerView. Each row shows an image, merchant
 * and distance, name, pay price, struck-through original price, sales and a button. Rows come only
 * from addData, which appends them and redraws the list. onBindViewHolder reads the entry at its
 * position and fills a Holder whose views were looked up once, when it was created. The button
 * opens the detail screen with the row's group_id, and the first three rows get a rank label.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity2.GroupBuyDetailActivity;
import com.gs.koalalife.net.RecomListRes;
import com.gs.koalalife.util.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 商品adapter
 */
public class LocaqttjAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing rows in display order; the list only grows, and only through addData.
     */
    private List<RecomListRes.DataKL> mOrderList = new ArrayList<>();
    private Context mContext;


    public LocaqttjAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sift, parent, false);
        return new Holder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecomListRes.DataKL dataBean = mOrderList.get(position);


        Holder itemHolder = (Holder) holder;

        GlideUtils.loadImage(dataBean.group_image, itemHolder.sift_img);
        // Merchant name and distance share one line, joined by a vertical bar, so "A" and "2km"
        // show as "A|2km".
        itemHolder.sift_dainming.setText(dataBean.merchantname + "|" + dataBean.distance);
        itemHolder.sift_xx.setText(dataBean.group_name);
        itemHolder.sift_jg.setText(dataBean.group_payamount);
        // setFlags replaces every paint flag with strike-through alone, so any other flags the
        // text paint had are dropped.
        itemHolder.sift_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); /*中划线*/
        itemHolder.sift_yj.setText("原价￥" + dataBean.group_amount);
        itemHolder.sift_rs.setText(dataBean.sales);
        // Only the exact string "1" marks a deal as sold out, which changes the button text and
        // background. The click listener below is attached in both cases.
        if (dataBean.group_sellout.equals("1")) {
            itemHolder.sift_by.setText("已售罄");
            itemHolder.sift_by.setBackgroundResource(R.drawable.bg_g_y);
        } else {
            itemHolder.sift_by.setText("去看看");
            itemHolder.sift_by.setBackgroundResource(R.drawable.round_button_orange_15);
        }

        // The listener captures this row's dataBean, so each bind replaces it with one for the
        // current data.
        itemHolder.sift_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GroupBuyDetailActivity.class);
                intent.putExtra("group_id", dataBean.group_id);
                mContext.startActivity(intent);

            }
        });

        // Positions 0 to 2 show "top1" to "top3", and other positions leave the label as the
        // layout set it. Because each position has its own view type, a holder is never rebound to
        // a different position, so a label set here does not carry over to another row.
        switch (position) {
            case 0:
                itemHolder.top.setVisibility(View.VISIBLE);
                itemHolder.top.setText("top1");
                break;
            case 1:
                itemHolder.top.setVisibility(View.VISIBLE);
                itemHolder.top.setText("top2");
                break;
            case 2:
                itemHolder.top.setVisibility(View.VISIBLE);
                itemHolder.top.setText("top3");
                break;

        }


    }

    /**
     * Formats a Unix time in seconds with the given SimpleDateFormat pattern. 0 yields an empty
     * string, and a value of 5 becomes 5000 ms before formatting.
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
     * A null or empty list returns without a redraw. Otherwise the rows are appended after the
     * existing ones and the whole list is redrawn.
     */
    public void addData(List<RecomListRes.DataKL> dataKLList) {
        if (dataKLList == null || dataKLList.isEmpty()) {
            return;
        }
        mOrderList.addAll(dataKLList);
        notifyDataSetChanged();
    }

    /**
     * 获取某个位置的数据
     *
     * @param position 位置
     */
    public RecomListRes.DataKL getDataByPosition(int position) {

        // Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
        return mOrderList.get(position);
    }




    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the
        // position it was created for.
        return position;
    }

    /**
     * Caches the row's views, each found once by id when the holder is built.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public TextView sift_xx;
        public ImageView sift_img;
        public TextView sift_rs;
        public TextView sift_dainming;
        public Button sift_by;
        public TextView sift_jg;
        public TextView sift_yj;
        public TextView top;


        public Holder(View itemView) {
            super(itemView);
            sift_xx = (TextView) itemView.findViewById(R.id.sift_xx);
            sift_img = (ImageView) itemView.findViewById(R.id.sift_img);
            sift_rs = (TextView) itemView.findViewById(R.id.sift_rs);
            sift_dainming = (TextView) itemView.findViewById(R.id.sift_dainming);
            sift_by = (Button) itemView.findViewById(R.id.sift_by);
            sift_jg = (TextView) itemView.findViewById(R.id.sift_jg);
            sift_yj = (TextView) itemView.findViewById(R.id.sift_yj);
            top = (TextView) itemView.findViewById(R.id.top);

        }
    }

}
