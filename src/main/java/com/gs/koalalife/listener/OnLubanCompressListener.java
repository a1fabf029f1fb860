package com.gs.koalalife.listener;

import java.io.File;

/**
 * Outcome of compressing a picture.
 */
public interface OnLubanCompressListener {

    void onPictureCompressSuceess(File file);

    void onPictureCompressError(Throwable e);
}
