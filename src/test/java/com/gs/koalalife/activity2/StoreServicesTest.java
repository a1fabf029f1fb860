/*
 * Covers what StoreinformationActivity offers for the store set up by LocalLifeHands.store: paying
 * in PaymentActivity with a coupon picked in KYCouponActivity, claiming the store's membership,
 * taking and cancelling a queue number, and receiving a coupon whose store is then opened in a
 * map. setUp adds a holder balance of 88.50, two coupons (41 for 10 off, 42 for 5 off) for the
 * preQrPay list, and a successful payment reply. Amounts are posted as the typed value times 100
 * in float form, so 12.5 goes out as 1250.0.
 */
package com.gs.koalalife.activity2;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static com.gs.koalalife.activity2.LocalLifeHands.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

/** Paying a store with a coupon, claiming its membership, queueing, and receiving a shown coupon. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class StoreServicesTest {
    private static final String PAY = "/apiKaoLa.php/MerGoodsOrder/OrderPlaceQrpay";
    private static final String PRE = "/apiKaoLa.php/MerGoodsOrder/preQrPay";

    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // holderBalance feeds the 可用余额 line; PAY always succeeds with orderid 9001.
        backend = LocalLifeHands.store(new TestBackend().merchant())
                .reply("/apiKaoLa.php/MerLite/holderBalance", json("{'data': {'balance': '88.50'}}"))
                .reply(PRE, json("{'data': [{'receive_time': '1700000000', 'coupon_name': '满100减10', 'reduce_cost': '10',"
                        + " 'validity_time': '1710000000', 'cou_id': '41'}, {'receive_time': '1700000000', 'coupon_name': '满50减5',"
                        + " 'reduce_cost': '5', 'validity_time': '1710000000', 'cou_id': '42'}]}"))
                .reply(PAY, json("{'result': {'code': 10000, 'msg': '支付成功'}, 'data': {'orderid': '9001'}}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void aStoreIsPaidFromTheBalanceWithAPickedCoupon() throws Exception {
        // Opens the store with omid 5 and taps its cashier entry.
        AppDriver app = new AppDriver().login("KoalaLife2").start(StoreinformationActivity.class, "omid", "5").tap("store_syt");
        assertTrue(app.current() instanceof PaymentActivity);
        assertEquals("一号店", text(app, "tv_store_name"));
        assertEquals("可用余额：88.50", text(app, "kyye"));

        // The coupons offered are those for the amount in fen; a picked one shows as a reduction.
        app.type("et_at_trad_money", "12.5").tap("xzmjj");
        assertTrue(app.current() instanceof KYCouponActivity);
        assertEquals("1250.0", last(backend, PRE).get("amount"));
        assertEquals(2, rows(app, "recylerview"));
        // Row 0 is coupon 41, whose reduce_cost of 10 shows as -10.
        LocalLifeHands.tapRow(app, "recylerview", 0, R.id.line);
        assertEquals("-10", text(app, "xzmjj"));
        // A changed amount drops the coupon.
        app.type("et_at_trad_money", "100");
        assertEquals("选择满减卷", text(app, "xzmjj"));
        // WeChat is the way paid by default: the screen waits for WeChat's answer.
        app.tap("btn_money");
        // With no coupon left after the amount change, cou_id goes out empty and pay_type 1 is
        // sent.
        assertEquals("1", last(backend, PAY).get("pay_type"));
        assertEquals("", last(backend, PAY).get("cou_id"));
        assertTrue(app.current() instanceof PaymentActivity);
        app.tap("xzmjj");
        // Row 1 is coupon 42; rl_pay_ye then switches to the balance.
        LocalLifeHands.tapRow(app, "recylerview", 1, R.id.line);
        app.tap("rl_pay_ye").tap("btn_money");
        Map<String, String> pay = last(backend, PAY);
        // 100 typed goes out as 10000.0 with coupon 42, pay_type 2 and the store's omid.
        assertEquals("10000.0", pay.get("amount"));
        assertEquals("42", pay.get("cou_id"));
        assertEquals("2", pay.get("pay_type"));
        assertEquals("5", pay.get("omid"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A successful payment returns to the store screen.
        assertTrue(app.current() instanceof StoreinformationActivity);
    }

    @Test
    public void payingWithNoAmountEnteredSendsNothingAndKeepsTheScreen() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife2").start(StoreinformationActivity.class, "omid", "5").tap("store_syt");
        assertTrue(app.current() instanceof PaymentActivity);
        app.tap("btn_money");
        // With no amount typed, no payment request is sent at all.
        assertTrue(backend.requests(PAY).isEmpty());
        assertTrue(app.current() instanceof PaymentActivity);
    }

    @Test
    public void aMembershipIsClaimedAndAQueueNumberTakenAndCancelled() throws Exception {
        // MembersInfo gives type 金卡 and discount 8.5; the queue list is under the key 'lsit' with
        // two table sizes; Takeano answers id 71, which noinfo and cancelno then use.
        backend.reply("/apiKaoLa.php/MerLite/MembersInfo", json("{'data': {'merchantname': '一号店', 'discount': '8.5', 'no': 'M001',"
                        + " 'type': '金卡', 'remark': '全场通用', 'bg_image': ''}}"))
                .reply("/apiKaoLa.php/MerLite/MembersReceive", json("{'result': {'code': 10000, 'msg': '领取成功'}}"))
                .reply("/apiKaoLa.php/KaoLaLineUp/TakeanoList", json("{'data': {'merchantname': '一号店', 'lsit': ["
                        + "{'title': '小桌', 'remark': '1-2人', 'num': '3', 'time': '15分钟'},"
                        + " {'title': '大桌', 'remark': '3-6人', 'num': '1', 'time': '5分钟'}]}}"))
                .reply("/apiKaoLa.php/KaoLaLineUp/Takeano", json("{'data': {'id': '71'}}"))
                .reply("/apiKaoLa.php/KaoLaLineUp/noinfo", json("{'data': {'id': '71', 'merchantname': '一号店', 'title': '小桌',"
                        + " 'sytime': '12:00', 'line_number': 'A012', 'forecasttime': '30分钟', 'awaittime': '3桌', 'addtime': '11:30',"
                        + " 'remark': '过号请重新取号'}}"))
                .reply("/apiKaoLa.php/KaoLaLineUp/cancelno", json("{'result': {'code': 10000, 'msg': '已取消'}}"));
        AppDriver app = new AppDriver().login("KoalaLife2").start(StoreinformationActivity.class, "omid", "5").tap("store_lqhy");
        assertTrue(app.current() instanceof ReceivememberActivity);
        assertEquals("5", last(backend, "/apiKaoLa.php/MerLite/MembersInfo").get("omid"));
        assertEquals("金卡", text(app, "lx"));
        // The discount is shown inside a fixed sentence as 享受会员价8.5折.
        assertEquals("享受会员价8.5折", text(app, "xq"));
        app.tap("qrlq");
        assertEquals("5", last(backend, "/apiKaoLa.php/MerLite/MembersReceive").get("omid"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // A successful claim returns to the store screen.
        assertTrue(app.current() instanceof StoreinformationActivity);

        app.tap("store_pdqh");
        assertTrue(app.current() instanceof TakenumberActivity);
        assertEquals(2, rows(app, "recycler_view"));
        // btn, text3 and qr in this order post num "3".
        app.tap("btn").tap("text3").tap("qr");
        assertEquals("3", last(backend, "/apiKaoLa.php/KaoLaLineUp/Takeano").get("num"));
        assertTrue(app.current() instanceof TakenumberxqActivity);
        // The number's detail is asked with the id Takeano returned.
        assertEquals("71", last(backend, "/apiKaoLa.php/KaoLaLineUp/noinfo").get("id"));
        assertEquals("A012", text(app, "num"));
        app.tap("btn");
        Map<String, String> cancel = last(backend, "/apiKaoLa.php/KaoLaLineUp/cancelno");
        assertEquals("71", cancel.get("id"));
        // Cancelling posts the number's id and the store's omid 5, then returns to the table list.
        assertEquals("5", cancel.get("omid"));
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof TakenumberActivity);
    }

    @Test
    public void aShownCouponIsReceivedAndItsStoreNavigatedTo() throws Exception {
        backend.reply("/api.php/mer_coupons/Couponsinfo", json("{'data': {'cou_id': '41', 'coupon_name': '满100减10', 'synopsis': '满100元可用',"
                        + " 'receivetime': '2024-12-31', 'merchantname': '一号店', 'address': '长江路1号', 'mobile': '02788886666',"
                        + " 'latitude': '30.5', 'longitude': '114.3'}}"))
                .reply("/api.php/user_coupons/CouReceive", json("{'result': {'code': 10000, 'msg': '领取成功'}}"));
        // Starts the receive screen directly with cou_id 41, which its first request must carry.
        AppDriver app = new AppDriver().login("KoalaLife2").start(ShopCouponReceiveActivity.class, "cou_id", "41");
        assertEquals("41", last(backend, "/api.php/mer_coupons/Couponsinfo").get("cou_id"));
        assertEquals("满100减10", text(app, "tv_coupon_receive_name"));
        assertEquals("2024-12-31", text(app, "tv_end_date_value"));
        app.tap("btn_coupon_receive");
        // Waits until more than one window root exists, so the success popup is showing before a
        // view inside it is tapped.
        LocalLifeHands.until(app, () -> AppDriver.roots().size() > 1);
        assertEquals("41", last(backend, "/api.php/user_coupons/CouReceive").get("cou_id"));
        app.tap("tv_receive_success_use");
        // app.outside holds the intents sent out of the app; the last one is the map intent built
        // from the coupon's latitude and longitude.
        Intent map = app.outside.get(app.outside.size() - 1);
        assertEquals("geo:30.5,114.3", map.getDataString());
    }
}
