/*
 * Builds a two-level label picker. Each outer row is a group with a title and a nested
 * three-column grid of its child labels, run by a SelectAdapter that receives this adapter as an
 * argument. A tap on a child label toggles it in selection state shared across all groups: the
 * child's id in positionSet and its name in Labels. After each tap, only the tapped group's grid
 * is redrawn. addData replaces the groups in the list the caller passed in.
 */
package com.gs.koalalife.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.listener.OnItemClickLitener;
import com.gs.koalalife.model.Form;
import com.gs.koalalife.model.LabelNew;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LabelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private Activity mActivity;
    /**
     * Not copied, so addData clears and refills the caller's own list as well.
     */
    private List<LabelNew.DataBean> mList;
    /**
     * Holds the ids of the selected child labels from every group. Toggling is based only on the
     * id.
     */
    public Set<Integer> positionSet = new HashSet<>();
    public List<String> selectDatas = new ArrayList<>();

    /**
     * Holds the selected labels' names, added and removed together with their ids. remove drops
     * the first equal name, so two children with the same name share one entry.
     */
    public List<String> Labels = new ArrayList<>();
    private Form.DataBean selectedFormBean;
    private FormAdapter.FormHolder lastHolder;
    private boolean selectMode = true;

    public LabelListAdapter(Context context, Activity activity, List<LabelNew.DataBean> list) {
        mContext = context;
        mActivity = activity;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_label_list, parent,  false);
        return new LabelListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LabelNew.DataBean dataBean = mList.get(position);
        final LabelListHolder labelListHolder= (LabelListHolder) holder;
        labelListHolder.tvTitle.setText(dataBean.pname);
        Log.e("res","pname:"+dataBean.pname);
        // A new layout manager and a new SelectAdapter are built on every bind, so the inner grid
        // always shows the current group's children.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        labelListHolder.recyclerView.setLayoutManager(manager);
        labelListHolder.recyclerView.setVerticalScrollBarEnabled(false);
        labelListHolder.recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the inner grid does not scroll on its own and moves with the
        // outer list.
        labelListHolder.recyclerView.setNestedScrollingEnabled(false);
        labelListHolder.selectAdapter = new SelectAdapter(mContext, LabelListAdapter.this, dataBean.child);
        labelListHolder.recyclerView.setAdapter(labelListHolder.selectAdapter);

        labelListHolder.selectAdapter.setOnItemClickLitener(new OnItemClickLitener(){
            @Override
            public void onItemClick(View view, int position) {
                // The inner position indexes dataBean.child, the children of the group captured
                // when this row was bound.
                if (positionSet.contains(dataBean.child.get(position).id)) {
                    positionSet.remove(dataBean.child.get(position).id);
                    Labels.remove(dataBean.child.get(position).name);
                } else {
                    positionSet.add(dataBean.child.get(position).id);
                    Labels.add(dataBean.child.get(position).name);
                }

                // Both branches redraw only this group's grid. Clearing the last selection also
                // sets selectMode to false.
                if (positionSet.size() == 0) {
                    labelListHolder.selectAdapter.notifyDataSetChanged();
                    selectMode = false;
                } else {
                    labelListHolder.selectAdapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });



    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The inner RecyclerView and title are looked up once. selectAdapter is set later, in
     * onBindViewHolder.
     */
    public class LabelListHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public TextView tvTitle;
        public SelectAdapter selectAdapter;

        public LabelListHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView)itemView.findViewById(R.id.tv_item_labellist_title);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview_labellist);
        }
    }

    public void addData(List<LabelNew.DataBean> newDataList) {
        // Clearing before adding replaces all groups. The selection sets are left unchanged, so
        // ids chosen earlier stay selected.
        mList.clear();
        mList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public Form.DataBean getSelectedForm(){
        return selectedFormBean;
    }
}
