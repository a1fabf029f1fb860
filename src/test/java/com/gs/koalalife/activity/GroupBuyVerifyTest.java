/*
 * Tests verifying a group-buy code and browsing the verification records. setUp replaces the login
 * reply so the store info carries verify_name, which the verify request must send back. It also
 * grants the scan permission and makes Chinese available to the shadow TextToSpeech, because a
 * successful verify is spoken. Verify succeeds for one code only and turns down any other,
 * including an empty one. The records are filtered by code or by page.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.gs.koalalife.http.utils.PermissionUtils;
import com.huawei.hms.hmsscankit.RemoteView;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

/** Verifying a group-buy code (scanned or typed), the verification records and one record's detail. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyVerifyTest {
    private static final String VERIFY = "/api.php/KaoLaMer/orderVerify";
    private static final String RECORDS = "/api.php/KaoLaMer/verifyList";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant()
                .reply("/api.php/user/login", json("{'data': {'userinfo': {'uid': '9', 'mobile': '13811112222', 'name': '店长'},"
                        + " 'storesinof': {'omid': '5', 'merchantname': '一号店', 'operatornumber': '13811112222', 'verify_name': '前台小王'}}}"))
                .reply(VERIFY, json("[{'when': {'code': '880011223344'}, 'reply': {'result': {'code': 10000, 'msg': '核销成功'}}},"
                        + "{'reply': {'result': {'code': 20001, 'msg': '请输入正确的券码'}}}]"))
                .reply("/api.php/KaoLaMer/verifyTotal", json("{'data': {'destroy_num': '5', 'destroy_Totalnum': '86', 'destroy_trade': '4300.00'}}"))
                .reply(RECORDS, json("[{'when': {'code': '880011223344'}, 'reply': {'data': [{'id': '31', 'code': '880011223344'}]}},"
                        + "{'when': {'p': '1'}, 'reply': {'data': [{'id': '31', 'code': '880011223344'}, {'id': '32', 'code': '880055667788'}]}},"
                        + "{'reply': {}}]"))
                .reply("/api.php/KaoLaMer/verifyDetails", json("{'data': {'orderid': 'GB1005', 'user_name': '李四', 'name': '店长', 'code': '880055667788'}}"));
        // The scan button opens the scanner only once this permission has been granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PER_QR);
        // Marks Locale.CHINA as available to the shadow speech engine, which the spoken-message
        // check relies on.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void aScannedCodeIsVerifiedAndAnnounced() throws Exception {
        AppDriver app = StoreServiceHands.fromHome(backend, "store_tggl").tap("dingdan_hexiao_tv");
        assertTrue(app.current() instanceof GroupbuyScancodeActivity);
        // Nothing typed: the server turns the empty code down and its message shows.
        app.tap("btn_device_next");
        assertEquals("", last(backend, VERIFY).get("code"));
        assertEquals("请输入正确的券码", ShadowToast.getTextOfLatestToast());

        app.tap("iv_scan_add");
        // handIn delivers the scan. until keeps settling until the scan screen is current again
        // with the code filled in.
        RemoteView.handIn("880011223344");
        StoreServiceHands.until(app, () -> app.current() instanceof GroupbuyScancodeActivity && text(app, "et_input_code").length() > 0);
        assertEquals("880011223344", text(app, "et_input_code"));
        app.tap("btn_device_next");
        assertEquals("880011223344", last(backend, VERIFY).get("code"));
        // verify_name comes from the store info in the login reply that setUp replaced.
        assertEquals("前台小王", last(backend, VERIFY).get("verify_name"));
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
        // The success message is also spoken, and the last TextToSpeech instance records it.
        assertEquals("核销成功", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void recordsWithTotalsSearchAndDetail() throws Exception {
        AppDriver app = StoreServiceHands.fromHome(backend, "store_tggl").tap("hexiao_recoder_tv");
        assertTrue(app.current() instanceof WriteoffrecordActivity);
        // The three totals come straight from verifyTotal.
        assertEquals("5", text(app, "wff_jrhx_num"));
        assertEquals("86", text(app, "wff_zhx_num"));
        assertEquals("4300.00", text(app, "wff_hxfs_num"));
        ListView list = (ListView) app.find("wff_listview");
        // The record list may fill after the totals do, so the test waits for both rows before
        // checking.
        StoreServiceHands.until(app, () -> list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());

        // A code search restarts at page 1 and gets back only the matching record.
        app.type("wff_edt", "880011223344").tap("wff_ss");
        assertEquals("880011223344", last(backend, RECORDS).get("code"));
        assertEquals("1", last(backend, RECORDS).get("p"));
        assertEquals(1, list.getAdapter().getCount());

        // Clearing the search brings back both rows, so row 1 (id 32) can be opened, and the
        // detail request carries id 32.
        app.type("wff_edt", "").tap("wff_ss");
        StoreServiceHands.tapRow(app, "wff_listview", 1);
        assertTrue(app.current() instanceof VerifyDetailsActivity);
        assertEquals("32", last(backend, "/api.php/KaoLaMer/verifyDetails").get("id"));
        assertEquals("李四", text(app, "gmr"));
        assertEquals("880055667788", text(app, "hxm"));
        assertEquals("店长", text(app, "hxr"));
        assertEquals("GB1005", text(app, "ddbh"));
    }
}
