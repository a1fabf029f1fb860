/*
 * Builds a nested form of goods categories. Each category is an add_shop_type block with a name
 * field and its own list of goods rows, and each goods row is an add_shop_content layout with
 * name, quantity and price. AddShopManager appends and removes category blocks in its parent,
 * while each ShopTypeManage handles its own add and delete buttons to grow or shrink its goods
 * list. getOk walks every category and goods row and stops at the first empty field with a toast
 * naming its position. getShops runs that check and then maps the form into AddShopReq.ShopType
 * objects, with prices scaled to hundredths.
 */
package com.gs.koalalife.mananger;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.net.AddShopReq;
import com.gs.koalalife.util.ToastUtil;

import java.util.ArrayList;

public class AddShopManager {
    private LinearLayout mParentLy;
    /**
     * Kept in step with the blocks appended to mParentLy; deleteShopType removes the last child
     * view and the last entry here together.
     */
    ArrayList<ShopTypeManage> mShopTypes = new ArrayList<>();

    public AddShopManager(LinearLayout parentLy) {
        mParentLy = parentLy;
        View mainV = LayoutInflater.from(mParentLy.getContext()).inflate(R.layout.add_shop_type, mParentLy, false);
        mParentLy.addView(mainV);

        mShopTypes.add(new ShopTypeManage(mainV));
    }

    public void addShopType() {
        View mainV = LayoutInflater.from(mParentLy.getContext()).inflate(R.layout.add_shop_type, mParentLy, false);
        mParentLy.addView(mainV);

        mShopTypes.add(new ShopTypeManage(mainV));

    }

    public void deleteShopType() {
        int count = mParentLy.getChildCount();
        // Leaves at least one child view in the parent, so with one block left the call does
        // nothing.
        if (count > 1) {
            mParentLy.removeViewAt(count - 1);
            mShopTypes.remove(mShopTypes.size() - 1);
        }
    }

    public boolean getOk() {
        for (int i = 0; i < mShopTypes.size(); i++) {
            ShopTypeManage mTypeManage = mShopTypes.get(i);
            if (TextUtils.isEmpty(mTypeManage.mShopTypeNameEt.getText())) {
                // Positions in the toast are 1-based (i + 1), so the first category is reported as
                // 1.
                ToastUtil.showToast("第" + (i + 1) + "商品分类不能为空");
                return false;
            }
            // Goods fields are checked in the order name, quantity, price, and only the first
            // empty one is reported per call; quantity and price are not checked for being
            // numeric.
            for (int j = 0; j < mTypeManage.mShopContents.size(); j++) {
                ShopContentManage mContentManage = mTypeManage.mShopContents.get(j);
                if (TextUtils.isEmpty(mContentManage.mShopNameEt.getText())) {
                    ToastUtil.showToast("第" + (i + 1) + "商品分类的第" + (j + 1) + "商品的商品名称不能为空");
                    return false;
                }
                if (TextUtils.isEmpty(mContentManage.mShopNumEt.getText())) {
                    ToastUtil.showToast("第" + (i + 1) + "商品分类的第" + (j + 1) + "商品的商品数量不能为空");
                    return false;
                }

                if (TextUtils.isEmpty(mContentManage.mShopPriceEt.getText())) {
                    ToastUtil.showToast("第" + (i + 1) + "商品分类的第" + (j + 1) + "商品的商品价格不能为空");
                    return false;
                }
            }
        }
        return true;
    }

    public ArrayList<AddShopReq.ShopType> getShops() {
        // Returns null rather than an empty list when any field is empty, so callers must
        // null-check; the toast from getOk has already been shown by then.
        if (!getOk()) {
            return null;
        }
        ArrayList<AddShopReq.ShopType> mShops = new ArrayList<>();
        for (int i = 0; i < mShopTypes.size(); i++) {
            ShopTypeManage mTypeManage = mShopTypes.get(i);
            AddShopReq.ShopType mType = new AddShopReq.ShopType();
            mType.goods_genre = mTypeManage.mShopTypeNameEt.getText().toString();

            for (int j = 0; j < mTypeManage.mShopContents.size(); j++) {
                AddShopReq.ShopContent mContent = new AddShopReq.ShopContent();
                ShopContentManage mContentManage = mTypeManage.mShopContents.get(j);
                mContent.goods_name = mContentManage.mShopNameEt.getText().toString();
                mContent.goods_num = mContentManage.mShopNumEt.getText().toString();

                try {
                    // Price goes in whole hundredths as a double, so "12.5" becomes "1250.0". Text that
                    // does not parse is ignored, and goods_price keeps whatever ShopContent was
                    // created with.
                    mContent.goods_price = "" + (double) Math.round(Double.parseDouble(mContentManage.mShopPriceEt.getText().toString()) * 100);
                } catch (Exception e) {

                }

                // goods_content is never assigned here, so it must already exist on a freshly
                // created AddShopReq.ShopType.
                mType.goods_content.add(mContent);
            }

            mShops.add(mType);
        }
        return mShops;
    }

    /**
     * One category block, which owns its goods rows and listens to its own add and delete buttons,
     * so those clicks are handled per block.
     */
    private class ShopTypeManage implements View.OnClickListener {

        TextView mAddShopTv, mDeleteShopTv;

        EditText mShopTypeNameEt;

        LinearLayout mShopContentMainLy;

        ArrayList<ShopContentManage> mShopContents = new ArrayList<>();

        ShopTypeManage(View parentV) {

            mShopTypeNameEt = parentV.findViewById(R.id.shop_type_name);
            mShopContentMainLy = parentV.findViewById(R.id.shop_content_main);

            mAddShopTv = parentV.findViewById(R.id.add_shop_btn);
            mAddShopTv.setOnClickListener(this);

            mDeleteShopTv = parentV.findViewById(R.id.delete_shop_btn);
            mDeleteShopTv.setOnClickListener(this);

            // Each new block starts with one goods row, the same single row that deleteShopContent
            // will not remove.
            View mainV = LayoutInflater.from(mParentLy.getContext()).inflate(R.layout.add_shop_content, mShopContentMainLy, false);
            mShopContentMainLy.addView(mainV);

            mShopContents.add(new ShopContentManage(mainV));

        }

        void addShopConetnt() {

            View mainV = LayoutInflater.from(mParentLy.getContext()).inflate(R.layout.add_shop_content, mShopContentMainLy, false);
            mShopContentMainLy.addView(mainV);

            mShopContents.add(new ShopContentManage(mainV));
        }

        void deleteShopContent() {
            int count = mShopContentMainLy.getChildCount();
            // Same guard as deleteShopType: the last goods row of a block stays, and the view and
            // list entry are dropped together to keep their indexes aligned.
            if (count > 1) {
                mShopContentMainLy.removeViewAt(count - 1);
                mShopContents.remove(mShopContents.size() - 1);
            }
        }

        @Override
        public void onClick(View v) {
            // Both buttons share this listener, so the view id decides the action; any other id is
            // ignored.
            if (v.getId() == R.id.add_shop_btn) {
                addShopConetnt();
            } else if (v.getId() == R.id.delete_shop_btn) {
                deleteShopContent();
            }
        }
    }

    private class ShopContentManage {
        EditText mShopNameEt, mShopNumEt, mShopPriceEt;

        ShopContentManage(View parentV) {
            mShopNameEt = parentV.findViewById(R.id.shop_name);
            mShopNumEt = parentV.findViewById(R.id.count);
            mShopPriceEt = parentV.findViewById(R.id.jiage);
        }
    }

}
