/*
 * Lists goods items in a RecyclerView, one row per Goods.GoodsBean, using a row layout chosen at
 * construction. addData replaces the whole list and refreshes it. onCreateViewHolder inflates the
 * layout into a GoodsDetailHolder, and onBindViewHolder fills in the image, name and price and
 * wires a tap that opens ShopGoodsDetailActivity. The list starts empty, so no rows appear until
 * addData is called.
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

import androidx.annotation.NonNull;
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
 * Shows one row per Goods.GoodsBean. Tapping a row opens ShopGoodsDetailActivity for that goods item.
 */
public class GoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
	private Context mContext;
	private String mUid;
	private List<Goods.GoodsBean> mGoodsDetailList = new ArrayList<>();

	/**
	 * Default row layout, which the three-argument constructor replaces. Any substitute layout
	 * must contain the four view ids that GoodsDetailHolder looks up. Otherwise findViewById
	 * returns null for those fields and binding throws a NullPointerException.
	 */
	private int mLayoutId = R.layout.item_goods_detail;

	public GoodsDetailAdapter(Context context, String uid) {
		mContext = context;
		mUid = uid;
	}

	public GoodsDetailAdapter(Context context, String uid, int layoutId) {
		mContext = context;
		mUid = uid;
		mLayoutId = layoutId;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
		// The viewType argument is ignored, so every row inflates mLayoutId. attachToRoot is false
		// because RecyclerView adds the view itself; the parent is passed only to supply layout
		// params.
		View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
		return new GoodsDetailHolder(view);
	}

	private void setRotateAnim(RoundedImageView iconAvtor) {
		RotateAnimation rotate = new RotateAnimation((float) 0, (float) 359, 1, (float) 0.5, 1, (float) 0.5);
		rotate.setRepeatCount(Animation.INFINITE); //设置重复次数
		rotate.setDuration(8000); //设置动画持续周期
		rotate.setInterpolator(new LinearInterpolator()); //设置匀速运动
		iconAvtor.startAnimation(rotate);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		Goods.GoodsBean dataBean = mGoodsDetailList.get(position);
		GoodsDetailHolder itemHolder = (GoodsDetailHolder) holder;
		// A null image URL skips loading, so the image view keeps whatever it last showed.
		if (dataBean.shop_image != null) {
			GlideUtils.loadImage(dataBean.shop_image, itemHolder.ivGoodsDetailAvatar);
		}

		itemHolder.tvGoodsDetailName.setText(dataBean.good_name);
		// The price follows a yen sign and a space; for example, a price of 12.5 shows as "¥
		// 12.5".
		itemHolder.tvGoodsDetailPrice.setText("¥ " + dataBean.price);

		itemHolder.rlGoodsDetail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A tap on an item with no goods_id does nothing. Otherwise the detail screen gets
				// the goods id under Constants.KEY.GOODS_ID, the item's uid as "user_id", and the
				// fixed "type" value "1".
				if (dataBean.goods_id != null) {
					Intent intent = new Intent(mContext, ShopGoodsDetailActivity.class);
					intent.putExtra(Constants.KEY.GOODS_ID, dataBean.goods_id);
					intent.putExtra("user_id", dataBean.uid);
					intent.putExtra("type", "1");
					mContext.startActivity(intent);
				}
			}
		});
	}

	public void addData(List<Goods.GoodsBean> newDataList) {
		// Replaces rather than appends: the old rows are dropped and notifyDataSetChanged redraws
		// everything. A null argument throws from addAll after the old rows have already been
		// cleared.
		mGoodsDetailList.clear();
		mGoodsDetailList.addAll(newDataList);
		notifyDataSetChanged();
	}

	/**
	 * Throws IndexOutOfBoundsException for any position outside 0 to getItemCount()-1.
	 */
	public Goods.GoodsBean getDataByPosition(int position) {
		return mGoodsDetailList.get(position);
	}

	@Override
	public int getItemCount() {
		return mGoodsDetailList.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Each position gets its own view type, so RecyclerView only hands a recycled holder back
		// to the position it was built for.
		return position;
	}


	/**
	 * Looks up the row's child views once per inflated row, so binding does no further lookups.
	 */
	public class GoodsDetailHolder extends RecyclerView.ViewHolder {

		public ImageView ivGoodsDetailAvatar;
		public TextView tvGoodsDetailName;
		public TextView tvGoodsDetailPrice;
		public RelativeLayout rlGoodsDetail;


		public GoodsDetailHolder(View itemView) {
			super(itemView);
			rlGoodsDetail = itemView.findViewById(R.id.rl_item_goods_detail);
			tvGoodsDetailName = itemView.findViewById(R.id.tv_goods_detail_title);
			ivGoodsDetailAvatar = itemView.findViewById(R.id.iv_goods_detail_avatar);
			tvGoodsDetailPrice = itemView.findViewById(R.id.tv_goods_detail_price);
		}
	}
}
