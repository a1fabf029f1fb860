/*
 * Robolectric tests that drive the video lottery against a scripted backend: each test registers
 * JSON replies by path, opens the app through lottery(), then acts on the screen and checks the
 * widgets, the toasts and the fields last sent to each path. index() is replied before lottery(),
 * because the counter shows its draws as soon as the lottery opens. In both shake tests sensors()
 * runs before lottery(), so the accelerometer is present when the screen opens and shake() has a
 * sensor to send through. The countdown format is checked on ShakeFragment directly, with no
 * screen.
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

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.activity2.CouponActivity;
import com.gs.koalalife.activity2.FrameActivity;
import com.gs.koalalife.activity2.HelpActivity;
import com.gs.koalalife.activity2.WinningrecordActivity;

/** The shake lottery from a video (a shake of the phone or a tap draws), its prizes, winning records, the help campaign and my coupons. */
@RunWith(RobolectricTestRunner.class)
public class ShakeTest {
    /**
     * Common prefix of the lottery endpoints; tests append an action such as index or
     * platformrecord to get the path that replies are registered under and requests are looked up
     * by.
     */
    private static final String SHAKE = "/apiKaoLa.php/shake/";
    /**
     * Built afresh in setUp and closed in tearDown, so each test starts with only setUp's replies
     * and its own recorded requests.
     */
    private TestBackend backend;

    /** The lottery's state with this many draws left; the server has picked prize level 3 (a coupon). */
    static String index(String draws) {
        // The draws string goes straight into shake_num: index("2") gives a counter of 2 and
        // index("0") the out-of-draws state. approve_trophy_level 3 is what a draw later sends to
        // platformrecord, and the two rules become the two newline-ended lines of the rules text.
        return json("{'data': {'shake_num': '" + draws + "', 'rules': ['每天三次', '奖品当日有效'], 'share_title': '摇一摇', 'share_img': '',"
                + " 'hundred_activity': 1, 'hundred_activity_time': 7200, 'approve_trophy_level': 3, 'trophy_list': [{'trophy_level': '1', 'trophy_name': '百元活动'},"
                + " {'trophy_level': '2', 'trophy_name': '谢谢参与'}, {'trophy_level': '3', 'trophy_name': '优惠券'}, {'trophy_level': '4', 'trophy_name': '积分'},"
                + " {'trophy_level': '5', 'trophy_name': '团购'}, {'trophy_level': '6', 'trophy_name': '红包'}]}}");
    }

    /** One video of another user, with the side buttons of the feed row (the lottery's among them). */
    static String video(String id, String name) {
        // The id keeps the feed's two videos apart: id 1 gives v1.mp4 and uid 21, id 2 gives uid
        // 22. Every is_* flag is set to '1'.
        return "{'video_id': '" + id + "', 'video_url': 'http://127.0.0.1/v" + id + ".mp4', 'uid': '2" + id + "', 'user_name': '" + name + "',"
                + " 'title': '" + name + "', 'remark': '" + name + "', 'comment_num': 3, 'like_num': 5, 'share_num': 1, 'share_video_url': '',"
                + " 'is_holder': '1', 'is_talent': '1', 'is_coupons': '1', 'is_spread': '1', 'is_shop': '1', 'is_food': '1', 'is_cashier': '1'}";
    }

    /** Logs in as a user and opens the lottery from the first video of the feed. */
    static AppDriver lottery() throws Exception {
        // Clicks the first button of main_rg, as VideoFeedTest does to reach the video tab, and
        // settles so the feed's first row exists before video_yxj is tapped.
        AppDriver app = new AppDriver().login("KoalaLife2");
        ((ViewGroup) app.find("main_rg")).getChildAt(0).performClick();
        return app.settle().tap("video_yxj");
    }

    /** The phone has an accelerometer. */
    private static SensorManager sensors() {
        // Without this added sensor, getDefaultSensor in shake() would find no accelerometer to
        // build an event for.
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        return sm;
    }

    /** The user shakes the phone. */
    private static void shake(AppDriver app, SensorManager sm) throws Exception {
        Sensor accelerometer = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The reading is 25 on x with gravity's 9.8 on z, far above what a phone at rest reports,
        // and it goes to every listener registered for the sensor.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {25f, 0f, 9.8f}).build());
        // settle() lets the draw request and its reply finish before the caller asserts.
        app.settle();
    }

    @Before
    public void setUp() throws Exception {
        // Default replies shared by every test: the feed has two videos, a draw wins a coupon from
        // 一号店 with a minimum of 50, the coupon list has two rows, the records hold a coupon win
        // and a hundred-activity win, and the help campaign has two successes and two helpers.
        // Tests that need another lottery state or a refused draw register their own reply
        // afterwards.
        backend = new TestBackend().merchant()
                .reply("/api.php/Video/recommendList", json("{'data': [" + video("1", "用户A") + ", " + video("2", "用户B") + "]}"))
                .reply(SHAKE + "platformrecord", json("{'data': {'approve_trophy_level': '6', 'shake_num': '1', 'shake_income': '1.88',"
                        + " 'cou_list': {'merchantname': '一号店', 'least_cost': '50', 'reduce_cost': '10'}}}"))
                .reply("/apiKaoLa.php/user_coupons/Couponslist", json("{'data': [{'id': '1', 'coupon_name': '满50减10', 'merchantname': '一号店', 'num': '1',"
                        + " 'addtime': '1714521600', 'validity_time': '1717200000', 'status': '2', 'least_cost': '50', 'reduce_cost': '10', 'cou_id': '8', 'mobile': '13900000000'},"
                        + " {'id': '2', 'coupon_name': '满100减20', 'merchantname': '二号店', 'num': '2', 'addtime': '1714521600', 'validity_time': '1717200000',"
                        + " 'status': '2', 'least_cost': '100', 'reduce_cost': '20', 'cou_id': '9', 'mobile': '13900000001'}]}"))
                .reply(SHAKE + "shake_reward_record", json("{'data': [{'id': '1', 'addtime': '1714521600', 'trophy_level': '3', 'cou_id': '8', 'reward_name': '满50减10券'},"
                        + " {'id': '2', 'addtime': '1714608000', 'trophy_level': '1', 'reward_name': '百元活动'}]}"))
                .reply(SHAKE + "hundred_activity", json("{'data': {'act_status': 1, 'amount': 100, 'pay_count': 3, 'help_count': 2, 'share_title': '帮我助力',"
                        + " 'share_img': '', 'rules': ['邀请好友助力'], 'activity_success': [{'user_name': '甲', 'amont': 100}, {'user_name': '乙', 'amont': 100}],"
                        + " 'help_list': [{'user_name': '丙', 'msg': '加油', 'addtime': '1714521600'}, {'user_name': '丁', 'msg': '冲', 'addtime': '1714608000'}]}}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void drawAPrizeThenRecordsHelpAndCoupons() throws Exception {
        // Two draws left, so the counter starts at 2 and a shake may draw.
        backend.reply(SHAKE + "index", index("2"));
        SensorManager sm = sensors();
        AppDriver app = lottery();
        assertTrue(app.current() instanceof FrameActivity);
        assertEquals("2", text(app, "yyy_num"));
        // huodong shows the rules; back() returns to the lottery before the shake.
        app.tap("huodong");
        assertEquals("每天三次\n奖品当日有效\n", text(app, "neinong"));
        app.back();

        shake(app, sm);
        // The draw request carries level 3 from index(), not the 6 in the platformrecord reply, so
        // the level sent comes from the lottery state.
        assertEquals("开始抽奖", ShadowToast.getTextOfLatestToast());
        assertEquals("3", last(backend, SHAKE + "platformrecord").get("approve_trophy_level"));
        assertEquals("一号店", text(app, "dianming"));
        // cou_list's least_cost 50 is shown as the spending minimum.
        assertEquals("满50元可使用", text(app, "mj"));
        // One draw was used, so the counter drops from 2 to 1.
        assertEquals("1", text(app, "yyy_num"));
        app.tap("djck");
        assertTrue(app.current() instanceof CouponActivity);
        // The coupon screen first asks for status 2 and lists both coupons; tapping cp_ysx asks
        // again with status 3.
        assertEquals("2", last(backend, "/apiKaoLa.php/user_coupons/Couponslist").get("status"));
        assertEquals(2, rows(app, "recylerview"));
        assertEquals("二号店", textIn(app, "recylerview", 1, "coup_dianming"));
        app.tap("cp_ysx");
        assertEquals("3", last(backend, "/apiKaoLa.php/user_coupons/Couponslist").get("status"));

        // Back from the coupons to the lottery; zjjr opens the winning records.
        app.back().tap("zjjr");
        assertTrue(app.current() instanceof WinningrecordActivity);
        assertEquals("满50减10券", textIn(app, "recylerview", 0, "msg1"));
        // The second record's addtime is shown as a year-month-day date after the 领取时间： label.
        assertEquals("领取时间：2024-05-02", textIn(app, "recylerview", 1, "time"));
        // Row 1 is the trophy level 1 record, the hundred activity, and its ckjp button leads to
        // the help campaign.
        tapIn(app, "recylerview", 1, "ckjp");
        assertTrue(app.current() instanceof HelpActivity);
        // hp_ren1 shows help_count 2, not pay_count 3; the first success's name and both help_list
        // rows follow.
        assertEquals("2", text(app, "hp_ren1"));
        assertEquals("甲", text(app, "hp_cg_name"));
        assertEquals(2, rows(app, "hp_recylerview"));
    }

    @Test
    public void noDrawsLeftOffersSharingInsteadOfASpin() throws Exception {
        // With zero draws, tapping iv_node offers sharing, and no platformrecord request is sent.
        backend.reply(SHAKE + "index", index("0"));
        AppDriver app = lottery().tap("iv_node");
        assertEquals("今日次数已用完，立即分享", text(app, "ljfx"));
        assertTrue(backend.requests(SHAKE + "platformrecord").isEmpty());
    }

    @Test
    public void aRefusedClaimLetsTheNextShakeDrawAgain() throws Exception {
        // This claim reply has code 20001 and no data, and the assertions below expect its msg as
        // the toast.
        backend.reply(SHAKE + "index", index("2"))
                .reply(SHAKE + "platformrecord", "{\"result\": {\"code\": 20001, \"msg\": \"活动太火爆\"}}");
        SensorManager sm = sensors();
        AppDriver app = lottery();
        shake(app, sm);
        assertEquals("活动太火爆", ShadowToast.getTextOfLatestToast());
        shake(app, sm);
        // A second request shows the refusal did not stop the next shake from drawing.
        assertEquals(2, backend.requests(SHAKE + "platformrecord").size());
    }

    @Test
    public void countdownShowsMinutesAndHoursOnlyWhenDue() {
        // 65000 ms is 65 s, one minute and five seconds with no hour part: 01:05. 3725000 ms is
        // 3725 s, one hour, two minutes and five seconds: 01:02:05.
        assertEquals("01:05", ShakeFragment.generateTime(65000));
        assertEquals("01:02:05", ShakeFragment.generateTime(3725000));
    }

    @Test
    public void theUsedCouponsTabAsksForItsOwnStatus() throws Exception {
        // Opened directly rather than from the lottery; the cp_ysy tab asks for status 1, beside
        // the 2 of the default list and the 3 of cp_ysx.
        AppDriver app = new AppDriver().login("KoalaLife2").start(CouponActivity.class).tap("cp_ysy");
        assertEquals("1", last(backend, "/apiKaoLa.php/user_coupons/Couponslist").get("status"));
    }
}
