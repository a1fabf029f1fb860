/*
 * Renders labels as checkable rows whose checked state comes from the ids in the
 * LabelListAdapter's positionSet, not from anything stored here. A row whose id is in that set is
 * checked and shown in gt_blue; any other row is unchecked and black. A tap checks the row's view
 * at once and passes the view and its adapter position to the registered listener.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.listener.OnItemClickLitener;
import com.gs.koalalife.model.LabelNew;
import com.gs.koalalife.widget.CheckableLayout;

import java.util.List;

public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ListItemViewHolder> {

    /**
     * The caller's list is kept by reference, so changes the caller makes show up on the next bind
     * or notify.
     */
    private List<LabelNew.LabelBean> mList;

    private Context mContext;

    /**
     * Read on every bind for positionSet membership, so it must not be null.
     */
    private LabelListAdapter mLabelListAdapter;
    private boolean isSelect;

    public  SelectAdapter(Context mContext, LabelListAdapter mAdapter, List<LabelNew.LabelBean> mList){
        this.mContext = mContext;
        this.mList = mList;
        this.mLabelListAdapter = mAdapter;
    }


    /**
     * Must be set before rows are bound; a row bound while this is null gets no click listener.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ListItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.label_list_item, parent, false));

    }

    @Override
    public void onBindViewHolder(final ListItemViewHolder holder, final int position) {


        holder.mainTitle.setText(mList.get(position).name);

        // Membership is tested by id, so two labels that share an id are shown checked together.
        if(mLabelListAdapter.positionSet.contains(mList.get(position).id)){
            Log.e("1","id="+mList.get(position).id);
            holder.rootLayout.setChecked(true);
            holder.mainTitle.setTextColor(mContext.getResources().getColor(R.color.gt_blue));
        } else {
            Log.e("2","id="+mList.get(position).id);
            holder.rootLayout.setChecked(false);
            holder.mainTitle.setTextColor(mContext.getResources().getColor(R.color.black));
        }


        if (mOnItemClickLitener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only this row's view is checked here; positionSet is not touched, so the
                    // next bind shows the set's state again.
                    holder.rootLayout.setChecked(true);
                    // getAdapterPosition is used rather than the captured position, which can be
                    // stale after the list changes.
                    mOnItemClickLitener.onItemClick(holder.itemView,holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        TextView mainTitle;
        CheckableLayout rootLayout;

        ListItemViewHolder(View itemView) {
            super(itemView);
            mainTitle = (TextView) itemView.findViewById(R.id.alive_type_tv);
            rootLayout = (CheckableLayout) itemView.findViewById(R.id.root_layout);
        }
    }

}
