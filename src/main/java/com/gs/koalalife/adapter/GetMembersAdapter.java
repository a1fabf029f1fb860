/*
 * Lists GetMembersRes.DataKL members as item_getmembers rows showing avatar, name with mobile,
 * lfname and a formatted registration date. The cou_id given at construction is shared by every
 * row. Tapping a row's line view opens ComplimentarycouponsqxActivity with that cou_id and the
 * member's mobile. Tapping xx shows a confirmation dialog over the ComplimentarycouponsActivity
 * host, then opens the system dialer. addData swaps in the whole list and rebinds; binding,
 * counting and lookup read mGoodsList.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.ComplimentarycouponsActivity;
import com.gs.koalalife.activity.ComplimentarycouponsqxActivity;
import com.gs.koalalife.net.GetMembersRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.circledialog.CircleDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class GetMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    private Context mContext;
    private List<GetMembersRes.DataKL> mGoodsList = new ArrayList<>();
    /**
     * Dialog host for callPhone, typed as ComplimentarycouponsActivity.
     */
    private ComplimentarycouponsActivity gdListActivity;
    /**
     * The same value goes out with every row's tap, so one adapter serves a single cou_id.
     */
    private String cou_id;

    public GetMembersAdapter(Context context, ComplimentarycouponsActivity gdListActivity, String cou_id) {
        this.mContext = context;
        this.gdListActivity = gdListActivity;
        this.cou_id = cou_id;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_getmembers, viewGroup, false);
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
        // The listeners below capture this record, so taps act on the record last bound to this
        // holder.
        final GetMembersRes.DataKL dataBean = mGoodsList.get(i);
        final GoodsHolder holder = (GoodsHolder) viewHolder;//强制转换  状成自己的viewholder
        //加载头像图片
        GlideUtils.loadImage(dataBean.headimgurl, holder.img);
        // Joined with no separator: name "A" and mobile "123" show as "A123".
        holder.xx.setText(dataBean.name + dataBean.mobile);
        holder.dj.setText(dataBean.lfname);
        // Long.parseLong throws NumberFormatException on non-numeric or null addtime, failing the
        // bind; "0" shows just the label with an empty date.
        holder.time.setText("注册时间:" + formatData("yyyy-MM-dd", Long.parseLong(dataBean.addtime)));
        holder.xx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the name text asks for confirmation before dialing this member's mobile.
                callPhone(dataBean.mobile);
            }
        });
        holder.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coupon id and the member's mobile are the only extras; the record itself is
                // not passed.
                Intent intent = new Intent(mContext, ComplimentarycouponsqxActivity.class);
                intent.putExtra("mobile", dataBean.mobile);
                intent.putExtra("cou_id", cou_id);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Shows a CircleDialog whose positive button starts ACTION_DIAL with "tel:" plus phoneNum.
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself.
     * The negative button has no listener attached.
     */
    private void callPhone(String phoneNum) {
        new CircleDialog.Builder(gdListActivity)
                .setText("你确定要拨打电话")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //意图：想干什么事
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        //设置拨打的号码
                        intent.setData(Uri.parse("tel:" + phoneNum));
                        //开启系统拨号器
                        mContext.startActivity(intent);
                    }
                })
                .setNegative("取消", null)
                .show();

    }

    /**
     * Treats timeStamp as seconds: 86400 with "yyyy-MM-dd" becomes 86,400,000 ms, printed as
     * 1970-01-02 when the default zone is UTC; 0 returns "".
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
     * Replaces rather than appends; previous rows are discarded before the full rebind.
     */
    public void addData(List<GetMembersRes.DataKL> newDataList) {
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }

    //根据位置获得对象分类数据
    public GetMembersRes.DataKL getDataByPosition(int position) {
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

        // One view type per position, so a holder is reused only for the same position.
        return position;
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {

        public RoundedImageView img;
        public TextView xx, time, dj;
        public LinearLayout line;


        public GoodsHolder(View itemView) { //itemView是adapter中返回的view 就是R.layout.item_getmembers  view的成员
            super(itemView);
            //获取控件的对象
            img = itemView.findViewById(R.id.img);
            xx = itemView.findViewById(R.id.xx);
            time = itemView.findViewById(R.id.time);
            dj = itemView.findViewById(R.id.dj);
            line = itemView.findViewById(R.id.line);


        }
    }

}
