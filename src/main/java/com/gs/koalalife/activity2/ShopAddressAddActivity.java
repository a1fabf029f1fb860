/*
 * Lets the user enter or edit a delivery address and post it to the server. On start it reads an
 * optional existing address from the intent, fills the form from it, and requests the
 * province/city/district tree. setAddressData flattens that tree into three nested lists, which
 * the region picker in location() indexes by the positions the user selects. A selection writes
 * the joined names into the location text view and keeps the three region codes in fields.
 * saveAddress checks the four form fields in order and stops at the first empty one with a toast;
 * on a success code it returns RESULT_OK to the caller and closes.
 */
package com.gs.koalalife.activity2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.Address;
import com.gs.koalalife.model.AddressList;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.RegionalChooseUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.LineEditText;
import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder;
import com.gs.koalalife.widget.sun.pickverview.listener.OnOptionsSelectListener;
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class ShopAddressAddActivity extends BaseActivity {
    public static final String TAG = ShopAddressAddActivity.class.getSimpleName();
    /**
     * Level-one picker rows; setAddressData replaces this with the server list, so until that
     * response arrives it stays empty.
     */
    private List<AddressList.DataBean> options1Items = new ArrayList();
    /**
     * Cities per province: entry i holds the cities of options1Items entry i, so both lists must
     * keep the same order and length for the picker's indexes to match.
     */
    private ArrayList<ArrayList<AddressList.DataBean.CitylistBean>> options2Items = new ArrayList<>();
    /**
     * Districts indexed as [province][city]; a city with no districts gets an empty inner list
     * rather than null, so the picker can still index it.
     */
    private ArrayList<ArrayList<ArrayList<AddressList.DataBean.CitylistBean.DislistBean>>> options3Items = new ArrayList<>();
    @BindView(R.id.et_receipt_address)
    LineEditText etReceiptAddress;
    @BindView(R.id.et_receipt_person)
    EditText etReceiptPerson;
    @BindView(R.id.et_receipt_phone)
    EditText etReceiptPhone;
    @BindView(R.id.tv_address_location)
    TextView tvAddressLocation;
    /**
     * Address being edited, or null when adding a new one; when it has a site_id, that id is added
     * to the save request.
     */
    private Address.DataBean siteBean;
    /**
     * Region codes of the last picker selection; each selection resets all three to null and sets
     * only the levels whose lists held data.
     */
    private String provincecode;
    private String citycode;
    private String districtcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_address_add);
    }

    @Override
    protected void initView() {
        // The extra is null when the caller passes none, as ShopAddressManageActivity.plus() does,
        // which leaves the form empty.
        siteBean = (Address.DataBean) getIntent().getSerializableExtra(Constants.KEY.SITE);
        RegionalChooseUtil.initJsonData(this);
        init();
    }

    private void init() {
        // The region request is asynchronous, so the form is filled before the picker lists arrive
        // and they may still be empty on the first tap.
        getAddress(this);
        if (siteBean != null) {
            etReceiptPerson.setText(siteBean.name);
            etReceiptPhone.setText(siteBean.mobile);
            etReceiptAddress.setText(siteBean.address_name);
            // The stored region text goes straight into the location view, so saving without
            // opening the picker resends it unchanged.
            tvAddressLocation.setText(siteBean.region);
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_save_address)
    public void save() {
        saveAddress();
    }

    @OnClick(R.id.rl_choose_location)
    public void location() {
        // The picker is rebuilt on every tap, so it picks up lists that arrived after an earlier
        // tap; the callback receives the selected index at each of the three levels.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String provinceName = "";
                String cityName = "";
                String districtName = "";
                provincecode = null;
                citycode = null;
                districtcode = null;
                // Each level is read only when its list is non-empty, so a missing level adds an
                // empty name and leaves its code null. For example, province 2, city 0 with no
                // districts yields the province and city names and a null districtcode.
                if (options1Items.size() > 0) {
                    provinceName = options1Items.get(options1).getPickerViewText();
                    provincecode = options1Items.get(options1).getProvincecode();
                }

                if (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0) {
                    cityName = options2Items.get(options1).get(options2).getPickerViewText();
                    citycode = options2Items.get(options1).get(options2).getCitycode();
                }
                if (options3Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0) {
                    districtName = options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                    districtcode = options3Items.get(options1).get(options2).get(options3).getDistrict_code();
                }
                // Names are joined with no separator: province "A", city "B" and district "C" give
                // "ABC". saveAddress sends this shown text as region.
                agentArea = provinceName + cityName + districtName;
                tvAddressLocation.setText(agentArea);

            }
        })
                .setSubmitColor(getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.gray))//取消按钮文字颜色
                .setDividerColor(getResources().getColor(R.color.gray_light))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * get address list
     *
     * @param context context
     */
    public void getAddress(Context context) {
        final Map<String, String> params = HttpRequestUtils.getRequestStr();
        final String url = "https://shop.example/api.php/allinpayaddress/AddList";
        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    // Failures are ignored, so the picker lists stay as they were.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AddressList addressList = FastJsonUtil.parseObject(response, AddressList.class);
                        // The lists are filled only when the code equals Constant.CODE_SUCCESS and
                        // the data is non-empty; otherwise the earlier lists remain.
                        if (addressList != null && addressList.getResult().getCode() == Constant.CODE_SUCCESS) {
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
                });
    }

    /**
     * set address data
     *
     * @param jsonBean address list
     */
    public void setAddressData(List<AddressList.DataBean> jsonBean) {
        // Assigns the list itself rather than a copy, so options1Items shares it with the parsed
        // response.
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<AddressList.DataBean.CitylistBean> cityList = new ArrayList<>();
            ArrayList<ArrayList<AddressList.DataBean.CitylistBean.DislistBean>> province_AreaList = new ArrayList<>();
            // Copies province i's cities so that options2Items entry i lines up with options1Items
            // entry i.
            cityList.addAll(jsonBean.get(i).getCitylist());
            for (int c = 0; c < jsonBean.get(i).getCitylist().size(); c++) {
                ArrayList<AddressList.DataBean.CitylistBean.DislistBean> city_AreaList = new ArrayList<>();
                // A null or empty district list still adds an empty inner list, which keeps
                // options3Items[i][c] in step with city c.
                if (jsonBean.get(i).getCitylist().get(c).getDislist() != null
                        && jsonBean.get(i).getCitylist().get(c).getDislist().size() > 0) {
                    city_AreaList.addAll(jsonBean.get(i).getCitylist().get(c).getDislist());
                }
                province_AreaList.add(city_AreaList);
            }
            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Joined region names from the last picker selection; null until the user picks a region.
     */
    private String agentArea; //地址

    /**
     * save address
     */
    public void saveAddress() {
        Map<String, String> params = HttpRequestUtils.getRequestStr();
        // Only an edited address that carries a site_id sends it; a new address posts without one.
        if (siteBean != null && siteBean.site_id != null) {
            params.put("site_id", siteBean.site_id);
        }
        String url = "https://shop.example/api.php/user/addressSave";
        // Validation runs in form order: person, phone, region, then detailed address. The first
        // empty field shows a toast and returns before any request is made. TextUtils.isEmpty
        // rejects only zero-length text, so text made only of spaces passes.
        if (TextUtils.isEmpty(etReceiptPerson.getText().toString())) {
            ToastUtil.showToast("请填写收货人名称");
            return;
        } else {
            params.put("name", etReceiptPerson.getText().toString());
        }

        if (TextUtils.isEmpty(etReceiptPhone.getText().toString())) {
            ToastUtil.showToast("请填写收货人手机号");
            return;
        } else {
            params.put("mobile", etReceiptPhone.getText().toString());
        }

        if (TextUtils.isEmpty(tvAddressLocation.getText().toString())) {
            ToastUtil.showToast("请选择所在地区");
            return;
        } else {
            params.put("region", tvAddressLocation.getText().toString());
        }

        if (TextUtils.isEmpty(etReceiptAddress.getText().toString())) {
            ToastUtil.showToast("请填写详细地址");
            return;
        } else {
            params.put("address_name", etReceiptAddress.getText().toString());
        }

        // The loading indicator is cleared at the start of both the error and the response
        // callbacks.
        startLoading("");
        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopLoading();
                        ToastUtil.showToast("添加地址失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopLoading();
                        Result result = FastJsonUtil.parseObject(response, Result.class);
                        // A response that fails to parse ends with no toast and leaves the screen
                        // open.
                        if (result != null) {
                            if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                                ToastUtil.showToast(result.getResult().getMsg());
                                // ShopAddressManageActivity reloads its list when request 1012
                                // returns RESULT_OK.
                                setResult(Activity.RESULT_OK);
                                finish();
                            } else {
                                ToastUtil.showToast(result.getResult().getMsg());
                            }
                        }
                    }
                });
    }
}
