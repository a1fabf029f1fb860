/*
 * Checks the three main shells that login and identity switching lead to, and the merchant home
 * tab's data. Each test registers replies on a TestBackend, logs in as KoalaLife1 and inspects the
 * live activity through AppDriver. The shown helper finds the visible fragment, and tab clicks a
 * bottom-bar child and then settles before reading it. The tests cover the tab fragments in order,
 * the switch from merchant to agent to user shell with the stored identity, how the module grid
 * follows the login's reply and survives a refused reload, and that every grid entry can be
 * scrolled fully into view on a phone-sized screen.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.invoice.activity.InvoiceActivity;

import com.gs.koalalife.activity2.MainActivity2;
import com.gs.koalalife.activity3.MainActivity3;
import com.gs.koalalife.fragment.CashierFragment;
import com.gs.koalalife.fragment.HomePageFragment;
import com.gs.koalalife.fragment.MarketingFragment;
import com.gs.koalalife.fragment.MyFragment;
import com.gs.koalalife.fragment2.LocallifeFragment;
import com.gs.koalalife.fragment3.SDHomeFragment;
import com.gs.koalalife.fragment3.SDMyFragment;
import com.gs.koalalife.util.SPUtils;

/** The three main shells, the merchant home tab, and switching side. */
@RunWith(RobolectricTestRunner.class)
public class ShellsTest {
    /**
     * Built anew in setUp and closed in tearDown; tests may add replies for the same paths before
     * they log in.
     */
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Four modules in module_auth; the first test expects all four in the home grid. The open
        // flag and figures feed the store header.
        backend = new TestBackend().merchant().reply("/api.php/KaoLaMer/indexData", "{\"data\": {"
                + "\"shortname\": \"一号加油站\", \"is_open\": \"1\", \"openTime\": \"08:00-22:00\", \"usable_amount\": \"1280.50\","
                + "\"total_trade\": \"35600.00\", \"AccDayNum\": \"12\", \"auth_status\": \"5\", \"module_auth\": ["
                + "{\"type\": \"smhx\", \"name\": \"扫码核销\"}, {\"type\": \"hylb\", \"name\": \"会员列表\"},"
                + "{\"type\": \"spgl\", \"name\": \"商品管理\"}, {\"type\": \"czygl\", \"name\": \"操作员管理\"}]}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Takes the first fragment that is currently visible, or null when none is, so a failed check
     * reports a false instanceof instead of throwing.
     */
    private static Fragment shown(AppDriver app) {
        return ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments().stream()
                .filter(Fragment::isVisible).findFirst().orElse(null);
    }

    /**
     * Clicks the radio child at index directly, then settles so the fragment transaction has run
     * before the visible fragment is read.
     */
    private static Fragment tab(AppDriver app, int index) throws Exception {
        ((ViewGroup) app.find("main_rg")).getChildAt(index).performClick();
        app.settle();
        return shown(app);
    }

    @Test
    public void merchantShellTabsAndSwitchingSide() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife1");
        assertTrue(app.current() instanceof MainActivity);
        assertTrue(shown(app) instanceof HomePageFragment);
        assertEquals("一号加油站", text(app, "store_name_tv"));
        assertEquals("营业中", text(app, "bussiness_state_tv"));
        assertEquals("1280.50", text(app, "tixian_tv"));
        assertEquals("12", text(app, "jrfw_tex"));
        assertEquals(4, ((RecyclerView) app.find("recycler_view")).getAdapter().getItemCount());
        // Logging in requests useRolePower exactly once.
        assertEquals(1, backend.requests("/api.php/KaoLaMer/useRolePower").size());

        // Tab order in the merchant shell is cashier, marketing, me; returning to index 0 brings
        // the home fragment back.
        assertTrue(tab(app, 1) instanceof CashierFragment);
        assertTrue(tab(app, 2) instanceof MarketingFragment);
        assertTrue(tab(app, 3) instanceof MyFragment);
        assertTrue(tab(app, 0) instanceof HomePageFragment);

        app.tap("qiehuan");
        assertTrue(app.current() instanceof IdentitySwitchingActivity);
        assertEquals("切换身份", text(app, "title_tv"));
        // This colour marks the current identity; the same check later shows that it has moved to
        // the agent entry.
        int marked = app.current().getResources().getColor(R.color.gt_blue);
        assertEquals(marked, ((TextView) app.find("identity_merchant")).getCurrentTextColor());
        // Switching to agent stores "KoalaLife3" under the "KoalaLife" key and opens
        // MainActivity3, whose first fragment is SDHomeFragment.
        app.tap("identity_agent");
        assertTrue(app.current() instanceof MainActivity3);
        assertEquals("KoalaLife3", SPUtils.getString("KoalaLife"));
        assertTrue(shown(app) instanceof SDHomeFragment);

        // The agent shell has its own bottom bar, where index 2 is SDMyFragment, and its own
        // qiehuan entry back to the switch screen.
        assertTrue(tab(app, 2) instanceof SDMyFragment);
        app.tap("qiehuan");
        assertEquals(marked, ((TextView) app.find("identity_agent")).getCurrentTextColor());
        app.tap("identity_user");
        assertTrue(app.current() instanceof MainActivity2);
        assertEquals("KoalaLife2", SPUtils.getString("KoalaLife"));
        assertTrue(shown(app) instanceof LocallifeFragment);
    }

    @Test
    public void homeTabFollowsRightsAndReportsRefusal() throws Exception {
        // This login reply carries an operator with operator_role "2", replacing the merchant
        // login for this test only.
        backend.reply("/api.php/user/login", "{\"data\": {\"userinfo\": {\"uid\": \"9\", \"mobile\": \"13811112222\"},"
                + "\"storesinof\": {\"omid\": \"5\", \"operatornumber\": \"13811112222\", \"operator_role\": \"2\"}}}");
        // Four modules are offered in a different order, and is_open "0" with is_Hidden "1"; the
        // test expects the closed label and trade_main gone.
        backend.reply("/api.php/KaoLaMer/indexData", "{\"data\": {\"is_open\": \"0\", \"is_Hidden\": \"1\", \"module_auth\": ["
                + "{\"type\": \"spgl\", \"name\": \"商品管理\"}, {\"type\": \"czygl\", \"name\": \"操作员管理\"},"
                + "{\"type\": \"hylb\", \"name\": \"会员列表\"}, {\"type\": \"smhx\", \"name\": \"扫码核销\"}]}}");
        AppDriver app = new AppDriver().login("KoalaLife1");
        assertEquals("休息中", text(app, "bussiness_state_tv"));
        assertEquals(View.GONE, app.current().findViewById(R.id.trade_main).getVisibility());
        RecyclerView grid = (RecyclerView) app.find("recycler_view");
        // Of the four modules offered, two entries reach the grid for this operator login.
        assertEquals(2, grid.getAdapter().getItemCount());

        // The next indexData load fails. Going to the switch screen and back triggers it, the
        // message is toasted, and the grid still holds its two earlier entries.
        backend.reply("/api.php/KaoLaMer/indexData", "{\"result\": {\"code\": 30001, \"msg\": \"门店已停用\"}}");
        app.tap("qiehuan").back();
        assertTrue(app.current() instanceof MainActivity);
        assertEquals("门店已停用", ShadowToast.getTextOfLatestToast());
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeGridShowsEveryModuleWithinReach() throws Exception {
        // An operator login, a config reply with show_invoice and show_child set, and eight
        // modules; the test expects every entry to be reachable.
        backend.reply("/api.php/user/login", "{\"data\": {\"userinfo\": {\"uid\": \"9\", \"mobile\": \"13811112222\"},"
                + "\"storesinof\": {\"omid\": \"5\", \"operatornumber\": \"13811112222\", \"operator_role\": \"3\"}}}")
                .reply("/api.php/MerConfig/getMerConfigInfo", "{\"data\": {\"omid\": \"5\", \"show_invoice\": \"1\", \"show_child\": \"1\"}}")
                .reply("/api.php/KaoLaMer/indexData", "{\"data\": {\"module_auth\": ["
                + "{\"type\": \"jb\", \"name\": \"交班\"}, {\"type\": \"xsd\", \"name\": \"销售单\"}, {\"type\": \"lhyy\", \"name\": \"联合运营\"},"
                + "{\"type\": \"spgl\", \"name\": \"商品管理\"}, {\"type\": \"czygl\", \"name\": \"操作员管理\"}, {\"type\": \"tdgl\", \"name\": \"团队管理\"},"
                + "{\"type\": \"kpgl\", \"name\": \"开票管理\"}, {\"type\": \"zmkgl\", \"name\": \"子母卡管理\"}]}}");
        AppDriver app = new AppDriver().login("KoalaLife1");
        // Each entry is laid out and, scrolled to as a finger does, shows whole on the screen.
        for (String name : new String[] {"交班", "销售单", "联合运营", "商品管理", "操作员管理", "团队管理", "开票管理", "子母卡管理"}) {
            View entry = app.findText(name);
            // immediate true scrolls without animation, so the rectangle check on the next line
            // sees the final position.
            entry.requestRectangleOnScreen(new Rect(0, 0, entry.getWidth(), entry.getHeight()), true);
            Rect shown = new Rect();
            // getGlobalVisibleRect is false when the view is wholly off screen, and a height equal
            // to the view's own means the entry is not cut at the top or bottom.
            assertTrue(name, entry.getGlobalVisibleRect(shown) && shown.height() == entry.getHeight());
        }
        // The invoice module, which the show_invoice config allows, opens InvoiceActivity.
        app.tapText("开票管理");
        assertTrue(app.current() instanceof InvoiceActivity);
    }
}
