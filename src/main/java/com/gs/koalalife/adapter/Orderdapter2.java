/*
 * Backs a ListView of the user's group-buy orders, one GroupOrderUserRes.DataKL per row, and turns
 * row taps into navigation or cancellation. getView fills each freshly inflated row and uses the
 * status string to decide which actions appear. Tapping the details text or the action opens an
 * order or group detail screen. The cancel action asks for confirmation before Cancel posts the
 * request. On a success code Cancel removes the order from the shared list and redraws, so both
 * setData and the network callback change the list.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gs.koalalife.activity2.GroupBuyDetailActivity;
import com.gs.koalalife.activity2.GroupBuyOrderDetailActivity;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.GroupOrderCancelReq;
import com.gs.koalalife.net.GroupOrderCancelRes;
import com.gs.koalalife.net.GroupOrderUserRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.mylhyl.circledialog.CircleDialog;

import java.util.List;
import com.gs.koalalife.config.Constant;

public class Orderdapter2 extends BaseAdapter {
    private List<GroupOrderUserRes.DataKL> datas;
    private Context context;
    /**
     * Swaps in the caller's list without copying. Cancel later removes from this same list, so the
     * caller sees those removals too.
     */
    public void setData(List<GroupOrderUserRes.DataKL> datas) {
        this.datas = datas;
        Log.d("fuck", "setData: "+new Gson().toJson(datas));

        notifyDataSetChanged();
    }
    public Orderdapter2(List<GroupOrderUserRes.DataKL> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }
    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public GroupOrderUserRes.DataKL getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row is inflated anew, so orderZcgm and orderqx start from the layout's visibility
        // on every row; that is why the branches below only switch views on.
        View view = View.inflate(context, R.layout.listview_order2, null);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        GroupOrderUserRes.DataKL data = datas.get(position);
        Glide.with(context).load(data.group_image).into(viewHolder.orderTp);
        viewHolder.orderZt.setText(data.status_name);
        viewHolder.orderXx.setText(data.group_name);
        viewHolder.orderNum.setText("X"+data.num);
        viewHolder.orderJe1.setText(data.group_price);
        viewHolder.orderJe2.setText("合计"+data.group_payamount);
        // Status 7, 1, 3 or 6 shows the orderZcgm action. Status 1 also relabels it 去付款 and
        // reveals the cancel action orderqx. Any other status leaves both as the layout defines
        // them.
        if (data.status.equals("7")||data.status.equals("1")||data.status.equals("3")||data.status.equals("6")){
            if (data.status.equals("1")){
                viewHolder.orderZcgm.setText("去付款");
                viewHolder.orderqx.setVisibility(View.VISIBLE);

            }
            viewHolder.orderZcgm.setVisibility(View.VISIBLE);

        }
        // data and position are captured by the listeners, so each row's handlers act on the item
        // the row was built for.
        viewHolder.orderMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GroupBuyOrderDetailActivity.class);
                intent.putExtra("orderid",data.orderid);
                context.startActivity(intent);
            }
        });
        viewHolder.orderZcgm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 opens the order detail screen by orderid. The other statuses that show
                // this action open the group detail screen by group_id instead.
                if (data.status.equals("1")){
                    Intent intent = new Intent(context, GroupBuyOrderDetailActivity.class);
                    intent.putExtra("orderid",data.orderid);
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, GroupBuyDetailActivity.class);
                    intent.putExtra("group_id",data.group_id);
                    context.startActivity(intent);
                }

            }
        });
        viewHolder.orderqx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context must be a FragmentActivity because it is cast for CircleDialog.Builder;
                // a plain Context throws ClassCastException here. Only the positive button calls
                // Cancel, and the negative one just closes the dialog.
                new CircleDialog.Builder((FragmentActivity) context)
                        .setText("是取消该订单？")
                        .setPositive("确定",new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Cancel(data.orderid,position);
                            }
                        })
                        .setNegative("取消",null)
                        .show();
            }
        });
        return view;
    }
    /**
     * Sends the cancel request asynchronously, with the request object flattened to a map by
     * GsonUtil and the current access token; null is passed as the first service argument.
     */
    private void Cancel(String orderid,int position) {
        GroupOrderCancelReq req = new GroupOrderCancelReq();
        req.orderid=orderid;

        KLApi2.getInstance().getSerrvice().groupOrderCancel(null, KLApplication.getInstance().getAccessToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<GroupOrderCancelRes>() {
            @Override
            public void handleResponse(GroupOrderCancelRes resObject) {
                // The server message is toasted whatever the outcome, and only a code equal to
                // Constant.CODE_SUCCESS removes the row. Removal uses the position captured when
                // the row was built, e.g. cancelling the row at position 2 removes index 2 and the
                // rows after it shift up by one.
                ToastUtil.showToast(resObject.result.msg);
                if (resObject.result.code==Constant.CODE_SUCCESS){
                    datas.remove(position);
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Typed lookup, identical to getItem.
     */
    public GroupOrderUserRes.DataKL getItemData(int position){
        return datas.get(position);
    }

    /**
     * Static, unlike Orderdapter's holder, so it keeps no adapter reference; its fields are filled
     * through ButterKnife.bind.
     */
    static class ViewHolder {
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
        @BindView(R.id.order_zcgm)
        TextView orderZcgm;
        @BindView(R.id.order_qx)
        TextView orderqx;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
