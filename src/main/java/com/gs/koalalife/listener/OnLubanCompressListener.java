/*
 * Adapts Luban's OnCompressListener to two abstract methods. onSuccess forwards the file, onError
 * shows a toast and then forwards the error, and onStart does nothing.
 */
package com.gs.koalalife.listener;

import android.content.Context;
import android.widget.Toast;

import java.io.File;

import top.zibin.luban.OnCompressListener;

/**
 * Luban's compression callbacks as the screens take them: the compressed file, or the error
 * (after a toast on the given context).
 */
public abstract class OnLubanCompressListener implements OnCompressListener {

    /**
     * Held only for the toast in onError, so this context stays referenced for as long as the
     * listener is.
     */
    private final Context context;

    public OnLubanCompressListener(Context context) {
        this.context = context;
    }

    public abstract void onPictureCompressSuceess(File file);

    public abstract void onPictureCompressError(Throwable e);

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        onPictureCompressSuceess(file);
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(context, "图片压缩失败", Toast.LENGTH_SHORT).show();
        onPictureCompressError(e);
    }
}
