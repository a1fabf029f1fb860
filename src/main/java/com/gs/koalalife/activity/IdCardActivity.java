/*
 * Lets the user photograph or pick both sides of an identity card, uploads each image, has the
 * server read the card text back, and then submits the completed card data. A tap on either image
 * sets tupian, checks permissions, and opens the camera (request 16) or the gallery (request 17).
 * onActivityResult then resolves a file path, previews it, compresses it with Luban and passes it
 * to uploadimg. uploadimg stores the returned URL in legalidpicfront or legalidpicback and calls
 * ocridcard, which fills the text fields. btn_ok only submits once both URLs and all four text
 * fields are set, and the camera fields mCameraUri and mCameraImagePath must hold their values
 * until the camera result arrives.
 */
package com.gs.koalalife.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.google.gson.Gson;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.http.utils.PermissionUtils;
import com.gs.koalalife.model.UploadImg;
import com.gs.koalalife.net.GetidcardReq;
import com.gs.koalalife.net.GetidcardRes;
import com.gs.koalalife.net.IdcardsaveReq;
import com.gs.koalalife.net.IdcardsaveRes;
import com.gs.koalalife.net.OcridcardReq;
import com.gs.koalalife.net.OcridcardRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Uri2PathUtil;
import com.gs.koalalife.widget.sun.pickverview.builder.TimePickerBuilder;
import com.gs.koalalife.widget.sun.pickverview.listener.OnTimeSelectListener;
import com.gs.koalalife.widget.sun.pickverview.view.TimePickerView;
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

/**
 * The views are bound by ButterKnife from the layout chosen in setRootView, and each base-class
 * step overridden here (setRootView, initView, getHeadTilte) does a single job.
 */
public class IdCardActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;

    public static final String KEY_CONTENT_TYPE = "contentType";

    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";

    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";

    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";

    private static final String PERMISSION_CAMERA = android.Manifest.permission.CAMERA;

    private static final String PERMISSION_WRITE = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private static final String PERMISSION_READ = android.Manifest.permission.READ_EXTERNAL_STORAGE;

    private static final int REQUEST_PERMISSION_CAMERA = 0x01;

    private static final int REQUEST_PERMISSION_WRITE = 0x02;

    @BindView(cn.quabevo.lmb.R.id.tv3)
    TextView tv3;

    @BindView(cn.quabevo.lmb.R.id.tv2)
    TextView tv2;

    @BindView(cn.quabevo.lmb.R.id.img_zhengmian)
    ImageView imgZhengmian;

    @BindView(cn.quabevo.lmb.R.id.img_fanmian)
    ImageView imgFanmian;

    @BindView(cn.quabevo.lmb.R.id.tv_idcard_name)
    TextView tvIdcardName;

    @BindView(cn.quabevo.lmb.R.id.edit_idcard_name)
    EditText editIdcardName;

    @BindView(cn.quabevo.lmb.R.id.tv_idcard_no)
    TextView tvIdcardNo;

    @BindView(cn.quabevo.lmb.R.id.edit_card_number)
    EditText editCardNumber;

    @BindView(cn.quabevo.lmb.R.id.rl_start_date)
    RelativeLayout rlStartDate;

    @BindView(cn.quabevo.lmb.R.id.tv_date_start)
    TextView tvDateStart;

    @BindView(cn.quabevo.lmb.R.id.tv_idcard_date_start)
    TextView tvIdcardDateStart;

    @BindView(cn.quabevo.lmb.R.id.rl_end_date)
    RelativeLayout rlEndDate;

    @BindView(cn.quabevo.lmb.R.id.tv_date_end)
    TextView tvDateEnd;

    @BindView(cn.quabevo.lmb.R.id.tv_idcard_date_end)
    TextView tvIdcardDateEnd;

    @BindView(cn.quabevo.lmb.R.id.rl_idcard_back)
    RelativeLayout rlIdcardBack;

    @BindView(cn.quabevo.lmb.R.id.btn_ok)
    Button btnOk;

    /**
     * One picker serves both date rows; isend, set by the row click just before show(), decides
     * which TextView receives the chosen date.
     */
    TimePickerView pvTime;

    /**
     * When true, the picker's selection goes to tvDateEnd; when false, it goes to tvDateStart.
     * onClick sets it on every row tap, so it never carries over from an earlier pick.
     */
    Boolean isend = false;

    /**
     * Read from KLApplication in initView and sent as the "uid" multipart field with each image
     * upload.
     */
    private String uid = "";
    private String comproperty = "";//商户类型：1-企业，3-个体工商户，4-小微商户
    /**
     * Set only by getidcard or by a successful upload response; a local preview alone leaves it
     * empty, and btn_ok refuses to submit while it is empty.
     */
    private String legalidpicfront = "";//身份证正面照片地址
    private String legalidpicback = "";//身份证反面照片地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "身份认证";
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_id_card);
    }

    /**
     * An exception anywhere in this block is only printed, and it skips every setup step after it,
     * including building pvTime and registering the layout listener.
     */
    @Override
    protected void initView() {
        try {
            // An extra "get" equal to "1" means card data was saved before, so it is fetched and
            // shown for editing.
            if (getIntent().getStringExtra("get").equals("1")) {
                getidcard();
            }

            // Maps the merchant type label to its code. An unmatched label leaves comproperty as
            // "", which then also becomes the prefix of the SPUtils keys written on save.
            if (getIntent().getStringExtra("type").equals("小微商户")) {
                comproperty = "4";
            } else if (getIntent().getStringExtra("type").equals("个体工商户")) {
                comproperty = "3";
            } else if (getIntent().getStringExtra("type").equals("企业")) {
                comproperty = "1";
            }


            uid = KLApplication.getInstance().getUid();

            // The callback formats the date as yyyy-MM-dd through getTimes and reads isend at the
            // moment of selection, not when the picker was built.
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    if (isend)
                        tvDateEnd.setText(getTimes(date));
                    else
                        tvDateStart.setText(getTimes(date));
                }
            });

            // The flags are year, month, day, hour, minute, second, so only the date columns are
            // shown.
            timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
            pvTime = timePickerBuilder.build();
            final View decorView = getWindow().getDecorView();
            final View contentView = findViewById(android.R.id.content);
            // Registered on the decor view's tree, so it runs on every layout pass for the life of
            // the window.
            ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = getGlobalLayoutListener(decorView, contentView);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a success code with data, both stored image URLs are previewed and also copied into
     * legalidpicfront and legalidpicback, so the user can resubmit without uploading again. The
     * name, number and dates are filled too. Any other code, or null data, leaves the form as it
     * is.
     */
    private void getidcard() {
        startLoading(null);
        KLApi.getInstance().getSerrvice().getidcard(getTag(), getToken(), GsonUtil.parseMap(new GetidcardReq())).enqueue(new HandleCallBack<GetidcardRes>() {
            @Override
            public void handleResponse(GetidcardRes resObject) {
                stopLoading();
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    //加载网络图片
                    if (resObject.data != null) {
                        Glide.with(mContext).load(resObject.data.legalidpicfront).into(imgZhengmian);
                        Glide.with(mContext).load(resObject.data.legalidpicback).into(imgFanmian);
                        legalidpicfront = resObject.data.legalidpicfront;
                        legalidpicback = resObject.data.legalidpicback;

                        editIdcardName.setText(resObject.data.legal);
                        editCardNumber.setText(resObject.data.legalidno);
                        tvDateStart.setText(resObject.data.start_date);
                        tvDateEnd.setText(resObject.data.end_date);
                    }
                }
            }
        });
    }

    /**
     * 软键盘弹出时给内容布局底部留出键盘高度
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        // The padding equals the screen height minus the bottom of the visible frame. For example,
        // with heightPixels 2340 and a visible bottom of 1500, heightDiff is 840 and content gets
        // 840 px of bottom padding, keeping the fields above the keyboard. When the keyboard
        // closes the bottom returns to 2340, the difference is 0 and the padding is cleared.
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect rect = new Rect();
                //获取屏幕的可见区域
                decorView.getWindowVisibleDisplayFrame(rect);
                //获取屏幕高度
                int rectBottom = rect.bottom;
                DisplayMetrics metrics = decorView.getContext().getResources().getDisplayMetrics();
                int screenHeight = metrics.heightPixels;
                // The padding is compared before each setPadding, because setting padding requests
                // a new layout, which fires this listener again; skipping equal values stops that
                // loop.
                int heightDiff = screenHeight - rectBottom;

                //得到键盘的高度
                if (heightDiff != 0) {
                    //不对相等的时候进行处理
                    if (contentView.getPaddingBottom() != heightDiff) {
                        //获取一个正确的高度进行重新布局 避免重复布局
                        contentView.setPadding(0, 0, 0, heightDiff);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * A new formatter is built for each call with the default locale, and the pattern matches the
     * text format the date rows already use.
     */
    private String getTimes(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.btn_ok, cn.quabevo.lmb.R.id.img_zhengmian, cn.quabevo.lmb.R.id.img_fanmian, cn.quabevo.lmb.R.id.rl_end_date, cn.quabevo.lmb.R.id.rl_start_date})
    public void onClick(View view) {
        // For the two image taps, tupian must be set before showTakePhoto, because the
        // asynchronous result handlers read it later to decide which side the photo belongs to.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.img_zhengmian:
                tupian = 0;
                showTakePhoto();
                break;
            case cn.quabevo.lmb.R.id.img_fanmian:
                tupian = 1;
                showTakePhoto();
                break;
            case cn.quabevo.lmb.R.id.rl_end_date:
                isend = true;
                pvTime.show();
                break;
            case cn.quabevo.lmb.R.id.rl_start_date:
                isend = false;
                pvTime.show();
                break;
            case cn.quabevo.lmb.R.id.btn_ok:
                // All six values must be non-empty. The two picture URLs exist only after an
                // upload succeeds or after getidcard loads them, so a preview alone is not enough.
                if (legalidpicback.isEmpty() || legalidpicfront.isEmpty() || editIdcardName.getText().length() == 0 || editCardNumber.getText().length() == 0 || tvDateStart.getText().equals("") || tvDateEnd.getText().equals("")) {
                    ToastUtil.showToast("请填写完整的信息");
                    return;
                }
                // The request is a snapshot of the current fields. The callback below reads
                // idcardsaveReq rather than the views, so edits made while the request runs are
                // not cached.
                IdcardsaveReq idcardsaveReq = new IdcardsaveReq();

                idcardsaveReq.comproperty = comproperty;
                idcardsaveReq.end_date = tvDateEnd.getText().toString();
                idcardsaveReq.start_date = tvDateStart.getText().toString();
                idcardsaveReq.legal = editIdcardName.getText().toString();
                idcardsaveReq.legalidno = editCardNumber.getText().toString();
                idcardsaveReq.legalidpicback = legalidpicback;
                idcardsaveReq.legalidpicfront = legalidpicfront;
                startLoading(null);
                // The server message is shown whatever the result code. Only a success code
                // returns RESULT_OK to the caller, caches the name and number, and closes the
                // screen.
                KLApi.getInstance().getSerrvice().idcardsave(getTag(), getToken(), GsonUtil.parseMap(idcardsaveReq)).enqueue(new HandleCallBack<IdcardsaveRes>() {
                    @Override
                    public void handleResponse(IdcardsaveRes resObject) {
                        stopLoading();
                        Log.d("fuck", "handleResponse: " + new Gson().toJson(resObject));
                        ToastUtil.showToast(resObject.result.msg);
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            setResult(RESULT_OK, new Intent());
                            // Keys are prefixed with the merchant code; for example, comproperty
                            // "3" writes "3idcard_name" and "3idcard_id".
                            SPUtils.putString(comproperty + "idcard_name", idcardsaveReq.legal);
                            SPUtils.putString(comproperty + "idcard_id", idcardsaveReq.legalidno);
                            finish();
                        }
                    }
                });
                break;

            default:
                break;
        }
    }

    /**
     * Requests the PermissionUtils.PER_QR group through XXPermissions. Only a full grant opens the
     * source dialog, and a partial grant just shows a toast. A permanent denial also opens the
     * system permission page so the user can grant access by hand.
     */
    private void showTakePhoto() {
        XXPermissions.with(this)
                .permission(PermissionUtils.PER_QR)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予");
                            return;
                        } else {
                            showTakePhotoDialog();
                        }
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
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
     * The tapped item is matched by its label text, so any item other than the camera label goes
     * to the gallery.
     */
    private void showTakePhotoDialog() {
        String[] items = {"拍照", "从相册选取"};
        new CircleDialog.Builder(this)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.animStyle = cn.quabevo.lmb.R.style.dialogWindowAnim;
                    }
                })
                .setTitleColor(Color.BLUE)
                .setItems(items, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
                })
                .show();
    }

    /**
     * Request code 17 is matched by the gallery branch of onActivityResult, which reads the picked
     * image from the returned Intent's data.
     */
    private void choosePhoto() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        startActivityForResult(pickIntent, 17);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // If no app can handle the capture intent, nothing is launched and the user gets no
        // feedback.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            Uri tempUri = null;
            //Android Q 及以上通过 MediaStore 获取图片 Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                tempUri = createImageUri();
            } else {
                // 创建图片文件
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tempUri = FileProvider.getUriForFile(this, "cn.quabevo.lmb.fileprovider", photoFile);
                    } else {
                        tempUri = Uri.fromFile(photoFile);
                    }
                }
            }
            // Stored even when null. In that case the camera is not started, so onActivityResult
            // never reads the null value for request 16.
            mCameraUri = tempUri;
            if (tempUri != null) {
                // 将用于输出的文件Uri传递给相机
                intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                // Lets the camera app write into the content URI it receives.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, 16);
            }
        }
    }

    /**
     * These fields carry the output location across the round trip to the camera, and
     * onActivityResult reads them to find the captured image.
     */
    private Uri mCameraUri;// 调用照相机返回图片文件
    private String mCameraImagePath;

    /**
     * Holds the last resolved image path, shared by the camera and gallery branches of
     * onActivityResult.
     */
    String uploadpath;
    /**
     * 0 means the front side and 1 means the back side. It is read when compression finishes, so
     * it reflects the side last tapped.
     */
    int tupian = 0;

    /**
     * 拍照与相册选取回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: on Q and above the path is resolved from the MediaStore URI, and below Q
        // the path saved in takePhoto is used. A null path stops all further handling.
        if (requestCode == 16) {
            if (resultCode == RESULT_OK) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    uploadpath = Uri2PathUtil.getRealPathFromUri(
                            this, mCameraUri);
                } else {
                    uploadpath = mCameraImagePath;
                }
                if (uploadpath != null) {
                    switch (tupian) {
                        case 0:
                            Glide.with(mContext).load(uploadpath).into(imgZhengmian);
                            break;
                        case 1:
                            Glide.with(mContext).load(uploadpath).into(imgFanmian);
                            break;
                    }
                    // ignoreBy(100) leaves images under 100 KB uncompressed. The filter rejects
                    // empty paths and GIFs. Compression errors are swallowed, so a failed
                    // compression means no upload and no stored URL, even though the preview is
                    // shown.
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
                                        uploadimg(file, tupian);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            }).launch();
                }
            }
        } else if (requestCode == 17) {
            // Gallery result: a cancelled pick returns at once. The picked content URI is turned
            // into a file path through the MediaStore DATA column before the same preview,
            // compress and upload steps as for the camera.
            if (resultCode != RESULT_OK) {
                return;
            }
            if (data != null) {
                Uri uri = data.getData();
                uploadpath = getRealPathFromUri(this, uri);
            }
            if (uploadpath != null) {
                switch (tupian) {
                    case 0:
                        Glide.with(mContext).load(uploadpath).into(imgZhengmian);
                        break;
                    case 1:
                        Glide.with(mContext).load(uploadpath).into(imgFanmian);
                        break;
                }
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
                                    uploadimg(file, tupian);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
            }
        }

    }

    /**
     * 创建调用相机传入的图片file
     */
    private File createImageFile() throws IOException {
        // The file name is the capture time to the second, with no extension. mkdir creates only
        // the last folder level. Null is returned when the storage holding the file is not
        // mounted, and takePhoto then skips the capture.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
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
     * Looks up the DATA column for the URI and returns the first row's value. It returns null when
     * the query gives no cursor, the column is missing, or there are no rows. The cursor is closed
     * in finally on every path.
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

    /**
     * 创建调用相机传入的图片uri，用于适配 Android Q
     */
    private Uri createImageUri() {
        // Inserts an empty image row into the external collection when external storage is
        // mounted, otherwise into the internal one. It returns the new row's URI, which the camera
        // writes into.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    // 上传图片
    private void uploadimg(File file, int type) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        Map<String, RequestBody> maps = new HashMap<>();
        maps.put("uid", toRequestBody(uid));
        startLoading(null);
        KLApi.getInstance().getSerrvice()
                .uploadimg(maps, body)
                .enqueue(new Callback<UploadImg>() {
                    @Override
                    public void onResponse(Call<UploadImg> call, Response<UploadImg> response) {
                        stopLoading();
                        Log.d("fuck", "handleResponse: " + new Gson().toJson(response.body()));
                        // A response without a body is dropped after the loading indicator is
                        // hidden, so no URL is stored and the side's picture stays unset for
                        // submission.
                        if (response.body() == null) {
                            return;
                        }
                        ToastUtil.showToast(response.body().getResult().getMsg());
                        // On success, type 0 stores the returned URL as the front picture and
                        // reads it as the "face" side; any other type stores it as the back
                        // picture and reads the "back" side. The stored URL is what btn_ok later
                        // submits.
                        if (response.body().getResult().getCode() == Constant.CODE_SUCCESS) {
                            if (type == 0) {
                                legalidpicfront = response.body().getData().getUrl();
                                ocridcard(legalidpicfront, "face");
                            } else {
                                legalidpicback = response.body().getData().getUrl();
                                ocridcard(legalidpicback, "back");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadImg> call, Throwable throwable) {
                        // A network failure only hides the loading indicator; the preview stays,
                        // but no URL is recorded.
                        stopLoading();
                    }
                });
    }

    /**
     * Asks the server to read the uploaded card image. The "face" side fills the name and number,
     * and any other side fills the validity dates. The results overwrite whatever the user typed,
     * and a non-success code or null data changes nothing.
     */
    private void ocridcard(String livegalidlurl, String type) {
        OcridcardReq ocridcardReq = new OcridcardReq();
        ocridcardReq.pic_url = livegalidlurl;
        ocridcardReq.side = type;
        startLoading("");
        KLApi.getInstance().getSerrvice()
                .ocridcard(getTag(), getToken(), GsonUtil.parseMap(ocridcardReq))
                .enqueue(new HandleCallBack<OcridcardRes>() {
                    @Override
                    public void handleResponse(OcridcardRes resObject) {
                        stopLoading();
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            if (resObject.data != null) {
                                if (type.equals("face")) {
                                    editIdcardName.setText(resObject.data.name);
                                    editCardNumber.setText(resObject.data.num);
                                } else {
                                    tvDateStart.setText(resObject.data.start_date);
                                    tvDateEnd.setText(resObject.data.end_date);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Wraps a string as a text/plain part for the multipart map used by uploadimg.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Position 0 gives the front-side constant, and every other position gives the back-side
     * constant.
     */
    private String choseType(int position) {
        switch (position) {
            case 0:
                return CONTENT_TYPE_ID_CARD_FRONT;
            default:
                return CONTENT_TYPE_ID_CARD_BACK;
        }
    }
}
