/*
 * Checks the shift handover flow: the current shift's statistics, handing over by SMS code or by
 * password, with or without settlement, and the handover records with print, detail and deleting
 * the last one. shift() and records() build the statistics and records replies from the few fields
 * each test varies. Assertions read the latest request on a path, so each check must follow the
 * tap that sends it.
 */
package cn.quabevo.lmb.module.merchant.activity;

import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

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

/** Hand over a shift (SMS code or password, with or without settlement), the handover records, their detail and print. */
@RunWith(RobolectricTestRunner.class)
public class TurnTest {
    /**
     * The current shift's statistics. Its reload requests show which operator and start time were
     * asked for.
     */
    private static final String SHIFT = "/api.php/MerClass/classStatistics";
    private static final String RECORDS = "/api.php/MerClass/classShiftList";
    private TestBackend backend;

    /**
     * The tests pair classes "1" with the SMS code dialog and "2" with the password dialog. settle
     * "1" raises the settlement question, while "0" sends is_classes_settle "0" without asking.
     * operator_data lists operate_num entries for the duty picker, so "002" is operate_id "8".
     */
    private static String shift(String start, String classes, String settle) {
        return "{\"data\": {\"operator_id\": \"7\", \"operate_name\": \"张三\", \"start_time\": \"" + start + "\","
                + " \"transaction_money\": \"300.00\", \"num\": \"2\", \"transaction_money_true\": \"298.00\","
                + " \"details\": [{\"name\": \"微信\", \"value\": \"100.00\"}, {\"name\": \"支付宝\", \"value\": \"200.00\"}],"
                + " \"show_button\": \"1\", \"is_Hidden\": \"0\", \"classes\": \"" + classes + "\", \"mobile\": \"138****0001\","
                + " \"is_classes_settle\": \"" + settle + "\", \"operator_data\": [{\"operate_id\": \"7\", \"operate_num\": \"001\"},"
                + " {\"operate_id\": \"8\", \"operate_num\": \"002\"}]}}";
    }

    /**
     * The first record has start and end times and the second has none. The tests pair isShow "1"
     * with a visible delete-last button and "0" with a hidden one.
     */
    private static String records(String total, String isShow) {
        return "{\"data\": {\"is_show\": \"" + isShow + "\", \"is_show_total_amount\": \"1\", \"total_pay_amount\": \"" + total + "\","
                + " \"list\": [{\"id\": \"11\", \"start_time\": \"2024-05-01 08:00:00\", \"end_time\": \"2024-05-01 16:00:00\","
                + " \"operate_name\": \"张三\", \"transaction_money_true\": \"298.00\"},"
                + " {\"id\": \"12\", \"operate_name\": \"李四\", \"transaction_money_true\": \"202.00\"}]}}";
    }

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        StoreManagerHands.replies(backend,
                SHIFT, shift("2024-05-01 08:00:00", "1", "1"),
                "/api.php/MerClass/operateList", "{\"data\": [{\"operate_id\": \"7\", \"operate_name\": \"张三\"},"
                        + " {\"operate_id\": \"8\", \"operate_name\": \"李四\"}]}",
                "/api.php/MerClass/classShift", "{\"result\": {\"code\": 10000, \"msg\": \"交班成功\"}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Fields of the latest request on a path. It throws when none was sent.
     */
    private Map<String, String> last(String path) {
        List<BackendStandIn.Request> r = backend.requests(path);
        return r.get(r.size() - 1).fields;
    }


    /** The total in the records' bottom bar. */
    private static String totalShown(AppDriver app) {
        return ((TextView) app.find("flBottom").findViewById(R.id.moneyTv)).getText().toString();
    }

    @Test
    public void handOverWithSmsCodeAndSettlementFromHome() throws Exception {
        AppDriver app = StoreManagerHands.merchantHome(backend);
        // Grid position 0 is 交班.
        StoreManagerHands.tapChild(app, "recycler_view", 0);
        Activity turn = app.current();
        assertTrue(turn instanceof TurnActivity);
        assertEquals("张三", text(app, "peopleTv"));
        // The shown amount is transaction_money_true, not transaction_money.
        assertEquals("298.00", text(app, "shNumTv"));
        assertTrue(StoreManagerHands.shows("支付宝"));

        app.tap("turnPeopleTv");
        // Row 1 of the operator list picks operate_id "8" as the next operator.
        StoreManagerHands.tapChild(app, "recyclerView", 1);
        app.tap("nextBtn");
        app.tap("commitBtn");
        // classes "1" gives the SMS dialog, whose prompt shows the server's masked mobile.
        assertEquals("确认操作交班吗？将给138****0001发送验证码，验证后即可操作交班。", text(app, "phoneTv"));
        app.tap("onSuer");
        // An empty code is refused locally.
        assertEquals("验证码有误,请检查", ShadowToast.getTextOfLatestToast());
        app.tap("loginGetCodeTv");
        assertEquals(1, backend.requests("/api.php/MerClass/sendClassesSms").size());
        app.type("codeEt", "5678");
        app.tap("onSuer");
        // settle "1" asks about settlement before sending, and 交班结算 sends is_classes_settle "1".
        assertTrue(StoreManagerHands.shows("该班次交班成功后发起结算吗？"));
        app.tapText("交班结算");

        Map<String, String> sent = last("/api.php/MerClass/classShift");
        assertEquals("5678", sent.get("classes_code"));
        assertEquals("1", sent.get("is_classes_settle"));
        assertEquals("7", sent.get("operator_id"));
        assertEquals("8", sent.get("next_operator_id"));
        assertEquals("2024-05-01 08:00:00", sent.get("start_time"));
        assertEquals("交班成功", ShadowToast.getTextOfLatestToast());
        assertTrue(turn.isFinishing());
    }

    @Test
    public void startInTheFutureIsRefusedThenAnotherOperatorHandsOverByPassword() throws Exception {
        // A start time later than now is refused on the device, and no handover request is sent.
        backend.reply(SHIFT, shift("2099-01-01 00:00:00", "2", "0"));
        AppDriver app = new AppDriver().start(TurnActivity.class);
        app.tap("commitBtn");
        assertEquals("开始时间不能大于当前时间", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api.php/MerClass/classShift").isEmpty());

        // Another operator's shift: the reload asks for that operator and the server's start.
        backend.reply(SHIFT, shift("2024-05-01 08:00:00", "2", "0"));
        // Picking "002" reloads the statistics for operate_id "8". That reload sends no
        // start_time, and the shown start comes from the reply.
        app.tap("peopleTv");
        StoreManagerHands.pick(app, "002");
        assertEquals("8", last(SHIFT).get("duty_operator_id"));
        assertFalse(last(SHIFT).containsKey("start_time"));
        assertEquals("2024-05-01 08:00:00", text(app, "startTimeTv"));

        // classes "2" opens the password dialog, where an empty password is refused locally.
        app.tap("commitBtn");
        app.tap("onSuer");
        assertEquals("密码有误,请重新输入", ShadowToast.getTextOfLatestToast());
        app.type("codeEt", "pw123");
        app.tap("onSuer");
        Map<String, String> sent = last("/api.php/MerClass/classShift");
        assertEquals("pw123", sent.get("password"));
        assertEquals("0", sent.get("is_classes_settle"));
        // The password path sends no classes_code. With settle "0" the settlement flag goes out as
        // "0" without a question.
        assertFalse(sent.containsKey("classes_code"));
    }

    @Test
    public void recordsPrintDetailAndDeleteTheLast() throws Exception {
        StoreManagerHands.replies(backend,
                RECORDS, records("500.00", "1"),
                "/api.php/MerClass/printTicket", "{\"result\": {\"code\": 10000, \"msg\": \"打印成功\"}}",
                "/api.php/MerClass/classShiftInfo", "{\"data\": [{\"name\": \"交班人\", \"value\": \"张三\"},"
                        + " {\"name\": \"交易资金\", \"value\": \"298.00\"}]}",
                "/api.php/MerClass/delLastClassesData", "{\"result\": {\"code\": 10000, \"msg\": \"删除成功\"}}");
        AppDriver app = new AppDriver().start(TurnActivity.class);
        // righttext opens the records, and their first query asks for date_type "0".
        app.tap("righttext");
        assertTrue(app.current() instanceof TurnRecordActivity);
        assertEquals("0", last(RECORDS).get("date_type"));
        assertEquals("500.00", totalShown(app));
        assertTrue("each record shows its money when the total is shown", StoreManagerHands.shows("202.00"));

        // Print and detail both send the first record's id "11".
        app.tap("printTv");
        assertEquals("11", last("/api.php/MerClass/printTicket").get("id"));
        assertEquals("打印成功", ShadowToast.getTextOfLatestToast());
        app.tap("detailTv");
        assertTrue(app.current() instanceof TurnRecordDetailActivity);
        assertEquals("11", last("/api.php/MerClass/classShiftInfo").get("id"));
        assertTrue(StoreManagerHands.shows("交班人"));
        app.back();

        // The records reply is swapped before the delete, so the reload after deleting shows the
        // new total and, with is_show "0", hides the delete-last button.
        backend.reply(RECORDS, records("298.00", "0"));
        app.tap("deleteLastTv");
        app.tapText("确定");
        assertEquals(1, backend.requests("/api.php/MerClass/delLastClassesData").size());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("the total follows the reloaded records", "298.00", totalShown(app));
        assertFalse(app.current().findViewById(R.id.deleteLastTv).isShown());
    }
}
