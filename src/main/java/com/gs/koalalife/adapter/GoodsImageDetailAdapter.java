/*
 * Lists goods detail images from URL strings, one row per entry, with no limit on the count. Data
 * arrives through addData or the list constructor. onBindViewHolder loads each non-null URL into
 * the row's image and reports taps to the registered OnItemClickLitener with the row's position.
 */
package com.gs.koalalife.adapter;

import android.Manifest;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.listener.OnItemClickLitener;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class GoodsImageDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private static final int REQUEST_PERMISSION_WRITE = 2;
	private static final int REQUEST_PERMISSION_CAMERA = 1;
	private static final String PERMISSION_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
	private static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
	private static final String PERMISSION_READ = Manifest.permission.READ_EXTERNAL_STORAGE;

	private OnItemClickLitener mOnItemClickListener;
	ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
	private List<String> mList = new ArrayList<>();

	private Context mContext;

	public GoodsImageDetailAdapter(Context context) {
		mContext = context;
	}


	/**
	 * Stores the caller's list by reference, so addData clears and refills that same list object.
	 */
	public GoodsImageDetailAdapter(Context context, List<String> list) {
		mContext = context;
		mList = list;
	}

	public void setItemClickListener(OnItemClickLitener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_image, parent, false);
		return new GoodsImageDetailHolder(view);
	}

	private void setRotateAnim(RoundedImageView iconAvtor) {
		RotateAnimation rotate = new RotateAnimation((float) 0, (float) 359, 1, (float) 0.5, 1, (float) 0.5);
		rotate.setRepeatCount(Animation.INFINITE); //设置重复次数
		rotate.setDuration(8000); //设置动画持续周期
		rotate.setInterpolator(new LinearInterpolator()); //设置匀速运动
		iconAvtor.startAnimation(rotate);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
		String data = mList.get(position);
		GoodsImageDetailHolder itemHolder = (GoodsImageDetailHolder) holder;
		// A null entry still takes up a row, but no image is requested for it.
		if (data != null) {
			GlideUtils.loadImage(data, itemHolder.ivGoodsDetailImage);
		}

		itemHolder.flGoodsDetailImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener registered, taps do nothing. The position passed on is the one
				// captured at bind time.
				if( mOnItemClickListener!=null){
					mOnItemClickListener.onItemClick(v,position);
				}
			}
		});
	}

	public void addData(List<String> newData) {
		// Replaces all rows. If newData is the held list itself, clear empties it before addAll
		// runs, and the adapter ends up empty.
		mList.clear();
		mList.addAll(newData);
		notifyDataSetChanged();
	}

	/**
	 * Throws IndexOutOfBoundsException for a position outside the list.
	 */
	public String getDataByPosition(int position) {
		return mList.get(position);
	}

	@Override
	public int getItemCount() {
		// Counts every entry, nulls included, unlike GoodsImageAdapter, which caps its count at
		// three.
		return mList.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Each position is its own view type, so holders are never shared between positions.
		return position;
	}


	/**
	 * Looks up the tappable frame and the image view once when the row is inflated.
	 */
	public class GoodsImageDetailHolder extends RecyclerView.ViewHolder {

		public FrameLayout flGoodsDetailImage;
		public ImageView ivGoodsDetailImage;


		public GoodsImageDetailHolder(View itemView) {
			super(itemView);
			flGoodsDetailImage = itemView.findViewById(R.id.fl_item_goods_detail_image);
			ivGoodsDetailImage = itemView.findViewById(R.id.item_goods_detail_image);
		}
	}
}
