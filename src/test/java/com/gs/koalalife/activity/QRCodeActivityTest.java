/*
 * Drives the merchant promotion-code screen against a stubbed backend whose login reply carries
 * both code image URLs. setUp writes a real PNG for one code and leaves the other missing from the
 * file server, so saving on each tab shows which URL the save fetches and how a missing file is
 * reported. The test then checks the tab switch, the caption each tab sets, and the way back to
 * MainActivity. tearDown closes the backend after each test.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

/** The store's promotion codes (WeChat, Douyin) from the login, each saved as the tab shown. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // The WeChat code is on the backend's file server; the Douyin code is missing there.
        Bitmap code = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Only wx.png is written into the file server's directory, so a later fetch of dy.png
        // finds no file and that save fails. Any valid PNG serves here.
        try (FileOutputStream out = new FileOutputStream(new File(backend.server.filesDir(), "wx.png"))) {
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String files = backend.server.url() + "/files/";
        backend.reply("/api.php/user/login", json("{'data': {'userinfo': {'uid': '9', 'mobile': '13811112222'},"
                + " 'storesinof': {'omid': '5', 'operatornumber': '13811112222',"
                + " 'storesimgurl': '" + files + "wx.png', 'storesdyimgurl': '" + files + "dy.png'}}}"));
        // Storage permission is granted before the screen opens, so no permission request is left
        // to answer when the test saves.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void codesSwitchAndSaveTheOneShown() throws Exception {
        AppDriver app = MarketingHands.marketing(backend).tap("mark_sjm");
        assertTrue(app.current() instanceof QRCodeActivity);
        assertEquals("商家推广码", text(app, "title_tv"));
        assertEquals("微信扫一扫前往商家店铺获取更多优惠", text(app, "text"));

        // Counts are compared before and after rather than checked as totals, because the screen
        // may already have fetched the image to display it. Each save must add exactly one more
        // request.
        int before = backend.requests("/files/wx.png").size();
        app.tap("qr_save");
        assertEquals(before + 1, backend.requests("/files/wx.png").size());

        app.tap("dy");
        assertEquals("抖音扫一扫前往商家店铺获取更多优惠", text(app, "text"));
        before = backend.requests("/files/dy.png").size();
        // The toast record is reset so that the latest toast read below can only come from this
        // save.
        ShadowToast.reset();
        app.tap("qr_save");
        assertEquals(before + 1, backend.requests("/files/dy.png").size());
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());

        app.tap("wx");
        assertEquals("微信扫一扫前往商家店铺获取更多优惠", text(app, "text"));
        assertTrue(app.tap("back").current() instanceof MainActivity);
    }
}
