/*
 * Drives the merchant app's "my" settings screen. It shows the merchant's profile, cache size and
 * app version, and sends each settings row to its screen or action. queryData fetches the
 * home-page data, saves it through UserManagerUtils and draws it with initData. Each resume also
 * redraws from that saved copy, so the last known profile shows before the reply arrives. Most row
 * taps first pass a gate on the stored isRZ flag, which refreshes the auth status from the server
 * while the flag is false. Logout, side switching, cache clearing and the update check each run
 * behind a confirmation or loading dialog.
 */
package com.gs.koalalife.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;
import cn.quabevo.lmb.base.loading.PictureDialogUtils;
import cn.quabevo.lmb.manager.UserManagerUtils;
import cn.quabevo.lmb.module.supplyAgreement.activity.SupplyAgreementActivity;
import cn.quabevo.lmb.provider.AppManager;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.model.OpenRecord;
import com.gs.koalalife.activity.AboutUsActivity;
import com.gs.koalalife.activity.ClientFeedbackActivity;
import com.gs.koalalife.activity.IdentitySwitchingActivity;
import com.gs.koalalife.activity.LoginActivity;
import com.gs.koalalife.activity.MainActivity;
import com.gs.koalalife.activity.ProtocolActivity;
import com.gs.koalalife.activity.RegistrationActivity;
import com.gs.koalalife.activity.ShopInfoActivity;
import com.gs.koalalife.activity.WalletnoticeActivity;
import com.gs.koalalife.activity2.MainActivity2;
import com.gs.koalalife.dialog.UpGradeDialog;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.http.UrlConstant;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.model.Version;
import com.gs.koalalife.moudle.merchant.activity.AlipayAuthActivity;
import com.gs.koalalife.moudle.merchant.activity.WechatAuthActivity;
import com.gs.koalalife.moudle.merchant.activity.WechatPushActivity;
import com.gs.koalalife.net.BaseResponse;
import com.gs.koalalife.net.HomePageDataReq;
import com.gs.koalalife.net.HomePageDataRes;
import com.gs.koalalife.net.MerStatusReq;
import com.gs.koalalife.net.MerStatusRes;
import com.gs.koalalife.util.CleanDataUtils;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.LogUtils;
import com.gs.koalalife.util.PackageUtils;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.circledialog.CircleDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * Butter Knife binds the views from R.layout.fragment_my. Several rows are bound twice: to
 * onClick's list and to a handler of their own further down.
 */
public class MyFragment extends BaseFragment {
    @BindView(R.id.myimg)
    RoundedImageView myimg;
    @BindView(R.id.myname)
    TextView myname;
    @BindView(R.id.my_swbh)
    TextView my_swbh;
    @BindView(R.id.relat)
    RelativeLayout relat;
    @BindView(R.id.set_tstz)
    LinearLayout setTstz;
    @BindView(R.id.set_qchc)
    LinearLayout setQchc;
    @BindView(R.id.set_qchc_text)
    TextView setQchcText;
    @BindView(R.id.set_jcgx)
    LinearLayout setJcgx;
    @BindView(R.id.set_jcgx_text)
    TextView setJcgxText;
    @BindView(R.id.set_qhd)
    TextView setQhd;
    @BindView(R.id.set_yjfk)
    LinearLayout setYjfk;
    @BindView(R.id.set_gywm)
    LinearLayout setGywm;
    @BindView(R.id.set_tcdl)
    Button setTcdl;


    /**
     * The account-cancel button, shown only for one fixed phone number in initView. Its handler
     * onLogout clears local data without any server call.
     */
    @BindView(R.id.logoutBtn)
    Button logoutBtn;

    @BindView(R.id.set_lxkf)
    LinearLayout setLxkf;
    /**
     * Set from the installed package in initView. initUpgrade reads the version code again itself
     * rather than using this field.
     */
    private int versionCode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        // If reading the cache size throws, only the cache label stays unchanged. The version,
        // side label and query below still run.
        try {
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(getContext());
            setQchcText.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        versionCode = PackageUtils.getVersionCode(getContext());
        setJcgxText.setText("V" + PackageUtils.getVersionName(getContext()));
        // KoalaLife defaults to KoalaLife1 when absent, which this screen treats as the merchant
        // side, so the label offers a switch to the user side. set_qhsf flips the same key.
        if (SPUtils.getString("KoalaLife", "KoalaLife1").equals("KoalaLife1")) {
            setQhd.setText("切换到用户端");
        } else {
            setQhd.setText("切换到商家端");
        }
        // Only an exact match on the stored phone shows the cancel button. No branch here hides it
        // again.
        if ("13000000000".equals(SPUtils.getString("SP_PHONE"))) {
            logoutBtn.setVisibility(View.VISIBLE);
        }

        // Asks the server for fresh home data. The reply redraws the profile through initData.
        queryData();
    }

    @Override
    public void onResume() {
        // Redraws from the saved copy first, then asks the server again. initView also calls
        // queryData, so a newly created screen may send two requests.
        super.onResume();
        initData();
        queryData();
    }

    void initData() {
        // Reads the copy that queryData saved. When nothing is saved yet, it returns and leaves
        // every view as the layout drew it.
        data = UserManagerUtils.INSTANCE.getHomeUserInfo();
        if (data == null) return;
        // Any value other than "1" hides the push row, so the row follows each redraw.
        if (Utils.isEmptySetValue(data.show_wechat_push).equals("1")) {
            wechatPushLl.setVisibility(View.VISIBLE);
        } else wechatPushLl.setVisibility(View.GONE);
        GlideUtils.loadImageCircle(mContext, data.headimgurl, myimg);
        myname.setText(Utils.isEmptySetValue(data.shortname));
        my_swbh.setText("商户编号:" + KLApplication.getInstance().getUid());
        // The auth rows are shown when auth_status is "5". No branch here hides them for other
        // values, so once shown they stay visible for this view.
        if ("5".equals(data.auth_status)) {
            wechatLL.setVisibility(View.VISIBLE);
            alipayLL.setVisibility(View.VISIBLE);
        }
    }

    void queryData() {
        // On success the reply saves the data and then calls initData, keeping the saved copy and
        // the views in step.
        KLApi.getInstance().getSerrvice().getHomePageData(getReqTag(), getToken(), GsonUtil.parseMap(new HomePageDataReq())).enqueue(new HandleCallBack<HomePageDataRes>() {
            @Override
            public void handleResponse(HomePageDataRes resObject) {
                try {
                    if (BaseResponse.isSuccess(resObject)) {
                        // A success with no data only shows a toast. It keeps the earlier data and
                        // saved copy.
                        if (resObject.data != null) {
                            data = resObject.data;
                            UserManagerUtils.INSTANCE.saveHomeUser(data);
                            initData();
                        } else {
                            ToastUtil.showToast("请联系后台人员");
                        }
                    } else {
                        BaseResponse.showErrorMessage(resObject, mContext);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        });

    }

    @OnClick(R.id.protocolCard)
    void onSupply() {
        startActivity(new Intent(mContext, SupplyAgreementActivity.class));
    }

    @OnClick(R.id.qiehuan)
    void qiehuan() {
        //切换到另一个端
        startActivity(new Intent(mContext, IdentitySwitchingActivity.class));

    }

    @OnClick(R.id.logoutBtn)
    void onLogout() {
        // After confirmation it clears app data and restarts at login. Unlike tcdl, it sends
        // nothing to the server.
        new CircleDialog.Builder(getActivity())
                .setText("是否确定注销，注销后账户信息将清除？")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击退出登录后
                        KLApplication.getInstance().clearData();
                        //登出以后自动跳转到登录界面
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK removes every activity of the current task, so
                        // Back from login cannot return to this signed-in screen. finish() then
                        // ends the host activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        getActivity().finish();
                    }
                })
                .setNegative("取消", null)
                .show();
    }

    @OnClick(R.id.set_tcdl)
    void tcdl() {
        // Logout sends a server request but does not wait for it. Local data is cleared and login
        // opens right after the request is queued.
        new CircleDialog.Builder(getActivity())
                .setText("是否退出登录？")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //调用退出登陆接口
                        OkHttpUtils.post().url(UrlConstant.BASE_URL1 + "user/logout")
                                .addParams("access_token", getToken())
                                .addParams("uid", KLApplication.getInstance().getUid())
                                .build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtil.showToast("网络异常");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // Only the reply's message is shown. The local logout below does
                                // not depend on this reply or on onError.
                                Result result = FastJsonUtil.parseObject(response, Result.class);
                                ToastUtil.showToast(result.getResult().getMsg());
                            }
                        });
                        //点击退出登录后
                        KLApplication.getInstance().clearData();
                        //登出以后自动跳转到登录界面
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        getActivity().finish();
                    }
                })
                .setNegative("取消", null)
                .show();
    }

    /**
     * The latest home data, null until the saved copy or a query reply fills it. onWechat,
     * onWechatPush and onAlipay read their extras from it.
     */
    HomePageDataRes.DataBean data;//首页数据

    @OnClick({R.id.relat, R.id.set_qchc, R.id.set_gywm, R.id.set_yjfk, R.id.set_lxkf, R.id.set_qhsf, R.id.set_dysq, R.id.set_dyps})
    public void onClick(View view) {
        // While isRZ is false, a tap only fetches the merchant status and shows a dialog, and the
        // branch returns. Example: the status comes back "5", so isRZ becomes true, but the stored
        // status is not "4", so the real-name prompt still shows. The next tap then reaches the
        // switch below.
        if (!SPUtils.getBoolean("isRZ")) {
            // Tagged with getTag(), while queryData uses getReqTag().
            KLApi.getInstance().getSerrvice().merstatus(getTag(),
                    getToken(),
                    GsonUtil.parseMap(new MerStatusReq())).enqueue(new HandleCallBack<MerStatusRes>() {
                @Override
                public void handleResponse(MerStatusRes resObject) {
                    // On any other result code nothing is stored, so the dialog choice falls back
                    // to whatever status an earlier call saved.
                    if (resObject.result.code == Constant.CODE_SUCCESS) {
                        if (resObject.data != null) {
                            SPUtils.putString("auth_status", resObject.data.auth_status);
                            // Only "5" sets isRZ to true. Any other value leaves isRZ as it was
                            // but is still stored as auth_status, which picks the dialog below.
                            switch (resObject.data.auth_status) {
                                case "0":
                                case "1":
                                case "2":
                                case "3":
                                case "4":
                                case "-1":
                                    SPUtils.putBoolean("isRZ", false);
                                    break;
                                case "5"://已认证
                                    SPUtils.putBoolean("isRZ", true);
                                    break;
                            }
                        }
                    }
                    // The status stored above picks the dialog; a refused reply leaves the one
                    // stored earlier. A reply after the screen has gone shows nothing.
                    if (getActivity() == null) return;
                    // Status "4" gets a notice whose buttons only close it. Every other stored
                    // status offers the registration screen.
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
                                .setPositive("去认证", view1 -> startActivity(new Intent(mContext, RegistrationActivity.class)))
                                .setNegative("取消", null)
                                .show();
                    }
                }
            });

            return;
        }

        // Reached only once isRZ is true. set_tstz and set_jcgx are not in this method's binding
        // list, so those taps arrive through onPush and onCheckUpgrade, which skip the isRZ gate.
        switch (view.getId()) {
            case R.id.set_dysq://抖音授权
                // Sends an authorization request for the scope list below. This method does not
                // handle the result.
                DouYinOpenApi douyinOpenApi = DouYinOpenApiFactory.create(getActivity());
                Authorization.Request request = new Authorization.Request();
                request.scope = "user_info,im.share,video.search,video.search.comment,aweme.share,aweme.capture,video.create,video.delete,video.data,video.list";
                douyinOpenApi.authorize(request);
                break;
            case R.id.set_dyps://抖音拍摄
                DouYinOpenApi api = DouYinOpenApiFactory.create(getActivity());
                OpenRecord.Request recordRequest = new OpenRecord.Request();
                // A fixed state value sent with the record request.
                recordRequest.mState = "state";
                //判断是否支持录制视频功能 返回 true 即是支持
                if (api != null && api.isSupportOpenRecordPage()) {
                    api.openRecordPage(recordRequest);
                }
                break;
            case R.id.relat:
                startActivity(new Intent(mContext, ShopInfoActivity.class));
                break;
            case R.id.set_tstz:
                startActivity(new Intent(getActivity(), WalletnoticeActivity.class));
                break;
            case R.id.set_qchc:
                new CircleDialog.Builder(getActivity())
                        .setText("是否清除缓存？")
                        .setPositive("确定", view1 -> {
                            // The size is read again after clearing, so the label shows what the
                            // cleaner left rather than a fixed zero. The success toast shows even
                            // if that read throws.
                            CleanDataUtils.clearAllCache(getActivity());
                            try {
                                String totalCacheSize = CleanDataUtils.getTotalCacheSize(getActivity());
                                setQchcText.setText(totalCacheSize);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ToastUtil.showToast("清理缓存成功");
                        })
                        .setNegative("取消", null)
                        .show();
                break;
            case R.id.set_jcgx:
                initUpgrade();
                break;

            case R.id.set_qhsf:
                // Uses the same default as initView, so the dialog matches the label. Confirming
                // writes the opposite value before restarting, so the new main activity starts on
                // the other side.
                if (SPUtils.getString("KoalaLife", "KoalaLife1").equals("KoalaLife1")) {
                    new CircleDialog.Builder(getActivity())
                            .setText("是否切换到用户端？")
                            .setPositive("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SPUtils.putString("KoalaLife", "KoalaLife2");
                                    Intent intent = new Intent(getActivity(), MainActivity2.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    getActivity().finish();
                                }
                            })
                            .setNegative("取消", null)
                            .show();
                } else {
                    new CircleDialog.Builder(getActivity())
                            .setText("是否切换到商家端？")
                            .setPositive("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SPUtils.putString("KoalaLife", "KoalaLife1");
                                    Intent intent = new Intent(getActivity(), MainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    getActivity().finish();
                                }
                            })
                            .setNegative("取消", null)
                            .show();
                }
                break;
            case R.id.set_yjfk:
                startActivity(new Intent(mContext, ClientFeedbackActivity.class));
                break;
            case R.id.set_gywm:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.set_lxkf://联系客服
                // Opens the support chat page inside ProtocolActivity, with its title and address
                // passed as a ProtocolData extra under protocol_data.
                ProtocolActivity.ProtocolData pd = new ProtocolActivity.ProtocolData();
                pd.titleName = "客服";
                pd.webUrlStr = "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_SIGN";
                Intent intent = new Intent(getActivity(), ProtocolActivity.class);
                intent.putExtra("protocol_data", pd);
                startActivity(intent);
                break;
        }
    }

    /**
     * The auth and push rows. Only initData changes their visibility, and their click handlers
     * send fields of data to the next screen.
     */
    @BindView(R.id.wechatLL)
    View wechatLL;

    @BindView(R.id.alipayLL)
    View alipayLL;

    @BindView(R.id.wechatPushLl)
    View wechatPushLl;


    /**
     * Bound apart from onClick, so the notice screen opens without the isRZ check.
     */
    @OnClick(R.id.set_tstz)
    void onPush() {
        startActivity(new Intent(getActivity(), WalletnoticeActivity.class));
    }

    @OnClick(R.id.set_jcgx)
    void onCheckUpgrade() {
        initUpgrade();
    }

    @OnClick(R.id.wechatLL)
    void onWechat() {
        // The row is shown only by initData, which runs after data is set. The image field
        // therefore comes from the home data drawn last, under the SUN_EXTRA_ONE key.
        Intent intent = new Intent(mContext, WechatAuthActivity.class);
        intent.putExtra("SUN_EXTRA_ONE", data.wx_auth_img);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.wechatPushLl)
    void onWechatPush() {
        // Sends the push address from the latest home data under the same SUN_EXTRA_ONE key.
        Intent intent = new Intent(mContext, WechatPushActivity.class);
        intent.putExtra("SUN_EXTRA_ONE", data.wechat_push_url);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.alipayLL)
    void onAlipay() {
        // Sends the payment auth image from the latest home data under the same SUN_EXTRA_ONE key.
        Intent intent = new Intent(mContext, AlipayAuthActivity.class);
        intent.putExtra("SUN_EXTRA_ONE", data.zfb_auth_img);
        mContext.startActivity(intent);
    }

    // 检查更新的弹框
    UpGradeDialog upgradeDialog;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the latest update dialog, if any, when the fragment ends.
        Utils.dismiss(upgradeDialog);
    }

    void initUpgrade() {
        //Loading 这里显示Loading
        PictureDialogUtils.getInstance().showDialog();
        //开始数据传递给后台，进行更新检查方法
        OkHttpUtils.post().url(UrlConstant.BASE_URL1 + "version/upgrade")
                .addParams("version_code", "" + PackageUtils.getVersionCode(AppManager.getContext()))
                .addParams("os", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(e.getMessage());
                        PictureDialogUtils.getInstance().disDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Dismissed before parsing, so the loading is already gone even if the
                        // reply then fails to parse.
                        PictureDialogUtils.getInstance().disDialog();
                        Version version = FastJsonUtil.parseObject(response, Version.class);
                        // A null parse result shows nothing: no dialog and no toast.
                        if (version != null) {
                            //有最新的版本，出现更新版本的弹框
                            if (version.getResult().getCode() == Constant.CODE_SUCCESS) {
                                // A reply after the screen has gone shows nothing.
                                if (getActivity() == null) return;
                                // Each successful check creates a new dialog into this field, so
                                // onDestroy dismisses only the most recent one.
                                upgradeDialog = new UpGradeDialog();
                                Bundle bundle = new Bundle();
                                // The whole Version object goes to the dialog as its argument
                                // under SUN_EXTRA_ONE.
                                bundle.putSerializable("SUN_EXTRA_ONE", version);
                                upgradeDialog.setArguments(bundle);
                                // Added allowing state loss: a reply while the app is away (its
                                // state saved) shows the dialog when the user comes back.
                                getChildFragmentManager().beginTransaction().add(upgradeDialog, "upgrade").commitAllowingStateLoss();
                            }
                            //没有最新的版本，提示已经是最新的版本
                            else {
                                // Any non-success result code, not only "no newer version", ends
                                // in this toast.
                                LogUtils.i("版本更新");
                                ToastUtil.showToast("已是最新版本");
                            }
                        }
                    }
                });
    }

}
