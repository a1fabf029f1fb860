/*
 * Follows an agent from the mall's goods list, through a product's detail, the checkout and order
 * submit, to the WeChat pay request, and then through the order list by status and an order's
 * detail. Every server call gets a canned reply from TestBackend. A reply given as a JSON array
 * holds entries with 'when' field values plus one without. Here page 1 of the goods list returns
 * two goods and any later page an empty list, and the status-1 order list returns only the unpaid
 * order. No WeChat app exists under test, so a payment start never adds an intent to app.outside.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.activity2.UserOrderManageActivity;
import com.gs.koalalife.activity3.SDBuyActivity;
import com.gs.koalalife.activity3.SDShopOrderDetailActivity;
import com.gs.koalalife.activity3.SDShopOrderRequestActivity;
import com.gs.koalalife.fragment3.AgentHands;
import com.gs.koalalife.widget.AmountView;

/** The agent's mall (机具采购): goods, a purchase to WeChat pay, the orders and an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class AgentMallTest {
    /**
     * Checkout confirm path, called when the checkout screen opens and again when it returns from
     * the message screen.
     */
    private static final String CONFIRM = "/api.php/CollectSingle/goodOrderConfirm";
    private static final String PAY = "/api.php/CollectSingle/DqbPay";
    /**
     * Address object with a site_id. It is spliced into a confirm reply, and submit sends that
     * site_id back.
     */
    private static final String ADDRESS = "{'site_id': '5', 'name': '李四', 'mobile': '13900000000', 'region': '浙江省杭州市西湖区', 'address_name': '文三路8号'}";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Page 1 of GoodDqbList gets two goods and any other request the empty list, so loading
        // more never adds rows.
        backend = new TestBackend().merchant()
                .reply("/api.php/CollectSingle/GoodDqbList", json("[{'when': {'p': '1'}, 'reply': {'data': {'imgurl': '', 'list': ["
                        + "{'goods_id': '7', 'good_name': '电签POS机', 'shop_image': '', 'price': '99.00', 'old_price': '129.00'},"
                        + " {'goods_id': '8', 'good_name': '智能收款音箱', 'shop_image': '', 'price': '199.00', 'old_price': '259.00'}]}}},"
                        + " {'reply': {'data': {'imgurl': '', 'list': []}}}]"))
                .reply("/api.php/CollectSingle/goodDetails", json("{'data': {'good_name': '电签POS机', 'price': '99.00', 'good_remark': '支持扫码和刷卡',"
                        + " 'shop_image': ['http://127.0.0.1/pos.png'], 'shop_details': ['http://127.0.0.1/pos1.png', 'http://127.0.0.1/pos2.png'],"
                        + " 'share_good_url': 'http://127.0.0.1/share/7', 'stock': '10'}}"))
                .reply(PAY, json("{'data': {'orderid': 'SD1001', 'appId': 'wx1', 'partnerId': 'p1', 'prepay_id': 'wx2024', 'packageValue': 'Sign=WXPay',"
                        + " 'nonceStr': 'n', 'timeStamp': '1717200000', 'sign': 's'}}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void goodsBoughtThroughCheckoutToWeChatPay() throws Exception {
        backend.reply(CONFIRM, json("{'data': {'goods': [{'good_name': '电签POS机', 'price': '99.00', 'num': '2'}], 'amount': '198', 'address': " + ADDRESS + "}}"))
                .reply("/api.php/CollectSingle/goodOrderSubmit", json("{'data': {'orderid': 'SD1001'}}"));
        AppDriver app = AgentHands.agentTab(backend, "1", 0).tap("sdhome_jjcg");
        assertTrue(app.current() instanceof TeamMallActivity);
        RecyclerView goods = (RecyclerView) app.find("recyclerview_point_exchange");
        assertEquals(2, goods.getAdapter().getItemCount());
        // Row 1 is the second good, and the list shows its price with a "¥ " prefix.
        assertEquals("¥ 199.00", ((android.widget.TextView) AgentHands.inRow(goods, 1, "tv_goods_detail_price")).getText().toString());
        // A negative drag on the refresh layout loads the next page. It asks for p=2, gets the
        // empty list, and the count stays 2.
        app.drag("refreshLayout_point_exchange", -300);
        assertEquals("2", last(backend, "/api.php/CollectSingle/GoodDqbList").get("p"));
        assertEquals(2, goods.getAdapter().getItemCount());

        AgentHands.tapIn(app, "recyclerview_point_exchange", 0, "rl_item_goods_detail");
        assertTrue(app.current() instanceof SDBuyActivity);
        // Tapping row 0 opens the detail for goods_id 7. The detail reply's two shop_details
        // pictures fill the image list.
        assertEquals("7", last(backend, "/api.php/CollectSingle/goodDetails").get("goods_id"));
        assertEquals("电签POS机", text(app, "tv_preview_goods_detail_title"));
        assertEquals("¥ 99.00", text(app, "tv_preview_goods_detail_price"));
        assertEquals(2, ((RecyclerView) app.find("recyclerview_goods_detail_image")).getAdapter().getItemCount());
        app.tap("btnIncrease");
        // One tap on the increase button makes the amount 2, and that 2 is what buy-now later
        // sends as num.
        assertEquals(2, ((AmountView) app.find("goods_detail_amount_view")).getAmount());

        app.tap("btn_buy_now");
        assertTrue(app.current() instanceof SDShopOrderRequestActivity);
        // Buy-now passes goods_id and num to checkout, and checkout sends them in its confirm
        // request.
        assertEquals("2", last(backend, CONFIRM).get("num"));
        assertEquals("7", last(backend, CONFIRM).get("goods_id"));
        assertEquals("收货人:李四", text(app, "tv_receipt_name"));
        // The confirm reply's amount '198' is expected on screen as "¥ 198.0".
        assertEquals("¥ 198.0", text(app, "tv_order_item_total_amount"));
        // Confirming on the message screen writes the typed text back to the checkout row.
        app.tap("rl_buyer_message").type("et_buyer_message", "请开发票").tap("btn_buyer_confirm");
        assertEquals("请开发票", text(app, "tv_buyer_message_content"));

        // Records how many outside intents exist so the test can show that the pay step adds none.
        int outside = app.outside.size();
        app.tap("btn_submit_order");
        // Submit sends site_id from the confirm reply's address, plus num and the message as
        // remark. The returned orderid then goes straight to the pay request.
        Map<String, String> order = last(backend, "/api.php/CollectSingle/goodOrderSubmit");
        assertEquals("5", order.get("site_id"));
        assertEquals("2", order.get("num"));
        assertEquals("请开发票", order.get("remark"));
        assertEquals("SD1001", last(backend, PAY).get("orderid"));
        assertEquals("订单提交成功", ShadowToast.getTextOfLatestToast());
        // No WeChat on this phone: the payment goes nowhere and the checkout stays.
        assertTrue(app.current() instanceof SDShopOrderRequestActivity);
        assertEquals(outside, app.outside.size());
    }

    @Test
    public void checkoutWithoutAddressIsNotSubmitted() throws Exception {
        // This confirm reply has no address, so checkout shows its empty-address row.
        backend.reply(CONFIRM, json("{'data': {'goods': [{'good_name': '电签POS机', 'price': '99.00', 'num': '1'}], 'amount': '99'}}"));
        AppDriver app = new AppDriver().login("KoalaLife3").start(SDShopOrderRequestActivity.class, "goods_id", "7", "num", "1");
        assertTrue(OnboardingHost.shown(app, "rl_receipt_address_empty"));
        // Leaving the message screen by the back key: nothing is written, the order is confirmed again.
        int confirms = backend.requests(CONFIRM).size();
        app.tap("rl_buyer_message").back();
        assertTrue(app.current() instanceof SDShopOrderRequestActivity);
        assertEquals("", text(app, "tv_buyer_message_content"));
        assertEquals(confirms + 1, backend.requests(CONFIRM).size());
        // Submitting without an address is refused on the device, and no submit request is made.
        app.tap("btn_submit_order");
        assertEquals("地址信息为空", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api.php/CollectSingle/goodOrderSubmit").isEmpty());
    }

    @Test
    public void ordersByStatusDetailPayAndCancel() throws Exception {
        String unpaid = "{'orderid': 'SD1001', 'addtime': '1717200000', 'num': '2', 'amount': '198.00', 'status': '1', 'status_name': '待付款',"
                + " 'goods': [{'good_name': '电签POS机', 'price': '99.00', 'num': '2'}]}";
        String sent = "{'orderid': 'SD1000', 'addtime': '1717100000', 'num': '1', 'amount': '199.00', 'status': '3', 'status_name': '已发货',"
                + " 'goods': [{'good_name': '智能收款音箱', 'price': '199.00', 'num': '1'}]}";
        // Status 1 (unpaid) gets only the unpaid order, and any other list request gets both
        // orders.
        backend.reply("/api.php/CollectSingle/GoodOrderList", json("[{'when': {'status': '1'}, 'reply': {'data': [" + unpaid + "]}},"
                        + " {'reply': {'data': [" + unpaid + ", " + sent + "]}}]"))
                .reply("/api.php/CollectSingle/GoodOrderDetails", json("{'data': {'orderid': 'SD1001', 'addtime': '1717200000', 'status': '1',"
                        + " 'status_name': '待付款', 'amount': '198.00', 'payamount': '198.00', 'num': '2', 'remark': '请开发票', 'receipt_name': '李四',"
                        + " 'receipt_mobile': '13900000000', 'receipt_address': '浙江省杭州市西湖区文三路8号', 'goods': [{'good_name': '电签POS机', 'price': '99.00', 'num': '2'}]}}"))
                .reply("/api.php/CollectSingle/orderCancel", json("{'result': {'code': 20001, 'msg': '订单已付款，不能取消'}}"));
        AppDriver app = new AppDriver().login("KoalaLife3").start(TeamMallActivity.class).tap("rl_mall_right");
        assertTrue(app.current() instanceof UserOrderManageActivity);
        // listOnPage finds the order list on the pager's current page. The first page holds both
        // orders, with the shipped one in row 1.
        RecyclerView all = SmallShopHands.listOnPage(app, "order_manage_viewpager", "recyclerview_order_manage");
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals("订单编号:SD1000", ((android.widget.TextView) SmallShopHands.inRow(all, 1, "tv_order_serial")).getText().toString());

        // Swiping to the next page sends a list request with status 1, and that page shows the
        // single unpaid order.
        app.swipe("order_manage_viewpager");
        RecyclerView toPay = SmallShopHands.listOnPage(app, "order_manage_viewpager", "recyclerview_order_manage");
        assertEquals(1, toPay.getAdapter().getItemCount());
        assertTrue(backend.requests("/api.php/CollectSingle/GoodOrderList").stream().anyMatch(r -> "1".equals(r.fields.get("status"))));
        // Cancel asks for confirmation first. The cancel reply refuses with code 20001, so its msg
        // becomes the toast.
        SmallShopHands.tapIn(app, toPay, 0, "btn_user_goods_order_operation").tap("common_confirm");
        assertEquals("SD1001", last(backend, "/api.php/CollectSingle/orderCancel").get("orderid"));
        assertEquals("订单已付款，不能取消", ShadowToast.getTextOfLatestToast());
        // On the unpaid row this second button starts payment, sending the orderid to the pay path
        // after confirmation.
        SmallShopHands.tapIn(app, toPay, 0, "btn_user_order_goods_delivery").tap("common_confirm");
        assertEquals("SD1001", last(backend, PAY).get("orderid"));

        SmallShopHands.tapIn(app, toPay, 0, "rl_user_order_item");
        assertTrue(app.current() instanceof SDShopOrderDetailActivity);
        assertEquals("SD1001", last(backend, "/api.php/CollectSingle/GoodOrderDetails").get("orderid"));
        assertEquals("待付款", text(app, "tv_order_detail_status"));
        // The detail joins the receiver's name and mobile with a colon and shows the total with a
        // "¥ " prefix.
        assertEquals("李四:13900000000", text(app, "tv_order_shipping_info_name"));
        assertEquals("¥ 198.00", text(app, "tv_order_total_amount"));
        // Paying from the detail also asks for confirmation and then sends exactly one more pay
        // request.
        int pays = backend.requests(PAY).size();
        app.tap("btn_order_detail_pay").tap("common_confirm");
        assertEquals(pays + 1, backend.requests(PAY).size());
        // No WeChat: the order stays unpaid on its detail.
        assertTrue(app.current() instanceof SDShopOrderDetailActivity);
    }
}
