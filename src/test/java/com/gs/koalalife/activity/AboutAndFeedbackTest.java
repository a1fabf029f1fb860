/*
 * Drives the app under Robolectric from login, through the third tab, into settings and on to the
 * about-us and feedback screens. TestBackend answers each API path with a canned reply and records
 * every request. setUp always leaves the app on SetActivity, each test taps on from there, and
 * tearDown closes the backend. Assertions read views, toasts, the clipboard, the intents collected
 * in app.outside, and the form fields the backend received.
 */
package com.gs.koalalife.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.stub.BackendStandIn;

/** About us and feedback, opened from the settings of the user side ("个人中心" tab). */
@RunWith(RobolectricTestRunner.class)
public class AboutAndFeedbackTest {
    private TestBackend backend;
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
        app = new AppDriver().login("KoalaLife2");
        ((ViewGroup) app.find("main_rg")).getChildAt(2).performClick();
        app.settle().tap("per_set");
        assertTrue(app.screen(), app.current() instanceof SetActivity);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void aboutUsShowsTheCompanyAndOpensItsPages() throws Exception {
        // The reply is registered before set_gywm is tapped, so it is already in place when the
        // about-us screen asks for its data.
        backend.reply("/api.php/KaoLaMine/aboutUs", "{\"data\": {\"name\": \"涞米吧\", \"cooperatePhone\": \"4000000000\","
                + " \"weChat\": \"lmb_official\", \"companyWebsite\": \"https://www.example.com\","
                + " \"userAgreement\": \"https://www.example.com/user\", \"privacyagreement\": \"https://www.example.com/privacy\"}}");
        app.tap("set_gywm");
        assertTrue(app.current() instanceof AboutUsActivity);
        assertEquals("涞米吧", ((TextView) app.find("name")).getText().toString());
        assertEquals("4000000000", ((TextView) app.find("tv_phone")).getText().toString());

        // Tapping the WeChat row copies the account from the reply to the clipboard and shows a
        // toast.
        app.tap("rl_wechat");
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) app.current().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("lmb_official", clip.getPrimaryClip().getItemAt(0).getText().toString());

        app.tap("rl_phone");
        // The last intent in app.outside is the one the phone row just sent. It is ACTION_DIAL,
        // not a direct call, and carries the number from the reply as a tel: URI.
        Intent dial = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        app.tap("rl_privacy");
        assertTrue(app.current() instanceof ProtocolActivity);
        // The privacy row passes its URL to ProtocolActivity inside a serializable ProtocolData
        // extra, and it is the privacyagreement value that arrives.
        ProtocolActivity.ProtocolData page = (ProtocolActivity.ProtocolData)
                app.current().getIntent().getSerializableExtra(ProtocolActivity.PROTOCOL_DATA);
        assertEquals("https://www.example.com/privacy", page.webUrlStr);
    }

    @Test
    public void feedbackNeedsItsTextThenSendsTheForm() throws Exception {
        // Code 10000 with a msg is the success reply. The test expects the msg as a toast and a
        // return to SetActivity.
        backend.reply("/api.php/KaoLaMine/opinionBack", "{\"result\": {\"code\": 10000, \"msg\": \"感谢您的反馈\"}}");
        app.tap("set_yjfk");
        assertTrue(app.current() instanceof ClientFeedbackActivity);
        // Name and mobile are filled but the content is left empty. Submit is refused on the
        // device with a toast, and no request reaches the backend.
        app.type("edt_name", "王五").type("edt_mobile", "13900000000").tap("btn_submit");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api.php/KaoLaMine/opinionBack").isEmpty());

        // Name and mobile are still in their fields from before, so this one submit carries all
        // three values.
        app.type("edt_content", "希望能导出账单").tap("btn_submit");
        BackendStandIn.Request sent = backend.requests("/api.php/KaoLaMine/opinionBack").get(0);
        assertEquals("王五", sent.fields.get("name"));
        assertEquals("13900000000", sent.fields.get("mobile"));
        assertEquals("希望能导出账单", sent.fields.get("content"));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof SetActivity);
    }
}
