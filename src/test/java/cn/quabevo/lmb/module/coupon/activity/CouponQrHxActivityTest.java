/*
 * Covers the scan verification path from the home grid. The helper scan taps 扫码核销, hands a code to
 * RemoteView and settles the app. The code's query pairs become the id, type and coupon_no fields
 * of the couponInfo request, and the backend picks its reply by id. Saving a type 3 coupon first
 * queries the wash service status and then calls couponsVerify. Type 1 goes straight to
 * couponVerify, and a failed lookup leaves nothing to verify.
 */
package cn.quabevo.lmb.module.coupon.activity;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.module.coupon.CouponSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.coupon.CouponSteps;

import com.gs.koalalife.activity.MainActivity;
import com.gs.koalalife.http.utils.PermissionUtils;
import com.huawei.hms.hmsscankit.RemoteView;

/** 扫码核销 from the home grid: the scan-kit stand-in reads the coupon's code, the coupon shows and is verified. */
@RunWith(RobolectricTestRunner.class)
public class CouponQrHxActivityTest {
    private static final String INFO = "/api.php/KaoLaMer/couponInfo";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // Replies are matched on the request's id: 12 is a member coupon (user_type 1), 13 is a
        // team coupon (user_type 2), and any other id falls through to error 40001 with its
        // message.
        backend.reply(INFO, json("["
                + "{'when': {'id': '12'}, 'reply': {'data': {'id': '12', 'coupon_name': '洗车券A', 'coupon_no': 'A1', 'end_time': '2024-12-31',"
                + " 'user_type': '1', 'name': '张三', 'mobile': '139****2222', 'card_number': '8001'}}},"
                + "{'when': {'id': '13'}, 'reply': {'data': {'id': '13', 'coupon_name': '满100减10', 'coupon_no': 'B7', 'end_time': '2024-11-30',"
                + " 'user_type': '2', 'team_name': '顺风车队', 'team_number': 'T007'}}},"
                + "{'reply': {'result': {'code': 40001, 'msg': '优惠券不存在'}}}]"));
        // Grants PER_QR before any screen starts, so the scan path runs with the permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PER_QR);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Settling after the hand-in lets the couponInfo reply and the move to the scan screen
     * complete before the test asserts. The driver is returned for chaining.
     */
    private static AppDriver scan(AppDriver app, String code) throws Exception {
        app.tapText("扫码核销");
        RemoteView.handIn(code);
        return app.settle();
    }

    @Test
    public void aScannedCarWashCouponIsShownAndVerifiedWithTheRemark() throws Exception {
        // "type=3&id=12&coupon_no=A1" is split on & and =, giving id 12, type 3 and coupon_no A1
        // in the couponInfo request.
        AppDriver app = scan(CouponSteps.home(backend), "type=3&id=12&coupon_no=A1");
        assertTrue(app.screen(), app.current() instanceof CouponQrHxActivity);
        Map<String, String> sent = last(backend, INFO);
        assertEquals("12", sent.get("id"));
        assertEquals("3", sent.get("type"));
        assertEquals("A1", sent.get("coupon_no"));
        assertEquals("洗车券A", text(app.find("couponNameValueTv")));
        assertEquals("2024-12-31", text(app.find("timeValueTv")));
        assertEquals("张三", text(app.find("nameValueTv")));
        assertEquals("8001", text(app.find("cardNumValueTv")));
        // For a member coupon the team rows are hidden. The team test checks the reverse.
        assertFalse(app.find("remarkEt").getRootView().findViewById(cn.quabevo.lmb.R.id.teamNameCl).isShown());

        // is_show is set to 0 before saving, and with it the verify request goes out straight
        // away.
        backend.reply("/api.php/KaoLaMer/getWashServiceStatus", json("{'data': {'is_show': '0'}}"));
        // The surrounding spaces are trimmed, so the remark is sent as "洗车一次".
        app.type("remarkEt", " 洗车一次 ");
        app.tap("saveBtn");
        // use_qrcode 1 goes with both the status query and couponsVerify, and no device_status key
        // is sent.
        assertEquals("1", last(backend, "/api.php/KaoLaMer/getWashServiceStatus").get("use_qrcode"));
        sent = last(backend, "/api.php/KaoLaMer/couponsVerify");
        assertEquals("12", sent.get("id"));
        assertEquals("A1", sent.get("coupon_no"));
        assertEquals("洗车一次", sent.get("remark"));
        assertEquals("1", sent.get("use_qrcode"));
        assertFalse(sent.containsKey("device_status"));
        assertEquals("ok", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void aTeamCouponOfAnotherTypeIsVerifiedDirectlyAndAnUnknownOneIsRefused() throws Exception {
        // A type 1 coupon skips the wash status query and is verified through couponVerify with an
        // empty remark.
        AppDriver app = scan(CouponSteps.home(backend), "type=1&id=13&coupon_no=B7");
        assertEquals("顺风车队", text(app.find("teamNameValueTv")));
        assertEquals("T007", text(app.find("teamNumValueTv")));
        assertFalse(app.find("teamNameValueTv").getRootView().findViewById(cn.quabevo.lmb.R.id.nameCl).isShown());
        app.tap("saveBtn");
        assertTrue(backend.requests("/api.php/KaoLaMer/getWashServiceStatus").isEmpty());
        Map<String, String> sent = last(backend, "/api.php/KaoLaMer/couponVerify");
        assertEquals("13", sent.get("id"));
        assertEquals("B7", sent.get("coupon_no"));
        assertEquals("", sent.get("remark"));
        assertTrue(app.current() instanceof MainActivity);

        // a coupon the backend does not know: its message, and nothing to verify
        scan(app, "type=3&id=99&coupon_no=X9");
        assertEquals("优惠券不存在", ShadowToast.getTextOfLatestToast());
        app.tap("saveBtn");
        // With no coupon loaded, saving is refused on the device and no verify request is sent.
        assertEquals("请先获取优惠券信息", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api.php/KaoLaMer/couponsVerify").isEmpty());
        assertTrue(app.current() instanceof CouponQrHxActivity);
    }

    @Test
    public void aKeyWithoutAValueIsReadAsEmpty() throws Exception {
        // "id" without "=" is read as key id with an empty value. That empty id matches no reply,
        // so the error toast follows.
        AppDriver app = scan(CouponSteps.home(backend), "type=3&id&coupon_no=A1");
        assertTrue(app.current() instanceof CouponQrHxActivity);
        assertEquals("", last(backend, INFO).get("id"));
        assertEquals("优惠券不存在", ShadowToast.getTextOfLatestToast());
    }
}
