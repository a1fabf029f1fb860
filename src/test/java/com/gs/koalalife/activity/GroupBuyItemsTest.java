/*
 * Robolectric tests for the group-buy item list and the new group-buy form, driven through
 * AppDriver against a TestBackend. Replies are written as single-quoted JSON passed through
 * json(). Items are fetched by page and by status. The form is filled one step at a time so that
 * each check's toast can be asserted in order before the save request is examined. last gives the
 * fields of a request to a path as a map.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.Gallery;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.stub.BackendStandIn;

/** The group-buy items by status (taking one off sale) and a new group-buy with photos. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyItemsTest {
    private static final String ITEMS = "/api.php/KaoLaMer/groupManage";
    private static final String SAVE = "/api.php/KaoLaMer/groupSave";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // ITEMS answers status 3 with item 72 alone, and page 1 with item 70 (status 2) and item
        // 71 (status 1). Anything else gets an empty reply. Categories map 火锅 to id 3, which the
        // save must carry. SAVE returns a preview URL when preview is "1" and a success result
        // otherwise.
        backend = new TestBackend().merchant()
                .reply(ITEMS, json("[{'when': {'status': '3'}, 'reply': {'data': [{'group_id': '72', 'group_name': '午市套餐', 'status': '3'}]}},"
                        + "{'when': {'p': '1'}, 'reply': {'data': [{'group_id': '70', 'group_name': '双人套餐', 'status': '2', 'group_payamount': '99.00'},"
                        + "{'group_id': '71', 'group_name': '四人套餐', 'status': '1', 'group_payamount': '199.00'}]}}, {'reply': {}}]"))
                .reply("/api.php/KaoLaMer/groupCategory", json("{'data': {'category': [{'name': '火锅', 'category_id': '3'},"
                        + " {'name': '烧烤', 'category_id': '4'}]}}"))
                .reply(SAVE, json("[{'when': {'preview': '1'}, 'reply': {'data': {'url': 'https://h5.example/group/preview/1'}}},"
                        + "{'reply': {'result': {'code': 10000, 'msg': '创建成功'}}}]"));
        Gallery.allowPhotos();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private static AppDriver openItems(TestBackend backend) throws Exception {
        AppDriver app = StoreServiceHands.fromHome(backend, "store_tggl").tap("tuangou_manage_tv");
        assertTrue(app.current() instanceof GroupManageActivity);
        return app;
    }

    private static View rowView(AppDriver app, int index, int id) {
        ListView list = (ListView) app.find("gm_listview");
        // getChildAt counts only rows on screen, so the first visible position is subtracted to
        // turn an adapter index into a child index.
        return list.getChildAt(index - list.getFirstVisiblePosition()).findViewById(id);
    }

    @Test
    public void itemsByStatusAndOneTakenOffSale() throws Exception {
        AppDriver app = openItems(backend);
        // Opening the list asks for page 1, which gives two items.
        assertEquals(2, ((ListView) app.find("gm_listview")).getAdapter().getCount());
        // Item 70 has status 2 and offers 下架. Item 71 has status 1 and its button is disabled.
        assertEquals("下架", ((android.widget.TextView) rowView(app, 0, R.id.gm_status)).getText().toString());
        // An item waiting to go on sale can't be taken off.
        assertTrue(!rowView(app, 1, R.id.gm_status).isEnabled());

        rowView(app, 0, R.id.gm_status).performClick();
        // Taking an item off sale asks for confirmation first. Then groupStop gets its group_id,
        // and the row's text turns to 已下架.
        app.settle().tapText("确定");
        assertEquals("70", last(backend, "/api.php/KaoLaMer/groupStop").get("group_id"));
        assertEquals("已下架", ((android.widget.TextView) rowView(app, 0, R.id.gm_status)).getText().toString());

        // The gm_yxj tab asks with status 3 and gets only item 72.
        app.tap("gm_yxj");
        assertEquals("3", last(backend, ITEMS).get("status"));
        assertEquals(1, ((ListView) app.find("gm_listview")).getAdapter().getCount());
    }

    private static void pickPhoto(AppDriver app, String slot, String name) throws Exception {
        // Each photo slot opens a chooser, and the gallery option returns the named picture.
        app.tap(slot).tapText("从相册选择").gallery(name);
    }

    @Test
    public void aGroupBuyIsCreatedWithPhotosAfterItsChecks() throws Exception {
        AppDriver app = openItems(backend).tap("add_shop");
        assertTrue(app.current() instanceof CreateGroupBuyActivity);
        // The checks run in form order, and only the first failing one shows its toast: contact
        // name, type, photo, first category, then each goods row.
        app.tap("submit");
        assertEquals("商家联系人姓名不能为空", ShadowToast.getTextOfLatestToast());

        app.type("shangjia_name", "王经理").type("shangjia_phone", "02888886666").type("shangwu_phone", "13900000009");
        app.type("tuangou_name", "周末双人火锅");
        app.tap("submit");
        assertEquals("团购活动类型不能为空", ShadowToast.getTextOfLatestToast());
        app.tap("tuangou_type").tapText("火锅");
        app.tap("submit");
        assertEquals("团购活动照片至少一张", ShadowToast.getTextOfLatestToast());

        pickPhoto(app, "img1", "cover");
        // The URL of the first uploaded image must come back as the first entry of group_image in
        // the save.
        String cover = backend.requests("/api.php/upload/img").get(0).files.get(0).url;
        app.tap("submit");
        assertEquals("第1商品分类不能为空", ShadowToast.getTextOfLatestToast());
        app.type("shop_type_name", "锅底").type("shop_name", "鸳鸯锅").type("count", "1").type("jiage", "38");
        // A second goods row left empty stops the submit; taking it off again lets it through.
        app.tap("add_shop_btn").tap("submit");
        assertEquals("第1商品分类的第2商品的商品名称不能为空", ShadowToast.getTextOfLatestToast());
        app.tap("delete_shop_btn");

        // Each date picker is confirmed with its default date, so the sale start and end come out
        // equal.
        for (String date : new String[] {"sale_start_time", "sale_end_time", "valid_start_time", "valid_end_time"}) {
            app.tap(date).tapText("确定");
        }
        app.type("kucun_count", "100").type("goumai_count", "2").type("shop_use_content", "周末可用，无需预约");
        app.type("group_payamount", "99").type("group_amount", "128").type("group_costamount", "60");
        pickPhoto(app, "image_detail_add", "detail");

        // Preview posts the form to SAVE with preview "1" and opens the returned URL in
        // WebActivity.
        app.tap("yulanxiaoguo");
        assertEquals("1", last(backend, SAVE).get("preview"));
        assertTrue(app.current() instanceof WebActivity);
        assertEquals("https://h5.example/group/preview/1", app.current().getIntent().getStringExtra("WEBEXTLINK"));
        app.back();

        app.tap("submit");
        Map<String, String> sent = last(backend, SAVE);
        // The real submit sends no preview field at all.
        assertEquals(null, sent.get("preview"));
        assertEquals("3", sent.get("category_id"));
        assertEquals(cover, new JSONArray(sent.get("group_image")).getString(0));
        assertEquals(1, new JSONArray(sent.get("group_details")).length());
        JSONArray content = new JSONArray(sent.get("group_content"));
        assertEquals("锅底", content.getJSONObject(0).getString("goods_genre"));
        // Prices go out multiplied by 100 as a double: 38 becomes "3800.0", and 99 becomes
        // "9900.0".
        assertEquals("3800.0", content.getJSONObject(0).getJSONArray("goods_content").getJSONObject(0).getString("goods_price"));
        assertEquals("9900.0", sent.get("group_payamount"));
        assertEquals(sent.get("sellTime_begin"), sent.get("sellTime_end"));
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof GroupManageActivity);
    }

    @Test
    public void aFailedRefreshEndsSoTheListCanBePulledAgain() throws Exception {
        AppDriver app = openItems(backend);
        // Replies after opening fail, so each pull shows the error toast.
        backend.reply(ITEMS, json("{'result': {'code': 20001, 'msg': '服务繁忙'}}"));
        app.drag("gm_spview", 300);
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
        app.drag("gm_spview", 300);
        // Three requests: the first load plus two pulls. The second pull could only start if the
        // failed first one ended its refresh.
        assertEquals(3, backend.requests(ITEMS).size());
    }

    @Test
    public void aRefreshThatFindsNoItemsEmptiesTheList() throws Exception {
        // Ten items with status 1 fill the first load.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            rows.append(i == 0 ? "" : ",").append("{'group_id': '").append(i).append("', 'group_name': '套餐").append(i).append("', 'status': '1'}");
        }
        backend.reply(ITEMS, json("{'data': [" + rows + "]}"));
        AppDriver app = openItems(backend);
        backend.reply(ITEMS, json("{'data': []}"));
        // The refresh gets an empty list, and the drag up then finds no rows to load more from.
        app.drag("gm_spview", 300).drag("gm_listview", -300);
        assertEquals(0, ((ListView) app.find("gm_listview")).getChildCount());
    }

    @Test
    public void aGroupBuyWithoutItsPricesIsNeitherPreviewedNorSent() throws Exception {
        AppDriver app = openItems(backend).tap("add_shop");
        app.type("shangjia_name", "王经理").type("shangjia_phone", "02888886666").type("tuangou_name", "周末双人火锅");
        app.tap("tuangou_type").tapText("火锅");
        pickPhoto(app, "img1", "cover");
        app.type("shop_type_name", "锅底").type("shop_name", "鸳鸯锅").type("count", "1").type("jiage", "38");
        for (String date : new String[] {"sale_start_time", "sale_end_time", "valid_start_time", "valid_end_time"}) {
            app.tap(date).tapText("确定");
        }
        app.type("kucun_count", "100").type("goumai_count", "2").type("shop_use_content", "周末可用，无需预约");
        // Only the original price is filled; the group-buy price and the cost price are left
        // empty.
        app.type("group_amount", "128");

        app.tap("yulanxiaoguo");
        assertEquals("原价、团购价、成本价不能为空", ShadowToast.getTextOfLatestToast());
        app.tap("submit");
        assertEquals("原价、团购价、成本价不能为空", ShadowToast.getTextOfLatestToast());
        // Neither preview nor submit sent anything to SAVE after the price check failed.
        assertTrue(backend.requests(SAVE).isEmpty());
        assertTrue(app.current() instanceof CreateGroupBuyActivity);
    }

    @Test
    public void typesThatFailedToLoadAreAskedForAgainOnATap() throws Exception {
        AppDriver app = openItems(backend);
        // No backend answers while the new group-buy's screen opens.
        System.setProperty(BackendStandIn.BACKEND_PROPERTY, "http://127.0.0.1:1");
        app.tap("add_shop");
        System.setProperty(BackendStandIn.BACKEND_PROPERTY, backend.server.url());
        // Tapping the type field asks for the categories again, so 火锅 can now be chosen.
        app.tap("tuangou_type").tapText("火锅");
        assertEquals("火锅", AppDriver.text(app, "tuangou_type_name"));
    }
}
