/*
 * Backs a ListView of orders, where each row shows one OrderRes.Data item's image, status, order
 * id, group name, quantity, buyer, time and amounts. The list is held by reference and replaced
 * through setData, which triggers a redraw. getView builds every row from scratch with a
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
import com.google.gson.Gson;
import com.gs.koalalife.net.OrderRes;

import java.util.List;

public class Orderdapter extends BaseAdapter {
    private List<OrderRes.Data> data;
    private Context context;
    /**
     * Replaces the list reference without copying, logs the list as JSON, then notifies the
     * ListView so it re-queries getCount and getView.
     */
    public void setData(List<OrderRes.Data> data) {
        this.data = data;
        Log.d("fuck", "setData: "+new Gson().toJson(data));

        notifyDataSetChanged();
    }
    public Orderdapter(List<OrderRes.Data> data, Context context) {
        this.data = data;
        this.context = context;
    }
    @Override
    public int getCount() {
        // The list must be non-null before the ListView asks for a count, because the constructor
        // and setData store whatever they are given.
        return data.size();
    }

    @Override
    public OrderRes.Data getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row slot rather than the order
        // itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so no text or image
        // from an earlier row can carry over.
        View view = View.inflate(context, R.layout.listview_order, null);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        OrderRes.Data datum = data.get(position);
        // Glide loads the image asynchronously. The other fields are prefixed by concatenation,
        // e.g. num 3 shows as X3 and payamount 20 shows as 合计20.
        Glide.with(context).load(datum.groupImage).into(viewHolder.orderTp);
        viewHolder.orderZt.setText(datum.statusName);
        viewHolder.orderDdh.setText(datum.orderid);
        viewHolder.orderXx.setText(datum.groupName);
        viewHolder.orderNum.setText("X"+datum.num);
        viewHolder.orderUser.setText("下单用户"+datum.name);
        viewHolder.orderTime.setText("下单时间"+datum.addtime);
        viewHolder.orderJe1.setText(datum.groupPrice);
        viewHolder.orderJe2.setText("合计"+datum.payamount);

        return view;
    }
    /**
     * Same lookup as getItem, with the concrete type; an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public OrderRes.Data getItemData(int position){
        return data.get(position);
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter; its fields are filled by the
     * binding class through ButterKnife.bind.
     */
    class ViewHolder {
        @BindView(R.id.order_ddh)
        TextView orderDdh;
        @BindView(R.id.order_zt)
        TextView orderZt;
        @BindView(R.id.order_tp)
        ImageView orderTp;
        @BindView(R.id.order_xx)
        TextView orderXx;
        @BindView(R.id.order_num)
        TextView orderNum;
        @BindView(R.id.order_user)
        TextView orderUser;
        @BindView(R.id.order_time)
        TextView orderTime;
        @BindView(R.id.order_je1)
        TextView orderJe1;
        @BindView(R.id.order_je2)
        TextView orderJe2;
        @BindView(R.id.order_msg)
        TextView orderMsg;

        /**
         * Binding in the constructor means every field is set before getView touches it.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
