/*
 * Lists people, one per row, showing an avatar, the name followed by the mobile number, a level
 * name and a registration time. addData replaces the rows. Tapping the name and number text opens
 * a confirmation dialog on the owning CoupondetailsActivity. If the user confirms, the phone
 * dialer opens with that number filled in.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity2.CoupondetailsActivity;
import com.gs.koalalife.net.CouponsinfoRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.circledialog.CircleDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 优惠券人展示
 */
public class CouponsinfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and to start the dialer Intent.
     */
    private Context mContext;

    //网路请求参数
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();

    /**
     * Hosts the confirmation dialog shown before dialling.
     */
    private CoupondetailsActivity coupondetailsActivity;

    private List<CouponsinfoRes.DataKL.ListKL> mGoodsList = new ArrayList<>();

    public CouponsinfoAdapter(Context context, CoupondetailsActivity coupondetailsActivity) {
        mContext = context;
        this.coupondetailsActivity = coupondetailsActivity;

    }

    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_getmembers, whatever viewType is passed.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_getmembers, parent, false);
        return new GoodsHolder(view);
    }

    //旋转方法
    private void setRotateAnim(RoundedImageView iconAvtor) {
        // Spins the view endlessly around its centre, one linear 0 to 359 degree turn every 8000
        // ms.
        RotateAnimation animation = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(-1);
        animation.setDuration(8000);
        animation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(animation);
    }

    /**
     * 绑定数据
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Binds the entry at this position; the listener below captures it, so a tap uses this
        // row's number.
        final CouponsinfoRes.DataKL.ListKL dataBean = mGoodsList.get(position);
        final GoodsHolder goodsHolder = (GoodsHolder) holder;

        GlideUtils.loadImage(dataBean.headimgurl, goodsHolder.img);
        // Name and mobile are joined with no separator, so "A" and "123" show as "A123".
        goodsHolder.xx.setText(dataBean.name + dataBean.mobile);
        goodsHolder.dj.setText(dataBean.level_name);
        // addtime is appended exactly as received and is not passed through formatData.
        goodsHolder.time.setText("注册时间" + dataBean.addtime);

        // Only the name and number text is tappable.
        goodsHolder.xx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(dataBean.mobile);
            }
        });
    }

    private void callPhone(String phoneNum) {
        // Nothing is dialled until the positive button is pressed; the negative button just closes
        // the dialog.
        new CircleDialog.Builder(coupondetailsActivity)
                .setText("你确定要拨打电话")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phoneNum));
                        mContext.startActivity(intent);
                    }
                })
                .setNegative("取消", null)
                .show();
    }


    /**
     * Seconds are multiplied by 1000 to get milliseconds and formatted in the default time zone; 0
     * gives an empty string.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp * 1000L));

    }


    /**
     * Replaces all rows with the given list and redraws them.
     */
    public void addData(List<CouponsinfoRes.DataKL.ListKL> newDataList) {
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }

    /**
     * 根据position获取指定数据
     *
     * @param position
     * @return
     */
    public CouponsinfoRes.DataKL.ListKL getDataByPosition(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    /**
     * 通过实现这个方法, 可以对指定 position 的 item 使用指定样式的 View
     *
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only at the same position.
        return position;
    }


    /**
     * Caches the row's views once per holder.
     */
    public class GoodsHolder extends RecyclerView.ViewHolder {
        public RoundedImageView img;
        public TextView xx;
        public TextView time;
        public TextView dj;
        public LinearLayout line;


        public GoodsHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            xx = itemView.findViewById(R.id.xx);
            time = itemView.findViewById(R.id.time);
            dj = itemView.findViewById(R.id.dj);
            line = itemView.findViewById(R.id.line);
        }
    }
}
