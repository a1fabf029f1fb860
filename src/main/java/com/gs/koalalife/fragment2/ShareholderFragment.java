/*
 * Shows shareholder totals and opens five management screens, but only once the merchant is
 * verified. initView requests holder data once and, on a success code with data, writes three
 * totals into text views. Each tap first checks the stored "isRZ" flag. When the flag is false,
 * the tap asks the server for merchant status, stores auth_status and a new flag, shows a dialog
 * and opens nothing. When the flag is true, the tapped row's id picks the activity to start. A tap
 * that flips the flag to true still opens nothing; the next tap navigates.
 */
package com.gs.koalalife.fragment2;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;

import com.google.gson.Gson;
import com.gs.koalalife.activity.CardmanagementActivity;
import com.gs.koalalife.activity.GDListActivity;
import com.gs.koalalife.activity.GDTXActivity;
import com.gs.koalalife.activity.HYListActivity;
import com.gs.koalalife.activity.ManualActivity;
import com.gs.koalalife.activity.RegistrationActivity;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.HolderDataReq;
import com.gs.koalalife.net.HolderDataRes;
import com.gs.koalalife.net.MerStatusReq;
import com.gs.koalalife.net.MerStatusRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.mylhyl.circledialog.CircleDialog;
import com.gs.koalalife.config.Constant;

public class ShareholderFragment extends BaseFragment {
    @BindView(R.id.shf_yye)
    TextView shfYye;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.shf_gxml)
    TextView shfGxml;
    @BindView(R.id.shf_xfzs)
    TextView shfXfzs;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.shf_kpgl)
    LinearLayout shfKpgl;
    @BindView(R.id.shf_gdlb)
    LinearLayout shfGdlb;
    @BindView(R.id.shf_hylb)
    LinearLayout shfHylb;
    @BindView(R.id.shf_txgl)
    LinearLayout shfTxgl;
    @BindView(R.id.shf_sykd)
    LinearLayout shfSykd;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shareholder;
    }

    @Override
    protected void initView() {
        // Any other reply leaves the three text views as the layout set them; no retry is made.
        KLApi.getInstance().getSerrvice().holderData(getTag(), getToken(), GsonUtil.parseMap(new HolderDataReq())).enqueue(new HandleCallBack<HolderDataRes>() {
            @Override
            public void handleResponse(HolderDataRes resObject) {
                Log.d("fuck", "handleResponse: "+new Gson().toJson(resObject));
                // All three values are set together, so a partial update only happens if a single
                // field in the reply is null.
                if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                    shfYye.setText(resObject.data.total_trade);
                    shfGxml.setText(resObject.data.total_income);
                    shfXfzs.setText(resObject.data.total_trade_num);
                }
            }
        });
    }

    @OnClick({R.id.shf_kpgl, R.id.shf_gdlb, R.id.shf_hylb, R.id.shf_txgl, R.id.shf_sykd})
    public void onClick(View view) {
        // The flag is cached in shared preferences. While it stays false, every tap costs a
        // merstatus request and ends in a dialog instead of navigation.
        if (!SPUtils.getBoolean("isRZ")) {
            KLApi.getInstance().getSerrvice().merstatus(getTag(), getToken(), GsonUtil.parseMap(new MerStatusReq())).enqueue(new HandleCallBack<MerStatusRes>() {
                @Override
                public void handleResponse(MerStatusRes resObject) {
                    if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                        SPUtils.putString("auth_status", resObject.data.auth_status);
                        // Only "5" sets the flag to true; each other listed value sets false. An
                        // unlisted value stores auth_status but leaves the earlier flag as it was.
                        switch (resObject.data.auth_status) {
                            case "0":
                                SPUtils.putBoolean("isRZ", false);
                                break;
                            case "1":
                                SPUtils.putBoolean("isRZ", false);
                                break;
                            case "2":
                                SPUtils.putBoolean("isRZ", false);
                                break;
                            case "3":
                                SPUtils.putBoolean("isRZ", false);
                                break;
                            case "4":
                                SPUtils.putBoolean("isRZ", false);
                                break;
                            case "5":
                                SPUtils.putBoolean("isRZ", true);
                                break;
                            case "-1":
                                SPUtils.putBoolean("isRZ", false);
                                break;
                        }
                    }
                    // This reply's status, stored just above, picks the dialog; a refused reply
                    // leaves the one stored earlier. Status "4" gets a dialog with no action; every
                    // other value offers RegistrationActivity. A reply after the screen has gone
                    // shows nothing.
                    if (getActivity() == null) return;
                    if (SPUtils.getString("auth_status").equals("4")) {
                        new CircleDialog.Builder(getActivity())
                                .setText("店铺认证正在审核中")
                                .setPositive("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .setNegative("取消", null)
                                .show();
                    } else {
                        new CircleDialog.Builder(getActivity())
                                .setText("开通小店-收付款功能 需要通过实名认证")
                                .setPositive("去认证", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The positive button starts verification; the negative
                                        // button has no listener and only closes the dialog.
                                        startActivity(new Intent(mContext, RegistrationActivity.class));
                                    }
                                })
                                .setNegative("取消", null)
                                .show();
                    }
                }
            });
            // Without this return the tap would fall through to the switch and open a screen for
            // an unverified merchant.
            return;
        }
        // Each of the five ids bound in @OnClick maps to exactly one activity; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.shf_kpgl:
                startActivity(new Intent(mContext, CardmanagementActivity.class));
                break;
            case R.id.shf_gdlb:
                startActivity(new Intent(mContext, GDListActivity.class));
                break;
            case R.id.shf_hylb:
                startActivity(new Intent(mContext, HYListActivity.class));
                break;
            case R.id.shf_txgl:
                startActivity(new Intent(mContext, GDTXActivity.class));
                break;
            case R.id.shf_sykd:
                startActivity(new Intent(mContext, ManualActivity.class));
                break;
        }
    }
}
