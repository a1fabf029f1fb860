/*
 * Drives the personal centre tab and the screens it opens under Robolectric, logged in through the
 * main tab bar against a TestBackend whose Mine/index reply fills the header. Each test adds the
 * replies its screens need, taps through them and checks shown text, row counts and the fields of
 * the last request per endpoint. Array replies pick the entry whose "when" fields match and
 * otherwise the one without, which drives the team filter and the video category tests.
 */
package com.gs.koalalife.fragment2;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static com.gs.koalalife.fragment.SuperEmployeeHands.rows;
import static com.gs.koalalife.fragment.SuperEmployeeHands.tapIn;
import static com.gs.koalalife.fragment.SuperEmployeeHands.textIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.Gallery;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.activity2.MyTeamActivity;
import com.gs.koalalife.activity2.PersionalInformationActivity;
import com.gs.koalalife.activity2.QRcodeShareActivity;
import com.gs.koalalife.activity2.TalentActivity;
import com.gs.koalalife.activity2.VideoLearnActivity;

/** The user's personal centre, its profile, talent levels, team, posters and learning videos. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {
    /**
     * Built in setUp and closed in tearDown, so each test's extra replies stay within that test.
     */
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Header figures for every test: follow, fan and income values, level_id 2 as the level
        // the user holds, spread_count for the team and store_num for stores.
        backend = new TestBackend().merchant()
                .reply("/apiKaoLa.php/Mine/index", json("{'data': {'user_img': '', 'user_name': '小明', 'focus_num': 3, 'fan_num': 5, 'like_num': 7,"
                        + " 'level_id': '2', 'level_name': '银牌达人', 'headimgurl': '', 'total_money': '12.50', 'works_count': '4', 'store_num': '2', 'spread_count': 6}}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** Logs in as a user and opens the personal centre tab. */
    static AppDriver personal() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife2");
        ((ViewGroup) app.find("main_rg")).getChildAt(2).performClick();
        return app.settle();
    }

    /** Types into the name dialog on top and confirms. */
    private static void rename(AppDriver app, String name) throws Exception {
        // Types the name into the dialog's input and confirms in one chain; callers read
        // tv_shop_name afterwards.
        app.tap("tv_shop_name").input(name).tapText("确定");
    }

    @Test
    public void headerFiguresMyVideosAndProfileEdit() throws Exception {
        // Photos are allowed before any screen opens so the avatar pick later in the test
        // succeeds.
        Gallery.allowPhotos();
        backend.reply("/api.php/Video/selflist", json("{'data': [" + ShakeTest.video("1", "作品一") + ", " + ShakeTest.video("2", "作品二") + "]}"));
        AppDriver app = personal();
        // Header text comes from Mine/index: 3 and 5 get follow and fan prefixes, spread_count 6
        // goes to per_wdtd and store_num 2 to per_gxmd.
        assertEquals("小明", text(app, "per_name"));
        assertEquals("关注：3", text(app, "guanzhu"));
        assertEquals("粉丝：5", text(app, "fenshi"));
        assertEquals("12.50", text(app, "per_ljsy"));
        assertEquals("6", text(app, "per_wdtd"));
        assertEquals("2", text(app, "per_gxmd"));

        // My videos: the works of this user.
        app.tapText("我的视频");
        assertEquals("9", last(backend, "/api.php/Video/selflist").get("uid"));
        // Both works of the selflist reply fill the grid.
        assertEquals(2, rows(app, "mygridview"));

        // The profile screen opens with the current name; an empty rename keeps it, a non-empty
        // one replaces it.
        app.tap("per_img");
        assertTrue(app.current() instanceof PersionalInformationActivity);
        assertEquals("小明", text(app, "tv_shop_name"));
        assertEquals("13811112222", text(app, "tv_seller_realname"));
        // An empty name leaves the old one.
        rename(app, "");
        assertEquals("小明", text(app, "tv_shop_name"));
        rename(app, "小明同学");
        assertEquals("小明同学", text(app, "tv_shop_name"));

        // The album option picks avatar.png, which is uploaded before the profile keeps its path.
        app.tap("small_shop_logo_avatar").tap("dialog_btn2").gallery("avatar");
        assertEquals("avatar.png", backend.requests("/api.php/upload/img").get(0).files.get(0).filename);

        // Saving sends the new shortname and a headimgurl ending in the uploaded file's name.
        app.tap("save");
        Map<String, String> saved = last(backend, "/api.php/KaoLaMer/shopSave");
        assertEquals("小明同学", saved.get("shortname"));
        assertTrue(saved.get("headimgurl"), saved.get("headimgurl").endsWith("avatar.png"));
    }

    @Test
    public void aLevelWithoutItsOwnBadgeStillShowsItsPage() throws Exception {
        // Both levels have an empty level_img, so neither has a badge picture of its own.
        backend.reply("/api.php/Found/userTalent", json("{'data': [{'level_id': '1', 'level_name': '普通达人', 'level_img': '', 'btn_name': ''},"
                        + " {'level_id': '2', 'level_name': '银牌达人', 'level_img': '', 'btn_name': '开通银牌达人'}]}"));
        AppDriver app = personal().tap("per_cwdr");
        assertTrue(app.current() instanceof TalentActivity);
        // Level 1 has no badge picture of its own; its page opens without one.
        assertEquals("已获得", text(app, "grade_name"));
    }

    @Test
    public void talentUpgradeTeamAndPosters() throws Exception {
        // The user holds level 2 per Mine/index, so the first page is that level and level 3 is
        // one swipe away.
        backend.reply("/api.php/Found/userTalent", json("{'data': [{'level_id': '2', 'level_name': '银牌达人', 'level_img': '', 'btn_name': '开通银牌达人'},"
                        + " {'level_id': '3', 'level_name': '金牌达人', 'level_img': '', 'btn_name': '开通金牌达人'}]}"))
                .reply("/api.php/Found/userUpgrade", json("{'data': {'appId': 'wx1', 'partnerId': 'p1', 'prepay_id': 'wx2024', 'packageValue': 'Sign=WXPay',"
                        + " 'nonceStr': 'n', 'timeStamp': '1', 'sign': 's'}}"))
                .reply("/apiKaoLa.php/Mine/team", json("[{'when': {'type': '2'}, 'reply': {'data': {'scene': {'spread_directly_count': '2', 'spread_indirect_count': '1', 'mer_count': '3'},"
                        + " 'list': [{'nickname': '王五', 'level_name': '普通', 'trad_amount': '8.00', 'income_amount': '0.40', 'headimgurl': ''}]}}},"
                        + " {'reply': {'data': {'scene': {'spread_directly_count': '2', 'spread_indirect_count': '1', 'mer_count': '3'},"
                        + " 'list': [{'nickname': '张三', 'level_name': '银牌达人', 'trad_amount': '100.00', 'income_amount': '5.00', 'headimgurl': ''},"
                        + " {'nickname': '李四', 'level_name': '普通', 'trad_amount': '20.00', 'income_amount': '1.00', 'headimgurl': ''}]}}}]"))
                .reply("/api.php/Mine/userShare", json("{'data': {'name': '小明', 'mobile': '13800000000', 'code_url': '',"
                        + " 'list': [{'title': '新年快乐海报', 'pic_url': ''}, {'title': '端午安康', 'pic_url': ''}]}}"));
        AppDriver app = personal().tap("per_cwdr");
        assertTrue(app.current() instanceof TalentActivity);
        assertEquals("银牌达人", text(app, "daren_grade"));
        // The level the user holds offers no upgrade; the one above does.
        assertEquals(View.GONE, app.current().findViewById(cn.quabevo.lmb.R.id.kaitong_btn).getVisibility());
        // The next page shows level 3 with its btn_name as button text; tapping it asks
        // userUpgrade with to_level_id 3.
        app.swipe("pageV");
        assertEquals("开通金牌达人", text(app, "kaitong_btn"));
        app.tap("kaitong_btn");
        assertEquals("3", last(backend, "/api.php/Found/userUpgrade").get("to_level_id"));
        // No WeChat on this phone: the payment goes nowhere and the screen stays.
        assertTrue(app.current() instanceof TalentActivity);

        // The team totals come from the reply's scene counts and the default reply lists two
        // members.
        app.back().tap("per_wdtd");
        assertTrue(app.current() instanceof MyTeamActivity);
        assertEquals("2", text(app, "mt_ztzrs"));
        assertEquals("1", text(app, "mt_jzzrs"));
        assertEquals("3", text(app, "mt_wdsh"));
        assertEquals(2, rows(app, "recylerview"));
        assertEquals("李四", textIn(app, "recylerview", 1, "team_name"));
        // line2 reloads with type 2, whose reply lists a single member.
        app.tap("line2");
        assertEquals("2", last(backend, "/apiKaoLa.php/Mine/team").get("type"));
        assertEquals(1, rows(app, "recylerview"));
        assertEquals("王五", textIn(app, "recylerview", 0, "team_name"));

        // Posters load with type 1 and list both titles; opening row 0 shows the referrer name
        // from userShare.
        app.back().tap("per_wytg");
        assertTrue(app.current() instanceof QRcodeShareActivity);
        assertEquals("端午安康", textIn(app, "recyclerview_qrcode_share", 1, "tv_qrcode_name"));
        assertEquals("1", backend.requests("/api.php/Mine/userShare").get(0).fields.get("type"));
        tapIn(app, "recyclerview_qrcode_share", 0, "rl_qrcode_detail");
        assertEquals("推荐人姓名:小明", text(app, "tv_name"));
    }

    /**
     * Pins a 360x640dp xhdpi screen so the visibility check below measures against a fixed size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void learnByVideo() throws Exception {
        // The default reply has two categories and two videos; type 2 answers one video and no
        // categories.
        backend.reply("/api.php/Video/videoLearn", json("[{'when': {'type': '2'}, 'reply': {'data': {'category': [],"
                + " 'list': [{'video_url': 'http://127.0.0.1/c.mp4', 'pic_url': '', 'remark': '进阶课'}]}}},"
                + " {'reply': {'data': {'category': [{'type': 1, 'name': '入门'}, {'type': 2, 'name': '进阶'}],"
                + " 'list': [{'video_url': 'http://127.0.0.1/a.mp4', 'pic_url': '', 'remark': '第一课'}, {'video_url': 'http://127.0.0.1/b.mp4', 'pic_url': '', 'remark': '第二课'}]}}}]"));
        AppDriver app = personal().tap("per_sxy");
        assertTrue(app.current() instanceof VideoLearnActivity);
        assertEquals("1", last(backend, "/api.php/Video/videoLearn").get("type"));
        // The tabs and both rows show whole on the screen, without scrolling.
        for (String name : new String[] {"入门", "进阶", "第一课", "第二课"}) {
            // A view counts as whole only when its visible rectangle is as tall as the view; a
            // clipped or scrolled-off view fails the assert.
            View v = app.findText(name);
            Rect shown = new Rect();
            assertTrue(name, v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight());
        }
        // A finger on the first row's title plays it.
        app.tap("tv_video_learn_title");
        // Playing sets the current-video label to the row's title and makes the play icon
        // invisible.
        assertEquals("第一课", text(app, "tv_video_learn_current_video"));
        assertEquals(View.INVISIBLE, app.current().findViewById(cn.quabevo.lmb.R.id.video_learn_play_icon).getVisibility());

        // Switching tab requests type 2, and only that reply's one video is listed.
        app.tapText("进阶");
        assertEquals("2", last(backend, "/api.php/Video/videoLearn").get("type"));
        assertEquals(1, rows(app, "video_learn_recylerview"));
        assertEquals("进阶课", textIn(app, "video_learn_recylerview", 0, "tv_video_learn_title"));
    }

    @Test
    public void aCategoryWithNoVideosListsNone() throws Exception {
        // The type 2 reply lists nothing, so the second category shows no rows.
        backend.reply("/api.php/Video/videoLearn", json("[{'when': {'type': '2'}, 'reply': {'data': {'category': [], 'list': []}}},"
                + " {'reply': {'data': {'category': [{'type': 1, 'name': '入门'}, {'type': 2, 'name': '进阶'}],"
                + " 'list': [{'video_url': 'http://127.0.0.1/a.mp4', 'pic_url': '', 'remark': '第一课'}]}}}]"));
        AppDriver app = personal().tap("per_sxy").tapText("进阶");
        assertEquals(0, rows(app, "video_learn_recylerview"));
    }

    @Test
    public void aRowOfAShorterCategoryPlaysAfterALowerRowWasPlayed() throws Exception {
        // The first category has two videos and the second one; after row 1 of the longer list
        // played, the only row of the shorter list must still play, checked through the
        // current-video label.
        backend.reply("/api.php/Video/videoLearn", json("[{'when': {'type': '2'}, 'reply': {'data': {'category': [], 'list': [{'video_url': 'http://127.0.0.1/c.mp4', 'remark': '进阶课'}]}}},"
                + " {'reply': {'data': {'category': [{'type': 1, 'name': '入门'}, {'type': 2, 'name': '进阶'}],"
                + " 'list': [{'video_url': 'http://127.0.0.1/a.mp4', 'remark': '第一课'}, {'video_url': 'http://127.0.0.1/b.mp4', 'remark': '第二课'}]}}}]"));
        AppDriver app = personal().tap("per_sxy").tapText("第二课").tapText("进阶").tapText("进阶课");
        assertEquals("进阶课", text(app, "tv_video_learn_current_video"));
    }
}
