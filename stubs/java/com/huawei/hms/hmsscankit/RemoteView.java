// Stand-in for HMS Scan Kit's RemoteView: Scan Kit is not served here and there is no camera. The view is
// an empty dark preview that reads a code only when one is handed to it: RemoteView.handIn(text) is how a
// test or the start command scans. A handed-in code goes to the view that is resumed (on the main
// thread), or waits for the next view to resume. The torch is only a switch that is remembered.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {

    private static RemoteView resumed;
    private static String handedIn;

    private OnResultCallback callback;
    private boolean light;

    private RemoteView(Activity activity) {
        super(activity);
        setBackgroundColor(Color.BLACK);
    }

    public static class Builder {

        private Activity activity;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * The rectangle is ignored; Scan Kit's builder limits scanning to it.
         */
        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        /**
         * The formats are ignored here, unlike Scan Kit, which then reads only the named formats.
         */
        public Builder setFormat(int format, int... formats) {
            return this;
        }

        public RemoteView build() {
            if (activity == null) {
                throw new IllegalStateException("setContext(Activity) was not called");
            }
            return new RemoteView(activity);
        }
    }

    /**
     * Scans a code: the resumed camera view (or the next one to resume) reads this text as one QR code
     * and tells its result callback.
     */
    public static void handIn(final String text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> handIn(text));
            return;
        }
        handedIn = text;
        deliver();
    }

    private static void deliver() {
        RemoteView view = resumed;
        if (view == null || handedIn == null || view.callback == null) {
            return;
        }
        String text = handedIn;
        handedIn = null;
        view.callback.onResult(new HmsScan[]{new HmsScan(text)});
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
        deliver();
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = this;
        deliver();
    }

    public void onPause() {
        if (resumed == this) {
            resumed = null;
        }
    }

    public void onStop() {
    }

    public void onDestroy() {
        onPause();
    }

    public boolean getLightStatus() {
        return light;
    }

    /**
     * Flips a remembered flag only; Scan Kit turns the camera torch on or off.
     */
    public boolean switchLight() {
        light = !light;
        return true;
    }
}
