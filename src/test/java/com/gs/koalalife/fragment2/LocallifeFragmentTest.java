/*
 * Runs the user home tab of MainActivity2 against a TestBackend answering the index,
 * recommendation, search and city lists. Robolectric's Geocoder is replaced by Geocoding, so a
 * simulated fix at 30.5, 114.3 becomes a city name. The first test grants location and follows the
 * located city through the index request, the lists, a filter with paging, the rankings and more
 * screens, the city picker and the search. The other two deny location, then check that nothing
 * loads and that a pull for more keeps the screen.
 */
package com.gs.koalalife.fragment2;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static com.gs.koalalife.activity2.LocalLifeHands.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.activity2.BillboardActivity;
import com.gs.koalalife.activity2.CityActivity;
import com.gs.koalalife.activity2.MainActivity2;
import com.gs.koalalife.activity2.MoreActivity;
import com.gs.koalalife.activity2.LocalLifeHands;
import com.gs.koalalife.activity2.SearchActivity;
import com.youth.banner.Banner;

/** The user's local-life tab, located by the device, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocallifeFragmentTest.Geocoding.class)
public class LocallifeFragmentTest {
    private static final String INDEX = "/apiKaoLa.php/KaoLaGroup/indexList";
    private static final String RECOM = "/apiKaoLa.php/KaoLaGroup/recomList";
    private static final String SEARCH = "/apiKaoLa.php/GroupBuy/groupsearch";

    /** The device's geocoder: it knows the city at 30.5 N, 114.3 E. */
    @Implements(Geocoder.class)
    public static class Geocoding {
        @Implementation
        protected static boolean isPresent() {
            // Returning true lets code that checks for a geocoder go on to call getFromLocation.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            // The exact double comparison holds because the test sets these same literals. Any
            // other position gets a different locality, so a wrong pair shows up in the city
            // label.
            address.setLocality(latitude == 30.5 && longitude == 114.3 ? "武汉市" : "别处");
            return Collections.singletonList(address);
        }
    }

    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Both group buys appear in list and in the recommend and search replies, and one each in
        // the two categories, so each home list gets two rows. The carousel has two items, one
        // with an empty group_id, and the banner still counts both.
        String a = LocalLifeHands.group("31", "一号店", "双人套餐", "0"), b = LocalLifeHands.group("32", "二号店", "洗车", "1");
        backend = new TestBackend().merchant()
                .reply(INDEX, json("{'data': {'activityUrl': 'http://127.0.0.1/act', 'carousel': [{'img': '', 'group_id': '31'},"
                        + " {'img': '', 'group_id': ''}], 'list': [" + a + ", " + b + "], 'categoryList': ["
                        + "{'category_id': '11', 'category_name': '美食', 'pid': '1', 'category_list': [" + a + "]},"
                        + "{'category_id': '21', 'category_name': '汽车', 'pid': '2', 'category_list': [" + b + "]}]}}"))
                .reply(RECOM, "{\"data\": [" + a + ", " + b + "]}")
                .reply(SEARCH, "{\"data\": [" + a + ", " + b + "]}")
                .reply("/apiKaoLa.php/GroupBuy/groupCity", json("{'data': {'hot': ['北京市', '上海市'], 'list': ["
                        + "{'letter': 'B', 'city': [{'name': '北京市'}, {'name': '保定市'}]}, {'letter': 'S', 'city': [{'name': '上海市'}]}]}}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theLocatedHomeListsGroupBuysAndSearchesThePickedCity() throws Exception {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled and given a fix stamped now before login, so a location is
        // at hand when the permission is granted.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.5);
        here.setLongitude(114.3);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);

        AppDriver app = new AppDriver().login("KoalaLife2");
        assertTrue(app.current() instanceof MainActivity2);
        // Nothing is requested until the location permission is answered.
        assertEquals(0, backend.requests(INDEX).size());
        app.allow();
        assertEquals("武汉市", text(app, "local_city"));
        // The index request carries the geocoded city and the fix's coordinates as strings.
        Map<String, String> index = last(backend, INDEX);
        assertEquals("武汉市", index.get("city"));
        assertEquals("30.5", index.get("latitude"));
        assertEquals("114.3", index.get("longitude"));
        // The first recommendation load uses filter type 1.
        assertEquals("1", last(backend, RECOM).get("type"));
        assertEquals(2, ((Banner) app.find("loca_banner")).getRealCount());
        assertEquals(2, rows(app, "loca_xsbk_recylerview"));
        assertEquals(2, rows(app, "loca_lbtj_recylerview"));
        assertEquals(2, rows(app, "loca_qttj_recylerview"));

        // The second filter starts again at page 1; a pull at the end of the page loads page 2 onto it.
        app.tap("loca_qttj_sx2");
        assertEquals("2", last(backend, RECOM).get("type"));
        assertEquals("1", last(backend, RECOM).get("p"));
        assertEquals(2, rows(app, "loca_qttj_recylerview"));
        // The scroll view is child 1 of im_refreshLayout. Scrolling it by its content's height
        // puts it at the end, so the upward drag that follows is taken as a pull for more.
        NestedScrollView page = (NestedScrollView) ((ViewGroup) app.find("im_refreshLayout")).getChildAt(1);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        app.drag("im_refreshLayout", -300);
        assertEquals("2", last(backend, RECOM).get("p"));
        assertEquals("2", last(backend, RECOM).get("type"));
        // Page 2 of type 2 is added to page 1, so the two rows become four.
        assertEquals(4, rows(app, "loca_qttj_recylerview"));

        // The rankings and the "more" list get the position; the more list gets the located city.
        app.tap("loca_bdyx");
        assertTrue(app.current() instanceof BillboardActivity);
        assertEquals("1", app.current().getIntent().getStringExtra("type"));
        assertEquals("30.5", app.current().getIntent().getStringExtra("latitude"));
        app.back().tap("loca_xsbk_ckgd");
        assertTrue(app.current() instanceof MoreActivity);
        assertEquals("武汉市", app.current().getIntent().getStringExtra("city"));
        app.back();

        // A picked city changes the label only; the search sends it with the trimmed words.
        app.tap("local_city");
        assertTrue(app.current() instanceof CityActivity);
        // The picker shows the located city in cy_dq.
        assertEquals("武汉市", text(app, "cy_dq"));
        app.tapText("保定市");
        assertEquals("保定市", text(app, "local_city"));
        // Only one index request was ever made, so picking a city does not reload the home lists.
        assertEquals(1, backend.requests(INDEX).size());
        assertEquals(View.GONE, app.find("local_edt").getRootView().findViewById(cn.quabevo.lmb.R.id.local_ss).getVisibility());
        app.type("local_edt", " 套餐 ").tap("local_ss");
        assertTrue(app.current() instanceof SearchActivity);
        Map<String, String> search = last(backend, SEARCH);
        assertEquals("套餐", search.get("group_name"));
        assertEquals("保定市", search.get("city"));
        // The search keeps the located latitude even though the city sent is the picked one.
        assertEquals("30.5", search.get("latitude"));
        assertEquals(2, rows(app, "local_recylerview"));
        // A second search from the search screen keeps the picked city.
        app.type("local_edt", "洗车").tap("local_ss");
        assertEquals("洗车", last(backend, SEARCH).get("group_name"));
        assertEquals("保定市", last(backend, SEARCH).get("city"));
    }

    @Test
    public void refusingTheLocationLoadsNothing() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife2");
        app.deny();
        // Denying the permission shows this toast, and neither the index nor the recommendations
        // is requested.
        assertEquals("未开启定位权限,请手动到设置去开启权限", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.requests(INDEX).size());
        assertEquals(0, backend.requests(RECOM).size());
    }

    @Test
    public void aPullForMoreBeforeAnyListLoadedKeepsTheScreen() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife2");
        app.deny();
        NestedScrollView page = (NestedScrollView) ((ViewGroup) app.find("im_refreshLayout")).getChildAt(1);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        // With nothing loaded, the pull still asks RECOM for page 2, and the screen stays on
        // MainActivity2 with an empty list.
        app.drag("im_refreshLayout", -300);
        assertEquals("2", last(backend, RECOM).get("p"));
        assertTrue(app.current() instanceof MainActivity2);
        assertEquals(0, rows(app, "loca_qttj_recylerview"));
    }
}
