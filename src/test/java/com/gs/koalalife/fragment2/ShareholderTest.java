/*
 * Robolectric tests for the shareholder dashboard against a scripted backend. setUp registers a
 * reply for every merchant endpoint the dashboard reaches, dashboard() logs in, starts
 * FrameActivity with type sy and gets past the certification prompt, and each test then walks one
 * section, checking widget text, toasts and the fields last sent to each path. Amounts typed in
 * yuan reach the server multiplied by 100, as the card price and both manual order amounts show.
 * The MerInfo reply is a list of rules chosen by the request's content field.
 */
package com.gs.koalalife.fragment2;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static com.gs.koalalife.fragment.SuperEmployeeHands.rows;
import static com.gs.koalalife.fragment.SuperEmployeeHands.tapIn;
import static com.gs.koalalife.fragment.SuperEmployeeHands.textIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.Gallery;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.activity.DividendActivity;
import com.gs.koalalife.activity.GDTXdetailsActivity;
import com.gs.koalalife.activity.ManualListActivity;
import com.gs.koalalife.activity.ShareholdercardeditorActivity;
import com.gs.koalalife.activity2.FrameActivity;
import com.gs.koalalife.activity2.GDKYActivity;
import com.gs.koalalife.http.utils.PermissionUtils;
import com.huawei.hms.hmsscankit.RemoteView;

/**
 * The shareholder dashboard (FrameActivity "sy", which no screen opens, started
 * as its host would): cards, shareholders, withdrawals, members, and manual orders.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareholderTest {
    /**
     * Prefix of the merchant API: holder data and lists, withdrawals, members, member lookup and
     * manual orders.
     */
    private static final String M = "/api.php/KaoLaMer/";
    /**
     * Prefix of the card-level API: card list, card edits, card review and the member card list.
     */
    private static final String LITE = "/api.php/KaoLaMerLite/";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // With auth_status 5 the first dashboard tap asks for real-name certification, which
        // dashboard() expects; one test sets 4 instead. The MerInfo rules answer content
        // 13900000099 with a refusal and any other content with member m1 at discount 90.
        // ManualOrderList supplies the rows checked after an order.
        backend = new TestBackend().merchant()
                .reply("/api.php/KaoLaCashier/merStatus", "{\"data\": {\"auth_status\": \"5\"}}")
                .reply(M + "holderData", "{\"data\": {\"total_trade\": \"8800.00\", \"total_income\": \"880.00\", \"total_trade_num\": \"36\"}}")
                .reply(LITE + "MerLevelList", "{\"data\": [{\"lfid\": \"1\", \"name\": \"金卡股东\", \"level\": \"1\", \"invest_amount\": \"10000\", \"no\": \"001\", \"status\": \"1\", \"equities\": []},"
                        + " {\"lfid\": \"2\", \"name\": \"银卡股东\", \"level\": \"2\", \"invest_amount\": \"5000\", \"no\": \"002\", \"status\": \"2\", \"equities\": ["
                        + "{\"title\": \"折扣\", \"interests\": \"9\", \"content\": \"消费9折\", \"unit\": \"折\"}, {\"title\": \"分红\", \"interests\": \"5\", \"content\": \"分红5%\", \"unit\": \"%\"}]}]}")
                .reply(LITE + "MerLevelAuth", "{\"result\": {\"code\": 10000, \"msg\": \"已提交审核\"}}")
                .reply(LITE + "MerMembersList", "{\"data\": [{\"name\": \"普通卡\", \"level\": \"1\", \"discount\": \"9.5\"}, {\"name\": \"银卡\", \"level\": \"2\", \"discount\": \"9\"}]}")
                .reply(M + "holderList", "{\"data\": [{\"uid\": \"h1\", \"name\": \"股东甲\", \"mobile\": \"13900000011\", \"level_name\": \"金卡\", \"team_num\": \"3\", \"team_income\": \"30\", \"team_trade\": \"300\", \"equity_amount\": \"1000\"},"
                        + " {\"uid\": \"h2\", \"name\": \"股东乙\", \"mobile\": \"13900000012\", \"level_name\": \"银卡\", \"team_num\": \"1\", \"team_income\": \"10\", \"team_trade\": \"100\", \"equity_amount\": \"500\"}]}")
                .reply(M + "teamList", "{\"data\": [{\"name\": \"客源甲\", \"total_trade\": \"200\", \"total_income\": \"20\"}, {\"name\": \"客源乙\", \"total_trade\": \"100\", \"total_income\": \"10\"}]}")
                .reply(M + "bonusList", "{\"data\": [{\"name\": \"客源甲\", \"amount\": \"20\", \"trade\": \"200\"}, {\"name\": \"客源乙\", \"amount\": \"10\", \"trade\": \"100\"}]}")
                .reply(M + "holderCashList", "{\"data\": [{\"name\": \"股东甲\", \"orderid\": \"W1\", \"amount\": \"100\", \"status\": \"1\", \"is_with\": \"2\"},"
                        + " {\"name\": \"股东乙\", \"orderid\": \"W2\", \"amount\": \"50\", \"status\": \"3\", \"is_with\": \"1\"}]}")
                .reply(M + "holderCash", "{\"result\": {\"code\": 10000, \"msg\": \"已确认打款\"}}")
                .reply(M + "memberList", "{\"data\": [{\"name\": \"会员甲\", \"mobile\": \"13900000021\", \"pname\": \"股东甲\"}, {\"name\": \"会员乙\", \"mobile\": \"13900000022\", \"pname\": \"股东乙\", \"pmobile\": \"13900000012\"}]}")
                .reply(M + "MerInfo", "[{\"when\": {\"content\": \"13900000099\"}, \"reply\": {\"result\": {\"code\": 20001, \"msg\": \"会员不存在\"}}},"
                        + " {\"reply\": {\"data\": {\"meruid\": \"m1\", \"name\": \"会员甲\", \"discount\": \"90\", \"balance_income\": \"500\", \"equity_amount\": \"1000\", \"puname\": \"股东甲\"}}}]")
                .reply(M + "ManualOrder", "{\"result\": {\"code\": 10000, \"msg\": \"开单成功\"}}")
                .reply(M + "ManualOrderList", "{\"data\": [{\"orderid\": \"O1\", \"title\": \"会员甲\", \"amount\": \"200\", \"payamount\": \"180\"},"
                        + " {\"orderid\": \"O2\", \"title\": \"会员乙\", \"amount\": \"100\", \"payamount\": \"90\"}]}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** The dashboard; its first tap finds the store not yet marked certified and only asks. */
    private static AppDriver dashboard() throws Exception {
        // The type extra sy makes FrameActivity show the shareholder dashboard.
        AppDriver app = new AppDriver().login("KoalaLife1").start(FrameActivity.class, "type", "sy");
        app.tap("shf_kpgl");
        app.findText("开通小店-收付款功能 需要通过实名认证");
        // Cancelling the prompt leaves the dashboard ready, so the next shf_kpgl tap opens the
        // card list.
        return app.tapText("取消");
    }

    @Test
    public void firstTapOfAStoreUnderReviewSaysSo() throws Exception {
        // With auth_status 4 the same first tap reports the review instead of asking for
        // certification.
        backend.reply("/api.php/KaoLaCashier/merStatus", "{\"data\": {\"auth_status\": \"4\"}}");
        new AppDriver().login("KoalaLife1").start(FrameActivity.class, "type", "sy").tap("shf_kpgl").findText("店铺认证正在审核中");
    }

    @Test
    public void cardsShareholdersWithdrawalsAndMembers() throws Exception {
        AppDriver app = dashboard();
        // Both values come from the holderData reply: total_trade and total_trade_num.
        assertEquals("8800.00", text(app, "shf_yye"));
        assertEquals("36", text(app, "shf_xfzs"));

        app.tap("shf_kpgl");
        // Row 0 has status 1 and shows as reviewed, and its tap is refused with a toast; row 1,
        // with status 2, opens the editor.
        assertEquals("已审核", textIn(app, "recycler_view", 0, "gd_zt"));
        tapIn(app, "recycler_view", 0, "relat");
        assertEquals("审核通过或待审核不可编辑", ShadowToast.getTextOfLatestToast());
        tapIn(app, "recycler_view", 1, "relat");
        assertTrue(app.current() instanceof ShareholdercardeditorActivity);
        // The card number 002 gets a NO. prefix, and the card's two equities fill the list.
        assertEquals("NO.002", text(app, "gd_no"));
        assertEquals(2, rows(app, "recylerview"));
        // The price 6000 is sent as 6000 × 100 = 600000.0, and the equities travel as a JSON
        // string that holds each item's content.
        app.type("gd_jg", "6000").tap("btn");
        Map<String, String> sent = last(backend, LITE + "MerLevelOperation");
        assertEquals("2", sent.get("lfid"));
        assertEquals("600000.0", sent.get("invest_amount"));
        assertTrue(sent.get("equities"), sent.get("equities").contains("\"content\":\"消费9折\""));
        // A second btn tap, after the edit was saved, submits the card for review with type 1.
        app.tap("btn");
        assertEquals("1", last(backend, LITE + "MerLevelAuth").get("type"));
        assertEquals("已提交审核", ShadowToast.getTextOfLatestToast());
        // Swiping the pager reaches the member cards, where discount 9.5 shows with the 折 unit.
        app.swipe("viewpager");
        app.findText("9.5折");
        app.back();

        app.tap("shf_gdlb");
        // An empty search only toasts; a typed mobile is sent as the holderList mobile field.
        app.tap("ss");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        app.type("edt", "13900000012").tap("ss");
        assertEquals("13900000012", last(backend, M + "holderList").get("mobile"));
        // Row 0 is h1, so its dividends ask bonusList for holder_uid h1 and show amount 20 after a
        // ￥ sign.
        tapIn(app, "recycler_view", 0, "ljfh");
        assertTrue(app.current() instanceof DividendActivity);
        assertEquals("h1", last(backend, M + "bonusList").get("holder_uid"));
        assertEquals("￥20", textIn(app, "recyclerView", 0, "gxfh"));
        app.back();
        // Row 1 is h2: its team_num 1 heads the customer screen, and teamList is asked for
        // holder_uid h2.
        tapIn(app, "recycler_view", 1, "tgky");
        assertTrue(app.current() instanceof GDKYActivity);
        assertEquals("1", text(app, "gd_rs"));
        assertEquals("h2", last(backend, M + "teamList").get("holder_uid"));
        assertEquals(2, rows(app, "recyclerView"));
        // Two backs leave the team screen and the shareholder list for the dashboard.
        app.back().back();

        // A paid withdrawal opens nothing; a pending one takes a voucher before it is confirmed.
        app.tap("shf_txgl");
        // The dcl tab asks holderCashList for is_with 2.
        app.tap("dcl");
        assertEquals("2", last(backend, M + "holderCashList").get("is_with"));
        // Row 1 (W2, status 3, is_with 1) is tapped first, and the details screen that follows
        // belongs to row 0's W1.
        tapIn(app, "recycler_view", 1, "line");
        tapIn(app, "recycler_view", 0, "line");
        assertTrue(app.current() instanceof GDTXdetailsActivity);
        assertEquals("W1", text(app, "orderid"));
        // Confirming before a voucher is chosen only brings up the voucher toast.
        app.tap("btn");
        assertEquals("请上传打款凭证", ShadowToast.getTextOfLatestToast());
        // Photos are allowed before the picker opens; the confirm then carries orderid W1 and an
        // evidence path containing /files/uploads/.
        Gallery.allowPhotos();
        app.tap("iv_evidence").tapText("从相册选择").gallery("voucher").tap("btn");
        sent = last(backend, M + "holderCash");
        assertEquals("W1", sent.get("orderid"));
        assertTrue(sent.get("evidence"), sent.get("evidence").contains("/files/uploads/"));
        assertEquals("已确认打款", ShadowToast.getTextOfLatestToast());
        app.back();

        app.tap("shf_hylb");
        // Row 1 is checked because only 会员乙 has a pmobile; the line joins pname and pmobile after
        // the 归属上级: label.
        assertEquals("归属上级:股东乙13900000012", textIn(app, "recyclerView", 1, "gssj"));
    }

    @Test
    public void aManualOrderForAMember() throws Exception {
        // PER_QR is granted before the screen opens, so tapping sao meets no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PER_QR);
        AppDriver app = dashboard().tap("shf_sykd");
        // With nothing typed, the lookup asks for a card number or mobile and the order asks for
        // an amount.
        app.tap("chaxun");
        assertEquals("输入卡号或手机号", ShadowToast.getTextOfLatestToast());
        app.tap("manual_btn");
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // 13900000099 matches the refusing MerInfo rule, and its msg comes up as a toast.
        app.type("edt", "13900000099").tap("chaxun");
        assertEquals("会员不存在", ShadowToast.getTextOfLatestToast());

        app.type("manual_edt", "200").tap("sao");
        // handIn gives the scanner a scanned code; settle() lets the lookup it starts finish, and
        // the code is sent as MerInfo's content.
        RemoteView.handIn("13900000021");
        app.settle();
        assertEquals("13900000021", last(backend, M + "MerInfo").get("content"));
        // Discount 90 on 200 gives pay 200 × 0.90 = 180.00 and a saving of 200 − 180 = 20.00.
        assertEquals("会员折扣：90%", text(app, "hyzk"));
        assertEquals("￥180.00", text(app, "manual_ssje"));
        assertEquals("￥20.00", text(app, "manual_yhje"));
        // An empty discount dialog is refused; 85 gives 200 × 0.85 = 170.00.
        app.tap("manual_dazhe").tapText("确认");
        assertEquals("请输入折扣", ShadowToast.getTextOfLatestToast());
        app.type("edt", "85").tapText("确认");
        assertEquals("￥170.00", text(app, "manual_ssje"));
        // line_kygb picks the pay type sent as 4. Amounts go ×100, so 200 and 170 become 20000.0
        // and 17000.0, alongside the typed discount 85 and the looked-up meruid m1.
        app.tap("line_kygb").tap("manual_btn");
        Map<String, String> sent = last(backend, M + "ManualOrder");
        assertEquals("20000.0", sent.get("amount"));
        assertEquals("17000.0", sent.get("payamount"));
        assertEquals("85", sent.get("discount"));
        assertEquals("4", sent.get("pay_type"));
        assertEquals("m1", sent.get("meruid"));
        // This pay type moves on to the order list, whose second row shows O2 after the 订单编号：
        // label.
        assertTrue(app.current() instanceof ManualListActivity);
        assertEquals("订单编号：O2", textIn(app, "recyclerView", 1, "bh"));
        app.back();

        // Paid by WeChat or Alipay, the order stays on the screen.
        app.tap("manual_type");
        // Alipay sets the label with three trailing spaces and sends pay_type 2.
        app.tapText("支付宝支付");
        assertEquals("支付宝支付   ", text(app, "manual_type"));
        app.tap("manual_btn");
        assertEquals("2", last(backend, M + "ManualOrder").get("pay_type"));
        assertEquals("开单成功", ShadowToast.getTextOfLatestToast());
        // ManualActivity is matched by simple name; on failure the message names the screen
        // actually shown.
        assertTrue(app.current().getClass().getSimpleName(), app.current().getClass().getSimpleName().equals("ManualActivity"));
    }

    /** An amount typed and then cleared again sends no order for the old amount. */
    @Test
    public void aClearedAmountOrdersNothing() throws Exception {
        AppDriver app = dashboard().tap("shf_sykd");
        // The amount 200 and member 13900000021 give a pay line of 180.00, so the amount was taken
        // in before it is cleared.
        app.type("manual_edt", "200").type("edt", "13900000021").tap("chaxun");
        assertEquals("￥180.00", text(app, "manual_ssje"));
        // The amount is cleared and submitted: the amount toast appears, and no ManualOrder
        // request is recorded.
        app.type("manual_edt", "").tap("manual_btn");
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.requests(M + "ManualOrder").size());
    }
}
