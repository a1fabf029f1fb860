/*
 * Builds the whole picker frame in its constructor from a PickerOptions: a vertical root holding a
 * title bar of three text views and an empty content container, set as the content of a new Dialog
 * whose window is placed according to isDialog. Subclasses fill contentContainer, for which
 * newWheel gives styled wheels, and implement onSubmit, which the confirm button calls. show,
 * dismiss and isShowing act directly on that one dialog.
 */
package com.gs.koalalife.widget.sun.pickverview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gs.koalalife.widget.sun.pickverview.configure.PickerOptions;
import com.gs.koalalife.widget.sun.wheel.view.WheelView;

/**
 * The frame shared by the pickers: a dialog holding a title bar (cancel, title, confirm) above the
 * wheels. It sits at the bottom of the screen, or in the middle when built with isDialog(true).
 * Cancel only closes it; confirm hands the choice to the picker's listener first.
 */
public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected final Dialog dialog;
    protected final LinearLayout rootView;
    /** The wheels (and any extra rows) go in here. */
    protected final LinearLayout contentContainer;
    protected final TextView tvTitle;
    protected final TextView btnCancel;
    protected final TextView btnSubmit;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        // One 12dp padding is used for the buttons and the content sides; on a density-3 screen
        // that is 36px.
        int pad = dp(12);

        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(options.bgColorWheel);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(options.bgColorTitle);
        btnCancel = new TextView(context);
        btnCancel.setText(options.textCancel);
        btnCancel.setTextColor(options.colorCancel);
        btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btnCancel.setPadding(pad, pad, pad, pad);
        btnCancel.setOnClickListener(v -> dismiss());
        tvTitle = new TextView(context);
        tvTitle.setText(options.textTitle);
        tvTitle.setTextColor(options.colorTitle);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        btnSubmit = new TextView(context);
        btnSubmit.setText(options.textSubmit);
        btnSubmit.setTextColor(options.colorSubmit);
        btnSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btnSubmit.setPadding(pad, pad, pad, pad);
        // The confirm click does not close the dialog by itself; any closing after confirm must
        // happen inside the subclass's onSubmit.
        btnSubmit.setOnClickListener(this::onSubmit);
        titleBar.addView(btnCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 gives the title all the room between the two buttons, and the
        // single line keeps a long title from pushing a button out.
        titleBar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(btnSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setPadding(pad, 0, pad, pad);
        rootView.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        // Must come before setContentView, because Android requires window features to be
        // requested before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        // The back key always closes the picker; only taps outside follow options.cancelable.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // Replaces the dialog's default window background so that only the root's own colours
            // show.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            if (options.isDialog) {
                window.setGravity(Gravity.CENTER);
                // Centred, the window is 90% of the screen width, for example 972px on a 1080px
                // screen; the multiplication happens before the integer division, so no precision
                // is lost first.
                window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 9 / 10,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /** Called by the confirm button; v is that button. */
    protected abstract void onSubmit(View v);

    /** A wheel styled from the builder's settings. */
    public static WheelView newWheel(PickerOptions options) {
        // Static, so a subclass can style every wheel the same way from the options alone.
        WheelView wheel = new WheelView(options.context);
        wheel.setTextSize(options.textSizeContent);
        wheel.setTextColorCenter(options.textColorCenter);
        wheel.setTextColorOut(options.textColorOut);
        wheel.setDividerColor(options.dividerColor);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        return wheel;
    }

    /**
     * The int cast rounds down; for example, 12dp is 18px at density 1.5 and 15px at density 1.33
     * (15.96).
     */
    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public void setTitleText(String text) {
        // Changes only the title shown; textTitle in the options keeps its old value.
        tvTitle.setText(text);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
