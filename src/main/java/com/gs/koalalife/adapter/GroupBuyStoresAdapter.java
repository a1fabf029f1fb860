/*
 * Lists the stores linked to a group-buy deal, one item_group_buy_store row per
 * AssociatedstoreRes.DataKL. addData swaps in a new list and refreshes all rows, and
 * onBindViewHolder fills image, name, label with price and distance with address. Each bind
 * attaches three click handlers: the navigation area hands the store name and coordinates to
 * SystemUtil.openmap, the phone area shows a confirmation dialog before opening the dialer, and
 * the row opens StoreinformationActivity with the store's omid.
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
import com.gs.koalalife.net.AssociatedstoreRes;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.SystemUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 团购-关联门店adapter
 */
public class GroupBuyStoresAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter and refilled in place by addData, so it is never null and starts empty.
     */
    private List<AssociatedstoreRes.DataKL> dataBeanList = new ArrayList<>();
    /**
     * Used for inflating and starting activities; callPhone casts it to FragmentActivity, so the
     * phone tap throws ClassCastException for any other Context.
     */
    private Context mContext;
    private Activity mActivity;
    private String mUid;
    ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();

    public GroupBuyStoresAdapter(Context context) {
        this.mContext = context;
    }

    public GroupBuyStoresAdapter(Context context, Activity activity) {
        this.mContext = context;
        this.mActivity = activity;
    }

    public GroupBuyStoresAdapter(Context context, String uid) {
        this.mContext = context;
        this.mUid = uid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_buy_store, parent, false);
        return new GroupDetailHolder(view);
    }

    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation mAnim = new RotateAnimation(0.0f, 359.0f, //从哪个旋转角度开始，转到哪个结束角度
                Animation.RELATIVE_TO_SELF, 0.5f, //x轴的旋转中心点为中心点
                Animation.RELATIVE_TO_SELF, 0.5f); //y轴的旋转中心点为中心点
        mAnim.setRepeatCount(Animation.INFINITE);  //无限重复
        mAnim.setDuration(8000);
        mAnim.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(mAnim);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Captured by the three listeners below, which are replaced on every bind, so clicks
        // always use the item currently bound to this holder.
        final AssociatedstoreRes.DataKL storeBean = dataBeanList.get(position);
        GroupDetailHolder viewHolder = (GroupDetailHolder) holder;
        GlideUtils.loadImage(storeBean.store_img, viewHolder.ivAvatar);
        viewHolder.tvGroupBuyStoreName.setText(storeBean.store_name);
        // Label and price are joined by two spaces, e.g. "Hot" and "39" give "Hot  39"; distance
        // and address are joined by " | ", and null fields appear as "null".
        viewHolder.tvGroupBuyStoreDesc.setText(storeBean.label + "  " + storeBean.price);
        viewHolder.tvGroupBuyStoreAddress.setText(storeBean.distance + " | " + storeBean.address);
        //点击导航
        viewHolder.rlFly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storeBean == null) {
                    return;
                }
                // Latitude and longitude are passed as they come from the bean, together with the
                // store name.
                SystemUtil.openmap(mContext, storeBean.store_name, storeBean.latitude, storeBean.longitude);
            }
        });
        //电话
        viewHolder.rlTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing mobile number ends the tap, so the dialog never shows an empty number.
                if (storeBean == null || storeBean.mobile == null) {
                    return;
                }
                callPhone(storeBean.mobile);
            }
        });
        viewHolder.rlGroupBuyStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StoreinformationActivity.class);
                // The details screen receives the store's omid under the extra key "omid".
                intent.putExtra("omid", storeBean.omid);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Finds the row's seven child views once per inflated row so binding reuses them.
     */
    public class GroupDetailHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlGroupBuyStore;
        public RoundedImageView ivAvatar;
        public TextView tvGroupBuyStoreName;
        public TextView tvGroupBuyStoreDesc;
        public TextView tvGroupBuyStoreAddress;
        public RelativeLayout rlTel;
        public RelativeLayout rlFly;

        public GroupDetailHolder(View itemView) {
            super(itemView);
            rlGroupBuyStore = (RelativeLayout) itemView.findViewById(R.id.rl_group_buy_store);
            ivAvatar = (RoundedImageView) itemView.findViewById(R.id.iv_groupbuy_store_avatar);
            tvGroupBuyStoreName = (TextView) itemView.findViewById(R.id.tv_groupbuy_store_name);
            tvGroupBuyStoreDesc = (TextView) itemView.findViewById(R.id.tv_groupbuy_store_desc);
            tvGroupBuyStoreAddress = (TextView) itemView.findViewById(R.id.tv_groupbuy_store_address);
            rlTel = (RelativeLayout) itemView.findViewById(R.id.rl_tel);
            rlFly = (RelativeLayout) itemView.findViewById(R.id.rl_fly);
        }
    }

    /**
     * The positive button starts ACTION_DIAL with a tel: URI, e.g. 12345 becomes tel:12345, which
     * opens the dialer with the number filled in instead of placing the call; the negative button
     * has no listener and only closes the dialog.
     */
    private void callPhone(final String phoneNum) {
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

    /**
     * Replaces rather than appends: an empty list shows no rows, a null list makes addAll throw,
     * and notifyDataSetChanged rebinds every visible row.
     */
    public void addData(List<AssociatedstoreRes.DataKL> newDataList) {
        this.dataBeanList.clear();
        this.dataBeanList.addAll(newDataList);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
     */
    public AssociatedstoreRes.DataKL getDataByPosition(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    /**
     * Every position becomes its own view type, so holders are reused only for the same position
     * and a new row is inflated for each new position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
