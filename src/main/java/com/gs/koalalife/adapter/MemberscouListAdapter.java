/*
 * Shows a member's coupons in a RecyclerView from a list the adapter owns. addData replaces that
 * list and redraws, and binding formats each coupon's fields into short Chinese labels.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.net.MemberscouListRes;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupons a member holds: name and kind, the threshold and discount, the validity and how
 * many are left of the total.
 */
public class MemberscouListAdapter extends RecyclerView.Adapter<MemberscouListAdapter.CouponHolder> {

    private Context mContext;
    /**
     * Starts empty, so no rows show before the first addData; the caller's list is copied in
     * rather than kept.
     */
    private List<MemberscouListRes.DataKL> mList = new ArrayList<>();

    public MemberscouListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the rows and redraws.
     */
    public void addData(List<MemberscouListRes.DataKL> list) {
        mList.clear();
        // list must not be null: addAll throws on null, and by then the old rows are already
        // cleared.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CouponHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CouponHolder(LayoutInflater.from(mContext).inflate(R.layout.item_memberscou, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CouponHolder holder, int position) {
        MemberscouListRes.DataKL coupon = mList.get(position);
        holder.tvCouponName.setText(coupon.coupon_name);
        holder.tvTypeName.setText(coupon.type_name);
        // With least_cost 100 and reduce_cost 20 this reads 满100减20, spend 100 and get 20 off.
        holder.tvCost.setText("满" + coupon.least_cost + "减" + coupon.reduce_cost);
        // validity_day 7 gives 有效期7天, valid for 7 days.
        holder.tvValidity.setText("有效期" + coupon.validity_day + "天");
        // surplus_num 3 and total_num 10 give 剩余3/10, three of ten left.
        holder.tvNum.setText("剩余" + coupon.surplus_num + "/" + coupon.total_num);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class CouponHolder extends RecyclerView.ViewHolder {
        TextView tvCouponName;
        TextView tvTypeName;
        TextView tvCost;
        TextView tvValidity;
        TextView tvNum;

        CouponHolder(View itemView) {
            super(itemView);
            tvCouponName = itemView.findViewById(R.id.tv_coupon_name);
            tvTypeName = itemView.findViewById(R.id.tv_type_name);
            tvCost = itemView.findViewById(R.id.tv_cost);
            tvValidity = itemView.findViewById(R.id.tv_validity);
            tvNum = itemView.findViewById(R.id.tv_num);
        }
    }
}
