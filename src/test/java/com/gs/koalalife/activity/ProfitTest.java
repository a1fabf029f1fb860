/*
 * Robolectric tests of the income screens, opened by logging in as a merchant and tapping
 * profit_tv in setUp. The backend serves a summary with two income categories, and its details
 * endpoint answers by request fields: an order search for X999, page 1 with two records, and an
 * empty list for anything else. Tests follow taps from the summary to a kind's records, one
 * record, the unsettled list and withdrawal. They assert the shown texts and the fields of the
 * requests sent. Period requests carry Unix seconds of local midnight or of the first of the
 * month.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.TestBackend.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.stub.BackendStandIn;

import com.gs.koalalife.adapter.CommPagerAdapter;
import com.gs.koalalife.fragment.MyTabTest;

/** Income in total, by day and by month, the records of one kind, one record, and the unsettled details. */
@RunWith(RobolectricTestRunner.class)
public class ProfitTest {
    /**
     * Endpoint paths shared by setUp and the tests that read back requests or replace replies.
     */
    static final String INCOME = "/api.php/KaoLaMer/incomeList";
    static final String DETAILS = "/api.php/KaoLaMer/incomeDetails";
    private TestBackend backend;
    /**
     * Set in setUp and already on ProfitActivity when each test starts.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // The summary's amounts are distinct so each header field can be matched to its source:
        // usable_amount, total_cash, unsettled_trade, total_qr_makemoney_income and
        // total_makemoney_income.
        backend = new TestBackend().merchant()
                .reply("/api.php/KaoLaMer/indexData", json("{'data': {'auth_status': '5', 'usable_amount': '1280.50'}}"))
                .reply(INCOME, json("{'data': {'usable_amount': '1280.50', 'total_cash': '300.00', 'unsettled_trade': '45.60',"
                        + "'total_qr_income': '11.00', 'total_qr_makemoney_income': '22.00', 'total_group_income': '33.00', 'total_makemoney_income': '44.00',"
                        + "'results': [{'title': '交易分润', 'list': [{'remark': '扫码分润', 'total_amount': '12.50', 'type': 1}, {'remark': '开单奖励', 'total_amount': '3.00', 'type': 2, 'mold': 1}]},"
                        + "{'title': '团购收益', 'list': [{'remark': '市级团长分润', 'total_amount': '8', 'type': 5}, {'remark': '平台分润', 'total_amount': '2', 'type': 6}]}]}}"))
                .reply(DETAILS, json("[{'when': {'orderid': 'X999'}, 'reply': {'data': []}}, {'when': {'p': '1'}, 'reply': {'data': ["
                        + "{'remark': '一号加油站', 'amount': '5.25', 'addtime': '1700000000', 'orderInfo': {'orderid': 'D1001', 'mobile': '13900000001', 'payamount': '1250'}},"
                        + "{'remark': '二号加油站', 'amount': '7.25', 'addtime': '1700003600', 'orderInfo': {'orderid': 'D1002', 'mobile': '13900000002', 'payamount': '2000'}}]}},"
                        + "{'reply': {'data': []}}]"));
        app = new AppDriver().login("KoalaLife1").tap("profit_tv");
        assertTrue(app.screen(), app.current() instanceof ProfitActivity);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /**
     * Reads a TextView inside one list row, where app.find would search the whole screen.
     */
    private static String in(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the records of the row'th entry of a category list of the page shown. */
    private void openKind(String list, int row) throws Exception {
        ((RecyclerView) app.find(list)).getChildAt(row).findViewById(R.id.rl_profit_amount).performClick();
        // Lets the click's new activity start before the screen is checked.
        app.settle();
        assertTrue(app.screen(), app.current() instanceof ProfitDetailActivity);
    }

    @Test
    public void incomeFromTheHomeTabDownToOneRecordAndTheUnsettledDetails() throws Exception {
        // Each header field shows its summary value: 1280.50 usable, 300.00 withdrawn, 45.60
        // unsettled, 22.00 and 44.00 for the two income totals.
        assertEquals("1280.50", text("withdrawable_cash_amount"));
        assertEquals("300.00", text("cash_withdrawable_amount"));
        assertEquals("45.60", text("tv_account_balance"));
        assertEquals("22.00", text("tv_profit_amount"));
        assertEquals("44.00", text("tv_moneymake_amount"));

        // A category opens on a tap and lists its kinds.
        app.tap("tv_profit_switch");
        // An open category switches its label to 收起 and lists one row per entry of its list.
        assertEquals("收起", text("tv_profit_switch"));
        RecyclerView kinds = (RecyclerView) app.find("recylerview_deal_profit");
        assertEquals(2, kinds.getAdapter().getItemCount());
        assertEquals("开单奖励", in(kinds.getChildAt(1), R.id.tv_profit_amount_name));

        // The first kind, 扫码分润, has type 1 and no mold. Its first page request therefore sends
        // type 1, mold 0 and p 1.
        openKind("recylerview_deal_profit", 0);
        assertEquals("扫码分润", text("tv_profit_detail_title"));
        assertEquals("扫码分润总额(元)", text("tv_deal_profit_amount_name"));
        assertEquals("12.50", text("tv_deal_profit_amount"));
        BackendStandIn.Request asked = backend.requests(DETAILS).get(0);
        assertEquals("1", asked.fields.get("type"));
        assertEquals("0", asked.fields.get("mold"));
        assertEquals("1", asked.fields.get("p"));
        RecyclerView records = (RecyclerView) app.find("qrcode_deal_recylerview");
        assertEquals(2, records.getAdapter().getItemCount());
        // Each record's place is shown after the prefix 获得地方: .
        assertEquals("获得地方: 二号加油站", in(records.getChildAt(1), R.id.tv_user_info));

        records.getChildAt(1).findViewById(R.id.rl_deal_profit_item).performClick();
        app.settle();
        assertTrue(app.current() instanceof ProfitOrderDetailActivity);
        assertEquals("D1002", text("tv_deal_order_no"));
        assertEquals("13900000002", text("tv_agent"));
        assertEquals("7.25元", text("tv_profit_amount"));
        // payamount 2000 is shown as 20.0元, the amount divided by 100. addtime 1700003600 is in
        // seconds and is shown in local time.
        assertEquals("20.0元", text("tv_deal_amount"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1700003600000L)), text("tv_time"));
        // Two backs return through the records to the summary.
        app.back().back();

        // The unsettled reply is set before line_djs opens the list, which loads it at once.
        backend.reply("/api.php/KaoLaMer/unsettledData", json("{'data': ["
                + "{'group_name': '洗车套餐', 'num': '2', 'name': '张三', 'group_price': '30.00', 'group_costamount': '3.00', 'status_name': '已核销'},"
                + "{'group_name': '加油券', 'num': '1', 'name': '李四', 'group_price': '100.00', 'group_costamount': '5.00', 'status_name': '续期退款'}]}"));
        app.tap("line_djs");
        assertTrue(app.current() instanceof DetailedActivity);
        assertEquals(2, ((ListView) app.find("om_listview")).getAdapter().getCount());
        app.tap("om_xqtk");
        // Request 0 is the first load; tapping 续期退款 asks again with status 7.
        assertEquals("7", backend.requests("/api.php/KaoLaMer/unsettledData").get(1).fields.get("status"));
    }

    @Test
    public void dayAndMonthPagesAskForTheirPeriod() throws Exception {
        // Requests already made by the summary, so the day page's own requests can be found by
        // index.
        int before = backend.requests(INCOME).size();
        app.tapText("日收益明细");
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd");
        String today = day.format(new Date());
        ViewPager pages = (ViewPager) app.find("viewpager");
        // The day tab is page 1 of the pager.
        assertEquals(1, pages.getCurrentItem());
        View day1 = ((CommPagerAdapter) pages.getAdapter()).getItem(1).getView();
        assertEquals(today, ((TextView) day1.findViewById(R.id.tv_perform_show_time)).getText().toString());
        // Parsing today's date gives local midnight. Divided by 1000, it is the Dtime in seconds
        // the day page must send.
        String midnight = String.valueOf(day.parse(today).getTime() / 1000);
        assertEquals(midnight, backend.requests(INCOME).get(before).fields.get("Dtime"));
        // A day picked on the wheel (it opens on today) is asked for at once.
        day1.findViewById(R.id.rl_perform_select_time).performClick();
        app.settle().tapText("确定");
        assertEquals("日期 " + today, ((TextView) day1.findViewById(R.id.tv_perform_show_time)).getText().toString());
        // Confirming the wheel on today sends exactly one more request, again for midnight.
        assertEquals(before + 2, backend.requests(INCOME).size());
        assertEquals(midnight, backend.requests(INCOME).get(before + 1).fields.get("Dtime"));

        app.tapText("月收益明细");
        SimpleDateFormat month = new SimpleDateFormat("yyyy/MM");
        String thisMonth = month.format(new Date());
        // The month page's Ytime is the first of this month at local midnight, in seconds.
        assertEquals(String.valueOf(month.parse(thisMonth).getTime() / 1000), backend.requests(INCOME).get(before + 2).fields.get("Ytime"));
    }

    @Test
    public void ordersAreSearchedOnlyInMoneyKindsAndAnUnknownOrderEmptiesTheList() throws Exception {
        app.tap("group_buy_switch");
        openKind("recylerview_group_buy", 0);
        // 市级团长分润 (type 5) is a counted kind: its total says 总量, it has no order search, and its
        // records open nothing.
        assertEquals("市级团长分润总量", text("tv_deal_profit_amount_name"));
        assertEquals(View.GONE, app.current().findViewById(R.id.rl_order_search).getVisibility());
        // Records of counted kinds open nothing.
        ((RecyclerView) app.find("qrcode_deal_recylerview")).getChildAt(0).findViewById(R.id.rl_deal_profit_item).performClick();
        app.settle();
        assertTrue(app.current() instanceof ProfitDetailActivity);
        app.back();

        app.tap("tv_profit_switch");
        // 开单奖励 carries mold 1 and shows the search bar. Searching X999 sends orderid with mold 1.
        openKind("recylerview_deal_profit", 1);
        app.type("et_search_input", "X999").tap("tv_search");
        BackendStandIn.Request search = backend.requests(DETAILS).get(backend.requests(DETAILS).size() - 1);
        assertEquals("X999", search.fields.get("orderid"));
        assertEquals("1", search.fields.get("mold"));
        // The X999 search gets an empty list, and the records area is made INVISIBLE.
        assertEquals(View.INVISIBLE, app.current().findViewById(R.id.rl_profit_detail).getVisibility());
    }

    @Test
    public void withdrawalOpensWhenTheSummaryFailedToLoad() throws Exception {
        backend.reply(INCOME, "{\"result\": {\"code\": 20001, \"msg\": \"服务繁忙\"}}");
        // Going back and reopening makes the summary load with the failing reply. Withdrawal must
        // still open.
        app.back().tap("profit_tv").tap("withdrawable_cash_title");
        assertTrue(app.screen(), app.current() instanceof WithdrawalActivity);
    }

    @Test
    public void theBalanceIsReloadedAfterAWithdrawal() throws Exception {
        app.tap("withdrawable_cash_title");
        // Set before submitting, so the summary reloaded on return shows 1180.50.
        backend.reply(INCOME, json("{'data': {'usable_amount': '1180.50', 'total_cash': '400.00'}}"));
        app.type("txje", "100").type("yzm_ed", "6688").tap("qrtx");
        assertTrue(app.current() instanceof ProfitActivity);
        assertEquals("1180.50", text("withdrawable_cash_amount"));
    }

    @Test
    public void aRecreatedScreenKeepsTheDayPage() throws Exception {
        app.current().recreate();
        app.settle().tapText("日收益明细");
        int pager = app.find("viewpager").getId();
        // After recreate, the pager's restored fragment is looked up by the tag
        // FragmentPagerAdapter gives it. This checks the page actually shown rather than one the
        // adapter would build anew.
        View day = ((FragmentActivity) app.current()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager + ":1").getView();
        assertEquals(View.VISIBLE, day.findViewById(R.id.rl_profit_date).getVisibility());
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()),
                ((TextView) day.findViewById(R.id.tv_perform_show_time)).getText().toString());
    }
}
