/*
 * Runs a user through a group-buy's detail, ordering and paying it, and an order's detail, all
 * against replies registered per test. setUp registers the detail, confirm, pay and check-in
 * replies. A test overrides one by calling reply again on the same path, which the sold-out and
 * paid steps rely on. Each test either starts from the logged-in home tab or opens an activity
 * directly with its extra, then checks both the screen and the fields the app sent.
 */
package com.gs.koalalife.activity2;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static com.gs.koalalife.activity2.GroupBuyHands.CONFIRM;
import static com.gs.koalalife.activity2.GroupBuyHands.DETAILS;
import static com.gs.koalalife.activity2.GroupBuyHands.ORDER;
import static com.gs.koalalife.activity2.GroupBuyHands.PAY;
import static com.gs.koalalife.activity2.GroupBuyHands.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.unionpay.UPPayAssistEx;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

/** A group-buy's detail, buying it and paying (UnionPay stand-in, WeChat), and the order's detail. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyPurchaseTest {
    /**
     * Only this class replies on the check-in videos path, so it is kept here rather than in
     * GroupBuyHands.
     */
    private static final String CLOCK_IN = "/apiKaoLa.php/GroupBuy/ClockinVideo";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Group 31 is on sale with a 0 countdown, and the order confirm answers orderid G1001,
        // which the pay request must then carry.
        backend = new TestBackend().merchant()
                .reply(GroupBuyHands.INDEX, GroupBuyHands.HOME)
                .reply(DETAILS, GroupBuyHands.detail("0"))
                .reply(CONFIRM, json("{'data': {'orderid': 'G1001'}}"))
                .reply(PAY, GroupBuyHands.PAY_REPLY)
                .reply(CLOCK_IN, json("{'data': [{'video_id': '71', 'pic_url': '', 'title': '好吃', 'video_url': '', 'uid': '3'},"
                        + " {'video_id': '72', 'pic_url': '', 'title': '实惠', 'video_url': '', 'uid': '4'}]}"));
    }

    @After
    public void tearDown() {
        // A fresh backend is built in setUp and closed after every test, so replies never leak
        // between tests.
        backend.close();
    }

    @Test
    public void buyFromTheHomeListAndPayWithUnionPay() throws Exception {
        // local_line is the home list's first row, group 31; the detail request must carry that
        // id.
        AppDriver app = GroupBuyHands.userHome().tap("local_line");
        assertTrue(app.screen(), app.current() instanceof GroupBuyDetailActivity);
        assertEquals("31", last(backend, DETAILS).get("group_id"));
        assertEquals("双人套餐", text(app, "tv_groupbuy_name"));
        assertEquals("¥59.5", text(app, "tv_groupbuy_price"));
        // shareMoney "3" from the detail reply becomes the share label.
        assertEquals("分享赚3元", text(app, "tv_share_amount"));
        assertEquals(2, rows(app, "recyclerview_groupbuy_store"));
        assertEquals(2, rows(app, "recyclerview_group_content"));
        // The check-in videos tab.
        app.tap("tv_groupbuy_daka");
        assertEquals("31", last(backend, CLOCK_IN).get("group_id"));
        assertEquals(2, rows(app, "sif_recylerview"));
        // Returns to the detail tab so the store rows and buttons used next are on screen.
        app.tap("tv_groupbuy_detail");
        // A store's phone opens the dialler after a confirmation.
        app.tap("rl_tel").tapText("确定");
        // app.outside collects intents sent out of the app; the newest must be a dial for the
        // store's mobile.
        assertEquals(Intent.ACTION_DIAL, app.outside.get(app.outside.size() - 1).getAction());
        assertEquals("tel:0271234", app.outside.get(app.outside.size() - 1).getDataString());
        // "查看全部" opens the first store's other stores.
        app.tap("tv_groupbuy_store_ckgd");
        assertTrue(app.current() instanceof AssociatedstoreActivity);
        assertEquals("5", app.current().getIntent().getStringExtra("omid"));
        app.back();

        // A banner picture opens the viewer at that picture.
        ViewGroup pages = (ViewGroup) ((ViewGroup) app.find("banner_groupbuy_detail")).getChildAt(0);
        ((ViewGroup) pages.getChildAt(0)).getChildAt(1).performClick();
        app.settle();
        assertTrue(app.current() instanceof BigImgActivity);
        assertEquals("1/2", text(app, "title_tv"));
        app.back();

        app.tap("btn_groupbuy_now");
        assertTrue(app.current() instanceof GroupBuyOrderPayActivity);
        assertEquals("¥59.5/份", text(app, "tv_order_unitprice"));
        // A quantity over the limit (limit_num 5) is held to it.
        ((EditText) ((ViewGroup) app.find("amount_view")).getChildAt(1)).setText("99");
        assertEquals("¥297.50", text(app, "tv_pay_amount"));

        // UnionPay is the default; the stand-in answers unpaid and the screen stays.
        app.tap("btn_submit_order");
        Map<String, String> confirm = last(backend, CONFIRM);
        assertEquals("31", confirm.get("group_id"));
        // The confirm carries the capped quantity 5, not the 99 typed.
        assertEquals("5", confirm.get("num"));
        assertEquals("G1001", last(backend, PAY).get("orderid"));
        // pay_type 3 is the default UnionPay path; with no answer set for the next pay, the result
        // is taken as cancelled, so the toast shows and the screen stays.
        assertEquals("3", last(backend, PAY).get("pay_type"));
        assertEquals("取消了支付", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof GroupBuyOrderPayActivity);

        // Paid: the order's detail opens with its codes.
        backend.reply(ORDER, GroupBuyHands.order(true));
        UPPayAssistEx.answerNextPay("success");
        app.tap("btn_submit_order");
        assertTrue(app.screen(), app.current() instanceof GroupBuyOrderDetailActivity);
        assertEquals("G1001", last(backend, ORDER).get("orderid"));
        assertEquals("1111 2222", text(app, "tv_groupbuy_exhange_code"));
        // qzf is hidden for a paid order; it only shows on an unpaid one.
        assertEquals(View.GONE, app.current().findViewById(cn.quabevo.lmb.R.id.qzf).getVisibility());
        // Two codes: one arrow tap moves to the second, a second tap wraps to the first.
        app.tap("iv_arrow_right");
        assertEquals("3333 4444", text(app, "tv_groupbuy_exhange_code"));
        app.tap("iv_arrow_right");
        assertEquals("1111 2222", text(app, "tv_groupbuy_exhange_code"));
    }

    @Test
    public void soldOutRefusedOrderAndWeChat() throws Exception {
        // Sold out: the buy button says so and opens nothing.
        backend.reply(DETAILS, GroupBuyHands.detail("1"));
        AppDriver app = new AppDriver().start(GroupBuyDetailActivity.class, "group_id", "31");
        assertEquals("已售罄", text(app, "btn_groupbuy_now"));
        app.tap("btn_groupbuy_now");
        assertTrue(app.current() instanceof GroupBuyDetailActivity);

        // The server refuses the order: its message shows and nothing is paid.
        backend.reply(CONFIRM, json("{'result': {'code': 20001, 'msg': '超出限购数量'}}"));
        app.start(GroupBuyOrderPayActivity.class, "group_id", "31").tap("btn_submit_order");
        assertEquals("超出限购数量", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(PAY).isEmpty());

        // WeChat chosen: pay_type 1 goes to the server (no WeChat app here, so the screen stays).
        backend.reply(CONFIRM, json("{'data': {'orderid': 'G1001'}}"));
        app.tap("rl_pay_wx").tap("btn_submit_order");
        assertEquals("1", last(backend, PAY).get("pay_type"));
        assertTrue(app.current() instanceof GroupBuyOrderPayActivity);
    }

    @Test
    public void buyingOpensWhenTheCountdownEnds() throws Exception {
        // The replace targets the countdown as the reply text holds it. If it matched nothing, the
        // countdown would stay 0 and the hidden-button check would fail.
        backend.reply(DETAILS, GroupBuyHands.detail("0").replace("\"countdown\": \"0\"", "\"countdown\": \"90\""));
        AppDriver app = new AppDriver().start(GroupBuyDetailActivity.class, "group_id", "31");
        assertEquals(View.INVISIBLE, app.current().findViewById(cn.quabevo.lmb.R.id.btn_groupbuy_now).getVisibility());
        // 90 s shows as 01:30 and may tick to 00:xx before the check, hence the 0[01] pattern.
        assertTrue(text(app, "djskq"), text(app, "djskq").matches("0[01]:\\d\\d开抢"));
        // 91 s on the main looper runs one second past the 90 s countdown, so it surely ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertEquals(View.VISIBLE, app.current().findViewById(cn.quabevo.lmb.R.id.btn_groupbuy_now).getVisibility());
        assertEquals(View.GONE, app.current().findViewById(cn.quabevo.lmb.R.id.line_djs).getVisibility());
    }

    @Test
    public void unpaidOrderIsPaidFromItsDetail() throws Exception {
        // Unpaid: no codes, status 1 and 900 s left to pay.
        backend.reply(ORDER, GroupBuyHands.order(false));
        AppDriver app = new AppDriver().start(GroupBuyOrderDetailActivity.class, "orderid", "G1001");
        assertEquals(View.GONE, app.current().findViewById(cn.quabevo.lmb.R.id.rl_groupbuy_qrcode).getVisibility());
        assertTrue(text(app, "tv_groupbuy_remark"), text(app, "tv_groupbuy_remark").startsWith("剩余支付时间:"));

        // qzf opens the pay choice, rl_pay_wx picks pay_type 1, and qdzf confirms.
        app.tap("qzf").tap("rl_pay_wx").tap("qdzf");
        assertEquals("1", last(backend, PAY).get("pay_type"));
        assertEquals("G1001", last(backend, PAY).get("orderid"));

        // The next UnionPay answer is set to fail, which shows the failure toast and keeps the
        // detail open.
        UPPayAssistEx.answerNextPay("fail");
        app.tap("qzf").tap("rl_pay_ysf").tap("qdzf");
        assertEquals("3", last(backend, PAY).get("pay_type"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof GroupBuyOrderDetailActivity);
    }
}
