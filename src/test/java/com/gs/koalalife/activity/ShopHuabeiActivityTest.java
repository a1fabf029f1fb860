/*
 * Tests the instalment collection screens reached from the cashier tab, against fixed replies for
 * the figures, the payout card, the allowed minimum amounts, the setting endpoint and the records.
 * The first test checks the header figures, then the order of requests to the setting endpoint:
 * one on opening the settings, one when the switch is turned off and one with the chosen minimum.
 * The second test checks that the record list is filtered only once both dates are set, and that
 * both dates go out as ten-digit seconds.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.stub.BackendStandIn;

import com.gs.koalalife.fragment.CashierHands;

/** Huabei instalments: the figures, switching them on and off, the minimum amount, the records. */
@RunWith(RobolectricTestRunner.class)
public class ShopHuabeiActivityTest {
    /**
     * Switch and minimum amount both post here; the test reads its requests by position, 0 to 2,
     * so their order is fixed.
     */
    private static final String SET = "/api.php/OrderPayhb/hbSetMoney";
    private static final String RECORDS = "/api.php/OrderPayhb/CollectionList";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // is_hb "1" and minMoney "300" make the settings screen open with the switch on and 300元
        // shown.
        backend = new TestBackend().merchant()
                .reply("/api.php/OrderPayhb/hbPayInfo", "{\"data\": {\"payimgurl\": \"\", \"payTotal\": \"1250.00\", \"year\": \"2024\","
                        + "\"month\": \"05\", \"payNum\": \"4\", \"payMonth\": \"300.00\", \"is_hb\": \"1\", \"minMoney\": \"300\"}}")
                .reply("/api.php/KaoLaCashier/accountInfo", "{\"data\": {\"bankname\": \"招商银行\", \"cardid\": \"6225881234567890\"}}")
                .reply("/api.php/OrderPayhb/hbMinMoney", "{\"data\": {\"list\": [{\"money\": 100}, {\"money\": 500}, {\"money\": 1000}]}}")
                .reply(SET, "{\"result\": {\"code\": 10000, \"msg\": \"设置成功\"}}")
                .reply(RECORDS, "{\"data\": [{\"remark\": \"花呗分期收款\", \"addtime\": \"1714530000\", \"amount\": \"600.00\"},"
                        + "{\"remark\": \"花呗分期收款\", \"addtime\": \"1714540000\", \"amount\": \"650.00\"}]}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void switchAndMinimumAmountAreSent() throws Exception {
        AppDriver app = CashierHands.openCashier(backend).tap("tv_huabei");
        assertEquals("累计收款  1250.00 元", text(app, "tv_collection_num"));
        assertEquals("4", text(app, "tv_huabei_deal_num"));
        assertEquals("300.00", text(app, "tv_huabei_deal_amount_num"));
        // Only the last four digits of the card number, 7890, are shown beside the bank name.
        assertEquals("招商银行 (7890)到账的卡", text(app, "tv_credit_card_name"));

        // Switched on at the server: the switch shows on (opening re-sends it), turning it off sends 0.
        app.tap("rl_paycard_setting");
        // The switch mirrors is_hb from the server, and opening the settings already sent is_hb
        // "1" as the first setting request.
        assertTrue(((Switch) app.find("sw_multi_terms")).isChecked());
        assertEquals("300元", text(app, "tv_huabei_amount"));
        app.tap("sw_multi_terms");
        List<BackendStandIn.Request> sets = backend.requests(SET);
        assertEquals("1", sets.get(0).fields.get("is_hb"));
        assertEquals("0", sets.get(1).fields.get("is_hb"));

        // Confirming before an amount is picked is refused with a toast and sends nothing.
        app.tap("rl_hb_amount_setting").tap("btn_huabei_confirm");
        assertEquals("请设置最低金额", ShadowToast.getTextOfLatestToast());
        app.tap("tv_modify_amount");
        // The grid offers the server's amounts only.
        assertEquals(3, ((RecyclerView) app.find("recyclerview_huabei_amount_setting")).getAdapter().getItemCount());
        // The chosen amount is shown with a ￥ prefix and goes out as money in the third setting
        // request.
        app.tapText("500元");
        assertEquals("￥500", text(app, "tv_min_amount"));
        app.tap("btn_huabei_confirm");
        assertEquals("500", backend.requests(SET).get(2).fields.get("money"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof ShopFeatureSettingActivity);
        // After the success toast the screen returns to feature settings, which now shows the new
        // minimum.
        assertEquals("500元", text(app, "tv_huabei_amount"));
    }

    @Test
    public void recordsListAndFilterByDates() throws Exception {
        AppDriver app = CashierHands.openCashier(backend).tap("tv_huabei").tap("rl_huabei_deal_report");
        assertTrue(app.current() instanceof ShopHuabeiRecordActivity);
        assertEquals(2, ((RecyclerView) app.find("mygridview")).getAdapter().getItemCount());
        assertNotNull(CashierHands.withText("650.00元"));
        // The first load of records carries no date filter.
        assertFalse(backend.requests(RECORDS).get(0).fields.containsKey("starttime"));

        // One date alone filters nothing; both dates are sent as seconds.
        app.tap("rl_cloud_starttime").tapText("确定");
        app.tap("tv_cloud_pay_date_select");
        assertFalse(backend.requests(RECORDS).get(1).fields.containsKey("starttime"));
        app.tap("rl_cloud_endtime").tapText("确定");
        app.tap("tv_cloud_pay_date_select");
        // Once both dates are set, both are sent as ten-digit second counts.
        assertTrue(backend.requests(RECORDS).get(2).fields.get("starttime").matches("\\d{10}"));
        assertTrue(backend.requests(RECORDS).get(2).fields.get("endtime").matches("\\d{10}"));
    }
}
