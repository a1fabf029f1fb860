/*
 * Lets the user create or edit one promotion showcase entry: a picture, a name, a content text,
 * and either a link or a chosen form depending on the showcase type passed in by the caller.
 * initView reads the intent extras, and when a case id is present it fetches the existing case and
 * fills the fields. Taking or picking a picture uploads it at once, and the returned server URL
 * replaces the local path in uploadpath. The save button posts all fields and closes the screen on
 * success. The params map, uploadpath and formBean are shared by the request methods and the
 * result handlers, so what one step stores is what a later step sends.
 */
package com.gs.koalalife.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Patterns;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.third.permission.PermissionInterceptor;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.dialog.BottomDialog;
import com.gs.koalalife.http.utils.PermissionUtils;
import com.gs.koalalife.model.City;
import com.gs.koalalife.model.Form;
import com.gs.koalalife.model.ShowCase;
import com.gs.koalalife.model.TG;
import com.gs.koalalife.model.UploadImg;
import com.gs.koalalife.model.VideoCase;
import com.gs.koalalife.model.VideoCaseInfo;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Uri2PathUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * Form screen whose layout is set in setRootView and whose views ButterKnife binds from the
 * annotations below; the base class is expected to call setRootView before initView.
 */
public class ToPromoteActivity extends BaseActivity {
    @BindView(R.id.tv_add) TextView tvAdd;
    @BindView(R.id.tv_toolbar_title) TextView mtvTitle;
    @BindView(R.id.tv_shop_name) TextView tvShopName;
    @BindView(R.id.edit_shop_name) EditText editShopName;
    @BindView(R.id.tv_shop_product) TextView tvProduct;
    @BindView(R.id.edit_shop_product) EditText editProduct;
    @BindView(R.id.tv_type) TextView tvType;
    @BindView(R.id.tv_link) TextView tvLink;
    @BindView(R.id.edit_link) EditText editLink;
    @BindView(R.id.btn_add_tg) Button tvAdTg;
    @BindView(R.id.img_select) ImageView imgSelect;
    @BindView(R.id.btn_preview_look) Button btnPreview;
    @BindView(R.id.input_icon) ImageView img;
    @BindView(R.id.rl_preview) RelativeLayout rlPreview;
    @BindView(R.id.rl_edit_link) RelativeLayout rlLinkLayout;
    /**
     * Case passed in by the caller; only its case_id is read, to decide whether the screen edits
     * an existing case.
     */
    private VideoCase.DataBean dataBean;
    private Uri mCameraUri;  // 图片路径的 Uri
    private String mCameraImagePath;// 图片的绝对路径

    /**
     * Picture reference for the case: a local file path right after a camera or gallery result,
     * then the server URL once the upload succeeds, or null when nothing usable exists. addTG
     * refuses to save while it is null.
     */
    String uploadpath;
    /**
     * Request parameters shared by getFormUrl, UploadImg and addTG; each request fills it and
     * posts its contents.
     */
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();

    private TG tg;
    private String title;
    private String copyTaobaoLink;
    /**
     * Last URL taken from the clipboard by pasteToResult; it stays null until a paste finds a URL
     * while the link field is empty.
     */
    private String LinStr;
    private static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    private static final String PERMISSION_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String PERMISSION_READ= Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final int REQUEST_PERMISSION_CAMERA = 0x01;
    private static final int REQUEST_PERMISSION_WRITE = 0x02;
    /**
     * Nonzero means edit mode: the button is relabelled, existing details are loaded and case_id
     * is sent on save.
     */
    private int ShowCaseId;
    private List<City.DataBean> mCitys = new ArrayList<>();
    /**
     * Item ids for the link field's context menu: Menu_1 copies and Menu_2 pastes.
     */
    final int Menu_1 = Menu.FIRST;
    final int Menu_2 = Menu.FIRST + 1;
    final int Menu_3 = Menu.FIRST + 2;
    /**
     * Form linked to a type "4" showcase. It comes from the intent, from FormListActivity (request
     * 1019) or is built from loaded case details, and its id is what addTG and getFormUrl send.
     */
    Form.DataBean formBean;
    private Handler handler  =  new  Handler();
    /**
     * Chooses how the camera output is stored and read back: a MediaStore content Uri on Android
     * 10 and later, a file in app storage below that.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q; // Android 10
    /**
     * Showcase type from the intent; "1" and "3" send the link text on save, "4" sends the chosen
     * form id instead.
     */
    private String showCaseType ="";
    ClipboardManager manager ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_to_promote);
    }

    @Override
    protected void initView() {
        // The intent must carry both the toolbar title and the showcase type extras, because both
        // are later compared with equals and a missing one would throw.
        Intent intent = getIntent();
        title = intent.getStringExtra(Constants.KEY.TOOLBAR_TITLE);
        showCaseType = intent.getStringExtra(Constants.KEY.SHOWCASE_TYPE);
        dataBean = (VideoCase.DataBean)intent.getSerializableExtra(Constants.KEY.VIDEO_DETAIL);
        formBean = (Form.DataBean) intent.getSerializableExtra("form");
        // A form passed in pre-fills the picture, name, remark and the link field (which shows the
        // form name), and its picture URL counts as already uploaded.
        if (formBean!=null){
            GlideUtils.loadImage(formBean.pic_url, imgSelect);
            tvAdd.setVisibility(View.GONE);
            uploadpath = formBean.pic_url;
            editShopName.setText(formBean.name);
            editProduct.setText(formBean.remark);
            editLink.setText(formBean.name);
        }
        // The case id string is parsed with Integer.valueOf, so "12" gives 12 and a non-numeric id
        // throws; without a case object the id extra is used, defaulting to 0 (create mode).
        if (dataBean!=null){
            if (dataBean.case_id!=null){
                ShowCaseId = Integer.valueOf(dataBean.case_id);
            }
        }else {
            ShowCaseId = intent.getIntExtra(Constants.KEY.SHOW_CASE_ID, 0);
        }

        // The icon depends on whether the title equals the add-form title text.
        if (title.equals("添加表单")){
            img.setImageResource(R.mipmap.tuicuang_bd);
        }else {
            img.setImageResource(R.mipmap.shop_car);
        }
        // Label and hint texts for the three inputs come from the TG extra; without it the layout
        // defaults remain.
        tg = (TG) intent.getSerializableExtra(Constants.KEY.TG_OR_FORMBODY);

        if (tg != null) {
            tvShopName.setText(tg.getShopName());
            editShopName.setHint(tg.getShopNameHint());
            tvProduct.setText(tg.getShopProduct());
            editProduct.setHint(tg.getProductHint());
            tvLink.setText(tg.getShopLink());
            editLink.setHint(tg.getLinkHint());
            tvType.setText(tg.getmType());
        }
        mtvTitle.setText(title);

        // For form showcases the link field only displays the chosen form name and the preview
        // button opens the form; other types hide the preview row entirely.
        if (showCaseType.equals("4")){
            // Removing the key listener stops typing into the field, while the context menu and
            // setText still work.
            editLink.setKeyListener(null);
            btnPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (formBean!=null){
                        // Preview needs a form id, so nothing happens until a form has been chosen
                        // or loaded.
                        getFormUrl(formBean.id);
                    }

                }
            });
        }else {
            rlPreview.setVisibility(View.GONE);
        }

        manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Edit mode: the button text is set to the modify label and the stored details are fetched
        // to fill the fields.
        if (ShowCaseId!=0){
            tvAdTg.setText("修改");
            updateShowCaseId();
        }
        // A long press on the link field opens the copy/paste menu built in onCreateContextMenu.
        registerForContextMenu(editLink);
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View
            view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        menu.add(Menu.NONE, Menu_1, Menu.NONE, "复制链接");
        menu.add(Menu.NONE, Menu_2, Menu.NONE, "粘贴链接");
    }


    /**
     * Puts the link field's current text on the clipboard as plain text.
     */
    private void copyLink() {
        ClipData clipData = ClipData.newPlainText("simple text", editLink.getText());
        manager.setPrimaryClip(clipData);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Both menu items show a toast naming the action before running it; other ids fall through
        // to the base handling.
        switch (item.getItemId()) {
            case Menu_1:
                Toast.makeText(this, "复制链接", Toast.LENGTH_SHORT).show();
                copyLink();
                break;
            case Menu_2:
                Toast.makeText(this, "粘贴链接", Toast.LENGTH_SHORT).show();
                pasteToResult();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Nothing changes when the clipboard is empty. Otherwise the first URL found in the first
     * plain-text clip item is kept, but only while the link field is empty. The field is then set
     * to LinStr, so with a non-empty field the previously kept value, or null, is written back.
     */
    private void pasteToResult() {
        if (!manager.hasPrimaryClip()) {
            return;
        }
        ClipDescription clipDescription = manager.getPrimaryClipDescription();
        if (clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ClipData clipData = manager.getPrimaryClip();
            ClipData.Item item = clipData.getItemAt(0);
            if (item.getText() != null && !item.getText().toString().equals("")) {
                String clipboardContent = item.getText().toString();
                Pattern p = Patterns.WEB_URL;//定义正则表达式
                Matcher m = p.matcher(clipboardContent);//匹配
                // Patterns.WEB_URL matches the first URL-like part, so "see example.com today"
                // keeps just "example.com".
                if (m.find()) {
                    String validUrl = m.group();
                    if (editLink.getText().toString().isEmpty()){
                        LinStr = validUrl;
                    }

                }
            }
        }

        editLink.setText(LinStr);

    }

    /**
     * Asks the server for the preview address of a form, sending the current name, content and,
     * when present, the picture reference. On a success code it opens WebActivity with the
     * returned url; otherwise it shows a toast.
     */
    public void getFormUrl(String formId){
        // Cleared first so that keys left by an earlier request are not sent along.
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("id", formId);
        params.put("showcase_name", editShopName.getText().toString());
        params.put("showcase_content", editProduct.getText().toString());
        if (uploadpath != null) {
            params.put("pic_url", uploadpath);
        }

        OkHttpUtils
                .post()
                .url("https://api.shop.example/api.php/VideoCase/formView")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Form form = FastJsonUtil.parseObject(response, Form.class);
                        if (form != null) {
                            // A success code with null data opens nothing and shows no message.
                            if (form.getResult().getCode() == Constant.CODE_SUCCESS) {
                                Form.DataBean dataBean = form.getData();
                                if (dataBean != null) {
                                    Intent toForm = new Intent(ToPromoteActivity.this, WebActivity.class);
                                    toForm.putExtra("WEBEXTLINK", dataBean.url);
                                    toForm.putExtra("title", "表单预览");
                                    startActivity(toForm);
                                }
                            } else {
                                ToastUtil.showToast("表单链接地址为空");
                            }

                        } else {
                            ToastUtil.showToast("数据解析异常");
                        }
                    }
                });
    }

    /**
     * Loads an existing case by ShowCaseId; the response text is handed to setShowCase.
     */
    private void updateShowCaseId(){
        OkHttpUtils
                .post()
                .url("https://api.shop.example/api.php/VideoCase/caseDetails")
                .addParams("access_token", getToken())
                .addParams("uid", KLApplication.getInstance().getUid())
                .addParams("case_id", ShowCaseId + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        setShowCase(response);
                    }
                });
    }

    /**
     * Fills the inputs from a case detail response. Each text field and the picture are only
     * overwritten when the server value is non-empty, so pre-filled values survive blank ones.
     */
    private void setShowCase(String response){
        // An empty response body stops here before parsing.
        if (response.isEmpty())return;
        VideoCaseInfo showCase = FastJsonUtil.parseObject(response, VideoCaseInfo.class);
        if (showCase != null) {
            if (showCase.getResult().getCode() == Constant.CODE_SUCCESS) {
                try {
                    VideoCaseInfo.DataBean showCaseBean = showCase.getData();
                    if (!showCaseBean.showcase_name.isEmpty()){
                        editShopName.setText(showCaseBean.showcase_name);
                    }
                    if (!showCaseBean.showcase_content.isEmpty()){
                        editProduct.setText(showCaseBean.showcase_content);
                    }
                    if (!showCaseBean.showcase_url.isEmpty()){
                        editLink.setText(showCaseBean.showcase_url);
                    }
                    // A stored picture is treated as already uploaded: it is shown, the add hint
                    // is hidden and its URL becomes uploadpath, so saving works without picking a
                    // new image.
                    if (!showCaseBean.showcase_pic.isEmpty()){
                        GlideUtils.loadImage(showCaseBean.showcase_pic,imgSelect);
                        tvAdd.setVisibility(View.GONE);
                        uploadpath = showCaseBean.showcase_pic;
                    }else {
                        tvAdd.setVisibility(View.VISIBLE);
                    }

                    // For form cases the link field shows the form name, and a minimal form
                    // holding only id and name is rebuilt so preview and save can send the form
                    // id.
                    if (showCaseBean.showcase_type.equals("4")){
                        editLink.setText(showCaseBean.showcase_form_name);
                        formBean = new Form.DataBean();
                        formBean.id = showCaseBean.showcase_form;
                        formBean.name = showCaseBean.showcase_form_name;
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

            } else {
                // Non-success codes show the server's message.
                ToastUtil.showToast(showCase.getResult().getMsg());
            }
        }
    }

    // image processing
    @OnClick(R.id.img_select)
    public void selectAvatar() {
            // Picture selection always goes through the permission request first.
            showTakePhoto();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 16 is the camera launched by takePhoto, 17 the gallery pick from choosePhoto and
        // 1019 the form list from addForm.
        if (requestCode == 16) {
            if (resultCode == RESULT_OK) {
                // On Android 10 and later the photo was written to the MediaStore Uri and must be
                // turned into a path; otherwise the file path saved by takePhoto is used.
                if (isAndroidQ) {
                    // Android 10 使用图片uri加载
                    uploadpath = Uri2PathUtil.getRealPathFromUri(this, mCameraUri);
                } else {
                    // 使用图片路径加载
                    uploadpath = mCameraImagePath;
                }
                // Upload starts right away while the local file is shown; uploadpath holds the
                // local path until the upload replaces it with the server URL.
                UploadImg(this,uploadpath);
                GlideUtils.loadImage(uploadpath, imgSelect);
                tvAdd.setVisibility(View.GONE);
            } else {
                Toast.makeText(this, "取消", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 17) {
            // A cancelled gallery pick returns no data and leaves the current picture as it is.
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            // The picked content Uri is resolved to a file path through MediaStore; when no path
            // can be read the pick is ignored.
            String path = uri == null ? null : getRealPathFromUri(this,uri);
            if (path != null) {

                uploadpath = path;
                UploadImg(this,uploadpath);
                GlideUtils.loadImage(uploadpath, imgSelect);
                tvAdd.setVisibility(View.GONE);
            }
        }else if(requestCode == 1019&&resultCode == RESULT_OK){
            // The chosen form replaces any earlier one, and its name is shown in the link field.
            formBean = (Form.DataBean) data.getSerializableExtra("form");
            if (formBean!=null){
                editLink.setText(formBean.name);
            }
        }
    }

    /**
     * Uploads one image as a multipart field named "image" with the file name "logo", together
     * with the token and uid. A null or empty path sends the request without a file.
     */
    public void UploadImg(final Context context, final String paths) {
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());

        PostFormBuilder builder = OkHttpUtils.post().url("https://api.shop.example/api.php/upload/img");
        if (paths != null && !paths.isEmpty()) {
            builder.addFile("image", "logo", new File(paths));
        }
        builder.params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        UploadImg uploadImg = FastJsonUtil.parseObject(response, UploadImg.class);
                        if (uploadImg != null) {
                            if (uploadImg.getResult().getCode() == Constant.CODE_SUCCESS) {
                                try {
                                    UploadImg.DataBean dataBean = uploadImg.getData();
                                    if (dataBean != null) {
                                        String imgPathUrl = dataBean.getUrl();
                                        // On success the server URL replaces the local path, and
                                        // this URL is what addTG later sends as the picture.
                                        uploadpath = imgPathUrl;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("图片上传失败");
                        // The path is cleared only if it still equals the failed upload. Example:
                        // picking /a.jpg and then failing sets uploadpath to null, so saving is
                        // blocked; if /b.jpg was picked in the meantime, uploadpath stays /b.jpg.
                        if (paths != null && paths.equals(uploadpath)) {
                            uploadpath = null;
                        }
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void fini() {
        finish();
    }

    @OnClick(R.id.btn_add_tg)
    public void addTG(View view) {
        // Values are added to the shared params map; case_id is only added in edit mode, which
        // tells the server to update instead of create.
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        if (ShowCaseId!=0){
            params.put("case_id", String.valueOf(ShowCaseId));
        }
        params.put("showcase_type", showCaseType);

        // Saving silently stops without a picture reference; no message is shown.
        if(uploadpath==null)return;
        params.put("showcase_pic", uploadpath);

        if(editShopName.getText().toString()==null)return;
        params.put("showcase_name", editShopName.getText().toString());

        if (editProduct.getText().toString()==null)return;
        params.put("showcase_content", editProduct.getText().toString());

        if (editLink.getText().toString()==null)return;

        // Types "1" and "3" send the typed link, type "4" sends the chosen form id (nothing if
        // none was chosen), and any other type sends neither.
        if (showCaseType.equals("1")||showCaseType.equals("3")){
            params.put("showcase_url", editLink.getText().toString());
        }else if (showCaseType.equals("4")){
            if (formBean!=null){
                params.put("showcase_form", formBean.id);
            }
        }


        OkHttpUtils
                .post()
                .url("https://api.shop.example/api.php/VideoCase/caseSave")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ShowCase dataBeans = FastJsonUtil.parseObject(response, ShowCase.class);
                        if (dataBeans != null) {
                            if (dataBeans.getResult().getCode() == Constant.CODE_SUCCESS) {
                                try {
                                    ShowCase.DataBean dataBean = dataBeans.getData();
                                    if (dataBean != null) {
                                        // Any non-null data counts as success here; failures and
                                        // non-success codes leave the screen open with no message.
                                        getShowCaseId(dataBean);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                });
    }

    /**
     * Shows the success toast and closes the screen when the save returned data.
     */
    public void getShowCaseId(ShowCase.DataBean videoCaseData){
        if (videoCaseData!=null){
            ToastUtil.showToast("橱窗推广添加成功");
            finish();
        }
    }

    /**
     * Tapping the link label opens the form list only for form showcases; the result arrives as
     * request 1019.
     */
    @OnClick(R.id.tv_link)
    public void addForm(){
        if (showCaseType.equals("4")){
            Intent toForm = new Intent(this, FormListActivity.class);
            startActivityForResult(toForm,1019);
        }

    }



    //拍照
    private void showTakePhoto() {
        // Requests the permission group from PermissionUtils through the shared interceptor before
        // offering camera or gallery.
        XXPermissions.with(this)
                .permission(PermissionUtils.PER_QR)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions,boolean all) {
                        // The picker dialog only opens when every requested permission was
                        // granted; a partial grant just shows a message.
                        if (!all){
                            ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予");
                        } else {
                            showTakePhotoDialog();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions,boolean never) {
                        // When denial is permanent, the system settings page for these permissions
                        // is opened so the user can grant them by hand.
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
     * 展示摄像头拍照或相册打开对话框
     */
    private void showTakePhotoDialog() {
        // First button takes a photo, second opens the gallery; the delete button does nothing.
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

    // Uri 转换本地真实路径
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        // Reads the MediaStore DATA column for the Uri. It returns null when the query gives no
        // cursor, the column is absent or there are no rows, and closes the cursor on every path.
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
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
     * Launches the camera only when an app can handle the capture intent and an output Uri could
     * be made; otherwise nothing happens.
     */
    private void takePhoto() {
        // 创建拍照Intent
        Intent picture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断相机是否可用
        if (picture.resolveActivity(getPackageManager()) != null) {
            //Android 10使用图片uri请求相机
            if (isAndroidQ) {
                // Inserting an empty MediaStore row yields the content Uri the camera writes into;
                // mCameraImagePath is not set on this branch.
                mCameraUri = createImageUri();
            } else {
                //由于Android 7.0开始，直接使用本地真实路径的Uri被认为是不安全的，会抛出FileUriExposedException异常。
                //而FileProvider是一种特殊的内容提供者，它使用了和内容提供者类似的机制来对数据进行保护，可以选择性地将封装过的Uri共享给外部
                mCameraUri = null;
                File photoFile = null;
                try {
                    // A failed file creation is only printed, leaving photoFile null so the camera
                    // is not started.
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    // From Android 7.0 the file is shared through the FileProvider authority
                    // declared in the manifest; older versions use a plain file Uri.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // "cn.quabevo.lmb.fileprovider"即是在清单文件中配置的authorities
                        mCameraUri = FileProvider.getUriForFile(this, "cn.quabevo.lmb.fileprovider", photoFile);
                    } else {
                        mCameraUri = Uri.fromFile(photoFile);
                    }
                }

            }

            if (mCameraUri != null) {
                picture.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
                // The camera app needs write access to the Uri, since it saves the photo there
                // instead of returning it in the result.
                picture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(picture, 16);
            }
        }
    }

    /**
     * Creates an empty image row in MediaStore, on external storage when it is mounted and
     * otherwise on internal storage, and returns its Uri.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }

    }

    /**
     * Returns a new file in the app's own Pictures directory, named by the current date and time
     * to the second with no extension, so two photos in the same second share a name. It returns
     * null when that storage is not mounted.
     */
    private File createImageFile() throws IOException {
        // 创建图片文件名
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // 这里使用了应用的外部存储空间的Pictures目录，另外还可以使用 Environment.DIRECTORY_DCIM （相机存放目录）
        String storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        // Makes the directory when absent; mkdir creates only the last level.
        if (!new File(storageDir).exists()) {
            new File(storageDir).mkdir();
        }
        File tempFile = new File(storageDir, timeStamp);
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

    /**
     * Opens the system picker restricted to images in external media; the chosen item comes back
     * as request 17.
     */
    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 17);

    }
}
