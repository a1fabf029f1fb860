/*
 * Lists a merchant's goods for a FoodFragment, with one button per row to put the item on or off
 * sale and one to edit it. addData replaces the whole list and redraws. The sale button sends a
 * status change through KLApi with the fragment's tag and token, then shows the server message. On
 * success it calls the fragment's refreshData, so the new state appears only after the list is
 * reloaded. The edit button copies the item's fields into an Intent for ProductreleaseActivity and
 * starts it through the fragment.
 */
package com.gs.koalalife.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.ProductreleaseActivity;
import com.gs.koalalife.fragment2.FoodFragment;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.model.FoodBean;
import com.gs.koalalife.net.AuthRes;
import com.gs.koalalife.net.ChangeStatusReq;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import com.gs.koalalife.config.Constant;

public class FoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    private FoodFragment mContext;
    private List<FoodBean.DataKL> mGoodsList = new ArrayList<>();
    private Activity mActivity;
    private int mGoodsStatus = 1;

    public FoodAdapter(FoodFragment context, Activity mActivity, int status) {
        this.mContext = context;
        this.mGoodsStatus = status;
        this.mActivity = mActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_goods, parent, false);
        GoodsHolder goodsHolder = new GoodsHolder(view);
        return goodsHolder;
    }

    /**
     * 添加旋转
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        // Spins the view about its centre from 0 to 359 degrees every 8 seconds at constant speed.
        // Ending at 359 keeps the 0 and 360 frames from showing twice at each loop.
        RotateAnimation anim = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setRepeatCount(Animation.INFINITE); // 无线循环
        anim.setDuration(8000);
        anim.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(anim);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FoodBean.DataKL data = mGoodsList.get(position);
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        GlideUtils.loadImage(data.shop_image, goodsHolder.ivGoodsAvatar);
        goodsHolder.tvGoodsName.setText(data.good_name);
        goodsHolder.tvGoodsName.setText(data.good_name);


        goodsHolder.tvGoodsPrice.setText(data.price);
        goodsHolder.tvGoodsStock.setText("库存："+data.inventory);
        goodsHolder.tvGoodsSale.setText("销量："+data.sales);

        // 商品上下架
        goodsHolder.btnGoodsStack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangeStatusReq req = new ChangeStatusReq();
                // Status "1" is treated as on sale, so the request asks for "2"; any other value
                // asks for "1". The status must be non-null or the equals call throws.
                req.goods_id = data.goods_id;
                req.omid = "";
                if (data.status.equals("1")) {
                    req.status = "2";
                } else {
                    req.status = "1";
                }
                // The request is asynchronous and the row's data is left untouched here. The
                // button only changes once refreshData rebinds the reloaded list.
                KLApi.getInstance().getSerrvice().changeStatus(mContext.getTag(), mContext.getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<AuthRes>() {
                    @Override
                    public void handleResponse(AuthRes resObject) {
                        ToastUtil.showToast(resObject.result.msg);
                        // Only a success code reloads the list. On any other code the toast with
                        // the server message is the only feedback.
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            mContext.refreshData();
                        }
                    }
                });
            }
        });

        // 商品编辑
        goodsHolder.btnGoodsEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Flattens the nested group lists into one comma-separated string of ids. For
                // example, groups [[a, b], [c]] give "a,b,c". Inner lists that are empty add
                // nothing.
                String groupIds = "";
                for (int i = 0; i < data.grouplist.size(); i++) {
                    for (int j = 0; j < data.grouplist.get(i).grouplist.size(); j++) {
                        if (groupIds.isEmpty()) {
                            groupIds = data.grouplist.get(i).grouplist.get(j).group_id;
                        } else {
                            groupIds = groupIds + "," + data.grouplist.get(i).grouplist.get(j).group_id;
                        }
                    }
                }
                Intent intent = new Intent(mActivity, ProductreleaseActivity.class);
                intent.putExtra("good_name", data.good_name);
                intent.putExtra("desc", data.desc);
                intent.putExtra("shop_image", data.shop_image);
                // The cast throws ClassCastException if the list's runtime type does not implement
                // Serializable.
                intent.putExtra("list", (Serializable) data.grouppricelist);
                intent.putExtra("price", data.price);
                intent.putExtra("inventory", data.inventory);
                intent.putExtra("remark", data.remark);
                intent.putExtra("goods_id", data.goods_id);
                intent.putExtra("idlist", groupIds);
                intent.putExtra("cat_id", data.cat_id);
                intent.putExtra("category_name", data.category_name);
                mContext.startActivity(intent);
            }
        });

        // 上下架按钮
        if (data.status.equals("1")) {
            goodsHolder.btnGoodsStack.setText("下架");
        } else {
            goodsHolder.btnGoodsStack.setText("上架");
        }
    }


    public void addData(List<FoodBean.DataKL> newDataList) {
        // Replaces the contents instead of appending to them, then redraws every row.
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public FoodBean.DataKL getDataByPosition(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the row at the same
        // position.
        return position;
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {

        public ImageView ivGoodsAvatar;
        public TextView tvGoodsName;
        public TextView tvGoodsPrice;
        public TextView tvGoodsStock;
        public TextView tvGoodsSale;
        public Button btnGoodsStack;
        public Button btnGoodsEdit;

        public GoodsHolder(View itemView) {
            super(itemView);
            ivGoodsAvatar = itemView.findViewById(R.id.iv_goods_avatar);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
            tvGoodsStock = itemView.findViewById(R.id.tv_goods_stock);
            tvGoodsSale = itemView.findViewById(R.id.tv_goods_sale);
            btnGoodsStack = itemView.findViewById(R.id.btn_goods_offstack);
            btnGoodsEdit = itemView.findViewById(R.id.btn_goods_edit);
        }
    }
}
