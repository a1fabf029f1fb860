/*
 * Drives the app from its launcher entry through the first-start walk, then checks what later
 * starts do. Each test runs against a TestBackend set up as a merchant, which is created in setUp
 * and closed in tearDown. Fresh AppDriver instances start on the intent from launcher() and tap
 * views by their id names. The stored flags read and written through SPUtils are what steer the
 * splash screen. The first test depends on the order consent, guide, login; the last one presets
 * those flags so the splash goes straight past them.
 */
package com.gs.koalalife.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.activity2.MainActivity2;
import com.gs.koalalife.activity3.MainActivity3;
import com.gs.koalalife.fragment.HomePageFragment;
import com.gs.koalalife.util.SPUtils;

/** The first start as a user walks it (consent, guide, phone login, the merchant's home tab), and the later starts. */
@RunWith(RobolectricTestRunner.class)
public class StartWalkTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend per test keeps one test's recorded requests out of another's request
        // lists.
        backend = new TestBackend().merchant();
    }

    @After
    public void tearDown() {
        // Runs after every test, including one whose assertion failed.
        backend.close();
    }

    /**
     * Names SplashActivity explicitly by component in the test application, so every start passes
     * through the splash decision as a launcher start would.
     */
    private static Intent launcher() {
        return new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    @Test
    public void consentGuideAndLoginReachTheMerchantHome() throws Exception {
        AppDriver app = new AppDriver().start(launcher());
        // Accepting consent is what writes SP_IS_FIRST_INIT; the next assertion checks that write
        // before the guide is looked at.
        app.tap("upgradeSureBtn");
        assertTrue(SPUtils.getBoolean("SP_IS_FIRST_INIT"));
        assertTrue(app.current() instanceof GuideActivity);

        // Only the last guide page opens the login.
        app.tap("mViewPager");
        assertTrue(app.current() instanceof GuideActivity);
        // Two swipes move from the first page to the third, which is the last, and only a tap
        // there opens the login.
        app.swipe("mViewPager").swipe("mViewPager").tap("mViewPager");
        assertTrue(app.current() instanceof LoginActivity);
        // With true as the default, a false here means the guide wrote the flag, not that it was
        // never stored.
        assertFalse(SPUtils.getBoolean("isGuide", true));

        app.type("edit_phone", "13811112222").type("edit_code", "1234").tap("checkbox").tap("btn_login_phone");
        assertEquals("13811112222", backend.requests("/api.php/user/login").get(0).fields.get("mobile"));
        assertEquals("1234", backend.requests("/api.php/user/login").get(0).fields.get("auth_code"));
        // app.screen() is the failure message, so a failed check reports what was on screen.
        assertTrue(app.screen(), app.current() instanceof MainActivity);
        // The home tab counts as selected only if a HomePageFragment in MainActivity is visible.
        assertNotNull(app.screen(), ((MainActivity) app.current()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomePageFragment && f.isVisible()).findFirst().orElse(null));
        // The push alias (the operator number) stays bound after the login.
        assertTrue(SPUtils.getBoolean("IS_BIND_ALIAS"));
    }

    @Test
    public void decliningConsentClosesTheApp() throws Exception {
        AppDriver app = new AppDriver().start(launcher());
        SplashActivity splash = (SplashActivity) app.current();
        // Back on the splash does not leave it; the consent dialog stays up.
        app.back();
        assertTrue(app.find("upgradeSureBtn").isShown());
        app.tap("upgradeCancleBtn");
        // Checked on the splash instance captured before the tap; the flag stays unset after the
        // decline.
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getBoolean("SP_IS_FIRST_INIT"));
    }

    @Test
    public void laterStartsSkipConsentAndGuide() throws Exception {
        SPUtils.putBoolean("SP_IS_FIRST_INIT", true);
        SPUtils.putBoolean("isGuide", false);
        assertTrue(new AppDriver().start(launcher()).current() instanceof LoginActivity);

        // login stores the account kind under the KoalaLife key, and the lines below overwrite
        // that key so that each start picks a different main screen.
        new AppDriver().login("KoalaLife1");
        SPUtils.putString("KoalaLife", "KoalaLife2");
        assertTrue(new AppDriver().start(launcher()).current() instanceof MainActivity2);
        SPUtils.putString("KoalaLife", "KoalaLife3");
        assertTrue(new AppDriver().start(launcher()).current() instanceof MainActivity3);
        SPUtils.putString("KoalaLife", "KoalaLife1");
        assertTrue(new AppDriver().start(launcher()).current() instanceof MainActivity);
    }
}
