/*
 * Lists shareholder identity cards from MerLevelListRes data, showing each card's background
 * image, name, invest amount, number and a review status label. Tapping a card opens the editor
 * activity with the card passed as the "data" extra, unless the card's status blocks editing.
 * addData replaces the whole list and refreshes, so after each call the adapter shows exactly the
 * list it was given.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.ShareholdercardeditorActivity;
import com.gs.koalalife.net.MerLevelListRes;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ShareholdercardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();

    private List<MerLevelListRes.DataKL> mGoodsList = new ArrayList<>();
    private Context mContext;

    public ShareholdercardAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shareholdercard, parent, false);
        return new GoodsHolder(view);
    }
    private void setRotateAnim(RoundedImageView imgview) {
        RotateAnimation rotateAnim = new RotateAnimation(0f, 359.0f, Animation.RELATIVE_TO_SELF
                , 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setRepeatCount(Animation.INFINITE);//设置重复次数
        rotateAnim.setDuration(8000);//设置动画持续周期
        rotateAnim.setInterpolator(new LinearInterpolator());//设置插值器
        imgview.startAnimation(rotateAnim);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind sets its own click listener, which captures this item, so a click acts on the
        // card shown in this row.
        final MerLevelListRes.DataKL dataBean = mGoodsList.get(position);
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        GlideUtils.loadImage(dataBean.bg_image, goodsHolder.bg);
        goodsHolder.relat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "1" (已审核) and "3" (待审核) block editing and only show a toast. Every other
                // status, including "-1", "2" and "4", opens the editor.
                if(dataBean.status.equals("1")||dataBean.status.equals("3")){
                    ToastUtil.showToast("审核通过或待审核不可编辑");
                }else{
                    Intent intent = new Intent(mContext, ShareholdercardeditorActivity.class);
                    intent.putExtra("data",dataBean);
                    mContext.startActivity(intent);
                }
            }
        });
        goodsHolder.gd_dj.setText(dataBean.name);
        // For an invest_amount of 500 this reads 股东身份卡-500元.
        goodsHolder.gd_jg.setText("股东身份卡-"+dataBean.invest_amount+"元");
        goodsHolder.gd_no.setText("NO."+dataBean.no);

        // A status not listed here matches no case, and the label keeps its previous text. Because
        // view types are positions, that text can only come from this same position or from the
        // layout.
        switch (dataBean.status){
            case "-1":
                goodsHolder.gd_zt.setText("未添加");
                break;
            case "1":
                goodsHolder.gd_zt.setText("已审核");
                break;
            case "2":
                goodsHolder.gd_zt.setText("编辑中");
                break;
            case "3":
                goodsHolder.gd_zt.setText("待审核");
                break;
            case "4":
                goodsHolder.gd_zt.setText("已拒绝");
                break;
        }

    }

    /**
     * 格式化日期
     */
    public static String formatData(String dataFormat, long timeStamp) {
        // A timestamp of 0 returns an empty string instead of formatting the epoch.
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        // The timestamp is in seconds, so 60 becomes 60000 milliseconds before SimpleDateFormat
        // applies the pattern.
        return sdf.format(new Date(timeStamp * 1000L));
    }

    //更新适配器的数据
    public void addData(List<MerLevelListRes.DataKL> newDataList){
        // Clearing first makes this a replace rather than an append. An empty list empties the
        // adapter, while a null list would throw in addAll.
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public MerLevelListRes.DataKL getDataByPosition(int pos){
        return mGoodsList.get(pos);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so RecyclerView never
        // rebinds one row's holder for a different position.
        return position;
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {
        public RelativeLayout relat;
        public ImageView bg;
        public TextView gd_dj;
        public TextView gd_jg;
        public TextView gd_no;
        public TextView gd_zt;

        public GoodsHolder(View view) {
            super(view);
            relat = view.findViewById(R.id.relat);
            bg = view.findViewById(R.id.bg);
            gd_dj = view.findViewById(R.id.gd_dj);
            gd_zt = view.findViewById(R.id.gd_zt);
            gd_jg = view.findViewById(R.id.gd_jg);
            gd_no = view.findViewById(R.id.gd_no);
        }
    }
}
