/*
 * Follows a cashier through a phone the balance lookup does not know: the app offers registration,
 * opens the member form, checks the phone before posting, and returns to the cashier tab on
 * success. The backend is a merchant session with scripted replies for the fuel-pos, balance and
 * member-create endpoints. These are set up before each test and closed after it.
 */
package cn.quabevo.lmb.module.coder.activity;

import static cn.quabevo.lmb.launch.AppDriver.text;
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
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.activity.MainActivity;
import com.gs.koalalife.fragment.CashierHands;

/** A phone the till does not know is offered registration as a member. */
@RunWith(RobolectricTestRunner.class)
public class MemberAddActivityTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant()
                .reply("/api.php/OrderPay/refuelPos", CashierHands.fuel("1"))
                .reply("/api.php/PayUser/getPayUserBalance", "{\"result\": {\"code\": 20000, \"msg\": \"会员不存在\"}}")
                .reply("/api.php/PayUser/payUserCreate", "{\"result\": {\"code\": 10000, \"msg\": \"注册成功\"}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void unknownPhoneRegistersAMember() throws Exception {
        // tv_sao_sao opens the collection screen; reReadBtn looks up the typed phone, and the
        // balance reply's refusal leads to the registration prompt.
        AppDriver app = CashierHands.openCashier(backend).tap("tv_sao_sao");
        app.type("agentSearchEt", "13900000009").tap("reReadBtn");
        assertEquals("未找到会员,是否注册会员？", text(app, "dialogContentTv"));
        app.tap("dialogSureTv");
        assertTrue(app.current() instanceof MemberAddActivity);

        // A seven-digit phone fails the form's check: a toast appears and no create request is
        // made, as the empty request list shows.
        app.type("phoneEt", "1390000");
        app.tap("commitBtn");
        assertEquals("请检查手机号是否正确", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api.php/PayUser/payUserCreate").isEmpty());

        // The second attempt types over the short phone and adds a name; the plate is left
        // untouched.
        app.type("phoneEt", "13900000009").type("nameEt", "李四");
        app.tap("commitBtn");
        Map<String, String> sent = backend.requests("/api.php/PayUser/payUserCreate").get(0).fields;
        assertEquals("13900000009", sent.get("mobile"));
        assertEquals("李四", sent.get("name"));
        // An untouched plate field is still sent, as an empty string rather than being left out.
        assertEquals("", sent.get("license_plate"));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Registered: the collection screen closes with it, back to the cashier tab.
        assertTrue(app.current() instanceof MainActivity);
    }
}
