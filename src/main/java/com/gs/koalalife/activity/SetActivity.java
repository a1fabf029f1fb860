/*
 * Drives the settings screen: initView fills in the cache size, the installed version code and a
 * role-switch label, and one click handler dispatches on the tapped view's id. Most actions either
 * open another screen or first show a CircleDialog whose confirm button does the work. The update
 * check and logout run asynchronous OkHttpUtils POSTs, and their callbacks act on the parsed
 * reply. The role is kept in the shared-preference key "KoalaLife", which initView reads, the
 * switch case reads, and the switch case's confirm rewrites. initView also stores versionCode,
 * which the update request reuses.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.aliyun.svideo.editor.R;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.model.OpenRecord;
import com.gs.koalalife.activity2.MainActivity2;
import com.gs.koalalife.http.UrlConstant;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.model.Version;
import com.gs.koalalife.util.CleanDataUtils;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.PackageUtils;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.ToastUtil;
import com.mylhyl.circledialog.CircleDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

// 设置页面
public class SetActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.set_tstz)
    LinearLayout setTstz;
    @BindView(cn.quabevo.lmb.R.id.set_qchc_text)
    TextView setQchcText;
    @BindView(cn.quabevo.lmb.R.id.set_qchc)
    LinearLayout setQchc;
    @BindView(cn.quabevo.lmb.R.id.set_jcgx_text)
    TextView setJcgxText;
    @BindView(cn.quabevo.lmb.R.id.set_jcgx)
    LinearLayout setJcgx;
    @BindView(cn.quabevo.lmb.R.id.set_tcdl)
    Button setTcdl;
    @BindView(cn.quabevo.lmb.R.id.set_gywm)
    LinearLayout setGywm;
    @BindView(cn.quabevo.lmb.R.id.set_yjfk)
    LinearLayout setYjfk;
    @BindView(cn.quabevo.lmb.R.id.set_lxkf)
    LinearLayout setLxkf;
    @BindView(cn.quabevo.lmb.R.id.set_qhd)
    TextView setQhd;

    /**
     * Installed version code read in initView; it is both shown as the label and sent as
     * version_code in the update check, and it holds 0 until initView has run.
     */
    private int versionCode;

    /**
     * Adds nothing beyond the base class; the screen's setup lives in the setRootView and initView
     * overrides.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Supplies the layout that holds every id the bound fields and the click list refer to.
     */
    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_set);
    }

    @Override
    protected void initView() {
        // 缓存大小
        try {
            // getTotalCacheSize can throw, so a failure is only printed and the label keeps its
            // layout text instead of aborting the rest of initView.
            String dataSize = CleanDataUtils.getTotalCacheSize(this);
            setQchcText.setText(dataSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        versionCode = PackageUtils.getVersionCode(this);
        // For example, a version code of 12 is shown as "V12".
        setJcgxText.setText("V" + versionCode);

        // A missing key falls back to "KoalaLife1", so a fresh install counts as that role, which
        // labels the row as switching to the user side; any other stored value labels it as
        // switching to the merchant side.
        String koalaLife= SPUtils.getString("KoalaLife","KoalaLife1");
        if(koalaLife.equals("KoalaLife1")){
            setQhd.setText("切换到用户端");
        }else {
            setQhd.setText("切换到商家端");
        }
    }

    /**
     * Title text handed to the base class hook for the page header.
     */
    @Override
    protected CharSequence getHeadTilte() {
        return "设置";
    }

    /**
     * Every id here needs a matching case below, or its tap does nothing; set_qhsf, set_dysq and
     * set_dyps are bound only for clicks and have no fields.
     */
    @OnClick({R.id.back, cn.quabevo.lmb.R.id.set_tstz, cn.quabevo.lmb.R.id.set_qchc, cn.quabevo.lmb.R.id.set_jcgx, cn.quabevo.lmb.R.id.set_tcdl, cn.quabevo.lmb.R.id.set_gywm, cn.quabevo.lmb.R.id.set_yjfk, cn.quabevo.lmb.R.id.set_lxkf
    ,cn.quabevo.lmb.R.id.set_qhsf,cn.quabevo.lmb.R.id.set_dysq,cn.quabevo.lmb.R.id.set_dyps})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.set_tstz://通知推送
                startActivity(new Intent(this, WalletnoticeActivity.class));
                break;
            case cn.quabevo.lmb.R.id.set_qchc://清除缓存
                // Clearing is deferred to the dialog's confirm button; cancel passes a null
                // listener, so it does no work.
                new CircleDialog.Builder(this)
                        .setText("是否清除缓存？")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The size is read again after clearing so the label shows what
                                // remains; if that read throws, the old text stays but the success
                                // toast is still shown.
                                CleanDataUtils.clearAllCache(SetActivity.this);
                                try {
                                    String dataSize = CleanDataUtils.getTotalCacheSize(SetActivity.this);
                                    setQchcText.setText(dataSize);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                ToastUtil.showToast("清理缓存成功");
                            }
                        })
                        .setNegative("取消", null)
                        .show();
                break;
            case cn.quabevo.lmb.R.id.set_jcgx://检查更新
                // Posts the installed versionCode with os "1"; the reply is parsed into Version,
                // and on the success code a download prompt is offered whenever the server's
                // version_code differs from the installed one.
                OkHttpUtils
                        .post()
                        .url(UrlConstant.BASE_URL1 + "version/upgrade")
                        .addParams("version_code", versionCode + "")
                        .addParams("os", "1")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.e("1", response);
                                // A null parse result skips every branch below, so no toast or
                                // dialog appears.
                                Version version = FastJsonUtil.parseObject(response, Version.class);
                                if (version != null) {
                                    // Any non-success code takes the else branch and shows the
                                    // up-to-date toast, while a success reply with null data shows
                                    // nothing.
                                    if (version.getResult().getCode() == Constant.CODE_SUCCESS) {
                                        try {
                                            final Version.DataBean dataBean = version.getData();
                                            if (dataBean != null) {
                                                int version_code = dataBean.version_code;
                                                // Example: installed 12 and server 13 gives the
                                                // prompt "检查到新版本13,是否下载新版本？"; equal codes show
                                                // nothing at all.
                                                if (versionCode != version_code) {
                                                    new CircleDialog.Builder(SetActivity.this)
                                                            .setText("检查到新版本" + version_code + ",是否下载新版本？")
                                                            .setPositive("确定", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    // The URL is read only when the user confirms; an
                                                                    // empty or null value makes the confirm do nothing
                                                                    // further.
                                                                    String down_url = dataBean.down_url;
                                                                    if (!TextUtils.isEmpty(down_url)) {
                                                                        Uri uri = Uri.parse(down_url);
                                                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                                        // ACTION_VIEW hands the link to whichever app
                                                                        // handles it, and NEW_TASK starts that app in its
                                                                        // own task.
                                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                        startActivity(intent);
                                                                    }
                                                                }
                                                            })
                                                            .setNegative("取消", null)
                                                            .show();
                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        ToastUtil.showToast("已是最新版本");
                                    }
                                }
                            }
                        });
                break;
            case cn.quabevo.lmb.R.id.set_tcdl://退出登录
                new CircleDialog.Builder(this)
                        .setText("是否退出登录？")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Sends the stored token and uid; this request runs only after the
                                // user confirms the logout dialog.
                                OkHttpUtils
                                        .post()
                                        .url(UrlConstant.BASE_URL1 + "user/logout")
                                        .addParams("access_token", getToken())
                                        .addParams("uid", KLApplication.getInstance().getUid())
                                        .build()
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                ToastUtil.showToast("网络异常");
                                            }

                                            @Override
                                            public void onResponse(String response, int id) {
                                                // Any reply that parses, whatever its code, shows
                                                // the server message, clears local user data and
                                                // restarts on the login screen; a null parse leaves
                                                // the user here, and only a transport error shows
                                                // the network toast.
                                                Result result = FastJsonUtil.parseObject(response, Result.class);
                                                if (result != null) {
                                                    ToastUtil.showToast(result.getResult().getMsg());
                                                    // 清除用户信息
                                                    KLApplication.getInstance().clearData();
                                                    Intent intent = new Intent(SetActivity.this, LoginActivity.class);
                                                    // NEW_TASK with CLEAR_TASK drops every activity of
                                                    // the old task, so Back from the login screen cannot
                                                    // return to screens of the signed-out account.
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    startActivity(intent);
                                                    SetActivity.this.finish();
                                                }
                                            }
                                        });
                            }
                        })
                        .setNegative("取消", null)
                        .show();
                break;
            case cn.quabevo.lmb.R.id.set_gywm://关于我们
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case cn.quabevo.lmb.R.id.set_yjfk://意见反馈
                startActivity(new Intent(mContext, ClientFeedbackActivity.class));
                break;
            case cn.quabevo.lmb.R.id.set_lxkf://联系客服
                // Opens the support chat page in ProtocolActivity, passing the title and web
                // address together as one ProtocolData extra under "protocol_data".
                ProtocolActivity.ProtocolData protocolData = new ProtocolActivity.ProtocolData();
                protocolData.titleName = "客服";
                protocolData.webUrlStr = "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_YZF_SIGN";
                Intent intent = new Intent(this, ProtocolActivity.class);
                intent.putExtra("protocol_data", protocolData);
                startActivity(intent);
                break;
            case cn.quabevo.lmb.R.id.set_qhsf:// 切换身份
                // Re-reads the role at click time instead of trusting the label set in initView,
                // with the same "KoalaLife1" default, and offers the switch away from the current
                // role.
                String koalaLife= SPUtils.getString("KoalaLife","KoalaLife1");
                if(koalaLife.equals("KoalaLife1")){
                    new CircleDialog.Builder(this)
                            .setText("是否切换到用户端？")
                            .setPositive("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The new role is written before the restart so the next
                                    // screen sees it; this branch starts MainActivity2, and both
                                    // branches clear the task so no screen of the old role stays
                                    // on the back stack.
                                    SPUtils.putString("KoalaLife","KoalaLife2");
                                    Intent intent = new Intent(SetActivity.this, MainActivity2.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            })
                            .setNegative("取消", null)
                            .show();

                } else {
                    new CircleDialog.Builder(this)
                            .setText("是否切换到商家端？")
                            .setPositive("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Mirror of the other branch: it stores "KoalaLife1" and
                                    // restarts into MainActivity.
                                    SPUtils.putString("KoalaLife","KoalaLife1");
                                    Intent intent = new Intent(SetActivity.this, MainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            })
                            .setNegative("取消", null)
                            .show();
                }

                break;
            case cn.quabevo.lmb.R.id.set_dysq://抖音授权
                // Builds a new Douyin open API client on each tap and requests authorization for
                // the comma-separated scopes below; the authorization result is not handled in
                // this method.
                DouYinOpenApi douyinOpenApi = DouYinOpenApiFactory.create(this);
                Authorization.Request douYinrequest = new Authorization.Request();
                douYinrequest.scope = "user_info,im.share,video.search,video.search.comment,aweme.share,aweme.capture,video.create,video.delete,video.data,video.list";
                douyinOpenApi.authorize(douYinrequest);
                break;
            case cn.quabevo.lmb.R.id.set_dyps:// 打开抖音拍摄页
                DouYinOpenApi mDouYinOpenApi = DouYinOpenApiFactory.create(this);
                OpenRecord.Request request = new OpenRecord.Request();
                request.mState = "state";
                // The record page opens only when a client was created and reports support for it;
                // otherwise the tap does nothing.
                if (mDouYinOpenApi != null && mDouYinOpenApi.isSupportOpenRecordPage()) {
                    mDouYinOpenApi.openRecordPage(request);
                }
                break;
        }
    }
}
