/*
 * Collects a merchant's business licence and store details, in one of two form layouts chosen by
 * the type intent extra, and saves them to the server. initView picks the layout, prefills saved
 * data when the get extra is 1, builds the province, city and district lists from a local JSON
 * asset, and adds a layout listener that pads the content above the keyboard. Tapping one of three
 * image views records the slot in tupian, asks for permissions and offers camera or gallery;
 * onActivityResult resolves a local path, previews it, compresses it with Luban and uploads it,
 * storing the returned URL in the field for that slot. For non-小微商户 types, a slot 0 upload also
 * triggers businesslicense, which fills the text fields from the server's reply. btn_ok validates
 * the form, sends one of two save requests, and on success finishes with RESULT_OK.
 */
package com.gs.koalalife.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.gs.koalalife.model.AddressList;
import com.gs.koalalife.model.UploadImg;
import com.gs.koalalife.net.AuxiliarysaveReq;
import com.gs.koalalife.net.AuxiliarysaveRes;
import com.gs.koalalife.net.BusinessSaveReq;
import com.gs.koalalife.net.BusinessSaveRes;
import com.gs.koalalife.net.GetauxiliaryReq;
import com.gs.koalalife.net.GetauxiliaryRes;
import com.gs.koalalife.net.GetbusinessReq;
import com.gs.koalalife.net.GetbusinessRes;
import com.gs.koalalife.net.OcribusinessReq;
import com.gs.koalalife.net.OcribusinessRes;
import com.gs.koalalife.util.GetJsonDataUtil;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Uri2PathUtil;
import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder;
import com.gs.koalalife.widget.sun.pickverview.builder.TimePickerBuilder;
import com.gs.koalalife.widget.sun.pickverview.listener.OnOptionsSelectListener;
import com.gs.koalalife.widget.sun.pickverview.listener.OnTimeSelectListener;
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

//营业执照
public class YEZHActivity extends BaseActivity {

    private static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;

    private static final String PERMISSION_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String PERMISSION_READ = Manifest.permission.READ_EXTERNAL_STORAGE;

    @BindView(com.aliyun.svideo.editor.R.id.back)
    ImageView back;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    /**
     * Local path of the latest camera or gallery image; overwritten on each result and then handed
     * to Glide for the preview and to Luban for compression.
     */
    String uploadpath;//上传的图片路径
    /**
     * Output URI given to the camera app in takePhoto; on Android 10 and above onActivityResult
     * turns it back into a path, so it must keep its value until the camera result arrives.
     */
    private Uri mCameraUri;
    /**
     * Absolute path of the file created before Android 10; after capture it is used directly as
     * the upload path.
     */
    private String mCameraImagePath;
    private static final int REQUEST_PERMISSION_CAMERA = 1;
    private static final int REQUEST_PERMISSION_WRITE = 2;
    @BindView(R.id.edit_store_name)
    EditText editStoreName;
    @BindView(R.id.edit_regist_number)
    EditText editRegistNumber;
    @BindView(R.id.edit__fr_name)
    EditText editFRname;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.date_end)
    TextView tvDateEnd;
    @BindView(R.id.tv_date_start)
    TextView tvDateStart;

    /**
     * Merchant type from the intent extra: 小微商户 selects the small-merchant layout and the
     * auxiliary endpoints, 企业 maps to comproperty 1, and any other value maps to 3.
     */
    private String type;
    private String uid;
    /**
     * Image slot picked by the last tap: 0 is img_mendian, 1 is yingye_img, 2 is img_bussiness. It
     * is read when the result returns and again when compression finishes; it is not captured at
     * the tap.
     */
    int tupian=0;//哪个图片
    @BindView(R.id.img_bussiness)
    ImageView img_bussiness;
    @BindView(R.id.img_mendian)
    ImageView img_mendian;
    @BindView(R.id.yingye_img)
    ImageView yingye_img;
    /**
     * URL of the slot 0 upload; sent as storepic in the 小微商户 save and as corpbuspic in the other
     * save, and required by both validations.
     */
    private String storepic;//营业执照
    /**
     * URL of the slot 1 upload; sent as storeinnerpic for 小微商户 and as storepic for the other
     * types.
     */
    private String storeinnerpic;//门面
    /**
     * URL of the slot 2 upload; sent as bizplacepic for 小微商户 and as storeinnerpic for the other
     * types.
     */
    private String bizplacepic;//内部

    @BindView(R.id.relat1)
    RelativeLayout relat1;
    @BindView(R.id.relat2)
    RelativeLayout relat2;
    @BindView(R.id.ll_qiye)
    LinearLayout ll_qiye;

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;

    @BindView(R.id.tv_1_1)
    TextView tv_1_1;
    @BindView(R.id.tv_2_2)
    TextView tv_2_2;
    @BindView(R.id.tv_3_3)
    TextView tv_3_3;
    @BindView(R.id.text_xw_dz)
    TextView text_xw_dz;
    @BindView(R.id.ed_xxdz)
    EditText ed_xxdz;//详细地址

    @BindView(R.id.rl_xw_jy)
    RelativeLayout rl_xw_jy;
    @BindView(R.id.rl_xw_xx)
    RelativeLayout rl_xw_xx;

    /**
     * The three codes are set together by the address picker. district_code becomes empty when the
     * chosen city has no districts, and the 小微商户 validation then rejects the form.
     */
    private String provincecode;//省code
    private String citycode;//市code
    private String district_code;//区code
    private String address;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_yezhactivity);
    }

    @Override
    protected CharSequence getHeadTilte() {
        // The header title is the type string read in initView.
        return type;
    }

    @Override
    protected void initView() {
        // uid is sent with each image upload as a plain-text multipart field.
        uid= KLApplication.getInstance().getUid();
        //(type) 如果是小微把布局显示出来
        type = getIntent().getStringExtra("type");
        // 小微商户 shows the address rows, hides the enterprise block and relabels the three photo
        // captions; any other type hides relat1 and relat2 instead.
        if (type.equals("小微商户")){
            rl_xw_jy.setVisibility(View.VISIBLE);
            rl_xw_xx.setVisibility(View.VISIBLE);
            ll_qiye.setVisibility(View.GONE);
            tv1.setText("门店门头照片");
            tv_1_1.setText("请于门店外拍摄完整门头照");
            tv2.setText("店内环境照片");
            tv_2_2.setText("请拍摄门店内服务设施场所环境");
            tv3.setText("经营地址证明");
            tv_3_3.setText("经营场所租赁协议或产权证明");

            // A get extra of 1 prefills the form from the server; any other value leaves it empty.
            if (getIntent().getStringExtra("get").equals("1")){
                getauxiliary();
            }
        }else {
            relat1.setVisibility(View.GONE);
            relat2.setVisibility(View.GONE);
            if (getIntent().getStringExtra("get").equals("1")){
                getbusiness();
            }
        }

        // Fills the three picker lists synchronously, before any tap on text_xw_dz can open the
        // picker.
        getProvince();//从本地json获取省市区

        // The listener is added to the decor view's tree, so it runs after every global layout
        // pass, including those caused by the keyboard opening or closing.
        View decorView = getWindow().getDecorView();
        View contentView = findViewById(android.R.id.content);
        ViewTreeObserver.OnGlobalLayoutListener listener3 = getGlobalLayoutListener(decorView, contentView);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(listener3);
    }

    //企业获取营业信息
    private void getbusiness() {
        GetbusinessReq getbusinessReq=new GetbusinessReq();
        // The request goes out with default field values, together with the tag and token from the
        // base class.
        KLApi.getInstance().getSerrvice().getbusiness(getTag(), getToken(), GsonUtil.parseMap(getbusinessReq))
                .enqueue(new HandleCallBack<GetbusinessRes>() {
                    @Override
                    public void handleResponse(GetbusinessRes resObject) {
                        // Only a success code with non-null data changes the views. Images map
                        // corpbuspic to slot 0, storepic to slot 1 and storeinnerpic to slot 2,
                        // the same way businesssave writes them. The URL fields stay unset, so
                        // saving still needs a new slot 0 upload.
                        if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                            Glide.with(mContext).load(resObject.data.corpbuspic).into(img_mendian);
                            Glide.with(mContext).load(resObject.data.storepic).into(yingye_img);
                            Glide.with(mContext).load(resObject.data.storeinnerpic).into(img_bussiness);
                            editStoreName.setText(resObject.data.corpbusname);
                            editRegistNumber.setText(resObject.data.creditcode);
                            editFRname.setText(resObject.data.buslegal);
                            editAddress.setText(resObject.data.address);
                            tvDateStart.setText(resObject.data.establish_date);
                            tvDateEnd.setText(resObject.data.valid_date);
                        }
                    }
                });
    }

    //小微商户获取营业信息数据
    private void getauxiliary() {
        GetauxiliaryReq getauxiliaryReq=new GetauxiliaryReq();

        KLApi.getInstance().getSerrvice().getauxiliary(getTag(), getToken(), GsonUtil.parseMap(getauxiliaryReq))
                .enqueue(new HandleCallBack<GetauxiliaryRes>() {
                    @Override
                    public void handleResponse(GetauxiliaryRes resObject) {
                        // Here storepic maps to slot 0, storeinnerpic to slot 1 and bizplacepic to
                        // slot 2, matching the 小微商户 save request.
                        if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                            Glide.with(mContext).load(resObject.data.storepic).into(img_mendian);
                            Glide.with(mContext).load(resObject.data.storeinnerpic).into(yingye_img);
                            Glide.with(mContext).load(resObject.data.bizplacepic).into(img_bussiness);
                            editStoreName.setText(resObject.data.corpbusname);
                            // The region text joins the province, city and district names with
                            // single spaces. provincecode, citycode and district_code stay null
                            // until the picker is used, so validation fails until then.
                            text_xw_dz.setText(resObject.data.provincename+" "+resObject.data.cityname+" "+resObject.data.districtname);
                            ed_xxdz.setText(resObject.data.address);
                        }
                    }
                });
    }

    /**
     * Returns a listener that pads the bottom of contentView by the height the window has lost
     * below its visible frame. Example: with a 2400 px display and a visible frame ending at 1500,
     * the padding becomes 900 px.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);

                // The difference is measured against the full display height, so anything that
                // shortens the visible frame from the bottom counts, not only the soft keyboard.
                int heightDiff = decorView.getContext().getResources().getDisplayMetrics().heightPixels - (r.bottom);

                // Padding changes only when it differs from the current value. setPadding requests
                // a new layout, which fires this listener again; the check keeps that loop from
                // repeating.
                if (heightDiff != 0) {
                    //有虚拟键盘
                    if (contentView.getPaddingBottom() != heightDiff) {
                        //设置底部内间距与键盘高度一直
                        contentView.setPadding(0, 0, 0, heightDiff);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        //没有虚拟键盘
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
        return listener;
    }

    /**
     * These are parallel lists for the three-level picker: options2Items.get(i) holds the cities
     * of province i, and options3Items.get(i).get(j) holds the districts of city j in that
     * province. The picker's three indexes therefore address all three lists.
     */
    private List<AddressList.DataBean> options1Items = new ArrayList<>();//省
    private ArrayList<ArrayList<AddressList.DataBean.CitylistBean>> options2Items = new ArrayList<>();//市
    private ArrayList<ArrayList<ArrayList<AddressList.DataBean.CitylistBean.DislistBean>>> options3Items = new ArrayList<>();//区

    /**
     * Parses a JSON array string into province beans, one element at a time. Any exception ends
     * parsing and returns what was read so far, so null or malformed input gives an empty or
     * partial list.
     */
    public ArrayList<AddressList.DataBean> parseData(String result) {//Gson 解析
        ArrayList<AddressList.DataBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AddressList.DataBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddressList.DataBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Builds the parallel lists. Each city gets a district list even when it has no districts, so
     * options3Items keeps exactly one entry per city and index j stays aligned with options2Items.
     */
    private void getProvince() {
        //获取json数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        // If the asset text cannot be parsed, all three lists stay empty and the picker opens with
        // nothing to pick.
        String JsonData = getJsonDataUtil.getJson(this, "province.json");
        ArrayList<AddressList.DataBean> provinceBeans = parseData(JsonData);//用Gson 转成实体
        options1Items = provinceBeans;
        for (int i = 0; i < provinceBeans.size(); i++) {//遍历省份
            ArrayList<AddressList.DataBean.CitylistBean> areaOptions2Items = new ArrayList<>();
            ArrayList<ArrayList<AddressList.DataBean.CitylistBean.DislistBean>> areaOptions3Items = new ArrayList<>();
            areaOptions2Items.addAll(provinceBeans.get(i).getCitylist());
            for (int j = 0; j < provinceBeans.get(i).getCitylist().size(); j++) {//遍历地区

                ArrayList<AddressList.DataBean.CitylistBean.DislistBean> areaOptions = new ArrayList<AddressList.DataBean.CitylistBean.DislistBean>();
                //该地区的所有区列表（第三级数据）
                if (provinceBeans.get(i).getCitylist().get(j).getDislist() == null
                        || provinceBeans.get(i).getCitylist().get(j).getDislist()
                        .size() == 0) {
                    // 添加空数据。
                } else {
                    areaOptions.addAll(provinceBeans.get(i).getCitylist().get(j)
                            .getDislist());
                }
                // For a city without districts an empty list is added; the picker callback checks
                // for this case through hasDis.
                areaOptions3Items.add(areaOptions);
            }
            options2Items.add(areaOptions2Items);
            options3Items.add(areaOptions3Items);
        }
    }

    /**
     * A new picker is built on each tap on the address text.
     */
    private OptionsPickerView pickerView;

    @OnClick({com.aliyun.svideo.editor.R.id.back, R.id.tv_date_start, R.id.date_end, R.id.btn_ok, R.id.img_mendian, R.id.yingye_img, R.id.img_bussiness,R.id.text_xw_dz})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.aliyun.svideo.editor.R.id.back:
                finish();
                break;
            case R.id.tv_date_start:
                //选择开始时间
                TimePickerBuilder pvTime1 = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // getTimes writes the pick as year-month-day, and that text is later sent
                        // as establish_date.
                        tvDateStart.setText(getTimes(date));
                    }
                });
                pvTime1.setType(new boolean[]{true, true, true, false, false, false});//年 月 日
                pvTime1.build().show();
                break;
            case R.id.date_end:
                //选择结束时间
                TimePickerBuilder pvTime2 = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The end date is written in the same format and sent as valid_date; no
                        // check compares it with the start date.
                        tvDateEnd.setText(getTimes(date));
                    }
                });
                pvTime2.setType(new boolean[]{true, true, true, false, false, false});//年 月 日
                pvTime2.build().show();
                break;
            case R.id.btn_ok:
                if (type.equals("小微商户")){
                    // For 小微商户, the store name, all three uploaded image URLs, all three region
                    // codes and the region text are required; the detailed address ed_xxdz may be
                    // left empty.
                    if (editStoreName.getText().length() == 0 || TextUtils.isEmpty(storepic) || TextUtils.isEmpty(storeinnerpic) || TextUtils.isEmpty(bizplacepic) || TextUtils.isEmpty(provincecode) || TextUtils.isEmpty(citycode) || TextUtils.isEmpty(district_code) || text_xw_dz.getText().length()==0) {
                        ToastUtil.showToast("请填写完整信息");
                        return;
                    }

                    AuxiliarysaveReq auxiliarysaveReq=new AuxiliarysaveReq();
                    auxiliarysaveReq.corpbusname=editStoreName.getText().toString();
                    auxiliarysaveReq.storepic=storepic;
                    auxiliarysaveReq.storeinnerpic=storeinnerpic;
                    auxiliarysaveReq.bizplacepic=bizplacepic;
                    auxiliarysaveReq.provincecode=provincecode;
                    auxiliarysaveReq.citycode=citycode;
                    auxiliarysaveReq.district_code=district_code;
                    auxiliarysaveReq.address=ed_xxdz.getText().toString();

                    // The loading indicator is stopped inside handleResponse.
                    startLoading(null);
                    KLApi.getInstance().getSerrvice().auxiliarysave(getTag(), getToken(), GsonUtil.parseMap(auxiliarysaveReq))
                            .enqueue(new HandleCallBack<AuxiliarysaveRes>() {
                                @Override
                                public void handleResponse(AuxiliarysaveRes resObject) {
                                    stopLoading();
                                    // The server's message is shown whatever the code; only a
                                    // success code sets RESULT_OK and closes the screen.
                                    ToastUtil.showToast(resObject.result.msg);
                                    if (resObject.result.code == Constant.CODE_SUCCESS) {
                                        setResult(RESULT_OK,new Intent());
                                        YEZHActivity.this.finish();
                                    }
                                }
                            });
                }else {
                    //保存数据提交后台
                    if (TextUtils.isEmpty(storepic) || editStoreName.getText().length() == 0 || editRegistNumber.getText().length() == 0 || editFRname.getText().length() == 0 || editAddress.getText().length() == 0 || tvDateStart.getText().length() == 0 || tvDateEnd.getText().length() == 0) {
                        ToastUtil.showToast("请填写完整信息");
                        return;
                    }
                    BusinessSaveReq businessSaveReq=new BusinessSaveReq();
                    businessSaveReq.corpbusname=editStoreName.getText().toString();
                    // 企业 maps to comproperty 1; every other non-小微商户 type, for example one from a
                    // different intent, maps to 3.
                    if (type.equals("企业")){
                        businessSaveReq.comproperty="1";
                    }else {
                        businessSaveReq.comproperty="3";
                    }
                    businessSaveReq.creditcode=editRegistNumber.getText().toString();
                    businessSaveReq.establish_date=tvDateStart.getText().toString();
                    businessSaveReq.valid_date=tvDateEnd.getText().toString();
                    // Field names are shifted against the 小微商户 request: slot 0 goes to corpbuspic,
                    // slot 1 to storepic and slot 2 to storeinnerpic.
                    businessSaveReq.corpbuspic=storepic;
                    businessSaveReq.storepic=storeinnerpic;
                    businessSaveReq.storeinnerpic=bizplacepic;
                    businessSaveReq.buslegal=editFRname.getText().toString();
                    businessSaveReq.address=editAddress.getText().toString();

                    startLoading(null);
                    KLApi.getInstance().getSerrvice().businesssave(getTag(), getToken(), GsonUtil.parseMap(businessSaveReq))
                            .enqueue(new HandleCallBack<BusinessSaveRes>() {
                                @Override
                                public void handleResponse(BusinessSaveRes resObject) {
                                    stopLoading();
                                    ToastUtil.showToast(resObject.result.msg);
                                    if (resObject.result.code == Constant.CODE_SUCCESS) {
                                        setResult(RESULT_OK,new Intent());
                                        YEZHActivity.this.finish();
                                    }
                                }
                            });
                }

                break;
            // Each image tap records its slot before the permission request, so onActivityResult
            // knows which view to preview and which URL field to fill.
            case R.id.img_mendian:
                //营业执照一步打开对应的权限
                tupian = 0;
                showTakePhoto();
                break;
            case R.id.yingye_img:
                //门店拍摄
                tupian = 1;
                showTakePhoto();
                break;
            case R.id.img_bussiness:
                //店内拍摄
                tupian = 2;
                showTakePhoto();
                break;
            case R.id.text_xw_dz:
                //小微商户地址选择
                pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3,  View v) {//点击事件回调
                        //返回的分别是三个级别的选中位置
                        List<AddressList.DataBean.CitylistBean.DislistBean> dis = options3Items.get(options1).get(options2);
                        boolean hasDis = !dis.isEmpty();
                        String tx = options1Items.get(options1).getPickerViewText()
                                + "  " + options2Items.get(options1).get(options2).getPickerViewText()
                                +"  " + (hasDis ? dis.get(options3).getPickerViewText() : "");
                        text_xw_dz.setText(tx);

                        provincecode=options1Items.get(options1).getProvincecode();
                        // citycode is read from the province bean's own city list; options2Items
                        // holds references to the same beans, so the index matches.
                        citycode=options1Items.get(options1).getCitylist().get(options2).getCitycode();
                        district_code=hasDis ? dis.get(options3).getDistrict_code() : "";
                    }
                }).setTitleText("省/市/区选择")//标题
                        .setTitleBgColor(Color.WHITE)//标题背景颜色
                        .setDividerColor(Color.BLACK)//设置分割线的颜色
                        .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                        .setContentTextSize(20)
                        .build();

                // setPicker needs the lists that getProvince built; if they are empty, the picker
                // opens with no options.
                pickerView.setPicker(options1Items, options2Items, options3Items);//三级选择器
                pickerView.show();
                break;
            default:
                break;
        }
    }

    /**
     * SimpleDateFormat without a locale argument uses the device's default locale. The output is
     * four-digit year, then two-digit month and day, joined with hyphens.
     */
    private String getTimes(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    /**
     * Requests the PermissionUtils.PER_QR group through XXPermissions. The chooser dialog opens
     * only when every requested permission is granted. A permanent denial opens the app's system
     * permission page for the denied permissions.
     */
    private void showTakePhoto() {
        XXPermissions.with(this)
                .permission(PermissionUtils.PER_QR)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            showTakePhotoDialog();
                        } else {
                            ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予");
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
     * The item is chosen by comparing its label, so 拍照 starts the camera and the other item starts
     * the gallery pick.
     */
    private void showTakePhotoDialog() {
        String[] items = new String[]{"拍照", "从相册选取"};
        new CircleDialog.Builder(this)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.animStyle = R.style.dialogWindowAnim;
                    }
                })
                .setTitle("更换动态封面")
                .setTitleColor(0xFF0000FF)
                .setItems(items, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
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
                        params.textColor = 0xFFFF0000;
                    }
                })
                .show();
    }

    /**
     * 从手机相册选择
     */
    private void choosePhoto() {
        // Request code 17 marks a gallery pick in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 17);
    }

//    开始拍照

    private void takePhoto() {
        // Returns silently when no installed app can handle image capture.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) == null) {
            return;
        }
        // 判断存储卡是否可以用，可用进行存储
        File photoFile = null;
        Uri uri = null;
        // Before Android 10 the photo goes to a file in the app's external pictures directory.
        // From Android 7 that file is exposed through FileProvider, because file URIs passed in
        // intents are rejected there. The authority string must match a FileProvider declared for
        // the app.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            //Android 10 以下版本，拍摄图片写入应用目录下的文件
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (photoFile != null) {
                mCameraImagePath = photoFile.getAbsolutePath();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //如果在Android7.0以上,使用FileProvider获取Uri
                    uri = FileProvider.getUriForFile(this,
                            "cn.quabevo.lmb" + ".fileprovider", photoFile);
                } else {
                    uri = Uri.fromFile(photoFile);
                }
            }
        } else {
            //如果是Android 10 以上版本，在相册新建照片，返回新建照片的uri，
            uri = createImageUri();
        }
        mCameraUri = uri;
        // If no output URI could be made, the camera is not launched and nothing is shown to the
        // user.
        if (mCameraUri != null) {
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
            // Grants the camera app write access to the URI so that it can store the capture
            // there.
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Request code 16 marks a camera capture in onActivityResult.
            startActivityForResult(takePictureIntent, 16);
        }
    }

    /**
     * 以时间格式作为文件名字新建图片文件
     * Android 10 开始已将废弃
     *
     * @return 图片文件
     * @throws IOException
     */
    private File createImageFile() throws IOException {
        // The file name is the formatted timestamp with no extension; the pattern gives second
        // precision.
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) storageDir.mkdir();
        File tempFile = new File(storageDir, timeStamp);
        // Returns null when the storage holding the file is not mounted; takePhoto then does not
        // launch the camera.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

    /**
     * 使用MediaStore创建图片
     *
     * @return 图片Uri
     */
    private Uri createImageUri() {
        // Inserts into the external image collection when external storage is mounted, and into
        // the internal collection otherwise. insert can return null, which takePhoto treats as no
        // output URI.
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
        Log.d("fuck", "onActivityResult: "+requestCode);
        //图库 17     相机 16
        if (requestCode == 16) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // On Android 10 and above the path is recovered from the content URI stored in
            // mCameraUri; below that, the file path saved in takePhoto is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //Android 10 拍完照片后得到的是 content:// 形式的Uri
                //将这个Uri转换成路径
                uploadpath = Uri2PathUtil.getRealPathFromUri(this, mCameraUri);
            } else {
                uploadpath = mCameraImagePath;
            }
            // A null path ends handling here, with no preview and no upload.
            if (uploadpath != null) {
                //加载本地路径文件到控件imageview
                if (tupian == 0) {
                    Glide.with(mContext).load(uploadpath).into(img_mendian);
                } else if (tupian == 1) {
                    Glide.with(mContext).load(uploadpath).into(yingye_img);
                }else if (tupian == 2) {
                    Glide.with(mContext).load(uploadpath).into(img_bussiness);
                }

                // Luban compresses asynchronously. Files of 100 KB or less, and empty or .gif
                // paths rejected by the filter, are not compressed; onSuccess receives the file to
                // upload.
                Luban.with(this)
                        .load(uploadpath)                                   //传入要压缩的图片
                        .ignoreBy(100)                                      //设置忽略压缩的文件大小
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
                                // 压缩成功后调用，返回压缩后的图片文件
                                if (file == null || file.getPath() == null) {
                                    return;
                                }
                                // tupian is read here, when compression completes, and passed on
                                // as the slot for the uploaded URL.
                                uploadimg(file,tupian);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                            }
                        }).launch();
            }

        } else if (requestCode == 17) {
            // A cancelled pick or a missing data intent returns without changing anything.
            if (resultCode != Activity.RESULT_OK || data == null) {
                return;
            }
            // The gallery URI is turned into a path through the MediaStore DATA column; a null
            // result skips the preview and the upload.
            uploadpath = getRealPathFromUri(this, data.getData());
            if (uploadpath != null) {
                //加载本地路径文件到控件imageview
                if (tupian == 0) {
                    Glide.with(mContext).load(uploadpath).into(img_mendian);
                } else if (tupian == 1) {
                    Glide.with(mContext).load(uploadpath).into(yingye_img);
                }else if (tupian == 2) {
                    Glide.with(mContext).load(uploadpath).into(img_bussiness);
                }

                Luban.with(this)
                        .load(uploadpath)                                   //传入要压缩的图片
                        .ignoreBy(100)                                      //设置忽略压缩的文件大小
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
                                // 压缩成功后调用，返回压缩后的图片文件
                                if (file == null || file.getPath() == null) {
                                    return;
                                }
                                // As in the camera branch, the slot comes from tupian at the
                                // moment compression finishes.
                                uploadimg(file,tupian);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                            }
                        }).launch();
            }
        }
    }

    //上传图片
    private void uploadimg(File file,int picType) {
        // Sends the compressed file as the multipart part named file, with uid as a text part in
        // the params map.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Map<String, RequestBody> params = new HashMap<>();
        params.put("uid", toRequestBody(uid));

        startLoading(null);
        // Uses a plain Retrofit Callback rather than HandleCallBack, so the loader is stopped in
        // both onResponse and onFailure.
        KLApi.getInstance().getSerrvice().uploadimg(params,body).enqueue(new Callback<UploadImg>() {
            @Override
            public void onResponse(Call<UploadImg> call, Response<UploadImg> response) {
                stopLoading();
                // Retrofit gives a null body for error statuses; the method then returns after
                // stopping the loader, without a message.
                if (response.body() == null) {
                    return;
                }
                //打印返回数据
                Log.d("fuck", "handleResponse: " + new Gson().toJson(response.body()));
                ToastUtil.showToast(response.body().getResult().getMsg());
                if (response.body().getResult().getCode() == Constant.CODE_SUCCESS) {
                    // picType 0 fills storepic; for non-小微商户 types it also calls businesslicense,
                    // which overwrites the text fields. picType 1 fills storeinnerpic, and any
                    // other value fills bizplacepic.
                    if (picType==0){
                        storepic = response.body().getData().getUrl();
                        if (!type.equals("小微商户")){
                            businesslicense();
                        }
                    }else if (picType==1){
                        storeinnerpic = response.body().getData().getUrl();
                    }else {
                        bizplacepic = response.body().getData().getUrl();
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
     * Sends the uploaded slot 0 URL as pic_url. On success with data it fills the store name,
     * registration number, legal person, address and both dates, replacing whatever was typed
     * before.
     */
    private void businesslicense() {
        OcribusinessReq  ocribusinessReq=new OcribusinessReq();
        ocribusinessReq.pic_url=storepic;
        KLApi.getInstance().getSerrvice().business(getTag(), getToken(), GsonUtil.parseMap(ocribusinessReq))
                .enqueue(new HandleCallBack<OcribusinessRes>() {
                    @Override
                    public void handleResponse(OcribusinessRes resObject) {
                        if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                            if (resObject.data != null) {

                                editStoreName.setText(resObject.data.company);
                                editRegistNumber.setText(resObject.data.order_no);
                                editFRname.setText(resObject.data.legal_person);
                                editAddress.setText(resObject.data.address);
                                tvDateStart.setText(resObject.data.establish_date);
                                tvDateEnd.setText(resObject.data.valid_date);
                            }
                        }
                    }
                });
    }

    public static RequestBody toRequestBody(String value) {
        // Wraps a string as a text/plain request body for the multipart params map.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Try to return the absolute file path from the given Uri
     *
     * @param context
     * @param contentUri
     * @return
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        // Queries the DATA column for the URI and returns the first row's value. Any runtime
        // exception, such as a null cursor, a missing column or an empty result, gives null.
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The cursor is closed on every path, including when null is returned from the catch
            // block.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
