/*
 * Lets the user pick a picture source from a bottom sheet with a camera item and a gallery item,
 * then opens the PictureSelector picker. Each sheet item calls camera with isCamera set to true or
 * false. camera requests the PermissionUtils.PER_QR permissions through XXPermissions and opens a
 * picker only when every requested permission is granted. The camera opens for one capture and the
 * gallery opens for multiple images; both use request code 909, which the caller's result handling
 * must match. The Activity and Fragment overloads follow the same flow, but only the Activity
 * camera attaches PermissionInterceptor.
 */
package cn.quabevo.lmb.third.picture

import android.app.Activity
import androidx.fragment.app.Fragment
import cn.quabevo.lmb.provider.AppManager
import cn.quabevo.lmb.third.permission.PermissionInterceptor
import cn.quabevo.lmb.widget.BottomSheetPop
import com.gs.koalalife.http.utils.PermissionUtils
import com.gs.koalalife.util.ToastUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig

/**
 * Turning off cancelable and outside-touch dismissal means the back key and taps outside the sheet
 * do not close it. maxNum is passed through unchanged; a null maxNum makes either item open
 * nothing.
 */
fun showPhotoDialog(mContext: Activity?, type: Int, maxNum: Int? = 1) {
    BottomSheetPop(mContext).builder()
        .setCancelable(false).setCanceledOnTouchOutside(false)
        .addSheetItem(
            "拍照",
            BottomSheetPop.SheetItemColor.Blue
        ) {
            camera(mContext, true, type, maxNum)
        }
        .addSheetItem(
            "相册",
            BottomSheetPop.SheetItemColor.Blue
        ) {
            camera(mContext, false, type, maxNum)
        }
        .show()
}

/**
 * Same sheet as the overload above, plus a listener that runs cancelCallback when the sheet's
 * cancel action fires.
 */
fun showPhotoDialog(
    mContext: Activity?,
    type: Int,
    maxNum: Int? = 1,
    cancelCallback: () -> Unit
) {
    BottomSheetPop(mContext).OnSheetCancelClickListener {
        cancelCallback()
    }.builder().setCancelable(false).setCanceledOnTouchOutside(false)
        .addSheetItem(
            "拍照",
            BottomSheetPop.SheetItemColor.Blue
        ) {
            camera(mContext, true,type, maxNum)
        }
        .addSheetItem(
            "相册",
            BottomSheetPop.SheetItemColor.Blue
        ) {
            camera(mContext,false, type, maxNum)
        }
        .show()
}

/**
 * The permission request uses AppManager's context rather than mContext. If isCamera is true and
 * type is not 0, nothing opens. A null maxNum stops both branches. Otherwise the gallery caps
 * selection at maxNum: for example, maxNum 3 allows up to three images.
 */
fun camera(mContext: Activity?, isCamera: Boolean, type: Int, maxNum: Int? = 1) {
    XXPermissions.with(AppManager.getContext())
        .interceptor(PermissionInterceptor())
        .permission(PermissionUtils.PER_QR)
        .request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                // A partial grant (all false) falls through and opens no picker.
                if (all) {
                    if (isCamera) {
                        if (type == 0) {
                            maxNum?.run {
                                // The camera path checks maxNum only for null; its value does not
                                // limit the capture.
                                PictureSelector.create(mContext).openCamera(SelectMimeType.ofImage())
                                    .forResultActivity(909)
                            }
                        }
                    } else {
                        maxNum?.run {
                            PictureSelector.create(mContext)
                                .openGallery(SelectMimeType.ofImage())
                                .setSelectionMode(SelectModeConfig.MULTIPLE)
                                .setMaxSelectNum(this)
                                .setImageEngine(GlideEngine).forResult(909)
                        }
                    }

                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                // never is true when the permissions are permanently denied, so the settings page
                // for them is opened instead of a toast.
                if (never) {
                    XXPermissions.startPermissionActivity(AppManager.getContext(), permissions)
                } else {
                    ToastUtil.showToast("获取存储权限失败")
                }
            }
        })
}


/**
 * Builds the sheet with the fragment's context; unlike the Activity overloads, no variant of this
 * takes a cancel callback.
 */
fun showPhotoDialog(mContext: Fragment, type: Int, maxNum: Int? = 1) {
    BottomSheetPop(mContext.context).builder()
        .setCancelable(false).setCanceledOnTouchOutside(false)
        .addSheetItem(
            "拍照",
            BottomSheetPop.SheetItemColor.Blue
        ) {
            camera(mContext, true, type, maxNum)
        }
        .addSheetItem(
            "相册",
            BottomSheetPop.SheetItemColor.Blue
        ) {
            camera(mContext, false, type, maxNum)
        }
        .show()
}

/**
 * Same branching as the Activity camera, but no PermissionInterceptor is set on this request.
 */
fun camera(mContext: Fragment?, isCamera: Boolean, type: Int, maxNum: Int? = 1) {
    XXPermissions.with(AppManager.getContext())
        .permission(PermissionUtils.PER_QR)
        .request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    if (isCamera) {
                        if (type == 0) {
                            maxNum?.run {
                                PictureSelector.create(mContext).openCamera(SelectMimeType.ofImage())
                                    .forResultActivity(909)
                            }
                        }
                    } else {
                        maxNum?.run {
                            PictureSelector.create(mContext)
                                .openGallery(SelectMimeType.ofImage())
                                .setSelectionMode(SelectModeConfig.MULTIPLE)
                                .setMaxSelectNum(this)
                                .setImageEngine(GlideEngine).forResult(909)
                        }
                    }

                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                if (never) {
                    XXPermissions.startPermissionActivity(AppManager.getContext(), permissions)
                } else {
                    ToastUtil.showToast("获取存储权限失败")
                }
            }
        })
}
