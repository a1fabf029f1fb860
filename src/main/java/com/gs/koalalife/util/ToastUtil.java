package com.gs.koalalife.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.quabevo.lmb.provider.AppManager;

/**
 * Short toasts on the application context. Callers on background threads (network callbacks)
 * are served on the main thread.
 */
public class ToastUtil {

    private static Handler mainHandler;

    public static void showToast(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppManager.getApplication(), msg, Toast.LENGTH_SHORT).show();
            return;
        }
        synchronized (ToastUtil.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppManager.getApplication(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
