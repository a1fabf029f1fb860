/*
 * Shows the specification groups for SpecificationsActivity, one row per group with the group name
 * and a nested RecyclerView of that group's options. addData appends groups and refreshes the
 * whole list. onBindViewHolder makes sure each group's option list ends with a "+添加" entry, then
 * hands that list to a fresh GetgoodsgroupListAdapter. That adapter gets the group's group_pid,
 * is_price and row position, and it handles option clicks, group creation and deletion by calling
 * back into the activity.
 */
package com.gs.koalalife.adapter;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.SpecificationsActivity;
import com.gs.koalalife.net.GetgoodsgroupRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class GetgoodsgroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as the concrete activity type because it is passed on to GetgoodsgroupListAdapter,
     * whose constructor requires a SpecificationsActivity.
     */
    private SpecificationsActivity mContext;
    private List<GetgoodsgroupRes.DataKL> mOrderList = new ArrayList<>();

    private String type;
    public List<CountDownTimer> list = new ArrayList<>();

    public GetgoodsgroupAdapter(SpecificationsActivity classifyActivity) {
        mContext = classifyActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_specifications, parent, false);
        return new Holder(view);
    }

    /**
     * Spins the view around its own centre from 0 to 359 degrees, one turn every 8 seconds,
     * repeating endlessly at constant speed.
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(-1); // animation repeat count -1代表无限循环
        rotateAnimation.setDuration(8 * 1000); // animation duration
        rotateAnimation.setInterpolator(new LinearInterpolator()); // animation interpolator
        iconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GetgoodsgroupRes.DataKL dataBean = mOrderList.get(position);
        Holder mHolder = (Holder) holder;
        mHolder.group_name.setText(dataBean.group_name);

        // Trailing entry for adding a new option. Its is_del of "2" keeps the nested adapter's
        // delete icon hidden, since that adapter only shows the icon for "1".
        GetgoodsgroupRes.DataKL.ListKL ll = new GetgoodsgroupRes.DataKL.ListKL();
        ll.is_del = "2";
        ll.group_id = "";
        ll.group_name = "+添加";
        // The entry is appended to the model's own list, so this check stops a second one on
        // rebind. For example, [A, B] becomes [A, B, +添加] on the first bind, and a later bind sees
        // "+添加" last and adds nothing.
        if (dataBean.list.isEmpty() || !"+添加".equals(dataBean.list.get(dataBean.list.size() - 1).group_name)) {
            dataBean.list.add(ll);
        }
        // A new nested adapter is built on every bind. Passing the row position matters because
        // the nested adapter marks every option of row 0 with istou.
        GetgoodsgroupListAdapter groupListAdapter = new GetgoodsgroupListAdapter(mContext, dataBean.group_pid, dataBean.is_price, position);
        groupListAdapter.addData(dataBean.list);
        mHolder.recyclerView_gg.setAdapter(groupListAdapter);
    }

    /**
     * Appends rather than replaces, so calling it twice with the same data shows each group twice.
     * Null or empty input is ignored without a refresh.
     */
    public void addData(List<GetgoodsgroupRes.DataKL> newDataList) {
        if (newDataList != null && !newDataList.isEmpty()) {
            mOrderList.addAll(newDataList);
            notifyDataSetChanged();
        }
    }

    public GetgoodsgroupRes.DataKL getDataByPosition(int position) {
        return mOrderList.get(position);
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    /**
     * Giving each position its own view type means RecyclerView reuses a holder only for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class Holder extends RecyclerView.ViewHolder {
        public TextView group_name;
        public RecyclerView recyclerView_gg;

        public Holder(View itemView) {
            super(itemView);
            group_name = itemView.findViewById(R.id.group_name);
            recyclerView_gg = itemView.findViewById(R.id.recyclerView_gg);
        }
    }
}
