/*
 * Drives the merchant "my" tab under Robolectric against a backend fixture and checks the three QR
 * screens it opens. The two real-name screens receive their image value as the SUN_EXTRA_ONE
 * extra, and the push screen draws a QR code of the push address. Each save is checked twice, by
 * the latest toast and by counting PNG files in the public Pictures directory whose names start
 * with the screen title. The fixture is built before each test and closed after it, and native
 * graphics mode gives the generated bitmap real pixels that the scanner can decode.
 */
package com.gs.koalalife.moudle.merchant.activity;

import static cn.quabevo.lmb.launch.TestBackend.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.fragment.MyTabTest;
import com.gs.koalalife.http.utils.PermissionUtils;
import com.huawei.hms.hmsscankit.ScanUtil;

/** The WeChat / Alipay real-name codes and the official-account push code, opened from the "my" tab and saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthQrTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // The 'WX', 'ZFB' and push address values in this indexData reply are the ones the first
        // test later finds in the intent extras and inside the decoded QR code.
        backend = new TestBackend().merchant().reply("/api.php/KaoLaMer/indexData", json("{'data': {'auth_status': '5',"
                + "'show_wechat_push': '1', 'wx_auth_img': 'WX', 'zfb_auth_img': 'ZFB', 'wechat_push_url': 'https://mp.example/push?id=5'}}"));
    }

    @After
    public void tearDown() {
        // Paired with setUp, so each test gets its own backend and releases it here.
        backend.close();
    }

    private static String title(AppDriver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /**
     * Matches only names of the form prefix + "_" + anything + ".png". File.list returns null when
     * the directory is missing or unreadable, and that case becomes an empty array, which counts
     * as 0 saves.
     */
    private static String[] saved(String prefix) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String[] names = dir.list((d, name) -> name.startsWith(prefix + "_") && name.endsWith(".png"));
        return names == null ? new String[0] : names;
    }

    @Test
    public void codesOpenFromTheMyTabAndSaveAsPictures() throws Exception {
        // Granting PER_QR first lets the long press save straight away, unlike the second test,
        // which goes through the permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PER_QR);
        AppDriver app = MyTabTest.myTab("13811112222");

        app.tap("wechatLL");
        assertTrue(app.current() instanceof WechatAuthActivity);
        assertEquals("WX", app.current().getIntent().getStringExtra("SUN_EXTRA_ONE"));
        assertEquals("微信实名认证", title(app, "title_tv"));
        // On this screen a long press on the picture is the save gesture, and settle runs before
        // the checks so the save and its toast have finished.
        app.find("pic_iv").performLongClick();
        app.settle();
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved("微信实名认证").length);
        app.back();

        app.tap("alipayLL");
        assertTrue(app.current() instanceof AlipayAuthActivity);
        assertEquals("ZFB", app.current().getIntent().getStringExtra("SUN_EXTRA_ONE"));
        assertEquals("支付宝实名认证", title(app, "title_tv"));
        // The Alipay screen is only checked for its extra and title, because saving is already
        // covered on the WeChat screen.
        app.back();

        app.tap("wechatPushLl");
        assertEquals("公众号推送授权", title(app, "titleTv"));
        // The code is read back out of the ImageView and decoded with ScanUtil, so the test checks
        // the encoded content and not just that some picture was set.
        Bitmap code = ((BitmapDrawable) ((ImageView) app.find("picIv")).getDrawable()).getBitmap();
        assertEquals("https://mp.example/push?id=5", ScanUtil.decodeWithBitmap(app.current(), code, null)[0].getOriginalValue());
        // On the push screen a plain tap saves, not a long press.
        app.tap("picIv");
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved("公众号推送授权").length);
    }

    @Test
    public void pushCodeWithoutAnAddressShowsNoCodeAndARefusalLeadsToTheSettings() throws Exception {
        // Started directly, with no extras and without the my tab, so the screen never gets a push
        // address.
        AppDriver app = new AppDriver().start(WechatPushActivity.class);
        ImageView picture = (ImageView) app.find("picIv");
        // With no address the view keeps the res_ph_image placeholder instead of a generated code.
        assertEquals(R.drawable.res_ph_image, shadowOf(picture.getDrawable()).getCreatedFromResId());

        // The user refuses storage for good in the system's dialog.
        app.tap("picIv").deny();
        assertEquals("被永久拒绝授权，请手动授予读写权限", ShadowToast.getTextOfLatestToast());
        // The most recent intent sent out of the app, the last entry of outside, must open the
        // app's details page in the system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app.outside.get(app.outside.size() - 1).getAction());
        // No file is written because storage was never granted.
        assertEquals(0, saved("公众号推送授权").length);
    }
}
