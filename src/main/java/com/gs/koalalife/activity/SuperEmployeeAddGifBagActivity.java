/*
 * Edits one gift package on the server. The package is identified by the gift_id extra: its
 * details are loaded and written into the form, the user picks start and end dates and may replace
 * the image, and a save request sends everything back. The image goes through a permission check,
 * then a camera capture or gallery pick. The result is shown as a preview, compressed with Luban
 * and uploaded, and the returned address is kept in url. The fields url, startdata and enddata are
 * filled either by the initial load or by the upload and date dialogs, and the save request reads
 * them directly. A save only goes out once url is non-empty, so an image must have come from the
 * load or from a successful upload.
 */
package com.gs.koalalife.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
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
import com.gs.koalalife.http.utils.PermissionUtils;
import com.gs.koalalife.model.UploadImg;
import com.gs.koalalife.net.AuthRes;
import com.gs.koalalife.net.GiftDetailsReq;
import com.gs.koalalife.net.GiftDetailsRes;
import com.gs.koalalife.net.GiftSaveReq;
import com.gs.koalalife.util.DateUtils;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Uri2PathUtil;
import com.gs.koalalife.widget.wheel.dialog.DateTimeWheelDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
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
 * The screen's state is split between the bound views, which hold the text fields, and private
 * fields that hold what the request actually needs. These are the uploaded image address and the
 * start and end times as epoch-second strings.
 */
public class SuperEmployeeAddGifBagActivity extends BaseActivity {



    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.righttext)
    TextView righttext;
    @BindView(cn.quabevo.lmb.R.id.img)
    ImageView img;
    @BindView(cn.quabevo.lmb.R.id.hdmc)
    EditText hdmc;
    @BindView(cn.quabevo.lmb.R.id.zkyh)
    EditText zkyh;
    @BindView(cn.quabevo.lmb.R.id.fxsl)
    EditText fxsl;
    @BindView(cn.quabevo.lmb.R.id.mrxl)
    EditText mrxl;
    @BindView(cn.quabevo.lmb.R.id.syxz)
    EditText syxz;
    @BindView(cn.quabevo.lmb.R.id.line_starttime)
    LinearLayout lineStarttime;
    @BindView(cn.quabevo.lmb.R.id.line_endttime)
    LinearLayout lineEndttime;
    @BindView(cn.quabevo.lmb.R.id.starttime)
    TextView starttime;
    /**
     * Replaced each time a date row is tapped, so it only ever refers to the most recently built
     * picker.
     */
    DateTimeWheelDialog dateDialog = null;
    @BindView(cn.quabevo.lmb.R.id.endttime)
    TextView endttime;
    @BindView(cn.quabevo.lmb.R.id.btn)
    Button btn;
    /**
     * Taken from the launching intent. It is sent both in the details request and in the save
     * request, so both calls target the same package.
     */
    private String gift_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_super_employee_add_gif_bag);
    }

    @Override
    protected void initView() {
        // gift_id must be read before getdata runs, because the details request copies it into its
        // body.
        gift_id = getIntent().getStringExtra("gift_id");
        getdata();

    }

    /**
     * Loads the gift by gift_id and fills the form, including url, startdata and enddata, so the
     * save request starts from the loaded values.
     */
    private void getdata() {
        GiftDetailsReq req = new GiftDetailsReq();
        req.gift_id = gift_id;
        startLoading("");
        KLApi.getInstance().getSerrvice().giftDetails(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<GiftDetailsRes>() {
                    @Override
                    public void handleResponse(GiftDetailsRes resObject) {
                        stopLoading();
                        // When the result code is not the success code, the form stays blank, and
                        // url, startdata and enddata keep their empty initial values.
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            // An empty image string leaves url as "", so the save button keeps
                            // refusing until a new image has been uploaded.
                            if (!resObject.data.image.isEmpty()) {
                                GlideUtils.loadImage(resObject.data.image, img);
                                url = resObject.data.image;
                            }
                            hdmc.setText(resObject.data.name);
                            zkyh.setText(resObject.data.discount);
                            fxsl.setText(resObject.data.gift_num);
                            mrxl.setText(resObject.data.limit_num);
                            syxz.setText(resObject.data.remarks);
                            // The server sends times as epoch seconds in strings. They are shown
                            // as yyyy-MM-dd, while the raw seconds go into startdata and enddata,
                            // which are what the save request sends.
                            starttime.setText(formatData("yyyy-MM-dd", Long.parseLong(resObject.data.start_time)));
                            endttime.setText(formatData("yyyy-MM-dd", Long.parseLong(resObject.data.end_time)));
                            startdata = resObject.data.start_time;
                            enddata = resObject.data.end_time;

                        }


                    }
                });
    }



    /**
     * Local file path of the last captured or picked image. It is the input to the preview and to
     * compression, not the value sent on save.
     */
    String uploadpath;
    /**
     * Remote image address used by the save request. It is set by getdata from the loaded details,
     * or by uploadimg after a successful upload.
     */
    private String url = "";
    /**
     * Start time as epoch seconds in a string. It comes from the server on load, or from the date
     * picker as local midnight of the chosen day.
     */
    private String startdata = "";
    private String enddata = "";
    /**
     * Turns epoch seconds into text using the default time zone. The input is multiplied by 1000
     * because Date takes milliseconds, so 1700000000 becomes Date(1700000000000). An input of 0
     * short-circuits to "" rather than formatting the epoch start.
     */
    public static String formatData(String datafromat, long data) {
        if (data == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(datafromat);// 时间戳转换成时间
        return sdf.format(new Date(data * 1000));
    }
    @OnClick({R.id.back, cn.quabevo.lmb.R.id.line_starttime, cn.quabevo.lmb.R.id.line_endttime, cn.quabevo.lmb.R.id.btn, cn.quabevo.lmb.R.id.img})
    public void onClick(View view) {
        switch (view.getId()) {
            case cn.quabevo.lmb.R.id.line_starttime:
                dateDialog = createDialog(1);
                dateDialog.show();
                break;
            case cn.quabevo.lmb.R.id.line_endttime:
                dateDialog = createDialog(2);
                dateDialog.show();
                break;
            // The save path. It validates the form, builds a GiftSaveReq from the text fields plus
            // url, startdata and enddata, and closes the screen only when the server reports
            // success.
            case cn.quabevo.lmb.R.id.btn:
                // Every field must be filled, including an uploaded image url. The check reads the
                // displayed date texts, but the request sends startdata and enddata.
                if (url.isEmpty() ||
                        hdmc.getText().toString().isEmpty() || zkyh.getText().toString().isEmpty() ||
                        fxsl.getText().toString().isEmpty() || mrxl.getText().toString().isEmpty() ||
                        syxz.getText().toString().isEmpty() || starttime.getText().toString().isEmpty() || endttime.getText().toString().isEmpty()) {
                    ToastUtil.showToast("请填写完整信息");
                    return;
                }
                GiftSaveReq req = new GiftSaveReq();
                req.discount = zkyh.getText().toString();
                req.end_time = enddata;
                req.gift_id = gift_id;
                req.gift_num = fxsl.getText().toString();
                req.image = url;
                req.limit_num = mrxl.getText().toString();
                req.name = hdmc.getText().toString();
                req.remarks = syxz.getText().toString();
                req.start_time = startdata;
                startLoading("");
                KLApi.getInstance().getSerrvice().giftSave(getTag(), getToken(), GsonUtil.parseMap(req))
                        .enqueue(new HandleCallBack<AuthRes>() {
                            @Override
                            public void handleResponse(AuthRes resObject) {
                                stopLoading();
                                ToastUtil.showToast(resObject.result.msg);
                                // The server message is shown whatever the outcome, so a failed
                                // save keeps the form open with its values for another try.
                                if (resObject.result.code == Constant.CODE_SUCCESS) {
                                    finish();
                                }
                            }
                        });


                break;
            // Tapping the image starts the chain: permission request, then choice dialog, then
            // camera or gallery, then onActivityResult.
            case cn.quabevo.lmb.R.id.img:
                showTakePhoto();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Builds a date picker whose result goes to the start fields when type is 1 and to the end
     * fields for any other value. The selectable range runs from January 1, 00:00, five years
     * before the current year, to the current moment five years ahead. For example, in a year Y it
     * spans Y-5-01-01 to the same date and time in Y+5.
     */
    private DateTimeWheelDialog createDialog(final int type) {

        Calendar cStart = Calendar.getInstance();
        cStart.set(Calendar.YEAR, DateUtils.getYear() - 5);
        cStart.set(Calendar.MONTH, Calendar.JANUARY);
        cStart.set(Calendar.DAY_OF_MONTH, 1);
        cStart.set(Calendar.HOUR_OF_DAY, 0);
        cStart.set(Calendar.MINUTE, 0);
        Date date1 = cStart.getTime();
        Calendar cEnd = Calendar.getInstance();
        cEnd.set(Calendar.YEAR, DateUtils.getYear() + 5);
        Date date2 = cEnd.getTime();
        DateTimeWheelDialog dialog = new DateTimeWheelDialog(mContext);

        dialog.show();
        dialog.setTitle("选择时间");
        dialog.configShowUI(2);
        dialog.setCancelButton("取消", null);
        // The chosen date is shown as yyyy/MM/dd, while the loaded dates were shown as yyyy-MM-dd,
        // so the two formats can appear side by side.
        dialog.setOKButton("确定", new DateTimeWheelDialog.OnClickCallBack() {
            @Override
            public boolean callBack(View view, Date date) {

                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy/MM/dd");
                String format = "";
                try {

                    format = sdf3.format(date);
                    if (type == 1) {
                        // Formatting and re-parsing with yyyy-MM-dd drops the time of day. A
                        // choice at 14:30 is therefore stored as that day's 00:00 in the default
                        // time zone, divided by 1000 to give seconds.
                        startdata = String.valueOf(sdf2.parse(sdf2.format(date)).getTime() / 1000);
                    } else {
                        enddata = String.valueOf(sdf2.parse(sdf2.format(date)).getTime() / 1000);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (type==1){
                    starttime.setText(format);
                }else{
                    endttime.setText(format);
                }
                return false;
            }
        });
        dialog.setDateArea(date1, date2, true);
        // The picker opens on today rather than on the date already shown in the field.
        dialog.updateSelectedDate(new Date());
        return dialog;


    }


    @Override
    protected CharSequence getHeadTilte() {
        return "礼包管理";
    }

    /**
     * Only a grant of every requested permission opens the photo choice dialog. A partial grant
     * shows a message and stops there.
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
                        }
                        showTakePhotoDialog();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the denial is permanent, the system settings page for these
                        // permissions is opened, because asking again would not show a prompt.
                        if (never) {
                            ToastUtil.showToast("被永久拒绝授权，请手动授予读写权限");
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        } else {
                            ToastUtil.showToast("获取相机存储权限失败");
                        }
                    }
                });
    }

    private void showTakePhotoDialog() {
        final String[] items = {"拍照", "从相册选取"};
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
                        // The choice is made by comparing the item text with the first item, so
                        // any other row leads to the gallery.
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
     * Request code 17 marks a gallery pick in onActivityResult. The picked image's Uri comes back
     * in the result intent's data.
     */
    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 17);
    }

    /**
     * 调用相机拍照
     */
    private void takePhoto() {
        // Request code 16 marks a camera capture. The camera writes to photoUri, so the result
        // intent carries no data and the target must be remembered in mCameraUri or
        // mCameraImagePath.
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否有相机
        if (captureIntent.resolveActivity(getPackageManager()) != null) {
            Uri photoUri = null;
            // On Android Q and later, the target is a new MediaStore row and mCameraImagePath is
            // not set. On older versions it is a file in the app's pictures directory, whose path
            // is saved for the result step.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // adjust android q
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
                        photoUri = FileProvider.getUriForFile(this,
                                "cn.quabevo.lmb.fileprovider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }

            mCameraUri = photoUri;
            // When no target could be created, the camera is not launched and nothing tells the
            // user.
            if (photoUri != null) {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(captureIntent, 16);
            }
        }
    }

    /**
     * Set by takePhoto and read in onActivityResult on Android Q and later to find the captured
     * image's path.
     */
    private Uri mCameraUri;
    private String mCameraImagePath;
    private static final String PERMISSION_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String PERMISSION_READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    private static final int REQUEST_PERMISSION_WRITE = 0x02;
    private static final int REQUEST_PERMISSION_CAMERA = 0x01;

    /**
     * 创建用于保存拍照图片的 Uri
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            // Inserting empty ContentValues reserves a new image entry and returns its Uri for the
            // camera to fill. Internal storage is used when external storage is not mounted.
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * 创建用于保存拍照图片的文件
     */
    private File createImageFile() throws IOException {
        // The file name is the capture time to the second, with no extension. Two captures within
        // the same second would get the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, timeStamp);
        // Returns null when the file's storage volume is not mounted, and takePhoto then skips
        // launching the camera.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

    /**
     * Reads the DATA column of the first row behind a MediaStore Uri, or returns null when the
     * query gives no cursor, the column is absent or the result is empty. The cursor is closed in
     * finally.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches follow the same order: resolve a local path, show it in the preview at
        // once, compress it, then upload. The preview shows the local file even if the upload
        // later fails.
        if (requestCode == 16) {
            if (resultCode != RESULT_OK) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The Q-and-later capture is read back through the MediaStore Uri. Older versions
                // use the file path remembered when the camera was launched.
                uploadpath = Uri2PathUtil.getRealPathFromUri(this, mCameraUri);
            } else {
                uploadpath = mCameraImagePath;
            }

            if (uploadpath != null) {
                Glide.with(mContext).load(uploadpath).into(img);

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
                                // Compression errors and a null result both end silently here, so
                                // no upload happens and url is unchanged.
                                if (file == null || file.getPath() == null) {
                                    return;
                                }
                                uploadimg(file);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();



            }
        } else if (requestCode == 17) {
            if (resultCode != RESULT_OK) {
                return;
            }
            // When the result carries no intent, uploadpath keeps whatever an earlier capture or
            // pick left in it.
            if (data != null) {
                // Uses the DATA-column lookup in this class, not the Uri2PathUtil helper used for
                // the camera path.
                uploadpath = getRealPathFromUri(this, data.getData());
            }
            if (uploadpath != null) {
                Glide.with(mContext).load(uploadpath).into(img);


                Luban.with(SuperEmployeeAddGifBagActivity.this)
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
                                if (file == null || file.getPath() == null) {
                                    return;
                                }
                                uploadimg(file);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
            }

        }


    }

    /**
     * Sends the image as the multipart part "file" with a text field "uid". Only result code 10000
     * replaces url. On a network failure, url keeps its previous value, the preview shows it again
     * and a message says the upload failed.
     */
    private void uploadimg(File img) {
        // The file is sent as one multipart part. The uid is added as a separate text part so the
        // server can tell who uploaded it.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), img);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", img.getName(), photoRequestBody);
        Map<String, RequestBody> map = new HashMap<>();
        map.put("uid", toRequestBody(KLApplication.getInstance().getUid()));
        startLoading(null);
        KLApi.getInstance().getSerrvice().uploadimg(map,photo).enqueue(new Callback<UploadImg>() {
            @Override
            public void onResponse(Call<UploadImg> call, Response<UploadImg> response) {
                stopLoading();
                // A response without a body only hides the loading indicator, and url keeps its
                // previous value.
                if (response.body() == null) {
                    return;
                }
                ToastUtil.showToast(response.body().getResult().getMsg());
                if (response.body().getResult().getCode() == Constant.CODE_SUCCESS) {

                    // This is the only place a new image address enters url. A server-side
                    // rejection leaves the preview showing the local image while url still holds
                    // the old address.
                    url = response.body().getData().getUrl();


                }

            }

            @Override
            public void onFailure(Call<UploadImg> call, Throwable t) {
                stopLoading();
                ToastUtil.showToast("图片上传失败");
                GlideUtils.loadImage(url, SuperEmployeeAddGifBagActivity.this.img);
            }
        });

    }
    /**
     * Wraps a string as a text/plain body so it can travel as a named multipart field next to the
     * file part.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

}
