/*
 * Shows one row of employee statistics per item, with column meaning set by the type string fixed
 * at construction. The first two columns always hold num and name. The switch picks which fields
 * fill text3 to text6 and, for "gxyye" and "ygtkpm", hides text6. For "ygxffx", tapping the name
 * asks for confirmation and then opens the phone dialer with that row's mobile number. The context
 * must be a FragmentActivity for the dialog cast in callPhone.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.model.SuperEmployeeList;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.circledialog.CircleDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SuperEmployeeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    private List<SuperEmployeeList.DataKL.ListKL> mGoodsList = new ArrayList<>();
    private Context mContext;
    /**
     * Must be non-null, since a switch on a null String throws NullPointerException; a value
     * matching no case leaves text3 to text6 as the layout or an earlier bind left them.
     */
    private String type;

    public SuperEmployeeListAdapter(Context context, String type) {
        this.mContext = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_superemployeelist, parent, false);
        return new GoodsHolder(view);
    }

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
        final SuperEmployeeList.DataKL.ListKL dataBean = mGoodsList.get(position);
        final GoodsHolder goodsHolder = (GoodsHolder) holder;
        //普通赋值
        goodsHolder.text1.setText(dataBean.num);
        goodsHolder.text2.setText(dataBean.name);
        // type never changes for an adapter, so a case that hides text6 hides it on every row and
        // visibility never needs restoring.
        switch (type) {
            case "ygfhhz":
                goodsHolder.text3.setText(dataBean.customer_num);
                goodsHolder.text4.setText(dataBean.lk_total_income);
                goodsHolder.text5.setText(dataBean.tk_total_income);
                goodsHolder.text6.setText(dataBean.total_income);
                break;
            case "gxyye":
                goodsHolder.text3.setText(dataBean.total_trade);
                goodsHolder.text4.setText(dataBean.lk_total_trade);
                goodsHolder.text5.setText(dataBean.tk_total_trade);
                goodsHolder.text6.setVisibility(View.GONE);
                break;
            case "ygxffx":
                // The call action is attached only in this branch; in other modes the name is
                // plain text.
                goodsHolder.text2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone(dataBean.mobile);
                    }
                });
                goodsHolder.text3.setText(dataBean.total_trade);
                goodsHolder.text4.setText(dataBean.day);
                goodsHolder.text5.setText(dataBean.price);
                goodsHolder.text6.setText(dataBean.acc_name);
                break;
            case "ygtkpm":
                goodsHolder.text3.setText(dataBean.total_trade);
                goodsHolder.text4.setText(dataBean.ex_num);
                goodsHolder.text5.setText(dataBean.total_income);
                goodsHolder.text6.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call, so
     * the user still confirms there.
     */
    private void callPhone(String phoneNum) {
        new CircleDialog.Builder(((FragmentActivity) mContext))
                .setText("你确定要拨打电话")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // For example phoneNum "5551234" becomes the URI "tel:5551234"; a null
                        // number gives "tel:null".
                        intent.setData(Uri.parse("tel:" + phoneNum));
                        mContext.startActivity(intent);
                    }
                })
                .setNegative("取消", null)
                .show();
    }

    /**
     * 格式化的字符串返回
     */
    public static String formatData(String dataFormat, long timeStamp) {
        // A zero timestamp yields an empty string instead of formatting the epoch.
        if (timeStamp == 0) {
            return "";
        }
        // Converts seconds to milliseconds before building the Date, which is formatted in the
        // default time zone.
        timeStamp = timeStamp * 1000;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }

    public void addData(List<SuperEmployeeList.DataKL.ListKL> newDataList) {
        // Replaces the whole list and redraws all rows; the name notwithstanding, nothing is
        // appended.
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }


    public SuperEmployeeList.DataKL.ListKL getDataByPosition(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type, so holders are reused only for the same position,
        // while onCreateViewHolder inflates one layout for all.
        return position;
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {
        public TextView text1, text2, text3, text4, text5, text6;

        public GoodsHolder(View view) {
            super(view);
            text1 = view.findViewById(R.id.text1);
            text2 = view.findViewById(R.id.text2);
            text3 = view.findViewById(R.id.text3);
            text4 = view.findViewById(R.id.text4);
            text5 = view.findViewById(R.id.text5);
            text6 = view.findViewById(R.id.text6);
        }
    }
}
