/*
 * Shows the account page and runs its actions. On first layout, and each time the fragment is
 * shown again, an async request with the user's token fetches the provider state. A successful
 * response fills the avatar, name, verification message and provider code, and caches auth_status,
 * auth_msg and kf_url in fields. Click handlers read only those cached fields: four feature
 * entries are gated on auth_status, the service entry opens kf_url, and logout posts to the server
 * and then restarts at the login screen. Until the first successful response arrives, the fields
 * keep their defaults.
 */
package com.gs.koalalife.fragment3;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;
import cn.quabevo.lmb.provider.AppManager;
import cn.quabevo.lmb.utils.CopyUtils;

import com.gs.koalalife.activity.AgentQrcodeActivity;
import com.gs.koalalife.activity.AuthenticationActivity;
import com.gs.koalalife.activity.IdentitySwitchingActivity;
import com.gs.koalalife.activity.LoginActivity;
import com.gs.koalalife.activity.MyGuideActivity;
import com.gs.koalalife.activity.ProtocolActivity;
import com.gs.koalalife.activity.TeamAgentClearActivity;
import com.gs.koalalife.activity3.MessagecenterActivity;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.http.UrlConstant;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.net.OemStateReq;
import com.gs.koalalife.net.OemStateRes;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.TextSpanUtils;
import com.gs.koalalife.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.circledialog.CircleDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * 【我的】页面
 */

public class SDMyFragment extends BaseFragment {
    @BindView(R.id.sd_myimg)
    RoundedImageView sdMyimg;
    @BindView(R.id.sd_myname)
    TextView sdMyname;
    @BindView(R.id.sd_myrz)
    TextView sdMyrz;
    @BindView(R.id.sd_mygsname)
    TextView sdMygsname;
    @BindView(R.id.sd_mycode)
    TextView sdMycode;
    @BindView(R.id.relat)
    RelativeLayout relat;
    @BindView(R.id.sd_myxxzx)
    RelativeLayout sdMyxxzx;
    @BindView(R.id.sd_myzxkf)
    RelativeLayout sdMyzxkf;
    @BindView(R.id.sd_myfxtj)
    RelativeLayout sdMyfxtj;
    /**
     * The default "1" matches none of the values onClick gates on. Until a status response
     * replaces it, every gated entry opens its screen directly.
     */
    private String auth_status="1";
    private String auth_msg="1";
    /**
     * Web address handed to kefu. It stays empty until a successful status response sets it, so an
     * early tap passes an empty URL.
     */
    private String kf_url="";
    /**
     * Provider code from the last successful status response. Besides being displayed, it is
     * handed to CopyUtils together with the code view.
     */
    String oemId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sdmy;
    }

    /**
     * Fires when show/hide toggles this fragment. Refetching when it becomes visible picks up a
     * verification status that changed while it was hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //获取认证状态
            getstatus();
        }
    }
    /**
     * Only the first fetch happens here. Later re-shows are handled by onHiddenChanged, so the two
     * paths together keep the cached status current.
     */
    @Override
    protected void initView() {
        //获取认证状态
        getstatus();

    }

    /**
     * The request is enqueued, so the fields and views change later, on the callback. Data is
     * applied only when the result code equals CODE_SUCCESS and data is non-null; on any other
     * response, the fields and texts keep their previous values.
     */
    private void getstatus() {
        KLApi.getInstance().getSerrvice().OemState(getTag(),getToken(),GsonUtil.parseMap(new OemStateReq())).enqueue(new HandleCallBack<OemStateRes>() {
            @Override
            public void handleResponse(OemStateRes resObject) {
                if (resObject.result.code==Constant.CODE_SUCCESS&&resObject.data!=null){
                    oemId=resObject.data.oem_id;//服务商编码
                    // The code view is nulled by the binding's unbind. This check skips the copy
                    // step once the views are gone.
                    if (sdMycode!=null){
                        CopyUtils.INSTANCE.copyOrderNum(AppManager.getContext(), oemId,
                                sdMycode);
                    }
                    auth_status=resObject.data.auth_status;
                    auth_msg=resObject.data.auth_msg;
                    kf_url=resObject.data.kf_url;
                    GlideUtils.loadImage(resObject.data.headimgurl,sdMyimg);
                    sdMyname.setText(resObject.data.oem_name);
                    sdMyrz.setText(resObject.data.auth_msg);
                    // This overwrites the code view's text with a prefix plus the id. For example,
                    // an oem_id of "A01" displays as "服务商编码:A01".
                    sdMycode.setText("服务商编码:"+resObject.data.oem_id);
                }
            }
        });
    }

    /**
     * Opens identity switching directly. No auth_status check applies here.
     */
    @OnClick(R.id.qiehuan)
    void qiehuan() {
        startActivity(new Intent(mContext, IdentitySwitchingActivity.class));
    }

    @OnClick(R.id.relat)
    void relat() {
        //实名认证
        startActivity(new Intent(mContext, AuthenticationActivity.class));
    }
    /**
     * Packs the title and the cached kf_url into a ProtocolData and sends it as the
     * "protocol_data" extra. Whatever kf_url held at tap time is used.
     */
    @OnClick(R.id.sd_myzxkf)
    void kefu() {
        //在线客服
        ProtocolActivity.ProtocolData data = new ProtocolActivity.ProtocolData();
        data.titleName = "客服";
        data.webUrlStr = kf_url;
        Intent intent = new Intent(mContext, ProtocolActivity.class);
        intent.putExtra("protocol_data", data);
        startActivity(intent);
    }
    /**
     * Only the positive button of the confirmation dialog sends the logout request. The negative
     * button has no listener.
     */
    @OnClick(R.id.sd_tcdl)
    void tcdl() {
        //退出登录
        new CircleDialog.Builder(getActivity())
                .setText("是否退出登录？")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //网络请求退出登录
                        OkHttpUtils
                                .post()
                                .url(UrlConstant.BASE_URL1 + "user/logout")
                                .addParams("access_token", getToken())
                                .addParams("uid", KLApplication.getInstance().getUid())
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        // On a network failure only a toast appears. Local data is
                                        // not cleared and the user stays on this page.
                                        ToastUtil.showToast("网络异常");


                                    }

                                    @Override
                                    public void onResponse(String response, int id) {

                                        // The server's message is toasted only when both the
                                        // parsed Result and its inner result exist.
                                        Result result = FastJsonUtil.parseObject(response, Result.class);
                                        if (result != null && result.getResult() != null) {
                                            ToastUtil.showToast(result.getResult().getMsg());
                                        }

                                        // Any body that parses to a Result ends the session
                                        // locally, whatever its code. The cache is cleared and the
                                        // login screen starts.
                                        if (result !=null) {
                                            //清空token等缓存
                                            KLApplication.getInstance().clearData();
                                            //结束主页MainActivity
                                            Intent intent = new Intent(mContext, LoginActivity.class);
                                            // CLEAR_TASK works only together with NEW_TASK.
                                            // Together they remove every activity in the task, so
                                            // Back cannot return to logged-in screens. The host
                                            // activity is then finished as well.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);//清理栈里面的全部activity
                                            startActivity(intent);
                                            getActivity().finish();
                                        }
                                    }
                                });
                    }
                })
                .setNegative("取消", null)
                .show();
    }

    /**
     * Shared by four entries. The cached auth_status is checked first. "-1" offers to apply and
     * "0" only toasts auth_msg. "2" offers to edit and "3" offers to complete; each of these three
     * offers opens AuthenticationActivity. Any other value falls through to the switch. For
     * example, with the default "1", tapping the share entry opens AgentQrcodeActivity.
     */
    @OnClick({R.id.sd_myxxzx, R.id.sd_myfxtj, R.id.sd_myyxgw, R.id.sd_wdfl})
    public void onClick(View view) {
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
            // Reached for any status other than -1, 0, 2 and 3, including the initial default.
            switch (view.getId()) {
                case R.id.sd_myxxzx://消息中心
                    startActivity(new Intent(mContext, MessagecenterActivity.class));
                    break;
                case R.id.sd_myfxtj://分享推广
                    startActivity(new Intent(mContext, AgentQrcodeActivity.class));
                    break;
                case R.id.sd_myyxgw://营销秘籍---》精英指南
                    startActivity(new Intent(mContext, MyGuideActivity.class));
                    break;
                case R.id.sd_wdfl://我的分录
                    startActivity(new Intent(mContext, TeamAgentClearActivity.class));
                    break;
            }
        }

    }

    /**
     * Passes index 0 to showProView, which selects the user agreement.
     */
    @OnClick(R.id.userXyRl)
    void onUserXy() {
        //用户协议
        TextSpanUtils.Companion.getInstance().showProView(0);
    }

    /**
     * Passes index 1 to showProView, which selects the privacy agreement.
     */
    @OnClick(R.id.userYsRl)
    void onUserYs() {
        //隐私协议
        TextSpanUtils.Companion.getInstance().showProView(1);
    }
}
