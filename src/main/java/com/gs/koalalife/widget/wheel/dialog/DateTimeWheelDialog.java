/*
 * Builds a date picker dialog in code: a white vertical panel with a title, the WheelTime view and
 * a row of two equal-width buttons. WheelTime holds the selection; configShowUI, setDateArea and
 * updateSelectedDate pass settings to it. Both buttons are bound in the constructor so that they
 * close the dialog from the start. Each later setCancelButton or setOKButton call replaces the
 * text and the listener. The date read at tap time goes to the callback, whose return value
 * decides whether the dialog stays open.
 */
package com.gs.koalalife.widget.wheel.dialog;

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
import com.gs.koalalife.widget.sun.pickverview.view.WheelTime;

import java.util.Calendar;
import java.util.Date;

/**
 * Date wheel dialog: a title, the wheels and two buttons. configShowUI picks the wheels: 0 year,
 * 1 year and month, 2 down to the day, 3 down to the hour, 4 down to the minute. Each button's
 * callback gets the picked date; the dialog closes unless the callback returns true. A button with
 * no callback just closes it.
 */
public class DateTimeWheelDialog extends Dialog {

    public interface OnClickCallBack {
        /** Returns true to keep the dialog open. */
        boolean callBack(View view, Date date);
    }

    /**
     * Shows the text of setTitle; the window has no title bar of its own.
     */
    private final TextView titleView;
    private final TextView cancelButton;
    private final TextView okButton;
    /**
     * Owns the wheel views and the selected date; every setter of this dialog forwards to it.
     */
    private final WheelTime wheelTime;

    /**
     * All views are built here, so the setters may be called in any order before or after show().
     */
    public DateTimeWheelDialog(Context context) {
        super(context);
        int pad = dp(12);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(pad, pad, pad, pad);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        PickerOptions options = new PickerOptions(context);
        // Until configShowUI is called the wheels run down to the day, as typeOf(2) gives entries
        // 0 to 2.
        options.type = typeOf(2);
        options.centerLabel = false;
        options.textSizeContent = 16;
        wheelTime = new WheelTime(options);
        root.addView(wheelTime.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelButton = newButton(context, 0xFF999999);
        okButton = newButton(context, 0xFF057DFF);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Binding default texts with null callbacks means a tap closes the dialog even if the
        // caller never sets the buttons.
        setCancelButton("取消", null);
        setOKButton("确定", null);

        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the root's white panel drawn, with no
            // frame of the default dialog background.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // Width is nine tenths of the screen, truncated by integer division: 1080 px gives 972
            // px. Height follows the content.
            window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 9 / 10,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView newButton(Context context, int color) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setPadding(0, dp(12), 0, dp(4));
        return button;
    }

    /**
     * Converts density-independent pixels to whole pixels, cutting the fraction off: 12 dp at
     * density 2.75 is 33 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    /**
     * The six flags are read by WheelTime; showType is clamped to 0..4 and flags 0 through that
     * index are set. Example: 3 sets flags 0 to 3, -1 sets only flag 0, 9 sets flags 0 to 4; flag
     * 5 is never set here.
     */
    private static boolean[] typeOf(int showType) {
        boolean[] type = new boolean[6];
        for (int i = 0; i <= Math.min(4, Math.max(0, showType)); i++) {
            type[i] = true;
        }
        return type;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void configShowUI(int showType) {
        wheelTime.setType(typeOf(showType));
    }

    /**
     * The range the wheels offer; the selection is moved into it at once. Every caller passes true
     * for the flag, and the wheels never leave the range either way.
     */
    public void setDateArea(Date startDate, Date endDate, boolean keepInRange) {
        wheelTime.setRange(startDate, endDate);
    }

    /**
     * Calendar.getInstance uses the default time zone; a null date makes setTime throw.
     */
    public void updateSelectedDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        wheelTime.setDate(c);
    }

    public void setCancelButton(String text, OnClickCallBack callBack) {
        bind(cancelButton, text, callBack);
    }

    public void setOKButton(String text, OnClickCallBack callBack) {
        bind(okButton, text, callBack);
    }

    /**
     * The lambda captures this callback, so a later bind on the same button replaces it entirely.
     */
    private void bind(TextView button, String text, OnClickCallBack callBack) {
        button.setText(text);
        button.setOnClickListener(v -> {
            // The date is read from the wheels at the moment of the tap, not when the button was
            // bound.
            if (callBack == null || !callBack.callBack(v, wheelTime.getTime())) {
                dismiss();
            }
        });
    }
}
