/*
 * Shows a staff list in a RecyclerView where tapping a row's check image selects that entry alone.
 * addData replaces the list, and onBindViewHolder draws each check image from the item's check
 * flag. A tap clears every flag, sets the tapped item's and redraws. getid then reads the
 * selection back as a staff_id.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.net.StaffListRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class DialogDistributionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private Context mContext;
    /**
     * Owned by the adapter: addData copies items into it, so later changes to the caller's list
     * object are not seen. The items themselves are shared, so check flags set here show on the
     * caller's objects too.
     */
    private List<StaffListRes.DataKL> mGoodsList = new ArrayList<>();
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    /**
     * The last staff_id found by getid; it starts empty and keeps its value between calls.
     */
    private String staff_id="";
    public DialogDistributionAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialogdistribution, parent, false);
        return new GoodsHolder(view);
    }

    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation animation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(8 * 1000);
        animation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(animation);
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final StaffListRes.DataKL dataBean = mGoodsList.get(position);
        final GoodsHolder goodsHolder = (GoodsHolder) holder;
        goodsHolder.num.setText(dataBean.num);
        // Name and identity combine as name(identity), e.g. name A with identity B shows "A(B)".
        goodsHolder.name.setText(dataBean.name+"("+dataBean.identity+")");
        if (dataBean.check){
            goodsHolder.checkbox.setImageResource(R.mipmap.se_check);
        }else {
            goodsHolder.checkbox.setImageResource(R.mipmap.se_nocheck);
        }
        goodsHolder.checkbox.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting the tapped one keeps at most one item
                // checked. notifyDataSetChanged then redraws all rows so the old check image
                // switches off.
                for (int i = 0; i < mGoodsList.size(); i++) {
                    mGoodsList.get(i).check=false;
                }
                dataBean.check=true;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * timeStamp is taken as seconds and multiplied by 1000 for Date, e.g. 60 becomes 60000 ms. The
     * result is formatted in the default time zone, and zero returns "" instead of the epoch.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        return sdf.format(new Date(timeStamp * 1000L));
    }

    public void addData(List<StaffListRes.DataKL> newDataList) {
        // Clear then addAll replaces the list rather than appending to it; a null argument makes
        // addAll throw.
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }
    /**
     * Returns the staff_id of the last checked item in list order. With nothing checked, it
     * returns what an earlier call stored, "" at first.
     */
    public String getid() {
        for (int i = 0; i < mGoodsList.size(); i++) {
           if (mGoodsList.get(i).check){
               staff_id=mGoodsList.get(i).staff_id;
           }
        }
        return staff_id;
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is reused only for
        // the same position.
        return position;
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView num;
        public ImageView checkbox;

        public GoodsHolder(View itemView) {
            super(itemView);
            name=(TextView)itemView.findViewById(R.id.name);
            num=(TextView)itemView.findViewById(R.id.num);
            checkbox=(ImageView) itemView.findViewById(R.id.checkbox);
        }
    }



}
