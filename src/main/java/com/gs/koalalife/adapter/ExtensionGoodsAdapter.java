/*
 * Shows a list of goods rows, each with a tick icon, and keeps one selected item. Each bind stores
 * the row position as the icon's tag and routes clicks on it to the adapter itself. onClick flips
 * the item's isTick flag and moves selectData to follow it, so clicking a new row unticks the
 * previous one. It then redraws every row. Callers read the choice through getSelectData and the
 * backing list through getArrayList.
 */
package com.gs.koalalife.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.bumptech.glide.Glide;
import com.gs.koalalife.net.ExtensionGoodsListRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class ExtensionGoodsAdapter extends RecyclerView.Adapter<ExtensionGoodsAdapter.ExtensionGoodsVH> implements View.OnClickListener {
    ArrayList<ExtensionGoodsListRes.DataBean> arrayList;
    /**
     * The ticked item, or null when nothing is ticked. onClick compares it against list items by
     * reference, not by content.
     */
    ExtensionGoodsListRes.DataBean selectData;

    public ExtensionGoodsAdapter(ArrayList<ExtensionGoodsListRes.DataBean> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public ExtensionGoodsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_extension_goods, parent, false);
        ExtensionGoodsVH vh = new ExtensionGoodsVH(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ExtensionGoodsVH holder, int position) {
        holder.setDataBean(arrayList.get(position));

        ImageView mGoodsTickIv = holder.mGoodsTickIv;
        // The tag carries the position to onClick. Every click redraws all rows, which sets each
        // tag again.
        mGoodsTickIv.setTag(position);
        mGoodsTickIv.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of throwing.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public void onClick(View v) {
        // There are three cases. With nothing selected, a click that ticks the item selects it.
        // Clicking the selected item again unticks it and clears the selection. Clicking another
        // item unticks the old one and selects the new one if it is now ticked. For example, with
        // A selected, clicking B leaves A off and B selected.
        int position = (int) v.getTag();
        ExtensionGoodsListRes.DataBean dataBean = arrayList.get(position);
        dataBean.isTick = !dataBean.isTick;
        if (selectData == null) {
            if (dataBean.isTick) {
                selectData = dataBean;
            }
        } else {
            if (selectData == dataBean) {
                if (!dataBean.isTick) {
                    selectData = null;
                }
            } else {
                selectData.isTick = false;
                if (dataBean.isTick) {
                    selectData = dataBean;
                }
            }
        }
        // Redraws every row, not only the clicked one, so the previously selected row's icon also
        // switches back.
        notifyDataSetChanged();
    }

    public ExtensionGoodsListRes.DataBean getSelectData() {
        return selectData;
    }

    public ArrayList<ExtensionGoodsListRes.DataBean> getArrayList() {
        return arrayList;
    }

    class ExtensionGoodsVH extends RecyclerView.ViewHolder {

        private TextView mGoodsNumTv;
        private ImageView mGoodsTickIv;
        private RoundedImageView mGoodsIconIv;
        private TextView mGoodsNameTv;
        private TextView mGoodsPriceTv;
        private TextView mSaleCountTv;
        private TextView mStockTv;
        private TextView mCreateTimeTv;

        ExtensionGoodsVH(View itemView) {
            super(itemView);
            mGoodsNumTv = itemView.findViewById(R.id.goods_num_tv);
            mGoodsTickIv = itemView.findViewById(R.id.goods_tick_iv);
            mGoodsIconIv = itemView.findViewById(R.id.goods_icon_iv);
            mGoodsNameTv = itemView.findViewById(R.id.goods_name_tv);
            mGoodsPriceTv = itemView.findViewById(R.id.goods_price_tv);
            mSaleCountTv = itemView.findViewById(R.id.sale_count_tv);
            mStockTv = itemView.findViewById(R.id.stock_tv);
            mCreateTimeTv = itemView.findViewById(R.id.create_time_tv);
        }

        void setDataBean(ExtensionGoodsListRes.DataBean dataBean) {
            mGoodsNumTv.setText("商品编号：" + dataBean.number);
            mGoodsTickIv.setImageResource(dataBean.isTick ? R.mipmap.select_goods : R.mipmap.normal_goods);
            Glide.with(mGoodsIconIv.getContext())
                    .load(dataBean.group_image)
                    .into(mGoodsIconIv);
            mGoodsNameTv.setText(dataBean.group_name);

            // The price line is built only when both prices are present. Otherwise the text is
            // cleared so a recycled row does not keep another item's price.
            if (!TextUtils.isEmpty(dataBean.group_amount) && !TextUtils.isEmpty(dataBean.group_payamount)) {
                String hightLightPart = dataBean.group_payamount;
                String strikePart = dataBean.group_amount;
                // For a pay amount "9.90" and an original amount "19.90", the text has the
                // currency sign at index 0 and the pay amount at 1 to 5. Two spaces follow at 5
                // and 6, then the label and the original price.
                SpannableString priceSpan = new SpannableString("￥" + hightLightPart + "  原价￥" + strikePart);

                priceSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#E84F5F")), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Spans 1 to length+1 cover exactly the pay amount, 1 to 5 in the example. The pay
                // amount's length fixes every later offset.
                priceSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#E84F5F")), 1, hightLightPart.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                priceSpan.setSpan(new AbsoluteSizeSpan(18, true), 1, hightLightPart.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // The strikethrough starts at length+2, which is index 6 in the example (the
                // second space). It runs to the end, covering the label and the original amount.
                priceSpan.setSpan(new StrikethroughSpan(), hightLightPart.length() + 2, priceSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mGoodsPriceTv.setText(priceSpan);
            } else {
                mGoodsPriceTv.setText(null);
            }
            mSaleCountTv.setText("已售：" + dataBean.sales);
            mStockTv.setText("库存：+" + dataBean.group_inventory);
            mCreateTimeTv.setText("创建时间：" + dataBean.addtime);
            // Asks for a fresh layout because the new texts and price spans can change the row's
            // size.
            itemView.requestLayout();
        }
    }
}
