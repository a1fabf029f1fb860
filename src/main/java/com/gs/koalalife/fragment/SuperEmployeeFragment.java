/*
 * Shows two totals for the shop's employee section, read from a request parameterised by a type
 * string, together with buttons that either switch that type or open other screens. initView loads
 * type "1". Each click first checks the cached "isRZ" flag. While it is not set, a merchant-status
 * query refreshes the cached status and a dialog is shown. Once it is set, the buttons by, bn and
 * lj set type to "1", "2" or "3", reload the totals and move the highlight, and the rest start
 * activities. SuperEmployeeListActivity receives a "type" extra that selects its list.
 */
package com.gs.koalalife.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;

import com.gs.koalalife.activity.StoreTypeActivity;
import com.gs.koalalife.activity.SuperEmployeeDistributionActivity;
import com.gs.koalalife.activity.SuperEmployeeFHSZActivity;
import com.gs.koalalife.activity.SuperEmployeeGiftBagActivity;
import com.gs.koalalife.activity.SuperEmployeeListActivity;
import com.gs.koalalife.activity.SuperEmployeeManageActivity;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.MerStatusReq;
import com.gs.koalalife.net.MerStatusRes;
import com.gs.koalalife.net.SJindexDataReq;
import com.gs.koalalife.net.SJindexDataRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.ToastUtil;
import com.mylhyl.circledialog.CircleDialog;
import com.gs.koalalife.config.Constant;

public class SuperEmployeeFragment extends BaseFragment {
    @BindView(R.id.yye)
    TextView yye;
    @BindView(R.id.fh)
    TextView fh;
    @BindView(R.id.fhsj)
    TextView fhsj;
    @BindView(R.id.bn)
    TextView bn;
    @BindView(R.id.lbgl)
    TextView lbgl;
    @BindView(R.id.khfp)
    TextView khfp;
    @BindView(R.id.lj)
    TextView lj;
    @BindView(R.id.ygfhhz)
    TextView ygfhhz;
    @BindView(R.id.gxyye)
    TextView gxyye;
    @BindView(R.id.yggl)
    TextView yggl;
    @BindView(R.id.ygxffx)
    TextView ygxffx;
    @BindView(R.id.ygtkpm)
    TextView ygtkpm;
    @BindView(R.id.by)
    TextView by;
    /**
     * Sent as the request's type; starts at "1", and the clicks on by, bn and lj set it to "1",
     * "2" and "3".
     */
    private String type = "1";



    @Override
    protected void initView() {
        getdata();
    }

    /**
     * Shows the loading indicator, sends the current type and, on a success code, writes
     * total_trade into yye and total_income into fh. Any other code shows the server's message
     * instead.
     */
    private void getdata() {
        startLoading("");
        SJindexDataReq req = new SJindexDataReq();
        req.type = type;
        // getTag() and getToken() are passed as the first two arguments, and the request object is
        // converted to a map for the call.
        KLApi.getInstance().getSerrvice().SJindexData(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<SJindexDataRes>() {
            @Override
            public void handleResponse(SJindexDataRes resObject) {
                stopLoading();
                if(resObject.result.code == Constant.CODE_SUCCESS){
                    yye.setText(resObject.data.total_trade);
                    fh.setText(resObject.data.total_income);
                }else {
                    ToastUtil.showToast(resObject.result.msg);
                }
            }
        });
    }

    /**
     * One handler serves eleven view ids; yye and fh, which only show totals, are not among them.
     */
    @OnClick({R.id.bn, R.id.lbgl, R.id.fhsj, R.id.khfp, R.id.lj, R.id.ygfhhz, R.id.gxyye, R.id.yggl, R.id.ygxffx, R.id.ygtkpm, R.id.by})
    public void onClick(View view) {
        // While the cached isRZ is not true, no click action runs. The status query below only
        // refreshes the cache and picks the dialog, so the user has to click again once the shop
        // is approved.
        if(!SPUtils.getBoolean("isRZ")){
            // The dialog waits for the query's reply and is chosen from the auth_status it stores.
            KLApi.getInstance().getSerrvice().merstatus(getTag(), getToken(), GsonUtil.parseMap(new MerStatusReq())).enqueue(new HandleCallBack<MerStatusRes>() {
                @Override
                public void handleResponse(MerStatusRes resObject) {
                    if(resObject.result.code == Constant.CODE_SUCCESS && resObject.data!=null){
                        SPUtils.putString("auth_status",resObject.data.auth_status);
                        // Statuses "-1" to "4" clear isRZ and "5" sets it; any other value leaves
                        // the stored flag unchanged.
                        switch (resObject.data.auth_status){
                            case "-1":
                            case "0":
                            case "1":
                            case "2":
                            case "3":
                            case "4":
                                SPUtils.putBoolean("isRZ",false);
                                break;
                            case "5":
                                SPUtils.putBoolean("isRZ",true);
                                break;
                        }
                    }
                    // The status stored above picks the dialog (a refused reply leaves the one
                    // stored earlier): "4" only informs the user, any other offers the way to
                    // StoreTypeActivity. A reply after the screen has gone shows nothing.
                    if(getActivity() == null) return;
                    if(SPUtils.getString("auth_status").equals("4")){
                        new CircleDialog.Builder(getActivity())
                                .setText("店铺认证正在审核中")
                                .setPositive("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .setNegative("取消", null)
                                .show();
                    }else {
                        new CircleDialog.Builder(getActivity())
                                .setText("开通小店-收付款功能 需要通过实名认证")
                                .setPositive("去认证", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The "去认证" button opens StoreTypeActivity.
                                        startActivity(new Intent(mContext, StoreTypeActivity.class));
                                    }
                                })
                                .setNegative("取消", null)
                                .show();
                    }
                }
            });
        }else {
            switch (view.getId()) {
                case R.id.bn:
                    // type is set before getdata, so the request carries the new value. chongzhi
                    // then resets all three buttons before the clicked one is highlighted; e.g. a
                    // click on bn sends type "2", turns by, bn and lj black on white, then makes
                    // bn white on FFAF3F.
                    type="2";
                    getdata();
                    chongzhi();
                    bn.setTextColor(getResources().getColor(R.color.white));
                    bn.setBackgroundColor(getResources().getColor(R.color.FFAF3F));
                    break;
                case R.id.by:
                    type="1";
                    getdata();
                    chongzhi();
                    by.setTextColor(getResources().getColor(R.color.white));
                    by.setBackgroundColor(getResources().getColor(R.color.FFAF3F));
                    break;
                case R.id.lbgl:
                    // This button and the other activity buttons below start their screen without
                    // extras, except the SuperEmployeeListActivity cases.
                    startActivity(new Intent(mContext, SuperEmployeeGiftBagActivity.class));
                    break;
                case R.id.fhsj:
                    startActivity(new Intent(mContext, SuperEmployeeFHSZActivity.class));
                    break;
                case R.id.khfp:
                    startActivity(new Intent(mContext, SuperEmployeeDistributionActivity.class));
                    break;
                case R.id.lj:
                    type="3";
                    getdata();
                    chongzhi();
                    lj.setTextColor(getResources().getColor(R.color.white));
                    lj.setBackgroundColor(getResources().getColor(R.color.FFAF3F));
                    break;
                case R.id.ygfhhz:
                    // The extra's value repeats the clicked view's id name, so each of the four
                    // list buttons opens the same activity with its own list.
                    startActivity(new Intent(mContext, SuperEmployeeListActivity.class).putExtra("type", "ygfhhz"));
                    break;
                case R.id.gxyye:
                    startActivity(new Intent(mContext, SuperEmployeeListActivity.class).putExtra("type", "gxyye"));
                    break;
                case R.id.yggl:
                    startActivity(new Intent(mContext, SuperEmployeeManageActivity.class));
                    break;
                case R.id.ygxffx:
                    startActivity(new Intent(mContext, SuperEmployeeListActivity.class).putExtra("type", "ygxffx"));
                    break;
                case R.id.ygtkpm:
                    startActivity(new Intent(mContext, SuperEmployeeListActivity.class).putExtra("type", "ygtkpm"));
                    break;
            }
        }

    }

    /**
     * Resets by, bn and lj to black text on a white background. Callers highlight the chosen
     * button after calling this; the other order would undo the highlight.
     */
    private void chongzhi() {
        by.setTextColor(getResources().getColor(R.color.black));
        by.setBackgroundColor(getResources().getColor(R.color.white));
        bn.setTextColor(getResources().getColor(R.color.black));
        bn.setBackgroundColor(getResources().getColor(R.color.white));
        lj.setTextColor(getResources().getColor(R.color.black));
        lj.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected int getLayoutId() {
        // Inflated by BaseFragment; it must contain every view id bound above.
        return R.layout.fragment_superloyee;
    }

}
