/*
 * Lists team members as rows of item_team, each showing an avatar loaded through GlideUtils, a
 * nickname, a level name and two amounts. Rows come only from addData, which appends non-empty
 * batches and redraws. Each position is its own view type, so a holder is bound only to the
 * position it was created for.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.net.TeamRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String GROUP_ID = "group_id";
    private static final String SHARE_MONEY = "share_money";
    private Context mContext;
    /**
     * Grows only through addData; no method here clears or removes entries.
     */
    private List<TeamRes.DataKL.ListKL> mOrderList = new ArrayList<>();


    public TeamAdapter(Context context) {
        this.mContext = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, keeping the parent's
        // layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_team, parent, false);
        return new Holder(view);
    }

    private void setRotateAnim(RoundedImageView iconAvtor) { // 旋转动画
        RotateAnimation animation = new RotateAnimation(0f, 359f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f);
        animation.setRepeatCount(-1);
        animation.setDuration(8 * 1000L);
        animation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(animation);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TeamRes.DataKL.ListKL goodsBeen = mOrderList.get(position);
        Holder gHolder = (Holder) holder;
        GlideUtils.loadImage(goodsBeen.headimgurl, gHolder.team_img);
        gHolder.team_name.setText(goodsBeen.nickname);
        gHolder.team_daren.setText(goodsBeen.level_name);
        // String.valueOf hands setText a CharSequence whatever the field type. An int passed
        // directly would select the resource-ID overload instead of showing the number.
        gHolder.team_je1.setText(String.valueOf(goodsBeen.trad_amount));
        gHolder.team_je2.setText(String.valueOf(goodsBeen.income_amount));

    }


    /**
     * timeStamp is in seconds, so 90 yields Date(90000). Zero returns an empty string, and
     * formatting follows the default locale.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) return "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dataFormat);
        Date date = new Date(timeStamp * 1000L);
        return simpleDateFormat.format(date);
    }

    /**
     * Appends rather than replaces. A null or empty batch is skipped and causes no redraw.
     */
    public void addData(List<TeamRes.DataKL.ListKL> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            mOrderList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * No bounds check; an out-of-range position throws IndexOutOfBoundsException.
     */
    public TeamRes.DataKL.ListKL getDataByPosition(int position) {
        return mOrderList.get(position);
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position becomes its own view type; onCreateViewHolder still inflates the same
        // layout for all of them.
        return position;
    }

    public class Holder extends RecyclerView.ViewHolder {
        public RoundedImageView team_img;
        public TextView team_name, team_daren, team_je1, team_je2;

        public Holder(View itemView) {
            super(itemView);
            team_img = itemView.findViewById(R.id.team_img);
            team_name = itemView.findViewById(R.id.team_name);
            team_daren = itemView.findViewById(R.id.team_daren);
            team_je1 = itemView.findViewById(R.id.team_je1);
            team_je2 = itemView.findViewById(R.id.team_je2);
        }
    }
}
