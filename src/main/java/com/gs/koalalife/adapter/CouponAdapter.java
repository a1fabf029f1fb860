/*
 * Lists coupons, one row each, showing type, name, creation date, status, receive and use counts,
 * with buttons to share, make a poster, edit, and switch the listing status. The host screen fills
 * the list through addData, which replaces the rows. onBindViewHolder wires each row's buttons.
 * Most buttons start another screen through mActivity, passing the coupon id. The status button
 * instead opens a confirm dialog that calls stackCoupon. stackCoupon and coupShare share the
 * params map and refill it with the session token, uid and coupon id before each POST. A
 * successful status change removes that coupon from the list and redraws every row.
 */
package com.gs.koalalife.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;

import com.gs.koalalife.activity.ComplimentarycouponsActivity;
import com.gs.koalalife.activity.ShopCouponEditActivity;
import com.gs.koalalife.activity.ShopCouponPostalActivity;
import com.gs.koalalife.dialog.CommonDialog;
import com.gs.koalalife.model.Coupon;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * 优惠券列表
 */
public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "CouponAdapter";

    /**
     * Used to inflate row layouts and as the source Context of every Intent built in
     * onBindViewHolder.
     */
    private Context mContext;
    /**
     * Starts the share, poster and edit screens; the edit screen is started for a result, so this
     * Activity's onActivityResult receives request code 1021.
     */
    private Activity mActivity;
    //网路请求参数
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    // 优惠券数据
    private List<Coupon.DataBean> mCouponList = new ArrayList<>();
    // 优惠券id
    private String share_cou_id = "";


    public CouponAdapter(Context context, Activity activity) {
        mContext = context;
        mActivity = activity;
    }

    public String getShareCouId() {
        return share_cou_id;
    }

    /**
     * Every row inflates the same item_coupon layout, whatever viewType is passed.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_coupon, parent, false);
        return new CouponHolder(view);
    }

    //旋转方法
    private void setRotateAnim(RoundedImageView iconAvtor) {
        // Spins the view around its centre from 0 to 359 degrees. A repeat count of -1 repeats
        // forever, and each turn takes 8000 ms at constant speed because the interpolator is
        // linear.
        RotateAnimation animation = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(-1);
        animation.setDuration(8000);
        animation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(animation);
    }

    /**
     * Fills one row from mCouponList at this position. The click listeners installed here capture
     * this row's DataBean, so a tap acts on the coupon that was bound.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Coupon.DataBean dataBean = mCouponList.get(position);
        final CouponHolder couponHolder = (CouponHolder) holder;

        couponHolder.tvCouponTypeName.setText(dataBean.type_name);
        couponHolder.tvCouponName.setText(dataBean.coupon_name);
        // addtime is read as Unix seconds, and formatData turns 0 into an empty date after the
        // prefix.
        couponHolder.tvCouponTime.setText("创建日期:" + formatData("yyyy-MM-dd", Long.valueOf(dataBean.addtime)));
        // Status "1" (in progress) offers taking the coupon down, and "2" (ended) offers putting
        // it up; any other value leaves both texts unchanged.
        if (dataBean.status.equals("1")) {
            couponHolder.tvCouponStatus.setText("进行中");
            couponHolder.btnOffStack.setText("下架");
        } else if (dataBean.status.equals("2")) {
            couponHolder.tvCouponStatus.setText("已结束");
            couponHolder.btnOffStack.setText("上架");
        }
        couponHolder.tvCouponExist.setText("已领券: " + dataBean.receive_num + "张");
        // Remaining is computed locally from the two counts, e.g. a coupon_total of 100 with
        // receive_num 30 shows "还剩余: 70张".
        couponHolder.tvCouponRemain.setText("还剩余: " + (dataBean.coupon_total - dataBean.receive_num) + "张");

        couponHolder.tvPreviewNum.setText(String.valueOf(dataBean.browse_num));
        couponHolder.tvAcceptNum.setText(String.valueOf(dataBean.receive_num));
        couponHolder.tvUseNum.setText(String.valueOf(dataBean.use_num));
        couponHolder.tvUseRate.setText(dataBean.usage_rate);

        couponHolder.tvCouponScene.setText("使用场景: " + dataBean.scenarios);

        // 微信分享
        couponHolder.btnShareWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The share screen receives the coupon through the "cou_id" extra, as do the
                // poster and edit screens below.
                Intent intent = new Intent(mContext, ComplimentarycouponsActivity.class);
                intent.putExtra("cou_id", dataBean.cou_id);
                mActivity.startActivity(intent);
            }
        });

        // 创建海报
        couponHolder.btnCreatePostal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShopCouponPostalActivity.class);
                intent.putExtra("cou_id", dataBean.cou_id);
                mActivity.startActivity(intent);
            }
        });

        // 编辑优惠券
        couponHolder.btnEditCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A coupon without an id cannot be edited, so the tap is ignored.
                if (dataBean.cou_id != null) {
                    Intent intent = new Intent(mContext, ShopCouponEditActivity.class);
                    intent.putExtra("cou_id", dataBean.cou_id);
                    // Request code 1021 lets the host Activity recognise the edit result; this
                    // adapter does not refresh the row itself.
                    mActivity.startActivityForResult(intent, 1021);
                }
            }
        });

        // 优惠券上架/下架
        couponHolder.btnOffStack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 优惠券上架/下架确认窗口
                CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                builder.setView(R.layout.dialog_common).showAnimation(R.style.dialog_scale_animstyle);

                final CommonDialog dialog = builder.create();
                dialog.show();

                // The prompt matches the button label chosen at bind time: take down for status
                // "1", put up for status "2".
                if (dataBean.status.equals("1")) {
                    dialog.setText(R.id.common_content, "确认下架商品？");
                } else if (dataBean.status.equals("2")) {
                    dialog.setText(R.id.common_content, "确认上架商品？");
                }
                dialog.setText(R.id.common_cancel, " 取消");

                dialog.setOnClickListener(R.id.common_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.setOnClickListener(R.id.common_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the opposite status: a coupon at "1" is sent "2" and one at "2" is
                        // sent "1". With any other status nothing is sent, but the dialog still
                        // closes.
                        if (dataBean.status.equals("1")) {
                            stackCoupon(dataBean.cou_id, "2", position);
                        } else if (dataBean.status.equals("2")) {
                            stackCoupon(dataBean.cou_id, "1", position);
                        }
                        dialog.dismiss();
                    }
                });
            }
        });


    }

    /**
     * 分享优惠券
     *
     * @param cou_id
     */
    private void coupShare(String cou_id) {
        // A request is made only for a non-null, non-empty id.
        if (cou_id != null && !TextUtils.isEmpty(cou_id)) {
            // params is shared with stackCoupon, so it is cleared first to drop keys left over
            // from the previous request.
            params.clear();
            params.put("access_token", KLApplication.getInstance().getAccessToken());
            params.put("uid", KLApplication.getInstance().getUid());
            params.put("cou_id", cou_id);

            OkHttpUtils
                    .post()
                    .url("https://shop-api.example/api.php/mer_coupons/CoupShare")
                    .params(params)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToast("网络异常");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            final Result result = FastJsonUtil.parseObject(response, Result.class);
                            if (result != null) {
                                // Only a parsed result whose code equals Constant.CODE_SUCCESS
                                // produces a message; other codes and unparsable replies stay
                                // silent.
                                if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                                    ToastUtil.showToast("分享优惠券成功");
                                }
                            }
                        }
                    });
        }

    }

    /**
     * Converts a Unix time in seconds to text in the given pattern, using the device's default
     * time zone, and returns an empty string for 0. For example, 86400 becomes 86,400,000 ms, one
     * day after the epoch.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp * 1000L));

    }

    /**
     * 优惠券操作
     *
     * @param cou_id
     * @param status
     */
    public void stackCoupon(final String cou_id, String status, final int couponPosition) {
        // Posts the target status for one coupon; a null id sends nothing.
        if (cou_id != null) {
            // The shared map is emptied before refilling, so no key from a share request reaches
            // this call.
            params.clear();
            params.put("access_token", KLApplication.getInstance().getAccessToken());
            params.put("uid", KLApplication.getInstance().getUid());
            params.put("cou_id", cou_id);
            // status is the value to switch to, as chosen in the confirm dialog.
            params.put("status", status);

            OkHttpUtils
                    .post()
                    .url("https://shop-api.example/api.php/mer_coupons/CouponsUp")
                    .params(params)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A network failure only shows a toast and leaves the list unchanged.
                            ToastUtil.showToast("网络异常");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            final Result result = FastJsonUtil.parseObject(response, Result.class);
                            if (result != null) {
                                // On success the coupon leaves this list whether it was taken down
                                // or put up.
                                if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                                    // The coupon is looked up by cou_id when the response arrives,
                                    // not by the index captured when the row was bound.
                                    for (int i = 0; i < mCouponList.size(); i++) {
                                        if (cou_id.equals(mCouponList.get(i).cou_id)) {
                                            mCouponList.remove(i);
                                            break;
                                        }
                                    }
                                    // Every row is redrawn even when no matching id was found.
                                    notifyDataSetChanged();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 添加数据
     *
     * @param newDataList
     */
    public void addData(List<Coupon.DataBean> newDataList) {
        // Replaces the current rows with the given list rather than appending to them.
        mCouponList.clear();
        mCouponList.addAll(newDataList);
        notifyDataSetChanged();
    }

    /**
     * 根据position获取指定数据
     *
     * @param position
     * @return
     */
    public Coupon.DataBean getDataByPosition(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
        return mCouponList.get(position);
    }

    @Override
    public int getItemCount() {
        return mCouponList.size();
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView reuses a holder
     * only at the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up every child view once, when the holder is created, so binding only sets values and
     * listeners.
     */
    public class CouponHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rlCouponItem;
        public TextView tvCouponTypeName;
        public TextView tvCouponName;
        public TextView tvCouponTime;
        public TextView tvCouponStatus;
        public TextView tvCouponExist;
        public TextView tvCouponRemain;
        public TextView tvPreviewNum;
        public Button btnShareWeixin;
        public TextView tvAcceptNum;
        public Button btnCreatePostal;
        public TextView tvUseNum;
        public Button btnEditCoupon;
        public TextView tvUseRate;
        public Button btnOffStack;

        public TextView tvCouponScene;

        /**
         * The ids must exist in item_coupon; otherwise the matching field stays null.
         */
        public CouponHolder(View itemView) {
            super(itemView);

            rlCouponItem = itemView.findViewById(R.id.rl_coupon_item);
            tvCouponTypeName = itemView.findViewById(R.id.tv_coupon_type);
            tvCouponName = itemView.findViewById(R.id.tv_coupon_name);
            tvCouponTime = itemView.findViewById(R.id.tv_coupon_time);
            tvCouponStatus = itemView.findViewById(R.id.tv_coupon_status);
            tvCouponExist = itemView.findViewById(R.id.tv_coupon_exist);
            tvCouponRemain = itemView.findViewById(R.id.tv_coupon_remain);

            tvPreviewNum = itemView.findViewById(R.id.tv_preview_num);
            tvCouponScene = itemView.findViewById(R.id.tv_coupon_scene);
            btnShareWeixin = itemView.findViewById(R.id.btn_share_weixin);

            tvAcceptNum = itemView.findViewById(R.id.tv_accept_num);
            btnCreatePostal = itemView.findViewById(R.id.btn_create_postal);

            tvUseNum = itemView.findViewById(R.id.tv_use_num);
            btnEditCoupon = itemView.findViewById(R.id.btn_edit_coupon);

            tvUseRate = itemView.findViewById(R.id.tv_use_rate);
            btnOffStack = itemView.findViewById(R.id.btn_off_stack);

        }
    }
}
