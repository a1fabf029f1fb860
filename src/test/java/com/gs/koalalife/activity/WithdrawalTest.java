/*
 * Tests the withdrawal form for the merchant and user sides, plus the paged withdrawal records.
 * setUp registers replies for balance, arrival-type, SMS-code and submit endpoints. The submit
 * reply is conditional, so the code the test types decides whether the server refuses or accepts.
 * Each test navigates from login to the form with AppDriver taps. It then reads the fields of the
 * last request sent to an endpoint to check what the form actually submitted.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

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

import com.gs.koalalife.fragment.MyTabTest;

/** Withdrawing to WeChat or a bank card with an SMS code, and the withdrawal records. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {
    /**
     * Submit endpoint for a merchant withdrawal. The rules in setUp make its outcome depend on the
     * auth_code field.
     */
    static final String CASH = "/api.php/KaoLaMer/accountCash";
    private TestBackend backend;
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // Merchant indexData and incomeList both report 1280.50 usable, while the user side's
        // Mine/incomeList reports 66.00. The CASH reply is a list of rules tried in order. The
        // first matches only when auth_code is 0000 and answers with code 20001. The second has no
        // condition and answers with 10000.
        backend = new TestBackend().merchant()
                .reply("/api.php/KaoLaMer/indexData", json("{'data': {'auth_status': '5', 'usable_amount': '1280.50'}}"))
                .reply("/api.php/KaoLaMer/incomeList", json("{'data': {'usable_amount': '1280.50', 'total_cash': '300.00'}}"))
                .reply("/apiKaoLa.php/Mine/incomeList", json("{'data': {'usable_amount': '66.00', 'total_cash': '10.00'}}"))
                .reply("/api.php/KaoLaMer/arriveType", json("{'data': ["
                        + "{'title': '到微信零钱', 'remark': '实时到账', 'arrive_type': '1'},"
                        + "{'title': '到银行卡', 'remark': '1个工作日到账', 'arrive_type': '2'}]}"))
                .reply("/api.php/KaoLaMer/cashCode", json("{'result': {'code': 10000, 'msg': '验证码已发送'}}"))
                .reply(CASH, json("[{'when': {'auth_code': '0000'}, 'reply': {'result': {'code': 20001, 'msg': '验证码错误'}}},"
                        + "{'reply': {'result': {'code': 10000, 'msg': '提现申请已提交'}}}]"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Reads the text of the TextView with this id on the current screen.
     */
    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void merchantWithdrawsToTheBankCardChosenWithTheCodeSent() throws Exception {
        // Opens the profit page, then the withdrawable-cash title, which leads to the withdrawal
        // form.
        app = new AppDriver().login("KoalaLife1").tap("profit_tv").tap("withdrawable_cash_title");
        assertTrue(app.screen(), app.current() instanceof WithdrawalActivity);
        assertEquals("可提现金额1280.50元", text("ktxje"));
        // Before any arrival type is picked, the merchant form shows the bank-card hint.
        assertEquals("支持银行卡>", text("txfs"));

        // With both amount and code empty, confirming shows the empty-input toast and sends
        // nothing.
        app.tap("qrtx");
        assertEquals("提现金额或验证码不能为空!!!", ShadowToast.getTextOfLatestToast());
        // More than the balance is cut back to the balance.
        app.type("txje", "2000");
        assertEquals("1280.50", text("txje"));

        app.tap("relat_tsfs");
        assertTrue(app.screen(), app.current() instanceof ArriveTypeActivity);
        RecyclerView types = (RecyclerView) app.find("recyclerView");
        assertEquals(2, types.getAdapter().getItemCount());
        // The first arrival type (arrive_type 1) starts ticked.
        assertEquals(View.VISIBLE, types.getChildAt(0).findViewById(R.id.istick).getVisibility());
        // Picking the second row returns to the form with its bank-card label; the submit later
        // sends that row's arrive_type 2.
        types.getChildAt(1).performClick();
        app.settle();
        assertTrue(app.current() instanceof WithdrawalActivity);
        assertEquals("提现到银行卡", text("txdn"));

        app.tap("yzm_txt");
        // Exactly one code request goes out.
        assertEquals(1, backend.requests("/api.php/KaoLaMer/cashCode").size());
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // After sending, the code button shows a countdown and stops being clickable, so it can't
        // request again until the countdown ends.
        assertTrue(text("yzm_txt"), text("yzm_txt").startsWith("重新发送("));
        assertFalse(app.find("yzm_txt").isClickable());

        // A refused code keeps the form for another try.
        app.type("yzm_ed", "0000").tap("qrtx");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The refused attempt (code 20001) leaves the form open with its values, ready for the
        // retry below.
        assertTrue(app.current() instanceof WithdrawalActivity);

        app.type("yzm_ed", "6688").tap("qrtx");
        // The fields of the most recent CASH request.
        Map<String, String> sent = last(backend, CASH);
        // The amount goes out in cents as a double's string. The typed 2000 was capped at 1280.50,
        // and 1280.50 × 100 gives 128050.0.
        assertEquals("128050.0", sent.get("amount"));
        assertEquals("6688", sent.get("auth_code"));
        assertEquals("2", sent.get("arrive_type"));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // An accepted submit closes the form, back to ProfitActivity.
        assertTrue(app.screen(), app.current() instanceof ProfitActivity);
    }

    @Test
    public void anAmountWithCentsIsSentAsExactHundredths() throws Exception {
        app = new AppDriver().login("KoalaLife1").tap("profit_tv").tap("withdrawable_cash_title");
        assertTrue(app.screen(), app.current() instanceof WithdrawalActivity);
        app.type("txje", "1.17").type("yzm_ed", "6688").tap("qrtx");
        // 1.17 must arrive as exactly 117.0 cents, so the conversion to cents must not drift below
        // the typed value.
        assertEquals("117.0", last(backend, CASH).get("amount"));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoneDecimalPointIsNoAmountAndSendsNothing() throws Exception {
        app = new AppDriver().login("KoalaLife1").tap("profit_tv").tap("withdrawable_cash_title");
        assertTrue(app.screen(), app.current() instanceof WithdrawalActivity);
        // A lone "." counts as no amount: the same toast as empty input appears, and no CASH
        // request is sent.
        app.type("txje", ".").type("yzm_ed", "6688").tap("qrtx");
        assertEquals("提现金额或验证码不能为空!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(CASH).isEmpty());
        assertTrue(app.current() instanceof WithdrawalActivity);
    }

    @Test
    public void recordsPageOnUntilAnEmptyPageAndSayWhenThereAreNone() throws Exception {
        // Page 1 returns two records; any other page falls through to the empty reply.
        backend.reply("/api.php/KaoLaMer/cashList", json("[{'when': {'p': '1'}, 'reply': {'data': ["
                + "{'orderid': '2019043017071238490', 'amount': '100.00', 'addtime': '2024-01-02', 'status': '已到账', 'arrive_msg': '已转入微信零钱'},"
                + "{'orderid': '2019043017071238491', 'amount': '50.00', 'addtime': '2024-01-03', 'status': '处理中', 'arrive_msg': '1个工作日到账'}]}},"
                + "{'reply': {'data': []}}]"));
        app = new AppDriver().login("KoalaLife1").tap("profit_tv").tap("cash_withdrawable");
        assertTrue(app.screen(), app.current() instanceof WithdrawalrecordActivity);
        assertEquals("提现记录", text("title_tv"));
        RecyclerView rows = (RecyclerView) app.find("mygridview");
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 is the second record; jydd shows its orderid.
        assertEquals("2019043017071238491", ((TextView) rows.getChildAt(1).findViewById(R.id.jydd)).getText().toString());
        assertEquals(View.GONE, app.current().findViewById(R.id.tv_no_data).getVisibility());

        // Dragging up by 600 loads more and asks for page 2. That page is empty, so the two rows
        // stay.
        app.drag("refreshLayout", -600);
        assertEquals("2", last(backend, "/api.php/KaoLaMer/cashList").get("p"));
        assertEquals(2, rows.getAdapter().getItemCount());

        // The reply becomes an unconditional empty list. Pulling down then refreshes from page 1,
        // which clears the adapter and shows the no-data text.
        backend.reply("/api.php/KaoLaMer/cashList", json("{'data': []}"));
        app.drag("refreshLayout", 600);
        assertEquals("1", last(backend, "/api.php/KaoLaMer/cashList").get("p"));
        assertEquals(0, rows.getAdapter().getItemCount());
        assertTrue(app.find("tv_no_data").isShown());
    }

    @Test
    public void userSideWithdrawsToWechatThroughItsOwnBackendWithoutChoosingAType() throws Exception {
        backend.reply("/apiKaoLa.php/commonKoala/authCode", json("{'result': {'code': 10000, 'msg': '验证码已发送'}}"))
                .reply("/apiKaoLa.php/Cash/withdrawal", json("{'result': {'code': 10000, 'msg': '提现成功'}}"));
        app = new AppDriver().login("KoalaLife2");
        ((android.view.ViewGroup) app.find("main_rg")).getChildAt(2).performClick();
        app.settle().tap("per_ljsy").tap("withdrawable_cash_title");
        assertTrue(app.screen(), app.current() instanceof WithdrawalActivity);
        assertEquals("可提现金额66.00元", text("ktxje"));
        // The user side shows a fixed WeChat label, and tapping the type row keeps the form open
        // without a chooser.
        assertEquals("到微信余额（实时到账）", text("txfs"));
        app.tap("relat_tsfs");
        assertTrue(app.current() instanceof WithdrawalActivity);

        app.tap("yzm_txt");
        Map<String, String> code = last(backend, "/apiKaoLa.php/commonKoala/authCode");
        // The user-side code request goes to the apiKaoLa authCode endpoint with a mobile field
        // and type 3, not to the merchant cashCode endpoint.
        assertEquals("13811112222", code.get("mobile"));
        assertEquals("3", code.get("type"));
        // qbtx fills in the whole balance, so 66.00 is sent as 6600.0 cents along with the mobile.
        app.tap("qbtx").type("yzm_ed", "6688").tap("qrtx");
        Map<String, String> sent = last(backend, "/apiKaoLa.php/Cash/withdrawal");
        assertEquals("6600.0", sent.get("amount"));
        assertEquals("13811112222", sent.get("mobile"));
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
    }
}
