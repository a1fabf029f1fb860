/*
 * Shows a merchant's coupons as rows and lets the user claim one by tapping its row. addData
 * replaces the whole list, and onBindViewHolder fills each row and wires the tap to receiveCoupon.
 * receiveCoupon posts the user's access token, uid and the coupon id, then toasts the server's
 * message. On the success code it calls getdata on the owning fragment.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;

import com.gs.koalalife.fragment2.StorYHJFragment;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.net.MerCouponsRes;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * 商家优惠券
 */
public class StorYHJAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Request body shared by every claim; receiveCoupon clears it first so keys from an earlier
     * tap are not carried over, e.g. a cou_id left from a previous coupon when the next couId is
     * null.
     */
    ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();
    private StorYHJFragment storYHJFragment;
    public StorYHJAdapter(Context context, StorYHJFragment storYHJFragment) {
        this.mContext = context;
        this.storYHJFragment = storYHJFragment;
    }

    //优惠券数据源
    private List<MerCouponsRes.DataKL> mGoodsList = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve against the list.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_storyhj, parent, false);
        return new GoodsHolder(view);
    }

    /**
     * 无限循环的匀速旋转动画
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation anim = new RotateAnimation(0f, 359f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(8000);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        iconAvtor.startAnimation(anim);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        // Final so the click listener captures this row's coupon; each bind installs a fresh
        // listener on relat, replacing the one from any earlier bind.
        final MerCouponsRes.DataKL dataBean = mGoodsList.get(position);
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        goodsHolder.jr.setText(dataBean.money);
        // Two-line label: a good_name "A" and day "30" render as "A", then "有效期30天" on the next
        // line.
        goodsHolder.mj.setText(dataBean.good_name + "\n有效期" + dataBean.day + "天");
        goodsHolder.sy.setText("· 已领取：" + dataBean.receive_num + "张" + "         剩余：" + dataBean.surplus_num + "张");
        goodsHolder.relat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole row is the tap target, and each tap sends a new claim request.
                receiveCoupon(dataBean.cou_id);

            }
        });
    }

    private void receiveCoupon(String couId) {
        params.clear();
        params.put("access_token", KLApplication.getInstance().getAccessToken());
        params.put("uid", KLApplication.getInstance().getUid());
        // With a null couId the request is still sent, just without the cou_id key.
        if (couId != null) {
            params.put("cou_id", couId);
        }
        OkHttpUtils.post().url("https://shop.example/api.php/user_coupons/CouReceive").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                // A null parse result skips both the toast and the reload.
                Result result = FastJsonUtil.parseObject(response, Result.class);
                if (result != null) {
                    // The server message is shown on both success and failure; only the success
                    // code below triggers a reload.
                    ToastUtil.showToast(result.getResult().getMsg());
                    if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                        storYHJFragment.getdata();
                    }
                }
            }
        });
    }

    /**
     * 数据添加
     */
    public void addData(List<MerCouponsRes.DataKL> newDataList) {
        // Replaces rather than appends, so a reload after a claim shows the new list instead of
        // duplicating rows; a null list makes addAll throw.
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }

    /**
     * 根据position获取数据
     */
    public MerCouponsRes.DataKL getDataByPosition(int position){
        // Valid only for 0 to getItemCount() - 1; other positions throw IndexOutOfBoundsException.
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }

    /**
     * 优惠券条目 ViewHolder
     */
    public class GoodsHolder extends RecyclerView.ViewHolder {
        public TextView jr;
        public TextView mj;
        public TextView sy;
        public RelativeLayout relat;

        public GoodsHolder(View itemView) {
            super(itemView);
            jr = (TextView) itemView.findViewById(R.id.jr);
            mj = (TextView) itemView.findViewById(R.id.mj);
            sy = (TextView) itemView.findViewById(R.id.sy);
            relat = (RelativeLayout) itemView.findViewById(R.id.relat);

        }
    }

}
