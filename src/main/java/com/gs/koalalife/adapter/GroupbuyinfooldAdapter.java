/*
 * Feeds a list of group-buy entries into an AdapterView and shows at most two rows unless the more
 * flag is set. Each row gets an image, two price texts, a name, and a button that reads as sold
 * out or buy now. Callers replace the list and the flag together through setData, which redraws.
 * Tapping a row's button opens GroupBuyDetailActivity with that entry's group id. Row views come
 * from the Butter Knife binding in the nested ViewHolder.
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
import com.gs.koalalife.net.GroupMerchantoldRes;

import java.util.List;

public class GroupbuyinfooldAdapter extends BaseAdapter {
    private boolean ismore;
    private Context context;
    private List<GroupMerchantoldRes.DataKL.GroupbuyInfoKL> data;

    /**
     * The list and ismore are set together so that getCount stays consistent. The list is logged
     * as JSON before the change notification.
     */
    public void setData(List<GroupMerchantoldRes.DataKL.GroupbuyInfoKL> data, boolean ismore) {
        this.data = data;
        this.ismore = ismore;
        Log.d("fuck", "setData: " + new Gson().toJson(data));
        notifyDataSetChanged();
    }

    public GroupbuyinfooldAdapter(List<GroupMerchantoldRes.DataKL.GroupbuyInfoKL> data, Context context) {
        super();
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Collapsed mode caps the count: a list of 5 shows 2 rows, and a list of 1 shows 1. The
        // constructor leaves ismore false, so a new adapter starts collapsed, and data must be
        // non-null here.
        if (this.ismore) {
            return data.size();
        } else {
            if (data.size() > 2) {
                return 2;
            } else {
                return data.size();
            }
        }
    }

    @Override
    public GroupMerchantoldRes.DataKL.GroupbuyInfoKL getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every call inflates and binds a new row; convertView is not read.
        View v = View.inflate(context, R.layout.listview_groupinfo, null);
        ViewHolder lvholder = new ViewHolder(v);
        v.setTag(lvholder);
        final GroupMerchantoldRes.DataKL.GroupbuyInfoKL data = this.data.get(position);

        Glide.with(context).load(data.getGroup_image()).into(lvholder.gpifImg);
        lvholder.gpifXj.setText(data.getGroup_payamount());
        lvholder.gpifYj.setText("￥" + data.getGroup_amount());
        lvholder.gpifXx.setText(data.getGroup_name());
        // The strike-through flag draws gpifYj's amount crossed out. setFlags replaces any other
        // paint flags on that text.
        lvholder.gpifYj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Only the exact string "1" counts as sold out; a null group_sellout throws here.
        if (data.group_sellout.equals("1")) {
            lvholder.gpifmasq.setText("已售罄");
            lvholder.gpifmasq.setBackgroundResource(R.drawable.bg_g_y);
        } else {
            lvholder.gpifmasq.setText("马上抢");
            lvholder.gpifmasq.setBackgroundResource(R.drawable.round_button_red_15);
        }

        lvholder.gpifmasq.setOnClickListener(new View.OnClickListener() {
            // The detail screen receives the captured entry's id, not the row position.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GroupBuyDetailActivity.class);
                intent.putExtra("group_id", data.getGroup_id());
                context.startActivity(intent);
            }
        });
        return v;
    }

    public GroupMerchantoldRes.DataKL.GroupbuyInfoKL getItemData(int position) {
        return data.get(position);
    }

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
