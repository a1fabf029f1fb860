/*
 * Shows a list of goods as rows of picture, shortened name and price, and starts
 * ShopGoodsDetailActivity when a row is tapped. The caller fills the rows through addData, which
 * replaces the whole list. Binding and getDataByPosition both read rows from that list by
 * position. The uid from the constructor is kept in a field and read only when a row is tapped.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.ShopGoodsDetailActivity;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.model.Goods;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Lists goods rows. Tapping a row opens ShopGoodsDetailActivity with that goods id, the uid given to the
 * constructor, and type "1".
 */
public class MyGoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ConcurrentMap<String,String> params = new ConcurrentHashMap<String,String>();
    /**
     * Rows shown by the adapter. It starts empty, so the list shows nothing until addData is
     * called.
     */
    private List<Goods.GoodsBean> mGoodsDetailList  = new ArrayList<>();
    private   Context mContext;
    private String mUid;

    /**
     * The context inflates rows and also starts ShopGoodsDetailActivity without a new-task flag, so it needs
     * to be an Activity context.
     */
    public MyGoodsDetailAdapter(Context context,String uid){
        mContext = context;
        mUid     =uid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // The row is inflated against parent so it gets the RecyclerView's layout params, but it
        // is not attached, because RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_goods_detail, parent, false);
        return new GoodsDetailHolder(view);
    }

    private void setRotateAnim(RoundedImageView iconAvtor){
        RotateAnimation mRotateAnimation = new RotateAnimation(0f,359f,
                Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,
                0.5f);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setDuration(8000);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(mRotateAnimation);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        // dataBean is final so the click listener below can read this position's goods id when the
        // row is tapped.
        final Goods.GoodsBean dataBean = mGoodsDetailList.get(position);
        GoodsDetailHolder goodsHolder = (GoodsDetailHolder) holder;
        GlideUtils.loadImage(dataBean.shop_image,goodsHolder.ivGoodsDetailAvatar);
        // good_name must be non-null here. Names longer than nine characters are cut to their
        // first eight plus "...". A ten-character name shows eight characters and the dots, while
        // a nine-character name shows in full.
        if (dataBean.good_name.length()>9){
            goodsHolder.tvGoodsDetailName.setText(dataBean.good_name.substring(0, 8) + "...");
        }else {
            goodsHolder.tvGoodsDetailName.setText(dataBean.good_name);
        }
        goodsHolder.tvGoodsDetailPrice.setText("¥ "+dataBean.price);
        // Each bind sets a new listener in place of the old one, so a tap always uses the goods of
        // the position bound last.
        goodsHolder.rlGoodsDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,ShopGoodsDetailActivity.class);
                intent.putExtra(Constants.KEY.GOODS_ID,dataBean.goods_id);
                intent.putExtra("user_id",mUid);
                intent.putExtra("type","1");
                mContext.startActivity(intent);
            }
        });
    }

    public void addData(List<Goods.GoodsBean> newDataList) {
        // Clearing first makes this a full replace, not an append. A null list throws from addAll
        // after the old rows are already gone.
        mGoodsDetailList.clear();
        mGoodsDetailList.addAll(newDataList);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
     */
    public Goods.GoodsBean getDataByPosition(int position) {
        return mGoodsDetailList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsDetailList.size();
    }

    public class GoodsDetailHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlGoodsDetail;
        public TextView tvGoodsDetailName;
        public ImageView ivGoodsDetailAvatar;
        public TextView tvGoodsDetailPrice;

        public GoodsDetailHolder(View itemView) {
            super(itemView);
            rlGoodsDetail = (RelativeLayout) itemView.findViewById(R.id.rl_item_goods_detail);
            tvGoodsDetailName = (TextView) itemView.findViewById(R.id.tv_goods_detail_title);
            ivGoodsDetailAvatar = (ImageView) itemView.findViewById(R.id.iv_goods_detail_avatar);
            tvGoodsDetailPrice = (TextView) itemView.findViewById(R.id.tv_goods_detail_price);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView only reuses a holder for the same
        // position. It creates a new holder whenever a position has none of its own to reuse.
        return position;
    }
}
