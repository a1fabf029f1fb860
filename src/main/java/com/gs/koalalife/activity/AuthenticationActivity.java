/*
 * Collects real-name verification details for a personal or corporate settlement account and
 * submits them to the server. On start it prefills the form from saved details, loads the bank
 * list and a province/city table from assets, and makes the form read-only when the saved status
 * is "0" or "1". Each photo slot is chosen by the tupian index, then captured by camera or
 * gallery, previewed, compressed with Luban and uploaded. The returned URL lands in one of six
 * string fields, and ID-front or bank-card uploads trigger OCR that fills text fields. updata
 * validates per account type, sends everything, and finishes on success.
 */
package com.gs.koalalife.activity;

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
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.gs.koalalife.net.OcrbankReq;
import com.gs.koalalife.net.OcrbankRes;
import com.gs.koalalife.net.OcridcardReq;
import com.gs.koalalife.net.OcridcardRes;
import com.gs.koalalife.net.OemDetailsRes;
import com.gs.koalalife.net.OemSaveReq;
import com.gs.koalalife.util.GetJsonDataUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Uri2PathUtil;
import com.gs.koalalife.util.Utils;
import com.gs.koalalife.widget.sun.SegmentedGroup;
import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder;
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

/**
 * 身份认证
 */
public class AuthenticationActivity extends BaseActivity {
    private static final String PERMISSION_CAMERA = "android.permission.CAMERA";
    private static final String PERMISSION_READ = "android.permission.READ_EXTERNAL_STORAGE";
    private static final String PERMISSION_WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final int REQUEST_PERMISSION_CAMERA = 1;
    private static final int REQUEST_PERMISSION_WRITE = 2;
    /**
     * True while the personal tab is selected; updata uses it to choose which checks run and to
     * send acc_type "1" (personal) or "2" (corporate).
     */
    boolean isPrivate = true;
    /**
     * Two-tab switch between auth_rb_grlh (personal) and auth_rb_dwlh (corporate); the listener
     * installed in init sets the visibility of the four sections below from it.
     */
    @BindView(R.id.segmentedGroup)
    SegmentedGroup segmentedGroup;
    /**
     * Shown only for the personal account type, together with phoneLl and codeLl, and hidden for
     * corporate.
     */
    @BindView(R.id.selfLl)
    View selfLl;
    @BindView(R.id.phoneLl)
    View phoneLl;
    @BindView(R.id.codeLl)
    View codeLl;
    /**
     * Corporate-only section, visible exactly when the three personal sections are hidden.
     */
    @BindView(R.id.publicLl)
    View publicLl;
    /**
     * Preview targets for the photo slots; onActivityResult picks one by tupian (0 ID front, 1 ID
     * back, 2 hand-held ID, 3 bank card front, 4 business license), and slot 5 uses khIv.
     */
    @BindView(R.id.auth_img_sfzzm)
    ImageView authImgSfzzm;
    @BindView(R.id.auth_img_sfzfm)
    ImageView authImgSfzfm;
    @BindView(R.id.auth_img_scsfz)
    ImageView authImgScsfz;
    @BindView(R.id.auth_img_yhkzm)
    ImageView authImgYhkzm;
    @BindView(R.id.auth_img_yyzz)
    ImageView authImgYyzz;
    /**
     * Service number; getdata disables it when the server already returns a value, so a saved
     * number cannot be edited here.
     */
    @BindView(R.id.auth_edt_fwsbh)
    EditText authEdtFwsbh;
    @BindView(R.id.auth_edt_mc)
    EditText authEdtMc;
    @BindView(R.id.auth_edt_name)
    EditText authEdtName;
    @BindView(R.id.auth_edt_idcard)
    EditText authEdtIdcard;
    @BindView(R.id.auth_edt_yhk)
    EditText authEdtYhk;
    /**
     * Tapping opens the bank picker; authTextKhh shows the chosen bank name while its code goes
     * into bankcode.
     */
    @BindView(R.id.auth_line_khh)
    LinearLayout authLineKhh;
    @BindView(R.id.auth_text_khh)
    TextView authTextKhh;
    /**
     * Opens the province/city picker, which also requests the branch list for the chosen place.
     */
    @BindView(R.id.auth_line_khdz)
    LinearLayout authLineKhdz;
    @BindView(R.id.auth_text_khdz)
    TextView authTextKhdz;
    /**
     * Opens BankSelectActivity to pick a branch; the result returns through request code 111 into
     * authTextKhzh and cnapsno.
     */
    @BindView(R.id.auth_line_khzh)
    LinearLayout authLineKhzh;
    @BindView(R.id.auth_text_khzh)
    TextView authTextKhzh;
    @BindView(R.id.auth_edt_sjh)
    EditText authEdtSjh;
    @BindView(R.id.auth_edt_yzm)
    EditText authEdtYzm;
    /**
     * Send-code button; timeDown makes it unclickable during the countdown so a second request
     * cannot be started from it.
     */
    @BindView(R.id.auth_text_yzm)
    TextView authTextYzm;
    @BindView(R.id.auth_btn)
    Button authBtn;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.righttext)
    TextView righttext;
    /**
     * Absolute path of the camera output file, used only below Android 10, where the camera result
     * is read back from this path.
     */
    private String mCameraImagePath;
    /**
     * Camera output target; on Android 10 and above it is a MediaStore row that onActivityResult
     * converts back to a file path. It is null when no target could be created.
     */
    private Uri mCameraUri;
    /**
     * Local path of the image most recently shot or picked; shared by the preview and compression
     * steps and kept between results rather than reset.
     */
    String uploadpath;
    private OptionsPickerView pickerView;
    /**
     * Bank list filled by getOpenBank; the bank picker, getBankName and ocrBank all read it, and
     * it stays empty until that request succeeds.
     */
    private List<BanktypeRes.Data> options1Items = new ArrayList<>();
    /**
     * Code of the chosen bank; empty means none, which blocks branch selection and submission. Tab
     * switches and new bank picks clear the dependent branch.
     */
    private String bankcode = "";
    /**
     * Provinces parsed from province.json; options2Items is parallel to it, so
     * options2Items.get(i) holds the city names of options1Item.get(i), and the address picker
     * indexes both with the same option.
     */
    private ArrayList<JsonBean> options1Item = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Filled either by the address picker or by getdata from the saved record.
     */
    private String provincecode = "", provincename;

    private String citycode = "", cityname;
    /**
     * Branches returned by getsubinfo; cleared before every request so results for an earlier bank
     * or city never mix in.
     */
    private List<GetsubinfoRes.Data> subinfodata = new ArrayList<>();
    /**
     * Branch code; required by updata, cleared whenever the bank or tab changes, and set from the
     * BankSelectActivity result or the saved record.
     */
    private String cnapsno = "";

    @Override
    protected CharSequence getHeadTilte() {
        return "实名认证";
    }

    /**
     * Index of the photo slot being filled, 0 to 5 as listed at the image views. It is set before
     * the permission request and read again when the activity result and the upload response
     * arrive, so the target slot is whatever it holds at those moments.
     */
    int tupian = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_authentication);
    }

    @Override
    protected void initView() {
        // Order matters: init installs the tab listener before getdata can call
        // segmentedGroup.check, and that listener clears the bank fields that getdata then
        // restores. The three network and asset loads are independent, so the bank list may arrive
        // after getdata's reply.
        init();
        getdata();
        getOpenBank();
        getProvince();

    }

    void init() {
        // Checks the personal tab before the listener is attached, so this initial selection
        // clears nothing.
        segmentedGroup.check(R.id.auth_rb_grlh);
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both branches clear the bank name, branch name, bankcode and cnapsno, so a bank
                // chosen under one account type never carries into the other; only isPrivate and
                // section visibility differ.
                if (checkedId == R.id.auth_rb_grlh) {
                    isPrivate = true;
                    authTextKhzh.setText("");
                    authTextKhh.setText("");
                    bankcode = "";
                    cnapsno = "";
                    selfLl.setVisibility(View.VISIBLE);
                    phoneLl.setVisibility(View.VISIBLE);
                    codeLl.setVisibility(View.VISIBLE);
                    publicLl.setVisibility(View.GONE);
                } else {
                    authTextKhzh.setText("");
                    authTextKhh.setText("");
                    bankcode = "";
                    cnapsno = "";
                    isPrivate = false;
                    selfLl.setVisibility(View.GONE);
                    phoneLl.setVisibility(View.GONE);
                    codeLl.setVisibility(View.GONE);
                    publicLl.setVisibility(View.VISIBLE);

                }

            }
        });
    }

    private void getProvince() {
        // getJson loads the asset file as text; parseData then turns each array element into a
        // JsonBean.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        options1Item = jsonBean;
        // For each province, collects its city names into a list appended to options2Items in the
        // same order, keeping the two lists index-aligned. options2Items is appended to and never
        // cleared, and initView calls this once.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级)

            for (int c = 0; c < jsonBean.get(i).getCitylist().size(); c++) {//遍历该省份的所有城市
                // Only city names reach the picker's second column.
                cityList.add(jsonBean.get(i).getCitylist().get(c).getCityname());//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串
                if (jsonBean.get(i).getCitylist().get(c).getDislist() == null
                        || jsonBean.get(i).getCitylist().get(c).getDislist().size() == 0) {
                    city_AreaList.add("");
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
        }

    }

    /**
     * Parses the JSON array text element by element with Gson. Any exception, such as malformed
     * text or an element that is not an object, ends the loop and returns the beans parsed so far,
     * so the result can be partial or empty but is never null.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each element is turned back into JSON text and parsed by Gson into one JsonBean.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }



    /**
     * Loads the bank list; a successful reply with null or empty data leaves options1Items empty,
     * and an error reply shows the server's message instead. The loading indicator stops before
     * the result is checked, so it closes on both kinds of reply.
     */
    private void getOpenBank() {//选择开户行
        startLoading(null);
        BanktypeReq req = new BanktypeReq();
        KLApi.getInstance().getSerrvice().banktype(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<BanktypeRes>() {
            @Override
            public void handleResponse(BanktypeRes resObject) {
                stopLoading();
                if (BaseResponse.isSuccess(resObject)) {
                    if (resObject.data != null && !resObject.data.isEmpty()) {
                        // Appends rather than replaces, so the list depends on this request
                        // running once per page.
                        options1Items.addAll(resObject.data);
                    }
                } else {
                    BaseResponse.showErrorMessage(resObject, mContext);
                }
            }
        });
    }

    /**
     * Requests the branches of a bank in a province and area, refilling subinfodata on success.
     * The address picker passes the province display text and city name here, not their codes, and
     * bankcode may still be empty if no bank was picked yet.
     */
    private void getsubinfo(String bankcode, String provincecode, String area) {//选择开户支行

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
     * Countdown for the send-code button, posted on the main looper so its text updates run on the
     * UI thread.
     */
    Handler mCodeHandler = new Handler(Looper.getMainLooper());
    Runnable mCodeRun = new Runnable() {
        @Override
        public void run() {
            // Trace from codeCount 60: timeDown shows 60, each tick one second later decrements
            // and shows 59, 58 and so on; the tick that reaches 0 restores the label, makes the
            // button clickable again and resets codeCount to 60 for the next round instead of
            // reposting.
            codeCount--;
            if (codeCount == 0 && authTextYzm != null) {
                authTextYzm.setClickable(true);
                codeCount = 60;
                authTextYzm.setText("获取验证码");
                // Removes any other pending copy of this runnable so the chain fully stops.
                mCodeHandler.removeCallbacks(this);
            } else {
                if (authTextYzm != null) {
                    authTextYzm.setText("重新发送("
                            + codeCount + ")");
                }
                // Reposts itself once a second until the count reaches 0.
                mCodeHandler.postDelayed(this, 1000);
            }

        }
    };
    int codeCount = 60;

    /**
     * Starts a countdown round: disables the button, shows the current count and schedules the
     * first tick one second later. It is called before the SMS request, so the countdown runs
     * whatever the reply is.
     */
    private void timeDown() {
        authTextYzm.setClickable(false);
        authTextYzm.setText("重新发送("
                + codeCount + ")");
        mCodeHandler.postDelayed(mCodeRun, 1000);
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick({R.id.auth_img_sfzzm, R.id.auth_img_yhkzm, R.id.auth_img_sfzfm, R.id.auth_img_scsfz,
            R.id.auth_img_yyzz, R.id.auth_line_khh, R.id.auth_line_khdz, R.id.auth_line_khzh, R.id.auth_text_yzm, R.id.auth_btn})
    public void onClick(View view) {
        // Once getdata locks the form (jzbj true), every control bound to this handler ignores
        // taps, including submit.
        if (jzbj) {
            return;
        }
        switch (view.getId()) {
            case R.id.auth_img_sfzzm://身份证正面
                tupian = 0;
                showTakePhoto();
                break;
            case R.id.auth_img_sfzfm://身份证反面
                tupian = 1;
                showTakePhoto();
                break;
            case R.id.auth_img_scsfz://手持身份证
                tupian = 2;
                showTakePhoto();
                break;
            case R.id.auth_img_yhkzm://银行卡正面
                tupian = 3;
                showTakePhoto();
                break;
            case R.id.auth_img_yyzz://营业执照
                tupian = 4;
                showTakePhoto();
                break;
            case R.id.auth_line_khh://选择开户行
                // Bank picker over options1Items; picking a bank stores its code and clears the
                // branch, because a branch belongs to one bank. With an empty bank list the picker
                // has no rows.
                pickerView = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {//条件选择器的初始化//options1:开户行
                    authTextKhh.setText(options1Items.get(options1).baf_name);
                    bankcode = options1Items.get(options1).bankcode;
                    authTextKhzh.setText("");
                    cnapsno = "";
                }).setTitleText("银行选择")
                        .setDividerColor(Color.BLACK)//设置分割线颜色
                        .setTextColorCenter(Color.BLACK)//设置被选中的item的文字颜色
                        .setContentTextSize(20)//设置item字体大小
                        .build();
                pickerView.setPicker(options1Items);
                pickerView.show();
                break;
            case R.id.auth_line_khdz://选择开户地址
                // Two-column picker over provinces and their cities; option2 indexes both
                // options2Items.get(options1) and that province's city list, which line up because
                // getProvince built one from the other. The chosen pair then drives getsubinfo.
                pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {//条件选择器的初始化//options1:开户地址市
                    // The label shows province and city separated by two spaces.
                    authTextKhdz.setText(options1Item.get(options1).getPickerViewText() + "  " + options2Items.get(options1).get(option2));
                    provincecode = options1Item.get(options1).getProvincecode();
                    provincename = options1Item.get(options1).getProvince();
                    citycode = options1Item.get(options1).getCitylist().get(option2).getCitycode();
                    cityname = options1Item.get(options1).getCitylist().get(option2).getCityname();
                    getsubinfo(bankcode, options1Item.get(options1).getPickerViewText(), options2Items.get(options1).get(option2));//获取开户行支行信息
                }).setTitleText("省/市选择")
                        .setTitleBgColor(Color.WHITE)
                        .setDividerColor(Color.BLACK)//设置分割线颜色
                        .setTextColorCenter(Color.BLACK)//设置被选中的item的文字颜色
                        .setContentTextSize(20)//设置item字体大小
                        .build();
                pickerView.setPicker(options1Item, options2Items);
                pickerView.show();
                break;
            case R.id.auth_line_khzh://选择开户支行
                // A branch can only be chosen after a bank, since BankSelectActivity needs its
                // code; province and city names are passed empty.
                if (bankcode.isEmpty()) {//未选择开户行
                    ToastUtil.showToast("请先选择开户行");
                    return;
                }
                Intent intent = new Intent(this, BankSelectActivity.class);
                intent.putExtra("bankcode", bankcode);
                intent.putExtra("provincename", "");
                intent.putExtra("cityname", "");
                startActivityForResult(intent, 111);
                break;
            case R.id.auth_text_yzm://获取验证码
                // Needs a non-empty phone number; the countdown starts before the request so the
                // button locks at once.
                if (authEdtSjh.length() == 0) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                timeDown();
                getSmsCode(authEdtSjh.getText().toString());
                break;
            case R.id.auth_btn://提交
                updata();
                break;
        }
    }

    /**
     * Slot 5, the account-opening license used by corporate accounts, has its own click handler
     * outside onClick.
     */
    @OnClick(R.id.khIv)
    void onKh() {
        tupian = 5;
        showTakePhoto();
    }


    /**
     * Loads the saved verification record and copies it into the form: text fields, bank and
     * branch codes, province and city, and each stored image URL into the same fields that uploads
     * fill, so an unchanged image is resubmitted as its URL. Nothing happens unless the code
     * equals CODE_SUCCESS and both data and data.list are present.
     */
    private void getdata() {

        startLoading("");
        KLApi.getInstance().getSerrvice().oemDetails(getTag(), getToken(), GsonUtil.parseMap(new OemSaveReq())).enqueue(new HandleCallBack<OemDetailsRes>() {
            @Override
            public void handleResponse(OemDetailsRes resObject) {
                stopLoading();

                if (resObject.result.code == Constant.CODE_SUCCESS) {

                    Log.d("fuck", "handleResponse");

                    if (resObject.data != null) {
                        if (resObject.data.list == null) return;
                        // A saved service number is locked; the field stays editable only when the
                        // server has none.
                        if (resObject.data.list.service_no != null)
                            authEdtFwsbh.setEnabled(false);
                        oem_id = resObject.data.list.oem_id;
                        authEdtMc.setText(resObject.data.list.oem_name);
                        authEdtFwsbh.setText(resObject.data.list.service_no);
                        authEdtName.setText(resObject.data.list.name);
                        authEdtIdcard.setText(resObject.data.list.cardNum);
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
                        if (resObject.data.list.legalidpicfront != null && !resObject.data.list.legalidpicfront.isEmpty()) {
                            sfzzm = resObject.data.list.legalidpicfront;
                            Glide.with(mContext).load(sfzzm).into(authImgSfzzm);
                        }
                        if (resObject.data.list.legalidpicback != null && !resObject.data.list.legalidpicback.isEmpty()) {
                            sfzfm = resObject.data.list.legalidpicback;
                            Glide.with(mContext).load(sfzfm).into(authImgSfzfm);
                        }
                        if (resObject.data.list.holdlegalidpicfront != null && !resObject.data.list.holdlegalidpicfront.isEmpty()) {
                            scsfz = resObject.data.list.holdlegalidpicfront;
                            Glide.with(mContext).load(scsfz).into(authImgScsfz);
                        }
                        if (resObject.data.list.settlebankpic != null && !resObject.data.list.settlebankpic.isEmpty()) {
                            yhkzm = resObject.data.list.settlebankpic;
                            Glide.with(mContext).load(yhkzm).into(authImgYhkzm);
                        }
                        if (resObject.data.list.corpbuspic != null && !resObject.data.list.corpbuspic.isEmpty()) {
                            yyzz = resObject.data.list.corpbuspic;
                            Glide.with(mContext).load(yyzz).into(authImgYyzz);
                        }
                        if (resObject.data.list.acctlicensepic != null && !resObject.data.list.acctlicensepic.isEmpty()) {
                            khPath = resObject.data.list.acctlicensepic;
                            GlideUtils.loadImage(khPath, khIv);
                        }


                        // Status "0" or "1" makes the page read-only: fields and tab buttons are
                        // disabled, submit is hidden, and jzbj is set so onClick ignores taps.
                        if (resObject.data.list.auth_status.equals("0") || resObject.data.list.auth_status.equals("1")) {
                            authEdtFwsbh.setEnabled(false);
                            authEdtMc.setEnabled(false);
                            authEdtName.setEnabled(false);
                            authEdtIdcard.setEnabled(false);
                            authEdtYhk.setEnabled(false);
                            authEdtSjh.setEnabled(false);
                            authEdtYzm.setEnabled(false);
                            bankEt.setEnabled(false);
                            bankNameEt.setEnabled(false);
                            jzbj = true;
                            authBtn.setVisibility(View.GONE);

                            for (int i = 0; i < segmentedGroup.getChildCount(); i++) {
                                segmentedGroup.getChildAt(i).setEnabled(false);
                            }
                            // acc_type "1" is personal; any other value shows the corporate tab
                            // with its account number and account name.
                            if (resObject.data.list.acc_type.equals("1")) {
                                segmentedGroup.check(R.id.auth_rb_grlh);
                            } else {
                                segmentedGroup.check(R.id.auth_rb_dwlh);
                                bankEt.setText(Utils.isEmptySetValue(resObject.data.list.bankNum)); // 银行卡号
                                bankNameEt.setText(Utils.isEmptySetValue(resObject.data.list.accName)); // 结算账户名称
                            }
                            // segmentedGroup.check above can fire the tab listener, which clears
                            // bankcode, cnapsno and both bank labels, so they are restored from
                            // the record here after the switch.
                            bankcode = resObject.data.list.bankcode;
                            cnapsno = resObject.data.list.cnapsno;
                            // Looks up the bank name for the code in options1Items, which only
                            // finds it if getOpenBank has already filled that list.
                            getBankName(Utils.isEmptySetValue(resObject.data.list.bankcode));
                            authTextKhzh.setText(resObject.data.list.bank_sub_name);
                        }

                        // The server's auth_msg is shown whenever a record exists, locked or not;
                        // the confirm handler is empty.
                        new CircleDialog.Builder(AuthenticationActivity.this)
                                .setText(resObject.data.list.auth_msg)
                                .setPositive("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).setNegative("取消", null)
                                .show();
                    }

                }

            }
        });
    }


    @BindView(R.id.bankEt)
    EditText bankEt;

    @BindView(R.id.bankNameEt)
    EditText bankNameEt;

    @BindView(R.id.khIv)
    ImageView khIv;

    /**
     * Validates in a fixed order and stops at the first gap with a toast, then submits. Personal
     * accounts also need the bank card photo, hand-held ID photo, card number, reserved phone and
     * SMS code; corporate ones need the account license, account name, account number and business
     * license. For example, a corporate form complete except khPath stops at "请上传开户许可证".
     */
    private void updata() {
        if (authEdtFwsbh.getText().toString().trim().length() == 0) {
            ToastUtil.showToast("请填写服务商编号");
            return;
        }
        if (authEdtMc.getText().toString().trim().length() == 0) {
            ToastUtil.showToast("请填写代理商名称");
            return;
        }
        // Image fields hold server URLs, so these checks pass only after a successful upload or a
        // prefill from getdata, not after a local preview alone.
        if (sfzzm.length() == 0) {
            ToastUtil.showToast("请上传身份证正面");
            return;
        }
        if (sfzfm.length() == 0) {
            ToastUtil.showToast("请上传身份证反面");
            return;
        }
        if (authEdtName.length() == 0) {
            ToastUtil.showToast("请填写代理商姓名");
            return;
        }
        if (authEdtIdcard.length() == 0) {
            ToastUtil.showToast("请填写身份证号");
            return;
        }

        if (!isPrivate && khPath.length() == 0) {
            ToastUtil.showToast("请上传开户许可证");
            return;
        }
        if (!isPrivate && bankNameEt.getText().toString().trim().length() == 0) {
            ToastUtil.showToast("请填写结算账户名");
            return;
        }
        if (!isPrivate && bankEt.getText().toString().trim().length() == 0) {
            ToastUtil.showToast("请填写结算账户号");
            return;
        }
        if (isPrivate && yhkzm.length() == 0) {
            ToastUtil.showToast("请上传银行卡正面");
            return;
        }
        if (isPrivate && scsfz.length() == 0) {
            ToastUtil.showToast("请上传手持银行卡身份证正面照");
            return;
        }
        if (isPrivate && authEdtYhk.getText().toString().trim().length() == 0) {
            ToastUtil.showToast("请填写银行卡卡号");
            return;
        }
        // Both account types need a bank code and a branch code.
        if (bankcode.length() == 0) {
            ToastUtil.showToast("请选择开户行");
            return;
        }
        if (cnapsno.length() == 0) {
            ToastUtil.showToast("请选择开户支行");
            return;
        }
        if (isPrivate && authEdtSjh.getText().toString().trim().length() == 0) {
            ToastUtil.showToast("请填写预留手机号");
            return;
        }
        if (isPrivate && authEdtYzm.getText().toString().trim().length() == 0) {
            ToastUtil.showToast("请填写验证码");
            return;
        }
        if (!isPrivate && yyzz.length() == 0) {
            ToastUtil.showToast("请上传营业执照");
            return;
        }

        startLoading("");
        // Every field is copied whatever the account type; the branch below then sets acc_type
        // and, for corporate accounts, replaces bankNum with the corporate account number and adds
        // the license and account name.
        OemSaveReq req = new OemSaveReq();
        req.service_no = authEdtFwsbh.getText().toString();
        req.oem_name = authEdtMc.getText().toString();
        req.name = authEdtName.getText().toString();
        req.cardNum = authEdtIdcard.getText().toString();
        req.bankNum = authEdtYhk.getText().toString();
        req.bankcode = bankcode;
        req.cnapsno = cnapsno;
        req.bank_mobile = authEdtSjh.getText().toString();
        req.auth_code = authEdtYzm.getText().toString();
        req.legalidpicfront = sfzzm;
        req.legalidpicback = sfzfm;
        req.holdlegalidpicfront = scsfz;
        req.settlebankpic = yhkzm;
        req.corpbuspic = yyzz;
        req.oem_id = oem_id;
        if (isPrivate) {
            req.acc_type = "1";
        } else {
            req.acc_type = "2";
            req.acctlicensepic = khPath;
            req.accName = bankNameEt.getText().toString();
            req.bankNum = bankEt.getText().toString();
        }
        KLApi.getInstance().getSerrvice().oemSave(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<AuthRes>() {
            @Override
            public void handleResponse(AuthRes resObject) {
                stopLoading();
                // The result message is always shown; only a success code closes the page.
                ToastUtil.showToast(resObject.result.msg);
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    finish();
                }
            }
        });
    }

    /**
     * Asks for the PermissionUtils.PER_QR group and opens the source dialog only when all of it is
     * granted. A partial grant only shows a toast, and a permanent denial opens the app's
     * permission settings.
     */
    private void showTakePhoto() {
        XXPermissions.with(this)
                // 申请多个权限
                .permission(PermissionUtils.PER_QR)
                // 设置权限拦截器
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
     * Offers camera or gallery; the choice is matched by label text, so the label in items and the
     * one checked in the click handler must stay identical.
     */
    private void showTakePhotoDialog() {
        final String[] items = {"拍照", "从相册选取"};
        new CircleDialog.Builder(this)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.animStyle = R.style.dialogWindowAnim;
                    }
                })
                .setTitleColor(Color.BLUE)
                .setItems(items, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        if (items[position].equals("拍照"))//拍照获取
                        {
                            takePhoto();
                        } else //从相册中选取
                        {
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
     * Gallery pick of any image type; the result returns as request code 17 and is resolved
     * through getRealPathFromUri.
     */
    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, 17);
    }

    /**
     * Launches the camera only when some app handles ACTION_IMAGE_CAPTURE and an output target
     * exists; otherwise nothing happens and no message is shown. The result comes back as request
     * code 16.
     */
    private void takePhoto() {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            Uri photoUri = null;
            // Android 10及以上适配
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                photoUri = createImageUri();
            } else {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    ex.printStackTrace();
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    // 适配Android 7.0文件权限，通过FileProvider创建一个content类型的Uri
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        photoUri = FileProvider.getUriForFile(this, "cn.quabevo.lmb.fileprovider", photoFile);
                    else
                        photoUri = Uri.fromFile(photoFile);
                }
            }
            // Stored even when null, so a failed setup leaves no stale Uri from an earlier shot.
            mCameraUri = photoUri;
            if (photoUri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Lets the camera app write into the content Uri.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, 16);
            }
        }
    }

    /**
     * Builds a file named from the current time in yyyyMMdd_HHmmss form, without extension, inside
     * the app's external pictures folder. Returns null when that storage is not mounted, and
     * takePhoto then skips the camera.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File imageFile = new File(storageDir, timeStamp);
        String state = EnvironmentCompat.getStorageState(imageFile);
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }
        return imageFile;
    }

    /**
     * 创建图片地址uri,用于保存拍照后的照片 Android 10以后使用这种方法
     */
    private Uri createImageUri() {
        // Inserts an empty row into external images when external storage is mounted, otherwise
        // into internal images; the camera then writes the photo into that row. A null return
        // makes takePhoto skip the launch.
        String status = Environment.getExternalStorageState();
        // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: Android 10 and above resolve the MediaStore Uri back to a path, older
        // versions reuse the file path set in takePhoto.
        if (requestCode == 16) { // 拍照
            if (resultCode == RESULT_OK) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // use uri
                    uploadpath = Uri2PathUtil.getRealPathFromUri(this, mCameraUri);

                } else {
                    uploadpath = mCameraImagePath;
                }
                if (uploadpath != null) {
                    // Previews the local image in the current slot's view right away, before
                    // compression and upload finish.
                    switch (tupian) {
                        case 0://身份证
                            Glide.with(mContext).load(uploadpath).into(authImgSfzzm);
                            break;
                        case 1://身份证反面
                            Glide.with(mContext).load(uploadpath).into(authImgSfzfm);
                            break;
                        case 2://手持身份证
                            Glide.with(mContext).load(uploadpath).into(authImgScsfz);
                            break;
                        case 3://银行面
                            Glide.with(mContext).load(uploadpath).into(authImgYhkzm);
                            break;
                        case 4://营业执照
                            Glide.with(mContext).load(uploadpath).into(authImgYyzz);
                            break;
                        case 5://开户许可证
                            Glide.with(mContext).load(uploadpath).into(khIv);
                            break;
                    }
                    // Luban leaves images of at most 100 KB uncompressed, and the filter keeps
                    // GIFs and empty paths out of compression; the resulting file is uploaded for
                    // the current slot. Compression errors are ignored, so such an image is
                    // previewed but not uploaded.
                    Luban.with(this)
                            .load(uploadpath)//图片路径
                            .ignoreBy(100)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (file != null && file.getPath() != null) {
                                        uploadimg(file, tupian);//file为压缩后的文件对象，上传到服务器中
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // 当压缩过程出现问题时调用
                                }
                            }).launch();
                }
            }
        } else if (requestCode == 17) { // 选择照片
            // Gallery result: the path comes from getRealPathFromUri, so a provider without a file
            // path gives null and nothing is previewed or uploaded. Without data, uploadpath keeps
            // its previous value. The steps after that match the camera branch.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    String realpath = getRealPathFromUri(this, uri);
                    uploadpath = realpath;
                }
                if (uploadpath != null) {
                    switch (tupian) {
                        case 0://身份证
                            Glide.with(mContext).load(uploadpath).into(authImgSfzzm);
                            break;
                        case 1://身份证反面
                            Glide.with(mContext).load(uploadpath).into(authImgSfzfm);
                            break;
                        case 2://手持身份证
                            Glide.with(mContext).load(uploadpath).into(authImgScsfz);
                            break;
                        case 3://银行面
                            Glide.with(mContext).load(uploadpath).into(authImgYhkzm);
                            break;
                        case 4://营业执照
                            Glide.with(mContext).load(uploadpath).into(authImgYyzz);
                            break;
                        case 5://开户许可证
                            Glide.with(mContext).load(uploadpath).into(khIv);
                            break;
                    }
                    Luban.with(this)
                            .load(uploadpath)//图片路径
                            .ignoreBy(100)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (file != null && file.getPath() != null) {
                                        uploadimg(file, tupian); //file为压缩后的文件对象，上传到服务器中
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // 当压缩过程出现问题时调用
                                }
                            }).launch();
                }
            }
        } else if (requestCode == 111) {
            // Branch chosen in BankSelectActivity: its name fills the label, and the extra named
            // bankcode carries the branch code stored in cnapsno.
            if (resultCode == RESULT_OK) {
                String bankname = data.getStringExtra("bankname");
                authTextKhzh.setText(bankname);
                cnapsno = data.getStringExtra("bankcode");
            }
        }
    }

    /**
     * Uploads one image as multipart part "file" plus the user id as a text part. The callback
     * picks the target field from tupian as it stands when the response arrives.
     */
    private void uploadimg(File file, int num) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Map<String, RequestBody> params = new HashMap<>();
        params.put("uid", toRequestBody(KLApplication.getInstance().getUid()));
        startLoading(null);
        // Uses a plain Retrofit Callback, so a null body, as Retrofit gives for a non-2xx status,
        // is handled here with a generic failure toast; a transport failure only stops the loading
        // indicator.
        KLApi.getInstance().getSerrvice().uploadimg(params, body).enqueue(new Callback<UploadImg>() {
            @Override
            public void onResponse(Call<UploadImg> call, Response<UploadImg> response) {
                stopLoading();
                if (response.body() == null) {
                    ToastUtil.showToast("上传失败");
                    return;
                }
                ToastUtil.showToast(response.body().getResult().getMsg());
                // On success the returned URL goes into the slot's field; the ID front also goes
                // to ID OCR with side "face", and the bank card front to bank OCR.
                if (response.body().getResult().getCode() == Constant.CODE_SUCCESS) {
                    // 按当前选择的图片类型保存地址
                    switch (tupian) {
                        case 0://身份证正面
                            sfzzm = response.body().getData().getUrl();
                            ocrIdCard(sfzzm, "face");
                            break;
                        case 1://身份证反面
                            sfzfm = response.body().getData().getUrl();
                            break;
                        case 2://手持身份证
                            scsfz = response.body().getData().getUrl();
                            break;
                        case 3://银行卡正面
                            yhkzm = response.body().getData().getUrl();
                            ocrBank(yhkzm);
                            break;
                        case 4://营业执照
                            yyzz = response.body().getData().getUrl();
                            break;
                        case 5://开户许可证
                            khPath = response.body().getData().getUrl();
                            break;
                    }


                }
            }

            @Override
            public void onFailure(Call<UploadImg> call, Throwable t) {

                stopLoading();
            }
        });
    }

    /**
     * Sends an uploaded ID image URL for OCR and, on success with data, overwrites the name and ID
     * number fields with the recognized values.
     */
    private void ocrIdCard(String filepart, String side) {

        OcridcardReq req = new OcridcardReq();
        req.pic_url = filepart;
        req.side = side;
        startLoading("");
        KLApi.getInstance().getSerrvice().ocridcard(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<OcridcardRes>() {
            @Override
            public void handleResponse(OcridcardRes resObject) {
                stopLoading();
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    if (resObject.data != null) {
                        authEdtName.setText(Utils.isEmptySetValue(resObject.data.name));
                        authEdtIdcard.setText(Utils.isEmptySetValue(resObject.data.num));
                    }
                }
            }
        });
    }

    /**
     * Sets the bank label to the name whose code matches in options1Items; with no match or an
     * empty list the label stays as it was.
     */
    void getBankName(String bankcode) {


        for (BanktypeRes.Data data : options1Items) {
            if (bankcode.equals(data.bankcode)) {
                authTextKhh.setText(data.baf_name);
            }
        }
    }

    /**
     * Sends the bank card URL for OCR. The card number fills the card field, and the recognized
     * bank name selects a bank only when it equals a baf_name in options1Items exactly, updating
     * both the label and bankcode; otherwise the earlier bank choice stays.
     */
    private void ocrBank(String filepart) {

        OcrbankReq req = new OcrbankReq();
        req.pic_url = filepart;
        startLoading("");
        KLApi.getInstance().getSerrvice().ocrbank(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<OcrbankRes>() {
            @Override
            public void handleResponse(OcrbankRes resObject) {
                stopLoading();
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    if (resObject.data != null) {
                        authEdtYhk.setText(Utils.isEmptySetValue(resObject.data.card_num));

                        String bankName = Utils.isEmptySetValue(resObject.data.bank_name);
                        if (options1Items != null && options1Items.size() > 0 && !TextUtils.isEmpty(bankName)) {

                            for (BanktypeRes.Data data : options1Items) {
                                if (bankName.equals(data.baf_name)) {
                                    authTextKhh.setText(data.baf_name);
                                    bankcode = data.bankcode;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Wraps a string as a text/plain multipart field, as used for uid in uploadimg.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Reads the DATA column of the first row, or null when the provider lacks that column or there
     * is no row. The cursor is closed on every path.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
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
     * Requests an SMS code of type "1" for the given phone; success shows the server message,
     * failure shows its error. The countdown is already running by then.
     */
    void getSmsCode(String phone) {
        GetSmsCodeReq getSmsCodeReq = new GetSmsCodeReq();
        getSmsCodeReq.type = "1";
        getSmsCodeReq.mobile = phone;
        KLApi.getInstance().getSerrvice().getSmsCode(getTag(), getToken(), GsonUtil.parseMap(getSmsCodeReq))
                .enqueue(new HandleCallBack<GetSmsCodeRes>() {
                    @Override
                    public void handleResponse(GetSmsCodeRes resObject) {
                        if (BaseResponse.isSuccess(resObject)) {
                            ToastUtil.showToast(resObject.result.msg);

                        } else {
                            BaseResponse.showErrorMessage(resObject, AuthenticationActivity.this);
                        }
                    }
                });
    }

    /**
     * Each holds a server URL after an upload or prefill; empty means none yet, which is what
     * updata checks.
     */
    private String sfzzm = "", sfzfm = "", scsfz = "", yhkzm = "", yyzz = "", khPath = ""; //身份证正面照 身份证反面照 手持身份证照 银行卡正面照 营业执照 开户许可证
    /**
     * Record id from getdata, sent back with the save request; stays empty when no record was
     * loaded.
     */
    private String oem_id = "";

    /**
     * Set when the saved status locks the form; onClick checks it before anything else.
     */
    private boolean jzbj = false;
}
