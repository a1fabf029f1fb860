/*
 * Shows RechargeListRes.DataKL records in a RecyclerView, one item_rechange row per record. The
 * caller passes a complete list to addData, which replaces the current contents and asks the view
 * to redraw. RecyclerView then reads the size from getItemCount, inflates rows through
 * onCreateViewHolder, and calls onBindViewHolder to copy seven fields of the record at each
 * position into that row's text views.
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

import com.gs.koalalife.net.RechargeListRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class RechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    /**
     * 定义一个上下文对象
     */
    private Context mContext;
    /**
     * The adapter owns this list. addData copies the caller's elements into it rather than keeping
     * the caller's list, so later changes to the caller's list stay hidden until addData runs
     * again.
     */
    private List<RechargeListRes.DataKL> mGoodsList = new ArrayList<RechargeListRes.DataKL>();

    public RechargeAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_rechange, parent, false);
        return new GoodsHolder(v);
    }

    /**
     * Rotates the given image without end, one turn every 8000 ms, around its own centre (0.5, 0.5
     * relative to itself). The turn ends at 359 rather than 360 degrees, so the first and last
     * frames are not at the same angle. The linear interpolator keeps the speed constant.
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation anim = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(8000);
        LinearInterpolator linearInterpolator = new LinearInterpolator();  //线性插补器，即为匀速的意义
        anim.setInterpolator(linearInterpolator);
        iconAvtor.startAnimation(anim);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Position i indexes mGoodsList directly. RecyclerView only asks for positions below
        // getItemCount, so the lookup stays in range while the list changes only through addData,
        // which notifies the view.
        final RechargeListRes.DataKL dataBean = mGoodsList.get(i);
        final GoodsHolder goodsHolder = (GoodsHolder) holder;

        goodsHolder.time.setText(dataBean.addtime);
        // hydj and djmc both show the same value, to_lfname.
        goodsHolder.hydj.setText(dataBean.to_lfname);
        goodsHolder.djmc.setText(dataBean.to_lfname);
        goodsHolder.czje.setText(dataBean.invest_amount);
        // A percent sign is appended to interest_rate, so "12" is shown as "12%".
        goodsHolder.fhbl.setText(dataBean.interest_rate + "%");
        goodsHolder.zsje.setText(dataBean.send_fee);
        goodsHolder.xfyz.setText(dataBean.threshold_money);

    }


    /**
     * millSec is read as seconds: it is multiplied by 1000 before the Date is built, so 86400
     * becomes 86,400,000 ms, one day after the epoch. Zero returns an empty string instead of the
     * epoch date. Output follows the default locale and time zone.
     */
    public static String formatData(String dateFormat, long millSec) {
        if (millSec == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec * 1000);
        return sdf.format(date);
    }


    /**
     * Replaces the list rather than appending to it: the old rows are cleared, the given list is
     * copied in, then every row is redrawn. A null argument throws from addAll after the old rows
     * are already cleared.
     */
    public void addData(List<RechargeListRes.DataKL> mGoodsList) {
        this.mGoodsList.clear();
        this.mGoodsList.addAll(mGoodsList);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 to getItemCount()-1.
     */
    public RechargeListRes.DataKL getDataByPosition(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }
    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same
     * position it was first created for. onCreateViewHolder ignores the type and inflates the same
     * layout every time.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Looks up its seven text views once, when the row is inflated, so binding does not search the
     * view tree again. findViewById returns null for any id that is missing from item_rechange.
     */
    public class GoodsHolder extends RecyclerView.ViewHolder {

        public TextView time;
        public TextView hydj;
        public TextView djmc;
        public TextView czje;
        public TextView fhbl;
        public TextView zsje;
        public TextView xfyz;

        public GoodsHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.time);
            hydj = (TextView) itemView.findViewById(R.id.hydj);
            djmc = (TextView) itemView.findViewById(R.id.djmc);
            czje = (TextView) itemView.findViewById(R.id.czje);
            fhbl = (TextView) itemView.findViewById(R.id.fhbl);
            zsje = (TextView) itemView.findViewById(R.id.zsje);
            xfyz = (TextView) itemView.findViewById(R.id.xfyz);
        }
    }
}
