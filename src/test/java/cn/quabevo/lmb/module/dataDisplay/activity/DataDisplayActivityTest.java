/*
 * Covers the screen that sets what one operator may see, reached from the operators list, against
 * a merchant TestBackend. getConfig supplies four rules in three lists, which the screen shows as
 * rows 0 to 3 of one RecyclerView. getConfigTypeName supplies the merchants that can be picked.
 * The save endpoint answers by condition: an empty day with range_type "5" is refused with the
 * message that is toasted, and anything else succeeds. Each test opens the first operator's rules
 * through the shared OperatorActivityTest steps, edits rows through OperatorHands and reads the
 * first save request's fields.
 */
package cn.quabevo.lmb.module.dataDisplay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.operator.OperatorHands;
import cn.quabevo.lmb.module.operator.activity.OperatorActivityTest;

/** What one operator may see, opened from the operators list ("数据展示" of a row). */
@RunWith(RobolectricTestRunner.class)
public class DataDisplayActivityTest {
    private static final String SAVE = "/api.php/dataDisplayConfig/addOrUpdate";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // The home and operators replies are reused from OperatorActivityTest, so the operators
        // list opens the same way as in that test.
        backend = new TestBackend().merchant()
                .reply("/api.php/KaoLaMer/indexData", OperatorActivityTest.HOME)
                .reply("/api.php/KaoLaMer/operatorList", OperatorActivityTest.OPERATORS)
                .reply("/api.php/dataDisplayConfig/getConfig", "{\"data\":{\"order_config_list\":["
                        + "{\"id\":\"51\",\"operator_id\":\"11\",\"usage_type\":\"1\",\"acc_type\":\"1\",\"usage_type_name\":\"订单\",\"acc_type_name\":\"收款码\","
                        + "\"range_type\":\"1\",\"range_type_name\":\"全部\",\"is_show\":\"1\",\"uid_scope\":[\"0\"],\"uid_scope_str\":\"全部商户\",\"is_classes\":\"1\"},"
                        + "{\"id\":\"52\",\"operator_id\":\"11\",\"usage_type\":\"1\",\"acc_type\":\"2\",\"usage_type_name\":\"订单\",\"acc_type_name\":\"设备\","
                        + "\"range_type\":\"5\",\"range_type_name\":\"指定天数\",\"day\":\"3\",\"uid_scope\":[\"5\",\"6\"],\"uid_scope_str\":\"一号店,二号店\"}],"
                        + "\"classes_config_list\":[{\"id\":\"53\",\"operator_id\":\"11\",\"usage_type\":\"2\",\"usage_type_name\":\"交班\","
                        + "\"range_type\":\"4\",\"range_type_name\":\"最近交班条数\",\"classes_num\":\"2\"}],"
                        + "\"settle_config_list\":[{\"id\":\"54\",\"operator_id\":\"11\",\"usage_type\":\"3\",\"usage_type_name\":\"结算\","
                        + "\"range_type\":\"3\",\"range_type_name\":\"指定小时\",\"hour\":\"09\",\"minute\":\"00\"}]}}")
                .reply("/api.php/dataDisplayConfig/getConfigTypeName", "{\"data\":{\"merchant_range_type_name\":["
                        + "{\"entry_omid\":\"0\",\"title\":\"全部商户\"},{\"entry_omid\":\"5\",\"title\":\"一号店\"},{\"entry_omid\":\"6\",\"title\":\"二号店\"}]}}")
                .reply(SAVE, "[{\"when\":{\"day\":\"\",\"range_type\":\"5\"},\"reply\":{\"result\":{\"code\":20001,\"msg\":\"请输入天数\"}}},"
                        + "{\"reply\":{\"result\":{\"code\":10000,\"msg\":\"保存成功\"}}}]");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * The first operator row has id 11; tapping its dataDisplayTv opens this screen.
     */
    private static AppDriver openRulesOfFirstOperator() throws Exception {
        AppDriver app = OperatorActivityTest.openOperators();
        OperatorHands.tapRow(app, "recyclerView", 0, "dataDisplayTv");
        return app;
    }

    /**
     * Reads the text of one view in a row of the rules list; it fails with a ClassCastException if
     * the id is not a TextView.
     */
    private static String text(AppDriver app, int row, String id) {
        return ((TextView) OperatorHands.row(app, "recyclerView", row, id)).getText().toString();
    }

    @Test
    public void anOperatorsRulesAreShownChangedAndSaved() throws Exception {
        AppDriver app = openRulesOfFirstOperator();
        assertTrue(app.current() instanceof DataDisplayActivity);
        assertEquals("11", backend.requests("/api.php/dataDisplayConfig/getConfig").get(0).fields.get("operator_id"));
        // Row 0 joins usage_type_name and acc_type_name with "-"; is_show "1" shows as 全部展示.
        assertEquals("订单-收款码", text(app, 0, "stageTv"));
        assertEquals("全部展示", text(app, 0, "showTv"));
        assertEquals("3", text(app, 1, "dayEt"));
        // With uid_scope 5 and 6 the field shows the first shop's title plus "+ 1" for the one
        // other shop.
        assertEquals("一号店     + 1", text(app, 1, "memFieldValueTv"));
        // Row 2 is the shift rule, which shows classes_num in rule4Et; row 3 is the settle rule,
        // which shows the hour.
        assertEquals("2", text(app, 2, "rule4Et"));
        assertEquals("09", text(app, 3, "hourTv"));

        OperatorHands.tapRow(app, "recyclerView", 0, "rangeTypeNameTv");
        // Picking the first range option, 时间范围, reveals the time range field that the next step
        // taps.
        OperatorHands.pick(app, 0, "时间范围");
        assertEquals(View.VISIBLE, OperatorHands.row(app, "recyclerView", 0, "timeRangeTv").getVisibility());
        OperatorHands.tapRow(app, "recyclerView", 0, "timeRangeTv");
        app.tapText("确定");
        // Every merchant starts chosen ("0"); leaving out 二号店 leaves 一号店 alone.
        OperatorHands.tapRow(app, "recyclerView", 0, "memFieldValueTv");
        app.tapText("二号店");
        app.tap("nextBtn");
        assertEquals("一号店", text(app, 0, "memFieldValueTv"));
        OperatorHands.tapRow(app, "recyclerView", 0, "classesNoRb");
        OperatorHands.tapRow(app, "recyclerView", 0, "saveBtn");

        Map<String, String> sent = backend.requests(SAVE).get(0).fields;
        assertEquals("11", sent.get("operator_id"));
        assertEquals("51", sent.get("id"));
        // The picked option goes out as range_type "2". Since a time was confirmed, start_time is
        // non-empty.
        assertEquals("2", sent.get("range_type"));
        assertTrue(sent.get("start_time").length() > 0);
        assertEquals("5", sent.get("uid_scope"));
        // classesNoRb turns the rule's is_classes from "1" to "0".
        assertEquals("0", sent.get("is_classes"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allMerchantsIsSentAloneAndARefusedSaveShowsTheServersMessage() throws Exception {
        AppDriver app = openRulesOfFirstOperator();
        OperatorHands.tapRow(app, "recyclerView", 1, "memFieldValueTv");
        // Choosing 全部商户 replaces the two shops, and the save sends only "0".
        app.tapText("全部商户");
        app.tap("nextBtn");
        EditText days = (EditText) OperatorHands.row(app, "recyclerView", 1, "dayEt");
        // The field is focused before it is cleared, as a typing user would leave it.
        days.requestFocus();
        days.setText("");
        OperatorHands.tapRow(app, "recyclerView", 1, "saveBtn");

        Map<String, String> sent = backend.requests(SAVE).get(0).fields;
        assertEquals("0", sent.get("uid_scope"));
        // The empty day meets the backend's condition, so the save is refused and the server's msg
        // appears as the toast.
        assertEquals("", sent.get("day"));
        assertEquals("请输入天数", ShadowToast.getTextOfLatestToast());
    }
}
