/*
 * Base class for centered dialogs: the constructor inflates the layout, binds it with ButterKnife
 * and sizes the window to wrap its content. Because this happens in the constructor, subclass
 * constructors can look up views right after calling super. Subclasses supply close().
 */
package com.gs.koalalife.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.quabevo.lmb.R;

/**
 * 这个类给出了dialog窗口的基本实现
 */

public abstract class CenterDialog extends Dialog {
    private Context context;
    private Dialog dialog;
    private String url;
    private int dialog_layout=-1;




    public CenterDialog(Context context, int dialog_layout_id) {
        super(context, R.style.CenterDialog
);
        this.context = context;
        this.dialog_layout=dialog_layout_id;

        this.initView();

    }


    private void initView(){
        // A layout id of -1 means no layout, and the dialog then gets no content, no binding and
        // no window settings.
        if (dialog_layout==-1){
            return;
        }

        setContentView(dialog_layout);
        ButterKnife.bind(this);
        setCancelable(true);//点击空白或者点击返回键关闭dialog
        setCanceledOnTouchOutside(true);
        //obtaining window of the dialog.
        Window window = this.getWindow();
        //设置显示在屏幕中央
        window.setGravity(Gravity.CENTER);
        //this method can be used to set screen dim parameters while the dialog is visible.
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Wrapping content in both directions makes the window fit the inflated layout.
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    public abstract void close();

}
