/*
 * Tests the marketing tab, the third button of main_rg, and its tools, which open only for a
 * certified store. One test uses MarketingHands.marketing to reach a certified tab and opens each
 * tool in turn. The other reaches the tab through tab() and moves merStatus through 2, 4 and 5,
 * counting the status requests that the taps make. open() taps a tool, keeps the activity it
 * brought up and goes back, so each call starts again from the tab.
 */
package com.gs.koalalife.fragment;

import static cn.quabevo.lmb.launch.TestBackend.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.activity.LoadVideoActivity;
import com.gs.koalalife.activity.MainActivity;
import com.gs.koalalife.activity.MarketingHands;
import com.gs.koalalife.activity.QRCodeActivity;
import com.gs.koalalife.activity.RegistrationActivity;
import com.gs.koalalife.activity.SetActivity;
import com.gs.koalalife.activity.ShopCouponManageActivity;
import com.gs.koalalife.activity.TakenumberManageActivity;
import com.gs.koalalife.activity.VideoMarketingActivity;
import com.gs.koalalife.activity.WindowContentActivity;

/** The marketing tab, its carousel and its tools, which wait for the store's certification. */
@RunWith(RobolectricTestRunner.class)
public class MarketingFragmentTest {
    private static final String MER_STATUS = "/api.php/KaoLaCashier/merStatus";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Two carousel entries, which the banner must count.
        backend = new TestBackend().merchant().reply("/api.php/KaoLaMarket/carouselImg",
                json("{'data': [{'img': 'http://127.0.0.1:9/a.png'}, {'img': 'http://127.0.0.1:9/b.png'}]}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private static AppDriver tab() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife1");
        ((ViewGroup) app.find("main_rg")).getChildAt(2).performClick();
        return app.settle();
    }

    private static Activity open(AppDriver app, String tool) throws Exception {
        // The activity is captured before back() leaves it.
        Activity shown = app.tap(tool).current();
        app.back();
        return shown;
    }

    @Test
    public void certifiedMerchantOpensEachTool() throws Exception {
        AppDriver app = MarketingHands.marketing(backend);
        // getRealCount gives the number of banner items, here the two carousel entries.
        assertEquals(2, ((Banner) app.find("mark_banner")).getAdapter().getRealCount());

        assertTrue(open(app, "mark_ssdh") instanceof VideoMarketingActivity);
        assertTrue(open(app, "mark_ssqsy") instanceof LoadVideoActivity);
        assertTrue(open(app, "mark_sjm") instanceof QRCodeActivity);
        assertTrue(open(app, "mark_yhj") instanceof ShopCouponManageActivity);
        assertTrue(open(app, "mark_pdqh") instanceof TakenumberManageActivity);
        // This tool and the next one share WindowContentActivity and differ only in the title text
        // it shows.
        app.tap("mark_bdsj");
        assertTrue(app.current() instanceof WindowContentActivity);
        assertTrue(app.findText("意向表单").isShown());
        app.back().tap("mark_twhb");
        assertTrue(app.findText("图片广告").isShown());
        app.back();
        // Flash sales are not built yet: the tool says so and offers the certification screen.
        assertTrue(open(app, "mark_xsqg") instanceof RegistrationActivity);
        // The toast appears alongside the certification screen.
        assertEquals("待开发", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toolsWaitForCertificationButSettingsDoNot() throws Exception {
        // Status 2 counts as not certified.
        backend.reply(MER_STATUS, json("{'data': {'auth_status': '2'}}"));
        AppDriver app = tab();
        // Not certified: the tap asks the backend and offers the real-name certification.
        app.tap("mark_sjm");
        // The tap asked the backend once.
        assertEquals(1, backend.requests(MER_STATUS).size());
        app.findText("开通小店-收付款功能 需要通过实名认证");
        app.tapText("去认证");
        assertTrue(app.current() instanceof RegistrationActivity);
        app.back();

        // Under review ("4", this tap's answer): a notice only.
        backend.reply(MER_STATUS, json("{'data': {'auth_status': '4'}}"));
        app.tap("mark_sjm");
        app.findText("店铺认证正在审核中");
        app.tapText("取消");
        // Cancelling the notice leaves the user on the main screen.
        assertTrue(app.current() instanceof MainActivity);

        // Settings open once, uncertified as well.
        assertTrue(app.tap("my_set").current() instanceof SetActivity);
        assertTrue(app.back().current() instanceof MainActivity);

        // Certified now: the tap that learns it still shows a dialog, the next one opens the tool.
        backend.reply(MER_STATUS, json("{'data': {'auth_status': '5'}}"));
        app.tap("mark_sjm").tapText("取消");
        assertTrue(app.tap("mark_sjm").current() instanceof QRCodeActivity);
        // The four taps made three status requests: the tap that followed learning status 5 opened
        // the tool without asking again.
        assertEquals(3, backend.requests(MER_STATUS).size());
    }
}
