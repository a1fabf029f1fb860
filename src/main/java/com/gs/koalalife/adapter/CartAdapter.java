/*
 * Shows cart line items in a RecyclerView and sends quantity changes to the shop server. addData
 * replaces the whole list, and onBindViewHolder fills each row from it. A row's plus and minus
 * buttons call changeCartGoods, which posts a one-step change and, on a success reply, adjusts num
 * on the matching rows in the same list. Checkbox taps go to the OnItemCheckedListener with the
 * row position, and getDataByPosition lets the caller read that row's data. setUid must be called
 * before quantity changes are sent, because changeCartGoods does nothing while the uid is null.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;

import com.gs.koalalife.config.Constant;
import com.gs.koalalife.listener.OnItemCheckedListener;
import com.gs.koalalife.model.Cart;
import com.gs.koalalife.model.CartGoods;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.AmountView;
import com.gs.koalalife.widget.CheckRadioButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.Call;

public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /**
     * item的数据
     */
    private List<CartGoods.DataBean> mCartList;

    /**
     * item 点击事件
     */
    private OnItemCheckedListener mOnItemCheckedListener;

    private Context mContext;
    /**
     * User id sent with every quantity change; while it is null, changeCartGoods returns without
     * sending a request.
     */
    private String mUid;

    /**
     * Request parameters shared by every changeCartGoods call: each call clears and refills this
     * same map before posting it.
     */
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();


    public CartAdapter(Context context) {
        mCartList = new ArrayList<>();
        mContext = context;
    }

    public void setUid(String uid){
        this.mUid = uid;
    }


    /**
     * 设置item的点击事件
     *
     * @param onItemCheckedListener 点击事件接口
     */
    public void setOnItemCheckedListener(OnItemCheckedListener onItemCheckedListener) {
        mOnItemCheckedListener = onItemCheckedListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cart, parent, false);
        return new CartHolder(view);
    }

    /**
     * Spins the given image around its own centre, one full turn every 8000 ms, repeating without
     * end at a constant speed.
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        //创建RotateAnimation对象,RELATIVE_TO_SELF表示以控件自身的大小为基准
        //设置旋转的起始角度和结束角度,下面参数表示从0-359度旋转
        RotateAnimation rotate = new RotateAnimation(0, 359
                , Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setRepeatCount(Animation.INFINITE);
        //设置旋转动画时间
        rotate.setDuration(8000);
        //设置旋转匀速变化
        rotate.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(rotate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only CartHolder instances.
        CartHolder cartHolder = (CartHolder) holder;

        final CartGoods.DataBean dataBean = mCartList.get(position);

        GlideUtils.loadImage(dataBean.shop_image, cartHolder.ivCartGoods);
        cartHolder.tvCartGoodsName.setText(dataBean.good_name);

        // price is a numeric string divided by 100 for display. For example, "1999" gives 19.99
        // and shows "¥ 19.99", and "1000" gives 10.0 and shows "¥ 10.0". A null or non-numeric
        // price throws here.
        Double price = Double.valueOf(dataBean.price) / 100;
        cartHolder.tvCartGoodsPrice.setText("¥ " + price);

        cartHolder.cartAmountView.setGoods_storage(50);
        // The amount comes from the row's num; the buttons below only send a request, and num
        // changes only when the server confirms.
        cartHolder.cartAmountView.setAmount(dataBean.num);
        cartHolder.cartAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {

            }

            @Override
            public void onButtonClick(View v) {
                int id = v.getId();
                // Increase sends type 1 and decrease sends type 2 for this row's cart_id and
                // goods_id; onAmountChange is empty, so other amount changes send nothing.
                if (id == R.id.btnIncrease) {
                    //根据点击的按钮，判断是否为+1
                    changeCartGoods(dataBean.cart_id, dataBean.goods_id, 1);
                } else if (id == R.id.btnDecrease) {
                    changeCartGoods(dataBean.cart_id, dataBean.goods_id, 2);
                }
            }
        });

        cartHolder.checkRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time. The listener must be set before the
                // user taps, and the button's state after the click picks onItemChecked or
                // onItemUnchecked.
                if (cartHolder.checkRadioButton.isChecked()) {
                    mOnItemCheckedListener.onItemChecked(v, position);
                } else {
                    mOnItemCheckedListener.onItemUnchecked(v, position);
                }

            }
        });
    }


    public void changeCartGoods(String cart_id, String goods_id, int type) {
        if(mUid == null){
            return;
        }
        // Clearing first keeps keys from an earlier call out of this request.
        params.clear();
        params.put("access_token", KLApplication.getInstance().getAccessToken());
        params.put("uid", mUid);
        params.put("cart_id", cart_id);
        params.put("goods_id", goods_id);
        params.put("type", String.valueOf(type)); // 1加，2减
        // Each request moves the quantity by exactly one; type gives the direction.
        params.put("num", String.valueOf(1));
        OkHttpUtils.post().url("https://shop.example/api.php/good/goodCartSave")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a toast, and num and the rows stay as they
                        // were.
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Cart cart = FastJsonUtil.parseObject(response, Cart.class);
                        // When parsing yields null, the reply is ignored.
                        if (cart != null) {
                            if (cart.getResult().getCode() == Constant.CODE_SUCCESS) {
                                // On success, every row with this cart_id has num moved by one in
                                // the direction of type, with no notify call, so the AmountView
                                // keeps the value it already shows.
                                for (CartGoods.DataBean bean : mCartList) {
                                    if (bean.cart_id != null && bean.cart_id.equals(cart_id)) {
                                        bean.num += type == 1 ? 1 : -1;
                                    }
                                }
                            } else {
                                ToastUtil.showToast(cart.getResult().getMsg());
                                // On a failure code, the server message is shown and all rows are
                                // rebound, which sets each AmountView again from the unchanged
                                // num.
                                notifyDataSetChanged();
                            }
                        }
                    }
                });
    }


    public void addData(List<CartGoods.DataBean> newDataList) {
        // Replaces rather than appends: the old rows are dropped before the new ones are added.
        mCartList.clear();
        mCartList.addAll(newDataList);
        notifyDataSetChanged();
    }

    /**
     * 获取 position 位置上的商品信息
     *
     * @param position item位置
     * @return DataBean
     */
    public CartGoods.DataBean getDataByPosition(int position) {
        return mCartList.get(position);
    }


    @Override
    public int getItemCount() {
        return mCartList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }

    public class CartHolder extends RecyclerView.ViewHolder {
        public CheckRadioButton checkRadioButton;
        public TextView tvCartGoodsName;
        public TextView tvCartGoodsPrice;
        public ImageView ivCartGoods;
        public AmountView cartAmountView;

        public CartHolder(View itemView) {
            super(itemView);
            checkRadioButton = (CheckRadioButton) itemView.findViewById(R.id.rb_cart_item_select);
            tvCartGoodsName = (TextView) itemView.findViewById(R.id.tv_cart_goods_name);
            tvCartGoodsPrice = (TextView) itemView.findViewById(R.id.tv_cart_goods_price);
            ivCartGoods = (ImageView) itemView.findViewById(R.id.iv_cart_goods);
            cartAmountView = (AmountView) itemView.findViewById(R.id.cart_amount_view);
        }
    }



}
