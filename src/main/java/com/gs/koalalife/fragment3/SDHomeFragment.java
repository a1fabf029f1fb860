/*
 * Drives a home dashboard. On first view it requests the account status, three daily figures at
 * the top and five value/remark pairs at the bottom for the selected tab. The status reply sets
 * auth_status, auth_msg and kf_url, which onClick checks before handling any tap. Statuses "-1",
 * "2" and "3" offer a dialog leading to AuthenticationActivity, "0" only shows the message, and
 * any other status lets the tap through to its screen or tab. Four tabs share one bottom request,
 * each setting type and refetching, and every resume checks for an app upgrade.
 */
package com.gs.koalalife.fragment3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;
import cn.quabevo.lmb.provider.AppManager;
import cn.quabevo.lmb.third.JumpUtils;
import cn.quabevo.lmb.third.ThirdUrl;

import com.gs.koalalife.activity.AuthenticationActivity;
import com.gs.koalalife.activity.ProtocolActivity;
import com.gs.koalalife.activity.RegistrationActivity;
import com.gs.koalalife.activity.TeamAdministrationActivity;
import com.gs.koalalife.activity.TeamAgentManageActivity;
import com.gs.koalalife.activity.TeamAgentPerformActivity;
import com.gs.koalalife.activity.TeamMallActivity;
import com.gs.koalalife.activity3.SDMerchantmanagementActivity;
import com.gs.koalalife.dialog.UpGradeDialog;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.http.UrlConstant;
import com.gs.koalalife.model.Version;
import com.gs.koalalife.net.HoneBottomReq;
import com.gs.koalalife.net.HoneBottomRes;
import com.gs.koalalife.net.HoneTopReq;
import com.gs.koalalife.net.HoneTopRes;
import com.gs.koalalife.net.OemStateReq;
import com.gs.koalalife.net.OemStateRes;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.PackageUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Utils;
import com.mylhyl.circledialog.CircleDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class SDHomeFragment extends BaseFragment {


    @BindView(R.id.sdhome_sy)
    TextView sdhomeSy;
    @BindView(R.id.sdhome_dlgl)
    TextView sdhomeDlgl;
    @BindView(R.id.sdhome_jrjye)
    TextView sdhomeJrjye;
    @BindView(R.id.sdhome_jrsy)
    TextView sdhomeJrsy;
    @BindView(R.id.sdhome_jrxz)
    TextView sdhomeJrxz;
    @BindView(R.id.sdhome_jy)
    TextView sdhomeJy;
    @BindView(R.id.sdhome_jh)
    TextView sdhomeJh;
    @BindView(R.id.sdhome_xz)
    TextView sdhomeXz;
    @BindView(R.id.sdhome_liaotian)
    ImageView sdhomeLiaotian;
    @BindView(R.id.sdhome_kefu)
    ImageView sdhomeKefu;
    @BindView(R.id.sdhome_jymx)
    LinearLayout sdhomeJymx;
    @BindView(R.id.sdhome_text11)
    TextView sdhomeText11;
    @BindView(R.id.sdhome_text12)
    TextView sdhomeText12;
    @BindView(R.id.sdhome_text21)
    TextView sdhomeText21;
    @BindView(R.id.sdhome_text22)
    TextView sdhomeText22;
    @BindView(R.id.sdhome_text31)
    TextView sdhomeText31;
    @BindView(R.id.sdhome_text32)
    TextView sdhomeText32;
    @BindView(R.id.sdhome_text41)
    TextView sdhomeText41;
    @BindView(R.id.sdhome_text42)
    TextView sdhomeText42;
    @BindView(R.id.sdhome_text51)
    TextView sdhomeText51;
    @BindView(R.id.sdhome_text52)
    TextView sdhomeText52;
    @BindView(R.id.sdhome_shgl)
    TextView sdhomeShgl;
    @BindView(R.id.sdhome_jjgl)
    TextView sdhomeJjgl;
    @BindView(R.id.sdhome_wdyj)
    LinearLayout sdhomeWdyj;
    @BindView(R.id.sdhome_jjcg)
    TextView sdhomeJjcg;


    /**
     * Selects the bottom data set sent with HoneBottom; it starts at "1", the same value the
     * sdhome_jy tab sets.
     */
    private String type="1";
    /**
     * These defaults let every tap through until getstatus replies, because "1" is not one of the
     * statuses that block in onClick.
     */
    private String auth_status="1";
    private String auth_msg="1";
    private String kf_url="";

    /**
     * Refetches only the status when the fragment is shown again, so the check in onClick uses a
     * current value; the top and bottom figures are not refreshed here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            getstatus();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sdhome;
    }

    @Override
    protected void initView() {
        // The three requests are not ordered against each other, and a tap before the status reply
        // is judged by the default status.
        getstatus();
        gettop();
        getbottom();
    }

    /**
     * A failed reply or empty data leaves the previous status, message and service URL in place.
     */
    private void getstatus(){
        KLApi.getInstance().getSerrvice().OemState(getTag(), getToken(),
                GsonUtil.parseMap(new OemStateReq())).enqueue(new HandleCallBack<OemStateRes>() {
            @Override
            public void handleResponse(OemStateRes resObject) {
                if (resObject.result.code==Constant.CODE_SUCCESS&&resObject.data!=null){
                    auth_status=resObject.data.auth_status;
                    auth_msg=resObject.data.auth_msg;
                    kf_url=resObject.data.kf_url;
                }
            }
        });
    }

    private  void getbottom(){
        // The loader shows while the bottom figures load, and stopLoading runs on any handled
        // reply, before the code is checked.
        startLoading("");
        HoneBottomReq honeBottomReq=new HoneBottomReq();
        honeBottomReq.type=type;
        KLApi.getInstance().getSerrvice().HoneBottom(getTag(), getToken(), GsonUtil.parseMap(honeBottomReq)).enqueue(new HandleCallBack<HoneBottomRes>() {
            @Override
            public void handleResponse(HoneBottomRes resObject) {
                stopLoading();
                // Fields change only on success with data, so a failed refetch keeps the previous
                // tab's figures in view even though the new tab is highlighted.
                if (resObject.result.code == Constant.CODE_SUCCESS&&resObject.data!=null) {
                    sdhomeText11.setText(resObject.data.one);
                    sdhomeText12.setText(resObject.data.one_remark);
                    sdhomeText21.setText(resObject.data.two);
                    sdhomeText22.setText(resObject.data.two_remark);
                    sdhomeText31.setText(resObject.data.three);
                    sdhomeText32.setText(resObject.data.three_remark);
                    sdhomeText41.setText(resObject.data.four);
                    sdhomeText42.setText(resObject.data.four_remark);
                    sdhomeText51.setText(resObject.data.five);
                    sdhomeText52.setText(resObject.data.five_remark);
                }
            }
        });
    }

    private  void  gettop(){
        KLApi.getInstance().getSerrvice().HoneTop(getTag(), getToken(), GsonUtil.parseMap(new HoneTopReq())).enqueue(new HandleCallBack<HoneTopRes>() {
            @Override
            public void handleResponse(HoneTopRes resObject) {
                // Like the bottom section, the three top figures change only on a successful reply
                // with data.
                if (resObject.result.code == Constant.CODE_SUCCESS&&resObject.data!=null) {
                    sdhomeJrjye.setText(resObject.data.dayTrade);
                    sdhomeJrsy.setText(resObject.data.dayIncome);
                    sdhomeJrxz.setText(resObject.data.dayMerNum);
                }
            }
        });
    }



    @OnClick({R.id.sdhome_liaotian, R.id.sdhome_sy, R.id.sdhome_dlgl, R.id.sdhome_jjcg, R.id.sdhome_jy, R.id.sdhome_jh, R.id.sdhome_xz, R.id.sdhome_kefu, R.id.sdhome_shjj, R.id.sdhome_shgl, R.id.sdhome_jjgl, R.id.sdhome_wdyj, R.id.sdhome_jymx})
    public void onClick(View v) {
        // The status check runs before the id switch, so while it blocks, no bound view here does
        // its own action, tab switches and customer service included.
        if (auth_status.equals("-1")){
            new CircleDialog.Builder(getActivity())
                    .setText(auth_msg)
                    .setPositive("去申请", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(mContext, AuthenticationActivity.class));

                        }
                    }).setNegative("取消", null)
                    .show();
        }else if (auth_status.equals("0")){
            ToastUtil.showToast(auth_msg);
        }else if (auth_status.equals("2")){
            new CircleDialog.Builder(getActivity())
                    .setText(auth_msg)
                    .setPositive("去修改", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(mContext, AuthenticationActivity.class));
                        }
                    }).setNegative("取消", null)
                    .show();

        }
        else if (auth_status.equals("3")){
            new CircleDialog.Builder(getActivity())
                    .setText(auth_msg)
                    .setPositive("去完善", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(mContext, AuthenticationActivity.class));
                        }
                    }).setNegative("取消", null)
                    .show();
        }
        else{
            switch (v.getId()) {
                // Each tab tap grays all four tab labels via chongzhi, highlights the chosen one
                // and reloads the bottom section with its type: sy "2", jy "1", jh "3", xz "4".
                case R.id.sdhome_sy:
                    chongzhi();
                    sdhomeSy.setTextColor(getResources().getColor(R.color.gt_blue));
                    type="2";
                    getbottom();
                    break;
                case R.id.sdhome_dlgl:
                    startActivity(new Intent(mContext, TeamAgentManageActivity.class));
                    break;
                case R.id.sdhome_jjcg:
                    startActivity(new Intent(mContext, TeamMallActivity.class));
                    break;
                case R.id.sdhome_jy:
                    chongzhi();
                    sdhomeJy.setTextColor(getResources().getColor(R.color.gt_blue));
                    type="1";
                    getbottom();
                    break;
                case R.id.sdhome_jh:
                    chongzhi();
                    sdhomeJh.setTextColor(getResources().getColor(R.color.gt_blue));
                    type="3";
                    getbottom();
                    break;
                case R.id.sdhome_xz:
                    chongzhi();
                    sdhomeXz.setTextColor(getResources().getColor(R.color.gt_blue));
                    type="4";
                    getbottom();
                    break;
                case R.id.sdhome_kefu:
                    // Opens ProtocolActivity with the service title and the kf_url taken from the
                    // last successful status reply.
                    ProtocolActivity.ProtocolData pd=new ProtocolActivity.ProtocolData();
                    pd.titleName="客服";
                    pd.webUrlStr=kf_url;
                    Intent intent=new Intent(mContext,ProtocolActivity.class);
                    intent.putExtra("protocol_data",pd);
                    startActivity(intent);
                    break;
                case R.id.sdhome_shjj:
                    startActivity(new Intent(mContext, RegistrationActivity.class));
                    break;
                case R.id.sdhome_shgl:
                    startActivity(new Intent(mContext, SDMerchantmanagementActivity.class));
                    break;
                case R.id.sdhome_jjgl:
                    startActivity(new Intent(mContext, TeamAdministrationActivity.class));
                    break;
                case R.id.sdhome_wdyj:
                    startActivity(new Intent(mContext, TeamAgentPerformActivity.class));
                    break;
                case R.id.sdhome_jymx:
                    // Appends the HttpRequestUtils.getUrlData() suffix to the deal-detail address;
                    // mContext is cast to Activity for the jump.
                    JumpUtils.INSTANCE.jumpWebView((Activity)mContext, ThirdUrl.INSTANCE.getURL_AGENT_DEAL_DETAIL()+ HttpRequestUtils.getUrlData(), "",true);
                    break;
            }
        }

    }
    /**
     * Grays all four tab labels; each tab case then colours one blue, so exactly one tab is
     * highlighted after a tab tap.
     */
    private void chongzhi(){
        sdhomeJy.setTextColor(getResources().getColor(R.color.gray));
        sdhomeSy.setTextColor(getResources().getColor(R.color.gray));
        sdhomeJh.setTextColor(getResources().getColor(R.color.gray));
        sdhomeXz.setTextColor(getResources().getColor(R.color.gray));
    }

    /**
     * Held so onDestroy can dismiss it; it is replaced each time a new dialog is shown.
     */
    UpGradeDialog upgradeDialog;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the page asks the server about an upgrade again.
        initUpgrade();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utils.dismiss(upgradeDialog);
    }

    @OnClick(R.id.earn)
    void onEarn() {
        JumpUtils.INSTANCE.jumpWebView((Activity) mContext,
                ThirdUrl.INSTANCE.getURL_AGENT_EARNS() + HttpRequestUtils.getUrlData(),
                "",
                true);
    }

    /**
     * Posts the installed version code with os "1". Errors are ignored, and a null parse, a
     * non-success code or missing data shows nothing.
     */
    void initUpgrade() {
        OkHttpUtils
                .post()
                .url(UrlConstant.BASE_URL1 + "version/upgrade")
                .addParams("version_code", "" + PackageUtils.getVersionCode(AppManager.getContext()))
                .addParams("os", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Version version = FastJsonUtil.parseObject(response, Version.class);
                        if (version != null && version.getResult().getCode() == Constant.CODE_SUCCESS && version.getData() != null) {
                            // Shown only while the page is attached and its state not yet saved, and
                            // only if no offer shows already; a later resume asks again.
                            if (!TextUtils.isEmpty(version.getData().down_url) && isAdded() && !isStateSaved()
                                    && getChildFragmentManager().findFragmentByTag("upgrade") == null) {
                                upgradeDialog = new UpGradeDialog();
                                Bundle bundle = new Bundle();
                                // The whole Version object goes to the dialog under
                                // "SUN_EXTRA_ONE", and the "upgrade" tag is what the check above
                                // looks for.
                                bundle.putSerializable("SUN_EXTRA_ONE", version);
                                upgradeDialog.setArguments(bundle);
                                upgradeDialog.show(SDHomeFragment.this.getChildFragmentManager(), "upgrade");
                            }
                        }
                    }
                });
    }
}
