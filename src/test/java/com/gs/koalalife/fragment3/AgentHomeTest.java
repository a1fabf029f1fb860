/*
 * Robolectric tests drive the logged-in agent's home tab against a TestBackend whose canned
 * replies are keyed by endpoint path. setUp starts the merchant backend and registers the replies
 * for the top figures and the bottom panel, and tearDown closes it after each test. Each test then
 * sets the account-status reply through home() and logs in, taps views by id, and checks the
 * screen texts, the requests the backend recorded, and the activities the taps open.
 */
package com.gs.koalalife.fragment3;

import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.webView.WebviewActivity;

import com.gs.koalalife.activity.AuthenticationActivity;
import com.gs.koalalife.activity.ProtocolActivity;
import com.gs.koalalife.activity3.MainActivity3;
import com.gs.koalalife.activity3.SDMerchantmanagementActivity;

/** The agent's home tab: today's figures, the bottom panel's tabs, the web pages, and the status gate on its entries. */
@RunWith(RobolectricTestRunner.class)
public class AgentHomeTest {
    /**
     * Shared path prefix; each endpoint's reply key and recorded requests are looked up as this
     * prefix plus the endpoint name.
     */
    static final String C = "/api.php/CollectSingle/";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
        // Supplies the three figures for today that the first test reads from sdhome_jrjye,
        // sdhome_jrsy and sdhome_jrxz.
        backend.reply(C + "HoneTop", "{\"data\": {\"dayTrade\": \"1200.00\", \"dayIncome\": \"36.50\", \"dayMerNum\": \"3\"}}");
        // Two candidate replies: the first carries a when on type "2", the second has none; the
        // tests expect 5000.00 for the first request (type 1) and 88.00 only after a type 2
        // request, so the condition and the expected values must change together.
        backend.reply(C + "HoneBottom", "[{\"when\": {\"type\": \"2\"}, \"reply\": {\"data\": {\"one\": \"88.00\", \"one_remark\": \"本月收益\"}}},"
                + "{\"reply\": {\"data\": {\"one\": \"5000.00\", \"one_remark\": \"本月交易额\", \"two\": \"20\", \"two_remark\": \"本月笔数\","
                + " \"three\": \"300.00\", \"three_remark\": \"今日交易额\", \"four\": \"6\", \"four_remark\": \"今日笔数\", \"five\": \"50.00\", \"five_remark\": \"笔均\"}}}]");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * The status and message are pasted into the JSON unescaped, so they must not contain quotes;
     * the reply is registered before login so the home tab that login opens is answered with it.
     */
    private AppDriver home(String status, String msg) throws Exception {
        backend.reply(C + "OemState", "{\"data\": {\"auth_status\": \"" + status + "\", \"auth_msg\": \"" + msg + "\", \"kf_url\": \"https://kf.example/chat\"}}");
        AppDriver app = new AppDriver().login("KoalaLife3");
        assertTrue(app.current() instanceof MainActivity3);
        return app;
    }

    @Test
    public void homeShowsTodayAndTheChosenPanelAndOpensItsPages() throws Exception {
        AppDriver app = home("1", "已认证");
        assertEquals("1200.00", text(app, "sdhome_jrjye"));
        assertEquals("36.50", text(app, "sdhome_jrsy"));
        assertEquals("3", text(app, "sdhome_jrxz"));
        assertEquals("5000.00", text(app, "sdhome_text11"));
        assertEquals("笔均", text(app, "sdhome_text52"));
        // The first panel load asks for type 1, which falls through to the unconditioned reply.
        assertEquals("1", backend.requests(C + "HoneBottom").get(0).fields.get("type"));

        app.tap("sdhome_sy");
        // Tapping sdhome_sy sends a second request with type 2, so index 1 of the recorded list
        // holds it.
        assertEquals("2", backend.requests(C + "HoneBottom").get(1).fields.get("type"));
        assertEquals("88.00", text(app, "sdhome_text11"));
        assertEquals("本月收益", text(app, "sdhome_text12"));

        app.tap("earningsLl");
        assertTrue(app.current() instanceof WebviewActivity);
        String url = app.current().getIntent().getStringExtra("SUN_EXTRA_TWO");
        // Passing url as the message prints the full address if either part is missing.
        assertTrue(url, url.contains("web/lmb/merPerformance?") && url.contains("uid=9"));
        app.back().tap("sdhome_jymx");
        assertTrue(app.current().getIntent().getStringExtra("SUN_EXTRA_TWO").contains("web/lmb/merOrderAll?"));
        app.back().tap("sdhome_kefu");
        assertTrue(app.current() instanceof ProtocolActivity);
        // The customer-service address reaches ProtocolActivity inside a serialized ProtocolData
        // built from the kf_url of the status reply.
        ProtocolActivity.ProtocolData pd = (ProtocolActivity.ProtocolData) app.current().getIntent().getSerializableExtra("protocol_data");
        assertEquals("https://kf.example/chat", pd.webUrlStr);
        app.back().tap("sdhome_shgl");
        assertTrue(app.current() instanceof SDMerchantmanagementActivity);
    }

    @Test
    public void theUpgradeIsOfferedOnceHoweverOftenTheScreenComesBack() throws Exception {
        // Logs in before registering the upgrade reply, then builds a second MainActivity3
        // directly so its lifecycle can be stepped by hand.
        AppDriver app = new AppDriver().login("KoalaLife3");
        backend.reply("/api.php/version/upgrade", "{\"result\": {\"code\": 10000, \"msg\": \"修复了已知问题\"},"
                + " \"data\": {\"down_url\": \"http://127.0.0.1/new.apk\", \"version_code\": 99}}");
        ActivityController<MainActivity3> c = Robolectric.buildActivity(MainActivity3.class).setup();
        // The user leaves for another app, comes back, and leaves and comes back again.
        c.pause().saveInstanceState(new Bundle()).stop();
        // Each settle lets queued work run before the next lifecycle step, so any upgrade check a
        // step triggers has answered before the count.
        app.settle();
        c.restart().resume();
        app.settle();
        c.pause().resume();
        app.settle();
        // Counts window roots that hold the upgrade confirm button; one means three returns to the
        // screen left a single dialog.
        assertEquals(1, AppDriver.roots().stream().filter(v -> v.findViewById(R.id.upgradeSureBtn) != null).count());
    }

    @Test
    public void entriesWaitForTheAccountStatus() throws Exception {
        AppDriver app = home("0", "资料审核中");
        app.tap("sdhome_shgl");
        // A gated entry shows auth_msg as a toast and leaves the user on MainActivity3.
        assertEquals("资料审核中", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof MainActivity3);
        // The panel's tabs are gated as well: no reload.
        app.tap("sdhome_sy");
        // Still only the request from the first load: with status 0 the type tab sends nothing.
        assertEquals(1, backend.requests(C + "HoneBottom").size());
        // The earnings page is not gated.
        app.tap("earningsLl");
        assertTrue(app.current() instanceof WebviewActivity);
        app.back();

        // Status -1 with no kf_url replaces the earlier reply for later fetches.
        backend.reply(C + "OemState", "{\"data\": {\"auth_status\": \"-1\", \"auth_msg\": \"请先实名认证\"}}");
        // Coming back to the home tab fetches the status again.
        android.view.ViewGroup tabs = (android.view.ViewGroup) app.find("main_rg");
        // Child 0 is taken as the home tab and child 1 as another tab of main_rg.
        tabs.getChildAt(1).performClick();
        tabs.getChildAt(0).performClick();
        // Settling first lets the new status arrive, so the gated tap shows the -1 message with
        // its 去申请 button instead of the old toast.
        app.settle().tap("sdhome_jjgl");
        app.findText("请先实名认证");
        app.tapText("去申请");
        assertTrue(app.current() instanceof AuthenticationActivity);
    }
}
