/*
 * Tests the points rules reached from the activity management menu. setUp serves a rule list with
 * two rules, the points sources, the member levels and a save reply. The test first edits an
 * existing rule, whose saved fields come from that rule except the ratio it changes. It then
 * creates a rule through the editor's checks in order (source, goods type, ratio) and checks that
 * the list reloads. Both saves go to the same path and are told apart by whether an id is sent.
 */
package cn.quabevo.lmb.module.activityMg.activity;

import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.acMember.activity.MemberSteps;

/** The points rules from the activity management menu: edit one, then create one past the checks. */
@RunWith(RobolectricTestRunner.class)
public class PointMgListActivityTest {
    private static final String RULES = "/api.php/integral/ruleList";
    /**
     * Editing and creating both post here; the first recorded request is the edit and the second
     * is the create.
     */
    private static final String SAVE = "/api.php/integral/level1";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // The first rule's ratio and goods type label are checked as row text; its id, source,
        // level and type are what the edit must send back.
        backend.reply(RULES, json("{'data': {'is_add': true, 'list': ["
                + "{'id': '7', 'source': '1', 'source_tx': '加油消费', 'level': '3', 'bili': '1', 'type': '1', 'type_tx': '汽油', 'use_time': '一年'},"
                + "{'id': '8', 'source': '2', 'source_tx': '储值消费', 'level': '2', 'bili': '2', 'type': '2', 'type_tx': '柴油'}]}}"));
        backend.reply("/api.php/KaoLaMer/scoreList", json("{'data': [{'name': '加油消费', 'source': '1'}, {'name': '储值消费', 'source': '2'}]}"));
        backend.reply("/api.php/KaoLaMer/levelList", json("{'data': [{'level_name': '金卡', 'level': '3'}, {'level_name': '银卡', 'level': '2'}]}"));
        backend.reply(SAVE, json("{'result': {'code': 10000, 'msg': '保存成功'}}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void editARuleThenCreateOne() throws Exception {
        AppDriver app = MemberSteps.openFromHome(backend, "活动管理");
        // The activity management entry on the home grid opens this menu screen.
        assertTrue(app.current() instanceof AcMgActivity);
        app.tapText("积分规则");
        assertTrue(app.screen(), app.current() instanceof PointMgListActivity);
        // The ratio and goods type are shown after their labels, as in 比例:1.
        assertEquals("比例:1", text(app, "moneyTv"));
        assertEquals("商品分类:汽油", text(app, "priceTv"));
        assertEquals(2, ((PointMgListActivity) app.current()).mAdapter.getData().size());

        // an existing rule opens with its choices filled in and saves under its id
        app.tapText("加油消费");
        // The editor's title tells edit from create.
        assertEquals("编辑积分规则", text(app, "title_tv"));
        assertEquals("加油消费", text(app, "pointTv"));
        assertEquals("金卡", text(app, "memberTv"));
        // Only the ratio is changed, so every other saved field must still carry the rule's
        // original codes.
        app.type("numEt", "3");
        app.tap("commitBtn");
        Map<String, String> edited = backend.requests(SAVE).get(0).fields;
        assertEquals("7", edited.get("id"));
        assertEquals("3", edited.get("bili"));
        assertEquals("1", edited.get("source"));
        assertEquals("3", edited.get("level"));
        assertEquals("1", edited.get("type"));
        // After a save, the editor closes back to the list.
        assertTrue(app.current() instanceof PointMgListActivity);

        app.tap("mBtn");
        assertEquals("创建积分规则", text(app, "title_tv"));
        app.tap("commitBtn");
        // With nothing chosen, the source check comes first.
        assertEquals("请选择积分来源", ShadowToast.getTextOfLatestToast());
        app.tap("pointTv");
        app.tapText("储值消费");
        app.tap("nextBtn");
        app.tap("memberTv");
        app.tapText("银卡");
        app.tap("nextBtn");
        app.tap("commitBtn");
        // Member level passes once chosen; the next check is the goods type.
        assertEquals("请选择商品分类", ShadowToast.getTextOfLatestToast());
        app.tap("goodsTypeTv");
        // The wheel item 柴油 is saved as type 2.
        MemberSteps.pick("柴油");
        app.tapText("确定");
        assertEquals("柴油", text(app, "goodsTypeTv"));
        app.tap("commitBtn");
        assertEquals("请输入比例", ShadowToast.getTextOfLatestToast());
        // The refused attempts added no save to the edit already sent.
        assertEquals(1, backend.requests(SAVE).size());
        // The rule list count is taken before creating, to prove a reload afterwards.
        int lists = backend.requests(RULES).size();
        app.type("numEt", "2");
        app.tap("commitBtn");
        Map<String, String> created = backend.requests(SAVE).get(1).fields;
        // A new rule is sent without an id.
        assertTrue(!created.containsKey("id"));
        assertEquals("2", created.get("source"));
        assertEquals("2", created.get("level"));
        assertEquals("2", created.get("type"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof PointMgListActivity);
        assertTrue(backend.requests(RULES).size() > lists);
    }
}
