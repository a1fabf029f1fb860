/*
 * Lets the user view and edit a profile: it shows an avatar and name taken from the starting
 * intent, plus the user's mobile and uid from KLApplication, and lets a new avatar be taken with
 * the camera or picked from the gallery. A tap on the avatar starts a chain of steps: a permission
 * request, a bottom dialog to choose camera or gallery, startActivityForResult with request code
 * 16 or 17, path resolution in onActivityResult, a Glide preview, Luban compression and a
 * multipart upload. The fields mCameraUri, mCameraImagePath and uploadpath carry the image between
 * these steps, and headimgurl keeps the URL from a successful upload. The save button sends that
 * URL and the current name text, so a new avatar reaches the save request only if its upload has
 * finished before save is tapped.
 */
package com.gs.koalalife.activity2;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.third.permission.PermissionInterceptor;

import com.aliyun.svideo.editor.R;
import com.bumptech.glide.Glide;
import com.gs.koalalife.dialog.BottomDialog;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.http.utils.PermissionUtils;
import com.gs.koalalife.model.UploadImg;
import com.gs.koalalife.net.ShopSaveReq;
import com.gs.koalalife.net.ShopSaveRes;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Uri2PathUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.circledialog.CircleDialog;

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

public class PersionalInformationActivity extends BaseActivity {

    /**
     * True from API 29 (Android 10) on. In takePhoto it chooses a MediaStore Uri over a file as
     * the camera target. In onActivityResult it chooses whether the path comes from mCameraUri
     * through Uri2PathUtil or from mCameraImagePath.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    //待上传的图片路径
    String uploadpath;
    //图片Uri
    private Uri mCameraUri;
    //图片路径
    private String mCameraImagePath;
    //权限相关
    private static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    private static final String PERMISSION_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String PERMISSION_READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final int REQUEST_PERMISSION_CAMERA = 1;
    private static final int REQUEST_PERMISSION_WRITE = 2;

    /**
     * These view fields are assigned by PersionalInformationActivity_ViewBinding and set back to
     * null by its unbind, so they can be used only while that binding is in place.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.small_shop_logo_avatar)
    RoundedImageView smallShopLogoAvatar;
    @BindView(cn.quabevo.lmb.R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(cn.quabevo.lmb.R.id.tv_seller_realname)
    TextView tvSellerRealname;
    @BindView(cn.quabevo.lmb.R.id.hqhm)
    TextView hqhm;
    @BindView(cn.quabevo.lmb.R.id.tv_seller_mobile)
    TextView tvSellerMobile;
    @BindView(cn.quabevo.lmb.R.id.save)
    Button save;
    private ClipboardManager cm;
    private ClipData mClipData;
    /**
     * URL from the last upload that returned the success code, and null until then; shopSave
     * receives it as is when save is tapped.
     */
    private String headimgurl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected CharSequence getHeadTilte() {
        return "个人信息";
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_persional_information);
    }


    @Override
    protected void initView() {
        // Avatar and name come from the "headimgurl" and "name" extras of the starting intent, and
        // getStringExtra gives null for a missing extra. The next two views show the user's mobile
        // and uid, in that order.
        GlideUtils.loadImage(getIntent().getStringExtra("headimgurl"), smallShopLogoAvatar);
        tvShopName.setText(getIntent().getStringExtra("name"));
        tvSellerRealname.setText(KLApplication.getInstance().getUserBean().mobile);
        tvSellerMobile.setText(KLApplication.getInstance().getUid());
        // A long press copies the uid shown in this view; returning false leaves the long click
        // unconsumed.
        tvSellerMobile.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 获取系统剪贴板
                cm= (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                mClipData = ClipData.newPlainText("Label", KLApplication.getInstance().getUid());
                 // 放置剪贴板数据集
                cm.setPrimaryClip(mClipData);
                ToastUtil.showToast("复制成功");
                return false;
            }
        });
    }


    @OnClick({R.id.back, cn.quabevo.lmb.R.id.small_shop_logo_avatar, cn.quabevo.lmb.R.id.tv_shop_name, cn.quabevo.lmb.R.id.hqhm, cn.quabevo.lmb.R.id.save})
    public void onClick(View view) {
        // One handler serves the five views wired in the binding class, and each case matches one
        // of the ids listed in @OnClick.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.small_shop_logo_avatar:
                // Starts the chain of permissions, source dialog, camera or gallery, and then
                // onActivityResult.
                showTakePhoto();
                break;
            case cn.quabevo.lmb.R.id.tv_shop_name:
                // Renaming only changes the displayed text, and the save button sends the name
                // later; empty input keeps the old name.
                new CircleDialog.Builder(this)
                        .setInputHint("输入新名称")
                        .setInputHeight(150)
                        .setPositiveInput("确定", (text, v) -> {
                            if (!TextUtils.isEmpty(text)) {
                                tvShopName.setText(text);
                            }
                        })
                        .setNegative("取消", null)
                        .show();
                break;
            case cn.quabevo.lmb.R.id.hqhm:
                // Copies the user's mobile, the same value initView put in tvSellerRealname.
                copyContentToClipboard(KLApplication.getInstance().getUserBean().mobile, mContext);
                break;
            case cn.quabevo.lmb.R.id.save:
                // Sends the field headimgurl, which is null if no upload has succeeded yet, and
                // the current name text; the description, open time and open flag go as empty
                // strings.
                shopSave(headimgurl,tvShopName.getText().toString(),"","","");
                break;
        }
    }

    /**
     * 复制内容到剪切板
     * @param copyContent
     * @param context
     */
    public void copyContentToClipboard(String copyContent, Context context) {
        // Uses the clipboard service of the given context, so any Context works; the clip label is
        // fixed and only the text matters for pasting.
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Label",
                copyContent));
        ToastUtil.showToast("复制成功");
    }

    /**
     * 获取拍照权限
     */
    private void showTakePhoto() {
        // Requests the permission group PermissionUtils.PER_QR through XXPermissions with
        // PermissionInterceptor attached. The source dialog opens only when all of these
        // permissions are granted; a partial grant shows a message and stops.
        XXPermissions.with(this)
                .permission(PermissionUtils.PER_QR)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予");
                            return;
                        }

                        showTakePhotoDialog();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the user has blocked further prompts, so the system
                        // settings page for these permissions is opened instead.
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

    /**
     * 选择拍照
     */
    private void showTakePhotoDialog() {
        // The first button launches the camera and the second opens the gallery picker; the delete
        // callback is empty, so that button does nothing here.
        new BottomDialog(this, "拍照", "从相册选择") {
            @Override
            public void clickBtn1() {
                takePhoto();
            }

            @Override
            public void clickBtn2() {
                choosePhoto();
            }

            @Override
            public void clickBtnDelete() {

            }
        }.show();
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // The output Uri is created before launch and passed in EXTRA_OUTPUT, so the camera writes
        // the full image there and the result Intent is not read. onActivityResult finds the image
        // through mCameraUri or mCameraImagePath.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle image capture, nothing happens and no message is shown.
        if (intent.resolveActivity(getPackageManager()) != null) {
            Uri imageUri = null;
            if (isAndroidQ) {
                imageUri = createImageUri();
            } else {
                File imageFile = null;
                try {
                    // On IOException imageFile stays null, so imageUri stays null and the camera
                    // is not started.
                    imageFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (imageFile != null) {
                    mCameraImagePath = imageFile.getAbsolutePath();//获取文件路径
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        //将File转化为Uri
                        imageUri = Uri.fromFile(imageFile);
                    } else {
                        //通过FileProvider创建一个content类型的Uri
                        imageUri = FileProvider.getUriForFile(this, "cn.quabevo.lmb.fileprovider", imageFile);
                    }
                }
            }
            // Stored even when null; on API 29 and up, the result handler turns this Uri into the
            // upload path.
            mCameraUri = imageUri;
            if (imageUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, 16);
            }
        }
    }

    /**
     * Inserts an empty image row into MediaStore, on external storage when it is mounted and on
     * internal storage otherwise. It returns the row's Uri for the camera to write into; a null
     * from insert keeps takePhoto from launching.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * 创建用于保存图片的文件
     */
    private File createImageFile() throws IOException {
        // The name is the timestamp to the second with no extension, so two photos taken in the
        // same second map to the same file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        if (!storageDir.exists()) {
            storageDir.mkdir();
        }

        File tempFile = new File(storageDir, timeStamp);
        // Returns null when the storage holding the file is not mounted, and takePhoto then
        // launches nothing.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

    /**
     * 选择图片
     */
    private void choosePhoto() {
        // Picks one image from the external MediaStore; 17 is the gallery request code that
        // onActivityResult checks.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 17);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the image was written to the target chosen in takePhoto, so data is not
        // read.
        if (requestCode == 16) {
            if (resultCode == Activity.RESULT_OK) {
                if (isAndroidQ) {
                    //Android 10使用图片uri加载
                    uploadpath = Uri2PathUtil.getRealPathFromUri(this, mCameraUri);
                } else {
                    //使用图片路径加载
                    uploadpath = mCameraImagePath;
                }
            } else {
                //取消拍照，进行相关操作
                Toast.makeText(this, "取消", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 17) {
            // A null data Intent, as on a cancelled pick, returns before the preview and the
            // upload.
            if (data == null) {
                return;
            }
            Log.e("调取相册", "1");
            // Turns the picked content Uri into a file path through the DATA column, and gives
            // null if the provider has none.
            uploadpath = getRealPathFromUri(this, data.getData());
        }
        if (uploadpath != null) {
            Glide.with(mContext).load(uploadpath).into(smallShopLogoAvatar);
            // Files under 100 KB are not compressed, and neither are paths that are empty or end
            // in .gif in any letter case. onError is empty, so a failed compression uploads
            // nothing.
            Luban.with(this)
                    .load(uploadpath)
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            if (file != null && file.getPath() != null) {
                                uploadimg(file);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }).launch();
        }
    }

    private void uploadimg(File file) {
        // The image goes as multipart part "file" under its own file name, and the uid goes as the
        // text part "uid" built by toRequestBody.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Map<String, RequestBody> map = new HashMap<>();
        map.put("uid", toRequestBody(KLApplication.getInstance().getUid()));
        startLoading(null);
        Call<UploadImg> uploadImgCall = KLApi.getInstance().getSerrvice().uploadimg(map, body);
        uploadImgCall.enqueue(new Callback<UploadImg>() {
            @Override
            public void onResponse(Call<UploadImg> call, Response<UploadImg> response) {
                stopLoading();
                // Retrofit gives a null body for non-2xx responses; this returns without a message
                // after loading has already been hidden.
                if (response.body() == null) {
                    return;
                }
                ToastUtil.showToast(response.body().getResult().getMsg());
                // The server message is shown either way, but only a success code replaces
                // headimgurl, which save then sends.
                if (response.body().getResult().getCode() == Constant.CODE_SUCCESS) {
                    headimgurl = response.body().getData().getUrl();
                }
            }

            @Override
            public void onFailure(Call<UploadImg> call, Throwable t) {
                // A network failure only hides the loading view, and headimgurl keeps its previous
                // value.
                stopLoading();
            }
        });

    }
    /**
     * The headimgurl parameter shadows the field of the same name. The arguments fill ShopSaveReq,
     * GsonUtil.parseMap turns it into the request map, and it is posted with the activity tag and
     * token. The handler only shows the server message, and no loading view is shown for this
     * call.
     */
    private void shopSave(String headimgurl, String shortname, String shop_describe, String openTime, String is_open) {
        ShopSaveReq shopSaveReq = new ShopSaveReq();
        shopSaveReq.headimgurl=headimgurl;
        shopSaveReq.shortname=shortname;
        shopSaveReq.shop_describe=shop_describe;
        shopSaveReq.openTime=openTime;
        shopSaveReq.is_open=is_open;
        KLApi.getInstance().getSerrvice()
                .shopsave(getTag(), getToken(), GsonUtil.parseMap(shopSaveReq))
                .enqueue(new HandleCallBack<ShopSaveRes>() {
                    @Override
                    public void handleResponse(ShopSaveRes resObject) {
                        ToastUtil.showToast(resObject.result.msg);
                    }
                });
    }

    public static RequestBody toRequestBody(String value) {
        // Wraps a string as a text/plain request body; the upload uses it for the uid part.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Returns the DATA column of the first row for a content Uri, or null when the query gives no
     * cursor, the column is absent or the result is empty. The cursor is closed in finally even
     * when a call throws.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null) {
                return null;
            }
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column_index < 0 || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
