/*
 * Drives the store screens through the app's own UI against a scripted backend, and checks what
 * they show and what they send. Setup gives each store path a canned JSON reply and grants the
 * location and scan permissions. Each test then logs in and reaches a store screen by scanning, by
 * starting it directly or from a list of related stores. It asserts on the fields of the requests
 * made, on view contents and on toasts.
 */
package com.gs.koalalife.activity2;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static com.gs.koalalife.activity2.LocalLifeHands.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.fragment2.StorYHJFragment;
import com.gs.koalalife.http.utils.PermissionUtils;
import com.huawei.hms.hmsscankit.RemoteView;

/** A store page opened by scanning its code, and the services on it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class StoreinformationTest {
    /**
     * Request paths the store screens are expected to call; the requests recorded for each are
     * looked up by these strings.
     */
    private static final String INFO = "/apiKaoLa.php/KaoLaGroup/merInfo";
    private static final String FOCUS = "/api.php/user/focus";
    private static final String COUPONS = "/apiKaoLa.php/KaoLaGroup/merCoupons";
    private static final String RECEIVE = "/api.php/user_coupons/CouReceive";
    private static final String PACKAGES = "/apiKaoLa.php/GroupBuy/groupMerchant";
    private static final String COMMENT = "/apiKaoLa.php/GroupBuy/groupComment";

    /**
     * Built fresh before each test and closed after it, so scripted replies and recorded requests
     * never carry over from one test to the next.
     */
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Two coupons, two offers (the second with group_sellout 1) and two comments are scripted,
        // so the tests can tell a full list from a folded one and a tap on the second row from one
        // on the first.
        backend = new TestBackend().merchant()
                .reply(COUPONS, json("{'data': [{'good_name': '满100减10', 'day': '30', 'money': '10', 'receive_num': '3',"
                        + " 'surplus_num': '97', 'cou_id': '41'}, {'good_name': '满50减5', 'day': '7', 'money': '5',"
                        + " 'receive_num': '0', 'surplus_num': '10', 'cou_id': '42'}]}"))
                .reply(RECEIVE, json("{'result': {'code': 10000, 'msg': '领取成功'}}"))
                .reply(PACKAGES, json("{'data': {'store_img': '', 'store_name': '一号店', 'businessTime': '09:00-21:00',"
                        + " 'address': '长江路1号', 'distance': '1km', 'mobile': '02788886666', 'latitude': '30.5', 'longitude': '114.3',"
                        + " 'comment_num': '2', 'groupbuy_info': ["
                        + "{'group_id': '31', 'group_name': '双人套餐', 'group_amount': '99', 'group_payamount': '59', 'group_sellout': '0'},"
                        + "{'group_id': '32', 'group_name': '洗车', 'group_amount': '30', 'group_payamount': '19', 'group_sellout': '1'}],"
                        + " 'groupbuy_comment': [{'addtime': '1700000000', 'comment': '好吃', 'headimgurl': '', 'user_name': '小王'},"
                        + " {'addtime': '1700000100', 'comment': '实惠', 'headimgurl': '', 'user_name': '小李'}], 'video_list': []}}"))
                .reply(COMMENT, json("{'result': {'code': 10000, 'msg': '评论成功'}}"));
        LocalLifeHands.store(backend, "is_shared", "2");
        // Granted before any screen starts, so neither the location nor the scan permission has to
        // be asked for during the tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PER_QR);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void aScannedStoreIsFollowedCalledAndItsCouponReceived() throws Exception {
        // The driver taps the scan entry, handIn delivers the scanned link as the scan result, and
        // settle lets the screen switch and the requests it causes run to the end.
        AppDriver app = new AppDriver().login("KoalaLife2").tap("sao");
        RemoteView.handIn("https://m.example/store?omid=5");
        app.settle();
        assertTrue(app.current() instanceof StoreinformationActivity);
        // The omid query parameter of the scanned link (5) is the store id sent with the info
        // request.
        assertEquals("5", last(backend, INFO).get("omid"));
        assertEquals("一号店", text(app, "sif_dm"));
        assertEquals("收藏", text(app, "sif_sc"));
        // The first child of the tab strip holds the tabs; tabs are clicked below by position:
        // index 3 for coupons and index 1 for videos.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) app.find("tab_title")).getChildAt(0);
        assertEquals(4, tabs.getChildCount());
        // The group-buy tab lists the page's offers, the sold-out one included.
        ListView offers = (ListView) app.find("sif_list_tg");
        assertEquals(2, offers.getAdapter().getCount());

        // Following sends type 1 with the owner's uid 77 from the scripted merchant; a count of 2
        // for the info path shows the store info is fetched again after following.
        app.tap("sif_sc");
        Map<String, String> focus = last(backend, FOCUS);
        assertEquals("1", focus.get("type"));
        assertEquals("77", focus.get("from_uid"));
        assertEquals(2, backend.requests(INFO).size());

        // Calling asks for confirmation first; the dial intent leaves the app, so it is read as
        // the last one the driver recorded outside.
        app.tap("sif_ddh").tapText("确定");
        Intent dial = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02788886666", dial.getDataString());

        // Index 3 is the coupon tab, whose list loads for omid 5 and shows both scripted coupons.
        tabs.getChildAt(3).performClick();
        app.settle();
        assertEquals("5", last(backend, COUPONS).get("omid"));
        assertEquals(2, rows(app, "mygridview"));
        // Tapping the second row (index 1) receives coupon 42, the second scripted one; two coupon
        // requests in all show the list is fetched again after a successful receive.
        LocalLifeHands.tapRow(app, "mygridview", 1, R.id.relat);
        assertEquals("42", last(backend, RECEIVE).get("cou_id"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.requests(COUPONS).size());

        // The videos tab asks for this store's videos.
        tabs.getChildAt(1).performClick();
        app.settle();
        assertEquals("5", last(backend, "/api.php/Video/merVideo").get("omid"));

        // Messaging opens a chat addressed to the owner's uid; back returns to the store screen
        // for the check that follows.
        app.tap("tv_message");
        assertTrue(app.current() instanceof MessageDetailActivity);
        assertEquals("77", app.current().getIntent().getStringExtra("receive_uid"));
        app.back();

        // A feature the store has not opened stays closed.
        app.tap("store_gxdp");
        assertEquals("商家未开通该功能", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof StoreinformationActivity);
    }

    @Test
    public void thePackagePageListsOffersAndTakesAComment() throws Exception {
        // Starting the store screen with omid 5 skips the scan; its package entry opens the
        // package screen, which fetches offers and comments for the same store.
        AppDriver app = new AppDriver().login("KoalaLife2").start(StoreinformationActivity.class, "omid", "5").tap("store_tgtc");
        assertTrue(app.current() instanceof Grouppurchasepackagectivity);
        assertEquals("5", last(backend, PACKAGES).get("omid"));
        assertEquals(2, ((ListView) app.find("sif_list_tg")).getAdapter().getCount());
        ListView comments = (ListView) app.find("sif_list_pl");
        // Two comments are scripted, but only one shows until the more button unfolds the rest.
        assertEquals(1, comments.getAdapter().getCount());
        app.tap("sif_list_pl_more");
        assertEquals(2, comments.getAdapter().getCount());

        // The send button is offered only while there is text.
        app.type("sif_pl_edt", "不错");
        assertEquals(View.VISIBLE, app.find("sif_fs").getVisibility());
        app.type("sif_pl_edt", "");
        assertEquals(View.GONE, app.find("sif_pl_edt").getRootView().findViewById(R.id.sif_fs).getVisibility());
        // Sending takes the field's text and the store id, then clears the field once the server
        // accepts.
        app.type("sif_pl_edt", "不错").tap("sif_fs");
        assertEquals("不错", last(backend, COMMENT).get("comment"));
        assertEquals("5", last(backend, COMMENT).get("omid"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The new comment leads the list, shown folded again.
        assertEquals(1, comments.getAdapter().getCount());
        // Row 0 is built straight from the adapter, so its comment text can be read without laying
        // out the list.
        assertEquals("不错", ((android.widget.TextView) comments.getAdapter().getView(0, null, comments).findViewById(R.id.gpcm_cm)).getText().toString());
        assertEquals("", text(app, "sif_pl_edt"));
    }

    @Test
    public void theAssociatedStoresListTheGroupBuysStores() throws Exception {
        // Both stores have store_num 2; tapping the second row (omid 6) must open that store's
        // page, not the one the list was opened for (omid 5).
        backend.reply("/apiKaoLa.php/GroupBuy/associated_store", json("{'data': ["
                + "{'store_name': '一号店', 'distance': '1km', 'address': '长江路1号', 'omid': '5', 'mobile': '1', 'latitude': '30.5', 'longitude': '114.3', 'store_num': 2},"
                + "{'store_name': '二号店', 'distance': '2km', 'address': '黄河路2号', 'omid': '6', 'mobile': '2', 'latitude': '30.6', 'longitude': '114.4', 'store_num': 2}]}"));
        AppDriver app = new AppDriver().login("KoalaLife2").start(AssociatedstoreActivity.class, "omid", "5");
        assertEquals("5", last(backend, "/apiKaoLa.php/GroupBuy/associated_store").get("omid"));
        assertEquals(2, rows(app, "recyclerView"));
        LocalLifeHands.tapRow(app, "recyclerView", 1, R.id.rl_group_buy_store);
        assertTrue(app.current() instanceof StoreinformationActivity);
        assertEquals("6", last(backend, INFO).get("omid"));
    }

    @Test
    public void aRecreatedCouponPageKeepsItsStore() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife2");
        // The coupon page alone on a screen (the store screen itself is not recreated here).
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StorYHJFragment("5")).commitNow();
        app.settle();
        // A turn of the phone: the system recreates the screen and its page.
        c.recreate();
        app.settle();
        // One coupon request before the recreation and one after; both must carry omid 5, so the
        // store id survives the page being rebuilt by the system.
        assertEquals(2, backend.requests(COUPONS).size());
        backend.requests(COUPONS).forEach(r -> assertEquals("5", r.fields.get("omid")));
    }
}
