/*
 * Checks the group-buy management home and an order's detail against canned KaoLaMer replies.
 * Figures are chosen by the type field, and orders by orderid, status or page. There is one fixed
 * order detail. The first test goes through today's and yesterday's figures, the status filter and
 * a row tap into the detail. The second test searches for an order number that the server turns
 * down.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

/** The group-buy management home (figures, orders by status) and an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyOrdersTest {
    static final String ORDERS = "/api.php/KaoLaMer/orderData";
    static final String FIGURES = "/api.php/KaoLaMer/merData";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // FIGURES with type 2 returns only order_trade, and any other request returns today's set.
        // For ORDERS, orderid GB9 fails, status 2 gives one order, page 1 gives two, and anything
        // else gets an empty object.
        backend = new TestBackend().merchant()
                .reply(FIGURES, json("[{'when': {'type': '2'}, 'reply': {'data': {'order_trade': '3900.00'}}},"
                        + "{'reply': {'data': {'time': '2024-05-01', 'orderSold_num': '12', 'destroy_num': '3', 'order_trade': '560.00', 'destroy_trade': '120.00'}}}]"))
                .reply(ORDERS, json("[{'when': {'orderid': 'GB9'}, 'reply': {'result': {'code': 20001, 'msg': '订单不存在'}}},"
                        + "{'when': {'status': '2'}, 'reply': {'data': [{'orderid': 'GB1001', 'status_name': '待核销'}]}},"
                        + "{'when': {'p': '1'}, 'reply': {'data': [{'orderid': 'GB1001', 'status_name': '待核销'}, {'orderid': 'GB1002', 'status_name': '已核销'}]}},"
                        + "{'reply': {}}]"))
                .reply("/api.php/KaoLaMer/orderDetails", json("{'data': {'orderid': 'GB1001', 'payamount': '99.80', 'mobile': '13700000001',"
                        + " 'status_name': '待核销', 'group_id': 7, 'group_content': [{'goods_genre': '主食', 'goods_content': ["
                        + "{'goods_num': '2', 'goods_name': '牛排', 'goods_price': '68'}, {'goods_num': '1', 'goods_name': '意面', 'goods_price': '32'}]}]}}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Counts adapter items, not rows laid out on screen.
     */
    private static int rows(AppDriver app) {
        return ((ListView) app.find("om_listview")).getAdapter().getCount();
    }

    @Test
    public void homeShowsFiguresAndOrdersAndOpensAnOrder() throws Exception {
        // The store_tggl entry opens the order-management screen, which asks for figures with type
        // 1 and for the first page of orders.
        AppDriver app = StoreServiceHands.fromHome(backend, "store_tggl");
        assertTrue(app.current() instanceof OrdermanagementActivity);
        assertEquals("560.00", text(app, "homefg_yyje_num"));
        assertEquals("12", text(app, "homefg_ddbs_num"));
        assertEquals("1", last(backend, FIGURES).get("type"));
        assertEquals(2, rows(app));

        // Yesterday's figures.
        app.tap("homefg_zt");
        assertEquals("2", last(backend, FIGURES).get("type"));
        assertEquals("3900.00", text(app, "homefg_yyje_num"));

        // Only the orders waiting for verification.
        app.tap("om_dhx");
        assertEquals("2", last(backend, ORDERS).get("status"));
        assertEquals(1, rows(app));

        // Opening row 0 asks orderDetails for GB1001. The title puts the heading and the status on
        // separate lines, and each goods line shows its count, as in 牛排（2份）.
        StoreServiceHands.tapRow(app, "om_listview", 0);
        assertTrue(app.current() instanceof GroupOrderDetailActivity);
        assertEquals("GB1001", last(backend, "/api.php/KaoLaMer/orderDetails").get("orderid"));
        assertEquals("订单详情\n待核销", text(app, "title_tv"));
        assertTrue(StoreServiceHands.shows("牛排（2份）") && StoreServiceHands.shows("￥32"));
        assertTrue(StoreServiceHands.shows("13700000001") && StoreServiceHands.shows("￥99.80"));
    }

    @Test
    public void anUnknownOrderNumberShowsTheServersMessage() throws Exception {
        AppDriver app = StoreServiceHands.fromHome(backend, "store_tggl");
        // The search sends orderid GB9, which matches the error entry, so the server's message is
        // shown as a toast.
        app.type("om_edt", "GB9").tap("om_ss");
        assertEquals("GB9", last(backend, ORDERS).get("orderid"));
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }
}
