// Stand-in for PictureSelector v3 (not served): settings of a gallery pick.
package com.luck.picture.lib.basic;

import android.content.Intent;

import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;

public final class PictureSelectionModel {
    private final PictureSelector mSelector;
    private int mSelectionMode = SelectModeConfig.MULTIPLE;
    private int mMaxSelectNum = 9;

    PictureSelectionModel(PictureSelector selector) {
        mSelector = selector;
    }

    public PictureSelectionModel setSelectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        mMaxSelectNum = Math.max(1, maxSelectNum);
        return this;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        PictureSelectorActivity.sImageEngine = engine;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent();
        intent.putExtra(PictureSelectorActivity.EXTRA_CAMERA, false);
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX, mSelectionMode == SelectModeConfig.SINGLE ? 1 : mMaxSelectNum);
        mSelector.start(intent, requestCode);
    }
}
