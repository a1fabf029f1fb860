/*
 * Binds a list of group-buy entries, appended through addData, to item_local rows. Each row gets
 * its images, prices and sales, and the action button's text and background are chosen from status
 * and group_sellout. Each bind starts a one-second CountDownTimer from the entry's countdown
 * seconds. The timer writes the remaining time into djskq and, when it finishes, swaps the line
 * layout for the button. The timer is kept on the holder and in the public list, so it can be
 * cancelled on rebind or from outside. Taps on the share amount, the video icon and the row open
 * the share, video and detail screens with the entry's ids.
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
import com.gs.koalalife.net.GroupsearchRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order. The list only grows, through addData, and a position indexes straight
     * into it.
     */
    private List<GroupsearchRes.DataKL> mOrderList = new ArrayList<>();
    private Context mContext;

    private static final String GROUP_ID = "group_id";
    private static final String SHARE_MONEY = "share_money";
    /**
     * Every countdown started in onBindViewHolder is added here and removed when its row is rebound.
     * The owner of the adapter can cancel them from this list, for example when the screen goes
     * away.
     */
    public List<CountDownTimer> list=new ArrayList<>();

    public LocalAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_local, parent, false);
        return new Holder(view);
    }

    /**
     * Rotates the given image about its own centre (0.5 of its width and height) from 0 to 359
     * degrees over 8000 ms, repeating without end at constant speed.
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
        GroupsearchRes.DataKL dataBean = mOrderList.get(position);
        // The cast holds because onCreateViewHolder only ever creates Holder.
        Holder itemHolder = (Holder) holder;
        GlideUtils.loadImage(dataBean.group_image, itemHolder.item_local_img);
        GlideUtils.loadImage(dataBean.yun_image, itemHolder.item_local_manjian);
        // String concatenation writes a null field as the text "null".
        itemHolder.item_local_zf.setText("赚￥" + dataBean.shareMoney + "元");
        itemHolder.item_local_dainming.setText(dataBean.merchantname + "|" + dataBean.distance);
        itemHolder.item_local_xinxi.setText(dataBean.group_name);
        itemHolder.item_local_jg.setText(dataBean.group_payamount);
        // setFlags replaces the paint's whole flag set with just the strike-through flag, so the
        // original price is crossed out.
        itemHolder.item_local_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        itemHolder.item_local_yj.setText("原价￥" + dataBean.group_amount);
        itemHolder.item_local_rs.setText(dataBean.sales);

        // equals is called on the fields themselves, so status and group_sellout must be non-null.
        // A status of "1" gives the orange pending label; any other value gives the red buy label.
        if (dataBean.status.equals("1")){
            itemHolder.item_local_by.setText("待上架");
            itemHolder.item_local_by.setBackgroundResource(R.drawable.round_button_orange_15);
        }else {
            itemHolder.item_local_by.setText("马上抢购");
            itemHolder.item_local_by.setBackgroundResource(R.drawable.round_button_red_15);
        }

        // group_sellout "1" wins over status: status "1" with sellout "1" ends with the sold-out
        // text on bg_g_y. Sellout "0" with status "1" keeps the orange label from above. Sellout
        // "0" with status "2" sets the red label again.
        if (dataBean.group_sellout.equals("1")){
            itemHolder.item_local_by.setText("已售罄");
            itemHolder.item_local_by.setBackgroundResource(R.drawable.bg_g_y);
        }else if (!dataBean.status.equals("1")) {
            itemHolder.item_local_by.setText("马上抢购");
            itemHolder.item_local_by.setBackgroundResource(R.drawable.round_button_red_15);
        }

        // The button starts hidden and the line layout shown. Only the timer's onFinish swaps
        // them, so a row shows its button once the countdown from this bind has run out.
        itemHolder.item_local_by.setVisibility(View.GONE);
        itemHolder.line.setVisibility(View.VISIBLE);
        // A rebound holder still owns the timer from its earlier bind. Cancelling it stops that
        // timer from writing another entry's time into djskq, and removing it keeps list from
        // holding it.
        if (itemHolder.timer != null) {
            itemHolder.timer.cancel();
            list.remove(itemHolder.timer);
        }
        // countdown is read as seconds and scaled to milliseconds, so 90 gives 90000. Every bind
        // starts again from the full value, so a rebind, or addData (which rebinds every visible
        // row), restarts the count. A value of zero or less finishes at once and shows the button.
        Long pxTImes=Long.valueOf(dataBean.countdown)*1000;
        CountDownTimer countDownTimer = new CountDownTimer(pxTImes, 1000){//第一个参数 你倒计时多长时间   第二个参数 你想间隔多长时间

            @Override
            public void onTick(long millisUntilFinished) {
                // Callbacks run on the thread that built the timer, the bind's main thread, so the
                // view can be set directly. With 3725000 ms left, generateTime gives 01:02:05.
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
        // Kept so the timer can be cancelled from outside; inside this class it stops in
        // onFinish or when the row is rebound.
        itemHolder.timer = countDownTimer;
        list.add(countDownTimer);
        // Listeners are set again on every bind, so each click uses the entry bound last. Sharing
        // opens only when shareMoney is non-empty (it must be non-null for isEmpty), and passes
        // group_id and share_money.
        itemHolder.item_local_zf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!dataBean.shareMoney.isEmpty()){
                    Intent intent = new Intent(mContext, GroupBuyShareActivity.class);
                    intent.putExtra(GROUP_ID, dataBean.group_id);
                    intent.putExtra(SHARE_MONEY, dataBean.shareMoney);
                    mContext.startActivity(intent);
                }
            }
        });


        // Opens the video screen with video_id under the key "video".
        itemHolder.item_local_ssyl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GetVideoIdPlayActivity.class);
                intent.putExtra("video", dataBean.video_id);

                mContext.startActivity(intent);
            }
        });
        // A tap on the row's local_line layout opens the detail screen for this group_id.
        itemHolder.local_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GroupBuyDetailActivity.class);
                intent.putExtra(GROUP_ID, dataBean.group_id);

                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Treats timeStamp as seconds and multiplies it into the milliseconds Date expects. It formats
     * with the given pattern in the default locale and time zone. Zero returns an empty string
     * rather than the epoch.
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
     * Appends rather than replaces. Null or empty input is ignored with no refresh.
     * notifyDataSetChanged rebinds every visible row, which restarts each row's countdown.
     */
    public void addData(List<GroupsearchRes.DataKL> list) {
        if (list != null && !list.isEmpty()) {
            mOrderList.addAll(list);
            notifyDataSetChanged();
        }

    }

    public GroupsearchRes.DataKL getDataByPosition(int position) {
        return mOrderList.get(position);
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    /**
     * Splits milliseconds into whole hours, minutes and seconds, dropping any part of a second:
     * 3725999 gives 3725 s, which is 1 h 2 min 5 s, printed "01:02:05". Under an hour the hours
     * are left out, so 125000 gives "02:05". Hours do not wrap, so 100 hours print as 100.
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
     * Returning the position gives every row its own view type. RecyclerView then pools holders
     * per position and hands a holder back only to the position it was made for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up the row's views once at creation so that binds reuse them. timer holds the
     * countdown started by the latest bind.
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
        public CountDownTimer timer;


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
