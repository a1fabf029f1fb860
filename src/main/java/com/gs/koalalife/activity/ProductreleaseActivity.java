/*
 * Creates or edits a product listing. When the intent carries "good_name", initView fills the form
 * and the ids it needs (goods_id, cat_id, idlist, price combos) from extras. Category and price
 * combos come back from two child screens through onActivityResult, and the unit comes from a
 * wheel dialog fed by goodsunit. The image goes through a permission check, camera or gallery,
 * Luban compression and uploadimg, which stores the returned url. pro_btn checks that the form is
 * complete and sends everything, including these shared fields, to goodsoperation.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import cn.quabevo.lmb.third.permission.PermissionInterceptor;

import com.aliyun.svideo.editor.R;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gs.koalalife.dialog.BottomDialog;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.http.utils.PermissionUtils;
import com.gs.koalalife.model.FoodBean;
import com.gs.koalalife.model.UploadImg;
import com.gs.koalalife.net.AuthRes;
import com.gs.koalalife.net.GoodsoperationReq;
import com.gs.koalalife.net.GoodsunitReq;
import com.gs.koalalife.net.GoodsunitRes;
import com.gs.koalalife.net.PriceportfoliolistRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Uri2PathUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

public class ProductreleaseActivity extends BaseActivity {

    @BindView(cn.quabevo.lmb.R.id.pro_edt_mc)
    EditText proEdtMc;
    @BindView(cn.quabevo.lmb.R.id.pro_img)
    ImageView proImg;
    @BindView(cn.quabevo.lmb.R.id.pro_edt_ms)
    EditText proEdtMs;
    @BindView(cn.quabevo.lmb.R.id.pro_text_fl)
    TextView proTextFl;
    @BindView(cn.quabevo.lmb.R.id.pro_text_gg)
    TextView proTextGg;
    @BindView(cn.quabevo.lmb.R.id.pro_edt_jg)
    EditText proEdtJg;
    @BindView(cn.quabevo.lmb.R.id.pro_edt_kc)
    EditText proEdtKc;
    @BindView(cn.quabevo.lmb.R.id.pro_text_dw)
    TextView proTextDw;
    @BindView(cn.quabevo.lmb.R.id.pro_edt_spxq)
    EditText proEdtSpxq;
    @BindView(cn.quabevo.lmb.R.id.pro_btn)
    Button proBtn;
    private static final int REQUEST_PERMISSION_CAMERA = 1;
    private static final int REQUEST_PERMISSION_WRITE = 2;
    private static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    private static final String PERMISSION_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String PERMISSION_READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * Set once; takePhoto and the camera branch of onActivityResult both read it, so they agree on
     * whether the photo is found through mCameraUri or mCameraImagePath.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    private String mCameraImagePath;
    private Uri mCameraUri;
    @BindView(cn.quabevo.lmb.R.id.dw)
    TextView dw;
    /**
     * Local path of the picked or taken image. When it is non-null at the end of onActivityResult,
     * the image is compressed and uploaded. It is cleared only after a successful upload, so until
     * then any later result reaches that step again.
     */
    String uploadpath;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Uploaded or pre-filled image URL; submit refuses to send while it is empty.
     */
    private String url = "";
    private String cat_id = "";
    /**
     * Price combos sent as price_combolist. They are filled from the "list" extra when editing and
     * replaced by the specification screen's result.
     */
    private List<PriceportfoliolistRes.DataKL> list =new ArrayList<>();
    /**
     * Last unit reported by the wheel; it is copied to the labels only when OK is pressed.
     */
    private String unit;
    private String idlist="";
    /**
     * Stays empty unless an existing product was passed in.
     */
    private String goods_id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_productrelease);
    }

    @Override
    protected void initView() {
        // A "good_name" extra marks edit mode; otherwise the form starts blank and the fields keep
        // their empty defaults.
        if(getIntent().getStringExtra("good_name")!=null){
            proEdtMc.setText(getIntent().getStringExtra("good_name"));

            proEdtMs.setText(getIntent().getStringExtra("desc"));

            url=getIntent().getStringExtra("shop_image");
            Glide.with(mContext).load(getIntent().getStringExtra("shop_image")).into(proImg);
            // In edit mode the "list" extra must be present, because its size() is read next. Only
            // price and group_id_str are copied into the request type.
            List<FoodBean.DataKL.GrouppricelistKL>bean= (List<FoodBean.DataKL.GrouppricelistKL>) getIntent().getSerializableExtra("list");
            Log.d("fuck", "initView: "+new Gson().toJson(bean));
            for (int i = 0; i <bean.size(); i++) {
                PriceportfoliolistRes.DataKL dataKL=new PriceportfoliolistRes.DataKL();
                dataKL.price=bean.get(i).price;
                dataKL.group_id_str=bean.get(i).group_id_str;
                list.add(dataKL);
            }
            Log.d("fuck", "initView: "+new Gson().toJson(list));
            proEdtJg.setText(getIntent().getStringExtra("price"));
            proEdtKc.setText(getIntent().getStringExtra("inventory"));
            proEdtSpxq.setText(getIntent().getStringExtra("remark"));

            proTextFl.setText(getIntent().getStringExtra("category_name"));
            goods_id=getIntent().getStringExtra("goods_id");


            idlist =getIntent().getStringExtra("idlist");

            cat_id=getIntent().getStringExtra("cat_id");

        }
    }

    @OnClick({cn.quabevo.lmb.R.id.pro_img, cn.quabevo.lmb.R.id.pro_text_fl, cn.quabevo.lmb.R.id.pro_text_gg, cn.quabevo.lmb.R.id.pro_btn,cn.quabevo.lmb.R.id.pro_text_dw})
    public void onClick(View view) {
        switch (view.getId()) {
            case cn.quabevo.lmb.R.id.pro_img:
                showTakePhoto();
                break;
            case cn.quabevo.lmb.R.id.pro_text_fl:

                // Request code 0: onActivityResult reads "name" and "cat_id" from the reply.
                Intent intent=new Intent(mContext,ClassifyActivity.class);
                startActivityForResult(intent,0);
                break;
            case cn.quabevo.lmb.R.id.pro_text_gg:
                // Request code 1: the reply carries the combo list and idlist.
                Intent intent1=new Intent(mContext, SpecificationsActivity.class);
                startActivityForResult(intent1,1);
                break;
            case cn.quabevo.lmb.R.id.pro_text_dw:
                // Sends an empty request; the unit dialog opens only when the reply has
                // CODE_SUCCESS.
                GoodsunitReq bean=new GoodsunitReq();
                KLApi.getInstance().getSerrvice().goodsunit(getTag(), getToken(), GsonUtil.parseMap(bean)).enqueue(new HandleCallBack<GoodsunitRes>() {
                    @Override
                    public void handleResponse(GoodsunitRes resObject) {
                        if(resObject.result.code==Constant.CODE_SUCCESS){
                            show(resObject.data);
                        }
                    }
                });
                break;
            case cn.quabevo.lmb.R.id.pro_btn:
                // Every text field, the image url, the category and at least one combo are
                // required; the unit is not checked.
                if(proEdtMc.getText().toString().isEmpty()||proEdtMs.getText().toString().isEmpty()
                ||url.isEmpty()||cat_id.isEmpty()||list.size()==0||proEdtJg.getText().toString().isEmpty()
                ||proEdtKc.getText().toString().isEmpty()||proEdtSpxq.getText().toString().isEmpty()){
                    ToastUtil.showToast("请输入商品完整信息");
                    return ;
                }
                GoodsoperationReq req=new GoodsoperationReq();
                req.good_name=proEdtMc.getText().toString();
                req.desc=proEdtMs.getText().toString();
                req.shop_image=url;
                req.cat_id=cat_id;
                req.price_combolist=list;
                // The price is sent in whole hundredths as text, e.g. "12.5" becomes
                // "1250.0". A non-numeric entry throws here.
                req.price=(double) Math.round(Double.parseDouble(proEdtJg.getText().toString())*100)+"";
                req.inventory=proEdtKc.getText().toString();
                // Read from dw, which only the unit dialog's OK button sets.
                req.unit=dw.getText().toString();
                req.remark=proEdtSpxq.getText().toString();
                req.status="1";
                req.group_id_str=idlist;
                req.goods_id=goods_id;
                Log.d("fuck", "onClick: "+new Gson().toJson(req));
                KLApi.getInstance().getSerrvice().goodsoperation(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<AuthRes>() {
                    @Override
                    public void handleResponse(AuthRes resObject) {
                        ToastUtil.showToast(resObject.result.msg);
                        if(resObject.result.code==Constant.CODE_SUCCESS){
                            // Closes only on CODE_SUCCESS; the server message is shown either way.
                            finish();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Builds the unit wheel from the reply's unit names and shows it in a dialog; OK copies the
     * last selected unit into the labels.
     */
    private void show(List<GoodsunitRes.DataKL>data) {
        List<String>list=new ArrayList<>();
        for (int i = 0; i <data.size(); i++) {
            list.add(data.get(i).unit);
        }
        View inflate = LayoutInflater.from(this).inflate(cn.quabevo.lmb.R.layout.wheel_view1, null);

        WheelListView wheelView = inflate.findViewById(cn.quabevo.lmb.R.id.WheelListView);
        wheelView.setItems(list);
        wheelView.setSelectedTextColor(Color.BLACK);
        LineConfig config = new LineConfig();
        config.setAlpha(100);//线的透明度
        config.setRatio(0.2f);//线太长或者太短、可用此方法调节
        config.setShadowVisible(false);//去掉线的阴影
        wheelView.setLineConfig(config);
        wheelView.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(boolean isUserScroll, int position, String item) {
                unit=item;
            }
        });
        new androidx.appcompat.app.AlertDialog.Builder(mContext)
                .setTitle("单位选择")//标题
                .setView(inflate).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both labels get the same unit; dw is the one that submit reads.
                proTextDw.setText(unit);
                ProductreleaseActivity.this.dw.setText(unit);

            }
        }).show();
    }




    /**
     * The photo dialog opens only when every permission in PermissionUtils.PER_QR is granted. A
     * partial grant only shows a toast, and a permanent denial also opens the system permission
     * settings.
     */
    private void showTakePhoto() {
        XXPermissions.with(this)
                // 申请多个权限
                .permission(PermissionUtils.PER_QR)
                // 设置权限请求拦截器（局部设置）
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

    private void showTakePhotoDialog() {
        BottomDialog bottomDialog = new BottomDialog(this, "拍照", "从相册选择") {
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
        bottomDialog.show();
    }

    /**
     * On Android Q and later the camera writes to a new MediaStore entry. On earlier versions it
     * writes to a file in the app's pictures folder, passed as a file Uri before Android N and
     * through the FileProvider authority from N on. Nothing starts when no camera app resolves or
     * no Uri could be made; request code 16 brings the result back.
     */
    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            Uri photoUri = null;
            if (isAndroidQ) {
                photoUri = createImageUri();
            } else {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        photoUri = Uri.fromFile(photoFile);
                    } else {
                        photoUri = FileProvider.getUriForFile(this, "cn.quabevo.lmb.fileprovider",photoFile);
                    }
                }
            }
            mCameraUri = photoUri;
            if (photoUri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Lets the camera app write to the content Uri it is handed.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, 16);
            }
        }
    }

    /**
     * Inserts an empty row and returns its Uri for the camera to fill. The row goes to external
     * storage when it is mounted and to internal storage otherwise.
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
     * Names the file by the current time in yyyyMMdd_HHmmss form with no extension, creating the
     * folder first if needed. It returns null when the file's storage is not mounted, which makes
     * takePhoto skip the camera.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        final File imageFile = new File(storageDir, timeStamp);
        String state = EnvironmentCompat.getStorageState(imageFile);
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }
        return imageFile;
    }

    /**
     * Lets the user pick any image; the choice returns with request code 17.
     */
    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 17);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16) {
            // Any result other than RESULT_OK only shows a cancel toast.
            if (resultCode == RESULT_OK) {
                // On Q and later the MediaStore Uri is turned into a file path; on earlier
                // versions the path saved in takePhoto is used directly.
                if (isAndroidQ) {
                    uploadpath = Uri2PathUtil.getRealPathFromUri(this, mCameraUri);
                } else {
                    uploadpath = mCameraImagePath;
                }
            } else {
                Toast.makeText(this, "取消", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 17) {
            // A cancelled pick has no data; returning here also skips the upload step below.
            if (null == data) {
                return;
            }
            Log.e("调取相册", "1");
            // The gallery Uri is resolved through getRealPathFromUri below, which may give null
            // and so skip the upload.
            uploadpath = getRealPathFromUri(this, data.getData());
        }else if(requestCode==0){
            if (data!=null){
                // Category reply: the name to show and the cat_id later sent with the product.
                String name = data.getStringExtra("name");
                cat_id = data.getStringExtra("cat_id");
                proTextFl.setText(name);
            }

        }else if(requestCode==1){
            if (data!=null){
                // Replaces the combo list. The first combo's price is in hundredths and is shown
                // in whole units, e.g. "1250" becomes 12.5, which submit turns back into "1250.0".
                list = (List<PriceportfoliolistRes.DataKL>) data.getSerializableExtra("list");
                if (list.size()>0){
                    float v = Float.parseFloat(list.get(0).price) / 100;
                    proEdtJg.setText(v+"");
                }

                // The reply's idlist is sent later as group_id_str.
                idlist = data.getStringExtra("idlist");

            }
        }

        if (uploadpath != null) {
            // The local file is shown at once, before it is compressed or uploaded.
            Glide.with(mContext).load(uploadpath).into(proImg);
            // Following Luban's ignoreBy, files under 100 KB are not compressed.
            Luban.with(ProductreleaseActivity.this).load(uploadpath).ignoreBy(100).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    // True means compress; empty paths and .gif files, checked case-insensitively,
                    // are left as they are.
                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                }
            }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    // Only a compressed result with a path is uploaded; onError does nothing, so
                    // url keeps its old value.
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

    /**
     * Sends the file as the multipart part "file" together with a plain-text "uid" part. The
     * loading view stays up until a response or a failure.
     */
    private void uploadimg(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Map<String, RequestBody> parameters = new HashMap<>();
        parameters.put("uid", toRequestBody(KLApplication.getInstance().getUid()));

        startLoading(null);
        KLApi.getInstance().getSerrvice().uploadimg(parameters,body).enqueue(new Callback<UploadImg>() {
            @Override
            public void onResponse(Call<UploadImg> call, Response<UploadImg> response) {
                stopLoading();
                // An empty body, as Retrofit gives for an error status, ends quietly with url
                // unchanged.
                if (response.body() == null) {
                    return;
                }
                ToastUtil.showToast(response.body().getResult().getMsg());
                if(response.body().getResult().getCode()==Constant.CODE_SUCCESS){
                    // Success stores the server URL for submit and clears uploadpath, so later
                    // results don't upload the same image again.
                    url=response.body().getData().getUrl();
                    uploadpath=null;
                }
            }

            @Override
            public void onFailure(Call<UploadImg> call, Throwable t) {
                stopLoading();
            }
        });
    }
    /**
     * Wraps a string as a text/plain multipart part.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Reads the file path from the DATA column of the first row, or returns null when there is no
     * cursor, no DATA column or no row. The cursor is closed in finally.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(contentUri,  proj, null, null, null);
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
    protected CharSequence getHeadTilte() {
        return "商品发布";
    }

}
