/*
 * Runs a merchant registration screen that gathers business, region, address, identity,
 * bank-account and store-photo data and submits it with comproperty "4". initView loads the region
 * tree and bank list, picks a layout by the stored KoalaLife mode, may prefill every field from
 * authDetails, and tries to fill the address from the device location. Each of eight photo slots
 * records its index in tupian before the permission check. The camera or gallery result is then
 * previewed, compressed and uploaded, and the returned URL is stored in that slot's field, with
 * OCR filling identity or card fields for slots 0 to 2. On submit, local checks run first, then
 * auth verifies the card, phone, name and ID number, and only on success does authSave send the
 * full record and navigate away.
 */
package com.gs.koalalife.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.provider.AppManager;
import cn.quabevo.lmb.third.permission.PermissionInterceptor;

import com.alibaba.fastjson.JSONException;
import com.bumptech.glide.Glide;
import com.gs.koalalife.activity3.SDTerminationRatesActivity;
import com.gs.koalalife.dialog.DoubleDatePickerDialog;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.http.utils.PermissionUtils;
import com.gs.koalalife.model.AddressList;
import com.gs.koalalife.model.UploadImg;
import com.gs.koalalife.net.AuthDetailsReq;
import com.gs.koalalife.net.AuthDetailsRes;
import com.gs.koalalife.net.AuthReq;
import com.gs.koalalife.net.AuthRes;
import com.gs.koalalife.net.AuthSaveReq;
import com.gs.koalalife.net.AuthSaveRes;
import com.gs.koalalife.net.BanktypeReq;
import com.gs.koalalife.net.BanktypeRes;
import com.gs.koalalife.net.BaseResponse;
import com.gs.koalalife.net.GetSmsCodeReq;
import com.gs.koalalife.net.GetSmsCodeRes;
import com.gs.koalalife.net.OcrbankReq;
import com.gs.koalalife.net.OcrbankRes;
import com.gs.koalalife.net.OcridcardReq;
import com.gs.koalalife.net.OcridcardRes;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.LocationUtils;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.TextSpanUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Uri2PathUtil;
import com.gs.koalalife.util.Utils;
import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder;
import com.gs.koalalife.widget.sun.pickverview.listener.OnOptionsSelectListener;
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.mylhyl.circledialog.CircleDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import com.gs.koalalife.config.Constant;

public class XWRegistrationActivity extends BaseActivity{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.righttext)
    TextView righttext;
    @BindView(R.id.text_xg)
    TextView text_xg;
    @BindView(R.id.edt_xwsh)
    EditText edtXwsh;
    @BindView(R.id.text_ssdq)
    TextView textSsdq;
    @BindView(R.id.edt_xxdz)
    EditText edtXxdz;
    @BindView(R.id.img_sfzzm)
    ImageView imgSfzzm;
    @BindView(R.id.img_sfzfm)
    ImageView imgSfzfm;
    @BindView(R.id.edt_xm)
    EditText edtXm;
    @BindView(R.id.edt_sfzhm)
    EditText edtSfzhm;
    @BindView(R.id.text_yxq)
    TextView textYxq;
    @BindView(R.id.edt_lxhm)
    EditText edtLxhm;
    @BindView(R.id.img_yhk)
    ImageView imgYhk;
    @BindView(R.id.img_scyhk)
    ImageView imgScyhk;
    @BindView(R.id.edt_yhkh)
    EditText edtYhkh;
    @BindView(R.id.text_khh)
    TextView textKhh;
    @BindView(R.id.text_khzh)
    TextView textKhzh;
    @BindView(R.id.edt_sjh)
    EditText edtSjh;
    @BindView(R.id.edt_yzm)
    EditText edtYzm;
    @BindView(R.id.text_hqyzm)
    TextView textHqyzm;
    @BindView(R.id.img_mtz)
    ImageView imgMtz;
    @BindView(R.id.img_csz)
    ImageView imgCsz;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.agreeTv)
    TextView agreeTv;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.line_title)
    LinearLayout line_title;
    @BindView(R.id.line_lxhm)
    LinearLayout line_lxhm;
    @BindView(R.id.line_lxyzm)
    LinearLayout line_lxyzm;
    @BindView(R.id.edt_lxyzm)
    EditText edt_lxyzm;
    @BindView(R.id.text_lxyzm)
    TextView text_lxyzm;
    @BindView(R.id.line_fryzm)
    LinearLayout line_fryzm;
    @BindView(R.id.img_bccl)
    ImageView imgBccl;
    @BindView(R.id.img_syt)
    ImageView imgSyt;
    /**
     * Reused by both the region picker and the bank picker; each click builds a fresh instance and
     * overwrites this reference.
     */
    private OptionsPickerView pickerView;
    /**
     * Bank list for the one-level bank picker, filled by getOpenBank; the picker's first wheel
     * position indexes straight into it.
     */
    private List<BanktypeRes.Data> openlist = new ArrayList<>();
    /**
     * Province level of the region picker. options2Items and options3Items are parallel to it:
     * options2Items.get(i) holds the cities of province i, and options3Items.get(i).get(j) the
     * districts of city j in that province, so all three must be built together by setAddressData.
     */
    private List<AddressList.DataBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<AddressList.DataBean.CitylistBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AddressList.DataBean.CitylistBean.DislistBean>>> options3Items = new ArrayList<>();
    /**
     * Codes and validity dates sent on save. They are set by the region picker, the date picker,
     * ID-back OCR or the prefill from authDetails; end_date may hold the text 长期 instead of a date
     * when the open-ended option is chosen.
     */
    private String provincecode,citycode,district_code,start_date,end_date;
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    /**
     * Index of the photo slot the user last tapped, 0 to 7 in the order of the onClick cases.
     * onActivityResult and the upload callback read it later to pick the preview ImageView and the
     * URL field, so it must be set before showTakePhoto.
     */
    int tupian=0;
    /**
     * Uploaded image URLs per slot plus the chosen bank and branch codes. They start as empty
     * strings so the submit checks can call isEmpty; a slot counts as filled once an upload
     * succeeded or authDetails supplied its URL.
     */
    private String sfzzm="",sfzfm="",yhk="",scyhk="",mtz="",csz="",syt="",bccl="",bankcode="",cnapsno="";
    /**
     * Merchant id sent to authDetails; it is read from the Duid extra only outside mode
     * KoalaLife1, otherwise the empty string is sent.
     */
    private String duid = "";
    List<String> agreementTexts = new ArrayList<>();
    /**
     * Camera output targets: the file path is read back below Android Q, and the Uri from Q
     * upward.
     */
    private String mCameraImagePath;
    private Uri mCameraUri;
    private final static int REQUEST_PERMISSION_CAMERA = 1;
    private final static int REQUEST_PERMISSION_WRITE = 2;
    //    拍照的权限
    private static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    //    读写内存的权限
    private static final String PERMISSION_READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String PERMISSION_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
         setContentView(R.layout.activity_xwregistration);
    }

    @Override
    protected void initView() {
        // The guard keeps the six agreement segments from being appended twice if initView runs
        // again. The list is the lead-in sentence, the three bracketed titles and the single
        // spaces between them, handed to TextSpanUtils in this order.
        if (agreementTexts.size() <= 0) {
            agreementTexts.add("我已阅读并同意示例平台");
            agreementTexts.add("《用户协议》");
            agreementTexts.add(" ");
            agreementTexts.add("《隐私政策》");
            agreementTexts.add(" ");
            agreementTexts.add("《特约商户受理银行卡业务服务协议》");
        }
        // LinkMovementMethod lets clickable spans in the text receive taps; the transparent
        // highlight hides the tap background on them.
        agreeTv.setMovementMethod(LinkMovementMethod.getInstance());
        agreeTv.setHighlightColor(Color.TRANSPARENT);
        // Objects.requireNonNull throws at once if AppManager has no top activity, instead of
        // passing null on.
        agreeTv.setText(TextSpanUtils.Companion.getInstance().showNotice(Objects.requireNonNull(AppManager.peekActivity()), false, agreementTexts));
        // Both requests are asynchronous and only fill the picker lists, so the region and bank
        // pickers depend on their responses having arrived.
        getAddress(mContext);
        getOpenBank();
        // Mode KoalaLife1 hides the title and contact-number rows, relabels the button and always
        // loads existing details; any other mode hides the two verification-code rows and loads
        // details only when a Duid extra was passed.
        if(SPUtils.getString("KoalaLife","KoalaLife1").equals("KoalaLife1")) {
            line_title.setVisibility(View.GONE);
            line_lxhm.setVisibility(View.GONE);
            btn.setText("完成");
            getAuthDetails();
        }else {
            duid=getIntent().getStringExtra("Duid");
            if(duid!=null){
                getAuthDetails();
            }
            line_lxyzm.setVisibility(View.GONE);
            line_fryzm.setVisibility(View.GONE);
        }
        // Location is read directly when permission is already held; otherwise it is requested
        // with request code 200 and initLocation is not called here.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(XWRegistrationActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        } else {
            initLocation();
        }
    }

    /**
     * Fills the address field from the position LocationUtils reports; a null location leaves the
     * field as it is for the user to type.
     */
    private void initLocation() {
        Location location = LocationUtils.getInstance(mContext).showLocation();
        if (location != null) {
            //直接能够获取详细地址信息
            List<Address> addList = LocationUtils.getInstance(mContext).getAddress(location);
            if (addList != null) {
                edtXxdz.setText(Utils.isEmptySetValue(addList.get(0).getAddressLine(1)) + Utils.isEmptySetValue(addList.get(0).getAddressLine(2)));
            }
        }
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "商户注册";
    }

    /**
     * Loads a saved registration and fills every field, preview and hidden code from it, so a
     * resubmit can pass the local checks without new uploads. The request carries comproperty "4"
     * and duid, which is the empty string in mode KoalaLife1.
     */
    private void getAuthDetails() {
        AuthDetailsReq req = new AuthDetailsReq();
        req.comproperty = "4";
        req.Duid = duid;
        startLoading("");
        // Loading is shown before enqueueing and hidden first in the handler, whatever the result
        // code.
        KLApi.getInstance().getSerrvice().authDetails(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<AuthDetailsRes>() {
            @Override
            public void handleResponse(AuthDetailsRes resObject) {
                stopLoading();
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    if(resObject.data!=null) {
                        edtXwsh.setText(resObject.data.merInfo.corpbusname);
                        // The region label is the three names concatenated, as the region picker
                        // builds it, while the three codes go to their own fields for saving.
                        textSsdq.setText(resObject.data.merInfo.provincename+resObject.data.merInfo.cityname+resObject.data.merInfo.districtname);
                        provincecode= resObject.data.merInfo.provincecode;
                        citycode=resObject.data.merInfo.citycode;
                        district_code=resObject.data.merInfo.district_code;
                        edtXxdz.setText(resObject.data.merInfo.address);
                        sfzzm=resObject.data.managerInfo.legalidpicfront;
                        GlideUtils.loadImage(sfzzm,imgSfzzm);
                        sfzfm=resObject.data.managerInfo.legalidpicback;
                        GlideUtils.loadImage(sfzfm,imgSfzfm);
                        edtXm.setText(resObject.data.managerInfo.legal);
                        edtSfzhm.setText(resObject.data.managerInfo.legalidno);
                        // Validity is shown as start——end, the same separator the date picker and
                        // ID-back OCR use.
                        textYxq.setText(resObject.data.managerInfo.start_date+"——"+resObject.data.managerInfo.end_date);
                        start_date=resObject.data.managerInfo.start_date;
                        end_date=resObject.data.managerInfo.end_date;
                        edtLxhm.setText(resObject.data.managerInfo.sub_mobile);
                        // The contact number becomes read-only once details are loaded.
                        edtLxhm.setEnabled(false);
                        yhk= resObject.data.accountInfo.settlebankpic;
                        GlideUtils.loadImage(yhk,imgYhk);
                        scyhk=resObject.data.accountInfo.legalpic;
                        GlideUtils.loadImage(scyhk,imgScyhk);
                        edtYhkh.setText(resObject.data.accountInfo.acctid);
                        textKhh.setText(resObject.data.accountInfo.bankcode_name);
                        bankcode=resObject.data.accountInfo.bankcode;
                        textKhzh.setText(resObject.data.accountInfo.cnapsno_name);
                        cnapsno=resObject.data.accountInfo.cnapsno;
                        edtSjh.setText(resObject.data.accountInfo.acc_mobile);
                        mtz=resObject.data.storePicture.storepic;
                        GlideUtils.loadImage(mtz,imgMtz);
                        csz=resObject.data.storePicture.storeinnerpic;
                        GlideUtils.loadImage(csz,imgCsz);
                        syt=resObject.data.storePicture.cashierpic;
                        GlideUtils.loadImage(syt,imgSyt);
                        bccl=resObject.data.storePicture.bizplacepic;
                        GlideUtils.loadImage(bccl,imgBccl);
                    }
                } else {
                    ToastUtil.showToast(resObject.result.msg);
                }
            }
        });
    }

    /**
     * Fetches the bank list; results are appended to openlist, and a null or empty data list
     * leaves it unchanged.
     */
    private void  getOpenBank(){
        BanktypeReq req = new BanktypeReq();
        KLApi.getInstance().getSerrvice().banktype(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<BanktypeRes>() {
            @Override
            public void handleResponse(BanktypeRes resObject) {
                if (BaseResponse.isSuccess(resObject)) {
                    if(resObject.data!=null&&!resObject.data.isEmpty()) {
                        openlist.addAll(resObject.data);
                    }
                } else {
                    BaseResponse.showErrorMessage(resObject, mContext);
                }
            }
        });
    }
    /**
     * Fetches the province, city and district tree with the shared request parameters from
     * HttpRequestUtils and parses it with fastjson into AddressList. Only a success code with a
     * non-empty list reaches setAddressData; other codes and network errors are dropped without a
     * message.
     */
    public void getAddress(Context context) {
        Map<String, String> params = HttpRequestUtils.getRequestStr();
        OkHttpUtils.post()
                .url("https://service.example/api.php/allinpayaddress/AddList")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        AddressList mAddressDataBean = FastJsonUtil.parseObject(response, AddressList.class);
                        if (mAddressDataBean != null) {
                            if (mAddressDataBean.getResult().getCode() == Constant.CODE_SUCCESS) {
                                List<AddressList.DataBean> dataBeans = null;
                                try {
                                    dataBeans = mAddressDataBean.getData();
                                    if (dataBeans != null && dataBeans.size() > 0) {
                                        setAddressData(dataBeans);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Flattens the tree into the three parallel lists the picker needs. For province i the city
     * list is copied and one district list per city is appended, so index j always lines up.
     * Example: a province with city A (districts x, y) and city B (none) yields options2Items[i] =
     * [A, B] and options3Items[i] = [[x, y], []].
     */
    public void setAddressData(List<AddressList.DataBean> dataBeans) {
        // options1Items now refers to the caller's list itself rather than a copy.
        options1Items = dataBeans;
        for (int i = 0; i < dataBeans.size(); i++) {
            ArrayList<AddressList.DataBean.CitylistBean> cityList = new ArrayList<>();
            ArrayList<ArrayList<AddressList.DataBean.CitylistBean.DislistBean>> disList = new ArrayList<>();
            cityList.addAll(dataBeans.get(i).getCitylist());
            for (int j = 0; j < dataBeans.get(i).getCitylist().size(); j++) {//遍历城市
                ArrayList<AddressList.DataBean.CitylistBean.DislistBean> areaList1 = new ArrayList<>();
                // A null or empty district list still adds an empty entry below, keeping city and
                // district indices aligned.
                if (dataBeans.get(i).getCitylist().get(j).getDislist() != null && dataBeans.get(i).getCitylist().get(j).getDislist().size() > 0) {
                    areaList1.addAll(dataBeans.get(i).getCitylist().get(j).getDislist());
                }
                disList.add(areaList1);
            }
            options2Items.add(cityList);
            options3Items.add(disList);
        }
    }
    /**
     * One handler serves all listed views; the eight photo views differ only by the tupian index
     * they set before requesting permissions.
     */
    @OnClick({R.id.back, R.id.text_xg, R.id.text_ssdq,R.id.text_lxyzm,R.id.text_yxq,R.id.img_sfzzm,R.id.img_sfzfm,R.id.img_yhk,R.id.img_scyhk,R.id.text_hqyzm,R.id.text_khh,R.id.text_khzh,R.id.img_mtz,R.id.img_csz,R.id.btn,R.id.img_bccl,R.id.img_syt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Slot indices set here are what onActivityResult and uploadimg branch on: 0
            // imgSfzzm/sfzzm, 1 imgSfzfm/sfzfm, 2 imgYhk/yhk, 3 imgScyhk/scyhk, 4 imgMtz/mtz, 5
            // imgCsz/csz, 6 imgSyt/syt, 7 imgBccl/bccl.
            case R.id.img_sfzzm:
                tupian=0;
                showTakePhoto();
                break;
            case R.id.img_sfzfm:
                tupian=1;
                showTakePhoto();
                break;
            case R.id.img_yhk:
                tupian=2;
                showTakePhoto();
                break;
            case R.id.img_scyhk:
                tupian=3;
                showTakePhoto();
                break;
            case R.id.img_mtz:
                tupian=4;
                showTakePhoto();
                break;
            case R.id.img_csz:
                tupian=5;
                showTakePhoto();
                break;
            case R.id.img_syt:
                tupian=6;
                showTakePhoto();
                break;
            case R.id.img_bccl:
                tupian=7;
                showTakePhoto();
                break;
            case R.id.text_ssdq://地址选择器
                pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    // The picker passes three wheel positions. Each level is read only when its
                    // list is non-empty at that position, else it becomes an empty string, so a
                    // province without cities yields an empty city and district name. Example:
                    // positions (2, 0, 1) read options1Items[2], options2Items[2][0] and
                    // options3Items[2][0][1].
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String province = options1Items.size() > 0 ?
                                options1Items.get(options1)
                                        .getPickerViewText() : "";
                        String city = options2Items.size() > 0 &&
                                options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(options2)
                                        .getPickerViewText() : "";
                        String dis = options3Items.size() > 0 &&
                                options3Items.get(options1).size() > 0 &&
                                options3Items.get(options1).get(options2).size() > 0 ?
                                options3Items.get(options1).get(options2).get(options3)
                                        .getPickerViewText() : "";
                        // Codes use the same guards as the names, so a level that resolved to an
                        // empty name also gets an empty code.
                        provincecode = options1Items.size() > 0 ?
                                options1Items.get(options1).getProvincecode() : "";
                        citycode = options2Items.size() > 0 &&
                                options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(options2).getCitycode() : "";
                        district_code = options3Items.size() > 0 &&
                                options3Items.get(options1).size() > 0 &&
                                options3Items.get(options1).get(options2).size() > 0 ?
                                options3Items.get(options1).get(options2).get(options3).getDistrict_code() : "";
                        // The label is the names joined without separators; save sends the codes,
                        // not this text.
                        textSsdq.setText(province + city + dis);
                    }
                })
                        .setSubmitColor(getResources().getColor(R.color.main_color))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.gray))//取消按钮文字颜色
                        .setDividerColor(getResources().getColor(R.color.gray_light))
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)//滚轮文字大小
                        .build();
                pickerView.setPicker(options1Items, options2Items, options3Items);
                pickerView.show();
                break;
            case R.id.text_yxq://日期选择器
                new DoubleDatePickerDialog(XWRegistrationActivity.this,
                        0, new DoubleDatePickerDialog.OnDateSetListener() {
                    // Months arrive zero-based, hence every +1, and nothing is zero-padded: year Y
                    // with month index 0 and day 5 becomes Y-1-5.
                    @Override
                    public void
                    onDateSet(DatePicker startDatePicker,
                              int startYear, int startMonthOfYear, int startDayOfMonth,
                              DatePicker endDatePicker, int endYear,
                              int endMonthOfYear, int endDayOfMonth, boolean iscq) {
                        String getTime = "";
                        // iscq marks the open-ended option, whose label ends in 长期 right after the
                        // start date.
                        if (iscq) {
                            getTime =
                                    String.format("%d-%d-%d——长期",
                                            startYear,
                                            startMonthOfYear + 1,
                                            startDayOfMonth,
                                            endYear, endMonthOfYear + 1, endDayOfMonth);
                        } else {
                            getTime =
                                    String.format("%d-%d-%d——%d-%d-%d",
                                            startYear,
                                            startMonthOfYear + 1,
                                            startDayOfMonth,
                                            endYear, endMonthOfYear + 1, endDayOfMonth);
                        }
                        start_date=   String.format("%d-%d-%d",
                                startYear,
                                startMonthOfYear + 1,
                                startDayOfMonth);
         // For the open-ended case end_date carries the text 长期 instead of a date, and that is
         // what save sends.
         end_date=iscq ? "长期" : String.format("%d-%d-%d",
                 endYear, endMonthOfYear + 1, endDayOfMonth);
                        textYxq.setText(getTime);
                    }
                }, Calendar.YEAR,
                        Calendar.MONTH,
                        Calendar.DAY_OF_MONTH,
                        true).show();
                break;
            // Asks for confirmation before closing back to the previous screen; cancel only
            // dismisses the dialog.
            case R.id.text_xg:
                new CircleDialog.Builder(this)
                        .setText("是否返回重新选择主体类型？")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        })
                        .setNegative("取消", null)
                        .show();
                break;
            case R.id.text_khh://开户行
                // Choosing a bank stores its bankcode and clears the branch name and cnapsno,
                // because a branch picked earlier belongs to the previous bank.
                pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String khxx = openlist.get(options1).baf_name;
                        textKhh.setText(khxx);
                        bankcode=openlist.get(options1).bankcode;
                        textKhzh.setText("");
                        cnapsno="";
                    }
                })
                        .setTitleText("银行选择")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(20)
                        .build();
                pickerView.setPicker(openlist);
                pickerView.show();
                break;
            case R.id.text_lxyzm:
                // A code is sent to the contact number only when its trimmed text is non-empty.
                if(!edtLxhm.getText().toString().trim().isEmpty()) {
                    getlxCode();
                }else {
                    ToastUtil.showToast("请输入手机号码");
                }
                break;
            case R.id.text_khzh:
                // The branch screen needs the bank code, so it is blocked until a bank is chosen;
                // its result comes back with request code 111 in onActivityResult.
                if(!bankcode.isEmpty()){
                    Intent intent = new Intent(XWRegistrationActivity.this, BankSelectActivity.class);
                    intent.putExtra("bankcode",bankcode);
                    intent.putExtra("provincename","");
                    intent.putExtra("cityname","");
                    startActivityForResult(intent, 111);
                }else {
                    ToastUtil.showToast("请先选择开户行");
                }
                break;
            case R.id.btn:
                // Checks run in form order and stop at the first gap with its own message, so auth
                // runs only when every required value is present. Text fields are checked by
                // length and photo slots by an empty URL string.
                if (edtXwsh.getText().length()==0){ToastUtil.showToast("请填写小微商户");return;}
                if (textSsdq.getText().length()==0){ToastUtil.showToast("请选择所属地区");return;}
                if (edtXxdz.getText().length()==0){ToastUtil.showToast("请填写详细地址");return;}
                if (sfzzm.isEmpty()){ToastUtil.showToast("请上传身份证正面照");return;}
                if (sfzfm.isEmpty()){ToastUtil.showToast("请上传身份证反面照");return;}
                if(edtXm.getText().length()==0){ToastUtil.showToast("请填写姓名");return;}
                if(edtSfzhm.getText().length()==0){ToastUtil.showToast("请填写身份证号码");return;}
                if(textYxq.getText().length()==0){ToastUtil.showToast("请选择有效期");return;}
                // The contact number is required only in mode KoalaLife3.
                if(SPUtils.getString("KoalaLife","KoalaLife1").equals("KoalaLife3")) {
                    if(edtLxhm.getText().length()==0){ToastUtil.showToast("请填联系号码");return;}
                }
                if (yhk.isEmpty()){ToastUtil.showToast("请上传银行卡正面照");return;}
                if (scyhk.isEmpty()){ToastUtil.showToast("请上传手持银行卡身份证照");return;}
                if(edtYhkh.getText().length()==0){ToastUtil.showToast("请填写银行卡号");return;}
                if(textKhh.getText().length()==0){ToastUtil.showToast("请选择开户行");return;}
                if(textKhzh.getText().length()==0){ToastUtil.showToast("请选择开户支行");return;}
                if(edtSjh.getText().length()==0){ToastUtil.showToast("请填写预留手机号");return;}
                auth();
                break;
            case R.id.text_hqyzm://获取验证码
                // Same trimmed-empty rule as the contact code, here for the reserved phone field
                // that getCode sends to.
                if (!edtSjh.getText().toString().trim().isEmpty()) {
                    getCode();
                } else {
                    ToastUtil.showToast("请输入手机号码");
                }
                break;
        }
    }
    /**
     * Starts the countdown before sending, so text_lxyzm stays locked for 60 seconds even if the
     * request fails. The SMS request uses type "1" and the contact number as typed.
     */
    private void getlxCode() {
        timelxDown();
        GetSmsCodeReq req = new GetSmsCodeReq();
        req.type = "1";
        req.mobile = edtLxhm.getText().toString();
        startLoading(null);
        KLApi.getInstance().getSerrvice().getSmsCode(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<GetSmsCodeRes>() {
            @Override
            public void handleResponse(GetSmsCodeRes resObject) {
                stopLoading();
                if (BaseResponse.isSuccess(resObject)) {
                    ToastUtil.showToast(resObject.result.msg);
                } else {
                    BaseResponse.showErrorMessage(resObject, XWRegistrationActivity.this);
                }
            }
        });
    }

    /**
     * Handler on the main looper because the runnable updates a TextView; lxcodeCount is the
     * seconds left and is restored to 60 when the countdown ends.
     */
    Handler lxCodeHandler = new Handler(Looper.getMainLooper());
    int lxcodeCount = 60;
    /**
     * Shows the full count at once and schedules the first tick one second later.
     */
    private void  timelxDown(){
        text_lxyzm.setClickable(false);
        text_lxyzm.setText("重新发送(" + lxcodeCount + ")");
        lxCodeHandler.postDelayed(lxCodeRun, 1000);
    }
    Runnable lxCodeRun = new Runnable() {
        @Override
        public void run() {
            // Each tick subtracts one, then reschedules itself. From 60 the label reads 59 after
            // one second; on the sixtieth tick the count reaches 0, the view becomes clickable,
            // the count resets to 60 and the original label returns.
            lxcodeCount--;
            if (lxcodeCount == 0) {
                if (text_lxyzm != null) {
                    text_lxyzm.setClickable(true);
                    lxcodeCount = 60;
                    text_lxyzm.setText("获取验证码");
                    // Removes any still-queued run of this runnable, so no further tick fires
                    // after the reset.
                    lxCodeHandler.removeCallbacks(this);
                }
            } else {
                if (text_lxyzm != null) {
                    text_lxyzm.setText("重新发送(" + lxcodeCount + ")");
                }
                lxCodeHandler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Two-step submit: auth checks bank card number, reserved phone, name and ID number, and only
     * a success code leads to authSave with the full record. Any other code shows its message and
     * nothing is saved.
     */
    private void auth() {
        // The agreement checkbox is checked here, after all field checks in onClick, so its
        // message comes last.
        if(!checkbox.isChecked()){ToastUtil.showToast("请勾选协议");return;}
        startLoading("");
        AuthReq req = new AuthReq();
        req.bank_no = edtYhkh.getText().toString();
        req.mobile = edtSjh.getText().toString();
        req.name = edtXm.getText().toString();
        req.card_no = edtSfzhm.getText().toString();
        KLApi.getInstance().getSerrvice().auth(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<AuthRes>() {
            @Override
            public void handleResponse(AuthRes resObject) {
                stopLoading();
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    // Loading is shown again because the first handler has already stopped it.
                    startLoading("");
                    // The save request uses the same field names that getAuthDetails reads back,
                    // so a saved record can be prefilled on a later visit.
                    AuthSaveReq req = new AuthSaveReq();
                    req.comproperty = "4";
                    req.corpbusname = edtXwsh.getText().toString();
                    req.provincecode = provincecode;
                    req.citycode = citycode;
                    req.district_code = district_code;
                    req.address = edtXxdz.getText().toString();
                    req.legalidpicfront = sfzzm;
                    req.legalidpicback = sfzfm;
                    req.legal = edtXm.getText().toString();
                    req.legalidno = edtSfzhm.getText().toString();
                    req.start_date =start_date;
                    req.end_date =end_date;
                    req.settlebankpic = yhk;
                    req.legalpic =scyhk ;
                    req.acctid = edtYhkh.getText().toString();
                    req.bankcode = bankcode;
                    req.cnapsno = cnapsno;
                    req.acc_mobile = edtSjh.getText().toString();
                    req.auth_code = "0000";
                    req.storepic = mtz;
                    // sub_mobile is sent in every mode, even when its row is hidden.
                    req.sub_mobile = edtLxhm.getText().toString();
                    req.storeinnerpic = csz;
                    req.cashierpic = syt;
                    req.bizplacepic = bccl;
                    KLApi.getInstance().getSerrvice().authSave(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<AuthSaveRes>() {
                        @Override
                        public void handleResponse(AuthSaveRes resObject) {
                            stopLoading();
                            // The server message is shown on both success and failure.
                            ToastUtil.showToast(resObject.result.msg);
                            if(resObject.result.code==Constant.CODE_SUCCESS){
                                // After a successful save, mode KoalaLife1 restarts at
                                // MainActivity in a cleared task; other modes go on to
                                // SDTerminationRatesActivity with the duid returned by the save.
                                if(SPUtils.getString("KoalaLife","KoalaLife1").equals("KoalaLife1")){
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                }else {
                                    Intent intent = new Intent(mContext, SDTerminationRatesActivity.class);
                                    intent.putExtra("Duid", resObject.data.duid);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }
                    });
                } else {
                    ToastUtil.showToast(resObject.result.msg);
                }
            }
        });
    }
    /**
     * Same flow as getlxCode, but for the reserved phone field and the textHqyzm countdown.
     */
    private void getCode() {
        timeDown();
        GetSmsCodeReq req = new GetSmsCodeReq();
        req.type = "1";
        req.mobile = edtSjh.getText().toString();
        startLoading(null);
        KLApi.getInstance().getSerrvice().getSmsCode(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<GetSmsCodeRes>() {
            @Override
            public void handleResponse(GetSmsCodeRes resObject) {
                stopLoading();
                if (BaseResponse.isSuccess(resObject)) {
                    ToastUtil.showToast(resObject.result.msg);
                } else {
                    BaseResponse.showErrorMessage(resObject, XWRegistrationActivity.this);
                }
            }
        });
    }
    /**
     * A separate handler and counter let the two code buttons count down independently.
     */
    Handler mCodeHandler = new Handler(Looper.getMainLooper());
    int codeCount = 60;
    private void timeDown(){
        textHqyzm.setClickable(false);
        textHqyzm.setText("重新发送(" + codeCount + ")");
        mCodeHandler.postDelayed(mCodeRun, 1000);
    }
    Runnable mCodeRun = new Runnable() {
        @Override
        public void run() {
            // Same countdown as lxCodeRun: 60 down to 0, then the button is re-enabled and the
            // count reset to 60.
            codeCount--;
            if (codeCount == 0) {
                if (textHqyzm != null) {
                    textHqyzm.setClickable(true);
                    codeCount = 60;
                    textHqyzm.setText("获取验证码");
                    mCodeHandler.removeCallbacks(this);
                }
            } else {
                if (textHqyzm != null) {
                    textHqyzm.setText("重新发送(" + codeCount + ")");
                }
                mCodeHandler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Permissions are requested through XXPermissions with PermissionInterceptor, and the photo
     * dialog opens only when all requested ones are granted. A partial grant just shows a toast; a
     * permanent denial sends the user to the app's system permission page.
     */
    private void showTakePhoto() {
        XXPermissions.with(XWRegistrationActivity.this)
                .permission(PermissionUtils.PER_QR)
                // 使用工具类进行权限申请拦截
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
        // The choice is decided by comparing the tapped label to 拍照, so changing that label text
        // means changing the comparison too.
        final String[] items = {"拍照", "从相册选取"};
        new CircleDialog.Builder(this)
                .configDialog(params -> {
                    params.animStyle = R.style.dialogWindowAnim;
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
                .configNegative(params -> {
                    params.textColor = Color.RED;
                })
                .show();
    }
    private void choosePhoto() {
        // Gallery picker limited to images; the result returns with request code 17.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 17);
    }
    /**
     * Opens the camera only if some app handles ACTION_IMAGE_CAPTURE and an output Uri could be
     * made; otherwise nothing happens. The result returns with request code 16.
     */
    private void takePhoto() {
        // 创建隐式Intent
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否有相机
        if (intent.resolveActivity(getPackageManager()) != null) {
            // 创建用于保存照片的Uri
            Uri photoUri = null;
            // From Android Q a MediaStore entry is created and its Uri kept in mCameraUri; below Q
            // a file in app storage is created and its path kept in mCameraImagePath, which
            // onActivityResult reads back.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // sdk>=29，创建用于保存照片的文件路径的uri
                photoUri = createImageUri();
            } else {
                // sdk<29，设置创建用于保存照片的文件路径
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    // 获取照片文件的Uri
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // From Android N a file Uri may not be handed to another app, so a content
                        // Uri from FileProvider is used; the authority string must match the
                        // provider declared for the app.
                        photoUri = FileProvider.getUriForFile(this, "cn.quabevo.lmb." + "fileprovider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }
            // A null Uri means no output place could be made, so the camera is not launched.
            mCameraUri = photoUri;
            if (mCameraUri != null) {
                // 将用于输出的文件Uri传递给Intent
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // The write grant lets the camera app store the photo at the given Uri.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, 16);
            }
        }
    }
    /**
     * Builds a file in the app's external Pictures directory, named by the current time in the
     * pattern yyyyMMdd_HHmmss with no extension. The directory is created if missing; null is
     * returned when that storage is not mounted, which takePhoto treats as no file.
     */
    private File createImageFile() throws IOException {
        // 时间戳
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // 照片名称
        // 上下文应用专属存储目录
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES); // sdcard/Android/data/包名/files/Pictures/
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        // 照片文件
        File imageFile = new File(storageDir, timeStamp);
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(imageFile))) {
            return null;
        }
        return imageFile;
    }
    /**
     * 创建调用系统相机待存入的uri
     */
    private Uri createImageUri() {
        // Inserts an empty MediaStore image row and returns its Uri for the camera to fill:
        // external images when external storage is mounted, internal images otherwise.
        String status= Environment.getExternalStorageState();
        // 判断是否有SD卡，优先使用SD卡存储，当没有SD卡时使用手机存储
        if(status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        }else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }
    /**
     * Local path of the latest picked or captured image, shared by both image result cases.
     */
    String uploadpath;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 17 gallery, 16 camera, 111 branch selection. Both image cases preview the
        // picture in the slot chosen by tupian, compress it, then upload it.
        switch (requestCode) {
            case 17:
                if(resultCode != RESULT_OK) return;
                    if (data != null) {
                        // The gallery's content Uri is turned into a file path, since Glide and
                        // Luban below are given a path.
                        String realPathFromUri = Uri2PathUtil.getRealPathFromUri(this, data.getData());
                        uploadpath = realPathFromUri;
                    }

                // Without a path nothing is previewed or uploaded.
                if (uploadpath != null) {
                    if(tupian==0){
                        Glide.with(mContext).load(uploadpath).into( imgSfzzm);
                    }else if (tupian==1){
                        Glide.with(mContext).load(uploadpath).into(imgSfzfm);
                    }else if (tupian==2){
                        Glide.with(mContext).load(uploadpath).into(imgYhk);
                    }else if (tupian==3){
                        Glide.with(mContext).load(uploadpath).into(imgScyhk);
                    }else if (tupian==4){
                        Glide.with(mContext).load(uploadpath).into(imgMtz);
                    }else if (tupian==5){
                        Glide.with(mContext).load(uploadpath).into(imgCsz);
                    }else if (tupian==6){
                        Glide.with(mContext).load(uploadpath).into(imgSyt);
                    }else if (tupian==7){
                        Glide.with(mContext).load(uploadpath).into(imgBccl);
                    }
                    // Luban writes a compressed copy; ignoreBy(100) leaves images under 100 KB
                    // uncompressed, and the filter keeps empty paths and GIF files from being
                    // compressed.
                    Luban.with(this)
                            .load(uploadpath)
                            .ignoreBy(100)                                  //设置忽略压缩大小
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
                                    // The compressed file is uploaded for the slot held in tupian
                                    // at this moment; compression errors are ignored, so the
                                    // slot's URL stays unchanged.
                                    if (file != null && file.getPath() != null) {
                                        uploadimg(file, tupian);//在这里上传
                                    }
                                }
                                @Override
                                public void onError(Throwable e) {
                                }
                            }).launch();//启动压缩
                }
                break;
            case 16:
                if (resultCode == RESULT_OK) {
                    // Reads back the output place set up in takePhoto: the MediaStore Uri from
                    // Android Q, the saved file path below it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        uploadpath= Uri2PathUtil.getRealPathFromUri(this, mCameraUri);
                    }else {
                        uploadpath=mCameraImagePath;
                    }
                    if(uploadpath!=null) {
                        if (tupian == 0) {
                            Glide.with(mContext).load(uploadpath).into(imgSfzzm);
                        } else if (tupian == 1) {
                            Glide.with(mContext).load(uploadpath).into(imgSfzfm);
                        } else if (tupian == 2) {
                            Glide.with(mContext).load(uploadpath).into(imgYhk);
                        } else if (tupian == 3) {
                            Glide.with(mContext).load(uploadpath).into(imgScyhk);
                        } else if (tupian == 4) {
                            Glide.with(mContext).load(uploadpath).into(imgMtz);
                        } else if (tupian == 5) {
                            Glide.with(mContext).load(uploadpath).into(imgCsz);
                        } else if (tupian == 6) {
                            Glide.with(mContext).load(uploadpath).into(imgSyt);
                        }else if (tupian==7){
                            Glide.with(mContext).load(uploadpath).into(imgBccl);
                        }
                        Luban.with(this)
                                .load(uploadpath)
                                .ignoreBy(100)                                  //设置忽略压缩大小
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
                                            uploadimg(file, tupian);//在这里上传
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }
                                }).launch();//启动压缩
                    }
                }
                break;
            case 111://选择支行
                // A cancelled branch screen leaves the branch untouched. On OK, the extra named
                // bankcode carries the branch code and is stored as cnapsno, not as bankcode.
                if(resultCode != RESULT_OK) return;
                String bankname = data.getStringExtra("bankname");
                textKhzh.setText(bankname);
                cnapsno=data.getStringExtra("bankcode");
                break;
        }
    }
    private void uploadimg(File file, int imageType) {
        MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/*");
        RequestBody requestFile = RequestBody.create(MEDIA_TYPE_IMAGE, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);//body是上传图片的部分
        Map<String, RequestBody> attrs = new HashMap<>();
        attrs.put("uid", toRequestBody(KLApplication.getInstance().getUid()));
        startLoading(null);
        KLApi.getInstance().getSerrvice().uploadimg(attrs, body).enqueue(new Callback<UploadImg>() {
            @Override
            public void onResponse(retrofit2.Call<UploadImg> call, Response<UploadImg> response) {

                 stopLoading();
                // An empty body ends here, after loading was hidden, without any message.
                if (response.body() == null) return;
                ToastUtil .showToast(response.body().getResult().getMsg());
                if(response.body().getResult().getCode()==Constant.CODE_SUCCESS){
                    // Slots 0 and 1 then run ID OCR with side face or back, slot 2 runs bank-card
                    // OCR on the new yhk URL, and slots 3 to 7 only store the URL.
                    if(tupian==0) {
                        sfzzm = response.body().getData().getUrl();
                        ocridcard(sfzzm,"face");
                    }else if(tupian==1){
                        sfzfm = response.body().getData().getUrl();
                        ocridcard(sfzfm,"back");
                    }else if(tupian==2){
                        yhk = response.body().getData().getUrl();
                        Ocrbank();
                    }else if(tupian==3){
                        scyhk = response.body().getData().getUrl();
                    }else if(tupian==4){
                        mtz = response.body().getData().getUrl();
                    }else if(tupian==5){
                        csz = response.body().getData().getUrl();
                    }else if (tupian==6){
                        syt = response.body().getData().getUrl();
                    }else if (tupian==7){
                        bccl = response.body().getData().getUrl();
                    }
                }
            }
            @Override
            public void onFailure(retrofit2.Call<UploadImg> call, Throwable t) {
                 stopLoading();
                 // A network failure shows a fixed message and leaves the slot's URL as it was.
                 ToastUtil.showToast("图片上传失败");
            }
        });
    }
    /**
     * Wraps a string as a text/plain body for multipart fields such as uid.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Reads an uploaded ID image by URL. Side face fills the name and ID number; any other side
     * fills the validity label and both date fields, overwriting what the date picker set. Only a
     * success code with data changes anything, and failures show nothing.
     */
    private void ocridcard(String url,String side) {
        OcridcardReq req = new OcridcardReq();
        req.pic_url = url;
        req.side = side;
        startLoading("");
        KLApi.getInstance().getSerrvice().ocridcard(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<OcridcardRes>() {
            @Override
            public void handleResponse(OcridcardRes resObject) {
                stopLoading();
                if(resObject.result.code==Constant.CODE_SUCCESS&&resObject.data!=null){
                    if(side.equals("face")) {
                        edtXm.setText(resObject.data.name);
                        edtSfzhm.setText(resObject.data.num);
                    }else {
                        textYxq.setText(resObject.data.start_date+"——"+resObject.data.end_date);
                        start_date=resObject.data.start_date;
                        end_date=resObject.data.end_date;
                    }
                }
            }
        });
    }

    /**
     * Reads the card number from the uploaded yhk image and fills the card field; no loading
     * indicator is shown, and a failure leaves the field as it was.
     */
    private void Ocrbank() {
        OcrbankReq req = new OcrbankReq();
        req.pic_url = yhk;
        KLApi.getInstance().getSerrvice().ocrbank(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<OcrbankRes>() {
            @Override
            public void handleResponse(OcrbankRes resObject) {
                if(resObject.result.code==Constant.CODE_SUCCESS&&resObject.data!=null){
                    edtYhkh.setText(resObject.data.card_num);
                }
            }
        });
    }
}
