/*
 * Binds visit records into BaseQuickAdapter rows built from the given layout. Each row shows the
 * name, a formatted visit time and the mobile number as text, plus an avatar that Glide loads as a
 * bitmap. Each row's ImageView is tagged with the item it currently shows, so a load that finishes
 * after the row has been rebound is discarded. formatData turns a seconds timestamp into text.
 */
package com.gs.koalalife.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.quabevo.lmb.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.koalalife.net.VisitDetailsRes;
import com.gs.koalalife.widget.CustomTarget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VisitListAdapter extends BaseQuickAdapter<VisitDetailsRes.DataKL, BaseViewHolder> {


    public VisitListAdapter(@LayoutRes int layoutResId, @Nullable List<VisitDetailsRes.DataKL> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, VisitDetailsRes.DataKL item) {
        helper.setText(R.id.name, item.name);
        // addtime is read as seconds, and formatData turns it into a date-time string precise to
        // the minute.
        helper.setText(R.id.time, formatData("yyyy-MM-dd HH:mm", Long.valueOf(item.addtime)));
        helper.setText(R.id.phone, item.mobile);
        // The avatar bitmap is set only once Glide has loaded it. Until then the row shows the
        // placeholder, and a bitmap for an item the row no longer shows is dropped.
        final ImageView img = helper.getView(R.id.img);
        img.setImageResource(R.drawable.res_ph_image);
        // The tag is keyed by the view id and compared by reference in the callback. Rebinding the
        // row to any other item object, even an equal one, therefore makes the earlier load's
        // bitmap be ignored.
        img.setTag(R.id.img, item);
        Glide.with(getContext()).asBitmap()
                .load(item.headimgurl)
                .into(new CustomTarget<Bitmap>() {
                          @Override
                          public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                              if (img.getTag(R.id.img) == item) {
                                  helper.setImageBitmap(R.id.img, resource);
                              }
                          }

                          @Override
                          public void onLoadCleared(@Nullable Drawable placeholder) {

                          }
                      }
                );
    }

    /**
     * Takes seconds since the epoch and multiplies by 1000 to get the milliseconds Date expects;
     * for example, 90 becomes 90000. Zero yields an empty string instead of the epoch. Each call
     * builds a new SimpleDateFormat in the default locale and time zone.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        timeStamp = timeStamp * 1000;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }
}
