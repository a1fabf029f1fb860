/*
 * Walks from the cashier to the collection-code screen with replies for the payment code and the
 * settlement account. It checks the card label, the code request's uid, the save-as-picture dialog
 * and the two links leading out. The dialog's visibility is read straight from the activity's
 * skCodeDialog field.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.Gallery;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.fragment.CashierHands;

/** The store's collection code with its card and fee notes, saved as a picture. */
@RunWith(RobolectricTestRunner.class)
public class ReceivingActivityTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant()
                .reply("/api.php/OrderPay/Paymentcode", "{\"data\": {\"payUrl\": \"http://127.0.0.1:9/qr.png\", \"sn\": \"SN1001\"}}")
                .reply("/api.php/KaoLaCashier/accountInfo", "{\"data\": {\"bankname\": \"工商银行\", \"cardid\": \"6222001234\"}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void codeShowsWithItsCardAndSavesAsPicture() throws Exception {
        AppDriver app = CashierHands.openCashier(backend).tap("tv_shoufu");
        assertTrue(app.current() instanceof ReceivingActivity);
        // The label joins the bank name with the last four digits of cardid 6222001234, which
        // gives 1234.
        assertEquals("工商银行 (1234)到账的卡", text(app, "tv_barank_card"));
        // The payment code request carries the uid of the logged-in merchant, here 9.
        assertEquals("9", backend.requests("/api.php/OrderPay/Paymentcode").get(0).fields.get("uid"));

        app.tap("tv_save_img");
        assertEquals("NO.SN1001", text(app, "snTv"));
        // Back does not close the code; only a tap beside it does.
        app.back();
        // Back leaves skCodeDialog visible. Only the tap on parentCl further down hides it.
        assertTrue(((ReceivingActivity) app.current()).skCodeDialog.isVisible());
        // Camera and storage are allowed before saveBtn, so the save completes and shows the
        // success toast.
        Gallery.allowCameraAndStorage();
        app.tap("saveBtn");
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        app.tap("parentCl");
        assertFalse(((ReceivingActivity) app.current()).skCodeDialog.isVisible());

        app.tap("tv_felvshuoming");
        assertTrue(app.current() instanceof FeilvActivity);
        app.back().tap("tv_barank_card");
        assertTrue(app.current() instanceof BankcardManageActivity);
    }
}
