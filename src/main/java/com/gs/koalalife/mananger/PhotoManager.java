/*
 * Lets an Activity take a photo or pick one from the gallery, and hands back a local file path
 * through OnPhotoListener. openPhoto shows a bottom dialog whose two buttons set type and call
 * openPer, which requests permissions and then launches the camera or the picker with
 * startActivityForResult. The host Activity must forward its onActivityResult here. There, camera
 * results resolve to the path saved by saveFileName. Album results resolve either to a path read
 * from MediaStore before Android 11 or to a copy made on a background thread. Listener callbacks
 * report delete, error, copy start and success.
 */
package com.gs.koalalife.mananger;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import cn.quabevo.lmb.third.permission.PermissionInterceptor;

import com.gs.koalalife.dialog.BottomDialog;
import com.gs.koalalife.http.utils.PermissionUtils;
import com.gs.koalalife.listener.OnPhotoListener;
import com.gs.koalalife.util.ToastUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;

public class PhotoManager {


    /**
     * A weak reference does not keep the Activity alive; get() returns null once the Activity has
     * been collected.
     */
    WeakReference<? extends Activity> mWeak;
    OnPhotoListener onPhotoListener;
    /**
     * 0 means camera and 1 means album; set by the dialog buttons just before openPer and read in
     * the permission callback.
     */
    int type;
    BottomDialog dialog;
    private final static int PERMISSION_PHOTO = 1111;

    public PhotoManager(Activity tempAc) {
        mWeak = new WeakReference<>(tempAc);
    }

    public void setOnPhotoListener(OnPhotoListener OnPhotoListener) {
        this.onPhotoListener = OnPhotoListener;
    }


    public void openPhoto() {

        // The dialog is built once and reused, so later calls just show it again; its buttons read
        // the current type and listener fields when clicked.
        if (dialog == null) {
            dialog = new BottomDialog(mWeak.get(), "拍照", "从相册选择") {
                @Override
                public void clickBtn1() {
                    type = 0;
                    openPer();
                }

                @Override
                public void clickBtn2() {
                    type = 1;
                    openPer();
                }

                @Override
                public void clickBtnDelete() {
                    if (onPhotoListener != null) {
                        onPhotoListener.onDelete();
                    }
                }
            };
        }
        dialog.show();
    }

    void openPer() {

        XXPermissions.with(mWeak.get()).permission(PermissionUtils.PER_QR).interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // all is false when only some permissions were granted; then nothing opens and
                // only a toast is shown.
                if (!all) {
                    ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予");
                    return;
                }
                if (type == 0) {
                    openCamera();
                } else {
                    openAlbum();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // Both branches end without opening the camera or album, and no OnPhotoListener
                // callback fires.
                if (never) {
                    ToastUtil.showToast("被永久拒绝授权，请手动授予读写权限");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(mWeak.get(), permissions);
                } else {
                    ToastUtil.showToast("获取相机存储权限失败");
                }
            }
        });
    }


    private final static int REQUEST_CAMERA = 1112;

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app can handle ACTION_IMAGE_CAPTURE, and the method
        // then returns silently.
        if (intent.resolveActivity(mWeak.get().getPackageManager()) != null) {
            File photoFile = saveFileName(); //设置图片的保存路径

            if (photoFile != null) {
                Uri photoURI;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoURI = FileProvider.getUriForFile(mWeak.get(), "cn.quabevo.lmb.fileprovider", photoFile);
                } else {
                    photoURI = Uri.fromFile(photoFile);
                }

                // Lets the camera app write to the URI so it saves the full-size image to
                // photoFile; the result Intent then need not carry the image, which is why
                // onActivityResult reads currentPath.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                mWeak.get().startActivityForResult(intent, REQUEST_CAMERA);
            }
        }
    }

    /**
     * Path of the last file handed to the camera, set only by saveFileName, so a camera result
     * without a prior launch finds null and reports an error.
     */
    String currentPath;

    private File saveFileName() {
        File storageDir = mWeak.get().getExternalCacheDir();
        // The millisecond timestamp keeps names distinct between shots; only the path is built
        // here, and the camera creates the file.
        String fileName = String.format("kaolalife_%s.jpg", System.currentTimeMillis());
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = new File(storageDir, fileName);
        currentPath = image.getAbsolutePath();
        return image;
    }


    private final static int REQUEST_ALBUM = 1113;

    private void openAlbum() {
        Intent getAlbum = new Intent(Intent.ACTION_PICK, null);
        getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mWeak.get().startActivityForResult(getAlbum, REQUEST_ALBUM);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera writes the file itself, so success after RESULT_OK is judged by
                // whether that file exists.
                File photoFile = currentPath == null ? null : new File(currentPath);
                if (photoFile == null || !photoFile.exists()) {
                    if (onPhotoListener != null) {
                        onPhotoListener.onError();
                    }
                } else {
                    if (onPhotoListener != null) {
                        onPhotoListener.onSuccessFile(currentPath);
                    }
                }
            } else {
                if (onPhotoListener != null) {
                    onPhotoListener.onError();
                }
            }
        } else if (requestCode == REQUEST_ALBUM) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    if (onPhotoListener != null) {
                        onPhotoListener.onError();
                    }
                } else {
                    // Before Android 11 (API 30) the real path is read from the MediaStore DATA
                    // column; from Android 11 on, the content stream is copied into the app cache
                    // instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        String path = getFileWithUri(data.getData());
                        File file = path == null ? null : new File(path);
                        if (file == null || !file.exists()) {
                            if (onPhotoListener != null) {
                                onPhotoListener.onError();
                            }
                        } else {
                            if (onPhotoListener != null) {
                                onPhotoListener.onSuccessFile(path);
                            }
                        }
                    } else {
                        InputStream inputStream;
                        try {
                            inputStream = mWeak.get().getContentResolver().openInputStream(data.getData());
                            if (onPhotoListener != null) {
                                // startCopyFile fires before the copy begins on another thread;
                                // success arrives later through onSuccessFile on the UI thread.
                                onPhotoListener.startCopyFile();
                            }
                            copyToImageToPath(inputStream);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (onPhotoListener != null) {
                                onPhotoListener.onError();
                            }
                        }
                    }
                }
            } else {
                if (onPhotoListener != null) {
                    onPhotoListener.onError();
                }
            }
        }
    }

    private String getFileWithUri(Uri data) {
        String path = null;
        String scheme = data.getScheme();
        // For content URIs the DATA column gives the file path, and file URIs carry the path
        // directly; any other scheme or an empty result gives null.
        if ("content".equals(scheme)) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = mWeak.get().getContentResolver().query(data, filePathColumn, null, null, null);
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            if (cursor.moveToFirst() && columnIndex >= 0) {
                path = cursor.getString(columnIndex);
            }
            cursor.close();
        } else if ("file".equals(scheme)) {
            path = data.getPath();
        }
        if (!TextUtils.isEmpty(path)) {
            return path;
        }
        return null;
    }

    private void copyToImageToPath(InputStream inputStream) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File storageDir = mWeak.get().getExternalCacheDir(); //保存到应用的外部缓存目录
                if (!storageDir.exists()) {
                    storageDir.mkdirs();
                }
                final File newPhotoFile = new File(storageDir, System.currentTimeMillis() + ".jpg"); //图片的保存名称
                try {
                    FileOutputStream outputStream = new FileOutputStream(newPhotoFile);
                    byte[] bytes = new byte[1024];
                    int length;
                    // Copies 1 KB at a time, and stops with no callback if the Activity is
                    // collected or destroyed during the copy.
                    while ((length = inputStream.read(bytes)) > 0) {
                        if (mWeak.get() == null) {
                            return;
                        } else {
                            if (mWeak.get().isDestroyed()) {
                                return;
                            }
                        }
                        outputStream.write(bytes, 0, length);
                    }
                    inputStream.close();
                    outputStream.close();

                    // The success callback is posted to the UI thread because this code runs on
                    // the background copy thread.
                    mWeak.get().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (onPhotoListener != null) {
                                onPhotoListener.onSuccessFile(newPhotoFile.getAbsolutePath());
                            }
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


}
