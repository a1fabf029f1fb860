/*
 * Drives the video search screen in Robolectric against a stubbed merchant backend. Industry
 * labels from uidLabel become tabs after a leading tab, and each tab posts to the search endpoint.
 * Tapped results open either the full-screen player or the keyword result screen. setUp resets the
 * static VideoFragment.curPage to 1, because a static counter would otherwise carry its page from
 * one test into the next. searches() drops the player's per-video posts, so indexes into it count
 * only list requests. The last test covers the label picker, whose chosen ids are sent together in
 * one field.
 */
package com.gs.koalalife.activity2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.stub.BackendStandIn;

import com.gs.koalalife.activity.VideoPlayActivity;
import com.gs.koalalife.fragment2.FeedData;
import com.gs.koalalife.fragment2.VideoFragment;

/** Searching videos by industry label or keyword, and choosing industry labels. */
@RunWith(RobolectricTestRunner.class)
public class VideoSearchTest {
    /**
     * One path serves both list searches and the player's per-video posts, which is why searches()
     * filters its requests.
     */
    private static final String SEARCH = "/api.php/Video/videoSearch";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
        backend.reply("/api.php/Video/recommendList", FeedData.twoVideos());
        // Static, so it outlives each test's activities and has to be set back before the feed
        // loads.
        VideoFragment.curPage = 1;
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Finds the search box inside the given container, sets the keyword and sends the keyboard's
     * action through app.ime, which submits the search.
     */
    private static void search(AppDriver app, String id, String keyword) throws Exception {
        EditText input = (EditText) app.find(id).findViewById(cn.quabevo.lmb.R.id.search_et_input);
        input.setText(keyword);
        app.ime(input);
    }

    /** The search requests that list videos (the player also posts each video it plays there, by video_id). */
    private java.util.List<BackendStandIn.Request> searches() {
        // Copied into a new list so that removeIf changes only this list and not whatever
        // requests() returns.
        java.util.List<BackendStandIn.Request> list = new java.util.ArrayList<>(backend.requests(SEARCH));
        // The player's posts carry video_id; list requests do not.
        list.removeIf(r -> r.fields.containsKey("video_id"));
        return list;
    }

    @Test
    public void labelTabsAndKeywordsFindVideosThatPlayInTheFullScreenPlayer() throws Exception {
        backend.reply("/api.php/industry/uidLabel", "{\"data\": [{\"id\": \"3\", \"name\": \"美食\"}, {\"id\": \"4\", \"name\": \"洗车\"}]}");
        // Three rules. A page-2 request gets the one video 13, a request titled 火锅 gets the one
        // video 15, and any other request gets the two-video page.
        backend.reply(SEARCH, "[{\"when\": {\"p\": \"2\"}, \"reply\": " + FeedData.page(FeedData.video("13", "23", "用户C", "")) + "},"
                + "{\"when\": {\"title\": \"火锅\"}, \"reply\": " + FeedData.page(FeedData.video("15", "25", "火锅店", "")) + "},"
                + "{\"reply\": " + FeedData.twoVideos() + "}]");
        AppDriver app = FeedData.videoTab().tap("img_search");
        assertTrue(app.current() instanceof SearchModelActivity);
        TabLayout tabs = (TabLayout) app.find("tab_video_search");
        // Three tabs: the leading tab plus the two labels from uidLabel.
        assertEquals(3, tabs.getTabCount());
        assertEquals("美食", tabs.getTabAt(1).getText().toString());
        assertEquals("洗车", tabs.getTabAt(2).getText().toString());
        // The first list request is the leading tab's, and it sends an empty industry_id rather
        // than a label.
        assertEquals("", searches().get(0).fields.get("industry_id"));
        // The tab for label 3 also searches, by its own id.
        assertTrue(searches().stream().anyMatch(r -> "3".equals(r.fields.get("industry_id"))));

        app.tap("video_model_rl");
        assertTrue(app.current() instanceof VideoPlayActivity);
        // VIDEOPLAY tells the player which source it was opened from; here the value is INDUSTRY.
        assertEquals("INDUSTRY", app.current().getIntent().getStringExtra("VIDEOPLAY"));
        RecyclerView player = (RecyclerView) app.find("video_play_recyclerview");
        // The two videos of the default reply.
        assertEquals(2, player.getAdapter().getItemCount());
        // The tapped first tile's video is reported to the search path with video_id 11.
        assertEquals("11", backend.requests(SEARCH).stream().filter(r -> r.fields.containsKey("video_id"))
                .findFirst().get().fields.get("video_id"));
        // Pulling up past the list asks for the next page of the same label.
        int before = searches().size();
        // A negative drag pulls the list up, past its end.
        app.drag("video_play_recyclerview", -300);
        // The request at the old size is the first one sent after the drag.
        BackendStandIn.Request more = searches().get(before);
        assertEquals("2", more.fields.get("p"));
        // 2 videos already shown plus the 1 from page 2 gives 3.
        assertEquals(3, player.getAdapter().getItemCount());

        app.back();
        search(app, "video_search_view", "火锅");
        assertTrue(app.current() instanceof SearchDetailActivity);
        // The last list request is the one the keyword sent.
        BackendStandIn.Request keyword = searches().get(searches().size() - 1);
        assertEquals("火锅", keyword.fields.get("title"));
        // A keyword search starts over at page 1.
        assertEquals("1", keyword.fields.get("p"));
        RecyclerView grid = (RecyclerView) app.find("recyclerview_search_detail");
        // One tile, from the rule that matches title 火锅.
        assertEquals(1, grid.getAdapter().getItemCount());
        app.tap("video_model_rl");
        assertEquals("KEYWORD", app.current().getIntent().getStringExtra("VIDEOPLAY"));
        assertEquals("火锅", app.current().getIntent().getStringExtra("title"));

        // A blank keyword searches without a title.
        app.back().back();
        search(app, "video_search_view", "");
        // An empty keyword leaves the title field out entirely instead of sending it empty.
        assertFalse(searches().get(searches().size() - 1).fields.containsKey("title"));
    }

    @Test
    public void aLabelTabKeepsItsLabelWhenTheScreenIsRecreated() throws Exception {
        backend.reply("/api.php/industry/uidLabel", "{\"data\": [{\"id\": \"3\", \"name\": \"美食\"}]}");
        backend.reply(SEARCH, FeedData.twoVideos());
        AppDriver app = FeedData.videoTab().tap("img_search");
        // Counts only the requests made after the recreate.
        int before = searches().size();
        // A turn of the phone: the system recreates the screen and its pages.
        app.current().recreate();
        // Lets the recreated pages load before their requests are checked.
        app.settle();
        assertTrue(searches().subList(before, searches().size()).stream().anyMatch(r -> "3".equals(r.fields.get("industry_id"))));
    }

    @Test
    public void aListThatComesAfterItsPageIsLeftDoesNotCrash() throws Exception {
        backend.reply("/api.php/industry/uidLabel", "{\"data\": [{\"id\": \"3\", \"name\": \"美食\"}, {\"id\": \"4\", \"name\": \"洗车\"}]}");
        backend.reply(SEARCH, FeedData.twoVideos());
        AppDriver app = FeedData.videoTab().tap("img_search");
        // Pulled down on the first tab, then the third tab at once: the first page's view goes before the list comes.
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) app.find("refreshLayout_video_search")).autoRefresh();
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) app.find("viewpager_video_search");
        pager.setCurrentItem(2, false);
        app.settle();
        pager.setCurrentItem(0, false);
        app.settle();
        // Back on the first page, the list is rebuilt with the two videos.
        assertEquals(2, ((RecyclerView) app.find("recyclerview_video_search")).getAdapter().getItemCount());
    }

    @Test
    public void aRefusedPageIsAskedForAgain() throws Exception {
        backend.reply("/api.php/industry/uidLabel", "{\"data\": []}");
        // Page 2 is refused with code 20001; every other request gets the two videos.
        backend.reply(SEARCH, "[{\"when\": {\"p\": \"2\"}, \"reply\": {\"result\": {\"code\": 20001, \"msg\": \"请稍后再试\"}}},"
                + "{\"reply\": " + FeedData.twoVideos() + "}]");
        AppDriver app = FeedData.videoTab().tap("img_search");
        // Two pull-ups. Because the refused page is not counted as loaded, the second pull asks
        // for page 2 again.
        app.drag("refreshLayout_video_search", -300).drag("refreshLayout_video_search", -300);
        // Two requests for page 2 means the page number did not advance past the refusal.
        assertEquals(2, searches().stream().filter(r -> "2".equals(r.fields.get("p"))).count());
    }

    private static void pick(AppDriver app, String label) throws Exception {
        ((View) app.findText(label).getParent().getParent()).performClick();
        app.settle();
    }

    @Test
    public void chosenIndustryLabelsAreSavedTogether() throws Exception {
        // Labels arrive grouped under a parent name, each group holding child labels with numeric
        // ids.
        backend.reply("/api.php/industry/labelListNew", "{\"data\": [{\"pname\": \"餐饮\", \"child\": [{\"id\": 3, \"name\": \"美食\"},"
                + "{\"id\": 5, \"name\": \"火锅\"}]}, {\"pname\": \"汽车\", \"child\": [{\"id\": 4, \"name\": \"洗车\"}]}]}");
        // The first save is refused.
        backend.reply("/api.php/industry/choiceLabel", "{\"result\": {\"code\": 20001, \"msg\": \"请稍后再试\"}}");
        AppDriver app = FeedData.videoTab().tap("img_set");
        assertTrue(app.current() instanceof IndustryLabelActivity);
        assertTrue(app.findText("汽车").isShown());
        pick(app, "美食");
        pick(app, "火锅");
        pick(app, "洗车");
        // A second tap takes a label back.
        pick(app, "火锅");
        app.tap("btn_ok");
        assertEquals("3,4", backend.requests("/api.php/industry/choiceLabel").get(0).fields.get("industry_id"));
        // A refusal leaves the screen open.
        assertTrue(app.current() instanceof IndustryLabelActivity);

        // An empty object carries no refusal, so the second save succeeds.
        backend.reply("/api.php/industry/choiceLabel", "{}");
        app.tap("btn_ok");
        assertEquals("行业设置成功", ShadowToast.getTextOfLatestToast());
        // After a successful save the app moves on to MainActivity2.
        assertTrue(app.current() instanceof MainActivity2);
    }
}
