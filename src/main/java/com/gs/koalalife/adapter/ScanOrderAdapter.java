/*
 * Lists scan-to-order records (LiteInfo.GoodsBean) as rows with merchant name, a paid or unpaid
 * label, a date, an amount and the joined names of the ordered goods. addData replaces the list
 * and refreshes. onBindViewHolder formats each entry with the static formatData helper and wires
 * the row so a tap opens ScanOrderDetailActivity for that order id. mContext serves both for
 * inflation and for starting the detail screen.
 */
package com.gs.koalalife.adapter;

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

import com.gs.koalalife.activity.ScanOrderDetailActivity;
import com.gs.koalalife.model.LiteInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ScanOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();
    private List<LiteInfo.GoodsBean> mGoodsList = new ArrayList<>();
    private Context mContext;

    private Activity mActivity;

    public ScanOrderAdapter(Context context, Activity activity) {
        mContext = context;
        mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_scan_order, parent, false);
        return new ScanOrderHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final LiteInfo.GoodsBean dataBean = mGoodsList.get(position);
        ScanOrderHolder hd = (ScanOrderHolder) holder;
        // addtime goes through Long.valueOf and is read as seconds by formatData, giving a
        // "yyyy/MM/dd" date; an addtime of 0 shows as an empty string.
        hd.tvScanOrderTimeValue.setText(formatData("yyyy/MM/dd", Long.valueOf(dataBean.addtime)));
        // String.valueOf turns the amount into text behind a "￥" sign, so 30 becomes "￥30".
        hd.tvScanOrderAmount.setText("￥"+String.valueOf(dataBean.amount));
        hd.tvScanOrderName.setText(dataBean.merchantname);
        // Only pay_status 1 counts as paid ("已支付"); every other value, including 0 or any unknown
        // code, shows unpaid ("未支付").
        if (dataBean.pay_status == 1) {
            hd.tvClearStatus.setText("已支付");
        } else {
            hd.tvClearStatus.setText("未支付");
        }
        String goodsNames = "";
        // Names are joined with a full-width comma and none after the last, so ["A","B","C"]
        // becomes "A，B，C", a single item gives "A", and an empty list leaves the text empty.
        for (int i = 0; i < dataBean.goods_name.size(); i++) {
            LiteInfo.GoodsItem item = dataBean.goods_name.get(i);
            if (i == dataBean.goods_name.size() - 1) {
                goodsNames += item.goods_name;
            } else {
                goodsNames += item.goods_name + "，";
            }
        }
        hd.tvDishValue.setText(goodsNames);
        // A new listener is set on every bind, replacing the one from the previous binding, so the
        // captured dataBean always matches the row shown.
        hd.rlScanOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toDetail = new Intent(mContext, ScanOrderDetailActivity.class);
                // The order id travels as the "order_id" extra; renaming the key here changes what
                // the detail activity receives.
                toDetail.putExtra("order_id",dataBean.orderid);
                mContext.startActivity(toDetail);
            }
        });
    }

    public void addData(List<LiteInfo.GoodsBean> newDataList) {
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public LiteInfo.GoodsBean getDataByPosition(int position) {
        return mGoodsList.get(position);
    }

    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        // At 1000 ms per second, 3600 becomes 3600000, one hour after the epoch, before the
        // default time zone is applied in formatting.
        timeStamp = timeStamp * 1000;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ScanOrderHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlScanOrderDetail;
        public TextView tvScanOrderName,tvClearStatus, tvDishValue,tvScanOrderTimeValue,tvScanOrderAmount;
        public ImageView ivRightTarget;

        public ScanOrderHolder(View itemView) {
            super(itemView);
            rlScanOrderDetail = (RelativeLayout) itemView.findViewById(R.id.rl_print_item);
            tvScanOrderName = (TextView) itemView.findViewById(R.id.tv_scan_order_name);
            tvClearStatus = (TextView) itemView.findViewById(R.id.tv_clear_status);
            tvDishValue = (TextView) itemView.findViewById(R.id.tv_dish_value);
            tvScanOrderTimeValue = (TextView) itemView.findViewById(R.id.tv_scan_order_time_value);
            tvScanOrderAmount = (TextView) itemView.findViewById(R.id.tv_scan_order_amount);
            ivRightTarget = (ImageView) itemView.findViewById(R.id.iv_right_target);
        }
    }
}
