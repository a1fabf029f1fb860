/*
 * Collects bank settlement details for one of three account forms and submits them to the server.
 * The form is picked by the type field, or fixed by the comproperty intent extra. Image slots go
 * through permission check, source chooser, camera or gallery, compression and upload. Each
 * returned URL is stored in a field chosen by tupian, and bank-card, ID-card and licence uploads
 * start OCR calls that prefill text fields. The submit button checks the active form, then runs a
 * verify call (auth or corpauth); only if that succeeds does it send BankInfoEdit, set RESULT_OK
 * and finish. Because tupian is set before showPhoto and read again in onActivityResult and
 * uploadimg, the slot must stay unchanged until the upload returns.
 */
package com.gs.koalalife.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.module.common.dialog.ShareSuppleDialog;
import cn.quabevo.lmb.third.permission.PermissionInterceptor;

import com.alibaba.fastjson.JSONException;
import com.bumptech.glide.Glide;
import com.gs.koalalife.dialog.DoubleDatePickerDialog;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.http.utils.PermissionUtils;
import com.gs.koalalife.model.AddressList;
import com.gs.koalalife.model.UploadImg;
import com.gs.koalalife.net.AuthReq;
import com.gs.koalalife.net.AuthRes;
import com.gs.koalalife.net.BankInfoEditReq;
import com.gs.koalalife.net.BanktypeReq;
import com.gs.koalalife.net.BanktypeRes;
import com.gs.koalalife.net.BaseResponse;
import com.gs.koalalife.net.CorpAuthReq;
import com.gs.koalalife.net.CorpAuthRes;
import com.gs.koalalife.net.GetSmsCodeReq;
import com.gs.koalalife.net.GetSmsCodeRes;
import com.gs.koalalife.net.OcrbankReq;
import com.gs.koalalife.net.OcrbankRes;
import com.gs.koalalife.net.OcrblisenceReq;
import com.gs.koalalife.net.OcrblisenceRes;
import com.gs.koalalife.net.OcridcardReq;
import com.gs.koalalife.net.OcridcardRes;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Uri2PathUtil;
import com.gs.koalalife.util.Utils;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import com.gs.koalalife.config.Constant;

/**
 * Uses the inherited mContext, getTag, getToken, startLoading and stopLoading on every request, so
 * each network call carries the same tag and token.
 */
public class BankCardActivity extends BaseActivity {
    /**
     * Clicking it finishes the activity without setting a result.
     */
    @BindView(com.aliyun.svideo.editor.R.id.back)
    ImageView back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.righttext)
    TextView righttext;
    @BindView(R.id.rightimg)
    ImageView rightimg;
    /**
     * Set by onDg and by the rb_frds and rb_ffrds clicks. The submit button switches on it to
     * choose which fields to check, and auth and corpauth copy it into accttype.
     */
    private String type = "0";//0法人对私，1对公，2非法人对私
    @BindView(R.id.rb_frds)
    RadioButton rbFrds;
    @BindView(R.id.rb_dg)
    RadioButton rbDg;
    @BindView(R.id.rb_ffrds)
    RadioButton rbFfrds;
    @BindView(R.id.line_frds)
    LinearLayout lineFrds;
    @BindView(R.id.line_dg)
    LinearLayout lineDg;
    @BindView(R.id.line_ffrds)
    LinearLayout lineFfrds;
    @BindView(R.id.edt_frdsyhkh)
    EditText edtFrdsyhkh;
    @BindView(R.id.edt_frdssjh)
    EditText edtFrdssjh;
    @BindView(R.id.edt_frdsyzm)
    EditText edtFrdsyzm;
    @BindView(R.id.text_frdskhzh)
    TextView textFrdskhzh;
    @BindView(R.id.text_frdskhh)
    TextView textFrdskhh;
    @BindView(R.id.text_frdshqyzm)
    TextView textFrdshqyzm;
    @BindView(R.id.img_frdsyhk)
    ImageView imgFrdsyhk;
    @BindView(R.id.edt_ffrdsyhkh)
    EditText edtFfrdsyhkh;
    @BindView(R.id.edt_ffrdssfzhm)
    EditText edtFfrdssfzhm;
    @BindView(R.id.edt_ffrdsxm)
    EditText edtFfrdsxm;
    @BindView(R.id.text_ffrdsyxq)
    TextView textFfrdsyxq;
    @BindView(R.id.edt_ffrdssjh)
    EditText edtFfrdssjh;
    @BindView(R.id.edt_ffrdsyzm)
    EditText edtFfrdsyzm;
    @BindView(R.id.text_ffrdskhzh)
    TextView textFfrdskhzh;
    @BindView(R.id.text_ffrdskhh)
    TextView textFfrdskhh;
    @BindView(R.id.text_ffrdshqyzm)
    TextView textFfrdshqyzm;
    @BindView(R.id.img_ffrdsyhk)
    ImageView imgFfrdsyhk;
    @BindView(R.id.img_ffrdssfzzm)
    ImageView imgFfrdssfzzm;
    @BindView(R.id.img_ffrdssfzfm)
    ImageView imgFfrdssfzfm;
    @BindView(R.id.img_ffrdsscyhk)
    ImageView imgFfrdsscyhk;
    @BindView(R.id.edt_dgjshm)
    EditText edtDgjshm;
    @BindView(R.id.edt_dgjszh)
    EditText edtDgjszh;
    @BindView(R.id.text_dgkhh)
    TextView textDgkhh;
    @BindView(R.id.text_dgkhzh)
    TextView textDgkhzh;
    @BindView(R.id.btn)
    Button btn;

    private static final int REQUEST_PERMISSION_CAMERA = 1;
    private static final int REQUEST_PERMISSION_WRITE = 2;
    private static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    private static final String PERMISSION_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String PERMISSION_READ =  Manifest.permission.READ_EXTERNAL_STORAGE;

    /**
     * Image slot being filled. onClick sets 0 to 6 and the onTeamWork/onUnite handlers set 14 to
     * 20. It is read again when the photo returns to choose a preview view, and in uploadimg to
     * choose which URL field gets the upload.
     */
    int tupian = 0;//0 法人对私银行卡正面，3 非法人对私身份证反面
    /**
     * Bank code from the bank picker for the type "0" form. Choosing a new bank clears frdscnapsno
     * and the branch text, because a branch belongs to one bank.
     */
    private String frdsbankcode = "";
    /**
     * Branch code returned by BankSelectActivity under request 111, sent as cnapsno for type "0".
     */
    private String frdscnapsno = "";
/**
 * Absolute path of the camera output file below Android Q; onActivityResult reads it as the upload
 * path.
 */
private String mCameraImagePath;
    /**
     * Camera output URI. From Android Q it is the MediaStore row, and onActivityResult turns it
     * back into a file path.
     */
    private Uri mCameraUri;
    /**
     * Bank and branch codes for the type "2" form; the branch code arrives under request 222.
     */
    private String ffrdsbankcode = "";
    private String ffrdscnapsno = "";
    /**
     * Bank and branch codes for the corporate form; the branch code arrives under request 333.
     * Both submit paths send them.
     */
    private String dgbankcode = "";
    private String dgcnapsno = "";
    /**
     * Validity dates, written either by the date dialog or by OCR of the ID back side; auth sends
     * them as start_date_priv and end_date_priv.
     */
    private String ffrdsstart_date,ffrdsend_date;
    /**
     * Server URLs of uploaded images, filled by uploadimg. An empty string means not uploaded,
     * which is what the submit checks test with isEmpty.
     */
    private String frdsyhk="", scyhk="",ffrdssfzzm="",ffrdssfzfm="",ffrdsyhk="",ffrdsscyhk="",dgxkz="";
    /**
     * Bank list from getOpenBank. The pickers show it and index it with options1, so a picker
     * opened before the list loads has nothing to choose.
     */
    private List<BanktypeRes.Data> openlist = new ArrayList<>();
    /**
     * Rebuilt on every bank-field click, so each picker writes its own set of bank fields.
     */
    private OptionsPickerView pickerView;
    @BindView(R.id.img_dgxkz)
    ImageView imgDgxkz;
    /**
     * From the launching intent. "4" shows the hand-held photo block, hides the type choice and
     * makes that photo required for type "0".
     */
    private String  comproperty;
    @BindView(R.id.line_scyhk)
    LinearLayout line_scyhk;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.img_scyhk)
    ImageView imgScyhk;
    @BindView(R.id.bcIl)
    View bcIl;
    @BindView(R.id.bcTv)
    View bcTv;

    /**
     * URLs for slots 14 to 20 (bcUrl1 for 14 through bcUrl7 for 20). Both submit paths send them
     * as they are, and no check requires them.
     */
    private String bcUrl1 = "";
    private String bcUrl2 = "";
    private String bcUrl3 = "";
    private String bcUrl4 = "";
    private String bcUrl5 = "";
    private String bcUrl6 = "";
    private String bcUrl7 = "";

    @BindView(R.id.teamWorkFirstIv)
    ImageView teamWorkFirstIv;
    @BindView(R.id.teamWorkTwoIv)
    ImageView teamWorkTwoIv;
    @BindView(R.id.teamWorkThreeIv)
    ImageView teamWorkThreeIv;
    @BindView(R.id.jointOperation1Iv)
    ImageView jointOperation1Iv;
    @BindView(R.id.jointOperation2Iv)
    ImageView jointOperation2Iv;
    @BindView(R.id.memJointOperation1Iv)
    ImageView memJointOperation1Iv;
    @BindView(R.id.relationIv)
    ImageView relationIv;
    /**
     * Created on first use by showShareDialog and reused after that; onDestroy dismisses it.
     */
    ShareSuppleDialog shareSuppleDialog;
    /**
     * Only calls the base class; layout and setup are in setRootView and initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_bank_card);
    }

    @Override
    protected void initView() {
        // Read before the visibility branches below, which call isEmpty and equals on it.
        comproperty = getIntent().getStringExtra("comproperty");
        // Starts two independent requests. The address tree and the bank list fill in
        // asynchronously while the user edits the form.
        getAddress(mContext);
        getOpenBank();
        // An empty comproperty gets the same layout as any value other than "4": type choice and
        // the extra image block visible, hand-held photo hidden.
        if (!comproperty.isEmpty()) {
            if (comproperty.equals("4")) {
                line_scyhk.setVisibility(View.VISIBLE);
                radioGroup.setVisibility(View.GONE);
                bcIl.setVisibility(View.GONE);
                bcTv.setVisibility(View.GONE);
            } else {
                line_scyhk.setVisibility(View.GONE);
                radioGroup.setVisibility(View.VISIBLE);
                bcIl.setVisibility(View.VISIBLE);
                bcTv.setVisibility(View.VISIBLE);

            }
        } else {
            line_scyhk.setVisibility(View.GONE);
            radioGroup.setVisibility(View.VISIBLE);
            bcIl.setVisibility(View.VISIBLE);
            bcTv.setVisibility(View.VISIBLE);
        }
        // Type "4" has no type choice: it stays on the private card (type "0") with the hand-held
        // photo. Every other type starts on the corporate account.
        if (!comproperty.equals("4")) {
            onDg();
        }
    }
    /**
     * Fetches bank types and appends them to openlist. Failures show the server message and leave
     * the list as it was.
     */
    private void getOpenBank() {
        BanktypeReq req = new BanktypeReq();
        KLApi.getInstance().getSerrvice().banktype(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<BanktypeRes>() {
            @Override
            public void handleResponse(BanktypeRes resObject) {
                if (BaseResponse.isSuccess(resObject)) {
                    if (resObject.data!=null&&!resObject.data.isEmpty()) {
                        // Appends rather than replaces; initView is the only caller, so the list
                        // is filled once.
                        openlist.addAll(resObject.data);
                    }
                } else {
                    BaseResponse.showErrorMessage(resObject,mContext);
                }
            }
        });
    }

    /**
     * Three-level address data for a cascading picker. Index i of options1Items, options2Items and
     * options3Items refers to the same province, and options3Items.get(i).get(c) holds the
     * districts of city c.
     */
    private List<AddressList.DataBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<AddressList.DataBean.CitylistBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AddressList.DataBean.CitylistBean.DislistBean>>> options3Items = new ArrayList<>();

    /**
     * Posts the base request map plus token and uid. Only a success code with a non-empty data
     * list reaches setAddressData.
     */
    public void getAddress(final Context context) {

        Map<String, String> param = HttpRequestUtils.getRequestStr();
        param.put("access_token", getToken());
        param.put("uid", KLApplication.getInstance().getUid());

        OkHttpUtils
                .post()
                .url("https://app.example/api.php/allinpayaddress/AddList")
                .params(param)
                .build()
                .execute(new StringCallback() {
                    // Network errors are ignored, so the address lists stay empty.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AddressList list = FastJsonUtil.parseObject(response, AddressList.class);
                        if (list != null && list.getResult().getCode() == Constant.CODE_SUCCESS) {
                            try {
                                List<AddressList.DataBean> data = list.getData();

                                if (data != null) {
                                    if (data.size() > 0) {
                                        setAddressData(data);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                });
    }
    /**
     * Sets options1Items to the given list and appends one city list and one
     * district-list-per-city to the other two lists for each province. Example: a province with
     * cities A and B, where A has districts x, y and B has a null district list, adds [A, B] to
     * options2Items and [[x, y], []] to options3Items.
     */
    public void setAddressData(List<AddressList.DataBean> dataBeanList) {
        //选项1
        options1Items = dataBeanList;
        for (int i = 0; i < dataBeanList.size(); i++) {//遍历省份
            ArrayList<AddressList.DataBean.CitylistBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<AddressList.DataBean.CitylistBean.DislistBean>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            cityList.addAll(dataBeanList.get(i).getCitylist());
            for (int c = 0; c < dataBeanList.get(i).getCitylist().size(); c++) {//遍历该省份的所有城市
                ArrayList<AddressList.DataBean.CitylistBean.DislistBean> city_AreaList = new ArrayList<>();

                // A null or empty district list becomes an empty inner list rather than being
                // skipped, so district positions stay aligned with city positions.
                if (dataBeanList.get(i).getCitylist().get(c).getDislist() != null && dataBeanList.get(i).getCitylist().get(c).getDislist().size() > 0) {
                    city_AreaList.addAll(dataBeanList.get(i).getCitylist().get(c).getDislist());
                }

                province_AreaList.add(city_AreaList);//添加该城市的地区数据

            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Switches to the corporate form ("1"): only lineDg stays visible and xkzLl is hidden.
     * initView calls it for every comproperty except "4", and rb_dg calls it on click.
     */
    void onDg() {
        type = "1";
        rbDg.setChecked(true);
        lineFrds.setVisibility(View.GONE);
        lineFfrds.setVisibility(View.GONE);
        lineDg.setVisibility(View.VISIBLE);
        xkzLl.setVisibility(View.GONE);
    }

    /**
     * One click handler for most views; the image slots set tupian before showPhoto, because the
     * photo and upload callbacks read it later.
     */
    @OnClick({com.aliyun.svideo.editor.R.id.back, R.id.rb_frds, R.id.rb_ffrds, R.id.img_ffrdsyhk, R.id.img_ffrdssfzzm, R.id.img_ffrdssfzfm, R.id.img_ffrdsscyhk, R.id.text_frdskhzh, R.id.text_frdskhh, R.id.text_frdshqyzm, R.id.text_ffrdskhzh, R.id.text_ffrdskhh, R.id.text_ffrdshqyzm, R.id.text_ffrdsyxq, R.id.text_dgkhh, R.id.text_dgkhzh,R.id.btn,R.id.img_dgxkz,R.id.img_frdsyhk,R.id.img_scyhk,R.id.rb_dg})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.aliyun.svideo.editor.R.id.back:
                finish();
                break;
            // For type "0" the corporate block and xkzLl stay visible next to lineFrds, and auth
            // also sends the corporate fields as the pub_ values.
            case R.id.rb_frds:
                type = "0";
                rbFrds.setChecked(true);
                lineFrds.setVisibility(View.VISIBLE);
                lineFfrds.setVisibility(View.GONE);
                xkzLl.setVisibility(View.VISIBLE);
                lineDg.setVisibility(View.VISIBLE);
                break;
            case R.id.img_frdsyhk:
                tupian = 0;
                showPhoto();
                break;
            // Slot 1 is the hand-held photo, shown only when comproperty is "4".
            case R.id.img_scyhk:
                tupian = 1;
                showPhoto();
                break;
            case R.id.img_dgxkz:
                tupian = 6;
                showPhoto();
                break;
            case R.id.rb_dg:
                onDg();
                break;
            // Type "2" shows lineFfrds and, like type "0", keeps the corporate block and xkzLl
            // visible.
            case R.id.rb_ffrds:
                type = "2";
                rbFfrds.setChecked(true);
                lineFrds.setVisibility(View.GONE);
                lineFfrds.setVisibility(View.VISIBLE);
                xkzLl.setVisibility(View.VISIBLE);
                lineDg.setVisibility(View.VISIBLE);
                break;
            case R.id.img_ffrdsyhk:
                tupian = 4;
                showPhoto();
                break;
            case R.id.img_ffrdssfzzm:
                tupian = 2;
                showPhoto();
                break;
            case R.id.img_ffrdssfzfm:
                tupian = 3;
                showPhoto();
                break;
            case R.id.img_ffrdsscyhk:
                tupian = 5;
                showPhoto();
                break;
            // Bank picker for type "0". The selected row's bank name goes to the text view and its
            // bankcode to frdsbankcode, and any branch chosen earlier is cleared.
            case R.id.text_frdskhh:

                //条件选择器
                pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String kaihuhang = openlist.get(options1).baf_name;
                        textFrdskhh.setText(kaihuhang);
                        frdsbankcode = openlist.get(options1).bankcode;
                        textFrdskhzh.setText("");
                        frdscnapsno = "";
                    }
                })

                        .setTitleText("银行选择")//标题
                        .setDividerColor(Color.BLACK)//设置分割线的颜色
                        .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                        .setContentTextSize(20)
                        .build();
                pickerView.setPicker(openlist);
                pickerView.show();

                break;
            // The branch screen needs the bank code, so it is blocked until a bank is picked.
            // Province and city are sent empty, and the result comes back under request 111.
            case R.id.text_frdskhzh:
                if (frdsbankcode.isEmpty()) {
                    ToastUtil.showToast("请先选择开户行");
                    return;
                }
                Intent intent = new Intent(this, BankSelectActivity.class);
                intent.putExtra("bankcode", frdsbankcode);
                intent.putExtra("provincename", "");
                intent.putExtra("cityname", "");
                startActivityForResult(intent, 111);
                break;
            // Only a blank phone field is rejected here, after trimming. getfrCode disables the
            // button and counts down before the request is sent.
            case R.id.text_frdshqyzm:
                if (edtFrdssjh.getText().toString().trim().isEmpty()) {
                    ToastUtil.showToast("请输入手机号码");
                    return;
                }
                getfrCode();
                break;
            // Same flow as the type "0" picker, but it writes the type "2" bank fields.
            case R.id.text_ffrdskhh:
                //条件选择器
                pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String kaihuhang = openlist.get(options1).baf_name;
                        textFfrdskhh.setText(kaihuhang);
                        ffrdsbankcode = openlist.get(options1).bankcode;
                        textFfrdskhzh.setText("");
                        ffrdscnapsno = "";
                    }
                })

                        .setTitleText("银行选择")//标题
                        .setDividerColor(Color.BLACK)//设置分割线的颜色
                        .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                        .setContentTextSize(20)
                        .build();
                pickerView.setPicker(openlist);
                pickerView.show();
                break;
            // Type "2" branch screen; its result returns under request 222.
            case R.id.text_ffrdskhzh:
                if (ffrdsbankcode.isEmpty()) {
                    ToastUtil.showToast("请先选择开户行");
                    return;
                }
                intent = new Intent(this, BankSelectActivity.class);
                intent.putExtra("bankcode", ffrdsbankcode);
                intent.putExtra("provincename", "");
                intent.putExtra("cityname", "");
                startActivityForResult(intent, 222);
                break;
            // Type "2" code request; it has its own countdown, so the two code buttons time out
            // separately.
            case R.id.text_ffrdshqyzm:
                if (edtFfrdssjh.getText().toString().trim().isEmpty()) {
                    ToastUtil.showToast("请输入手机号码");
                    return;
                }
                getffrCode();
                break;
            // Corporate bank picker; it writes dgbankcode and clears the corporate branch.
            case R.id.text_dgkhh:
                //条件选择器
                pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String kaihuhang = openlist.get(options1).baf_name;
                        textDgkhh.setText(kaihuhang);
                        dgbankcode = openlist.get(options1).bankcode;
                        textDgkhzh.setText("");
                        dgcnapsno = "";
                    }
                })

                        .setTitleText("银行选择")//标题
                        .setDividerColor(Color.BLACK)//设置分割线的颜色
                        .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                        .setContentTextSize(20)
                        .build();
                pickerView.setPicker(openlist);
                pickerView.show();
                break;
            // Corporate branch screen; its result returns under request 333.
            case R.id.text_dgkhzh:
                if (dgbankcode.isEmpty()) {
                    ToastUtil.showToast("请先选择开户行");
                    return;
                }
                intent = new Intent(this, BankSelectActivity.class);
                intent.putExtra("bankcode", dgbankcode);
                intent.putExtra("provincename", "");
                intent.putExtra("cityname", "");
                startActivityForResult(intent, 333);
                break;
            // Date-range dialog for the type "2" validity period. The label and both date fields
            // are built from the chosen values.
            case R.id.text_ffrdsyxq:
                new DoubleDatePickerDialog(this, 0, new DoubleDatePickerDialog.OnDateSetListener() {
                    String textString;

                    @Override
                    public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth,
                                          DatePicker endDatePicker, int endYear, int endMonthOfYear, int endDayOfMonth,
                                          boolean iscq) {
                        // 如果是长期，则显示的就是x年x月x日——长期
                        if (iscq) {
                            // In the long-term case the format has only three placeholders, so the
                            // label ends with the long-term marker instead of the end values.
                            // ffrdsend_date below still takes the picker's end values.
                            textString = String.format("%d-%d-%d——长期", startYear, startMonthOfYear + 1, startDayOfMonth,
                                    endYear, endMonthOfYear + 1, endDayOfMonth);
                        } else {
                            textString = String.format("%d-%d-%d——%d-%d-%d", startYear, startMonthOfYear + 1, startDayOfMonth,
                                    endYear, endMonthOfYear + 1, endDayOfMonth);
                        }
                        ffrdsstart_date = String.format("%d-%d-%d", startYear, startMonthOfYear + 1, startDayOfMonth);
                        ffrdsend_date = String.format("%d-%d-%d", endYear, endMonthOfYear + 1, endDayOfMonth);
                        textFfrdsyxq.setText(textString);
                    }
                }, 1, 2, 5, true).show();
                break;
            // Checks the active form's fields in a fixed order and stops at the first failure with
            // a toast. Only a fully filled form reaches auth or corpauth.
            case R.id.btn:
                switch (type) {
                    case "0":
                        // The hand-held photo is required only when comproperty is "4", the only
                        // layout where that slot is shown.
                        if (comproperty.equals("4")) {
                            if (scyhk.isEmpty()) {
                                ToastUtil.showToast("请上传手持身份证和银行卡照");
                                return;
                            }
                        }
                        // These checks only test length; empty-string URL fields mean no upload
                        // has finished for that slot.
                        if (edtFrdsyzm.getText().length() == 0) {
                            ToastUtil.showToast("请填写验证码");
                            return;
                        }
                        if (edtFrdssjh.getText().length() == 0) {
                            ToastUtil.showToast("请填写预留手机号");
                            return;
                        }
                        if (textFrdskhzh.getText().length() == 0) {
                            ToastUtil.showToast("请选择开户支行");
                            return;
                        }
                        if (textFrdskhh.getText().length() == 0) {
                            ToastUtil.showToast("请选择开户行");
                            return;
                        }
                        if (edtFrdsyhkh.getText().length() == 0) {
                            ToastUtil.showToast("请填写银行卡号");
                            return;
                        }
                        if (frdsyhk.isEmpty()) {
                            ToastUtil.showToast("请上传银行卡正面照");
                            return;
                        }
                        auth();
                        break;
                    // The corporate form needs the licence image plus account name, number, bank
                    // and branch before corpauth.
                    case "1":
                        if (dgxkz.isEmpty()) {
                            ToastUtil.showToast("请上传对公开户许可证件照");
                            return;
                        }
                        if (edtDgjshm.getText().length() == 0) {
                            ToastUtil.showToast("请填写对公结算户名");
                            return;
                        }
                        if (edtDgjszh.getText().length() == 0) {
                            ToastUtil.showToast("请填写对公结算帐号");
                            return;
                        }
                        if (textDgkhh.getText().length() == 0) {
                            ToastUtil.showToast("请选择对公开户行");
                            return;
                        }
                        if (textDgkhzh.getText().length() == 0) {
                            ToastUtil.showToast("请选择对公开户支行");
                            return;
                        }
                        corpauth();
                        break;
                    // The type "2" form needs both ID sides, name, ID number, validity, card
                    // image, the authorization image, card number, bank, branch, phone and code
                    // before auth.
                    case "2":
                        if (ffrdssfzzm.isEmpty()) {
                            ToastUtil.showToast("请上传非法人对私身份证正面照");
                            return;
                        }
                        if (ffrdssfzfm.isEmpty()) {
                            ToastUtil.showToast("请上传非法人对私身份证反面照");
                            return;
                        }
                        if (edtFfrdsxm.getText().length() == 0) {
                            ToastUtil.showToast("请填写非法人对私姓名");
                            return;
                        }
                        if (edtFfrdssfzhm.getText().length() == 0) {
                            ToastUtil.showToast("请填写非法人对私身份证号码");
                            return;
                        }
                        if (textFfrdsyxq.getText().length() == 0) {
                            ToastUtil.showToast("请选择非法人对私有效期");
                            return;
                        }
                        if (ffrdsyhk.isEmpty()) {
                            ToastUtil.showToast("请上传非法人对私银行卡正面照");
                            return;
                        }
                        if (ffrdsscyhk.isEmpty()) {
                            ToastUtil.showToast("请上传非法人对私授权证明");
                            return;
                        }
                        if (edtFfrdsyhkh.getText().length() == 0) {
                            ToastUtil.showToast("请填写非法人对私银行卡号");
                            return;
                        }
                        if (textFfrdskhh.getText().length() == 0) {
                            ToastUtil.showToast("请选择非法人对私开户行");
                            return;
                        }
                        if (textFfrdskhzh.getText().length() == 0) {
                            ToastUtil.showToast("请选择非法人对私开户支行");
                            return;
                        }
                        if (edtFfrdssjh.getText().length() == 0) {
                            ToastUtil.showToast("请填写非法人对私预留手机号");
                            return;
                        }
                        if (edtFfrdsyzm.getText().length() == 0) {
                            ToastUtil.showToast("请填写非法人对私验证码");
                            return;
                        }
                        auth();
                        break;
                }
                break;


        }
    }

    /**
     * Requests the PER_QR permission group through XXPermissions with the project's interceptor.
     * The source chooser opens only when every permission is granted; a partial grant just shows a
     * toast.
     */
    void showPhoto() {
        XXPermissions.with(this).permission(PermissionUtils.PER_QR).interceptor(new PermissionInterceptor() ).request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) {
                    ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予");
                    return;
                }
                showTakePhoto();
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // On permanent denial it opens the app's permission settings page, because the
                // system will no longer show the prompt.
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
     * Verifies the corporate account with account name, branch text and account number. Only on a
     * success code does it send BankInfoEdit with the corporate fields and the bcUrl images; any
     * other code shows the server message and leaves the form open.
     */
    private void corpauth() {
        CorpAuthReq req = new CorpAuthReq();
        req.acctName = edtDgjshm.getText().toString();//户名
        // bankName is taken from the branch text view, not the bank picker's text.
        req.bankName = textDgkhzh.getText().toString();//银行名称
        req.cardno = edtDgjszh.getText().toString();//卡号
        startLoading("");
        KLApi.getInstance().getSerrvice().corpauth(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<CorpAuthRes>() {
            @Override
            public void handleResponse(CorpAuthRes resObject) {
                // The first verify's spinner is stopped and a new one started before BankInfoEdit,
                // so the indicator stays up across both calls.
                stopLoading();
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    startLoading("");
                    //校验通过，提交银行卡信息
                    BankInfoEditReq req = new BankInfoEditReq();
                    req.accttype = type;
                    req.acctlicensepic = dgxkz;
                    req.acc_name = edtDgjshm.getText().toString();//户名
                    req.acctid = edtDgjszh.getText().toString();//卡号
                    req.bankcode = dgbankcode;
                    req.cnapsno = dgcnapsno;
                    req.home_page = bcUrl1;
                    req.last_page = bcUrl2;
                    req.business_page = bcUrl3;
                    req.agreement1 = bcUrl4;
                    req.agreement2 = bcUrl5;
                    req.uniteapplyimg = bcUrl6;
                    req.relation_provepic = bcUrl7;

                    KLApi.getInstance().getSerrvice().BankInfoEdit(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<AuthRes>() {
                        @Override
                        public void handleResponse(AuthRes resObject) {
                            stopLoading();
                            ToastUtil.showToast(resObject.result.msg);
                            if (resObject.result.code==Constant.CODE_SUCCESS){
                                // RESULT_OK and finish run only after BankInfoEdit succeeds; on
                                // failure the toast shows the message and the user can retry.
                                setResult(RESULT_OK);
                                finish();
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
     * Verifies a private card. Type "0" sends only card number and phone, while type "2" adds name
     * and ID number. On success it sends BankInfoEdit with the private fields of the active type
     * plus every corporate field and bcUrl image.
     */
    private void auth() {
        startLoading("");
        AuthReq req = new AuthReq();
        if (type.equals("0")) {//法人对私
            req.bank_no = edtFrdsyhkh.getText().toString();
            req.mobile = edtFrdssjh.getText().toString();//手机号
        } else if (type.equals("2")) {//非法人对私
            req.bank_no = edtFfrdsyhkh.getText().toString();
            req.mobile = edtFfrdssjh.getText().toString();
            req.name = edtFfrdsxm.getText().toString();//真实姓名
            req.card_no = edtFfrdssfzhm.getText().toString();//身份证号
        }
        KLApi.getInstance().getSerrvice().auth(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<AuthRes>() {
            @Override
            public void handleResponse(AuthRes resObject) {
                stopLoading();
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    startLoading("");
                    //校验通过，提交银行卡信息
                    BankInfoEditReq req = new BankInfoEditReq();
                    req.home_page = bcUrl1;
                    req.last_page = bcUrl2;
                    req.business_page = bcUrl3;
                    req.agreement1 = bcUrl4;
                    req.agreement2 = bcUrl5;
                    req.uniteapplyimg = bcUrl6;
                    req.relation_provepic = bcUrl7;
                    // Corporate values are sent with the pub_ prefix even for private types; they
                    // are empty strings unless the corporate block was filled.
                    req.pub_acctlicensepic = dgxkz;
                    req.pub_acc_name = edtDgjshm.getText().toString();//户名
                    req.pub_acctid = edtDgjszh.getText().toString();//卡号
                    req.pub_bankcode = dgbankcode;
                    req.pub_cnapsno = dgcnapsno;
                    if (type.equals("0")) {
                        req.accttype = type;
                        req.settlebankpic = frdsyhk;
                        req.acctid = edtFrdsyhkh.getText().toString();//卡号
                        req.bankcode = frdsbankcode;
                        req.cnapsno = frdscnapsno;
                        req.acc_mobile = edtFrdssjh.getText().toString();//手机号
                        req.auth_code = edtFrdsyzm.getText().toString();//短信验证码

                        // legalpic is added only for comproperty "4", which matches the hand-held
                        // photo check in the submit switch.
                        if (comproperty.equals("4")) {
                            req.legalpic = scyhk;
                        }
                    } else if (type.equals("2")) {
                        req.accttype = type;
                        req.legalidpicfront_priv = ffrdssfzzm;
                        req.legalidpicback_priv = ffrdssfzfm;
                        req.legal_priv = edtFfrdsxm.getText().toString();//真实姓名
                        req.legalidno_priv = edtFfrdssfzhm.getText().toString();//身份证号
                        req.start_date_priv = ffrdsstart_date;
                        req.end_date_priv = ffrdsend_date;
                        req.settlebankpic = ffrdsyhk;
                        req.authorizepic = ffrdsscyhk;
                        req.acctid = edtFfrdsyhkh.getText().toString();//卡号
                        req.bankcode = ffrdsbankcode;
                        req.cnapsno = ffrdscnapsno;
                        req.acc_mobile = edtFfrdssjh.getText().toString();//手机号
                        req.auth_code = edtFfrdsyzm.getText().toString();//短信验证码
                    }
                    KLApi.getInstance().getSerrvice().BankInfoEdit(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<AuthRes>() {
                        @Override
                        public void handleResponse(AuthRes resObject) {
                            stopLoading();
                            ToastUtil.showToast(resObject.result.msg);
                            if (resObject.result.code==Constant.CODE_SUCCESS){
                                setResult(RESULT_OK);
                                finish();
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
     * Holds the view hidden by onDg and shown by the private-form clicks.
     */
    @BindView(R.id.xkzLl)
    View xkzLl;

    /**
     * Starts the type "2" countdown before the request, so the button stays disabled for the full
     * count even if sending fails.
     */
    private void getffrCode() {
        timefrDown();
        GetSmsCodeReq req = new GetSmsCodeReq();
        req.type = "1";
        req.mobile = edtFfrdssjh.getText().toString();
        startLoading(null);
        KLApi.getInstance().getSerrvice()
                .getSmsCode(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<GetSmsCodeRes>() {
                    @Override
                    public void handleResponse(GetSmsCodeRes resObject) {
                        stopLoading();
                        if (BaseResponse.isSuccess(resObject)) {
                            ToastUtil.showToast(resObject.result.msg);
                        } else {
                            BaseResponse.showErrorMessage(resObject, BankCardActivity.this);
                        }
                    }
                });
    }

    /**
     * Seconds left on the type "2" code button; it goes back to 60 when the count reaches zero.
     */
    int ffcodeCount = 60;
    Handler mffCodeHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs once per second on the main looper. Example: timefrDown shows 60, the first run sets 59
     * and reposts itself, and after 59 more runs the count reaches 0, the label and click are
     * restored, and the count resets to 60.
     */
    Runnable mffCodeRun = new Runnable() {
        @Override
        public void run() {
            ffcodeCount--;
            if (ffcodeCount == 0) {
                // The view null checks skip the label updates. If the view is null when the count
                // reaches zero, nothing is reset and the runnable is not posted again.
                if (textFfrdshqyzm != null){
                    textFfrdshqyzm.setClickable(true);
                    ffcodeCount = 60;
                    textFfrdshqyzm.setText("获取验证码");
                    // Drops any other pending post of this runnable, so only one countdown is left
                    // queued.
                    mffCodeHandler.removeCallbacks(this);
                }
            } else {
                if (textFfrdshqyzm != null) {
                    textFfrdshqyzm.setText("重新发送(" + ffcodeCount + ")");
                }
                mffCodeHandler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Shows the starting count at once and schedules the first tick one second later; the count
     * comes from ffcodeCount, which is 60 after a full cycle.
     */
    private void timefrDown() {
        textFfrdshqyzm.setClickable(false);
        textFfrdshqyzm.setText("重新发送(" + ffcodeCount + ")");
        mffCodeHandler.postDelayed(mffCodeRun, 1000);
    }

    /**
     * Same flow as getffrCode for the type "0" phone field, using the mCodeHandler countdown.
     */
    private void getfrCode() {
        //防止点击
        timeDown();
        GetSmsCodeReq req = new GetSmsCodeReq();
        req.type = "1";
        req.mobile = edtFrdssjh.getText().toString();
        startLoading(null);
        KLApi.getInstance().getSerrvice().getSmsCode(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<GetSmsCodeRes>() {
            @Override
            public void handleResponse(GetSmsCodeRes resObject) {
                stopLoading();
                if (BaseResponse.isSuccess(resObject)) {
                    ToastUtil.showToast(resObject.result.msg);
                } else {
                    BaseResponse.showErrorMessage(resObject, BankCardActivity.this);
                }
            }
        });
    }

    Handler mCodeHandler = new Handler(Looper.getMainLooper());
    int codeCount = 60;
    /**
     * Countdown for the type "0" code button; it works like mffCodeRun but with codeCount and
     * textFrdshqyzm.
     */
    Runnable mCodeRun = new Runnable() {
        @Override
        public void run() {
            codeCount--;
            if (codeCount == 0) {
                if (textFrdshqyzm != null){
                    textFrdshqyzm.setClickable(true);
                    codeCount = 60;
                    textFrdshqyzm.setText("获取验证码");
                    mCodeHandler.removeCallbacks(this);
                }

            } else {
                if (textFrdshqyzm != null) {
                    textFrdshqyzm.setText("重新发送(" + codeCount + ")");
                }

                mCodeHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Disables the type "0" code button and shows codeCount before the first one-second tick.
     */
    private void timeDown() {
        textFrdshqyzm.setClickable(false);
        textFrdshqyzm.setText("重新发送(" + codeCount + ")");
        mCodeHandler.postDelayed(mCodeRun, 1000);
    }

    /**
     * Two-item chooser; the tapped label decides camera or gallery, and cancel just closes. tupian
     * has already been set by the caller.
     */
    private void showTakePhoto() {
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
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //选择一种方式获取照片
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
     * 选择一张照片
     */
    private void choosePhoto() {
        // Opens an image picker; the result returns under request 17 and is routed by tupian.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 17);
    }

    /**
     * 拍摄一张照片
     */
    private void takePhoto() {
        // Nothing happens unless some app can handle the capture intent. If no output URI can be
        // made, the camera is not started and no message is shown.
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intentCamera.resolveActivity(getPackageManager()) != null) {
            Uri imageUri = null;
            // From Android Q the photo goes into a MediaStore row; earlier versions write a file
            // under the app's external pictures directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imageUri = createImageUri();
            } else {
                File imageFile = null;
                try {
                    imageFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (imageFile != null) {
                    mCameraImagePath = imageFile.getAbsolutePath();

                    // From Android N a file URI cannot be handed to another app, so the file is
                    // wrapped in a FileProvider content URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(this, "cn.quabevo.lmb.fileprovider", imageFile);
                    } else {
                        imageUri = Uri.fromFile(imageFile);
                    }
                }
            }
            mCameraUri = imageUri;
            if (imageUri != null) {
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // Lets the camera app write into the URI it receives.
                intentCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intentCamera, 16);
            }
        }
    }

    /**
     * Names the file from the current time in yyyyMMdd_HHmmss form, with no extension. It creates
     * the pictures directory if missing and returns null when that storage is not mounted, which
     * stops the capture.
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
     * Inserts an empty image row so the camera has a target URI, using external images when
     * mounted and internal images otherwise.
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
     * Local path of the last picked or captured image, shared by the camera and gallery branches
     * below.
     */
    String uploadpath;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16) {//拍照
            if (resultCode == RESULT_OK) {
                // A Q camera result is a content URI, so it is turned back into a path; earlier
                // versions use the saved file path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    uploadpath = Uri2PathUtil.getRealPathFromUri(this, mCameraUri);
                } else {
                    uploadpath = mCameraImagePath;
                }

                if (uploadpath != null) {
                    // Previews slots 0 to 6 at once. Slots 14 to 20 show nothing until uploadimg
                    // loads the server URL into their view.
                    if (tupian == 0) {
                        Glide.with(mContext).load(uploadpath).into(imgFrdsyhk);
                    } else if (tupian == 1) {
                        Glide.with(mContext).load(uploadpath).into(imgScyhk);
                    } else if (tupian == 2) {
                        Glide.with(mContext).load(uploadpath).into(imgFfrdssfzzm);
                    } else if (tupian == 3) {
                        Glide.with(mContext).load(uploadpath).into(imgFfrdssfzfm);
                    } else if (tupian == 4) {
                        Glide.with(mContext).load(uploadpath).into(imgFfrdsyhk);
                    } else if (tupian == 5) {
                        Glide.with(mContext).load(uploadpath).into(imgFfrdsscyhk);
                    } else if (tupian == 6) {
                        Glide.with(mContext).load(uploadpath).into(imgDgxkz);
                    }
                    //压缩
                    Luban.with(this)
                            .load(uploadpath)                                   // 传人要压缩的图片
                            .ignoreBy(100)                                  // 忽略不压缩图片的大小
                            .filter(path1 -> !(TextUtils.isEmpty(path1) || path1.toLowerCase().endsWith(".gif")))
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Only a compressed file with a path is uploaded; compression
                                    // errors are ignored, so that slot stays empty.
                                    if (file == null || file.getPath() == null) {
                                        return;
                                    }
                                    // 压缩成功后上传压缩后的图片文件
                                    uploadimg(file, tupian);

                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            }).launch();
                }
            }
        } else if (requestCode == 17) {//相册
            // A cancelled pick returns before any preview or upload.
            if (resultCode != RESULT_OK) {
                return;
            }
            Uri data_uri = null;
            if (data != null) {
                data_uri = data.getData();
                uploadpath = Uri2PathUtil.getRealPathFromUri(this, data_uri);
            }

            if (uploadpath != null) {
                if (tupian == 0) {
                    Glide.with(mContext).load(uploadpath).into(imgFrdsyhk);
                } else if (tupian == 1) {
                    Glide.with(mContext).load(uploadpath).into(imgScyhk);
                } else if (tupian == 2) {
                    Glide.with(mContext).load(uploadpath).into(imgFfrdssfzzm);
                } else if (tupian == 3) {
                    Glide.with(mContext).load(uploadpath).into(imgFfrdssfzfm);
                } else if (tupian == 4) {
                    Glide.with(mContext).load(uploadpath).into(imgFfrdsyhk);
                } else if (tupian == 5) {
                    Glide.with(mContext).load(uploadpath).into(imgFfrdsscyhk);
                } else if (tupian == 6) {
                    Glide.with(mContext).load(uploadpath).into(imgDgxkz);
                }
                Luban.with(this)
                        .load(uploadpath)                                   // 传人要压缩的图片
                        .ignoreBy(100)                                  // 忽略不压缩图片的大小
                        .filter(path1 -> !(TextUtils.isEmpty(path1) || path1.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                if (file == null || file.getPath() == null) {
                                    return;
                                }
                                // 压缩成功后上传压缩后的图片文件
                                uploadimg(file, tupian);

                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
            }
        } else if (requestCode == 111) {//法人对私银行支行
            if (resultCode != RESULT_OK) {
                return;
            }
            String bankname = data.getStringExtra("bankname");
            textFrdskhzh.setText(bankname);
            frdscnapsno = data.getStringExtra("bankcode");
        } else if (requestCode == 222) {//非法人对私银行支行
            if (resultCode != RESULT_OK) {
                return;
            }
            String bankname = data.getStringExtra("bankname");
            textFfrdskhzh.setText(bankname);
            ffrdscnapsno = data.getStringExtra("bankcode");
        } else if (requestCode == 333) {//对公银行支行
            if (resultCode != RESULT_OK) {
                return;
            }
            String bankname = data.getStringExtra("bankname");
            textDgkhzh.setText(bankname);
            dgcnapsno = data.getStringExtra("bankcode");
        }
    }

    /**
     * Uploads the file as the multipart part "file" with a text uid part. When the response
     * arrives, the activity's current tupian field picks the target, and the returned URL is
     * stored in the matching field.
     */
    private void uploadimg(File file, final int tupian) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        // 创建MultipartBody.Part
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Map<String, RequestBody> maps = new HashMap<>();
        maps.put("uid", toRequestBody(KLApplication.getInstance().getUid()));
        startLoading(null);
        KLApi.getInstance().getSerrvice().uploadimg(maps, part).enqueue(new Callback<UploadImg>() {
            @Override
            public void onResponse(retrofit2.Call<UploadImg> call, Response<UploadImg> response) {
                stopLoading();
                // With no body the spinner is stopped but no message is shown, and the slot keeps
                // its previous URL.
                if (response.body() == null) {
                    return;
                }
                // The server message is shown for success and failure alike.
                ToastUtil.showToast(response.body().getResult().getMsg());
                if (response.body().getResult().getCode() == Constant.CODE_SUCCESS) {
                    // Slots 0 and 4 start bank-card OCR, 2 and 3 start ID OCR for the face and
                    // back sides, and 6 starts licence OCR. Slots 1 and 5 only store the URL,
                    // while 14 to 20 store it and load it into their preview.
                    if (BankCardActivity.this.tupian == 0) {
                        //法人对私银行卡正面
                        frdsyhk = response.body().getData().getUrl();
                        Ocrbank(frdsyhk, BankCardActivity.this.tupian);
                    }else if (BankCardActivity.this.tupian == 1) {
                        //手持身份证和银行卡照
                        scyhk = response.body().getData().getUrl();
                    } else if (BankCardActivity.this.tupian == 2) {
                        //非法人对私身份证正面
                        ffrdssfzzm = response.body().getData().getUrl();
                        ocridcard(ffrdssfzzm, "face", BankCardActivity.this.tupian);
                    } else if (BankCardActivity.this.tupian == 3) {
                        //非法人对私身份证反面
                        ffrdssfzfm = response.body().getData().getUrl();
                        ocridcard(ffrdssfzfm, "back", BankCardActivity.this.tupian);
                    } else if (BankCardActivity.this.tupian == 4) {
                        //非法人对私银行卡正面
                        ffrdsyhk = response.body().getData().getUrl();
                        Ocrbank(ffrdsyhk, BankCardActivity.this.tupian);
                    } else if (BankCardActivity.this.tupian == 5) {
                        //非法人对私授权证明
                        ffrdsscyhk = response.body().getData().getUrl();
                    } else if (BankCardActivity.this.tupian == 6) {
                        //对公开户许可证件
                        dgxkz = response.body().getData().getUrl();
                        Orcblisence();
                    }else if (BankCardActivity.this.tupian == 14) {
                        bcUrl1 = response.body().getData().getUrl();
                        GlideUtils.loadImage(bcUrl1,teamWorkFirstIv);
                    }else if (BankCardActivity.this.tupian == 15) {
                        bcUrl2 = response.body().getData().getUrl();
                        GlideUtils.loadImage(bcUrl2,teamWorkTwoIv);
                    }else if (BankCardActivity.this.tupian == 16) {
                        bcUrl3 = response.body().getData().getUrl();
                        GlideUtils.loadImage(bcUrl3,teamWorkThreeIv);
                    }else if (BankCardActivity.this.tupian == 17) {
                        bcUrl4 = response.body().getData().getUrl();
                        GlideUtils.loadImage(bcUrl4,jointOperation1Iv);
                    }else if (BankCardActivity.this.tupian == 18) {
                        bcUrl5 = response.body().getData().getUrl();
                        GlideUtils.loadImage(bcUrl5,jointOperation2Iv);
                    }else if (BankCardActivity.this.tupian == 19) {
                        bcUrl6 = response.body().getData().getUrl();
                        GlideUtils.loadImage(bcUrl6,memJointOperation1Iv);
                    }else if (BankCardActivity.this.tupian == 20) {
                        bcUrl7 = response.body().getData().getUrl();
                        GlideUtils.loadImage(bcUrl7,relationIv);
                    }
                }
            }

            // On failure only the spinner stops; the URL field keeps its old value, and the submit
            // checks catch required slots that are still empty.
            @Override
            public void onFailure(retrofit2.Call<UploadImg> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Reads the uploaded licence and prefills the corporate account name and number; the user can
     * still edit both fields before submitting.
     */
    private void Orcblisence() {
        startLoading("");
        OcrblisenceReq req = new OcrblisenceReq();
        req.pic_url = dgxkz;
        KLApi.getInstance().getSerrvice().ocrblisence(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<OcrblisenceRes>() {
            @Override
            public void handleResponse(OcrblisenceRes resObject) {
                stopLoading();
                if (resObject.result.code==Constant.CODE_SUCCESS&&resObject.data != null) {
                    edtDgjshm.setText(resObject.data.ENTERPRISE_NAME_CH);//填入户名
                    edtDgjszh.setText(resObject.data.ENTERPRISE_BANK_ID);//填入卡号
                }
            }
        });
    }

    /**
     * Face side fills name and ID number. Back side fills the validity label and both date fields
     * straight from the OCR result, replacing any range chosen in the dialog.
     */
    private void ocridcard(final String url, String side, final int tupian) {
        OcridcardReq req = new OcridcardReq();
        req.pic_url = url;
        req.side = side;
        startLoading("");
        KLApi.getInstance().getSerrvice().ocridcard(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<OcridcardRes>() {
            @Override
            public void handleResponse(OcridcardRes resObject) {
                stopLoading();
                if (resObject.result.code==Constant.CODE_SUCCESS&&resObject.data != null) {
                    if (tupian == 2 || tupian == 3) {
                        if (side.equals("face")) {
                            edtFfrdsxm.setText(resObject.data.name);//填入姓名
                            edtFfrdssfzhm.setText(resObject.data.num);//填入身份证号码
                        }else {
                            textFfrdsyxq.setText(resObject.data.start_date+"——"+resObject.data.end_date);
                            ffrdsstart_date = resObject.data.start_date;
                            ffrdsend_date = resObject.data.end_date;
                        }
                    }
                }
            }
        });
    }
    /**
     * Slots 14 to 20 only set tupian and open the chooser. Their URLs land in bcUrl1 to bcUrl7 and
     * are shown through GlideUtils after upload.
     */
    @OnClick(R.id.teamWorkFirstIv)
    void onTeamWork(){
        tupian=14;
        showPhoto();
    }
    @OnClick(R.id.teamWorkTwoIv)
    void onTeamWork1(){
        tupian=15;
        showPhoto();
    }

    @OnClick(R.id.teamWorkThreeIv)
    void onTeamWork2(){
        tupian=16;
        showPhoto();
    }

    @OnClick(R.id.jointOperation1Iv)
    void onUnite(){
        tupian=17;
        showPhoto();
    }
    @OnClick(R.id.jointOperation2Iv)
        void onUnite2(){
            tupian=18;
            showPhoto();
        }
    @OnClick(R.id.memJointOperation1Iv)
        void onUnite3(){
            tupian=19;
            showPhoto();
        }
    @OnClick(R.id.relationIv)
        void onUnite4(){
            tupian=20;
            showPhoto();
        }
    /**
     * These three open the shared dialog with a numeric kind and a title.
     */
    @OnClick(R.id.demonstration1)
    void onDialog1(){
        showShareDialog(1,"合作协议模版");
    }
    @OnClick(R.id.demonstration2)
    void onDialog2(){
        showShareDialog(2,"联营协议模版");
    }
    @OnClick(R.id.demonstration3)
    void onDialog3(){
        showShareDialog(3,"商户联合服务开通申请登记表模版");
    }

    /**
     * Reuses one dialog and calls setData before show, so its content always matches the last
     * call.
     */
    void showShareDialog(int type,String content){
        if (shareSuppleDialog==null){
            shareSuppleDialog =new ShareSuppleDialog(mContext);
        }
        shareSuppleDialog.setData(type,content);
        shareSuppleDialog.show();
    }


    @Override
    protected void onDestroy() {
        // Dismisses the shared dialog so it does not outlive the activity.
        super.onDestroy();
        Utils.dismiss(shareSuppleDialog);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "银行卡认证";
    }

    /**
     * Reads the card number from the uploaded image. The slot number chooses the field: 0 fills
     * the type "0" card number and 4 the type "2" one.
     */
    private void Ocrbank(String yhk, final int tupian) {
        OcrbankReq req = new OcrbankReq();
        req.pic_url = yhk;
        startLoading("");
        KLApi.getInstance().getSerrvice().ocrbank(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<OcrbankRes>() {
            @Override
            public void handleResponse(OcrbankRes resObject) {
                stopLoading();
                if (resObject.result.code==Constant.CODE_SUCCESS&&resObject.data != null) {
                    if (tupian == 0) {
                        edtFrdsyhkh.setText(resObject.data.card_num);//填入银行卡号
                    } else if (tupian == 4) {
                        edtFfrdsyhkh.setText(resObject.data.card_num);//填入银行卡号
                    }
                }
            }
        });
    }

    /**
     * Wraps a string as a text/plain body for the multipart map in uploadimg.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
