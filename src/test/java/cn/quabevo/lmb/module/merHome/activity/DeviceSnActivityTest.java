/*
 * Checks the store's device list end to end, from the home tab through store information to my
 * devices, against a stubbed backend. Rows are read and tapped through OperatorHands, which
 * scrolls a row into view when needed. Each action is checked by the request it sends and by
 * counting reloads of the list path.
 */
package cn.quabevo.lmb.module.merHome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.operator.OperatorHands;

/** The store's devices, reached from the home tab's store information. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSnActivityTest {
    /** Two devices: a recharge code that is the default and has an operator, a terminal without either. */
    public static final String DEVICES = "{\"data\": ["
            + "{\"id\":\"1\",\"sn\":\"SN001\",\"type\":\"收款码\",\"addtime\":\"2024-01-02\",\"is_default\":\"1\",\"mold\":\"1\","
            + "\"PayUrl\":\"https://pay.example/1\",\"CopyPayUrl\":\"https://pay.example/c1\",\"is_operator\":\"1\","
            + "\"oper_name\":\"张三\",\"oper_name_str\":\"张三,李四\"},"
            + "{\"id\":\"2\",\"sn\":\"SN002\",\"type\":\"终端设备\",\"addtime\":\"2024-01-03\",\"is_default\":\"0\",\"mold\":\"2\","
            + "\"PayUrl\":\"https://pay.example/2\",\"is_operator\":\"1\",\"oper_name\":\"\",\"oper_name_str\":\"\"}]}";
    /**
     * The list path. Counting its requests shows how often the screen reloaded the list.
     */
    private static final String LIST = "/api.php/KaoLaCashier/cashierDevice";

    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Adds the shop information reply, needed on the way through store information, and the
        // two-device list to the merchant login replies.
        backend = new TestBackend().merchant()
                .reply("/api.php/KaoLaMer/shopInfo", "{\"data\": {\"shortname\":\"一号店\",\"is_open\":\"1\"}}")
                .reply(LIST, DEVICES);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** Logs in and opens the device list as a user does: home tab, store information, my devices. */
    public static AppDriver openDevices() throws Exception {
        return new AppDriver().login("KoalaLife1").tap("store_info_tv").tap("tv_my_device");
    }

    /**
     * Text of a view inside a list row. OperatorHands.row throws when the row cannot be laid out.
     */
    private static String text(AppDriver app, int row, String id) {
        return ((TextView) OperatorHands.row(app, "recyclerView", row, id)).getText().toString();
    }

    @Test
    public void listShowsEachDeviceAndItsActionsReachTheServer() throws Exception {
        AppDriver app = openDevices();
        assertTrue(app.current() instanceof DeviceSnActivity);
        assertEquals("SN001", text(app, 0, "snValueTv"));
        // The first device (mold "1") is labelled as a recharge code and the second (mold "2") as
        // a collection code. Operator names come from oper_name_str, and an empty one shows 设置操作员.
        assertEquals("充值二维码", text(app, 0, "codeTv"));
        assertEquals("操作员:张三,李四", text(app, 0, "operatorTv"));
        assertEquals("收款二维码", text(app, 1, "codeTv"));
        // The second device has no CopyPayUrl, and its copy button is gone.
        assertEquals(View.GONE, OperatorHands.row(app, "recyclerView", 1, "copyTv").getVisibility());
        assertEquals("设置操作员", text(app, 1, "operatorTv"));
        // Showing the default device's switch on is no request to make it the default.
        assertEquals(0, backend.requests("/api.php/KaoLaCashier/deviceDefault").size());

        // Switching the second row on sends that device's id and reloads the list, which makes two
        // list requests.
        OperatorHands.tapRow(app, "recyclerView", 1, "switchBtn");
        assertEquals("2", backend.requests("/api.php/KaoLaCashier/deviceDefault").get(0).fields.get("id"));
        assertEquals(2, backend.requests(LIST).size());

        // Cancelling the delete dialog sends nothing. The delete reply is added before the
        // confirmed attempt, which sends the first device's id, shows the server message and
        // reloads the list a third time.
        OperatorHands.tapRow(app, "recyclerView", 0, "delTv");
        app.tapText("取消");
        assertEquals(0, backend.requests("/api.php/KaoLaCashier/deviceDel").size());
        backend.reply("/api.php/KaoLaCashier/deviceDel", "{\"result\":{\"code\":10000,\"msg\":\"删除成功\"}}");
        OperatorHands.tapRow(app, "recyclerView", 0, "delTv");
        app.tapText("确定");
        assertEquals("1", backend.requests("/api.php/KaoLaCashier/deviceDel").get(0).fields.get("id"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, backend.requests(LIST).size());

        // Tapping a code opens its view, which shows the serial with a "NO." prefix.
        OperatorHands.tapRow(app, "recyclerView", 0, "codeTv");
        assertEquals("NO.SN001", ((TextView) app.find("snTv")).getText().toString());
    }

    @Test
    public void aRefusedListShowsTheServersMessage() throws Exception {
        // A reply with a refusal code instead of data shows the server's msg on screen.
        backend.reply(LIST, "{\"result\":{\"code\":20001,\"msg\":\"暂无设备\"}}");
        openDevices();
        assertTrue(OperatorHands.shows("暂无设备"));
    }
}
