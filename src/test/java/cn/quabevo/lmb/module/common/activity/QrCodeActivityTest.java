package cn.quabevo.lmb.module.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.coupon.activity.CouponQrHxActivity;

import com.gs.koalalife.http.utils.PermissionUtils;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;

/** J01.4: the shared scanner, by camera (the scan-kit stand-in) and from a picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeActivityTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant().reply("/api.php/KaoLaMer/indexData", "{\"data\": {\"auth_status\": \"5\","
                + "\"module_auth\": [{\"type\": \"smhx\", \"name\": \"扫码核销\"}, {\"type\": \"hylb\", \"name\": \"会员列表\"}]}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PER_QR);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void scanningFromTheHomeGridOpensTheCouponCheck() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife1");
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, android.os.Bundle b) { System.out.println("DBG created " + a); }
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) { System.out.println("DBG resumed " + a); }
            public void onActivityPaused(Activity a) { System.out.println("DBG paused " + a + " finishing=" + a.isFinishing()); if (a.isFinishing()) new Throwable("DBG").printStackTrace(System.out); }
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) {}
            public void onActivityDestroyed(Activity a) { System.out.println("DBG destroyed " + a); }
        });
        ((RecyclerView) app.find("recycler_view")).getChildAt(0).performClick();
        app.settle();
        System.out.println("DBG toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " perm=" + shadowOf(app.current()).getLastRequestedPermission()
            + " frags=" + ((androidx.fragment.app.FragmentActivity) app.current()).getSupportFragmentManager().getFragments());
        assertTrue(app.screen(), app.current() instanceof QrCodeActivity);

        RemoteView.handIn("HX2024001");
        app.settle();
        assertTrue(app.screen(), app.current() instanceof CouponQrHxActivity);
        assertEquals("HX2024001", app.current().getIntent().getStringExtra("SUN_EXTRA_ONE"));
    }

    /** A picked picture: the album's answer to the scanner's pick request. */
    private static void pick(AppDriver app, Bitmap picture, String name) throws Exception {
        Uri uri = Uri.parse("content://media/external/images/media/" + name);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        app.tap("photoIv");
        Intent request = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        shadowOf(app.current()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void aPictureIsReadOnlyWhenItHoldsACode() throws Exception {
        AppDriver app = new AppDriver().start(QrCodeActivity.class, "SUN_SCAN_TYPE", 1);
        Activity scanner = app.current();

        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xFFFFFFFF);
        pick(app, blank, "1");
        assertFalse(scanner.isFinishing());

        pick(app, ScanUtil.buildBitmap("https://pay.example/t/42", HmsScan.QRCODE_SCAN_TYPE, 300, 300, null), "2");
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("https://pay.example/t/42",
                ((HmsScan) shadowOf(scanner).getResultIntent().getParcelableExtra("SUN_SCAN_RESULT")).getOriginalValue());
    }
}
