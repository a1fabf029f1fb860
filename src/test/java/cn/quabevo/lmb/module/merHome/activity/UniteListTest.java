/*
 * Checks the joint-operation details list: opened from the merchant home grid, its first query,
 * its totals and rows, then a period chosen with the time picker, and a refused query. Every
 * assertion about a request reads the latest one sent to the list path.
 */
package cn.quabevo.lmb.module.merHome.activity;

import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

/** The joint-operation details with their totals and period. */
@RunWith(RobolectricTestRunner.class)
public class UniteListTest {
    /**
     * The list path, shared by the canned reply and by last().
     */
    private static final String UNITE = "/api.php/KaoLaMer/operateList";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        backend.reply(UNITE, "{\"data\": {\"total_amount\": \"500.00\", \"total_income\": \"25.00\", \"list\": ["
                + "{\"orderid\": \"U001\", \"merchantname\": \"二号店\", \"ledger_amount\": \"300.00\", \"amt\": \"15.00\"},"
                + " {\"orderid\": \"U002\", \"merchantname\": \"三号店\", \"ledger_amount\": \"200.00\", \"amt\": \"10.00\"}]}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Fields of the latest list query. It throws when no query was sent.
     */
    private Map<String, String> last() {
        List<BackendStandIn.Request> r = backend.requests(UNITE);
        return r.get(r.size() - 1).fields;
    }

    @Test
    public void detailsFromHomeThenAPeriod() throws Exception {
        AppDriver app = StoreManagerHands.merchantHome(backend);
        // Grid position 2 is 联合运营, because merchantHome lists module_auth in the order 交班, 销售单,
        // 联合运营.
        StoreManagerHands.tapChild(app, "recycler_view", 2);
        assertTrue(app.current() instanceof UniteListActivity);
        // The first query has no period (an empty beginDate) and asks for page "1".
        assertEquals("", last().get("beginDate"));
        assertEquals("1", last().get("p"));
        assertEquals("500.00", text(app, "moneyTv"));
        assertEquals("25.00", text(app, "money1Tv"));
        assertTrue(StoreManagerHands.shows("商户名称:三号店"));

        // Confirming the time picker right away sets a period, so the reload carries a non-empty
        // beginDate and the label shows a range joined by 至.
        app.tap("timeTv");
        app.tapText("确定");
        assertFalse(last().get("beginDate").isEmpty());
        assertTrue(text(app, "timeTv").contains("至"));
    }

    @Test
    public void aRefusedQueryShowsTheServersMessage() throws Exception {
        // Starting the screen directly with a refusal reply shows the server's msg.
        backend.reply(UNITE, "{\"result\": {\"code\": 20001, \"msg\": \"暂无联合运营数据\"}}");
        new AppDriver().start(UniteListActivity.class);
        assertTrue(StoreManagerHands.shows("暂无联合运营数据"));
    }
}
