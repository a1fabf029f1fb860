/*
 * Tests the agent's earnings tab against stubbed wallet, withdrawal, record and bill replies. It
 * covers the balance figures, a withdrawal from amount through SMS code to the cash request, the
 * paged withdrawal records, the bill details with an optional date range, and the real-name gate.
 * The withdrawal screen reads its limits, tax point, fee and phone number from CashInfo. The tests
 * check both the preview it computes and the fields it posts. The AccountCash and OemState replies
 * are swapped mid-test to drive refusal and success in turn.
 */
package com.gs.koalalife.fragment3;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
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

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.activity.AuthenticationActivity;
import com.gs.koalalife.activity3.MainActivity3;
import com.gs.koalalife.activity3.SDBillDetailsActivity;
import com.gs.koalalife.activity3.SDWithdrawalActivity;
import com.gs.koalalife.activity3.SDWithdrawalrecordActivity;

/** The agent's earnings tab: balance, a withdrawal with its SMS code, the records, the bill details; the real-name gate. */
@RunWith(RobolectricTestRunner.class)
public class AgentWalletTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // The total of 300.00 splits into 200.00 usable and 100.00 not usable, and the withdrawal
        // screen offers only the usable part.
        backend = new TestBackend().merchant()
                .reply("/api.php/CollectSingle/Wallet", json("{'data': {'list': {'BalanceAll': '300.00', 'BeBalance': '200.00', 'DoNotBalance': '100.00'}}}"))
                .reply("/api.php/CollectSingle/CashInfo", json("{'data': {'list': {'TaxPoint': '0.06', 'fee': '2', 'SingleMax': '5000', 'DayMax': '20000',"
                        + " 'mobile': '13700000000', 'title': '每日22点前提现当日到账'}}}"))
                .reply("/api.php/CollectSingle/CashList", json("[{'when': {'p': '1'}, 'reply': {'data': {'list': ["
                        + "{'status': '提现成功', 'amount': '100.00', 'orderid': 'TX1', 'addtime': '2024-05-01 10:00', 'arrive_msg': '已到账', 'logo': ''},"
                        + " {'status': '处理中', 'amount': '50.00', 'orderid': 'TX2', 'addtime': '2024-05-02 10:00', 'arrive_msg': '预计次日到账', 'logo': ''}]}}},"
                        + " {'reply': {'data': {'list': []}}}]"))
                .reply("/api.php/CollectSingle/BillDetail", json("{'data': {'IncomeAmount': '500.00', 'SpendAmount': '150.00', 'time': '2024-05', 'list': ["
                        + "{'title': '分润收益', 'remark': '商户交易分润', 'amount': '10.00', 'addtime': '2024-05-01', 'income': '+'},"
                        + " {'title': '提现', 'remark': '提现到银行卡', 'amount': '100.00', 'addtime': '2024-05-02', 'income': '-'}]}}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void balanceWithdrawalRecordsAndBills() throws Exception {
        AppDriver app = AgentHands.agentTab(backend, "1", 1);
        assertEquals("300.00", text(app, "sdprofit_yenum"));
        assertEquals("可用余额200.00", text(app, "sdprofit_kyye"));
        assertEquals("不可用余额100.00", text(app, "sdprofit_bkyye"));

        app.tap("sdprofit_tx");
        assertTrue(app.current() instanceof SDWithdrawalActivity);
        assertEquals("可提现金额200.00元", text(app, "ktxje"));
        assertEquals("单笔限额5000元，当日限额20000元", text(app, "max"));
        // Asking for a code before any amount is typed is refused locally, with no authCode
        // request.
        app.tap("yzm_txt");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api.php/CollectSingle/authCode").isEmpty());

        // More than the balance is cut to the balance; the preview takes the tax and the fee off.
        app.type("txje", "500");
        assertEquals("200.00", text(app, "txje"));
        assertEquals("预计到账金额：186.00元", text(app, "yjdz"));
        app.type("txje", "100");
        assertEquals("预计到账金额：92.00元", text(app, "yjdz"));
        app.tap("yzm_txt");
        assertEquals("13700000000", last(backend, "/api.php/CollectSingle/authCode").get("mobile"));
        // After sending, the button counts down and is not clickable, so a second code cannot be
        // requested mid-countdown.
        assertTrue(text(app, "yzm_txt").startsWith("重新发送("));
        assertFalse(app.find("yzm_txt").isClickable());
        // With an amount but no code typed, confirming is refused and no cash request goes out.
        app.tap("qrtx");
        assertEquals("提现金额或验证码不能为空!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api.php/CollectSingle/AccountCash").isEmpty());

        // A refusal comes first and keeps the user on the withdrawal screen; success then follows
        // with the same typed code.
        backend.reply("/api.php/CollectSingle/AccountCash", json("{'result': {'code': 20001, 'msg': '验证码错误'}}"));
        app.type("yzm_ed", "1234").tap("qrtx");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof SDWithdrawalActivity);
        backend.reply("/api.php/CollectSingle/AccountCash", json("{'result': {'code': 10000, 'msg': '提现申请已提交'}}"));
        app.tap("qrtx");
        Map<String, String> cash = last(backend, "/api.php/CollectSingle/AccountCash");
        // The amount goes out multiplied by 100 and formatted as a double, so 100 typed becomes
        // 10000.0.
        assertEquals("10000.0", cash.get("amount"));
        assertEquals("1234", cash.get("auth_code"));
        assertEquals("13700000000", cash.get("mobile"));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // Success closes the withdrawal screen and returns to the main one.
        assertTrue(app.current() instanceof MainActivity3);

        app.tap("sdprofit_cash_record");
        assertTrue(app.current() instanceof SDWithdrawalrecordActivity);
        RecyclerView records = (RecyclerView) app.find("mygridview");
        assertEquals(2, records.getAdapter().getItemCount());
        // Row 1 is the second record of page 1.
        assertEquals("TX2", ((android.widget.TextView) AgentHands.inRow(records, 1, "jydd")).getText().toString());
        // An upward drag of 300 loads page 2, and its empty list leaves the two records as they
        // were.
        app.drag("refreshLayout", -300);
        assertEquals("2", last(backend, "/api.php/CollectSingle/CashList").get("p"));
        assertEquals(2, records.getAdapter().getItemCount());
        app.back();

        app.tap("sdprofit_zdmx");
        assertTrue(app.current() instanceof SDBillDetailsActivity);
        assertEquals("日期：2024-05", text(app, "day"));
        assertEquals("500.00", text(app, "srje"));
        assertEquals("150.00", text(app, "zcje"));
        assertEquals(2, ((RecyclerView) app.find("recycler_view")).getAdapter().getItemCount());
        // With no range picked, the start time goes out empty.
        assertEquals("", last(backend, "/api.php/CollectSingle/BillDetail").get("starttime"));
    }

    /** A lone decimal point, as a user starts typing ".5", is no amount: no crash, and nothing is sent. */
    @Test
    public void aLonePointIsNoAmount() throws Exception {
        AppDriver app = AgentHands.agentTab(backend, "1", 1);
        app.tap("sdprofit_tx");
        // A lone point cannot be parsed as an amount, so the screen must survive it and treat the
        // field as empty.
        app.type("txje", ".");
        assertTrue(app.current() instanceof SDWithdrawalActivity);
        app.type("yzm_ed", "1234").tap("qrtx");
        assertEquals("提现金额或验证码不能为空!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api.php/CollectSingle/AccountCash").isEmpty());
    }

    /** A picked date range goes with the next request only; a cancelled dialog sends nothing. */
    @Test
    public void billDateRangeGoesOnce() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife3").start(SDBillDetailsActivity.class);
        int asked = backend.requests("/api.php/CollectSingle/BillDetail").size();
        // Cancelling the date dialog leaves the request count unchanged.
        app.tap("xzday").tapText("取消");
        assertEquals(asked, backend.requests("/api.php/CollectSingle/BillDetail").size());

        // The 1st and the 3rd of the month shown first: a range of two days.
        app.tap("xzday").tapText("1").tapText("3").tapText("确定");
        Map<String, String> ranged = last(backend, "/api.php/CollectSingle/BillDetail");
        assertEquals("1", ranged.get("p"));
        // Times are in seconds, so day 3 minus day 1 is 2 x 86400 = 172800, and a picked range
        // restarts at page 1.
        assertEquals(2 * 86400, Long.parseLong(ranged.get("endtime")) - Long.parseLong(ranged.get("starttime")));
        // A pull-down refresh after that sends an empty start time, so the range went with one
        // request only.
        app.drag("refreshlayout", 300);
        assertEquals("", last(backend, "/api.php/CollectSingle/BillDetail").get("starttime"));
    }

    /** Until the agent is verified, the wallet's entries lead to the real-name form or only say why. */
    @Test
    public void unverifiedAgentIsSentToTheRealNameForm() throws Exception {
        // Status 0 gates the withdrawal with only a toast of the status message.
        AppDriver app = AgentHands.agentTab(backend, "0", 1);
        app.tap("sdprofit_tx");
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof MainActivity3);

        // The swap to status -1 only takes effect once the status is fetched again, hence the trip
        // to tab 0 and back to tab 1.
        backend.reply("/api.php/CollectSingle/OemState", json("{'data': {'auth_status': '-1', 'auth_msg': '您还未实名认证'}}"));
        ((android.view.ViewGroup) app.find("main_rg")).getChildAt(0).performClick();
        ((android.view.ViewGroup) app.settle().find("main_rg")).getChildAt(1).performClick();
        // Under status -1 the bill entry shows a dialog whose apply button opens the real-name
        // form.
        app.settle().tap("sdprofit_zdmx");
        app.findText("您还未实名认证");
        app.tapText("去申请");
        assertTrue(app.current() instanceof AuthenticationActivity);
    }
}
