/*
 * Fills a ListView with verification records. Each row shows a Glide-loaded image, the code, the
 * name, the amount, the order id, the time and the name of the person who verified it. The data
 * comes from the constructor or from setData, and each row's views are reached through the
 * ButterKnife-bound ViewHolder.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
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
import com.gs.koalalife.net.VerifyRes;

import java.util.List;

public class Verifydapter extends BaseAdapter {

    private List<VerifyRes.Data> data;
    private Context context;

    /**
     * Keeps the given list itself and refreshes; null is allowed and shows zero rows.
     */
    public void setData(List<VerifyRes.Data> data) {
        this.data = data;
        Log.d("fuck", "setData: "+(data == null ? 0 : data.size()));
        notifyDataSetChanged();
    }

    public Verifydapter(List<VerifyRes.Data> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    @Override
    public VerifyRes.Data getItem(int position) {
        // Unlike getCount, this does not guard against a null list.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row and holder are built on every call, and the tag stores the holder on the row.
        convertView = View.inflate(context, R.layout.listview_verify, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        VerifyRes.Data entity = data.get(position);
        Glide.with(context).load(entity.groupImage).into(viewHolder.veTp);
        viewHolder.veHxm.setText("核销码："+entity.code);
        viewHolder.veXx.setText(entity.groupName);
        viewHolder.veJe.setText(entity.group_payamount);
        viewHolder.veDdnum.setText("订单编号："+entity.orderid);
        viewHolder.veHhtime.setText("核销时间：" + entity.usetime);
        viewHolder.veHxname.setText("核销人:"+entity.name);
        return convertView;
    }

    /**
     * The fields are package-private so the binding class in the same package can assign them.
     */
    class ViewHolder {
        @BindView(R.id.ve_hxm)
        TextView veHxm;
        @BindView(R.id.ve_ckxq)
        TextView veCkxq;
        @BindView(R.id.ve_tp)
        ImageView veTp;
        @BindView(R.id.ve_xx)
        TextView veXx;
        @BindView(R.id.ve_je)
        TextView veJe;
        @BindView(R.id.ve_ddnum)
        TextView veDdnum;
        @BindView(R.id.ve_hhtime)
        TextView veHhtime;
        @BindView(R.id.ve_hxname)
        TextView veHxname;

        /**
         * The annotated fields stay null until ButterKnife.bind fills them here.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
