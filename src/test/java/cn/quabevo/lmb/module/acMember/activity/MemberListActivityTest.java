/*
 * Checks the member list reached from the home grid, its sort toggles and search, and the points
 * detail screen, against replies set in setUp. The members path answers a request with keyword "王"
 * with an empty page and every other request with two members, so search results depend only on
 * the keyword field. Assertions read the newest entries of the request log, so they follow what
 * the app sent most recently rather than fixed positions.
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

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.integral.activity.IntegralActivity;

/** The member list from the home grid, its search and sort columns, and a member's points detail. */
@RunWith(RobolectricTestRunner.class)
public class MemberListActivityTest {
    private static final String MEMBERS = "/api.php/KaoLaMer/membersList";
    private static final String DETAIL = "/api.php/KaoLaMer/memberDetail";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // Written with single quotes through json(), which turns them into double quotes before
        // parsing.
        backend.reply(MEMBERS, json("["
                + "{'when': {'keyword': '王'}, 'reply': {'data': {'num': '0', 'list': []}}},"
                + "{'reply': {'data': {'num': '2', 'is_show_growth': '1', 'list': ["
                + "{'member_uid': '101', 'name': '张三', 'levelName': '金卡', 'mobile': '13911112222', 'growth_value': '120',"
                + " 'trade_total': '880.00', 'usablel_amount': '50.00', 'freeze_amount': '0.00', 'total_amount': '50.00'},"
                + "{'member_uid': '102', 'name': '李四', 'levelName': '银卡', 'mobile': '13933334444', 'growth_value': '60'}]}}}]"));
        backend.reply("/api.php/KaoLaMer/integralTypeList", json("{'data': [{'name': '全部', 'type': 0}, {'name': '兑换', 'type': 2}]}"));
        // The first points entry carries an order number that the screen shows as an order line.
        // The second is a redemption with use_integral.
        backend.reply(DETAIL, json("{'data': {'member_info': {'integral_balance': '300', 'q_integral': '100', 't_advent_integral': '5'},"
                + " 'integral_list': ["
                + "{'type_show': '消费赠送', 'integral': '+100', 'cell_color': '1', 'source': '1', 'source_order': 'A001'},"
                + "{'type_show': '积分兑换', 'integral': '-20', 'use_integral': '20', 'source': '2'}]}}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void listSearchSortAndPointsDetail() throws Exception {
        AppDriver app = MemberSteps.openFromHome(backend, "会员列表");
        assertTrue(app.screen(), app.current() instanceof MemberListActivity);
        assertEquals("共2位会员", text(app, "countTv"));
        MemberListActivity list = (MemberListActivity) app.current();
        assertEquals("李四", list.mAdapter.getData().get(1).name);
        assertTrue(app.screen().contains("张三     金卡"));
        // 余额 sorts down first (3), then up (4)
        app.tap("moneyTv").tap("moneyTv");
        int n = backend.requests(MEMBERS).size();
        assertEquals("3", backend.requests(MEMBERS).get(n - 2).fields.get("type"));
        assertEquals("4", backend.requests(MEMBERS).get(n - 1).fields.get("type"));

        // a name no member has: the search sends it and the list shows it is empty
        app.type("agentSearchEt", "王").ime("agentSearchEt");
        n = backend.requests(MEMBERS).size();
        assertEquals("王", backend.requests(MEMBERS).get(n - 1).fields.get("keyword"));
        assertEquals("4", backend.requests(MEMBERS).get(n - 1).fields.get("type"));
        assertEquals("共0位会员", text(app, "countTv"));
        assertTrue(app.screen().contains("暂无数据"));

        // Clearing the search brings back the two-member reply, so a member row can be tapped.
        app.type("agentSearchEt", "").ime("agentSearchEt");
        app.tapText("张三     金卡");
        assertTrue(app.current() instanceof IntegralActivity);
        // The detail request carries the tapped member's member_uid from the list reply.
        assertEquals("101", backend.requests(DETAIL).get(0).fields.get("member_uid"));
        assertEquals("剩余积分: 300", text(app, "integralTv"));
        assertTrue(app.screen().contains("订单号:A001"));
        assertEquals("积分兑换", ((IntegralActivity) app.current()).mAdapter.getData().get(1).getType_show());

        app.tap("optionsTv");
        app.tapText("兑换");
        // Picking an option from integralTypeList requests the detail again with that option's
        // type, here 2.
        assertEquals("2", backend.requests(DETAIL).get(backend.requests(DETAIL).size() - 1).fields.get("type"));
        assertEquals("兑换", text(app, "optionsTv"));
    }
}
