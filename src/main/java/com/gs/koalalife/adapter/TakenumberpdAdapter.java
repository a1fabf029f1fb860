/*
 * Binds the queue's current entries to rows of item_takenumberlist in a TakenumberManageActivity
 * and wires three actions per row. text1 speaks a call-up message, while text2 and text3 post
 * server operations with mold "1" and "2". The activity provides the tag and token for every
 * request and is asked to getdata after a success reply. addData replaces the adapter's list. A
 * single isBroadcast flag, shared by all rows, guards the speech call.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.third.getui.SpeakUtils;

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

public class TakenumberpdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    private String type;
    /**
     * Shared by every row's text1 listener. It is true only between a click and the return of
     * SpeakUtils.speak inside broadcastMessage.
     */
    private boolean isBroadcast = false; // 是否广播
    private List<NoListRes.DataKL.ListKL> mGoodsList = new ArrayList<>();
    private TakenumberManageActivity takenumberxqActivity;

    /**
     * type is stored unchanged and copied into every OperationReq built below.
     */
    public TakenumberpdAdapter(Context con, TakenumberManageActivity activity, String type) {
        mContext = con;
        takenumberxqActivity = activity;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while parent layout
        // params still apply.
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
        // Captured by all three listeners, so each click acts on the entry bound here.
        NoListRes.DataKL.ListKL dataBean = mGoodsList.get(position);
        GoodsHolder gHolder = (GoodsHolder) holder;
        gHolder.zh.setText(dataBean.line_number);
        gHolder.xx.setText(dataBean.remark);
        gHolder.text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before speaking, and broadcastMessage clears it after speak
                // returns. A repeated click is dropped only while that call is still running. For
                // line_number "12" the message reads 请12号用餐.
                if (!isBroadcast){
                    isBroadcast = true;
                    broadcastMessage("请"+dataBean.line_number+"号用餐");
                }
            }
        });

        gHolder.text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationReq req = new OperationReq();
                req.id = dataBean.id;
                // mold "1" belongs to text2 and "2" to text3; id and type are filled the same way
                // as in every request from this adapter.
                req.mold = "1";
                req.type = type;
                // Enqueued, so the reply reaches handleResponse after the click handler has
                // returned.
                KLApi.getInstance().getSerrvice().operation(takenumberxqActivity.getTag(), takenumberxqActivity.getToken(), GsonUtil.parseMap(req))
                        .enqueue(new HandleCallBack<OperationRes>() {
                            @Override
                            public void handleResponse(OperationRes resObject) {
                                // Only a success code makes the activity getdata. Other codes
                                // leave the list untouched and show nothing.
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
                req.mold = "2";
                req.type = type;
                KLApi.getInstance().getSerrvice().operation(takenumberxqActivity.getTag(), takenumberxqActivity.getToken(), GsonUtil.parseMap(req))
                        .enqueue(new HandleCallBack<OperationRes>() {
                            @Override
                            public void handleResponse(OperationRes resObject) {
                                if (resObject.result.code == Constant.CODE_SUCCESS){
                                    takenumberxqActivity.getdata();
                                }
                            }
                        });
            }
        });
    }

    /**
     * A null message does nothing and leaves isBroadcast as it was. Otherwise the flag is cleared
     * once speak returns.
     */
    public void broadcastMessage(String message) {
        if (message != null) {
            SpeakUtils.INSTANCE.speak(message);
            isBroadcast = false;
        }
    }

    /**
     * timeStamp is in seconds, so 90 becomes Date(90000). Zero returns an empty string rather than
     * an epoch date, and the pattern uses the default locale.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) return "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dataFormat);
        Date date = new Date(timeStamp * 1000L);
        return simpleDateFormat.format(date);
    }

    /**
     * Replaces the whole list and redraws all rows. A null list throws at addAll after the old
     * entries are already cleared.
     */
    public void addData(List<NoListRes.DataKL.ListKL> dataList) {
        mGoodsList.clear();
        mGoodsList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * No bounds check; an out-of-range position throws IndexOutOfBoundsException.
     */
    public NoListRes.DataKL.ListKL getDataByPosition(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    /**
     * Each position is its own view type, so a holder is reused only for the position it was
     * created for. The layout inflated is the same for every type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {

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
