/*
 * Binds entries of an old-number list to rows of item_takenumberlist inside a
 * TakenumberManageActivity, and turns two buttons on each row into server operations. The activity
 * supplies the tag and token for every request. After a successful reply the adapter calls the
 * activity's getdata. The adapter's own list changes only through addData, which replaces it
 * wholesale. Each row is its own view type, so holders are never shared across positions.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.TakenumberManageActivity;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.NoListRes;
import com.gs.koalalife.net.OperationReq;
import com.gs.koalalife.net.OperationRes;
import com.gs.koalalife.util.GsonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import com.gs.koalalife.config.Constant;

public class TakenumberlsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    private String type;
    /**
     * Backing list. addData replaces it rather than appending, so positions always match the last
     * list handed in.
     */
    private List<NoListRes.DataKL.OldlistKL> mGoodsList = new ArrayList<>();
    /**
     * Owning activity. It provides getTag and getToken for each request and receives a getdata
     * call after each successful operation.
     */
    private TakenumberManageActivity takenumberxqActivity;

    /**
     * type is stored and sent unchanged in every OperationReq this adapter builds.
     */
    public TakenumberlsAdapter(Context con, TakenumberManageActivity activity, String type) {
        mContext = con;
        takenumberxqActivity = activity;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, while the parent's layout
        // params still shape the inflated view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_takenumberlist, parent, false);
        return new GoodsHolder(view);
    }

    private void setRotateAnim(RoundedImageView iconAvtor) { // 旋转动画
        RotateAnimation animation = new RotateAnimation(0f, 359f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f);
        animation.setRepeatCount(-1);
        animation.setDuration(8 * 1000L);
        animation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(animation);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both click listeners below capture dataBean, so each request carries the id of the entry
        // bound at this moment.
        NoListRes.DataKL.OldlistKL dataBean = mGoodsList.get(position);
        GoodsHolder gHolder = (GoodsHolder) holder;
        gHolder.zh.setText(dataBean.line_number);
        gHolder.xx.setText(dataBean.remark);
        // The first action slot is hidden for this list; only text2 and text3 carry actions here.
        gHolder.text1.setVisibility(View.GONE);
        gHolder.text2.setText("放回");
        gHolder.text3.setText("重排");
        gHolder.text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationReq req = new OperationReq();
                req.id = dataBean.id;
                // mold "3" goes with the 放回 label set above. The 重排 button sends the same request
                // with mold "4".
                req.mold = "3";
                req.type = type;
                // The OperationReq fields are flattened into a parameter map by GsonUtil.parseMap.
                // The call is enqueued, so the click returns at once and handleResponse runs when
                // the reply arrives.
                KLApi.getInstance().getSerrvice().operation(takenumberxqActivity.getTag(), takenumberxqActivity.getToken(), GsonUtil.parseMap(req))
                        .enqueue(new HandleCallBack<OperationRes>() {
                            @Override
                            public void handleResponse(OperationRes resObject) {
                                Log.d("fuck", "handleResponse: "+resObject.result.code);
                                Log.d("fuck", "handleResponse: "+resObject.result.msg);
                                // Only a success code triggers a reload through the activity. Any
                                // other code is just logged, and the row stays as it is.
                                if (resObject.result.code == Constant.CODE_SUCCESS){
                                    takenumberxqActivity.getdata();
                                }
                            }
                        });
            }
        });

        gHolder.text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationReq req = new OperationReq();
                req.id = dataBean.id;
                // Identical to the 放回 request except for mold "4", tied to the 重排 label.
                req.mold = "4";
                req.type = type;
                KLApi.getInstance().getSerrvice().operation(takenumberxqActivity.getTag(), takenumberxqActivity.getToken(), GsonUtil.parseMap(req))
                        .enqueue(new HandleCallBack<OperationRes>() {
                            @Override
                            public void handleResponse(OperationRes resObject) {
                                Log.d("fuck", "handleResponse: "+resObject.result.code);
                                Log.d("fuck", "handleResponse: "+resObject.result.msg);
                                if (resObject.result.code == Constant.CODE_SUCCESS){
                                    takenumberxqActivity.getdata();
                                }
                            }
                        });
            }
        });
    }

    /**
     * timeStamp is taken as seconds and scaled to milliseconds, so 90 becomes Date(90000). A value
     * of 0 returns an empty string instead of a formatted epoch. The pattern is parsed anew on
     * each call with the default locale.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) return "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dataFormat);
        Date date = new Date(timeStamp * 1000L);
        return simpleDateFormat.format(date);
    }

    /**
     * Clears, refills and redraws every row. An empty list leaves the adapter empty. A null list
     * throws at addAll after the old entries are already gone.
     */
    public void addData(List<NoListRes.DataKL.OldlistKL> dataList) {
        mGoodsList.clear();
        mGoodsList.addAll(dataList);
        notifyDataSetChanged();
    }



    /**
     * No bounds check: a position outside 0..getItemCount()-1 throws IndexOutOfBoundsException.
     */
    public NoListRes.DataKL.OldlistKL getDataByPosition(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the same position. onCreateViewHolder ignores viewType and inflates one layout for
     * all.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {

        /**
         * zh shows line_number and xx shows remark; text1 to text3 are the per-row action slots.
         */
        public TextView zh, xx, text1, text2, text3;

        public GoodsHolder(View itemView) {
            super(itemView);
            zh = itemView.findViewById(R.id.zh);
            xx = itemView.findViewById(R.id.xx);
            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            text3 = itemView.findViewById(R.id.text3);
        }

    }
}
