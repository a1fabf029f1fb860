package com.gs.koalalife.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.quabevo.lmb.R;

/**
 * 这个类给出了全屏dialog窗口的基本实现
 */
public class FullscreenDialog extends Dialog {
    private Context context;
    private Dialog dialog;
    private String url;
    private int dialog_layout = -1;

    // 带有视图资源的构造函数

    /**
     * @param context          所在的上下文
     * @param dialog_layout_id 内容视图的resourceId（将膨胀）
     */

    public FullscreenDialog(Context context, int dialog_layout_id) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.dialog_layout = dialog_layout_id;

        // The content view is set in the constructor. A layout id of -1 leaves the dialog without
        // content or window setup.
        this.initView();
    }

    private void initView() {
        if (dialog_layout == -1) {
            return;
        }
        setContentView(dialog_layout);
        ButterKnife.bind(this);
        //当点击dialog之外或者返回时取消
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        //获取当前的dialog窗口并设置
        Window window = this.getWindow();
        //let the dialog appear on the screen center
        window.setGravity(Gravity.CENTER);
        //this method can be used to set screen dim parameters while the dialog is visible.
        WindowManager.LayoutParams attributes = window.getAttributes();
        // MATCH_PARENT in both directions makes the window fill the screen.
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    public void close() {
        dismiss();
    }

    /**
     * super is not called, so the back key never dismisses this dialog even though
     * setCancelable(true) is set. Use close() to dismiss it.
     */
    @Override
    public void onBackPressed() {
        Log.e("full", "full screen dialog view closed");
        return;
    }
}
