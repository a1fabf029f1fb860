/*
 * Fills a ListView with managed items, each row showing number, image, name, pay amount,
 * struck-through original price, sales, creation time, stock and a status label. setData swaps the
 * list and redraws, and getView builds every row from the item at its position. Tapping an enabled
 * status label opens a confirmation dialog and then sends a stop request for that item. On success
 * the callback sets the item's status to "3" in place and redraws, so the row then shows the
 * removed state. The list in data is shared by every method here and must be non-null when the
 * ListView asks for the count.
 */
package com.gs.koalalife.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.BaseResponse;
import com.gs.koalalife.net.GroupManageRes;
import com.gs.koalalife.net.GroupStopReq;
import com.gs.koalalife.net.GroupStopRes;
import com.gs.koalalife.util.GsonUtil;
import com.mylhyl.circledialog.CircleDialog;

import java.util.List;

public class GroupManagedapter extends BaseAdapter {
    private List<GroupManageRes.Data> data;
    private BaseActivity context;

    /**
     * Keeps the caller's list by reference and logs it as JSON before telling the ListView to
     * rebuild its rows.
     */
    public void setData(List<GroupManageRes.Data> data) {
        this.data = data;
        Log.d("fuck", "setData: " + new Gson().toJson(data));
        notifyDataSetChanged();
    }

    public GroupManagedapter(List<GroupManageRes.Data> data, BaseActivity context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {

        return data.size();
    }

    @Override
    public GroupManageRes.Data getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the item, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated and bound on every call, so each row starts from the layout's
        // defaults rather than a previous row's state.
        View view = View.inflate(context, R.layout.listview_groupmanage, null);
        GroupManagedapter.ViewHolder viewHolder = new GroupManagedapter.ViewHolder(view);
        view.setTag(viewHolder);
        GroupManageRes.Data data = this.data.get(position);
        Glide.with(context).load(data.groupImage).into(viewHolder.gmTp);
        viewHolder.gmSpbh.setText("商品编号:" + data.number);
        viewHolder.gmXx.setText(data.groupName);
        viewHolder.gmJe.setText(data.groupPayamount);
        viewHolder.gmYj.setText("原价:" + data.groupAmount);
        viewHolder.gmYj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.gmYs.setText("已售：" + data.sales);
        viewHolder.gmCjsj.setText("创建时间：" + data.addtime);
        viewHolder.gmKc.setText("库存：" + data.groupInventory);
        // Status "1" (pending listing) and "3" (removed) disable the label, and a disabled view
        // does not deliver clicks, so only "2" lets a tap reach the listener below. Any other
        // value leaves the label's text and enabled state as the layout defines them.
        if (TextUtils.equals(data.status, "1")) {
            viewHolder.gmStatus.setText("待上架");
            viewHolder.gmStatus.setEnabled(false);
        } else if (TextUtils.equals(data.status, "2")) {
            viewHolder.gmStatus.setText("下架");
            viewHolder.gmStatus.setEnabled(true);
        } else if (TextUtils.equals(data.status, "3")) {
            viewHolder.gmStatus.setText("已下架");
            viewHolder.gmStatus.setEnabled(false);
            viewHolder.gmStatus.setBackgroundResource(R.drawable.bg_toast);
        }
        viewHolder.gmStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is only sent from the positive button; the negative button has no
                // listener, so cancelling runs no code of this adapter.
                new CircleDialog.Builder(context)
                        .setText("是否确定下架？")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GroupStopReq req = new GroupStopReq();
                                // data here is the item captured for this row's position, so the
                                // request and the later status change refer to the same object
                                // held in the list.
                                req.group_id = data.groupId;
                                KLApi.getInstance().getSerrvice().groupstop(context.getTag(),
                                        context.getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<GroupStopRes>() {
                                    @Override
                                    public void handleResponse(GroupStopRes resObject) {
                                        // On success the item becomes status "3" and the whole
                                        // list redraws, which renders this row with the disabled
                                        // removed label and its alternate background; on failure
                                        // the server's message is shown and the item is unchanged.
                                        if (BaseResponse.isSuccess(resObject)) {
                                            data.status="3";
                                            notifyDataSetChanged();
                                        } else {
                                            BaseResponse.showErrorMessage(resObject, context);
                                        }
                                    }
                                });
                            }
                        })
                        .setNegative("取消",null)
                        .show();

            }
        });
        return view;
    }

    public GroupManageRes.Data getItemData(int position) {
        return data.get(position);
    }


    /**
     * Holds one row's views; the constructor binds them through Butter Knife, which fills every
     * annotated field or throws if an id is missing from the layout.
     */
    static class ViewHolder {
        @BindView(R.id.gm_spbh)
        TextView gmSpbh;
        @BindView(R.id.gm_tp)
        ImageView gmTp;
        @BindView(R.id.gm_xx)
        TextView gmXx;
        @BindView(R.id.gm_je)
        TextView gmJe;
        @BindView(R.id.gm_yj)
        TextView gmYj;
        @BindView(R.id.gm_ys)
        TextView gmYs;
        @BindView(R.id.gm_cjsj)
        TextView gmCjsj;
        @BindView(R.id.gm_status)
        TextView gmStatus;
        @BindView(R.id.gm_kc)
        TextView gmKc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
