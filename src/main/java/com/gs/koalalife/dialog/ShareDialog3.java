/*
 * A bottom-anchored dialog that shows a QR-code card with a referrer's name, mobile number and two
 * images loaded through GlideUtils, plus share and save buttons. Subclasses supply shareFriend,
 * shareMoment and savePic, and each button click runs one of them and then dismisses the dialog.
 * onCreate inflates the layout, binds the annotated views through ButterKnife, sizes the window,
 * and only then calls initEvent to fill the card, because the view fields are null until binding
 * has run.
 */
package com.gs.koalalife.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.quabevo.lmb.R;

import com.gs.koalalife.model.QrcodeShare;
import com.gs.koalalife.util.GlideUtils;

public abstract class ShareDialog3 extends Dialog {
    private Context context;

    @BindView(R.id.share_wx_moment)
    TextView shareMoment;
    @BindView(R.id.rl_qrcode_postal)
    RelativeLayout rlQrcodePostal;
    @BindView(R.id.iv_postal_pic)
    ImageView ivPostalPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.img_postal_qrcode)
    ImageView ivPostalQrcode;

    private QrcodeShare.DataBean mDataBean;
    private QrcodeShare.QrcodeShareBean mQrcodeShareBean;
    private Dialog dialog;


    private String url;

    public ShareDialog3(Context context) {
        super(context, R.style.BottomDialog);
        this.context = context;
    }

    /**
     * Either bean may be null. initEvent checks each one separately, so a missing bean leaves its
     * views showing whatever the layout defines.
     */
    public ShareDialog3(Context context, QrcodeShare.DataBean bean, QrcodeShare.QrcodeShareBean qrcodeShareBean) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.mDataBean = bean;
        this.mQrcodeShareBean = qrcodeShareBean;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog_qrcode);
        // Binding must come before initEvent, which dereferences every bound view field and would
        // throw a NullPointerException on unbound ones.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width with wrapped height, together with the bottom gravity, makes the dialog a
        // sheet across the bottom of the screen.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        initEvent();
    }

    public void initEvent() {
        // The bean's pic_url fills the card's main picture, while the QR image comes from
        // DataBean.code_url below.
        if (mQrcodeShareBean != null) {
            GlideUtils.loadImage(mQrcodeShareBean.pic_url, ivPostalPic);
        }
        if (mDataBean != null) {
            // The name and mobile are shown after fixed text labels, and the QR code is loaded
            // into its own ImageView.
            tvName.setText("推荐人姓名:" + mDataBean.name);
            tvMobile.setText("推荐人手机:" + mDataBean.mobile);
            GlideUtils.loadImage(mDataBean.code_url, ivPostalQrcode);
        }
        // Tapping the card itself also closes the dialog, without running any share or save
        // callback.
        rlQrcodePostal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Returns the bound card layout. It is null until onCreate has bound the views.
     */
    public RelativeLayout getPostalLayout() {
        return rlQrcodePostal;
    }

    @OnClick(R.id.share_wx_friend)
    public void onShareFriendClick() {
        // The subclass callback runs first, while the dialog is still showing, and the dismiss
        // follows.
        shareFriend();
        dismiss();
    }

    @OnClick(R.id.share_wx_moment)
    public void onShareMomentClick() {
        shareMoment();
        dismiss();
    }

    @OnClick(R.id.share_save_pic)
    public void onSavePicClick() {
        savePic();
        dismiss();
    }

    public abstract void shareFriend();

    public abstract void shareMoment();

    public abstract void savePic();
}
