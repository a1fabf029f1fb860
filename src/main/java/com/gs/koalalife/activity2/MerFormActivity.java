/*
 * Collects a merchant application made of six text fields and up to three photos, and submits it
 * through KLApi2.merForm. Tapping a photo slot records its index in tupian, requests permissions,
 * then offers camera or gallery. onActivityResult turns the result into a file path, previews it
 * in that slot with Glide, compresses it with Luban and uploads it through KLApi. The returned URL
 * is stored in img1, img2 or img3. A call button opens the dialer after a confirmation dialog.
 */
package com.gs.koalalife.activity2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.third.permission.PermissionInterceptor;

import com.aliyun.svideo.editor.R;
import com.bumptech.glide.Glide;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.http.utils.PermissionUtils;
import com.gs.koalalife.model.UploadImg;
import com.gs.koalalife.net.MerFormReq;
import com.gs.koalalife.net.MerFormRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Uri2PathUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import com.gs.koalalife.config.Constant;

public class MerFormActivity extends BaseActivity {
    private static final String PERMISSION_WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String PERMISSION_READ = "android.permission.READ_EXTERNAL_STORAGE";
    private static final String PERMISSION_CAMERA = "android.permission.CAMERA";
    private static final int REQUEST_PERMISSION_CAMERA = 1;
    private static final int REQUEST_PERMISSION_WRITE = 2;
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.probe_ed1)
    EditText probeEd1;
    @BindView(cn.quabevo.lmb.R.id.probe_ed2)
    EditText probeEd2;
    @BindView(cn.quabevo.lmb.R.id.probe_ed3)
    EditText probeEd3;
    @BindView(cn.quabevo.lmb.R.id.probe_ed4)
    EditText probeEd4;
    @BindView(cn.quabevo.lmb.R.id.probe_ed5)
    EditText probeEd5;
    @BindView(cn.quabevo.lmb.R.id.probe_ed6)
    EditText probeEd6;
    @BindView(cn.quabevo.lmb.R.id.probe_img1)
    ImageView probeImg1;
    @BindView(cn.quabevo.lmb.R.id.probe_img2)
    ImageView probeImg2;
    @BindView(cn.quabevo.lmb.R.id.probe_img3)
    ImageView probeImg3;
    @BindView(cn.quabevo.lmb.R.id.probe_bd)
    TextView probeBd;
    @BindView(cn.quabevo.lmb.R.id.probe_tj)
    Button probeTj;
    /**
     * Server URLs of the uploaded photos, null until the matching upload succeeds; they are sent
     * as corpbuspic, storepic and storeinnerpic.
     */
    String img1;
    String img2;
    String img3;
    @BindView(cn.quabevo.lmb.R.id.line)
    LinearLayout line;
    /**
     * Index of the photo slot being filled, 0 to 2. It is set on tap and read again when the
     * picture returns and when compression finishes, so it routes both the preview and the stored
     * URL.
     */
    int tupian = 0;
    /**
     * Absolute path of the camera output file, set only below Android Q; on Q and later mCameraUri
     * is used instead.
     */
    private String mCameraImagePath;
    /**
     * Output URI handed to the camera. On Q and later it is the only way back to the taken photo's
     * path.
     */
    private Uri mCameraUri;
    /**
     * Last resolved local path of a picked or taken photo, shared by both result branches.
     */
    String uploadpath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_mer_form);
    }

    @Override
    protected void initView() {

    }

    /**
     * One handler serves all six views, dispatched by view id.
     */
    @OnClick({cn.quabevo.lmb.R.id.probe_img1, cn.quabevo.lmb.R.id.probe_img2, cn.quabevo.lmb.R.id.probe_img3, cn.quabevo.lmb.R.id.probe_bd, cn.quabevo.lmb.R.id.probe_tj, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case cn.quabevo.lmb.R.id.probe_img1:
                tupian = 0;

                showTakePhoto();
                break;
            case cn.quabevo.lmb.R.id.probe_img2:
                tupian = 1;
                showTakePhoto();
                break;
            case cn.quabevo.lmb.R.id.probe_img3:
                tupian = 2;
                showTakePhoto();
                break;
            case cn.quabevo.lmb.R.id.probe_bd:
                // The number is shown in a confirmation dialog first. ACTION_DIAL only opens the
                // dialer with the number filled in, so no call permission is involved.
                new CircleDialog.Builder(this).setTitle("你确定要拨打电话").setText("4000000000")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + "4000000000"));
                                startActivity(intent);
                            }
                        }).setNegative("取消", null).show();

                break;
            case cn.quabevo.lmb.R.id.probe_tj:
                // The six fields are checked in two groups of three, and either group failing
                // gives the same toast. Only emptiness is checked, so whitespace passes. Photo
                // URLs are not checked and may be null.
                if (!probeEd1.getText().toString().isEmpty() && !probeEd2.getText().toString().isEmpty() && !probeEd3.getText().toString().isEmpty()) {
                    if (!probeEd4.getText().toString().isEmpty() && !probeEd5.getText().toString().isEmpty() && !probeEd6.getText().toString().isEmpty()) {
                        MerFormReq merFormReq=new MerFormReq();
                        merFormReq.mername=probeEd1.getText().toString();//商户名
                        merFormReq.name=probeEd2.getText().toString();//联系人
                        merFormReq.mobile=probeEd3.getText().toString();//电话
                        merFormReq.category=probeEd4.getText().toString();//经营类别
                        merFormReq.money=probeEd5.getText().toString();
                        merFormReq.address=probeEd6.getText().toString();//详细地址
                        merFormReq.corpbuspic=img1;
                        merFormReq.storepic=img2;
                        merFormReq.storeinnerpic=img3;
                        // The loading indicator is stopped in handleResponse. The server's message
                        // is always toasted, and the form closes only on CODE_SUCCESS.
                        startLoading("");
                        KLApi2.getInstance().getSerrvice().merForm(getTag(), getToken(), GsonUtil.parseMap(merFormReq)).enqueue(new HandleCallBack<MerFormRes>() {
                            @Override
                            public void handleResponse(MerFormRes resObject) {
                                stopLoading();
                                ToastUtil.showToast(resObject.result.msg);
                                if(resObject.result.code==Constant.CODE_SUCCESS){
                                    finish();
                                }
                            }
                        });
                    }else {
                        ToastUtil.showToast("请填写完整信息！");
                    }
                }else {
                    ToastUtil.showToast("请填写完整信息！");
                }
                break;
            case R.id.back:
                finish();

                break;
        }
    }

    private void showTakePhoto() {
        // Requests the permission group PermissionUtils.PER_QR. The choice dialog opens only when
        // every permission was granted; a partial grant just shows a toast.
        XXPermissions.with(this)
                .permission(PermissionUtils.PER_QR)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            showTakePhotoDialog();

                        } else {
                            ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true for a permanent denial. The user is then sent to the app's
                        // permission settings page, because a new request would not prompt again.
                        if (never) {
                            ToastUtil.showToast("被永久拒绝授权，请手动授予读写权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        } else {
                            ToastUtil.showToast("获取相机存储权限失败");

                        }
                    }
                });
    }

    private void showTakePhotoDialog() {
        // The labels double as keys: onItemClick compares the tapped item with the first label to
        // choose between camera and gallery.
        final String[] items = new String[]{"拍照", "从相册选取"};
        new CircleDialog.Builder(this)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.animStyle = cn.quabevo.lmb.R.style.dialogWindowAnim;
                    }
                })
                .setTitle("更换动态封面")
                .setTitleColor(Color.BLUE)
                .setItems(items, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 matches the first label and opens the camera; any other
                        // position opens the gallery.
                        if (items[position].equals("拍照")) {
                            takePhoto();
                        } else {
                            choosePhoto();
                        }
                    }

                })
                .setNegative("取消", null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {

                        params.textColor = Color.RED;
                    }
                }).show();
    }

    private void choosePhoto() {
        // Request code 17 marks a gallery pick in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 17);
    }

    private File createImageFile() throws IOException {
        // The name follows the yyyyMMdd_HHmmss pattern and carries no extension.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // Uses the app-specific pictures directory, which needs no storage permission to write.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, timeStamp);
        // Returns null when the storage holding the file is not mounted, and takePhoto then skips
        // the camera.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

    private Uri createImageUri() {
        // Inserts an empty MediaStore image row, on external storage when it is mounted and on
        // internal storage otherwise. The returned content URI becomes the camera's output target.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    private void takePhoto() {
        // 跳转到系统照相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens when no app can handle ACTION_IMAGE_CAPTURE.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // 设置系统相机拍照后的输出路径
            // 创建临时文件
            Uri tmpUri = null;
            // From Android Q the output goes to a MediaStore row. Earlier versions write to a file
            // in app storage, and its path is remembered in mCameraImagePath.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                tmpUri = createImageUri();
            } else {
                File tmpFile = null;
                try {
                    tmpFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (tmpFile != null) {
                    mCameraImagePath = tmpFile.getAbsolutePath();
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        tmpUri = FileProvider.getUriForFile(this, "cn.quabevo.lmb.fileprovider", tmpFile);
                    } else {
                        tmpUri = Uri.fromFile(tmpFile);
                    }
                }
            }
            // Stored even when null, and onActivityResult reads it back on Q and later.
            mCameraUri = tmpUri;

            if (tmpUri != null) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tmpUri);
                // Grants the camera app write access to the output URI; without it the camera
                // could not save the photo there.
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Request code 16 marks a camera result in onActivityResult.
                startActivityForResult(cameraIntent, 16);
            }
        }
    }

    /**
     * Sends the file as the multipart part "file", using its own file name, and the current uid as
     * a text part. index chooses the field for the returned URL: 0 gives img1, 1 gives img2 and
     * any other value gives img3.
     */
    private void uploadimg(File photofile, final int index) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), photofile);
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", photofile.getName(), requestBody);
        Map<String, RequestBody> params = new HashMap<>();
        params.put("uid", toRequestBody(KLApplication.getInstance().getUid()));
        startLoading(null);
        KLApi.getInstance().getSerrvice().uploadimg(params, file).enqueue(new Callback<UploadImg>() {
            @Override
            public void onResponse(Call<UploadImg> call, Response<UploadImg> response) {
                stopLoading();
                // 请求失败时没有响应体
                if (response.body() == null) {
                    return;
                }
                // The server message is toasted whatever the result code; the URL is stored only
                // on CODE_SUCCESS.
                ToastUtil.showToast(response.body().getResult().getMsg());
                if (response.body().getResult().getCode() == Constant.CODE_SUCCESS) {
                    if(index==0){
                        img1=response.body().getData().getUrl();
                    }else if (index==1){
                        img2=response.body().getData().getUrl();
                    }else {
                        img3=response.body().getData().getUrl();
                    }

                }
            }

            @Override
            public void onFailure(Call<UploadImg> call, Throwable t) {
                // A network failure only hides the loading indicator, and the slot's URL stays as
                // it was.
                stopLoading();

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 16 is the camera request from takePhoto and 17 the gallery request from choosePhoto.
        switch (requestCode) {
            case 16:
                // 相机返回
                switch (resultCode) {
                    case Activity.RESULT_OK:

                        // On Q and later the path is looked up from the MediaStore URI; below Q it
                        // is the file path saved in takePhoto.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            uploadpath = Uri2PathUtil.getRealPathFromUri(this, mCameraUri);
                        } else {
                            uploadpath = mCameraImagePath;
                        }
                        if (uploadpath != null) {
                            //显示并上传
                            if (tupian == 0) {
                                Glide.with(mContext).load(uploadpath).into(probeImg1);
                            } else if (tupian == 1) {
                                Glide.with(mContext).load(uploadpath).into(probeImg2);
                            } else if (tupian == 2) {
                                Glide.with(mContext).load(uploadpath).into(probeImg3);
                            }
                            // ignoreBy(100) makes Luban skip compression for small files. The
                            // filter returns false for empty paths and .gif files, so those are
                            // not compressed either.
                            Luban.with(this)
                                    .load(uploadpath)
                                    .ignoreBy(100)
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            if (TextUtils.isEmpty(path)) {
                                                return false;
                                            }
                                            return !(path.toLowerCase().endsWith(".gif"));//过滤.gif图片不压缩
                                        }
                                    })
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {
                                            // 压缩开始前调用，可以在方法内启动 loading UI
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            // 压缩成功后调用，返回压缩后的图片文件
                                            if (file != null) {
                                                if (file.getPath() != null) {
                                                    // Reads tupian when compression ends, not when the
                                                    // photo was picked.
                                                    uploadimg(file,tupian);
                                                }

                                            }
                                        }

                                        // A compression error ends the flow with no upload and no
                                        // message.
                                        @Override
                                        public void onError(Throwable e) {
                                            // 当压缩过程出现问题时调用

                                        }
                                    }).launch();

                        }

                        break;
                    // A cancelled camera leaves the preview and URLs unchanged.
                    case Activity.RESULT_CANCELED:
                        break;
                    default:
                        break;
                }
                break;
            case 17:
                // A cancelled or failed pick returns before any preview or upload.
                if (resultCode != RESULT_OK) {

                    return;
                }
                if (data != null) {
                    // Reads the DATA column of the picked content through getRealPathFromUri
                    // below.
                    uploadpath = MerFormActivity.getRealPathFromUri(this, data.getData());

                }
                // From here on, the flow matches the camera branch: preview in the tupian slot,
                // then compress and upload.
                if (uploadpath != null) {
                    //显示并上传
                    if (tupian == 0) {
                        Glide.with(mContext).load(uploadpath).into(probeImg1);
                    } else if (tupian == 1) {
                        Glide.with(mContext).load(uploadpath).into(probeImg2);
                    } else if (tupian == 2) {
                        Glide.with(mContext).load(uploadpath).into(probeImg3);
                    }
                    Luban.with(this)
                            .load(uploadpath)
                            .ignoreBy(100)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    if (TextUtils.isEmpty(path)) {
                                        return false;
                                    }
                                    return !(path.toLowerCase().endsWith(".gif"));//过滤.gif图片不压缩
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    // 压缩开始前调用，可以在方法内启动 loading UI
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // 压缩成功后调用，返回压缩后的图片文件
                                    if (file != null) {
                                        if (file.getPath() != null) {
                                            // As in the camera branch, the slot index is read when
                                            // compression completes.
                                            uploadimg(file,tupian);
                                        }

                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // 当压缩过程出现问题时调用

                                }
                            }).launch();

                }
                break;
        }

    }

    /**
     * Wraps a string as a text/plain part; it is used for the uid field of uploadimg.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
    /**
     * Returns the DATA column of the first row for the URI, or null when the query gives no
     * cursor, the column is missing or the result is empty.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        // The cursor is closed in the finally block on every exit, including the early returns.
        Cursor cursor = null;
        try {

            String[] proj = { MediaStore.Images.Media.DATA };

            cursor = context.getContentResolver().query(contentUri, proj,
                    null, null, null);
            if (cursor == null) {
                return null;
            }

            int column_index = cursor
                    .getColumnIndex(MediaStore.Images.Media.DATA);

            // A negative index means the provider has no DATA column, and moveToFirst fails on an
            // empty result; both cases return null.
            if (column_index < 0 || !cursor.moveToFirst()) {
                return null;
            }

            return cursor.getString(column_index);
        }  finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
