/*
 * Lists long goods images, one row per URL, loading each with Glide directly into the row's image
 * view. Like the other image adapters, addData replaces the URL list and taps go to the registered
 * OnItemClickLitener with the row position. It also offers a Picasso Transformation that callers
 * can apply to a Picasso request. That transformation scales a bitmap to the screen width while
 * keeping its aspect ratio.
 */
package com.gs.koalalife.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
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

import com.bumptech.glide.Glide;
import com.gs.koalalife.listener.OnItemClickLitener;
import com.gs.koalalife.util.ScreenUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class GoodsLongImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private static final int REQUEST_PERMISSION_WRITE = 2;
	private static final int REQUEST_PERMISSION_CAMERA = 1;
	private static final String PERMISSION_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
	private static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
	private static final String PERMISSION_READ = Manifest.permission.READ_EXTERNAL_STORAGE;
	private static String compressedBitmapDir = Environment.getExternalStorageDirectory().getPath() + "/douqianba/";
	private Handler uiHandler = new Handler();


	private OnItemClickLitener mOnItemClickListener;
	ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
	private List<String> mList = new ArrayList<>();

	private Context mContext;
	private Activity mActivity;
	public GoodsLongImageAdapter(Context context) {
		mContext = context;
	}

	/**
	 * This constructor leaves mList as the empty ArrayList, so rows appear only after addData is
	 * called.
	 */
	public GoodsLongImageAdapter(Context context, Activity activity) {
		mContext = context;
		mActivity = activity;
	}

	/**
	 * Holds the caller's list by reference, so later addData calls clear and refill the caller's
	 * own list.
	 */
	public GoodsLongImageAdapter(Context context, List<String> list) {
		mContext = context;
		mList = list;
	}


	public void setItemClickListener(OnItemClickLitener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_long_image, parent, false);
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
		Log.e("longimage", "img url: " + data);
		// Null or empty URLs are skipped, and such a row keeps whatever its image view already
		// shows.
		if (data != null && !data.isEmpty()) {
			Glide
					.with(mContext)
					.load(data)
					.into(itemHolder.ivGoodsDetailImage);
		}

		itemHolder.flGoodsDetailImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is the one captured at bind time. Taps made before a listener is
				// set are dropped.
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(v, position);
				}
			}
		});
	}

	private BitmapFactory.Options getBitmapOption(int inSampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;
		options.inSampleSize = inSampleSize;
		return options;
	}

	public void addData(List<String> newData) {
		// Replaces the whole list and redraws it. Passing the held list itself empties it, because
		// clear runs before addAll.
		mList.clear();
		mList.addAll(newData);
		notifyDataSetChanged();
	}

	public String getDataByPosition(int position) {
		return mList.get(position);
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	/**
	 * Each call builds a new Transformation. Its output width is fixed to the screen width, and
	 * its height follows the source's aspect ratio.
	 */
	public Transformation getTransformation(final ImageView imageView) {
		Transformation transformation = new Transformation() {

			@Override
			public Bitmap transform(Bitmap source) {
				// The target width is the full screen width reported by ScreenUtil, not the width
				// of any view.
				int targetWidth = ScreenUtil.getScreenWidth(mContext);
				Log.e("longimage", "source.getHeight()=" + source.getHeight());
				Log.e("longimage", "source.getWidth()=" + source.getWidth());
				Log.e("longimage", "targetWidth=" + targetWidth);


				// A zero-width source is returned unchanged, so the height-to-width ratio below is
				// never computed with a zero width.
				if (source.getWidth() == 0) {
					return source;
				}

				//根据屏幕的width,算出相对于屏幕 width的缩放比例
				//利用这个缩放比例来确定ImxageView应该显示的高度

				int targetHeight = (int) (targetWidth * ((double)source.getHeight() / (double)source.getWidth()));
				// targetHeight is the screen width times the source's height/width ratio,
				// truncated. For example, a 600x1800 source on a 1080-wide screen gives 1080 * 3.0
				// = 3240. These checks catch a very wide, short source whose height truncates to
				// 0. Bitmap.createScaledBitmap throws IllegalArgumentException for a zero size.
				if (targetHeight != 0 && targetWidth != 0) {
					Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
					// createScaledBitmap can return the source itself when the size already
					// matches. Picasso expects the source to be recycled only when a different
					// bitmap is returned, so recycling here in that case would hand back a
					// recycled bitmap.
					if (result != source) {
						source.recycle();
					}
					return result;
				} else {
					return source;
				}
			}


			@Override
			public String key() {
				// Picasso uses this string in its cache key to tell transformations apart. The
				// string is the same for every instance, whatever the screen width.
				return "transformation desiredWidth";
			}
		};
		return transformation;
	}

	@Override
	public int getItemViewType(int position) {
		// One view type per position, so RecyclerView keeps a separate holder pool for each row.
		return position;
	}


	/**
	 * Uses the same frame id as the detail image row but a different image id,
	 * item_goods_long_image.
	 */
	public class GoodsImageDetailHolder extends RecyclerView.ViewHolder {

		public FrameLayout flGoodsDetailImage;
		public ImageView ivGoodsDetailImage;


		public GoodsImageDetailHolder(View itemView) {
			super(itemView);
			flGoodsDetailImage = itemView.findViewById(R.id.fl_item_goods_detail_image);
			ivGoodsDetailImage = itemView.findViewById(R.id.item_goods_long_image);
		}
	}
}
