/*
 * Walks the catering goods screens against a scripted backend. It covers the on-shelf and
 * off-shelf lists, taking a dish off the shelf, editing a dish, and publishing a new one through
 * the category, specification-price and unit pickers. GOODS answers status 2 with one off-shelf
 * dish and every other request with two on-shelf dishes, and that row count is how the tests tell
 * the two tabs apart. Further tests check that load-more asks again after a failed or refused
 * page, and that each tab keeps its list when the screen is recreated.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.Gallery;
import cn.quabevo.lmb.launch.TestBackend;

/** Catering goods on and off shelf, and a new dish published with photo, category, specification and unit. */
@RunWith(RobolectricTestRunner.class)
public class CateringGoodsTest {
    /**
     * The list call used by both tabs and by load-more; its requests are told apart by their
     * status and p fields.
     */
    private static final String GOODS = "/api.php/KaoLagoods/goodsList";
    private static final String CATEGORIES = "/api.php/KaoLagoodscategory/getgoodscategory";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // The rule list on GOODS picks the reply by status; the remaining replies back the
        // off-shelf, category, specification, unit and publish steps.
        backend = new TestBackend().merchant().reply("/api.php/Lite/liteInfo", json(ScanOrderTest.LITE))
                .reply(GOODS, json("[{'when': {'status': '2'}, 'reply': {'data': [{'goods_id': '63', 'good_name': '酸梅汤', 'status': '2'}]}},"
                        + "{'reply': {'data': [{'goods_id': '61', 'good_name': '宫保鸡丁', 'status': '1', 'price': '38', 'grouplist': [], 'grouppricelist': []}, {'goods_id': '62', 'good_name': '米饭', 'status': '1'}]}}]"))
                .reply("/api.php/KaoLagoods/changeStatus", json("{'result': {'code': 10000, 'msg': '已下架'}}"))
                .reply(CATEGORIES, json("{'data': [{'category_name': '热菜', 'cat_id': '3', 'rank': '1'}, {'category_name': '主食', 'cat_id': '4', 'rank': '2'}]}"))
                .reply("/api.php/KaoLagoodscategory/getgoodsgroup", json("{'data': [{'group_name': '份量', 'group_pid': '1', 'is_price': '1',"
                        + " 'list': [{'group_name': '大份', 'group_id': '5', 'is_del': '1'}, {'group_name': '小份', 'group_id': '6', 'is_del': '1'}]}]}"))
                .reply("/api.php/KaoLagoods/Priceportfoliolist", json("{'data': [{'group_name_str': '大份', 'price': '', 'group_id_str': '5'}]}"))
                .reply("/api.php/KaoLagoods/goodsunit", json("{'data': [{'unit': '份'}, {'unit': '碗'}]}"))
                .reply("/api.php/KaoLagoods/goodsoperation", json("{'result': {'code': 10000, 'msg': '发布成功'}}"));
        // Photos are allowed here so the dish image step can pick from the gallery.
        Gallery.allowPhotos();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Row count of the goods list on the tab shown now.
     */
    private static int rows(AppDriver app) {
        return ((RecyclerView) app.find("recyclerview_goods_manage")).getAdapter().getItemCount();
    }

    @Test
    public void goodsGoOffShelfAndANewDishIsPublished() throws Exception {
        AppDriver app = StoreServiceHands.fromHome(backend, "store_dcxt").tap("tv_scancode_goods");
        assertTrue(app.current() instanceof FoodActivity);
        assertEquals(2, rows(app));
        // Off-shelf on row 1 (goods 62) sends changeStatus with status 2 and shows the reply's
        // msg.
        StoreServiceHands.tapIn(app, "recyclerview_goods_manage", 1, "btn_goods_offstack");
        assertEquals("62", last(backend, "/api.php/KaoLagoods/changeStatus").get("goods_id"));
        assertEquals("2", last(backend, "/api.php/KaoLagoods/changeStatus").get("status"));
        assertEquals("已下架", ShadowToast.getTextOfLatestToast());

        // A dish opens for editing with what it has.
        StoreServiceHands.tapIn(app, "recyclerview_goods_manage", 0, "btn_goods_edit");
        // The edit form opens with row 0's name and its price 38.
        assertEquals("宫保鸡丁", text(app, "pro_edt_mc"));
        assertEquals("38", text(app, "pro_edt_jg"));
        app.back();

        app.tap("xzsp");
        assertTrue(app.current() instanceof ProductreleaseActivity);
        // Publishing an empty form only raises the incomplete-info toast.
        app.tap("pro_btn");
        assertEquals("请输入商品完整信息", ShadowToast.getTextOfLatestToast());
        app.type("pro_edt_mc", "水煮鱼").type("pro_edt_ms", "微辣").type("pro_edt_kc", "30").type("pro_edt_spxq", "选用新鲜草鱼");

        // The picked photo is uploaded first, and its url is what the publish call must send as
        // shop_image.
        app.tap("pro_img").tapText("从相册选择").gallery("fish");
        String photo = backend.requests("/api.php/upload/img").get(0).files.get(0).url;

        // A category is added, then picked.
        app.tap("pro_text_fl");
        assertTrue(app.current() instanceof ClassifyActivity);
        assertEquals(2, ((RecyclerView) app.find("recylerview")).getAdapter().getItemCount());
        // An empty category form is turned away. The filled form is sent with its name and rank,
        // and the category list is then loaded a second time.
        app.tap("add").tap("btn_tjlb");
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        app.type("edt_lbmc", "汤羹").type("edt_lbpx", "3").tap("btn_tjlb");
        Map<String, String> added = last(backend, "/api.php/KaoLagoodscategory/goodscategoryoperation");
        assertEquals("汤羹", added.get("category_name"));
        assertEquals("3", added.get("rank"));
        assertEquals(2, backend.requests(CATEGORIES).size());
        // Picking row 0 returns 热菜 to the form, and its cat_id 3 is sent on publish.
        StoreServiceHands.tapIn(app, "recylerview", 0, "line");
        assertEquals("热菜", text(app, "pro_text_fl"));

        app.tap("pro_text_gg");
        assertTrue(app.current() instanceof SpecificationsActivity);
        // Ticking 大份 asks for price combinations for group 5. Confirming with a blank price is
        // turned away, and 58 comes back to the form as 58.0.
        app.tapText("大份");
        assertEquals("5", last(backend, "/api.php/KaoLagoods/Priceportfoliolist").get("group_id_str"));
        app.tap("btn_qr");
        assertEquals("请输入所有规格对应价格", ShadowToast.getTextOfLatestToast());
        app.type("edt", "58").tap("btn_qr");
        assertEquals("58.0", text(app, "pro_edt_jg"));

        // The unit dialog's OK keeps the first unit, 份.
        app.tap("pro_text_dw").tapText("OK");
        assertEquals("份", text(app, "pro_text_dw"));

        // The form shows 58.0, but the publish sends 5800.0, that is 58 × 100, both as price and
        // inside price_combolist.
        app.tap("pro_btn");
        Map<String, String> sent = last(backend, "/api.php/KaoLagoods/goodsoperation");
        assertEquals("水煮鱼", sent.get("good_name"));
        assertEquals("3", sent.get("cat_id"));
        assertEquals(photo, sent.get("shop_image"));
        assertEquals("5800.0", sent.get("price"));
        assertEquals("5", sent.get("group_id_str"));
        assertEquals("份", sent.get("unit"));
        assertEquals("5800.0", new JSONArray(sent.get("price_combolist")).getJSONObject(0).getString("price"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof FoodActivity);

        // The off-shelf tab loads its own list again when opened.
        long offShelf = backend.requests(GOODS).stream().filter(r -> "2".equals(r.fields.get("status"))).count();
        // Opening the off-shelf tab must add exactly one status 2 request to those counted before.
        app.swipe("goods_manage_viewpager");
        assertEquals(offShelf + 1, backend.requests(GOODS).stream().filter(r -> "2".equals(r.fields.get("status"))).count());
    }

    /** A price that is no number is asked for again, and the prices already typed are not scaled twice. */
    @Test
    public void aPriceThatIsNoNumberIsAskedForAgain() throws Exception {
        // Two specification rows, so one bad price can be tested next to a good one.
        backend.reply("/api.php/KaoLagoods/Priceportfoliolist", json("{'data': [{'group_name_str': '大份', 'price': '', 'group_id_str': '5'},"
                + " {'group_name_str': '小份', 'price': '', 'group_id_str': '6'}]}"));
        AppDriver app = StoreServiceHands.fromHome(backend, "store_dcxt").tap("tv_scancode_goods").tap("xzsp").tap("pro_text_gg");
        app.tapText("大份");
        ((EditText) StoreServiceHands.inRow(app, "recyclerView_jg", 0, "edt")).setText("12");
        ((EditText) StoreServiceHands.inRow(app, "recyclerView_jg", 1, "edt")).setText(".");
        // A lone "." is no number, so confirm keeps the specification screen open.
        app.tap("btn_qr");
        assertEquals("请输入所有规格对应价格", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof SpecificationsActivity);
        ((EditText) StoreServiceHands.inRow(app, "recyclerView_jg", 1, "edt")).setText("8");
        // With 8 in the second row, the form shows 12.0 from the first row, unscaled.
        app.tap("btn_qr");
        assertEquals("12.0", text(app, "pro_edt_jg"));
    }

    @Test
    public void aFailedLoadMoreIsAskedAgain() throws Exception {
        // The bare reply 0 stands for the failed page 2.
        assertPageTwoAskedAgainAfter("0");
    }

    @Test
    public void aRefusedLoadMoreIsAskedAgain() throws Exception {
        // A 20001 result stands for the refused page 2.
        assertPageTwoAskedAgainAfter("{'result': {'code': 20001, 'msg': '请稍后再试'}}");
    }

    /** Page 2 gets this reply on the first pull up, and the next pull up asks for it again. */
    private void assertPageTwoAskedAgainAfter(String reply) throws Exception {
        // Page 2 gets the given reply, and every other page gets one dish.
        backend.reply(GOODS, json("[{'when': {'p': '2'}, 'reply': " + reply + "}, {'reply': {'data': [{'goods_id': '61', 'good_name': '宫保鸡丁', 'status': '1'}]}}]"));
        AppDriver app = StoreServiceHands.fromHome(backend, "store_dcxt").tap("tv_scancode_goods");
        // Drags go to the list's parent, the pull-to-refresh container.
        android.view.View list = (android.view.View) app.find("recyclerview_goods_manage").getParent();
        // Both pulls up must ask for p 2, since the first one got no goods.
        app.drag(list, 0, -300).drag(list, 0, -300);
        assertEquals(2, backend.requests(GOODS).stream().filter(r -> "2".equals(r.fields.get("p"))).count());
    }

    @Test
    public void aRecreatedScreenKeepsEachTabsGoods() throws Exception {
        AppDriver app = StoreServiceHands.fromHome(backend, "store_dcxt").tap("tv_scancode_goods");
        // A turn of the phone: the system recreates the screen and its pages.
        app.current().recreate();
        app.settle();
        // The on-shelf tab's two rows survive the recreate.
        assertEquals(2, rows(app));
        // Each tab loads its own list again when opened, and is kept when the screen is recreated on it.
        app.swipe("goods_manage_viewpager");
        // The off-shelf tab loads its one dish and keeps it through a second recreate.
        assertEquals(1, rows(app));
        app.current().recreate();
        app.settle();
        assertEquals(1, rows(app));
    }
}
