/*
 * Checks the agent's registration records against one scripted authList endpoint whose reply
 * depends on the content field. An empty search yields the counts and two records, 小李 yields one
 * record, and anything else an empty list. The test opens the records from the home screen, reads
 * counts and rows, applies the status and type filters, and then searches from the separate search
 * screen. last and the text helper read the newest request's fields and a row's texts by id name.
 */
package com.gs.koalalife.activity3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.stub.BackendStandIn;

import com.gs.koalalife.activity.OnboardingHost;

/** The agent's registration (进件) records: counts, rows, filters and search. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationRecordsTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
        // The content "" entry also holds merNum and authNum, which the counts on the list screen
        // show.
        backend.reply("/api.php/merAuth/authList", "["
                + "{\"when\": {\"content\": \"小李\"}, \"reply\": {\"data\": {\"list\": [{\"corpbusname\": \"小李早餐店\","
                + " \"comproperty_name\": \"小微商户\", \"auth_status_name\": \"审核中\", \"addtime\": \"2024-05-02 11:00\"}]}}},"
                + "{\"when\": {\"content\": \"\"}, \"reply\": {\"data\": {\"merNum\": \"12\", \"authNum\": \"9\", \"list\": ["
                + "{\"corpbusname\": \"一号加油站\", \"comproperty_name\": \"企业\", \"auth_status_name\": \"审核通过\", \"addtime\": \"2024-05-01 10:00\"},"
                + "{\"corpbusname\": \"小李早餐店\", \"comproperty_name\": \"小微商户\", \"auth_status_name\": \"审核未通过\","
                + " \"addtime\": \"2024-05-02 11:00\", \"auth_msg\": \"身份证照片不清晰\"}]}}},"
                + "{\"reply\": {\"data\": {\"list\": []}}}]");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Resolves the id name within the app's package at run time, so row views can be read by the
     * names the layout uses.
     */
    private static String text(View root, String id) {
        return ((TextView) root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName())))
                .getText().toString();
    }

    private static RecyclerView list(AppDriver app, String id) {
        return (RecyclerView) app.find(id);
    }

    /**
     * Fields of the newest authList request. get throws if none was recorded.
     */
    private Map<String, String> last() {
        List<BackendStandIn.Request> all = backend.requests("/api.php/merAuth/authList");
        return all.get(all.size() - 1).fields;
    }

    @Test
    public void agentTracksRecordsFiltersThemAndSearches() throws Exception {
        // Reaches the records screen through sdhome_shjj and righttext. Its first load matches the
        // empty-content entry.
        AppDriver app = new AppDriver().login("KoalaLife3").tap("sdhome_shjj").tap("righttext");
        assertTrue(app.current() instanceof MerchantincomingpartsActivity);
        assertEquals("12", AppDriver.text(app, "shzs"));
        assertEquals("9", AppDriver.text(app, "shg"));
        RecyclerView rows = list(app, "recyclerView");
        assertEquals(2, rows.getAdapter().getItemCount());
        View second = rows.getLayoutManager().findViewByPosition(1);
        assertEquals("小李早餐店", text(second, "tv_name"));
        assertEquals("审核未通过", text(second, "tv_status"));
        // Only the refused record carries auth_msg, so only its row shows tv_msg. The first row
        // hides it, as the next lines check.
        assertEquals("身份证照片不清晰", text(second, "tv_msg"));
        View first = rows.getLayoutManager().findViewByPosition(0);
        assertEquals(View.GONE, first.findViewById(first.getResources().getIdentifier("tv_msg", "id", first.getContext().getPackageName())).getVisibility());

        app.tap("qbzt");
        OnboardingHost.pick(app, "审核通过");
        assertEquals("审核通过", AppDriver.text(app, "qbzt"));
        // Picking a status loads again from page 1 with auth_status set.
        assertEquals("5", last().get("auth_status"));
        assertEquals("1", last().get("p"));
        app.tap("qblx");
        OnboardingHost.pick(app, "其他组织");
        // The filters combine: choosing a type keeps the status chosen before.
        assertEquals("5", last().get("comproperty"));
        assertEquals("5", last().get("auth_status"));

        app.tap("rightimg");
        assertTrue(app.current() instanceof SDSSActivity);
        app.type("search_et_input", "小李").ime("search_et_input");
        assertEquals("小李", last().get("content"));
        // The search screen has its own list, recycler_view, filled from the reply for 小李.
        rows = list(app, "recycler_view");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("审核中", text(rows.getLayoutManager().findViewByPosition(0), "tv_status"));
    }

    @Test
    public void searchWithNoMatchSaysSo() throws Exception {
        // Opened directly, the search screen loads once with no term and shows both records.
        AppDriver app = new AppDriver().login("KoalaLife3").start(SDSSActivity.class);
        assertEquals(2, list(app, "recycler_view").getAdapter().getItemCount());
        app.type("search_et_input", "无此商户").ime("search_et_input");
        assertEquals(0, list(app, "recycler_view").getAdapter().getItemCount());
        assertTrue(app.find("tv_no_data").isShown());
    }
}
