/*
 * Lists the stores taking part in a group-buy deal, one row per GroupDetail.DataKL.StoreKL. Each
 * row shows an image, name, label and price, and distance with address. addData replaces the list,
 * and binding wires three taps per row. The navigation button passes the store's name and
 * coordinates to SystemUtil.openmap. The phone button asks for confirmation before opening the
 * dialer. The rest of the row opens StoreinformationActivity for the store's omid. The context
 * must be a FragmentActivity for the phone dialog to open.
 */
package com.gs.koalalife.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity2.StoreinformationActivity;
import com.gs.koalalife.model.GroupDetail;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.SystemUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.circledialog.CircleDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class GroupBuyStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
	private Context mContext;
	private Activity mActivity;
	private String mUid;
	private List<GroupDetail.DataKL.StoreKL> dataBeanList = new ArrayList<>();

	/**
	 * Each constructor sets only the context and at most one other field. The store list always
	 * starts empty until addData is called.
	 */
	public GroupBuyStoreAdapter(Context context) {
		mContext = context;
	}

	public GroupBuyStoreAdapter(Context context, Activity activity) {
		mContext = context;
		mActivity = activity;
	}

	public GroupBuyStoreAdapter(Context context, String uid) {
		mContext = context;
		mUid = uid;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_buy_store, parent, false);
		return new GroupDetailHolder(view);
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
		GroupDetail.DataKL.StoreKL storeBean = dataBeanList.get(position);
		GroupDetailHolder itemHolder = (GroupDetailHolder) holder;
		GlideUtils.loadImage(storeBean.store_img, itemHolder.ivAvatar);

		itemHolder.tvGroupBuyStoreName.setText(storeBean.store_name);
		// Label and price are joined by two spaces; for example, a label "Set A" and a price of 99
		// show as "Set A  99".
		itemHolder.tvGroupBuyStoreDesc.setText(storeBean.label + "  " + storeBean.price);
		DecimalFormat df = new DecimalFormat("#0.00");
		// The distance is shown exactly as the model holds it, followed by " | " and the address.
		itemHolder.tvGroupBuyStoreAddress.setText(storeBean.distance + " | " + storeBean.address);
		itemHolder.rlFly.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (storeBean != null) {
					SystemUtil.openmap(mContext, storeBean.store_name, storeBean.latitude, storeBean.longitude);
				}
			}
		});
		itemHolder.rlTel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A store with no mobile number gets no dialog when tapped.
				if (storeBean != null && storeBean.mobile != null) {
					callPhone(storeBean.mobile);
				}
			}
		});
		itemHolder.rlGroupBuyStore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The store page receives the store's omid under the extra "omid".
				Intent intent = new Intent(mContext, StoreinformationActivity.class);
				intent.putExtra("omid", storeBean.omid);
				mContext.startActivity(intent);
			}
		});
	}

	/**
	 * Casts mContext to FragmentActivity for CircleDialog, so a context of any other type throws
	 * ClassCastException on tap. Confirming starts ACTION_DIAL with a tel: URI, which fills in the
	 * dialer without placing the call. Cancelling only closes the dialog.
	 */
	private void callPhone(String phoneNum) {
		new CircleDialog.Builder((FragmentActivity) mContext)
				.setTitle("你确定要拨打电话")
				.setText(phoneNum)
				.setPositive("确定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_DIAL);
						Uri data = Uri.parse("tel:" + phoneNum);
						intent.setData(data);
						mContext.startActivity(intent);
					}
				})
				.setNegative("取消", null)
				.show();
	}

	public void addData(List<GroupDetail.DataKL.StoreKL> newDataList) {
		// Replaces all rows and redraws them. A null argument throws after the old rows have been
		// cleared.
		dataBeanList.clear();
		dataBeanList.addAll(newDataList);
		notifyDataSetChanged();
	}

	public GroupDetail.DataKL.StoreKL getDataByPosition(int position) {
		return dataBeanList.get(position);
	}

	@Override
	public int getItemCount() {
		return dataBeanList.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Each position gets its own view type, so a holder is reused only at its own position.
		return position;
	}


	/**
	 * Holds the row's views, including the phone and navigation buttons, which have tap handlers
	 * separate from the row's own tap.
	 */
	public class GroupDetailHolder extends RecyclerView.ViewHolder {

		public RelativeLayout rlGroupBuyStore;
		public RoundedImageView ivAvatar;
		public TextView tvGroupBuyStoreName;
		public TextView tvGroupBuyStoreAddress;
		public TextView tvGroupBuyStoreDesc;
		public RelativeLayout rlTel;
		public RelativeLayout rlFly;


		public GroupDetailHolder(View itemView) {
			super(itemView);
			rlGroupBuyStore = itemView.findViewById(R.id.rl_group_buy_store);
			ivAvatar = itemView.findViewById(R.id.iv_groupbuy_store_avatar);
			tvGroupBuyStoreName = itemView.findViewById(R.id.tv_groupbuy_store_name);
			tvGroupBuyStoreDesc = itemView.findViewById(R.id.tv_groupbuy_store_desc);
			tvGroupBuyStoreAddress = itemView.findViewById(R.id.tv_groupbuy_store_address);
			rlTel = itemView.findViewById(R.id.rl_tel);
			rlFly = itemView.findViewById(R.id.rl_fly);
		}
	}

}
