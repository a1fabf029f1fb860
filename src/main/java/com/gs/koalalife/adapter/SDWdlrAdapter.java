/*
 * Binds one SDCashListRes.DataKL.ListKL to each row of a BaseQuickAdapter list. The library
 * inflates the layout id given to the constructor and calls convert for every row it shows.
 * convert copies five text fields into fixed views, then starts an asynchronous Glide load that
 * delivers the item's logo as a Bitmap through a CustomTarget callback.
 */
package com.gs.koalalife.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.koalalife.net.SDCashListRes;
import com.gs.koalalife.widget.CustomTarget;

import java.util.List;

import cn.quabevo.lmb.R;

public class SDWdlrAdapter extends BaseQuickAdapter<SDCashListRes. DataKL.ListKL, BaseViewHolder> {


        /**
         * The first argument is the row layout resource id, whatever its name suggests, and data
         * becomes the adapter's starting item list.
         */
        public SDWdlrAdapter(int results, List<SDCashListRes. DataKL.ListKL> data) {
            super(results, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SDCashListRes. DataKL.ListKL item) {
            helper.setText(R.id.txzt,item.status);
            helper.setText(R.id.txje,item.amount);
            helper.setText(R.id.jydd,item.orderid);
            helper.setText(R.id.xdsj,item.addtime);
            helper.setText(R.id.arrive_msg,item.arrive_msg);
            // The logo reaches R.id.logo only when Glide delivers the bitmap. Until then the view
            // stays empty, and a bitmap for an item the row no longer shows is dropped.
            final ImageView logo = helper.getView(R.id.logo);
            logo.setImageDrawable(null);
            // A keyed tag leaves the view's plain tag free. It stores the item object itself so
            // the callback below can compare by reference rather than by equals.
            logo.setTag(R.id.logo, item);
            Glide.with(getContext()).asBitmap().load(item.logo).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(Drawable placeholder) {

                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (logo.getTag(R.id.logo) == item) {
                        helper.setImageBitmap(R.id.logo,resource);
                    }
                }
            });
        }
    }
