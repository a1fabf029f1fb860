/*
 * Login screen that offers SMS-code login and WeChat login, with both gated by the agreement
 * checkbox. On the phone path, getCode starts a 60-second resend countdown and requests a code,
 * and loginUser sends the phone number and code. On the WeChat path, a listener is registered and
 * WeChat auth starts; loginWx then exchanges the returned code. If that account has no mobile
 * number, the screen switches into bind mode and keeps userInfo and datas for bindPhone. Each
 * successful path saves store images, the verification name, BaiDuSn, store data and user data,
 * then jumpMain picks a main screen from the "KoalaLife" preference. onDestroy stops the countdown
 * and drops the WeChat listener.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.manager.UserManagerUtils;
import cn.quabevo.lmb.provider.AppManager;
import cn.quabevo.lmb.third.getui.PushUtils;
import cn.quabevo.lmb.wxapi.WXAuthListen;
import cn.quabevo.lmb.wxapi.WXEntryActivity;

import com.gs.koalalife.activity2.MainActivity2;
import com.gs.koalalife.activity3.MainActivity3;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.model.UserBean;
import com.gs.koalalife.net.BaseResponse;
import com.gs.koalalife.net.BindPhoneReq;
import com.gs.koalalife.net.BindPhoneRes;
import com.gs.koalalife.net.GetSmsCodeReq;
import com.gs.koalalife.net.GetSmsCodeRes;
import com.gs.koalalife.net.LoginRes;
import com.gs.koalalife.net.UserLoginReq;
import com.gs.koalalife.net.WXLoginReq;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.SaveUtil;
import com.gs.koalalife.util.TextSpanUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.WXUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.edit_code)
    EditText mCodeEt;
    @BindView(R.id.edit_phone)
    EditText mPhoneEt;
    @BindView(R.id.tv_get_code)
    TextView mGetCodeTv;
    @BindView(R.id.btn_login_phone)
    TextView mLoginPhoneTv;

    @BindView(R.id.btn_login)
    View mWXLoginV;
    @BindView(R.id.weixin_iv)
    ImageView mWXIv;
    @BindView(R.id.weixin_title)
    TextView mWXTv;

    @BindView(R.id.phone_tag)
    TextView mPhoneTagTv;
    /**
     * Runs on the main looper, so the countdown can update mGetCodeTv directly.
     */
    Handler mCodeHandler = new Handler(Looper.getMainLooper());
    Runnable mCodeRun = new Runnable() {

        @Override
        public void run() {
            // Each tick decrements first. Starting from 60, the first tick shows 59 and the
            // sixtieth tick reaches 0, which restores the label, makes the button clickable again
            // and resets the count to 60 for the next use.
            codeCount--;
            if (codeCount == 0) {
                mGetCodeTv.setClickable(true);
                codeCount = 60;
                mGetCodeTv.setText("获取验证码");
                mCodeHandler.removeCallbacks(this);
                return;
            }
            mGetCodeTv.setText("重新发送(" + codeCount + ")");
            mCodeHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Shared by getCode, which shows the starting value, and the runnable, which counts it down;
     * it is 60 whenever no countdown is running.
     */
    int codeCount = 60;
    @BindView(R.id.login_protocol)
    TextView mProtocolTv;
    List<String> protocolTexts = new ArrayList<>();

    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initView() {
        // Restores the agreement checkbox from the "ischeck" preference, unchecked if it was never
        // stored.
        checkbox.setChecked(SPUtils.getBoolean("ischeck", false));
    }

    LoginRes.UserInfo userInfo;

    @Override
    protected void initData() {

        // The size check keeps a repeated initData call from appending the pieces twice. The list
        // holds ordered text pieces that showNotice turns into the styled notice.
        if (protocolTexts.size() <= 0) {
            protocolTexts.add("登录即代表阅读并同意涞米吧");
            protocolTexts.add("《用户协议》");
            protocolTexts.add(" ");
            protocolTexts.add("《隐私政策》");
            protocolTexts.add(" ");
            protocolTexts.add("《特约商户受理银行卡业务服务协议》");
        }
        // LinkMovementMethod lets clickable spans in the text react to taps; the transparent
        // highlight hides the tap highlight.
        mProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        mProtocolTv.setHighlightColor(Color.TRANSPARENT);
        // requireNonNull throws if AppManager.peekActivity() returns null.
        mProtocolTv.setText(TextSpanUtils.Companion.getInstance().showNotice(Objects.requireNonNull(AppManager.peekActivity()), false, protocolTexts));
    }

    @OnClick(R.id.tv_get_code)
    void getCode() {
        String phone = mPhoneEt.getText().toString().trim();
        // An empty or all-space number toasts and returns before the countdown starts.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("手机号不能为空");
            return;
        }
        // Making the button unclickable during the countdown stops repeated taps from posting more
        // runnables and speeding up the count. The countdown starts whatever the SMS request later
        // returns.
        mGetCodeTv.setClickable(false);
        mGetCodeTv.setText("重新发送(" + codeCount + ")");
        mCodeHandler.postDelayed(mCodeRun, 1000);
        getSmsCode(phone);
    }

    /**
     * 获取短信验证码
     */

    void getSmsCode(String phone) {
        GetSmsCodeReq args = new GetSmsCodeReq();
        args.type = "1";
        args.mobile = phone;
        KLApi.getInstance().getSerrvice().getSmsCode(getTag(), getToken(), GsonUtil.parseMap(args)).enqueue(new HandleCallBack<GetSmsCodeRes>() {
            @Override
            public void handleResponse(GetSmsCodeRes resObject) {
                if (BaseResponse.isSuccess(resObject)) {
                    ToastUtil.showToast(resObject.result.msg);
                } else {
                    BaseResponse.showErrorMessage(resObject, LoginActivity.this);
                }
            }
        });
    }

    @OnClick({R.id.btn_login, R.id.btn_login_phone})
    void onLogin(View view) {

        // Both login buttons are blocked until the agreement box is checked.
        if (!checkbox.isChecked()) {
            ToastUtil.showToast("请阅读后勾选同意《用户协议》与《隐私协议》");


        } else {
            if (view.getId() == R.id.btn_login) {
                if (!WXUtil.isInstallWx()) {
                    ToastUtil.showToast("您手机尚未安装微信，请安装后再登录");
                    return;
                }

                // The listener is registered before auth starts, so the returned auth code reaches
                // this activity. onDestroy clears it.
                WXEntryActivity.setWXAuthListen(new WXAuthListen() {
                    @Override
                    public void authSucess(String code) {
                        startLoading("正在登录");
                        loginWx(code);
                    }
                });
                WXUtil.wxAuthLogin();
            } else {
                // The phone button's label picks the action: "登录/注册" logs in, and any other label,
                // such as "绑定" set by loginWx, binds the phone.
                if (TextUtils.equals("登录/注册", ((TextView) view).getText())) {
                    loginUser();
                } else {
                    bindPhone();
                }
            }


        }


    }

    /**
     * 登录
     */
    void loginUser() {
        //手机号为空
        if (TextUtils.isEmpty(mPhoneEt.getText())) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        //验证码为空
        if (TextUtils.isEmpty(mCodeEt.getText())) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        startLoading("登录中");
        SPUtils.putString("SP_PHONE",mPhoneEt.getText().toString());
        UserLoginReq args = new UserLoginReq();
        args.mobile = mPhoneEt.getText().toString().trim();
        args.auth_code = mCodeEt.getText().toString();
        KLApi.getInstance().getSerrvice().userLogin(getTag(), getToken(), GsonUtil.parseMap(args)).enqueue(new HandleCallBack<LoginRes>() {
            @Override
            public void handleResponse(LoginRes resObject) {
                stopLoading();
                // On success, preferences are saved first, then BaiDuSn, then the store (which
                // also binds the push alias), then the user, and only then does the screen change.
                if (BaseResponse.isSuccess(resObject)) {

                    if (resObject.data == null || resObject.data.userinfo == null) {
                        ToastUtil.showToast("请联系后台人员");
                        return;
                    }

                    SPUtils.putString("qrcodeurl", resObject.data.storesinof.storesimgurl);
                    SPUtils.putString("dycodeurl", resObject.data.storesinof.storesdyimgurl);
                    SPUtils.putString("verify_name", resObject.data.storesinof.verify_name);
                    saveBdSn(resObject.data.BaiDuSn);
                    saveStorey(resObject.data.storesinof);
                    saveData(resObject.data.userinfo);

                    jumpMain();


                } else {
                    BaseResponse.showErrorMessage(resObject, LoginActivity.this);
                }


            }
        });
    }

    /**
     * Holds the WeChat login data while the user binds a phone; bindPhone reads it together with
     * userInfo, so both are set only in loginWx's no-mobile branch.
     */
    private LoginRes.LoginData datas;

    /**
     * 微信登录
     */
    void loginWx(String code) {
        WXLoginReq args = new WXLoginReq();
        args.code = code;
        args.appid = "YOUR_WX_APP_ID";

        KLApi.getInstance().getSerrvice().wxLogin(getTag(), getToken(), GsonUtil.parseMap(args)).enqueue(new HandleCallBack<LoginRes>() {
            @Override
            public void handleResponse(LoginRes resObject) {

                stopLoading();
                if (BaseResponse.isSuccess(resObject)) {

                    if (resObject.data == null || resObject.data.userinfo == null) {
                        ToastUtil.showToast("请联系后台人员");
                        return;
                    }

                    // No mobile on the account switches the screen into bind mode: phone and code
                    // fields are shown, the WeChat controls are hidden and the button reads "绑定".
                    // The uid is set on the application now, and the rest of the data is kept for
                    // bindPhone.
                    if (TextUtils.isEmpty(resObject.data.userinfo.mobile)) {
                        //显示绑定手机号
                        mLoginPhoneTv.setText("绑定");
                        mPhoneEt.setVisibility(View.VISIBLE);
                        mPhoneTagTv.setVisibility(View.VISIBLE);
                        mCodeEt.setVisibility(View.VISIBLE);
                        mGetCodeTv.setVisibility(View.VISIBLE);
                        mLoginPhoneTv.setVisibility(View.VISIBLE);
                        mWXLoginV.setVisibility(View.GONE);
                        mWXIv.setVisibility(View.GONE);
                        mWXTv.setVisibility(View.GONE);
                        KLApplication.getInstance().setUid(resObject.data.userinfo.uid);
                        LoginActivity.this.userInfo = resObject.data.userinfo;
                        datas = resObject.data;

                    } else {

                        SPUtils.putString("qrcodeurl", resObject.data.storesinof.storesimgurl);
                        SPUtils.putString("dycodeurl", resObject.data.storesinof.storesdyimgurl);
                        SPUtils.putString("verify_name", resObject.data.storesinof.verify_name);
                        saveBdSn(resObject.data.BaiDuSn);
                        saveStorey(resObject.data.storesinof);
                        saveData(resObject.data.userinfo);
                        jumpMain();
                    }

                } else {
                    BaseResponse.showErrorMessage(resObject, LoginActivity.this);
                }
            }
        });
    }

    void bindPhone() {
        if (TextUtils.isEmpty(mPhoneEt.getText())) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(mCodeEt.getText())) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        SPUtils.putString("SP_PHONE",mPhoneEt.getText().toString());
        startLoading("绑定中");
        BindPhoneReq args = new BindPhoneReq();
        args.mobile = mPhoneEt.getText().toString().trim();
        args.auth_code = mCodeEt.getText().toString();
        KLApi.getInstance().getSerrvice().bindPhone(getTag(), getToken(), GsonUtil.parseMap(args)).enqueue(new HandleCallBack<BindPhoneRes>() {
            @Override
            public void handleResponse(BindPhoneRes resObject) {
                stopLoading();
                if (BaseResponse.isSuccess(resObject)) {
                    // Copies the bound number into the kept userInfo so that saveData stores it.
                    LoginActivity.this.userInfo.mobile = mPhoneEt.getText().toString();

                    SPUtils.putString("qrcodeurl", datas.storesinof.storesimgurl);
                    SPUtils.putString("dycodeurl", datas.storesinof.storesdyimgurl);
                    SPUtils.putString("verify_name", datas.storesinof.verify_name);
                    saveBdSn(datas.BaiDuSn);
                    saveStorey(datas.storesinof);
                    saveData(userInfo);
                    jumpMain();
                } else {
                    BaseResponse.showErrorMessage(resObject, LoginActivity.this);
                }
            }
        });
    }

    /**
     * Saves the store through UserManagerUtils, then binds the push alias, in that order.
     */
    void saveStorey(LoginRes.StoreData data) {
        UserManagerUtils.INSTANCE.saveStore(data);
        PushUtils.bindAlias();
    }

    void saveBdSn(String sn) {

        UserManagerUtils.INSTANCE.saveBdSn(sn);
    }

    void jumpMain() {
        // An unset preference defaults to "KoalaLife1" and opens MainActivity; "KoalaLife2" and
        // "KoalaLife3" open MainActivity2 and MainActivity3. Any other value starts nothing, and
        // this activity stays open.
        String KoalaLife = "KoalaLife1";
        if (SPUtils.getString("KoalaLife",KoalaLife).equals("KoalaLife1")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (SPUtils.getString("KoalaLife",KoalaLife).equals("KoalaLife2")) {
            startActivity(new Intent(this, MainActivity2.class));
            finish();


        } else if (SPUtils.getString("KoalaLife",KoalaLife).equals("KoalaLife3")){

            startActivity(new Intent(this, MainActivity3.class));
            finish();


        }

    }

    /**
     * Saves the raw user through UserManagerUtils, then maps it onto a UserBean that is set on the
     * application and persisted with SaveUtil.
     */
    void saveData(LoginRes.UserInfo data) {
        UserManagerUtils.INSTANCE.saveUser(data);
        UserBean userBean = new UserBean();
        userBean.user_id = data.uid;
        KLApplication.getInstance().setUid(userBean.user_id);
        userBean.mobile = data.mobile;
        userBean.automatic_token = data.automatic_token;
        userBean.avatar_url = data.headimgurl;
        userBean.user_nick = data.name;
        userBean.company_brand = data.company_brand;
        userBean.company_product = data.brief_introduction;

        // Joins label names with commas, so names A and B give "A,B". A comma is added only once
        // the builder is non-empty, so names "" and B give "B". A null list leaves industry_label
        // unset.
        if (data.industry_label != null) {
            StringBuilder builder = new StringBuilder();
            for (LoginRes.IndustryData d : data.industry_label) {
                if (TextUtils.isEmpty(builder)) {
                    builder.append(d.name);
                } else {
                    builder.append(",");
                    builder.append(d.name);
                }
            }
            userBean.industry_label = builder.toString();
        }

        KLApplication.getInstance().setUserBean(userBean);

        SaveUtil.saveUserBaen(userBean);

    }

    @Override
    protected void onDestroy() {
        // Removing the runnable stops countdown ticks after destroy. Clearing the listener means
        // later WeChat auth callbacks no longer reach this activity.
        mCodeHandler.removeCallbacks(mCodeRun);
        WXEntryActivity.setWXAuthListen(null);
        super.onDestroy();
    }
}
