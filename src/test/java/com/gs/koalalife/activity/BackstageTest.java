/*
 * Drives the team backstage screen under Robolectric against a scripted TestBackend, covering the
 * bound and unbound merchant lists with search, the scan and POS deal queries with one deal's
 * detail and a calendar range, and the gate on account status. setUp registers the shared replies.
 * backstage() then adds the account-status reply and starts the screen as a logged-in user. The
 * small helpers read text out of RecyclerView rows or search a view tree for a day cell. The
 * backend is closed after each test, so its replies and recorded requests never carry over to the
 * next test.
 */
package com.gs.koalalife.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** The legacy agent backstage (no screen opens it: started as its host would): merchants bound and not, and the deal query. */
@RunWith(RobolectricTestRunner.class)
public class BackstageTest {
    /**
     * Shared path prefix for the collect endpoints; setUp, backstage() and the deal query test all
     * append to it, so changing it moves every one of those paths together.
     */
    static final String C = "/api.php/CollectSingle/";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
        // The reply is a list of rules keyed on request fields. A search with merNO XX gets no
        // rows, page 1 gets two merchants, and the rule with no condition gets no rows.
        backend.reply("/api.php/Team/userBind", "[{\"when\": {\"merNO\": \"XX\"}, \"reply\": {\"data\": []}},"
                + "{\"when\": {\"p\": \"1\"}, \"reply\": {\"data\": [{\"name\": \"一号店\", \"merNO\": \"M1\", \"merType\": \"企业\", \"addtime\": \"1714531200\", \"opentime\": \"1714617600\"},"
                + " {\"name\": \"二号店\", \"merNO\": \"M2\", \"merType\": \"个体\", \"addtime\": \"1714531200\", \"opentime\": \"1714617600\"}]}}, {\"reply\": {\"data\": []}}]");
        // Two unbound merchants; the first test reads the mobile of the second one.
        backend.reply("/api.php/Team/userUnbound", "{\"data\": [{\"merNO\": \"M3\", \"mobile\": \"13600000003\"}, {\"merNO\": \"M4\", \"mobile\": \"13600000004\"}]}");
        // Two scan deals: the first has an empty card_num and the second has no card_num at all,
        // so row binding sees both shapes.
        backend.reply(C + "QrCodeDetail", "{\"data\": {\"time\": \"2024-05\", \"list\": ["
                + "{\"orderid\": \"Q1\", \"sn\": \"SN1\", \"addtime\": \"2024-05-01 10:00\", \"merinfo\": \"一号店\", \"amount\": \"100.00\", \"fee\": \"0.38\", \"income\": \"0.10\", \"status\": \"成功\", \"remark\": \"微信\", \"card_num\": \"\"},"
                + "{\"orderid\": \"Q2\", \"sn\": \"SN2\", \"addtime\": \"2024-05-02 11:00\", \"merinfo\": \"二号店\", \"amount\": \"50.00\", \"fee\": \"0.19\", \"income\": \"0.05\", \"status\": \"成功\", \"remark\": \"支付宝\"}]}}");
        // One POS deal; its remark is what the POS tab shows in the fs column.
        backend.reply(C + "PosDetail", "{\"data\": {\"time\": \"2024-05\", \"list\": [{\"orderid\": \"P1\", \"sn\": \"SN9\", \"addtime\": \"2024-05-03 12:00\","
                + " \"merinfo\": \"三号店\", \"amount\": \"800.00\", \"fee\": \"4.00\", \"income\": \"0.80\", \"status\": \"成功\", \"remark\": \"刷卡\", \"card_num\": \"6222****1234\"}]}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Casts to TextView, so an id naming another kind of view throws ClassCastException, and an id
     * missing from the row gives a NullPointerException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(AppDriver app, String id) {
        return (RecyclerView) app.find(id);
    }

    /**
     * auth_status is "1" to let entries open, or "0" to make them show auth_msg as a toast. It is
     * registered before the screen starts so the status is there by the first tap.
     */
    private AppDriver backstage(String status) throws Exception {
        backend.reply(C + "OemState", "{\"data\": {\"auth_status\": \"" + status + "\", \"auth_msg\": \"请先完成实名认证\"}}");
        return new AppDriver().login("KoalaLife3").start(TeamBackstageActivity.class);
    }

    @Test
    public void agentSeesBoundAndUnboundMerchantsAndSearches() throws Exception {
        AppDriver app = backstage("1").tap("rl_machine_manage").tap("rl_merchant_bind");
        assertTrue(app.current() instanceof TeamMerchantBindActivity);
        RecyclerView rows = list(app, "merchant_bind_recylerview");
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 is the second merchant from the page-1 rule, shown as name followed by merNO in
        // parentheses.
        assertEquals("二号店(M2)", text(rows.getLayoutManager().findViewByPosition(1), R.id.tv_deal_merchant_name));
        // A search with no match leaves no rows.
        app.type("search_et_input", "XX").ime("search_et_input");
        // Request 0 is the first page load and request 1 is the search, which carries the typed
        // text as merNO.
        assertEquals("XX", backend.requests("/api.php/Team/userBind").get(1).fields.get("merNO"));
        // rows still refers to the list found before the search, so the count falling to 0 shows
        // the same adapter was refilled in place.
        assertEquals(0, rows.getAdapter().getItemCount());

        // back() returns to the machine management screen, which holds the unbound entry.
        app.back().tap("rl_merchant_unmanage");
        rows = list(app, "merchant_unmanage_recylerview");
        assertEquals(2, rows.getAdapter().getItemCount());
        // The mobile is shown with the 手机号: prefix, taken from the second unbound merchant.
        assertEquals("手机号:13600000004", text(rows.getLayoutManager().findViewByPosition(1), R.id.tv_deal_merchant_mobile));
    }

    @Test
    public void dealQueryShowsScanAndMposDealsAndOneInDetail() throws Exception {
        AppDriver app = backstage("1").tap("rl_deal_query");
        assertTrue(app.current() instanceof TeamDealQueryActivity);
        // The date label is data.time from the QrCodeDetail reply with the 日期： prefix.
        assertEquals("日期：2024-05", ((TextView) app.find("day")).getText().toString());
        RecyclerView rows = list(app, "deal_query_recylerview");
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("SN:SN1", text(first, R.id.sn));
        // The click goes to the row's own rl_deal_query view; settle() lets the started detail
        // screen become current.
        first.findViewById(R.id.rl_deal_query).performClick();
        app.settle();
        assertTrue(app.current() instanceof TeamDealOrderDetailActivity);
        assertEquals("￥100.00", ((TextView) app.find("tv_deal_order_amount_value")).getText().toString());
        assertEquals("Q1", ((TextView) app.find("tv_deal_order_id_value")).getText().toString());

        // mposjy switches to POS deals. Its first request asks for page 1 with an empty starttime,
        // meaning no date filter yet.
        app.back().tap("mposjy");
        Map<String, String> sent = backend.requests(C + "PosDetail").get(0).fields;
        assertEquals("1", sent.get("p"));
        assertEquals("", sent.get("starttime"));
        rows = list(app, "deal_query_recylerview");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("刷卡", text(rows.getLayoutManager().findViewByPosition(0), R.id.fs));

        // A range of two days from the calendar goes with the next query.
        app.tap("xzday");
        // Adapter position 12 is taken as the current month's page, as in the coins test. Days 1
        // and 2 are then tapped as the start and end of the range.
        View month = ((RecyclerView) app.find("calendarList")).findViewHolderForAdapterPosition(12).itemView;
        day(month, "1").performClick();
        day(month, "2").performClick();
        app.tapText("确定");
        sent = backend.requests(C + "PosDetail").get(1).fields;
        // Two consecutive days give starttime and endtime in epoch seconds one day apart: 24 ×
        // 3600 = 86400.
        assertEquals(86400, Long.parseLong(sent.get("endtime")) - Long.parseLong(sent.get("starttime")));
    }

    /**
     * Depth-first search returning the first TextView whose text equals the given text, or null if
     * none matches, so a missing day makes the caller's performClick throw. The loop rechecks
     * instanceof on each pass, so leaf views skip it.
     */
    private static TextView day(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            TextView found = day(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void entriesWaitForTheAccountStatus() throws Exception {
        // Status "0" blocks the deal query: the toast carries auth_msg and the backstage screen
        // stays current.
        AppDriver app = backstage("0").tap("rl_deal_query");
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof TeamBackstageActivity);
        // Real-name verification is open to all.
        app.tap("rl_smrz");
        assertTrue(app.current() instanceof AuthenticationActivity);
    }
}
