/*
 * Opens NoticeActivity from the merchant's cashier tab and from the user's personal centre,
 * checking the type posted (2 for system messages, 1 for wallet notices), the list and the detail
 * screen. The LIST reply in setUp is a list of rules: the entry with when p=1 answers the first
 * page with two notices, and the entry without a condition answers any other page with empty data.
 * The merStatus reply gives the cashier tab an auth_status of "5" to read before it leads on to
 * the notices.
 */
package com.gs.koalalife.activity2;

import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.merHome.activity.MsgDetailActivity;
import cn.quabevo.lmb.stub.BackendStandIn;

import com.gs.koalalife.adapter.WalletNoticeAdapter;

/** The merchant's system messages (cashier tab) and the user's wallet notices, with their detail. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListTest {
    private static final String LIST = "/api.php/CollectSingle/SystemNotice";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
        backend.reply("/api.php/KaoLaCashier/merStatus", "{\"data\": {\"auth_status\": \"5\"}}");
        backend.reply(LIST, "[{\"when\": {\"p\": \"1\"}, \"reply\": {\"data\": ["
                + "{\"title\": \"系统升级\", \"content\": \"今晚零点升级\", \"addtime\": \"1700000000\"},"
                + "{\"title\": \"费率调整\", \"content\": \"下月起调整\", \"addtime\": \"1700100000\"}]}},"
                + "{\"reply\": {\"data\": []}}]");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void systemMessagesFromTheCashierTabOpenTheirDetail() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife1");
        ((ViewGroup) app.find("main_rg")).getChildAt(1).performClick();
        // the first tap only refreshes the merchant's status
        app.settle().tap("rl_upgrade_info").tapText("取消").tap("rl_upgrade_info");
        assertTrue(app.screen(), app.current() instanceof NoticeActivity);
        assertEquals("系统消息", text(app, "tv_toolbar_title"));
        // The first request to the list decides the type and page checked here.
        BackendStandIn.Request request = backend.requests(LIST).get(0);
        assertEquals("2", request.fields.get("type"));
        assertEquals("1", request.fields.get("p"));
        RecyclerView list = (RecyclerView) app.find("mygridview");
        assertEquals(2, list.getAdapter().getItemCount());

        // Clicks the second notice's row; settle lets the detail activity start before it is
        // checked.
        list.getChildAt(1).findViewById(cn.quabevo.lmb.R.id.rl_wallet_notice).performClick();
        app.settle();
        assertTrue(app.current() instanceof MsgDetailActivity);
        assertEquals("费率调整", text(app, "nameTv"));
        assertEquals("下月起调整", text(app, "contentTv"));
        // The expected time is built with the adapter's own formatter and pattern, so the check
        // follows whatever time zone that formatter uses instead of a fixed string.
        assertEquals(WalletNoticeAdapter.formatData("yyyy-MM-dd HH:mm:ss", 1700100000L), text(app, "timeTv"));
    }

    @Test
    public void walletNoticesOfTheUserSideAndARefusedList() throws Exception {
        // Replaces the list reply with a refusal code 20001, whose msg must appear as a toast
        // while the list stays empty.
        backend.reply(LIST, "{\"result\": {\"code\": 20001, \"msg\": \"暂无权限\"}}");
        AppDriver app = new AppDriver().login("KoalaLife2");
        ((ViewGroup) app.find("main_rg")).getChildAt(2).performClick();
        // Third bottom tab, then notices, then the wallet notices entry.
        app.settle().tap("per_tongzhi").tap("tv_qianbao");
        assertTrue(app.screen(), app.current() instanceof NoticeActivity);
        assertEquals("钱包通知", text(app, "tv_toolbar_title"));
        assertEquals("1", backend.requests(LIST).get(0).fields.get("type"));
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) app.find("mygridview")).getAdapter().getItemCount());
    }
}
