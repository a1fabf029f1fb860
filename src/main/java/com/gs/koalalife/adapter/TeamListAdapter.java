/*
 * Shows team members with avatar, name, join time and trade and income totals. addData replaces
 * the members and redraws every row; getDataByPosition returns the member behind a row. Each
 * position is its own view type, so a holder is only reused for the position it was created for,
 * and all types inflate the same layout.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.net.TeamListRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TeamListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ConcurrentMap<String, String> params=new ConcurrentHashMap<>();
    private Context mContext;
    private List<TeamListRes.DataKL> mGoodsList = new ArrayList<>();

    public TeamListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gdteam, parent, false);
        return new GoodsHolder(view);
    }


    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnim = new RotateAnimation(0f, 359f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setDuration(8000);
        rotateAnim.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(rotateAnim);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final TeamListRes.DataKL item = mGoodsList.get(position);
        GoodsHolder goodsHolder = (GoodsHolder) holder;

        // The avatar URL and the row's ImageView go to GlideUtils, which does the loading.
        GlideUtils.loadImage(item.headimgurl,goodsHolder.gdteam_img);

        goodsHolder.gdteam_name.setText(item.name);
        // addtime is shown as the text received, not converted through formatData.
        goodsHolder.gdteam_time.setText(item.addtime);
        // Totals are prefixed with ¥ by string concatenation, so 12.5 shows as ¥12.5 and a null
        // total as ¥null.
        goodsHolder.gdteam_zxf.setText("¥"+item.total_trade);
        goodsHolder.gdteam_zsy.setText("¥"+item.total_income);
    }

    /**
     * Converts Unix seconds to text: 1600000000 becomes 1600000000000 ms for Date, formatted in
     * the default locale and time zone; 0 returns an empty string.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        return new SimpleDateFormat(dataFormat).format(new Date(timeStamp * 1000L)); // 时间戳转换日期
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {
        public ImageView gdteam_img;
        public TextView gdteam_name;
        public TextView gdteam_time;
        public TextView gdteam_zxf;
        public TextView gdteam_zsy;

        public GoodsHolder(View itemView) {
            super(itemView);
            gdteam_img=(ImageView) itemView.findViewById(R.id.gdteam_img);
            gdteam_name=(TextView)itemView.findViewById(R.id.gdteam_name);
            gdteam_time=(TextView)itemView.findViewById(R.id.gdteam_time);
            gdteam_zxf=(TextView)itemView.findViewById(R.id.gdteam_zxf);
            gdteam_zsy=(TextView)itemView.findViewById(R.id.gdteam_zsy);
        }
    }
    /**
     * Replaces the held members with the given list and redraws all rows; a null list throws in
     * addAll.
     */
    public void addData(List<TeamListRes.DataKL> newDataList) {
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for positions outside 0..getItemCount()-1.
     */
    public TeamListRes.DataKL getDataByPosition(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
