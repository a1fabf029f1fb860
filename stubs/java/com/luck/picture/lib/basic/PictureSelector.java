// Stand-in for PictureSelector v3 (not served): entry to the picture selector. The selector screen
// (PictureSelectorActivity) answers the caller's activity or fragment with the picked / captured images,
// which obtainSelectorList reads back from the result.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public final class PictureSelector {
    static final String EXTRA_PATHS = "com.luck.picture.lib.paths";

    private final Activity mActivity;
    private final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment == null ? null : fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(this);
    }

    public PictureSelectionCameraModel openCamera(int selectMimeType) {
        return new PictureSelectionCameraModel(this);
    }

    /** The images in a result of the selector (empty for none, or for another result). */
    public static ArrayList<LocalMedia> obtainSelectorList(Intent data) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_PATHS);
        if (paths != null) {
            for (String path : paths) {
                result.add(new LocalMedia(path));
            }
        }
        return result;
    }

    /** Starts the selector screen for a result in the caller's activity or fragment. */
    void start(Intent intent, int requestCode) {
        if (mActivity == null) {
            return;
        }
        intent.setClass(mActivity, PictureSelectorActivity.class);
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
