/*
 * Exercises the rankings screen (BillboardActivity) and the category list (MoreActivity) under
 * Robolectric with an h1000dp screen. A TestBackend answers the ranking list, the new-arrivals
 * list and the category index. Each test starts its activity with intent extras for city, location
 * or category, then taps labels, scenes, tabs, the city picker and search, and checks the newest
 * request to each endpoint through last(). Rows built by LocalLifeHands.group are patched with
 * string replace to set a status or a countdown. Two tests run the main looper's clock to check
 * that countdowns stop with the screen and keep going across page loads.
 */
package com.gs.koalalife.activity2;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static com.gs.koalalife.activity2.LocalLifeHands.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

/** The rankings and the category lists the local-life tab opens, with their filters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LocalListsTest {
    private static final String RANK = "/apiKaoLa.php/KaoLaGroup/localList";
    private static final String SUPER = "/apiKaoLa.php/KaoLaGroup/superList";
    private static final String INDEX = "/apiKaoLa.php/GroupBuy/groupindex";
    /**
     * Shared label tree: the first parent has sub-labels 11 and 12, and the second has only 21.
     * This lets a parent tap be checked against its first child.
     */
    private static final String LABELS = "'labelLis': [{'pid': '1', 'pname': '美食', 'list': [{'category_id': '11', 'name': '火锅'},"
            + " {'category_id': '12', 'name': '烧烤'}]}, {'pid': '2', 'pname': '汽车', 'list': [{'category_id': '21', 'name': '洗车'}]}]";

    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        String g = LocalLifeHands.group("31", "一号店", "双人套餐", "0") + ", " + LocalLifeHands.group("32", "二号店", "洗车", "1");
        backend = new TestBackend().merchant()
                .reply(RANK, json("{'data': {'pic_url': '', 'list': [{'omid': '5', 'merchantname': '一号店', 'address': '长江路1号',"
                        + " 'distance': '1.2km', 'sales': '30', 'group_name': '双人套餐'}, {'omid': '6', 'merchantname': '二号店',"
                        + " 'address': '黄河路2号', 'distance': '3km', 'sales': '8', 'group_name': ''}], " + LABELS + ","
                        + " 'scene': [{'name': '午餐', 'type': '1'}, {'name': '晚上', 'type': '2'}]}}"))
                .reply(SUPER, json("{'data': {'pic_url': '', 'list': [" + g + "], " + LABELS + ","
                        + " 'scene': [{'name': '新品', 'mold': '1'}, {'name': '特价', 'mold': '2'}]}}"))
                .reply(INDEX, json("{'data': {'list': [" + g + "], 'scene': [{'name': '午餐', 'type': 1}, {'name': '晚餐', 'type': 2}],"
                        + " 'category': [{'pid': '1', 'pname': '美食', 'list': [{'category_id': '11', 'name': '火锅'},"
                        + " {'category_id': '12', 'name': '烧烤'}]}, {'pid': '2', 'pname': '汽车', 'list': [{'category_id': '21', 'name': '洗车'}]}]}}"))
                .reply("/apiKaoLa.php/KaoLaGroup/merInfo", "{}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theRankingsFilterByLabelSceneAndTab() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife2")
                .start(BillboardActivity.class, "type", "1", "latitude", "30.5", "longitude", "114.3", "city", "武汉市");
        // last() gives the fields of the newest RANK request. Here that is the first load made
        // with the start extras.
        Map<String, String> first = last(backend, RANK);
        assertEquals("武汉市", first.get("city"));
        assertEquals("30.5", first.get("latitude"));
        assertEquals(2, rows(app, "bb_recylerview"));

        // A sub-label filters by itself alone; a parent label by its first sub-label and its pid.
        app.tapText("烧烤");
        // A sub-label tap sends its own category_id, 12, and an empty pid.
        assertEquals("12", last(backend, RANK).get("category_id"));
        assertEquals("", last(backend, RANK).get("pid"));
        app.tapText("汽车");
        // A parent tap sends pid 2 with its first sub-label, 21. findText then checks that this
        // sub-label is shown.
        assertEquals("21", last(backend, RANK).get("category_id"));
        assertEquals("2", last(backend, RANK).get("pid"));
        app.findText("洗车");

        // The scene picked in the filter dialog goes out on confirm, with the label kept.
        app.tap("bill_shaixuan").tapText("晚上").tap("qr_localdialog");
        assertEquals("2", last(backend, RANK).get("mold"));
        // The category chosen before, 21, is still sent together with the scene.
        assertEquals("21", last(backend, RANK).get("category_id"));

        // The new-arrivals tab asks the other list, and its own scene filter goes there.
        app.tap("bb_drsx");
        // bb_drsx switches to the SUPER list, asked for with type "2".
        assertEquals("2", last(backend, SUPER).get("type"));
        app.tap("bill_shaixuan").tapText("特价").tap("qr_localdialog");
        assertEquals("2", last(backend, SUPER).get("mold"));
        assertEquals(2, rows(app, "bb_recylerview"));

        // bb_rqbd returns to the ranking list. The second row's sift_go then opens the store with
        // omid 6.
        app.tap("bb_rqbd");
        LocalLifeHands.tapRow(app, "bb_recylerview", 1, R.id.sift_go);
        assertTrue(app.current() instanceof StoreinformationActivity);
        assertEquals("6", app.current().getIntent().getStringExtra("omid"));
    }

    @Test
    public void theCategoryListFiltersAndSearchesInItsCity() throws Exception {
        backend.reply("/apiKaoLa.php/GroupBuy/groupsearch", "{\"data\": []}")
                .reply("/apiKaoLa.php/GroupBuy/groupCity", json("{'data': {'hot': ['北京市', '上海市'], 'list': ["
                        + "{'letter': 'S', 'city': [{'name': '上海市'}, {'name': '苏州市'}]}]}}"));
        AppDriver app = new AppDriver().login("KoalaLife2")
                .start(MoreActivity.class, "city", "武汉市", "pid", "2", "category_id", "21");
        // The category the home row was opened for is picked once the categories arrive.
        assertEquals("武汉市", last(backend, INDEX).get("city"));
        assertEquals("21", last(backend, INDEX).get("category_id"));
        // Opened with pid 2 and category 21, the index is asked twice: once on start and once
        // after the categories arrive and 21 is picked.
        assertEquals(2, backend.requests(INDEX).size());
        assertEquals(2, rows(app, "local_recylerview"));
        app.tapText("美食");
        // The first parent label sends pid 1 with its first sub-label, 11.
        assertEquals("1", last(backend, INDEX).get("pid"));
        assertEquals("11", last(backend, INDEX).get("category_id"));
        app.tap("local_shaixuan").tapText("晚餐").tap("qr_localdialog");
        // On this list the scene's value goes out as type, not mold.
        assertEquals("2", last(backend, INDEX).get("type"));

        // The city picker shows the city the list came with; the picked one is searched in.
        app.tap("local_city");
        // cy_dq shows the city the list was started with.
        assertEquals("武汉市", text(app, "cy_dq"));
        app.tapText("苏州市");
        assertEquals("苏州市", text(app, "local_city"));
        app.type("local_edt", "火锅").tap("local_ss");
        assertTrue(app.current() instanceof SearchActivity);
        // The search carries the city picked in the picker, not the starting one.
        assertEquals("苏州市", last(backend, "/apiKaoLa.php/GroupBuy/groupsearch").get("city"));
        assertEquals("火锅", last(backend, "/apiKaoLa.php/GroupBuy/groupsearch").get("group_name"));
    }

    @Test
    public void aGroupWaitingToBeListedShowsSoInTheCategoryListAndTheSearch() throws Exception {
        // The replace only works if group() writes the status exactly as "status": "0" with that
        // spacing. Otherwise the row stays unchanged and the pending label check fails.
        String pending = LocalLifeHands.group("33", "三号店", "午市套餐", "0").replace("\"status\": \"0\"", "\"status\": \"1\"");
        backend.reply(INDEX, json("{'data': {'list': [" + pending + "], 'scene': [], 'category': []}}"))
                .reply("/apiKaoLa.php/GroupBuy/groupsearch", "{\"data\": [" + pending + "]}");
        AppDriver app = new AppDriver().login("KoalaLife2")
                .start(MoreActivity.class, "city", "武汉市", "pid", "2", "category_id", "21");
        // Status 1 shows the pending label, both in the list and, after searching, in the search
        // results.
        assertEquals("待上架", text(app, "item_local_by"));
        app.type("local_edt", "套餐").tap("local_ss");
        assertTrue(app.current() instanceof SearchActivity);
        assertEquals("待上架", text(app, "item_local_by"));
    }

    @Test
    public void aClosedCategoryListStopsItsCountdowns() throws Exception {
        String soon = LocalLifeHands.group("31", "一号店", "双人套餐", "0").replace("\"countdown\": \"0\"", "\"countdown\": \"3600\"");
        backend.reply(INDEX, json("{'data': {'list': [" + soon + "], 'scene': [], 'category': []}}"));
        AppDriver app = new AppDriver().login("KoalaLife2").start(MoreActivity.class, "city", "武汉市");
        android.widget.TextView countdown = (android.widget.TextView) app.find("djskq");
        // back() closes the screen. The TextView reference is kept so its text can still be read
        // afterwards.
        app.back();
        String left = countdown.getText().toString();
        // idleFor runs every main-looper task due within 5 s, so a ticker that was still running
        // would change the text.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(left, countdown.getText().toString());
    }

    @Test
    public void aCountdownGoesOnWhenTheNextPageLoads() throws Exception {
        String soon = LocalLifeHands.group("31", "一号店", "双人套餐", "0").replace("\"countdown\": \"0\"", "\"countdown\": \"3600\"");
        // Page 1 holds the counting group, and every later page holds one other group.
        backend.reply(INDEX, json("[{'when': {'p': '1'}, 'reply': {'data': {'list': [" + soon + "], 'scene': [], 'category': []}}},"
                + " {'reply': {'data': {'list': [" + LocalLifeHands.group("32", "二号店", "洗车", "0") + "], 'scene': [], 'category': []}}}]"));
        AppDriver app = new AppDriver().login("KoalaLife2").start(MoreActivity.class, "city", "武汉市");
        int before = secondsLeft(app);
        // Dragging up by 300 loads the next page, giving two rows.
        app.drag("local_refreshLayout", -300);
        assertEquals(2, rows(app, "local_recylerview"));
        // The page's load took time: the first row's countdown has gone on, not started again.
        assertTrue(secondsLeft(app) <= before - 10);
    }

    private static int secondsLeft(AppDriver app) {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) app.find("local_recylerview");
        String[] left = ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.djskq)).getText().toString().replace("开抢", "").split(":");
        // The text is stripped of its suffix and split on colons, and the first two fields are
        // read as minutes and seconds, so "59:30" gives 59*60+30 = 3570.
        return Integer.parseInt(left[0]) * 60 + Integer.parseInt(left[1]);
    }
}
