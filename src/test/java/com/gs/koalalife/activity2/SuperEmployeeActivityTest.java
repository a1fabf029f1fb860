/*
 * Exercises the staff-member screens reached from the personal-centre tab. setUp registers a reply
 * for every staff endpoint under prefix K, and most of them reuse the two-customer list TWO so
 * each list screen has two known rows. staffView logs in, clicks the third bottom-navigation
 * button and taps the staff entry, returning a driver already on SuperEmployeeActivity. Tests tap
 * into turnover, bonus, customer, ranking and gift screens and assert both the displayed text and
 * the fields posted. Two tests override replies to cover a refused page and a failed load.
 */
package com.gs.koalalife.activity2;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static com.gs.koalalife.fragment.SuperEmployeeHands.rows;
import static com.gs.koalalife.fragment.SuperEmployeeHands.tapIn;
import static com.gs.koalalife.fragment.SuperEmployeeHands.textIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.widget.PickerScrollView;

/** A staff member's own view from the user side's personal centre (超级员工). */
@RunWith(RobolectricTestRunner.class)
public class SuperEmployeeActivityTest {
    /**
     * Common prefix of the staff endpoints; each reply and lookup below is K plus the action name.
     */
    private static final String K = "/apiKaoLa.php/KaoLaStaff/";
    /**
     * Row 0 is 客户甲 and row 1 is 客户乙. The list screens' row assertions index into this order.
     */
    private static final String TWO = "[{\"name\": \"客户甲\", \"mobile\": \"13900000001\", \"num\": \"1\", \"total_trade\": \"200\", \"total_income\": \"20\"},"
            + " {\"name\": \"客户乙\", \"mobile\": \"13900000002\", \"num\": \"2\", \"total_trade\": \"100\", \"total_income\": \"10\"}]";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // The list replies nest TWO under list or data with time 2024-05. giftList holds g1
        // (give_num 3) and g2 (give_num 0), giftShareList carries total_num 9, and giftDetails
        // carries merchant 一号店 with num 2.
        backend = new TestBackend().merchant()
                .reply(K + "indexData", "{\"data\": {\"name\": \"李四\", \"identity\": \"超级员工\", \"month_income\": \"120.00\", \"total_trade\": \"5000.00\", \"total_income\": \"900.00\"}}")
                .reply(K + "tradeList", "{\"data\": {\"total_trade\": \"300.00\", \"time\": \"2024-05\", \"list\": " + TWO + "}}")
                .reply(K + "incomeList", "{\"data\": {\"total_income\": \"90\", \"tk_total_income\": \"30\", \"lk_total_income\": \"60\", \"time\": \"2024-05\", \"list\": " + TWO + "}}")
                .reply(K + "customerList", "{\"data\": " + TWO + "}")
                .reply(K + "meritsList", "{\"data\": {\"time\": \"2024-05\", \"list\": " + TWO + "}}")
                .reply(K + "giftList", "{\"data\": [{\"gift_id\": \"g1\", \"name\": \"开业礼包\", \"give_num\": \"3\"}, {\"gift_id\": \"g2\", \"name\": \"会员礼包\", \"give_num\": \"0\"}]}")
                .reply(K + "giftShareList", "{\"data\": {\"time\": \"2024-05\", \"day_num\": \"2\", \"total_num\": \"9\", \"list\": " + TWO + "}}")
                .reply(K + "giftDetails", "{\"data\": {\"merchantname\": \"一号店\", \"num\": \"2\", \"list\": " + TWO + "}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private static AppDriver staffView() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife2");
        ((ViewGroup) app.find("main_rg")).getChildAt(2).performClick();
        app.settle().tap("per_cjyg");
        assertTrue(app.current() instanceof SuperEmployeeActivity);
        return app;
    }

    @Test
    public void figuresTurnoverBonusCustomersAndRanking() throws Exception {
        AppDriver app = staffView();
        assertEquals("李四", text(app, "name"));
        assertEquals("120.00", text(app, "byfh"));
        assertEquals("900.00", text(app, "ljfh"));

        // The turnover list loads with type 2 first; lkhgx switches it to type 1. Row 1's
        // nameandphone joins the second customer's name and mobile with no separator.
        app.tap("gxyye");
        assertEquals("2", last(backend, K + "tradeList").get("type"));
        assertEquals("300.00", text(app, "gxje"));
        assertEquals("客户乙13900000002", textIn(app, "recyclerView", 1, "nameandphone"));
        app.tap("lkhgx");
        assertEquals("1", last(backend, K + "tradeList").get("type"));
        app.back();

        // A month picked in the pop-up is sent with the next load.
        app.tap("ljfh");
        // The bonus screen's khwhfh shows lk_total_income, 60.
        assertEquals("60", text(app, "khwhfh"));
        app.tap("xzday");
        PickerScrollView months = (PickerScrollView) app.find("address");
        // Selecting picker index 4 sends month 5, so the month is the index plus one. The value is
        // only sent when img_guanbi closes the pop-up and lkhgx triggers the next load, together
        // with type 1.
        months.select(4);
        app.tap("img_guanbi").tap("lkhgx");
        Map<String, String> sent = last(backend, K + "incomeList");
        assertEquals("5", sent.get("month"));
        assertEquals("1", sent.get("type"));
        app.back();

        app.tap("whkh");
        assertEquals("维护客户", text(app, "title"));
        // Typing a mobile and tapping ss searches the customers listed with type 1 by that number.
        // ljkh opens the second customer list, which requests type 2.
        app.type("edt", "13900000002").tap("ss");
        sent = last(backend, K + "customerList");
        assertEquals("1", sent.get("type"));
        assertEquals("13900000002", sent.get("mobile"));
        app.back().tap("ljkh");
        assertEquals("拓展客户", text(app, "title"));
        assertEquals("2", last(backend, K + "customerList").get("type"));
        app.back();

        // The ranking takes a range of days from the calendar.
        app.tap("yjph");
        assertEquals("客户甲", textIn(app, "recycler_view", 0, "name"));
        // Picking day 10, then day 20, then confirming sends starttime and endtime 10 × 86400 =
        // 864000 seconds apart, with p 1.
        app.tap("xzday").tapText("10").tapText("20").tapText("确定");
        sent = last(backend, K + "meritsList");
        assertEquals(10 * 86400, Long.parseLong(sent.get("endtime")) - Long.parseLong(sent.get("starttime")));
        assertEquals("1", sent.get("p"));
    }

    @Test
    public void giftsAreSharedAndTheirVideoPlays() throws Exception {
        AppDriver app = staffView();
        app.tap("fxlw");
        // Both gifts are listed, and row 0's fs text is built from give_num 3.
        assertEquals(2, rows(app, "rv_giftlist"));
        assertEquals("已送：3份", textIn(app, "rv_giftlist", 0, "fs"));
        // After the swipe, jrfx is walked up to its page, the pager's direct child, and ljfx is
        // searched only inside that page, where it shows total_num 9.
        app.swipe("viewpager");
        android.view.View page = app.find("jrfx");
        while (!(page.getParent() instanceof androidx.viewpager.widget.ViewPager)) {
            page = (android.view.View) page.getParent();
        }
        assertEquals("9", ((android.widget.TextView) page.findViewById(cn.quabevo.lmb.R.id.ljfx)).getText().toString());
        assertEquals(2, rows(app, "recyclerView"));
        ((androidx.viewpager.widget.ViewPager) app.find("viewpager")).setCurrentItem(0, false);
        app.settle();

        // Row 0 opens the details for gift g1. shop_name and the count 2 come from the giftDetails
        // reply, and its list fills recyclerview1 with two rows.
        tapIn(app, "rv_giftlist", 0, "relat");
        SESharedetailsActivity details = (SESharedetailsActivity) app.current();
        assertEquals("g1", last(backend, K + "giftDetails").get("gift_id"));
        assertEquals("一号店", text(app, "shop_name"));
        assertEquals("已有2人领取", text(app, "lqrs"));
        assertEquals(2, rows(app, "recyclerview1"));
        // The ExoPlayer stand-in plays a 15 s clip; at its end the screen rewinds it and it plays on.
        app.tap("video_play_icon_home");
        // Playing hides the video_pic cover. Idling the main looper 16 seconds runs past the end
        // of the clip, and playback must still be on afterwards.
        assertTrue(details.exoPlayer.isPlaying());
        assertFalse(app.find("video_playerView").getRootView().findViewById(cn.quabevo.lmb.R.id.video_pic).isShown());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16));
        assertTrue(details.exoPlayer.isPlaying());
        // Tapping the player view pauses it and shows the play icon again.
        app.tap("video_playerView");
        assertFalse(details.exoPlayer.isPlaying());
        assertTrue(app.find("video_play_icon_home").isShown());
    }

    @Test
    public void aRefusedGiftPageIsAskedForAgain() throws Exception {
        // A request with p 1 gets one gift; any other request gets code 20001 with a message.
        backend.reply(K + "giftList", "[{\"when\": {\"p\": \"1\"}, \"reply\": {\"data\": [{\"gift_id\": \"g1\", \"name\": \"开业礼包\", \"give_num\": \"3\"}]}},"
                + " {\"reply\": {\"result\": {\"code\": 20001, \"msg\": \"稍后再试\"}}}]");
        AppDriver app = staffView();
        // Pulling the list up loads the next page, p 2, which is refused.
        app.tap("fxlw").drag("refreshLayout", -300);
        assertEquals("2", last(backend, K + "giftList").get("p"));
        // The refused page is the one the next pull asks for.
        backend.reply(K + "giftList", "{\"data\": []}");
        app.drag("refreshLayout", -300);
        // Three requests in all: p 1 on opening, the refused p 2, and p 2 again.
        assertEquals(3, backend.requests(K + "giftList").size());
        assertEquals("2", last(backend, K + "giftList").get("p"));
    }

    @Test
    public void aFailedFigureLoadShowsTheServersWord() throws Exception {
        // With indexData refused, the msg is toasted and the name field stays empty.
        backend.reply(K + "indexData", "{\"result\": {\"code\": 20001, \"msg\": \"您还不是超级员工\"}}");
        AppDriver app = staffView();
        assertEquals("您还不是超级员工", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(app, "name"));
    }
}
