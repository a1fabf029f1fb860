/*
 * Exercises the agent's merchant management against scripted CollectSingle replies: totals, the
 * all and unbound lists, search, a merchant's detail with its activity and rates, unbinding a
 * device, and rate validation. setUp registers every reply up front, and each test reads the
 * requests the backend recorded to check the fields each screen sent. The static helpers read rows
 * of a RecyclerView by position and texts within a row. search types a term and fires the field's
 * IME action.
 */
package com.gs.koalalife.activity3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.stub.BackendStandIn;

/** My merchants: totals, the lists and the search, a merchant's detail, unbinding its device, its rates and its activity. */
@RunWith(RobolectricTestRunner.class)
public class MyMerchantsTest {
    /**
     * Shared prefix of every endpoint these tests script.
     */
    static final String C = "/api.php/CollectSingle/";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
        backend.reply(C + "OemState", "{\"data\": {\"auth_status\": \"1\"}}");
        // The totals screen shows these values directly: MothTrade, TerminalNum, MerNumAll and
        // NotBindMerNum.
        backend.reply(C + "merchants", "{\"data\": {\"MothTrade\": \"9000.00\", \"TerminalNum\": \"7\", \"MerNumAll\": \"12\", \"BindMerNum\": \"7\", \"NotBindMerNum\": \"5\"}}");
        // The two KeyVal entries come ahead of the p=1 page. The tests expect the KeyVal reply for
        // a matching term, the two-merchant page for an empty term, and the empty list for
        // anything else.
        backend.reply(C + "MyMerList", "[{\"when\": {\"KeyVal\": \"无此商户\"}, \"reply\": {\"data\": []}},"
                + "{\"when\": {\"KeyVal\": \"13700000002\"}, \"reply\": {\"data\": [{\"uid\": \"102\", \"sn\": \"--\", \"snname\": \"--\", \"merchantname\": \"二号面馆\", \"trade\": \"0.00\"}]}},"
                + "{\"when\": {\"p\": \"1\"}, \"reply\": {\"data\": [{\"uid\": \"101\", \"sn\": \"SN1001\", \"snname\": \"电签POS\", \"merchantname\": \"一号便利店\", \"trade\": \"300.00\"},"
                + "{\"uid\": \"102\", \"sn\": \"--\", \"snname\": \"--\", \"merchantname\": \"二号面馆\", \"trade\": \"0.00\"}]}}, {\"reply\": {\"data\": []}}]");
        backend.reply(C + "ActivityInfo", "{\"data\": {\"title\": \"激活返现\", \"remark\": \"满1000返50\", \"status\": \"进行中\", \"schedule\": \"60%\", \"starttime\": \"2024-05-01\", \"endtime\": \"2024-06-30\"}}");
        // The second rate has is_Edit "2", and the rate test expects its row's edt to be disabled.
        // Both rates use the 0.3 to 0.6 range that the validation toast quotes.
        backend.reply(C + "MerRateInfo", "{\"data\": {\"ratedata\": [{\"title\": \"T1费率\", \"list\": ["
                + "{\"remark\": \"微信\", \"KeyVal\": \"wx\", \"is_Edit\": \"1\", \"min\": \"0.3\", \"max\": \"0.6\", \"rate\": \"0.38\"},"
                + "{\"remark\": \"支付宝\", \"KeyVal\": \"zfb\", \"is_Edit\": \"2\", \"min\": \"0.3\", \"max\": \"0.6\", \"rate\": \"0.38\"}]}]}}");
        backend.reply(C + "DeviceUnBind", "{\"result\": {\"code\": 10000, \"msg\": \"解绑成功\"}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Returns the view laid out at that position, or null if it is off-screen, so it only suits
     * the short lists used here.
     */
    static View row(AppDriver app, String list, int position) {
        return ((RecyclerView) app.find(list)).getLayoutManager().findViewByPosition(position);
    }

    /**
     * Casts without a check, so the id must belong to a TextView within the row.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void search(AppDriver app, String text) throws Exception {
        app.type("search_et_input", text).ime("search_et_input");
    }

    /**
     * Fields of the newest MyMerList request. get throws if no request was recorded yet.
     */
    private Map<String, String> lastList() {
        List<BackendStandIn.Request> all = backend.requests(C + "MyMerList");
        return all.get(all.size() - 1).fields;
    }

    @Test
    public void agentOpensAMerchantUnbindsItsDeviceAndSeesItsRatesAndActivity() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife3").tap("sdhome_shgl");
        assertEquals("9000.00", AppDriver.text(app, "dyjyze"));
        assertEquals("7", AppDriver.text(app, "dyjhzd"));
        assertEquals("12", AppDriver.text(app, "shuliang1"));
        assertEquals("5", AppDriver.text(app, "shuliang3"));

        // The unbound-device list asks with type "3", checked next.
        app.tap("relat_wbsb");
        assertEquals("未绑定设备", AppDriver.text(app, "title_tv"));
        assertEquals("3", lastList().get("type"));
        app.back().tap("relat_qbsh");
        assertEquals("全部商户", AppDriver.text(app, "title_tv"));
        assertEquals(2, ((RecyclerView) app.find("recyclerView")).getAdapter().getItemCount());
        // A merchant without a device has no detail.
        row(app, "recyclerView", 1).findViewById(R.id.relat).performClick();
        app.settle();
        // The toast comes up and the screen stays on the list instead of opening a detail.
        assertEquals("未绑定设备", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof SDMerchantListActivity);

        View first = row(app, "recyclerView", 0);
        // The row shows the sn with the prefix "SN:".
        assertEquals("SN:SN1001", text(first, R.id.snname));
        first.findViewById(R.id.relat).performClick();
        app.settle();
        assertTrue(app.current() instanceof SDMerchantDetailsctivity);
        assertEquals("一号便利店", AppDriver.text(app, "mername"));
        assertEquals("101", AppDriver.text(app, "shbh"));

        app.tap("hdxq");
        // The activity screen asks by the merchant's sn, while the rates screen below asks by its
        // uid sent as Duid.
        assertEquals("SN1001", backend.requests(C + "ActivityInfo").get(0).fields.get("sn"));
        assertEquals("激活返现", AppDriver.text(app, "type"));
        assertEquals("活动截止日期：2024-06-30", AppDriver.text(app, "hdendtime"));
        app.back().tap("shfl");
        assertTrue(app.current() instanceof SDTerminationRatesActivity);
        List<BackendStandIn.Request> rates = backend.requests(C + "MerRateInfo");
        assertEquals("101", rates.get(0).fields.get("Duid"));
        assertEquals("T1费率", AppDriver.text(app, "type"));
        // The range text joins min and max with "~" after 区间.
        assertEquals("区间0.3~0.6", AppDriver.text(app, "text2"));
        app.back();

        // Recorded before unbinding so the last line can prove the list loaded again.
        int lists = backend.requests(C + "MyMerList").size();
        // righttext opens a confirmation; its 确定 sends DeviceUnBind with the sn of the merchant
        // shown.
        app.tap("righttext").tapText("确定");
        assertEquals("SN1001", backend.requests(C + "DeviceUnBind").get(0).fields.get("sn"));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // Back on the list, which loads again.
        assertTrue(app.current() instanceof SDMerchantListActivity);
        assertTrue(backend.requests(C + "MyMerList").size() > lists);
    }

    @Test
    public void aSearchFromTheOverviewStaysOnTheList() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife3").start(SDMerchantmanagementActivity.class);
        search(app, "13700000002");
        assertTrue(app.current() instanceof SDMerchantListActivity);
        assertEquals("13700000002", lastList().get("KeyVal"));
        // A search from the overview opens the list and sends type "1" with the term.
        assertEquals("1", lastList().get("type"));
        assertEquals(1, ((RecyclerView) app.find("recyclerView")).getAdapter().getItemCount());
        assertEquals("二号面馆", text(row(app, "recyclerView", 0), R.id.mername));

        // A search with no match says so; a new one on the list replaces it.
        search(app, "无此商户");
        assertEquals(0, ((RecyclerView) app.find("recyclerView")).getAdapter().getItemCount());
        assertTrue(app.find("tv_no_data").isShown());
        // An empty term falls through to the p=1 page, so both merchants return and tv_no_data is
        // hidden. The lookup goes through the root view to reach that view.
        search(app, "");
        assertEquals(2, ((RecyclerView) app.find("recyclerView")).getAdapter().getItemCount());
        assertFalse(app.find("recyclerView").getRootView().findViewById(R.id.tv_no_data).isShown());
    }

    @Test
    public void ratesOutsideTheirRangeAreNotSaved() throws Exception {
        // The screen gets Duid as an intent extra, which the save request must send back.
        AppDriver app = new AppDriver().login("KoalaLife3").start(SDTerminationRatesActivity.class, "Duid", "101");
        View locked = row(app, "store_record", 1);
        assertFalse(locked.findViewById(R.id.edt).isEnabled());
        // 0.9 is above the 0.6 maximum, so the toast names the rate's remark and range and
        // agentSet is never called.
        app.type("edt", "0.9").tap("btn");
        assertEquals("微信需在区间0.3~0.6", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api.php/Team/agentSet").isEmpty());
        // A value that is not a number is refused as well, with no request.
        app.type("edt", "abc").tap("btn");
        assertTrue(backend.requests("/api.php/Team/agentSet").isEmpty());

        // 0.45 lies inside the range. The request carries the edited wx, the locked zfb rate
        // unchanged, the Duid from the intent, and type "1".
        app.type("edt", "0.45").tap("btn");
        Map<String, String> sent = backend.requests("/api.php/Team/agentSet").get(0).fields;
        assertEquals("0.45", sent.get("wx"));
        assertEquals("0.38", sent.get("zfb"));
        assertEquals("101", sent.get("Duid"));
        assertEquals("1", sent.get("type"));
    }
}
