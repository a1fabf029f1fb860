/*
 * Robolectric tests for the video tab's three feeds against a scripted backend whose default
 * recommendList reply is FeedData.twoVideos(). FeedData.videoTab() opens the tab; tests then tap
 * the first row's buttons and check the fields sent to the Video, focus and RedManage paths, the
 * toasts, and which rows of each feed play. VideoFragment.curPage is static, so setUp resets it.
 * The last four tests cover the version check the tab makes, holding the backend server's lock to
 * hold its answer back past a close or a trip to the home screen.
 */
package com.gs.koalalife.fragment2;

import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.stub.BackendStandIn;

import com.gs.koalalife.activity.WebActivity;

/** The video tab's feeds (nearby / recommended / following) with likes, follows, comments, shares and red packets. */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {
    private static final String LIST = "/api.php/Video/recommendList";
    /**
     * One path serves likes, unlikes and shares, told apart by the type field: 1 like, 3 unlike, 2
     * share, as the assertions below show.
     */
    private static final String LIKE = "/api.php/Video/share_like";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
        // Default feed reply of two videos, answering each feed's first load unless a test replies
        // otherwise.
        backend.reply(LIST, FeedData.twoVideos());
        // The chosen tab is kept in a static, which outlives an app start in one JVM: a start begins on "推荐".
        VideoFragment.curPage = 1;
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Looks up a feed by its id name: recyclerview_recommend is the recommended feed and
     * recyclerview_fl the following feed.
     */
    private static RecyclerView feed(AppDriver app, String id) {
        return (RecyclerView) app.find(id);
    }

    @Test
    public void recommendedFeedPlaysAndSendsLikesFollowsCommentsAndShares() throws Exception {
        AppDriver app = FeedData.videoTab();
        // All three feeds load at once, each by its type: 1 nearby, 2 recommended, 3 following.
        assertEquals("2", backend.requests(LIST).get(0).fields.get("type"));
        // Three requests, one per feed; the first is the recommended feed's page 1.
        assertEquals(3, backend.requests(LIST).size());
        assertEquals("1", backend.requests(LIST).get(0).fields.get("p"));
        assertEquals("用户A", text(app, "video_item_nickname"));
        // Row 0 of the recommended feed plays as soon as the tab opens.
        assertTrue(FeedData.playing(feed(app, "recyclerview_recommend"), 0));

        backend.reply(LIKE, "{\"result\": {\"code\": 10000, \"msg\": \"点赞成功\"}, \"data\": {\"num\": 6}}");
        // The like sends type 1 with the first video's id 11, and the count shows the reply's
        // data.num, 6.
        app.tap("img_favor");
        BackendStandIn.Request like = backend.requests(LIKE).get(0);
        assertEquals("1", like.fields.get("type"));
        assertEquals("11", like.fields.get("video_id"));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6", text(app, "tv_zangount"));
        // A liked heart takes the like back.
        app.tap("img_favor");
        // The second request, the unlike, carries type 3.
        assertEquals("3", backend.requests(LIKE).get(1).fields.get("type"));

        // The follow sends type 1, from_uid 21 (the first video's author) and uid 9; afterwards
        // the follow button is hidden.
        app.tap("tv_home_follow");
        BackendStandIn.Request follow = backend.requests("/api.php/user/focus").get(0);
        assertEquals("1", follow.fields.get("type"));
        assertEquals("21", follow.fields.get("from_uid"));
        assertEquals("9", follow.fields.get("uid"));
        assertFalse(app.current().findViewById(cn.quabevo.lmb.R.id.tv_home_follow).isShown());

        // The comments are nested as data.data, and their two entries make the 2条评论 title.
        backend.reply("/api.php/Video/videoComment", "{\"data\": {\"data\": [{\"comment\": \"好看\", \"user_name\": \"甲\"},"
                + "{\"comment\": \"不错\", \"user_name\": \"乙\"}]}}");
        app.tap("rl_comment");
        assertEquals("2条评论", text(app, "comment_title"));
        assertNotNull(app.findText("不错"));
        // ime() submits through the keyboard action: the text goes to videoReport, and the list is
        // fetched again, making two videoComment requests.
        app.type("comment_edit", "真好看").ime("comment_edit");
        assertEquals("真好看", backend.requests("/api.php/Video/videoReport").get(0).fields.get("comment"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.requests("/api.php/Video/videoComment").size());
        app.tap("comment_close");
        // After closing, the row's comment count reads 2, the number of comments listed.
        assertEquals("2", text(app, "tv_comment_num"));

        app.tap("rl_share");
        // A share is recorded on the like path with type 2, and the share sheet opens.
        assertEquals("2", backend.requests(LIKE).get(2).fields.get("type"));
        assertTrue(app.findText("微信好友").isShown());
    }

    @Test
    public void redPacketIsClaimedOnceAndThenOpensTheShowcase() throws Exception {
        // Showcase fields go on the first video only: a coin total of 8 and the page URL that
        // opens after a successful claim.
        String showcase = ", \"showcase\": {\"showcase_type\": 1, \"showcase_name\": \"新店开业\", \"showcase_content\": \"全场八折\","
                + "\"is_coin\": 1, \"showcase_coin_total\": 8, \"showcase_url\": \"http://127.0.0.1/page\"}";
        backend.reply(LIST, FeedData.page(FeedData.video("11", "21", "用户A", showcase), FeedData.video("12", "22", "用户B", "")));
        backend.reply("/api.php/RedManage/watchvideo", "{\"result\": {\"code\": 20001, \"msg\": \"已领取\"}}");
        AppDriver app = FeedData.videoTab();
        // The showcase shows its 推广链接 label on the row.
        assertEquals("推广链接", text(app, "tv_rec_goods"));

        // A refused claim says so and leaves the packet in place.
        app.tap("ll_cash_redbag");
        assertEquals("用户A的红包", text(app, "tv_username"));
        app.tap("img_open");
        assertEquals("11", backend.requests("/api.php/RedManage/watchvideo").get(0).fields.get("video_id"));
        // The toast is the app's own failure text, not the server's msg.
        assertEquals("红包领取失败", ShadowToast.getTextOfLatestToast());
        assertTrue(app.find("ll_cash_redbag").isShown());

        // From here the claim reply is an empty object, and the assertions below expect it to
        // count as a successful claim.
        backend.reply("/api.php/RedManage/watchvideo", "{}");
        // The packet view is kept so its visibility can still be checked after the showcase page
        // has opened over it.
        View packet = app.find("ll_cash_redbag");
        // The +8 amount, showcase_coin_total, is searched for in every window root rather than
        // only in the current activity.
        app.tap(packet).tap("img_open");
        // The amount showed, then the showcase page opened over it.
        assertEquals("+8", AppDriver.roots().stream().map(r -> (TextView) r.findViewById(cn.quabevo.lmb.R.id.tx_redbag_amount))
                .filter(java.util.Objects::nonNull).findFirst().get().getText().toString());
        // The packet is gone, and WebActivity gets showcase_url as its WEBEXTLINK extra.
        assertEquals(View.GONE, packet.getVisibility());
        assertTrue(app.current() instanceof WebActivity);
        assertEquals("http://127.0.0.1/page", app.current().getIntent().getStringExtra("WEBEXTLINK"));
    }

    @Test
    public void swipingUpPlaysTheNextVideoAndTheLastOneLoadsTheNextPage() throws Exception {
        // Rules by page: p 1 gets the two videos, and any other page gets an empty list.
        backend.reply(LIST, "[{\"when\": {\"p\": \"1\"}, \"reply\": " + FeedData.twoVideos() + "}, {\"reply\": {\"data\": []}}]");
        AppDriver app = FeedData.videoTab();
        RecyclerView feed = feed(app, "recyclerview_recommend");
        // Dragging up 300 pixels moves playback to row 1, the last row, which asks for the next
        // page.
        app.drag("recyclerview_recommend", -300);
        assertTrue(FeedData.playing(feed, 1));
        assertFalse(FeedData.playing(feed, 0));
        // Index 3 is the fourth request, after the three feeds' first loads: page 2 of type 2,
        // whose empty reply leaves the feed at two rows.
        BackendStandIn.Request next = backend.requests(LIST).get(3);
        assertEquals("2", next.fields.get("p"));
        assertEquals("2", next.fields.get("type"));
        assertEquals(2, feed.getAdapter().getItemCount());
    }

    @Test
    public void onlyTheFeedOfTheChosenTabPlays() throws Exception {
        AppDriver app = FeedData.videoTab();
        RecyclerView recommended = feed(app, "recyclerview_recommend");
        // One swipe moves the pager from recommended, index 1, to following, index 2, and curPage
        // follows it.
        app.swipe("viewpager");
        RecyclerView following = feed(app, "recyclerview_fl");
        assertEquals(2, ((ViewPager) app.find("viewpager")).getCurrentItem());
        assertEquals(2, VideoFragment.curPage);
        assertTrue(FeedData.playing(following, 0));
        assertFalse(FeedData.playing(recommended, 0));
        // Leaving the video tab pauses it too.
        ((android.view.ViewGroup) app.find("main_rg")).getChildAt(1).performClick();
        // The click on main_rg's second button left the tab; settle() lets that take effect before
        // the following feed is checked.
        app.settle();
        assertFalse(FeedData.playing(following, 0));
    }

    @Test
    public void theVideoTabOffersTheVersionTheServerNames() throws Exception {
        backend.reply("/api.php/version/upgrade", "{\"result\": {\"code\": 10000, \"msg\": \"修复了已知问题\"},"
                + " \"data\": {\"down_url\": \"http://127.0.0.1/new.apk\", \"version_code\": 99}}");
        AppDriver app = FeedData.videoTab();
        // The check sends os 1 and shows the reply's msg as the upgrade text.
        assertEquals("1", backend.requests("/api.php/version/upgrade").get(0).fields.get("os"));
        assertEquals("修复了已知问题", text(app, "upgradeContentTv"));
    }

    /** From now on the version check offers version 99. */
    private void offerAnUpgrade() throws Exception {
        backend.reply("/api.php/version/upgrade", "{\"result\": {\"code\": 10000, \"msg\": \"修复了已知问题\"},"
                + " \"data\": {\"down_url\": \"http://127.0.0.1/new.apk\", \"version_code\": 99}}");
    }

    @Test
    public void aVersionAnsweredAfterTheAppClosedShowsNothing() throws Exception {
        AppDriver app = FeedData.videoTab();
        // Registered after the tab has opened, so only the checks made after this call meet the
        // offer.
        offerAnUpgrade();
        app.tap("img_search");
        // A slow server: the stand-in logs each request under its own lock, so holding it keeps
        // the version check of the tab's return unanswered until the user has closed the app.
        synchronized (backend.server) {
            app.back().back();
        }
        // app.screen() names whatever is still shown if the app did not close.
        assertTrue(app.screen(), app.closed());
        // The user opens the app again while the late answer comes.
        app.login("KoalaLife2");
        // The reopened app has to stay open when the late answer arrives for the closed screen.
        assertFalse(app.closed());
    }

    @Test
    public void aVersionAnsweredWhileTheAppIsAwayShowsWhenTheUserComesBack() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife2");
        offerAnUpgrade();
        Activity main;
        // The tab is opened and Home is pressed inside the lock, so the version check is still
        // unanswered when the screen stops.
        synchronized (backend.server) {
            ((ViewGroup) app.find("main_rg")).getChildAt(0).performClick();
            app.settle();
            // The user presses Home: the screen stops and its state is saved before the answer comes.
            main = app.home();
        }
        // Outside the lock, settle() lets the answer arrive while the screen is stopped.
        app.settle();
        // comeBack returns to the same activity, and the offer answered while it was away shows
        // then.
        app.comeBack(main);
        assertEquals("修复了已知问题", text(app, "upgradeContentTv"));
    }

    @Test
    public void theUpgradeIsOfferedOnceHoweverOftenTheTabComesBack() throws Exception {
        AppDriver app = FeedData.videoTab();
        offerAnUpgrade();
        // Twice the search screen opens over the tab and finishes, so the tab comes back twice.
        for (int i = 0; i < 2; i++) {
            app.find("img_search").performClick();
            app.settle();
            app.current().finish();
            app.settle();
        }
        // Counts every window root holding upgradeSureBtn; one dialog in all is expected.
        assertEquals(1, AppDriver.roots().stream().filter(v -> v.findViewById(R.id.upgradeSureBtn) != null).count());
    }
}
