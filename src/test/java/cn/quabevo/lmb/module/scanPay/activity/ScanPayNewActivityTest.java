/*
 * Drives the scan-to-collect screen under Robolectric against a scripted backend. Each test opens
 * the cashier tab, looks up a member by phone and types an amount on the on-screen keypad. It then
 * pays by scanned code, SMS code, password or direct scan. The backend keeps each request per
 * path, so tests assert both what the screen shows and the fields it sent. setUp's replies apply
 * to every test, and a test that replies again on the same path gets the new answer, as the
 * direct-scan test does for refuelPos.
 */
package cn.quabevo.lmb.module.scanPay.activity;

import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.Gallery;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.coder.activity.ConsumerCashResultActivity;
import cn.quabevo.lmb.module.common.activity.QrCodeActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.gs.koalalife.activity.MainActivity;
import com.gs.koalalife.fragment.CashierHands;
import com.huawei.hms.hmsscankit.RemoteView;

/**
 * Collecting a fuel payment at the till. The customer's payment code is read by the scan-kit
 * stand-in (RemoteView.handIn).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ScanPayNewActivityTest {
    /**
     * The pay call that every payment path ends in; tests count its requests to prove that a
     * turned-away code or password sent nothing.
     */
    private static final String RECEIVE = "/api.php/OrderPay/scanReceive";
    /**
     * The member-check call used by the SMS and password paths; its requests carry auth_pwd and
     * auth_type.
     */
    private static final String VERIFY = "/api.php/OrderPay/checkMerchantVerify";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Camera and storage are granted before any screen starts, ahead of the QR scan screen
        // that scan() opens.
        Gallery.allowCameraAndStorage();
        // fuel("1") is the setting the direct-scan test replaces with fuel("0"), which hides the
        // extra pay options; the balance reply is the member u77 and the pay reply reports order
        // P1 with status 1.
        backend = new TestBackend().merchant()
                .reply("/api.php/OrderPay/refuelPos", CashierHands.fuel("1"))
                .reply("/api.php/PayUser/getPayUserBalance", CashierHands.MEMBER)
                .reply(RECEIVE, "{\"data\": {\"orderid\": \"P1\", \"status\": \"1\", \"channel_route\": \"MlbPay\"}}");
    }

    @After
    public void tearDown() {
        // Closed after each test, matching the new backend that setUp builds for the next one.
        backend.close();
    }

    /** Opens scan-to-collect from the cashier tab, finds the member, enters the amount by the keypad. */
    private AppDriver memberAndAmount(String... keys) throws Exception {
        // Goes in through the cashier tab's scan tile, then types the member's phone and taps
        // re-read, which sends the balance lookup.
        AppDriver app = CashierHands.openCashier(backend).tap("tv_sao_sao");
        app.type("agentSearchEt", "13900000001").tap("reReadBtn");
        // Each key string becomes a keypad view id, so ("2", "0", "0") taps keyboard2, keyboard0
        // and keyboard0, and the amount reads 200.
        for (String key : keys) {
            app.tap("keyboard" + key);
        }
        return app;
    }

    private AppDriver scan(AppDriver app, String code) throws Exception {
        // nextBtn must open QrCodeActivity; the assert fails at once if a check on the form kept
        // the screen in place.
        app.tap("nextBtn");
        assertTrue(app.current() instanceof QrCodeActivity);
        // handIn delivers the code as if the camera had read it; settle lets the resulting request
        // and screen change finish before the caller asserts.
        RemoteView.handIn(code);
        return app.settle();
    }

    @Test
    public void memberPaysByWeChatCodeAfterOffers() throws Exception {
        // The coupon check answers with CashierHands.offers("10"), which takes the 200 typed below
        // down to 190.0.
        backend.reply("/api.php/OrderPay/RefuelcheckCoupon", CashierHands.offers("10"));
        AppDriver app = CashierHands.openCashier(backend).tap("tv_sao_sao");
        assertTrue(app.current() instanceof ScanPayNewActivity);
        app.type("agentSearchEt", "13900000001").tap("reReadBtn");
        // The lookup sends the typed phone as keyword with type 1; the member in the reply then
        // fills the hint and grade lines.
        Map<String, String> lookup = backend.requests("/api.php/PayUser/getPayUserBalance").get(0).fields;
        assertEquals("13900000001", lookup.get("keyword"));
        assertEquals("1", lookup.get("type"));
        assertEquals("张三(13900000001)", text(app, "hintTv"));
        assertTrue(text(app, "memberGradeTv").startsWith("金卡"));

        // A lone 0 is no amount, so paying with it only raises the toast that asks for one.
        app.tap("keyboard0");
        app.tap("keyboardPayTv");
        assertEquals("请输入收款金额", ShadowToast.getTextOfLatestToast());
        // keyDeleteLl removes that 0 before 2, 0, 0 are typed, so the amount reads 200 and not
        // 0200.
        app.tap("keyDeleteLl").tap("keyboard2").tap("keyboard0").tap("keyboard0");
        assertEquals("200", text(app, "cleanTv"));
        app.tap("keyboardHideIv");
        // Picking the 95 fuel, the attendant line and then wxLl sends the coupon check with amount
        // 200, refuelVal g95, the member's PayUid u77 and pay_type 2.
        app.tapText("95号汽油");
        app.tapText("小李");
        app.tap("wxLl");
        Map<String, String> order = backend.requests("/api.php/OrderPay/RefuelcheckCoupon").get(0).fields;
        assertEquals("200", order.get("amount"));
        assertEquals("g95", order.get("refuelVal"));
        assertEquals("u77", order.get("PayUid"));
        assertEquals("2", order.get("pay_type"));
        // 200 less the offer of 10 gives the 190.0 shown here, which is later sent as pay_amount;
        // the next button's label names the chosen wallet.
        assertEquals("支付金额:¥190.0", text(app, "trueMoneyTv"));
        assertEquals("微信收款", text(app, "nextBtn"));

        // Codes the check turns away: another wallet's code, a code that does not start with digits.
        scan(app, "284567890123456789");
        assertEquals("请扫描微信付款码", ShadowToast.getTextOfLatestToast());
        scan(app, "ab4567890123456789");
        assertEquals("付款码有问题，请重新扫码", ShadowToast.getTextOfLatestToast());
        // Neither turned-away code reached the pay call.
        assertEquals(0, backend.requests(RECEIVE).size());

        // A code starting with 13 passes. The pay request carries it as authcode, with pay_amount
        // 190.0 beside the typed txtMoney 200, and with the offer, gun and operator fields set by
        // the earlier choices.
        scan(app, "134567890123456789");
        Map<String, String> paid = backend.requests(RECEIVE).get(0).fields;
        assertEquals("134567890123456789", paid.get("authcode"));
        assertEquals("190.0", paid.get("pay_amount"));
        assertEquals("200", paid.get("txtMoney"));
        assertEquals("5-10-a1", paid.get("checkinput"));
        assertEquals("3", paid.get("OilGunVal"));
        assertEquals("13800000002", paid.get("operator_number"));
        assertEquals("u77", paid.get("PayUid"));
        // Success opens the result screen, which then asks getNums with the orderid P1 from the
        // pay reply.
        assertTrue(app.current() instanceof ConsumerCashResultActivity);
        assertEquals("收款成功", text(app, "payTv"));
        assertEquals("P1", backend.requests("/api.php/MerDrawRule/getNums").get(0).fields.get("orderid"));

        // tkBtn leaves the result screen for MainActivity.
        app.tap("tkBtn");
        assertTrue(app.current() instanceof MainActivity);
    }

    /** Offers that carry the host scan settings: the litres still come from the offer's price. */
    @Test
    public void offersWithHostScanSettingsKeepTheQuantity() throws Exception {
        // Splices an empty hostScan object into the offers reply; quantity must still come out as
        // 26.67, as it does with the plain reply.
        backend.reply("/api.php/OrderPay/RefuelcheckCoupon", CashierHands.offers("10").replace("{\"data\": {", "{\"data\": {\"hostScan\": {},"));
        AppDriver app = memberAndAmount("2", "0", "0");
        app.tap("wxLl");
        scan(app, "134567890123456789");
        assertEquals("26.67", backend.requests(RECEIVE).get(0).fields.get("quantity"));
    }

    /** Offers that cover the whole order: nothing to scan, the member confirms by an SMS code. */
    @Test
    public void fullyCoveredOrderAsksTheMemberForAnSmsCode() throws Exception {
        // Offers of 200 on an order of 100 leave nothing to pay, so nextBtn asks getMerchantVerify
        // instead of opening the scan. auth_type 2 selects the SMS path, and mobile_show is the
        // number the prompt shows.
        backend.reply("/api.php/OrderPay/RefuelcheckCoupon", CashierHands.offers("200"))
                .reply("/api.php/OrderPay/getMerchantVerify", "{\"data\": {\"is_auth\": \"1\", \"auth_type\": \"2\","
                        + "\"mobile_show\": \"139****0001\", \"mobile\": \"13900000001\"}}");
        AppDriver app = memberAndAmount("1", "0", "0");
        app.tap("wxLl").tap("nextBtn");
        assertEquals("u77", backend.requests("/api.php/OrderPay/getMerchantVerify").get(0).fields.get("PayUid"));
        assertEquals("将给139****0001发送验证码，验证后即可收款。", text(app, "phoneTv"));
        // Confirming before any code is typed only raises the bad-code toast.
        app.tap("upgradeSureBtn");
        assertEquals("验证码有误,请检查", ShadowToast.getTextOfLatestToast());
        // The SMS goes to the full mobile from the reply, not to the masked mobile_show.
        app.tap("loginGetCodeTv");
        assertEquals("13900000001", backend.requests("/api.php/OrderPay/sendRechargeSms").get(0).fields.get("mobile"));
        assertEquals("验证码发送成功,请注意查收", ShadowToast.getTextOfLatestToast());

        // The check sends the typed code as auth_pwd with the server's auth_type 2. The pay call
        // then goes out with an empty authcode and pay_amount 0.0, since nothing was scanned and
        // nothing is left to pay.
        app.type("codeEt", "6666").tap("upgradeSureBtn");
        Map<String, String> check = backend.requests(VERIFY).get(0).fields;
        assertEquals("6666", check.get("auth_pwd"));
        assertEquals("2", check.get("auth_type"));
        Map<String, String> paid = backend.requests(RECEIVE).get(0).fields;
        assertEquals("", paid.get("authcode"));
        assertEquals("0.0", paid.get("pay_amount"));
        assertTrue(app.current() instanceof ConsumerCashResultActivity);
    }

    /** The password check: a wrong password shows the server's word and empties the field for another try. */
    @Test
    public void memberPasswordIsCheckedBeforePaying() throws Exception {
        // auth_type 1 selects the password path; VERIFY answers 20001 to the password 111111 and
        // the empty success reply to any other.
        backend.reply("/api.php/OrderPay/RefuelcheckCoupon", CashierHands.offers("200"))
                .reply("/api.php/OrderPay/getMerchantVerify", "{\"data\": {\"is_auth\": \"1\", \"auth_type\": \"1\"}}")
                .reply(VERIFY, "[{\"when\": {\"auth_pwd\": \"111111\"}, \"reply\": {\"result\": {\"code\": 20001, \"msg\": \"密码错误\"}}}, {\"reply\": {}}]");
        AppDriver app = memberAndAmount("1", "0", "0");
        app.tap("wxLl").tap("nextBtn");
        // The failed check shows the server's msg, clears the field and sends no pay request.
        app.type("passwordEt", "111111").tap("sureTv");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(app, "passwordEt"));
        assertEquals(0, backend.requests(RECEIVE).size());

        // The second try is VERIFY request index 1, still with auth_type 1, and it leads to
        // exactly one pay request.
        app.type("passwordEt", "123456").tap("sureTv");
        assertEquals("1", backend.requests(VERIFY).get(1).fields.get("auth_type"));
        assertEquals(1, backend.requests(RECEIVE).size());
        assertTrue(app.current() instanceof ConsumerCashResultActivity);
    }

    /** Direct scan mode: one button scans for the whole amount; an unsettled payment is queried until paid. */
    @Test
    public void directScanQueriesAnUnsettledPayment() throws Exception {
        // fuel("0") puts the screen in direct-scan mode. The pay reply has status 0, and the order
        // query keeps answering 20001 until it is replaced below.
        backend.reply("/api.php/OrderPay/refuelPos", CashierHands.fuel("0"))
                .reply(RECEIVE, "{\"data\": {\"orderid\": \"P2\", \"status\": \"0\", \"channel_route\": \"MlbPay\"}}")
                .reply("/api.php/MerUserRecharge/queryOrder", "{\"result\": {\"code\": 20001, \"msg\": \"用户支付中\"}}");
        AppDriver app = memberAndAmount("5", "0");
        // In this mode the more-pay row is hidden, and scanCommitBtn opens the scan for the whole
        // amount.
        assertEquals(View.GONE, app.current().findViewById(cn.quabevo.lmb.R.id.morePayLl).getVisibility());
        app.tap("scanCommitBtn");
        // The first query waits two seconds, well after the last tap.
        RemoteView.handIn("134567890123456789");
        app.settle();
        // Direct scan sends pay_type 0, the typed 50 as pay_amount, and an empty checkinput.
        Map<String, String> paid = backend.requests(RECEIVE).get(0).fields;
        assertEquals("0", paid.get("pay_type"));
        assertEquals("50", paid.get("pay_amount"));
        assertEquals("", paid.get("checkinput"));
        // Status 0 makes the result screen query P2; the 20001 msg goes into payTv, and tkBtn
        // turns into a retry.
        assertEquals("P2", backend.requests("/api.php/MerUserRecharge/queryOrder").get(0).fields.get("orderid"));
        assertEquals("用户支付中", text(app, "payTv"));
        assertEquals("重新查询", text(app, "tkBtn"));

        // With the query now answering 10000 and status 1, the retry shows success, restores the
        // back label and asks getNums.
        backend.reply("/api.php/MerUserRecharge/queryOrder", "{\"result\": {\"code\": 10000, \"msg\": \"支付成功\"}, \"data\": {\"status\": \"1\"}}");
        app.tap("tkBtn");
        assertEquals("收款成功", text(app, "payTv"));
        assertEquals("返回", text(app, "tkBtn"));
        assertFalse(backend.requests("/api.php/MerDrawRule/getNums").isEmpty());
    }

    /** Pulling the list down reads the member typed now, and the order goes out for that member. */
    @Test
    public void refreshTakesTheMemberTypedNow() throws Exception {
        // getPayUserBalance answers 13900000002 with a second member (u88, with the name swapped)
        // and any other keyword with MEMBER, so the hint shows which phone was looked up last.
        backend.reply("/api.php/OrderPay/RefuelcheckCoupon", CashierHands.offers("10"))
                .reply("/api.php/PayUser/getPayUserBalance", "[{\"when\": {\"keyword\": \"13900000002\"}, \"reply\": "
                        + CashierHands.MEMBER.replace("u77", "u88").replace("张三", "李四") + "}, {\"reply\": " + CashierHands.MEMBER + "}]");
        AppDriver app = memberAndAmount("2", "0", "0");
        // The new phone is only typed, not re-read; the pull-to-refresh has to pick it up by
        // itself.
        app.type("agentSearchEt", "13900000002");
        ((SmartRefreshLayout) app.find("refreshLayout")).autoRefresh();
        app.settle();
        assertTrue(text(app, "hintTv").startsWith("李四"));
        app.tap("wxLl");
        // The coupon check's PayUid proves that the order follows the refreshed member.
        assertEquals("u88", backend.requests("/api.php/OrderPay/RefuelcheckCoupon").get(0).fields.get("PayUid"));
    }
}
