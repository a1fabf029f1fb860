/*
 * Tests the cashier tab, reached through CashierHands.tab after logging in with KoalaLife1,
 * against a backend whose cashierData reply is CashierHands.CASHIER_DATA. The first test grants
 * all-files access for the voice set-up, then checks the day's figures, the notice and the spoken
 * summary. The second denies that access and walks the store through merStatus auth_status values
 * -1, 4 and 5 to show which entries stay closed and what each state offers. Each test changes the
 * merStatus reply between taps to move the store on to its next state.
 */
package com.gs.koalalife.fragment;

import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.merHome.activity.DeviceSnActivity;
import cn.quabevo.lmb.third.getui.ChineseToSpeechUtils;

import com.gs.koalalife.activity.MainActivity;
import com.gs.koalalife.activity.RegistrationActivity;
import com.gs.koalalife.activity.ShopHuabeiActivity;

/** The cashier tab (an ordinary merchant's: its voice set-up asks for all-files access) shows today's takings and opens its entries once the store is verified. */
@RunWith(RobolectricTestRunner.class)
public class CashierFragmentTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Shared by both tests; individual tests add merStatus replies as they need them.
        backend = new TestBackend().merchant()
                .reply("/api.php/KaoLaCashier/cashierData", CashierHands.CASHIER_DATA);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void tabShowsTakingsAndSpeaksThem() throws Exception {
        AppDriver app = CashierHands.tab(new AppDriver().login("KoalaLife1"));
        // The voice set-up asks for all-files access; the user switches it on and the speech engine starts.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, app.outside.get(app.outside.size() - 1).getAction());
        // Once access is granted, the speech engine has been created.
        app.allow();
        assertNotNull(ChineseToSpeechUtils.INSTANCE.getEngine());
        assertEquals("128.50", text(app, "tv_daily_deal_amount"));
        assertEquals("今日交易3笔", text(app, "tv_daily_deal"));
        assertEquals("本月交易4560.00元", text(app, "tv_month_deal"));
        assertEquals("系统升级通知", text(app, "tv_notice_info"));
        assertNotNull(CashierHands.withText("2024-05-01"));
        assertEquals(2, ((android.view.ViewGroup) app.find("small_shop_upview")).getChildCount());
        assertEquals("微信收款100.00元", text(app, "tv1_shoukuan"));
        // cashierData is posted with the operator's number.
        assertEquals("13811112222", backend.requests("/api.php/KaoLaCashier/cashierData").get(0).fields.get("operator_number"));

        // Robolectric's TextToSpeech shadow reports a language as unavailable until it is added,
        // so Chinese is added here before anything is spoken.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        backend.reply("/api.php/KaoLaCashier/merStatus", "{\"data\": {\"auth_status\": \"5\"}}");
        // The broadcast row is opened, left and opened again with the store at status 5.
        app.tap("rl_broadcast_msg").back().tap("rl_broadcast_msg");
        // The spoken sentence combines the deal count 3 and the amount 128.50 from the cashier
        // data.
        assertEquals("今日收取3笔共计128.50元", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // A store that hides its month figure: the tab reads the data again each time it comes back.
        backend.reply("/api.php/KaoLaCashier/cashierData", CashierHands.CASHIER_DATA.replace("\"is_Hidden\": \"0\"", "\"is_Hidden\": \"1\""));
        // Leaving for the device screen and coming back makes the tab reload. Because is_Hidden is
        // now 1, the month figure becomes GONE.
        app.tap("ll_cashdevice").back();
        assertEquals(View.GONE, app.current().findViewById(cn.quabevo.lmb.R.id.tv_month_deal).getVisibility());
    }

    /** Entries stay shut until the store is verified: the tap asks for the status and offers verification. */
    @Test
    public void entriesWaitForVerification() throws Exception {
        // Status -1 counts as unverified.
        backend.reply("/api.php/KaoLaCashier/merStatus", "{\"data\": {\"auth_status\": \"-1\"}}");
        AppDriver app = CashierHands.tab(new AppDriver().login("KoalaLife1"));
        // Denying access shows a toast that the voice broadcast will be unavailable.
        app.deny();
        assertEquals("获取保存权限失败，语音播报将不可用", ShadowToast.getTextOfLatestToast());
        app.tap("tv_huabei");
        // A single tap produces exactly one status request.
        assertEquals(1, backend.requests("/api.php/KaoLaCashier/merStatus").size());
        assertNotNull(CashierHands.withText("开通小店-收付款功能 需要通过实名认证"));
        app.tapText("去认证");
        assertTrue(app.current() instanceof RegistrationActivity);
        app.back();

        // Under review: the tap's own reply says so.
        backend.reply("/api.php/KaoLaCashier/merStatus", "{\"data\": {\"auth_status\": \"4\"}}");
        app.tap("ll_cashdevice");
        assertNotNull(CashierHands.withText("店铺认证正在审核中"));
        app.tapText("确定");
        // Confirming the under-review notice leaves the user on the main screen.
        assertTrue(app.current() instanceof MainActivity);

        backend.reply("/api.php/KaoLaCashier/merStatus", "{\"data\": {\"auth_status\": \"5\"}}");
        // The first tap after the reply changes to 5 still shows a dialog, which is cancelled; the
        // second tap opens the device screen.
        app.tap("ll_cashdevice").tapText("取消");
        app.tap("ll_cashdevice");
        assertTrue(app.current() instanceof DeviceSnActivity);
        app.back().tap("tv_huabei");
        assertTrue(app.current() instanceof ShopHuabeiActivity);
    }
}
