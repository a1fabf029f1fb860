/*
 * Tests invoicing from the merchant home: issuing for a member or a team, and browsing, opening
 * and voiding invoice records. setUp registers canned replies for every invoice path, and tearDown
 * closes the backend. InvoiceActivity holds one fragment per tab, 0 personal and 1 team. The
 * helpers page, type and click look views up inside one tab's view, so an id resolves within that
 * tab only. Each issuing test searches first, which loads the member or team and then its open
 * amounts by the returned id. After that it may add photos, a title or a business type, then
 * commits, expects the reply's message as a toast and returns to MainActivity.
 */
package cn.quabevo.lmb.module.invoice;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.module.team.TeamUi.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.Gallery;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.invoice.activity.InvoiceActivity;
import cn.quabevo.lmb.module.invoice.activity.InvoiceDetailActivity;
import cn.quabevo.lmb.module.invoice.activity.InvoiceRecordActivity;
import cn.quabevo.lmb.module.team.TeamUi;
import cn.quabevo.lmb.widget.photo.PhotoAddView;

import com.gs.koalalife.activity.MainActivity;

/** Issuing invoices with photos and the invoice records, from the merchant's home grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InvoiceTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // getAppInvoiceDetail is matched on id: 902 gets status 2 with no pictures, and any other
        // id gets status 1 with two pic_list entries. saveFleetInvoice answers with a result block
        // rather than data, and its msg is still the toast expected.
        backend = TeamUi.merchant()
                .reply("/api.php/Invoice/getInvoiceTitle", "{\"data\": {\"list\": ["
                        + "{\"invoice_title\": \"顺达物流有限公司\", \"duty_paragraph\": \"91310000MA1K000001\"},"
                        + "{\"invoice_title\": \"远航运输公司\", \"duty_paragraph\": \"91310000MA1K000002\"}]}}")
                .reply("/api.php/Invoice/userInvoiceDetail", "{\"data\": {\"invoice_date\": {\"invoice_total_amount\": \"5000.00\","
                        + " \"invoice_type_conf\": \"0\", \"invoice_amount\": \"800.00\"}}}")
                .reply("/api.php/Invoice/fleetInvoiceDetail", "{\"data\": {\"invoice_date\": {\"invoice_total_amount\": \"9000.00\","
                        + " \"invoice_type_conf\": \"1\", \"invoice_amount\": \"1500.00\"}}}")
                .reply("/api.php/Invoice/getUserInfo", "{\"data\": {\"uid\": \"801\", \"mobile\": \"13700000001\", \"name\": \"张三\","
                        + " \"invoice_use_amount\": \"200.00\", \"invoice_real_amount\": \"800.00\"}}")
                .reply("/api.php/Invoice/getFleetInfo", "{\"data\": {\"fleet_id\": \"31\", \"team_number\": \"T0031\", \"team_name\": \"顺达车队\","
                        + " \"invoice_real_amount\": \"1500.00\"}}")
                .reply("/api.php/Invoice/getUserInvoiceData", "{\"data\": {\"invoice_amount\": \"600.00\"}}")
                .reply("/api.php/Invoice/saveUserInvoice", "{\"data\": {\"status\": \"1\", \"msg\": \"开票成功\"}}")
                .reply("/api.php/Invoice/saveFleetInvoice", "{\"result\": {\"code\": 10000, \"msg\": \"团队开票成功\"}}")
                .reply("/api.php/Invoice/getAppInvoiceList", "{\"data\": ["
                        + "{\"date_month\": \"2026-12\", \"list\": ["
                        + "  {\"id\": \"901\", \"title\": \"张三\", \"amount\": \"300.00\", \"status\": \"1\", \"status_str\": \"正常\"},"
                        + "  {\"id\": \"902\", \"title\": \"李四\", \"amount\": \"120.00\", \"status\": \"2\", \"status_str\": \"失效\"}]},"
                        + "{\"date_month\": \"2026-11\", \"list\": [{\"id\": \"903\", \"title\": \"王五\", \"amount\": \"88.00\", \"status\": \"1\", \"status_str\": \"正常\"}]}]}")
                .reply("/api.php/Invoice/getAppInvoiceDetail", "[{\"when\": {\"id\": \"902\"}, \"reply\": {\"data\": {\"status\": \"2\","
                        + " \"list\": [{\"name\": \"发票抬头\", \"value\": \"远航运输公司\"}]}}},"
                        + "{\"reply\": {\"data\": {\"status\": \"1\", \"list\": [{\"name\": \"发票抬头\", \"value\": \"顺达物流有限公司\"}],"
                        + " \"pic_list\": [{\"url\": \"/files/a.jpg\"}, {\"url\": \"/files/b.jpg\"}]}}}]")
                .reply("/api.php/Invoice/expireInvoice", "{\"data\": {\"status\": \"1\", \"msg\": \"已失效\"}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void personalInvoiceIsIssuedWithPhotos() throws Exception {
        // Grants camera and storage access and adds pictures a and b, which the album then lists
        // as a.png and b.png.
        Gallery.allowCameraAndStorage();
        Gallery.picture("a");
        Gallery.picture("b");
        AppDriver app = TeamUi.open("开票管理");
        assertTrue(app.current() instanceof InvoiceActivity);
        View page = page(app, 0);

        // Commit before any search is refused with 请搜索会员信息.
        app.tap(page.findViewById(R.id.commitBtn));
        assertEquals("请搜索会员信息", ShadowToast.getTextOfLatestToast());

        type(app, page, R.id.agentSearchEt, "13700000001");
        click(app, page, R.id.searchBtn);
        // The search text goes out as param, and the uid 801 from getUserInfo then feeds
        // userInvoiceDetail.
        assertEquals("13700000001", last(backend, "/api.php/Invoice/getUserInfo").get("param"));
        assertEquals("801", last(backend, "/api.php/Invoice/userInvoiceDetail").get("uid"));
        assertTrue(shows("会员姓名:张三") && shows("待开总额:800.00"));

        click(app, page, R.id.expendLl);
        ((RecyclerView) page.findViewById(R.id.photoRv)).getChildAt(0).performClick();
        app.settle();
        app.tapText("相册");
        app.tapText("a.png");
        app.tapText("b.png");
        // The done label counts picks against the limit: two of twelve.
        app.tapText("完成(2/12)");
        // Each chosen picture is uploaded in its own request, so two pictures give two uploads.
        assertEquals(2, backend.requests("/api.php/upload/img").size());
        // Two photos plus the add button make three items.
        assertEquals("the two photos and the add button", 3, ((RecyclerView) page.findViewById(R.id.photoRv)).getAdapter().getItemCount());

        type(app, page, R.id.invoiceEt, "500");
        click(app, page, R.id.commitBtn);
        assertEquals("801", last(backend, "/api.php/Invoice/saveUserInvoice").get("uid"));
        assertEquals("500", last(backend, "/api.php/Invoice/saveUserInvoice").get("amount"));
        assertEquals("1", last(backend, "/api.php/Invoice/saveUserInvoice").get("invoice_type"));
        // pic_list carries the uploaded paths, and invoice_type 1 marks an issue from the personal
        // tab.
        assertTrue(last(backend, "/api.php/Invoice/saveUserInvoice").get("pic_list").contains("/files/uploads/"));
        assertEquals("开票成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void teamInvoiceTakesATitleFromTheList() throws Exception {
        AppDriver app = TeamUi.open("开票管理");
        app.tapText("团队开票");
        // Tab 1 is the team page, and its search goes to getFleetInfo, whose fleet_id 31 then
        // feeds fleetInvoiceDetail.
        View page = page(app, 1);
        type(app, page, R.id.agentSearchEt, "T0031");
        click(app, page, R.id.searchBtn);
        assertEquals("T0031", last(backend, "/api.php/Invoice/getFleetInfo").get("param"));
        assertEquals("31", last(backend, "/api.php/Invoice/fleetInvoiceDetail").get("fleet_id"));

        click(app, page, R.id.expendLl);
        click(app, page, R.id.selectInvoiceTv);
        // The title is picked from the getInvoiceTitle list, and its duty_paragraph is sent with
        // it in saveFleetInvoice.
        app.tapText("远航运输公司");
        app.tap("nextBtn");
        type(app, page, R.id.invoiceEt, "1000");
        click(app, page, R.id.commitBtn);
        assertEquals("31", last(backend, "/api.php/Invoice/saveFleetInvoice").get("fleet_id"));
        assertEquals("远航运输公司", last(backend, "/api.php/Invoice/saveFleetInvoice").get("invoice_title"));
        assertEquals("91310000MA1K000002", last(backend, "/api.php/Invoice/saveFleetInvoice").get("duty_paragraph"));
        assertEquals("团队开票成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof MainActivity);
    }

    /**
     * The amount is held to what is still open; above the chosen business type's amount the app
     * asks first, and only "确定" issues the invoice.
     */
    @Test
    public void amountAboveTheBusinessTypeAsksFirst() throws Exception {
        AppDriver app = TeamUi.open("开票管理");
        View page = page(app, 0);
        type(app, page, R.id.agentSearchEt, "13700000001");
        click(app, page, R.id.searchBtn);
        type(app, page, R.id.invoiceEt, "900");
        // 900 is capped to the member's invoice_real_amount of 800.00 once the text change
        // settles.
        assertEquals("800.00", ((EditText) page.findViewById(R.id.invoiceEt)).getText().toString());

        click(app, page, R.id.typeValueTv);
        app.tapText("消费");
        app.tap("nextBtn");
        // Choosing 消费 requests getUserInvoiceData with invoice_type_conf 1. Its invoice_amount of
        // 600.00 becomes the amount the issue is compared against.
        assertEquals("1", last(backend, "/api.php/Invoice/getUserInvoiceData").get("invoice_type_conf"));
        assertTrue(shows("业务类型:消费") && shows("600.00"));

        type(app, page, R.id.invoiceEt, "700");
        click(app, page, R.id.commitBtn);
        // 700 is above 600.00 but within 800.00, so commit shows this prompt. Cancel sends
        // nothing, and only dialogSureTv sends the save with amount 700.
        assertTrue(shows("开票金额大于实际订单金额，是否继续？"));
        app.tap("dialogCancleTv");
        assertTrue(backend.requests("/api.php/Invoice/saveUserInvoice").isEmpty());
        click(app, page, R.id.commitBtn);
        app.tap("dialogSureTv");
        assertEquals("700", last(backend, "/api.php/Invoice/saveUserInvoice").get("amount"));
        assertEquals("1", last(backend, "/api.php/Invoice/saveUserInvoice").get("invoice_type_conf"));
    }

    /** A search that finds no one drops the member found before, so no invoice is issued to them. */
    @Test
    public void aFailedSearchDropsTheMemberFoundBefore() throws Exception {
        // Replies per request: param 13700000009 gets error 40001, and any other param gets member
        // 801 as in setUp.
        backend.reply("/api.php/Invoice/getUserInfo", "[{\"when\": {\"param\": \"13700000009\"}, \"reply\": {\"result\": {\"code\": 40001, \"msg\": \"会员不存在\"}}},"
                + "{\"reply\": {\"data\": {\"uid\": \"801\", \"mobile\": \"13700000001\", \"name\": \"张三\","
                + " \"invoice_use_amount\": \"200.00\", \"invoice_real_amount\": \"800.00\"}}}]");
        AppDriver app = TeamUi.open("开票管理");
        View page = page(app, 0);
        type(app, page, R.id.agentSearchEt, "13700000001");
        click(app, page, R.id.searchBtn);
        assertTrue(shows("会员姓名:张三"));

        type(app, page, R.id.agentSearchEt, "13700000009");
        click(app, page, R.id.searchBtn);
        type(app, page, R.id.invoiceEt, "500");
        click(app, page, R.id.commitBtn);
        // After the failed second search, commit behaves as if no member had been found, and no
        // save request is sent.
        assertEquals("请搜索会员信息", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api.php/Invoice/saveUserInvoice").isEmpty());
    }

    @Test
    public void recordsAreFilteredOpenedAndVoided() throws Exception {
        AppDriver app = TeamUi.open("开票管理");
        click(app, page(app, 0), R.id.recordTv);
        assertTrue(app.current() instanceof InvoiceRecordActivity);
        // Records opened from tab 0 are requested with user_type 1.
        assertEquals("1", last(backend, "/api.php/Invoice/getAppInvoiceList").get("user_type"));
        assertTrue(shows("2026-12") && shows("2026-11") && shows("王五"));

        // Start 500 above end 100 is refused on the device with a toast.
        app.tap("righttext").type("startMoneyTv", "500").type("endMoneyTv", "100").tap("upgradeSureBtn");
        assertEquals("起始金额需小于结束金额", ShadowToast.getTextOfLatestToast());
        // Only the start changes to 10, so the request goes out with the range 10 to 100.
        app.type("startMoneyTv", "10").tap("upgradeSureBtn");
        assertEquals("10", last(backend, "/api.php/Invoice/getAppInvoiceList").get("amount_start"));
        assertEquals("100", last(backend, "/api.php/Invoice/getAppInvoiceList").get("amount_end"));

        app.tapText("张三");
        assertTrue(app.current() instanceof InvoiceDetailActivity);
        assertEquals("901", last(backend, "/api.php/Invoice/getAppInvoiceDetail").get("id"));
        assertTrue(shows("顺达物流有限公司"));
        // The two pic_list entries for invoice 901 give two items in the picture list.
        assertEquals(2, ((RecyclerView) app.find("bottomRecyclerView")).getAdapter().getItemCount());

        // tkBtn asks for confirmation, and dialogSureTv sends expireInvoice with id 901.
        app.tap("tkBtn").tap("dialogSureTv");
        assertEquals("901", last(backend, "/api.php/Invoice/expireInvoice").get("id"));
        assertEquals("已失效", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof InvoiceRecordActivity);
        // Back on the list, "失效" shows twice: once for 902, which was already void, and once for
        // 901, voided just now.
        assertEquals("the voided invoice shows as void", 2, count(app.current().getWindow().getDecorView(), "失效"));
    }

    /** A void invoice offers no "失效". */
    @Test
    public void voidInvoiceCannotBeVoidedAgain() throws Exception {
        AppDriver app = TeamUi.open("开票管理");
        click(app, page(app, 0), R.id.recordTv);
        app.tapText("李四");
        assertTrue(app.current() instanceof InvoiceDetailActivity);
        assertTrue(shows("远航运输公司"));
        // Invoice 902 has status 2, and its detail shows no view whose whole text is "失效", so it
        // offers no void action.
        assertEquals(0, count(app.current().getWindow().getDecorView(), "失效"));
    }

    /** A layout may set the photo grid's column count. */
    @Test
    public void photoGridTakesTheColumnCountOfItsLayout() {
        // pav_gridNum set to "4" in the attribute set becomes the grid's span count.
        PhotoAddView view = new PhotoAddView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.pav_gridNum, "4").build());
        assertEquals(4, ((GridLayoutManager) ((RecyclerView) view.findViewById(R.id.photoRv)).getLayoutManager()).getSpanCount());
    }

    private static View page(AppDriver app, int index) {
        // The view of the fragment at index in InvoiceActivity's list: 0 for the personal tab and
        // 1 for the team tab.
        return ((InvoiceActivity) app.current()).getFragmentList().get(index).getView();
    }

    private static void type(AppDriver app, View page, int id, String text) throws Exception {
        ((EditText) page.findViewById(id)).setText(text);
        app.settle();
    }

    private static void click(AppDriver app, View page, int id) throws Exception {
        app.tap(page.findViewById(id));
    }

    /**
     * Counts shown TextViews whose whole text equals text. A hidden view skips its whole subtree,
     * and contentEquals means a longer text that contains the word does not count. For example,
     * two visible rows reading exactly "失效" give 2.
     */
    private static int count(View v, String text) {
        if (!v.isShown()) {
            return 0;
        }
        int n = v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText()) ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += count(((ViewGroup) v).getChildAt(i), text);
            }
        }
        return n;
    }
}
