/*
 * Hosts WalletFragment and ShopFragment in a bare AppCompatActivity, with host() adding each
 * fragment to android.R.id.content, and checks what they show and open. setUp stubs the merchant's
 * index, income and shop data and two merData paths that answer according to the requested type.
 * On MER, type 1 gives today's figures, type 2 is refused, and any other type gets the all-time
 * figures; SHOP_MER has a type-1 rule and a fallback. Each test taps period buttons and then
 * compares TextViews, read by id, with lastType, which reports the period the newest request asked
 * for.
 */
package com.gs.koalalife.fragment;

import static cn.quabevo.lmb.launch.TestBackend.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.gs.koalalife.activity.ProfitActivity;
import com.gs.koalalife.activity.ShopInfoActivity;
import com.gs.koalalife.activity.WithdrawalActivity;

/** The wallet and shop dashboard tabs, which no screen hosts any more: hosted here as a tab host would. */
@RunWith(RobolectricTestRunner.class)
public class LegacyTabsTest {
    static final String MER = "/api.php/KaoLaMer/merData";
    /**
     * A separate path from MER, with its own figures, so each tab's counters can be told apart.
     */
    static final String SHOP_MER = "/api.php/KaoLaShop/merData";
    private TestBackend backend;
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant()
                .reply("/api.php/KaoLaMer/indexData", json("{'data': {'auth_status': '5'}}"))
                .reply("/api.php/KaoLaMer/incomeList", json("{'data': {'usable_amount': '880.00', 'results': []}}"))
                .reply("/api.php/KaoLaMer/shopInfo", json("{'data': {'shortname': '一号加油站', 'is_open': '1'}}"))
                .reply(MER, json("[{'when': {'type': '1'}, 'reply': {'data': {'order_trade': '300.00', 'orderSold_num': '6', 'time': '今天'}}},"
                        + "{'when': {'type': '2'}, 'reply': {'result': {'code': 20001, 'msg': '查询失败'}}},"
                        + "{'reply': {'data': {'order_trade': '1000.00', 'orderSold_num': '20', 'time': '全部'}}}]"))
                .reply(SHOP_MER, json("[{'when': {'type': '1'}, 'reply': {'data': {'order_trade': '12.00', 'orderSold_num': '1', 'look_num': '7'}}},"
                        + "{'reply': {'data': {'order_trade': '90.00', 'orderSold_num': '3', 'time': '全部', 'look_num': '42'}}}]"));
        app = new AppDriver().login("KoalaLife1");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private void host(Fragment tab) throws Exception {
        app.start(AppCompatActivity.class);
        AppCompatActivity host = (AppCompatActivity) app.current();
        // The theme is set before the fragment inflates its views, which take their styles from
        // the activity's theme.
        host.setTheme(cn.quabevo.lmb.R.style.AppTheme);
        // commitNow adds the fragment at once, so its views exist before settle lets replies
        // arrive.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        app.settle();
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private String lastType(String path) {
        // Reads the type field of the newest request to the path; this fails with an index error
        // when no request has been made.
        return backend.requests(path).get(backend.requests(path).size() - 1).fields.get("type");
    }

    @Test
    public void walletShowsAssetsAndPeriodsAndLeadsToWithdrawalAndIncome() throws Exception {
        backend.reply("/api.php/KaoLaMine/shopAssets", json("{'data': {'account_trade': '880.00', 'total_trade': '5600.00',"
                + "'cash_trade': '1200.00', 'unsettled_trade': '66.00'}}"));
        host(new WalletFragment());
        assertEquals("880.00", text("my_zzc"));
        assertEquals("5600.00", text("my_ljys"));
        assertEquals("66.00", text("my_djsje"));
        // Both values come from the fallback rules: 1000.00 from MER and 90.00 from SHOP_MER.
        assertEquals("1000.00", text("my_yyje"));
        assertEquals("90.00", text("my_yyje1"));

        app.tap("homefg_jt");
        // The today button asks for type 1, whose reply shows 300.00 with the label 今天.
        assertEquals("1", lastType(MER));
        assertEquals("300.00", text("my_yyje"));
        assertEquals("今天", text("homefg_time"));
        // A refused period leaves the figures shown.
        app.tap("homefg_zt");
        assertEquals("2", lastType(MER));
        // Type 2 is refused, and the earlier 300.00 stays on screen.
        assertEquals("300.00", text("my_yyje"));

        app.tap("my_tx");
        // app.screen() serves as the message if the assertion fails.
        assertTrue(app.screen(), app.current() instanceof WithdrawalActivity);
        // The withdrawal screen shows the usable amount, 880.00.
        assertEquals("可提现金额880.00元", text("ktxje"));
        app.back().tap("my_symx");
        assertTrue(app.screen(), app.current() instanceof ProfitActivity);
    }

    @Test
    public void walletOpensTheWithdrawalWhenTheAssetsFailedToLoad() throws Exception {
        // The assets request is refused, yet the withdrawal button still opens its screen.
        backend.reply("/api.php/KaoLaMine/shopAssets", json("{'result': {'code': 20001, 'msg': '服务繁忙'}}"));
        host(new WalletFragment());
        app.tap("my_tx");
        assertTrue(app.screen(), app.current() instanceof WithdrawalActivity);
    }

    @Test
    public void shopShowsTheOwnerAndCountersAndOpensItsScreens() throws Exception {
        backend.reply("/api.php/KaoLaShop/shopData", json("{'data': {'orderDelivery_num': '2', 'orderRelease_num': '3', 'orderAfter_num': '1',"
                + "'goodSale_num': '8', 'goodUpper_num': '4', 'works_num': '5', 'case_num': '6'}}"));
        host(new ShopFragment());
        assertEquals("店长", text("shopfg_username"));
        // 42 is look_num from the SHOP_MER fallback. In the next lines, 2 is orderDelivery_num and
        // 6 is case_num from shopData.
        assertEquals("42", text("shopfg_xdfk_num"));
        assertEquals("2", text("shopfg_dfh_num"));
        assertEquals("6", text("shopfg_ccgl_num"));

        app.tap("shopfg_jt");
        assertEquals("1", lastType(SHOP_MER));
        // The type-1 reply replaces the count with its look_num of 7.
        assertEquals("7", text("shopfg_xdfk_num"));
        // The custom period keeps the last period's type until a range is picked.
        app.tap("homefg_zdy").tapText("确定");
        // Confirming the custom range without picking one sends no new type, so the latest type is
        // still 1.
        assertEquals("1", lastType(SHOP_MER));

        app.tap("homefg_shopmsg");
        assertTrue(app.screen(), app.current() instanceof ShopInfoActivity);
        app.back().tap("shopfg_fbsp_img");
        assertTrue(app.screen(), app.current() instanceof AlivcSvideoRecordActivity);
    }
}
