/*
 * Shows a list of limited-time group-buy deals, each with a countdown that swaps a countdown row
 * for a buy button when it runs out. addData appends rows. onBindViewHolder fills a Holder,
 * cancels any timer the holder already owns, and starts a fresh CountDownTimer whose ticks write
 * the remaining time through generateTime. Every holder created is kept in mHolders, so all their
 * timers are cancelled when the RecyclerView leaves the window; when it returns, the list is
 * rebound and new timers start. Taps open the share screen, a video player or the deal detail
 * screen, each keyed by the row's fields.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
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

import com.gs.koalalife.activity2.GetVideoIdPlayActivity;
import com.gs.koalalife.activity2.GroupBuyDetailActivity;
import com.gs.koalalife.activity2.GroupBuyShareActivity;
import com.gs.koalalife.net.IndexListRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 商品adapter
 */
public class LocaxsbkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Intent extra keys used when opening the share screen.
     */
    private static final String GROUP_ID = "group_id";
    private static final String SHARE_MONEY = "share_money";
    private List<IndexListRes.DataKL.ListKL> mOrderList = new ArrayList<>();
    /**
     * Every holder ever created, never removed, so that all their timers can be cancelled together
     * on detach.
     */
    private final List<Holder> mHolders = new ArrayList<>();
    private Context mContext;


    public LocaxsbkAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_local_xsbk, parent, false);
        Holder created = new Holder(view);
        // Registered here so the detach listener can reach this holder's timer even when the
        // holder is not currently bound.
        mHolders.add(created);
        return created;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The listener is on the RecyclerView itself. On reattach, every row is rebound and gets a
        // new timer; on detach, every known timer is stopped so none keeps ticking into views that
        // are off the window.
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                notifyDataSetChanged();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                for (Holder h : mHolders) {
                    if (h.countDownTimer != null) {
                        h.countDownTimer.cancel();
                    }
                }
            }
        });
    }

    /**
     * 转圈  0-359
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        // Pivots on the view's centre (0.5 of its own width and height). One turn takes 8000 ms at
        // constant speed and repeats without end.
        RotateAnimation animation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(8000);
        animation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(animation);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IndexListRes.DataKL.ListKL dataBean = mOrderList.get(position);
        Holder itemHolder = (Holder) holder;


        GlideUtils.loadImage(dataBean.group_image, itemHolder.item_local_img);

        GlideUtils.loadImage(dataBean.yun_image, itemHolder.item_local_manjian);
        // The share reward is wrapped in text, so an amount of 5 shows as "赚￥5元". The tap for it
        // is wired below.
        itemHolder.item_local_zf.setText("赚￥" + dataBean.shareMoney + "元");
        itemHolder.item_local_dainming.setText(dataBean.merchantname + "|" + dataBean.distance);
        itemHolder.item_local_xinxi.setText(dataBean.group_name);
        itemHolder.item_local_jg.setText(dataBean.group_payamount);
        itemHolder.item_local_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); /*中划线*/
        itemHolder.item_local_yj.setText("原价￥" + dataBean.group_amount);
        itemHolder.item_local_rs.setText(dataBean.sales);
        // Remaining inventory, set as text straight from the data.
        itemHolder.item_local_sy.setText(dataBean.group_inventory);
        if (dataBean.group_sellout.equals("1")) {
            itemHolder.item_local_by.setText("已售罄");
            itemHolder.item_local_by.setBackgroundResource(R.drawable.bg_g_y);
        } else {
            itemHolder.item_local_by.setText("马上抢购");
            itemHolder.item_local_by.setBackgroundResource(R.drawable.round_button_red_15);
        }

        // Every bind hides the buy button and shows the countdown row, whatever the sold-out
        // state. Only the timer's onFinish reverses this.
        itemHolder.item_local_by.setVisibility(View.GONE);
        itemHolder.line.setVisibility(View.VISIBLE);


        // A recycled holder may still be running the timer from an earlier bind. Cancelling it
        // first stops two timers from writing to the same views.
        if (itemHolder.countDownTimer != null) {
            itemHolder.countDownTimer.cancel();
        }
        // countdown is treated as seconds and scaled to milliseconds, so 90 gives 90000 ms,
        // ticking once a second.
        Long time = Long.valueOf(dataBean.countdown) * 1000;
        CountDownTimer countDownTimer = new CountDownTimer(time, 1000) {

            @Override

            public void onTick(long millisUntilFinished) {

                // With 90000 ms left, this shows "01:30开抢".
                itemHolder.djskq.setText(generateTime(millisUntilFinished) + "开抢");

            }


            @Override

            public void onFinish() {


                // Time is up: reveal the buy button and hide the countdown row.
                itemHolder.item_local_by.setVisibility(View.VISIBLE);
                itemHolder.line.setVisibility(View.GONE);
                cancel();

            }

        };
        // The timer is stored on the holder after it starts, so the next bind or a detach can
        // cancel it.
        countDownTimer.start();
        itemHolder.countDownTimer = countDownTimer;


        itemHolder.item_local_zf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty shareMoney leaves the tap doing nothing.
                if (!dataBean.shareMoney.isEmpty()) {
                    Intent intent = new Intent(mContext, GroupBuyShareActivity.class);
                    intent.putExtra(GROUP_ID, dataBean.group_id);
                    intent.putExtra(SHARE_MONEY, dataBean.shareMoney);
                    mContext.startActivity(intent);
                }
            }
        });


        // The video icon shows only when the row has a video id. Its listener is set in both
        // cases, but a view set to GONE receives no taps.
        if (dataBean.video_id.isEmpty()) {
            itemHolder.item_local_ssyl.setVisibility(View.GONE);
        } else {
            itemHolder.item_local_ssyl.setVisibility(View.VISIBLE);
        }

        itemHolder.item_local_ssyl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GetVideoIdPlayActivity.class);
                intent.putExtra("video", dataBean.video_id);
                mContext.startActivity(intent);
            }
        });

        // Tapping the whole row and tapping the buy button both open the detail screen with the
        // same group_id.
        itemHolder.local_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GroupBuyDetailActivity.class);
                intent.putExtra("group_id", dataBean.group_id);
                mContext.startActivity(intent);
            }
        });

        itemHolder.item_local_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GroupBuyDetailActivity.class);
                intent.putExtra("group_id", dataBean.group_id);
                mContext.startActivity(intent);

            }
        });


    }

    /**
     * Formats a Unix time in seconds with the given pattern. 0 yields an empty string; any other
     * value is multiplied by 1000 first.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        long timeMillis = timeStamp * 1000;
        Date date = new Date(timeMillis);
        return format.format(date);
    }

    /**
     * A null or empty list returns without a redraw. Otherwise the rows are appended and every row
     * is rebound, which restarts every visible timer.
     */
    public void addData(List<IndexListRes.DataKL.ListKL> dataKLList) {
        if (dataKLList == null || dataKLList.isEmpty()) {
            return;
        }
        mOrderList.addAll(dataKLList);
        notifyDataSetChanged();
    }

    /**
     * 获取某个位置的数据
     *
     * @param position 位置
     */
    public IndexListRes.DataKL.ListKL getDataByPosition(int position) {

        // Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
        return mOrderList.get(position);
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    /**
     * Formats milliseconds as HH:MM:SS, or as MM:SS when under one hour, dropping partial seconds.
     * For 3725000 the steps give 3725 s, then 5 s, 62 % 60 = 2 min and 1 h, so "01:02:05". For
     * 90500 the result is "01:30".
     */
    public static String generateTime(long time) {

        int totalSeconds = (int) (time / 1000);

        int seconds = totalSeconds % 60;

        int minutes = (totalSeconds / 60) % 60;

        int hours = totalSeconds / 3600;


        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) :

                String.format("%02d:%02d", minutes, seconds);

    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the position it was
        // created for.
        return position;
    }

    /**
     * Caches the row's views, found once by id, and owns the timer currently driving its
     * countdown.
     */
    public class Holder extends RecyclerView.ViewHolder{
        public ImageView item_local_img;
        public TextView item_local_zf;
        public LinearLayout local_line;
        public ImageView item_local_ssyl;
        public TextView item_local_dainming;
        public TextView item_local_pingfen;
        public Button item_local_by;
        public TextView item_local_xinxi;
        public TextView item_local_jg;
        public TextView item_local_yj;
        public TextView item_local_rs;
        public ImageView item_local_manjian;
        public LinearLayout line;
        public TextView item_local_sy;
        public TextView djskq;
        /**
         * Null until the first bind. After that it holds the latest timer started for this holder.
         */
        public CountDownTimer countDownTimer;





        public Holder(View itemView) {
            super(itemView);
            item_local_img = (ImageView) itemView.findViewById(R.id.item_local_img);
            item_local_zf = (TextView) itemView.findViewById(R.id.item_local_zf);
            item_local_ssyl = (ImageView) itemView.findViewById(R.id.item_local_ssyl);
            item_local_dainming = (TextView) itemView.findViewById(R.id.item_local_dainming);
            item_local_pingfen = (TextView) itemView.findViewById(R.id.item_local_pingfen);
            item_local_by = (Button) itemView.findViewById(R.id.item_local_by);
            item_local_xinxi = (TextView) itemView.findViewById(R.id.item_local_xinxi);
            item_local_jg = (TextView) itemView.findViewById(R.id.item_local_jg);
            item_local_yj = (TextView) itemView.findViewById(R.id.item_local_yj);
            item_local_rs = (TextView) itemView.findViewById(R.id.item_local_rs);
            local_line = (LinearLayout) itemView.findViewById(R.id.local_line);
            djskq = (TextView) itemView.findViewById(R.id.djskq);
            line = (LinearLayout) itemView.findViewById(R.id.line);
            item_local_manjian = (ImageView)itemView.findViewById(R.id.item_local_manjian);
            item_local_sy= (TextView) itemView.findViewById(R.id.item_local_sy);



        }
    }

}
