/*
 * Drives scan-to-collect for a store whose login reports category 2, from the cashier tab through
 * a typed amount and a scanned payment code to the ScanPay call. Before each test, setUp builds a
 * fresh TestBackend with the login answer and a successful ScanPay answer, and tearDown closes it
 * afterwards. Each test then reads back the fields the app posted to check how the typed yuan
 * amount becomes the txtMoney field.
 */
package cn.quabevo.lmb.module.operator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.Gallery;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.activity.MainActivity;
import com.gs.koalalife.fragment.CashierHands;
import com.huawei.hms.hmsscankit.RemoteView;

/** Collecting a payment at the till of a store that sells no fuel (category 2): type the amount, scan the customer's code. */
@RunWith(RobolectricTestRunner.class)
public class MoneyInputActivityTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        Gallery.allowCameraAndStorage();
        // The store info in the login answer carries category_id 2, and with it the test expects
        // tv_sao_sao to open MoneyInputActivity.
        backend = new TestBackend().reply("/api.php/user/login", "{\"data\": {"
                + "\"userinfo\": {\"uid\": \"9\", \"mobile\": \"13811112222\", \"name\": \"店长\"},"
                + "\"storesinof\": {\"omid\": \"5\", \"category_id\": \"2\", \"merchantname\": \"一号店\", \"operatornumber\": \"13811112222\"}}}")
                .reply("/api.php/OrderPay/ScanPay", "{\"result\": {\"code\": 10000, \"msg\": \"收款成功\"}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void typedAmountIsCollectedInCents() throws Exception {
        AppDriver app = CashierHands.openCashier(backend).tap("tv_sao_sao");
        assertTrue(app.current() instanceof MoneyInputActivity);
        app.tap("btn_money");
        // Tapping btn_money with the field empty only shows this toast, and no scan starts.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());

        // Counts the cashier-data reads so far, so the final check proves at least one more read
        // happened after the payment, however many the tab made on opening.
        int before = backend.requests("/api.php/KaoLaCashier/cashierData").size();
        app.type("et_at_trad_money", "12.50").tap("btn_money");
        RemoteView.handIn("284567890123456789");
        app.settle();
        Map<String, String> sent = backend.requests("/api.php/OrderPay/ScanPay").get(0).fields;
        // The typed 12.50 goes out as 12.50 × 100 = 1250 cents, written as a double, hence
        // "1250.0".
        assertEquals("1250.0", sent.get("txtMoney"));
        assertEquals("284567890123456789", sent.get("authcode"));
        assertEquals("收款成功", ShadowToast.getTextOfLatestToast());
        // Back on the cashier tab, which reads its figures again.
        assertTrue(app.current() instanceof MainActivity);
        assertTrue(backend.requests("/api.php/KaoLaCashier/cashierData").size() > before);
    }

    @Test
    public void anAmountWithCentsIsCollectedToTheCent() throws Exception {
        AppDriver app = CashierHands.openCashier(backend).tap("tv_sao_sao");
        app.type("et_at_trad_money", "66666.66").tap("btn_money");
        RemoteView.handIn("284567890123456789");
        app.settle();
        // 66666.66 is expected as 6666666.0, so a large amount with two decimals keeps every cent
        // after the ×100.
        assertEquals("6666666.0", backend.requests("/api.php/OrderPay/ScanPay").get(0).fields.get("txtMoney"));
    }
}
