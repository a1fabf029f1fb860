/*
 * Robolectric tests that drive the device screens through AppDriver against a TestBackend and
 * check what the screens show and which form fields each endpoint received. Every test logs in. It
 * then either taps through from the home screen or starts one screen directly with its extras. A
 * reply given as an array of when/reply entries answers with the first entry whose fields match
 * the request, and with the entry that has no when otherwise. Requests are read back per endpoint
 * path, in the order they were sent, so an index picks which call is meant.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.activity3.TeamAgentDeviceDetailsActivity;
import com.gs.koalalife.http.utils.PermissionUtils;
import com.huawei.hms.hmsscankit.RemoteView;
import com.zhy.http.okhttp.OkHttpUtils;

/** Devices: totals by type, allocating (from the list or by an SN range, typed or scanned) and recovering them, and the records. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    /**
     * C is the path prefix shared by every device endpoint. Allocation and recovery both post to
     * MOVE; the tests tell them apart by its type field, "1" when allocating and "2" when
     * recovering.
     */
    static final String C = "/api.php/CollectSingle/";
    static final String MOVE = C + "DeviceTransferRecycling";
    /**
     * A new backend is made for each test and closed in tearDown, so request counts start at zero
     * in every test.
     */
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
        backend.reply(C + "OemState", "{\"data\": {\"auth_status\": \"1\"}}");
        // The total of 30 is the sum 20 + 10 of the two types, so the totals list shows two rows.
        backend.reply(C + "DevicesList", "{\"data\": {\"totalNum\": \"30\", \"list\": [{\"typeName\": \"电签POS\", \"num\": \"20\", \"type\": \"1\"},"
                + " {\"typeName\": \"二维码牌\", \"num\": \"10\", \"type\": \"2\"}]}}");
        // Two devices, ids 7 and 9. Unticking or picking by position therefore leaves or sends "9"
        // as devidstr.
        backend.reply(C + "DeviceOperation", "{\"data\": {\"list\": [{\"id\": \"7\", \"typeName\": \"电签POS\", \"sn\": \"SN0007\"},"
                + " {\"id\": \"9\", \"typeName\": \"电签POS\", \"sn\": \"SN0009\"}]}}");
        // Agent row 0 is uid 31 and row 1 is uid 32, which is how a tapped row maps to the Duid
        // that is sent.
        backend.reply(C + "TransferAgentList", "{\"data\": {\"list\": [{\"uid\": \"31\", \"oem_name\": \"李代理\", \"mobile\": \"13700000001\", \"num\": \"5\"},"
                + " {\"uid\": \"32\", \"oem_name\": \"赵代理\", \"mobile\": \"13700000002\", \"num\": \"0\"}]}}");
        // An end SN of SN0001 gets the 20001 error and its message. Any other range is counted as
        // 3 devices from SN0007 to SN0009, which the agent screen shows as its total and SN line.
        backend.reply(C + "BatchCheck", "[{\"when\": {\"endSN\": \"SN0001\"}, \"reply\": {\"result\": {\"code\": 20001, \"msg\": \"结束SN不能小于起始SN\"}}},"
                + " {\"reply\": {\"data\": {\"count\": \"3\", \"beginSN\": \"SN0007\", \"endSN\": \"SN0009\"}}}]");
        // Every transfer or recovery succeeds, and its msg is what the screen shows as a toast.
        backend.reply(MOVE, "{\"result\": {\"code\": 10000, \"msg\": \"操作成功\"}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private static View row(AppDriver app, String list, int position) {
        // findViewByPosition returns null for a position that is not laid out, so only rows on
        // screen can be reached this way.
        return ((RecyclerView) app.find(list)).getLayoutManager().findViewByPosition(position);
    }

    private static void tapRow(AppDriver app, String list, int position, int id) throws Exception {
        row(app, list, position).findViewById(id).performClick();
        // Settling after the click lets the requests and any screen change it starts finish before
        // the caller asserts.
        app.settle();
    }

    @Test
    public void agentAllocatesChosenDevicesToASubAgent() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife3").tap("sdhome_jjgl");
        assertEquals("30", text(app, "num"));
        assertEquals(2, ((RecyclerView) app.find("recyclerView")).getAdapter().getItemCount());
        tapRow(app, "recyclerView", 0, R.id.btn);
        assertTrue(app.current() instanceof TeamAgentMachineActivity);
        // Opening a type's device list asks with mold "2". The allocate list asked for later uses
        // mold "1".
        assertEquals("2", backend.requests(C + "DeviceOperation").get(0).fields.get("mold"));

        app.tap("tv_allocate");
        assertTrue(app.current() instanceof TeamAgentDeviceAllocateActivity);
        // The machine screen already asked DeviceOperation once, so the allocate screen's request
        // is the last one and not the first.
        Map<String, String> listed = backend.requests(C + "DeviceOperation").get(backend.requests(C + "DeviceOperation").size() - 1).fields;
        assertEquals("1", listed.get("type"));
        assertEquals("1", listed.get("mold"));
        // With nothing ticked the button only shows a toast and stays on the screen.
        app.tap("btn");
        assertEquals("最少选择一个", ShadowToast.getTextOfLatestToast());
        // Select all ticks both devices (2). Tapping row 0 then unticks device 7, leaving only
        // device 9 (1).
        app.tap("checkbox");
        assertEquals("已选择2个", text(app, "yxznum"));
        tapRow(app, "recyclerView", 0, R.id.relat);
        assertEquals("已选择1个", text(app, "yxznum"));
        app.tap("btn");

        assertTrue(app.current() instanceof TeamAgentDeviceActivity);
        assertEquals("设备共计1台", text(app, "tv_device_sum"));
        assertEquals("1", backend.requests(C + "TransferAgentList").get(0).fields.get("type"));
        // Row 1 is agent 32, so confirm must send Duid 32 with the single device id 9.
        tapRow(app, "team_device_recylerview", 1, R.id.rl_agent_device_manage);
        app.tap("tv_device_ok");
        Map<String, String> sent = backend.requests(MOVE).get(0).fields;
        assertEquals("32", sent.get("Duid"));
        assertEquals("9", sent.get("devidstr"));
        assertEquals("1", sent.get("type"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof TeamAgentDeviceAllocateActivity);
    }

    @Test
    public void aReloadedListDropsTheEarlierSelection() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife3").start(TeamAgentDeviceAllocateActivity.class, "type", "1");
        tapRow(app, "recyclerView", 0, R.id.relat);
        // The button opens the agent screen, and back returns to the allocate screen, which then
        // loads its list again.
        app.tap("btn").back();
        // Coming back loads the list again with nothing ticked, and the count follows it.
        assertEquals("已选择0个", text(app, "yxznum"));
        app.tap("btn");
        assertEquals("最少选择一个", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof TeamAgentDeviceAllocateActivity);
    }

    @Test
    public void aNewSearchMarksTheAgentThatConfirmSends() throws Exception {
        // Started directly with a range and an empty devidstr, so no device list is involved.
        AppDriver app = new AppDriver().login("KoalaLife3").start(TeamAgentDeviceActivity.class,
                "start", "SN0007", "end", "SN0009", "num", 3, "type", "1", "type0", "1", "devidstr", "");
        // Agent 32 is picked first, so the later check on Duid shows that the search cleared that
        // pick.
        tapRow(app, "team_device_recylerview", 1, R.id.rl_agent_device_manage);
        app.type("search_et_input", "代理").ime("search_et_input");
        // Request 0 is the screen's first load, and request 1 is the search carrying the typed
        // keyword as KeyVal.
        assertEquals("代理", backend.requests(C + "TransferAgentList").get(1).fields.get("KeyVal"));
        // The new list starts again at its first agent: that row alone is marked, and confirm sends it.
        assertEquals(View.VISIBLE, row(app, "team_device_recylerview", 0).findViewById(R.id.crb_device).getVisibility());
        assertEquals(View.GONE, row(app, "team_device_recylerview", 1).findViewById(R.id.crb_device).getVisibility());
        app.tap("tv_device_ok");
        assertEquals("31", backend.requests(MOVE).get(0).fields.get("Duid"));
    }

    @Test
    public void aRangeIsCheckedFirstAndMayBeScanned() throws Exception {
        // Granting the QR permission lets the scan buttons open the scanner instead of asking for
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PER_QR);
        // Swiping the pager shows the range page with its start and end fields and the next
        // button.
        AppDriver app = new AppDriver().login("KoalaLife3").start(TeamAgentDeviceAllocateActivity.class, "type", "1").swipe("viewpager");
        app.tap("tv_allocate_next");
        assertEquals("设备ID为空", ShadowToast.getTextOfLatestToast());

        // A scanned link gives the SN after "/sn/".
        app.tap("iv_device_scan_start");
        // handIn delivers a scan result as if the scanner had read it; the SN is cut from the link
        // after "/sn/".
        RemoteView.handIn("https://pay.example/sn/SN0007");
        app.settle();
        assertEquals("SN0007", text(app, "edt_start"));
        // SN0001 matches the BatchCheck error entry, so the screen shows the message and does not
        // move on.
        app.type("et_device_end_id_value", "SN0001").tap("tv_allocate_next");
        assertEquals("结束SN不能小于起始SN", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof TeamAgentDeviceAllocateActivity);

        app.type("et_device_end_id_value", "SN0009").tap("tv_allocate_next");
        // Index 1 is the second BatchCheck, the one with end SN0009, and it carries the screen's
        // type.
        assertEquals("1", backend.requests(C + "BatchCheck").get(1).fields.get("type"));
        assertTrue(app.current() instanceof TeamAgentDeviceActivity);
        assertEquals("设备共计3台", text(app, "tv_device_sum"));
        assertEquals("SN:SN0007(起)-SN0009(止)", text(app, "tv_device_sn"));
        // Without a tap the first agent receives them.
        app.tap("tv_device_ok");
        Map<String, String> sent = backend.requests(MOVE).get(0).fields;
        assertEquals("31", sent.get("Duid"));
        assertEquals("SN0007", sent.get("beginSN"));
        assertEquals("SN0009", sent.get("endSN"));
        // A range transfer sends the begin and end SN with an empty devidstr, the reverse of a
        // list transfer.
        assertEquals("", sent.get("devidstr"));
    }

    @Test
    public void aScanEndingOnARecreatedScreenFillsTheFieldItWasFor() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PER_QR);
        AppDriver app = new AppDriver().login("KoalaLife3").start(TeamAgentDeviceAllocateActivity.class, "type", "1").swipe("viewpager");
        // The screen is kept before the scan starts because app.current() may already be the
        // scanner when recreate is called.
        android.app.Activity allocate = app.current();
        app.tap("iv_device_scan_end");
        // The phone turns while the scanner is open: the screen under it is recreated.
        allocate.recreate();
        // The scan was started from the end button, so after recreation its result must land in
        // the end field and not the start field.
        RemoteView.handIn("SN0009");
        app.settle();
        assertEquals("SN0009", text(app, "et_device_end_id_value"));
    }

    @Test
    public void recoveryPostsAtOnceAndItsRecordsPage() throws Exception {
        // Page 1 of the records has two entries and any other page is empty, so loading more asks
        // for p 2 and the list stays at two rows.
        backend.reply(C + "DevicDdetail", "[{\"when\": {\"p\": \"1\"}, \"reply\": {\"data\": {\"list\": ["
                + "{\"id\": \"1\", \"addtime\": \"1714531200\", \"title\": \"电签POS\", \"content\": \"自李代理回收 2台\"},"
                + "{\"id\": \"2\", \"addtime\": \"1714617600\", \"title\": \"电签POS\", \"content\": \"自赵代理回收 1台\"}]}}},"
                + " {\"reply\": {\"data\": {\"list\": []}}}]");
        AppDriver app = new AppDriver().login("KoalaLife3").start(TeamAgentMachineActivity.class, "type", "1");
        // righttext on the recovery screen opens the records, asked for with mold "hs" and the
        // screen's type.
        app.tap("righttext");
        assertTrue(app.current() instanceof TeamAgentDeviceDetailsActivity);
        assertEquals("回收详情", text(app, "title_tv"));
        Map<String, String> asked = backend.requests(C + "DevicDdetail").get(0).fields;
        assertEquals("hs", asked.get("mold"));
        assertEquals("1", asked.get("type"));
        View second = row(app, "recyclerView", 1);
        assertEquals("已回收", ((TextView) second.findViewById(R.id.type)).getText().toString());
        assertEquals("自赵代理回收 1台", ((TextView) second.findViewById(R.id.num)).getText().toString());
        // Dragging up by 300 pulls the list's load-more, which is the second DevicDdetail request.
        app.drag("refreshLayout", -300);
        assertEquals("2", backend.requests(C + "DevicDdetail").get(1).fields.get("p"));
        assertEquals(2, ((RecyclerView) app.find("recyclerView")).getAdapter().getItemCount());
        app.back();

        // On the recovery screen the list button reads 确定.
        assertEquals("确定", text(app, "btn"));
        // Row 1 is device 9. The recovery posts straight away, with type "2", and no agent screen
        // comes between.
        tapRow(app, "recyclerView", 1, R.id.relat);
        app.tap("btn");
        Map<String, String> sent = backend.requests(MOVE).get(0).fields;
        assertEquals("9", sent.get("devidstr"));
        assertEquals("2", sent.get("type"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // After success the recovery screen closes.
        assertFalse(app.current() instanceof TeamAgentMachineActivity);

        // By range: checked, then recovered at once.
        app.start(TeamAgentMachineActivity.class, "type", "1").swipe("viewpager");
        // The range page's button also reads 确定 here, and the range goes out right after its check
        // without an agent step.
        assertEquals("确定", text(app, "tv_allocate_next"));
        app.type("edt_start", "SN0007").type("et_device_end_id_value", "SN0009").tap("tv_allocate_next");
        // This is the first BatchCheck of this test, so index 0; it carries type "2" for recovery.
        assertEquals("2", backend.requests(C + "BatchCheck").get(0).fields.get("type"));
        // Index 1, because the list recovery above was MOVE request 0.
        sent = backend.requests(MOVE).get(1).fields;
        assertEquals("SN0007", sent.get("beginSN"));
        assertEquals("SN0009", sent.get("endSN"));
        assertEquals("2", sent.get("type"));
        assertFalse(app.current() instanceof TeamAgentMachineActivity);
    }

    /** Taps the button, lets the recovery go out and turns the phone before its reply is handled. */
    private static void recoverAcrossARecreate(AppDriver app, String button) throws Exception {
        app.find(button).performClick();
        // The main looper is idled until OkHttp's dispatcher holds a running or queued call.
        // Recreate then happens after the request has left but before its reply is handled.
        okhttp3.Dispatcher wire = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        while (wire.runningCallsCount() == 0 && wire.queuedCallsCount() == 0) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        app.current().recreate();
        app.settle();
    }

    @Test
    public void aRangeRecoveryAnsweredAfterARecreateShowsItsResult() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife3").start(TeamAgentMachineActivity.class, "type", "1").swipe("viewpager");
        app.type("edt_start", "SN0007").type("et_device_end_id_value", "SN0009");
        recoverAcrossARecreate(app, "tv_allocate_next");
        // Exactly one MOVE request shows that recreating the screen did not post the recovery
        // again.
        assertEquals(1, backend.requests(MOVE).size());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aListRecoveryAnsweredAfterARecreateShowsItsResult() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife3").start(TeamAgentMachineActivity.class, "type", "1");
        tapRow(app, "recyclerView", 1, R.id.relat);
        recoverAcrossARecreate(app, "btn");
        assertEquals("9", backend.requests(MOVE).get(0).fields.get("devidstr"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecreatedRecoveryScreenKeepsItsTypeAndMold() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife3").start(TeamAgentMachineActivity.class, "type", "2");
        // The count taken before recreating makes index before the request sent by the recreated
        // screen.
        int before = backend.requests(C + "DeviceOperation").size();
        app.current().recreate();
        app.settle();
        // The recreated screen must ask again with the same type "2" and the recovery mold "2" it
        // was started with.
        Map<String, String> listed = backend.requests(C + "DeviceOperation").get(before).fields;
        assertEquals("2", listed.get("type"));
        assertEquals("2", listed.get("mold"));
        assertEquals("确定", text(app, "btn"));
        // Both the list button and the range button must still read 确定 after recreation.
        assertEquals("确定", text(app.swipe("viewpager"), "tv_allocate_next"));
    }

    @Test
    public void selectAllOnAListThatDidNotLoadSelectsNothing() throws Exception {
        // This error reply replaces the device list for this test only, so the list stays empty.
        backend.reply(C + "DeviceOperation", "{\"result\": {\"code\": 20001, \"msg\": \"暂无设备\"}}");
        AppDriver app = new AppDriver().login("KoalaLife3").start(TeamAgentDeviceAllocateActivity.class, "type", "1");
        app.tap("checkbox");
        // Select all over an empty list ticks nothing, and the button then shows the
        // empty-selection toast.
        assertEquals("已选择0个", text(app, "yxznum"));
        app.tap("btn");
        assertEquals("最少选择一个", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aListReplyAfterTheScreenIsGoneIsDropped() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife3");
        // The screen is built with Robolectric's controller rather than AppDriver, so its
        // lifecycle can be stepped by hand.
        org.robolectric.android.controller.ActivityController<TeamAgentDeviceAllocateActivity> screen = org.robolectric.Robolectric.buildActivity(
                TeamAgentDeviceAllocateActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(),
                        TeamAgentDeviceAllocateActivity.class).putExtra("type", "1")).setup();
        app.settle();
        // The number of list requests after the first load is the baseline for the restart that
        // follows.
        int asked = backend.requests(C + "DeviceOperation").size();
        // The user comes back to the screen, which asks for its list again, and leaves before the reply has come.
        screen.pause().stop().restart().start().resume().pause().stop().destroy();
        // Settling lets the reply to the restart's request arrive after the screen is destroyed.
        app.settle();
        // Exactly one more request, sent by the restart; destroy itself sends none.
        assertEquals(asked + 1, backend.requests(C + "DeviceOperation").size());
    }
}
