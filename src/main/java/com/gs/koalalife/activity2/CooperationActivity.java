/*
 * Collects a cooperation application: a name, a mobile number, a province and city chosen from a
 * picker, and an address, which it posts to the server's group form endpoint. initView loads a
 * province and city tree from a bundled JSON file into two parallel lists: options1Item holds one
 * JsonBean per province, and options2Items holds that province's city names at the same index. The
 * picker reads both lists and writes the chosen codes into provincecode and citycode. The submit
 * branch of onClick later copies those codes into the request. Another label offers to open the
 * dialer with a fixed number.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.google.gson.Gson;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.model.JsonBean;
import com.gs.koalalife.net.GroupFormReq;
import com.gs.koalalife.net.GroupFormRes;
import com.gs.koalalife.util.GetJsonDataUtil;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder;
import com.gs.koalalife.widget.sun.pickverview.listener.OnOptionsSelectListener;
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import com.gs.koalalife.config.Constant;

public class CooperationActivity extends BaseActivity {


    @BindView(cn.quabevo.lmb.R.id.text1)
    TextView text1;
    @BindView(cn.quabevo.lmb.R.id.probe_ed1)
    EditText probeEd1;
    @BindView(cn.quabevo.lmb.R.id.probe_ed2)
    EditText probeEd2;
    @BindView(cn.quabevo.lmb.R.id.probe_ed3)
    TextView probeEd3;
    @BindView(cn.quabevo.lmb.R.id.probe_ed4)
    EditText probeEd4;
    @BindView(cn.quabevo.lmb.R.id.probe_tj)
    Button probeTj;
    @BindView(cn.quabevo.lmb.R.id.line)
    LinearLayout line;
    @BindView(cn.quabevo.lmb.R.id.probe_bd)
    TextView probeBd;
    @BindView(R.id.back)
    ImageView back;

    /**
     * Index i here and index i in options2Items describe the same province; the picker relies on
     * that pairing.
     */
    private ArrayList<JsonBean> options1Item = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Empty until the user picks a city; set together with citycode in the picker callback.
     */
    private String provincecode = "";
    private String citycode = "";
    private OptionsPickerView pickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_cooperation);
    }

    @Override
    protected void initView() {

        getProvince();

        //城市选择
        probeEd3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //条件选择器
                pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = options1Item.get(options1).getPickerViewText()
                                + "  "
                                + options2Items.get(options1).get(options2);

                        probeEd3.setText(tx);
                        provincecode = options1Item.get(options1).getProvincecode();  //获取省份编码
                        citycode = options1Item.get(options1).getCitylist().get(options2).getCitycode();  //获取城市编码
                    }
                })
                        .setTitleText("省/市选择")
                        .setTitleBgColor(Color.WHITE)
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                        .setContentTextSize(20)
                        .build();

                pickerView.setPicker(options1Item, options2Items);//二级选择器
                pickerView.show();

            }
        });

    }

    /**
     * 获取省市信息
     */
    private void getProvince() {
        // GetJsonDataUtil reads the JSON text from a file named province.json; parseData turns it
        // into one JsonBean per array element.
        String stringProvince = new GetJsonDataUtil().getJson(this, "province.json");

        ArrayList<JsonBean> provinceBean = parseData(stringProvince);//用Gson 转成实体

        //把json数据转成option1Item
        options1Item = provinceBean;

        for (int i = 0; i < provinceBean.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // The inner loop copies every city name in order, so position c in cityList matches
            // getCitylist().get(c), which the picker callback uses to look up the city code.
            for (int c = 0; c < provinceBean.get(i).getCitylist().size(); c++) {//遍历该省份的所有城市
                String cityName = provinceBean.get(i).getCitylist().get(c).getCityname();
                cityList.add(cityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加空字符串
                if (provinceBean.get(i).getCitylist().get(c).getDislist() == null
                        || provinceBean.get(i).getCitylist().get(c).getDislist().size() == 0) {
                    city_AreaList.add("");
                }

                province_AreaList.add(city_AreaList);
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

        }
    }

    /**
     * All elements are parsed inside one try, so the first failure ends parsing and returns the
     * entries read before it. Input that is not a JSON array returns an empty list. An element
     * that is not an object gives null from optJSONObject and fails at toString the same way.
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

    @OnClick({cn.quabevo.lmb.R.id.probe_tj, cn.quabevo.lmb.R.id.probe_bd, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.probe_bd:
                //打电话的dialog
                new CircleDialog.Builder(this)
                        .setTitle("你确定要拨打电话")
                        .setText("4001234567")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still places the call, so no call permission is needed.
                                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                                dialIntent.setData(Uri.parse("tel:" + "4001234567"));
                                startActivity(dialIntent);
                            }
                        })
                        .setNegative("取消", null)
                        .show();
                break;
            case cn.quabevo.lmb.R.id.probe_tj:

                // probeEd3 is a TextView whose text comes from the picker, which sets provincecode
                // and citycode in the same callback.
                if (probeEd1.getText().toString().isEmpty() ||
                probeEd2.getText().toString().isEmpty() ||
                probeEd3.getText().toString().isEmpty() ||
                probeEd4.getText().toString().isEmpty()){

                    ToastUtil.showToast("请填写完整信息！");
                    return;
                }

                final GroupFormReq groupFormReq = new GroupFormReq();
                groupFormReq.name = probeEd1.getText().toString();
                groupFormReq.mobile = probeEd2.getText().toString();
                groupFormReq.province_code = provincecode;
                groupFormReq.city_code = citycode;
                groupFormReq.address = probeEd4.getText().toString();

                startLoading("");
                KLApi2.getInstance().getSerrvice().groupForm(getTag(),getToken(), GsonUtil.parseMap(groupFormReq))
                        .enqueue(new HandleCallBack<GroupFormRes>() {
                            @Override
                            public void handleResponse(GroupFormRes resObject) {
                                stopLoading();
                                // The toast shows the server's message whatever the code is; the
                                // form closes only on success, so otherwise the user can correct
                                // it and resend.
                                ToastUtil.showToast(resObject.result.msg);
                                if (resObject.result.code == Constant.CODE_SUCCESS){
                                    finish();
                                }
                            }
                        });

                break;
        }
    }
}
