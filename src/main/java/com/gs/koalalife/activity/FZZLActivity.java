/*
 * Collects supplementary store material and submits it: three photos, a store name, a
 * province/city/district choice and a detail address. initView reads the "type" and "get" intent
 * extras, optionally pre-fills the form from getauxiliary, and builds the three-level area lists
 * from the bundled province.json asset. Tapping a photo slot records its index in tupian, asks for
 * permissions and offers camera (request 16) or gallery (request 17). onActivityResult previews
 * the image, compresses it with Luban and passes it to uploadimg, which stores the returned URL in
 * storepic, storeinnerpic or bizplacepic according to that index. btn_ok validates those URLs and
 * the picked area codes, posts them through auxiliarysave and finishes with RESULT_OK on success.
 */
package com.gs.koalalife.activity;

import android.Manifest;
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
import com.gs.koalalife.model.AddressList;
import com.gs.koalalife.model.UploadImg;
import com.gs.koalalife.net.AuxiliarysaveReq;
import com.gs.koalalife.net.AuxiliarysaveRes;
import com.gs.koalalife.net.GetauxiliaryReq;
import com.gs.koalalife.net.GetauxiliaryRes;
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

public class FZZLActivity extends BaseActivity {
    /**
     * Bound with the editor module's R class, unlike the other views that use cn.quabevo.lmb.R;
     * the R.id.back case in onClick uses the same class so the ids match.
     */
    @BindView(R.id.back)
    ImageView back;
@BindView(cn.quabevo.lmb.R.id.relat1)
    RelativeLayout relat1;
    @BindView(cn.quabevo.lmb.R.id.relat2)
    RelativeLayout relat2;
    @BindView(cn.quabevo.lmb.R.id.rl_xw_jy)
    RelativeLayout rl_xw_jy;
    /**
     * Third photo slot (index 2): its upload result lands in bizplacepic and getauxiliary loads
     * bizplacepic into it.
     */
    @BindView(cn.quabevo.lmb.R.id.img_bussiness)
    ImageView img_bussiness;
    /**
     * Second photo slot (index 1): pairs with storeinnerpic both on upload and on pre-fill.
     */
    @BindView(cn.quabevo.lmb.R.id.yingye_img)
    ImageView yingye_img;
    @BindView(cn.quabevo.lmb.R.id.btn_ok)
    Button btn_ok;
    /**
     * End date text, set by the date_end picker as year-month-day or by businesslicense from
     * valid_date.
     */
    @BindView(cn.quabevo.lmb.R.id.date_end)
    TextView tvDateEnd;
    @BindView(cn.quabevo.lmb.R.id.tv_date_start)
    TextView tvDateStart;
    @BindView(cn.quabevo.lmb.R.id.edit_store_name)
    EditText editStoreName;
    @BindView(cn.quabevo.lmb.R.id.edit_regist_number)
    EditText editRegistNumber;
    @BindView(cn.quabevo.lmb.R.id.edit__fr_name)
    EditText editFRname;
    @BindView(cn.quabevo.lmb.R.id.edit_address)
    EditText editAddress;
    @BindView(cn.quabevo.lmb.R.id.ed_xxdz)
    EditText ed_xxdz;
    @BindView(cn.quabevo.lmb.R.id.ll_qiye)
    LinearLayout ll_qiye;
    @BindView(cn.quabevo.lmb.R.id.tv1)
    TextView tv1;
    @BindView(cn.quabevo.lmb.R.id.tv2)
    TextView tv2;
    @BindView(cn.quabevo.lmb.R.id.tv3)
    TextView tv3;
    @BindView(cn.quabevo.lmb.R.id.relat)
    RelativeLayout relat;
    @BindView(cn.quabevo.lmb.R.id.text_xw_dz)
    TextView text_xw_dz;
    @BindView(cn.quabevo.lmb.R.id.rl_xw_xx)
    RelativeLayout rl_xw_xx;
    /**
     * First photo slot (index 0): pairs with storepic both on upload and on pre-fill.
     */
    @BindView(cn.quabevo.lmb.R.id.img_mendian)
    ImageView img_mendian;
    @BindView(cn.quabevo.lmb.R.id.tv_1_1)
    TextView tv_1_1;
    @BindView(cn.quabevo.lmb.R.id.tv_2_2)
    TextView tv_2_2;
    @BindView(cn.quabevo.lmb.R.id.tv_3_3)
    TextView tv_3_3;
    /**
     * 照相请求码
     */
    private static final int REQUEST_PERMISSION_CAMERA = 1;
    /**
     * 存储请求码
     */
    private static final int REQUEST_PERMISSION_WRITE = 2;
    /**
     * 权限
     */
    private static final String PERMISSION_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    private static final String PERMISSION_READ = Manifest.permission.READ_EXTERNAL_STORAGE;

    /**
     * 图片路径
     */
    private String mCameraImagePath;
    /**
     * 照相的uri
     */
    private Uri mCameraUri;
    /**
     * Index of the photo slot the current capture or pick targets: 0, 1 or 2, set in onClick
     * before showTakePhoto. onActivityResult reads it for the preview and again when compression
     * finishes, so that later value is what uploadimg uses to choose the URL field.
     */
    int tupian = 0;
    /**
     * Rebuilt on every tap of text_xw_dz, so each picker shows the lists as they are at that
     * moment.
     */
    private OptionsPickerView pickerView;
    /**
     * Local file path of the last captured or picked image; it feeds both the Glide preview and
     * Luban compression.
     */
    String uploadpath;



    /**
     * Parallel lists filled by getProvince: options2Items.get(i) and options3Items.get(i) belong
     * to options1Items.get(i), and options3Items.get(i).get(c) belongs to city c of that province,
     * so the three picker indexes address all lists alike.
     */
    private List<AddressList.DataBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<AddressList.DataBean.CitylistBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AddressList.DataBean.CitylistBean.DislistBean>>> options3Items = new ArrayList<>();
/**
 * Empty string means "not provided": the picture fields become server URLs after upload or
 * pre-fill, the codes are set only by the area picker, and btn_ok tests them with isEmpty.
 */
private String storepic="",storeinnerpic="",bizplacepic="",provincecode="",citycode="",district_code="";
/**
 * Taken from the "type" extra; the literal "小微商户" shows the extra rows and switches btn_ok to the
 * stricter check.
 */
private String type="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        // Called through BaseActivity; the ButterKnife fields above refer to views in this layout.
        setContentView(cn.quabevo.lmb.R.layout.activity_fzzlctivity);
    }

    @Override
    protected void initView() {
        // Only the value "小微商户" makes the three rows visible; any other value leaves their XML
        // visibility as it is.
        type=getIntent().getStringExtra("type");
        if (type.equals("小微商户")){
            rl_xw_jy.setVisibility(View.VISIBLE);
            rl_xw_xx.setVisibility(View.VISIBLE);
            relat.setVisibility(View.VISIBLE);
        }
        // ll_qiye is hidden for every type, and the three slot labels and hints are rewritten here
        // rather than taken from the layout.
        ll_qiye.setVisibility(View.GONE);
        tv1.setText("门店门头照片");
        tv_1_1.setText("请于门店外拍摄完整门头照");
        tv2.setText("店内环境照片");
        tv_2_2.setText("请拍摄门店内服务设施场所环境");
        tv3.setText("经营地址证明");
        tv_3_3.setText("经营场所租赁协议或产权证明");

        // The "get" extra equal to "1" means saved data should be fetched and shown before
        // editing.
        if (getIntent().getStringExtra("get").equals("1")){
            getauxiliary();
        }
        // Runs synchronously, so the area lists are filled before the user can first open the
        // picker.
        getProvince();
    }

    /**
     * Fetches the saved material and shows the three pictures, store name, area text and address.
     * Copying the three URLs into the fields lets btn_ok pass without uploading again.
     * provincecode, citycode and district_code are not set here, so they stay empty until the area
     * picker is used.
     */
    private void getauxiliary() {
        KLApi.getInstance().getSerrvice().getauxiliary(getTag(), getToken(), GsonUtil.parseMap(new GetauxiliaryReq())).enqueue(new HandleCallBack<GetauxiliaryRes>() {
            @Override
            public void handleResponse(GetauxiliaryRes resObject) {
                // Any code other than CODE_SUCCESS, or a null data block, leaves the form
                // unchanged without a message.
                if (resObject.result.code==Constant.CODE_SUCCESS){
                    if (resObject.data!=null){
                        Glide.with(mContext).load(resObject.data.storepic).into(img_mendian);
                        Glide.with(mContext).load(resObject.data.storeinnerpic).into(yingye_img);
                        Glide.with(mContext).load(resObject.data.bizplacepic).into(img_bussiness);
                        editStoreName.setText(resObject.data.corpbusname);
                        text_xw_dz.setText(resObject.data.provincename+" "+resObject.data.cityname+" "+resObject.data.districtname);
                        ed_xxdz.setText(resObject.data.address);
                        storepic=resObject.data.storepic;
                        storeinnerpic=resObject.data.storeinnerpic;
                        bizplacepic=resObject.data.bizplacepic;
                    }
                }
            }
        });
    }

    /**
     * Builds a listener that pads the content view's bottom by the screen height minus the bottom
     * of the visible window frame. Example: heightPixels 2340 with a visible bottom of 1500 gives
     * diff 840, so bottom padding becomes 840; when diff returns to 0 the padding is cleared.
     * Padding is only set when it differs, so that applying padding, which lays the view out
     * again, does not keep re-triggering the listener with the same value.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int displayHeight = rect.bottom;
                int height = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                int diff = height - displayHeight;
                if (diff != 0) {
                    if (contentView.getPaddingBottom() != diff) {
                        contentView.setPadding(0, 0, 0, diff);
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
     * Turns a JSON array string into province beans, one Gson call per element. Any exception,
     * such as malformed text or a non-object element, is printed and the beans parsed before it
     * are returned, so bad input yields a partial or empty list rather than an exception.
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

    private void getProvince() {
        // Reads the province.json asset and keeps the beans as the first picker level; the loops
        // below derive the second and third levels from them.
        ArrayList<AddressList.DataBean> jsonBean = parseData(new GetJsonDataUtil().getJson(FZZLActivity.this, "province.json"));//用Gson 转成实体
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<AddressList.DataBean.CitylistBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<AddressList.DataBean.CitylistBean.DislistBean>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // Each city gets a district list even when its own list is null or empty, in which
            // case an empty list is added, so that city and district indexes stay aligned.
            for (int c = 0; c < jsonBean.get(i).getCitylist().size(); c++) {//遍历该省份的所有城市
                cityList.add(jsonBean.get(i).getCitylist().get(c));
                ArrayList<AddressList.DataBean.CitylistBean.DislistBean> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                if (jsonBean.get(i).getCitylist().get(c).getDislist() == null||
                        jsonBean.get(i).getCitylist().get(c).getDislist().size() <= 0) {

                }
                else {
                    city_AreaList.addAll(jsonBean.get(i).getCitylist().get(c).getDislist());
                }

                // Added for every city, including empty ones, so options3Items.get(i).get(c)
                // exists for any valid province i and city c.
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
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

    @OnClick({cn.quabevo.lmb.R.id.tv_date_start, cn.quabevo.lmb.R.id.btn_ok, cn.quabevo.lmb.R.id.date_end, cn.quabevo.lmb.R.id.img_mendian,
            cn.quabevo.lmb.R.id.yingye_img, cn.quabevo.lmb.R.id.img_bussiness, cn.quabevo.lmb.R.id.text_xw_dz,R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case cn.quabevo.lmb.R.id.text_xw_dz:
                // The picker returns three indexes. The area text and codes are read back from the
                // parallel lists using the same indexes.
                pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The district list for the chosen province and city, e.g. options1 = 2
                        // and options2 = 0 read options3Items.get(2).get(0). When it is empty the
                        // district part of the text is blank and district_code becomes "", which
                        // the small-merchant check in btn_ok then rejects.
                        List<AddressList.DataBean.CitylistBean.DislistBean> dis = options3Items.get(options1).get(options2);
                        boolean hasDis = !dis.isEmpty();
                        text_xw_dz.setText(options1Items.get(options1).getPickerViewText()+"  "+
                                options2Items.get(options1).get(options2).getPickerViewText()+"  "
                                +(hasDis ? dis.get(options3).getPickerViewText() : ""));
                        provincecode = options1Items.get(options1).getProvincecode();
                        // Reads the city from options1Items' own city list, the same bean that
                        // options2Items holds at that position.
                        citycode=options1Items.get(options1).getCitylist().get(options2).getCitycode();
                        district_code=hasDis ? dis.get(options3).getDistrict_code() : "";

                    }
                }).setTitleText("省/市/区选择")
                        .setTitleBgColor(Color.WHITE)
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .build();
                pickerView.setPicker(options1Items, options2Items, options3Items);
                pickerView.show();
                break;
            case cn.quabevo.lmb.R.id.btn_ok:
                // The small-merchant path requires name, all three pictures, all three codes and
                // area text. The other path requires only the three pictures and sends whatever
                // the remaining fields hold, possibly empty strings.
                if (type.equals("小微商户")){
                    if (editStoreName.getText().length()==0||storepic.isEmpty()||storeinnerpic.isEmpty()||
                            bizplacepic.isEmpty()||provincecode.isEmpty()||citycode.isEmpty()||district_code.isEmpty()
                            ||text_xw_dz.getText().length()==0){
                        ToastUtil.showToast("请填写完整信息");
                        return;
                    }
                    AuxiliarysaveReq req = new AuxiliarysaveReq();
                    req.corpbusname = editStoreName.getText().toString();
                    req.storepic=storepic;
                    req.storeinnerpic=storeinnerpic;
                    req.bizplacepic=bizplacepic;
                    req.provincecode=provincecode;
                    req.citycode=citycode;
                    req.district_code=district_code;
                    req.address=ed_xxdz.getText().toString();
                    // The loading indicator is stopped in handleResponse. On success the activity
                    // returns RESULT_OK and closes; otherwise it stays open with the server
                    // message shown.
                    startLoading(null);
                    KLApi.getInstance().getSerrvice().auxiliarysave(getTag(),getToken(),GsonUtil.parseMap(req)).enqueue(new HandleCallBack<AuxiliarysaveRes>() {
                        @Override
                        public void handleResponse(AuxiliarysaveRes resObject) {
                            stopLoading();
                            ToastUtil.showToast(resObject.result.msg);
                            if (resObject.result.code==Constant.CODE_SUCCESS){
                                setResult(RESULT_OK, new Intent());
                                finish();
                            }
                        }
                    });
                }else {
                    if (storepic.isEmpty()||storeinnerpic.isEmpty()||
                            bizplacepic.isEmpty()){
                        ToastUtil.showToast("请填写完整信息");
                        return;
                    }
                    AuxiliarysaveReq req = new AuxiliarysaveReq();
                    req.corpbusname = editStoreName.getText().toString();
                    req.storepic=storepic;
                    req.storeinnerpic=storeinnerpic;
                    req.bizplacepic=bizplacepic;
                    req.provincecode=provincecode;
                    req.citycode=citycode;
                    req.district_code=district_code;
                    req.address=ed_xxdz.getText().toString();
                    // Same request and response handling as the small-merchant branch; only the
                    // validation above differs.
                    startLoading(null);
                    KLApi.getInstance().getSerrvice().auxiliarysave(getTag(),getToken(),GsonUtil.parseMap(req)).enqueue(new HandleCallBack<AuxiliarysaveRes>() {
                        @Override
                        public void handleResponse(AuxiliarysaveRes resObject) {
                            stopLoading();
                            ToastUtil.showToast(resObject.result.msg);
                            if (resObject.result.code==Constant.CODE_SUCCESS){
                                setResult(RESULT_OK, new Intent());
                                finish();
                            }
                        }
                    });
                }
                break;
            case cn.quabevo.lmb.R.id.date_end:
                // The six flags show year, month and day only; the picked date goes through
                // getTimes before it reaches tvDateEnd.
                TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tvDateEnd.setText(getTimes(date));
                    }
                });
                builder.setType(new boolean[]{true, true, true, false, false, false});
                builder.build().show();
                break;
            case cn.quabevo.lmb.R.id.tv_date_start:
                // Same date-only picker as date_end, writing to tvDateStart instead.
                TimePickerBuilder builder1 = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tvDateStart.setText(getTimes(date));
                    }
                });
                builder1.setType(new boolean[]{true, true, true, false, false, false});
                builder1.build().show();
                break;
            case cn.quabevo.lmb.R.id.img_mendian:
                // The slot index must be set before the permission and chooser flow, since the
                // activity result and the upload both read it afterwards.
                tupian=0;
                showTakePhoto();

                break;
            case cn.quabevo.lmb.R.id.yingye_img:
                tupian=1;
                showTakePhoto();
                break;
            case cn.quabevo.lmb.R.id.img_bussiness:
                tupian=2;
                showTakePhoto();
                break;
            case R.id.back:
                finish();
                break;

        }
    }

    /**
     * Formats as zero-padded year-month-day with dashes, using the default locale's formatting of
     * the digits.
     */
    private String getTimes(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        return dateFormat.format(date);
    }



    /**
     * Requests the PermissionUtils.PER_QR group through XXPermissions with PermissionInterceptor.
     * The chooser dialog appears only when every requested permission is granted. A permanent
     * denial opens the app's system permission page, and any other denial just shows a message.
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
                        }else{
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
     * Two-item chooser. The tapped label is compared with "拍照" to start the camera, and any other
     * item opens the gallery. The negative button only closes the dialog.
     */
    void showTakePhotoDialog() {
        final String[] items = new String[]{"拍照", "从相册选取"};
        new CircleDialog.Builder(FZZLActivity.this)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.animStyle = cn.quabevo.lmb.R.style.dialogWindowAnim;
                    }
                })
                .setTitle("更换动态封面")
                .setTitleColor(0xff0000FF)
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
                        params.textColor = 0xffFF0000;
                    }
                })
                .show();
    }

    /**
     * 选择照片
     */
    private void choosePhoto() {
        // Request code 17 is handled in onActivityResult by resolving the returned content Uri to
        // a file path.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 17);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // 创建启动相机的Action
        // 系统相机的Action
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否有相机
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            Uri photoUri = null;
            // On Android 10 and later a MediaStore row is inserted and its content Uri becomes the
            // camera output; the file path is recovered from it later with Uri2PathUtil. Earlier
            // versions write to a file whose path is kept in mCameraImagePath.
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
            // Kept for onActivityResult on Android 10 and later. When no Uri could be made, the
            // camera is not started and no message is shown.
            mCameraUri = photoUri;
            if (photoUri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Lets the camera app write the photo into the Uri it was given.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, 16);
            }
        }
    }

    /**
     * 创建保存拍照后照片的文件，Android 10以前使用这种方法
     *
     * @return 图片文件，外部存储不可用时为null
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The file is created under the app-specific external pictures directory, named by a
        // second-resolution timestamp with no extension, so two captures in the same second share
        // a name.
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, timeStamp);
        // Returns null when the storage holding the file is not mounted; takePhoto then does not
        // start the camera.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

    /**
     * 创建图片地址uri,用于保存拍照后的照片 Android 10以后使用这种方法
     *
     * @return 图片的uri
     */
    private Uri createImageUri() {
        // Inserts an empty image row into external media when external storage is mounted, or into
        // internal media otherwise, and returns the new row's Uri.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 16 is the camera. Only RESULT_OK is processed, and the path comes from the
        // stored Uri or the stored file path depending on the Android version.
        if (requestCode == 16) {
            if (resultCode == RESULT_OK) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    uploadpath = Uri2PathUtil.getRealPathFromUri(this, mCameraUri);
                } else {
                    uploadpath = mCameraImagePath;
                }
                if (uploadpath != null) {
                    // Indexes other than 0, 1 and 2 skip the preview, but compression and upload
                    // still run.
                    if (tupian==0){
                        Glide.with(mContext).load(uploadpath).into(img_mendian);
                    }
                    else  if (tupian==1){
                        Glide.with(mContext).load(uploadpath).into(yingye_img);
                    }
                    else  if (tupian==2){
                        Glide.with(mContext).load(uploadpath).into(img_bussiness);
                    }

                   // Luban skips compression for files of up to 100 KB. The filter keeps empty
                   // paths and GIFs out of compression, and onSuccess receives the file to upload.
                   Luban.with(this)
                            .load(uploadpath)                                    //传入要压缩的图片
                            .ignoreBy(100)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            }).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // tupian is read when compression completes, not when the result
                            // arrived. Compression errors are ignored, so a failed compression
                            // uploads nothing and leaves the slot's URL unchanged.
                            if (file!=null&&file.getPath()!=null){
                                uploadimg(file,tupian);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }).launch();
                }
            }

        } else if (requestCode == 17) {
            // Without a picked result, uploadpath is cleared so nothing is shown or uploaded.
            uploadpath = null;
            if (data!=null){
                // Gallery results carry a content Uri in data; getRealPathFromUri returns null
                // when the provider has no DATA column or no row.
                uploadpath = getRealPathFromUri(this,data.getData());
            }
            if (uploadpath != null) {
                if (tupian==0){
                    Glide.with(mContext).load(uploadpath).into(img_mendian);
                }
                else  if (tupian==1){
                    Glide.with(mContext).load(uploadpath).into(yingye_img);
                }
                else  if (tupian==2){
                    Glide.with(mContext).load(uploadpath).into(img_bussiness);
                }
                // Same compress-then-upload pipeline as the camera result, with the same 100 KB
                // threshold and GIF filter.
                Luban.with(this)
                        .load(uploadpath)                                    //传入要压缩的图片
                        .ignoreBy(100)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        }).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        if (file!=null&&file.getPath()!=null){
                            uploadimg(file,tupian);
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
     * Sends the image as multipart part "file" under its own file name, plus a text part "uid"
     * from KLApplication. The plain Retrofit Callback is used, so a null body simply ends after
     * the loading indicator stops.
     */
    private void uploadimg(File file, int imgposition) {
                RequestBody attachment = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), attachment);
            Map<String, RequestBody> params = new HashMap<>();
            params.put("uid", toRequestBody(KLApplication.getInstance().getUid()));
        startLoading(null);
        KLApi.getInstance().getSerrvice().uploadimg(params, part).enqueue(new Callback<UploadImg>() {
            @Override
            public void onResponse(Call<UploadImg> call, Response<UploadImg> response) {
                stopLoading();
                if (response.body() == null) {
                    return;
                }
                Log.d("fuck", "handleResponse: " + new Gson().toJson(response.body()));
                ToastUtil.showToast(response.body().getResult().getMsg());
                // On success the returned URL is stored by imgposition: 0 goes to storepic, 1 to
                // storeinnerpic and any other value to bizplacepic. A failed upload only stops
                // loading, and the slot keeps its previous URL.
                if (response.body().getResult().getCode()==Constant.CODE_SUCCESS){
                  if (imgposition==0){
                      storepic=response.body().getData().getUrl();
                  }else if (imgposition==1){
                      storeinnerpic=response.body().getData().getUrl();
                  }else {
                      bizplacepic=response.body().getData().getUrl();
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
     * Sends storepic as pic_url to the business endpoint and, on a successful result, copies
     * company, order_no, legal_person, address, establish_date and valid_date into the
     * corresponding edit and date fields.
     */
    private void businesslicense() {
        OcribusinessReq req = new OcribusinessReq();
        req.pic_url = storepic;
        KLApi.getInstance().getSerrvice().business(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<OcribusinessRes>() {
            @Override
            public void handleResponse(OcribusinessRes resObject) {
                if (resObject.result.code==Constant.CODE_SUCCESS){
                    if (resObject.data!=null){
                        if (resObject.data!=null){
                            editStoreName.setText(resObject.data.company);
                            editRegistNumber.setText(resObject.data.order_no);
                            editFRname.setText(resObject.data.legal_person);
                            editAddress.setText(resObject.data.address);
                            tvDateStart.setText(resObject.data.establish_date);
                            tvDateEnd.setText(resObject.data.valid_date);
                        }
                    }
                }
            }
        });
    }

    /**
     * Wraps a string as a text/plain multipart body; uploadimg uses it for the uid part.
     */
    public static RequestBody toRequestBody(String value) {
            return RequestBody.create(MediaType.parse("text/plain"), value);
    }
    /**
     * Reads the file path from the DATA column of a media content Uri, or null when the provider
     * lacks that column or there is no row. The cursor is closed in finally.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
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
     * Supplies the fixed header title "辅助资料" through BaseActivity's title hook.
     */
    @Override
    protected CharSequence getHeadTilte() {
        return "辅助资料";
    }
}
