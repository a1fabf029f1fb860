/*
 * Robolectric tests follow the user KoalaLife2 buying from a seller's small shop. The path runs
 * from a video's goods card through the cart, checkout, address and WeChat pay, then to the order
 * list, the shop page and its paged goods. setUp builds a merchant backend with a video, goods 32,
 * the seller's profile and fixed answers for order submit and pay. Each test adds its own replies,
 * often as lists of when/reply pairs keyed on request fields such as p, status or uid, written
 * with single quotes and passed through json. SmallShopHands opens user tabs and reaches views
 * inside list rows and pager pages, and TestBackend.last returns the fields of a path's latest
 * request.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static com.gs.koalalife.activity.SmallShopHands.inRow;
import static com.gs.koalalife.activity.SmallShopHands.listOnPage;
import static com.gs.koalalife.activity.SmallShopHands.tapIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gs.koalalife.activity2.MainActivity2;
import com.gs.koalalife.activity2.MessageDetailActivity;
import com.gs.koalalife.activity2.ShopAddressManageActivity;
import com.gs.koalalife.activity2.ShopOrderRequestActivity;
import com.gs.koalalife.activity2.UserOrderManageActivity;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.widget.AmountView;
import com.gs.koalalife.widget.CheckRadioButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.stub.BackendStandIn;

/** A user buys a shop's goods (cart, checkout, WeChat pay), follows the orders, visits the shop. */
@RunWith(RobolectricTestRunner.class)
public class SmallShopBuyTest {
    /**
     * Checkout endpoint: its request carries the seller uid and cart ids, and its reply fills the
     * checkout screen.
     */
    private static final String CONFIRM = "/api.php/good/goodOrderConfirm";
    /**
     * A default address with site_id 5, reused inside confirm and address-list replies. The
     * checkout shows its receiver, and submit sends its site_id.
     */
    private static final String ADDRESS = "{'site_id': '5', 'name': '李四', 'mobile': '13900000000', 'region': '浙江省杭州市西湖区',"
            + " 'address_name': '文三路8号', 'is_default': '1'}";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // The pay reply carries WeChat pay parameters. With no WeChat on the test phone, the tests
        // expect nothing to leave the app.
        backend = new TestBackend().merchant()
                .reply("/api.php/Video/recommendList", json(SmallShopHands.VIDEO))
                .reply("/api.php/good/goodDetails", json(SmallShopHands.GOODS_32))
                .reply("/api.php/Video/userInfo", json(SmallShopHands.USER_INFO))
                .reply("/api.php/good/goodOrderSubmit", json("{'data': {'orderid': 'D2001'}}"))
                .reply("/api.php/user/orderPay", json("{'data': {'orderid': 'D2001', 'appId': 'wx1', 'partnerId': 'p1', 'prepay_id': 'wx2024',"
                        + " 'packageValue': 'Sign=WXPay', 'nonceStr': 'n', 'timeStamp': '1717200000', 'sign': 's'}}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** The goods detail as the goods card of the seller's video opens it. */
    private AppDriver goodsOfTheVideo() throws Exception {
        // Opens tab 0 so the video loads, then starts the goods detail with goods 32, seller 12
        // and type 1.
        AppDriver app = SmallShopHands.userTab(new AppDriver().login("KoalaLife2"), 0);
        return app.start(ShopGoodsDetailActivity.class, Constants.KEY.GOODS_ID, "32", "user_id", "12", "type", "1");
    }

    @Test
    public void buyFromAVideoThroughCartAndCheckoutToWeChatPay() throws Exception {
        // The cart reply holds goods 32 twice at 1200 and goods 31 once at 8800, whatever was just
        // added.
        backend.reply("/api.php/good/goodCartSave", json("{'data': {'cart_id': '70'}}"))
                .reply("/api.php/good/goodCartList", json("{'result': {'code': 10000, 'msg': '获取成功'}, 'data': ["
                        + "{'cart_id': '70', 'goods_id': '32', 'good_name': '玻璃水', 'shop_image': '', 'num': 2, 'price': 1200},"
                        + " {'cart_id': '71', 'goods_id': '31', 'good_name': '机油', 'shop_image': '', 'num': 1, 'price': 8800}]}"))
                .reply(CONFIRM, json("{'data': {'goods': [{'good_name': '玻璃水', 'price': '12.00', 'num': '2'}, {'good_name': '机油',"
                        + " 'price': '88.00', 'num': '1'}], 'num': '3', 'amount': '112', 'address': " + ADDRESS + "}}"));
        // rl_ads on the video is its goods card, leading to goods 32.
        AppDriver app = SmallShopHands.userTab(new AppDriver().login("KoalaLife2"), 0).tap("rl_ads");
        assertTrue(app.screen(), app.current() instanceof ShopGoodsDetailActivity);
        assertEquals("¥ 12.00", text(app, "tv_preview_goods_detail_price"));
        // No more than the three in stock.
        app.tap("btnIncrease").tap("btnIncrease").tap("btnIncrease");
        assertEquals(3, ((AmountView) app.find("goods_detail_amount_view")).getAmount());
        app.tap("btn_add_to_cart");
        Map<String, String> added = last(backend, "/api.php/good/goodCartSave");
        assertEquals("32", added.get("goods_id"));
        assertEquals("3", added.get("num"));
        // type "1" marks add-to-cart; buy now sends "3" in the next test.
        assertEquals("1", added.get("type"));

        assertTrue(app.current() instanceof ShopCartActivity);
        app.tap("btn_do_clear");
        // Checkout with nothing selected is refused with a toast.
        assertEquals("请选择购物车商品", ShadowToast.getTextOfLatestToast());
        app.tap("rb_cart_select_all");
        // Select-all sums the cart reply: 2 × 1200 + 1 × 8800 = 11200, shown as 112.0. It uses the
        // server's num 2, not the 3 just added.
        assertEquals("合计: 112.0", text(app, "tv_cart_sum"));
        app.tap("btn_do_clear");

        assertTrue(app.current() instanceof ShopOrderRequestActivity);
        // The order goes to the seller of the goods.
        assertEquals("12", last(backend, CONFIRM).get("uid"));
        // Both cart ids are sent, in either order.
        assertTrue(last(backend, CONFIRM).get("cart_id_str").matches("70,71|71,70"));
        assertEquals("收货人:李四", text(app, "tv_receipt_name"));
        app.tap("rl_buyer_message").type("et_buyer_message", "周末送").tap("btn_buyer_confirm");
        assertEquals("周末送", text(app, "tv_buyer_message_content"));
        // Size of app.outside before submitting, so the test can show that no intent leaves after
        // payment.
        int outside = app.outside.size();
        app.tap("btn_submit_order");
        Map<String, String> order = last(backend, "/api.php/good/goodOrderSubmit");
        assertEquals("5", order.get("site_id"));
        assertEquals("周末送", order.get("remark"));
        // Submit pays the returned order id D2001 straight away.
        assertEquals("D2001", last(backend, "/api.php/user/orderPay").get("orderid"));
        assertEquals("订单提交成功", ShadowToast.getTextOfLatestToast());
        // No WeChat on this phone: the payment goes nowhere and the checkout stays.
        assertTrue(app.current() instanceof ShopOrderRequestActivity);
        assertEquals(outside, app.outside.size());
    }

    @Test
    public void buyNowWithoutAddressAddsOneFirst() throws Exception {
        OnboardingHost.onboardingData(backend);
        // This confirm reply has no address, so checkout starts without one.
        backend.reply("/api.php/good/goodCartSave", json("{'data': {'cart_id': '77'}}"))
                .reply(CONFIRM, json("{'data': {'goods': [{'good_name': '玻璃水', 'price': '12.00', 'num': '1'}], 'num': '1', 'amount': '12'}}"))
                .reply("/api.php/user/addressList", json("{'data': [" + ADDRESS + ", {'site_id': '6', 'name': '王五', 'mobile': '13700000000',"
                        + " 'region': '江苏省南京市玄武区', 'address_name': '中山路1号', 'is_default': '0'}]}"))
                .reply("/api.php/user/addressSave", json("{'result': {'code': 10000, 'msg': '保存成功'}}"))
                .reply("/api.php/user/addressDefault", json("{'result': {'code': 10000, 'msg': 'ok'}}"));
        AppDriver app = goodsOfTheVideo().tap("btn_buy_now");
        // Buy now goes through the cart with type "3" and checks out only the new cart id 77.
        assertEquals("3", last(backend, "/api.php/good/goodCartSave").get("type"));
        assertEquals("77", last(backend, CONFIRM).get("cart_id_str"));
        app.tap("btn_submit_order");
        // Without an address, submit is refused in the app and no order reaches the server.
        assertEquals("地址信息为空", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api.php/good/goodOrderSubmit").isEmpty());

        app.tap("rl_receipt_address").tap("address_plus");
        app.type("et_receipt_phone", "13600000000").tap("btn_save_address");
        // Saving with only a phone number stops at the missing-name toast.
        assertEquals("请填写收货人名称", ShadowToast.getTextOfLatestToast());
        app.type("et_receipt_person", "赵六").tap("rl_choose_location");
        OnboardingHost.pick(app, "江苏省", "南京市", "玄武区");
        app.type("et_receipt_address", "北京东路2号").tap("btn_save_address");
        Map<String, String> saved = last(backend, "/api.php/user/addressSave");
        assertEquals("赵六", saved.get("name"));
        assertEquals("江苏省南京市玄武区", saved.get("region"));
        assertTrue(app.current() instanceof ShopAddressManageActivity);
        // Saving returns to the address list, which loads a second time.
        assertEquals(2, backend.requests("/api.php/user/addressList").size());

        // Row 1 is the second address, site 6; making it the default sends its site_id.
        tapIn(app, "recyclerview_address_manage", 1, "rb_default_address");
        assertEquals("6", last(backend, "/api.php/user/addressDefault").get("site_id"));
        // From here the confirm reply carries site 6, so choosing row 1 must bring checkout back
        // showing that address's receiver.
        backend.reply(CONFIRM, json("{'data': {'goods': [{'good_name': '玻璃水', 'price': '12.00', 'num': '1'}], 'num': '1', 'amount': '12',"
                + " 'address': {'site_id': '6', 'name': '王五', 'mobile': '13700000000', 'region': '江苏省南京市玄武区', 'address_name': '中山路1号'}}}"));
        tapIn(app, "recyclerview_address_manage", 1, "rl_address_item_info");
        assertTrue(app.current() instanceof ShopOrderRequestActivity);
        assertEquals("收货人:王五", text(app, "tv_receipt_name"));
        app.tap("btn_submit_order");
        // Submit now sends site 6.
        assertEquals("6", last(backend, "/api.php/good/goodOrderSubmit").get("site_id"));
    }

    @Test
    public void goodsDetailReachesTheSellerItsShopAndSharing() throws Exception {
        // merchantInfo answers uid 12 with the seller's shop and any other uid with a different
        // one, so the shop name shown proves the seller's uid was sent.
        backend.reply("/api.php/good/merchantInfo", json("[{'when': {'uid': '12'}, 'reply': {'data': {'shortname': '二号店', 'headimgurl': ''}}},"
                + " {'reply': {'data': {'shortname': '买家的店', 'headimgurl': ''}}}]"));
        AppDriver app = goodsOfTheVideo();
        // The detail loads the seller's profile using uid 12, taken from the user_id extra.
        assertEquals("12", last(backend, "/api.php/Video/userInfo").get("uid"));
        app.tap("tv_goods_detail_client");
        assertTrue(app.current() instanceof MessageDetailActivity);
        // The chat opens with the seller's uid and shop name as receiver.
        assertEquals("12", app.current().getIntent().getStringExtra("receive_uid"));
        assertEquals("二号店", app.current().getIntent().getStringExtra("receive_name"));
        app.back();
        app.tap("iv_share_goods").tap("share_wx_friend");
        // Sharing to WeChat without WeChat installed gives a toast.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        app.tap("tv_goods_detail_shop");
        assertTrue(app.current() instanceof ShopDetailActivity);
        assertEquals("12", last(backend, "/api.php/good/merchantInfo").get("uid"));
        assertEquals("二号店", text(app, "tv_name"));
        // The shop page also asks for that seller's goods.
        assertEquals("12", last(backend, "/api.php/good/goodList").get("uid"));
    }

    @Test
    public void myOrdersCancelRefusedPayAndReceiptConfirmed() throws Exception {
        // Two orders: D2001 unpaid with status "1", and D2000 shipped with status "3". detail
        // holds the fields common to both detail replies.
        String unpaid = "{'orderid': 'D2001', 'merchantname': '二号店', 'addtime': '1717200000', 'num': '1', 'amount': '12.00', 'status': '1',"
                + " 'status_name': '待付款', 'goods': [{'good_name': '玻璃水', 'price': '12.00', 'num': '1'}]}";
        String shipped = "{'orderid': 'D2000', 'merchantname': '二号店', 'addtime': '1717100000', 'num': '1', 'amount': '88.00', 'status': '3',"
                + " 'status_name': '已发货', 'goods': [{'good_name': '机油', 'price': '88.00', 'num': '1'}]}";
        String detail = "'num': '1', 'coupon_name': '', 'reduce_cost': '', 'remark': '', 'receipt_name': '李四', 'receipt_mobile': '13900000000',"
                + " 'receipt_address': '杭州市西湖区文三路8号', 'goods': []";
        // orderList answers by status: "1" gives the unpaid order, "3" the shipped one, and
        // anything else both. orderDetails gives D2001 its own reply and any other id the shipped
        // detail with its waybill.
        backend.reply("/api.php/user/orderList", json("[{'when': {'status': '1'}, 'reply': {'data': [" + unpaid + "]}},"
                        + " {'when': {'status': '3'}, 'reply': {'data': [" + shipped + "]}}, {'reply': {'data': [" + unpaid + ", " + shipped + "]}}]"))
                .reply("/api.php/user/orderDetails", json("[{'when': {'orderid': 'D2001'}, 'reply': {'data': {'orderid': 'D2001', 'addtime': '1717200000',"
                        + " 'status': '1', 'status_name': '待付款', 'amount': '12.00', 'payamount': '12.00', " + detail + "}}},"
                        + " {'reply': {'data': {'orderid': 'D2000', 'addtime': '1717100000', 'status': '3', 'status_name': '已发货', 'amount': '88.00',"
                        + " 'payamount': '88.00', 'wayname': '顺丰', 'waybill': 'SF123', " + detail + "}}}]"))
                .reply("/api.php/user/orderCancel", json("{'result': {'code': 20001, 'msg': '订单已付款，不能取消'}}"));
        // Tab 2 holds per_xddd, which opens the order manager.
        AppDriver app = SmallShopHands.userTab(new AppDriver().login("KoalaLife2"), 2).tap("per_xddd");
        assertTrue(app.current() instanceof UserOrderManageActivity);
        // The first page lists both orders.
        assertEquals(2, listOnPage(app, "order_manage_viewpager", "recyclerview_order_manage").getAdapter().getItemCount());

        // One swipe moves to the page asking status "1", where only D2001 shows.
        app.swipe("order_manage_viewpager");
        RecyclerView toPay = listOnPage(app, "order_manage_viewpager", "recyclerview_order_manage");
        assertEquals(1, toPay.getAdapter().getItemCount());
        // The row's operation button cancels; the server refuses with 20001, and its msg is
        // toasted.
        tapIn(app, toPay, 0, "btn_user_goods_order_operation").tap("common_confirm");
        assertEquals("D2001", last(backend, "/api.php/user/orderCancel").get("orderid"));
        assertEquals("订单已付款，不能取消", ShadowToast.getTextOfLatestToast());
        // Opening the row and paying from the detail sends orderPay for D2001.
        tapIn(app, toPay, 0, "rl_user_order_item").tap("btn_order_detail_pay").tap("common_confirm");
        assertEquals("D2001", last(backend, "/api.php/user/orderPay").get("orderid"));
        // No WeChat: the order stays unpaid on its detail.
        assertTrue(app.current() instanceof ShopOrderDetailActivity);
        app.back();

        // A second swipe reaches the page answered for status "3".
        app.swipe("order_manage_viewpager");
        RecyclerView paid = listOnPage(app, "order_manage_viewpager", "recyclerview_order_manage");
        assertEquals(1, paid.getAdapter().getItemCount());
        tapIn(app, paid, 0, "rl_user_order_item");
        assertEquals("顺丰:SF123", text(app, "tv_order_shipping_info_detail"));
        app.tap("btn_order_detail_delivery").tap("common_confirm");
        assertEquals("D2000", last(backend, "/api.php/user/orderConfirm").get("orderid"));
        assertEquals("订单收货成功", ShadowToast.getTextOfLatestToast());
        // Three detail requests in all, one more than the two orders opened.
        assertEquals(3, backend.requests("/api.php/user/orderDetails").size());
    }

    @Test
    public void shopPageFromAVideoWithGoodsAndCertificate() throws Exception {
        // Page 1 holds two goods, page 2 one, and any later page none.
        backend.reply("/api.php/good/goodList", json("[{'when': {'p': '1'}, 'reply': {'data': [{'goods_id': '32', 'uid': '12', 'good_name': '玻璃水',"
                + " 'price': '12.00'}, {'goods_id': '33', 'uid': '12', 'good_name': '车蜡', 'price': '45.00'}]}},"
                + " {'when': {'p': '2'}, 'reply': {'data': [{'goods_id': '34', 'uid': '12', 'good_name': '香薰', 'price': '30.00'}]}},"
                + " {'reply': {'data': []}}]"));
        AppDriver app = SmallShopHands.userTab(new AppDriver().login("KoalaLife2"), 0);
        // The shop entry shows for a moment after a tap on the video's shop icon.
        app.find("video_wd").performClick();
        app.tap("video_wd_text");
        assertTrue(app.screen(), app.current() instanceof ShopDetailActivity);
        assertEquals("二号店", text(app, "tv_name"));
        RecyclerView goods = (RecyclerView) app.find("recyclerview_goods_detail");
        assertEquals(2, goods.getAdapter().getItemCount());
        // Dragging the list's parent up loads page 2, growing the list from 2 to 3.
        app.drag((View) goods.getParent(), 0, -300);
        assertEquals(3, goods.getAdapter().getItemCount());

        app.tap("rl_shop_info").tap("rl_cert_proof");
        assertTrue(app.current() instanceof ShopCertProofActivity);
        assertEquals("营业执照 91330100MA0000002Y", text(app, "tv_business_license_title"));
        // Two backs leave the certificate and shop info and return to the goods list.
        app.back().back();
        // Row 1 is goods 33, so its detail asks for goods_id 33.
        tapIn(app, goods, 1, "rl_item_goods_detail");
        assertTrue(app.current() instanceof ShopGoodsDetailActivity);
        assertEquals("33", last(backend, "/api.php/good/goodDetails").get("goods_id"));
    }

    @Test
    public void myOrdersOpenedOnTheUnpaidTabListOnlyUnpaidOnes() throws Exception {
        // Status "1" gives one order and anything else two, so a single row proves the opening
        // page asked with status "1".
        backend.reply("/api.php/user/orderList", json("[{'when': {'status': '1'}, 'reply': {'data': [{'orderid': 'D2001', 'status': '1', 'goods': []}]}},"
                + " {'reply': {'data': [{'orderid': 'D2001', 'status': '1', 'goods': []}, {'orderid': 'D2000', 'status': '3', 'goods': []}]}}]"));
        // ORDER_TYPE_PAY opens the manager on its to-pay page.
        AppDriver app = new AppDriver().login("KoalaLife2").start(UserOrderManageActivity.class, "ORDER_TYPE", "ORDER_TYPE_PAY", "type", "YH");
        assertEquals(1, listOnPage(app, "order_manage_viewpager", "recyclerview_order_manage").getAdapter().getItemCount());
    }

    @Test
    public void cartQuantityTheServerTookCountsAndARefusedOneIsUndone() throws Exception {
        // The save answers type "1" with cart 70 and any other type with a 20001 refusal.
        backend.reply("/api.php/good/goodCartList", json("{'data': [{'cart_id': '70', 'goods_id': '32', 'good_name': '玻璃水',"
                        + " 'shop_image': '', 'num': 2, 'price': 1200}, {'cart_id': '71', 'goods_id': '31', 'good_name': '机油',"
                        + " 'shop_image': '', 'num': 1, 'price': 8800}]}"))
                .reply("/api.php/good/goodCartSave", json("[{'when': {'type': '1'}, 'reply': {'data': {'cart_id': '70'}}},"
                        + " {'reply': {'result': {'code': 20001, 'msg': '购物车已变更'}}}]"));
        // Starts the cart for seller 12 without a login.
        AppDriver app = new AppDriver().start(ShopCartActivity.class, "user_id", "12");
        RecyclerView list = (RecyclerView) app.find("recyclerview_shop_cart_list");
        // Raising row 0 from 2 to 3 is accepted. Select-all then sums 3 × 1200 + 8800 = 12400,
        // shown as 124.0.
        tapIn(app, list, 0, "btnIncrease");
        app.tap("rb_cart_select_all");
        assertEquals("合计: 124.0", text(app, "tv_cart_sum"));
        // The decrease is refused, so the row must go back to 3 and stay selected.
        tapIn(app, list, 0, "btnDecrease");
        assertEquals("购物车已变更", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ((AmountView) inRow(list, 0, "cart_amount_view")).getAmount());
        assertTrue(((CheckRadioButton) inRow(list, 0, "rb_cart_item_select")).isChecked());
    }

    @Test
    public void aRecreatedShopPageAsksForTheSameShopsGoods() throws Exception {
        AppDriver app = SmallShopHands.userTab(new AppDriver().login("KoalaLife2"), 0);
        app.find("video_wd").performClick();
        app.tap("video_wd_text");
        // Requests counted before the recreate, so only the ones made afterwards are checked for
        // uid 12.
        int before = backend.requests("/api.php/good/goodList").size();
        // A turn of the phone: the system recreates the screen and its goods page.
        app.current().recreate();
        app.settle();
        assertTrue(app.screen(), app.current() instanceof ShopDetailActivity);
        List<BackendStandIn.Request> asked = backend.requests("/api.php/good/goodList");
        // There must be at least one new request, and each new one must ask for uid 12.
        assertTrue(asked.size() > before && asked.subList(before, asked.size()).stream().allMatch(r -> "12".equals(r.fields.get("uid"))));
    }

    @Test
    public void goodsAnsweredAfterTheShopPageClosedAreDropped() throws Exception {
        AppDriver app = SmallShopHands.userTab(new AppDriver().login("KoalaLife2"), 0);
        app.find("video_wd").performClick();
        // A slow server: the stand-in logs each request under its own lock, so holding it keeps
        // the goods back until the user has left the shop page.
        synchronized (backend.server) {
            app.tap("video_wd_text").back();
        }
        app.settle();
        // The goods arrive only after back, and the late answer must not pull the user away from
        // MainActivity2.
        assertTrue(app.screen(), app.current() instanceof MainActivity2);
    }

    @Test
    public void aRefusedGoodsRefreshCanBePulledAgain() throws Exception {
        // Every goodList request is refused.
        backend.reply("/api.php/good/goodList", json("{'result': {'code': 20001, 'msg': '请稍后再试'}}"));
        AppDriver app = new AppDriver().start(ShopDetailActivity.class, "uid", "12");
        View list = app.find("refreshLayout_goods_detail");
        // Two pulls down after the refused first load make 1 + 2 = 3 requests, so a refusal does
        // not stop later refreshes.
        app.drag(list, 0, 300).drag(list, 0, 300);
        assertEquals(3, backend.requests("/api.php/good/goodList").size());
    }

    @Test
    public void aFailedGoodsLoadMoreIsAskedAgain() throws Exception {
        // A bare 0 instead of a JSON object as the page-2 reply.
        assertGoodsPageTwoAskedAgainAfter("0");
    }

    @Test
    public void aRefusedGoodsLoadMoreIsAskedAgain() throws Exception {
        assertGoodsPageTwoAskedAgainAfter("{'result': {'code': 20001, 'msg': '请稍后再试'}}");
    }

    /** Page 2 of the shop's goods gets this reply on the first pull up, and the next pull up asks for it again. */
    private void assertGoodsPageTwoAskedAgainAfter(String reply) throws Exception {
        // Page 2 gets the given reply; every other page, page 1 included, gets one goods item.
        backend.reply("/api.php/good/goodList", json("[{'when': {'p': '2'}, 'reply': " + reply + "},"
                + " {'reply': {'data': [{'goods_id': '32', 'uid': '12', 'good_name': '玻璃水', 'price': '12.00'}]}}]"));
        AppDriver app = new AppDriver().start(ShopDetailActivity.class, "uid", "12");
        View list = app.find("refreshLayout_goods_detail");
        // Two pull-ups: the first asks for page 2 and fails, so the second must ask for page 2
        // again.
        app.drag(list, 0, -300).drag(list, 0, -300);
        assertEquals(2, backend.requests("/api.php/good/goodList").stream().filter(r -> "2".equals(r.fields.get("p"))).count());
    }

    @Test
    public void moreGoodsLoadBelowWhereTheShopsGridWasScrolled() throws Exception {
        StringBuilder page1 = new StringBuilder();
        // Page 1 holds 24 goods.
        for (int i = 1; i <= 24; i++) {
            page1.append(i > 1 ? ", " : "").append("{'goods_id': '").append(i).append("', 'uid': '12', 'good_name': '商品").append(i).append("'}");
        }
        backend.reply("/api.php/good/goodList", json("[{'when': {'p': '1'}, 'reply': {'data': [" + page1 + "]}},"
                + " {'when': {'p': '2'}, 'reply': {'data': [{'goods_id': '25', 'uid': '12', 'good_name': '商品25'}]}}, {'reply': {'data': []}}]"));
        AppDriver app = new AppDriver().start(ShopDetailActivity.class, "uid", "12");
        RecyclerView goods = (RecyclerView) app.find("recyclerview_goods_detail");
        // One long drag reaches the end and loads page 2, adding goods 25: 24 + 1 = 25.
        app.drag(goods, 0, -3000);
        assertEquals(25, goods.getAdapter().getItemCount());
        // The grid must not jump back to the top when page 2 arrives.
        assertTrue(((androidx.recyclerview.widget.GridLayoutManager) goods.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }
}
