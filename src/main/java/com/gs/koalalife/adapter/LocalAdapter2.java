/*
 * Binds group-buy entries from the index response to item_local rows, filling prices, images and
 * sales and choosing the button's label and background from status and group_sellout. addData
 * appends entries and records in the parallel mArrived list the elapsedRealtime at which each
 * arrived. Each bind starts a one-second CountDownTimer for the entry's countdown minus the time
 * since arrival, so rebinding continues the count instead of restarting it. The holder owns its
 * timer: a rebind or onViewRecycled cancels it, and onFinish swaps the countdown line for the
 * button. Taps on the share amount, video icon, row and button open the share, video and detail
 * screens.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.os.SystemClock;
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
import com.gs.koalalife.net.GroupindexRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocalAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries in display order, only ever appended. mArrived must stay the same size, because a
     * bind reads both lists at the same position.
     */
    private List<GroupindexRes.DataKL.ListKL> mOrderList = new ArrayList<>();
    /** When each row's data arrived (elapsedRealtime), so a rebind counts down from then. */
    private List<Long> mArrived = new ArrayList<>();
    private Context mContext;

    private static final String GROUP_ID = "group_id";
    private static final String SHARE_MONEY = "share_money";

    public LocalAdapter2(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_local, parent, false);
        return new Holder(view);
    }

    /**
     * Rotates the given image about its own centre from 0 to 359 degrees over 8000 ms, repeating
     * without end at constant speed.
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation animation = new RotateAnimation(0f, 359f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(RotateAnimation.INFINITE);
        animation.setDuration(8000);
        animation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(animation);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        GroupindexRes.DataKL.ListKL dataBean = mOrderList.get(position);

        // The cast holds because onCreateViewHolder only ever creates Holder.
        Holder itemHolder = (Holder) holder;
        GlideUtils.loadImage(dataBean.getGroup_image(), itemHolder.item_local_img);
        GlideUtils.loadImage(dataBean.yun_image, itemHolder.item_local_manjian);
        itemHolder.item_local_zf.setText("赚￥" + dataBean.getShareMoney() + "元");
        itemHolder.item_local_dainming.setText(dataBean.getMerchantname() + "|" + dataBean.getDistance());
        itemHolder.item_local_xinxi.setText(dataBean.getGroup_name());
        itemHolder.item_local_jg.setText(dataBean.getGroup_payamount());
        // setFlags replaces the paint's whole flag set with just the strike-through flag.
        itemHolder.item_local_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        itemHolder.item_local_yj.setText("原价￥" + dataBean.getGroup_amount());
        itemHolder.item_local_rs.setText(dataBean.getSales());

        // getStatus() and group_sellout must be non-null because equals is called on them. A
        // status of "1" gives the orange pending label; anything else gives the red buy label.
        if (dataBean.getStatus().equals("1")){
            itemHolder.item_local_by.setText("待上架");
            itemHolder.item_local_by.setBackgroundResource(R.drawable.round_button_orange_15);
        }else {
            itemHolder.item_local_by.setText("马上抢购");
            itemHolder.item_local_by.setBackgroundResource(R.drawable.round_button_red_15);
        }

        // group_sellout "1" overrides status: status "1" with sellout "1" shows the sold-out text
        // on bg_g_y. Sellout "0" with status "1" keeps the orange label, and any other status sets
        // the red label again.
        if (dataBean.group_sellout.equals("1")){
            itemHolder.item_local_by.setText("已售罄");
            itemHolder.item_local_by.setBackgroundResource(R.drawable.bg_g_y);
        }else if (!dataBean.getStatus().equals("1")) {
            itemHolder.item_local_by.setText("马上抢购");
            itemHolder.item_local_by.setBackgroundResource(R.drawable.round_button_red_15);
        }

        // The button stays hidden behind the countdown line until this bind's timer reaches
        // onFinish.
        itemHolder.item_local_by.setVisibility(View.GONE);
        itemHolder.line.setVisibility(View.VISIBLE);
        // countdown is in seconds and CountDownTimer takes milliseconds, so 90 becomes 90000 with
        // a tick every 1000 ms, less the time since the data arrived. A value of zero or less
        // finishes at once and shows the button.
        Long pxTImes=Long.valueOf(dataBean.countdown)*1000-(SystemClock.elapsedRealtime()-mArrived.get(position));
        // The timer is kept on the holder, and a rebind cancels the one from the earlier bind, as
        // does recycling the row (the screen lets go of its rows when it closes).
        if (itemHolder.countDownTimer != null) {
            itemHolder.countDownTimer.cancel();
        }
        // Example: countdown 120 on an entry that arrived 45000 ms ago gives 120000 - 45000 =
        // 75000 ms, so the first tick shows 01:15.
        itemHolder.countDownTimer = new CountDownTimer(pxTImes, 1000){//第一个参数 你倒计时多长时间   第二个参数 你想间隔多长时间

            @Override
            public void onTick(long millisUntilFinished) {
                // Callbacks run on the main thread that created the timer, so views are set
                // directly. 3725000 ms left prints 01:02:05.
                itemHolder.djskq.setText(generateTime(millisUntilFinished)+"开抢");
            }

            @Override
            public void onFinish() {
                // Reveals the button and hides the countdown line once the time has run out.
                itemHolder.item_local_by.setVisibility(View.VISIBLE);
                itemHolder.line.setVisibility(View.GONE);
                 cancel();//解除定时器

            }
        }.start();
        // Listeners are set on every bind so a click uses the latest entry. Share needs a
        // non-null, non-empty getShareMoney() and passes group_id and share_money.
        itemHolder.item_local_zf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!dataBean.getShareMoney().isEmpty()){
                    Intent intent = new Intent(mContext, GroupBuyShareActivity.class);
                    intent.putExtra(GROUP_ID, dataBean.getGroup_id());
                    intent.putExtra(SHARE_MONEY, dataBean.getShareMoney());
                    mContext.startActivity(intent);
                }
            }
        });
        // Both branches set the visibility, so a reused holder never keeps the icon state from its
        // earlier bind. getVideo_id() must be non-null.
        if (dataBean.getVideo_id().isEmpty()) {
            itemHolder.item_local_ssyl.setVisibility(View.GONE);
        }
        else {
            itemHolder.item_local_ssyl.setVisibility(View.VISIBLE);

        }
        // Opens the video screen with the video id under the key "video".
        itemHolder.item_local_ssyl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GetVideoIdPlayActivity.class);
                intent.putExtra("video", dataBean.getVideo_id());

                mContext.startActivity(intent);
            }
        });
        // A tap on the row layout opens the detail screen for this group_id.
        itemHolder.local_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GroupBuyDetailActivity.class);
                intent.putExtra(GROUP_ID, dataBean.getGroup_id());

                mContext.startActivity(intent);
            }
        });
        // The button, once onFinish has shown it, opens the same detail screen as the row.
        itemHolder.item_local_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GroupBuyDetailActivity.class);
                intent.putExtra(GROUP_ID, dataBean.getGroup_id());

                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Runs when a row leaves the screen and goes to the pool. Cancelling stops its timer from
     * writing into the holder while it waits for reuse. The field stays set, and the next bind
     * cancels it again, which has no effect on an already cancelled timer.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Holder itemHolder = (Holder) holder;
        if (itemHolder.countDownTimer != null) {
            itemHolder.countDownTimer.cancel();
        }
    }

    /**
     * Treats timeStamp as seconds and multiplies it into milliseconds for Date. It formats in the
     * default locale and time zone. Zero returns an empty string.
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
     * Each new entry gets its own elapsedRealtime read, which keeps mArrived the same length as
     * mOrderList. Entries already present keep their earlier stamps, so their countdowns carry on
     * across the refresh that notifyDataSetChanged causes. Null or empty input changes nothing.
     */
    public void addData(List<GroupindexRes.DataKL.ListKL> list) {
        if (list != null && !list.isEmpty()) {
            mOrderList.addAll(list);
            for (int i = 0; i < list.size(); i++) {
                mArrived.add(SystemClock.elapsedRealtime());
            }
            notifyDataSetChanged();
        }

    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public GroupindexRes.DataKL.ListKL getDataByPosition(int position) {
        return mOrderList.get(position);
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    /**
     * Whole seconds only: 3725999 ms is 3725 s, printed "01:02:05". Under an hour it prints
     * minutes and seconds, so 125000 gives "02:05".
     */
    public static String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours= totalSeconds / 3600;
        if(hours>0){
        return String.format("%02d:%02d:%02d", hours,minutes,seconds);}
        else    {
            return String.format("%02d:%02d", minutes,seconds);
        }
    }

    /**
     * Every position is its own view type, so a pooled holder is only reused for the position it
     * was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Finds the row's views once. countDownTimer is the timer from the latest bind and is read by
     * the next bind and by onViewRecycled.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public ImageView item_local_img;
        public TextView item_local_zf;
        public ImageView item_local_ssyl;
        public TextView item_local_dainming;
        public TextView item_local_pingfen;
        public Button item_local_by;
        public TextView item_local_xinxi;
        public TextView item_local_jg;
        public TextView item_local_yj;
        public TextView item_local_rs;
        public LinearLayout local_line;
        public TextView djskq;
        public LinearLayout line;
        public ImageView item_local_manjian;
        public CountDownTimer countDownTimer;


        public Holder(View view) {
            super(view);

            item_local_img = (ImageView) view.findViewById(R.id.item_local_img);
            item_local_zf = (TextView) view.findViewById(R.id.item_local_zf);
            item_local_ssyl = (ImageView) view.findViewById(R.id.item_local_ssyl);
            item_local_dainming = (TextView) view.findViewById(R.id.item_local_dainming);
            item_local_pingfen = (TextView) view.findViewById(R.id.item_local_pingfen);
            item_local_by = (Button) view.findViewById(R.id.item_local_by);
            item_local_xinxi = (TextView) view.findViewById(R.id.item_local_xinxi);
            item_local_jg = (TextView) view.findViewById(R.id.item_local_jg);
            item_local_yj = (TextView) view.findViewById(R.id.item_local_yj);
            item_local_rs = (TextView) view.findViewById(R.id.item_local_rs);
            local_line = (LinearLayout) view.findViewById(R.id.local_line);
            djskq = (TextView) view.findViewById(R.id.djskq);
            line = (LinearLayout) view.findViewById(R.id.line);
            item_local_manjian = (ImageView) view.findViewById(R.id.item_local_manjian);

        }
    }

}
