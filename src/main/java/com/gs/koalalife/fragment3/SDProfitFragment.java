/*
 * Shows the earnings page. initView starts two independent async requests: one for the
 * verification state and one for wallet balances. onHiddenChanged repeats only the status request.
 * A successful wallet response fills the total, available and unavailable balance texts and caches
 * the available amount in beBalance; a successful status response caches auth_status and auth_msg.
 * The click handler gates bill details, withdrawal and bank-card entries on the cached status,
 * while the withdrawal-record entry opens without that check.
 */
package com.gs.koalalife.fragment3;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;

import com.gs.koalalife.activity.AuthenticationActivity;
import com.gs.koalalife.activity3.SDBillDetailsActivity;
import com.gs.koalalife.activity3.SDWithdrawalActivity;
import com.gs.koalalife.activity3.SDWithdrawalrecordActivity;
import com.gs.koalalife.activity3.SDankCardActivity;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.OemStateReq;
import com.gs.koalalife.net.OemStateRes;
import com.gs.koalalife.net.WalletReq;
import com.gs.koalalife.net.WalletRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.mylhyl.circledialog.CircleDialog;
import com.gs.koalalife.config.Constant;

/**
 * 【收益】
 */

public class SDProfitFragment extends BaseFragment {


    @BindView(R.id.sdprofit_yhk)
    RelativeLayout sdprofitYhk;
    @BindView(R.id.sdprofit_zdmx)
    RelativeLayout sdprofitZdmx;
    @BindView(R.id.sdprofit_ye)
    TextView sdprofitYe;
    @BindView(R.id.sdprofit_yenum)
    TextView sdprofitYenum;
    @BindView(R.id.sdprofit_kyye)
    TextView sdprofitKyye;
    @BindView(R.id.sdprofit_bkyye)
    TextView sdprofitBkyye;
    @BindView(R.id.sdprofit_tx)
    TextView sdprofitTx;
    /**
     * "1" is none of the gated values. Until a status response replaces it, every gated entry
     * passes straight to its switch.
     */
    private String auth_status="1";
    private String auth_msg="1";
    /**
     * Available balance handed to the withdrawal screen. It stays "0" until a successful wallet
     * response replaces it.
     */
    private String beBalance="0";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sdprofit;
    }

    /**
     * Only the verification status is refreshed when the fragment reappears. The balance texts and
     * beBalance keep the values from the initView request.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getstatus();
        }
    }
    /**
     * The two requests are independent, so their callbacks may arrive in either order. Each one
     * updates only its own fields.
     */
    @Override
    protected void initView() {
        //获取认证状态
        getstatus();
        //获取数据
        getdata();

    }

    /**
     * Results are applied only when the code equals CODE_SUCCESS and data is non-null. Otherwise
     * the texts and beBalance keep their previous values.
     */
    private void getdata() {
        KLApi.getInstance().getSerrvice().Wallet(getTag(),getToken(),GsonUtil.parseMap(new WalletReq())).enqueue(new HandleCallBack<WalletRes>() {
            @Override
            public void handleResponse(WalletRes resObject) {
              if (resObject.result.code==Constant.CODE_SUCCESS&&resObject.data!=null){
                  // Every value is read from data.list and shown as received. For example, a
                  // beBalance of "12.50" displays as "可用余额12.50" and is cached unchanged for the
                  // withdrawal extra.
                  beBalance=resObject.data.list.beBalance;
                  sdprofitYenum.setText(resObject.data.list.balanceAll);//余额
                  sdprofitKyye.setText("可用余额"+resObject.data.list.beBalance);
                  sdprofitBkyye.setText("不可用余额"+resObject.data.list.doNotBalance);
              }
            }
        });
    }

    /**
     * Updates the cached fields only, with no view changes. A failed or non-success response
     * leaves the previous status in place.
     */
    private void getstatus() {
        KLApi.getInstance().getSerrvice().OemState(getTag(),getToken(),GsonUtil.parseMap(new OemStateReq())).enqueue(new HandleCallBack<OemStateRes>() {
            @Override
            public void handleResponse(OemStateRes resObject) {
                if (resObject.result.code==Constant.CODE_SUCCESS&&resObject.data!=null){
                    auth_status=resObject.data.auth_status;
                    auth_msg=resObject.data.auth_msg;
                }
            }
        });
    }
    @OnClick(R.id.sdprofit_cash_record)
    void onCashRecord() {
        //提现记录
        startActivity(new Intent(mContext, SDWithdrawalrecordActivity.class));
    }
    /**
     * Five ids share this handler, but only three have a case in the switch. After passing the
     * status gate, the sdprofit_xx and sdprofit_yx entries match no case and open nothing.
     */
    @OnClick({R.id.sdprofit_zdmx, R.id.sdprofit_tx, R.id.sdprofit_yhk,R.id.sdprofit_xx,R.id.sdprofit_yx})
    public void onClick(View view) {

        // "-1" offers to apply and "0" only toasts auth_msg. "2" offers to edit and "3" offers to
        // complete; each of these three offers opens AuthenticationActivity.
        if (auth_status.equals("-1")){
            //未认证-去申请
            new CircleDialog.Builder(getActivity())
                    .setText(auth_msg)
                    .setPositive("去申请", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(mContext, AuthenticationActivity.class));
                        }
                    })
                    .setNegative("取消", null)
                    .show();
        }else if (auth_status.equals("0")){
            //信息认证审核中
            ToastUtil.showToast(auth_msg);
        }else if (auth_status.equals("2")){
            //信息认证审核失败-去修改
            new CircleDialog.Builder(getActivity())
                    .setText(auth_msg)
                    .setPositive("去修改", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(mContext, AuthenticationActivity.class));
                        }
                    })
                    .setNegative("取消", null)
                    .show();
        }else if (auth_status.equals("3")){
            new CircleDialog.Builder(getActivity())
                    .setText(auth_msg)
                    .setPositive("去完善", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(mContext, AuthenticationActivity.class));
                        }
                    })
                    .setNegative("取消", null)
                    .show();
        }
        else {
            // Reached for any status other than -1, 0, 2 and 3, including the initial default "1".
            switch (view.getId()) {
                case R.id.sdprofit_tx:
                    Intent intent=new Intent(mContext, SDWithdrawalActivity.class);
                    // Sent as the "accountTrade" extra: the cached available-balance string, or
                    // "0" if no wallet response has arrived yet.
                    intent.putExtra("accountTrade",beBalance);//账户余额
                    startActivity(intent);
                    break;
                case R.id.sdprofit_zdmx:
                    startActivity(new Intent(mContext, SDBillDetailsActivity.class));
                    break;
                case R.id.sdprofit_yhk:
                    startActivity(new Intent(mContext, SDankCardActivity.class));
                    break;
            }
        }
    }

}
