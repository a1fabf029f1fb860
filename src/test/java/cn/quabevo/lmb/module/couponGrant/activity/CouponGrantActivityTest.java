/*
 * Drives the coupon grant screen, which is reached from the home grid, against a TestBackend that
 * answers each API path with canned JSON. setUp registers the coupon types, the member and team
 * lookups, two grant rules, the grant records and one record's detail. Each test then taps through
 * the screens and inspects the fields of the last request recorded for a path. The member test and
 * the team test differ in which identity reaches the rules and grant calls. Other tests cover
 * dropping a stale rule and the records list with its detail screen. Every test needs setUp's
 * replies, and tearDown closes the backend.
 */
package cn.quabevo.lmb.module.couponGrant.activity;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.module.coupon.CouponSteps.text;
import static cn.quabevo.lmb.module.coupon.CouponSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import cn.quabevo.lmb.module.coupon.CouponSteps;

import com.gs.koalalife.activity.MainActivity;

/** 发券 from the home grid: coupons of a grant rule to a member or a team; the grant records and a record's detail. */
@RunWith(RobolectricTestRunner.class)
public class CouponGrantActivityTest {
    /**
     * The rules endpoint is read back in several tests to check the type, user_type and
     * team_number that each rule load sends.
     */
    private static final String RULES = "/api.php/Coupon/getMerGrantRule";
    private static final String GRANT = "/api.php/Coupon/couponHandGrant";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        backend.reply("/api.php/KaoLaMer/getCouponCate", json("{'data': [{'name': '洗车券', 'type': '3'}, {'name': '满减券', 'type': '1'}]}"));
        backend.reply("/api.php/Invoice/getUserInfo", json("{'data': {'uid': '101', 'name': '张三'}}"));
        backend.reply("/api.php/Invoice/getFleetInfo", json("{'data': {'fleet_id': '7', 'team_name': '顺风车队', 'team_number': 'T007'}}"));
        // Limits of 5 and 3 give the counter a ceiling; the member test uses the lower one.
        backend.reply(RULES, json("{'data': {'rule_list': [{'coupon_name': '洗车规则一', 'coupon_no': 'R1', 'grant_max_limit': '5'},"
                + " {'coupon_name': '洗车规则二', 'coupon_no': 'R2', 'grant_max_limit': '3'}]}}"));
        backend.reply("/api.php/Coupon/operateRecord", json("{'data': {'list': ["
                + "{'id': '601', 'grant_num': '2', 'user_type': '1', 'mobile_str': '139****2222', 'create_time': '2024-05-01 10:00:00'},"
                + "{'id': '602', 'grant_num': '1', 'user_type': '2', 'team_name': '顺风车队', 'create_time': '2024-05-02 11:00:00'}]}}"));
        backend.reply("/api.php/Coupon/operateRecordDetail", json("{'data': [{'title': '发放会员', 'value': '张三'}, {'title': '发放张数', 'value': '2'}]}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Opens a picker field, taps an entry by its visible text and confirms with nextBtn, the order
     * every picker dialog on these screens needs.
     */
    private static void pick(AppDriver app, String field, String item) throws Exception {
        app.tap(field);
        app.tapText(item);
        app.tap("nextBtn");
    }

    @Test
    public void aMemberGetsCouponsOfARuleUpToItsLimit() throws Exception {
        AppDriver app = CouponSteps.home(backend);
        app.tapText("发券");
        // Passing app.screen() as the message dumps the visible text when the wrong activity is in
        // front.
        assertTrue(app.screen(), app.current() instanceof CouponGrantActivity);
        // Before any type is picked, the rule field refuses with a toast, and saving refuses while
        // no member has been searched.
        app.tap("couponValueTv");
        assertEquals("请选择券类型", ShadowToast.getTextOfLatestToast());
        app.tap("saveBtn");
        assertEquals("请搜索会员信息", ShadowToast.getTextOfLatestToast());

        app.type("phoneEt", "13911112222").tap("searchBtn");
        assertEquals("张三", text(app.find("selfNameEt")));
        pick(app, "couponTypeValueTv", "洗车券");
        Map<String, String> sent = last(backend, RULES);
        // Choosing 洗车券 loads rules with its type "3" from the coupon-type reply and user_type "1"
        // for a member.
        assertEquals("3", sent.get("type"));
        assertEquals("1", sent.get("user_type"));
        pick(app, "couponValueTv", "洗车规则二");
        // numEt takes the rule's coupon_no, not its name.
        assertEquals("R2", text(app.find("numEt")));
        // The count starts at 1, as the team test's grant of "1" shows; four taps would reach 5,
        // but the picked rule's grant_max_limit of 3 stops the counter.
        for (int i = 0; i < 4; i++) {
            app.find("numAddTv").performClick();
        }
        assertEquals("3", text(app.find("valueEt")));
        app.tap("saveBtn");
        sent = last(backend, GRANT);
        assertEquals("3", sent.get("type"));
        assertEquals("1", sent.get("user_type"));
        // Only the member grant carries user_uid, the uid from getUserInfo; the team grant sends
        // fleet_id instead.
        assertEquals("101", sent.get("user_uid"));
        assertEquals("R2", sent.get("number"));
        assertEquals("3", sent.get("num"));
        // A successful grant leaves the screen and returns to MainActivity.
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void aTeamsRulesNeedTheTeamFirst() throws Exception {
        AppDriver app = CouponSteps.home(backend);
        app.tapText("发券");
        // twoRb switches to team mode, which hides the phone search block.
        app.tap("twoRb");
        assertFalse(app.find("saveBtn").getRootView().findViewById(R.id.phoneCl).isShown());
        pick(app, "couponTypeValueTv", "洗车券");
        // In team mode, picking a type sends no rules request until a team has been found.
        assertTrue(backend.requests(RULES).isEmpty());
        app.tap("couponValueTv");
        assertEquals("请搜索团队信息", ShadowToast.getTextOfLatestToast());

        app.type("teamNumEt", "T007").tap("searchTeamBtn");
        assertEquals("顺风车队", text(app.find("teamNameValueTv")));
        pick(app, "couponValueTv", "洗车规则一");
        Map<String, String> sent = last(backend, RULES);
        assertEquals("2", sent.get("user_type"));
        // Team rule loads carry the typed team number, while the grant carries fleet_id "7" from
        // getFleetInfo.
        assertEquals("T007", sent.get("team_number"));
        app.tap("saveBtn");
        sent = last(backend, GRANT);
        assertEquals("2", sent.get("user_type"));
        assertEquals("7", sent.get("fleet_id"));
        assertEquals("R1", sent.get("number"));
        assertEquals("1", sent.get("num"));
        assertFalse(sent.containsKey("user_uid"));
    }

    /** Another coupon type drops the rule picked for the old one, even when the new type's rules don't load. */
    @Test
    public void anotherTypeDropsTheRulePickedBefore() throws Exception {
        // A replacement reply for the rules path: a request with type "1" gets the error code
        // 40001, and any other type gets a one-rule list.
        backend.reply(RULES, json("[{'when': {'type': '1'}, 'reply': {'result': {'code': 40001, 'msg': '暂无规则'}}},"
                + "{'reply': {'data': {'rule_list': [{'coupon_name': '洗车规则一', 'coupon_no': 'R1', 'grant_max_limit': '5'}]}}}]"));
        AppDriver app = CouponSteps.home(backend);
        app.tapText("发券");
        app.type("phoneEt", "13911112222").tap("searchBtn");
        pick(app, "couponTypeValueTv", "洗车券");
        pick(app, "couponValueTv", "洗车规则一");
        pick(app, "couponTypeValueTv", "满减券");
        // The last rules request carries type "1", so the switch to 满减券 did reach the failing
        // branch.
        assertEquals("1", last(backend, RULES).get("type"));
        app.tap("saveBtn");
        // Because the old rule was cleared, save stops at the rule check and no grant request is
        // recorded.
        assertEquals("请选择券规则名称", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(GRANT).isEmpty());
    }

    @Test
    public void theRecordsOpenPerTypeAndToADetail() throws Exception {
        AppDriver app = CouponSteps.home(backend);
        app.tapText("发券");
        // righttext in the title bar opens the records screen.
        app.tap("righttext");
        assertTrue(app.screen(), app.current() instanceof CouponGrantRecordActivity);
        // The first records request sends type "3".
        assertEquals("3", backend.requests("/api.php/Coupon/operateRecord").get(0).fields.get("type"));
        app.type("agentSearchEt", "顺风").tap("searchBtn");
        assertEquals("顺风", last(backend, "/api.php/Coupon/operateRecord").get("keywords"));
        // The list lives in the first fragment of the records activity, so the RecyclerView is
        // looked up in that fragment's view.
        RecyclerView list = (RecyclerView) ((CouponGrantRecordActivity) app.current()).getFragmentList().get(0)
                .requireView().findViewById(R.id.recyclerView);
        // Each row's texts are joined with "|". user_type "1" rows show the masked mobile, and
        // user_type "2" rows show the team name.
        assertEquals("会员手机号|139****2222|发放数量|2|发放时间|2024-05-01 10:00:00|", texts(list.getLayoutManager().findViewByPosition(0)));
        assertEquals("团队名称|顺风车队|发放数量|1|发放时间|2024-05-02 11:00:00|", texts(list.getLayoutManager().findViewByPosition(1)));
        list.getLayoutManager().findViewByPosition(0).performClick();
        // settle lets the click's start of the detail activity run before the assertions.
        app.settle();
        assertTrue(app.current() instanceof CouponGrantDetailActivity);
        assertEquals("601", last(backend, "/api.php/Coupon/operateRecordDetail").get("id"));
        assertTrue(app.screen(), app.screen().contains("发放张数"));
    }
}
