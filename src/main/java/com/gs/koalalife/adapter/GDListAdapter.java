/*
 * Binds a list of HolderListRes.DataKL records to rows of the item_gdlist layout. Each row shows
 * an avatar, name with mobile, level, registration time and three team figures. The records live
 * in mGoodsList, which addData replaces as a whole before asking RecyclerView to rebind;
 * getItemCount, onBindViewHolder and getDataByPosition all read that one list. Taps leave the
 * screen: ljfh opens DividendActivity and tgky opens GDKYActivity, both keyed by the record's uid,
 * while xx goes through a confirmation dialog before opening the system dialer.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.DividendActivity;
import com.gs.koalalife.activity.GDListActivity;
import com.gs.koalalife.activity2.GDKYActivity;
import com.gs.koalalife.net.HolderListRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.circledialog.CircleDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class GDListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    private Context mContext;
    /**
     * Adapter position i is index i here; the list starts empty, so nothing is shown until addData
     * runs.
     */
    private List<HolderListRes.DataKL> mGoodsList = new ArrayList<>();
    /**
     * Host for the confirmation dialog in callPhone; the intents themselves are started from
     * mContext.
     */
    private GDListActivity gdListActivity;


    public GDListAdapter(Context context, GDListActivity gdListActivity) {
        this.mContext = context;
        this.gdListActivity = gdListActivity;
    }

    /**
     * Every view type gets the same item_gdlist layout, so the type number only limits which
     * cached holders RecyclerView may reuse.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_gdlist, viewGroup, false);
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

    /**
     * Fills one row from mGoodsList.get(i) and attaches three listeners; they capture dataBean, so
     * a tap acts on the record last bound to this holder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final HolderListRes.DataKL dataBean = mGoodsList.get(i);
        final GoodsHolder holder = (GoodsHolder) viewHolder;//强制转换  状成自己的viewholder
        //加载头像图片
        GlideUtils.loadImage(dataBean.headimgurl, holder.img);
        // Name and mobile are joined with no separator, e.g. name "A" and mobile "123" display as
        // "A123".
        holder.xx.setText(dataBean.name + dataBean.mobile);
        holder.dj.setText(dataBean.level_name);
        // addtime is appended as received, without going through formatData.
        holder.time.setText("注册时间" + dataBean.addtime);
        holder.tgkynum.setText(dataBean.team_num);
        holder.ljfhnum.setText(dataBean.team_income);
        holder.yyenum.setText(dataBean.team_trade);
        holder.gbye.setText(dataBean.equity_amount);
        holder.ljfh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, DividendActivity.class);
                intent.putExtra("holder_uid", dataBean.uid);
                mContext.startActivity(intent);
            }
        });
        holder.tgky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GDKYActivity receives the uid plus the three team values already shown in this
                // row, under keys matching the field names.
                Intent intent = new Intent(mContext, GDKYActivity.class);
                intent.putExtra("holder_uid", dataBean.uid);
                intent.putExtra("team_trade", dataBean.team_trade);
                intent.putExtra("team_income", dataBean.team_income);
                intent.putExtra("team_num", dataBean.team_num);
                mContext.startActivity(intent);
            }
        });
        holder.xx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(dataBean.mobile);
            }
        });

    }

    /**
     * Only the positive button acts: it starts ACTION_DIAL with "tel:" plus phoneNum, which opens
     * the dialer with the number filled in but does not place the call. The negative button has no
     * listener attached.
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
     * Treats timeStamp as Unix seconds and formats it in the device's default time zone; 0 means
     * unset and yields "". Example: 86400 with "yyyy-MM-dd" becomes 86,400,000 ms, printed as
     * 1970-01-02 when the zone is UTC.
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
     * Replaces rather than appends: old rows are cleared, the new ones copied in, and every row is
     * rebound.
     */
    public void addData(List<HolderListRes.DataKL> newDataList) {
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }

    //根据位置获得对象分类数据
    public HolderListRes.DataKL getDataByPosition(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }


    //一个类型对应的是一个view
    @Override
    public int getItemViewType(int position) {

        // Each position is its own view type, so a holder is reused only for the same position,
        // and n rows can create up to n holders.
        return position;
    }

    /**
     * Widgets are found once when the row is inflated, so each bind only sets values.
     */
    public class GoodsHolder extends RecyclerView.ViewHolder {

        public RoundedImageView img;
        public TextView xx, time, dj, tgkynum, ljfhnum, yyenum, tgky, ljfh, gbye;


        public GoodsHolder(View itemView) { //itemView是adapter中返回的view 就是R.layout.item_gdlist  view的成员
            super(itemView);
            //获取控件的对象
            img = itemView.findViewById(R.id.img);
            xx = itemView.findViewById(R.id.xx);
            time = itemView.findViewById(R.id.time);
            dj = itemView.findViewById(R.id.dj);
            tgkynum = itemView.findViewById(R.id.tgkynum);
            ljfhnum = itemView.findViewById(R.id.ljfhnum);
            yyenum = itemView.findViewById(R.id.yyenum);
            tgky = itemView.findViewById(R.id.tgky);
            ljfh = itemView.findViewById(R.id.ljfh);
            gbye = itemView.findViewById(R.id.gbye);
        }
    }

}
