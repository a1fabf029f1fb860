/*
 * Lists ranked merchants and labels the first three rows "top1" to "top3". addData appends each
 * non-empty page, so rows accumulate across calls. Each row shows the merchant's image, address,
 * name, distance, sales and group name, and hides the group line when there is no group name.
 * Tapping a row's go area opens StoreinformationActivity for that merchant. formatData is a static
 * helper that turns a seconds timestamp into text.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity2.StoreinformationActivity;
import com.gs.koalalife.net.StorerankRes;
import com.gs.koalalife.util.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 商家排行
 */
public class Storedapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    public Storedapter(Context context) {
        this.mContext = context;
    }

    //商家数据源
    private List<StorerankRes.DataKL.ListKL> mOrderList = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_store, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final StorerankRes.DataKL.ListKL dataBean = mOrderList.get(position);
        Holder goodsHolder = (Holder) holder;
        GlideUtils.loadImage(dataBean.getHeadimgurl(), goodsHolder.sift_img);
        goodsHolder.sift_dainming.setText(dataBean.getAddress());
        goodsHolder.sift_xx.setText(dataBean.getMerchantname());
        goodsHolder.sift_jl.setText(dataBean.getDistance());
        // Appending "" hands setText a String; if the sales value were an int passed directly, the
        // setText(int) overload would treat it as a string resource id.
        goodsHolder.sift_rs.setText(dataBean.getSales() + "");
        goodsHolder.sift_tg.setText(dataBean.getGroup_name());
        // A null or empty group name hides the group line; any other value shows it, so a recycled
        // row always gets an explicit visibility.
        if (dataBean.getGroup_name()!=null&&!dataBean.getGroup_name().isEmpty()){
            goodsHolder.sift_line.setVisibility(View.VISIBLE);
        }else{
            goodsHolder.sift_line.setVisibility(View.GONE);
        }

        goodsHolder.sift_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StoreinformationActivity.class);
                // omid is the only extra passed, and it identifies which merchant the detail
                // screen loads.
                intent.putExtra("omid",dataBean.getOmid());
                mContext.startActivity(intent);
            }
        });
        // Only positions 0, 1 and 2 set the label; other rows keep top as inflated. Because the
        // view type equals the position, a labelled holder is only rebound to its own position, so
        // a label does not appear on a later row.
        switch (position) {
            case 0:
                goodsHolder.top.setVisibility(View.VISIBLE);
                goodsHolder.top.setText("top1");
                break;
            case 1:
                goodsHolder.top.setVisibility(View.VISIBLE);
                goodsHolder.top.setText("top2");
                break;
            case 2:
                goodsHolder.top.setVisibility(View.VISIBLE);
                goodsHolder.top.setText("top3");
                break;
            default:
                break;

        }
    }


    //秒为单位
    public static String formatData(String dataFormat,
                                    long timeStamp) {
        // Zero is treated as "no time" and yields an empty string instead of the epoch.
        if (timeStamp == 0) {
            return "";
        }
        // Seconds to milliseconds, e.g. 60 becomes 60000, because Date expects milliseconds.
        timeStamp = timeStamp * 1000;
        // Uses the device's default locale and time zone, so the same timestamp can print
        // differently on different devices.
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }

    /**
     * 数据添加
     */
    public void addData(List<StorerankRes.DataKL.ListKL> newDataList) {
        // A null or empty page leaves the list as it is and skips the refresh; a non-empty page is
        // appended after the existing rows.
        if (newDataList == null) {
            return;
        }
        if (!newDataList.isEmpty()) {
            mOrderList.addAll(newDataList);
            notifyDataSetChanged();
        }
    }

    /**
     * 根据position获取数据
     */
    public StorerankRes.DataKL.ListKL getDataByPosition(int position) {
        // Valid only for 0 to getItemCount() - 1.
        return mOrderList.get(position);
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between positions,
        // including the top1 to top3 rows.
        return position;
    }

    /**
     * 商家条目 ViewHolder
     */
    public class Holder extends RecyclerView.ViewHolder {
        public ImageView sift_img;
        public TextView sift_xx, sift_rs, sift_dainming, sift_jl, sift_tg,top;
        public LinearLayout sift_go, sift_line;

        public Holder(View itemView) {
            super(itemView);
            sift_xx = (TextView) itemView.findViewById(R.id.sift_xx);
            sift_img = (ImageView) itemView.findViewById(R.id.sift_img);
            sift_rs = (TextView) itemView.findViewById(R.id.sift_rs);
            sift_dainming = (TextView) itemView.findViewById(R.id.sift_dainming);
            sift_jl = (TextView) itemView.findViewById(R.id.sift_jl);
            sift_tg = (TextView) itemView.findViewById(R.id.sift_tg);
            sift_line = (LinearLayout) itemView.findViewById(R.id.sift_line);
            sift_go = (LinearLayout) itemView.findViewById(R.id.sift_go);
            top = (TextView) itemView.findViewById(R.id.top);
        }
    }

}
