package com.gs.koalalife.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

/**
 * Spinner that BaseActivity shows as a screen opens. No caller dismisses it, so it closes itself
 * after SHOW_MILLIS (back closes it sooner); it is not dismissed once its activity is finishing.
 */
public class Loading extends Dialog {

    static final long SHOW_MILLIS = 500;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = new Runnable() {
        @Override
        public void run() {
            if (isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                dismiss();
            }
        }
    };

    public Loading(Activity activity, int theme) {
        super(activity, theme);
        this.activity = activity;
        setContentView(new ProgressBar(activity));
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        handler.removeCallbacks(autoDismiss);
        handler.postDelayed(autoDismiss, SHOW_MILLIS);
    }

    @Override
    protected void onStop() {
        handler.removeCallbacks(autoDismiss);
        super.onStop();
    }
}
