/*
 * Shows a member list for HYListActivity. Each row has an avatar, the name and mobile, two amount
 * fields, a registration time and the superior's name and mobile. Tapping the member line or the
 * superior line asks for confirmation in a CircleDialog and, on confirm, opens the phone dialer
 * with that number filled in. addData replaces the whole list, and the activity reference is kept
 * because the dialog is built on it.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.HYListActivity;
import com.gs.koalalife.net.MemberListRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.circledialog.CircleDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class HYListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();

    private List<MemberListRes.DataKL> mGoodsList = new ArrayList<>();
    private Context mContext;
    /**
     * The dialog builder takes this activity, while mContext is used for inflating rows and
     * starting the dialer.
     */
    private HYListActivity hyListActivity;

    public HYListAdapter(Context context, HYListActivity hyListActivity) {
        mContext = context;
        this.hyListActivity = hyListActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_hylist, parent, false);
        return new GoodsHolder(itemView);
    }

    private void setRotateAnim(RoundedImageView mIconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(-1);// 设置重复次数
        rotateAnimation.setDuration(8 * 1000);// 动画的执行时间
        rotateAnimation.setInterpolator(new LinearInterpolator());// 匀速
        mIconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MemberListRes.DataKL dataBean = mGoodsList.get(position);
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        GlideUtils.loadImage(dataBean.headimgurl, goodsHolder.img);
        // Name and mobile are joined with no separator, so "A" and "123" show as "A123", and a
        // null field shows as the text "null".
        goodsHolder.xx.setText(dataBean.name + dataBean.mobile);
        // The amount strings are shown as received, with no currency sign or formatting.
        goodsHolder.zhye.setText(dataBean.total_income);
        goodsHolder.xfje.setText(dataBean.total_trade);
        goodsHolder.zcsj.setText("注册时间:" + dataBean.addtime);
        goodsHolder.gssj.setText("归属上级:" + dataBean.pname + dataBean.pmobile);
        // Each listener captures this row's entry, so the dialled number matches the tapped row
        // until the holder is rebound with new listeners.
        goodsHolder.xx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhone(dataBean.mobile);
            }
        });
        goodsHolder.gssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhone(dataBean.pmobile);
            }
        });
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call,
     * so no call permission is needed. The negative button carries no listener.
     */
    private void callPhone(final String phoneNum) {
// 创建并显示Dialog时需要传递 activity 或 fragment 的引用
        new CircleDialog.Builder(hyListActivity)
                .setText("你确定要拨打电话")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // The number goes after "tel:" unencoded, so a null mobile becomes
                        // "tel:null".
                        Uri data = Uri.parse("tel:" + phoneNum);
                        intent.setData(data);
                        mContext.startActivity(intent);

                    }
                })
                .setNegative("取消", null)
                .show();


    }

    /**
     * Zero yields "". Any other value is treated as seconds, so 86400 formats as one day after the
     * epoch in the default time zone.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp * 1000L));
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {
        public RoundedImageView img;
        public TextView xx, zhye, xfje, zcsj, gssj;

        public GoodsHolder(View itemView) {
            super(itemView);
            img = (RoundedImageView) itemView.findViewById(R.id.img);
            xx = (TextView) itemView.findViewById(R.id.xx);
            zhye = (TextView) itemView.findViewById(R.id.zhye);
            xfje = (TextView) itemView.findViewById(R.id.xfje);
            zcsj = (TextView) itemView.findViewById(R.id.zcsj);
            gssj = (TextView) itemView.findViewById(R.id.gssj);
        }
    }

    /**
     * Replaces rather than appends; a null list throws after the old rows are already cleared.
     */
    public void addData(List<MemberListRes.DataKL> newData) {
        mGoodsList.clear();
        mGoodsList.addAll(newData);
        notifyDataSetChanged();
    }

    public MemberListRes.DataKL getDataByPosition(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position keeps holders from being shared between positions.
        return position;
    }


}
