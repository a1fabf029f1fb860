/*
 * Registers a device: the user picks a device type from a fixed three-entry list, optionally picks
 * operators from a list fetched from the server, and types or scans an SN, then commit posts
 * everything to deviceadd. optionsList holds the types, optionsList1 the raw operators and
 * optionsList2 the operator entries shown in the bottom dialog, whose selection commit later
 * reads. initView starts the operator fetch silently. If the operator picker is tapped before that
 * list has arrived, showPicker fetches again and opens the dialog once data comes back. A
 * successful add finishes the screen with RESULT_OK.
 */
package cn.quabevo.lmb.module.operator.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.base.loading.PictureDialogUtils;
import cn.quabevo.lmb.model.BaseResponseNew;
import cn.quabevo.lmb.model.CommonModel;
import cn.quabevo.lmb.model.OperatorModel;
import cn.quabevo.lmb.module.activityMg.dialog.AcBottomDialog;
import cn.quabevo.lmb.third.QrUtils;
import cn.quabevo.lmb.utils.GoodsUtils;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.HandleCallBackNew;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.DeviceAddRes;
import com.gs.koalalife.util.LogUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Utils;
import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder;
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.gs.koalalife.config.Constant;

public class MyDeviceActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.tv_scan_add)
    TextView tvScanAdd;
    @BindView(cn.quabevo.lmb.R.id.et_input_device_sn)
    EditText etInputDeviceSn;
    @BindView(cn.quabevo.lmb.R.id.iv_device_package_sn)
    ImageView ivDevicePackageSn;
    @BindView(cn.quabevo.lmb.R.id.rl_input_device_no)
    RelativeLayout rlInputDeviceNo;

    @BindView(cn.quabevo.lmb.R.id.commitBtn)
    Button commitBtn;
    @BindView(cn.quabevo.lmb.R.id.setTypeTv)
    TextView setTypeTv;
    @BindView(cn.quabevo.lmb.R.id.operatorTv)
    TextView operatorTv;
    //选择器
    OptionsPickerView pickerView;

    OperatorModel dataOptions;
    //所有操作员列表
    List<OperatorModel> optionsList1 = new ArrayList<>();
    //设备类型
    List<CommonModel> optionsList = new ArrayList<>();
    //显示弹窗数据
    List<CommonModel> optionsList2 = new ArrayList<>();
    /**
     * Device type chosen in the picker. It stays null until a choice is made, and commit refuses
     * to submit while it is null.
     */
    CommonModel moldData;
    /**
     * Created on first use, reused for later openings and dismissed in onDestroy.
     */
    AcBottomDialog bottomDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_my_device);
    }

    @Override
    protected void initView() {
        // The id strings are sent as the "mold" parameter. The picker reports an index into this
        // list, so the order here decides which id a row maps to.
        optionsList.add(new CommonModel("收款码","1"));
        optionsList.add(new CommonModel("终端设备","2"));
        optionsList.add(new CommonModel("充值","3"));
        // false loads the operators without opening any picker.
        getOperaList(false);
    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.tv_scan_add, cn.quabevo.lmb.R.id.commitBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.commitBtn:
                // A tap that Utils.isFastClick flags is dropped before any validation or request.
                if (Utils.isFastClick()) {
                    return;
                }
                if(moldData==null){
                    ToastUtil.showToast("请选择设备类型");
                    return;
                }
                if (etInputDeviceSn.getText().toString().isEmpty()) {
                    ToastUtil.showToast("设备SN不能为空");
                    return;
                }
                // The dialog is dismissed only in handleResponse, the single callback shown for
                // this request.
                PictureDialogUtils.getInstance().showDialog();
                Map<String, String> requestStr = HttpRequestUtils.getRequestStr();
                requestStr.put("sn", etInputDeviceSn.getText().toString());
                requestStr.put("mold", moldData.id);
                // Operator fields are added only when at least one entry in optionsList2 is
                // selected. With none selected, the request carries just the SN and the device
                // type.
                if (GoodsUtils.INSTANCE.isSelect((ArrayList<CommonModel>) optionsList2)) {
                    // operator_number takes the first selected entry, while opernumlist
                    // carries all the selected ones.
                    for (CommonModel model : optionsList2) {
                        // Wrapping one entry in a single-element list lets the same list-based
                        // isSelect test each entry on its own.
                        if (GoodsUtils.INSTANCE.isSelect(new ArrayList<>(Collections.singletonList(model)))) {
                            requestStr.put("operator_number", model.id);
                            break;
                        }
                    }
                    requestStr.put("opernumlist", GoodsUtils.INSTANCE.getSelectStr((ArrayList<CommonModel>) optionsList2));
                }
                KLApi.getInstance().getSerrvice().deviceadd(getTag(), getToken(), requestStr)
                        .enqueue(new HandleCallBack<DeviceAddRes>() {
                            @Override
                            public void handleResponse(DeviceAddRes resObject) {
                                PictureDialogUtils.getInstance().disDialog();
                                ToastUtil.showToast(resObject.result.msg);
                                // Only the success code closes the screen with RESULT_OK. Other
                                // codes leave the form filled so the user can resubmit.
                                if (resObject.result.code == Constant.CODE_SUCCESS) {
                                    Intent intent = new Intent();
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                            }
                        });
                break;
            case cn.quabevo.lmb.R.id.tv_scan_add:
                // The scanned text is written into the SN field by onActivityResult.
                QrUtils.INSTANCE.scanQr(this);
                break;
        }
    }
    @OnClick({cn.quabevo.lmb.R.id.setTypeTv})
    void onSetType(){
        showPicker(2);
    }
    @OnClick({cn.quabevo.lmb.R.id.operatorTv})
    void showOperatorList(){
        showPicker(1);
    }
    /**
     * isOnclick is true when the user tapped the operator field, so the dialog should open as soon
     * as the data arrives.
     */
    private void getOperaList(Boolean isOnclick) {
        Map<String, Object> request = HttpRequestUtils.getRequest();
        KLApi.getInstance().getSerrvice().getOperatorSnList(getTag(), getToken(), request).enqueue(new HandleCallBackNew<List<OperatorModel>>() {
            @Override
            public void onSuccess(BaseResponseNew<List<OperatorModel>> resObject) {
                List<OperatorModel> data = resObject.data;
                // Null or empty data leaves both lists untouched, so optionsList1 stays empty and
                // the next tap on the operator field fetches again.
                if (data != null && data.size() > 0) {
                    optionsList1 = data;
                    // The display list is rebuilt from scratch, so repeated fetches never
                    // duplicate entries. Each operator name becomes the title and its number
                    // becomes the id, which is later sent as operator_number.
                    optionsList2.clear();
                    for (int i = 0; i < optionsList1.size(); i++) {
                        OperatorModel operatorModel = optionsList1.get(i);
                        CommonModel model = new CommonModel(operatorModel.name, operatorModel.number);
                        optionsList2.add(model);
                    }
                    if (isOnclick) {
                        showPicker(1);
                    }
                }
            }

            // A failed fetch changes nothing and shows no message. A later tap retries because
            // optionsList1 is still empty.
            @Override
            public void onFail(BaseResponseNew resObject) {

            }
        });
    }

    /**
     * Type 1 opens the operator dialog and any other value opens the device type picker. For
     * example, a first tap on the operator field before the list has loaded calls
     * getOperaList(true) and returns; the dialog then opens from onSuccess.
     */
    void showPicker(int type) {
        if (type == 1 && optionsList1.isEmpty()) {
            getOperaList(true);
            return;
        } else if (type == 1) {
            showAllDialog();
        } else {
            // The picker is built anew on each opening. options1 is the chosen row, used as an
            // index into optionsList.
            pickerView = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
                moldData = optionsList.get(options1);
                setTypeTv.setText(moldData.title);
            }).setTitleText("请选择")
                    .setDividerColor(ContextCompat.getColor(mContext, cn.quabevo.lmb.R.color.divider_line))
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .build();

            pickerView.setPicker(optionsList);//一级选择器
            pickerView.show();
        }
    }

    private void showAllDialog() {
        if (bottomDialog == null) {
            bottomDialog = new AcBottomDialog(mContext);
        }
        bottomDialog.setTitle("请选择操作员");
        // The dialog is handed optionsList2, the same list that commit inspects for selected
        // entries.
        bottomDialog.setData(optionsList2);
        bottomDialog.setOnclickItemListener(new AcBottomDialog.OnclickItemListener() {
            @Override
            public void onSelectValue(List<? extends CommonModel> data, String id) {
                // The field shows the selected entries as text, and the dialog closes after the
                // choice.
                operatorTv.setText(GoodsUtils.INSTANCE.getSelectStrAll(data));
                Utils.dismiss(bottomDialog);
            }
        });
        bottomDialog.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it is not left showing after the activity is destroyed.
        Utils.dismiss(bottomDialog);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with request code 99 and non-null data changes the SN field.
        if (resultCode == Activity.RESULT_OK && requestCode == 99 && data != null) {
            HmsScan obj = data.getParcelableExtra("SUN_SCAN_RESULT");
            LogUtils.i("扫码结果：" + obj.getOriginalValue());
            String code = obj.getOriginalValue();
            // 链接形式的二维码取 "/sn/" 之后的部分作为设备SN
            if (code.startsWith("https")) {
                String[] split = code.split("/sn/");
                if (split.length > 1) {
                    etInputDeviceSn.setText(split[1]);
                }
            } else {
                etInputDeviceSn.setText(code);
            }
        }
    }

    @Override
    protected CharSequence getHeadTilte() {
        // Title shown in the toolbar header.
        return "添加设备";
    }
}
