/*
 * Loads a merchant's store profile into the screen, lets the user edit the name, description,
 * opening hours, open state and logo, and posts the edits back when save is tapped. initView runs
 * init, which fetches the store record and copies the logo URL, hours and open flag into fields.
 * The edit dialogs, the wheel picker and the switch then change the views or those fields, and
 * save reads both into shopSave. The logo flow goes from the avatar click to a permission request,
 * then a bottom dialog, then the camera (request code 16) or the gallery (17). onActivityResult
 * then finds a local path, Luban compresses the file and uploadimg sends it. The URL the server
 * returns replaces headimgurl, but it reaches the store record only through a later save.
 * mCameraUri and mCameraImagePath are written by takePhoto and read back when the camera result
 * arrives.
 */
package com.gs.koalalife.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.widget.WheelListView;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.model.BaseResponseNew;
import cn.quabevo.lmb.model.StoreModel;
import cn.quabevo.lmb.module.merHome.activity.DeviceSnActivity;
import cn.quabevo.lmb.third.permission.PermissionInterceptor;

import com.aliyun.svideo.editor.R;
import com.bumptech.glide.Glide;
import com.gs.koalalife.dialog.BottomDialog;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.HandleCallBackNew;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.http.utils.PermissionUtils;
import com.gs.koalalife.model.UploadImg;
import com.gs.koalalife.net.ShopSaveReq;
import com.gs.koalalife.net.ShopSaveRes;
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

/**
 * Keeps the editable store values between load, edit and save. The name and description live only
 * in their TextViews, while the logo URL, hours and open state live in the fields below.
 */
public class ShopInfoActivity extends BaseActivity {
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.small_shop_logo_avatar)
    RoundedImageView smallShopLogoAvatar;
    @BindView(cn.quabevo.lmb.R.id.tv_shop_name_name)
    TextView tvShopNameName;
    @BindView(cn.quabevo.lmb.R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(cn.quabevo.lmb.R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(cn.quabevo.lmb.R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(cn.quabevo.lmb.R.id.tv_shop_location)
    TextView tvShopLocation;
    @BindView(cn.quabevo.lmb.R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(cn.quabevo.lmb.R.id.tv_seller_realname)
    TextView tvSellerRealname;
    @BindView(cn.quabevo.lmb.R.id.tv_seller_mobile)
    TextView tvSellerMobile;
    @BindView(cn.quabevo.lmb.R.id.tv_shop_des_name)
    TextView tvShopDesName;
    @BindView(cn.quabevo.lmb.R.id.tv_shop_des)
    TextView mShopDesTv;
    @BindView(cn.quabevo.lmb.R.id.des_main)
    RelativeLayout mShopDesLy;
    @BindView(cn.quabevo.lmb.R.id.tv_business_time_name)
    TextView tvBusinessTimeName;
    @BindView(cn.quabevo.lmb.R.id.tv_business_time)
    TextView mBusinessTimeTv;
    @BindView(cn.quabevo.lmb.R.id.business_time_main)
    RelativeLayout mBusinessTimeLy;
    @BindView(cn.quabevo.lmb.R.id.business_state_switch)
    Switch mBusinessStateSwitch;
    @BindView(cn.quabevo.lmb.R.id.business_state_name)
    TextView businessStateName;
    @BindView(cn.quabevo.lmb.R.id.business_state_main)
    RelativeLayout businessStateMain;
    @BindView(cn.quabevo.lmb.R.id.rl_myfee)
    RelativeLayout rlMyfee;
    @BindView(cn.quabevo.lmb.R.id.rl_cardno)
    RelativeLayout rlCardno;
    @BindView(cn.quabevo.lmb.R.id.tv_seller_account_no)
    TextView tvSellerAccountNo;
    @BindView(cn.quabevo.lmb.R.id.tv_seller_fee)
    TextView tvSellerFee;
    @BindView(cn.quabevo.lmb.R.id.tv_my_device)
    RelativeLayout tvMyDevice;
    @BindView(cn.quabevo.lmb.R.id.tv_seller_device)
    TextView tvSellerDevice;
    /**
     * Logo URL sent on save. It is first set from the loaded store data and replaced only when an
     * upload reports success, so picking or previewing a photo alone does not change what is
     * saved.
     */
    private String headimgurl;
    /**
     * Hours string sent on save. After the picker it has the form "start-end", e.g. "08:00-18:00";
     * before that it holds the server's value, or null if the load has not returned.
     */
    private String openTime;
    /**
     * Open flag sent on save. The switch listener sets "1" for on and "2" for off, and init copies
     * the server's value.
     */
    private String isOpen;
    /**
     * Scratch picks of the start and end wheels. They are combined into openTime only when the
     * dialog's OK is pressed.
     */
    private String starTime;
    private String endTime;
    private static final int REQUEST_PERMISSION_CAMERA = 1;
    private static final int REQUEST_PERMISSION_WRITE = 2;
    private static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    private static final String PERMISSION_READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String PERMISSION_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Output target handed to the camera. On Android 10+ it is read back in onActivityResult to
     * look up the photo's file path.
     */
    private Uri mCameraUri;
    /**
     * Absolute path of the file created for the camera below Android 10. It is used directly as
     * the upload path when the shot succeeds.
     */
    private String mCameraImagePath;
    /**
     * Fixed per instance. It decides both how takePhoto creates the output target and how
     * onActivityResult finds the taken photo, so the two branches must stay paired.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    @Override
    protected CharSequence getHeadTilte() {
        return "店铺信息";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_shop_info);
    }

    @Override
    protected void initView() {
        init();
    }

    private void init() {
        // The values this callback copies into headimgurl, openTime and isOpen are what a later
        // save sends unless the user edits them. A save tapped before the response arrives passes
        // null for any field not yet set.
        KLApi.getInstance().getSerrvice().getStoreData(getTag(), getToken(), HttpRequestUtils.getRequest()).enqueue(new HandleCallBackNew<StoreModel>() {

            @Override
            public void onFail(BaseResponseNew resObject) {
                ToastUtil.showToast(resObject.result.msg);
            }

            @Override
            public void onSuccess(BaseResponseNew<StoreModel> resObject) {
                Glide.with(mContext).load(resObject.data.headimgurl).into(smallShopLogoAvatar);
                // Cached because save sends this field, not whatever the image view shows.
                headimgurl = resObject.data.headimgurl;
                tvShopName.setText(resObject.data.shortname);
                tvSellerName.setText(resObject.data.merchantname);
                tvShopType.setText(resObject.data.merType);
                tvShopLocation.setText(resObject.data.region);
                tvShopAddress.setText(resObject.data.address);
                tvSellerRealname.setText(resObject.data.legal);
                tvSellerMobile.setText(resObject.data.mobile);
                mShopDesTv.setText(resObject.data.shopDescribe);
                mBusinessTimeTv.setText(resObject.data.openTime);
                openTime = resObject.data.openTime;
                isOpen = resObject.data.isOpen;
                // The switch listener below is registered synchronously before this response can
                // arrive. So a setChecked that changes the state also runs the listener and
                // rewrites isOpen to "1" or "2". When the state does not change, isOpen keeps the
                // server's string as copied above.
                if (resObject.data.isOpen.equals("1"))
                    mBusinessStateSwitch.setChecked(true);
                else
                    mBusinessStateSwitch.setChecked(false);
            }
        });
        // Toggling only changes the isOpen field; nothing is sent until save.
        mBusinessStateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isOpen = "1";
                } else {
                    isOpen = "2";
                }

            }
        });
    }

    /**
     * One handler covers every clickable row. The save case sends whatever the views and fields
     * hold at the moment it is tapped.
     */
    @OnClick({R.id.back, cn.quabevo.lmb.R.id.des_main, cn.quabevo.lmb.R.id.small_shop_logo_avatar, cn.quabevo.lmb.R.id.tv_shop_name, cn.quabevo.lmb.R.id.business_time_main, cn.quabevo.lmb.R.id.rl_cardno, cn.quabevo.lmb.R.id.rl_myfee, cn.quabevo.lmb.R.id.save, cn.quabevo.lmb.R.id.tv_my_device})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.tv_shop_name:
                // The rename dialog only updates the TextView, and an empty entry is ignored. The
                // new name reaches the server only when save reads the view text.
                new CircleDialog.Builder(this)
                        .setInputHint("输入新名称")
                        .setInputHeight(150)
                        .setPositiveInput("确定", (s, dialogView) -> {
                            if (!TextUtils.isEmpty(s)) {
                                tvShopName.setText(s);
                            }
                        })
                        .setNegative("取消", null).show();
                break;
            case cn.quabevo.lmb.R.id.small_shop_logo_avatar:
                showTakePhoto();

                break;
            case cn.quabevo.lmb.R.id.des_main:
                // Same pattern as the rename: an empty entry keeps the old description, and a new
                // one is sent only by save.
                new CircleDialog.Builder(this)
                        .setInputHint("输入新店铺描述")
                        .setInputHeight(150)
                        .setPositiveInput("确定", (s, dialogView) -> {
                            if (!TextUtils.isEmpty(s)) {
                                mShopDesTv.setText(s);
                            }
                        })
                        .setNegative("取消", null).show();
                break;
            case cn.quabevo.lmb.R.id.save:

                // The name and description come from the views; the logo URL, hours and open flag
                // come from the fields.
                shopSave(headimgurl, tvShopName.getText().toString(), mShopDesTv.getText().toString(), openTime, isOpen);
                break;
            case cn.quabevo.lmb.R.id.rl_myfee:
                startActivity(new Intent(this, FeilvActivity.class));
                break;
            case cn.quabevo.lmb.R.id.rl_cardno:
                startActivity(new Intent(this, BankcardManageActivity.class));
                break;
            case cn.quabevo.lmb.R.id.business_time_main:
                // Hour picker with a start wheel and an end wheel. Each lists the 24 whole hours
                // with index 1 preselected.
                View outerView = LayoutInflater.from(this).inflate(cn.quabevo.lmb.R.layout.wheel_view, null);
                WheelListView wheel = (WheelListView) outerView.findViewById(cn.quabevo.lmb.R.id.WheelListView);

                wheel.setItems(new String[]{"00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00",
                        "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00",
                        "18:00", "19:00", "20:00", "21:00", "22:00", "23:00"}, 1);
                // Reset to match the preselected index 1. Pressing OK without scrolling therefore
                // yields "01:00-01:00" rather than a pick left over from an earlier dialog.
                starTime = "01:00";
                wheel.setSelectedTextColor(Color.BLACK);
                LineConfig config = new LineConfig();
                config.setAlpha(100);//线的透明度
                config.setRatio(0.2f);
                config.setShadowVisible(false);
                wheel.setLineConfig(config);
                wheel.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
                    @Override
                    public void onItemSelected(boolean isUserScroll, int position, String item) {
                        // Only the scratch field changes here. Closing the dialog without OK
                        // leaves openTime and the shown hours as they were.
                        starTime = item;
                    }

                });
                WheelListView wheel1 = (WheelListView) outerView.findViewById(cn.quabevo.lmb.R.id.WheelListView1);
                wheel1.setItems(new String[]{"00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00",
                        "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00",
                        "18:00", "19:00", "20:00", "21:00", "22:00", "23:00"}, 1);
                // Reset for the same reason as starTime, matching the end wheel's preselected
                // "01:00".
                endTime = "01:00";
                wheel1.setSelectedTextColor(Color.BLACK);
                LineConfig config1 = new LineConfig();
                config1.setAlpha(100);//线的透明度
                config1.setRatio(0.2f);
                config1.setShadowVisible(false);
                wheel1.setLineConfig(config1);
                wheel1.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
                    @Override
                    public void onItemSelected(boolean isUserScroll, int position, String item) {
                        endTime = item;
                    }
                });
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("营业时间");
                builder.setView(outerView);


                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Example: start "08:00" and end "22:00" give "08:00-22:00". The order of
                        // the two picks is not compared, so "22:00-08:00" is stored as it is.
                        openTime = starTime + "-" + endTime;
                        mBusinessTimeTv.setText(openTime);
                    }
                });
                builder.show();
                break;
            case cn.quabevo.lmb.R.id.tv_my_device:
                startActivity(new Intent(this, DeviceSnActivity.class));
                break;

        }
    }

    private void showTakePhoto() {
        // Requests the permission group PermissionUtils.PER_QR through XXPermissions. The photo
        // dialog opens only when every requested permission is granted; a partial grant just shows
        // a toast.
        XXPermissions.with(this)
                .permission(PermissionUtils.PER_QR)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予");
                        } else {
                            showTakePhotoDialog();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the denial is permanent, the user is sent to the app's system
                        // permission page, since asking again would not show a prompt.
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
     * 显示照相对话框
     */
    private void showTakePhotoDialog() {

        // The first button starts the camera and the second opens the gallery; the delete callback
        // does nothing.
        BottomDialog dialog = new BottomDialog(ShopInfoActivity.this, "拍照", "从相册选择") {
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
        };
        dialog.show();
    }

    /**
     * 对外开始调用拍照
     */
    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle the capture intent, the method returns without any message.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

            Uri photoUri = null;
            // Android 10+ writes into a MediaStore row. Older versions write into a file in the
            // app's pictures directory; from 7.0 it is wrapped in a FileProvider content URI,
            // because plain file URIs cannot be handed to another app there.
            if (isAndroidQ) {
                // Android 10 使用图片uri加载
                photoUri = createImageUri();
            } else {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //适配Android 7.0文件权限，通过FileProvider创建一个content类型的Uri
                        photoUri = FileProvider.getUriForFile(this, "cn.quabevo.lmb.fileprovider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }
            // Stored even when null. With no output target the camera is not started, so
            // onActivityResult never sees code 16 for this attempt.
            mCameraUri = photoUri;
            if (photoUri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Lets the camera app write into the content URI it was given.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // 16 为拍照请求码
                startActivityForResult(takePictureIntent, 16);

            }

        }
    }

    /**
     * Inserts an empty image row into the external collection when storage is mounted, otherwise
     * into the internal one. The returned URI is where the camera writes, and a null result stops
     * takePhoto from launching.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return this.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * Only a path is built here; the file itself is written by the camera. The name is the current
     * time at one-second resolution in "yyyyMMdd_HHmmss" form with no extension, so two shots in
     * the same second share a name. It returns null when the storage holding the file is not
     * mounted.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, timeStamp);
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

    /**
     * 对外开始调用相册
     */
    private void choosePhoto() {
        // Restricts the pick to images in the external collection; the result is handled under
        // request code 17.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        // 如果限制上传到服务器的图片类型时可以直接写如："image/jpeg;image/png"
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // 17 为相册请求码
        startActivityForResult(pickIntent, 17);
    }


    /**
     * Local path of the taken or picked picture. onActivityResult sets it and then reads it to
     * preview and compress the image.
     */
    String uploadpath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16) {
            // Any result other than RESULT_OK from the camera shows a toast and returns
            // before anything is uploaded.
            if (resultCode == RESULT_OK) {

                // On Android 10+ the photo sits behind the MediaStore URI, so its path is looked
                // up from mCameraUri. Older versions already know the path from createImageFile.
                if (isAndroidQ) {
                    uploadpath = Uri2PathUtil.getRealPathFromUri(this, mCameraUri);
                } else {

                    uploadpath = mCameraImagePath;
                }

            } else {
                Toast.makeText(this, "取消", Toast.LENGTH_LONG).show();
                return;
            }
        } else if (requestCode == 17) {
            // A null result intent, as when picking is cancelled, returns before any preview or
            // upload.
            if (data == null) {
                return;
            }
            Log.e("调取相册", "1");
            // Resolved through the DATA column. A null result, e.g. from a provider without that
            // column, skips everything below.
            uploadpath = getRealPathFromUri(this, data.getData());
        }
        if (uploadpath != null) {
            // The preview shows the local file at once, before the upload finishes. The URL that
            // save sends changes only if the upload succeeds.
            Glide.with(mContext).load(uploadpath).into(smallShopLogoAvatar);
            // Luban skips compressing files under 100 KB. The filter returns false for empty paths
            // and for GIFs, matched case-insensitively, so "a.GIF" counts. On success the
            // resulting file goes to uploadimg; onError does nothing, so the flow ends with no
            // message.
            Luban.with(this).load(uploadpath).ignoreBy(100).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                }
            }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    if (null != file && file.getPath() != null) {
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
        // Builds a multipart request with the image under the part name "file" and a text "uid"
        // field taken from the application singleton.
        RequestBody photo = RequestBody.create(MediaType.parse("image/*"), file);
        // 多文件上传格式，这里的"file"要和服务器约定好
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), photo);
        Map<String, RequestBody> params = new HashMap<>();
        // 追加参数
        params.put("uid", toRequestBody(KLApplication.getInstance().getUid()));
        // The loading indicator stays up until either callback runs.
        startLoading(null);
        KLApi.getInstance().getSerrvice().uploadimg(params, filePart).enqueue(new Callback<UploadImg>() {

            @Override
            public void onResponse(Call<UploadImg> call, Response<UploadImg> response) {
                stopLoading();
                // Retrofit gives a null body for non-2xx responses, and then the method returns
                // without any message.
                if (response.body() == null) {
                    return;
                }
                ToastUtil.showToast(response.body().getResult().getMsg());
                // The server's message is shown in either case, but only a success code replaces
                // headimgurl with the returned URL.
                if (response.body().getResult().getCode() == Constant.CODE_SUCCESS)
                    headimgurl = response.body().getData().getUrl();
            }

            @Override
            public void onFailure(Call<UploadImg> call, Throwable t) {
                stopLoading();
            }
        });

    }

    /**
     * Builds a ShopSaveReq and flattens it to a map with GsonUtil.parseMap. It is posted with the
     * tag and token, and the server's message is shown. The parameters shadow the fields of the
     * same names, so the request uses exactly the values the caller passed.
     */
    private void shopSave(String headimgurl, String shortName, String shop_des, String openTime, String isOpen) {
        com.gs.koalalife.net.ShopSaveReq shopSaveReq = new ShopSaveReq();
        shopSaveReq.headimgurl = headimgurl;
        shopSaveReq.shortname = shortName;
        shopSaveReq.shop_describe = shop_des;
        shopSaveReq.openTime = openTime;
        shopSaveReq.is_open = isOpen;
        KLApi.getInstance().getSerrvice().shopsave(getTag(), getToken(), com.gs.koalalife.util.GsonUtil.parseMap(shopSaveReq)).enqueue(new HandleCallBack<ShopSaveRes>() {

            @Override
            public void handleResponse(ShopSaveRes resObject) {
                ToastUtil.showToast(resObject.result.msg);
            }
        });

    }

    /**
     * Wraps a string as a text/plain multipart body; here it is used for the uid field of the
     * upload.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Reads the DATA column of the first row only, or returns null when there is no cursor, the
     * provider lacks that column or there is no row. The finally block closes the cursor.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            // Asks only for the DATA column, the one the method reads back.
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
