/*
 * Lists staff members with number, name, identity and two rate strings. Each row has an edit
 * button that opens SuperEmployeeAddActivity for that staff member. addData replaces the backing
 * list and redraws; binding reads only from mGoodsList and never changes it.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.SuperEmployeeAddActivity;
import com.gs.koalalife.net.StaffListRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SuperEmployeeManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    private List<StaffListRes.DataKL> mGoodsList = new ArrayList<>();
    private Context mContext;


    public SuperEmployeeManageAdapter(Context context) {
        this.mContext = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_superemployeemanage, parent, false);
        return new GoodsHolder(view);
    }

    /**
     * Rotates the image about its center once every 8000 ms, 0 to 359 degrees, repeating endlessly
     * with a linear interpolator.
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnim = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnim.setDuration(8000);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnim.setInterpolator(interpolator);
        iconAvtor.startAnimation(rotateAnim);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final StaffListRes.DataKL dataBean = mGoodsList.get(position);
        final GoodsHolder goodsHolder = (GoodsHolder) holder;
        //普通赋值
        goodsHolder.num.setText(dataBean.num);
        goodsHolder.name.setText(dataBean.name);
        goodsHolder.type.setText(dataBean.identity);
        goodsHolder.gz.setText(dataBean.tk_rate_str);
        goodsHolder.fh.setText(dataBean.rate_str);
        //点击修改
        goodsHolder.xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,
                        SuperEmployeeAddActivity.class);
                // Both staff_id and staff_uid are passed; the edit screen reads them under these
                // keys.
                intent.putExtra("staff_id", dataBean.staff_id);
                intent.putExtra("staff_uid", dataBean.staff_uid);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 格式化的字符串返回
     */
    public static String formatData(String dataFormat, long timeStamp) {
        // A zero timestamp yields an empty string instead of formatting the epoch.
        if (timeStamp == 0) {
            return "";
        }
        // Seconds become milliseconds, for example 60 becomes 60,000, one minute after the epoch.
        timeStamp = timeStamp * 1000;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }

    public void addData(List<StaffListRes.DataKL> newDataList) {
        // Clears before adding, so each call replaces all rows rather than appending a page.
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }


    public StaffListRes.DataKL getDataByPosition(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so RecyclerView reuses a holder only for the same position.
        return position;
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {
        public TextView num, name, type, gz, fh, xg;

        public GoodsHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            type = view.findViewById(R.id.type);
            fh = view.findViewById(R.id.fh);
            num = view.findViewById(R.id.num);
            gz = view.findViewById(R.id.gz);
            xg = view.findViewById(R.id.xg);
        }
    }
}
