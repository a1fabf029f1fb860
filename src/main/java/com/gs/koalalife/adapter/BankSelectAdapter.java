/*
 * Lists banks by name in a RecyclerView and returns the tapped bank to BankSelectActivity as its
 * result. Each row shows bank_name; a tap puts the name and net_bank_code into a result intent and
 * finishes the activity. addData replaces the whole list, and formatData is a standalone helper
 * that turns a timestamp in seconds into text.
 */
package com.gs.koalalife.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.gs.koalalife.activity.BankSelectActivity;
import com.gs.koalalife.net.GetsubinfoRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class BankSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();

    private List<GetsubinfoRes.Data> mGoodsList = new ArrayList<>();
    private Context mContext;
    private BankSelectActivity selectActivity;

    /**
     * The context inflates the rows and the activity receives the result, so callers normally pass
     * the same BankSelectActivity twice.
     */
    public BankSelectAdapter(Context context, BankSelectActivity selectActivity) {
        mContext = context;
        this.selectActivity = selectActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.bankselect, parent, false);
        RecyclerView.ViewHolder holder = new GoodsHolder(view);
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
        final GetsubinfoRes.Data dataBean = mGoodsList.get(position);
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        goodsHolder.name.setText(dataBean.bank_name);
        // The listener is set on the row's whole LinearLayout, so a tap anywhere on the row
        // selects the bank.
        goodsHolder.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The caller reads "bankname" for display and "bankcode" for the bank's
                // net_bank_code, both with RESULT_OK.
                intent.putExtra("bankname", dataBean.bank_name);
                intent.putExtra("bankcode", dataBean.net_bank_code);
                selectActivity.setResult(Activity.RESULT_OK, intent);
                selectActivity.finish();
            }
        });
    }

    /**
     * Takes the timestamp in seconds and scales it to milliseconds for Date, e.g. 90 becomes 90000
     * ms; a timestamp of 0 returns an empty string instead of a formatted instant.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        // The pattern is a SimpleDateFormat pattern, formatted with the device's default locale
        // and time zone; an invalid pattern throws IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp * 1000));
    }

    /**
     * Replaces the current banks with the given list; a null argument throws, since
     * ArrayList.addAll does not accept null.
     */
    public void addData(List<GetsubinfoRes.Data> newDataList) {
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        BankSelectAdapter.this.notifyDataSetChanged();
    }

    public GetsubinfoRes.Data getDataByPosition(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {
        public LinearLayout line;
        public TextView name;

        public GoodsHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            line = (LinearLayout) itemView.findViewById(R.id.line);
        }
    }
}
