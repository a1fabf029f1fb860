/*
 * Base for the app's centered, untitled dialogs. onCreate removes the title and padding, applies
 * the window animation and a transparent background, and sets the subclass layout from
 * getLayoutId. Only then does it call initContent, so subclasses can look up views there. New
 * dialogs start non-cancelable, and setDialogDis turns back-press and outside-touch cancelling on.
 * Two listener slots are kept here for subclass buttons to call, and either, both or neither may
 * be set.
 */
package cn.quabevo.lmb.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import cn.quabevo.lmb.R;

public abstract class BaseDialog extends Dialog {

    protected Context mContext;

    public BaseDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = this.getWindow();
        // requestFeature has to run before setContentView below, because the window rejects
        // feature requests once content has been added.
        win.requestFeature(Window.FEATURE_NO_TITLE);
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.windowAnimations = R.style.DialogWindowStyle;
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
        win.setBackgroundDrawableResource(android.R.color.transparent);
        this.setContentView(getLayoutId());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initContent();
    }

    protected abstract void initContent();

    protected abstract int getLayoutId();

    public void setDialogDis() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    public OnclickListener mOnclickListener;
    public OnclickListenerAndDismiss mOnclickListenerAndDismiss;

    public void setOnclickListener(OnclickListener onclickListener) {
        this.mOnclickListener = onclickListener;
    }

    public void setOnclickListener(OnclickListenerAndDismiss onclickListener) {
        this.mOnclickListenerAndDismiss = onclickListener;
    }

    public interface OnclickListener {
        void leftListener();

        void rightListener();
    }

    public interface OnclickListenerAndDismiss {
        void leftListener();

        void rightListener();

        void onDismiss();
    }
}
