/*
 * Drives the transaction detail screen through a stubbed backend and checks both what it shows and
 * the fields each request carries. setUp stores one canned reply per API path. The refund path
 * gets a list of replies: the tests rely on the first entry answering the attempt sent with empty
 * check fields, which asks for verification, and the second answering the retry. Each test reads
 * back the backend's recorded requests, so the order of taps decides which request is the latest
 * one.
 */
package cn.quabevo.lmb.module.merHome.activity;

import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.merchant.StoreManagerHands;
import cn.quabevo.lmb.stub.BackendStandIn;

import com.gs.koalalife.activity.CloudPayActivity;

/** A transaction's detail, its refund (with the SMS or password check the server asks for), invoice status and print. */
@RunWith(RobolectricTestRunner.class)
public class DealSkDetailTest {
    /**
     * The refund path, shared by the canned reply in setUp and by lastDrawback, so both always
     * name the same endpoint.
     */
    private static final String DRAWBACK = "/api.php/KaoLaCashier/orderDrawback";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // In these defaults the detail's invoice row carries type "1" and shows 未开票. The refund
        // data has invoice_status "2", which raises no invoiced warning; the second test swaps in
        // "1" to get that warning. The refund reply asks for check_type "1", the SMS check, and
        // lists two phones.
        StoreManagerHands.replies(backend,
                "/api.php/Team/ScanTrade", "{\"data\": {\"list\": [{\"orderid\": \"A001\", \"remark\": \"微信\"},"
                        + " {\"orderid\": \"A002\", \"remark\": \"支付宝\"}]}}",
                "/api.php/KaoLaCashier/orderDetails", "{\"data\": {\"list\": [{\"name\": \"交易单号\", \"value\": \"A001\"},"
                        + " {\"name\": \"开票状态\", \"value\": \"未开票\", \"type\": \"1\"}]}}",
                "/api.php/SectionOrderRefund/OrderRundData", "{\"data\": {\"refund_fee\": \"98.00\", \"recycle_integral\": \"10\","
                        + " \"wash_coupon_num\": \"1\", \"dis_coupon_num\": \"0\", \"full_coupon_num\": \"2\", \"partial_refund\": \"1\","
                        + " \"invoice_status\": \"2\"}}",
                DRAWBACK, "[{\"when\": {\"auth_code\": \"\", \"password\": \"\"}, \"reply\": {\"result\": {\"code\": 20000, \"msg\": \"需验证\"},"
                        + " \"data\": {\"check_type\": \"1\", \"mobile_list\": [{\"mobile\": \"13800000001\", \"text\": \"店长 138****0001\"},"
                        + " {\"mobile\": \"13900000002\", \"text\": \"财务 139****0002\"}]}}},"
                        + " {\"reply\": {\"result\": {\"code\": 10000, \"msg\": \"退款成功\"}}}]");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Fields of the most recent refund request. It throws IndexOutOfBoundsException when none was
     * sent, so call it only after a refund was submitted.
     */
    private Map<String, String> lastDrawback() {
        List<BackendStandIn.Request> r = backend.requests(DRAWBACK);
        return r.get(r.size() - 1).fields;
    }

    @Test
    public void refundWithTheSmsCheckFromTheRecords() throws Exception {
        // Opens the records list and taps its first row, so the detail screen should load order
        // A001.
        AppDriver app = StoreManagerHands.transactions(backend);
        StoreManagerHands.tapChild(app, "recyclerView", 0);
        assertTrue(app.current() instanceof DealSkDetailActivity);
        assertEquals("A001", backend.requests("/api.php/KaoLaCashier/orderDetails").get(0).fields.get("orderid"));
        assertTrue(StoreManagerHands.shows("未开票"));

        // The refund form opens already filled with refund_fee from the refund data.
        app.tap("tkBtn");
        assertEquals("98.00", text(app, "tkMoneyEt"));
        // The first submit goes out with an empty auth_code. The verification reply then opens the
        // SMS dialog.
        app.tap("upgradeSureBtn");
        assertEquals("", lastDrawback().get("auth_code"));

        // No phone is chosen from mobile_list by default, so submitting before picking one is
        // refused with a toast.
        app.tap("suerBtn");
        assertEquals("请选择手机号码", ShadowToast.getTextOfLatestToast());
        app.tap("changePhoneTv");
        // Row 1 is the second listed phone, and the SMS request must carry that number rather than
        // the first one.
        StoreManagerHands.tapChild(app, "recyclerView", 1);
        assertEquals("13900000002", text(app, "phoneValueTv"));
        app.tap("loginGetCodeTv");
        assertEquals("13900000002", backend.requests("/api.php/KaoLaCashier/sendRefundSms").get(0).fields.get("mobile"));
        // An empty code is refused on the device before any retry is sent.
        app.tap("suerBtn");
        assertEquals("验证码有误,请检查", ShadowToast.getTextOfLatestToast());
        app.type("codeEt", "1234");
        app.tap("suerBtn");

        // The retry carries the code and the chosen phone, plus the prefilled amount and coupon
        // counts unchanged. After success the screen moves on to CloudPayActivity.
        Map<String, String> sent = lastDrawback();
        assertEquals("1234", sent.get("auth_code"));
        assertEquals("13900000002", sent.get("mobile"));
        assertEquals("98.00", sent.get("refund_fee"));
        assertEquals("1", sent.get("wash_coupon_num"));
        assertEquals("2", sent.get("full_coupon_num"));
        assertEquals("退款成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof CloudPayActivity);
    }

    @Test
    public void refundAmountChecksInvoicedWarningAndPasswordCheck() throws Exception {
        // Overrides two defaults: the order is already invoiced (invoice_status "1"), and the
        // server asks for the password check (check_type "3") instead of SMS.
        StoreManagerHands.replies(backend,
                "/api.php/SectionOrderRefund/OrderRundData", "{\"data\": {\"refund_fee\": \"98.00\", \"partial_refund\": \"1\","
                        + " \"invoice_status\": \"1\"}}",
                DRAWBACK, "[{\"when\": {\"password\": \"\"}, \"reply\": {\"result\": {\"code\": 20000, \"msg\": \"需验证\"},"
                        + " \"data\": {\"check_type\": \"3\"}}}, {\"reply\": {\"result\": {\"code\": 10000, \"msg\": \"退款成功\"}}}]");
        // Opens the detail directly with the same extras the third test uses, skipping the records
        // list.
        AppDriver app = new AppDriver().start(DealSkDetailActivity.class, "SUN_EXTRA_ONE", "A001", "SUN_EXTRA_TWO", 2);
        Activity detail = app.current();
        app.tap("tkBtn");
        // An empty amount is refused locally with the "less than 0" toast.
        app.type("tkMoneyEt", "");
        app.tap("upgradeSureBtn");
        assertEquals("退款金额不能小于0", ShadowToast.getTextOfLatestToast());
        app.type("tkMoneyEt", "500");
        assertEquals("an amount above the refundable one is capped", "98.00", text(app, "tkMoneyEt"));
        app.type("tkMoneyEt", "50");
        app.tap("upgradeSureBtn");
        // The invoiced warning appears before anything is sent, which the empty request list
        // confirms.
        assertTrue(StoreManagerHands.shows("当前开票状态为已开票，确认继续退款吗？"));
        assertTrue(backend.requests(DRAWBACK).isEmpty());

        // Confirming the warning sends the partial amount "50" as typed, not the refundable 98.00.
        app.tap("dialogSureTv");
        assertEquals("50", lastDrawback().get("refund_fee"));
        // onSuer is the password dialog's confirm button, and an empty password is refused
        // locally.
        app.tap("onSuer");
        assertEquals("密码有误,请重新输入", ShadowToast.getTextOfLatestToast());
        app.type("codeEt", "pw123");
        app.tap("onSuer");
        assertEquals("pw123", lastDrawback().get("password"));
        // The password path sends an empty auth_code, and a successful refund closes the detail
        // screen.
        assertEquals("", lastDrawback().get("auth_code"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void invoiceStatusPrintAndTheRefundRight() throws Exception {
        // The role power reply hides the refund button (refund_btn_show "0") and shows print
        // (print_btn_show "1"). The other two replies answer the invoice change and the print.
        StoreManagerHands.replies(backend,
                "/api.php/KaoLaMer/useRolePower", "{\"data\": [{\"power_field\": \"cashier\", \"power_data\": ["
                        + "{\"field\": \"refund_btn_show\", \"value\": \"0\"}, {\"field\": \"print_btn_show\", \"value\": \"1\"}]}]}",
                "/api.php/KaoLaCashier/invoiceStatusUpdate", "{\"result\": {\"code\": 10000, \"msg\": \"修改成功\"}}",
                "/api.php/KaoLaCashier/orderPrint", "{\"result\": {\"code\": 10000, \"msg\": \"已发送打印\"}}");
        // Logs in as the merchant first, so the detail opens under that session and its role
        // powers.
        StoreManagerHands.merchantHome(backend);
        AppDriver app = new AppDriver().start(DealSkDetailActivity.class, "SUN_EXTRA_ONE", "A001", "SUN_EXTRA_TWO", 2);
        Activity detail = app.current();
        assertFalse("this operator may not refund", app.current().findViewById(R.id.tkBtn).isShown());

        // Tapping the invoice status text asks whether to mark the order as invoiced.
        app.tapText("未开票");
        assertTrue(StoreManagerHands.shows("是否改为已开票状态?"));
        app.tap("dialogSureTv");
        // The update sends invoice_status "1" and type "2". The detail then reloads, which makes
        // two orderDetails requests in all.
        Map<String, String> invoice = backend.requests("/api.php/KaoLaCashier/invoiceStatusUpdate").get(0).fields;
        assertEquals("1", invoice.get("invoice_status"));
        assertEquals("2", invoice.get("type"));
        assertEquals(2, backend.requests("/api.php/KaoLaCashier/orderDetails").size());

        // The print request carries the order id, shows the server's message, and then the detail
        // screen finishes.
        app.tap("printBtn");
        assertEquals("A001", backend.requests("/api.php/KaoLaCashier/orderPrint").get(0).fields.get("orderid"));
        assertEquals("已发送打印", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }
}
