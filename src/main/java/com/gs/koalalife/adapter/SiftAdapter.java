/*
 * Shows a ranked list of group-buy offers from SiftindexRes, each with an image, merchant and
 * distance, group name, pay price, struck-through original price and sales count. The action
 * button opens GroupBuyDetailActivity for the item's group_id. Its text and background switch to a
 * sold-out look when group_sellout is "1". The first three rows get a visible top1 to top3 badge,
 * and addData appends each non-empty page and refreshes the whole list.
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
import com.gs.koalalife.net.SiftindexRes;
import com.gs.koalalife.util.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SiftindexRes.DataKL.ListKL> mOrderList = new ArrayList<>();
    private Context mContext;

    public SiftAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sift, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SiftindexRes.DataKL.ListKL dataBean = mOrderList.get(position);
        Holder itemHolder = (Holder) holder;
        GlideUtils.loadImage(dataBean.getGroup_image(), itemHolder.sift_img);
        // Merchant name and distance are joined with a bar, so "A" and "300" show as A|300.
        itemHolder.sift_dainming.setText(dataBean.getMerchantname()+"|"+dataBean.getDistance());
        itemHolder.sift_xx.setText(dataBean.getGroup_name());
        itemHolder.sift_jg.setText(dataBean.getGroup_payamount());
        // The strike-through paint flag marks this as the original price, shown after 原价￥.
        itemHolder.sift_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        itemHolder.sift_yj.setText("原价￥" +dataBean.getGroup_amount());
        itemHolder.sift_rs.setText(dataBean.getSales());

        // A sold-out item keeps its click listener, so the button still opens the detail screen;
        // only its text and background change.
        if(dataBean.group_sellout.equals("1")){
            itemHolder.sift_by.setText("已售罄");
            itemHolder.sift_by.setBackgroundResource(R.drawable.bg_g_y);

        }else{
            itemHolder.sift_by.setText("去看看");
            itemHolder.sift_by.setBackgroundResource(R.drawable.round_button_orange_15);
        }
        itemHolder.sift_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GroupBuyDetailActivity.class);
                intent.putExtra("group_id",dataBean.getGroup_id());
                mContext.startActivity(intent);
            }
        });
     // Positions 0, 1 and 2 show the top1, top2 and top3 badge, and other positions leave the
     // badge as inflated. Because each position is its own view type, a badge never moves to a
     // later row when holders are recycled.
     switch (position){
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
     * 格式化日期
     */
    public static String formatData(String dataFormat, long timeStamp) {
        // Returns an empty string for 0 instead of formatting the epoch.
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        // Input is in seconds and is multiplied by 1000 for Date, so 60 becomes 60000 ms.
        return sdf.format(new Date(timeStamp * 1000L));
    }

    //更新适配器的数据
    public void addData(List<SiftindexRes.DataKL.ListKL> newDataList) {
        // A null or empty page is skipped without a refresh, and others are appended. Item
        // positions, and so the top badges, follow the order in which pages arrive.
        if (newDataList == null || newDataList.isEmpty()) {
            return;
        }
        mOrderList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public SiftindexRes.DataKL.ListKL getDataByPosition(int pos) {
        return mOrderList.get(pos);
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class Holder extends RecyclerView.ViewHolder {
        public TextView sift_xx;
        public ImageView sift_img;
        public TextView sift_rs;
        public TextView sift_dainming;
        public Button sift_by;
        public TextView sift_jg;
        public TextView sift_yj;
        public TextView top;

        public Holder(View view) {
            super(view);
            sift_xx = view.findViewById(R.id.sift_xx);
            sift_img = view.findViewById(R.id.sift_img);
            sift_rs = view.findViewById(R.id.sift_rs);
            sift_dainming = view.findViewById(R.id.sift_dainming);
            sift_by = view.findViewById(R.id.sift_by);
            sift_jg = view.findViewById(R.id.sift_jg);
            sift_yj = view.findViewById(R.id.sift_yj);
            top = view.findViewById(R.id.top);
        }
    }

}
