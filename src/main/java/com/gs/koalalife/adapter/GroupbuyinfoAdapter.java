/*
 * Lists group-buy products with image, pay amount, struck-through original price, name and an
 * action label, capped at two rows unless more are requested. setData stores the list and the
 * ismore switch and redraws; getCount applies the cap, and getView fills each row from the item at
 * its position. The action label shows a sold-out or buy state and opens GroupBuyDetailActivity
 * for the item's group_id. data must be non-null when the ListView asks for the count.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.quabevo.lmb.R;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gs.koalalife.activity2.GroupBuyDetailActivity;
import com.gs.koalalife.net.GroupMerchantRes;

import java.util.List;

public class GroupbuyinfoAdapter extends BaseAdapter {
    private List<GroupMerchantRes.DataKL.ListKL> data;
    private Context context;

    /**
     * ismore true shows every product, false at most two; the list is kept by reference and logged
     * as JSON before redrawing.
     */
    public void setData(List<GroupMerchantRes.DataKL.ListKL> data, boolean ismore) {
        this.data = data;
        this.ismore=ismore;
        Log.d("fuck", "setData: " + new Gson().toJson(data));
        notifyDataSetChanged();
    }

    public GroupbuyinfoAdapter(List<GroupMerchantRes.DataKL.ListKL> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Without ismore the count is capped at two: 5 products give 2 rows, 1 product gives 1.
        // ismore starts false, so the cap applies until setData says otherwise.
        if (ismore){
            return data.size();
        }else {
            if (data.size()>2){
                return 2;
            }else {
                return data.size();
            }
        }
    }

    @Override
    public GroupMerchantRes.DataKL.ListKL getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates and binds a new row, so no state carries over from another position.
        View view = View.inflate(context, R.layout.listview_groupinfo, null);
        GroupbuyinfoAdapter.ViewHolder viewHolder = new GroupbuyinfoAdapter.ViewHolder(view);
        view.setTag(viewHolder);
        GroupMerchantRes.DataKL.ListKL data = this.data.get(position);
        Glide.with(context).load(data.group_image).into(viewHolder.gpifImg);
        viewHolder.gpifXj.setText(data.group_payamount);
        viewHolder.gpifYj.setText("￥"+data.group_amount);
        viewHolder.gpifXx.setText(data.group_name);
        viewHolder.gpifYj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // group_sellout must be non-null. "1" shows the sold-out text with the bg_g_y background;
        // any other value shows the buy text with round_button_red_15.
        if (data.group_sellout.equals("1")){
            viewHolder.gpifmasq.setText("已售罄");
            viewHolder.gpifmasq.setBackgroundResource(R.drawable.bg_g_y);
        }else {
            viewHolder.gpifmasq.setText("马上抢");
            viewHolder.gpifmasq.setBackgroundResource(R.drawable.round_button_red_15);
        }
        // The listener is attached in both states and captures this row's item, so a tap opens the
        // detail screen with that item's group_id under the extra key "group_id".
        viewHolder.gpifmasq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,GroupBuyDetailActivity.class);
                intent.putExtra("group_id",data.group_id);
                context.startActivity(intent);
            }
        });
        return view;
    }

    public GroupMerchantRes.DataKL.ListKL getItemData(int position) {
        return data.get(position);
    }

    private boolean ismore;

    /**
     * Holds one product row's views, bound by Butter Knife from listview_groupinfo; gpifSstk is
     * bound but never set by getView.
     */
    static class ViewHolder {
        @BindView(R.id.gpif_img)
        ImageView gpifImg;
        @BindView(R.id.gpif_sstk)
        ImageView gpifSstk;
        @BindView(R.id.gpif_xj)
        TextView gpifXj;
        @BindView(R.id.gpif_yj)
        TextView gpifYj;
        @BindView(R.id.gpif_xx)
        TextView gpifXx;
        @BindView(R.id.gpif_masq)
        TextView gpifmasq;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
