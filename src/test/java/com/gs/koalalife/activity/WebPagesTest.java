/*
 * Tests which URL each in-app WebView loads, driving the app through AppDriver against a
 * TestBackend. The merchant test taps home-grid tiles, whose paths come from the indexData reply
 * registered in setUp, and then taps the assistant entry. The user test opens the activity page
 * twice: once before the backend supplies an address and once after. Each test builds a fresh
 * backend in setUp, and tearDown closes it.
 */
package com.gs.koalalife.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.webView.WebviewActivity;
import cn.quabevo.lmb.third.ThirdUrl;

import com.gs.koalalife.activity2.MainActivity2;

/** Web pages in the in-app browsers, from the merchant home and from the user side. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Two module entries: the first has a path that carries its own query, and the second has
        // an empty path. So the grid shows one tile that navigates and one that must not.
        backend = new TestBackend().merchant().reply("/api.php/KaoLaMer/indexData", "{\"data\": {\"auth_status\": \"5\","
                + "\"module_auth\": [{\"type\": \"report\", \"name\": \"经营报表\", \"path\": \"/pages/report/index?type=day\"},"
                + "{\"type\": \"notice\", \"name\": \"公告\", \"path\": \"\"}]}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Reads, through Robolectric's WebView shadow, the URL last passed to the WebView with this
     * id. It is null when that view never loaded anything.
     */
    private static String loaded(AppDriver app, String webId) {
        return shadowOf((WebView) app.find(webId)).getLastLoadedUrl();
    }

    @Test
    public void merchantHomeOpensModulePagesAndTheAssistant() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife1");
        RecyclerView grid = (RecyclerView) app.find("recycler_view");
        grid.getChildAt(0).performClick();
        app.settle();
        assertTrue(app.screen(), app.current() instanceof WebviewActivity);
        assertEquals("经营报表", ((TextView) app.find("title_tv")).getText().toString());
        String url = loaded(app, "webView");
        // The module path loses its leading slash and is appended to the base URL. Because that
        // path already has a query, the app's own parameters follow an ampersand rather than a
        // question mark.
        assertTrue(url, url.startsWith(ThirdUrl.INSTANCE.getUrl() + "pages/report/index?type=day&"));
        assertTrue(url, url.contains("uid=9"));
        // Returns to the home screen; the same grid instance found earlier is reused for the
        // second tile.
        app.back();

        // An entry without a path opens nothing.
        grid.getChildAt(1).performClick();
        app.settle();
        assertTrue(app.current() instanceof MainActivity);

        app.tap("aiTv");
        assertTrue(app.current() instanceof WebviewActivity);
        // The assistant page hides its header. Its URL is the chat base followed by a query
        // string.
        assertEquals(View.GONE, app.current().findViewById(R.id.header).getVisibility());
        assertTrue(loaded(app, "webView").startsWith(ThirdUrl.INSTANCE.getURL_CHAT_AI() + "?"));
    }

    @Test
    public void userSideOpensTheActivityPageOnceItsAddressIsKnown() throws Exception {
        // Granted before login, so the user-side home starts with location access already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppDriver app = new AppDriver().login("KoalaLife2");
        assertTrue(app.current() instanceof MainActivity2);
        app.tap("loca_zxhd");
        assertTrue(app.screen(), app.current() instanceof WebActivity);
        // The indexList reply carries no activityUrl, so WebActivity opens but its WebView never
        // loads a page.
        assertNull(loaded(app, "wv_ext_link"));
        app.back();

        // The new reply only takes effect on the next indexList request, so the test logs in again
        // below to trigger one.
        backend.reply("/apiKaoLa.php/KaoLaGroup/indexList", "{\"data\": {\"activityUrl\": \"https://act.example/spring\","
                + "\"carousel\": [{\"img\": \"a.png\", \"group_id\": \"1\"}, {\"img\": \"b.png\", \"group_id\": \"2\"}],"
                + "\"list\": [], \"categoryList\": []}}");
        app = new AppDriver().login("KoalaLife2").tap("loca_zxhd");
        assertTrue(app.current() instanceof WebActivity);
        assertEquals("https://act.example/spring", loaded(app, "wv_ext_link"));
    }
}
