/*
 * Drives the sales-slip screen against a scripted backend that answers every query to the slip
 * endpoint with one summary and two slips. setUp registers that reply before each test, and
 * tearDown closes the backend. last() reads the form fields of the newest slip request, so each
 * check looks at what the screen sent after the action just before it. The first test opens the
 * screen from the merchant home and follows the default day range, the search and clearing the
 * date. The second test overrides the reply with a refusal and expects the server's message on
 * screen.
 */
package cn.quabevo.lmb.module.billOfSale.activity;

import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.merchant.StoreManagerHands;
import cn.quabevo.lmb.stub.BackendStandIn;

import com.gs.koalalife.widget.sun.utils.DateUtils;

/** The sales slips with their totals, search and period. */
@RunWith(RobolectricTestRunner.class)
public class BillOfSaleTest {
    private static final String SLIPS = "/api.php/KaoLaMer/salesSlip";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // The first slip (type 1) carries a cost that the test expects as a gift line, and the
        // second (type 2) a cost expected struck through. totalTrade and transaction_fee feed the
        // total and fee labels, and moneyList gives the per-method rows.
        backend.reply(SLIPS, "{\"data\": {\"totalTrade\": \"300.00\", \"ssamount\": \"298.00\", \"wxzfbamount\": \"100.00\","
                + " \"yjaccount\": \"297.00\", \"transaction_fee\": \"1.00\","
                + " \"moneyList\": [{\"name\": \"现金\", \"value\": \"50.00\"}, {\"name\": \"储值\", \"value\": \"80.00\"}],"
                + " \"list\": [{\"rechType\": \"充值\", \"name\": \"王五\", \"leader\": \"张三\", \"money\": \"100.00\", \"cost\": \"10.00\","
                + " \"type\": \"1\", \"order\": \"S001\"},"
                + " {\"rechType\": \"消费\", \"name\": \"赵六\", \"money\": \"200.00\", \"cost\": \"220.00\", \"type\": \"2\", \"order\": \"S002\"}]}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Fields of the most recent slip request; when the screen has sent none, size() - 1 is -1 and
     * the get fails.
     */
    private Map<String, String> last() {
        List<BackendStandIn.Request> r = backend.requests(SLIPS);
        return r.get(r.size() - 1).fields;
    }

    @Test
    public void todaysSlipsFromHomeThenSearchAndAnyPeriod() throws Exception {
        AppDriver app = StoreManagerHands.merchantHome(backend);
        // Child 1 of the home grid is the entry that opens the sales slips.
        StoreManagerHands.tapChild(app, "recycler_view", 1);
        assertTrue(app.current() instanceof BillOfSaleActivity);
        String today = DateUtils.getTime(new java.util.Date(), DateUtils.FORMAT_ONE);
        // The default period is the whole current day in Unix seconds, from 00:00:00 to 23:59:59;
        // dividing the millisecond value by 1000 gives exactly the integer string the screen
        // sends.
        assertEquals(String.valueOf(DateUtils.getDate(today + " 00:00:00", DateUtils.FORMAT_ALL) / 1000), last().get("starttime"));
        assertEquals(String.valueOf(DateUtils.getDate(today + " 23:59:59", DateUtils.FORMAT_ALL) / 1000), last().get("endtime"));
        assertEquals("¥300.00", text(app, "allMoneyValueTv"));
        assertEquals("¥1.00", text(app, "feeValueTv"));
        assertTrue(StoreManagerHands.shows("储值"));
        assertTrue(StoreManagerHands.shows("王五"));
        // A gift is shown as such; the price of other slips is struck through.
        assertTrue(StoreManagerHands.shows("送:¥10.00"));
        ((androidx.recyclerview.widget.RecyclerView) app.find("recyclerView")).scrollToPosition(1);
        app.settle();
        TextView price = StoreManagerHands.shown("¥220.00");
        // Only the strike-through bit of the paint flags is tested, so other flags on the view do
        // not matter.
        assertTrue((price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        // Pressing the keyboard action sends a new query with the typed text as keyword,
        // unchanged.
        app.type("agentSearchEt", "王五").ime("agentSearchEt");
        assertEquals("王五", last().get("keyword"));

        // Clearing the date drops starttime from the next request entirely, rather than sending it
        // empty, and the label falls back to its placeholder.
        app.tap("deleteIv");
        assertFalse(last().containsKey("starttime"));
        assertEquals("选择日期", text(app, "dateTv"));
    }

    @Test
    public void aRefusedQueryShowsTheServersMessage() throws Exception {
        // Registering the same path again replaces setUp's reply, so the screen's very first query
        // is refused.
        backend.reply(SLIPS, "{\"result\": {\"code\": 20001, \"msg\": \"无权查看销售单\"}}");
        AppDriver app = new AppDriver().start(BillOfSaleActivity.class);
        // app.screen() is the failure message, so a failing run prints what was shown.
        assertTrue(app.screen(), StoreManagerHands.shows("无权查看销售单"));
    }
}
