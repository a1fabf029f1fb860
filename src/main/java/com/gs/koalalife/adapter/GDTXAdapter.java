/*
 * Lists HolderCashListRes.DataKL records as item_gdtx rows showing avatar, name, amount with a ¥
 * sign, time and a status label chosen from the status code. addData swaps in a whole new list and
 * triggers a full rebind; binding, counting and lookup all read mGoodsList. Tapping a row's line
 * view opens GDTXdetailsActivity with the whole record as the "data" extra, unless the record has
 * status "3" or is_with "1".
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.GDTXdetailsActivity;
import com.gs.koalalife.net.HolderCashListRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class GDTXAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<HolderCashListRes.DataKL> mGoodsList = new ArrayList<>();
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();

    public GDTXAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_gdtx, viewGroup, false);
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
        // The click listener below captures this record, so a tap acts on the record last bound to
        // the holder.
        final HolderCashListRes.DataKL dataBean = mGoodsList.get(i);
        final GoodsHolder holder = (GoodsHolder) viewHolder;//强制转换  状成自己的viewholder
        //加载头像图片
        GlideUtils.loadImage(dataBean.headimgurl, holder.img);
        holder.name.setText(dataBean.name);
        // Amount is prefixed as text, e.g. "12.50" shows as "¥12.50".
        holder.je.setText("¥" + dataBean.amount);
        holder.time.setText(dataBean.addtime);
        // Only codes "1" to "4" set a label, and any other code leaves the label text unchanged. A
        // null status throws NullPointerException, because a switch on a String does.
        switch (dataBean.status) {
            case "1":
                holder.type.setText("提现申请中");
                break;
            case "2":
                holder.type.setText("打款中");
                break;
            case "3":
                holder.type.setText("打款成功");
                break;
            case "4":
                holder.type.setText("打款失败");
                break;
        }
        holder.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "3" or is_with "1" makes the tap do nothing; status is checked first, so
                // is_with is read only when status is not "3".
                if (dataBean.status.equals("3") || dataBean.is_with.equals("1")) {
                    return;
                }
                Intent intent = new Intent(mContext, GDTXdetailsActivity.class);
                // The record is passed whole, so DataKL must be Serializable or Parcelable for
                // this putExtra call to compile.
                intent.putExtra("data", dataBean);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Seconds-based timestamp to text: 0 gives "", and any other value is multiplied by 1000 for
     * Date and formatted in the default time zone.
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
     * Replaces the list wholesale and rebinds every row.
     */
    public void addData(List<HolderCashListRes.DataKL> newDataList) {
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }

    //根据位置获得对象分类数据
    public HolderCashListRes.DataKL getDataByPosition(int position) {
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

        // One view type per position, so holders are reused only for the same position.
        return position;
    }

    /**
     * line is the row's tap target; the other fields only display data.
     */
    public class GoodsHolder extends RecyclerView.ViewHolder {

        public RoundedImageView img;
        public TextView name, je, type, time;
        public LinearLayout line;


        public GoodsHolder(View itemView) { //itemView是adapter中返回的view 就是R.layout.item_gdtx  view的成员
            super(itemView);
            //获取控件的对象
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            je = itemView.findViewById(R.id.je);
            time = itemView.findViewById(R.id.time);
            type = itemView.findViewById(R.id.type);
            line = itemView.findViewById(R.id.line);
        }
    }

}
