/*
 * Shows a list of membership cards, each with a background image, merchant name, discount text,
 * card number and balance, and opens MymemberActivity for the tapped card. Rows only grow: addData
 * appends each non-empty batch after those already shown. formatData is a static helper that turns
 * a timestamp in seconds into text; binding in this class does not call it.
 */
package com.gs.koalalife.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity2.MymemberActivity;
import com.gs.koalalife.net.MyMemberRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MymemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MyMemberRes.DataKL> mOrderList  = new ArrayList<>();
    /**
     * Held as a FragmentActivity, which is both the context used to inflate rows and the context
     * that starts MymemberActivity.
     */
    private FragmentActivity mContext;

    public MymemberAdapter(FragmentActivity context){
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mymember, parent, false);
        return new Holder(view);
    }

    private void setRotateAnim(RoundedImageView iconAvtor){
        RotateAnimation mRotateAnimation = new RotateAnimation(0f,359f,
                Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,
                0.5f);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setDuration(8000);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(mRotateAnimation);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        // Final so the click listener can read this card's omid when the row is tapped.
        final MyMemberRes.DataKL dataBean = mOrderList.get(position);
        Holder orderHolder = (Holder) holder;
        GlideUtils.loadImage(dataBean.levelbg_image,orderHolder.img);
        orderHolder.member_name.setText(dataBean.merchantname);
        orderHolder.member_zhe.setText(dataBean.discount);
        // The card number and balance get fixed text prefixes. By string concatenation, a null
        // code or balance shows as the word null after its prefix.
        orderHolder.member_no.setText("卡号："+dataBean.code);
        orderHolder.member_ye.setText("余额："+dataBean.balance_income);
        orderHolder.relat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,MymemberActivity.class);
                // Only omid is passed on; the other fields shown in the row are not sent.
                intent.putExtra("omid",dataBean.omid);
                mContext.startActivity(intent);
            }
        });
    }

    public static String formatData(String dataFormat, long timeStamp) {
        // Zero means no time and gives an empty string rather than a formatted epoch.
        if(timeStamp == 0) {
            return "";
        }
        // The input is in seconds and Date takes milliseconds, so 1500 becomes 1500000.
        // SimpleDateFormat then formats in the device's default locale and time zone.
        timeStamp = timeStamp * 1000;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }

    public void addData(List<MyMemberRes.DataKL> newDataList) {
        // A null or empty batch returns without notifying, so the current rows stay and nothing is
        // redrawn.
        if (newDataList == null || newDataList.isEmpty()) {
            return;
        }
        // Appends after the existing rows. Nothing here removes rows, so items added twice appear
        // twice.
        mOrderList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public MyMemberRes.DataKL getDataByPosition(int position) {
        return mOrderList.get(position);
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        public TextView member_name;
        public TextView member_zhe;
        public TextView member_no;
        public RoundedImageView img;
        public RelativeLayout relat;
        public TextView member_ye;

        public Holder(View itemView) {
            super(itemView);
            member_name = (TextView) itemView.findViewById(R.id.member_name);
            member_zhe = (TextView) itemView.findViewById(R.id.member_zhe);
            member_no = (TextView) itemView.findViewById(R.id.member_no);
            img = (RoundedImageView) itemView.findViewById(R.id.img);
            relat = (RelativeLayout) itemView.findViewById(R.id.relat);
            member_ye = (TextView) itemView.findViewById(R.id.member_ye);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the position it was
        // created for.
        return position;
    }
}
