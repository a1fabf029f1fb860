/*
 * Lets the user review and change saved bank card details and submit them to the server. On start,
 * initView loads the saved details through oemDetails, the list of banks through banktype, and
 * province and city names from the bundled province.json asset. The pickers and the branch screen
 * then rewrite the shared fields bankcode, provincecode, citycode and cnapsno. Both photo slots
 * share one flow: permission request, camera-or-gallery dialog, onActivityResult, Luban
 * compression and uploadimg, with the field tupian recording which slot (2 or 3) the current
 * picture belongs to. updata checks that every required value is present, sends them through
 * BankEdit and closes the screen on success.
 */
package com.gs.koalalife.activity3;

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
import android.os.Handler;
import android.os.Looper;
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

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.third.permission.PermissionInterceptor;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gs.koalalife.activity.BankSelectActivity;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.http.utils.PermissionUtils;
import com.gs.koalalife.model.JsonBean;
import com.gs.koalalife.model.UploadImg;
import com.gs.koalalife.net.AuthRes;
import com.gs.koalalife.net.BanktypeReq;
import com.gs.koalalife.net.BanktypeRes;
import com.gs.koalalife.net.BaseResponse;
import com.gs.koalalife.net.GetSmsCodeReq;
import com.gs.koalalife.net.GetSmsCodeRes;
import com.gs.koalalife.net.GetsubinfoReq;
import com.gs.koalalife.net.GetsubinfoRes;
import com.gs.koalalife.net.OemDetailsRes;
import com.gs.koalalife.net.OemSaveReq;
import com.gs.koalalife.util.GetJsonDataUtil;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Uri2PathUtil;
import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder;
import com.gs.koalalife.widget.sun.pickverview.listener.OnOptionsSelectListener;
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import com.gs.koalalife.config.Constant;

public class BankcardChangeActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.righttext)
    TextView righttext;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.auth_edt_yhk)
    EditText authEdtYhk;
    @BindView(R.id.auth_line_khh)
    LinearLayout authLineKhh;
    @BindView(R.id.auth_text_khh)
    TextView authTextKhh;
    @BindView(R.id.auth_line_khdz)
    LinearLayout authLineKhdz;
    @BindView(R.id.auth_text_khdz)
    TextView authTextKhdz;
    @BindView(R.id.auth_line_khzh)
    LinearLayout authLineKhzh;
    @BindView(R.id.auth_text_khzh)
    TextView authTextKhzh;
    @BindView(R.id.auth_edt_sjh)
    EditText authEdtSjh;
    @BindView(R.id.auth_edt_yzm)
    EditText authEdtYzm;
    @BindView(R.id.auth_text_yzm)
    TextView authTextYzm;
    @BindView(R.id.auth_btn)
    Button authBtn;
    @BindView(R.id.auth_img_scsfz)
    ImageView authImgScsfz;
    @BindView(R.id.auth_img_yhkzm)
    ImageView authImgYhkzm;


    /**
     * Holds whichever picker was opened last; each tap on auth_line_khh or auth_line_khdz builds a
     * fresh one.
     */
    private OptionsPickerView pickerView;

    /**
     * Banks offered by the bank picker, appended by getOpenBank only when the server returns a
     * non-empty list; the chosen entry's bankcode becomes the bankcode field.
     */
    private List<BanktypeRes.Data> options1Items = new ArrayList<>();
    /**
     * Code of the selected bank; empty means none is chosen, which blocks opening the branch
     * screen and fails the check in updata.
     */
    private String bankcode = "";


    /**
     * Province entries from province.json, index-aligned with options2Items: options2Items.get(i)
     * holds the city names of options1Item.get(i), in the same order as that province's city list.
     */
    private ArrayList<JsonBean> options1Item = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Set by the address picker or by getdata from the saved details.
     */
    private String provincecode = "";
    private String provincename;
    private String citycode = "";
    private String cityname;

    /**
     * Branch records from getsubinfo for the current bank and area; the list is cleared at the
     * start of each request so entries from an earlier choice never mix with new ones.
     */
    private List<GetsubinfoRes.Data> subinfodata = new ArrayList<>();

    /**
     * Identifier of the chosen branch, written by getdata or by the branch screen result (request
     * code 111), and cleared when a different bank is picked.
     */
    private String cnapsno = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the layout that the bound views and click handlers refer to.
     */
    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_bankcard_change);

    }

    @Override
    protected void initView() {
        // getdata and getOpenBank run asynchronously, each with its own loading indicator, while
        // getProvince reads the asset synchronously, so the bank picker's list stays empty until
        // the banktype response arrives.
        getdata();


        getOpenBank();
        getProvince();
    }

    private void getProvince() {//解析省市区的json数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(BankcardChangeActivity.this, "province.json");//获取assets目录下的json文件数据


        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         *  一级目录是省份，二级目录是对应省份的城市
         *  第一个循环就是遍历省份数据
         *  第二个循环就是遍历对应每个省份的城市
         */

        options1Item = jsonBean;
        // For each province, collects its city names in city-list order so that a picker index
        // pair (i, c) points both to options2Items.get(i).get(c) and to getCitylist().get(c); the
        // address picker relies on this when it reads city codes.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCitylist().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCitylist().get(c).getCityname();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串
                if (jsonBean.get(i).getCitylist().get(c).getDislist() == null || jsonBean.get(i).getCitylist().get(c).getDislist().size() == 0) {
                    City_AreaList.add("");
                }

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

        }
    }

    /**
     * Converts the JSON array text into JsonBean objects one element at a time. Any exception, for
     * example from malformed or empty text, is caught, and the beans parsed before it are
     * returned, so the result can be a partial or empty list but is never null.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Loads the bank list for the bank picker. A failed result shows the server's error message
     * and leaves options1Items unchanged; a successful but empty list adds nothing.
     */
    private void getOpenBank() {
        startLoading(null);
        BanktypeReq request = new BanktypeReq();
        KLApi.getInstance().getSerrvice().banktype(getTag(), getToken(), GsonUtil.parseMap(request)).enqueue(new HandleCallBack<BanktypeRes>() {
            @Override
            public void handleResponse(BanktypeRes resObject) {
                stopLoading();
                if (BaseResponse.isSuccess(resObject)) {
                    if (resObject.data != null && !resObject.data.isEmpty()) {
                        options1Items.addAll(resObject.data);
                    }
                } else {
                    BaseResponse.showErrorMessage(resObject, mContext);
                }
            }
        });
    }

    /**
     * Asks the server for branch records of a bank within a province and area; the address picker
     * passes the province's display text and the city name as the last two arguments.
     */
    private void getsubinfo(String bankcode, String provincecode, String area) {
        subinfodata.clear();
        GetsubinfoReq req = new GetsubinfoReq();
        req.bankcode = bankcode;
        req.province_code = provincecode;
        req.area = area;
        startLoading(null);
        KLApi.getInstance().getSerrvice().getsubinfo(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<GetsubinfoRes>() {
            @Override
            public void handleResponse(GetsubinfoRes resObject) {
                stopLoading();
                if (BaseResponse.isSuccess(resObject)) {
                    if (resObject.data != null && !resObject.data.isEmpty()) {
                        subinfodata.addAll(resObject.data);
                    }
                } else {
                    BaseResponse.showErrorMessage(resObject, mContext);
                }
            }
        });
    }

    /**
     * 计时处理
     */
    Handler mCodeHandler = new Handler(Looper.getMainLooper());
    /**
     * Ticks once per second on the main looper. Each run lowers codeCount and shows it; at 0 the
     * label is reset, the view becomes clickable again and codeCount is restored to 60 for the
     * next request. Example: timeDown shows 60, the first run one second later shows 59, and the
     * fifty-ninth run shows 1; the sixtieth run, 60 seconds in, reaches 0 and resets.
     */
    Runnable mCodeRun = new Runnable() {
        @Override
        public void run() {
            codeCount--;
            if (codeCount == 0 && authTextYzm != null) {
                authTextYzm.setClickable(true);
                codeCount = 60;
                authTextYzm.setText("获取验证码");
                // Removing pending callbacks and returning ends the chain; without the return, the
                // postDelayed below would schedule another tick.
                mCodeHandler.removeCallbacks(this);
                return;
            } else if (authTextYzm != null) {
                authTextYzm.setText("重新发送(" + codeCount + ")");
            }
            mCodeHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Disables the code button so a second tap cannot start a second chain of ticks, shows the
     * starting count, and schedules the first tick one second later.
     */
    private void timeDown() {
        authTextYzm.setClickable(false);
        authTextYzm.setText("重新发送(" + codeCount + ")");
        mCodeHandler.postDelayed(mCodeRun, 1000);
    }

    /**
     * Seconds left in the resend countdown; it starts at 60 and is set back to 60 when a countdown
     * finishes.
     */
    int codeCount = 60;

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    /**
     * URLs of the two images, filled by getdata from the saved details and replaced by uploadimg
     * after a successful upload; both must be non-empty for updata to submit.
     */
    private String scsfz = "";
    private String yhkzm = "";

    @OnClick({R.id.auth_line_khh, R.id.auth_line_khdz, R.id.auth_line_khzh, R.id.auth_btn, R.id.auth_img_scsfz, R.id.auth_img_yhkzm, R.id.auth_text_yzm})
    public void onClick(View view) {
        // While jzbj is true, every click routed to this handler is ignored; the back button has
        // its own handler and still works.
        if (jzbj) {
            return;
        }
        switch (view.getId()) {
            case R.id.auth_line_khh:
                pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes options1Items, the same list passed to setPicker below.
                        String bankname = options1Items.get(options1).baf_name;
                        authTextKhh.setText(bankname);
                        // A branch chosen for another bank no longer applies.
                        if (!TextUtils.equals(bankcode, options1Items.get(options1).bankcode)) {
                            cnapsno = "";
                            authTextKhzh.setText("");
                        }
                        // The comparison above must read the old bankcode before this line
                        // replaces it; otherwise the branch would never be cleared when the bank
                        // changes.
                        bankcode = options1Items.get(options1).bankcode;
                    }
                })
                        .setTitleText("银行选择")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .build();
                pickerView.setPicker(options1Items);
                pickerView.show();
                break;
            case R.id.auth_line_khdz:
                pickerView = new OptionsPickerBuilder(BankcardChangeActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The two indices select a province from options1Item and a city from
                        // options2Items. For example, options1 = 2 and options2 = 0 show the third
                        // province's text, two spaces, then its first city, and take the codes
                        // from the first entry of that province's city list.
                        authTextKhdz.setText(options1Item.get(options1).getPickerViewText() + "  " + options2Items.get(options1).get(options2));
                        provincecode = options1Item.get(options1).getProvincecode();
                        provincename = options1Item.get(options1).getProvince();
                        citycode = options1Item.get(options1).getCitylist().get(options2).getCitycode();
                        cityname = options1Item.get(options1).getCitylist().get(options2).getCityname();
                        // Starts a branch lookup for the current bank in the new area; bankcode
                        // can still be empty here if no bank has been chosen yet.
                        getsubinfo(bankcode, options1Item.get(options1).getPickerViewText(), options2Items.get(options1).get(options2));
                    }
                }).setTitleText("省/市选择")
                        .setTitleBgColor(Color.WHITE)
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .build();

                pickerView.setPicker(options1Item, options2Items);//二级选择器
                pickerView.show();
                break;
            case R.id.auth_line_khzh:
                // The branch screen is given a bank code, so a bank must be chosen first.
                if (bankcode.isEmpty()) {
                    ToastUtil.showToast("请先选择开户行");
                    return;
                }
                Intent intent = new Intent(BankcardChangeActivity.this, BankSelectActivity.class);
                intent.putExtra("bankcode", bankcode);
                // Province and city names are sent empty, so the branch screen receives only the
                // bank code to work with.
                intent.putExtra("provincename", "");
                intent.putExtra("cityname", "");
                // The result returns in onActivityResult under request code 111, which sets the
                // branch name and cnapsno.
                startActivityForResult(intent, 111);
                break;
            case R.id.auth_btn:
                updata();
                break;
            case R.id.auth_img_scsfz:
                // tupian records which image slot the picture is for; onActivityResult and
                // uploadimg read it later to pick the preview view and the field that stores the
                // URL.
                tupian = 2;
                showTakePhoto();
                break;
            case R.id.auth_img_yhkzm:
                tupian = 3;
                showTakePhoto();
                break;
            case R.id.auth_text_yzm:
                // Only checks that a phone number was typed. The countdown starts before the
                // request is sent and runs whatever the server answers.
                if (authEdtSjh.length() == 0) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                timeDown();
                getSmsCode(authEdtSjh.getText().toString());
                break;
        }
    }

    /**
     * Set from the saved details in getdata.
     */
    private String oem_id = "";
    private boolean jzbj = false;

    /**
     * Fetches the saved bank details and copies them into both the views and the shared fields, so
     * a user who changes nothing can resubmit what was stored. If the code is not a success or
     * list is null, the fields keep their initial values and no views are filled.
     */
    private void getdata() {
        startLoading("");
        OemSaveReq request = new OemSaveReq();
        KLApi.getInstance().getSerrvice().oemDetails(getTag(), getToken(), GsonUtil.parseMap(request)).enqueue(new HandleCallBack<OemDetailsRes>() {
            @Override
            public void handleResponse(OemDetailsRes resObject) {
                stopLoading();
                if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                    if (resObject.data.list == null) {
                        return;
                    }
                    oem_id = resObject.data.list.oem_id;
                    authEdtYhk.setText(resObject.data.list.bankNum);
                    bankcode = resObject.data.list.bankcode;
                    cnapsno = resObject.data.list.cnapsno;
                    provincecode = resObject.data.list.provincecode;
                    provincename = resObject.data.list.provincename;
                    cityname = resObject.data.list.cityname;
                    citycode = resObject.data.list.citycode;
                    authTextKhh.setText(resObject.data.list.bank_name);
                    authTextKhdz.setText(resObject.data.list.provincename + "   " + resObject.data.list.cityname);
                    authTextKhzh.setText(resObject.data.list.bank_sub_name);
                    authEdtSjh.setText(resObject.data.list.bank_mobile);
                    // The stored image URLs are shown with Glide and are the values updata submits
                    // unless a new upload replaces them.
                    scsfz = resObject.data.list.holdlegalidpicfront;
                    Glide.with(mContext).load(scsfz).into(authImgScsfz);
                    yhkzm = resObject.data.list.settlebankpic;
                    Glide.with(mContext).load(yhkzm).into(authImgYhkzm);
                }
            }
        });
    }


    /**
     * 提交数据
     */
    private void updata() {
        // All seven values must be non-empty. For example, a chosen branch with no typed
        // verification code stops here with a toast, and nothing is sent.
        if (authEdtYhk.length() == 0 || bankcode.isEmpty() || cnapsno.isEmpty() || authEdtSjh.length() == 0 || authEdtYzm.length() == 0 || scsfz.isEmpty() || yhkzm.isEmpty()) {
            ToastUtil.showToast("请填写完整信息");
            return;
        }
        OemSaveReq req = new OemSaveReq();
        req.bankNum = authEdtYhk.getText().toString();
        req.bankcode = bankcode;
        req.cnapsno = cnapsno;
        req.bank_mobile = authEdtSjh.getText().toString();
        req.auth_code = authEdtYzm.getText().toString();
        req.holdlegalidpicfront = scsfz;
        req.settlebankpic = yhkzm;
        KLApi.getInstance().getSerrvice().BankEdit(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<AuthRes>() {
            @Override
            public void handleResponse(AuthRes resObject) {
                // The server's message is shown for both outcomes; only a success code closes the
                // screen.
                ToastUtil.showToast(resObject.result.msg);
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    finish();
                }
            }
        });
    }

    /**
     * Local path of the last captured or picked image, used for the preview and as the compression
     * input.
     */
    String uploadpath;
    int tupian = 0;

    /**
     * 图片
     */
    private static final String PERMISSION_READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String PERMISSION_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;

    /**
     * Request codes for the camera and gallery results; they differ from 111, used for the branch
     * screen, so onActivityResult can tell the three apart.
     */
    private static final int RESULT_CAPTURE_IMAGE = 16;
    private static final int RESULT_LOAD_IMAGE = 17;

    /**
     * Requests the PER_QR permission group through XXPermissions with PermissionInterceptor; the
     * picture dialog opens only when all of these permissions are granted.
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
                        }
                        showTakePhotoDialog();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanently denied permission cannot be requested again, so the user
                        // is sent to the app's permission settings page instead.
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
        // The handler decides by comparing the tapped item's text, so the first label must match
        // the string tested in onItemClick.
        final String[] items = {"拍照", "从相册选取"};
        new CircleDialog.Builder(this)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.animStyle = R.style.dialogWindowAnim;
                    }
                })
                .setTitleColor(Color.BLUE)
                .setItems(
                        items, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (items[position].equals("拍照")) {
                                    takePhoto();
                                } else {
                                    choosePhoto();
                                }
                            }
                        }
                )
                .setNegative("取消", null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = Color.RED;
                    }
                })//全局监听Button配置
                .show();
    }

    /**
     * Camera target: mCameraUri is used on Android Q and later to look up a file path, and
     * mCameraImagePath on older versions; both are read in onActivityResult.
     */
    private Uri mCameraUri;
    private String mCameraImagePath;

    /**
     * Opens the gallery filtered to images; the result arrives under RESULT_LOAD_IMAGE.
     */
    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, RESULT_LOAD_IMAGE);   //打开相册
    }

    /**
     * If no app can handle the capture intent, or no target URI can be created, the method returns
     * without launching anything.
     */
    private void takePhoto() {
        // 跳转到照相界面
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否有可处理拍照的应用
        if (intent.resolveActivity(getPackageManager()) != null) {
            Uri photoUri = null;
            // From Android Q the picture goes to a new MediaStore entry; before that, to a file in
            // the app's external pictures folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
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
                        photoUri = FileProvider.getUriForFile(this, "cn.quabevo.lmb.fileprovider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }
            mCameraUri = photoUri;
            // A null URI, from an unmounted location or a failed MediaStore insert, skips the
            // camera launch.
            if (photoUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, RESULT_CAPTURE_IMAGE);
            }
        }

    }

    /**
     * Builds a file named with the current time in the yyyyMMdd_HHmmss pattern, with no extension,
     * inside the app's external pictures folder, and returns null when that location is not
     * mounted.
     */
    private File createImageFile() throws IOException {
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
     * Inserts an empty row into MediaStore and returns its content URI as the camera target, using
     * external storage when it is mounted and internal storage otherwise; the insert can return
     * null.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: a result other than RESULT_OK leaves the preview and the fields
        // unchanged.
        if (requestCode == RESULT_CAPTURE_IMAGE) {
            //拍照返回
            if (resultCode == RESULT_OK) {
                // 获取图片路径
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On Android Q and later, the path is resolved from the MediaStore URI;
                    // earlier versions use the path recorded in takePhoto.
                    uploadpath = Uri2PathUtil.getRealPathFromUri(BankcardChangeActivity.this, mCameraUri);
                } else {
                    uploadpath = mCameraImagePath;
                }

                if (uploadpath != null) {
                    // Only tupian values 2 and 3 have a preview view; any other value skips the
                    // preview but still compresses and uploads.
                    switch (tupian) {
                        case 2:
                            Glide.with(mContext).load(uploadpath).into(authImgScsfz);
                            break;
                        case 3:
                            Glide.with(mContext).load(uploadpath).into(authImgYhkzm);
                            break;
                    }

                    // Luban leaves images of 100 KB or less as they are, the filter keeps empty
                    // paths and .gif files out of compression, and the file handed to onSuccess
                    // goes to uploadimg.
                    Luban.with(this)
                            .load(uploadpath)                                   //传人要压缩的图片
                            .ignoreBy(100)                                  //忽略不压缩图片的大小
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                    // 压缩开始前调用
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (file != null) {
                                        if (file.getPath() != null) {
                                            uploadimg(file, tupian);
                                        }
                                    }
                                    // 压缩成功后调用，返回压缩后的图片文件
                                }

                                // onError does nothing, so after a compression error no upload
                                // happens and the slot keeps its previous URL, although the
                                // preview already shows the new picture.
                                @Override
                                public void onError(Throwable e) {
                                    // 当压缩过程出现问题时调用

                                }
                            }).launch();    //启动压缩
                }
            }
        } else if (requestCode == RESULT_LOAD_IMAGE) {
            // A cancelled pick leaves everything unchanged.
            if (resultCode != RESULT_OK) return;
            //从相册选取返回


            if (data != null) {
                Uri imageUri = data.getData();
                // The gallery URI is turned into a file path through the MediaStore DATA column; a
                // null path skips both the preview and the upload.
                uploadpath = getRealPathFromUri(BankcardChangeActivity.this, imageUri);
            }

            if (uploadpath != null) {
                switch (tupian) {
                    case 2:
                        Glide.with(mContext).load(uploadpath).into(authImgScsfz);
                        break;
                    case 3:
                        Glide.with(mContext).load(uploadpath).into(authImgYhkzm);
                        break;
                }

                // Same compression and upload steps as for a camera picture.
                Luban.with(this)
                        .load(uploadpath)                                   //传人要压缩的图片
                        .ignoreBy(100)                                  //忽略不压缩图片的大小
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                                // 压缩开始前调用
                            }

                            @Override
                            public void onSuccess(File file) {
                                if (file != null) {
                                    if (file.getPath() != null) {
                                        uploadimg(file, tupian);
                                    }
                                }
                                // 压缩成功后调用，返回压缩后的图片文件
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用

                            }
                        }).launch();    //启动压缩
            }
        } else if (requestCode == 111) {
            // Result of the branch screen: its "bankname" extra is shown and its "bankcode" extra
            // becomes cnapsno.
            if (resultCode != RESULT_OK) return;
            String bankname = data.getStringExtra("bankname");
            authTextKhzh.setText(bankname);
            cnapsno = data.getStringExtra("bankcode");
        }
    }

    /**
     * Sends the image as a multipart part named "file", together with a text part "uid" carrying
     * the application's user id. On a success code, the returned URL goes into scsfz or yhkzm
     * according to tupian, and updata submits that URL.
     */
    private void uploadimg(File file, int imgtye) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        Map<String, RequestBody> map = new HashMap<>();
        map.put("uid", toRequestBody(KLApplication.getInstance().getUid()));
        startLoading(null);
        KLApi.getInstance().getSerrvice().uploadimg(map, body).enqueue(new Callback<UploadImg>() {
            @Override
            public void onResponse(Call<UploadImg> call, Response<UploadImg> response) {
                stopLoading();
                // A missing body ends here after the loading indicator has been stopped, with no
                // message shown.
                if (response.body() == null) {
                    return;
                }
                ToastUtil.showToast(response.body().getResult().getMsg());

                if (response.body().getResult().getCode() == Constant.CODE_SUCCESS) {
                    switch (tupian) {
                        case 2:
                            scsfz = response.body().getData().getUrl();
                            break;
                        case 3:
                            yhkzm = response.body().getData().getUrl();
                            break;
                    }
                }
            }

            // A network failure only hides the loading indicator; the slot keeps its previous URL.
            @Override
            public void onFailure(Call<UploadImg> call, Throwable t) {
                stopLoading();//停止进度条
            }
        });

    }

    /**
     * Wraps a string as a text/plain request body so it can sit in the multipart map beside the
     * file.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * 通过uri获取文件的绝对路径
     *
     * @return
     */
    @SuppressWarnings("deprecation")
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        // Returns the DATA column of the first row for the given URI, or null when there is no
        // cursor, no DATA column or no row. The cursor is always closed.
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
     * Asks the server to send a verification code to tel, with type set to "1". On success the
     * server's message is shown; otherwise BaseResponse shows the error. The countdown started by
     * the caller continues either way.
     */
    void getSmsCode(String tel) {
        GetSmsCodeReq request = new GetSmsCodeReq();
        request.type = "1";
        request.mobile = tel;

        KLApi.getInstance().getSerrvice().getSmsCode(getTag(), getToken(), GsonUtil.parseMap(request)).enqueue(new HandleCallBack<GetSmsCodeRes>() {
            @Override
            public void handleResponse(GetSmsCodeRes resObject) {
                if (BaseResponse.isSuccess(resObject)) {
                    ToastUtil.showToast(resObject.result.msg);

                } else {
                    BaseResponse.showErrorMessage(resObject, BankcardChangeActivity.this);
                }
            }
        });
    }
}
