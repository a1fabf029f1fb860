/*
 * Exercises the device screens: binding a new device whose SN comes from a scanned code, and
 * changing which operators a listed device has. setUp answers the shop, device-list and operator
 * requests, and grants the camera permission in advance so scanning opens without a prompt. The
 * tests check the form's refusals by toast, the fields posted to deviceBind or changeDevice, and
 * that returning to the device list fetches it again.
 */
package cn.quabevo.lmb.module.operator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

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
import cn.quabevo.lmb.module.merHome.activity.DeviceSnActivity;
import cn.quabevo.lmb.module.merHome.activity.DeviceSnActivityTest;
import cn.quabevo.lmb.module.operator.OperatorHands;

import com.gs.koalalife.http.utils.PermissionUtils;
import com.huawei.hms.hmsscankit.RemoteView;

/** Adding a device by its SN (scanned through the scan-kit stand-in) and changing a device's operators. */
@RunWith(RobolectricTestRunner.class)
public class MyDeviceActivityTest {
    /**
     * The device-list path; tests count its requests to prove the list is read again after a save.
     */
    private static final String LIST = "/api.php/KaoLaCashier/cashierDevice";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // The operator answer marks the first two operators as checked (is_check 1) and the third
        // as not; the change tests rely on that preselection.
        backend = new TestBackend().merchant()
                .reply("/api.php/KaoLaMer/shopInfo", "{\"data\": {\"shortname\":\"一号店\",\"is_open\":\"1\"}}")
                .reply(LIST, DeviceSnActivityTest.DEVICES)
                .reply("/api.php/Team/getoperator", "{\"data\": [{\"name\":\"张三\",\"number\":\"1000\",\"is_check\":\"1\"},"
                        + "{\"name\":\"李四\",\"number\":\"1001\",\"is_check\":\"1\"},{\"name\":\"王五\",\"number\":\"1002\",\"is_check\":\"0\"}]}");
        // The user has let the app use the camera before.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PER_QR);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Reads the SN field as text; used after each scan to see what the scanned code put there.
     */
    private static String sn(AppDriver app) {
        return ((EditText) app.find("et_input_device_sn")).getText().toString();
    }

    @Test
    public void aScannedDeviceIsAddedWithItsTypeAndOperators() throws Exception {
        AppDriver app = DeviceSnActivityTest.openDevices().tap("mBtnConfirm");
        app.tap("commitBtn");
        // Commit checks the device type before the SN, so with both empty the type message comes
        // first.
        assertEquals("请选择设备类型", ShadowToast.getTextOfLatestToast());
        app.tap("setTypeTv");
        OperatorHands.pick(app, 0, "终端设备");
        app.tap("commitBtn");
        assertEquals("设备SN不能为空", ShadowToast.getTextOfLatestToast());

        app.tap("tv_scan_add");
        // The SN is taken from the link's last path part, so SN777 lands in the field.
        RemoteView.handIn("https://pay.example/sn/SN777");
        app.settle();
        assertEquals("SN777", sn(app));

        app.tap("operatorTv");
        app.tapText("李四");
        app.tapText("王五");
        app.tap("nextBtn");
        // The chosen operators are shown by name, joined by a comma.
        assertEquals("李四,王五", ((TextView) app.find("operatorTv")).getText().toString());
        app.tap("commitBtn");

        Map<String, String> sent = backend.requests("/api.php/Team/deviceBind").get(0).fields;
        assertEquals("SN777", sent.get("sn"));
        assertEquals("2", sent.get("mold"));
        // Operators go out by their numbers, not by name, and the first type in the picker is sent
        // as mold 2.
        assertEquals("1001,1002", sent.get("opernumlist"));
        assertTrue(app.current() instanceof DeviceSnActivity);
        // One read on first opening the list and one after the bind returns to it make two.
        assertEquals(2, backend.requests(LIST).size());
    }

    @Test
    public void aPlainCodeIsTheSnAndALinkWithoutSnLeavesTheField() throws Exception {
        // Opens MyDeviceActivity straight after login, without the device list, since only the SN
        // field is checked here.
        AppDriver app = new AppDriver().login("KoalaLife1").start(MyDeviceActivity.class);
        app.tap("tv_scan_add");
        RemoteView.handIn("SN900");
        app.settle();
        assertEquals("SN900", sn(app));
        app.tap("tv_scan_add");
        // A link without an SN part changes nothing, so the SN from the earlier plain code stays.
        RemoteView.handIn("https://pay.example/code/1");
        app.settle();
        assertEquals("SN900", sn(app));
    }

    @Test
    public void operatorsOfADeviceAreChanged() throws Exception {
        backend.reply("/api.php/Team/changeDevice", "{\"result\":{\"code\":10000,\"msg\":\"更换成功\"}}");
        AppDriver app = DeviceSnActivityTest.openDevices();
        OperatorHands.tapRow(app, "recyclerView", 0, "operatorTv");
        assertEquals("张三,李四", ((EditText) app.find("numEt")).getText().toString());
        // The operator request for the first row carries that row's device id, 1.
        assertEquals("1", backend.requests("/api.php/Team/getoperator").get(0).fields.get("id"));

        // The device's operators come preselected; taking both off leaves none.
        app.tap("roleTv");
        app.tapText("张三");
        app.tapText("李四");
        app.tap("nextBtn");
        app.tap("commitBtn");
        // Commit with no operator left is refused by toast and posts nothing, so the only
        // changeDevice request is the one below.
        assertEquals("请选择操作员", ShadowToast.getTextOfLatestToast());

        app.tap("roleTv");
        app.tapText("王五");
        app.tap("nextBtn");
        app.tap("commitBtn");
        Map<String, String> sent = backend.requests("/api.php/Team/changeDevice").get(0).fields;
        assertEquals("1", sent.get("id"));
        assertEquals("1002", sent.get("opernumlist"));
        assertEquals("更换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof DeviceSnActivity);
        assertEquals(2, backend.requests(LIST).size());
    }

    @Test
    public void aDeviceChangedToAnotherOperatorRecordsThatOperator() throws Exception {
        backend.reply("/api.php/Team/changeDevice", "{\"result\":{\"code\":10000,\"msg\":\"更换成功\"}}");
        AppDriver app = DeviceSnActivityTest.openDevices();
        OperatorHands.tapRow(app, "recyclerView", 0, "operatorTv");
        app.tap("roleTv");
        app.tapText("张三");
        app.tapText("李四");
        app.tapText("王五");
        app.tap("nextBtn");
        app.tap("commitBtn");
        // Tapping all three unticks the two preselected ones and ticks the third, so the one
        // operator left, 1002, is also what goes out as number.
        assertEquals("1002", backend.requests("/api.php/Team/changeDevice").get(0).fields.get("number"));
    }
}
