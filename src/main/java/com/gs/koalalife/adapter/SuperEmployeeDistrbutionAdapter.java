/*
 * Lists clients with a checkbox each for multi-selection and a phone action that dials after
 * confirmation. Each checkbox writes its state into the item's check field. getDataByPosition
 * returns the backing list itself, so a caller reads the checked items straight from the models.
 * addData replaces the list, and formatData is a static helper for seconds timestamps.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.net.ClientListRes;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.circledialog.CircleDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SuperEmployeeDistrbutionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();
    private Context mContext;

    public SuperEmployeeDistrbutionAdapter(Context context) {

        this.mContext = context;

    }

    //客户数据源
    private List<ClientListRes.DataKL> mGoodsList = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_superemployeedistrbution, parent, false);
        return new GoodsHolder(view);
    }

    /**
     * 无限循环的匀速旋转动画
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation anim = new RotateAnimation(0f, 359f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(8000);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        iconAvtor.startAnimation(anim);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        final ClientListRes.DataKL dataBean = mGoodsList.get(position);
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        goodsHolder.num.setText(dataBean.num);//num  (string)：编号
        goodsHolder.name.setText(dataBean.level_name);//level_name(string)：粉丝等级
        goodsHolder.phone.setText(dataBean.name);//name   (string)：手机号
        goodsHolder.je.setText(dataBean.total_trade);//total_trade(string)：交易总额
        goodsHolder.time.setText(dataBean.addtime);//addtime(string)
        goodsHolder.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dials the item's mobile field, not the text shown in the phone view, which comes
                // from name.
                callPhone(dataBean.mobile);          //mobile  (string)：手机号
            }
        });
        // The listener is replaced before setChecked below. Otherwise, on a reused holder,
        // setChecked would fire the old listener and write this state into the previously bound
        // item.
        goodsHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                dataBean.check = b;
            }
        });
        // Fires the new listener with the item's own value, so the write-back leaves check
        // unchanged.
        goodsHolder.checkbox.setChecked(dataBean.check);
    }

    private void callPhone(final String phoneNum) {
        // The cast requires the adapter's Context to be a FragmentActivity; any other Context
        // throws ClassCastException on the first phone tap.
        new CircleDialog.Builder((FragmentActivity) mContext)
                .setText("你确定要拨打电话")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call, so no call permission is needed here.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // The number is appended as is, e.g. "123" becomes "tel:123"; a null
                        // mobile gives "tel:null".
                        intent.setData(Uri.parse("tel:" + phoneNum));
                        mContext.startActivity(intent);
                    }
                })
                .setNegative("取消", null)
                .show();
    }


    //秒为单位
    public static String formatData(String dataFormat,
                                    long timeStamp) {
        // Zero yields an empty string rather than a formatted epoch.
        if (timeStamp == 0) {
            return "";
        }
        // Seconds to milliseconds for Date, e.g. 5 becomes 5000.
        timeStamp = timeStamp * 1000;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }

    /**
     * 数据添加
     */
    public void addData(List<ClientListRes.DataKL> newDataList) {

        // Replaces the list, so any selection comes only from the check flags on the new items; a
        // null list makes addAll throw.
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();

    }

    /**
     * 获取全部数据
     */

    public List<ClientListRes.DataKL> getDataByPosition() {
        // Returns the live backing list, not a copy, so edits through it change what the adapter
        // shows without notifying it.
        return mGoodsList;
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the position, so each holder serves only one position.
        return position;
    }

    /**
     * 客户条目 ViewHolder
     */
    public class GoodsHolder extends RecyclerView.ViewHolder {
        public TextView num;
        public TextView name;
        public TextView phone;
        public TextView je;
        public TextView time;
        public CheckBox checkbox;


        public GoodsHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            num = (TextView) itemView.findViewById(R.id.num);
            phone = (TextView) itemView.findViewById(R.id.phone);
            je = (TextView) itemView.findViewById(R.id.je);
            time = (TextView) itemView.findViewById(R.id.time);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }

}
