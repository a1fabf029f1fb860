/*
 * Checks the agent performance screens against a scripted backend: the pager's overview, day and
 * month pages, and the QR and MPOS detail screens opened from them. setUp answers every
 * CollectSingle call the screens make. Tests read back each request's Duid, Dtime and Ytime to see
 * which agent and which period were asked for. The helpers find views by resource name, pick a
 * pager page, and compute the local start of today or of this month in Unix seconds, the form in
 * which Dtime and Ytime are compared.
 */
package com.gs.koalalife.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.stub.BackendStandIn;

/** The agent's performance: overview, today and this month, and the QR / MPOS details. */
@RunWith(RobolectricTestRunner.class)
public class AgentPerformanceTest {
    /**
     * The common prefix of every path these screens call.
     */
    static final String C = "/api.php/CollectSingle/";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
        backend.reply(C + "OemState", "{\"data\": {\"auth_status\": \"1\"}}");
        // codeTotal 5000.00 and posTotal 3800.00 equal the payTotal of QrCodeInfo and PosInfo
        // below, so the overview and both detail screens agree.
        backend.reply(C + "MyResults", "{\"data\": {\"name\": \"王代理\", \"mobile\": \"13900000000\", \"payTotal\": \"8800.00\", \"codeTotal\": \"5000.00\","
                + " \"codeNum\": \"40\", \"posTotal\": \"3800.00\", \"posNum\": \"12\", \"bindNum\": \"6\", \"uselNum\": \"9\", \"purchase\": \"3\", \"agentNum\": \"2\"}}");
        backend.reply(C + "QrCodeInfo", "{\"data\": {\"payTotal\": \"5000.00\", \"wxTotal\": \"3000.00\", \"wxNum\": \"25\", \"zfbTotal\": \"1500.00\", \"zfbNum\": \"10\","
                + " \"ysfTotal\": \"500.00\", \"ysfNUm\": \"5\"}}");
        // PosInfo lists two MPOS rows; the second row's tredNum 4 is what row 1 of the detail list
        // must show.
        backend.reply(C + "PosInfo", "{\"data\": {\"payTotal\": \"3800.00\", \"list\": [{\"title\": \"刷卡\", \"tredNum\": \"8\", \"amount\": \"3000.00\"},"
                + " {\"title\": \"闪付\", \"tredNum\": \"4\", \"amount\": \"800.00\"}]}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private static String text(View root, String id) {
        // Resolves the id by name in the app package at run time, so a renamed view fails here;
        // the view found must be a TextView.
        return ((TextView) root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()))).getText().toString();
    }

    /**
     * Fields of the most recent request on the path; when none was sent, get(-1) throws.
     */
    private Map<String, String> asked(String path) {
        List<BackendStandIn.Request> all = backend.requests(path);
        return all.get(all.size() - 1).fields;
    }

    private static View page(AppDriver app, int i) {
        // Takes the pager's i-th child view as page i.
        return ((androidx.viewpager.widget.ViewPager) app.find("viewpager")).getChildAt(i);
    }

    /**
     * Local midnight today, or local midnight on the 1st when field is MONTH, in seconds; any
     * other field acts like DAY_OF_MONTH. For example, 12:34:56.789 on the 15th becomes
     * 00:00:00.000 on the 15th, or on the 1st for MONTH, and dividing by 1000 gives the seconds
     * the screens send.
     */
    private static long startOf(int field) {
        Calendar c = Calendar.getInstance();
        if (field == Calendar.MONTH) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    @Test
    public void agentSeesOverviewAndTheQrAndMposDetails() throws Exception {
        // After login("KoalaLife3") the home tile opens the performance screen; the header views
        // sit outside the pages, so they are read from the root view.
        AppDriver app = new AppDriver().login("KoalaLife3").tap("sdhome_wdyj");
        assertTrue(app.current() instanceof TeamAgentPerformActivity);
        assertEquals("8800.00", text(app.find("viewpager").getRootView(), "tv_agent_deal_amount"));
        assertEquals("王代理 13900000000", text(app.find("viewpager").getRootView(), "tv_agent_deal_name"));
        View overview = page(app, 0);
        assertEquals("5000.00", text(overview, "tv_perform_deal_total_value"));
        assertEquals("40", text(overview, "tv_deal_total_num"));
        assertEquals("2", text(overview, "tv_agent_num"));
        // The overview page hides the date row that the day and month pages show.
        assertFalse(overview.findViewById(R.id.rl_perform_date).isShown());

        app.tap("tv_qrcode_view");
        assertTrue(app.current() instanceof TeamAgentPerformDetailActivity);
        assertEquals("二维码业绩", text(app.find("tv_perform_detail_title"), "tv_perform_detail_title"));
        assertEquals("交易笔数:25", text(app.find("tv_wpay_num"), "tv_wpay_num"));
        assertEquals("交易笔数:5", text(app.find("tv_cloudpay_num"), "tv_cloudpay_num"));
        assertFalse(app.find("rl_qrcode_perform_detail").getRootView().findViewById(R.id.rl_mpos_perform_detail).isShown());
        // Opened from the overview, the QR detail sends an empty Duid and neither period field.
        Map<String, String> qr = backend.requests(C + "QrCodeInfo").get(0).fields;
        assertEquals("", qr.get("Duid"));
        assertFalse(qr.containsKey("Dtime") || qr.containsKey("Ytime"));

        // Back on the overview, the MPOS detail lists both PosInfo rows and shows PosInfo's
        // payTotal in its header.
        app.back().tap("tv_mpos_view");
        assertEquals("电签版业绩", text(app.find("tv_perform_detail_title"), "tv_perform_detail_title"));
        RecyclerView rows = (RecyclerView) app.find("recyclerview");
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("交易笔数：4", text(rows.getLayoutManager().findViewByPosition(1), "tv_wpay_num"));
        assertEquals("3800.00", text(app.find("tv_agent_deal_amount"), "tv_agent_deal_amount"));
    }

    @Test
    public void theDayAndMonthTabsAskForTheirPeriod() throws Exception {
        // The month page loads once the pager reaches the day page.
        AppDriver app = new AppDriver().login("KoalaLife3").start(TeamAgentPerformActivity.class).swipe("viewpager");
        // The day and month loads are searched across all MyResults requests, because their order
        // is not asserted.
        List<BackendStandIn.Request> asked = backend.requests(C + "MyResults");
        String day = String.valueOf(startOf(Calendar.DAY_OF_MONTH));
        String month = String.valueOf(startOf(Calendar.MONTH));
        assertTrue(asked.stream().anyMatch(r -> day.equals(r.fields.get("Dtime"))));
        assertTrue(asked.stream().anyMatch(r -> month.equals(r.fields.get("Ytime"))));
        assertTrue(page(app, 1).findViewById(R.id.rl_perform_date).isShown());

        // Picking a day on the day tab asks again for that day.
        page(app, 1).findViewById(R.id.rl_perform_select_time).performClick();
        // Confirming the picker unchanged asks for the same day again, and the label gains its
        // date prefix.
        app.settle().tapText("确定");
        assertEquals(day, asked(C + "MyResults").get("Dtime"));
        assertTrue(text(page(app, 1), "tv_perform_show_time").startsWith("日期 "));

        // The day tab's detail carries its day.
        page(app, 1).findViewById(R.id.tv_mpos_view).performClick();
        app.settle();
        // A detail opened from the day page sends Dtime only.
        Map<String, String> pos = backend.requests(C + "PosInfo").get(0).fields;
        assertEquals(day, pos.get("Dtime"));
        assertFalse(pos.containsKey("Ytime"));
    }

    @Test
    public void aRecreatedScreenKeepsEachTabsPeriodAndAgent() throws Exception {
        // Duid 77 is passed as an extra. After recreate, the overview still hides its date row and
        // the QR detail still sends Duid 77.
        AppDriver app = new AppDriver().login("KoalaLife3").start(TeamAgentPerformActivity.class, "Duid", "77");
        app.current().recreate();
        app.settle();
        assertFalse(page(app, 0).findViewById(R.id.rl_perform_date).isShown());
        app.tap(page(app, 0).findViewById(R.id.tv_qrcode_view));
        assertEquals("77", backend.requests(C + "QrCodeInfo").get(0).fields.get("Duid"));
    }

    @Test
    public void theDetailNamesTheAgentViewed() throws Exception {
        // MyResults answers Duid 77 with another agent and any other request with the default, so
        // the detail header shows whose results it was opened for.
        backend.reply(C + "MyResults", "[{\"when\": {\"Duid\": \"77\"}, \"reply\": {\"data\": {\"name\": \"李代理\", \"mobile\": \"13911112222\"}}},"
                + " {\"reply\": {\"data\": {\"name\": \"王代理\", \"mobile\": \"13900000000\"}}}]");
        AppDriver app = new AppDriver().login("KoalaLife3").start(TeamAgentPerformActivity.class, "Duid", "77");
        app.tap(page(app, 0).findViewById(R.id.tv_qrcode_view));
        assertEquals("李代理 13911112222", text(app.find("tv_agent_deal_name"), "tv_agent_deal_name"));
    }
}
