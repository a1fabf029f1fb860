/*
 * Tests, on a tall 360x900dp screen, another user's profile opened from the feed's nickname and
 * the chat opened from it. setUp stubs the feed, user 21's profile, works, goods and liked videos,
 * and resets VideoFragment.curPage. The chat tests script chatlist by request field. p selects a
 * history page; the screen's polls carry the last message id and fall through to an empty list
 * unless a rule matches that id. page() switches the profile's pager and reads the grid from that
 * page's own fragment, because each page's grid has the same id. The last test plays a store's
 * videos from its store page.
 */
package com.gs.koalalife.fragment;

import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.activity.PersionalCenterActivity;
import com.gs.koalalife.activity.ReportActivity;
import com.gs.koalalife.activity.VideoPlayActivity;
import com.gs.koalalife.activity2.MessageDetailActivity;
import com.gs.koalalife.activity2.LocalLifeHands;
import com.gs.koalalife.activity2.StoreinformationActivity;
import com.gs.koalalife.adapter.ExamplePagerAdapter;
import com.gs.koalalife.fragment2.FeedData;
import com.gs.koalalife.fragment2.VideoFragment;

/** Another user's profile from the feed (works, goods, likes, follow, call) and a chat with them, with a report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class PersonalHomeTest {
    private static final String FOCUS = "/api.php/user/focus";
    private static final String CHATS = "/api.php/user_chat/chatlist";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
        backend.reply("/api.php/Video/recommendList", FeedData.twoVideos());
        backend.reply("/api.php/Video/userInfo", "{\"data\": {\"user_name\": \"用户A\", \"fan_num\": \"12\", \"focus_num\": \"3\", \"is_focus\": 0,"
                + " \"shop\": {\"merType\": \"餐饮\", \"mobile\": \"13900000000\", \"address\": \"一号路\"}}}");
        backend.reply("/api.php/Video/selflist", FeedData.twoVideos());
        backend.reply("/api.php/good/goodList", "{\"data\": [{\"goods_id\": \"1\", \"good_name\": \"茶\", \"price\": \"9\"},"
                + " {\"goods_id\": \"2\", \"good_name\": \"一份特别好吃的招牌炒饭\", \"price\": \"19\"}]}");
        // The likes tab gets a one-video page.
        backend.reply("/api.php/Video/selflikelist", FeedData.page(FeedData.video("13", "23", "用户C", "")));
        VideoFragment.curPage = 1;
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** Opens the profile's tab (works, goods, likes) and gives its grid. */
    private static RecyclerView page(AppDriver app, int index) throws Exception {
        ViewPager pager = (ViewPager) app.find("viewpager");
        pager.setCurrentItem(index);
        app.settle();
        // Reads mygridview from the fragment the adapter holds at this index, not by a search of
        // the whole screen.
        return ((ExamplePagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(cn.quabevo.lmb.R.id.mygridview);
    }

    @Test
    public void profileShowsWorksGoodsAndLikesAndFollowsAndCalls() throws Exception {
        AppDriver app = FeedData.videoTab().tap("video_item_nickname");
        assertTrue(app.current() instanceof PersionalCenterActivity);
        // Uid 21 is the author of the feed's first video.
        assertEquals("21", backend.requests("/api.php/Video/userInfo").get(0).fields.get("uid"));
        assertEquals("用户A", text(app, "tv_pub_author"));
        assertEquals("12 粉丝", text(app, "tv_user_fans"));
        assertEquals("联系电话: 13900000000", text(app, "tv_company_contact"));

        app.tap("tv_follow");
        // Following sends type 1 with from_uid 21; the second tap unfollows with type 2.
        assertEquals("1", backend.requests(FOCUS).get(0).fields.get("type"));
        assertEquals("21", backend.requests(FOCUS).get(0).fields.get("from_uid"));
        assertEquals("已关注", text(app, "tv_follow"));
        app.tap("tv_follow");
        assertEquals("2", backend.requests(FOCUS).get(1).fields.get("type"));
        assertEquals("取消关注成功!", ShadowToast.getTextOfLatestToast());

        // Works: a tap plays the user's list from that video on.
        assertEquals("21", backend.requests("/api.php/Video/selflist").get(0).fields.get("uid"));
        RecyclerView works = page(app, 0);
        assertEquals(2, works.getAdapter().getItemCount());
        // The tile at index 1 opens the player at position 1, the video with id 12.
        works.getChildAt(1).findViewById(cn.quabevo.lmb.R.id.video_img).performClick();
        app.settle();
        assertTrue(app.current() instanceof VideoPlayActivity);
        assertEquals("ZUOPIN", app.current().getIntent().getStringExtra("VIDEOPLAY"));
        assertEquals(1, app.current().getIntent().getIntExtra("position", -1));
        // The player starts at the tapped video and reports it by its id.
        assertEquals("12", backend.requests("/api.php/Video/videoSearch").get(0).fields.get("video_id"));
        // A like there counts up from the video's own count.
        app.tap("img_favor");
        assertEquals("12", backend.requests("/api.php/Video/share_like").get(0).fields.get("video_id"));
        assertEquals("1", backend.requests("/api.php/Video/share_like").get(0).fields.get("type"));
        // 6 is the video's own like count plus one.
        assertEquals("6", text(app, "tv_zangount"));
        app.back();

        RecyclerView goods = page(app, 1);
        assertEquals(2, goods.getAdapter().getItemCount());
        // A long goods name is cut to eight characters.
        assertEquals("一份特别好吃的招...", ((TextView) goods.getChildAt(1).findViewById(cn.quabevo.lmb.R.id.tv_goods_detail_title)).getText().toString());
        RecyclerView likes = page(app, 2);
        assertEquals("21", backend.requests("/api.php/Video/selflikelist").get(0).fields.get("uid"));
        // One liked video, from the single-video page.
        assertEquals(1, likes.getAdapter().getItemCount());

        app.tap("tv_company_telephone").tapText("确定");
        Intent dial = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // After confirming, a dial intent for the shop's mobile number leaves the app.
        assertEquals("tel:13900000000", dial.getDataString());
    }

    @Test
    public void chatLoadsSendsAndReports() throws Exception {
        // Page 1 has two messages; the screen's poll for newer ones (by the last id) finds none.
        backend.reply(CHATS, "[{\"when\": {\"p\": \"1\"}, \"reply\": {\"data\": [{\"id\": 1, \"content\": \"你好\", \"send_uid\": \"21\"},"
                + " {\"id\": 2, \"content\": \"在吗\", \"send_uid\": \"9\"}]}}, {\"reply\": {\"data\": []}}]");
        AppDriver app = FeedData.videoTab().tap("video_item_nickname").tap("tv_message");
        assertTrue(app.current() instanceof MessageDetailActivity);
        assertEquals("用户A", text(app, "tv_receiver_name"));
        // The first request asks for page 1 with user 21 as receiver.
        assertEquals("21", backend.requests(CHATS).get(0).fields.get("receive_uid"));
        assertEquals("1", backend.requests(CHATS).get(0).fields.get("p"));
        RecyclerView chat = (RecyclerView) app.find("message_detail_recycler_view");
        assertEquals(2, chat.getAdapter().getItemCount());
        assertTrue(app.findText("在吗").isShown());
        // The screen then asks for messages after the last one it has.
        assertEquals("2", backend.requests(CHATS).get(1).fields.get("id"));

        // An empty box sends nothing.
        app.tap("mess_send_btn");
        assertTrue(backend.requests("/api.php/user_chat/createchat").isEmpty());
        // Typed text is sent with the receiver uid 21.
        app.type("message_detail_et_sendmsg", "你好呀").tap("mess_send_btn");
        assertEquals("你好呀", backend.requests("/api.php/user_chat/createchat").get(0).fields.get("content"));
        assertEquals("21", backend.requests("/api.php/user_chat/createchat").get(0).fields.get("receive_uid"));

        app.tap("jubao");
        assertTrue(app.current() instanceof ReportActivity);
        app.tap("btn_submit");
        // An empty report is rejected with a toast before anything is sent.
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        app.type("edt_content", "骚扰").tap("btn_submit");
        // The report content is sent with a prefix and returns to the chat.
        assertEquals("举报:骚扰", backend.requests("/api.php/KaoLaMine/opinionBack").get(0).fields.get("content"));
        assertTrue(app.current() instanceof MessageDetailActivity);
    }

    @Test
    public void theChatKeepsFetchingNewMessagesAfterOneIsSent() throws Exception {
        // The send's reply gives the new message its id, and the poll goes on from there.
        backend.reply(CHATS, "[{\"when\": {\"p\": \"1\"}, \"reply\": {\"data\": [{\"id\": 2, \"content\": \"在吗\", \"send_uid\": \"21\"}]}},"
                + " {\"when\": {\"id\": \"3\"}, \"reply\": {\"data\": [{\"id\": 4, \"content\": \"收到了\", \"send_uid\": \"21\"}]}}, {\"reply\": {\"data\": []}}]");
        // The send's reply data, 3, becomes the new last id, so the next poll asks with id 3 and
        // receives message 4.
        backend.reply("/api.php/user_chat/createchat", "{\"data\": 3}");
        AppDriver app = FeedData.videoTab().tap("video_item_nickname").tap("tv_message");
        app.type("message_detail_et_sendmsg", "你好呀").tap("mess_send_btn");
        assertTrue(app.findText("收到了").isShown());
    }

    @Test
    public void theChatKeepsFetchingNewMessagesAfterASendFails() throws Exception {
        backend.reply(CHATS, "[{\"when\": {\"p\": \"1\"}, \"reply\": {\"data\": [{\"id\": 2, \"content\": \"在吗\", \"send_uid\": \"21\"}]}},"
                + " {\"reply\": {\"data\": []}}]");
        backend.reply("/api.php/user_chat/createchat", "{\"result\": {\"code\": 20001, \"msg\": \"发送失败\"}}");
        AppDriver app = FeedData.videoTab().tap("video_item_nickname").tap("tv_message");
        app.type("message_detail_et_sendmsg", "你好呀").tap("mess_send_btn");
        // Counts the polls so far; settling afterwards must add more, which shows polling goes on
        // after the failed send.
        int polls = backend.requests(CHATS).size();
        app.settle();
        assertTrue(backend.requests(CHATS).size() > polls);
    }

    @Test
    public void aFailedLoadOfOlderMessagesIsAskedAgain() throws Exception {
        backend.reply(CHATS, "[{\"when\": {\"p\": \"1\"}, \"reply\": {\"data\": [{\"id\": 2, \"content\": \"在吗\", \"send_uid\": \"21\"}]}},"
                + " {\"when\": {\"p\": \"2\"}, \"reply\": 0}, {\"reply\": {\"data\": []}}]");
        AppDriver app = FeedData.videoTab().tap("video_item_nickname").tap("tv_message");
        // Two long pull-downs; because the first failed, the second asks for page 2 again, making
        // two page-2 requests.
        app.drag("message_detail_recycler_view", -1500).drag("message_detail_recycler_view", -1500);
        assertEquals(2, backend.requests(CHATS).stream().filter(r -> "2".equals(r.fields.get("p"))).count());
    }

    @Test
    public void aChatMessageSentWithTheEnterKeyReachesTheServer() throws Exception {
        backend.reply(CHATS, "[{\"when\": {\"p\": \"1\"}, \"reply\": {\"data\": [{\"id\": 1, \"content\": \"你好\", \"send_uid\": \"21\"}]}},"
                + " {\"reply\": {\"data\": []}}]");
        AppDriver app = FeedData.videoTab().tap("video_item_nickname").tap("tv_message");
        assertTrue(app.current() instanceof MessageDetailActivity);
        app.type("message_detail_et_sendmsg", "你好呀");
        // The keyboard's Enter key, as it reaches the focused box.
        View window = app.find("message_detail_et_sendmsg").getRootView();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Both down and up are sent, as a real key press would produce.
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        app.settle();
        assertEquals("你好呀", backend.requests("/api.php/user_chat/createchat").get(0).fields.get("content"));
        assertEquals("21", backend.requests("/api.php/user_chat/createchat").get(0).fields.get("receive_uid"));
    }

    @Test
    public void aStoresVideosPlayFromItsPage() throws Exception {
        LocalLifeHands.store(backend);
        backend.reply("/api.php/Video/merVideo", FeedData.twoVideos());
        // The store page opens for omid 5 after logging in as KoalaLife2.
        AppDriver app = new AppDriver().login("KoalaLife2").start(StoreinformationActivity.class, "omid", "5");
        ((ViewGroup) ((ViewGroup) app.find("tab_title")).getChildAt(0)).getChildAt(1).performClick();
        app.settle();
        // The store's videos load from page 1.
        assertEquals("1", backend.requests("/api.php/Video/merVideo").get(0).fields.get("p"));
        RecyclerView videos = (RecyclerView) app.find("mygridview");
        assertEquals(2, videos.getAdapter().getItemCount());
        videos.getChildAt(0).findViewById(cn.quabevo.lmb.R.id.video_img).performClick();
        app.settle();
        assertTrue(app.current() instanceof VideoPlayActivity);
        // The player receives both of the store's videos.
        assertEquals(2, ((RecyclerView) app.find("video_play_recyclerview")).getAdapter().getItemCount());
    }
}
