/*
 * Shows gift bags as rows with image, name, quantity and limit, discount, sale time and a
 * collapsible remarks text, and lets each row be edited or deleted. addData replaces the backing
 * list and redraws everything. onBindViewHolder fills a row and wires three click handlers to that
 * row's item. Editing opens SuperEmployeeAddGifBagActivity with the item's gift_id. Deleting asks
 * for confirmation, sends a giftDel request with the app's access token and, on a success code,
 * removes the item from mGoodsList and redraws. The context must be a FragmentActivity because the
 * confirmation dialog casts it.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;

import com.gs.koalalife.activity.SuperEmployeeAddGifBagActivity;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.AuthRes;
import com.gs.koalalife.net.GiftDetailsReq;
import com.gs.koalalife.net.GiftListRes;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.circledialog.CircleDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import com.gs.koalalife.config.Constant;

public class SuperEmployeeGifBagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    /**
     * Single source of rows: item count, getDataByPosition and binding all read it, and only
     * addData and a successful delete change it.
     */
    private List<GiftListRes.DataKL> mGoodsList = new ArrayList<>();
    private Context mContext;


    public SuperEmployeeGifBagAdapter(Context context) {
        this.mContext = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; every view type uses
        // this one layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_superemployeegifbag, parent, false);
        return new GoodsHolder(view);
    }

    /**
     * Spins the given image a full turn around its own center (0 to 359 degrees, pivot at 0.5 of
     * width and height) once every 8000 ms, repeating endlessly at constant speed.
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnim = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnim.setDuration(8000);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnim.setInterpolator(interpolator);
        iconAvtor.startAnimation(rotateAnim);
    }

    /**
     * Any listener attached here captures this call's item. notifyDataSetChanged after a
     * delete rebinds every row, so each row's listeners get their current item again.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GiftListRes.DataKL dataBean = mGoodsList.get(position);
        final GoodsHolder goodsHolder = (GoodsHolder) holder;
        //普通赋值
        GlideUtils.loadImage(dataBean.image, goodsHolder.img);
        // Both arrows get explicit bounds from their minimum size because setCompoundDrawables
        // draws a drawable with whatever bounds it already has; without setBounds they would be
        // drawn with empty bounds.
        final Drawable xjb = mContext.getResources().getDrawable(R.drawable.icon_down);
        xjb.setBounds(0, 0, xjb.getMinimumWidth(), xjb.getMinimumHeight());
        final Drawable sjb = mContext.getResources().getDrawable(R.mipmap.sjb);
        sjb.setBounds(0, 0, sjb.getMinimumWidth(), sjb.getMinimumHeight());
        goodsHolder.hdsmxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only GONE counts as collapsed, so an INVISIBLE remarks view takes the else
                // branch and is set to GONE with the down arrow.
                if (goodsHolder.hdsm.getVisibility() == View.GONE) {
                    goodsHolder.hdsm.setVisibility(View.VISIBLE);

                    goodsHolder.hdsmxz.setCompoundDrawables(null, null, sjb, null);
                } else {
                    goodsHolder.hdsm.setVisibility(View.GONE);
                    goodsHolder.hdsmxz.setCompoundDrawables(null, null, xjb, null);
                }
            }

        });


        //点击编辑
        goodsHolder.bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,
                        SuperEmployeeAddGifBagActivity.class);
                // The edit screen must read the id under this exact "gift_id" key.
                intent.putExtra("gift_id", dataBean.gift_id);
                mContext.startActivity(intent);
            }
        });
        //删除
        goodsHolder.sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast throws ClassCastException if the adapter was built with a plain Context
                // rather than a FragmentActivity.
                new CircleDialog.Builder(((FragmentActivity) mContext))
                        .setText("是否确认删除？")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final GiftDetailsReq req = new GiftDetailsReq();
                                req.gift_id = dataBean.gift_id;

                                // enqueue sends the request asynchronously, so the list changes
                                // only later, when handleResponse runs.
                                KLApi.getInstance().getSerrvice().giftDel("",
                                        KLApplication.getInstance().getAccessToken(),
                                        GsonUtil.parseMap(req))
                                        .enqueue(new HandleCallBack<AuthRes>() {
                                            @Override
                                            public void handleResponse(AuthRes resObject) {
                                                // The server's message is toasted for every
                                                // response; only a code equal to
                                                // Constant.CODE_SUCCESS changes the list.
                                                ToastUtil.showToast(resObject.result.msg);
                                                if (resObject.result.code == Constant.CODE_SUCCESS) {
                                                    // remove(Object) drops the first element equal to
                                                    // this item rather than using the bound position, so
                                                    // it still finds the item if rows shifted while the
                                                    // request was pending.
                                                    mGoodsList.remove(dataBean);
                                                    notifyDataSetChanged();
                                                }
                                            }
                                        });
                            }
                        })
                        .setNegative("取消", null)
                        .show();
            }
        });
        goodsHolder.name.setText(dataBean.name);
        // Builds a two-line label, for example gift_num 50 and limit_num 2 give the quantity line
        // with 50 and, below it, the per-person limit line with 2.
        goodsHolder.sl.setText("数量：" + dataBean.gift_num + "\n每人限领：" + dataBean.limit_num);
        goodsHolder.zk.setText(dataBean.discount);
        goodsHolder.time.setText("抢购时间：" + dataBean.time);
        goodsHolder.hdsm.setText(dataBean.remarks);

    }

    /**
     * 格式化的字符串返回
     */
    public static String formatData(String dataFormat, long timeStamp) {
        // A zero timestamp yields an empty string instead of formatting the epoch.
        if (timeStamp == 0) {
            return "";
        }
        // Input is in seconds; for example 86400 becomes 86,400,000 ms, one day after the epoch,
        // formatted in the device's default time zone.
        timeStamp = timeStamp * 1000;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }

    public void addData(List<GiftListRes.DataKL> newDataList) {
        // Replaces rather than appends: the old rows are cleared first, and a null list would make
        // addAll throw.
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }


    public GiftListRes.DataKL getDataByPosition(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position; onCreateViewHolder ignores the type and inflates the same layout.
        return position;
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {
        public RoundedImageView img;
        /**
         * hdsmxz toggles the remarks view hdsm, bj opens the editor and sc starts the delete.
         */
        public TextView name, time, sl, zk, hdsmxz, bj, sc, hdsm;

        public GoodsHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            name = view.findViewById(R.id.name);
            time = view.findViewById(R.id.time);
            sl = view.findViewById(R.id.sl);
            zk = view.findViewById(R.id.zk);
            hdsmxz = view.findViewById(R.id.hdsmxz);
            bj = view.findViewById(R.id.bj);
            sc = view.findViewById(R.id.sc);
            hdsm = view.findViewById(R.id.hdsm);
        }
    }
}
