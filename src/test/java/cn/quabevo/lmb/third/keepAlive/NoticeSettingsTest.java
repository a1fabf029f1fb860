/*
 * Covers two screens reached by the merchant. The notice switches load their state from pushNotice
 * and post each toggle to setNotice. The voice-broadcast screen opens the battery-optimisation
 * request, speaks a test phrase, starts and stops the keep-alive foreground service, and opens a
 * help page. Under Robolectric the started services do not run by themselves, so the test takes
 * each started intent, runs the service through create and startCommand by hand, and then checks
 * the notification manager.
 */
package cn.quabevo.lmb.third.keepAlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.webView.WebviewActivity;
import cn.quabevo.lmb.stub.BackendStandIn;
import cn.quabevo.lmb.third.ThirdUrl;
import cn.quabevo.lmb.third.getui.ChineseToSpeechUtils;
import cn.quabevo.lmb.third.keepAlive.service.CancelNoticeService;
import cn.quabevo.lmb.third.keepAlive.service.ForegroundNotification;
import cn.quabevo.lmb.third.keepAlive.service.ForegroundService;
import cn.quabevo.lmb.third.keepAlive.service.ServiceHelper;

import com.gs.koalalife.activity.WalletnoticeActivity;

/** Notification switches (merchant "my" tab), then the voice broadcast / keep-alive settings. */
@RunWith(RobolectricTestRunner.class)
public class NoticeSettingsTest {
    /**
     * The same path is used for scripting replies and for looking up the sent requests.
     */
    private static final String SET = "/api.php/KaoLaMine/setNotice";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
        // The cancel-notice flag is held by a shared singleton; clearing it before each test keeps
        // a value from an earlier test from carrying over.
        ServiceHelper.INSTANCE.setCancelNotice(false);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private static boolean checked(AppDriver app, String id) {
        // The switch views are cast to CompoundButton to read their checked state.
        return ((CompoundButton) app.find(id)).isChecked();
    }

    @Test
    public void switchesFollowTheServerAndEachChangeIsSent() throws Exception {
        // App_notice "1" shows as on and Gzh_notice "2" as off, as the next assertions confirm.
        backend.reply("/api.php/KaoLaMine/pushNotice", "{\"data\": {\"App_notice\": \"1\", \"Gzh_notice\": \"2\"}}");
        // Code 20001 is not the success code 10000, so a toggle gets this refusal and no toast.
        backend.reply(SET, "{\"result\": {\"code\": 20001, \"msg\": \"设置失败\"}}");
        AppDriver app = new AppDriver().login("KoalaLife1");
        ((ViewGroup) app.find("main_rg")).getChildAt(3).performClick();
        app.settle().tap("set_tstz");
        assertTrue(app.current() instanceof WalletnoticeActivity);
        assertTrue(checked(app, "tz_app"));
        assertFalse(checked(app, "tz_gzh"));

        // a refused change is sent but not confirmed
        int toasts = ShadowToast.shownToastCount();
        app.tap("tz_gzh");
        List<BackendStandIn.Request> sent = backend.requests(SET);
        // Switching gzh on sends "1" even though the server then refuses it.
        assertEquals("1", sent.get(sent.size() - 1).fields.get("Gzh_notice"));
        assertEquals(toasts, ShadowToast.shownToastCount());

        backend.reply(SET, "{\"result\": {\"code\": 10000, \"msg\": \"设置成功\"}}");
        app.tap("tz_app");
        sent = backend.requests(SET);
        assertEquals("2", sent.get(sent.size() - 1).fields.get("App_notice"));
        // Every request carries both switches, and gzh keeps the "1" from its refused toggle.
        assertEquals("1", sent.get(sent.size() - 1).fields.get("Gzh_notice"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void voiceBroadcastTestBatteryAndKeepAliveService() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife1");
        app.start(WalletnoticeActivity.class).tap("noticeLl");
        assertTrue(app.current() instanceof NoticeActivity);
        assertEquals("去设置", ((TextView) app.find("setTv")).getText().toString());

        app.tap("betLl");
        Intent battery = app.outside.get(app.outside.size() - 1);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        // The request names the app's own package as a package: URI.
        assertEquals("package:" + app.current().getPackageName(), battery.getDataString());

        // a phone with a Chinese voice
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        app.tap("speakTv");
        assertEquals("播报测试", shadowOf(ChineseToSpeechUtils.INSTANCE.getEngine()).getLastSpokenText());

        // switched on: the keep-alive service starts and shows its notice
        Application context = RuntimeEnvironment.getApplication();
        app.tap("noticeSwitch");
        // getNextStartedService takes intents off a queue, so each call returns the next one
        // started.
        Intent start = shadowOf(context).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), start.getComponent().getClassName());
        // This run uses startId 1; the same service is started again by switching off and run with
        // startId 2.
        Robolectric.buildService(ForegroundService.class, start).create().startCommand(0, 1);
        NotificationManager notices = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notices).getNotification(ForegroundNotification.NOTICE_ID));

        // switched off: the service is asked again and has its notice taken away
        app.tap("noticeSwitch");
        start = shadowOf(context).getNextStartedService();
        Robolectric.buildService(ForegroundService.class, start).create().startCommand(0, 2);
        // Handling the second start, the foreground service starts CancelNoticeService, and
        // running that removes the notice with NOTICE_ID.
        Intent cancel = shadowOf(context).getNextStartedService();
        assertEquals(CancelNoticeService.class.getName(), cancel.getComponent().getClassName());
        Robolectric.buildService(CancelNoticeService.class, cancel).create().startCommand(0, 1);
        assertNull(shadowOf(notices).getNotification(ForegroundNotification.NOTICE_ID));

        app.tap("questTv");
        assertTrue(app.current() instanceof WebviewActivity);
        // The help page's address travels in the SUN_EXTRA_TWO extra.
        assertEquals(ThirdUrl.INSTANCE.getURL_QUESTION_AUDIO(), app.current().getIntent().getStringExtra("SUN_EXTRA_TWO"));
    }
}
