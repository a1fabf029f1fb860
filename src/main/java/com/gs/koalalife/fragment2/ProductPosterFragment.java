/*
 * Shows a share poster for one group. It fetches the group's share data over HTTP, copies the
 * group name to the clipboard, and loads the poster image and the code image with Glide. It then
 * draws the code image onto a copy of the poster. newInstance reuses one static instance and
 * clears the stored response when the group id changes, so initView either fetches again or
 * rebuilds from the kept response. The two image loads can finish in either order, and whichever
 * arrives second composes the poster. composeBitmap is where the save and share buttons are made
 * visible, and their clicks act on the composed bitmap.
 */
package com.gs.koalalife.fragment2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;
import cn.quabevo.lmb.third.permission.PermissionInterceptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.http.utils.PermissionUtils;
import com.gs.koalalife.net.BaseResponse;
import com.gs.koalalife.net.GroupShareRes;
import com.gs.koalalife.util.AlgorithmUtil;
import com.gs.koalalife.util.BitmapUtil;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ShareUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.WXUtil;
import com.gs.koalalife.widget.CustomTarget;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ProductPosterFragment extends BaseFragment {


	/**
	 * The one instance that newInstance hands out. onDestroy sets it to null, so the next
	 * newInstance call builds a fresh fragment.
	 */
	private static ProductPosterFragment fra= new ProductPosterFragment();

	@BindView(R.id.image_bg)
	ImageView mIv;

	@BindView(R.id.text_content)
	TextView mTextContent;

	@BindView(R.id.share_wx_friend)
	TextView mShareFriendTv;
	@BindView(R.id.share_wx_moment)
	TextView mShareWxTv;
	@BindView(R.id.save_image)
	TextView mSaveImageTv;
	String text;
	/**
	 * codeBitmap and posterBitmap hold each loaded image until the other one arrives.
	 */
	Bitmap codeBitmap;
	Bitmap posterBitmap;
	GroupShareRes mRes;
	/**
	 * The composed poster. A non-null value means composition is done, and both Glide callbacks
	 * check it so they do not compose twice.
	 */
	Bitmap bitmap;
	/**
	 * The Uri from the first save on API 30 and later. While it is set, further taps on save show
	 * a toast instead of writing another file.
	 */
	Uri bitmapUri;
	String group_id;
	private HashMap<String, String> params = new HashMap<>();

	//初始化操作
	public static ProductPosterFragment newInstance(String title, String group_id) {
		// Returns the shared instance. If group_id differs from the one stored (TextUtils.equals
		// counts two nulls as equal), mRes is dropped so initView fetches again; otherwise the
		// kept response is reused.
		synchronized (ProductPosterFragment.class) {
			if (fra == null) {
				fra = new ProductPosterFragment();
			}
		}
		if (!TextUtils.equals(fra.group_id, group_id)) {
			fra.mRes = null;
		}
		fra.text = title;
		fra.group_id = group_id;
		// The group id also goes into the arguments, because initView reads it from there.
		Bundle args = new Bundle();
		args.putString("group_id", group_id);
		fra.setArguments(args);
		return fra;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_product_poster;
	}

	@OnClick({R.id.share_wx_friend, R.id.share_wx_moment, R.id.save_image})
	void onClickHandle(View view) {
		// Each button acts only while visible, and composeBitmap makes them visible only after the
		// composed bitmap exists. The friend button passes 0 and the moment button passes 1 to
		// shareWxImage; the calls are otherwise the same.
		if (view.getId() == R.id.share_wx_friend) {// 微信会话
			if (view.getVisibility() == View.VISIBLE) {
				ShareUtils.shareWxImage(bitmap,mRes.data.group_name, "group_share",0);

			}
		} else if (view.getId() == R.id.share_wx_moment) {// 微信朋友圈
			if (view.getVisibility() == View.VISIBLE) {
				ShareUtils.shareWxImage(bitmap,mRes.data.group_name,"group_share",1);
			}
		} else {
			if (view.getVisibility() == View.VISIBLE) {
				// Below API 30 the PER_QR permissions are requested first, and the save runs in
				// onGranted only when all of them were granted. This path does not record
				// bitmapUri, so each granted tap writes a new uuid-named file.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
					XXPermissions.with(this).permission(PermissionUtils.PER_QR)
							.interceptor(new PermissionInterceptor())
							.request(new OnPermissionCallback() {
								@Override
								public void onGranted(List<String> permissions, boolean all) {
									if (!all) {
										ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予");
										return;
									}
									BitmapUtil.saveImagesToPhoto(mContext, bitmap, AlgorithmUtil.uuid() + ".png", true);
								}

								@Override
								public void onDenied(List<String> permissions, boolean never) {
									// A permanent denial opens the app's permission settings page
									// through startPermissionActivity; any other denial only shows
									// a toast.
									if (never) {
										ToastUtil.showToast("被永久拒绝授权，请手动授予读写权限");
										XXPermissions.startPermissionActivity(mContext, permissions);
									} else {
										ToastUtil.showToast("获取相机存储权限失败");
									}
								}
							});
				} else {
					if (bitmapUri != null) {
						ToastUtil.showToast("图片已经保存过了");
						return;
					}
					bitmapUri = BitmapUtil.saveImagesToPhoto(mContext, bitmap, AlgorithmUtil.uuid() + ".png", true);
				}
			}
		}
	}

	@Override
	protected void initView() {
		// The group id is read back from the arguments, so a fragment that the system recreates
		// asks for its own group. Fetches only while no successful response has been stored.
		group_id = getArguments().getString("group_id");
		if(mRes==null) {
			requestData();
		} else {
			// bitmap is cleared so the image callbacks started by initViewData compose again for
			// the new view.
			bitmap=null;
			initViewData();
		}
	}

	/**
	 * Posts the token, uid, group id and share_type "1" to GROUP_SHARE, tagged with mContext. Only
	 * a successful response replaces mRes. If the view is gone, mRes is still kept and the next
	 * initView uses it without fetching.
	 */
	private void requestData() {
		params.clear();
		params.put("access_token", getToken());
		params.put("uid", KLApplication.getInstance().getUid());
		params.put("group_id", group_id);
		params.put("share_type", "1");
		OkHttpUtils.post().url(Constants.URL.GROUP_SHARE).params(params).tag(mContext).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				ToastUtil.showToast("获取产品海报失败");
			}

			@Override
			public void onResponse(String response, int id) {
				GroupShareRes res = FastJsonUtil.parseObject(response, GroupShareRes.class);
				if (BaseResponse.isSuccess(res)) {
					mRes=res;
					if (getView() != null) {
						initViewData();
					}
				} else {
					BaseResponse.showErrorMessage(res, mContext);
				}
			}
		});
	}

	void initViewData() {
		if(mRes.data==null)return;
		// The root view is shown when either the group name or the poster URL is non-empty.
		if(!TextUtils.isEmpty(mRes.data.group_name)||!TextUtils.isEmpty(mRes.data.posterImg)){
			getView().setVisibility(View.VISIBLE);
		}
		mTextContent.setText(mRes.data.group_name);
		// An empty group name leaves the clipboard untouched.
		if(!TextUtils.isEmpty(mRes.data.group_name)){
			//将团购名称复制到剪切板
			ClipboardManager clipManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clipData = ClipData.newPlainText("分享团购", mRes.data.group_name);
			clipManager.setPrimaryClip(clipData);
		}
		if(!TextUtils.isEmpty(mRes.data.posterImg)){
			Glide.with(this).asBitmap().load(mRes.data.posterImg).into(new CustomTarget<Bitmap>() {
				@Override
				public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
					posterBitmap=resource;
					// Composes only if the code image has already arrived and nothing has been
					// composed yet.
					if(codeBitmap!=null&&bitmap==null){
						composeBitmap(posterBitmap,codeBitmap);
					}
				}

				@Override
				public void onLoadCleared(Drawable placeholder) {

				}
			});
		}
		if(!TextUtils.isEmpty(mRes.data.codeUrl)){
			Glide.with(this).asBitmap().load(mRes.data.codeUrl).into(new CustomTarget<Bitmap>() {
				@Override
				public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
					codeBitmap=resource;
					// Mirror of the poster callback: the second image to arrive triggers the
					// composition.
					if(posterBitmap!=null&&bitmap==null){
						composeBitmap(posterBitmap,codeBitmap);
					}
				}

				@Override
				public void onLoadCleared(Drawable placeholder) {

				}
			});
		}
	}


	/**
	 * Draws on a reference frame of 750 by 1334, with separate x and y scales. For a 1500 by 2668
	 * poster both scales are 2, so the code image becomes 304 by 304 and is drawn at (1176, 2348),
	 * ending at (1480, 2652). A poster with a different aspect ratio stretches the code image
	 * unevenly.
	 */
	private void composeBitmap(Bitmap posterBitmap, Bitmap codeBitmap){
		int dw = posterBitmap.getWidth(), dh = posterBitmap.getHeight();
		// A new bitmap of the poster's size and config is the drawing surface, so the bitmap Glide
		// delivered is not drawn onto.
		Bitmap bitmap = Bitmap.createBitmap(dw, dh, posterBitmap.getConfig());
		Canvas canvas = new Canvas(bitmap);
		//750*1334
		float scalex = posterBitmap.getWidth()*1f / 750;
		float scaley = posterBitmap.getHeight()*1f / 1334;
		canvas.drawBitmap(posterBitmap, 0,0, null);

		int codewidth=(int)(152*scalex);
		int codeheight=(int)(152*scaley);
		// The false argument turns filtering off during scaling.
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(codeBitmap, codewidth, codeheight,false);
		canvas.drawBitmap(scaledBitmap, 588 * scalex,1174*scaley,null);
		this.bitmap=bitmap;
		mSaveImageTv.setVisibility(View.VISIBLE);
		// Save is shown in every case, but the two share buttons are shown only when
		// WXUtil.isInstallWx() returns true.
		if(WXUtil.isInstallWx()){
			mShareWxTv.setVisibility(View.VISIBLE);
			mShareFriendTv.setVisibility(View.VISIBLE);
		}
		// The scaled copy can be recycled here because its pixels are already drawn into the
		// composed bitmap.
		scaledBitmap.recycle();
		mIv.setImageBitmap(bitmap);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		fra=null;
		if(bitmap!=null) {
			bitmap.recycle();
			bitmap=null;
		}
	}
}
