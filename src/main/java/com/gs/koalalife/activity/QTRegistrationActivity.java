/*
 * Runs a merchant registration form that relabels itself by the subject type passed in the
 * launching intent, can prefill from a saved record, and collects business, legal-person,
 * settlement-account and storefront data. Each picture slot is chosen through the tupian index,
 * then captured or picked, compressed with Luban and uploaded, and the returned URL is stored in a
 * matching string field. Some uploads then trigger OCR calls that fill text fields. Bank, branch
 * and region pickers keep codes in fields next to their visible labels. Submitting validates in a
 * fixed order, runs a verification call (auth or corpauth, by account type), and only when that
 * succeeds sends the full record to authSave.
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
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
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
import cn.quabevo.lmb.provider.AppManager;
import cn.quabevo.lmb.third.permission.PermissionInterceptor;

import com.alibaba.fastjson.JSONException;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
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
import com.gs.koalalife.net.CorpAuthReq;
import com.gs.koalalife.net.CorpAuthRes;
import com.gs.koalalife.net.GetSmsCodeReq;
import com.gs.koalalife.net.GetSmsCodeRes;
import com.gs.koalalife.net.OcrbankReq;
import com.gs.koalalife.net.OcrbankRes;
import com.gs.koalalife.net.OcrblisenceReq;
import com.gs.koalalife.net.OcrblisenceRes;
import com.gs.koalalife.net.OcribusinessReq;
import com.gs.koalalife.net.OcribusinessRes;
import com.gs.koalalife.net.OcridcardReq;
import com.gs.koalalife.net.OcridcardRes;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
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
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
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

/**
 * 描述: 商户注册
 */
public class QTRegistrationActivity extends BaseActivity {
    /**
     * Title row that initView hides when the SPUtils preference value ends in 1.
     */
    @BindView(R.id.line_title)
    LinearLayout line_title;

    //显示协议
    List<String> noticeList = new ArrayList<>();
    /**
     * Shows the agreement sentence built from noticeList. initView gives it LinkMovementMethod so
     * the spans produced by TextSpanUtils respond to taps, and a transparent highlight so a tap
     * leaves no coloured block.
     */
    @BindView(R.id.agreeTv)
    TextView agreeTv;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.righttext)
    TextView righttext;

    /**
     * Tapping this asks for confirmation and then finishes the activity, so the user goes back to
     * whatever screen chose the subject type.
     */
    @BindView(R.id.text_xg)
    TextView text_xg;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    //商家注册名称
    @BindView(R.id.edt_shzcmc)
    EditText edtShzcmc;

    //统一社会信用代码 / 证书编号
    @BindView(R.id.edt_tyshxhdm)
    EditText edtTyshxhdm;

    //营业执照 / 证书图片
    @BindView(R.id.img_zs)
    ImageView imgZs;
    /**
     * Second proof image row; initView shows it only for comproperty "2", and only that branch of
     * the submit checks requires zm.
     */
    @BindView(R.id.line_zm)
    LinearLayout lineZm;
    /**
     * Label of the proof section; initView rewrites it per comproperty, so the layout text is only
     * seen for values outside 1, 2, 3 and 5.
     */
    @BindView(R.id.text_zm)
    TextView textZm;
    /**
     * Validity label; initView renames it for comproperty "2" and "5", where a certificate is used
     * in place of a business licence.
     */
    @BindView(R.id.textshyxq)
    TextView textshyxq;

    /**
     * Subject type label; initView sets it per comproperty, and for "3" it is overwritten a second
     * time at the end of initView.
     */
    @BindView(R.id.text_lx)
    TextView text_lx;

    /**
     * Label of the credit code field; initView renames it for comproperty "2" and "5".
     */
    @BindView(R.id.texttyshxydm)
    TextView texttyshxydm;

    //营业执照有效期
    @BindView(R.id.text_yyzzyxq)
    TextView textYyzzyxq;

    /**
     * Start and end of the licence validity in year-month-day form without zero padding. They are
     * set by the date dialog, by licence OCR or by the saved record, and are sent as
     * establish_date and valid_date.
     */
    private String yyzzstart_date;
    private String yyzzend_date;

    //证明
    @BindView(R.id.img_zm)
    ImageView imgZm;

    //商户简称
    @BindView(R.id.edt_yhjc)
    EditText edtYhjc;
    /**
     * City code of the chosen region, set by the region picker or the saved record and sent as
     * citycode. It is null until one of those sets it.
     */
    private String citycode;
    //所属地区
    @BindView(R.id.text_ssdq)
    TextView textSsdq;

    /**
     * Province and district codes set next to citycode, by the same picker or saved record.
     */
    private String provincecode;
    private String district_code;

    //详细地址
    @BindView(R.id.edt_xxdz)
    EditText edtXxdz;

    // 法人身份证正面照
    @BindView(R.id.img_jysfzzm)
    ImageView imgJysfzzm;

    //法人身份证反面照
    @BindView(R.id.img_jysfzfm)
    ImageView imgJysfzfm;


    //法人姓名
    @BindView(R.id.edt_frxm)
    EditText edtFrxm;

    //法人身份证号码
    @BindView(R.id.edt_frsfzhm)
    EditText edtFrsfzhm;

    //法人有效期
    @BindView(R.id.text_fryxq)
    TextView textFryxq;

    /**
     * Legal person ID validity, set by the date dialog, by back-side ID OCR (slot 3) or by the
     * saved record.
     */
    private String frstart_date;
    private String frend_date;

    /**
     * Block for the supplementary agreement images. initView and getAuthDetails make it visible
     * only for comproperty "1" and "3".
     */
    @BindView(R.id.bcTv)
    View bcTv;
    @BindView(R.id.bcIl)
    View bcIl;


    /**
     * Contact phone row; initView hides it when the SPUtils value ends in 1. In that case submit
     * does not check the phone, while getAuthDetails still fills and locks it.
     */
    @BindView(R.id.line_lxhm)
    LinearLayout line_lxhm;


    /**
     * Row for the contact phone code; initView hides it unless the SPUtils value ends in 1. auth()
     * uses its field as the code in the other mode.
     */
    @BindView(R.id.line_lxyzm)
    LinearLayout line_lxyzm;

    /**
     * Rows holding the account-phone code inputs. Like the contact code row, they are hidden
     * unless the SPUtils value ends in 1, which is also the only mode in which submit requires
     * them.
     */
    @BindView(R.id.line_fryzm)
    LinearLayout line_fryzm;

    @BindView(R.id.line_ffryzm)
    LinearLayout line_ffryzm;
    //联系号码
    @BindView(R.id.edt_lxhm)
    EditText edtLxhm;

    //联系验证码
    @BindView(R.id.edt_lxyzm)
    EditText edt_lxyzm;

    //获取联系验证码
    @BindView(R.id.text_lxyzm)
    TextView text_lxyzm;

    //法人对私银行卡正面照
    @BindView(R.id.img_frdsyhk)
    ImageView imgFrdsyhk;

    // 法人对私银行卡号
    @BindView(R.id.edt_frdsyhkh)
    EditText edtFrdsyhkh;

    // 法人对私开户行
    @BindView(R.id.text_frdskhh)
    TextView textFrdskhh;


    // 法人对私开户支行
    @BindView(R.id.text_frdskhzh)
    TextView textFrdskhzh;

    // 法人对私预留手机号
    @BindView(R.id.edt_frdssjh)
    EditText edtFrdssjh;

    //法人验证码
    @BindView(R.id.edt_frdsyzm)
    EditText edtFrdsyzm;

    //获取法人验证码
    @BindView(R.id.text_frdshqyzm)
    TextView textFrdshqyzm;

    //经营场所照片
    @BindView(R.id.img_mtz)
    ImageView imgMtz;
    /**
     * Storefront picture slots 11, 12 and 13. The first two slots and the front photo are required
     * on every submit path; slot 13 is sent but never checked.
     */
    @BindView(R.id.img_csz)
    ImageView imgCsz;
    @BindView(R.id.img_syt)
    ImageView imgSyt;
    @BindView(R.id.img_bccl)
    ImageView imgBccl;

    //提交
    @BindView(R.id.btn)
    Button btn;
    /**
     * The three settlement radio buttons. Their click cases set type to "0", "2" or "1" and show
     * exactly one of the three panels below.
     */
    @BindView(R.id.rb_frds)
    RadioButton rbFrds;
    @BindView(R.id.rb_ffrds)
    RadioButton rbFfrds;
    /**
     * Panels for legal-person private, non-legal private and corporate accounts. Switching only
     * changes visibility, so values typed in a hidden panel stay in their fields.
     */
    @BindView(R.id.line_frds)
    LinearLayout lineFrds;
    @BindView(R.id.line_ffrds)
    LinearLayout lineFfrds;

    //非法人对私银行卡正面照
    @BindView(R.id.img_ffrdsyhk)
    ImageView imgFfrdsyhk;

    // 非法人对私银行卡号
    @BindView(R.id.edt_ffrdsyhkh)
    EditText edtFfrdsyhkh;

    // 非法人对私开户行
    @BindView(R.id.text_ffrdskhh)
    TextView textFfrdskhh;
    //非对法人银行卡授权书
    @BindView(R.id.img_ffrdsscyhk)
    ImageView imgFfrdsscyhk;

    // 非法人对私开户支行
    @BindView(R.id.text_ffrdskhzh)
    TextView textFfrdskhzh;

    // 非法人对私预留手机号
    @BindView(R.id.edt_ffrdssjh)
    EditText edtFfrdssjh;

    //非法人对私验证码
    @BindView(R.id.edt_ffrdsyzm)
    EditText edtFfrdsyzm;

    //获取非法人对私验证码
    @BindView(R.id.text_ffrdshqyzm)
    TextView textFfrdshqyzm;

    //非法人对私有效期
    @BindView(R.id.text_ffrdsyxq)
    TextView textFfrdsyxq;
    /**
     * Validity of the non-legal person's ID, set by the date dialog, by back-side OCR for slot 6
     * or by the saved record. Only accounts of type "2" send it.
     */
    private String ffrdsstart_date;
    private String ffrdsend_date;

    //非法人对私身份证正面照
    @BindView(R.id.img_ffrdssfzzm)
    ImageView imgFfrdssfzzm;

    //非法人对私身份证反面照
    @BindView(R.id.img_ffrdssfzfm)
    ImageView imgFfrdssfzfm;

    // 非法人对私姓名
    @BindView(R.id.edt_ffrdsxm)
    EditText edtFfrdsxm;

    // 非法人对私身份证号码
    @BindView(R.id.edt_ffrdssfzhm)
    EditText edtFfrdssfzhm;

    //对公
    @BindView(R.id.rb_dg)
    RadioButton rbDg;

    /**
     * Corporate account panel; the radio button with type "1" shows it.
     */
    @BindView(R.id.line_dg)
    LinearLayout lineDg;

    /**
     * Picture slot 9. Uploading it also triggers Orcblisence, which fills the account name and
     * number.
     */
    @BindView(R.id.img_dgxkz)
    ImageView imgDgxkz;

    //对公结算*户名
    @BindView(R.id.edt_dgjshm)
    EditText edtDgjshm;
    //对公结算*账号
    @BindView(R.id.edt_dgjszh)
    EditText edtDgjszh;

    // 对公开户行
    @BindView(R.id.text_dgkhh)
    TextView textDgkhh;
    // 对公开户支行
    @BindView(R.id.text_dgkhzh)
    TextView textDgkhzh;

    //同意检查框
    @BindView(R.id.checkbox)
    CheckBox checkbox;


    /**
     * Shared by the region picker and the three bank pickers. Each click builds a new picker and
     * stores it here before setPicker and show.
     */
    private OptionsPickerView pickerView;
    /**
     * Template download dialog, created on first use by showShareDialog and dismissed in
     * onDestroy.
     */
    ShareSuppleDialog shareSuppleDialog;

    /**
     * Subject type read from the intent extra in initView. It picks labels, which saved-record
     * picture fields are read, and which submit checks run. initView calls equals on it directly,
     * so the extra must be present.
     */
    private String comproperty;//1 企业  2机关事业单位  3 个体工商户  5 其他组织

    /**
     * Index of the picture slot being filled. 0-13 are the form images whose preview is set in
     * onActivityResult, and 14-20 are the agreement images shown only after upload. uploadimg
     * reads it again when the response arrives.
     */
    int tupian = 0;//上传图片辨别
    /**
     * Uploaded URL of the main certificate image (slot 0). The save request copies this single
     * value into corpbuspic, licencepic and legalcertpic. An empty string means nothing was
     * uploaded and blocks submit.
     */
    private String zs = "";
    /**
     * Uploaded URLs for slots 1 to 13, each empty until uploadimg or getAuthDetails sets it.
     * Submit tests isEmpty on the required ones, so they must stay non-null.
     */
    private String zm = "";
    private String jysfzzm = "";
    private String jysfzfm = "";
    private String frdsyhk = "";
    private String ffrdssfzzm = "";
    private String ffrdssfzfm = "";
    private String ffrdsyhk = "";
    private String ffrdsscyhk = "";
    private String dgxkz = "";
    private String mtz = "";
    private String csz = "";
    private String syt = "";
    private String bccl = "";

    private static final String PERMISSION_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String PERMISSION_READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    private static final int REQUEST_PERMISSION_WRITE = 2;
    private static final int REQUEST_PERMISSION_CAMERA = 1;

    /**
     * Local path of the image most recently taken or picked. It keeps its last value between
     * results, and onActivityResult skips the preview and upload only when it is null.
     */
    String uploadpath;

    /**
     * Where the camera writes its output. Before Android 10 it is a file path from
     * createImageFile; from Android 10 on it is a MediaStore URI from createImageUri that
     * onActivityResult turns back into a path.
     */
    private String mCameraImagePath;
    private Uri mCameraUri;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout that must contain every id bound or clicked in this class.
     */
    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_qtregistration);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "商户注册";
    }


    //设置地址
    private List<AddressList.DataBean> options1Items = new ArrayList<>();
    /**
     * Region picker data, index-aligned with options1Items. Entry i holds the cities of province
     * i, and options3Items.get(i).get(j) holds the districts of that city. setAddressData appends
     * to both.
     */
    private ArrayList<ArrayList<AddressList.DataBean.CitylistBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AddressList.DataBean.CitylistBean.DislistBean>>> options3Items = new ArrayList<>();

    //银行信息
    private List<BanktypeRes.Data> openlist = new ArrayList<>();
    /**
     * Bank code and branch code for the legal-person private account. Picking a new bank clears
     * the branch code and label, and the branch screen returns the code with request 111.
     */
    private String frdsbankcode = "";
    private String frdscnapsno = "";

    /**
     * Bank and branch codes for the non-legal private account; the branch code comes back with
     * request 222.
     */
    private String ffrdsbankcode = "";
    private String ffrdscnapsno = "";

    /**
     * Bank and branch codes for the corporate account; the branch code comes back with request
     * 333. The settlement type field declared below starts at "0", so the legal-person private
     * branch is checked unless a radio button or the saved record changes it.
     */
    private String dgbankcode = "";
    private String dgcnapsno = "";

    //结算账户类型
    private String type = "0";


    //短信验证码
    Handler mffCodeHandler = new Handler(Looper.getMainLooper()); //handler对象
    /**
     * Seconds left on the non-legal code button. timefrDown shows the current value and posts the
     * first tick a second later.
     */
    int ffcodeCount = 60;
    /**
     * Each run lowers the count by one and either schedules itself again or stops. Starting from
     * 60, the label reads 59 after the first tick, and after 60 ticks the count hits 0, is reset
     * to 60, and the button is re-enabled.
     */
    Runnable mffCodeRun = new Runnable() {
        @Override
        public void run() {
            ffcodeCount--;
            if (ffcodeCount == 0) {
                // The null guard around the bound view means the reset and re-enable only happen
                // while the view reference exists; in both branches the runnable does not post
                // itself again when the count has reached 0.
                if (textFfrdshqyzm != null) {
                    //开启点击
                    textFfrdshqyzm.setClickable(true);
                    //计时完毕的方法
                    ffcodeCount = 60;
                    textFfrdshqyzm.setText("获取验证码");
                    //取消任务
                    mffCodeHandler.removeCallbacks(this);
                }

            } else {
                // 正在计时...
                if (textFfrdshqyzm != null) {
                    textFfrdshqyzm.setText("重新发送(" + ffcodeCount + ")");
                }
                //发送延迟信息
                mffCodeHandler.postDelayed(this, 1000);
            }
        }
    };


    /**
     * Fills the agreement text, starts the region and bank fetches, applies labels for the subject
     * type, and then chooses between the two modes based on the SPUtils value. All work is
     * asynchronous, so the pickers stay empty until the responses arrive.
     */
    @Override
    protected void initView() {
        // Filling the list only when it is empty keeps the agreement text from repeating if
        // initView runs more than once on the same instance.
        if (noticeList.size() <= 0) {
            noticeList.add("我已阅读并同意星禾平台");
            noticeList.add("《用户协议》");
            noticeList.add(" ");
            noticeList.add("《隐私政策》");
            noticeList.add(" ");
            noticeList.add("《特约商户受理银行卡业务服务协议》");
        }
        //显示协议
        agreeTv.setMovementMethod(LinkMovementMethod.getInstance());
        agreeTv.setHighlightColor(Color.TRANSPARENT);
        // The spans are built against AppManager.peekActivity() rather than this activity.
        agreeTv.setText(TextSpanUtils.Companion.getInstance().showNotice(AppManager.peekActivity(), false, noticeList));
        // Both requests only fill lists; no picker can be opened with data until they return, and
        // on failure the pickers show empty lists.
        getAddress(mContext);
        getOpenBank();
        comproperty = getIntent().getStringExtra("comproperty");//1 企业  2机关事业单位  3 个体工商户  5 其他组织
        // Comproperty "1" and "3" use a business licence and show the supplementary agreement
        // block; "5" and "2" relabel the code and validity as a certificate; "2" also shows the
        // second proof image row.
        if (comproperty.equals("3") || comproperty.equals("1")) {
            text_lx.setText("企业");
            textZm.setText("上传营业执照");
            bcTv.setVisibility(View.VISIBLE);
            bcIl.setVisibility(View.VISIBLE);
        } else if (comproperty.equals("5")) {
            text_lx.setText("其他组织");
            texttyshxydm.setText("证书编号");
            textshyxq.setText("证书有效期");
            textZm.setText("登记许可证");
        } else if (comproperty.equals("2")) {
            text_lx.setText("党政，机关及事业单位");
            texttyshxydm.setText("证书编号");
            textshyxq.setText("证书有效期");
            textZm.setText("事业单位法人证书");
            lineZm.setVisibility(View.VISIBLE);
        }
        // Mode switch read from preferences. A value ending in 1 hides the title and contact
        // phone, renames the button, requires SMS codes on submit, and always loads the saved
        // record; any other value loads it only when a Duid extra is given.
        String s = SPUtils.getString("KoalaLife", "KoalaLife1");
        if (s.equals("KoalaLife1")) {
            line_title.setVisibility(View.GONE);
            line_lxhm.setVisibility(View.GONE);
            btn.setText("完成");
            getAuthDetails();
        } else {
            // Duid comes from the intent; when the extra is missing it becomes null and no saved
            // record is requested.
            Duid = getIntent().getStringExtra("Duid");
            if (Duid != null) {
                getAuthDetails();
            }
            // In this mode the SMS code rows are hidden, and auth() takes its code from edt_lxyzm
            // in place of the account phone code fields.
            line_lxyzm.setVisibility(View.GONE);
            line_fryzm.setVisibility(View.GONE);
            line_ffryzm.setVisibility(View.GONE);
        }

        // Runs after the branch above, so comproperty "3" ends up labelled as an individual
        // business even though it shared the "1" branch.
        if (comproperty.equals("3")) {
            text_lx.setText("个体工商户");
        }
    }

    /**
     * Record id sent with getAuthDetails. It starts empty, which is what the 1-mode fetch sends
     * when initView does not assign it.
     */
    private String Duid = "";

    /**
     * Loads a saved registration and writes it back into the form: picture URL fields and
     * previews, text fields, date and region code fields, the settlement type with its panel, and
     * storefront images. Because the URL fields are filled, previously uploaded images pass the
     * submit checks without being uploaded again.
     */
    private void getAuthDetails() {
        AuthDetailsReq req = new AuthDetailsReq();
        req.comproperty = comproperty;
        req.Duid = Duid;
        startLoading("");
        KLApi.getInstance().getSerrvice()
                .authDetails(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<AuthDetailsRes>() {
                    @Override
                    public void handleResponse(AuthDetailsRes resObject) {
                        Log.d("fuck", "handleResponse: " + new Gson().toJson(resObject));
                        stopLoading();
                        // A non-success code shows the server message; on success with null data
                        // nothing is changed.
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            if (resObject.data != null) {
                                //内容替换
                                switch (comproperty) {
                                    case "1":
                                    case "3":
                                        zs = resObject.data.merInfo.corpbuspic;
                                        GlideUtils.loadImage(zs, imgZs);
                                        bcTv.setVisibility(View.VISIBLE);
                                        bcIl.setVisibility(View.VISIBLE);
                                        // The agreement images are read only for comproperty "1"
                                        // and "3" and only when accountInfo is present. Each value
                                        // passes through Utils.isEmptySetValue before being stored
                                        // in bcUrl1-7 and loaded into its view.
                                        AuthDetailsRes.DataKL.AccountInfoKL accountInfo = resObject.data.accountInfo;
                                        if (accountInfo != null) {
                                            bcUrl1 = Utils.isEmptySetValue(accountInfo.home_page);
                                            bcUrl2 = Utils.isEmptySetValue(accountInfo.last_page);
                                            bcUrl3 = Utils.isEmptySetValue(accountInfo.business_page);
                                            bcUrl4 = Utils.isEmptySetValue(accountInfo.agreement1);
                                            bcUrl5 = Utils.isEmptySetValue(accountInfo.agreement2);
                                            bcUrl6 = Utils.isEmptySetValue(accountInfo.uniteapplyimg);
                                            bcUrl7 = Utils.isEmptySetValue(accountInfo.relation_provepic);
                                            //绑定图片
                                            GlideUtils.loadImage(bcUrl1, teamWorkFirstIv);
                                            GlideUtils.loadImage(bcUrl2, teamWorkTwoIv);
                                            GlideUtils.loadImage(bcUrl3, teamWorkThreeIv);
                                            GlideUtils.loadImage(bcUrl4, jointOperation1Iv);
                                            GlideUtils.loadImage(bcUrl5, jointOperation2Iv);
                                            GlideUtils.loadImage(bcUrl6, memJointOperation1Iv);
                                            GlideUtils.loadImage(bcUrl7, relationIv);
                                        }
                                        break;
                                    case "2":
                                        zs = resObject.data.merInfo.legalcertpic;
                                        GlideUtils.loadImage(zs, imgZs);
                                        zm = resObject.data.merInfo.certificatepic;
                                        GlideUtils.loadImage(zm, imgZm);
                                        break;
                                    case "5":
                                        zs = resObject.data.merInfo.licencepic;
                                        GlideUtils.loadImage(zs, imgZs);
                                        break;
                                }
                                //通用部分
                                edtShzcmc.setText(resObject.data.merInfo.corpbusname);
                                // The common part reads merInfo, managerInfo and storePicture
                                // without null checks, so the server must return all three when
                                // data is present.
                                edtTyshxhdm.setText(resObject.data.merInfo.creditcode);
                                // Shown as start, the double dash, then end, which matches the
                                // form used by the date dialog and OCR. The raw values go into the
                                // date fields used on submit.
                                textYyzzyxq.setText(resObject.data.merInfo.establish_date + "——" + resObject.data.merInfo.valid_date);
                                yyzzstart_date = resObject.data.merInfo.establish_date;
                                yyzzend_date = resObject.data.merInfo.valid_date;
                                edtYhjc.setText(resObject.data.merInfo.shortname);
                                textSsdq.setText(resObject.data.merInfo.provincename + resObject.data.merInfo.cityname + resObject.data.merInfo.districtname);

                                // Stored so the record can be resubmitted without reopening the
                                // region picker, which would otherwise be the only source of these
                                // codes.
                                provincecode = resObject.data.merInfo.provincecode;
                                citycode = resObject.data.merInfo.citycode;
                                district_code = resObject.data.merInfo.district_code;
                                edtXxdz.setText(resObject.data.merInfo.address);

                                jysfzzm = resObject.data.managerInfo.legalidpicfront;
                                GlideUtils.loadImage(jysfzzm, imgJysfzzm);
                                jysfzfm = resObject.data.managerInfo.legalidpicback;
                                GlideUtils.loadImage(jysfzfm, imgJysfzfm);
                                edtFrxm.setText(resObject.data.managerInfo.legal);
                                edtFrsfzhm.setText(resObject.data.managerInfo.legalidno);
                                textFryxq.setText(resObject.data.managerInfo.start_date + "——" + resObject.data.managerInfo.end_date);
                                frstart_date = resObject.data.managerInfo.start_date;
                                frend_date = resObject.data.managerInfo.end_date;
                                // The contact phone is locked once filled from the saved record,
                                // so getlxCode and the save request both use the saved number.
                                edtLxhm.setText(resObject.data.managerInfo.sub_mobile);
                                edtLxhm.setEnabled(false);
                                //对公非对公切换
                                switch (resObject.data.accountInfo != null ? resObject.data.accountInfo.accttype : "") {
                                    // The switch subject is an empty string when accountInfo is
                                    // null, which matches no case and leaves type and the panels
                                    // as they were. Case "0" restores the legal-person private
                                    // account with its bank and branch codes.
                                    case "0":
                                        type = "0";
                                        rbFrds.setChecked(true);
                                        lineFrds.setVisibility(View.VISIBLE);
                                        lineFfrds.setVisibility(View.GONE);
                                        lineDg.setVisibility(View.GONE);
                                        frdsyhk = resObject.data.accountInfo.settlebankpic;
                                        GlideUtils.loadImage(frdsyhk, imgFrdsyhk);
                                        edtFrdsyhkh.setText(resObject.data.accountInfo.acctid);
                                        textFrdskhh.setText(resObject.data.accountInfo.bankcode_name);
                                        frdsbankcode = resObject.data.accountInfo.bankcode;
                                        textFrdskhzh.setText(resObject.data.accountInfo.cnapsno_name);
                                        frdscnapsno = resObject.data.accountInfo.cnapsno;
                                        edtFrdssjh.setText(resObject.data.accountInfo.acc_mobile);
                                        break;

                                    // Case "1" restores the corporate account, including the
                                    // licence photo URL that submit requires for this type.
                                    case "1":
                                        type = "1";
                                        rbDg.setChecked(true);
                                        lineFrds.setVisibility(View.GONE);
                                        lineFfrds.setVisibility(View.GONE);
                                        lineDg.setVisibility(View.VISIBLE);
                                        dgxkz = resObject.data.accountInfo.acctlicensepic;
                                        GlideUtils.loadImage(dgxkz, imgDgxkz);
                                        edtDgjshm.setText(resObject.data.accountInfo.acc_name);
                                        edtDgjszh.setText(resObject.data.accountInfo.acctid);
                                        textDgkhh.setText(resObject.data.accountInfo.bankcode_name);
                                        dgbankcode = resObject.data.accountInfo.bankcode;
                                        textDgkhzh.setText(resObject.data.accountInfo.cnapsno_name);
                                        dgcnapsno = resObject.data.accountInfo.cnapsno;
                                        break;
                                    // Case "2" restores the non-legal private account, including
                                    // that person's ID images and dates and the authorisation
                                    // picture.
                                    case "2":
                                        type = "2";
                                        rbFfrds.setChecked(true);
                                        lineFrds.setVisibility(View.GONE);
                                        lineFfrds.setVisibility(View.VISIBLE);
                                        lineDg.setVisibility(View.GONE);
                                        ffrdssfzzm = resObject.data.accountInfo.legalidpicfront_priv;
                                        GlideUtils.loadImage(ffrdssfzzm, imgFfrdssfzzm);
                                        ffrdssfzfm = resObject.data.accountInfo.legalidpicback_priv;
                                        GlideUtils.loadImage(ffrdssfzfm, imgFfrdssfzfm);
                                        edtFfrdsxm.setText(resObject.data.accountInfo.legal_priv);
                                        edtFfrdssfzhm.setText(resObject.data.accountInfo.legalidno_priv);
                                        textFfrdsyxq.setText(resObject.data.accountInfo.start_date_priv + "——" + resObject.data.accountInfo.end_date_priv);
                                        ffrdsstart_date = resObject.data.accountInfo.start_date_priv;
                                        ffrdsend_date = resObject.data.accountInfo.end_date_priv;
                                        ffrdsyhk = resObject.data.accountInfo.settlebankpic;
                                        GlideUtils.loadImage(ffrdsyhk, imgFfrdsyhk);
                                        ffrdsscyhk = resObject.data.accountInfo.authorizepic;
                                        GlideUtils.loadImage(ffrdsscyhk, imgFfrdsscyhk);
                                        edtFfrdsyhkh.setText(resObject.data.accountInfo.acctid);
                                        textFfrdskhh.setText(resObject.data.accountInfo.bankcode_name);
                                        ffrdsbankcode = resObject.data.accountInfo.bankcode;
                                        textFfrdskhzh.setText(resObject.data.accountInfo.cnapsno_name);
                                        ffrdscnapsno = resObject.data.accountInfo.cnapsno;
                                        edtFfrdssjh.setText(resObject.data.accountInfo.acc_mobile);
                                        break;

                                }
                                //经营场所
                                mtz = resObject.data.storePicture.storepic;
                                // Storefront images are loaded for every subject type, including
                                // the optional business place photo in bccl.
                                GlideUtils.loadImage(mtz, imgMtz);
                                csz = resObject.data.storePicture.storeinnerpic;
                                GlideUtils.loadImage(csz, imgCsz);
                                syt = resObject.data.storePicture.cashierpic;
                                GlideUtils.loadImage(syt, imgSyt);
                                bccl = resObject.data.storePicture.bizplacepic;
                                GlideUtils.loadImage(bccl, imgBccl);
                            }

                        } else {
                            ToastUtil.showToast(resObject.result.msg);
                        }
                    }
                });
    }

    /**
     * Fetches the bank list once. On success with a non-empty list it appends to openlist, which
     * the three bank pickers show and index by position; an error response is shown through
     * BaseResponse.
     */
    private void getOpenBank() {
        BanktypeReq req = new BanktypeReq();
        KLApi.getInstance().getSerrvice()
                .banktype(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<BanktypeRes>() {
                    @Override
                    public void handleResponse(BanktypeRes resObject) {
                        if (BaseResponse.isSuccess(resObject)) {
                            if (resObject.data != null && !resObject.data.isEmpty()) {
                                openlist.addAll(resObject.data);
                            }
                        } else {
                            BaseResponse.showErrorMessage(resObject, mContext);
                        }
                    }
                });
    }

    //获取地区
    public void getAddress(Context context) {
        // Posts the common request parameters plus token and uid to the address endpoint through
        // OkHttpUtils. A success code with a non-empty list goes to setAddressData; parse
        // failures, other codes and network errors (the empty onError) all leave the region picker
        // empty.
        Map<String, String> requestStr = HttpRequestUtils.getRequestStr();
        requestStr.put("access_token", getToken());
        requestStr.put("uid", KLApplication.getInstance().getUid());
        OkHttpUtils
                .post()
                .url("https://api.example/api.php/allinpayaddress/AddList")
                .params(requestStr)
                .build()
                .execute(new StringCallback() {
                    //正常返回
                    @Override
                    public void onResponse(String response, int id) {
                        // FastJsonUtil may return null, which is checked before getResult is read.
                        AddressList addressList = FastJsonUtil.parseObject(response, AddressList.class);
                        if (addressList != null) {
                            if (addressList.getResult().getCode() == Constant.CODE_SUCCESS) {
                                try {
                                    List<AddressList.DataBean> list = addressList.getData();
                                    if (list != null && list.size() > 0) {
                                        setAddressData(list);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    // 错误回调
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * 填充省市区三级数据
     */
    public void setAddressData(List<AddressList.DataBean> dataBeanList) {
        // Replaces options1Items but appends to the other two lists, so calling this twice would
        // misalign them. For two provinces, where the first has three cities, options2Items.get(0)
        // has three entries and options3Items.get(0) holds three district lists.
        options1Items = dataBeanList;
        for (int i = 0; i < dataBeanList.size(); i++) {
            ArrayList<AddressList.DataBean.CitylistBean> list = new ArrayList<>();
            ArrayList<ArrayList<AddressList.DataBean.CitylistBean.DislistBean>> dislist = new ArrayList<>();
            list.addAll(dataBeanList.get(i).getCitylist());
            for (int j = 0; j < dataBeanList.get(i).getCitylist().size(); j++) {
                ArrayList<AddressList.DataBean.CitylistBean.DislistBean> dislistArrayList = new ArrayList<>();
                // A city with a null or empty district list still gets an empty inner list, which
                // keeps the indexes aligned; the picker callback then returns an empty district
                // name and code for that city.
                if (dataBeanList.get(i).getCitylist().get(j).getDislist() != null && dataBeanList.get(i).getCitylist().get(j).getDislist().size() > 0) {
                    dislistArrayList.addAll(dataBeanList.get(i).getCitylist().get(j).getDislist());
                }
                dislist.add(dislistArrayList);
            }
            options2Items.add(list);
            options3Items.add(dislist);
        }
    }

    /**
     * Requests the permission group PermissionUtils.PER_QR through XXPermissions, with
     * PermissionInterceptor attached. Only when every permission is granted does it open the
     * camera or album choice; partial grants show a toast and stop.
     */
    void showPhoto() {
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
                        showTakePhoto();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When a permission is permanently denied, XXPermissions opens the app's
                        // permission settings page; otherwise only a toast is shown.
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
     * A single ButterKnife handler for most views; the agreement image and template views have
     * their own handlers lower in the class.
     */
    @OnClick({R.id.back, R.id.text_xg, R.id.img_zs, R.id.img_zm, R.id.text_yyzzyxq, R.id.text_ssdq, R.id.img_jysfzzm, R.id.img_jysfzfm, R.id.text_fryxq
            , R.id.img_frdsyhk, R.id.text_frdskhh, R.id.text_frdskhzh, R.id.img_mtz, R.id.img_csz, R.id.img_syt, R.id.img_bccl, R.id.btn, R.id.img_ffrdsyhk, R.id.img_ffrdsscyhk
            , R.id.img_ffrdssfzzm, R.id.img_ffrdssfzfm, R.id.rb_frds, R.id.rb_ffrds, R.id.text_ffrdsyxq, R.id.text_ffrdskhh, R.id.text_ffrdskhzh
            , R.id.text_ffrdshqyzm, R.id.text_lxyzm, R.id.text_frdshqyzm, R.id.rb_dg, R.id.img_dgxkz, R.id.text_dgkhh, R.id.text_dgkhzh
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            // Confirming only finishes this screen; nothing is saved before leaving.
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

            // Checks run in a fixed order and the first failure shows a toast and returns:
            // certificate section by comproperty, shared business and legal-person fields, contact
            // phone in 3-mode, then the fields of the chosen account type. Only after that does
            // submission go to auth() or corpauth().
            case R.id.btn:
                //营业执照图片
                if (comproperty.equals("2")) {
                    // For comproperty "2", both the legal certificate (zs) and the proof letter
                    // (zm) must be uploaded.
                    if (zs.isEmpty()) {
                        ToastUtil.showToast("请上传法人证书");
                        return;
                    }
                    if (zm.isEmpty()) {
                        ToastUtil.showToast("请上传单位证明函");
                        return;
                    }
                    if (edtShzcmc.getText().length() == 0) {
                        ToastUtil.showToast("请填写商户注册名称");
                        return;
                    }
                    if (edtTyshxhdm.getText().length() == 0) {
                        ToastUtil.showToast("请填写证书编号");
                        return;
                    }
                    if (textYyzzyxq.getText().length() == 0) {
                        ToastUtil.showToast("请选择证书有效期");
                        return;
                    }
                } else if (comproperty.equals("1") || comproperty.equals("3")) {
                    // For "1" and "3" the business licence goes in zs; zm is not checked.
                    if (zs.isEmpty()) {
                        ToastUtil.showToast("请上传营业执照");
                        return;
                    }
                    if (edtShzcmc.getText().length() == 0) {
                        ToastUtil.showToast("请填写商户注册名称");
                        return;
                    }
                    if (edtTyshxhdm.getText().length() == 0) {
                        ToastUtil.showToast("请填写统一社会信用代码");
                        return;
                    }
                    if (textYyzzyxq.getText().length() == 0) {
                        ToastUtil.showToast("请选择营业执照有效期");
                        return;
                    }
                } else if (comproperty.equals("5")) {
                    if (zs.isEmpty()) {
                        ToastUtil.showToast("请上登记许可证");
                        return;
                    }
                    if (edtShzcmc.getText().length() == 0) {
                        ToastUtil.showToast("请填写商户注册名称");
                        return;
                    }
                    if (edtTyshxhdm.getText().length() == 0) {
                        ToastUtil.showToast("请填写证书编号");
                        return;
                    }
                    if (textYyzzyxq.getText().length() == 0) {
                        ToastUtil.showToast("请选择证书有效期");
                        return;
                    }
                }

                // Common fields. The region is tested by its label text, so a label set while the
                // codes stayed empty still passes.
                if (edtYhjc.getText().length() == 0) {
                    ToastUtil.showToast("请填写商户简称");
                    return;
                }
                if (textSsdq.getText().length() == 0) {
                    ToastUtil.showToast("请选择所属地区");
                    return;
                }
                if (edtXxdz.getText().length() == 0) {
                    ToastUtil.showToast("请填写详细地址");
                    return;
                }
                if (jysfzzm.isEmpty()) {
                    ToastUtil.showToast("请上传法人身份证正面照");
                    return;
                }
                if (jysfzfm.isEmpty()) {
                    ToastUtil.showToast("请上传法人身份证反面照");
                    return;
                }
                if (edtFrxm.getText().length() == 0) {
                    ToastUtil.showToast("请填写法人姓名");
                    return;
                }
                if (edtFrsfzhm.getText().length() == 0) {
                    ToastUtil.showToast("请填写法人身份证号码");
                    return;
                }
                if (textFryxq.getText().length() == 0) {
                    ToastUtil.showToast("请选择法人身份证有效期");
                    return;
                }
                // Only when the preference value ends in 3 is the contact phone required.
                String s = SPUtils.getString("KoalaLife", "KoalaLife1");
                if (s.equals("KoalaLife3")) {
                    if (edtLxhm.getText().length() == 0) {
                        ToastUtil.showToast("请填写联系号码");
                        return;
                    }

                }

                // type is "0" for legal-person private, "1" for corporate and "2" for non-legal
                // private; any other value runs no branch and nothing is submitted.
                switch (type) {
                    case "0":
                        if (frdsyhk.isEmpty()) {
                            ToastUtil.showToast("请上传法人对私银行卡正面照");
                            return;
                        }
                        if (edtFrdsyhkh.getText().length() == 0) {
                            ToastUtil.showToast("请填写法人对私银行卡号");
                            return;
                        }
                        if (textFrdskhh.getText().length() == 0) {
                            ToastUtil.showToast("请选择法人对私开户行");
                            return;
                        }
                        if (textFrdskhzh.getText().length() == 0) {
                            ToastUtil.showToast("请选择法人对私开户支行");
                            return;
                        }
                        if (edtFrdssjh.getText().length() == 0) {
                            ToastUtil.showToast("请填写法人对私预留手机号");
                            return;
                        }
                        // The account phone code is required only in the mode whose value ends in
                        // 1, matching the rows initView shows.
                        String kl1 = SPUtils.getString("KoalaLife", "KoalaLife1");
                        if (kl1.equals("KoalaLife1")) {
                            if (edtFrdsyzm.getText().length() == 0) {
                                ToastUtil.showToast("请填写法人对私验证码");
                                return;
                            }
                        }
                        // The front, interior and cashier photos are required on every account
                        // type, while the business place photo is not checked.
                        if (mtz.isEmpty()) {
                            ToastUtil.showToast("请上传经营场所门头照");
                            return;
                        }
                        if (csz.isEmpty()) {
                            ToastUtil.showToast("请上传经营场所内景照");
                            return;
                        }
                        if (syt.isEmpty()) {
                            ToastUtil.showToast("请上传收银台照");
                            return;
                        }
                        auth();
                        break;
                    // Corporate accounts have no SMS step and are verified with corpauth.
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
                        if (mtz.isEmpty()) {
                            ToastUtil.showToast("请上传经营场所门头照");
                            return;
                        }
                        if (csz.isEmpty()) {
                            ToastUtil.showToast("请上传经营场所内景照");
                            return;
                        }
                        if (syt.isEmpty()) {
                            ToastUtil.showToast("请上传收银台照");
                            return;
                        }
                        corpauth();
                        break;
                    // Non-legal private accounts need that person's ID images, name, number,
                    // validity, card photo and authorisation picture in addition to the bank
                    // details.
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
                        String kl = SPUtils.getString("KoalaLife", "KoalaLife1");
                        if (kl.equals("KoalaLife1")) {
                            if (edtFfrdsyzm.getText().length() == 0) {
                                ToastUtil.showToast("请填写非法人对私验证码");
                                return;
                            }
                        }
                        if (mtz.isEmpty()) {
                            ToastUtil.showToast("请上传经营场所门头照");
                            return;
                        }
                        if (csz.isEmpty()) {
                            ToastUtil.showToast("请上传经营场所内景照");
                            return;
                        }
                        if (syt.isEmpty()) {
                            ToastUtil.showToast("请上传收银台照");
                            return;
                        }
                        auth();
                        break;
                }
                break;


            // Each image view records its slot in tupian before the permission request, and the
            // slot decides later which field gets the uploaded URL and which OCR call follows.
            case R.id.img_zs://法人资质证书
                tupian = 0;
                showPhoto();
                break;

            case R.id.img_zm://法人资质证书
                tupian = 1;
                showPhoto();
                break;
            case R.id.img_jysfzzm:
                tupian = 2;
                showPhoto();
                break;
            case R.id.img_jysfzfm:
                tupian = 3;
                showPhoto();
                break;
            case R.id.img_frdsyhk:
                tupian = 4;
                showPhoto();
                break;

            case R.id.img_ffrdssfzzm:
                tupian = 5;
                showPhoto();
                break;
            case R.id.img_ffrdssfzfm:
                tupian = 6;
                showPhoto();
                break;

            case R.id.img_ffrdsyhk:
                tupian = 7;
                showPhoto();
                break;
            case R.id.img_ffrdsscyhk:
                tupian = 8;
                showPhoto();
                break;

            case R.id.img_dgxkz:
                tupian = 9;
                showPhoto();
                break;

            case R.id.img_mtz:
                tupian = 10;
                showPhoto();
                break;

            case R.id.img_csz:
                tupian = 11;
                showPhoto();
                break;

            case R.id.img_syt:
                tupian = 12;
                showPhoto();
                break;

            case R.id.img_bccl:
                tupian = 13;
                showPhoto();
                break;

            // DatePicker months are zero-based, so one is added before formatting: a month index
            // of 0 is shown and stored as 1. The dialog starts at the current year, month and day.
            case R.id.text_yyzzyxq://证件有效期
                new DoubleDatePickerDialog(this, 0, new DoubleDatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth, DatePicker endDatePicker, int endYear, int endMonthOfYear, int endDayOfMonth, boolean iscq) {
                        String textString;
                        // When the long-term flag is set, the label ends with the long-term text,
                        // but the end date field still receives the end picker's date.
                        if (iscq) {
                            textString = String.format("%d-%d-%d——长期", startYear, startMonthOfYear + 1, startDayOfMonth, endYear, endMonthOfYear + 1, endDayOfMonth);
                        } else {
                            textString = String.format("%d-%d-%d——%d-%d-%d", startYear, startMonthOfYear + 1, startDayOfMonth, endYear, endMonthOfYear + 1, endDayOfMonth);
                        }
                        yyzzstart_date = String.format("%d-%d-%d", startYear, startMonthOfYear + 1, startDayOfMonth);
                        yyzzend_date = String.format("%d-%d-%d", endYear, endMonthOfYear + 1, endDayOfMonth);
                        textYyzzyxq.setText(textString);
                    }
                }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH), true).show();
                break;

            case R.id.text_fryxq://证件有效期
                new DoubleDatePickerDialog(this, 0, new DoubleDatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth, DatePicker endDatePicker, int endYear, int endMonthOfYear, int endDayOfMonth, boolean iscq) {
                        String textString;
                        if (iscq) {
                            textString = String.format("%d-%d-%d——长期", startYear, startMonthOfYear + 1, startDayOfMonth, endYear, endMonthOfYear + 1, endDayOfMonth);
                        } else {
                            textString = String.format("%d-%d-%d——%d-%d-%d", startYear, startMonthOfYear + 1, startDayOfMonth, endYear, endMonthOfYear + 1, endDayOfMonth);
                        }
                        frstart_date = String.format("%d-%d-%d", startYear, startMonthOfYear + 1, startDayOfMonth);
                        frend_date = String.format("%d-%d-%d", endYear, endMonthOfYear + 1, endDayOfMonth);
                        textFryxq.setText(textString);
                    }
                }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH), true).show();
                break;

            case R.id.text_ffrdsyxq://非法人证件有效期
                new DoubleDatePickerDialog(this, 0, new DoubleDatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth, DatePicker endDatePicker, int endYear, int endMonthOfYear, int endDayOfMonth, boolean iscq) {
                        String textString;
                        if (iscq) {
                            textString = String.format("%d-%d-%d——长期", startYear, startMonthOfYear + 1, startDayOfMonth, endYear, endMonthOfYear + 1, endDayOfMonth);
                        } else {
                            textString = String.format("%d-%d-%d——%d-%d-%d", startYear, startMonthOfYear + 1, startDayOfMonth, endYear, endMonthOfYear + 1, endDayOfMonth);
                        }
                        ffrdsstart_date = String.format("%d-%d-%d", startYear, startMonthOfYear + 1, startDayOfMonth);
                        ffrdsend_date = String.format("%d-%d-%d", endYear, endMonthOfYear + 1, endDayOfMonth);
                        textFfrdsyxq.setText(textString);
                    }
                }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH), true).show();
                break;

            // The ternaries pick a name and code at each level only when the matching list exists
            // and is non-empty, so a province with no cities gives empty city and district values.
            // The label is the three names joined with no separator.
            case R.id.text_ssdq://所属地区
                pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String opt1 = options1Items.size() > 0
                                ? options1Items.get(options1).getPickerViewText()
                                : "";

                        String opt2 = options2Items.size() > 0
                                && options2Items.get(options1).size() > 0
                                ? options2Items.get(options1).get(options2).getPickerViewText()
                                : "";

                        String opt3 = options3Items.size() > 0
                                && options3Items.get(options1).size() > 0
                                && options3Items.get(options1).get(options2).size() > 0
                                ? options3Items.get(options1).get(options2).get(options3).getPickerViewText()
                                : "";
                        provincecode = options1Items.size() > 0
                                ? options1Items.get(options1).getProvincecode()
                                : "";
                        citycode = options2Items.size() > 0
                                && options2Items.get(options1).size() > 0
                                ? options2Items.get(options1).get(options2).getCitycode()
                                : "";

                        district_code = options3Items.size() > 0
                                && options3Items.get(options1).size() > 0
                                && options3Items.get(options1).get(options2).size() > 0
                                ? options3Items.get(options1).get(options2).get(options3).getDistrict_code()
                                : "";
                        textSsdq.setText(opt1 + opt2 + opt3);
                    }
                })

                        .setSubmitColor(getResources().getColor(R.color.main_color))
                        .setCancelColor(getResources().getColor(R.color.gray))
                        .setDividerColor(getResources().getColor(R.color.gray_light))
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .build();
                // Builds the picker from the current list contents each time, so once the address
                // fetch returns the next tap shows the loaded data.
                pickerView.setPicker(options1Items, options2Items, options3Items);
                pickerView.show();
                break;


            // Picks a bank from openlist by index, sets its name and code, and clears the branch
            // label and code, so a branch of the old bank cannot stay selected.
            case R.id.text_frdskhh://法人开户行
                pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String opt1 = openlist.get(options1).baf_name;
                        textFrdskhh.setText(opt1);
                        frdsbankcode = openlist.get(options1).bankcode;
                        textFrdskhzh.setText("");
                        frdscnapsno = "";
                    }
                })
                        .setTitleText("银行选择")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .build();
                pickerView.setPicker(openlist);
                pickerView.show();
                break;

            case R.id.text_frdskhzh://法人支行
                // The branch screen needs a bank code, so it is blocked until a bank is picked.
                // Its result comes back on request 111 with the branch name and code.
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


            // Same picker for the non-legal account, writing ffrdsbankcode and clearing its
            // branch.
            case R.id.text_ffrdskhh://非法人开户行
                pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String opt1 = openlist.get(options1).baf_name;
                        textFfrdskhh.setText(opt1);
                        ffrdsbankcode = openlist.get(options1).bankcode;
                        textFfrdskhzh.setText("");
                        ffrdscnapsno = "";
                    }
                })
                        .setTitleText("银行选择")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .build();
                pickerView.setPicker(openlist);
                pickerView.show();
                break;

            // Branch lookup for the non-legal account, result on request 222.
            case R.id.text_ffrdskhzh://非法人支行
                if (ffrdsbankcode.isEmpty()) {
                    ToastUtil.showToast("请先选择开户行");
                    return;
                }

                Intent intent2 = new Intent(this, BankSelectActivity.class);
                intent2.putExtra("bankcode", ffrdsbankcode);
                intent2.putExtra("provincename", "");
                intent2.putExtra("cityname", "");
                startActivityForResult(intent2, 222);
                break;

            // Same picker for the corporate account, writing dgbankcode and clearing its branch.
            case R.id.text_dgkhh://对公开户行
                pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String opt1 = openlist.get(options1).baf_name;
                        textDgkhh.setText(opt1);
                        dgbankcode = openlist.get(options1).bankcode;
                        textDgkhzh.setText("");
                        dgcnapsno = "";
                    }
                })
                        .setTitleText("银行选择")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .build();
                pickerView.setPicker(openlist);
                pickerView.show();
                break;

            // Branch lookup for the corporate account, result on request 333.
            case R.id.text_dgkhzh://对公支行
                if (dgbankcode.isEmpty()) {
                    ToastUtil.showToast("请先选择开户行");
                    return;
                }
                Intent intent3 = new Intent(this, BankSelectActivity.class);
                intent3.putExtra("bankcode", dgbankcode);
                intent3.putExtra("provincename", "");
                intent3.putExtra("cityname", "");
                startActivityForResult(intent3, 333);
                break;


            // Radio clicks only set type and panel visibility; values typed into the other panels
            // are kept but not sent, because submit reads only the fields of the current type.
            case R.id.rb_frds://法人对私
                type = "0";
                rbFrds.setChecked(true);
                lineFrds.setVisibility(View.VISIBLE);
                lineFfrds.setVisibility(View.GONE);
                lineDg.setVisibility(View.GONE);
                break;

            case R.id.rb_ffrds://非对私
                type = "2";
                rbFfrds.setChecked(true);
                lineFrds.setVisibility(View.GONE);
                lineFfrds.setVisibility(View.VISIBLE);
                lineDg.setVisibility(View.GONE);
                break;

            case R.id.rb_dg://对公
                type = "1";
                rbDg.setChecked(true);
                lineFrds.setVisibility(View.GONE);
                lineFfrds.setVisibility(View.GONE);
                lineDg.setVisibility(View.VISIBLE);
                break;

            // Each code button needs a non-blank phone; the matching method starts the countdown
            // and then asks for the code.
            case R.id.text_ffrdshqyzm://获取验证码
                if (edtFfrdssjh.getText().toString().trim().isEmpty()) {
                    ToastUtil.showToast("请输入手机号码");
                    return;
                }
                getffrCode();
                break;

            case R.id.text_frdshqyzm://获取验证码
                if (edtFrdssjh.getText().toString().trim().isEmpty()) {
                    ToastUtil.showToast("请输入手机号码");
                    return;
                }
                getfrCode();
                break;

            case R.id.text_lxyzm://获取验证码
                if (edtLxhm.getText().toString().trim().isEmpty()) {
                    ToastUtil.showToast("请输入手机号码");
                    return;
                }
                getlxCode();
                break;

        }

    }

    //对公提交
    private void corpauth() {
        // Requires the agreement box, verifies the corporate account name, branch label and number
        // with corpauth, and only after a success code builds and sends the full save request. A
        // failed verification shows the server message and saves nothing.
        if (!checkbox.isChecked()) {
            ToastUtil.showToast("请勾选协议");
            return;
        }
        CorpAuthReq req = new CorpAuthReq();
        req.acctName = edtDgjshm.getText().toString();
        req.bankName = textDgkhzh.getText().toString();
        req.cardno = edtDgjszh.getText().toString();
        startLoading("");
        KLApi.getInstance().getSerrvice()
                .corpauth(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<CorpAuthRes>() {
                    @Override
                    public void handleResponse(CorpAuthRes resObject) {
                        stopLoading();
                        // The save request is built inside the callback, so it reads the form as
                        // it is when verification returns.
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            // zs is sent under all three certificate names, and the agreement URLs
                            // are sent even when their block is hidden. Only corporate account
                            // fields go in here, so private account fields and panels are ignored.
                            AuthSaveReq req = new AuthSaveReq();
                            req.corpbuspic = zs;
                            req.licencepic = zs;
                            req.legalcertpic = zs;
                            req.certificatepic = zm;
                            req.comproperty = comproperty;
                            req.corpbusname = edtShzcmc.getText().toString();
                            req.provincecode = provincecode;
                            req.citycode = citycode;
                            req.district_code = district_code;
                            req.address = edtXxdz.getText().toString();
                            req.creditcode = edtTyshxhdm.getText().toString();
                            req.establish_date = yyzzstart_date;
                            req.valid_date = yyzzend_date;
                            req.shortname = edtYhjc.getText().toString();
                            req.legalidpicfront = jysfzzm;
                            req.legalidpicback = jysfzfm;
                            req.legal = edtFrxm.getText().toString();
                            req.legalidno = edtFrsfzhm.getText().toString();
                            req.start_date = frstart_date;
                            req.end_date = frend_date;
                            req.storepic = mtz;
                            req.storeinnerpic = csz;
                            req.cashierpic = syt;
                            req.bizplacepic = bccl;
                            req.sub_mobile = edtLxhm.getText().toString();
                            req.accttype = type;
                            req.acctlicensepic = dgxkz;
                            req.acc_name = edtDgjshm.getText().toString();
                            req.acctid = edtDgjszh.getText().toString();
                            req.bankcode = dgbankcode;
                            req.cnapsno = dgcnapsno;
                            req.home_page = bcUrl1;
                            req.last_page = bcUrl2;
                            req.business_page = bcUrl3;
                            req.agreement1 = bcUrl4;
                            req.agreement2 = bcUrl5;
                            req.uniteapplyimg = bcUrl6;
                            req.relation_provepic = bcUrl7;
                            // This read is compared against the value ending in 3, so that mode
                            // sends a fixed code, while the other mode sends no auth_code because
                            // the corporate path collects none.
                            String s = SPUtils.getString("KoalaLife", "KoalaLife3");
                            if (s.equals("KoalaLife3")) {
                                req.auth_code = "0000";
                            }
                            startLoading("");
                            KLApi.getInstance().getSerrvice()
                                    .authSave(getTag(), getToken(), GsonUtil.parseMap(req))
                                    .enqueue(new HandleCallBack<AuthSaveRes>() {
                                        @Override
                                        public void handleResponse(AuthSaveRes resObject) {
                                            stopLoading();
                                            ToastUtil.showToast(resObject.result.msg);
                                            // The message is shown before the code is tested. On
                                            // success, the 1-mode starts MainActivity in a new,
                                            // cleared task; the other mode opens
                                            // SDTerminationRatesActivity with the returned duid.
                                            // Both finish this screen.
                                            if (resObject.result.code == Constant.CODE_SUCCESS) {
                                                //KoalaLife1/3
                                                String s = SPUtils.getString("KoalaLife", "KoalaLife1");
                                                if (s.equals("KoalaLife1")) {
                                                    Intent intent = new Intent(mContext, MainActivity.class);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    startActivity(intent);
                                                    finish();
                                                } else {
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

    //商户资料认证
    private void auth() {
        // Used for private account types "0" and "2". It verifies name, ID number, card number and
        // phone of the account holder chosen by type, and on success sends the full record to
        // authSave.
        if (!checkbox.isChecked()) {
            ToastUtil.showToast("请勾选协议");
            return;
        }
        startLoading("");
        AuthReq req = new AuthReq();
        // Type "0" verifies the legal person's own card; type "2" verifies the non-legal holder.
        // Any other type leaves the request fields unset.
        if (type.equals("0")) {
            req.bank_no = edtFrdsyhkh.getText().toString();
            req.mobile = edtFrdssjh.getText().toString();
            req.name = edtFrxm.getText().toString();
            req.card_no = edtFrsfzhm.getText().toString();
        } else if (type.equals("2")) {
            req.bank_no = edtFfrdsyhkh.getText().toString();
            req.mobile = edtFfrdssjh.getText().toString();
            req.name = edtFfrdsxm.getText().toString();
            req.card_no = edtFfrdssfzhm.getText().toString();
        }
        KLApi.getInstance().getSerrvice()
                .auth(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<AuthRes>() {
                    @Override
                    public void handleResponse(AuthRes resObject) {
                        stopLoading();
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            AuthSaveReq req = new AuthSaveReq();
                            req.corpbuspic = zs;
                            req.licencepic = zs;
                            req.legalcertpic = zs;
                            req.certificatepic = zm;
                            req.comproperty = comproperty;
                            req.corpbusname = edtShzcmc.getText().toString();
                            req.provincecode = provincecode;
                            req.citycode = citycode;
                            req.district_code = district_code;
                            req.address = edtXxdz.getText().toString();
                            req.creditcode = edtTyshxhdm.getText().toString();
                            req.establish_date = yyzzstart_date;
                            req.valid_date = yyzzend_date;
                            req.shortname = edtYhjc.getText().toString();
                            req.legalidpicfront = jysfzzm;
                            req.legalidpicback = jysfzfm;
                            req.legal = edtFrxm.getText().toString();
                            req.legalidno = edtFrsfzhm.getText().toString();
                            req.start_date = frstart_date;
                            req.end_date = frend_date;
                            req.sub_mobile = edtLxhm.getText().toString();
                            req.storepic = mtz;
                            req.storeinnerpic = csz;
                            req.cashierpic = syt;
                            req.bizplacepic = bccl;
                            req.home_page = bcUrl1;
                            req.last_page = bcUrl2;
                            req.business_page = bcUrl3;
                            req.agreement1 = bcUrl4;
                            req.agreement2 = bcUrl5;
                            req.uniteapplyimg = bcUrl6;
                            req.relation_provepic = bcUrl7;
                            // Account fields are set only for types "0" and "2"; the corporate
                            // picture and codes are left out of this request.
                            if (type.equals("0")) {
                                req.accttype = type;
                                req.settlebankpic = frdsyhk;
                                req.acctid = edtFrdsyhkh.getText().toString();
                                req.bankcode = frdsbankcode;
                                req.cnapsno = frdscnapsno;
                                req.acc_mobile = edtFrdssjh.getText().toString();
                                // The 1-mode sends the code typed for the account phone; the other
                                // mode sends the contact phone code, whose row initView leaves
                                // visible only in 1-mode.
                                String s = SPUtils.getString("KoalaLife", "KoalaLife1");
                                if (s.equals("KoalaLife1")) {
                                    req.auth_code = edtFrdsyzm.getText().toString();
                                } else {
                                    req.auth_code = edt_lxyzm.getText().toString();
                                }
                            } else if (type.equals("2")) {
                                req.accttype = type;
                                req.legalidpicfront_priv = ffrdssfzzm;
                                req.legalidpicback_priv = ffrdssfzfm;
                                req.legal_priv = edtFfrdsxm.getText().toString();
                                req.legalidno_priv = edtFfrdssfzhm.getText().toString();
                                req.start_date_priv = ffrdsstart_date;
                                req.end_date_priv = ffrdsend_date;
                                req.settlebankpic = ffrdsyhk;
                                req.authorizepic = ffrdsscyhk;
                                req.acctid = edtFfrdsyhkh.getText().toString();
                                req.bankcode = ffrdsbankcode;
                                req.cnapsno = ffrdscnapsno;
                                req.acc_mobile = edtFfrdssjh.getText().toString();
                                String s1 = SPUtils.getString("KoalaLife", "KoalaLife1");
                                if (s1.equals("KoalaLife1")) {
                                    req.auth_code = edtFfrdsyzm.getText().toString();
                                } else {
                                    req.auth_code = edt_lxyzm.getText().toString();
                                }
                            }
                            startLoading("");
                            KLApi.getInstance().getSerrvice()
                                    .authSave(getTag(), getToken(), GsonUtil.parseMap(req))
                                    .enqueue(new HandleCallBack<AuthSaveRes>() {
                                        @Override
                                        public void handleResponse(AuthSaveRes resObject) {
                                            stopLoading();
                                            ToastUtil.showToast(resObject.result.msg);
                                            if (resObject.result.code == Constant.CODE_SUCCESS) {
                                                //KoalaLife1/3
                                                String s = SPUtils.getString("KoalaLife", "KoalaLife1");
                                                if (s.equals("KoalaLife1")) {
                                                    Intent intent = new Intent(mContext, MainActivity.class);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    startActivity(intent);
                                                    finish();
                                                } else {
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

    //获取法人对私验证码
    private void getfrCode() {
        // The countdown starts before the request, so the button stays disabled for the full
        // minute even if sending fails.
        timeDown();
        GetSmsCodeReq req = new GetSmsCodeReq();
        req.type = "1";
        req.mobile = edtFrdssjh.getText().toString();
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
                            BaseResponse.showErrorMessage(resObject, QTRegistrationActivity.this);
                        }
                    }
                });
    }

    /**
     * Separate handler, counter and runnable for the legal-person code button, so its countdown
     * runs apart from the other two.
     */
    Handler mCodeHandler = new Handler(Looper.getMainLooper()); //handler对象
    int codeCount = 60;
    /**
     * Same countdown as mffCodeRun: each tick lowers codeCount and reposts after 1000 ms until it
     * reaches 0, then the label resets to 60 and the button can be clicked again.
     */
    Runnable mCodeRun = new Runnable() {
        @Override
        public void run() {
            codeCount--;
            if (codeCount == 0) {
                if (textFrdshqyzm != null) {
                    //开启点击
                    textFrdshqyzm.setClickable(true);
                    //计时完毕的方法
                    codeCount = 60;
                    textFrdshqyzm.setText("获取验证码");
                    //取消任务
                    mCodeHandler.removeCallbacks(this);
                }

            } else {
                // 正在计时...
                if (textFrdshqyzm != null) {
                    textFrdshqyzm.setText("重新发送(" + codeCount + ")");
                }
                //发送延迟信息
                mCodeHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Disables the button so repeat taps cannot start a second countdown, shows the current count
     * and posts the first tick one second later.
     */
    private void timeDown() {
        textFrdshqyzm.setClickable(false);
        textFrdshqyzm.setText("重新发送(" + codeCount + ")");
        mCodeHandler.postDelayed(mCodeRun, 1000);
    }

    //获取非法人对私验证码
    private void getffrCode() {
        // Same flow as getfrCode but for the non-legal account phone and its own countdown.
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
                            BaseResponse.showErrorMessage(resObject, QTRegistrationActivity.this);
                        }
                    }
                });
    }

    /**
     * Starts the non-legal countdown in the same way as timeDown.
     */
    private void timefrDown() {
        textFfrdshqyzm.setClickable(false);
        textFfrdshqyzm.setText("重新发送(" + ffcodeCount + ")");
        mffCodeHandler.postDelayed(mffCodeRun, 1000);
    }

    //获取联系方式验证码
    Handler lxCodeHandler = new Handler(Looper.getMainLooper()); //handler对象
    /**
     * Countdown for the contact phone code button, following the same 60-second cycle as the two
     * above.
     */
    int lxcodeCount = 60;
    Runnable lxCodeRun = new Runnable() {
        @Override
        public void run() {
            lxcodeCount--;
            if (lxcodeCount == 0) {
                if (text_lxyzm != null) {
                    //开启点击
                    text_lxyzm.setClickable(true);
                    //计时完毕的方法
                    lxcodeCount = 60;
                    text_lxyzm.setText("获取验证码");
                    //取消任务
                    lxCodeHandler.removeCallbacks(this);
                }

            } else {
                // 正在计时...
                if (text_lxyzm != null) {
                    text_lxyzm.setText("重新发送(" + lxcodeCount + ")");
                }
                //发送延迟信息
                lxCodeHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Sends the code to the contact phone; auth() uses edt_lxyzm when the preference does not end
     * in 1.
     */
    private void getlxCode() {
        timelxDown();
        GetSmsCodeReq req = new GetSmsCodeReq();
        req.type = "1";
        req.mobile = edtLxhm.getText().toString();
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
                            BaseResponse.showErrorMessage(resObject, QTRegistrationActivity.this);
                        }
                    }
                });
    }

    /**
     * Starts the contact phone countdown.
     */
    private void timelxDown() {
        text_lxyzm.setClickable(false);
        text_lxyzm.setText("重新发送(" + lxcodeCount + ")");
        lxCodeHandler.postDelayed(lxCodeRun, 1000);
    }


    // 合作协议-- 图片
    @BindView(R.id.team_work_first_iv)
    ImageView teamWorkFirstIv; // 合作协议-- 1
    /**
     * The three cooperation agreement images; after upload they load from bcUrl1-3.
     */
    @BindView(R.id.team_work_two_iv)
    ImageView teamWorkTwoIv; // 合作协议-- 2
    @BindView(R.id.team_work_three_iv)
    ImageView teamWorkThreeIv; // 合作协议-- 3

    //已盖章合作协议模版
    @OnClick(R.id.team_work_first_iv)
    void onTeamWork() {
        // Slots 14 to 20 are agreement images. onActivityResult does not preview them, so they
        // only appear after uploadimg stores the returned URL and loads it.
        tupian = 14;
        showPhoto();
    }

    @OnClick(R.id.team_work_two_iv)
    void onTeamWork1() {
        tupian = 15;
        showPhoto();
    }

    @OnClick(R.id.team_work_three_iv)
    void onTeamWork2() {
        tupian = 16;
        showPhoto();
    }

    /**
     * Uploaded agreement URLs, empty until uploaded or restored by getAuthDetails. Both save paths
     * send them, but no submit check requires them.
     */
    private String bcUrl1 = ""; // 合作协议-- url1
    private String bcUrl2 = ""; // 合作协议-- url2
    private String bcUrl3 = ""; // 合作协议-- url3

    // 联营协议-- 图片
    @BindView(R.id.joint_operation_1_iv)
    ImageView jointOperation1Iv; // 联营协议-- 1
    /**
     * Second joint operation image, slot 18.
     */
    @BindView(R.id.joint_operation_2_iv)
    ImageView jointOperation2Iv; // 联营协议-- 2

    // 已盖章联营协议模板
    @OnClick(R.id.joint_operation_1_iv)
    void onUnite() {
        tupian = 17;
        showPhoto();
    }

    // 已盖章联营协议模板
    @OnClick(R.id.joint_operation_2_iv)
    void onUnite2() {
        tupian = 18;
        showPhoto();
    }


    /**
     * URLs of the two joint operation images, slots 17 and 18.
     */
    private String bcUrl4 = ""; // 联营协议-- url1
    private String bcUrl5 = ""; // 联营协议-- url2

    // 已盖章联合服务商户登记表模板
    @BindView(R.id.mem_joint_operation_1_iv)
    ImageView memJointOperation1Iv; // 已盖章联合服务商户登记表模板

    /**
     * Single-image slot 19, stored in bcUrl6.
     */
    @OnClick(R.id.mem_joint_operation_1_iv)
    void onUnite3() {
        tupian = 19;
        showPhoto();
    }

    /**
     * URL of slot 19, sent as uniteapplyimg.
     */
    private String bcUrl6 = ""; // 已盖章联合服务商户登记表模板

    //商户联合服务开通申请登记表模版
    @BindView(R.id.relation_iv)
    ImageView relationIv; // 商户联合服务开通申请登记表模版

    /**
     * Single-image slot 20, stored in bcUrl7 and sent as relation_provepic.
     */
    @OnClick(R.id.relation_iv)
    void onUnite4() {
        tupian = 20;
        showPhoto();
    }

    private String bcUrl7 = ""; // 商户联合服务开通申请登记表模版


    //下载模版
    //合作协议 弹窗
    @OnClick(R.id.team_work_download_dialog_iv)
    void onDialog1() {
        // The template dialogs are told which template to show through the numbers 1 to 3 passed
        // with the title.
        showShareDialog(1, "合作协议模版");
    }

    @OnClick(R.id.joint_operation_dialog_down_iv)
    void onDialog2() {
        showShareDialog(2, "联营协议模版");
    }

    @OnClick(R.id.mem_joint_operation_dialog_down_iv)
    void onDialog3() {
        showShareDialog(3, "商户联合服务开通申请登记表模版");
    }


    /**
     * Reuses one dialog instance and resets its data before each show, so the last tapped template
     * is displayed.
     */
    void showShareDialog(int type, String title) {
        if (shareSuppleDialog == null) {
            shareSuppleDialog = new ShareSuppleDialog(mContext);
        }
        shareSuppleDialog.setData(type, title);
        shareSuppleDialog.show();
    }

    /**
     * Dismisses the share dialog through Utils.dismiss; the countdown handlers are left as they
     * are.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.dismiss(shareSuppleDialog);
    }

    /*----------选择相机和相册开始---------*/

    private void showTakePhoto() {
        // The choice is matched on the item's label text, so renaming the first label would route
        // every selection to the album.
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
     * Opens the image picker; the result is handled as request 17 in onActivityResult.
     */
    private void choosePhoto() {
        //打开选择图片的界面
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, null);
        openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(openAlbumIntent, 17);
    }

    private void takePhoto() {
        // 调用相机拍照
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            Uri photoUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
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
                    //7.0以上要通过FileProvider将File转化为Uri
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(this, "cn.quabevo.lmb.fileprovider", photoFile);
                    } else {
                        //7.0以下则直接使用Uri的fromFile方法将File转化为Uri
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }
            // Saved before the null check, so a failed URI creation leaves mCameraUri null and no
            // camera is started.
            mCameraUri = photoUri;
            if (photoUri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, 16);
            }
        }
    }

    /**
     * 创建保存拍照后照片的文件，Android 10以前使用这种方法
     */
    private File createImageFile() throws IOException {
        // Names the file from the current time to the second with no extension, inside the app's
        // external Pictures directory. It returns null when that storage is not mounted, and
        // takePhoto then skips the camera.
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
     * 创建图片地址uri,用于保存拍照后的照片 Android 10以后使用这种方法
     */
    private Uri createImageUri() {
        // Inserts an empty MediaStore image row on external storage when it is mounted and on
        // internal storage otherwise. The returned URI is where the camera writes.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * Request 16 is the camera, 17 the album, and 111, 222 and 333 the branch screens for the
     * three account types. Any other code is only passed to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16) {
            if (resultCode == RESULT_OK) {
                // From Android 10 on the MediaStore URI is turned back into a path for Glide and
                // Luban; earlier versions already have the path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    uploadpath = Uri2PathUtil.getRealPathFromUri(this, mCameraUri);
                } else {
                    uploadpath = mCameraImagePath;
                }
                if (uploadpath != null) {
                    // Only slots 0 to 13 get a local preview here. The upload is started for every
                    // slot.
                    if (tupian == 0) {
                        Glide.with(mContext).load(uploadpath).into(imgZs);
                    } else if (tupian == 1) {
                        Glide.with(mContext).load(uploadpath).into(imgZm);
                    } else if (tupian == 2) {
                        Glide.with(mContext).load(uploadpath).into(imgJysfzzm);
                    } else if (tupian == 3) {
                        Glide.with(mContext).load(uploadpath).into(imgJysfzfm);
                    } else if (tupian == 4) {
                        Glide.with(mContext).load(uploadpath).into(imgFrdsyhk);
                    } else if (tupian == 5) {
                        Glide.with(mContext).load(uploadpath).into(imgFfrdssfzzm);
                    } else if (tupian == 6) {
                        Glide.with(mContext).load(uploadpath).into(imgFfrdssfzfm);
                    } else if (tupian == 7) {
                        Glide.with(mContext).load(uploadpath).into(imgFfrdsyhk);
                    } else if (tupian == 8) {
                        Glide.with(mContext).load(uploadpath).into(imgFfrdsscyhk);
                    } else if (tupian == 9) {
                        Glide.with(mContext).load(uploadpath).into(imgDgxkz);
                    } else if (tupian == 10) {
                        Glide.with(mContext).load(uploadpath).into(imgMtz);
                    } else if (tupian == 11) {
                        Glide.with(mContext).load(uploadpath).into(imgCsz);
                    } else if (tupian == 12) {
                        Glide.with(mContext).load(uploadpath).into(imgSyt);
                    } else if (tupian == 13) {
                        Glide.with(mContext).load(uploadpath).into(imgBccl);
                    }

                    // Compresses with Luban, leaving files under 100 KB as they are. The filter
                    // excludes empty paths and GIFs from compression. The compressed file goes to
                    // uploadimg; compression errors are silently dropped, so no upload happens.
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
            if (resultCode != RESULT_OK) {
                return;
            }
            if (data != null) {
                // A null intent keeps the previous uploadpath, so the preview and upload then use
                // the last image chosen.
                uploadpath = Uri2PathUtil.getRealPathFromUri(this, data.getData());
            }
            if (uploadpath != null) {
                if (tupian == 0) {
                    Glide.with(mContext).load(uploadpath).into(imgZs);
                } else if (tupian == 1) {
                    Glide.with(mContext).load(uploadpath).into(imgZm);
                } else if (tupian == 2) {
                    Glide.with(mContext).load(uploadpath).into(imgJysfzzm);
                } else if (tupian == 3) {
                    Glide.with(mContext).load(uploadpath).into(imgJysfzfm);
                } else if (tupian == 4) {
                    Glide.with(mContext).load(uploadpath).into(imgFrdsyhk);
                } else if (tupian == 5) {
                    Glide.with(mContext).load(uploadpath).into(imgFfrdssfzzm);
                } else if (tupian == 6) {
                    Glide.with(mContext).load(uploadpath).into(imgFfrdssfzfm);
                } else if (tupian == 7) {
                    Glide.with(mContext).load(uploadpath).into(imgFfrdsyhk);
                } else if (tupian == 8) {
                    Glide.with(mContext).load(uploadpath).into(imgFfrdsscyhk);
                } else if (tupian == 9) {
                    Glide.with(mContext).load(uploadpath).into(imgDgxkz);
                } else if (tupian == 10) {
                    Glide.with(mContext).load(uploadpath).into(imgMtz);
                } else if (tupian == 11) {
                    Glide.with(mContext).load(uploadpath).into(imgCsz);
                } else if (tupian == 12) {
                    Glide.with(mContext).load(uploadpath).into(imgSyt);
                } else if (tupian == 13) {
                    Glide.with(mContext).load(uploadpath).into(imgBccl);
                }

                // Same compression and upload as the camera branch.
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
        } else if (requestCode == 111) {
            if (resultCode != RESULT_OK) {
                return;
            }
            // The branch screen returns the branch name and, under the key bankcode, the branch
            // code, which is stored as cnapsno.
            String bankname = data.getStringExtra("bankname");
            textFrdskhzh.setText(bankname);
            frdscnapsno = data.getStringExtra("bankcode");
        } else if (requestCode == 222) {
            if (resultCode != RESULT_OK) {
                return;
            }
            String bankname = data.getStringExtra("bankname");
            textFfrdskhzh.setText(bankname);
            ffrdscnapsno = data.getStringExtra("bankcode");
        } else if (requestCode == 333) {
            if (resultCode != RESULT_OK) {
                return;
            }
            String bankname = data.getStringExtra("bankname");
            textDgkhzh.setText(bankname);
            dgcnapsno = data.getStringExtra("bankcode");
        }
    }

    /*--------相机和相册结束--------*/

    /*--图片上传--*/
    private void uploadimg(File file, int tupian) {
        // Uploads the image as a multipart field named file with the uid as a text part. On a
        // success code, the URL goes into the field for the current tupian slot, and some slots
        // start OCR: slot 0 licence, 2 and 3 and 5 and 6 ID card sides, 4 and 7 bank card, 9
        // account licence.
        RequestBody image = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file",
                file.getName(), image);
        Map<String, RequestBody> params = new HashMap<>();
        params.put("uid", QTRegistrationActivity.toRequestBody(KLApplication.getInstance().getUid()));
        startLoading(null);
        KLApi.getInstance().getSerrvice().uploadimg(params, body).enqueue(new Callback<UploadImg>() {
            @Override
            public void onResponse(retrofit2.Call<UploadImg> call, Response<UploadImg> response) {
                stopLoading();
                // The server message is shown on every response with a body, success or not. Only
                // code 10000 stores the URL.
                if (response.body() == null) {
                    return;
                }
                ToastUtil.showToast(response.body().getResult().getMsg());
                // A non-success code leaves the URL field empty, so submit still reports that
                // image as missing.
                if (response.body().getResult().getCode() == Constant.CODE_SUCCESS) {
                    if (QTRegistrationActivity.this.tupian == 0) {
                        zs = response.body().getData().getUrl();
                        // Licence OCR runs for slot 0 whatever the comproperty, so for certificate
                        // types it can also overwrite the name, code, dates and address.
                        businesslicense(zs, QTRegistrationActivity.this.tupian);
                    } else if (QTRegistrationActivity.this.tupian == 1) {
                        zm = response.body().getData().getUrl();
                    } else if (QTRegistrationActivity.this.tupian == 2) {
                        jysfzzm = response.body().getData().getUrl();
                        ocridcard(jysfzzm, "face", QTRegistrationActivity.this.tupian);
                    } else if (QTRegistrationActivity.this.tupian == 3) {
                        jysfzfm = response.body().getData().getUrl();
                        ocridcard(jysfzfm, "back", QTRegistrationActivity.this.tupian);
                    } else if (QTRegistrationActivity.this.tupian == 4) {
                        frdsyhk = response.body().getData().getUrl();
                        Ocrbank(frdsyhk, QTRegistrationActivity.this.tupian);
                    } else if (QTRegistrationActivity.this.tupian == 5) {
                        ffrdssfzzm = response.body().getData().getUrl();
                        ocridcard(ffrdssfzzm, "face", QTRegistrationActivity.this.tupian);
                    } else if (QTRegistrationActivity.this.tupian == 6) {
                        ffrdssfzfm = response.body().getData().getUrl();
                        ocridcard(ffrdssfzfm, "back", QTRegistrationActivity.this.tupian);
                    } else if (QTRegistrationActivity.this.tupian == 7) {
                        ffrdsyhk = response.body().getData().getUrl();
                        Ocrbank(ffrdsyhk, QTRegistrationActivity.this.tupian);
                    } else if (QTRegistrationActivity.this.tupian == 8) {
                        ffrdsscyhk = response.body().getData().getUrl();
                    } else if (QTRegistrationActivity.this.tupian == 9) {
                        dgxkz = response.body().getData().getUrl();
                        // The account licence OCR reads dgxkz itself, so it must be called after
                        // the field is set.
                        Orcblisence();
                    } else if (QTRegistrationActivity.this.tupian == 10) {
                        mtz = response.body().getData().getUrl();
                    } else if (QTRegistrationActivity.this.tupian == 11) {
                        csz = response.body().getData().getUrl();
                    } else if (QTRegistrationActivity.this.tupian == 12) {
                        syt = response.body().getData().getUrl();
                    } else if (QTRegistrationActivity.this.tupian == 13) {
                        bccl = response.body().getData().getUrl();
                    } else if (QTRegistrationActivity.this.tupian == 14) {
                        bcUrl1 = response.body().getData().getUrl();
                        // Agreement slots load their preview from the returned URL, since
                        // onActivityResult skipped them.
                        GlideUtils.loadImage(bcUrl1, teamWorkFirstIv);
                    } else if (QTRegistrationActivity.this.tupian == 15) {
                        bcUrl2 = response.body().getData().getUrl();
                        GlideUtils.loadImage(bcUrl2, teamWorkTwoIv);
                    } else if (QTRegistrationActivity.this.tupian == 16) {
                        bcUrl3 = response.body().getData().getUrl();
                        GlideUtils.loadImage(bcUrl3, teamWorkThreeIv);
                    } else if (QTRegistrationActivity.this.tupian == 17) {
                        bcUrl4 = response.body().getData().getUrl();
                        GlideUtils.loadImage(bcUrl4, jointOperation1Iv);
                    } else if (QTRegistrationActivity.this.tupian == 18) {
                        bcUrl5 = response.body().getData().getUrl();
                        GlideUtils.loadImage(bcUrl5, jointOperation2Iv);
                    } else if (QTRegistrationActivity.this.tupian == 19) {
                        bcUrl6 = response.body().getData().getUrl();
                        GlideUtils.loadImage(bcUrl6, memJointOperation1Iv);
                    } else if (QTRegistrationActivity.this.tupian == 20) {
                        bcUrl7 = response.body().getData().getUrl();
                        GlideUtils.loadImage(bcUrl7, relationIv);
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<UploadImg> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /*营业执照*/
    private void businesslicense(String zs, int tupian) {
        // Sends the uploaded licence URL for OCR and, on success with data, overwrites the
        // registration name, credit code, validity label, both date fields and the address with
        // the recognised values.
        startLoading("");
        OcribusinessReq req = new OcribusinessReq();
        req.pic_url = zs;
        KLApi.getInstance().getSerrvice()
                .business(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<OcribusinessRes>() {
                    @Override
                    public void handleResponse(OcribusinessRes resObject) {
                        stopLoading();
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            if (resObject.data != null) {
                                if (resObject.data != null) {
                                    edtShzcmc.setText(resObject.data.company);
                                    edtTyshxhdm.setText(resObject.data.order_no);
                                    textYyzzyxq.setText(resObject.data.establish_date + "——" + resObject.data.valid_date);
                                    edtXxdz.setText(resObject.data.address);
                                    yyzzstart_date = resObject.data.establish_date;
                                    yyzzend_date = resObject.data.valid_date;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Recognises the uploaded account licence (dgxkz) and fills the corporate account name and
     * number.
     */
    private void Orcblisence() {
        startLoading("");
        OcrblisenceReq req = new OcrblisenceReq();
        req.pic_url = dgxkz;
        KLApi.getInstance().getSerrvice()
                .ocrblisence(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<OcrblisenceRes>() {
                    @Override
                    public void handleResponse(OcrblisenceRes resObject) {
                        stopLoading();
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            if (resObject.data != null) {
                                edtDgjshm.setText(resObject.data.ENTERPRISE_NAME_CH);
                                edtDgjszh.setText(resObject.data.ENTERPRISE_BANK_ID);
                            }
                        }
                    }
                });
    }

    /**
     * Recognises one side of an ID card. The face side fills name and number and the back side
     * fills the validity label and dates. tupian 2 or 3 writes the legal person fields and 5 or 6
     * the non-legal fields, and other values change nothing.
     */
    private void ocridcard(String cardimg, String type, int tupian) {
        OcridcardReq req = new OcridcardReq();
        req.pic_url = cardimg;
        req.side = type;
        startLoading("");
        KLApi.getInstance().getSerrvice()
                .ocridcard(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<OcridcardRes>() {
                    @Override
                    public void handleResponse(OcridcardRes resObject) {
                        stopLoading();
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            if (resObject.data != null) {
                                if (tupian == 2 || tupian == 3) {
                                    if (type.equals("face")) {
                                        edtFrxm.setText(resObject.data.name);
                                        edtFrsfzhm.setText(resObject.data.num);
                                    } else {
                                        textFryxq.setText(resObject.data.start_date + "——" + resObject.data.end_date);
                                        frstart_date = resObject.data.start_date;
                                        frend_date = resObject.data.end_date;
                                    }
                                } else if (tupian == 5 || tupian == 6) {
                                    if (type.equals("face")) {
                                        edtFfrdsxm.setText(resObject.data.name);
                                        edtFfrdssfzhm.setText(resObject.data.num);
                                    } else {
                                        textFfrdsyxq.setText(resObject.data.start_date + "——" + resObject.data.end_date);
                                        ffrdsstart_date = resObject.data.start_date;
                                        ffrdsend_date = resObject.data.end_date;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fills the card number field of the legal (slot 4) or non-legal (slot 7) private account from
     * bank card OCR.
     */
    private void Ocrbank(String url, int tupian) {
        OcrbankReq req = new OcrbankReq();
        req.pic_url = url;
        startLoading("");
        KLApi.getInstance().getSerrvice()
                .ocrbank(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<OcrbankRes>() {
                    @Override
                    public void handleResponse(OcrbankRes resObject) {
                        stopLoading();
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            if (resObject.data != null) {
                                if (tupian == 4) {
                                    edtFrdsyhkh.setText(resObject.data.card_num);
                                } else if (tupian == 7) {
                                    edtFfrdsyhkh.setText(resObject.data.card_num);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Wraps a string as a text/plain request body; uploadimg uses it for the uid part.
     */
    public static RequestBody toRequestBody(String value) {
        MediaType contentType = MediaType.parse("text/plain");
        return RequestBody.create(contentType, value);
    }
}
