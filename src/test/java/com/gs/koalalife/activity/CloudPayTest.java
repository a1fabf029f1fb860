/*
 * Exercises the transaction records screen and the legacy list fragment against a scripted
 * backend. setUp answers the scan, MPOS and settlement list calls. Tests assert the rows shown and
 * the p, pay_type, starttime and endtime fields sent, including that the filter screen starts from
 * the period chosen last. The legacy CloudpayFragment is hosted in a bare AppCompatActivity, and
 * its requests are answered asynchronously, so hostLegacyList and awaitMpos poll the recorded
 * requests and then idle the main looper before anything is read. The legacy detail screen is
 * started with a list item built by hand.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.R;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.merHome.activity.DealSkDetailActivity;
import cn.quabevo.lmb.module.merHome.activity.MemDealFilterActivity;
import cn.quabevo.lmb.module.merchant.StoreManagerHands;
import cn.quabevo.lmb.stub.BackendStandIn;

import com.gs.koalalife.fragment.CloudpayFragment;
import com.gs.koalalife.model.CollectionList;

/** The transaction records (scan / MPOS / settlement), their search and filter; the legacy list and trade detail. */
@RunWith(RobolectricTestRunner.class)
public class CloudPayTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // Scan trade returns two rows with invoice status 1, and MPOS returns two card rows with
        // invoice status 2. Settlement returns a 20001 refusal whose msg the settlement tab must
        // show.
        StoreManagerHands.replies(backend,
                "/api.php/Team/ScanTrade", "{\"data\": {\"time\": \"2024-05-01 至 2024-05-02\", \"total_collection\": \"300.00\","
                        + " \"select_invoice_status\": \"1\", \"is_Hidden\": \"0\", \"list\": ["
                        + "{\"orderid\": \"A001\", \"goods_name\": \"92号汽油\", \"remark\": \"微信\", \"pay_amount\": \"98.00\", \"oper_name\": \"张三\"},"
                        + "{\"orderid\": \"A002\", \"goods_name\": \"95号汽油\", \"remark\": \"支付宝\", \"pay_amount\": \"200.00\"}]}}",
                "/api.php/Team/MposTrade", "{\"data\": {\"total_collection\": \"50.00\", \"select_invoice_status\": \"2\", \"list\": ["
                        + "{\"orderid\": \"M001\", \"remark\": \"刷卡\", \"amount\": \"20.00\", \"type\": 2},"
                        + "{\"orderid\": \"M002\", \"remark\": \"刷卡\", \"amount\": \"30.00\", \"type\": 2}]}}",
                "/api.php/Team/ArriveTrade", "{\"result\": {\"code\": 20001, \"msg\": \"暂无结算记录\"}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private AppDriver openRecords() throws Exception {
        // app.screen() is the assert message, so a wrong screen prints what is shown instead.
        AppDriver app = StoreManagerHands.transactions(backend);
        assertTrue(app.screen(), app.current() instanceof CloudPayActivity);
        return app;
    }

    /**
     * The most recent request on the path; this throws if none was sent.
     */
    private BackendStandIn.Request last(String path) {
        List<BackendStandIn.Request> r = backend.requests(path);
        return r.get(r.size() - 1);
    }

    @Test
    public void recordsListAndFilterKeepsItsPeriod() throws Exception {
        AppDriver app = openRecords();
        // Row titles join remark and goods_name, 微信 + 92号汽油, and the money line puts its label
        // before total_collection.
        assertEquals("微信92号汽油", text(app, "titleTv"));
        assertEquals("收款金额300.00", text(app, "moneyTv"));
        assertEquals("1", last("/api.php/Team/ScanTrade").fields.get("p"));

        app.tap("rl_cloudpay_date_select");
        assertTrue(app.current() instanceof MemDealFilterActivity);
        // The invoice filter is shown for the scan list, whose select_invoice_status is 1.
        assertTrue("the scan list offers the invoice filter", app.find("invoiceLl").isShown());
        app.tap("dealWayTv");
        // Row index 2 of the way list is the choice that is sent as pay_type 2.
        StoreManagerHands.tapChild(app, "recyclerView", 2);
        app.tap("nextBtn");
        app.tap("dateTv");
        app.tapText("确定");
        app.tap("commitBtn");
        // The filtered reload sends pay_type 2 and a non-empty starttime.
        BackendStandIn.Request filtered = last("/api.php/Team/ScanTrade");
        assertEquals("2", filtered.fields.get("pay_type"));
        String start = filtered.fields.get("starttime");
        assertFalse(start.isEmpty());

        // Opened again, the filter starts from the period chosen last time.
        app.tap("rl_cloudpay_date_select");
        // Committing again unchanged sends the same starttime but an empty pay_type: the period is
        // kept, and the way is not.
        app.tap("commitBtn");
        assertEquals(start, last("/api.php/Team/ScanTrade").fields.get("starttime"));
        assertEquals("", last("/api.php/Team/ScanTrade").fields.get("pay_type"));
    }

    @Test
    public void searchTabsAndSettlement() throws Exception {
        AppDriver app = openRecords();
        // The keyboard action on the search field reloads with the typed text as mobile.
        app.type("agentSearchEt", "138").ime("agentSearchEt");
        assertEquals("138", last("/api.php/Team/ScanTrade").fields.get("mobile"));

        // The MPOS list has no invoice filter: its own status, not the scan list's, goes to the filter.
        app.swipe("cloud_pay_viewpager");
        app.tap("rl_cloudpay_date_select");
        // The MPOS page's filter hides invoiceLl.
        assertFalse(app.current().findViewById(R.id.invoiceLl).isShown());
        app.back();

        // The settlement switch shows its own pager and asks ArriveTrade once, and the refusal msg
        // is shown.
        app.tap("swbtn_deal_clearance");
        assertEquals(View.VISIBLE, app.find("cloud_pay_viewpager_clear").getVisibility());
        assertEquals(1, backend.requests("/api.php/Team/ArriveTrade").size());
        assertTrue(app.screen(), StoreManagerHands.shows("暂无结算记录"));
    }

    /** The legacy list has no host in the app: it is hosted here as a screen would host it. */
    @Test
    public void legacyListShowsTheMposRecordsAndOpensOne() throws Exception {
        hostLegacyList();
        // Its first request is for page 1, and the header shows total_collection 50.00.
        assertEquals("1", backend.requests("/api.php/Team/MposTrade").get(0).fields.get("p"));
        assertTrue(StoreManagerHands.shows("收款总金额 : 50.00"));
        // Tapping the 20.00 row's container starts DealSkDetailActivity with the orderid M001 in
        // SUN_EXTRA_ONE.
        StoreManagerHands.shown("20.00元").getRootView().findViewById(R.id.rl_collect_pay).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DealSkDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("M001", opened.getStringExtra("SUN_EXTRA_ONE"));
    }

    /** A success reply without its data part shows the empty list instead of crashing. */
    @Test
    public void legacyListWithoutDataShowsNoData() throws Exception {
        // An empty object with no data part must still leave tv_no_data visible.
        backend.reply("/api.php/Team/MposTrade", "{}");
        AppCompatActivity host = hostLegacyList();
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_no_data).getVisibility());
    }

    /** Hosts the legacy list in a plain activity and waits for its first reply. */
    private AppCompatActivity hostLegacyList() throws InterruptedException {
        // The app theme is set before setup creates the activity's views, as AppCompatActivity
        // needs an AppCompat theme.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        // commitNow adds the fragment synchronously, so its first request is under way before the
        // wait below.
        host.setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new CloudpayFragment(2)).commitNow();
        // Waits at most 40 × 50 ms = 2 s for the first MPOS request, and stops as soon as it is
        // recorded.
        for (int i = 0; i < 40 && backend.requests("/api.php/Team/MposTrade").isEmpty(); i++) {
            Thread.sleep(50);
        }
        // Then ten rounds of 200 ms of looper time and 50 ms of real sleep, 2 s of each, let the
        // reply be posted and drawn.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        return host.get();
    }

    @Test
    public void legacyTradeDetailShowsTheTradeAndCopiesItsNumber() throws Exception {
        // TradeInfo answers with one trade, whose amount, account and tradeNo feed the detail
        // views.
        backend.reply("/api.php/Team/TradeInfo", "{\"data\": {\"orderid\": \"A001\", \"amount\": \"100.00\","
                + " \"paytime\": \"2024-05-01 10:00:00\", \"collect\": \"微信\", \"tradeNo\": \"T9\", \"account\": \"D+0\"}}");
        // A list item with orderid A001 and type 2 is passed as the cloudpay extra, and its type
        // goes out as the string 2.
        CollectionList.DataBean.ListBean item = new CollectionList.DataBean.ListBean();
        item.orderid = "A001";
        item.type = 2;
        AppDriver app = new AppDriver().start(CloudpayDetailActivity.class, "cloudpay", item);
        assertEquals("2", backend.requests("/api.php/Team/TradeInfo").get(0).fields.get("type"));
        assertEquals("¥ 100.00", text(app, "tv_pay_amount"));
        assertEquals("D+0", text(app, "tv_pay_arrive_type"));
        app.tap("tv_doubleclick_copy");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /** A load-more after a filtered reload asks for the next page under the same filter. */
    @Test
    public void legacyListLoadsMoreUnderItsFilter() throws Exception {
        // Two requests are made so far, the first load and the filtered reload, and the drag makes
        // the third.
        AppCompatActivity host = filteredLegacyList();
        new AppDriver().drag(host.findViewById(R.id.refreshLayout_cloudpay_manage), 0, -300);
        awaitMpos(3);
        // The load-more asks for page 2 with the filter's pay_type, starttime and endtime
        // unchanged.
        BackendStandIn.Request more = last("/api.php/Team/MposTrade");
        assertEquals("2", more.fields.get("p"));
        assertEquals("2", more.fields.get("pay_type"));
        assertEquals("1714564800", more.fields.get("starttime"));
        assertEquals("1717156800", more.fields.get("endtime"));
    }

    /** The period line keeps the chosen end date after a load-more. */
    @Test
    public void legacyListPeriodShowsItsEndDate() throws Exception {
        AppCompatActivity host = filteredLegacyList();
        new AppDriver().drag(host.findViewById(R.id.refreshLayout_cloudpay_manage), 0, -300);
        awaitMpos(3);
        // The period line still shows the filter's start and end after the load-more.
        assertEquals("2024.05.01--2024.05.31", ((TextView) host.findViewById(R.id.tv_cloud_receive)).getText().toString());
    }

    /** A refused load-more is asked for again, not skipped. */
    @Test
    public void legacyListAsksForARefusedPageAgain() throws Exception {
        // Page 1 gets one row, and every other page gets a 20001 refusal.
        backend.reply("/api.php/Team/MposTrade", "[{\"when\": {\"p\": \"1\"}, \"reply\": {\"data\": {\"list\": ["
                + "{\"orderid\": \"M001\", \"remark\": \"刷卡\", \"amount\": \"20.00\", \"type\": 2}]}}},"
                + " {\"reply\": {\"result\": {\"code\": 20001, \"msg\": \"服务繁忙\"}}}]");
        AppCompatActivity host = hostLegacyList();
        View list = host.findViewById(R.id.refreshLayout_cloudpay_manage);
        // The first pull up asks for p 2 (request 2) and is refused; the second pull must ask for
        // p 2 again (request 3), not p 3.
        new AppDriver().drag(list, 0, -300);
        awaitMpos(2);
        new AppDriver().drag(list, 0, -300);
        awaitMpos(3);
        assertEquals("2", last("/api.php/Team/MposTrade").fields.get("p"));
    }

    /** The legacy list reloaded with a pay type and a period of May 2024, its reply shown. */
    private AppCompatActivity filteredLegacyList() throws InterruptedException {
        AppCompatActivity host = hostLegacyList();
        // A DataBean carries the filter, and refreshData reloads with it, which makes request 2.
        CollectionList.DataBean filter = new CollectionList.DataBean();
        filter.pay_type = "2";
        filter.starttime = "1714564800";
        filter.endtime = "1717156800";
        ((CloudpayFragment) host.getSupportFragmentManager().getFragments().get(0)).refreshData(filter);
        awaitMpos(2);
        return host;
    }

    /** Waits until the MPOS list has sent this many requests and their replies are shown. */
    private void awaitMpos(int requests) throws InterruptedException {
        // The same two-stage wait as hostLegacyList, with the wanted request count in place of the
        // first request.
        for (int i = 0; i < 40 && backend.requests("/api.php/Team/MposTrade").size() < requests; i++) {
            Thread.sleep(50);
        }
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }
}
