/*
 * Shows the available arrival types in a RecyclerView and returns the one the user taps to
 * ArriveTypeActivity as its result. The type given at construction is the current choice, and
 * binding shows a tick only on rows whose arrive_type equals it. Items are appended through
 * addData, which skips null or empty input.
 */
package com.gs.koalalife.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.ArriveTypeActivity;
import com.gs.koalalife.net.ArriveTypeRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ArrivetypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ArriveTypeRes.DataKL> mOrderList = new ArrayList<>();
    public List<CountDownTimer> list = new ArrayList<CountDownTimer>();
    /**
     * The hosting activity is kept with its concrete type because a tap calls setResult and finish
     * on it.
     */
    private ArriveTypeActivity mContext;
    /**
     * Currently chosen arrival type, compared against each row's arrive_type to place the tick.
     */
    private String type;

    public ArrivetypeAdapter(ArriveTypeActivity activity, String type) {
        mContext = activity;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_arrive, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(8000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ArriveTypeRes.DataKL datakl = mOrderList.get(position);
        Holder goodsHolder = (Holder) holder;
        GlideUtils.loadImage(datakl.logo, goodsHolder.logo);
        goodsHolder.remark.setText(datakl.remark);
        goodsHolder.title.setText(datakl.title);

        // Rows that do not match use GONE, so a recycled holder never keeps a tick from another
        // item.
        if (datakl.arrive_type.equals(type)) {
            goodsHolder.istick.setVisibility(View.VISIBLE);
        } else {
            goodsHolder.istick.setVisibility(View.GONE);
        }
        goodsHolder.line_txfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the arrive_type string goes back, under the "arrive_type" extra with
                // RESULT_OK; the activity then closes.
                Intent intent = new Intent();
                intent.putExtra("arrive_type", datakl.arrive_type);
                mContext.setResult(Activity.RESULT_OK, intent);
                mContext.finish();
            }
        });
    }

    /**
     * Appends rather than replaces, so calling it twice with the same list shows each item twice;
     * null or empty input changes nothing and triggers no refresh.
     */
    public void addData(List<ArriveTypeRes.DataKL> newDataList) {
        if (newDataList != null && !newDataList.isEmpty()) {
            mOrderList.addAll(newDataList);
            ArrivetypeAdapter.this.notifyDataSetChanged();
        }
    }

    public ArriveTypeRes.DataKL getDataByPosition(int position) {
        return mOrderList.get(position);
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class Holder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView remark;
        public ImageView logo;
        public ImageView istick;
        public LinearLayout line_txfs;

        public Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            remark = (TextView) itemView.findViewById(R.id.remark);
            logo = (ImageView) itemView.findViewById(R.id.logo);
            istick = (ImageView) itemView.findViewById(R.id.istick);
            line_txfs = (LinearLayout) itemView.findViewById(R.id.line_txfs);
        }
    }
}
