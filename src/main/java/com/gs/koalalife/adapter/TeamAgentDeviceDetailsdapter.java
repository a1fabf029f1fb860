/*
 * Lists device-detail entries, each row showing the entry's title, content and time plus a status
 * label picked once for the whole list by the hbhs string given to the constructor. addData
 * replaces the entries and redraws every row, and getDataByPosition hands a caller the entry at a
 * row. Every position is its own view type, so a holder is only reused for the position it was
 * created for.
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

import com.gs.koalalife.net.DevicDdetailRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TeamAgentDeviceDetailsdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ConcurrentMap<String, String> params=new ConcurrentHashMap<>();
    private Context mContext;
    private List<DevicDdetailRes.DataKL.ListKL> mGoodsList = new ArrayList<>();
    /**
     * Fixed for the adapter's life; "1" gives every row 已划拨, any other value 已回收, and null makes
     * each bind throw.
     */
    private String hbhs;

    public TeamAgentDeviceDetailsdapter(Context context,String hbhs) {
        mContext = context;
        this.hbhs=hbhs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_teamagentdevicedetails, parent, false);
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

        final DevicDdetailRes.DataKL.ListKL item = mGoodsList.get(position);
        GoodsHolder goodsHolder = (GoodsHolder) holder;

        goodsHolder.device_type.setText(item.title);
        if (hbhs.equals("1")){
            goodsHolder.type.setText("已划拨");
        }else {
            goodsHolder.type.setText("已回收");
        }

        goodsHolder.num.setText(item.content);
        // addtime must be whole seconds in decimal text: Long.parseLong throws
        // NumberFormatException on null, empty or non-numeric text, and "0" leaves only the
        // prefix.
        goodsHolder.time.setText("时间："+formatData("yyyy-MM-dd HH:mm:ss",Long.parseLong(item.addtime)));

    }

    /**
     * Same conversion as the bind uses: seconds are multiplied by 1000, e.g. 1600000000 to
     * 1600000000000 ms, and formatted in the default locale and time zone; 0 returns an empty
     * string.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        return new SimpleDateFormat(dataFormat).format(new Date(timeStamp * 1000L)); // 时间戳转换日期
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {
        public TextView type;
        public TextView time;
        public TextView num;
        public TextView device_type;

        public GoodsHolder(View itemView) {
            super(itemView);
            device_type=(TextView) itemView.findViewById(R.id.device_type);
            type=(TextView)itemView.findViewById(R.id.type);
            time=(TextView)itemView.findViewById(R.id.time);
            num=(TextView)itemView.findViewById(R.id.num);
        }
    }
    public void addData(List<DevicDdetailRes.DataKL.ListKL> newDataList) {
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }

    /**
     * Valid only for 0..getItemCount()-1; other positions throw IndexOutOfBoundsException.
     */
    public DevicDdetailRes.DataKL.ListKL getDataByPosition(int position) {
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
