/*
 * Drives the member rule list and its editor against a stubbed backend that records every request.
 * setUp registers replies for the member list, the rule list, the points sources and the member
 * levels, and tearDown closes the backend after each test. The test enters through the home grid
 * and checks how the first rule row is rendered. It then walks the editor's checks in their fixed
 * order (source, level, amount) before a single save. Assertions read the form fields the app
 * sent, and count list requests to prove the list reloads.
 */
package cn.quabevo.lmb.module.acMember.activity;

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

/** The member rules from the member list's bottom button, and a new rule saved from the editor. */
@RunWith(RobolectricTestRunner.class)
public class MemberRuleListActivityTest {
    /**
     * This path is both stubbed and counted: a second request to it is what shows the list
     * reloaded after a save.
     */
    private static final String RULES = "/api.php/KaoLaMer/membersRuleList";
    private static final String SAVE = "/api.php/KaoLaMer/membersRuleSave";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // The members entry opens this list first, so it needs a reply, even an empty one, before
        // its bottom button can be tapped.
        backend.reply("/api.php/KaoLaMer/membersList", json("{'data': {'num': '0', 'list': []}}"));
        // There are two rules so that an adapter size of 2 proves both rows arrived; only the
        // first row's values are checked on screen.
        backend.reply(RULES, json("{'data': ["
                + "{'id': '1', 'levelName': '金卡', 'sourceMsg': '加油消费', 'trade_total': '1000', 'addtime': '2024-01-01'},"
                + "{'id': '2', 'levelName': '银卡', 'sourceMsg': '储值消费', 'trade_total': '500', 'addtime': '2024-01-02'}]}"));
        // Sources 1 and 2 fill the editor's multi-choice sheet; ticking both in order is what
        // yields the saved source array ["1","2"].
        backend.reply("/api.php/KaoLaMer/scoreList", json("{'data': ["
                + "{'name': '加油消费', 'source': '1', 'remark': '按加油金额'}, {'name': '储值消费', 'source': '2'}]}"));
        // Levels pair a display name with a code, so choosing 银卡 must send level 2, not the name.
        backend.reply("/api.php/KaoLaMer/levelList", json("{'data': [{'level_name': '金卡', 'level': '3'}, {'level_name': '银卡', 'level': '2'}]}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void listAndSaveANewRuleAfterTheChecks() throws Exception {
        AppDriver app = MemberSteps.openFromHome(backend, "会员列表");
        app.tap("mBtOperator");
        assertTrue(app.screen(), app.current() instanceof MemberRuleListActivity);
        // The first fetch of the list is sent with type 0.
        assertEquals("0", backend.requests(RULES).get(0).fields.get("type"));
        assertEquals("金卡", text(app, "nameTv"));
        assertEquals("加油消费", text(app, "contentTv"));
        // The first rule's trade_total '1000' is wrapped into this label, so the check covers the
        // formatting as well as the field.
        assertEquals("消费满1000元", text(app, "xfTv"));
        assertEquals(2, ((MemberRuleListActivity) app.current()).mAdapter.getData().size());

        app.tap("commitBtn");
        assertTrue(app.current() instanceof MemberRuleEditActivity);
        assertEquals("新增会员规则", text(app, "title_tv"));
        // each missing choice is named in turn, and nothing is sent
        app.tap("commitBtn");
        assertEquals("请选择积分来源", ShadowToast.getTextOfLatestToast());
        app.tap("pointTv");
        app.tapText("加油消费");
        app.tapText("储值消费");
        app.tap("nextBtn");
        assertEquals("加油消费,储值消费", text(app, "pointTv"));
        app.tap("commitBtn");
        assertEquals("请选择会员类型", ShadowToast.getTextOfLatestToast());
        app.tap("memberTv");
        app.tapText("银卡");
        app.tap("nextBtn");
        assertEquals("银卡", text(app, "memberTv"));
        app.tap("commitBtn");
        assertEquals("请输入消费金额", ShadowToast.getTextOfLatestToast());
        // None of the three refused taps reached the backend, so each check runs before any
        // request is built.
        assertTrue(backend.requests(SAVE).isEmpty());

        app.type("allLimitEt", "800");
        app.tap("commitBtn");
        Map<String, String> saved = backend.requests(SAVE).get(0).fields;
        // Sources go as a JSON array string of ids in tick order, and the level goes as the id of
        // the chosen level.
        assertEquals("[\"1\",\"2\"]", saved.get("source"));
        assertEquals("2", saved.get("level"));
        assertEquals("800", saved.get("trade_total"));
        // No id field marks a new rule rather than an edit of an existing one.
        assertTrue(!saved.containsKey("id"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof MemberRuleListActivity);
        assertEquals(2, backend.requests(RULES).size());
    }
}
