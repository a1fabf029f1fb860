/*
 * Robolectric tests drive the app's settings screen and its upgrade check through AppDriver,
 * against a TestBackend that answers each API path with fixed JSON and records the fields of every
 * request. setUp builds a merchant backend and answers merStatus. Each test logs in as KoalaLife1
 * and picks a bottom tab through login. It then taps views by id or by text and checks toasts, the
 * current activity and the recorded requests. The upgrade path is shared through UPGRADE, and the
 * version helper builds its reply. Two tests synchronize on the backend server to delay a reply
 * until the user has left or sent the app to the background.
 */
package com.gs.koalalife.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.stub.BackendStandIn;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.gs.koalalife.activity2.DouYinListActivity;
import com.gs.koalalife.activity2.MainActivity2;
import com.gs.koalalife.util.SPUtils;

/** Settings (from the merchant's marketing tab) and the upgrade offered on the "my" tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Upgrade endpoint path. Tests both register its reply and read its recorded requests under
     * this key, so the two uses must match.
     */
    private static final String UPGRADE = "/api.php/version/upgrade";
    /**
     * Recreated in setUp and closed in tearDown for each test; the logout test swaps it for a
     * fresh one partway through.
     */
    private TestBackend backend;
    /**
     * Set only by login, so login or settings must run before a test touches it.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
        // merStatus answers auth_status "5"; the logout test's replacement backend does not carry
        // this reply.
        backend.reply("/api.php/KaoLaCashier/merStatus", "{\"data\": {\"auth_status\": \"5\"}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Logs in, then clicks the child of main_rg at index tab. The index is 0-based, so 2 is the
     * third button and 3 the fourth. settle lets the tab's loads finish before the caller taps.
     */
    private void login(int tab) throws Exception {
        app = new AppDriver().login("KoalaLife1");
        ((ViewGroup) app.find("main_rg")).getChildAt(tab).performClick();
        app.settle();
    }

    private void settings() throws Exception {
        // Settings are reached from tab index 2. The assertion passes app.screen() as its message,
        // so a failure shows what was on screen.
        login(2);
        app.tap("my_set");
        assertTrue(app.screen(), app.current() instanceof SetActivity);
    }

    /**
     * Builds an upgrade reply with result.code and msg, then data.down_url and version_code. For
     * example, version(10000, "ok", url, 99) gives code 10000 and version_code 99, which the tests
     * treat as newer than the installed version. msg and url are pasted in unescaped, so they must
     * contain no double quotes.
     */
    private static String version(int code, String msg, String url, int versionCode) {
        return "{\"result\": {\"code\": " + code + ", \"msg\": \"" + msg + "\"},"
                + " \"data\": {\"down_url\": \"" + url + "\", \"version_code\": " + versionCode + "}}";
    }

    @Test
    public void clearCacheCheckVersionAndSwitchToTheUserSide() throws Exception {
        String url = "https://download.example/lmb.apk";
        backend.reply(UPGRADE, version(10000, "ok", url, 99));
        settings();
        // For a merchant login, the identity-switch button offers the move to the user side.
        assertEquals("切换到用户端", ((TextView) app.find("set_qhd")).getText().toString());

        // Clearing the cache asks for confirmation; confirming must toast that the cache was
        // cleared.
        app.tap("set_qchc").tapText("确定");
        assertEquals("清理缓存成功", ShadowToast.getTextOfLatestToast());

        app.tap("set_jcgx");
        // The first recorded upgrade request. Its fields show what the app sent: os "1" and the
        // installed version code.
        BackendStandIn.Request check = backend.requests(UPGRADE).get(0);
        assertEquals("1", check.fields.get("os"));
        // The label beside check-for-update must read V plus the version_code the app reported,
        // which ties the label to the request.
        assertEquals(((TextView) app.find("set_jcgx_text")).getText().toString(), "V" + check.fields.get("version_code"));
        // The offer dialog must name version 99, taken from the reply.
        app.findText("检查到新版本99,是否下载新版本？");
        app.tapText("确定");
        // Accepting hands the download address to a browser: the newest intent in app.outside must
        // be ACTION_VIEW on down_url.
        Intent browser = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());

        app.tap("set_qhsf").tapText("确定");
        assertTrue(app.screen(), app.current() instanceof MainActivity2);
        // Confirming the switch opens MainActivity2 and stores KoalaLife2 under the KoalaLife key,
        // the value the user-side tests log in with.
        assertEquals("KoalaLife2", SPUtils.getString("KoalaLife"));
    }

    @Test
    public void versionCheckOffersNothingWhenTheServerHasNoOtherVersion() throws Exception {
        // A result code other than 10000, here 20001, must end in the latest-version toast.
        backend.reply(UPGRADE, version(20001, "no update", "", 0));
        settings();
        app.tap("set_jcgx");
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        // the same version code as installed: no offer at all
        String installed = backend.requests(UPGRADE).get(0).fields.get("version_code");
        // The second reply reuses the installed code read from the first request, so the offered
        // version is the same as the installed one.
        backend.reply(UPGRADE, version(10000, "ok", "https://download.example/lmb.apk", Integer.parseInt(installed)));
        // Counting root windows before the tap proves no dialog was added. The request count shows
        // the check still reached the server.
        int windows = AppDriver.roots().size();
        app.tap("set_jcgx");
        assertEquals(2, backend.requests(UPGRADE).size());
        assertEquals(windows, AppDriver.roots().size());
    }

    @Test
    public void logoutStaysWhenOfflineElseTellsTheServerAndReturnsToLogin() throws Exception {
        settings();
        // With the server stopped, the logout request fails. The app must stay on settings and
        // keep its uid.
        backend.server.stop();
        app.tap("set_tcdl").tapText("确定");
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof SetActivity);
        assertNotNull(KLApplication.getInstance().getUid());

        backend.close();
        // A fresh backend, built without merchant(), answers logout with code 10000 and a message
        // the app toasts.
        backend = new TestBackend();
        backend.reply("/api.php/user/logout", "{\"result\": {\"code\": 10000, \"msg\": \"已退出\"}}");
        app.tap("set_tcdl").tapText("确定");
        // The logout request carries the logged-in uid "9".
        assertEquals("9", backend.requests("/api.php/user/logout").get(0).fields.get("uid"));
        assertEquals("已退出", ShadowToast.getTextOfLatestToast());
        assertTrue(app.screen(), app.current() instanceof LoginActivity);
        // After a successful logout the uid is cleared, unlike after the offline attempt.
        assertNull(KLApplication.getInstance().getUid());
    }

    @Test
    public void douyinAuthorisationSendsTheCodeToTheServer() throws Exception {
        settings();
        app.tap("set_dysq");
        // With no authorize answer queued, the first tap ends in the failure toast.
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());

        // Queues the code the next Douyin authorisation returns. The app must pass it on unchanged
        // as code, set is_dy_auth and open the Douyin list.
        DouYinOpenApiFactory.answerNextAuthorize("dy-code");
        app.tap("set_dysq");
        assertEquals("dy-code", backend.requests("/api.php/DouyinAuth/AppAuth").get(0).fields.get("code"));
        assertTrue(SPUtils.getBoolean("is_dy_auth"));
        assertTrue(app.screen(), app.current() instanceof DouYinListActivity);
    }

    @Test
    public void upgradeOnTheMyTabDownloadsTheApkAndOpensTheInstaller() throws Exception {
        // Puts a 30000-byte file in the server's files folder so the download returns real bytes.
        Files.write(new File(backend.server.filesDir(), "lmb.apk").toPath(), new byte[30000]);
        // msg becomes the dialog's content text, and down_url points at the file just written.
        backend.reply(UPGRADE, version(10000, "修复已知问题", backend.server.url() + "/files/lmb.apk", 99));
        // Tab index 3 is the tab whose check-for-update opens the dialog holding upgradeContentTv
        // and upgradeSureBtn.
        login(3);
        app.tap("set_jcgx");
        assertEquals("修复已知问题", ((TextView) app.find("upgradeContentTv")).getText().toString());

        // the user allows storage and installing from this app
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both grants are made before the tap so the download and install steps can proceed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        app.tap("upgradeSureBtn");
        // Exactly one download request reaches the file's path, and the newest outside intent is
        // the package installer on a saved .apk.
        assertEquals(1, backend.requests("/files/lmb.apk").size());
        Intent installer = app.outside.get(app.outside.size() - 1);
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(installer.getDataString(), installer.getDataString().endsWith(".apk"));
    }

    @Test
    public void upgradeWithoutAnAddressSaysItIsTheLatest() throws Exception {
        // Code 10000 with an empty down_url must still end in the latest-version toast.
        backend.reply(UPGRADE, version(10000, "ok", "", 52));
        login(3);
        app.tap("set_jcgx");
        assertEquals("已经是最新版本了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUpgradeAnsweredAfterTheUserLoggedOutShowsNothing() throws Exception {
        backend.reply(UPGRADE, version(10000, "修复已知问题", "https://dl.example/lmb.apk", 99));
        login(3);
        // A slow server: the stand-in logs each request under its own lock, so holding it keeps
        // the answer back until the user has logged out.
        synchronized (backend.server) {
            // back leaves the pending check; then the user logs out, all while the reply is held
            // back.
            app.tap("set_jcgx").back();
            app.tap("set_tcdl").tapText("确定");
        }
        // Once the lock is released the reply arrives; settle lets it be handled, and the app must
        // still be on LoginActivity.
        app.settle();
        assertTrue(app.screen(), app.current() instanceof LoginActivity);
    }

    @Test
    public void anUpgradeAnsweredWhileTheAppIsAwayShowsWhenTheUserComesBack() throws Exception {
        backend.reply(UPGRADE, version(10000, "修复已知问题", "https://dl.example/lmb.apk", 99));
        login(3);
        // Holds the activity sent to the background, so comeBack can resume the same one.
        Activity main;
        synchronized (backend.server) {
            app.tap("set_jcgx");
            // The user presses Home: the screen stops and its state is saved before the answer comes.
            main = app.home();
        }
        // The reply is handled while the screen is stopped. After comeBack, the dialog built from
        // msg must be on screen.
        app.settle();
        app.comeBack(main);
        assertEquals("修复已知问题", ((TextView) app.find("upgradeContentTv")).getText().toString());
    }
}
