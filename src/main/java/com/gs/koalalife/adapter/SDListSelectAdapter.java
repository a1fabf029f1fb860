/*
 * Lists devices with serial number and type name, and lets the user tick or untick each row,
 * keeping the choice in each item's isselect flag. Tapping a row flips that item's flag, redraws
 * all rows so the tick shows or hides, and then calls getselect on the owning
 * SDListSelectionFragment. setselect sets every flag at once, and getData hands back the live list
 * so a caller can read which items are ticked. addData fills the list before any of this, and
 * formatData is a static helper that turns a seconds timestamp into text.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.fragment3.SDListSelectionFragment;
import com.gs.koalalife.net.DeviceOperationRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SDListSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /*声明一个context*/
    private Context mContext;

    /**
     * Items whose isselect flags are the selection state; they are changed in place, so the very
     * objects passed to addData carry the ticks.
     */
    private List<DeviceOperationRes.DataKL.ListKL> mGoodsList = new ArrayList<>();
    ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();

    /**
     * Told after every single-row toggle; setselect does not call it.
     */
    private SDListSelectionFragment sdListSelectionFragment;

    public SDListSelectAdapter(Context mContext, SDListSelectionFragment sdListSelectionFragment) {
        this.mContext = mContext;
        this.sdListSelectionFragment = sdListSelectionFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_sdls whatever the view type.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sdls, parent, false);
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
        final DeviceOperationRes.DataKL.ListKL dataBean = mGoodsList.get(position);
        final GoodsHolder goodsHolder = (GoodsHolder) holder;
        goodsHolder.sn.setText(dataBean.sn);
        goodsHolder.name.setText(dataBean.typeName);
        // Both branches are needed because notifyDataSetChanged rebinds existing rows, and a row
        // that was ticked must hide its tick once the flag turns false.
        if (dataBean.isselect) {
            goodsHolder.tick.setVisibility(View.VISIBLE);
        } else {
            goodsHolder.tick.setVisibility(View.GONE);
        }
        goodsHolder.relat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the redraw and the fragment call, so both see the new
                // value; tapping twice restores the first state.
                dataBean.isselect = !dataBean.isselect;
                notifyDataSetChanged();
                sdListSelectionFragment.getselect();
            }
        });
    }


    /**
     * @desc：时间转换
     */
    public static String formatData(String dataFormat, long timeStamp) {
        // A zero timestamp yields an empty string instead of the 1970 epoch date.
        if (timeStamp == 0) {
            return "";
        }
        // Input is in seconds; e.g. 1500 becomes 1500000 ms, which the pattern in dataFormat
        // renders in the device's default time zone.
        timeStamp = timeStamp * 1000;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }

    /**
     * @desc：添加数据
     */

    public void addData(List<DeviceOperationRes.DataKL.ListKL> newDataList) {
        mGoodsList.clear();
        this.mGoodsList.addAll(newDataList);
        this.notifyDataSetChanged();
    }

    /**
     * Sets every item to the same value, e.g. false clears all ticks, then redraws once after the
     * loop rather than per item.
     */
    public void setselect(boolean isselect) {
        for (int i = 0; i < mGoodsList.size(); i++) {
            mGoodsList.get(i).isselect = isselect;
        }
    this.notifyDataSetChanged();
    }

    /**
     * @desc：获取所有数据
     */
    public List<DeviceOperationRes.DataKL.ListKL> getData() {
        // The returned list is the adapter's own, not a copy, so changes made through it show on
        // the next redraw.
        return mGoodsList;
    }


    /**
     * Holds the row views looked up once per inflated row; relat is the tap target for toggling.
     */
    public class GoodsHolder extends RecyclerView.ViewHolder {
        public TextView status;
        public TextView sn;
        public TextView name;
        public ImageView tick;
        public RelativeLayout relat;

        public GoodsHolder(View itemView) {
            super(itemView);
            status = (TextView) itemView.findViewById(R.id.status);
            sn = (TextView) itemView.findViewById(R.id.sn);
            tick = (ImageView) itemView.findViewById(R.id.tick);
            name = (TextView) itemView.findViewById(R.id.name);
            relat = (RelativeLayout) itemView.findViewById(R.id.relat);

        }
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type; onCreateViewHolder still inflates one layout for all
        // of them.
        return position;
    }

}
