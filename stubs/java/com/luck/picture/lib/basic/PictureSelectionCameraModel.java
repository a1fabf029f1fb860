// Stand-in for PictureSelector v3 (not served): a photo taken with the camera.
package com.luck.picture.lib.basic;

import android.content.Intent;

public final class PictureSelectionCameraModel {
    private final PictureSelector mSelector;

    PictureSelectionCameraModel(PictureSelector selector) {
        mSelector = selector;
    }

    public void forResultActivity(int requestCode) {
        Intent intent = new Intent();
        intent.putExtra(PictureSelectorActivity.EXTRA_CAMERA, true);
        mSelector.start(intent, requestCode);
    }
}
