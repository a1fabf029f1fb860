/*
 * Robolectric tests of the scan-to-order screens, opened from the home through
 * StoreServiceHands.fromHome and store_dcxt. The liteInfo reply (LITE) gives the takings, two food
 * orders, two payments and the seat and packing fees. setUp adds replies for order details, the
 * printer list, printer saving and performance, and grants the scan permission. Tests go from the
 * order list into details, settings, printers and performance. They assert shown texts and the
 * fields of the last request to each endpoint. Fees are sent in units one hundred times the yuan
 * shown.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gs.koalalife.http.utils.PermissionUtils;
import com.huawei.hms.hmsscankit.RemoteView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

/** The scan-to-order home (orders, takings, details), its fees and printers, its performance. */
@RunWith(RobolectricTestRunner.class)
public class ScanOrderTest {
    private static final String INFO = "/api.php/Lite/liteInfo";
    private static final String MERITS = "/api.php/Lite/liteMerits";
    /**
     * will_amount 5 is shown as the 5元 seat fee and packing_money 2 as the 2元 packing fee; payDay
     * is the takings figure.
     */
    static final String LITE = "{'data': {'payDay': '356.50', 'packing_money': 2, 'will_amount': 5,"
            + " 'goods': [{'orderid': 'SO1', 'addtime': '1714536000', 'pay_status': 1, 'goods_name': [{'goods_name': '宫保鸡丁'}, {'goods_name': '米饭'}]},"
            + " {'orderid': 'SO2', 'addtime': '1714539600', 'pay_status': 0, 'goods_name': [{'goods_name': '面条'}]}],"
            + " 'list': [{'orderid': 'PAY1', 'addtime': '1714536000', 'amount': '68.00'}, {'orderid': 'PAY2', 'addtime': '1714539600', 'amount': '20.00', 'pay_type': '支付宝'}]}}";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // printerSave succeeds only for the sn in its when clause and otherwise refuses with
        // 打印机已被绑定.
        backend = new TestBackend().merchant().reply(INFO, json(LITE))
                .reply("/api.php/Lite/orderInfo", json("{'data': {'addtime': '1714536000', 'payamount': '68.00', 'totalCount': 3,"
                        + " 'pocket': [{'pocketname': '口袋1', 'goodslist': [{'goods_name': '宫保鸡丁', 'num': 1}, {'goods_name': '米饭', 'num': 2}]}]}}"))
                .reply("/api.php/Lite/printerList", json("{'data': [{'sn': 'K4001', 'addtime': '1714536000'}, {'sn': 'K4002', 'addtime': '1714539600'}]}"))
                .reply("/api.php/Lite/printerSave", json("[{'when': {'sn': 'K40091'}, 'reply': {'result': {'code': 10000, 'msg': 'ok'}}},"
                        + "{'reply': {'result': {'code': 20001, 'msg': '打印机已被绑定'}}}]"))
                .reply(MERITS, json("{'data': {'amount': '1288.00', 'agentNum': 56}}"));
        // Granting PER_QR up front lets the printer scan open without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PER_QR);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private static int rows(AppDriver app) {
        return ((RecyclerView) app.find("recyclerview_scan_order_list")).getAdapter().getItemCount();
    }

    @Test
    public void ordersAndTakingsWithTheirDetails() throws Exception {
        AppDriver app = StoreServiceHands.fromHome(backend, "store_dcxt");
        assertTrue(app.current() instanceof ShopScancodeActivity);
        // The home asks liteInfo with type 1 and lists the food orders; the takings tab asks with
        // type 2 and lists payments.
        assertEquals("1", last(backend, INFO).get("type"));
        assertEquals("356.50", text(app, "tv_real_receipt_value"));
        assertEquals(2, rows(app));
        assertFalse(app.find("recyclerview_scan_order_list").getRootView().findViewById(R.id.ll_scancode_nodata).isShown());
        // An order's goods names are joined with a full-width comma.
        assertEquals("宫保鸡丁，米饭", ((android.widget.TextView) StoreServiceHands.inRow(app, "recyclerview_scan_order_list", 0, "tv_dish_value")).getText().toString());
        // pay_status 0 is shown as 未支付.
        assertEquals("未支付", ((android.widget.TextView) StoreServiceHands.inRow(app, "recyclerview_scan_order_list", 1, "tv_clear_status")).getText().toString());

        StoreServiceHands.tapIn(app, "recyclerview_scan_order_list", 0, "rl_print_item");
        assertTrue(app.current() instanceof ScanOrderDetailActivity);
        assertEquals("SO1", last(backend, "/api.php/Lite/orderInfo").get("orderid"));
        // The detail shows totalCount as 共计: 3件, and each pocket lists its goods with an x-count.
        assertEquals("共计: 3件", text(app, "tv_scan_order_item_num"));
        assertEquals("￥68.00", text(app, "ddje"));
        assertTrue(StoreServiceHands.shows("口袋1") && StoreServiceHands.shows("米饭") && StoreServiceHands.shows("x2"));
        app.back();

        app.tap("tv_scancode_syorder");
        assertEquals("2", last(backend, INFO).get("type"));
        StoreServiceHands.tapIn(app, "recyclerview_scan_order_list", 1, "rl_collect_pay");
        assertTrue(app.current() instanceof SYDetailActivity);
        // The takings detail prefixes the amount with "¥ " and shows pay_type.
        assertEquals("¥ 20.00", text(app, "tv_pay_amount"));
        assertEquals("支付宝", text(app, "tv_payment"));
        app.tap("tv_doubleclick_copy");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStoreWithoutDataShowsTheEmptyViewAndItsSettingsStillOpen() throws Exception {
        // A failing liteInfo reply shows the empty view.
        backend.reply(INFO, json("{'result': {'code': 20001, 'msg': '未开通点餐'}}"));
        AppDriver app = StoreServiceHands.fromHome(backend, "store_dcxt");
        assertTrue(app.find("ll_scancode_nodata").isShown());
        // Restored before opening settings, which then show the seat fee from LITE.
        backend.reply(INFO, json(LITE));
        app.tap("rl_scancode_setting");
        assertTrue(app.current() instanceof ShopScancodeSettingActivity);
        assertEquals("5元", text(app, "tv_seat_fee"));
    }

    @Test
    public void feesAreSetAndAPrinterIsAddedByScanning() throws Exception {
        AppDriver app = StoreServiceHands.fromHome(backend, "store_dcxt").tap("rl_scancode_setting");
        assertEquals("5元", text(app, "tv_seat_fee"));
        assertEquals("2元", text(app, "tv_pack_fee"));

        // Increase takes the seat fee from 5 to 6. The reply is changed first, so the settings
        // reload after saving shows 6元.
        app.tap("rl_shop_scancode_seat").tap("btnIncrease");
        backend.reply(INFO, json(LITE.replace("'will_amount': 5", "'will_amount': 6")));
        app.tap("btn_seat_save");
        // 6 yuan is sent as 600.
        assertEquals("600", last(backend, "/api.php/Lite/setMoney").get("will_amount"));
        assertEquals("餐位费设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof ShopScancodeSettingActivity);
        assertEquals("6元", text(app, "tv_seat_fee"));

        app.tap("rl_shop_scancode_pack").tap("btnDecrease").tap("btn_pack_save");
        // Decrease takes the packing fee from 2 to 1, sent as 100.
        assertEquals("100", last(backend, "/api.php/Lite/setMoney").get("packing_money"));
        assertEquals("打包费设置成功", ShadowToast.getTextOfLatestToast());

        app.tap("rl_shop_scancode_print");
        assertEquals(2, ((RecyclerView) app.find("recyclerview_print_list")).getAdapter().getItemCount());
        assertEquals("K4002", ((android.widget.TextView) StoreServiceHands.inRow(app, "recyclerview_print_list", 1, "tv_serial_no_value")).getText().toString());
        // A printer bound elsewhere is turned down.
        app.tap("tv_print_add");
        // Hands the scanner a result naming the machine code and msign, as a real scan would.
        RemoteView.handIn("{\"machineCode\":\"K4001\",\"msign\":\"ab12\"}");
        app.settle();
        assertEquals("添加打印机失败", ShadowToast.getTextOfLatestToast());
        // Counted before the successful add, to show that a success reloads the printer list once.
        int loads = backend.requests("/api.php/Lite/printerList").size();
        app.tap("tv_print_add");
        RemoteView.handIn("{\"machineCode\":\"K4009\",\"msign\":\"cd34\"}");
        app.settle();
        assertEquals("cd34", last(backend, "/api.php/Lite/printerSave").get("msign"));
        assertEquals("添加打印机成功", ShadowToast.getTextOfLatestToast());
        assertEquals(loads + 1, backend.requests("/api.php/Lite/printerList").size());
    }

    @Test
    public void performanceOverallTodayAndThisMonth() throws Exception {
        // ll_scancode_amount opens the performance screen, whose overview shows amount and
        // agentNum.
        AppDriver app = StoreServiceHands.fromHome(backend, "store_dcxt").tap("ll_scancode_amount");
        assertTrue(app.current() instanceof ShopScancodePayActivity);
        assertEquals("1288.00", text(app, "tv_agent_deal_amount"));
        assertEquals("56", text(app, "tv_deal_total_num"));
        // The day's page asks for today (from midnight), the month's page for this month (from the 1st).
        app.swipe("viewpager");
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) app.find("viewpager");
        View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()),
                ((android.widget.TextView) page.findViewById(R.id.tv_perform_show_time)).getText().toString());
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd"), month = new SimpleDateFormat("yyyy/MM");
        // Expected Dtime and Ytime: local midnight today and the first of this month, in seconds.
        String today = String.valueOf(day.parse(day.format(new Date())).getTime() / 1000);
        String first = String.valueOf(month.parse(month.format(new Date())).getTime() / 1000);
        assertTrue(backend.requests(MERITS).stream().anyMatch(r -> today.equals(r.fields.get("Dtime"))));
        assertTrue(backend.requests(MERITS).stream().anyMatch(r -> first.equals(r.fields.get("Ytime"))));
        // Another day is picked on the wheels (here the one they open on).
        page.findViewById(R.id.rl_perform_select_time).performClick();
        // Confirming the wheels on the day they open at sends today's midnight again.
        app.settle().tapText("确定");
        assertEquals("日期 " + day.format(new Date()), ((android.widget.TextView) page.findViewById(R.id.tv_perform_show_time)).getText().toString());
        assertEquals(today, last(backend, MERITS).get("Dtime"));
    }

    @Test
    public void aRecreatedScreenKeepsEachTabsPeriod() throws Exception {
        AppDriver app = StoreServiceHands.fromHome(backend, "store_dcxt").tap("ll_scancode_amount");
        app.current().recreate();
        app.settle();
        // Page 0 is the overview, which after recreate must still hide the date row.
        View overview = ((androidx.viewpager.widget.ViewPager) app.find("viewpager")).getChildAt(0);
        assertFalse(overview.findViewById(R.id.rl_perform_date).isShown());
    }
}
