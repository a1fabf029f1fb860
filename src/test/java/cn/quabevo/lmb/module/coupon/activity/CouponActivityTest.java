/*
 * Drives the coupon-management screen opened from the merchant home grid. The list endpoint is
 * scripted with when/reply rules matched on request fields, plus a member lookup reply. The tests
 * check the car-wash tab's rows, verifying a single coupon through the wash-machine dialog, and
 * batch verifying for a member found by phone. They also check which tabs have a bottom bar, which
 * coupon states can be verified where, and the state filter with keyword search. page and row
 * reach into the pager's fragments and into the recycler's laid-out children. The wash-status
 * reply is registered inside each test to pick the machine case.
 */
package cn.quabevo.lmb.module.coupon.activity;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.module.coupon.CouponSteps.search;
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

/** The coupon lists by type from the home grid, and verifying one coupon, a car-wash coupon, or a batch. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {
    private static final String LIST = "/api.php/KaoLaMer/couponList";
    private static final String WASH = "/api.php/KaoLaMer/getWashServiceStatus";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // The most specific rules come first. A request with type 3 and status 2 also matches the
        // plain type-3 rule, yet the filter test expects one row, so the earlier rule wins. The
        // last rule, with no condition, answers every other type with an empty list.
        backend.reply(LIST, json("["
                + "{'when': {'type': '3', 'status': '2'}, 'reply': {'data': [" + row("2", "洗车券B", "C002", "3", "2", "已使用") + "]}},"
                + "{'when': {'type': '3', 'keyword': 'C002'}, 'reply': {'data': [" + row("2", "洗车券B", "C002", "3", "2", "已使用") + "]}},"
                + "{'when': {'type': '3'}, 'reply': {'data': [" + row("1", "洗车券A", "C001", "3", "1", "未使用") + ","
                + row("2", "洗车券B", "C002", "3", "2", "已使用") + "]}},"
                + "{'when': {'type': '4'}, 'reply': {'data': [" + row("7", "矿泉水兑换券", "S001", "4", "1", "未使用") + ","
                + row("8", "纸巾兑换券", "S002", "4", "3", "已失效") + "]}},"
                + "{'when': {'type': '1'}, 'reply': {'data': [" + row("9", "满100减10", "M001", "1", "1", "未使用") + ","
                + row("10", "满50减5", "M002", "1", "2", "已使用") + "]}},"
                + "{'reply': {'data': []}}]"));
        backend.reply("/api.php/Invoice/getUserInfo", json("{'data': {'uid': '101', 'name': '张三', 'mobile_desc': '13911112222', 'card_number': '8001'}}"));
    }

    /**
     * Only id, name, number, type, status and status text vary. Phone, validity and use time are
     * fixed, so the joined row texts asserted below are predictable.
     */
    private static String row(String id, String name, String no, String type, String status, String desc) {
        return "{'id': '" + id + "', 'coupon_name': '" + name + "', 'coupon_no': '" + no + "', 'mobile': '139****2222',"
                + " 'valid_start_time': '2024-01-01', 'valid_end_time': '2024-12-31', 'use_time': '2024-05-01 10:00:00',"
                + " 'type': '" + type + "', 'coupon_status': '" + status + "', 'coupon_status_desc': '" + desc + "'}";
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** The page of a tab (the pager keeps its neighbours laid out too). */
    private static View page(AppDriver app, int tab) {
        // requireView throws if the tab's fragment has no view yet. The pager lays out
        // neighbouring tabs too, which is why page 1 can be read without selecting it first.
        return ((CouponActivity) app.current()).getFragmentList().get(tab).requireView();
    }

    private static View row(View page, int position) {
        // findViewByPosition returns null for rows that are not laid out, so only visible
        // positions are used.
        return ((RecyclerView) page.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void carWashCouponsAreVerifiedOneByOneWithTheMachineOrInABatch() throws Exception {
        AppDriver app = CouponSteps.home(backend);
        app.tapText("优惠券管理");
        assertTrue(app.screen(), app.current() instanceof CouponActivity);
        Map<String, String> sent = last(backend, LIST);
        // The screen's first request is for the car-wash type; the newest one asks for page 1.
        assertEquals("3", backend.requests(LIST).get(0).fields.get("type"));
        assertEquals("1", sent.get("p"));
        View washPage = page(app, 0);
        // An unused coupon (status 1) shows its validity and a 核销 action; a used one (status 2)
        // shows its use time and 已使用.
        assertEquals("洗车券A|用户:139****2222|编号:C001|有效期:2024-01-01 — 2024-12-31|核销|", texts(row(washPage, 0)));
        assertEquals("洗车券B|用户:139****2222|编号:C002|核销时间:2024-05-01 10:00:00|已使用|", texts(row(washPage, 1)));

        // 核销 asks first, then the store's car-wash machines: starting one needs a machine chosen
        backend.reply(WASH, json("{'data': {'is_show': '1', 'device_list': [{'device_name': '一号洗车机', 'device_id': 'D1', 'omid': '5'},"
                + " {'device_name': '二号洗车机', 'device_id': 'D2', 'omid': '5'}]}}"));
        // The status action first shows a confirm dialog naming the coupon. sureTv leads to the
        // machine dialog, and confirming there without a choice only toasts.
        app.tap(row(washPage, 0).findViewById(R.id.statusTv));
        assertEquals("名称:洗车券A", text(app.find("nameTv")));
        app.tap("sureTv");
        app.tap("upgradeSureBtn");
        assertEquals("请选择洗车机", ShadowToast.getTextOfLatestToast());
        app.tap("nameValueTv");
        app.tapText("二号洗车机");
        assertEquals("二号洗车机", text(app.find("nameValueTv")));
        app.tap("upgradeSureBtn");
        // Single verification with a machine posts to couponsVerify with device_status 1 and the
        // chosen machine's id. The row then shows 已使用.
        sent = last(backend, "/api.php/KaoLaMer/couponsVerify");
        assertEquals("1", sent.get("id"));
        assertEquals("C001", sent.get("coupon_no"));
        assertEquals("1", sent.get("device_status"));
        assertEquals("D2", sent.get("device_id"));
        assertEquals("已使用", text(row(washPage, 0).findViewById(R.id.statusTv)));

        // a batch for a member found by phone; the store shows no machine this time
        backend.reply(WASH, json("{'data': {'is_show': '0'}}"));
        // Counting first proves that the batch causes exactly one list reload.
        int lists = backend.requests(LIST).size();
        // commitBtn opens the batch dialog. Confirming before any member is searched only toasts.
        app.tap(washPage.findViewById(R.id.commitBtn));
        app.tap("upgradeSureBtn");
        assertEquals("请搜索个人信息", ShadowToast.getTextOfLatestToast());
        // The phone goes out as param, and the dialog fills name, phone and card from the reply.
        search(app, app.find("phoneEt"), "13911112222");
        assertEquals("13911112222", last(backend, "/api.php/Invoice/getUserInfo").get("param"));
        assertEquals("张三", text(app.find("selfNameEt")));
        assertEquals("13911112222", text(app.find("phoneEt")));
        assertEquals("8001", text(app.find("cardEt")));
        // One tap on the plus raises the count to 2, which is sent as destroy_num.
        app.find("numAddTv").performClick();
        app.type("remarkEt", "车队洗车");
        app.tap("upgradeSureBtn");
        sent = last(backend, "/api.php/KaoLaMer/couponsBatchDestroy");
        assertEquals("1", sent.get("user_type"));
        assertEquals("101", sent.get("PayUid"));
        assertEquals("2", sent.get("destroy_num"));
        assertEquals("车队洗车", sent.get("remark"));
        // With is_show 0, no machine is asked for and device_status is left out.
        assertFalse(sent.containsKey("device_status"));
        assertEquals(lists + 1, backend.requests(LIST).size());
    }

    @Test
    public void onlyUnusedCouponsOfCountedTypesAreVerifiedAndOnlyCarWashGoesThroughTheMachine() throws Exception {
        // "0" withholds the transfer right, so the car-wash bar keeps only 批量核销.
        AppDriver app = CouponSteps.home(backend, "0");
        app.tapText("优惠券管理");
        // without the right to transfer, only the car-wash list has a bottom bar (批量核销)
        assertTrue(page(app, 0).findViewById(R.id.commitBtn).isShown());
        assertFalse(page(app, 0).findViewById(R.id.transferBtn).isShown());
        // The 满减券 page's layout has no commit button at all, so the lookup gives null.
        assertEquals(null, page(app, 1).findViewById(R.id.commitBtn));

        // 满减券 shows the state and is verified at the till, not here
        app.tapText("满减券");
        View row = row(page(app, 1), 0);
        assertEquals("未使用", text(row.findViewById(R.id.statusTv)));
        app.tap(row.findViewById(R.id.statusTv));
        // The top window root is still the activity's decor view, so the tap opened no dialog.
        assertEquals(app.current().getWindow().getDecorView(), AppDriver.roots().get(AppDriver.roots().size() - 1));

        // 超市兑换券: a void coupon does nothing, an unused one is verified without a machine check
        app.tapText("超市兑换券");
        // The 超市兑换券 list is the pager's page 3; row 1 there is the void coupon.
        View page = page(app, 3);
        app.tap(row(page, 1).findViewById(R.id.statusTv));
        assertEquals(app.current().getWindow().getDecorView(), AppDriver.roots().get(AppDriver.roots().size() - 1));
        app.tap(row(page, 0).findViewById(R.id.statusTv));
        app.tap("sureTv");
        // Other counted types use the couponVerify endpoint and never query wash status.
        Map<String, String> sent = last(backend, "/api.php/KaoLaMer/couponVerify");
        assertEquals("7", sent.get("id"));
        assertEquals("S001", sent.get("coupon_no"));
        assertFalse(sent.containsKey("device_status"));
        assertTrue(backend.requests(WASH).isEmpty());
        assertEquals("已使用", text(row(page, 0).findViewById(R.id.statusTv)));
    }

    @Test
    public void theStateFilterAndTheSearchNarrowTheList() throws Exception {
        AppDriver app = CouponSteps.home(backend);
        app.tapText("优惠券管理");
        View washPage = page(app, 0);
        // The filter icon opens the state menu; choosing 已使用 sends status 2, and the list shrinks
        // to one row.
        washPage.findViewById(R.id.filterIv).performClick();
        app.settle();
        app.tapText("已使用");
        assertEquals("2", last(backend, LIST).get("status"));
        assertEquals(1, ((RecyclerView) washPage.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        washPage.findViewById(R.id.filterIv).performClick();
        app.settle();
        app.tapText("全部");
        // 全部 resets the state, which is sent as an empty status, not left out, next to the
        // keyword.
        search(app, washPage.findViewById(R.id.capchaInputCode), "C002");
        Map<String, String> sent = last(backend, LIST);
        assertEquals("C002", sent.get("keyword"));
        assertEquals("", sent.get("status"));
        assertEquals("洗车券B", text(row(washPage, 0).findViewById(R.id.couponNameTv)));
    }
}
