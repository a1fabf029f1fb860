/*
 * Shows a list of products that can be promoted as a RecyclerView, where each row can open a
 * detail screen, open a share screen, or start a promotion case. Rows come from `MakemoneylistRes`
 * items that callers add with `addData`. Tapping the second button sends a save request with the
 * item's `found_id` and the adapter's `type`. On success, a dialog lets the user record or pick a
 * video, and the returned case id and item name are stored via `SPUtils` before the next screen
 * opens.
 */
package com.gs.koalalife.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;

import com.gs.koalalife.activity2.GroupBuyDetailActivity;
import com.gs.koalalife.activity2.GroupBuyShareActivity;
import com.gs.koalalife.activity2.SelectvideoActivity;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.CaseSaveReq;
import com.gs.koalalife.net.CaseSaveRes;
import com.gs.koalalife.net.MakemoneylistRes;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.circledialog.CircleDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class CommerceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Sent unchanged as `CaseSaveReq.type` with every save request; the adapter reads it nowhere
     * else.
     */
    private String type;

    /**
     * Extra keys shared by the share and detail screens, so every click handler uses the same
     * names.
     */
    private static final String GROUP_ID = "group_id";
    private static final String SHARE_MONEY = "share_money";

    /**
     * Only grows: `addData` appends to it, and nothing here removes or clears items.
     */
    private List<MakemoneylistRes.DataKL.ListKL> mOrderList = new ArrayList<MakemoneylistRes.DataKL.ListKL>();


    public CommerceAdapter(Context context, String type) {
        mContext = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself; the parent is still
        // used for layout params.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_commerce, parent, false);
        return new CommerceAdapter.Holder(rootView);
    }

    /**
     * Spins a view about its own centre from 0 to 359 degrees every 8 seconds, repeating forever
     * at constant speed because of the linear interpolator.
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(8 * 1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(rotateAnimation);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Kept final so the click listeners below capture this row's item and not whatever the
        // position points to later.
        final com.gs.koalalife.net.MakemoneylistRes.DataKL.ListKL dataBean = mOrderList.get(position);
        Holder itemHolder = (Holder) holder;
        GlideUtils.loadImage(dataBean.imgurl,itemHolder.imh_comm);
        itemHolder.cm_xx.setText(dataBean.name);
        itemHolder.cm_jg.setText(dataBean.price);
        itemHolder.cm_yj.setText("原价:"+dataBean.old_price);
        // The button label shows the item's `fen_yong` amount after a currency prefix, and the
        // same value is passed on as `share_money`.
        itemHolder.cm_bt1.setText("赚￥"+dataBean.fen_yong);
        itemHolder.cm_bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GroupBuyShareActivity.class);
                intent.putExtra(GROUP_ID, dataBean.group_id);
                intent.putExtra(SHARE_MONEY, dataBean.fen_yong);
                mContext.startActivity(intent);
            }
        });

        // Both the image and the row layout open the same detail screen, keyed only by `group_id`.
        itemHolder.imh_comm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GroupBuyDetailActivity.class);
                intent.putExtra(GROUP_ID, dataBean.group_id);
                mContext.startActivity(intent);
            }
        });

        itemHolder.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GroupBuyDetailActivity.class);
                intent.putExtra(GROUP_ID, dataBean.group_id);
                mContext.startActivity(intent);
            }
        });

        // The save request is sent on every tap; the dialog appears only after the server answers.
        itemHolder.cm_bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CaseSaveReq request = new CaseSaveReq();
                request.found_id = dataBean.found_id;
                request.type = type;
                // The first argument is passed as null and the access token comes from the
                // application singleton; the request object is turned into a map by `GsonUtil`
                // before sending.
                KLApi2.getInstance().getSerrvice().caseSave(null, KLApplication.getInstance().getAccessToken(),
                        GsonUtil.parseMap(request)).enqueue(new HandleCallBack<CaseSaveRes>() {
                    @Override
                    public void handleResponse(CaseSaveRes resObject) {
                        // A success code alone is not enough: if `data` is null the else branch
                        // runs and shows the server message instead of the dialog.
                        if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                            // Requires the adapter's context to be a `FragmentActivity`; any other
                            // context type fails here with a ClassCastException.
                            new CircleDialog.Builder((FragmentActivity) mContext)
                                    .setText("请选择视频或拍摄视频推广此商品")
                                    .setPositive("拍摄", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Case id, item name and a fixed case name are written
                                            // before the next screen starts, so they are already
                                            // stored when it opens.
                                            SPUtils.putString(Constants.KEY.SHOW_CASE_ID, String.valueOf(resObject.data.case_id));
                                            SPUtils.putString(Constants.KEY.SHOWCASE_NAME, dataBean.name);
                                            SPUtils.putString(Constants.KEY.CASE_NAME, "热销爆品");
                                            Intent intent = new Intent();
                                            // The recorder screen is named by a string, so the
                                            // compiler does not check it; if no such activity is
                                            // declared, startActivity throws
                                            // ActivityNotFoundException.
                                            intent.setClassName(mContext, "com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity");
                                            mContext.startActivity(intent);
                                        }
                                    })
                                    .setNegative("选择视频", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SPUtils.putString(Constants.KEY.SHOW_CASE_ID, String.valueOf(resObject.data.case_id));
                                            SPUtils.putString(Constants.KEY.SHOWCASE_NAME, dataBean.name);
                                            SPUtils.putString(Constants.KEY.CASE_NAME, "热销爆品");
                                            Intent intent = new Intent(mContext, SelectvideoActivity.class);
                                            // The selector also gets the case id directly as an
                                            // extra, in addition to the stored value.
                                            intent.putExtra("case_id", resObject.data.case_id);
                                            mContext.startActivity(intent);
                                        }
                                    }).show();
                        } else {
                            ToastUtil.showToast(resObject.result.msg);
                        }
                    }
                });
            }
        });
    }


    /**
     * Treats the timestamp as seconds and multiplies it by 1000 for Date. For example, 86400
     * becomes 86,400,000 ms, one day after the epoch, and the pattern is applied in the default
     * time zone; 0 returns an empty string rather than the epoch date.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp * 1000L));
    }

    /**
     * Null or empty input is ignored, so no refresh is triggered. Otherwise the items are appended
     * and the whole list is redrawn.
     */
    public void addData(List<MakemoneylistRes.DataKL.ListKL> data) {
        if (data != null && !data.isEmpty()) {
            mOrderList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Reads straight from the list, so an out-of-range position throws IndexOutOfBoundsException.
     */
    public MakemoneylistRes.DataKL.ListKL getDataByPosition(int position) {
        return mOrderList.get(position);
    }


    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up the row's views once per holder so binding does not search the layout again.
     */
    public class Holder extends RecyclerView.ViewHolder {

        public ImageView imh_comm;
        public TextView cm_xx;
        public TextView cm_xx2;
        public TextView cm_jg;
        public TextView cm_yj;
        public TextView cm_bt1;
        public TextView cm_bt2;
        public LinearLayout line;
        public Button item_local_by;
        public LinearLayout local_line;

        public Holder(View itemView) {
            super(itemView);
            imh_comm = itemView.findViewById(R.id.imh_comm);
            cm_xx = itemView.findViewById(R.id.cm_xx);
            cm_xx2 = itemView.findViewById(R.id.cm_xx2);
            cm_jg = itemView.findViewById(R.id.cm_jg);
            cm_yj = itemView.findViewById(R.id.cm_yj);
            cm_bt1 = itemView.findViewById(R.id.cm_bt1);
            cm_bt2 = itemView.findViewById(R.id.cm_bt2);
            line = itemView.findViewById(R.id.line);
        }
    }
}
