/*
 * Lists system notices with logo, title, time and content, and opens MsgDetailActivity with the
 * tapped notice. addData replaces the list and redraws. Each bind fills the row from the notice at
 * that position and attaches a listener that carries that same notice. formatData is a static
 * helper that renders a seconds timestamp with a given pattern.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.module.merHome.activity.MsgDetailActivity;

import com.gs.koalalife.net.SystemNoticeRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SDMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /*声明一个context*/
    private Context mContext;

    /**
     * Notices shown, in order; replaced as a whole by addData and read by index in each bind.
     */
    private List<SystemNoticeRes.DataKL> mGoodsList = new ArrayList<>();
    ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();

    public SDMessageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sdmessage, parent, false);
        RecyclerView.ViewHolder holder = new GoodsHolder(view);
        return holder;
    }

    /**
     * 设置旋转动画
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        // 设置旋转时间和位置
        RotateAnimation rotateAnimation;
        rotateAnimation = new RotateAnimation(0f, 359f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // 设置动画时间
        rotateAnimation.setDuration(8000);
        // 设置动画重复次数
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        // 不停顿，匀速旋转
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final SystemNoticeRes.DataKL dataBean = mGoodsList.get(position);
        final GoodsHolder goodsHolder = (GoodsHolder) holder;
        // The logo is loaded for every row with no null check on pic_logo here.
        GlideUtils.loadImage(dataBean.pic_logo, goodsHolder.img_1);
        goodsHolder.tv_content.setText(dataBean.content);
        // addtime is shown as it arrives, without passing through formatData.
        goodsHolder.tv_time.setText(dataBean.addtime);
        goodsHolder.tv_title.setText(dataBean.title);
        // The lambda captures this bind's notice, so each row opens its own notice, with no check
        // before the activity starts.
        goodsHolder.rl_wallet_notice.setOnClickListener(v -> {


            Intent intent = new Intent(mContext, MsgDetailActivity.class);
            // The detail screen must read the notice back under the key "SUN_EXTRA_ONE"; the
            // bean's type must be one an Intent extra can hold.
            intent.putExtra("SUN_EXTRA_ONE", dataBean);

            mContext.startActivity(intent);
        });

    }


    /**
     * @desc：时间转换
     */
    public static String formatData(String dataFormat, long timeStamp) {
        // A zero timestamp yields an empty string instead of the epoch date.
        if (timeStamp == 0) {
            return "";
        }
        // Seconds to milliseconds, e.g. 2 becomes 2000, formatted in the device's default time
        // zone.
        timeStamp = timeStamp * 1000;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }

    /**
     * @desc：添加数据
     */

    public void addData(List<SystemNoticeRes.DataKL> newDataList) {
        // Clear then addAll replaces the rows, then every row redraws.
        mGoodsList.clear();
        this.mGoodsList.addAll(newDataList);
        this.notifyDataSetChanged();
    }

    /**
     * @desc：根据item得到商品数据
     */
    public SystemNoticeRes.DataKL getDataByPosition(int position) {
        // Valid positions are 0 to getItemCount() - 1; others throw IndexOutOfBoundsException.
        SystemNoticeRes.DataKL dataBean = mGoodsList.get(position);
        return dataBean;
    }


    /**
     * Row views looked up once per inflated row; rl_wallet_notice is the tap target.
     */
    public class GoodsHolder extends RecyclerView.ViewHolder {
        public ImageView img_1;
        public TextView tv_title;
        public TextView tv_time;
        public TextView tv_content;
        public RelativeLayout rl_wallet_notice;

        public GoodsHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            img_1 = (ImageView) itemView.findViewById(R.id.img_1);
            rl_wallet_notice = itemView.findViewById(R.id.rl_wallet_notice);

        }
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type; onCreateViewHolder inflates item_sdmessage
        // regardless.
        return position;
    }

}
