/*
 * Lets the user pick one product from an appended list; each row shows the image, name, price,
 * original price and commission, plus a tick icon. Ticks live in the beans' isTick flags, and
 * selectData points at the one ticked bean or is null. A tap on a tick icon finds its bean through
 * the position stored in the view's tag, then toggles flags so at most one stays ticked. It then
 * redraws every row, and getSelectData lets the caller read the choice.
 */
package com.gs.koalalife.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.net.MakemoneylistRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 发布作品 选择商品
 */
public class SelectproductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Only grows: addData appends, and nothing in this class removes items.
     */
    private List<MakemoneylistRes.DataKL.ListKL> mOrderList = new ArrayList<>();
    private Context mContext;

    public SelectproductAdapter(Context context) {

        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_selectproduct, parent, false);
        Holder holder = new Holder(v);
        return holder;
    }

    /**
     * Starts an endless linear spin around the view's centre, one 0 to 359 degree turn every 8000
     * ms; a repeat count of -1 means it never stops by itself.
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotate = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setRepeatCount(-1);
        rotate.setDuration(8000);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        iconAvtor.startAnimation(rotate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MakemoneylistRes.DataKL.ListKL dataBean = mOrderList.get(position);
        final Holder h = (Holder) holder;
        GlideUtils.loadImage(dataBean.imgurl, h.imh_comm);
        h.cm_xx.setText(dataBean.name);
        h.cm_jg.setText(dataBean.price);
        h.cm_yj.setText("原价:" + dataBean.old_price);
        h.cm_bt1.setText("赚￥" + dataBean.fen_yong);

        // The position goes in the tag so the shared onClick can find the bean; it is rewritten on
        // each bind so it follows the holder's current position.
        h.goods_tick_iv.setTag(position);
        // The adapter itself is the single listener for every tick icon.
        h.goods_tick_iv.setOnClickListener(this);
        // The icon is chosen from isTick on each bind, so flag changes appear only after a notify.
        h.goods_tick_iv.setImageResource(dataBean.isTick ? R.mipmap.select_goods : R.mipmap.normal_goods);
    }

    /**
     * Returns "" for 0, otherwise formats seconds times 1000 as milliseconds with the given
     * pattern; for example 120 becomes 120000 ms.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        return sdf.format(new Date(timeStamp * 1000L));
    }

    /**
     * The ticked bean, or null when none is ticked; onClick keeps it in step with the isTick
     * flags.
     */
    MakemoneylistRes.DataKL.ListKL selectData;

    @Override
    public void onClick(View v) {
        // Reads the position stored by onBindViewHolder; a row not yet rebound after a list change
        // still carries its older position.
        int pos = (Integer) v.getTag();
        MakemoneylistRes.DataKL.ListKL data = mOrderList.get(pos);
        data.isTick = !data.isTick;

        // Three cases keep at most one tick. With nothing selected, a newly ticked bean becomes
        // the selection. Tapping the selected bean unticks it and clears the selection. Tapping
        // another bean unticks the old one and selects the new. For example, with A selected,
        // tapping B gives A off, B on and selectData B; tapping B again gives B off and selectData
        // null.
        if (selectData == null) {
            if (data.isTick) {
                selectData = data;
            }
        } else if (selectData == data) {
            if (!data.isTick) {
                selectData = null;
            }
        } else {
            selectData.isTick = false;
            if (data.isTick) {
                selectData = data;
            }
        }

        // Redraws every row because the previously ticked row, wherever it is, has also changed.
        notifyDataSetChanged();
    }


    /**
     * Appends; null or empty input is ignored with no redraw, so this cannot clear the list.
     */
    public void addData(List<MakemoneylistRes.DataKL.ListKL> newDataList) {
        if (newDataList != null && !newDataList.isEmpty()) {
            mOrderList.addAll(newDataList);
            notifyDataSetChanged();
        }
    }

    public MakemoneylistRes.DataKL.ListKL getDataByPosition(int position) {
        return mOrderList.get(position);
    }

    /**
     * Returns null when nothing is ticked.
     */
    public MakemoneylistRes.DataKL.ListKL getSelectData() {
        return selectData;
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are only reused for the same position.
        return position;
    }

    /**
     * Looks up the row's views once; goods_tick_iv carries the position tag that onClick reads.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public TextView cm_xx, cm_jg, cm_yj, cm_bt1, cm_xx2;
        public ImageView imh_comm;
        public LinearLayout local_line;
        public Button item_local_by;
        public ImageView goods_tick_iv;

        public Holder(View itemView) {
            super(itemView);
            imh_comm = (ImageView) itemView.findViewById(R.id.imh_comm);

            cm_xx = (TextView) itemView.findViewById(R.id.cm_xx);
            cm_xx2 = (TextView) itemView.findViewById(R.id.cm_xx2);
            cm_jg = (TextView) itemView.findViewById(R.id.cm_jg);
            cm_yj = (TextView) itemView.findViewById(R.id.cm_yj);

            cm_bt1 = (TextView) itemView.findViewById(R.id.cm_bt1);

            goods_tick_iv = (ImageView) itemView.findViewById(R.id.goods_tick_iv);
        }
    }


}
