/*
 * Shows MyTeamRes.DataKL.ListKL entries as item_gdteam rows with avatar, nickname, join date and
 * two ¥ totals; rows have no click handling. addData replaces the whole list and requests a full
 * rebind; binding, counting and lookup share mGoodsList. The join date comes from addtime, parsed
 * as seconds and turned into text by formatData.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.net.MyTeamRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class GDTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<MyTeamRes.DataKL.ListKL> mGoodsList = new ArrayList<>();
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();

    public GDTeamAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_gdteam, viewGroup, false);
        //第二个参数 i 就是条目的 itemviewtype
        GoodsHolder viewHolder = new GoodsHolder(view);
        return viewHolder;
    }

    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f); // 参数说明:第一个参数和第二个参数数动画开始与结束的角度，这里是整个圆的位置
        // 第三、四个参数：x轴旋转中心的类型和值
        // 第五、六个参数：y轴旋转中心的类型和值
        rotateAnimation.setRepeatCount(Animation.INFINITE); // 设置动画播放次数
        rotateAnimation.setDuration(8 * 1000);
        rotateAnimation.setInterpolator(new LinearInterpolator()); // 均匀插值器，即是线性变化
        iconAvtor.startAnimation(rotateAnimation); // 开始动画，需要有效停止
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final MyTeamRes.DataKL.ListKL dataBean = mGoodsList.get(i);
        final GoodsHolder holder = (GoodsHolder) viewHolder;//强制转换  状成自己的viewholder
        //加载头像图片
        GlideUtils.loadImage(dataBean.headimgurl, holder.gdteam_img);
        holder.gdteam_name.setText(dataBean.nickname);
        // addtime must be a decimal string. For example, "86400" prints as 1970-01-02 when the
        // default zone is UTC, and "0" prints an empty string. Non-numeric or null text throws
        // NumberFormatException and fails the bind.
        holder.gdteam_time.setText(formatData("yyyy-MM-dd", Long.valueOf(dataBean.addtime)));
        // Both totals are shown as received with only a ¥ prefix; no rounding happens here.
        holder.gdteam_zxf.setText("¥" + dataBean.total_trade);
        holder.gdteam_zsy.setText("¥" + dataBean.total_income);
    }

    /**
     * Zero means unset and yields ""; any other value is taken as seconds, multiplied into
     * milliseconds and formatted in the device's default time zone.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        timeStamp = timeStamp * 1000;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }

    /**
     * Clears before adding, so passing an empty list empties the view.
     */
    public void addData(List<MyTeamRes.DataKL.ListKL> newDataList) {
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }

    //根据位置获得对象分类数据
    public MyTeamRes.DataKL.ListKL getDataByPosition(int position) {
        // Throws IndexOutOfBoundsException outside 0 to getItemCount() - 1.
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }


    //一个类型对应的是一个view
    @Override
    public int getItemViewType(int position) {

        // Every position is a distinct view type, so holders are not shared between positions.
        return position;
    }

    /**
     * Holds plain ImageView and TextView references found once per inflated row.
     */
    public class GoodsHolder extends RecyclerView.ViewHolder {

        public ImageView gdteam_img;
        public TextView gdteam_name, gdteam_time, gdteam_zxf, gdteam_zsy;


        public GoodsHolder(View itemView) { //itemView是adapter中返回的view 就是R.layout.item_gdteam  view的成员
            super(itemView);
            //获取控件的对象
            gdteam_img = itemView.findViewById(R.id.gdteam_img);
            gdteam_name = itemView.findViewById(R.id.gdteam_name);
            gdteam_time = itemView.findViewById(R.id.gdteam_time);
            gdteam_zxf = itemView.findViewById(R.id.gdteam_zxf);
            gdteam_zsy = itemView.findViewById(R.id.gdteam_zsy);
        }
    }

}
