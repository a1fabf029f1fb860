/*
 * Follows an agent account through its sub-agent screens, against a backend with a canned reply
 * for every CollectSingle path those screens call, plus the agentSet save. The main test goes from
 * the list to one agent's figures, then its cost rates, then its performance. Along the way it
 * checks that each request carries the chosen agent's uid as Duid. The rates reply gives each
 * payment kind a min and a max, and a save is refused with a toast when an entry falls outside
 * them. The second test opens the cost screen with no agent and checks that it only shows.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.AppDriver.text;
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

/** The sub-agents: the list, one agent's figures, its cost rates (changed within their range) and its performance. */
@RunWith(RobolectricTestRunner.class)
public class SubAgentsTest {
    /**
     * Shared path prefix; each reply below is registered under prefix plus method name.
     */
    static final String C = "/api.php/CollectSingle/";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
        backend.reply(C + "OemState", "{\"data\": {\"auth_status\": \"1\"}}");
        // Matched in order: page p=1 gets two agents, any other page the last reply with an empty
        // list, so loading more adds nothing.
        backend.reply(C + "AgentList", "[{\"when\": {\"p\": \"1\"}, \"reply\": {\"data\": {\"list\": ["
                + "{\"uid\": \"31\", \"name\": \"李代理\", \"mobile\": \"13700000001\", \"regtime\": \"1714531200\"},"
                + "{\"uid\": \"32\", \"name\": \"赵代理\", \"mobile\": \"13700000002\", \"regtime\": \"1714617600\"}]}}},"
                + " {\"reply\": {\"data\": {\"list\": []}}}]");
        backend.reply(C + "AgentInfo", "{\"data\": {\"uid\": \"32\", \"name\": \"赵代理\", \"rate\": \"0.35\", \"totalNum\": \"20\", \"bindNum\": \"12\","
                + " \"active\": \"10\", \"stockNum\": \"8\"}}");
        backend.reply(C + "AgentRateInfo", "{\"data\": {\"ratedata\": [{\"title\": \"T1成本\", \"list\": ["
                + "{\"remark\": \"微信\", \"KeyVal\": \"wx\", \"is_Edit\": \"1\", \"min\": \"0.3\", \"max\": \"0.6\", \"rate\": \"0.35\"},"
                + "{\"remark\": \"支付宝\", \"KeyVal\": \"zfb\", \"is_Edit\": \"1\", \"min\": \"0.3\", \"max\": \"0.6\", \"rate\": \"0.35\"}]}]}}");
        backend.reply(C + "MyResults", "{\"data\": {\"name\": \"赵代理\", \"mobile\": \"13700000002\", \"payTotal\": \"600.00\"}}");
        backend.reply("/api.php/Team/agentSet", "{\"result\": {\"code\": 10000, \"msg\": \"设置成功\"}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void agentOpensASubAgentAndChangesItsCostRates() throws Exception {
        // Logs in as KoalaLife3, whose home holds the sdhome_dlgl entry.
        AppDriver app = new AppDriver().login("KoalaLife3").tap("sdhome_dlgl");
        assertTrue(app.current() instanceof TeamAgentManageActivity);
        RecyclerView list = (RecyclerView) app.find("recyclerView");
        assertEquals(2, list.getAdapter().getItemCount());
        View second = list.getLayoutManager().findViewByPosition(1);
        // regtime is in seconds. The expected text multiplies by 1000 and formats as yyyy-MM-dd in
        // the default time zone, the form the screen shows.
        assertEquals("注册时间: " + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(1714617600000L)), ((TextView) second.findViewById(R.id.tv_agent_time)).getText().toString());
        // Dragging up 300 pixels asks for page 2; the empty reply leaves the count at 2.
        app.drag("refreshLayout", -300);
        assertEquals("2", backend.requests(C + "AgentList").get(1).fields.get("p"));
        assertEquals(2, list.getAdapter().getItemCount());

        // Clicks the manage area of the second row, uid 32, using the view found before loading
        // more.
        second.findViewById(R.id.rl_agent_manage).performClick();
        app.settle();
        assertTrue(app.current() instanceof TeamAgentMerchantActivity);
        assertEquals("32", backend.requests(C + "AgentInfo").get(0).fields.get("Duid"));
        assertEquals("赵代理", text(app, "tv_agent_name"));
        assertEquals("0.35", text(app, "tv_clear_amount"));
        assertEquals("8", text(app, "tv_machine_store_num"));

        app.tap("tv_merchant_setting");
        assertTrue(app.current() instanceof TeamAgentClearActivity);
        assertEquals("代理成本", text(app, "title_tv"));
        assertEquals("32", backend.requests(C + "AgentRateInfo").get(0).fields.get("Duid"));
        // 0.7 is above the wx maximum of 0.6, so the save is refused and agentSet gets no request;
        // the toast names the entry and its range.
        app.type("edt", "0.7").tap("btn");
        assertEquals("微信需在区间0.3~0.6", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api.php/Team/agentSet").isEmpty());
        // 0.4 lies within 0.3 to 0.6. Only the wx field was typed into, so zfb is sent with its
        // unchanged 0.35.
        app.type("edt", "0.4").tap("btn");
        Map<String, String> sent = backend.requests("/api.php/Team/agentSet").get(0).fields;
        assertEquals("0.4", sent.get("wx"));
        assertEquals("0.35", sent.get("zfb"));
        assertEquals("32", sent.get("Duid"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // Back returns to the agent's figures, and the performance screen opens with the same uid.
        app.back().tap("tv_view_perform");
        assertTrue(app.current() instanceof TeamAgentPerformActivity);
        assertEquals("代理业绩", text(app, "title"));
        assertEquals("32", backend.requests(C + "MyResults").get(0).fields.get("Duid"));
        assertEquals("600.00", text(app, "tv_agent_deal_amount"));
    }

    /** Opened from "my" tab without an agent: the agent's own costs, shown only. */
    @Test
    public void theAgentsOwnCostsAreShownOnly() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife3").start(TeamAgentClearActivity.class);
        // Without an agent, the rate request carries no Duid field at all.
        assertEquals(null, backend.requests(C + "AgentRateInfo").get(0).fields.get("Duid"));
        assertTrue(!app.find("edt").isEnabled());
        assertTrue(app.find("edt").getRootView().findViewById(R.id.btn).getVisibility() != View.VISIBLE);
    }

}
