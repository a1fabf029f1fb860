/*
 * Shows a list of help records, one row per entry, with an avatar loaded through GlideUtils, the
 * user name, a date and a message. Callers add pages through addData, which appends to mOrderList
 * and redraws the whole list. onBindViewHolder reads the entry at the row's position and fills the
 * Holder that onCreateViewHolder built from item_help. formatData turns a timestamp in seconds
 * into the date text shown in each row.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.net.HundredactivityRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private static final String GROUP_ID = "group_id";
    private static final String SHARE_MONEY = "share_money";
    /**
     * The adapter owns this list. It starts empty and only grows, through addData.
     */
    private List<HundredactivityRes.DataKL.HelpListKL> mOrderList =new ArrayList<>();
    public HelpAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to RecyclerView; the parent is
        // still used for the row's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_help, parent,false);
        return new Holder(view);
    }

    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(
                0f, 359f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(8000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HundredactivityRes.DataKL.HelpListKL entity = mOrderList.get(position);
        Holder recyclerHolder = (Holder) holder;
        GlideUtils.loadImage(entity.user_headimg,recyclerHolder.iten_hp_img);

        recyclerHolder.iten_hp_name.setText(entity.user_name);
        // addtime is a string of seconds. A null or non-numeric value makes Long.parseLong throw
        // NumberFormatException during binding, because nothing here catches it.
        recyclerHolder.iten_hp_time.setText(formatData("yyyy-MM-dd",Long.parseLong(entity.addtime)));
        recyclerHolder.iten_hp_msg.setText(entity.msg);

    }

    /**
     * Looks up the four row views once, when the holder is created, so binding does not search the
     * view tree again.
     */
    public class Holder extends RecyclerView.ViewHolder {

        public RoundedImageView  iten_hp_img;
        public TextView iten_hp_name;
        public TextView iten_hp_time;
        public TextView iten_hp_msg;

        public Holder(View itemView) {
            super(itemView);
            iten_hp_img = (RoundedImageView)itemView.findViewById(R.id.iten_hp_img);
            iten_hp_name = (TextView) itemView.findViewById(R.id.iten_hp_name);
            iten_hp_time = (TextView) itemView.findViewById(R.id.iten_hp_time);
            iten_hp_msg = (TextView) itemView.findViewById(R.id.iten_hp_msg);
        }
    }

    /**
     * 获取时间（秒级时间戳转日期字符串）
     */
    public static String formatData(String dataFormat, long timeStamp) {
        // A zero timestamp gives an empty string, so a missing time shows as blank rather than as
        // the epoch date.
        if(timeStamp==0){
            return "";
        }
        // Date takes milliseconds, so the seconds value is multiplied by 1000, e.g. 1700000000
        // becomes 1700000000000. SimpleDateFormat uses the default locale and time zone.
        long timestamp = timeStamp*1000;
        return new SimpleDateFormat(dataFormat).format(new Date(timestamp));
    }
    public void addData(List<HundredactivityRes.DataKL.HelpListKL> newDataList) {
        // A null or empty page is ignored, so the list and the screen stay as they were.
        if (newDataList == null || newDataList.isEmpty()) {
            return;
        }
        // Appends without checking for duplicates, so loading the same page twice shows its rows
        // twice.
        mOrderList.addAll(newDataList);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount()-1.
     */
    public HundredactivityRes.DataKL.HelpListKL getDataByPosition(int position) {
        return mOrderList.get(position);
    }
    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is only reused for the same position.
        // onCreateViewHolder ignores viewType, so every row still uses the same layout.
        return position;
    }

}
