/*
 * Shows a merchant's coupons in a RecyclerView, one row per Coupon.DataBean held in mList, which
 * addData replaces wholesale. Each bound row shows the avatar, the name, a fixed in-progress label
 * and the formatted creation date. Its delete control opens a confirm dialog that calls
 * stackCoupon with status "2". stackCoupon posts to the coupon endpoint through the shared params
 * map and, only on a success code, drops the matching row from mList and redraws. When the window
 * mode is WINDOW_MODE_EDIT, a select control passes the row's bean to the listener set with
 * setItemClickListener.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import cn.quabevo.lmb.app.KLApplication;

import com.gs.koalalife.dialog.CommonDialog;
import com.gs.koalalife.fragment.WindowContentFragment;
import com.gs.koalalife.model.Coupon;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.util.DateUtils;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class WindowCouponAdapter extends RecyclerView.Adapter<WindowCouponAdapter.WindowViewHolder> {
    /**
     * Rows in display order, so an adapter position is a direct index into this list.
     */
    private List<Coupon.DataBean> mList = new ArrayList<>();
    private WindowContentFragment mFragment;
    private Context mContext;
    /**
     * Empty by default, so the single-argument constructor leaves edit mode off and no row shows
     * the select control.
     */
    private String mWindowType = "";
    private String mWindowMode = "";
    private OnRecyclerViewClickListener mItemClickListener;

    public void setItemClickListener(OnRecyclerViewClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Form fields reused by every stackCoupon call; each call clears and refills the map before
     * posting, so it holds only the latest request's values.
     */
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();

    /**
     * Leaves mFragment null and the window type and mode empty, so rows never reveal the select
     * control.
     */
    public WindowCouponAdapter( Context context) {
        this.mContext = context;
    }

    public WindowCouponAdapter(WindowContentFragment fragment, Context context, String windowType, String windowMode) {
        this.mFragment = fragment;
        this.mContext = context;
        this.mWindowType = windowType;
        this.mWindowMode = windowMode;
    }

    @Override
    public WindowCouponAdapter.WindowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_case, parent, false);
        return new WindowCouponAdapter.WindowViewHolder(view);
    }

    /**
     * 设置圆形图片匀速旋转
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        // Spins from 0 to 359 degrees about the view's centre (0.5 of its own width and height). 8
        // * 1000 ms gives one turn every 8 seconds, repeated forever, and the linear interpolator
        // keeps the speed constant instead of easing at each turn.
        RotateAnimation roa = new RotateAnimation(0.0f, 359.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        roa.setRepeatCount(Animation.INFINITE);// 设置重复次数
        roa.setDuration(8 * 1000);// 设置动画持续时间
        roa.setInterpolator(new LinearInterpolator());// 设置插入器
        iconAvtor.startAnimation(roa);
    }
    @Override
    public void onBindViewHolder(WindowViewHolder holder, int position) {
        // Final so the click callbacks below can capture it; they act on this bean, not on the
        // position.
        final Coupon.DataBean dataBean = mList.get(position);
        // With a null headimgurl no load is started and the image view is left as it is.
        if (dataBean.headimgurl!=null){
            GlideUtils.loadImage(dataBean.headimgurl,holder.videocasePic);
        }
        holder.tvVideoCaseName.setText(dataBean.coupon_name);
        holder.tvVideoCaseContent.setText("进行中");
        // addtime is a string parsed with Long.valueOf, which throws NumberFormatException for
        // null or non-numeric text; the number is then formatted as year-month-day.
        holder.tvVideoCaseAddtime.setText("创建时间:" + DateUtils.formatData("yyyy-MM-dd", Long.valueOf(dataBean.addtime)));

        holder.tvVideoCaseEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        holder.tvVideoCaseDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every tap, and its text and button handlers are set on
                // it after show().
                CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                builder.setView(R.layout.dialog_common)
                        .showAnimation(R.style.dialog_scale_animstyle);
                final CommonDialog dialog = builder.create();
                dialog.show();
                dialog.setText(R.id.common_content, "确认下架优惠券？");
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
                        // Sends status "2" for this action. The dialog closes at once while the
                        // request is still in flight, and the row disappears only when the server
                        // answers with success.
                        stackCoupon(dataBean.cou_id, "2", position);
                        dialog.dismiss();
                    }
                });

            }
        });

        // Only the exact string WINDOW_MODE_EDIT reveals the select control; a null or empty mode
        // skips the check.
        if (mWindowMode != null && !TextUtils.isEmpty(mWindowMode)) {
            if (mWindowMode.equals("WINDOW_MODE_EDIT")) {
                // 进行编辑;
                holder.tvVideoCaseSelect.setVisibility(View.VISIBLE);
                holder.tvVideoCaseSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClickListener.onItemClick(dataBean);

                    }
                });
            }
        }


    }

    /**
     * 堆叠/取消堆叠
     */
    public void stackCoupon(String cou_id, String status, int couponPosition) {
        // A null id sends nothing and leaves the list unchanged.
        if (cou_id == null) {
            return;
        }
        params.clear();
        // Token and uid are read from the application singleton at call time, so the request
        // carries the current login.
        params.put("access_token", KLApplication.getInstance().getAccessToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("cou_id", cou_id);
        params.put("status", status);
        OkHttpUtils.post().url("https://coupon-api.example/api.php/mer_coupons/CouponsUp")
                .params(params)
                .build().execute(new StringCallback() {
            // A network or HTTP failure only shows a toast and leaves the list untouched.
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String s, int i) {
                // A null parse, or any code other than Constant.CODE_SUCCESS (10000), leaves the
                // list as it is; for example, a reply with code 601 keeps the row.
                Result result = FastJsonUtil.parseObject(s, Result.class);
                if (result != null && result.getResult().getCode() == Constant.CODE_SUCCESS) {

                    // Removes the row holding this coupon and then redraws the whole list.
                    for (int k = 0; k < mList.size(); k++) {
                        // Matches by cou_id rather than by the tapped position, so the right row
                        // is removed even if the list shifted meanwhile. The break means only the
                        // first of several duplicate ids goes.
                        if (cou_id.equals(mList.get(k).cou_id)) {
                            mList.remove(k);
                            break;
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Replaces rather than appends: 10 rows followed by addData of 3 leaves exactly those 3. A
     * null list makes addAll throw after the old rows are already cleared.
     */
    public void addData(List<Coupon.DataBean> newDataList) {
        // 清除之前的数据;
        mList.clear();
        mList.addAll(newDataList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Looks up the row's views once per inflated row, so binding does not repeat findViewById.
     */
    public class WindowViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView videocasePic;
        public ImageView imgPlay;
        private TextView tvVideoCaseName, tvVideoCaseContent, tvVideoCaseAddtime, tvVideoCaseEdit, tvVideoCaseDelete, tvVideoCaseSelect;

        public WindowViewHolder(View itemView) {
            super(itemView);

            videocasePic = (CircleImageView) itemView.findViewById(R.id.video_case_pic);
            tvVideoCaseName = (TextView) itemView.findViewById(R.id.tv_video_case_name);
            tvVideoCaseContent = (TextView) itemView.findViewById(R.id.tv_video_case_content);
            tvVideoCaseAddtime = (TextView) itemView.findViewById(R.id.tv_video_case_addtime);
            tvVideoCaseEdit = (TextView) itemView.findViewById(R.id.tv_video_case_edit);
            tvVideoCaseDelete = (TextView) itemView.findViewById(R.id.tv_video_case_delete);
            tvVideoCaseSelect = (TextView) itemView.findViewById(R.id.tv_video_case_select);



        }
    }


    /**
     * Receives the bean of the row whose select control was tapped in edit mode.
     */
    public interface OnRecyclerViewClickListener {
        void onItemClick(Coupon.DataBean dataBean);
    }

}
