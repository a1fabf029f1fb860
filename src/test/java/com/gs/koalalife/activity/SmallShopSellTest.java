/*
 * Drives the merchant's small-shop screens end to end through AppDriver against a TestBackend that
 * answers the app's API paths with canned JSON, then checks both what the screens show and the
 * form fields the app posts back. Every test starts from setUp's dashboard replies and opens the
 * shop through smallShop(); a test adds or overrides replies for the endpoints its flow reaches
 * before tapping into it. Replies given as a list of when/reply pairs are picked by the request's
 * fields, which lets one endpoint serve a tab or page per status or page number. Uploaded image
 * URLs, price scaling and order amounts are traced from the canned reply to the posted field or
 * shown text.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static com.gs.koalalife.activity.SmallShopHands.listOnPage;
import static com.gs.koalalife.activity.SmallShopHands.tapIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;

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

/** The merchant's small shop: its dashboard and info, its goods, its orders and shipping. */
@RunWith(RobolectricTestRunner.class)
public class SmallShopSellTest {
    /**
     * Polled both by setUp and by the dashboard's period switch, so the tests read its last
     * request to check the type field sent.
     */
    private static final String MER_DATA = "/api.php/KaoLaShop/merData";
    /**
     * Order lists for every tab and page share this path; each test tells them apart by the status
     * or p field in its when clauses.
     */
    private static final String ORDERS = "/api.php/good/goodOrderList";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Each test starts from these three replies: the home tab's name, logo and open flag, the
        // shop's counters, and the sales figures; tests add the endpoints their own flow needs on
        // top of them.
        backend = new TestBackend().merchant()
                .reply("/api.php/KaoLaMer/indexData", json("{'data': {'shortname': '一号店', 'headimgurl': 'https://img.example/logo.png', 'is_open': '1'}}"))
                .reply("/api.php/KaoLaShop/shopData", json("{'data': {'orderRelease_num': '3', 'orderDelivery_num': '4', 'orderAfter_num': '1',"
                        + " 'goodUpper_num': '2', 'goodSale_num': '6', 'works_num': '7', 'case_num': '8'}}"))
                .reply(MER_DATA, json("{'data': {'orderSold_num': '11', 'order_trade': '256.00', 'look_num': '99'}}"));
        Gallery.allowPhotos();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Logs in and opens the small shop from the home screen; the screen dump is the failure
     * message, so a wrong landing screen shows what was open instead.
     */
    private AppDriver smallShop() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife1").tap("store_xdgl");
        assertTrue(app.screen(), app.current() instanceof SmallShopActivity);
        return app;
    }

    @Test
    public void dashboardFiguresAndShopInfoSaved() throws Exception {
        backend.reply("/api.php/KaoLaMer/shopInfo", json("{'data': {'merchantname': '杭州一号加油站有限公司', 'shortname': '一号店', 'merType': '企业',"
                        + " 'region': '浙江省杭州市西湖区', 'address': '文三路1号', 'legal': '张三', 'mobile': '13800000000',"
                        + " 'shop_describe': '24小时营业', 'is_open': '1', 'openTime': '08:00-22:00', 'headimgurl': 'https://img.example/logo.png'}}"))
                .reply("/api.php/upload/img", json("{'result': {'code': 10000, 'msg': '上传成功'}, 'data': {'url': 'https://img.example/logo2.png'}}"))
                .reply("/api.php/KaoLaMer/shopSave", json("{'result': {'code': 10000, 'msg': '保存成功'}}"));
        AppDriver app = smallShop();
        // The shop's name comes from the home tab that opened the dashboard.
        assertEquals("一号店", text(app, "shopfg_username"));
        // The dashboard maps shopData's orderDelivery_num (4), goodSale_num (6) and merData's
        // order_trade (256.00) onto these three counters.
        assertEquals("4", text(app, "shopfg_dfh_num"));
        assertEquals("6", text(app, "shopfg_ssz_num"));
        assertEquals("256.00", text(app, "shopfg_yye_num"));
        // Switching the period asks merData again, now with type 1.
        app.tap("shopfg_jt");
        assertEquals("1", last(backend, MER_DATA).get("type"));

        app.tap("homefg_shopmsg");
        assertEquals("杭州一号加油站有限公司", text(app, "tv_seller_name"));
        // The new short name is typed into a dialog and only confirmed here; it reaches the server
        // later, in shopSave.
        app.tap("tv_shop_name");
        app.input("一号旗舰店").tapText("确定");
        // A blank description keeps the one there is.
        app.tap("des_main");
        app.input("").tapText("确定");
        // The description shown still comes from shopInfo's shop_describe, as the empty entry was
        // dropped.
        assertEquals("24小时营业", text(app, "tv_shop_des"));
        // The switch starts on because is_open was 1; turning it off makes the saved is_open 2,
        // checked below.
        app.tap("business_state_switch");
        app.tap("small_shop_logo_avatar");
        app.tap("dialog_btn2").gallery("logo");
        // The upload carries the picked file's name, and its reply URL (logo2.png) becomes the
        // headimgurl sent by save.
        assertEquals("logo.png", backend.requests("/api.php/upload/img").get(0).files.get(0).filename);
        app.tap("save");
        Map<String, String> saved = last(backend, "/api.php/KaoLaMer/shopSave");
        assertEquals("一号旗舰店", saved.get("shortname"));
        assertEquals("24小时营业", saved.get("shop_describe"));
        // Fields left alone (openTime) are posted back as shopInfo gave them, next to the edited
        // ones.
        assertEquals("2", saved.get("is_open"));
        assertEquals("08:00-22:00", saved.get("openTime"));
        assertEquals("https://img.example/logo2.png", saved.get("headimgurl"));
        // The toast text is the msg of shopSave's result.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishGoodsWithPhotosCategoryAndPreview() throws Exception {
        backend.reply("/api.php/good/categoryList", json("{'data': [{'name': '汽车用品', 'Two': [{'id': '11', 'name': '养护', 'Three': ["
                        + "{'id': '111', 'name': '机油'}, {'id': '112', 'name': '玻璃水'}]}, {'id': '12', 'name': '配件', 'Three': [{'id': '121', 'name': '雨刷'}]}]},"
                        + " {'name': '食品', 'Two': [{'id': '21', 'name': '零食', 'Three': [{'id': '211', 'name': '饼干'}]}]}]}"))
                .reply("/api.php/upload/img", json("{'data': {'url': 'https://img.example/up.png'}}"))
                .reply("/api.php/good/goodManage", json("{'data': []}"));
        // Starts from an empty form; goodManage answers with no goods, so the list reached after
        // publishing loads empty.
        AppDriver app = smallShop().tap("shopfg_xzdp");
        app.tap("btn_goods_onstack");
        // With nothing filled in, the name check is the first to fail, and no save is sent.
        assertEquals("请填写商品名称", ShadowToast.getTextOfLatestToast());

        tapIn(app, "recyclerview_goods_add", 0, "fl_item_goods_image");
        app.tap("dialog_btn2").gallery("goods");
        tapIn(app, "recyclerview_goods_detail_image_add", 0, "fl_item_goods_detail_image");
        app.tap("dialog_btn2").gallery("detail");
        // One upload per picked photo: one goods image and one detail image, both answered with
        // the same up.png URL.
        assertEquals(2, backend.requests("/api.php/upload/img").size());
        app.tap("tv_post_goods_category_name");
        // The category picker lists the third-level names under each second level; 玻璃水 has id 112,
        // which is what goodSave sends.
        app.tapText("玻璃水");
        assertEquals("玻璃水", text(app, "tv_post_goods_category_name"));
        app.type("et_post_goods_name", "玻璃水2L").type("tv_input_price", "12.5").type("tv_input_inventory", "30")
                .type("et_goods_detail", "冬季防冻");

        app.tap("btn_goods_preview");
        assertTrue(app.current() instanceof ShopPreviewActivity);
        // The preview shows the price as typed, with a currency prefix and no scaling.
        assertEquals("¥ 12.5", text(app, "tv_preview_goods_price"));
        assertEquals("玻璃水2L", text(app, "tv_preview_goods_title"));
        app.back().tap("btn_goods_onstack");
        Map<String, String> saved = last(backend, "/api.php/good/goodSave");
        assertEquals("112", saved.get("category_id"));
        // The price is sent scaled by 100 as a float: 12.5 typed becomes 1250.0.
        assertEquals("1250.0", saved.get("price"));
        assertEquals("30", saved.get("inventory"));
        assertEquals("https://img.example/up.png", saved.get("shop_image[0]"));
        // The uploaded URLs are sent as indexed fields, one per photo, in the order added.
        assertEquals("https://img.example/up.png", saved.get("shop_details[0]"));
        // The new goods wait on the 待上架 tab.
        assertTrue(app.current() instanceof ShopGoodsManageActivity);
        // After publishing, the goods screen opens on page 1 of its pager, not on the first page.
        assertEquals(1, ((ViewPager) app.find("goods_manage_viewpager")).getCurrentItem());
    }

    @Test
    public void goodsWithoutAPhotoAreNotPublished() throws Exception {
        backend.reply("/api.php/good/categoryList", json("{'data': [{'name': '汽车用品', 'Two': [{'id': '11', 'name': '养护', 'Three': ["
                        + "{'id': '112', 'name': '玻璃水'}]}]}]}"));
        AppDriver app = smallShop().tap("shopfg_xzdp");
        app.tap("tv_post_goods_category_name");
        app.tapText("玻璃水");
        app.type("et_post_goods_name", "玻璃水2L").type("tv_input_price", "12.5").type("tv_input_inventory", "30")
                .type("et_goods_detail", "冬季防冻");
        app.tap("btn_goods_onstack");
        assertEquals("请添加商品图片", ShadowToast.getTextOfLatestToast());
        // A missing photo is caught on the device: no goodSave request reaches the backend at all.
        assertEquals(0, backend.requests("/api.php/good/goodSave").size());
    }

    @Test
    public void goodsOffShelfDeletedAndEdited() throws Exception {
        // goodManage answers by status: two goods for status 1, two others for status 2, and an
        // empty list for any other request.
        backend.reply("/api.php/good/goodManage", json("[{'when': {'status': '1'}, 'reply': {'data': ["
                        + "{'goods_id': '31', 'uid': '9', 'good_name': '机油', 'price': '88.00', 'inventory': '20', 'sales': '3'},"
                        + " {'goods_id': '32', 'uid': '9', 'good_name': '玻璃水', 'price': '12.00', 'inventory': '50', 'sales': '9'}]}},"
                        + " {'when': {'status': '2'}, 'reply': {'data': [{'goods_id': '51', 'uid': '9', 'good_name': '旧轮胎', 'price': '300.00', 'inventory': '1', 'sales': '0'},"
                        + " {'goods_id': '52', 'uid': '9', 'good_name': '旧雨刷', 'price': '10.00', 'inventory': '1', 'sales': '0'}]}},"
                        + " {'reply': {'data': []}}]"))
                .reply("/api.php/good/goodDetails", json("{'data': {'goods_id': '32', 'good_name': '玻璃水', 'category_id': '112', 'category_name': '玻璃水',"
                        + " 'inventory': '50', 'good_remark': '冬季防冻', 'price': '12.00', 'shop_image': ['https://img.example/b1.png'],"
                        + " 'shop_details': ['https://img.example/d1.png']}}"));
        AppDriver app = smallShop().tap("shopfg_ssz");
        // The pager's visible page is the on-sale list reached from the dashboard, filled from the
        // status 1 reply.
        RecyclerView onSale = listOnPage(app, "goods_manage_viewpager", "recyclerview_goods_manage");
        assertEquals(2, onSale.getAdapter().getItemCount());
        // Taking row 0 off the shelf posts its goods_id (31) to goodDown and drops the row
        // locally, leaving one.
        tapIn(app, onSale, 0, "btn_goods_offstack");
        assertEquals("31", last(backend, "/api.php/good/goodDown").get("goods_id"));
        assertEquals("商品下架成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, onSale.getAdapter().getItemCount());

        ((XTabLayout) app.find("goods_manage_title")).getTabAt(2).select();
        // Settling lets the pager switch to the selected tab's page before its list is looked up.
        app.settle();
        RecyclerView offShelf = listOnPage(app, "goods_manage_viewpager", "recyclerview_goods_manage");
        // On this page the row button that takes goods off the shelf on the on-sale page reads as
        // a delete button.
        assertEquals("删除", ((TextView) SmallShopHands.inRow(offShelf, 1, "btn_goods_offstack")).getText().toString());
        tapIn(app, offShelf, 1, "btn_goods_offstack");
        app.tap("common_confirm");
        // Deleting asks first; after confirm, row 1's goods_id (52) goes to goodDel and the row
        // leaves the list.
        assertEquals("52", last(backend, "/api.php/good/goodDel").get("goods_id"));
        assertEquals(1, offShelf.getAdapter().getItemCount());

        ((XTabLayout) app.find("goods_manage_title")).getTabAt(0).select();
        app.settle();
        // Editing opens the publish form filled from goodDetails, so its name field holds the
        // stored name.
        tapIn(app, listOnPage(app, "goods_manage_viewpager", "recyclerview_goods_manage"), 1, "btn_goods_edit");
        assertEquals("玻璃水", text(app, "et_post_goods_name"));
        app.tap("btn_goods_onstack");
        assertEquals("32", last(backend, "/api.php/good/goodSave").get("goods_id"));
        // Saving an edit sends the goods_id, which makes it an update, and the stored price 12.00
        // goes back scaled as 1200.0.
        assertEquals("1200.0", last(backend, "/api.php/good/goodSave").get("price"));
    }

    @Test
    public void eachOrderCountOpensItsTabFiltered() throws Exception {
        // Only a status 3 request gets an order; every other status gets an empty list, so one row
        // proves the filter.
        backend.reply(ORDERS, json("[{'when': {'status': '3'}, 'reply': {'data': [{'orderid': 'D1000', 'addtime': '1717000000', 'num': '1',"
                + " 'amount': '8800', 'status': '3', 'status_name': '已发货', 'goods': []}]}}, {'reply': {'data': []}}]"));
        AppDriver app = smallShop().tap("shopfg_yfh");
        // This dashboard count opens the order screen on page 3 of its pager.
        assertEquals(3, ((ViewPager) app.find("order_manage_viewpager")).getCurrentItem());
        RecyclerView shipped = listOnPage(app, "order_manage_viewpager", "recyclerview_order_manage");
        assertEquals(1, shipped.getAdapter().getItemCount());
        // The row shows the order id with a fixed label prefix.
        assertEquals("订单编号:D1000", ((TextView) SmallShopHands.inRow(shipped, 0, "tv_order_serial")).getText().toString());
    }

    @Test
    public void ordersLoadMoreAndOneIsShipped() throws Exception {
        // Page 2 adds one finished order; every other request gets the same first page of two
        // orders, one waiting for payment and one waiting to ship.
        backend.reply(ORDERS, json("[{'when': {'p': '2'}, 'reply': {'data': [{'orderid': 'D0999', 'addtime': '1716900000', 'num': '1', 'amount': '4500',"
                        + " 'status': '4', 'status_name': '已完成', 'goods': [{'good_name': '车蜡', 'price': '45.00', 'num': '1'}]}]}},"
                        + " {'reply': {'data': [{'orderid': 'D1001', 'addtime': '1717100000', 'num': '2', 'amount': '17600', 'status': '1', 'status_name': '待付款',"
                        + " 'goods': [{'good_name': '机油', 'price': '88.00', 'num': '2'}]},"
                        + " {'orderid': 'D1002', 'addtime': '1717200000', 'num': '1', 'amount': '1200', 'status': '2', 'status_name': '待发货',"
                        + " 'receipt_name': '李四', 'receipt_mobile': '13900000000', 'receipt_address': '杭州市西湖区文三路8号',"
                        + " 'goods': [{'good_name': '玻璃水', 'price': '12.00', 'num': '1'}]}]}}]"))
                .reply("/api.php/user/orderDetails", json("{'data': {'orderid': 'D1002', 'addtime': '1717200000', 'status': '3', 'status_name': '已发货',"
                        + " 'num': '1', 'amount': '12.00', 'payamount': '12.00', 'coupon_name': '', 'reduce_cost': '', 'remark': '尽快发',"
                        + " 'receipt_name': '李四', 'receipt_mobile': '13900000000', 'receipt_address': '杭州市西湖区文三路8号',"
                        + " 'wayname': '顺丰', 'waybill': 'SF123', 'goods': [{'good_name': '玻璃水', 'price': '12.00', 'num': '1'}]}}"));
        AppDriver app = smallShop().tap("homefg_ddgl");
        RecyclerView all = listOnPage(app, "order_manage_viewpager", "recyclerview_order_manage");
        assertEquals(2, all.getAdapter().getItemCount());
        // The sum line joins the order's num and its amount divided by 100: 2 items and 17600 give
        // 176.0.
        assertEquals("共2件商品,合计¥ 176.0", ((TextView) SmallShopHands.inRow(all, 0, "tv_order_sum")).getText().toString());
        // Only an order waiting to be shipped offers shipping.
        assertEquals(View.GONE, SmallShopHands.inRow(all, 0, "btn_order_goods_delivery").getVisibility());
        // Dragging the list's parent upward pulls the next page: p becomes 2, and its one order is
        // appended to make three.
        app.drag((View) all.getParent(), 0, -300);
        assertEquals("2", last(backend, ORDERS).get("p"));
        assertEquals(3, all.getAdapter().getItemCount());

        // Row 1 is the order waiting to ship (status 2), the one with a visible ship button.
        tapIn(app, all, 1, "btn_order_goods_delivery");
        assertEquals("李四 13900000000", text(app, "tv_order_receiver_name"));
        app.tap("btn_order_delivery_now");
        // The courier name is checked first; no goodOrderSend is sent until it is filled in.
        assertEquals("请输入物流公司名称", ShadowToast.getTextOfLatestToast());
        app.type("et_order_logistics_company", "顺丰").type("et_order_input_logistics_no", "SF123").tap("btn_order_delivery_now");
        Map<String, String> sent = last(backend, "/api.php/good/goodOrderSend");
        assertEquals("D1002", sent.get("orderid"));
        assertEquals("顺丰", sent.get("wayname"));
        assertEquals("SF123", sent.get("waybill"));
        // A successful send opens the order detail screen, whose shipping line joins the reply's
        // wayname and waybill with a colon.
        assertTrue(app.current() instanceof ShopOrderDetailActivity);
        assertEquals("顺丰:SF123", text(app, "tv_order_shipping_info_detail"));
    }

    @Test
    public void aFailedLoadMoreIsAskedAgain() throws Exception {
        // Page 2 is answered with a bare 0 instead of a result; page 1 has one goods row.
        backend.reply("/api.php/good/goodManage", json("[{'when': {'p': '2'}, 'reply': 0}, {'reply': {'data': [{'goods_id': '31', 'good_name': '机油'}]}}]"));
        AppDriver app = smallShop().tap("shopfg_ssz");
        View list = (View) listOnPage(app, "goods_manage_viewpager", "recyclerview_goods_manage").getParent();
        app.drag(list, 0, -300).drag(list, 0, -300);
        // Two drags give two page 2 requests, so the failed page is not counted as loaded and is
        // asked for again.
        assertEquals(2, backend.requests("/api.php/good/goodManage").stream().filter(r -> "2".equals(r.fields.get("p"))).count());
    }

    @Test
    public void aRecreatedGoodsScreenKeepsTheOnSaleTabsGoods() throws Exception {
        // Only the status 1 request gets a row, so the row count tells which list a page loaded.
        backend.reply("/api.php/good/goodManage", json("[{'when': {'status': '1'}, 'reply': {'data': [{'goods_id': '31', 'uid': '9', 'good_name': '机油'}]}},"
                + " {'reply': {'data': []}}]"));
        AppDriver app = smallShop().tap("shopfg_ssz");
        // A turn of the phone: the system recreates the screen and its pages.
        app.current().recreate();
        app.settle();
        assertTrue(app.screen(), app.current() instanceof ShopGoodsManageActivity);
        // After recreation the on-sale page holds its one row again.
        assertEquals(1, ((RecyclerView) app.find("recyclerview_goods_manage")).getAdapter().getItemCount());
        // A tab tap reloads the page that the recreated screen shows.
        backend.reply("/api.php/good/goodManage", json("{'data': [{'goods_id': '31', 'uid': '9', 'good_name': '机油'}, {'goods_id': '34', 'uid': '9', 'good_name': '滤芯'}]}"));
        // Switching away and back makes the on-sale page load again, now getting the two-row reply
        // set just above.
        app.tapText("已下架").tapText("销售中");
        assertEquals(2, listOnPage(app, "goods_manage_viewpager", "recyclerview_goods_manage").getAdapter().getItemCount());
    }

    @Test
    public void aRefusedLoadMoreIsAskedAgain() throws Exception {
        // Page 2 gets a result with a non-success code and a message instead of data.
        backend.reply("/api.php/good/goodManage", json("[{'when': {'p': '2'}, 'reply': {'result': {'code': 20001, 'msg': '请稍后再试'}}},"
                + " {'reply': {'data': [{'goods_id': '31', 'good_name': '机油'}]}}]"));
        AppDriver app = smallShop().tap("shopfg_ssz");
        View list = (View) listOnPage(app, "goods_manage_viewpager", "recyclerview_goods_manage").getParent();
        app.drag(list, 0, -300).drag(list, 0, -300);
        // As with the failed reply, the refused page is requested again on the next drag, giving
        // two page 2 requests.
        assertEquals(2, backend.requests("/api.php/good/goodManage").stream().filter(r -> "2".equals(r.fields.get("p"))).count());
    }
}
