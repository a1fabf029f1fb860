/*
 * Builds its view in code, with no layout file. A vertical box with a rounded, translucent black
 * background holds a spinner and a hidden message line, and it becomes the content of a title-less
 * dialog with a see-through window. setMsg later fills the message or hides it.
 */
package cn.quabevo.lmb.base.loading;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog of PictureDialogUtils: a spinner and an optional message under it. Back
 * closes it; a touch outside does not.
 */
public class PictureDialog extends Dialog {

    private TextView msgTv;

    public PictureDialog(Activity activity) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        // Sizes are in dp and turned into pixels, so at density 3.0 the 20 dp padding becomes 60
        // px.
        int padding = (int) (20 * density);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (110 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        box.addView(new ProgressBar(activity));
        msgTv = new TextView(activity);
        msgTv.setTextColor(Color.WHITE);
        msgTv.setTextSize(14);
        msgTv.setGravity(Gravity.CENTER);
        msgTv.setPadding(0, (int) (10 * density), 0, 0);
        msgTv.setVisibility(View.GONE);
        box.addView(msgTv);
        // Must come before setContentView, because the platform rejects window features requested
        // after the content is set.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        setContentView(box);
        if (getWindow() != null) {
            // Clears the window's default frame so that only the rounded box shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    public void setMsg(String msg) {
        msgTv.setText(msg);
        // Null or empty text hides the line, so the box keeps only the spinner.
        msgTv.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }
}
