/*
 * Lists merchant registration records in a RecyclerView from a list the adapter owns, which
 * addData refills whole. Each record is drawn with one item layout. Binding copies the record's
 * text fields into the row and shows the review message only when it has text.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.net.AuthListRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Merchant registration records (进件记录): merchant name, kind, review status, time, and the review
 * message when there is one.
 */
public class MerchantioncomingpartsAdapter extends RecyclerView.Adapter<MerchantioncomingpartsAdapter.AuthHolder> {

    private Context mContext;
    /**
     * Starts empty, so nothing shows before the first addData.
     */
    private List<AuthListRes.DataKL.ListKL> mList = new ArrayList<>();

    public MerchantioncomingpartsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the rows with the given list (the callers pass every page loaded so far) and
     * redraws.
     */
    public void addData(List<AuthListRes.DataKL.ListKL> list) {
        // Clearing first makes each call a full replacement. Passing pages one and two after page
        // one gives two pages of rows, not three.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AuthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AuthHolder(LayoutInflater.from(mContext).inflate(R.layout.item_merchantincomingparts, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AuthHolder holder, int position) {
        AuthListRes.DataKL.ListKL record = mList.get(position);
        holder.tvName.setText(record.corpbusname);
        holder.tvProperty.setText(record.comproperty_name);
        holder.tvStatus.setText(record.auth_status_name);
        holder.tvTime.setText(record.addtime);
        holder.tvMsg.setText(record.auth_msg);
        // Visibility is set both ways on every bind because rows are recycled. A row that hid an
        // empty message must show the next record's message again. Null and an empty message both
        // hide it.
        holder.tvMsg.setVisibility(TextUtils.isEmpty(record.auth_msg) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class AuthHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvProperty;
        TextView tvStatus;
        TextView tvTime;
        TextView tvMsg;

        AuthHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvProperty = itemView.findViewById(R.id.tv_property);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMsg = itemView.findViewById(R.id.tv_msg);
        }
    }
}
