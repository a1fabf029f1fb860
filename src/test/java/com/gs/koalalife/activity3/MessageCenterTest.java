/*
 * Walks the agent's message centre through paged loading against a scripted SystemNotice endpoint.
 * page builds each reply as JSON text, and the backend picks a reply by the request's p field. The
 * test pulls up twice to load more, opens one notice's detail, then pulls down after swapping in
 * an empty reply. The checks compare the adapter's item count, the p of the last recorded request
 * and the texts on the detail screen.
 */
package com.gs.koalalife.activity3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.merHome.activity.MsgDetailActivity;
import cn.quabevo.lmb.stub.BackendStandIn;

/** The agent's message centre (its "my" tab): pages of system notices, a notice's detail, an empty list. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    private static final String LIST = "/api.php/CollectSingle/SystemNotice";

    /**
     * Builds count notices numbered from from upward, with a comma before every entry after the
     * first. The day digit of addtime is i % 9 + 1, so notice 2 gets day 3, which the detail
     * screen must show.
     */
    private static String page(int from, int count) {
        StringBuilder sb = new StringBuilder("{\"data\": [");
        for (int i = from; i < from + count; i++) {
            sb.append(i > from ? "," : "").append("{\"title\": \"通知").append(i)
                    .append("\", \"content\": \"内容").append(i).append("\", \"addtime\": \"2024-05-0").append(i % 9 + 1).append("\"}");
        }
        return sb.append("]}").toString();
    }

    @Test
    public void pagesOfNoticesOpenTheirDetailAndAnEmptyRefreshSaysSo() throws Exception {
        try (TestBackend backend = new TestBackend().merchant()) {
            // With p=1 the reply is notices 1 and 2, with p=2 it is notice 3, and any other
            // request gets the last entry, an empty list.
            backend.reply(LIST, "[{\"when\": {\"p\": \"1\"}, \"reply\": " + page(1, 2) + "},"
                    + "{\"when\": {\"p\": \"2\"}, \"reply\": " + page(3, 1) + "}, {\"reply\": {\"data\": []}}]");
            AppDriver app = new AppDriver().login("KoalaLife3");
            ((ViewGroup) app.find("main_rg")).getChildAt(2).performClick();
            // settle lets the tab switch done by clicking main_rg's third child finish before the
            // tap looks up sd_myxxzx.
            app.settle().tap("sd_myxxzx");
            assertTrue(app.screen(), app.current() instanceof MessagecenterActivity);
            RecyclerView list = (RecyclerView) app.find("recyclerView");
            assertEquals(2, list.getAdapter().getItemCount());

            // pulled up: page 2 is added below, page 3 is empty and ends the list
            app.drag("refreshLayout", -300);
            app.drag("refreshLayout", -300);
            List<BackendStandIn.Request> asked = backend.requests(LIST);
            // The second pull asked for p=3 and got the empty fallback, so the count stays at 3.
            assertEquals("3", asked.get(asked.size() - 1).fields.get("p"));
            assertEquals(3, list.getAdapter().getItemCount());

            // Child 1 is notice 2, so the detail must show content 内容2 and that notice's time.
            list.getChildAt(1).findViewById(cn.quabevo.lmb.R.id.rl_wallet_notice).performClick();
            app.settle();
            assertTrue(app.current() instanceof MsgDetailActivity);
            assertEquals("内容2", ((TextView) app.find("contentTv")).getText().toString());
            assertEquals("2024-05-03", ((TextView) app.find("timeTv")).getText().toString());
            app.back();

            // pulled down after the notices were withdrawn: page 1 comes back empty
            backend.reply(LIST, "{\"data\": []}");
            // A downward pull asks for p=1 again. The new reply has no condition and is empty, so
            // the list clears and tv_no_data shows.
            app.drag("refreshLayout", 300);
            asked = backend.requests(LIST);
            assertEquals("1", asked.get(asked.size() - 1).fields.get("p"));
            assertEquals(0, list.getAdapter().getItemCount());
            assertEquals(View.VISIBLE, app.find("tv_no_data").getVisibility());
        }
    }
}
