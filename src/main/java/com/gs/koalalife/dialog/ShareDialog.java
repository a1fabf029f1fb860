/*
 * Bottom share sheet with two share targets, friend and moment, whose actions subclasses supply
 * through shareFriend and shareMoment. onCreate inflates and binds the layout on the first show,
 * then pins the window to the bottom at full width. Each tap runs the subclass action and then
 * dismisses the sheet.
 */
package com.gs.koalalife.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.quabevo.lmb.R;

/**
 * 这个类给出了dialog窗口的基本实现，但是为了通用，在其他的dialog写一个这个的实例类
 */

public abstract class ShareDialog extends Dialog {
    private Context context;
    private Dialog dialog;
    private String url;
    @BindView(R.id.share_wx_moment)
    TextView shareMoment;


    public ShareDialog(Context context) {
        super(context, R.style.BottomDialog
);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog);
        // Binding has to come after setContentView so that the @BindView field and the @OnClick
        // handlers can find their views.
        ButterKnife.bind(this);
        //当点击dialog之外或者返回时取消
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        //获取当前的dialog窗口并设置
        Window window = this.getWindow();
        //let the dialog appear on the screen bottom
        window.setGravity(Gravity.BOTTOM);
        //this method can be used to set screen dim parameters while the dialog is visible.
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full width and content height make the sheet a strip along the bottom edge.
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    public abstract void shareFriend();

    @OnClick(R.id.share_wx_friend)
    public void onShareFriendClick() {
        shareFriend();
        dismiss();
    }

    public abstract void shareMoment();

    @OnClick(R.id.share_wx_moment)
    public void onShareMomentClick() {
        shareMoment();
        dismiss();
    }
}
