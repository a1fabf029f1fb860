/*
 * Drives the supplementary-agreement screen end to end against a scripted backend that records
 * every request by path. The server reports page one as already saved and page two as empty, so
 * the first commit must be refused on the device. Only after page two is picked from the gallery
 * and uploaded does the commit send both page URLs. Because requests are recorded, the test can
 * prove both what was sent and what was never sent.
 */
package cn.quabevo.lmb.module.supplyAgreement.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.Gallery;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.stub.BackendStandIn;

/** The merchant's supplementary agreement ("my" tab): two photographed pages, uploaded, then submitted. */
@RunWith(RobolectricTestRunner.class)
public class SupplyAgreementTest {

    @Test
    public void bothPagesAreNeededThenTheUploadedPagesAreSubmitted() throws Exception {
        try (TestBackend backend = new TestBackend().merchant()) {
            String saved = "https://img.example/agreement1.jpg";
            // agreement2 is an empty string, so the screen holds only one of the two pages; that
            // is what makes the first commit below fail.
            backend.reply("/api.php/merAuth/AgreementInfo", "{\"data\": {\"agreement1\": \"" + saved + "\", \"agreement2\": \"\"}}");
            backend.reply("/api.php/merAuth/AgreementEdit", "{\"result\": {\"code\": 10000, \"msg\": \"提交成功\"}}");
            AppDriver app = new AppDriver().login("KoalaLife1");
            ((ViewGroup) app.find("main_rg")).getChildAt(3).performClick();
            app.settle().tap("supplyAgreementLl");
            assertTrue(app.screen(), app.current() instanceof SupplyAgreementActivity);

            app.tap("btn_commit");
            assertEquals("请上传补充协议", ShadowToast.getTextOfLatestToast());
            // The refusal happens before any network call, so no AgreementEdit request is
            // recorded.
            assertTrue(backend.requests("/api.php/merAuth/AgreementEdit").isEmpty());

            // page two from the gallery, the user having allowed camera and storage
            Gallery.allowCameraAndStorage();
            app.tap("iv_agreement2").tapText("从相册选择");
            // The last intent the app sent outside itself must be the gallery pick; app.gallery
            // then answers it with the temp file.
            Intent pick = app.outside.get(app.outside.size() - 1);
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            File photo = File.createTempFile("page2", ".jpg");
            // Only the byte count, 2048, is compared in the upload check below, not the content.
            Files.write(photo.toPath(), new byte[2048]);
            app.gallery(Uri.fromFile(photo));
            BackendStandIn.Request upload = backend.requests("/api.php/upload/img").get(0);
            assertEquals(2048, upload.files.get(0).size);

            app.tap("btn_commit");
            BackendStandIn.Request sent = backend.requests("/api.php/merAuth/AgreementEdit").get(0);
            assertEquals(saved, sent.fields.get("agreement1"));
            // Page one is resent unchanged from AgreementInfo, while page two carries the URL the
            // upload returned.
            assertEquals(upload.files.get(0).url, sent.fields.get("agreement2"));
            assertTrue(ShadowToast.showedToast("提交成功"));
            // Code 10000 counts as success, and the screen then closes itself.
            assertTrue(app.screen(), !(app.current() instanceof SupplyAgreementActivity));
        }
    }
}
