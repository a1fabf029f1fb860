/*
 * Base for confirm-dialog pickers that scroll items in a loop: it keeps the display settings that
 * subclasses read (text size, normal and focused colours, item offset, cycle flag) and builds the
 * dialog's content view lazily through makeCenterView. The setters only store values, so they take
 * effect only if called before getContentView first builds the view.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;

import cn.addapp.pickers.common.ConfirmDialog;

/**
 * 循环滚动
 */
public abstract class LoopPicker extends ConfirmDialog<View> {

    private View contentView;
    /**
     * 显示文字大小，单位sp
     */
    protected int textSize = 16;
    /**
     * 显示条目文字颜色
     */
    protected int textColorNormal = 0xffbbbbbb;
    /**
     * 选中条目文字颜色
     */
    protected int textColorFocus = 0xff0288ce;
    /**
     * 控件显示条目偏移量
     */
    protected int offset = 2;
    /**
     * 是否禁止循环滚动，默认禁止
     */
    protected boolean cycleDisable = true;

    /**
     * The activity is handed straight to the confirm dialog base.
     */
    public LoopPicker(Activity context) {
        super(context);
    }

    /**
     * 设置显示文字字体大小，单位sp
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * 设置显示文字字体颜色
     *
     * @param textColorFocus  选中项
     * @param textColorNormal 未选中项
     */
    public void setTextColor(int textColorFocus, int textColorNormal) {
        this.textColorFocus = textColorFocus;
        this.textColorNormal = textColorNormal;
    }

    public void setTextColor(int textColorFocus) {
        this.textColorFocus = textColorFocus;
    }

    /**
     * 设置条目偏移量
     */
    public void setOffset(int visibleItemCount) {
        this.offset = visibleItemCount;
    }

    /**
     * 设置是否禁止循环滚动，true-禁止滚动，false-允许滚动
     */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    @Override
    public View getContentView() {
        // The view is built on the first call and cached; later calls return the same instance.
        if (contentView == null) {
            contentView = makeCenterView();
        }
        return contentView;
    }

}
