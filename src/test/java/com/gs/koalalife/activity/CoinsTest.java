/*
 * Tests coins: the recommended feed's watch circle claiming coins, the coin records with their
 * signs, converting with the input capped at the balance, the circle hidden when the reward ends,
 * the ranking's week and month switch, and filtering records by a picked day range. setUp gives
 * every test the feed and coin-record replies and resets the static VideoFragment.curPage. The
 * calendar helpers tap a day cell by its text and compute the epoch seconds the filter request
 * should carry.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.activity2.RankingListActivity;
import com.gs.koalalife.fragment2.FeedData;
import com.gs.koalalife.fragment2.VideoFragment;

/** Coins earned by watching the recommended feed, their records, converting them, and the talent ranking. */
@RunWith(RobolectricTestRunner.class)
public class CoinsTest {
    private static final String REWARD = "/api.php/RedManage/platformReward";
    private static final String CONVERT = "/apiKaoLa.php/KaoLaGroup/coinConvert";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
        backend.reply("/api.php/Video/recommendList", FeedData.twoVideos());
        backend.reply("/apiKaoLa.php/KaoLaGroup/coinDetails", "{\"data\": {\"coinTotal\": \"120\", \"time\": \"2024-01\", \"list\": ["
                + "{\"title\": \"看视频\", \"coin\": \"3\", \"addtime\": \"2024-01-02\", \"type\": \"1\"},"
                + "{\"title\": \"兑换\", \"coin\": \"50\", \"addtime\": \"2024-01-03\", \"type\": \"2\"}]}}");
        // The field is static, so it survives between tests in one process; resetting it makes
        // each test start the feed from page 1.
        VideoFragment.curPage = 1;
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void watchingEarnsCoinsThatAreListedAndConverted() throws Exception {
        // min_coin and max_coin are both 2, so the claim is pinned at exactly 2.
        backend.reply(REWARD, "{\"data\": {\"circle_time\": 5, \"min_coin\": 2, \"max_coin\": 2, \"Andcontinue\": 1}}");
        AppDriver app = FeedData.videoTab();
        // Settles at most three times, stopping once the watch request is recorded.
        for (int i = 0; i < 3 && backend.requests("/api.php/RedManage/platformWatchVideo").isEmpty(); i++) {
            app.settle();
        }
        // A full circle of watching claims a coin count between the platform's bounds.
        assertEquals("2", backend.requests("/api.php/RedManage/platformWatchVideo").get(0).fields.get("shake_coin"));

        app.tap("rl_watchvideo");
        assertTrue(app.current() instanceof PointsdetailsActivity);
        assertEquals("120", text(app, "kyjf"));
        RecyclerView records = (RecyclerView) app.find("recyclerView");
        assertEquals(2, records.getAdapter().getItemCount());
        // Type 1 records show a plus sign and type 2 a minus sign before the coin count.
        assertEquals("+3", ((TextView) records.getChildAt(0).findViewById(cn.quabevo.lmb.R.id.coin)).getText().toString());
        assertEquals("-50", ((TextView) records.getChildAt(1).findViewById(cn.quabevo.lmb.R.id.coin)).getText().toString());

        app.tap("ljdh");
        // The convert screen shows the coinTotal of 120 with its label.
        assertEquals("可兑换积分120", text(app, "kyjf"));
        app.tap("btn");
        // An empty input is refused with a toast before any request is sent.
        assertEquals("请输入兑换积分", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(CONVERT).isEmpty());
        // More than the balance is cut to the balance.
        app.type("edt", "500");
        assertEquals("120", ((EditText) app.find("edt")).getText().toString());
        // An error reply is shown as a toast and the convert screen stays open.
        backend.reply(CONVERT, "{\"result\": {\"code\": 20001, \"msg\": \"今日已兑换\"}}");
        app.tap("btn");
        assertEquals("120", backend.requests(CONVERT).get(0).fields.get("coin"));
        assertEquals("今日已兑换", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof PointswithdrawalActivity);

        // A success reply returns to the details screen.
        backend.reply(CONVERT, "{\"result\": {\"code\": 10000, \"msg\": \"兑换成功\"}}");
        app.tap("btn");
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof PointsdetailsActivity);
    }

    @Test
    public void theCoinCircleIsHiddenWhenThePlatformEndsTheReward() throws Exception {
        // With Andcontinue 2 the watch circle is hidden.
        backend.reply(REWARD, "{\"data\": {\"circle_time\": 5, \"min_coin\": 1, \"max_coin\": 3, \"Andcontinue\": 2}}");
        AppDriver app = FeedData.videoTab();
        assertEquals(View.GONE, app.current().findViewById(cn.quabevo.lmb.R.id.rl_watchvideo).getVisibility());
    }

    @Test
    public void theRankingShowsTheWeekOrTheMonth() throws Exception {
        // The month request (type 2) gets one entry; any other request gets two.
        backend.reply("/apiKaoLa.php/Found/Talentlist", "[{\"when\": {\"type\": \"2\"}, \"reply\": {\"data\": {\"list\": ["
                + "{\"nickname\": \"达人丙\", \"ranking\": 1, \"total_incom\": \"300\"}]}}},"
                + "{\"reply\": {\"data\": {\"list\": [{\"nickname\": \"达人甲\", \"ranking\": 1, \"total_incom\": \"99\"},"
                + "{\"nickname\": \"达人乙\", \"ranking\": 2, \"total_incom\": \"50\"}]}}}]");
        AppDriver app = new AppDriver().login("KoalaLife2").start(RankingListActivity.class);
        RecyclerView list = (RecyclerView) app.find("rank_recylerview");
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 has ranking 2 and shows it as Top2.
        assertEquals("Top2", ((TextView) list.getChildAt(1).findViewById(cn.quabevo.lmb.R.id.text1)).getText().toString());
        // The screen opens on type 1; tapping rank_yue sends type 2 and replaces the list.
        assertEquals("1", backend.requests("/apiKaoLa.php/Found/Talentlist").get(0).fields.get("type"));
        app.tap("rank_yue");
        assertEquals("2", backend.requests("/apiKaoLa.php/Found/Talentlist").get(1).fields.get("type"));
        list = (RecyclerView) app.find("rank_recylerview");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("达人丙", text(app, "text2"));
    }

    /**
     * Clicks every TextView in the tree whose text matches, not only the first.
     */
    private static void tapDay(View view, String day) {
        if (view instanceof TextView && day.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                tapDay(((android.view.ViewGroup) view).getChildAt(i), day);
            }
        }
    }

    /** The start of a day of this month, in epoch seconds. */
    private static String seconds(int dayOfMonth) throws Exception {
        // The current moment in the default time zone, moved to the given day of this month.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(java.util.Calendar.DAY_OF_MONTH, dayOfMonth);
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd");
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, so the result is local
        // midnight of that day, in milliseconds divided by 1000.
        return String.valueOf(format.parse(format.format(day.getTime())).getTime() / 1000);
    }

    @Test
    public void recordsAreFilteredByThePickedDaysAndAnEmptyRangeSaysSo() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife2").start(PointsdetailsActivity.class);
        // The first load has no date filter, so starttime is empty.
        assertEquals("", backend.requests("/apiKaoLa.php/KaoLaGroup/coinDetails").get(0).fields.get("starttime"));
        app.tap("time");
        // This month's page of the calendar: the 10th to the 12th.
        View month = ((RecyclerView) app.find("calendarList")).findViewHolderForAdapterPosition(12).itemView;
        tapDay(month, "10");
        tapDay(month, "12");
        // Registered before confirming, so the filtered request gets an empty list and the no-data
        // view appears.
        backend.reply("/apiKaoLa.php/KaoLaGroup/coinDetails", "{\"data\": {\"coinTotal\": \"120\", \"time\": \"2024-01\", \"list\": []}}");
        app.tapText("确定");
        java.util.List<cn.quabevo.lmb.stub.BackendStandIn.Request> asked = backend.requests("/apiKaoLa.php/KaoLaGroup/coinDetails");
        java.util.Map<String, String> filtered = asked.get(asked.size() - 1).fields;
        assertEquals(seconds(10), filtered.get("starttime"));
        assertEquals(seconds(12), filtered.get("endtime"));
        // A new filter restarts from page 1.
        assertEquals("1", filtered.get("p"));
        assertEquals(View.VISIBLE, app.find("tv_no_data").getVisibility());
    }
}
