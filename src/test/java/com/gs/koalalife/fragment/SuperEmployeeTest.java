/*
 * Drives the merchant staff dashboard fragment under Robolectric, hosted in
 * SuperEmployeeHands.Host and talking to a TestBackend whose canned replies are set before each
 * test and closed after it. Each test taps from the dashboard into member reports, staff, client
 * assignment, bonus plans or gift bags, then checks shown text, toasts and the fields of the last
 * request sent to each KaoLaStaff endpoint. A reply given as an array picks the entry whose "when"
 * fields match the request and otherwise the entry without one, which is how a filter tap or an
 * edited gift gets its own answer. The first tap on any entry raises a certification prompt, which
 * the dashboard helper cancels once.
 */
package com.gs.koalalife.fragment;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static com.gs.koalalife.fragment.SuperEmployeeHands.rows;
import static com.gs.koalalife.fragment.SuperEmployeeHands.tapIn;
import static com.gs.koalalife.fragment.SuperEmployeeHands.textIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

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
import cn.quabevo.lmb.stub.BackendStandIn;

import com.gs.koalalife.activity.OnboardingHost;
import com.gs.koalalife.activity.SuperEmployeeAddActivity;
import com.gs.koalalife.activity.SuperEmployeeAddGifBagActivity;
import com.gs.koalalife.activity.SuperEmployeeFHFASZActivity;
import com.gs.koalalife.activity.SuperEmployeeListActivity;
import com.gs.koalalife.activity.SuperEmployeeManageActivity;

/**
 * The merchant's staff (super employee) dashboard, which no screen of the app hosts:
 * figures and reports, staff and their clients, bonus plans, gift bags.
 */
@RunWith(RobolectricTestRunner.class)
public class SuperEmployeeTest {
    /**
     * Path prefix of every staff endpoint stubbed and checked here, so S + "memberList" names the
     * same route in setUp and in the asserts.
     */
    private static final String S = "/api.php/KaoLaStaff/";
    /**
     * Built anew in setUp and closed in tearDown, so a reply replaced inside one test, as the
     * merStatus override is, never reaches the next.
     */
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Default replies for every endpoint the dashboard calls. indexData answers 96000.00 only
        // when the request carries type 2 and 12800.00 otherwise. giftDetails answers a blank bag
        // for an empty gift_id and bag g1 for any other id. staffList holds one single-rate staff
        // (id 11) and one tiered staff (id 12) with tiers 0 to 1000 at 3 and 1000 to 5000 at 5,
        // which the bonus tests rely on.
        backend = new TestBackend().merchant()
                .reply("/api.php/KaoLaCashier/merStatus", "{\"data\": {\"auth_status\": \"5\"}}")
                .reply(S + "indexData", "[{\"when\": {\"type\": \"2\"}, \"reply\": {\"data\": {\"total_trade\": \"96000.00\", \"total_income\": \"4800.00\"}}},"
                        + " {\"reply\": {\"data\": {\"total_trade\": \"12800.00\", \"total_income\": \"640.00\"}}}]")
                .reply(S + "memberList", "{\"data\": {\"list\": [{\"num\": \"1\", \"name\": \"张三\", \"mobile\": \"13900000001\", \"total_trade\": \"300\", \"day\": \"3\", \"price\": \"100\", \"acc_name\": \"李四\"},"
                        + " {\"num\": \"2\", \"name\": \"王五\", \"mobile\": \"13900000002\", \"total_trade\": \"200\", \"day\": \"5\", \"price\": \"50\", \"acc_name\": \"李四\"}]}}")
                .reply(S + "contributeList", "{\"data\": {\"total_trade\": \"500\", \"lk_total_trade\": \"175\", \"lk_rate\": \"35\", \"tk_total_trade\": \"325\", \"tk_rate\": \"65\","
                        + " \"list\": [{\"num\": \"1\", \"name\": \"李四\", \"total_trade\": \"300\", \"lk_total_trade\": \"100\", \"tk_total_trade\": \"200\"},"
                        + " {\"num\": \"2\", \"name\": \"赵六\", \"total_trade\": \"200\", \"lk_total_trade\": \"75\", \"tk_total_trade\": \"125\"}]}}")
                .reply(S + "staffList", "{\"data\": [{\"num\": \"1\", \"name\": \"李四\", \"identity\": \"店长\", \"rate_str\": \"5%\", \"tk_rate_str\": \"3%\", \"staff_id\": \"11\","
                        + " \"staff_uid\": \"u11\", \"rate\": \"5\", \"tk_rate\": \"3\", \"is_split\": \"1\"},"
                        + " {\"num\": \"2\", \"name\": \"赵六\", \"identity\": \"店员\", \"rate_str\": \"分段\", \"tk_rate_str\": \"2%\", \"staff_id\": \"12\", \"staff_uid\": \"u12\","
                        + " \"tk_rate\": \"2\", \"is_split\": \"2\", \"rate_content\": [{\"money_begin\": \"0\", \"money_end\": \"1000\", \"rate\": \"3\"},"
                        + " {\"money_begin\": \"1000\", \"money_end\": \"5000\", \"rate\": \"5\"}]}]}")
                .reply(S + "clientList", "{\"data\": [{\"client_id\": \"c1\", \"num\": \"1\", \"name\": \"客户甲\", \"level_name\": \"银卡\", \"total_trade\": \"300\"},"
                        + " {\"client_id\": \"c2\", \"num\": \"2\", \"name\": \"客户乙\", \"level_name\": \"金卡\", \"total_trade\": \"800\"},"
                        + " {\"client_id\": \"c3\", \"num\": \"3\", \"name\": \"客户丙\", \"level_name\": \"银卡\", \"total_trade\": \"50\"}]}")
                .reply(S + "staffSave", "{\"result\": {\"code\": 10000, \"msg\": \"保存成功\"}}")
                .reply(S + "giftList", "{\"data\": [{\"gift_id\": \"g1\", \"name\": \"开业礼包\", \"discount\": \"8折\", \"time\": \"05-01至05-31\", \"gift_num\": \"100\", \"limit_num\": \"1\", \"remarks\": \"到店使用\"},"
                        + " {\"gift_id\": \"g2\", \"name\": \"会员礼包\", \"discount\": \"9折\", \"time\": \"06-01至06-30\", \"gift_num\": \"50\", \"limit_num\": \"2\", \"remarks\": \"限会员\"}]}")
                .reply(S + "giftDetails", "[{\"when\": {\"gift_id\": \"\"}, \"reply\": {\"data\": {\"image\": \"\", \"start_time\": \"0\", \"end_time\": \"0\"}}},"
                        + " {\"reply\": {\"data\": {\"gift_id\": \"g1\", \"name\": \"开业礼包\", \"discount\": \"8折\", \"gift_num\": \"100\", \"limit_num\": \"1\", \"remarks\": \"到店使用\","
                        + " \"image\": \"/files/g1.png\", \"start_time\": \"1714521600\", \"end_time\": \"1717113600\"}}}]")
                .reply(S + "giftDel", "{\"result\": {\"code\": 10000, \"msg\": \"删除成功\"}}");
    }

    @After
    public void tearDown() {
        // Releases the backend built in setUp so each test starts from its own replies.
        backend.close();
    }

    /** The dashboard as a screen hosting it shows it; the store's certification is asked once, as the first tap does. */
    private static AppDriver dashboard() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife1");
        // The fragment is hosted by class name through the host activity's "fragment" extra, not
        // reached from the app's own navigation.
        app.start(SuperEmployeeHands.Host.class, "fragment", SuperEmployeeFragment.class.getName());
        // Cancelling the prompt here uses up the first tap, so each caller's own first tap on an
        // entry opens its screen.
        app.tap("yggl").tapText("取消");
        return app;
    }

    @Test
    public void firstTapOfAStoreUnderReviewSaysSo() throws Exception {
        // With this status the first tap reports the store as under review instead of offering
        // certification.
        backend.reply("/api.php/KaoLaCashier/merStatus", "{\"data\": {\"auth_status\": \"4\"}}");
        AppDriver app = new AppDriver().login("KoalaLife1");
        app.start(SuperEmployeeHands.Host.class, "fragment", SuperEmployeeFragment.class.getName());
        app.tap("yggl").findText("店铺认证正在审核中");
    }

    @Test
    public void dashboardFiguresAndReports() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife1");
        app.start(SuperEmployeeHands.Host.class, "fragment", SuperEmployeeFragment.class.getName());
        // The first load sends no type 2, so it gets the default reply: 12800.00 turnover and
        // 640.00 income.
        assertEquals("12800.00", text(app, "yye"));
        assertEquals("640.00", text(app, "fh"));
        // A store not yet marked certified opens nothing: it offers the certification.
        app.tap("ygxffx");
        // Still on the host: the tap raised only the dialog and started no screen.
        assertTrue(app.current() instanceof SuperEmployeeHands.Host);
        app.findText("开通小店-收付款功能 需要通过实名认证");
        app.tapText("取消");

        // Switching the filter resends indexData with type 2, whose reply replaces the turnover
        // with 96000.00.
        app.tap("bn");
        assertEquals("2", last(backend, S + "indexData").get("type"));
        assertEquals("96000.00", text(app, "yye"));

        app.tap("ygxffx");
        assertTrue(app.current() instanceof SuperEmployeeListActivity);
        assertEquals("会员消费分析", text(app, "title"));
        assertFalse(app.find("layout_refresh").getRootView().findViewById(cn.quabevo.lmb.R.id.line).isShown());
        // One row per member in the memberList reply; row 1 shows the second member's name and its
        // price 50 in text5.
        assertEquals(2, rows(app, "recycler_view"));
        assertEquals("王五", textIn(app, "recycler_view", 1, "text2"));
        assertEquals("50", textIn(app, "recycler_view", 1, "text5"));
        // Tapping a member's name asks to confirm a call; confirming sends an outside dial intent
        // with the first member's mobile, read here as the last intent recorded.
        tapIn(app, "recycler_view", 0, "text2");
        app.tapText("确定");
        Intent dial = app.outside.get(app.outside.size() - 1);
        assertEquals("tel:13900000001", dial.getDataString());
        // Changing the period filter reloads memberList with type 3 and page p 1.
        app.tap("lj");
        Map<String, String> sent = last(backend, S + "memberList");
        assertEquals("3", sent.get("type"));
        assertEquals("1", sent.get("p"));
        app.back();

        // The contribution report fills its totals from contributeList: total 500, the first
        // share's rate 35 inside the share label, and row 1's text5 shows the second staff's
        // tk_total_trade 125.
        app.tap("gxyye");
        assertEquals("贡献营业额", text(app, "title"));
        assertEquals("500", text(app, "text1"));
        assertEquals("（占比：35%)", text(app, "text222"));
        assertEquals("拓展客贡献", text(app, "text33"));
        assertEquals("125", textIn(app, "recycler_view", 1, "text5"));
        assertFalse(app.find("top5").getRootView().findViewById(cn.quabevo.lmb.R.id.top6).isShown());
    }

    @Test
    public void staffAreAddedEditedAndGivenClients() throws Exception {
        AppDriver app = dashboard();
        // The staff screen lists both staffList entries; row 0's gz shows the first staff's
        // tk_rate_str.
        app.tap("yggl");
        assertTrue(app.current() instanceof SuperEmployeeManageActivity);
        assertEquals(2, rows(app, "recycler_view"));
        assertEquals("3%", textIn(app, "recycler_view", 0, "gz"));

        // btn opens the add form; with the amount left empty the save is refused by toast and no
        // staffSave request is made.
        app.tap("btn");
        assertEquals("新增员工", text(app, "title_tv"));
        app.type("edt_name", "王小二").type("edt_uid", "u13").type("edt_type", "店员").tap("btn");
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(S + "staffSave").isEmpty());
        // Once the amount is filled the form saves with an empty staff_id for a new staff and the
        // amount times 100, so 12.5 is sent as 1250.0. After the success toast the form returns to
        // the staff list.
        app.type("edt_je", "12.5").tap("btn");
        Map<String, String> sent = last(backend, S + "staffSave");
        assertEquals("", sent.get("staff_id"));
        assertEquals("u13", sent.get("staff_uid"));
        assertEquals("1250.0", sent.get("money"));
        assertEquals("店员", sent.get("identity"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof SuperEmployeeManageActivity);

        // Editing row 1 opens the same form titled for editing, with uid u12 filled and disabled,
        // and its save carries staff_id 12.
        tapIn(app, "recycler_view", 1, "xg");
        assertTrue(app.current() instanceof SuperEmployeeAddActivity);
        assertEquals("修改员工", text(app, "title_tv"));
        assertEquals("u12", text(app, "edt_uid"));
        assertFalse(app.find("edt_uid").isEnabled());
        app.type("edt_name", "赵六").type("edt_type", "店长").type("edt_je", "100").tap("btn");
        assertEquals("12", last(backend, S + "staffSave").get("staff_id"));
        app.back();

        // Client assignment: pressing btn with no client checked is refused by toast.
        app.tap("khfp");
        app.tap("btn");
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        // Each client row shows its level_name in the name view.
        assertEquals("银卡", textIn(app, "recyclerView", 0, "name"));
        // Checking rows 0 and 2 and pressing btn opens a staff picker of the two staff; confirming
        // it with no staff checked is refused.
        tapIn(app, "recyclerView", 0, "checkbox");
        tapIn(app, "recyclerView", 2, "checkbox");
        app.tap("btn");
        assertEquals(2, rows(app, "recyclerView"));
        app.tapText("确定");
        assertEquals("请选择员工", ShadowToast.getTextOfLatestToast());
        // Counts clientList loads so far, so the submit can be shown to reload the list exactly
        // once.
        int loads = backend.requests(S + "clientList").size();
        // Picking staff row 1 and confirming sends the checked client ids joined by commas in list
        // order, c1,c3, with staff_id 12.
        tapIn(app, "recyclerView", 1, "checkbox");
        app.tapText("确定");
        sent = last(backend, S + "clientSubmit");
        assertEquals("c1,c3", sent.get("client_id_str"));
        assertEquals("12", sent.get("staff_id"));
        assertEquals(loads + 1, backend.requests(S + "clientList").size());
    }

    @Test
    public void bonusPlansSingleAndTiered() throws Exception {
        AppDriver app = dashboard();
        // With no staff checked, btn is refused by toast.
        app.tap("fhsj");
        app.tap("btn");
        assertEquals("请选择员工", ShadowToast.getTextOfLatestToast());

        // Checking the single-rate staff (id 11) opens the plan form prefilled with its rate 5.
        tapIn(app, "recyclerView", 0, "checkbox");
        app.tap("btn");
        assertTrue(app.current() instanceof SuperEmployeeFHFASZActivity);
        assertEquals("5", text(app, "edt_fhbl"));
        // An empty rate is refused; rate 6 sends staffRate with is_split 1 and the staff's
        // existing tk_rate 3 unchanged.
        app.type("edt_fhbl", "").tap("btn");
        assertEquals("请输入维护分红比例", ShadowToast.getTextOfLatestToast());
        app.type("edt_fhbl", "6").tap("btn");
        Map<String, String> sent = last(backend, S + "staffRate");
        assertEquals("11", sent.get("staff_id"));
        assertEquals("1", sent.get("is_split"));
        assertEquals("6", sent.get("rate"));
        assertEquals("3", sent.get("tk_rate"));

        // A tiered plan shows its tiers; a tier added and left empty is refused.
        tapIn(app, "recyclerView", 1, "checkbox");
        // Staff 12 has is_split 2, so the form opens on the tiered option with the single-rate
        // line hidden.
        app.tap("btn");
        assertTrue(app.find("rb_fd").isSelected() || ((android.widget.RadioButton) app.find("rb_fd")).isChecked());
        assertFalse(app.find("btn").getRootView().findViewById(cn.quabevo.lmb.R.id.line_fhbl).isShown());
        // The two loaded tiers plus one added make three; the second add is refused by the
        // three-tier limit.
        app.tap("text_add");
        app.tap("text_add");
        assertEquals("最多分3段", ShadowToast.getTextOfLatestToast());
        // The added tier is still empty, so the save is refused and staffRate stays at its one
        // earlier request.
        app.tap("btn");
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.requests(S + "staffRate").size());
        // The added tier is the container's first child, so it is filled there: 5000 to 9000 at
        // rate 8.
        View newest = ((android.view.ViewGroup) app.find("line")).getChildAt(0);
        ((android.widget.EditText) newest.findViewById(cn.quabevo.lmb.R.id.edt_start)).setText("5000");
        ((android.widget.EditText) newest.findViewById(cn.quabevo.lmb.R.id.edt_end)).setText("9000");
        ((android.widget.EditText) newest.findViewById(cn.quabevo.lmb.R.id.edt_fhyj)).setText("8");
        app.tap("btn");
        // A tiered save sends no rate and sends every tier as JSON with amounts times 100, so 1000
        // becomes 100000.0 and 9000 becomes 900000.0, while rates go as typed. The added tier
        // comes last in the JSON although it sits first on screen.
        sent = last(backend, S + "staffRate");
        assertEquals("2", sent.get("is_split"));
        assertEquals(null, sent.get("rate"));
        assertEquals("[{\"money_begin\":\"0.0\",\"money_end\":\"100000.0\",\"rate\":\"3\"},"
                + "{\"money_begin\":\"100000.0\",\"money_end\":\"500000.0\",\"rate\":\"5\"},"
                + "{\"money_begin\":\"500000.0\",\"money_end\":\"900000.0\",\"rate\":\"8\"}]", sent.get("rate_content"));
    }

    @Test
    public void aLoneDecimalPointAsTierAmountNeitherCrashesNorSends() throws Exception {
        AppDriver app = dashboard();
        app.tap("fhsj");
        // Opens the tiered staff so the form has tier rows to edit.
        tapIn(app, "recyclerView", 1, "checkbox");
        app.tap("btn");
        assertTrue(app.current() instanceof SuperEmployeeFHFASZActivity);
        // A lone decimal point in the first tier's start is refused with the incomplete-info toast
        // and no staffRate request is made.
        View top = ((android.view.ViewGroup) app.find("line")).getChildAt(0);
        ((android.widget.EditText) top.findViewById(cn.quabevo.lmb.R.id.edt_start)).setText(".");
        app.tap("btn");
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.requests(S + "staffRate").size());
    }

    @Test
    public void giftBagsListedEditedAddedAndDeleted() throws Exception {
        AppDriver app = dashboard();
        // One row per giftList entry; row 1's sl joins gift_num and limit_num on two lines.
        app.tap("lbgl");
        assertEquals(2, rows(app, "recyclerView"));
        assertEquals("数量：50\n每人限领：2", textIn(app, "recyclerView", 1, "sl"));

        // Editing row 0 loads giftDetails for g1, whose non-empty id picks the full reply.
        tapIn(app, "recyclerView", 0, "bj");
        assertTrue(app.current() instanceof SuperEmployeeAddGifBagActivity);
        assertEquals("g1", last(backend, S + "giftDetails").get("gift_id"));
        assertEquals("开业礼包", text(app, "hdmc"));
        // Only the quantity changes to 120; the save resends the loaded image path and the start
        // and end timestamps as they came.
        app.type("fxsl", "120").tap("btn");
        Map<String, String> sent = last(backend, S + "giftSave");
        assertEquals("g1", sent.get("gift_id"));
        assertEquals("120", sent.get("gift_num"));
        assertEquals("/files/g1.png", sent.get("image"));
        assertEquals("1714521600", sent.get("start_time"));
        assertEquals("1717113600", sent.get("end_time"));

        // A new bag needs a picture and both dates before it is saved.
        app.tap("btn");
        assertEquals("", text(app, "starttime"));
        app.type("hdmc", "中秋礼包").type("zkyh", "7折").type("fxsl", "30").type("mrxl", "1").type("syxz", "限堂食");
        // Text fields alone are not enough; without a picture and dates the save is refused.
        app.tap("btn");
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        // The picked photo is uploaded to upload/img as gift.png, and the form keeps the path that
        // upload returns.
        Gallery.allowPhotos();
        OnboardingHost.pickPhoto(app, "img", "gift");
        assertEquals("gift.png", backend.requests("/api.php/upload/img").get(0).files.get(0).filename);
        // Both date pickers are confirmed at their default, so start and end come out as the same
        // timestamp.
        app.tap("line_starttime").tapText("确定");
        app.tap("line_endttime").tapText("确定");
        app.tap("btn");
        sent = last(backend, S + "giftSave");
        // A new bag is saved with an empty gift_id.
        assertEquals("", sent.get("gift_id"));
        assertEquals("中秋礼包", sent.get("name"));
        assertTrue(sent.get("image"), sent.get("image").contains("/files/uploads/"));
        assertFalse(sent.get("start_time").isEmpty());
        assertEquals(sent.get("start_time"), sent.get("end_time"));

        // Deleting row 1 asks for confirmation and sends giftDel with g2; since giftList still
        // answers two rows, the single row left shows the row is dropped from the list without a
        // reload.
        tapIn(app, "recyclerView", 1, "sc");
        app.tapText("确定");
        assertEquals("g2", last(backend, S + "giftDel").get("gift_id"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(app, "recyclerView"));
    }

    @Test
    public void aGiftPictureThatFailsToUploadIsToldAndNotShown() throws Exception {
        AppDriver app = dashboard();
        app.tap("lbgl");
        tapIn(app, "recyclerView", 0, "bj");
        Gallery.allowPhotos();
        // No backend answers while the picture goes up.
        System.setProperty(BackendStandIn.BACKEND_PROPERTY, "http://127.0.0.1:1");
        OnboardingHost.pickPhoto(app, "img", "gift");
        System.setProperty(BackendStandIn.BACKEND_PROPERTY, backend.server.url());
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        // The preview goes back to the bag's own picture, which no server here serves: nothing shows.
        assertEquals(null, ((ImageView) app.find("img")).getDrawable());
        // The save falls back to the image path loaded from giftDetails.
        app.tap("btn");
        assertEquals("/files/g1.png", last(backend, S + "giftSave").get("image"));
    }
}
