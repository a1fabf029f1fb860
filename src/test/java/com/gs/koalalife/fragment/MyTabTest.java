/*
 * Tests the merchant's fourth tab, reached through myTab, which stores KoalaLife1 under KoalaLife,
 * logs in through LoginActivity with the given phone and code 1234, and taps the fourth main_rg
 * button. setUp stubs index data with auth_status 5 and the payment and push rows, the shop info
 * and a merStatus of 5; tests replace single replies before calling myTab. The tests cover what
 * the tab shows for each status, the side switch that rewrites the stored side to KoalaLife2, and
 * the settings rows. They also contrast logout, which posts to the server, with the review phone's
 * deregistration, which only clears the uid.
 */
package com.gs.koalalife.fragment;

import static cn.quabevo.lmb.launch.TestBackend.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.activity.LoginActivity;
import com.gs.koalalife.activity.MainActivity;
import com.gs.koalalife.activity.ProtocolActivity;
import com.gs.koalalife.activity.RegistrationActivity;
import com.gs.koalalife.activity.ShopInfoActivity;
import com.gs.koalalife.activity2.MainActivity2;
import com.gs.koalalife.util.SPUtils;

/** The merchant's "my" tab: the shop, switching side, logging out and the review account's deregistration. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    public static final String MER_STATUS = "/api.php/KaoLaCashier/merStatus";
    private TestBackend backend;
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant()
                .reply("/api.php/KaoLaMer/indexData", json("{'data': {'shortname': '一号加油站', 'auth_status': '5',"
                        + "'show_wechat_push': '1', 'wx_auth_img': 'WX', 'zfb_auth_img': 'ZFB', 'wechat_push_url': 'https://mp.example/push?id=5'}}"))
                .reply("/api.php/KaoLaMer/shopInfo", json("{'data': {'shortname': '一号加油站', 'is_open': '1'}}"))
                .reply(MER_STATUS, json("{'data': {'auth_status': '5'}}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** Logs in with the phone given and opens the "my" tab. */
    public static AppDriver myTab(String phone) throws Exception {
        // The side value is written before login; the switch test later reads it back as
        // KoalaLife2.
        SPUtils.putString("KoalaLife", "KoalaLife1");
        // The agreement checkbox is ticked before the login button is tapped.
        AppDriver app = new AppDriver().start(LoginActivity.class).type("edit_phone", phone).type("edit_code", "1234")
                .tap("checkbox").tap("btn_login_phone");
        ((ViewGroup) app.find("main_rg")).getChildAt(3).performClick();
        return app.settle();
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void verifiedMerchantSeesTheShopAndSwitchesToTheUserSide() throws Exception {
        app = myTab("13811112222");
        assertEquals("一号加油站", text("myname"));
        // Merchant number 9 is the same uid that logout later posts.
        assertEquals("商户编号:9", text("my_swbh"));
        assertEquals("切换到用户端", text("set_qhd"));
        for (String row : new String[] {"wechatLL", "alipayLL", "wechatPushLl"}) {
            // The row id serves as the failure message, so a failure names the row that is hidden.
            assertTrue(row, app.find(row).isShown());
        }
        // For this phone the deregistration button is hidden.
        assertFalse(app.current().findViewById(cn.quabevo.lmb.R.id.logoutBtn).isShown());

        // The first tap only learns the status from the server: it asks for verification meanwhile.
        app.tap("relat");
        assertEquals(1, backend.requests(MER_STATUS).size());
        app.tapText("取消");
        app.tap("relat");
        assertTrue(app.screen(), app.current() instanceof ShopInfoActivity);
        app.back();

        app.tap("set_qhsf").findText("是否切换到用户端？");
        app.tapText("确定");
        assertTrue(app.screen(), app.current() instanceof MainActivity2);
        // After the switch, the stored side value reads KoalaLife2.
        assertEquals("KoalaLife2", SPUtils.getString("KoalaLife"));
    }

    @Test
    public void unverifiedMerchantIsSentToVerifyOrToldItIsUnderReview() throws Exception {
        // The index status 2 hides the payment and push rows; merStatus answers 4.
        backend.reply("/api.php/KaoLaMer/indexData", json("{'data': {'shortname': '二号店', 'auth_status': '2'}}"));
        backend.reply(MER_STATUS, json("{'data': {'auth_status': '4'}}"));
        app = myTab("13811112222");
        assertFalse(app.current().findViewById(cn.quabevo.lmb.R.id.wechatLL).isShown());
        assertFalse(app.current().findViewById(cn.quabevo.lmb.R.id.wechatPushLl).isShown());

        // Switching sides while the store is under review shows the review notice instead of
        // switching.
        app.tap("set_qhsf").findText("店铺认证正在审核中");
        app.tapText("确定");
        assertTrue(app.current() instanceof MainActivity);

        backend.reply(MER_STATUS, json("{'data': {'auth_status': '2'}}"));
        app.tap("relat").findText("开通小店-收付款功能 需要通过实名认证");
        app.tapText("去认证");
        assertTrue(app.screen(), app.current() instanceof RegistrationActivity);
        // Being sent off to verify leaves isRZ false.
        assertFalse(SPUtils.getBoolean("isRZ"));
    }

    @Test
    public void storeInfoWithoutAuthStatusStillShows() throws Exception {
        // Index data without auth_status still fills in the shop name.
        backend.reply("/api.php/KaoLaMer/indexData", json("{'data': {'shortname': '二号店'}}"));
        app = myTab("13811112222");
        assertEquals("二号店", text("myname"));
    }

    @Test
    public void settingsRowsCheckForUpdatesClearTheCacheAndAskDouyin() throws Exception {
        backend.reply("/api.php/version/upgrade", json("{'result': {'code': 20000, 'msg': '无更新'}}"));
        app = myTab("13811112222");
        app.tap("set_jcgx");
        // The update check is posted with os set to 1.
        assertEquals("1", backend.requests("/api.php/version/upgrade").get(0).fields.get("os"));
        // Code 20000 is shown as already up to date.
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        app.tap("relat").tapText("取消");
        app.tap("set_qchc").tapText("确定");
        assertEquals("清理缓存成功", ShadowToast.getTextOfLatestToast());
        // Douyin answers that the user cancelled: nothing is sent.
        app.tap("set_dysq");
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api.php/DouyinAuth/AppAuth").isEmpty());
        app.tap("set_lxkf");
        assertTrue(app.screen(), app.current() instanceof ProtocolActivity);
    }

    @Test
    public void logoutTellsTheServerWhileDeregisteringOnlyForgetsTheAccount() throws Exception {
        backend.reply("/api.php/user/logout", json("{'result': {'code': 10000, 'msg': '已退出'}}"));
        app = myTab("13811112222");
        app.tap("set_tcdl").tapText("确定");
        assertEquals("9", backend.requests("/api.php/user/logout").get(0).fields.get("uid"));
        assertTrue(app.screen(), app.current() instanceof LoginActivity);
        // After logout no uid remains.
        assertNull(KLApplication.getInstance().getUid());

        // The review account alone is offered deregistration; it sends nothing.
        app = myTab("13000000000");
        assertEquals(View.VISIBLE, app.find("logoutBtn").getVisibility());
        app.tap("logoutBtn").findText("是否确定注销，注销后账户信息将清除？");
        app.tapText("确定");
        assertTrue(app.screen(), app.current() instanceof LoginActivity);
        assertNull(KLApplication.getInstance().getUid());
        // Still one logout request, the first test's, so deregistration posted nothing.
        assertEquals(1, backend.requests("/api.php/user/logout").size());
    }
}
