/*
 * Lists a shop's goods with image, name, stock, sales, price, an action button and an edit button.
 * The status passed to the constructor decides the action button. Status 1 labels it off-shelf and
 * calls goodsDownStack directly; status 2 labels it delete and asks for confirmation before
 * deleteGoods; any other status shows the delete label, but the click handler has no branch for
 * it. Tapping the image opens ShopGoodsDetailActivity, and the edit button starts
 * ShopPostGoodsActivity for a result. The request methods share one params map, post the access
 * token and uid from KLApplication with the goods id, and on a success code remove the row locally
 * and refresh.
 */
package com.gs.koalalife.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;

import com.gs.koalalife.activity.ShopPostGoodsActivity;
import com.gs.koalalife.activity.ShopGoodsDetailActivity;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.dialog.CommonDialog;
import com.gs.koalalife.model.Goods;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context mContext;
    private List<Goods.GoodsBean> mGoodsList = new ArrayList<>();
    /**
     * The default of 1 is always overwritten by the constructor's status.
     */
    private int    mGoodsStatus = 1 ;
    /**
     * Shared by goodsDownStack, goodsUpStack and deleteGoods. Each method clears and refills it
     * before posting, so a request carries only access_token, uid and goods_id.
     */
    ConcurrentMap<String , String> params = new ConcurrentHashMap<>();
    private Activity mActivity;

    /**
     * context inflates rows and starts ShopGoodsDetailActivity. activity is only used for editing, and when it
     * is null the edit button does nothing.
     */
    public GoodsAdapter(Context context,Activity activity,int status)
    {
        mContext = context;
        mGoodsStatus = status;
        mActivity=activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods, parent, false);
        return new GoodsHolder(view);
    }

    /**
     * Endless constant-speed spin around the view's centre, one turn per 8 seconds.
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(-1); // animation repeat count -1代表无限循环
        rotateAnimation.setDuration(8 * 1000); // animation duration
        rotateAnimation.setInterpolator(new LinearInterpolator()); // animation interpolator
        iconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        final Goods.GoodsBean dataBean = mGoodsList.get(position);
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        GlideUtils.loadImage(dataBean.shop_image,goodsHolder.ivGoodsAvatar);
        goodsHolder.tvGoodsName.setText(dataBean.good_name);
        goodsHolder.tvGoodsStock.setText("库存 "+dataBean.inventory);
        goodsHolder.tvGoodsSale.setText("已售 "+dataBean.sales);
        goodsHolder.tvGoodsPrice.setText("¥ "+dataBean.price);


        // Status 1 gets the off-shelf label. Status 2 and every other value get the delete label,
        // though only statuses 1 and 2 have click behaviour below.
        if(mGoodsStatus == 1)
        {
            goodsHolder.btnGoodsStack.setText(mContext.getResources().getString(R.string.offstack));
        }
        else if(mGoodsStatus == 2)
        {
            goodsHolder.btnGoodsStack.setText(mContext.getResources().getString(R.string.delete));
        }
        else
        {
            goodsHolder.btnGoodsStack.setText(mContext.getResources().getString(R.string.delete));
        }

        goodsHolder.ivGoodsAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The detail screen receives the goods id under Constants.KEY.GOODS_ID, the owner
                // under "user_id", and the status as a string under "type". For example, status 2
                // is sent as "2".
                Intent intent = new Intent(mContext, ShopGoodsDetailActivity.class);
                intent.putExtra(Constants.KEY.GOODS_ID,dataBean.goods_id);
                intent.putExtra("user_id",dataBean.uid);
                intent.putExtra("type",mGoodsStatus+"");
                mContext.startActivity(intent);
            }
        });

        goodsHolder.btnGoodsStack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mGoodsStatus == 1)
                {
                    // Off-shelf runs at once with no confirmation. On success the row for this
                    // goods is removed.
                    goodsDownStack(dataBean.goods_id,position);
                }

                //.  执行删除操作
                else if(mGoodsStatus == 2)
                {

                    // The layout and scale animation are set on the builder before create().
                    // Content, cancel text and both button listeners are then attached by view id
                    // from dialog_common.
                    final CommonDialog.Builder dialog_builder = new CommonDialog.Builder(mContext);
                    dialog_builder.setView(R.layout.dialog_common ).showAnimation(R.style.dialog_scale_animstyle) ;
                    final CommonDialog dialog = dialog_builder.create();
                    dialog.show();
                    dialog.setText(R.id.common_content,"确认删除商品？");
                    dialog.setText(R.id.common_cancel," 取消");
                    dialog.setOnClickListener(R.id.common_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnClickListener(R.id.common_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm deletes using the position captured when this row was bound,
                            // then closes the dialog; cancel only closes it.
                            deleteGoods(dataBean.goods_id,position);
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        //. 编辑商品操作
        goodsHolder.btnGoodsEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity!=null)
                {
                    Intent intent=new Intent(mActivity, ShopPostGoodsActivity.class);
                    intent.putExtra(Constants.KEY.GOODS_ID,dataBean.goods_id);
                    // The result comes back to mActivity's onActivityResult with request code
                    // 1020, which the receiving code must match.
                    mActivity.startActivityForResult(intent,1020);
                }



            }
        });
    }

    /**
     * 商品下架接口调用
     * */
    public void goodsDownStack(String goods_id,final int goodsPosition)
    {
        // A null goods_id sends nothing and gives no feedback.
        if(goods_id != null)
        {
            params.clear();
            params.put("access_token", KLApplication.getInstance().getAccessToken());
            params.put("uid",KLApplication.getInstance().getUid());
            params.put("goods_id",goods_id);

            OkHttpUtils.post().url("https://shop-api.example/api.php/good/goodDown").params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On a network failure only a toast is shown; the list is left as it was.
                    ToastUtil.showToast("网络异常");
                }

                @Override
                public void onResponse(String response, int id) {
                    // If the response cannot be parsed into a Result, or the code is not the
                    // success code, nothing happens and no message is shown.
                    Result result = FastJsonUtil.parseObject(response, Result.class);
                    if (result != null){
                        if(result.getResult().getCode()==Constant.CODE_SUCCESS){
                            ToastUtil.showToast("商品下架成功");
                            // The row is found by goods_id rather than goodsPosition, so the right
                            // goods is removed even if earlier removals shifted positions. Only
                            // the first match is removed.
                            for (int i = 0; i < mGoodsList.size(); i++) {
                                if (goods_id.equals(mGoodsList.get(i).goods_id)) {
                                    mGoodsList.remove(i);
                                    break;
                                }
                            }
                            // The whole list is redrawn, which also renumbers the positions
                            // captured by the remaining rows' click listeners.
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    /**
     * 商品上架接口调用
     * */
    public void goodsUpStack(String goods_id,final int goodsPosition)
    {
        // Same request flow as goodsDownStack, sent to the on-shelf endpoint, but the success path
        // removes the row by position. For example, with [A, B, C] and goodsPosition 1, B is
        // removed whatever its goods id.
        if(goods_id != null)
        {
            params.clear();
            params.put("access_token", KLApplication.getInstance().getAccessToken());
            params.put("uid",KLApplication.getInstance().getUid());
            params.put("goods_id",goods_id);

            OkHttpUtils.post().url("https://shop-api.example/api.php/good/goodUp").params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.showToast("网络异常");
                }

                @Override
                public void onResponse(String response, int id) {
                    Result result = FastJsonUtil.parseObject(response, Result.class);
                    if (result != null){
                        if(result.getResult().getCode()==Constant.CODE_SUCCESS){
                            ToastUtil.showToast("商品上架成功");
                            mGoodsList.remove(goodsPosition);
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    /**
     * 商品删除接口调用
     * */
    public void deleteGoods(String goods_id,final int goodsPosition)
    {
        // Same request flow, sent to the delete endpoint, and on success it removes by position
        // like goodsUpStack.
        if(goods_id != null)
        {
            params.clear();
            params.put("access_token", KLApplication.getInstance().getAccessToken());
            params.put("uid",KLApplication.getInstance().getUid());
            params.put("goods_id",goods_id);

            OkHttpUtils.post().url("https://shop-api.example/api.php/good/goodDel").params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.showToast("网络异常");
                }

                @Override
                public void onResponse(String response, int id) {
                    Result result = FastJsonUtil.parseObject(response, Result.class);
                    if (result != null){
                        if(result.getResult().getCode()==Constant.CODE_SUCCESS){
                            ToastUtil.showToast("商品删除成功");
                            mGoodsList.remove(goodsPosition);
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    /**
     * Replaces the whole list rather than appending, so each call shows exactly the given goods.
     * newDataList must not be null, because addAll would throw.
     */
    public void addData(List<Goods.GoodsBean> newDataList){
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);

        notifyDataSetChanged();
    }

    public Goods.GoodsBean getDataByPosition(int position){
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    /**
     * One view type per position, so each holder is only ever reused for the same position.
     */
    @Override
    public int getItemViewType(int position)
    {
        return position;
    }

    public class GoodsHolder extends RecyclerView.ViewHolder
    {
        public    ImageView ivGoodsAvatar;
        public    TextView  tvGoodsName;
        public    TextView  tvGoodsPrice;
        public    TextView  tvGoodsStock;
        public    TextView  tvGoodsSale;
        public    Button    btnGoodsStack;
        public    Button    btnGoodsEdit;

        public GoodsHolder(View itemView) {
            super(itemView);
            ivGoodsAvatar = (ImageView) itemView.findViewById(R.id.iv_goods_avatar);
            tvGoodsName   = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvGoodsPrice  = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tvGoodsStock  = (TextView) itemView.findViewById(R.id.tv_goods_stock);
            tvGoodsSale   = (TextView) itemView.findViewById(R.id.tv_goods_sale);
            btnGoodsStack = (Button) itemView.findViewById(R.id.btn_goods_offstack);
            btnGoodsEdit  = (Button) itemView.findViewById(R.id.btn_goods_edit);
        }
    }

}
