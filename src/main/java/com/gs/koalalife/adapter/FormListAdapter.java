/*
 * Shows titled sections, each holding a three-column grid of forms driven by its own FormAdapter.
 * A single selected form is tracked across all sections. A tap in any grid stores that form,
 * clears the red outline from the previously tapped cell (even in another section), and outlines
 * the new one. getSelectedForm returns the last tapped form, or null before any tap.
 */
package com.gs.koalalife.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.listener.OnItemClickLitener;
import com.gs.koalalife.model.Form;
import com.gs.koalalife.model.FormList;

import java.util.List;

public class FormListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FormList.DataBean> mList;
    private Context mContext;
    private Activity mActivity;


    public FormListAdapter(Context context, Activity activity, List<FormList.DataBean> list) {
        super();
        this.mActivity = activity;
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_form_gridlist, parent, false);
        FormListHolder goodsHolder = new FormListHolder(view);
        return goodsHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final FormList.DataBean dataBean = mList.get(position);
        final FormListHolder formHolder = ((FormListHolder) viewHolder);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        formHolder.recyclerView.setLayoutManager(gridLayoutManager);

        //以下三个都是recyclerview滚动优化方案
        formHolder.recyclerView.setVerticalScrollBarEnabled(false);
        formHolder.recyclerView.setHasFixedSize(true);
        formHolder.recyclerView.setNestedScrollingEnabled(false);
        // A new FormAdapter is made on every bind, so a rebound row starts its grid from the
        // section's current forms.
        formHolder.formAdapter = new FormAdapter(mContext, mActivity);
        // A null section or a null form list leaves the grid empty.
        if (dataBean != null) {
            if (dataBean.form != null)
                formHolder.formAdapter.addData(dataBean.form);
            formHolder.tvTitle.setText(dataBean.name);
        }

        formHolder.recyclerView.setAdapter(formHolder.formAdapter);
        formHolder.formAdapter.setItemClickListener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int childPosition) {
                // childPosition indexes this section's form list, the one held at bind time.
                selectedFormBean = dataBean.form.get(childPosition);

                // lastHolder is shared by all sections, so a tap in one grid also clears the
                // outline in whichever grid held it.
                if (lastHolder != null) {
                    lastHolder.rlItemForm.setBackground(null);
                }
                // This returns null when the tapped cell is not laid out. In that case no outline
                // is drawn, but the selected form is still stored.
                lastHolder = (FormAdapter.FormHolder) formHolder.recyclerView.findViewHolderForAdapterPosition(childPosition);
                if (lastHolder != null)
                    lastHolder.rlItemForm.setBackground(mContext.getResources().getDrawable(R.drawable.stroke_red));
            }

            @Override
            public void onItemLongClick(View view, int childPosition) {

            }
        });

    }

    private FormAdapter.FormHolder lastHolder = null;

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void addData(List<FormList.DataBean> newDataList) {
        // mList is the list given to the constructor, so this also clears and refills the caller's
        // list.
        mList.clear();
        mList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public static class FormListHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public RecyclerView recyclerView;
        public FormAdapter formAdapter;

        public FormListHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item_formlist_title);
            recyclerView = itemView.findViewById(R.id.recyclerview_formlist);
        }
    }

    private Form.DataBean selectedFormBean;
    public Form.DataBean getSelectedForm(){
        return selectedFormBean;
    }


}
