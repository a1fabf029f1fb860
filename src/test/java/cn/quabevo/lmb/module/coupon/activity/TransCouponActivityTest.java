/*
 * Covers 转赠 (transfer) from the car-wash list. A member is found by phone, some of their coupons
 * are picked and sent to a team, and the list is then fetched again. The transfer records screen
 * opens per coupon type and shows a detail for each record. Every endpoint the flow touches is
 * scripted in setUp. The coupon list always comes back empty because only its request count and
 * type are checked. open() needs the transfer right that CouponSteps.home gives by default.
 */
package cn.quabevo.lmb.module.coupon.activity;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.module.coupon.CouponSteps.text;
import static cn.quabevo.lmb.module.coupon.CouponSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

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

/** 转赠 from a coupon list: a member's coupons go to another member or a team; the transfer records and a record's detail. */
@RunWith(RobolectricTestRunner.class)
public class TransCouponActivityTest {
    private static final String LIST = "/api.php/KaoLaMer/couponList";
    private static final String RECORDS = "/api.php/KaoLaMer/getCouponLogList";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // An empty list for every query; the tests only count these requests and read their type.
        backend.reply(LIST, json("{'data': []}"));
        // These categories become the record screen's tabs, in this order.
        backend.reply("/api.php/KaoLaMer/getCouponCate", json("{'data': [{'name': '洗车券', 'type': '3'}, {'name': '满减券', 'type': '1'}]}"));
        // The giver's phone matches the first rule; any other lookup falls back to the second
        // member.
        backend.reply("/api.php/Invoice/getUserInfo", json("[{'when': {'param': '13911112222'}, 'reply': {'data': {'uid': '101', 'name': '张三'}}},"
                + "{'reply': {'data': {'uid': '102', 'name': '李四'}}}]"));
        backend.reply("/api.php/Invoice/getFleetInfo", json("{'data': {'fleet_id': '7', 'team_name': '顺风车队', 'team_number': 'T007'}}"));
        backend.reply("/api.php/KaoLaMer/getCouponList", json("{'data': [{'id': '31', 'coupon_str': '洗车券A C001'}, {'id': '32', 'coupon_str': '洗车券B C002'}]}"));
        backend.reply(RECORDS, json("{'data': {'list': ["
                + "{'record_id': '501', 'grant_type_str': '会员转赠', 'user_type': '1', 'mobile': '139****4444', 'create_time': '2024-05-01 10:00:00'},"
                + "{'record_id': '502', 'grant_type_str': '团队转赠', 'user_type': '2', 'team_name': '顺风车队', 'create_time': '2024-05-02 11:00:00'}]}}"));
        backend.reply("/api.php/KaoLaMer/getCouponLogDetail", json("{'data': [{'title': '转出会员', 'value': '张三'}, {'title': '转赠张数', 'value': '2'}]}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Home, then 优惠券管理, then the transfer button on the car-wash page (tab 0), which opens the
     * transfer screen for that type.
     */
    private static AppDriver open(TestBackend backend) throws Exception {
        AppDriver app = CouponSteps.home(backend);
        app.tapText("优惠券管理");
        View washPage = ((CouponActivity) app.current()).getFragmentList().get(0).requireView();
        app.tap(washPage.findViewById(R.id.transferBtn));
        return app;
    }

    @Test
    public void aMembersCouponsGoToATeamAndTheListReloads() throws Exception {
        AppDriver app = open(backend);
        assertTrue(app.screen(), app.current() instanceof TransCouponActivity);
        // The coupon type is preset from the page the transfer started on.
        assertEquals("洗车券", text(app.find("couponTypeValueTv")));
        // Saving before a giver is searched only toasts.
        app.tap("saveBtn");
        assertEquals("请搜索会员信息", ShadowToast.getTextOfLatestToast());

        app.type("phoneEt", "13911112222").tap("searchBtn");
        assertEquals("张三", text(app.find("selfNameEt")));
        // The coupon picker asks for the found member's coupons (uid 101) of the current type 3.
        app.tap("couponValueTv");
        Map<String, String> sent = last(backend, "/api.php/KaoLaMer/getCouponList");
        assertEquals("101", sent.get("PayUid"));
        assertEquals("3", sent.get("type"));
        app.tapText("洗车券A C001");
        app.tapText("洗车券B C002");
        // nextBtn confirms the two picked coupons; saving still needs a receiver.
        app.tap("nextBtn");
        app.tap("saveBtn");
        assertEquals("请搜索接收会员", ShadowToast.getTextOfLatestToast());

        // twoRb switches the receiver to a team and hides the receiver phone block.
        app.tap("twoRb");
        assertFalse(app.find("saveBtn").getRootView().findViewById(R.id.receivePhoneCl).isShown());
        app.type("teamNumEt", "T007").tap("searchTeamReceiveBtn");
        assertEquals("T007", last(backend, "/api.php/Invoice/getFleetInfo").get("param"));
        assertEquals("顺风车队", text(app.find("teamNameValueTv")));
        // Counting first proves the save triggers exactly one reload.
        int lists = backend.requests(LIST).size();
        app.tap("saveBtn");
        sent = last(backend, "/api.php/KaoLaMer/couponTransfer");
        assertEquals("3", sent.get("type"));
        assertEquals("101", sent.get("puid"));
        assertEquals("2", sent.get("transfer_user_type"));
        assertEquals("7", sent.get("fleet_id"));
        // Picked coupon ids are joined by commas in pick order. The giver goes as puid and the
        // team as fleet_id, with no PayUid.
        assertEquals("31,32", sent.get("coupon_ids"));
        assertFalse(sent.containsKey("PayUid"));
        assertTrue(app.current() instanceof CouponActivity);
        // the transferred type's list is fetched again
        assertEquals("3", last(backend, LIST).get("type"));
        assertEquals(lists + 1, backend.requests(LIST).size());
    }

    @Test
    public void theRecordsOpenPerTypeAndToADetail() throws Exception {
        AppDriver app = open(backend);
        // righttext opens the transfer records.
        app.tap("righttext");
        assertTrue(app.screen(), app.current() instanceof TransCouponRecordActivity);
        // The tabs come from getCouponCate in the reply's order.
        assertEquals("洗车券|满减券|", texts(app.find("xTabLayout")));
        Map<String, String> sent = backend.requests(RECORDS).get(0).fields;
        assertEquals("3", sent.get("type"));
        assertEquals("1", sent.get("p"));
        // The default range is today, sent as date-time strings from 00:00:00 to 23:59:59 rather
        // than epoch seconds.
        assertTrue(sent.get("start_time").endsWith(" 00:00:00"));
        assertTrue(sent.get("end_time").endsWith(" 23:59:59"));
        RecyclerView list = (RecyclerView) ((TransCouponRecordActivity) app.current()).getFragmentList().get(0)
                .requireView().findViewById(R.id.recyclerView);
        // Position 1 is the team record, so it shows a team name where a member record would show
        // a phone.
        assertEquals("转赠方式|团队转赠|团队名称|顺风车队|操作时间|2024-05-02 11:00:00|", texts(list.getLayoutManager().findViewByPosition(1)));

        // clearing the date asks for every day
        list.getRootView().findViewById(R.id.deleteIv).performClick();
        // Settling lets the cleared date's reload finish; that request leaves start_time out.
        app.settle();
        assertFalse(last(backend, RECORDS).containsKey("start_time"));
        assertEquals("选择日期", text(list.getRootView().findViewById(R.id.dateTv)));

        // Tapping a record opens its detail, requested by record_id together with the current
        // type; the detail shows the reply's title/value pairs.
        list.getLayoutManager().findViewByPosition(1).performClick();
        app.settle();
        assertTrue(app.current() instanceof TransCouponDetailActivity);
        sent = last(backend, "/api.php/KaoLaMer/getCouponLogDetail");
        assertEquals("502", sent.get("record_id"));
        assertEquals("3", sent.get("type"));
        assertTrue(app.screen(), app.screen().contains("转赠张数"));
    }
}
