/*
 * Binds a replaceable list of print beans into rows of the item_print layout. Each row shows the
 * bean's serial number, a fixed type label and the bind date. Callers pass a whole list to
 * addData, which swaps the contents and triggers a full rebind, after which RecyclerView walks
 * that list through getItemCount, onCreateViewHolder and onBindViewHolder. Bind dates come from
 * formatData, which reads the stored time as seconds since the epoch.
 */
package com.gs.koalalife.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.widget.Print;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class PrintAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private Activity mActivity;

    /**
     * Owned by the adapter: addData copies the caller's element references into it, so later adds
     * or removes on the caller's list are not seen here.
     */
    private List<Print.PrintBean> mPrintList = new ArrayList<>();

    ConcurrentMap<String,String> params = new ConcurrentHashMap<String,String>();

    public PrintAdapter(Context context, Activity activity) {
        this.mContext = context;
        this.mActivity = activity;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_print, parent, false);
        PrintHolder holder = new PrintHolder(v);
        return holder;
    }

    /**
     * Spins the given image about its own centre from 0 to 359 degrees, taking 8000 ms per turn. A
     * repeat count of -1 loops it without end, and the linear interpolator keeps the speed
     * constant.
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setDuration(8000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(rotateAnimation);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The bind date sends addtime through Long.valueOf into formatData, so a stored time of 0
        // leaves the date label empty.
        Print.PrintBean bean = mPrintList.get(position);

        ((PrintHolder) holder).tvSerialNoValue.setText(bean.sn);
        ((PrintHolder) holder).tvPrintValue.setText("K4-WH");
        ((PrintHolder) holder).tvBindTimeValue.setText(formatData("yyyy/MM/dd", Long.valueOf(bean.addtime)));
    }

    /**
     * Replaces the rows rather than appending to them. The old rows are cleared first, and
     * notifyDataSetChanged rebinds every visible row. An empty list empties the view, and a null
     * list makes addAll throw.
     */
    public void addData(List<Print.PrintBean> newDataList) {
        mPrintList.clear();
        mPrintList.addAll(newDataList);
        notifyDataSetChanged();
    }


    /**
     * Treats timeStamp as seconds and multiplies it by 1000 because Date expects milliseconds. For
     * example, 86400 becomes 86,400,000 ms, one day after the epoch, formatted in the device's
     * default time zone. Zero is taken to mean no time and yields "".
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);//时间戳转换成时间
        return sdf.format(new Date(timeStamp * 1000L));
    }

    public class PrintHolder extends RecyclerView.ViewHolder {

        public Switch swPrint;
        public TextView tvPrintValue;
        public TextView tvBindTimeValue;
        public TextView tvSerialNoValue;

        /**
         * Looks up the row's views once, so binding does not repeat findViewById for each row.
         */
        public PrintHolder(View itemView) {
            super(itemView);
            swPrint = (Switch) itemView.findViewById(R.id.sw_print_item);
            tvPrintValue = (TextView) itemView.findViewById(R.id.tv_print_type_value);
            tvBindTimeValue = (TextView) itemView.findViewById(R.id.tv_bind_time_value);
            tvSerialNoValue = (TextView) itemView.findViewById(R.id.tv_serial_no_value);
        }
    }

    public Print.PrintBean getDataByPosition(int position) {
        return mPrintList.get(position);
    }

    @Override
    public int getItemCount() {
        return mPrintList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }
}
