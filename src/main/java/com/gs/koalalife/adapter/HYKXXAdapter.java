/*
 * Lists recharge options for MymemberActivity as tappable rows. Each row shows an amount and
 * either a bonus line or a plain price line. Selection lives in each entry's isslect flag. A tap
 * reports the chosen id to the activity, clears the flag on every entry, sets it on the tapped one
 * and redraws, so only the tapped row shows the selected colour. addData replaces the whole list
 * rather than appending.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity2.MymemberActivity;
import com.gs.koalalife.net.MembersInfoRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class HYKXXAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();

    private List<MembersInfoRes.DataKL.RechargeListKL> mGoodsList = new ArrayList<>();
    private Context mContext;
    /**
     * Kept so that a tap can report the chosen recharge id straight to the activity.
     */
    private MymemberActivity mymemberActivity;

    public HYKXXAdapter(Context context, MymemberActivity mymemberActivity) {
        mContext = context;
        this.mymemberActivity = mymemberActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_hykxx, parent, false);
        return new GoodsHolder(itemView);
    }

    private void setRotateAnim(RoundedImageView mIconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(-1);// 设置重复次数
        rotateAnimation.setDuration(8 * 1000);// 动画的执行时间
        rotateAnimation.setInterpolator(new LinearInterpolator());// 匀速
        mIconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MembersInfoRes.DataKL.RechargeListKL dataBean = mGoodsList.get(position);
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        goodsHolder.jr.setText("￥" + dataBean.amount);
        // A send_amount of "0" or "0.00" shows the sale price instead. For example, amount 100
        // with send_amount "0.00" reads 售价100元, while send_amount "20" reads 优惠20元. Other zero
        // spellings such as "0.0" fall into the bonus branch, and a null send_amount throws.
        if (dataBean.send_amount.equals("0") || dataBean.send_amount.equals("0.00")) {
            goodsHolder.yh.setText("售价" + dataBean.amount + "元");
        } else {
            goodsHolder.yh.setText("优惠" + dataBean.send_amount + "元");
        }
        // Selected rows get gray_f7f7f7 and others get gray_dedede. Both branches set a colour
        // because a rebound holder keeps its previous one.
        if (dataBean.isslect) {
            goodsHolder.line.setBackgroundColor(mContext.getResources().getColor(R.color.gray_f7f7f7));
        } else {
            goodsHolder.line.setBackgroundColor(mContext.getResources().getColor(R.color.gray_dedede));
        }
        goodsHolder.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity hears the id first. The loop then makes the tapped entry the only
                // selected one, and notifyDataSetChanged repaints every row's colour.
                mymemberActivity.select(dataBean.id);
                for (int i = 0; i < mGoodsList.size(); i++) {
                    mGoodsList.get(i).isslect = false;
                }
                dataBean.isslect = true;
                notifyDataSetChanged();

            }
        });

    }


    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp * 1000L));
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {
        public TextView jr, yh;
        public LinearLayout line;

        public GoodsHolder(View itemView) {
            super(itemView);
            jr = (TextView) itemView.findViewById(R.id.jr);
            yh = (TextView) itemView.findViewById(R.id.yh);
            line = (LinearLayout) itemView.findViewById(R.id.line);

        }
    }

    /**
     * Clears before adding, so each call replaces the list. A null newData throws from addAll
     * after the list has already been emptied.
     */
    public void addData(List<MembersInfoRes.DataKL.RechargeListKL> newData) {
        mGoodsList.clear();
        mGoodsList.addAll(newData);
        notifyDataSetChanged();
    }

    public MembersInfoRes.DataKL.RechargeListKL getDataByPosition(int position) {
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
