/*
 * Covers the promotion activity list and the creation of a full-discount activity. setUp serves
 * one list reply for every status, the shared choice lists and a save reply. The test enters
 * through activity management, checks the first tab, and swipes to the second tab to see the
 * status it requests. It then builds one stage in the editor, hitting the checks in order (stage
 * count, stage condition, activity time), and asserts the saved fields: ids rather than names, and
 * the stages as a JSON array string. The class-wide tall screen keeps the whole editor form laid
 * out for find and tap.
 */
package cn.quabevo.lmb.module.activityMg.activity;

import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static cn.quabevo.lmb.module.acMember.activity.MemberSteps.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.acMember.activity.MemberSteps;

/** Promotion activities by status, and a full-discount activity built stage by stage and saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class FullDiscountActivityTest {
    /**
     * The list path is counted after the save to prove the list reloads.
     */
    private static final String LIST = "/api.php/KaoLaMer/activityList";
    private static final String SAVE = "/api.php/KaoLaMer/activitySave";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // The same reply answers every status, so the tabs can only be told apart by the status
        // field in each request.
        backend.reply(LIST, json("{'data': [{'id': '31', 'name': '周末满减', 'addtime': '2024-05-01'},"
                + " {'id': '32', 'name': '随机立减', 'addtime': '2024-05-02'}]}"));
        MemberSteps.activityChoices(backend);
        // The reply's msg becomes the toast checked after the save.
        backend.reply(SAVE, json("{'result': {'code': 10000, 'msg': '保存成功'}}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void listByStatusAndCreateAFullDiscount() throws Exception {
        AppDriver app = MemberSteps.openFromHome(backend, "活动管理");
        app.tapText("满减随机减");
        assertTrue(app.screen(), app.current() instanceof FullDiscountActivity);
        // The first tab requests status 0.
        assertEquals("0", backend.requests(LIST).get(0).fields.get("status"));
        assertTrue(app.screen().contains("周末满减"));
        assertTrue(app.screen().contains("活动时间:2024-05-02"));
        app.swipe("viewPager");
        // Swiping the pager to its next page fetches the list again with status 1.
        assertEquals("1", backend.requests(LIST).get(backend.requests(LIST).size() - 1).fields.get("status"));

        app.tap("commitBtn");
        assertTrue(app.current() instanceof FullDiscountEditNewActivity);
        app.type("activityNameEt", "国庆满减");
        app.tap("commitBtn");
        // A name alone fails the check; at least one stage is required.
        assertEquals("请添加阶段数", ShadowToast.getTextOfLatestToast());
        app.tap("addBtn");
        // addBtn adds a stage whose label is numbered from 1.
        assertEquals("阶段1", text(app, "stageTv"));
        app.tap("commitBtn");
        assertEquals("请选择阶段1条件", ShadowToast.getTextOfLatestToast());
        // The condition "=" is saved as condition 2 in the stage below.
        choose(app, "conditionValueTv", "=");
        assertEquals("=", text(app, "conditionValueTv"));
        app.type("startMoneyEt", "100");
        app.type("endMoneyEt", "200");
        // The discount type 金额 is saved as stage type 2.
        choose(app, "disTypeValueTv", "金额");
        assertEquals("金额", text(app, "disTypeValueTv"));
        app.type("disValueEt", "10");
        choose(app, "activityOriginTv", "门店");
        choose(app, "payTypeTv", "微信");
        // Ticking both goods gives goods_id_list "11,12", joined with a comma in tick order.
        choose(app, "goodsNameTv", "92#汽油", "0#柴油");
        choose(app, "merberTypeTv", "金卡");
        choose(app, "codeTv", "一号码");
        app.tap("commitBtn");
        assertEquals("请选择活动时间", ShadowToast.getTextOfLatestToast());
        // Every refusal so far was local, so no save has been sent.
        assertTrue(backend.requests(SAVE).isEmpty());
        app.tap("timeTv");
        // Confirming the time picker without changing it is enough to pass the time check; the
        // start hour then saves as 00:00:00.
        app.tapText("确定");
        // The list request count is taken before saving, so a later larger count shows a reload.
        int lists = backend.requests(LIST).size();
        app.tap("commitBtn");

        Map<String, String> saved = backend.requests(SAVE).get(0).fields;
        // Type 1 comes from the editor's default, since the test never picks an activity type.
        assertEquals("1", saved.get("type"));
        assertEquals("国庆满减", saved.get("name"));
        assertEquals("1", saved.get("activity_source"));
        assertEquals("1", saved.get("pay_type"));
        assertEquals("11,12", saved.get("goods_id_list"));
        assertEquals("3", saved.get("level_list"));
        assertEquals("SN1", saved.get("sn_list"));
        assertEquals("00:00:00", saved.get("use_start_hour"));
        // side is a JSON array string with one object per stage.
        JsonArray stages = JsonParser.parseString(saved.get("side")).getAsJsonArray();
        assertEquals(1, stages.size());
        JsonObject stage = stages.get(0).getAsJsonObject();
        assertEquals("2", stage.get("condition").getAsString());
        assertEquals("100", stage.get("start_money").getAsString());
        assertEquals("200", stage.get("end_money").getAsString());
        assertEquals("2", stage.get("type").getAsString());
        assertEquals("10", stage.get("start_benefits").getAsString());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof FullDiscountActivity);
        assertTrue(backend.requests(LIST).size() > lists);
    }
}
