/*
 * Lists collection records, each row showing a user avatar, merchant name, amount and formatted
 * add time, and opens SYDetailActivity for the tapped record. addData replaces the whole list.
 * Binding reads each bean by position, and the click listener captures that bean, so the detail
 * screen receives the object the row was last bound to. formatData turns a seconds timestamp into
 * the text for the date column.
 */
package com.gs.koalalife.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.SYDetailActivity;
import com.gs.koalalife.model.LiteInfo;
import com.gs.koalalife.util.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ScanOrderSYAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row data, owned here and only replaced through addData.
     */
    private List<LiteInfo.ListBean> mGoodsList = new ArrayList<>();
    private Context mContext;
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();private Activity mActivity;

    public ScanOrderSYAdapter(Context mContext, Activity activity) {
        this.mContext = mContext;
        this.mActivity = activity;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.item_scan_ordersy, parent, false);
        ScanOrderHolder holder = new ScanOrderHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LiteInfo.ListBean dataBean = mGoodsList.get(position);


        final ScanOrderHolder orderHolder = (ScanOrderHolder) holder;
        // The avatar is loaded through GlideUtils straight into the row's image view.
        GlideUtils.loadImage(dataBean.user_headimg,orderHolder.img_1);
        orderHolder.tv_soukuan_type.setText(dataBean.merchantname);
        orderHolder.tv_money.setText("￥"+dataBean.amount);
        // addtime is treated as seconds since the epoch: formatData multiplies it by 1000, and a
        // value of 0 leaves the date blank.
        String addTime = formatData("yyyy-MM-dd HH:mm:ss", Long.valueOf(dataBean.addtime));
        orderHolder.tv_soukuan_date.setText(addTime);

        // A new listener is set on every bind so the captured dataBean always matches what this
        // holder currently shows.
        orderHolder.rl_collect_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SYDetailActivity.class);
                // The whole bean travels under the key "data", so its type has to be one that
                // Intent.putExtra can carry.
                intent.putExtra("data", dataBean);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Replaces the content: clears, copies all of newDataList, which must not be null, then
     * redraws every row.
     */
    public void addData(List<LiteInfo.ListBean> newDataList) {
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public LiteInfo.ListBean getDataByPosition(int position) {
        return mGoodsList.get(position);
    }


    /**
     * Returns "" for 0. Otherwise it multiplies the seconds by 1000 and formats them with the
     * given pattern in the default time zone; for example 60 becomes 60000 ms, one minute after
     * the epoch. A new SimpleDateFormat is built per call, so no formatter instance is shared
     * between calls.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if(timeStamp==0){
            return "";
        }
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        return sdf.format(new Date(timeStamp * 1000L));
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are never reused across different
        // positions.
        return position;
    }

    /**
     * Holds the row's views, looked up once when the holder is created.
     */
    public class ScanOrderHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rl_collect_pay;
        public TextView tv_soukuan_type, tv_money, tv_soukuan_date;
        public ImageView img_1;

        public ScanOrderHolder(View itemView) {
            super(itemView);
            rl_collect_pay = (RelativeLayout) itemView.findViewById(R.id.rl_collect_pay);
            tv_soukuan_type = (TextView) itemView.findViewById(R.id.tv_soukuan_type);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_soukuan_date = (TextView) itemView.findViewById(R.id.tv_soukuan_date);


            img_1 = (ImageView) itemView.findViewById(R.id.img_1);
        }
    }
}
