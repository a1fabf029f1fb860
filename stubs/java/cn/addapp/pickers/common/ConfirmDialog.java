// Stand-in for android-pickers 2.x (not served): a bottom dialog with a cancel / confirm bar above the
// picker's centre view. Subclasses make the centre view; a subclass may also supply the whole content
// by overriding getContentView.
package cn.addapp.pickers.common;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ConfirmDialog<V extends View> {
    protected final Activity activity;
    private Dialog dialog;

    public ConfirmDialog(Activity activity) {
        this.activity = activity;
    }

    protected abstract V makeCenterView();

    /** Called when confirm is tapped, before the dialog closes. */
    protected void onSubmit() {
    }

    /** Called when cancel is tapped, before the dialog closes. */
    protected void onCancel() {
    }

    /** The whole content: the bar with cancel and confirm, then the centre view. */
    public View getContentView() {
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton("取消", Color.parseColor("#666666"));
        cancel.setOnClickListener(v -> {
            onCancel();
            dismiss();
        });
        TextView submit = barButton("确定", Color.parseColor("#0288CE"));
        submit.setOnClickListener(v -> {
            onSubmit();
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (44 * density)));
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (44 * density)));
        root.addView(bar);
        root.addView(makeCenterView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(getContentView());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private TextView barButton(String text, int color) {
        TextView b = new TextView(activity);
        b.setText(text);
        b.setTextColor(color);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        b.setGravity(Gravity.CENTER);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        b.setPadding(pad, 0, pad, 0);
        return b;
    }
}
