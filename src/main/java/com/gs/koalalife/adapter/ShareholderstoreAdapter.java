/*
 * Shows the user's shareholder stores, each with a head image, name, address and distance. Each
 * row offers three actions: opening the store's shareholder screen by omid, starting map
 * navigation to the store's coordinates through SystemUtil, and dialing its mobile number after a
 * confirmation dialog. Data arrives through addData, which appends each page to the list rather
 * than replacing it, so the list grows with every call. The FragmentActivity context both inflates
 * the rows and starts every intent.
 */
package com.gs.koalalife.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity2.ShareholderActivity;
import com.gs.koalalife.net.MyHolderStoresRes;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.SystemUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.circledialog.CircleDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShareholderstoreAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MyHolderStoresRes.DataKL> mOrderList = new ArrayList<>();
    private FragmentActivity mContext;

    public ShareholderstoreAdapter(FragmentActivity context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shareholderstore, parent, false);
        return new Holder(view);
    }
    private void setRotateAnim(RoundedImageView imgview) {
        RotateAnimation rotateAnim = new RotateAnimation(0f, 359.0f, Animation.RELATIVE_TO_SELF
                , 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setRepeatCount(Animation.INFINITE);//设置重复次数
        rotateAnim.setDuration(8000);//设置动画持续周期
        rotateAnim.setInterpolator(new LinearInterpolator());//设置插值器
        imgview.startAnimation(rotateAnim);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyHolderStoresRes.DataKL dataBean = mOrderList.get(position);
        Holder itemHolder = (Holder) holder;
        GlideUtils.loadImage(dataBean.headimgurl, itemHolder.shs_img);
        itemHolder.shs_name.setText(dataBean.merchantname);
        itemHolder.shs_xx.setText(dataBean.address);
        // The distance value is shown as received, after the fixed prefix 距离您当前位置.
        itemHolder.shs_jl.setText("距离您当前位置"+dataBean.distance);

        itemHolder.shs_gdfh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShareholderActivity.class);
                // The screen receives only the store's omid, under the key "omid".
                intent.putExtra("omid",dataBean.omid);
                mContext.startActivity(intent);
            }
        });

        itemHolder.shs_daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name, latitude and longitude are passed as stored on the item, with no
                // conversion here.
                SystemUtil.openmap(mContext,dataBean.merchantname,dataBean.latitude,dataBean.longitude);

            }
        });

        itemHolder.shs_dianhua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows whose mobile number is null or empty do nothing on tap, so no dialog opens.
                if (dataBean.mobile != null && !TextUtils.isEmpty(dataBean.mobile)) {
                    callPhone(dataBean.mobile);
                }
            }
        });
    }
    /**
     * Asks for confirmation with a CircleDialog before dialing. The negative button has no
     * listener of its own.
     */
    private void callPhone(String phoneNum) {
        //调用对话框工具类
        new CircleDialog.Builder(mContext)
                .setTitle("你确定要拨打电话")
                .setText(phoneNum)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in from a tel: URI,
                        // the prefix followed by the number. It does not place the call itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phoneNum));
                        mContext.startActivity(intent);
                    }
                })
                .setNegative("取消", null)
                .show();
    }

    /**
     * 格式化日期
     */
    public static String formatData(String dataFormat, long timeStamp) {
        // Zero means no time, so an empty string is returned rather than the epoch.
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        // Seconds are scaled to milliseconds for Date, so 60 formats as 60000 ms after the epoch.
        return sdf.format(new Date(timeStamp * 1000L));
    }

    //更新适配器的数据
    public void addData(List<MyHolderStoresRes.DataKL> newDataList) {
        // Null or empty pages are ignored without a refresh, and non-empty ones are appended.
        // Passing the same page twice therefore shows its items twice.
        if (newDataList == null || newDataList.isEmpty()) {
            return;
        }
        mOrderList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public MyHolderStoresRes.DataKL getDataByPosition(int pos) {
        return mOrderList.get(pos);
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders and their listeners are never shared
        // across positions.
        return position;
    }


    public class Holder extends RecyclerView.ViewHolder {
        public TextView shs_name;
        public TextView shs_gdfh;
        public TextView shs_xx;
        public RoundedImageView shs_img;
        public TextView shs_jl;
        public ImageView shs_daohang;
        public ImageView shs_dianhua;

        public Holder(View view) {
            super(view);
            shs_name = view.findViewById(R.id.shs_name);
            shs_gdfh = view.findViewById(R.id.shs_gdfh);
            shs_xx = view.findViewById(R.id.shs_xx);
            shs_img = view.findViewById(R.id.shs_img);
            shs_jl = view.findViewById(R.id.shs_jl);
            shs_daohang = view.findViewById(R.id.shs_daohang);
            shs_dianhua = view.findViewById(R.id.shs_dianhua);
        }
    }

}
