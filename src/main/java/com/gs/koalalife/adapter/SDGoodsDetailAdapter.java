/*
 * Shows a list of goods as RecyclerView rows, each with image, name and a price prefixed with ¥,
 * and opens SDBuyActivity for a good when its row is tapped. A caller fills the rows through
 * addData, which swaps in a new list and redraws. onCreateViewHolder then inflates the chosen
 * layout into a GoodsDetailHolder, and onBindViewHolder fills that holder from the list item at
 * the same position. The two-argument constructor uses item_goods_detail, while the three-argument
 * one takes any layout that holds the four view ids GoodsDetailHolder looks up.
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
import cn.quabevo.lmb.app.KLApplication;

import com.gs.koalalife.activity3.SDBuyActivity;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.model.GoodDqbList;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SDGoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /*声明一个context*/
    private Context mContext;

    private String mUid; // 用户uid

    /**
     * Rows shown, in order; addData replaces the whole contents, and getItemCount and every bind
     * read it by index.
     */
    private List<GoodDqbList.DataKL.ListKL> mGoodsDetailList = new ArrayList<>();
    ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();

    /**
     * Layout inflated for every row; it must contain the ids looked up in GoodsDetailHolder, or
     * those lookups return null and the setText calls in binding fail.
     */
    private int mLayoutId;

    public SDGoodsDetailAdapter(Context context, String uid) {
        this.mContext = context;
        this.mLayoutId = R.layout.item_goods_detail;
        this.mUid = uid;
    }

    public SDGoodsDetailAdapter(Context context, String uid, int layoutId) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mUid = uid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so the layout parameters from the XML apply.
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        RecyclerView.ViewHolder holder = new GoodsDetailHolder(view);
        return holder;
    }


    /**
     * Spins the given view around its own centre (pivot at half its own width and height), turning
     * 0 to 359 degrees every 8 seconds, without end and at constant speed.
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        // 设置旋转时间和位置
        RotateAnimation rotateAnimation;
        rotateAnimation = new RotateAnimation(0f, 359f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // 设置动画时间
        rotateAnimation.setDuration(8000);
        // 设置动画重复次数
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        // 不停顿，匀速旋转
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The item is final so the click listener below reads the same good that this bind
        // displayed.
        final GoodDqbList.DataKL.ListKL dataBean = mGoodsDetailList.get(position);
        final GoodsDetailHolder goodsHolder = (GoodsDetailHolder) holder;
        // With no image URL the image view is left as it was rather than cleared.
        if (dataBean.shop_image != null)
            GlideUtils.loadImage(dataBean.shop_image, goodsHolder.ivGoodsDetailAvatar);
        goodsHolder.tvGoodsDetailName.setText(dataBean.good_name);
        goodsHolder.tvGoodsDetailPrice.setText("¥ " + dataBean.price);
        // A new listener replaces the previous one on each bind, so a tap always acts on the good
        // bound last to this row.
        goodsHolder.rlGoodsDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a goods id the tap does nothing; with one, SDBuyActivity gets the id,
                // the user id taken from the application instance and type "1".
                if (dataBean.goods_id != null) {
                    Intent intent = new Intent(mContext, SDBuyActivity.class);
                    intent.putExtra(Constants.KEY.GOODS_ID, dataBean.goods_id);
                    intent.putExtra("user_id", KLApplication.getInstance().getUid());
                    intent.putExtra("type", "1");
                    mContext.startActivity(intent);
                }
            }
        });

    }


    /**
     * @desc：添加数据
     */

    public void addData(List<GoodDqbList.DataKL.ListKL> newDataList) {
        // Clear then addAll replaces rather than appends: calling with three items after five
        // leaves three rows.
        mGoodsDetailList.clear();
        this.mGoodsDetailList.addAll(newDataList);
        this.notifyDataSetChanged();
    }

    /**
     * @desc：根据item得到商品数据
     */
    public GoodDqbList.DataKL.ListKL getDataByPosition(int position) {
        // Valid positions are 0 to getItemCount() - 1; any other throws IndexOutOfBoundsException
        // from the list.
        GoodDqbList.DataKL.ListKL dataBean = mGoodsDetailList.get(position);
        return dataBean;
    }


    /**
     * Holds the four row views, looked up once per inflated row, so binding does no lookups.
     */
    public class GoodsDetailHolder extends RecyclerView.ViewHolder {
        public ImageView ivGoodsDetailAvatar;
        public TextView tvGoodsDetailName;
        public TextView tvGoodsDetailPrice;
        public RelativeLayout rlGoodsDetail;

        public GoodsDetailHolder(View itemView) {
            super(itemView);
            rlGoodsDetail = (RelativeLayout) itemView.findViewById(R.id.rl_item_goods_detail);
            tvGoodsDetailName = (TextView) itemView.findViewById(R.id.tv_goods_detail_title);//商品名称
            ivGoodsDetailAvatar = (ImageView) itemView.findViewById(R.id.iv_goods_detail_avatar);
            tvGoodsDetailPrice = (TextView) itemView.findViewById(R.id.tv_goods_detail_price);
        }
    }

    @Override
    public int getItemCount() {
        return mGoodsDetailList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, e.g. position 4 gives type 4; onCreateViewHolder
        // ignores the type and inflates the same layout for all.
        return position;
    }

}
