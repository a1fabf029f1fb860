/*
 * Base for bottom sheet dialogs. The constructor pins the window to the bottom with a slide
 * animation, inflates the subclass's layout as content and then calls the subclass's initView.
 * Because this runs inside the constructor, subclass fields are not yet initialized when
 * getLayoutId and initView run.
 */
package cn.quabevo.lmb.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import cn.quabevo.lmb.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class BaseBottomSheetDialog extends BottomSheetDialog {

    protected Context mContext;

    public BaseBottomSheetDialog(Context context) {
        this(context, 0);
    }

    public BaseBottomSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();
        initView(mContext);

    }

    private void initView(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(), null, false);
        setContentView(view);
        initView();
    }

    private void init() {
        Window mWindow = getWindow();
        //对话框位于屏幕底部
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.BottomInAndOutStyle);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

}
