/*
 * Exercises the fuel goods list end to end against a TestBackend whose replies are set in setUp:
 * merchant login, home data and the goods endpoints. The list path answers with two goods only
 * when the request's p field is "1" and with an empty list otherwise, so only the first page has
 * rows. Each test logs in and opens the goods screen from the home grid. It then checks the screen
 * and the exact fields the app sent, read back by index from the request log, so the number and
 * order of requests matter.
 */
package cn.quabevo.lmb.module.acGoods.activity;

import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.operator.OperatorHands;
import cn.quabevo.lmb.module.operator.activity.OperatorActivityTest;

/** Fuel goods from the home tab's module grid: filtering, creating and editing price and period. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest {
    private static final String LIST = "/api.php/KaoLaMer/gasolineList";
    private static final String SAVE = "/api.php/KaoLaMer/gasolineSave";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant()
                .reply("/api.php/KaoLaMer/indexData", OperatorActivityTest.HOME)
                .reply(LIST, "[{\"when\":{\"p\":\"1\"},\"reply\":{\"data\":["
                        + "{\"goods_id\":\"71\",\"good_name\":\"92#\",\"good_cate_id\":\"901\",\"merchantname\":\"一号店\",\"omid\":\"5\","
                        + "\"type\":\"1\",\"typeName\":\"汽油\",\"oilgun_no_list\":\"1,2\",\"sn_list\":\"SN001\",\"status\":\"1\",\"statusName\":\"生效中\","
                        + "\"price\":\"7.50\",\"old_price\":\"7.80\",\"timetype\":\"1\",\"activity_period\":\"2\",\"activity_period_day\":\"1,3\"},"
                        + "{\"goods_id\":\"72\",\"good_name\":\"0#\",\"good_cate_id\":\"902\",\"merchantname\":\"二号店\",\"omid\":\"6\","
                        + "\"type\":\"2\",\"typeName\":\"柴油\",\"oilgun_no_list\":\"\",\"sn_list\":\"\",\"status\":\"3\",\"statusName\":\"未生效\","
                        + "\"price\":\"7.10\",\"old_price\":\"7.20\",\"timetype\":\"2\",\"starttime\":\"1767225600\",\"endtime\":\"1769904000\"}]}},"
                        + "{\"reply\":{\"data\":[]}}]")
                .reply("/api.php/KaoLaMer/goodNametList", "{\"data\":[{\"good_name\":\"92#\"},{\"good_name\":\"0#\"}]}")
                .reply("/api.php/KaoLaMer/merchantList", "{\"data\":[{\"merchantname\":\"一号店\",\"omid\":\"5\"},{\"merchantname\":\"二号店\",\"omid\":\"6\"}]}")
                .reply("/api.php/KaoLaMer/oilgunList", "{\"data\":[{\"gun_name\":\"1号枪\",\"gun_id\":\"1\"},{\"gun_name\":\"2号枪\",\"gun_id\":\"2\"}]}")
                .reply("/api.php/KaoLaMer/snList", "{\"data\":[{\"sn_name\":\"前台收款码\",\"sn\":\"SN001\"},{\"sn_name\":\"二号收款码\",\"sn\":\"SN002\"}]}")
                .reply("/api.php/KaoLaMer/goodsCateList", "{\"data\":{\"gas\":[{\"id\":\"901\",\"name\":\"92#\"},{\"id\":\"903\",\"name\":\"95#\"}],"
                        + "\"oil\":[{\"id\":\"902\",\"name\":\"0#\"},{\"id\":\"904\",\"name\":\"-10#\"}]}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private static AppDriver openGoods() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife1");
        app.tapText("商品管理");
        return app;
    }

    @Test
    public void goodsAreFilteredCreatedAndEdited() throws Exception {
        AppDriver app = openGoods();
        assertTrue(app.current() instanceof GoodsListActivity);
        // A petrol row joins its type name and gun numbers in one label.
        assertEquals("商品类型:汽油    油枪号:1,2", ((TextView) OperatorHands.row(app, "recyclerView", 0, "merchantNameTv")).getText().toString());
        // The second good's sn_list is empty, so its code line is hidden.
        assertEquals(View.GONE, OperatorHands.row(app, "recyclerView", 1, "codeSnTv").getVisibility());
        app.tap("allTv");
        OperatorHands.pick(app, 0, "生效中");
        app.tap("typeTv");
        OperatorHands.pick(app, 0, "92#");
        app.tap("merchantTv");
        OperatorHands.pick(app, 0, "二号店");
        app.tap("oilsTv");
        OperatorHands.pick(app, 0, "柴油");
        // The first load and four filter choices make five list requests, so index 4 carries all
        // four filters at once.
        Map<String, String> filtered = backend.requests(LIST).get(4).fields;
        assertEquals("1", filtered.get("status"));
        assertEquals("92#", filtered.get("good_name"));
        assertEquals("6", filtered.get("omid"));
        assertEquals("2", filtered.get("type"));

        app.tap("btn1");
        assertEquals("创建商品", text(app, "title_tv"));
        // Committing with nothing chosen gives the first validation toast, the one for a missing
        // merchant.
        app.tap("commitBtn");
        assertEquals("请选择商户名称", ShadowToast.getTextOfLatestToast());
        app.tap("nameTv");
        app.tapText("一号店");
        app.tap("nextBtn");
        // Tapping the name field before a category is chosen shows a toast instead of opening the
        // names.
        app.tap("numEt");
        assertEquals("请选择商品分类", ShadowToast.getTextOfLatestToast());
        app.tap("goodsTv");
        OperatorHands.pick(app, 0, "柴油");
        app.tap("numEt");
        // Diesel names come from the "oil" group of goodsCateList, so "-10#" is sent as id 904.
        app.tapText("-10#");
        app.tap("nextBtn");
        app.tap("oilsTv");
        app.tapText("1号枪");
        app.tapText("2号枪");
        app.tap("nextBtn");
        app.tap("codeTv");
        app.tapText("二号收款码");
        app.tap("nextBtn");
        app.type("priceNewEt", "6.90").type("allLimitEt", "7.20");
        app.tap("merberTypeTv");
        // Choosing this time mode makes a start time required, as the next toast shows.
        OperatorHands.pick(app, 0, "定期生效");
        app.tap("commitBtn");
        assertEquals("请选择生效时间", ShadowToast.getTextOfLatestToast());
        app.tap("timeTv");
        // Accepts the picker's default time, so below only the form of starttime is checked, not
        // its value.
        app.tapText("确定");
        app.tap("periodTv");
        // The monthly period sends activity_period 3 with the chosen day of the month as its only
        // day.
        OperatorHands.pick(app, 0, "每月");
        app.tap("periodValueTv");
        app.tapText("15");
        app.tapText("确定");
        app.tap("commitBtn");

        Map<String, String> created = backend.requests(SAVE).get(0).fields;
        // A new good carries no goods_id, while the edit below must send one.
        assertFalse(created.containsKey("goods_id"));
        assertEquals("5", created.get("omid"));
        assertEquals("2", created.get("type"));
        assertEquals("904", created.get("good_cate_id"));
        assertEquals("-10#", created.get("good_name"));
        assertEquals("1,2", created.get("oilgun_no_list"));
        assertEquals("SN002", created.get("sn_list"));
        assertEquals("6.90", created.get("price"));
        assertEquals("2", created.get("timetype"));
        assertTrue(created.get("starttime").matches("\\d+"));
        assertEquals("3", created.get("activity_period"));
        assertEquals("15", created.get("activity_period_day"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof GoodsListActivity);

        // Row 0 is still good 71, because the list reply is fixed and does not include the good
        // just created.
        OperatorHands.tapRow(app, "recyclerView", 0, null);
        assertEquals("编辑商品", text(app, "title_tv"));
        assertEquals("1号枪,2号枪", text(app, "oilsTv"));
        assertEquals("周一,周三", text(app, "periodValueTv"));
        // Only the price changes; all other sent fields must come unchanged from the loaded good.
        app.type("priceNewEt", "7.30").tap("commitBtn");
        Map<String, String> edited = backend.requests(SAVE).get(1).fields;
        assertEquals("71", edited.get("goods_id"));
        assertEquals("7.30", edited.get("price"));
        assertEquals("901", edited.get("good_cate_id"));
        assertEquals("SN001", edited.get("sn_list"));
        assertEquals("1,3", edited.get("activity_period_day"));
    }

    @Test
    public void anotherCategoryClearsTheNameAndADailyPeriodSendsNoDays() throws Exception {
        AppDriver app = openGoods();
        // Opens good 71, a petrol good named 92#.
        OperatorHands.tapRow(app, "recyclerView", 0, null);
        app.tap("goodsTv");
        OperatorHands.pick(app, 0, "柴油");
        // Switching to the diesel category clears the name chosen under petrol.
        assertEquals("", text(app, "numEt"));
        app.tap("commitBtn");
        assertEquals("请选择商品名称", ShadowToast.getTextOfLatestToast());
        app.tap("numEt");
        app.tapText("0#");
        app.tap("nextBtn");
        app.tap("periodTv");
        OperatorHands.pick(app, 0, "每日");
        // The daily period hides the day picker and sends no activity_period_day at all, as
        // checked below.
        assertEquals(View.GONE, app.current().findViewById(cn.quabevo.lmb.R.id.periodValueTv).getVisibility());
        app.tap("commitBtn");
        Map<String, String> sent = backend.requests(SAVE).get(0).fields;
        assertEquals("902", sent.get("good_cate_id"));
        assertEquals("1", sent.get("activity_period"));
        assertFalse(sent.containsKey("activity_period_day"));
    }
}
