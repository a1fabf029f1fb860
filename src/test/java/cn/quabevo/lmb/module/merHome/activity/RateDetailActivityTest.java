/*
 * Checks the merchant's fee rates on two screens that both read the mineRate reply: the fee notes
 * reached from the collection code, and the rate list, opened directly after login. A refused
 * reply must show the server's message instead of rates.
 */
package cn.quabevo.lmb.module.merHome.activity;

import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.activity.FeilvActivity;
import com.gs.koalalife.fragment.CashierHands;

/** My fee rates, from the cashier tab's rate entry and from the collection code's fee notes. */
@RunWith(RobolectricTestRunner.class)
public class RateDetailActivityTest {
    /**
     * Three rates, and only the third has a remark. The fee notes screen has a fourth row that
     * this reply does not fill.
     */
    private static final String RATES = "{\"data\": [{\"name\": \"支付宝\", \"rate\": \"0.38%\", \"remark\": \"\"},"
            + "{\"name\": \"微信\", \"rate\": \"0.38%\", \"remark\": \"\"}, {\"name\": \"云闪付\", \"rate\": \"0.6%\", \"remark\": \"单笔1000元以下\"}]}";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant().reply("/api.php/KaoLaCashier/mineRate", RATES);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** From the collection code: its fee notes show the first four rates, row by row. */
    @Test
    public void feeNotesShowTheRates() throws Exception {
        // The route a user takes: cashier tab, collection code, then its fee notes link.
        AppDriver app = CashierHands.openCashier(backend).tap("tv_shoufu").tap("tv_felvshuoming");
        assertTrue(app.current() instanceof FeilvActivity);
        assertEquals("支付宝", text(app, "tv_zifubao"));
        // tv_2 and tv_3 hold the second and third rates in reply order.
        assertEquals("0.38%", text(app, "tv_2"));
        assertEquals("0.6%", text(app, "tv_3"));
        // A fourth rate the reply lacks keeps the row's own words.
        assertEquals("云闪付(大额)", text(app, "tv_ysf2"));
    }

    /**
     * The cashier tab's rate entry is hidden for every role (JurisdictionUtils.isShowCashierRate), so
     * the list is opened as the tab would open it.
     */
    @Test
    public void rateListShowsRemarksAndFailures() throws Exception {
        // Login first, then the list starts directly, because its tab entry is never shown.
        AppDriver app = new AppDriver().login("KoalaLife1").start(RateDetailActivity.class);
        assertNotNull(CashierHands.withText("0.6%"));
        // A non-empty remark is shown wrapped in parentheses.
        assertNotNull(CashierHands.withText("(单笔1000元以下)"));
        assertNotNull(CashierHands.withText("微信"));

        // Swaps in a refused reply, then leaves and reopens the list, so the fresh load shows the
        // refusal message.
        backend.reply("/api.php/KaoLaCashier/mineRate", "{\"result\": {\"code\": 20001, \"msg\": \"费率未配置\"}}");
        app.back().start(RateDetailActivity.class);
        assertNotNull(CashierHands.withText("费率未配置"));
    }
}
