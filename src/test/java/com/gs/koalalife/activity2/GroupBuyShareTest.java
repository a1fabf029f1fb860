/*
 * Runs the group-buy share and promote flows under Robolectric against a TestBackend. setUp fills
 * it with replies for the home list, detail, share, make-money, case-save and case-video endpoints
 * named in GroupBuyHands. Share replies are picked by the request's fields, so the pictures page
 * gets picture data and the other pages get poster and video data. The make-money reply gives two
 * groups on page 1 and an empty list after that, so its list shows two rows. The tests then assert
 * which screen opened, the fields posted, SPUtils values and toast texts.
 */
package com.gs.koalalife.activity2;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static com.gs.koalalife.activity2.GroupBuyHands.CASE_SAVE;
import static com.gs.koalalife.activity2.GroupBuyHands.CASE_VIDEO;
import static com.gs.koalalife.activity2.GroupBuyHands.DETAILS;
import static com.gs.koalalife.activity2.GroupBuyHands.MAKE_MONEY;
import static com.gs.koalalife.activity2.GroupBuyHands.SHARE;
import static com.gs.koalalife.activity2.GroupBuyHands.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;

import com.gs.koalalife.activity.VideoMarketingActivity;
import com.gs.koalalife.activity.WindowManagerActivity;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.fragment2.CommerceFragment;
import com.gs.koalalife.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;
import java.util.TreeSet;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.Gallery;
import cn.quabevo.lmb.launch.TestBackend;

/** Sharing a group-buy (poster, video, pictures) and promoting one with a video. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyShareTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Format templates: c takes a name and then a group_id, and v takes a video_id and then a
        // title. Both are filled with String.format below.
        String c = "{'imgurl': '', 'name': '%s', 'group_id': '%s', 'price': '59', 'old_price': '99', 'sales': '3', 'fen_yong': '3', 'found_id': '8'}";
        String v = "{'video_id': '%s', 'pic_url': '', 'title': '%s'}";
        backend = new TestBackend().merchant()
                .reply(GroupBuyHands.INDEX, GroupBuyHands.HOME)
                .reply(DETAILS, GroupBuyHands.detail("0"))
                .reply(SHARE, json("[{'when': {'share_type': '3'}, 'reply': {'data': {'group_id': '31', 'group_name': '双人套餐',"
                        + " 'picture': ['http://127.0.0.1/a.png', 'http://127.0.0.1/b.png']}}}, {'reply': {'data': {'group_id': '31', 'group_name': '双人套餐',"
                        + " 'shareGroup': 'x', 'posterImg': 'http://127.0.0.1/p.png', 'codeUrl': 'http://127.0.0.1/c.png', 'videoImg': 'http://127.0.0.1/vi.png',"
                        + " 'videoUrl': 'http://127.0.0.1/v.mp4', 'video_id': '71'}}}]"))
                .reply(MAKE_MONEY, json("[{'when': {'p': '1'}, 'reply': {'data': {'list': [" + String.format(c, "双人套餐", "31") + ", "
                        + String.format(c, "洗车", "32") + "]}}}, {'reply': {'data': {'list': []}}}]"))
                .reply(CASE_SAVE, json("{'data': {'case_id': 12}}"))
                .reply(CASE_VIDEO, json("{'data': {'clockin': [" + String.format(v, "71", "打卡1") + ", " + String.format(v, "72", "打卡2") + "],"
                        + " 'oneself': [" + String.format(v, "81", "自己1") + ", " + String.format(v, "82", "自己2") + "]}}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void shareFromTheHomeList() throws Exception {
        AppDriver app = GroupBuyHands.userHome().tap("item_local_zf");
        assertTrue(app.screen(), app.current() instanceof GroupBuyShareActivity);
        assertEquals("推荐给朋友 奖励收益3元", text(app, "tv_share_money"));
        // With video data the video tab sits between poster and pictures.
        for (String tab : new String[] {"产品海报", "视频分享", "产品图片"}) {
            assertTrue(app.findText(tab).isShown());
        }
        // The TreeSet sorts and de-duplicates the share_type values, so the string check proves
        // each of 1, 2 and 3 was asked for at least once, in any order.
        Set<String> types = new TreeSet<>();
        backend.requests(SHARE).forEach(r -> {
            assertEquals("31", r.fields.get("group_id"));
            types.add(r.fields.get("share_type"));
        });
        assertEquals("[1, 2, 3]", types.toString());
        assertEquals("双人套餐", text(app, "text_content"));
        // The video page plays on a tap of the picture; leaving the page pauses it.
        app.swipe("viewpager");
        ((PlayerView) app.find("video_playerView")).getVideoSurfaceView().performClick();
        app.settle();
        // A hidden play icon shows that playback started after the tap.
        assertEquals(View.INVISIBLE, app.current().findViewById(cn.quabevo.lmb.R.id.video_play_icon_home).getVisibility());

        // The pictures page (camera and storage already allowed): saving with none chosen says so.
        Gallery.allowCameraAndStorage();
        app.swipe("viewpager");
        // Leaving the video page brings the play icon back, which is the pause the earlier comment
        // describes.
        assertEquals(View.VISIBLE, app.current().findViewById(cn.quabevo.lmb.R.id.video_play_icon_home).getVisibility());
        // The two rows are the two pictures from the share_type 3 reply.
        assertEquals(2, rows(app, "image_content"));
        app.tap("batch_image");
        assertEquals("请选择要保存的图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void promoteFromTheMakeMoneyListWithAChosenVideo() throws Exception {
        AppDriver app = GroupBuyHands.userHome().tap("loca_drtd");
        assertTrue(app.current() instanceof FrameActivity);
        assertTrue(((FrameActivity) app.current()).getSupportFragmentManager().getFragments().get(0) instanceof CommerceFragment);
        // The make-money list is asked for with type "2".
        assertEquals("2", last(backend, MAKE_MONEY).get("type"));
        assertEquals(2, rows(app, "recylerview"));

        // cm_bt2 on a row saves a case using that row's found_id 8. The case_id 12 in the reply
        // feeds the video selection.
        app.tap("cm_bt2");
        assertEquals("8", last(backend, CASE_SAVE).get("found_id"));
        assertEquals("2", last(backend, CASE_SAVE).get("type"));
        app.tapText("选择视频");
        assertTrue(app.current() instanceof SelectvideoActivity);
        // The case_id from the CASE_SAVE reply is passed on to the video list request.
        assertEquals("12", last(backend, CASE_VIDEO).get("case_id"));
        // The default tab shows the two clockin videos.
        assertEquals(2, rows(app, "recylerview"));

        // Confirming with no video chosen says so; the own-videos tab gives the choice.
        app.tap("queren");
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // sv_text2 switches to the own-videos tab, and ticking its first item picks video 81, as
        // the extra below shows.
        app.tap("sv_text2").tap("goods_tick_iv").tap("queren");
        assertTrue(app.current() instanceof WindowManagerActivity);
        assertEquals("81", app.current().getIntent().getStringExtra(Constants.KEY.VIDEO_ID));
    }

    @Test
    public void promoteFromTheDetailByShooting() throws Exception {
        AppDriver app = new AppDriver().start(GroupBuyDetailActivity.class, "group_id", "31");
        app.tap("tv_share_amount");
        assertTrue(app.current() instanceof GroupBuyShareActivity);
        assertEquals("推荐给朋友 奖励收益3元", text(app, "tv_share_money"));
        app.back();

        app.tap("post_work");
        assertEquals("8", last(backend, CASE_SAVE).get("found_id"));
        app.tapText("拍摄");
        assertTrue(app.current() instanceof VideoMarketingActivity);
        // Shooting hands the case id and group name over through SPUtils.
        assertEquals("12", SPUtils.getString(Constants.KEY.SHOW_CASE_ID));
        assertEquals("双人套餐", SPUtils.getString(Constants.KEY.SHOWCASE_NAME));
    }

    @Test
    public void aRecreatedScreenKeepsItsGroupOnEachPage() throws Exception {
        // Three entries: share_type 3 with group_id 31 gets one picture, share_type 3 without that
        // group gets none, and any other request gets a video url. A picture count of 1 after
        // recreation therefore proves the pictures page still sent group 31.
        backend.reply(SHARE, json("[{'when': {'share_type': '3', 'group_id': '31'}, 'reply': {'data': {'group_name': '双人套餐', 'picture': ['http://127.0.0.1/a.png']}}},"
                + " {'when': {'share_type': '3'}, 'reply': {'data': {'group_name': '双人套餐'}}}, {'reply': {'data': {'group_name': '双人套餐', 'videoUrl': 'http://127.0.0.1/v.mp4'}}}]"));
        AppDriver app = new AppDriver().start(GroupBuyShareActivity.class, "group_id", "31");
        // A turn of the phone: the system recreates the screen and its pages.
        app.current().recreate();
        app.settle();
        // Two swipes reach the third page, the pictures.
        app.swipe("viewpager").swipe("viewpager");
        assertEquals(1, rows(app, "image_content"));
        // Every share request, before and after recreation, must carry group 31.
        backend.requests(SHARE).forEach(r -> assertEquals("31", r.fields.get("group_id")));
    }
}
