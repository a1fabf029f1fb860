/*
 * Shows a RecyclerView list of device type rows, each with a name, a count and a button that opens
 * TeamAgentMachineActivity carrying that row's type. Callers replace the whole list through
 * addData, which clears the backing list, copies the new items in and redraws everything. Binding
 * then reads rows by position from that same list. A static timestamp formatter and a rotation
 * animation helper stand on their own and touch none of the list state.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.TeamAgentMachineActivity;
import com.gs.koalalife.net.DevicesListRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TeamadminAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used both to inflate rows and to start the detail screen from a row's button.
     */
    private Context mContext;

    private List<DevicesListRes.DataKL.ListKL> mGoodsList = new ArrayList();

    ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();

    public TeamadminAdapter(Context applicationContext) {
        mContext = applicationContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row to parent itself, while the parent's
        // layout params are still applied during inflation.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_teamadmin, parent, false);
        return new GoodsHolder(itemView);
    }

    private void setRotateAnim(RoundedImageView iconAvtor) {
        // Spins the view around its own center (0.5 of its width and height), one turn per 8000
        // ms, repeating forever at constant speed because of the linear interpolator.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 359f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnimation.setDuration(8000);
        LinearInterpolator lirInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(lirInterpolator);
        iconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DevicesListRes.DataKL.ListKL dataBean = mGoodsList.get(position);
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        goodsHolder.name.setText(dataBean.typeName);
        goodsHolder.num.setText(dataBean.num);
        // A new listener is set on every bind so a reused holder never launches with a previous
        // row's type.
        goodsHolder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TeamAgentMachineActivity.class);
                intent.putExtra("type", dataBean.type);
                mContext.startActivity(intent);
            }
        });
    }

    public static String formatData(String dataFormat, long timeStamp) {
        // Zero is treated as no time and yields an empty string.
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        // timeStamp is in seconds, so it is multiplied into milliseconds, e.g. 90 becomes 90000 ms
        // since the epoch; a fresh formatter is built per call, so no format instance is shared
        // between callers.
        return format.format(new Date(timeStamp * 1000));
    }


    public void addData(List<DevicesListRes.DataKL.ListKL> newDataList) {
        // Replaces rather than appends: old rows are dropped before the new ones are copied in,
        // and notifyDataSetChanged rebinds every visible row.
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public DevicesListRes.DataKL.ListKL getDataByPosition(int position){
        // Throws IndexOutOfBoundsException for positions outside 0 to size minus 1.
        return mGoodsList.get(position);
    }


    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the
        // position it was created for.
        return position;
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView num;
        public Button btn;

        public GoodsHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            num = (TextView) itemView.findViewById(R.id.num);
            btn = (Button) itemView.findViewById(R.id.btn);
        }
    }
}
