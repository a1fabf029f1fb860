/*
 * Lists merchants, each row showing a rounded head image, merchant name, terminal name, serial
 * number and trade figure, and opens SDMerchantDetailsctivity for the tapped merchant. addData
 * swaps in the list. onBindViewHolder reads the item at the position and sets a listener that
 * checks the serial number first: the detail screen starts only for a merchant with a device, and
 * a toast shows otherwise. formatData is a static helper turning a seconds timestamp into text
 * with a given pattern.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity3.SDMerchantDetailsctivity;
import com.gs.koalalife.net.MyMerListRes;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SDMerchaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /*声明一个context*/
    private Context mContext;

    /**
     * Rows shown, in order; replaced as a whole by addData and read by index in every bind.
     */
    private List<MyMerListRes.DataKL> mGoodsList = new ArrayList<>();
    ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();

    public SDMerchaListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sdmerchatlist, parent, false);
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
        final MyMerListRes.DataKL dataBean = mGoodsList.get(position);
        final GoodsHolder goodsHolder = (GoodsHolder) holder;
        // The image load runs for every row with no null check on headimgurl here.
        GlideUtils.loadImage(dataBean.headimgurl, goodsHolder.img);
        goodsHolder.mername.setText(dataBean.merchantname);
        goodsHolder.zdname.setText(dataBean.snname);
        // The serial number gets a fixed prefix, e.g. sn "A1" displays as "SN:A1".
        goodsHolder.snname.setText("SN:"+dataBean.sn);
        goodsHolder.je.setText(dataBean.trade);
        goodsHolder.relat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // "--" is the value taken to mean no bound device: the toast 未绑定设备 shows and
                    // no screen opens.
                    if (dataBean.sn.equals("--")) {
                        ToastUtil.showToast("未绑定设备");
                    } else {
                        Intent intent = new Intent(mContext, SDMerchantDetailsctivity.class);
                        // The whole item travels under the key "data", so its type must be one an
                        // Intent extra can hold, and the detail screen reads it back by that key.
                        intent.putExtra("data", dataBean);
                        mContext.startActivity(intent);
                    }
            }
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
        // Seconds to milliseconds, e.g. 60 becomes 60000, formatted in the device's default time
        // zone.
        timeStamp = timeStamp * 1000;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }

    /**
     * @desc：添加数据
     */

    public void addData(List<MyMerListRes.DataKL> newDataList) {
        // Replaces rather than appends, then redraws every row.
        mGoodsList.clear();
        this.mGoodsList.addAll(newDataList);
        this.notifyDataSetChanged();
    }
    /**
     * @desc：根据item得到商品数据
     */
    public MyMerListRes.DataKL getDataByPosition(int position){
        // Valid positions are 0 to getItemCount() - 1; others throw IndexOutOfBoundsException.
        MyMerListRes.DataKL dataBean = mGoodsList.get(position);
        return dataBean;
    }


    public class GoodsHolder extends RecyclerView.ViewHolder {
        /**
         * Row views looked up once per inflated row; relat takes the tap.
         */
        public RoundedImageView img;
        public TextView mername;
        public TextView zdname;
        public TextView snname;
        public TextView je;
        public RelativeLayout relat;
        public GoodsHolder(View itemView) {
            super(itemView);
            img = (RoundedImageView) itemView.findViewById(R.id.img);
            mername = (TextView) itemView.findViewById(R.id.mername);
            zdname = (TextView) itemView.findViewById(R.id.zdname);
            snname = (TextView) itemView.findViewById(R.id.snname);
            je = (TextView) itemView.findViewById(R.id.je);
            // No cast is written because findViewById is generic here; the view under that id must
            // still be a RelativeLayout.
            relat = itemView.findViewById(R.id.relat);

        }
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type; the layout inflated is the same for all.
        return position;
    }

}
