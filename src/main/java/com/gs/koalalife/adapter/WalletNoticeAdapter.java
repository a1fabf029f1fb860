/*
 * Binds wallet notices into rows that show a logo, title, content and a formatted time. On each
 * bind the notice is copied into a SystemNoticeRes.DataKL. Tapping the row starts
 * MsgDetailActivity with that copy as the SUN_EXTRA_ONE extra, so the detail screen gets the item
 * in the notice type it reads. formatData turns a seconds timestamp into text.
 */
package com.gs.koalalife.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.module.merHome.activity.MsgDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.koalalife.model.WalletNotice;
import com.gs.koalalife.net.SystemNoticeRes;
import com.gs.koalalife.util.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WalletNoticeAdapter extends BaseQuickAdapter<WalletNotice.DataBean, BaseViewHolder> {
    private String mTitle;

    public WalletNoticeAdapter(int layoutResId, List<WalletNotice.DataBean> data) {
        super(layoutResId, data);
    }

    public WalletNoticeAdapter(int layoutResId, List<WalletNotice.DataBean> data, String title) {
        super(layoutResId, data);
        mTitle = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletNotice.DataBean item) {
        // A fresh copy is built on every bind and captured by the click lambda, so each row opens
        // the detail screen with its own item's fields.
        SystemNoticeRes.DataKL dataBean = new SystemNoticeRes.DataKL();
        dataBean.title = item.title;
        dataBean.content = item.content;
        dataBean.pic_logo = item.pic_logo;
        ImageView ivLogo = (ImageView) helper.getView(R.id.img_1);
        GlideUtils.loadImage(item.pic_logo, ivLogo);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        // The assignment inside the call also stores the formatted time in the copy, so the detail
        // screen gets the same text the row shows.
        helper.setText(R.id.tv_time, dataBean.addtime = formatData("yyyy-MM-dd HH:mm:ss", Long.valueOf(item.getAddtime())));
        helper.getView(R.id.rl_wallet_notice).setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), MsgDetailActivity.class);
            intent.putExtra("SUN_EXTRA_ONE", dataBean);
            getContext().startActivity(intent);
        });
    }

    /**
     * Same seconds-to-text conversion as above: zero returns an empty string; otherwise seconds
     * are multiplied by 1000 (5 gives 5000 ms) and formatted in the default time zone.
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
