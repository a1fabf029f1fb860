/*
 * Drives the activity editor screen and checks what it validates and what it sends. setUp gives a
 * fresh backend canned replies for the activity list, one activity's details and the choice lists
 * from MemberSteps, and tearDown closes it, so no requests carry over between tests. Each test
 * taps and types through the screen, reads toasts to see which check stopped a commit, and then
 * inspects the fields of the last request sent to SAVE. The helper shown turns a failed lookup
 * into false, and last returns the fields of the newest request to a path.
 */
package cn.quabevo.lmb.module.activityMg.activity;

import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static cn.quabevo.lmb.module.acMember.activity.MemberSteps.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Map;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.acMember.activity.MemberSteps;
import cn.quabevo.lmb.stub.BackendStandIn;

/**
 * The rules of the activity editor: what each activity type asks for and sends, the period days, a
 * condition that rules out top-ups, and an existing activity restored and saved under its id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class FullDiscountEditNewActivityTest {
    /**
     * Path of the save request whose fields each test checks after a successful commit.
     */
    private static final String SAVE = "/api.php/KaoLaMer/activitySave";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // The first list entry, id 31, is the one the restore test taps, and the details reply
        // below describes it.
        backend.reply("/api.php/KaoLaMer/activityList", json("{'data': [{'id': '31', 'name': '周末随机减', 'addtime': '2024-05-01'},"
                + " {'id': '32', 'name': '充值送', 'addtime': '2024-05-02'}]}"));
        // Details for activity 31: type 2, weekly period on days "6,7", hours 08:00:00 to
        // 20:00:00, and one stage with condition 2, benefits 5 to 15 and is_append 1. The restore
        // test expects each of these on screen and again in the save.
        backend.reply("/api.php/KaoLaMer/activityDetails", json("{'data': {'id': '31', 'name': '周末随机减', 'type': '2',"
                + " 'activity_source': '1', 'pay_type': '1', 'goods_id_list': '11', 'level_list': '3', 'sn_list': 'SN1',"
                + " 'activity_start_time': '1714521600', 'activity_end_time': '1717200000', 'activity_period': '2',"
                + " 'activity_period_day': '6,7', 'use_start_hour': '08:00:00', 'use_end_hour': '20:00:00', 'side': [{"
                + "'condition': '2', 'condition_show': '=', 'start_money': '100', 'end_money': '200', 'type': '2',"
                + " 'start_benefits': '5', 'end_benefits': '15', 'is_append': '1'}]}}"));
        MemberSteps.activityChoices(backend);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * find reports a missing view by throwing AssertionError, so catching it here lets a test
     * assert absence without failing.
     */
    private static boolean shown(AppDriver app, String id) {
        try {
            app.find(id);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /**
     * Only the newest request counts, so earlier refused or repeated calls don't matter. With no
     * recorded request, get(-1) throws, so call this only after the request is known to have gone
     * out.
     */
    private Map<String, String> last(String path) {
        List<BackendStandIn.Request> sent = backend.requests(path);
        return sent.get(sent.size() - 1).fields;
    }

    @Test
    public void storedValueActivityAsksForCardTypeAndWeekDays() throws Exception {
        AppDriver app = new AppDriver().start(FullDiscountEditNewActivity.class);
        assertTrue(shown(app, "goodsNameTv"));
        app.tap("activityTypeTv");
        app.tapText("储值");
        assertEquals("3", last("/api.php/KaoLaMer/snList").get("type"));
        assertFalse(shown(app, "goodsNameTv"));
        assertFalse(shown(app, "effectTv"));

        app.tap("addBtn");
        app.type("startMoneyEt", "500");
        app.tap("commitBtn");
        // The stage's gift amount is checked before the card type, so this toast comes first.
        assertEquals("请输入阶段1赠送金额", ShadowToast.getTextOfLatestToast());
        app.type("sendMoneyEt", "50");
        app.tap("commitBtn");
        assertEquals("请选择储值卡类型", ShadowToast.getTextOfLatestToast());
        choose(app, "storeTypeTv", "通用卡");
        choose(app, "activityOriginTv", "门店");
        choose(app, "payTypeTv", "微信");
        choose(app, "merberTypeTv", "金卡");
        choose(app, "codeTv", "一号码");
        app.tap("periodTv");
        MemberSteps.pick("每周");
        app.tapText("确定");
        app.tap("commitBtn");
        // Picking 每周 without any weekdays stops the commit here.
        assertEquals("请选择活动周期-每周", ShadowToast.getTextOfLatestToast());
        choose(app, "periodValueTv", "周六", "周日");
        // The chosen days show comma-joined by name and are sent as their numbers, "6,7".
        assertEquals("周六,周日", text(app, "periodValueTv"));
        app.tap("timeTv");
        app.tapText("确定");
        app.tap("oneRb");
        app.type("remarkEt", "充500送50");
        // Every earlier commit was refused, so no save request exists until the next tap.
        assertTrue(backend.requests(SAVE).isEmpty());
        app.tap("commitBtn");

        Map<String, String> saved = last(SAVE);
        assertEquals("3", saved.get("type"));
        assertEquals("3", saved.get("card_type"));
        assertEquals("1", saved.get("ticket"));
        assertEquals("充500送50", saved.get("remark"));
        assertEquals("2", saved.get("activity_period"));
        assertEquals("6,7", saved.get("activity_period_day"));
        // With the goods row gone, the goods list is sent as an empty string and no use_start_hour
        // key is sent at all.
        assertEquals("", saved.get("goods_id_list"));
        assertFalse(saved.containsKey("use_start_hour"));
        // side is a JSON array in string form, and element 0 is stage 1 as typed.
        JsonObject stage = JsonParser.parseString(saved.get("side")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("500", stage.get("start_money").getAsString());
        assertEquals("50", stage.get("start_benefits").getAsString());
    }

    @Test
    public void savedRandomDiscountIsRestoredAndSavedUnderItsId() throws Exception {
        AppDriver app = new AppDriver().start(FullDiscountActivity.class);
        app.tapText("周末随机减");
        assertTrue(app.current() instanceof FullDiscountEditNewActivity);
        assertEquals("31", last("/api.php/KaoLaMer/activityDetails").get("id"));
        assertEquals("随机减", text(app, "activityTypeTv"));
        assertEquals("周末随机减", text(app, "activityNameEt"));
        assertEquals("门店", text(app, "activityOriginTv"));
        assertEquals("92#汽油", text(app, "goodsNameTv"));
        assertEquals("每周", text(app, "periodTv"));
        assertEquals("周六,周日", text(app, "periodValueTv"));
        assertEquals("08:00:00  -  20:00:00", text(app, "effectTv"));
        // endEt shows the stage's end_benefits of 15 from the details.
        assertEquals("15", text(app, "endEt"));
        // the type of a saved activity stays as it is
        app.tap("activityTypeTv");
        // For a loaded activity, tapping the type opens no popup list.
        assertFalse(shown(app, "popRecyclerView"));

        // a random discount needs both ends of its range
        app.type("endEt", "");
        app.tap("commitBtn");
        // Clearing the end value blocks the commit, because a random discount needs both ends of
        // the range.
        assertEquals("请输入阶段1优惠值结束金额", ShadowToast.getTextOfLatestToast());
        app.type("endEt", "20");
        // ">" rules out top-ups for the stage
        choose(app, "conditionValueTv", ">");
        // With condition ">", yesRb is disabled, and the saved stage below has condition "1" and
        // is_append no longer "1".
        assertFalse(app.find("yesRb").isEnabled());
        app.tap("commitBtn");

        Map<String, String> saved = last(SAVE);
        // Sending id 31 saves over the existing activity rather than creating a new one.
        assertEquals("31", saved.get("id"));
        assertEquals("2", saved.get("type"));
        assertEquals("1", saved.get("activity_source"));
        assertEquals("11", saved.get("goods_id_list"));
        assertEquals("3", saved.get("level_list"));
        assertEquals("SN1", saved.get("sn_list"));
        assertEquals("1", saved.get("pay_type"));
        assertEquals("6,7", saved.get("activity_period_day"));
        assertEquals("08:00:00", saved.get("use_start_hour"));
        // The start time goes back as the same raw value the details gave.
        assertEquals("1714521600", saved.get("activity_start_time"));
        JsonObject stage = JsonParser.parseString(saved.get("side")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("1", stage.get("condition").getAsString());
        assertFalse("1".equals(stage.get("is_append").getAsString()));
        assertEquals("5", stage.get("start_benefits").getAsString());
        assertEquals("20", stage.get("end_benefits").getAsString());
    }

    @Test
    public void loadedActivityWithItsStagesCanBeSerialized() throws Exception {
        // Starting the screen with extra SUN_EXTRA_ONE = 31 loads the details without going
        // through the list.
        AppDriver app = new AppDriver().start(FullDiscountEditNewActivity.class, "SUN_EXTRA_ONE", "31");
        FullDiscountEditNewActivity screen = (FullDiscountEditNewActivity) app.current();
        assertEquals("100", screen.getData().side.get(0).getStart_money());
        // writeObject throws NotSerializableException if any object reachable from getData,
        // including the stage list, is not Serializable, and that exception fails the test.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(screen.getData());
    }
}
