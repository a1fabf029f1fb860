/*
 * Lists comments with avatar, user name, text and formatted time, showing either all of them or
 * only the first. setData stores the list with the ismore switch and redraws; getCount uses ismore
 * to cap the rows, and getView fills each row from the item at its position. data must be non-null
 * before the ListView asks for the count.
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

import com.google.gson.Gson;
import com.gs.koalalife.net.GroupMerchantoldRes;
import com.gs.koalalife.util.DateUtils;
import com.gs.koalalife.util.GlideUtils;

import java.util.List;

public class GroupbuycommentAdapter extends BaseAdapter {
    private List<GroupMerchantoldRes.DataKL.GroupbuyCommentKL> data;
    private Context context;

    /**
     * ismore chooses between showing every comment (true) and only the first one (false); the list
     * is kept by reference and logged as JSON before the redraw.
     */
    public void setData(List<GroupMerchantoldRes.DataKL.GroupbuyCommentKL> data, boolean ismore) {
        this.data = data;
        this.ismore = ismore;
        Log.d("fuck", "setData: " + new Gson().toJson(data));
        notifyDataSetChanged();
    }

    public GroupbuycommentAdapter(List<GroupMerchantoldRes.DataKL.GroupbuyCommentKL> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // With ismore false the count is capped at one: 5 comments give 1 row, 0 comments give 0.
        // Before setData runs, ismore is false, so the cap already applies to the list passed to
        // the constructor.
        if (ismore) {
            return data.size();
        } else {
            if (data.size() > 1) {
                return 1;
            } else {
                return data.size();
            }
        }
    }

    @Override
    public GroupMerchantoldRes.DataKL.GroupbuyCommentKL getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call rather than reusing convertView.
        View view = View.inflate(context, R.layout.listview_groupcomment, null);
        GroupbuycommentAdapter.ViewHolder viewHolder = new GroupbuycommentAdapter.ViewHolder(view);
        view.setTag(viewHolder);
        GroupMerchantoldRes.DataKL.GroupbuyCommentKL data = this.data.get(position);
        GlideUtils.loadImage(data.headimgurl, viewHolder.gpcmImg);
        viewHolder.gpcmName.setText(data.user_name);
        viewHolder.gpcmCm.setText(data.comment);
        // addtime must be a decimal number string; Long.valueOf throws NumberFormatException
        // otherwise, and a null addtime also throws.
        viewHolder.gpcmTime.setText(DateUtils.formatData("yyyy-MM-dd HH:mm", Long.valueOf(data.addtime)));
        return view;
    }

    public GroupMerchantoldRes.DataKL.GroupbuyCommentKL getItemData(int position) {
        return data.get(position);
    }

    private boolean ismore;

    /**
     * Holds one comment row's views, filled by Butter Knife from listview_groupcomment.
     */
    static class ViewHolder {
        @BindView(R.id.gpcm_img)
        ImageView gpcmImg;
        @BindView(R.id.gpcm_name)
        TextView gpcmName;
        @BindView(R.id.gpcm_cm)
        TextView gpcmCm;
        @BindView(R.id.gpcm_time)
        TextView gpcmTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
