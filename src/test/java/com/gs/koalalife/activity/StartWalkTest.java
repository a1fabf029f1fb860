package com.gs.koalalife.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.stub.BackendStandIn;

import com.gs.koalalife.fragment.HomePageFragment;

/** The first start, as a user walks it: consent, guide, phone login, the merchant's home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartWalkTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        File data = File.createTempFile("start", ".json");
        Files.write(data.toPath(), ("{\"/api.php/user/login\": {\"data\": {"
                + "\"userinfo\": {\"uid\": \"9\", \"mobile\": \"13800000000\", \"name\": \"店长\"},"
                + "\"storesinof\": {\"omid\": \"5\", \"merchantname\": \"一号店\", \"operatornumber\": \"13800000000\"}}}}")
                .getBytes(StandardCharsets.UTF_8));
        backend = BackendStandIn.start(data);
        System.setProperty(BackendStandIn.BACKEND_PROPERTY, backend.url());
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty(BackendStandIn.BACKEND_PROPERTY);
    }

    @Test
    public void consentGuideAndLoginReachTheMerchantHome() throws Exception {
        AppDriver app = new AppDriver().start(new Intent().setComponent(
                new ComponentName(RuntimeEnvironment.getApplication(), SplashActivity.class)));
        app.tap("upgradeSureBtn");
        assertTrue(app.current() instanceof GuideActivity);

        app.swipe("mViewPager").swipe("mViewPager").tap("mViewPager");
        assertTrue(app.current() instanceof LoginActivity);

        app.type("edit_phone", "13800000000").type("edit_code", "1234").tap("checkbox").tap("btn_login_phone");
        assertEquals("13800000000", backend.requests("/api.php/user/login").get(0).fields.get("mobile"));
        assertEquals("1234", backend.requests("/api.php/user/login").get(0).fields.get("auth_code"));
        assertTrue(app.screen(), app.current() instanceof MainActivity);
        assertNotNull(app.screen(), ((MainActivity) app.current()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomePageFragment && f.isVisible()).findFirst().orElse(null));
    }
}
