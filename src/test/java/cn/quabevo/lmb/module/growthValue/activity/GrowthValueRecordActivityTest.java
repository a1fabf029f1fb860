/*
 * Tests the growth-value records screen, opened from the member list once that list reports
 * is_show_growth "1". The records endpoint answers every request with two rows, and the test reads
 * the fields of the latest request through last(). Keyword search, the filter panel's subjects,
 * member level and dates, and the panel's reset all show up as fields of that request. The keyword
 * stays in force when filters are applied.
 */
package cn.quabevo.lmb.module.growthValue.activity;

import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.acMember.activity.MemberSteps;
import cn.quabevo.lmb.stub.BackendStandIn;

/** Growth-value records from the member list, searched and filtered by time, subject and member type. */
@RunWith(RobolectricTestRunner.class)
public class GrowthValueRecordActivityTest {
    /**
     * Every search and filter refreshes from this path, so its latest request reflects the current
     * query.
     */
    private static final String RECORDS = "/api.php/KaoLaMer/growthList";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        backend.reply("/api.php/KaoLaMer/membersList", json("{'data': {'num': '0', 'is_show_growth': '1', 'list': []}}"));
        backend.reply(RECORDS, json("{'data': {'count': '2', 'list': ["
                + "{'name': '张三', 'level_name': '金卡', 'mobile': '13911112222', 'type_name': '会员储值', 'create_time': '2024-03-01', 'growth_value_str': '+50'},"
                + "{'name': '李四', 'level_name': '银卡', 'mobile': '13933334444', 'type_name': '加油订单', 'create_time': '2024-03-02', 'growth_value_str': '+8'}]}}"));
        // The level ids are what the level filter sends; the 金卡 entry sends "3".
        backend.reply("/api.php/KaoLaMer/levelList", json("{'data': [{'level_name': '金卡', 'level': '3'}, {'level_name': '银卡', 'level': '2'}]}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Returns the fields of the most recent records request; it throws if the screen has sent none
     * yet.
     */
    private Map<String, String> last() {
        List<BackendStandIn.Request> sent = backend.requests(RECORDS);
        return sent.get(sent.size() - 1).fields;
    }

    @Test
    public void searchFilterAndReset() throws Exception {
        AppDriver app = MemberSteps.openFromHome(backend, "会员列表");
        app.tap("growthValueTv");
        assertTrue(app.screen(), app.current() instanceof GrowthValueRecordActivity);
        // The screen's first load sends omid "5".
        assertEquals("5", last().get("omid"));
        // The name and level are joined by three spaces, and the growth value string is shown as
        // sent.
        assertEquals("张三   金卡", text(app, "nameTv"));
        assertEquals("+50", text(app, "valueTv"));
        // The adapter holds both rows of the reply, matching its count of 2.
        assertEquals(2, ((GrowthValueRecordActivity) app.current()).mAdapter.getData().size());

        app.type("agent_search_et", "张").tap("search_btn_new");
        assertEquals("张", last().get("keyword"));

        // righttext opens the filter panel. Its subject picker allows several choices, which are
        // shown joined by a comma.
        app.tap("righttext");
        app.tap("growthValueTv");
        app.tapText("会员储值");
        app.tapText("储值消费");
        app.tap("nextBtn");
        assertEquals("会员储值,储值消费", text(app, "growthValueTv"));
        app.tap("memTypeTv");
        app.tapText("金卡");
        app.tap("nextBtn");
        app.tap("startTimeTv");
        // Confirming the date picker without changes sets today, and the end date follows it.
        app.tapText("确定");
        // The expected date is built with the same yyyy-MM-dd pattern the field shows, so the
        // check holds on any day.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis()));
        assertEquals(today, text(app, "endTimeTv"));
        app.tap("upgradeSureBtn");
        Map<String, String> filtered = last();
        // The two subjects go out as their ids "1,3", in the order they were picked.
        assertEquals("1,3", filtered.get("type"));
        assertEquals("3", filtered.get("level"));
        assertEquals(today, filtered.get("start_time"));
        assertEquals(today, filtered.get("end_time"));
        assertEquals("张", filtered.get("keyword"));

        // reset clears every filter; the next confirm sends none of them
        app.tap("righttext");
        // Reopening the panel still shows the last applied subjects before the reset is tapped.
        assertEquals("会员储值,储值消费", text(app, "growthValueTv"));
        app.tap("upgradeCancleBtn").tap("upgradeSureBtn");
        assertEquals("", last().get("type"));
        assertEquals("", last().get("level"));
        assertEquals("", last().get("start_time"));
    }
}
