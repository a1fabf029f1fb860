/*
 * Lets the user enter or scan a start and an end device serial, checks that range with the server,
 * and then takes one of two paths. It either opens TeamAgentDeviceActivity with the checked range,
 * or posts the range to a second endpoint and closes the host activity on success. mold is passed
 * at construction and kept in the arguments; it picks which path the confirm button takes and,
 * when "2", relabels the button. Each scan button records in type which field the next scan result
 * fills before starting the scanner, and onActivityResult writes the scanned value into that
 * field. Both network paths report failures with a toast.
 */
package com.gs.koalalife.fragment3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;
import cn.quabevo.lmb.third.QrUtils;

import com.aliyun.svideo.music.music.FastJsonUtil;
import com.gs.koalalife.activity.TeamAgentDeviceActivity;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.net.BatchCheckReq;
import com.gs.koalalife.net.BatchCheckRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.LogUtils;
import com.gs.koalalife.util.ToastUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class SDBatchSelectionFragment extends BaseFragment {

    @BindView(R.id.tv_allocate_next)
    TextView tv_allocate_next;
    @BindView(R.id.edt_start)
    EditText etDeviceStartIdValue;
    @BindView(R.id.et_device_end_id_value)
    EditText etDeviceEndIdValue;

    private String mold;//跳转逻辑

    /**
     * 区分起始ID还是结束ID【1起始，2结束】
     */
    private String type;

    /**
     * Only passed through: read back from the arguments in initView and forwarded as the "type0"
     * extra when TeamAgentDeviceActivity opens.
     */
    private String type0;

    /**
     * Used when the system recreates the fragment; the arguments set by the two-argument
     * constructor are restored then, and initView reads every value from them.
     */
    public SDBatchSelectionFragment() {
    }

    /**
     * mold must not be null, because initView and handleResponse call equals on it. Both values
     * are kept in the arguments too, so a fragment that the system recreates reads them back in
     * initView.
     */
    public SDBatchSelectionFragment(String  type0,String  mold){
        this.type0=type0;
        this.mold=mold;
        Bundle bundle = new Bundle();
        bundle.putString("type0", type0);
        bundle.putString("mold", mold);
        setArguments(bundle);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sdbs;
    }

    @Override
    protected void initView() {
        // Fields are reloaded from the arguments rather than trusted, so a recreated fragment gets
        // them back; type stays null until a scan button has been pressed.
        this.type0=getArguments().getString("type0");
        this.mold=getArguments().getString("mold");
        this.type=getArguments().getString("type");
        // Only mold "2" relabels the button; "1" and any other value keep the layout's text.
        if (mold.equals("2")){
            tv_allocate_next.setText("确定");
        }
    }

    @OnClick(R.id.iv_device_scan_start)
    public void iv_device_scan_start() {
        // Records which field the scan result fills. onActivityResult reads it, so it must be set
        // before the scanner starts. It is kept in the arguments too, so a page that the system
        // recreates while the scanner is open still knows the field.
        type="1";
        getArguments().putString("type", type);
        QrUtils.INSTANCE.scanQrFr(this);
    }
    @OnClick(R.id.iv_device_scan_end)
    public void iv_device_scan_end() {
        // Same steps as the start button, but marks the end field as the scan target.
        type="2";
        getArguments().putString("type", type);
        QrUtils.INSTANCE.scanQrFr(this);
    }


    @OnClick(R.id.tv_allocate_next)
    public void allocateNext() {
        String startId = etDeviceStartIdValue.getText().toString();
        String endId = etDeviceEndIdValue.getText().toString();
        // Only emptiness is checked here; whitespace-only input and the order of the two serials
        // are left to the server check.
        if (startId.isEmpty() || endId.isEmpty()) {
            ToastUtil.showToast("设备ID为空");
        } else {
            //点击按钮时，这里获取拿到sn
            checkBatch(startId,endId);
        }
    }

    /**
     * Sends both serials, with mold as the type, to the batch check. On success, the server's
     * returned beginSN, endSN and count drive the next step, not the typed text. A failure code
     * shows the server's message instead.
     */
    private void checkBatch(String startId,String endId) {
        BatchCheckReq batchCheckReq = new BatchCheckReq();
        batchCheckReq.beginSN = startId;
        batchCheckReq.endSN = endId;
        batchCheckReq.type = mold;
        KLApi.getInstance().getSerrvice().BatchCheck(getTag(), getToken(), GsonUtil.parseMap(batchCheckReq)).enqueue(new HandleCallBack<BatchCheckRes>() {
            @Override
            public void handleResponse(BatchCheckRes resObject) {
                if (resObject.result.code==Constant.CODE_SUCCESS){
                    //跳转逻辑
                    if (mold.equals("1")){
                        Intent intent=new Intent(mContext, TeamAgentDeviceActivity.class);
                        // count arrives as text and is parsed to an int extra, so "25" becomes 25.
                        intent.putExtra("num",Integer.parseInt(resObject.data.count));//数量
                        intent.putExtra("start",resObject.data.beginSN);//起始ID
                        intent.putExtra("end",resObject.data.endSN);//结束ID

                        // These extras set the target screen's mode: type "1", the caller's type0
                        // and an empty device-id string.
                        intent.putExtra("type","1");
                        intent.putExtra("type0",type0);
                        intent.putExtra("devidstr","");
                        startActivity(intent);
                    }else {
                        // Any mold other than "1" reaches this branch. The checked range is posted
                        // with the token and the app's uid, and type is fixed at "2" whatever mold
                        // was.
                        OkHttpUtils.
                                post()
                                .url("https://service.example/api.php/CollectSingle/DeviceTransferRecycling")
                                .addParams("access_token", getToken())
                                .addParams("uid", KLApplication.getInstance().getUid())
                                .addParams("beginSN", resObject.data.beginSN)
                                .addParams("endSN", resObject.data.endSN)
                                .addParams("type", "2")
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        ToastUtil.showToast("网络异常");
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        Log.e("device", response.toString());
                                        // A null parse result is reported the same way as onError.
                                        Result res = FastJsonUtil.parseObject(response, Result.class);
                                        if(res!=null){
                                            ToastUtil.showToast(res.getResult().getMsg());
                                            // getActivity can be null by the time the reply
                                            // arrives if the fragment was detached, so finishing
                                            // is skipped then; the toast still shows.
                                            if (res.getResult().getCode()==Constant.CODE_SUCCESS&&getActivity()!=null){
                                                getActivity().finish();
                                            }
                                        }else {
                                            ToastUtil.showToast("网络异常");
                                        }

                                    }
                                });
                    }
                }else {
                    ToastUtil.showToast(resObject.result.msg);
                }
            }
        });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 99: scan request code
            if (requestCode == 99) {
                if (data != null) {
                    HmsScan hmsScan = data.getParcelableExtra("SUN_SCAN_RESULT");
                    LogUtils.i("扫码结果：" + hmsScan.getOriginalValue());

                    String str = hmsScan.getOriginalValue();
                    // Text starting with https is cut at "/sn/", and the piece after the first
                    // occurrence is used: a value ending in "/sn/ABC" fills "ABC". Such text
                    // without "/sn/" leaves both fields unchanged. Any other text is used whole.
                    if (str.startsWith("https")) {
                        String[] arr = str.split("/sn/");
                        if (arr.length > 1) {
                           // type "1" fills the start field; any other value fills the end field.
                           if (type.equals("1")){
                               etDeviceStartIdValue.setText(arr[1]);
                           }else {
                               etDeviceEndIdValue.setText(arr[1]);
                           }
                        }
                    } else {
                        if (type.equals("1")){
                            etDeviceStartIdValue.setText(str);
                        }else {
                            etDeviceEndIdValue.setText(str);
                        }
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


}
