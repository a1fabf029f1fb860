/*
 * Binds cash records into rows: status, amount, order id, time and arrival message as text, plus a
 * logo that Glide loads as a bitmap. The logo view is tagged with its current item. A load whose
 * row has since been bound to another item is dropped.
 */
package com.gs.koalalife.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.quabevo.lmb.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.koalalife.net.CashListRes;
import com.gs.koalalife.widget.CustomTarget;

import java.util.List;

public class WdlrAdapter extends BaseQuickAdapter<CashListRes.Data, BaseViewHolder> {

    public WdlrAdapter(int layoutResId, @Nullable List<CashListRes.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashListRes.Data item) {
        // All five values are set exactly as the item holds them, with no formatting; addtime is
        // shown as given.
        helper.setText(R.id.txzt, item.status);
        helper.setText(R.id.txje, item.amount);
        helper.setText(R.id.jydd, item.orderid);
        helper.setText(R.id.xdsj, item.addtime);
        helper.setText(R.id.arrive_msg, item.arrive_msg);
        // The logo bitmap is set only after Glide finishes loading it. Until then the view stays
        // empty, and a bitmap for an item the row no longer shows is dropped.
        final ImageView logo = helper.getView(R.id.logo);
        // Clearing first stops a reused row from showing the previous item's logo while the new
        // one loads.
        logo.setImageDrawable(null);
        // The tag is keyed by the view id and holds the item object itself, because the callback
        // compares it by reference.
        logo.setTag(R.id.logo, item);
        Glide.with(getContext()).asBitmap()
                .load(item.logo)
                .into(new CustomTarget<Bitmap>() {
                          @Override
                          public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                              // The tag is checked when the bitmap arrives, not when it was
                              // requested, because the row may have been rebound while Glide was
                              // loading.
                              if (logo.getTag(R.id.logo) == item) {
                                  helper.setImageBitmap(R.id.logo, resource);
                              }
                          }

                          @Override
                          public void onLoadCleared(@Nullable Drawable placeholder) {

                          }
                      }
                );
    }
}
