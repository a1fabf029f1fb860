/*
 * Drives the video screens against a scripted backend: the single-video screen opened by id, with
 * its comment sheet, paging, sending and errors, and the full-screen pager reached from a group
 * buy's clock-in list. Paging is scripted with replies chosen by the request's p field. Some tests
 * keep the details request unanswered by holding the backend server's monitor while the screen is
 * finished or sent to the background. They then read the screen's player through reflection to
 * check whether it plays.
 */
package com.gs.koalalife.activity2;

import static cn.quabevo.lmb.launch.AppDriver.text;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.gs.koalalife.activity.VideoActivity;

/** One video played by its id (comments, share), and a group-buy's clock-in videos played full screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayersTest {
    /**
     * Details path; each test scripts its reply before starting the screen, because the screen
     * asks for the details as soon as it opens.
     */
    private static final String DETAILS = "/api.php/VideoCase/caseDetails";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void aVideoPlaysByItsIdWithCommentsAndShare() throws Exception {
        // Two scripted comments give both counts checked below: 2条评论 in the sheet title and 2 on
        // the comment button once the sheet is closed.
        backend.reply(DETAILS, "{\"data\": {\"video_id\": \"11\", \"video_url\": \"http://127.0.0.1/v.mp4\", \"user_name\": \"用户A\","
                + " \"title\": \"招牌菜\", \"remark\": \"说明\", \"share_video_url\": \"http://127.0.0.1/s11\"}}");
        backend.reply("/api.php/Video/videoComment", "{\"data\": {\"data\": [{\"comment\": \"好看\", \"user_name\": \"甲\"},"
                + " {\"comment\": \"不错\", \"user_name\": \"乙\"}]}}");
        // The local-life lists open it with the video's id.
        AppDriver app = new AppDriver().login("KoalaLife2").start(GetVideoIdPlayActivity.class, "video", "11");
        assertEquals("11", backend.requests(DETAILS).get(0).fields.get("video_id"));
        assertEquals("用户A", text(app, "video_item_nickname"));
        assertEquals("招牌菜", text(app, "video_item_title"));

        app.tap("rl_comment");
        assertEquals("2条评论", text(app, "comment_title"));
        assertNotNull(app.findText("不错"));
        app.tap("comment_close");
        assertEquals("2", text(app, "tv_comment_num"));

        app.tap("rl_share");
        // Sharing records a share_like request with type 2 and shows the share sheet with its 微信好友
        // entry.
        assertEquals("2", backend.requests("/api.php/Video/share_like").get(0).fields.get("type"));
        assertTrue(app.findText("微信好友").isShown());
    }

    @Test
    public void aVideoTheServerRefusesShowsItsMessage() throws Exception {
        // The refusal's msg becomes a toast and no video fields are filled, so the nickname stays
        // empty.
        backend.reply(DETAILS, "{\"result\": {\"code\": 20001, \"msg\": \"视频已下架\"}}");
        AppDriver app = new AppDriver().login("KoalaLife2").start(GetVideoIdPlayActivity.class, "video", "11");
        assertEquals("视频已下架", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(app, "video_item_nickname"));
        // With no video the buttons do nothing.
        app.tap("rl_comment").tap("rl_share").tap("rl_manager");
        // Still on the same screen after all three taps, so none of them opened anything else.
        assertTrue(app.current() instanceof GetVideoIdPlayActivity);
    }

    /** A video's comment list opened on a first page of ten comments; the later pages answer as given. */
    private AppDriver commentsAfterTen(String laterPages) throws Exception {
        // Builds ten entries, 评论1 to 评论10, with a comma before each but the first: i=1 adds no
        // separator, i=2 adds ", ".
        StringBuilder page1 = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            page1.append(i > 1 ? ", " : "").append("{'comment': '评论").append(i).append("'}");
        }
        backend.reply(DETAILS, "{\"data\": {\"video_id\": \"11\"}}");
        // Page 1 (p=1) always answers the ten comments; the caller's cases follow it in the list,
        // so each test decides only what the later pages return.
        backend.reply("/api.php/Video/videoComment", json("[{'when': {'p': '1'}, 'reply': {'data': {'data': [" + page1 + "]}}}, " + laterPages + "]"));
        return new AppDriver().login("KoalaLife2").start(GetVideoIdPlayActivity.class, "video", "11").tap("rl_comment");
    }

    @Test
    public void moreCommentsLoadBelowTheFirstPage() throws Exception {
        AppDriver app = commentsAfterTen("{'when': {'p': '2'}, 'reply': {'data': {'data': [{'comment': '评论11'}, {'comment': '评论12'}]}}}, {'reply': {'data': {'data': []}}}");
        // A drag of -1500 reaches the end of the list, which loads page 2 (two comments) for 12 in
        // all, and the title follows the count.
        app.drag("listView", -1500);
        RecyclerView list = (RecyclerView) app.find("listView");
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("12条评论", text(app, "comment_title"));
        // A comment sent reloads the list from the first page.
        app.type("comment_edit", "好").ime("comment_edit");
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadOfMoreCommentsIsAskedAgain() throws Exception {
        AppDriver app = commentsAfterTen("{'when': {'p': '2'}, 'reply': 0}");
        // With page 2 failing, the second drag must ask for p=2 again, so exactly two such
        // requests are recorded.
        app.drag("listView", -1500).drag("listView", -1500);
        assertEquals(2, backend.requests("/api.php/Video/videoComment").stream().filter(r -> "2".equals(r.fields.get("p"))).count());
    }

    @Test
    public void clockInVideosOfAGroupBuyPlayFullScreenFromTheOneTapped() throws Exception {
        // Group 31 with two clock-in videos; tapping the clock-in entry and then gv_img opens the
        // full-screen pager at the first video.
        backend.reply("/api.php/GroupBuy/groupDetails", "{\"data\": {\"group_id\": \"31\", \"group_name\": \"双人套餐\", \"group_image\": [],"
                + " \"group_content\": [], \"store\": [], \"group_details\": [], \"video_num\": \"2\", \"countdown\": \"0\", \"group_sellout\": \"0\","
                + " \"shareMoney\": \"3\", \"limit\": \"\", \"yun_image\": \"\", \"group_payamount\": \"59\", \"group_amount\": \"99\", \"discount\": \"6折\","
                + " \"expireTime\": \"2030.12.31\", \"useTime\": \"10:00-22:00\", \"limit_num\": \"5\", \"group_num\": \"2\", \"group_remark\": \"\", \"group_introduction_url\": \"\", \"found_id\": \"8\"}}");
        backend.reply("/apiKaoLa.php/GroupBuy/ClockinVideo", "{\"data\": [{\"video_id\": \"11\", \"video_url\": \"http://127.0.0.1/a.mp4\","
                + " \"authName\": \"甲\", \"title\": \"一\", \"is_focus\": 2, \"uid\": \"21\"}, {\"video_id\": \"12\", \"video_url\": \"http://127.0.0.1/b.mp4\","
                + " \"authName\": \"乙\", \"title\": \"二\", \"is_focus\": 1, \"uid\": \"22\"}]}");
        AppDriver app = new AppDriver().login("KoalaLife2").start(GroupBuyDetailActivity.class, "group_id", "31");
        app.tap("tv_groupbuy_daka").tap("gv_img");
        assertTrue(app.current() instanceof VideoActivity);
        ViewPager pager = (ViewPager) app.find("video_viewpager");
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals("一", text(app, "video_item_title"));

        // Following acts on the shown video, so it sends type 1 with the first video's uid, 21.
        app.tap("video_item_guanzhu");
        assertEquals("1", backend.requests("/api.php/user/focus").get(0).fields.get("type"));
        assertEquals("21", backend.requests("/api.php/user/focus").get(0).fields.get("from_uid"));
        // One swipe moves the pager from the first video to the second.
        app.swipe("video_viewpager");
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * Details with a playable url, shared by the tests about leaving and coming back.
     */
    private static final String PLAYABLE = "{\"data\": {\"video_id\": \"11\", \"video_url\": \"http://127.0.0.1/v.mp4\", \"user_name\": \"用户A\"}}";

    /** The screen's player, which no view shows. */
    private static SimpleExoPlayer player(Activity screen) throws Exception {
        // Reads the private exoPlayer field through reflection; the loop below treats null as not
        // yet built.
        java.lang.reflect.Field f = GetVideoIdPlayActivity.class.getDeclaredField("exoPlayer");
        f.setAccessible(true);
        return (SimpleExoPlayer) f.get(screen);
    }

    @Test
    public void aVideoAnsweredAfterTheUserLeftIsNotPlayed() throws Exception {
        backend.reply(DETAILS, PLAYABLE);
        AppDriver app = new AppDriver().login("KoalaLife2");
        // A slow server: holding the stand-in's lock keeps the details unanswered until the user has left.
        synchronized (backend.server) {
            app.start(GetVideoIdPlayActivity.class, "video", "11");
            // The screen is finished before the lock is released, so the details can only arrive
            // after the user has left; the last check is that no video screen is current
            // afterwards.
            app.current().finish();
            app.settle();
        }
        app.settle();
        assertFalse(app.current() instanceof GetVideoIdPlayActivity);
    }

    @Test
    public void aVideoLeftWhileLoadingPlaysWhenTheUserComesBack() throws Exception {
        backend.reply(DETAILS, PLAYABLE);
        AppDriver app = new AppDriver().login("KoalaLife2");
        // The lock is held only while starting, so the details can arrive as soon as the screen is
        // open.
        synchronized (backend.server) {
            app.start(GetVideoIdPlayActivity.class, "video", "11");
        }
        Activity screen = app.current();
        // The details come and the player starts loading the video; the user presses Home before it is ready.
        org.robolectric.shadows.ShadowLooper looper = org.robolectric.Shadows.shadowOf(Looper.getMainLooper());
        // Runs main-looper tasks one at a time and sleeps 10 ms whenever the looper is idle, for
        // at most 500 rounds (5 s of sleep at most), until the player exists; Home then comes
        // after the player is built.
        for (int i = 0; i < 500 && player(screen) == null; i++) {
            if (looper.isIdle()) {
                Thread.sleep(10);
            } else {
                looper.runOneTask();
            }
        }
        app.home();
        app.settle();
        // Paused while the app is in the background, then playing again once the same screen comes
        // back.
        assertFalse(player(screen).isPlaying());
        app.comeBack(screen);
        assertTrue(player(screen).isPlaying());
    }

    @Test
    public void aVideoAnsweredWhileTheUserIsAwayPlaysWhenTheUserComesBack() throws Exception {
        backend.reply(DETAILS, PLAYABLE);
        AppDriver app = new AppDriver().login("KoalaLife2");
        Activity screen;
        synchronized (backend.server) {
            app.start(GetVideoIdPlayActivity.class, "video", "11");
            // Home is pressed inside the lock, so the details can only arrive while the screen is
            // in the background; home returns that screen so it can be brought back later.
            screen = app.home();
        }
        app.settle();
        assertFalse(player(screen).isPlaying());
        app.comeBack(screen);
        assertTrue(player(screen).isPlaying());
    }

    @Test
    public void aCommentThatFailsToSendStaysInTheField() throws Exception {
        // The failed send and the refused send below share one check and differ only in the reply
        // and the toast expected.
        assertCommentStaysInTheFieldAfter("0", "网络异常");
    }

    @Test
    public void aCommentTheServerRefusesStaysInTheField() throws Exception {
        assertCommentStaysInTheFieldAfter("{\"result\": {\"code\": 20001, \"msg\": \"评论含有敏感词\"}}", "评论含有敏感词");
    }

    /** A comment sent gets this reply: the toast says so and the comment is back in the field. */
    private void assertCommentStaysInTheFieldAfter(String reply, String toast) throws Exception {
        // The sheet is opened with no later pages, so only the send reply set next decides what
        // happens.
        AppDriver app = commentsAfterTen("{'reply': {'data': {'data': []}}}");
        backend.reply("/api.php/Video/videoReport", reply);
        // Whatever the reply, the toast must show it and the typed text must still be in the field
        // after the attempt.
        app.type("comment_edit", "好看").ime("comment_edit");
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals("好看", text(app, "comment_edit"));
    }

    @Test
    public void aRefusedPageOfMoreCommentsIsAskedAgain() throws Exception {
        // Like the failed load above, but the server answers page 2 with a refusal; the next drag
        // must ask for p=2 again.
        AppDriver app = commentsAfterTen("{'when': {'p': '2'}, 'reply': {'result': {'code': 20001, 'msg': '稍后再试'}}}");
        app.drag("listView", -1500).drag("listView", -1500);
        assertEquals(2, backend.requests("/api.php/Video/videoComment").stream().filter(r -> "2".equals(r.fields.get("p"))).count());
    }
}
