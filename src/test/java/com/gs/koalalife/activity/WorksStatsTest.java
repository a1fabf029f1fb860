/*
 * Checks the merchant's works list with each work's state, counts and share and delete actions, a
 * work's statistics and viewers, and the store's visit statistics and visitor list, against canned
 * TestBackend replies. work() finds a row of whichever list view with that id is on the current
 * screen, shown() turns a hidden text into null so absent fields can be asserted, and
 * dialogShown() tells whether a window sits above the activity. Load and refresh are driven by
 * drags, and the tests read the p field of the last visits request to see which page was asked
 * for.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static com.gs.koalalife.activity.MarketingHands.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

/** My works with their statistics and viewers, and the store's visits. */
@RunWith(RobolectricTestRunner.class)
public class WorksStatsTest {
    private static final String WORKS = "/api.php/Video/selflist";
    private static final String VISITS = "/api.php/KaoLaMer/visitDetails";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** Row i of the works list (the list's first child is its pull header). */
    private static View work(AppDriver app, int i) {
        ListView list = (ListView) app.find("xListView");
        // The child index subtracts the first visible position because ListView only has children
        // for visible rows: with one header, row 0 and nothing scrolled, child 1 is taken.
        return list.getChildAt(list.getHeaderViewsCount() + i - list.getFirstVisiblePosition());
    }

    /**
     * Returns null when the view is hidden, so a missing field and an empty text can be told
     * apart.
     */
    private static String shown(View row, int id) {
        TextView v = row.findViewById(id);
        return v.isShown() ? v.getText().toString() : null;
    }

    private static boolean dialogShown(AppDriver app) {
        List<View> roots = AppDriver.roots();
        // The last root view is the topmost window; if it is not the activity's own decor view, a
        // dialog or popup covers the screen.
        return roots.get(roots.size() - 1) != app.current().getWindow().getDecorView();
    }

    @Test
    public void worksShowTheirStateStatsAndViewers() throws Exception {
        // The first work is approved with all counts; the second is pending and has no counts at
        // all.
        backend.reply(WORKS, json("{'data': [{'video_id': 'v1', 'title': '洗车视频', 'addtime': '1700000000', 'auth_status': '1',"
                        + " 'view_num': '30', 'sales_num': '2', 'showcase_type': '4', 'form_num': '3'},"
                        + " {'video_id': 'v2', 'title': '加油视频', 'addtime': '1700003600', 'auth_status': '2', 'showcase_type': '1'}]}"))
                .reply("/api.php/Video/videoView", json("{'data': {'videoNum': '30', 'videoDayNum': '4', 'shareNum': '2', 'list': ["
                        + "{'name': '王五', 'video_time': '1700000000'}, {'name': '赵六', 'video_time': '1700000600'}]}}"));
        AppDriver app = new AppDriver().login("KoalaLife1").tap("store_xdgl").tap("shopfg_ccgl");
        assertTrue(app.current() instanceof ZuoPinListActivity);
        // The works request carries uid 9.
        assertEquals("9", last(backend, WORKS).get("uid"));
        View approved = work(app, 0);
        View waiting = work(app, 1);
        assertEquals("审核通过", shown(approved, R.id.tv_stateu));
        assertEquals("30", shown(approved, R.id.tv_look_gcount));
        assertEquals("3", shown(approved, R.id.tv_from));
        assertEquals("2", shown(approved, R.id.tv_sales));
        assertEquals("待审核", shown(waiting, R.id.tv_stateu));
        // A missing view count shows as 0, while missing form and sales counts hide their fields.
        assertEquals("0", shown(waiting, R.id.tv_look_gcount));
        assertEquals(null, shown(waiting, R.id.tv_from));
        assertEquals(null, shown(waiting, R.id.tv_sales));
        // Only an approved work can be shared.
        assertEquals(null, shown(waiting, R.id.img_share));
        approved.findViewById(R.id.img_share).performClick();
        app.settle();
        // Sharing an approved work reports its video_id to share_like before the share window
        // opens.
        assertEquals("v1", last(backend, "/api.php/Video/share_like").get("video_id"));
        assertTrue(dialogShown(app));
        app.back();

        work(app, 0).findViewById(R.id.tv_zup_data).performClick();
        app.settle();
        assertTrue(app.current() instanceof SingleTJActivity);
        // The statistics screen loads videoView for the tapped work and shows its total, day and
        // share counts.
        assertEquals("v1", last(backend, "/api.php/Video/videoView").get("video_id"));
        assertEquals("30", text(app, "tv_total"));
        assertEquals("4", text(app, "tv_today"));
        assertEquals("2", text(app, "tv_share"));
        app.tap("tv_fangwen");
        assertTrue(app.current() instanceof SingleDataActivity);
        // The viewers screen reuses the xListView id, so work() reads its rows too.
        assertEquals("王五", shown(work(app, 0), R.id.tv_username));
        assertEquals("赵六", shown(work(app, 1), R.id.tv_username));
        app.back().back();

        // A refused delete keeps the question open; an accepted one reloads the list.
        backend.reply("/api.php/Video/del", json("{'result': {'code': 30001, 'msg': '作品审核中'}}"));
        // The reload count is taken before deleting, so a successful delete must add exactly one
        // works request.
        int loads = backend.requests(WORKS).size();
        work(app, 1).findViewById(R.id.tv_zup_del).performClick();
        app.settle().tap("confirm");
        assertEquals("v2", last(backend, "/api.php/Video/del").get("video_id"));
        // A non-success code leaves the confirm dialog on screen, so confirm can be tapped again.
        assertTrue(dialogShown(app));
        // An empty JSON object is taken as success.
        backend.reply("/api.php/Video/del", json("{}"));
        app.tap("confirm");
        assertEquals("作品删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(loads + 1, backend.requests(WORKS).size());
    }

    @Test
    public void storeVisitsAndVisitors() throws Exception {
        // The store's totals on the visit screen come from indexData's AccTotalNum, AccDayNum and
        // ShareNum.
        backend.reply("/api.php/KaoLaMer/indexData", json("{'data': {'AccTotalNum': '120', 'AccDayNum': '12', 'ShareNum': '5',"
                        + " 'analysis': 'http://127.0.0.1:9/analysis.html', 'auth_status': '5'}}"))
                .reply(VISITS, json("[{'when': {'p': '1'}, 'reply': {'data': [{'name': '张三', 'mobile': '139****0001', 'addtime': '1700000000'},"
                        + " {'name': '李四', 'mobile': '139****0002', 'addtime': '1700003600'}]}}, {'reply': {'data': []}}]"));
        AppDriver app = new AppDriver().login("KoalaLife1").tap("fangwen_tv");
        assertTrue(app.current() instanceof VisitdetailsActivity);
        assertEquals("120", text(app, "tv_total"));
        assertEquals("12", text(app, "tv_today"));
        assertEquals("5", text(app, "tv_share"));

        app.tap("tv_fangwen");
        assertTrue(app.current() instanceof VisitListActivity);
        assertEquals(2, rows(app, "mygridview"));
        assertEquals("张三", ((TextView) MarketingHands.row(app, "mygridview", 0).findViewById(R.id.name)).getText().toString());
        // An empty later page adds nothing.
        app.drag("refreshLayout", -300);
        // Dragging up asks for page 2; its empty data keeps both rows.
        assertEquals("2", last(backend, VISITS).get("p"));
        assertEquals(2, rows(app, "mygridview"));
        // An empty first page empties the list and says so.
        backend.reply(VISITS, json("{'data': []}"));
        // Dragging down refreshes from page 1, now answered empty.
        app.drag("refreshLayout", 300);
        assertEquals("1", last(backend, VISITS).get("p"));
        assertEquals(0, rows(app, "mygridview"));
        assertTrue(app.find("tv_no_data").isShown());
    }

    @Test
    public void aRefusedVisitsPageIsAskedForAgain() throws Exception {
        // Page 1 has one visitor; every later page request is refused.
        backend.reply(VISITS, json("[{'when': {'p': '1'}, 'reply': {'data': [{'name': '张三', 'mobile': '139****0001', 'addtime': '1700000000'}]}},"
                + " {'reply': {'result': {'code': 20001, 'msg': '服务繁忙'}}}]"));
        AppDriver app = new AppDriver().login("KoalaLife1").tap("fangwen_tv").tap("tv_fangwen");
        app.drag("refreshLayout", -300);
        // The first drag asks for page 2 and is refused, giving two requests in all.
        assertEquals(2, backend.requests(VISITS).size());
        app.drag("refreshLayout", -300);
        assertEquals(3, backend.requests(VISITS).size());
        // The second drag asks for page 2 again, so a refused page does not move the page number
        // on.
        assertEquals("2", last(backend, VISITS).get("p"));
    }
}
