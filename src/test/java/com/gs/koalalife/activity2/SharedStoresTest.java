/*
 * Covers the shared-store screens under Robolectric: the store list from the personal centre, a
 * store's shareholder summary, its balance and withdrawal, coupons, team, recharges, levels,
 * poster sharing and store member cards. setUp gives TestBackend replies for the MerLite list,
 * member, summary, balance and withdrawal endpoints, and each test adds what its own screens call.
 * Screens are reached through sharedStores() or by starting ShareholderActivity or
 * QRcodeShareActivity with an omid. The SuperEmployeeHands helpers count and read rows. Assertions
 * pair what the screens show with the last request's fields, most often checking that the store's
 * omid is passed along.
 */
package com.gs.koalalife.activity2;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static com.gs.koalalife.fragment.SuperEmployeeHands.rows;
import static com.gs.koalalife.fragment.SuperEmployeeHands.tapIn;
import static com.gs.koalalife.fragment.SuperEmployeeHands.textIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import com.gs.koalalife.activity.SharedstoreActivity;
import com.gs.koalalife.adapter.MymemberAdapter;

/** Shared stores from the personal centre, a store's shareholder summary and the screens its tiles open. */
@RunWith(RobolectricTestRunner.class)
public class SharedStoresTest {
    /**
     * Prefix for the MerLite endpoints; each path appends a method name.
     */
    private static final String LITE = "/apiKaoLa.php/MerLite/";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Two held stores with omids 5 and 6. Row 0, store 5, is the one opened by the summary
        // tests.
        backend = new TestBackend().merchant()
                .reply(LITE + "MyHolderStores", json("{'data': [{'merchantname': '一号店', 'headimgurl': '', 'mobile': '13900000000', 'address': '文三路1号', 'distance': '1.2km', 'omid': '5'},"
                        + " {'merchantname': '二号店', 'headimgurl': '', 'mobile': '13900000001', 'address': '文二路2号', 'distance': '2.5km', 'omid': '6'}]}"))
                .reply(LITE + "MyMember", json("{'data': [{'merchantname': '三号店', 'discount': '9.5', 'balance_income': '30.00', 'levelname': '银卡', 'omid': '7', 'code': 'C7'},"
                        + " {'merchantname': '四号店', 'discount': '9', 'balance_income': '60.00', 'levelname': '金卡', 'omid': '8', 'code': 'C8'}]}"))
                .reply(LITE + "MyHolderStoresInfo", json("{'data': {'merchantname': '一号店', 'balance_income': '88.00', 'total_cash': '20.00', 'equity_amount': '1000.00', 'levelname': '金卡股东', 'code_img': ''}}"))
                .reply(LITE + "balance", json("{'data': {'total_money': '300.00', 'balance': '88.00', 'equity_amount': '1000.00', 'interest_rate': '5', 'rechargetotal': '2000',"
                        + " 'list': [{'addtime': '2024-05-01', 'orderid': 'O1', 'tsymbol': '+', 'amount': '10.00', 'type': '分红', 'type1': '五月分红', 'nickname': '甲'},"
                        + " {'addtime': '2024-05-02', 'orderid': 'O2', 'tsymbol': '-', 'amount': '5.00', 'type': '提现', 'type1': '提现到微信', 'nickname': '乙'}]}}"))
                .reply(LITE + "withdrawal", "{\"result\": {\"code\": 10000, \"msg\": \"提现申请已提交\"}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** From the personal centre to the shared stores screen. */
    private static AppDriver sharedStores() throws Exception {
        // This is the same route as the alerts tests, ending at per_gxmd for the shared-store
        // list.
        AppDriver app = new AppDriver().login("KoalaLife2");
        ((ViewGroup) app.find("main_rg")).getChildAt(2).performClick();
        app.settle().tap("per_gxmd");
        assertTrue(app.current() instanceof SharedstoreActivity);
        return app;
    }

    @Test
    public void shareholderStoreSummaryBalanceAndWithdrawal() throws Exception {
        AppDriver app = sharedStores();
        assertEquals(2, rows(app, "rank_recylerview"));
        assertEquals("二号店", textIn(app, "rank_recylerview", 1, "shs_name"));
        tapIn(app, "rank_recylerview", 0, "shs_gdfh");
        assertTrue(app.current() instanceof ShareholderActivity);
        // Tapping shs_gdfh in row 0 sends that row's omid, 5.
        assertEquals("5", last(backend, LITE + "MyHolderStoresInfo").get("omid"));
        assertEquals("一号店", text(app, "title"));
        assertEquals("1000.00", text(app, "wdgb"));
        assertEquals("88.00", text(app, "wdfh"));
        // The level name, four spaces and the record link all sit in one TextView.
        assertEquals("金卡股东    开通记录>", text(app, "daren_grade"));

        app.tap("wdgb");
        assertTrue(app.current() instanceof GDbalanceActivity);
        Map<String, String> asked = last(backend, LITE + "balance");
        // The balance screen first asks for types "3,5". bal_fhmx below switches this to "1,2".
        assertEquals("3,5", asked.get("type"));
        assertEquals("5", asked.get("omid"));
        assertEquals("¥88.00", text(app, "bal_ye"));
        // interest_rate 5 is shown as a percentage in the label.
        assertEquals("分红(5%)", text(app, "bal_fhbl"));
        assertEquals(2, rows(app, "recyclerView"));
        // tsymbol "-" and amount 5.00 are joined into a signed amount with a currency sign.
        assertEquals("-¥5.00", textIn(app, "recyclerView", 1, "bal_je"));
        app.tap("bal_fhmx");
        assertEquals("1,2", last(backend, LITE + "balance").get("type"));

        app.tap("bal_tx");
        assertTrue(app.current() instanceof GDWithdrawalActivity);
        // The available amount is the 88.00 balance from the balance screen.
        assertEquals("可提现金额88.00元", text(app, "ktxje"));
        app.tap("qrtx");
        // An empty form is refused with a toast and nothing is posted.
        assertEquals("请输入完整信息!", ShadowToast.getTextOfLatestToast());
        // More than the balance becomes the balance.
        app.type("txje", "100");
        // Typing 100, which is more than 88.00, makes the field show the balance itself.
        assertEquals("88.00", text(app, "txje"));
        app.type("txje", "12.5").type("xm_ed", "张三").type("yzm_ed", "13900000000").tap("qrtx");
        Map<String, String> cash = last(backend, LITE + "withdrawal");
        // 12.5 typed in goes out as "1250.0": the amount is multiplied by 100 and sent as a
        // decimal string.
        assertEquals("1250.0", cash.get("amount"));
        assertEquals("张三", cash.get("name"));
        assertEquals("13900000000", cash.get("mobile"));
        assertEquals("5", cash.get("omid"));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // After success the withdrawal screen closes, leaving the balance screen on top.
        assertTrue(app.current() instanceof GDbalanceActivity);
    }

    @Test
    public void withdrawalOpensWhenTheBalanceFailedToLoad() throws Exception {
        // The balance endpoint answers with an error. The withdrawal button must still open its
        // screen.
        backend.reply(LITE + "balance", json("{'result': {'code': 20001, 'msg': '服务繁忙'}}"));
        AppDriver app = sharedStores();
        tapIn(app, "rank_recylerview", 0, "shs_gdfh");
        app.tap("wdgb").tap("bal_tx");
        // app.screen() is the assertion message, so a failure reports what is showing.
        assertTrue(app.screen(), app.current() instanceof GDWithdrawalActivity);
    }

    @Test
    public void shareholderTilesOpenCouponsTeamRechargesAndLevels() throws Exception {
        backend.reply("/apiKaoLa.php/KaoLaGroup/holderCoupons", json("{'data': {'give_num': '5', 'used_num': '2', 'expire_num': '1', 'list': ["
                        + "{'coupon_name': '满50减10', 'status': '1', 'money': '10', 'total_num': '3', 'cou_id': '8', 'time': '2024-06-01'},"
                        + " {'coupon_name': '满100减20', 'status': '3', 'money': '20', 'total_num': '2', 'cou_id': '9', 'time': '2024-06-02'}]}}"))
                .reply("/apiKaoLa.php/user_coupons/Couponsinfo", json("{'data': {'coupon_name': '满50减10', 'merchantname': '一号店', 'mobile': '13900000000',"
                        + " 'address': '文三路1号', 'receivetime': '2024-05-01', 'list': [{'name': '甲', 'level_name': '银卡', 'addtime': '05-01', 'mobile': '139'},"
                        + " {'name': '乙', 'level_name': '金卡', 'addtime': '05-02', 'mobile': '138'}]}}"))
                .reply(LITE + "MyTeam", json("{'data': {'total_num': '2', 'total_trade': '300', 'total_income': '30', 'list': ["
                        + "{'nickname': '甲', 'total_trade': '100', 'total_income': '10', 'addtime': '1714521600'},"
                        + " {'nickname': '乙', 'total_trade': '200', 'total_income': '20', 'addtime': '1714608000'}]}}"))
                .reply(LITE + "rechargeList", json("{'data': [{'id': '1', 'invest_amount': '1000', 'lfname': '银卡', 'to_lfname': '金卡', 'interest_rate': '5', 'addtime': '2024-05-01'},"
                        + " {'id': '2', 'invest_amount': '500', 'lfname': '', 'to_lfname': '银卡', 'interest_rate': '3', 'addtime': '2024-04-01'}]}"))
                .reply(LITE + "Paylist", json("{'data': {'levelname': '银卡股东', 'no': '001', 'lfid': '2', 'list': ["
                        + "{'lfid': '1', 'name': '金卡股东', 'invest_amount': '1000', 'is_up': '1', 'equities': [{'title': '分红', 'interests': '5', 'content': '分红5%'}]},"
                        + " {'lfid': '2', 'name': '银卡股东', 'invest_amount': '500', 'is_up': '0', 'equities': []}]}}"))
                .reply("/api.php/Mine/gdShare", json("{'data': {'name': '店长', 'mobile': '13800000000', 'code_url': '', 'list': [{'title': '一号店开业', 'pic_url': ''},"
                        + " {'title': '股东专享', 'pic_url': ''}]}}"))
                .reply(LITE + "recharge", json("{'data': {'appid': 'wx1', 'partnerid': 'p1', 'prepay_id': 'wx2024', 'packageValue': 'Sign=WXPay',"
                        + " 'noncestr': 'n', 'timestamp': '1', 'sign': 's', 'orderid': 'R9'}}"));
        // Started directly with omid 5 instead of through the store list.
        AppDriver app = new AppDriver().login("KoalaLife2").start(ShareholderActivity.class, "omid", "5");

        app.tap("qfxzfh");
        assertTrue(app.current() instanceof ShareholdercouponActivity);
        assertEquals("已赠送（5）", text(app, "yzs"));
        assertEquals(2, rows(app, "recyclerView"));
        app.tap("yzs");
        // Tapping yzs reloads the coupons with status "1".
        assertEquals("1", last(backend, "/apiKaoLa.php/KaoLaGroup/holderCoupons").get("status"));
        // An expired coupon opens nothing; a given one opens its details.
        tapIn(app, "recyclerView", 1, "relat");
        assertTrue(app.current() instanceof ShareholdercouponActivity);
        tapIn(app, "recyclerView", 0, "relat");
        assertTrue(app.current() instanceof CoupondetailsActivity);
        Map<String, String> info = last(backend, "/apiKaoLa.php/user_coupons/Couponsinfo");
        assertEquals("8", info.get("cou_id"));
        // The details request carries row 0's cou_id 8 and status 1.
        assertEquals("1", info.get("status"));
        assertEquals("一号店", text(app, "name"));
        assertEquals(2, rows(app, "recycler_view"));

        // Two back() calls leave the details and the coupon list, returning to the shareholder
        // screen.
        app.back().back().tap("ckwdky");
        assertTrue(app.current() instanceof GDTeamActivity);
        assertEquals("2", text(app, "gd_rs"));
        // The second member's total_trade of 200 is shown with a currency sign.
        assertEquals("¥200", textIn(app, "recyclerView", 1, "gdteam_zxf"));

        app.back().tap("daren_grade");
        assertTrue(app.current() instanceof RechargeListActivity);
        assertEquals("5", last(backend, LITE + "rechargeList").get("omid"));
        assertEquals(2, rows(app, "recycler_view"));

        app.back().tap("gd_qrcode");
        assertTrue(app.current() instanceof QRcodeShareActivity);
        // The poster screen asks gdShare for the same store, omid 5.
        assertEquals("5", last(backend, "/api.php/Mine/gdShare").get("omid"));
        assertEquals("股东专享", textIn(app, "recyclerview_qrcode_share", 1, "tv_qrcode_name"));

        app.back().tap("per_cwdr");
        assertTrue(app.current() instanceof GDGradeActivity);
        assertEquals("银卡股东", text(app, "daren_grade"));
        app.tap("kaitong_btn");
        // The button on the first page orders level lfid 1, the entry with is_up "1".
        assertEquals("1", last(backend, LITE + "recharge").get("lfid"));
        // No WeChat on this phone: the payment goes nowhere and the screen stays.
        assertTrue(app.current() instanceof GDGradeActivity);
        // The level held is offered for recharge.
        app.swipe("pageV");
        assertEquals("充值", text(app, "kaitong_btn"));
    }

    @Test
    public void aFailedFirstPageStillLetsTheNextPageLoad() throws Exception {
        // Page 1 fails with an error result, and any later page returns one store with omid 9.
        backend.reply(LITE + "MyHolderStores", json("[{'when': {'p': '1'}, 'reply': {'result': {'code': 20001, 'msg': '稍后再试'}}},"
                + " {'reply': {'data': [{'merchantname': '三号店', 'headimgurl': '', 'mobile': '13900000002', 'address': '文一路3号', 'distance': '3km', 'omid': '9'}]}}]"));
        AppDriver app = sharedStores().drag("rank_recylerview", -400);
        // After the failed first page the drag still asks for page 2, not page 1 again.
        assertEquals("2", last(backend, LITE + "MyHolderStores").get("p"));
        // Only the page-2 store is listed.
        assertEquals(1, rows(app, "rank_recylerview"));
        assertEquals("三号店", textIn(app, "rank_recylerview", 0, "shs_name"));
    }

    /** The store members tab's list (both tabs' lists have the same id). */
    private static RecyclerView memberList(View v) {
        // Both tabs' lists share one id, so the member list is recognised by its MymemberAdapter.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof MymemberAdapter) {
            return (RecyclerView) v;
        }
        // A depth-first search over the children in order; the first match wins. It returns null
        // when no view in the tree matches.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = memberList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void storeMembershipCardNeedsAnAmountBeforeRecharge() throws Exception {
        backend.reply(LITE + "MembersInfo", json("{'data': {'merchantname': '三号店', 'discount': '9.5折', 'no': 'C7', 'balance_income': '30.00', 'remark': '全场通用',"
                        + " 'rechargeList': [{'id': 'r1', 'amount': '100', 'send_amount': '10'}, {'id': 'r2', 'amount': '200', 'send_amount': '30'}]}}"))
                .reply(LITE + "MerbersRecharge", json("{'data': {'appid': 'wx1', 'partnerid': 'p1', 'prepay_id': 'wx2024', 'packageValue': 'Sign=WXPay',"
                        + " 'noncestr': 'n', 'timestamp': '1', 'sign': 's', 'orderid': 'M1'}}"));
        // The swipe moves the pager to the member tab.
        AppDriver app = sharedStores().swipe("viewpager");
        RecyclerView members = memberList(app.find("viewpager"));
        // findViewByPosition only returns laid-out rows. Row 1 is the card with the 60.00 balance.
        assertEquals("余额：60.00", ((TextView) members.getLayoutManager().findViewByPosition(1).findViewById(cn.quabevo.lmb.R.id.member_ye)).getText().toString());
        // Clicking row 0's relat opens the member card for omid 7, and settle() lets the request
        // finish.
        members.getLayoutManager().findViewByPosition(0).findViewById(cn.quabevo.lmb.R.id.relat).performClick();
        app.settle();
        assertTrue(app.current() instanceof MymemberActivity);
        assertEquals("7", last(backend, LITE + "MembersInfo").get("omid"));
        assertEquals("卡号:C7", text(app, "member_no"));
        assertEquals(2, rows(app, "recyclerView"));
        app.tap("btn");
        // Pressing btn with no amount picked is refused with a toast.
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        // A finger on the first amount (its text does not take the touch: the row does).
        app.tap("jr").tap("btn");
        Map<String, String> order = last(backend, LITE + "MerbersRecharge");
        // The order carries r1, the first recharge option, and the card's omid 7.
        assertEquals("r1", order.get("id"));
        assertEquals("7", order.get("omid"));
    }

    @Test
    public void aRecreatedPosterScreenKeepsItsStoreAndCategories() throws Exception {
        backend.reply("/api.php/Mine/gdShare", json("{'data': {'name': '店长', 'mobile': '13800000000', 'code_url': '', 'list': [{'title': '一号店开业', 'pic_url': ''}]}}"));
        AppDriver app = new AppDriver().login("KoalaLife2").start(QRcodeShareActivity.class, "omid", "5");
        // A turn of the phone: the system recreates the screen and its pages.
        app.current().recreate();
        app.settle();
        // After recreation the screen must keep using gdShare for store 5 and must never call
        // userShare.
        assertEquals(0, backend.requests("/api.php/Mine/userShare").size());
        backend.requests("/api.php/Mine/gdShare").forEach(r -> {
            assertEquals("5", r.fields.get("omid"));
            assertEquals("9", r.fields.get("uid"));
            // The type is passed as the assertion message, so a failure shows it. It must be a
            // single digit from 1 to 4.
            assertTrue(r.fields.get("type"), r.fields.get("type").matches("[1-4]"));
        });
        assertEquals("一号店开业", textIn(app, "recyclerview_qrcode_share", 0, "tv_qrcode_name"));
    }

    @Test
    public void aPosterTabOpenedAgainShowsEachLoadedPosterOnce() throws Exception {
        // Pages 1 and 2 each hold one poster, and every later page is empty.
        backend.reply("/api.php/Mine/gdShare", json("[{'when': {'p': '1'}, 'reply': {'data': {'name': '店长', 'mobile': '13800000000', 'code_url': '', 'list': [{'title': '一号店开业', 'pic_url': ''}]}}},"
                + " {'when': {'p': '2'}, 'reply': {'data': {'name': '店长', 'mobile': '13800000000', 'code_url': '', 'list': [{'title': '股东专享', 'pic_url': ''}]}}},"
                + " {'reply': {'data': {'name': '店长', 'mobile': '13800000000', 'code_url': '', 'list': []}}}]"));
        AppDriver app = new AppDriver().login("KoalaLife2").start(QRcodeShareActivity.class, "omid", "5");
        // The drag loads page 2, so two posters are listed.
        app.drag("recyclerview_qrcode_share", -400);
        assertEquals(2, rows(app, "recyclerview_qrcode_share"));
        // Switching to another tab and back must not add the loaded posters again: the list still
        // has two rows, with the page-2 poster second.
        app.tapText("节日节气").tapText("热门分享");
        assertEquals(2, rows(app, "recyclerview_qrcode_share"));
        assertEquals("股东专享", textIn(app, "recyclerview_qrcode_share", 1, "tv_qrcode_name"));
    }
}
