/*
 * Exercises the shared QR scanner in two ways: a code handed to the scan view as if the camera had
 * read it, and a picture picked from the gallery. A Robolectric shadow replaces MediaStore's
 * bitmap loader, so a picked picture is decoded from the bytes registered for its uri. Native
 * graphics mode makes those bytes a real PNG that the scanner can analyse. setUp logs in a
 * merchant whose home grid lists the scan entry first, and grants the scanner's permissions so no
 * prompt interrupts. The torch icon and the scanner's result are read through Robolectric shadows.
 */
package cn.quabevo.lmb.module.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.coupon.activity.CouponQrHxActivity;

import com.gs.koalalife.activity.MainActivity;
import com.gs.koalalife.http.utils.PermissionUtils;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;

/** The shared scanner, by camera (the scan-kit stand-in) and from a picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = QrCodeActivityTest.GalleryPictures.class)
public class QrCodeActivityTest {
    /** The device's gallery: a picked picture is read from what its address holds. */
    @Implements(MediaStore.Images.Media.class)
    public static class GalleryPictures {
        /**
         * Replaces the gallery loader: opens the stream registered for the uri and decodes it.
         * try-with-resources closes the stream, and decodeStream returns null for bytes that are
         * no image.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant().reply("/api.php/KaoLaMer/indexData", "{\"data\": {\"auth_status\": \"5\","
                + "\"module_auth\": [{\"type\": \"smhx\", \"name\": \"扫码核销\"}, {\"type\": \"hylb\", \"name\": \"会员列表\"}]}}");
        // Granting PER_QR in advance lets the scanner open straight away instead of requesting
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PER_QR);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void scanningFromTheHomeGridOpensTheCouponCheck() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife1");
        RecyclerView grid = (RecyclerView) app.find("recycler_view");
        // smhx comes first in module_auth, so the grid's first child is the scan entry.
        grid.getChildAt(0).performClick();
        app.settle();
        assertTrue(app.screen(), app.current() instanceof QrCodeActivity);
        // handIn delivers a decoded code. The key=value form with an id routes to the coupon
        // check, which asks couponInfo for id 12.
        RemoteView.handIn("type=1&id=12&coupon_no=A1");
        app.settle();
        assertTrue(app.screen(), app.current() instanceof CouponQrHxActivity);
        assertEquals("12", backend.requests("/api.php/KaoLaMer/couponInfo").get(0).fields.get("id"));
        // Back returns to the home screen, and the grid found earlier stays usable for the second
        // scan.
        app.back();

        // A code that is no coupon: the coupon check says so and closes.
        grid.getChildAt(0).performClick();
        app.settle();
        // A code without the key=value form makes the check toast and close. couponInfo stays at
        // one request, so this code is never looked up.
        RemoteView.handIn("HX2024001");
        app.settle();
        assertEquals("二维码有问题，请重新扫描", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof MainActivity);
        assertEquals(1, backend.requests("/api.php/KaoLaMer/couponInfo").size());
    }

    /**
     * Reads the resource id the torch drawable was created from, so the test can compare it with
     * R.drawable ids.
     */
    private static int torchIcon(AppDriver app) {
        return shadowOf(((ImageView) app.find("flashIv")).getDrawable()).getCreatedFromResId();
    }

    /** A picked picture: the album's answer to the scanner's pick request. */
    private static void pick(AppDriver app, Bitmap picture, String name) throws Exception {
        // Each pick gets its own name, so each uri carries its own registered bytes: a
        // ByteArrayInputStream can be read only once.
        Uri uri = Uri.parse("content://media/external/images/media/" + name);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the scanner sees exactly the pixels drawn; the quality argument does
        // not apply to PNG.
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // gallery(uri) answers the pick request that the photo button started, as the album would.
        app.tap("photoIv").gallery(uri);
    }

    @Test
    public void aPictureIsReadOnlyWhenItHoldsACode() throws Exception {
        AppDriver app = new AppDriver().start(QrCodeActivity.class, "SUN_SCAN_TYPE", 1);
        // The activity is kept because finishing it can change what app.current() returns.
        Activity scanner = app.current();
        // The torch icon shows the torch's state: off at first, on after a tap, off after the next.
        assertEquals(R.drawable.flashlight_off, torchIcon(app));
        assertEquals(R.drawable.flashlight_on, torchIcon(app.tap("flashIv")));
        assertEquals(R.drawable.flashlight_off, torchIcon(app.tap("flashIv")));

        // An all-white picture holds no code, so the scanner stays open.
        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xFFFFFFFF);
        pick(app, blank, "1");
        assertFalse(scanner.isFinishing());

        // ScanUtil.buildBitmap draws a real QR code. Reading it finishes the scanner with
        // RESULT_OK and an HmsScan under SUN_SCAN_RESULT holding the same text.
        pick(app, ScanUtil.buildBitmap("https://pay.example/t/42", HmsScan.QRCODE_SCAN_TYPE, 300, 300, null), "2");
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("https://pay.example/t/42",
                ((HmsScan) shadowOf(scanner).getResultIntent().getParcelableExtra("SUN_SCAN_RESULT")).getOriginalValue());
    }
}
