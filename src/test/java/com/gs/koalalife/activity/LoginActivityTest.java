/*
 * Drives LoginActivity: asking for an SMS code, the countdown on its button, the checks made
 * before login, server refusals, the WeChat button on a device without WeChat, and the agreement
 * links in the protocol text. setUp stores KoalaLife1 under the key KoalaLife and answers authCode
 * with success. A test replaces the login reply when it needs a refusal.
 */
package com.gs.koalalife.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.http.UrlConstant;
import com.gs.koalalife.util.SPUtils;

/** Phone + SMS code login, its checks, the WeChat path, and the agreements it links. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant()
                .reply("/api.php/common/authCode", "{\"result\": {\"code\": 10000, \"msg\": \"验证码已发送\"}}");
        // The value is passed as is.
        SPUtils.putString("KoalaLife", "KoalaLife1");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void codeThenLoginOpensTheMerchantSide() throws Exception {
        AppDriver app = new AppDriver().start(LoginActivity.class);
        app.type("edit_phone", "13900000001").tap("tv_get_code");
        assertEquals("13900000001", backend.requests("/api.php/common/authCode").get(0).fields.get("mobile"));
        // Type 1 is what the login screen sends for its code request.
        assertEquals("1", backend.requests("/api.php/common/authCode").get(0).fields.get("type"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        TextView getCode = (TextView) app.find("tv_get_code");
        // While the countdown runs, the button shows 重新发送( and can't be clicked.
        assertTrue(getCode.getText().toString().startsWith("重新发送("));
        assertFalse(getCode.isClickable());
        // Three settles let the countdown run out, and the button goes back to 获取验证码 and can be
        // clicked again.
        app.settle().settle().settle();
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());

        // The checkbox gives consent. Login then sends the code as auth_code and stores the phone
        // under SP_PHONE.
        app.type("edit_code", "5678").tap("checkbox").tap("btn_login_phone");
        assertEquals("5678", backend.requests("/api.php/user/login").get(0).fields.get("auth_code"));
        assertEquals("13900000001", SPUtils.getString("SP_PHONE"));
        assertTrue(app.screen(), app.current() instanceof MainActivity);
    }

    @Test
    public void missingFieldsConsentAndRefusedCodeKeepTheUserHere() throws Exception {
        AppDriver app = new AppDriver().start(LoginActivity.class);
        // An empty phone is caught on the device, so no authCode request is made.
        app.tap("tv_get_code");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api.php/common/authCode").isEmpty());

        // With a code typed but no consent, the agreement toast shows. Consent is checked before
        // the code is.
        app.type("edit_phone", "13900000001").type("edit_code", "1234").tap("btn_login_phone");
        assertEquals("请阅读后勾选同意《用户协议》与《隐私协议》", ShadowToast.getTextOfLatestToast());
        app.tap("checkbox").type("edit_code", "").tap("btn_login_phone");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api.php/user/login").isEmpty());

        backend.reply("/api.php/user/login", "{\"result\": {\"code\": 20001, \"msg\": \"验证码错误\"}}");
        app.type("edit_code", "0000").tap("btn_login_phone");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // An empty object has no result, so the generic 请联系后台人员 message shows.
        backend.reply("/api.php/user/login", "{}");
        app.tap("btn_login_phone");
        assertEquals("请联系后台人员", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof LoginActivity);
        // The "登录中" spinner is gone, so the user can try again.
        assertEquals(1, AppDriver.roots().size());
    }

    @Test
    public void weChatLoginWithoutWeChatInstalledSaysSo() throws Exception {
        AppDriver app = new AppDriver().start(LoginActivity.class);
        // Without WeChat installed, only a toast shows and no auth request is made.
        app.tap("checkbox").tap("btn_login");
        assertEquals("您手机尚未安装微信，请安装后再登录", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api.php/wxapi/auth").isEmpty());
        assertTrue(app.current() instanceof LoginActivity);
    }

    @Test
    public void agreementLinksOpenTheirPages() throws Exception {
        AppDriver app = new AppDriver().start(LoginActivity.class);
        TextView protocol = (TextView) app.find("login_protocol");
        Spanned text = (Spanned) protocol.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The protocol text holds three clickable spans.
        assertEquals(3, links.length);
        String privacy = "《隐私政策》";
        // indexOf finds the first 《隐私政策》, so only the span starting there is clicked.
        int at = text.toString().indexOf(privacy);
        for (ClickableSpan link : links) {
            if (text.getSpanStart(link) == at) {
                link.onClick(protocol);
            }
        }
        app.settle();
        assertTrue(app.screen(), app.current() instanceof ProtocolActivity);
        assertEquals("隐私政策", ((TextView) app.find("title_tv")).getText().toString());
        // The agreement screen loads PRIVACY_PROTOCOL into its web view.
        assertEquals(UrlConstant.PRIVACY_PROTOCOL, shadowOf((WebView) app.find("web")).getLastLoadedUrl());
        app.back();
        assertTrue(app.current() instanceof LoginActivity);
    }
}
