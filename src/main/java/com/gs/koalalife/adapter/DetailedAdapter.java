/*
 * Shows order records in a list adapter, one row per record: image, status, group name, quantity,
 * buyer, time, price and commission. The list comes in through the constructor or setData, which
 * also refreshes the list. getView builds every row from scratch with a ButterKnife-bound
 * ViewHolder. The commission line shows one of two fields, chosen by a string read through
 * SPUtils.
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
import com.gs.koalalife.model.DetailedBean;
import com.gs.koalalife.util.SPUtils;

import java.util.List;

public class DetailedAdapter  extends BaseAdapter {
    private List<DetailedBean.DataKL> data;
    private Context context;

    /**
     * Keeps the given list by reference, not a copy, and notifies observers so rows redraw. The
     * list is also turned into JSON, but only for a debug log line.
     */
    public void setData(List<DetailedBean.DataKL> data) {
        this.data = data;
        Gson gson = new Gson();
        String playCount = gson.toJson(data);  //集合转
        Log.d("fuck", "setData: "+playCount);
        notifyDataSetChanged();
    }

    public DetailedAdapter(List<DetailedBean.DataKL> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // data must be non-null, since neither the constructor nor setData checks it.
        return data.size();
    }

    @Override
    public DetailedBean.DataKL getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the record, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates and binds a new row; the holder tag is set
        // but never read here.
        View view = View.inflate(context, R.layout.listview_order,null);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        DetailedBean.DataKL bean = data.get(position);
        Glide.with(context).load(bean.group_image).into(holder.orderTp);
        holder.orderZt.setText(bean.status_name);
        holder.orderXx.setText(bean.group_name);
        // Quantity gets an X prefix, e.g. num 3 shows "X3". The buyer and time lines prepend their
        // Chinese labels to the raw values.
        holder.orderNum.setText("X"+bean.num);
        holder.orderUser.setText("下单用户"+bean.name);
        holder.orderTime.setText("下单时间"+bean.addtime);
        holder.orderJe1.setText("￥"+bean.group_price);
        // When SPUtils returns "KoalaLife1" for these arguments, the commission shows
        // group_costamount; any other value shows fen_Yong. For example, group_costamount 5.00
        // gives "佣金 ￥5.00".
        if (SPUtils.getString("KoalaLife","KoalaLife1").equals("KoalaLife1")){
            holder.orderJe2.setText("佣金 ￥"+bean.group_costamount);
        }else {
            holder.orderJe2.setText("佣金 ￥"+bean.fen_Yong);
        }
        holder.orderJe2.setTextColor(context.getResources().getColor(R.color.red));
        // orderDdh is never filled here, and the message line is always hidden.
        holder.orderMsg.setVisibility(View.GONE);
        return view;
    }
    /**
     * 根据位置获取数据
     *
     * @param position 需要获取数据的Item位置
     * @return 返回所获取的数据源
     */
    public DetailedBean.DataKL getItemData(int position) {
        // Same lookup as getItem; position must be within 0..getCount()-1, or the list throws.
        return data.get(position);
    }
    /**
     * Holds one row's views; the constructor's bind call fills the annotated fields through the
     * binding class.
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
