/*
 * Exercises the shop's coupon screens from the marketing tab against stubbed endpoints. The list
 * endpoint answers by request status, giving two running coupons and one ended coupon, while
 * members and coupon details come from fixed replies built by small JSON string helpers. The open
 * helper gets past the certification prompt. The row helper reaches a laid-out item in either list
 * fragment, and the tests click buttons inside it, then read screen text and the fields of the
 * last request to each endpoint. The tests cover taking a coupon down, giving it to a searched
 * member and calling them, the poster and the edit form's conversion of amounts.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.module.coupon.CouponSteps.text;
import static cn.quabevo.lmb.module.coupon.CouponSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

/** The shop's own coupons from the marketing tab: running and ended lists, take down, give to a member, edit, poster. */
@RunWith(RobolectricTestRunner.class)
public class ShopCouponManageActivityTest {
    /**
     * Both list fragments load through this path; the test in this file that counts requests to it
     * expects one more per list on reload.
     */
    private static final String LIST = "/api.php/mer_coupons/Couponslist";
    private static final String MEMBERS = "/api.php/mer_coupons/GetMembers";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
        backend.reply("/api.php/KaoLaMer/indexData", json("{'data': {'shortname': '一号店'}}"));
        backend.reply("/api.php/KaoLaCashier/merStatus", json("{'data': {'auth_status': '5'}}"));
        // A request with status "1" gets coupons 41 and 42, while any other request falls through
        // to the second case and gets the ended coupon 43.
        backend.reply(LIST, json("[{'when': {'status': '1'}, 'reply': {'data': [" + coupon("41", "满100减10", "1", 30, 100) + ","
                + coupon("42", "满50减5", "1", 5, 50) + "]}},"
                + "{'reply': {'data': [" + coupon("43", "满20减2", "2", 10, 10) + "]}}]"));
        // A search by that mobile gets only member 102, while a plain load gets both members, 101
        // first.
        backend.reply(MEMBERS, json("[{'when': {'mobile': '13933334444'}, 'reply': {'data': [" + member("102", "李四", "13933334444", "银卡") + "]}},"
                + "{'reply': {'data': [" + member("101", "张三", "13911112222", "金卡") + "," + member("102", "李四", "13933334444", "银卡") + "]}}]"));
        backend.reply("/api.php/mer_coupons/memberscouList", json("{'data': [{'coupon_name': '满100减10', 'type_name': '满减券', 'least_cost': '100',"
                + " 'reduce_cost': '10', 'validity_day': '7', 'surplus_num': '1', 'total_num': '2'}]}"));
        // least_cost and reduce_cost are in fen here: 10000 and 1000 show as 100.0 and 10.0 yuan
        // on the poster and in the edit form.
        backend.reply("/api.php/mer_coupons/Couponsinfo", json("{'data': {'cou_id': '41', 'coupon_name': '满100减10', 'least_cost': '10000',"
                + " 'reduce_cost': '1000', 'validity_day': '7', 'coupon_total': '100', 'synopsis': '到店使用', 'merchantname': '一号店', 'address': '文化路1号'}}"));
        // The order matters: the first picker entry is lfid "3", which the edit test selects by
        // taking the first img in the picker.
        backend.reply("/api.php/KaoLaMerLite/MerLevelList", json("{'data': [{'lfid': '3', 'name': '金卡'}, {'lfid': '2', 'name': '银卡'}]}"));
    }

    /**
     * receive_num and coupon_total go in unquoted as numbers. The row shows the remainder as total
     * minus received, so coupon 42 with 5 of 50 taken shows 45 left.
     */
    private static String coupon(String id, String name, String status, int received, int total) {
        return "{'cou_id': '" + id + "', 'type_name': '满减券', 'coupon_name': '" + name + "', 'addtime': '1714521600', 'status': '" + status + "',"
                + " 'receive_num': " + received + ", 'coupon_total': " + total + ", 'browse_num': '80', 'use_num': '2', 'usage_rate': '40%', 'scenarios': '到店'}";
    }

    private static String member(String uid, String name, String mobile, String level) {
        return "{'uid': '" + uid + "', 'name': '" + name + "', 'mobile': '" + mobile + "', 'lfname': '" + level + "', 'addtime': '1714521600'}";
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** The marketing tab's coupon entry: the first tap checks the store's certification, a later one opens the coupons. */
    private static AppDriver open() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife1");
        app.tapText("营销");
        app.tap("mark_yhj");
        app.tapText("取消");
        app.tap("mark_yhj");
        assertTrue(app.screen(), app.current() instanceof ShopCouponManageActivity);
        return app;
    }

    /**
     * page picks the list fragment by its order in the fragment manager (0 running, 1 ended), and
     * requireView throws if that fragment has no view yet. findViewByPosition returns null for a
     * position that is not laid out.
     */
    private static View row(AppDriver app, int page, int position) {
        ShopCouponManageActivity screen = (ShopCouponManageActivity) app.current();
        RecyclerView list = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.gs.koalalife.fragment.ShopCouponManageFragment)
                .collect(java.util.stream.Collectors.toList()).get(page).requireView()
                .findViewById(R.id.recyclerview_coupon_manage);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void runningCouponsAreTakenDownOrGivenToAMember() throws Exception {
        AppDriver app = open();
        // Some list request asked for status "1", the running coupons.
        assertTrue(backend.requests(LIST).stream().anyMatch(r -> "1".equals(r.fields.get("status"))));
        // Row 1 of the running list is coupon 42: 5 received and 50 in total give 45 remaining,
        // and the browse, take, use and rate figures follow in that order.
        assertEquals("满减券|满50减5|进行中|创建日期:2024-05-01|已领券: 5张|还剩余: 45张|80|浏览|5|领取|2|使用|40%|使用率|使用场景: 到店|赠送|海报|编辑|下架|",
                texts(row(app, 0, 1)));
        // The ended list shows coupon 43, whose button offers to put it back up.
        assertEquals("上架", text(row(app, 1, 0).findViewById(R.id.btn_off_stack)));

        // Taking down asks for confirmation first, and CouponsUp is sent only after
        // common_confirm.
        row(app, 0, 1).findViewById(R.id.btn_off_stack).performClick();
        app.settle();
        app.tap("common_confirm");
        Map<String, String> sent = last(backend, "/api.php/mer_coupons/CouponsUp");
        assertEquals("42", sent.get("cou_id"));
        assertEquals("2", sent.get("status"));
        // After the take-down the running list has one item, so position 1 is no longer laid out.
        assertEquals(null, row(app, 0, 1));

        row(app, 0, 0).findViewById(R.id.btn_share_weixin).performClick();
        app.settle();
        assertTrue(app.current() instanceof ComplimentarycouponsActivity);
        // Opening the give screen loads members from page 1.
        assertEquals("1", last(backend, MEMBERS).get("p"));
        // Searching sends the typed mobile, which matches the first reply case and leaves only
        // member 102.
        app.type("edt", "13933334444").tap("ss");
        assertEquals("13933334444", last(backend, MEMBERS).get("mobile"));
        // Tapping the member's level text opens that member's coupon detail, keyed by memuid 102.
        app.tapText("银卡");
        assertTrue(app.current() instanceof ComplimentarycouponsqxActivity);
        assertEquals("李四13933334444", text(app.find("xx")));
        assertEquals("102", last(backend, "/api.php/mer_coupons/memberscouList").get("memuid"));
        assertTrue(app.screen(), app.screen().contains("满100减10"));

        // Confirming with no count is refused with a toast, and SendCou is checked only after a
        // count of 2 is typed.
        app.tap("btn").tap("qr");
        assertEquals("请输入赠送数量", ShadowToast.getTextOfLatestToast());
        app.type("edt", "2").tap("qr");
        sent = last(backend, "/api.php/mer_coupons/SendCou");
        assertEquals("102", sent.get("memuid"));
        assertEquals("41", sent.get("cou_id"));
        assertEquals("2", sent.get("sendnum"));

        // the member's name calls them, after asking
        app.tap("xx");
        app.tapText("确定");
        // app.outside holds the intents that leave the app; the dial intent is the most recent
        // one.
        Intent dial = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13933334444", dial.getDataString());
    }

    @Test
    public void anEditedCouponIsSavedInFenAndBothListsReload() throws Exception {
        AppDriver app = open();
        // The poster for coupon 41 divides the fen figures by 100, so 1000 shows as ¥10.0 and
        // 10000 as 100.0.
        row(app, 0, 0).findViewById(R.id.btn_create_postal).performClick();
        app.settle();
        assertTrue(app.current() instanceof ShopCouponPostalActivity);
        assertEquals("¥10.0", text(app.find("tv_reduce")));
        assertEquals("满100.0元可用", text(app.find("tv_least")));
        app.back();

        row(app, 0, 0).findViewById(R.id.btn_edit_coupon).performClick();
        app.settle();
        assertTrue(app.current() instanceof ShopCouponEditActivity);
        // Editing loads the coupon's details by its cou_id before the form fills in.
        assertEquals("41", last(backend, "/api.php/mer_coupons/Couponsinfo").get("cou_id"));
        assertEquals("修改优惠券", text(app.find("tv_coupon_edit_title")));
        assertEquals("100.0", text(app.find("et_coupon_full")));
        // The loaded coupon still lacks the issue period, the daily limit and the member level, so
        // saving is refused.
        app.tap("btn_confirm_create_coupon");
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());

        // Picks days 10 and 20 in the date picker's current month; the field then reads
        // start-to-end in year-month-day form.
        app.tap("tv_coupon_release_period");
        app.tapText("10");
        app.tapText("20");
        app.tapText("确定");
        assertTrue(text(app.find("tv_coupon_release_period")).matches("\\d{4}-\\d{2}-10到\\d{4}-\\d{2}-20"));
        app.type("et_mrxl", "1");
        app.tap("et_hydj");
        // The first img in the level picker selects the first level, lfid "3".
        app.find("recycler").getRootView().findViewById(R.id.img).performClick();
        app.tap("qr");
        // Each chosen level name is followed by a comma, even when only one is chosen.
        assertEquals("金卡,", text(app.find("et_hydj")));
        int lists = backend.requests(LIST).size();
        app.tap("btn_confirm_create_coupon");
        Map<String, String> sent = last(backend, "/api.php/mer_coupons/CouSave");
        assertEquals("41", sent.get("cou_id"));
        // The form's 100.0 yuan is multiplied back by 100 and sent as the string "10000.0", and
        // 10.0 likewise becomes "1000.0".
        assertEquals("10000.0", sent.get("least_cost"));
        assertEquals("1000.0", sent.get("reduce_cost"));
        assertEquals("1", sent.get("total_limit_num"));
        assertEquals("3", sent.get("lfid"));
        assertEquals("金卡", sent.get("lfidname"));
        // Issue times are sent in seconds: day 20 minus day 10 is 10 × 86400 seconds.
        assertEquals(86400L * 10, Long.parseLong(sent.get("issue_end_time")) - Long.parseLong(sent.get("issue_start_time")));
        assertTrue(app.current() instanceof ShopCouponManageActivity);
        // Saving returns to the coupon screen and reloads both lists, so exactly two more list
        // requests are recorded.
        assertEquals(lists + 2, backend.requests(LIST).size());
    }
}
