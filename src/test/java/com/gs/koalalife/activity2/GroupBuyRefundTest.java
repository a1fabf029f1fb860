/*
 * Checks an order's refunds list and one refund's detail, then asking for a refund, against the
 * paid order G1001. That order has two refunds and two usable codes. Replies are registered in
 * setUp, and the refusal test overrides the refund path with an error.
 */
package com.gs.koalalife.activity2;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static com.gs.koalalife.activity2.GroupBuyHands.CAUSES;
import static com.gs.koalalife.activity2.GroupBuyHands.ORDER;
import static com.gs.koalalife.activity2.GroupBuyHands.ORDERS;
import static com.gs.koalalife.activity2.GroupBuyHands.REFUND;
import static com.gs.koalalife.activity2.GroupBuyHands.REFUND_DETAIL;
import static com.gs.koalalife.activity2.GroupBuyHands.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

/** An order's refunds and one refund's detail; asking for a refund with a cause. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyRefundTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // The refund detail reply is for r1, the first row of the paid order's refund list, so
        // tapping that row must request r1 of G1001.
        backend = new TestBackend().merchant()
                .reply(ORDERS, GroupBuyHands.MY_ORDERS)
                .reply(ORDER, GroupBuyHands.order(true))
                .reply(CAUSES, json("{'data': {'list': ['买多了', '计划有变']}}"))
                .reply(REFUND_DETAIL, json("{'data': {'refund_id': 'r1', 'orderid': 'G1001', 'refund_price': '59.50', 'code': '5555 6666', 'status': '6',"
                        + " 'refundtime': '1714528800', 'paymenttime': '1714615200', 'refund_mode': '原路退回', 'refund_cause': '买多了', 'refund_explain': '不想要了'}}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void refundsOfAnOrderFromMyOrders() throws Exception {
        // order_msg on the first row opens an order detail, which always gets the paid G1001 reply
        // registered above.
        AppDriver app = MyGroupOrdersTest.myOrders().tap("order_msg");
        assertTrue(app.screen(), app.current() instanceof GroupBuyOrderDetailActivity);
        // The paid order has two refund rows, hence two units.
        assertEquals("退款2份", text(app, "tv_refund_amount"));

        // The refunds list, then one refund's detail.
        app.tap("rl_refund_detail");
        assertEquals(2, rows(app, "recyclerview_refund"));
        // A refund_price of 5950 shows as 59.50.
        assertEquals("退款金额: 59.50", text(app, "tv_refund_amount"));
        app.tap("rl_refund");
        assertTrue(app.current() instanceof GroupBuyOrderRefundDetailActivity);
        assertEquals("r1", last(backend, REFUND_DETAIL).get("refund_id"));
        assertEquals("G1001", last(backend, REFUND_DETAIL).get("orderid"));
        assertEquals("买多了", text(app, "tv_groupbuy_refund_cause"));
        assertEquals("¥59.50", text(app, "tv_groupbuy_refund_amount_value"));
        assertTrue(app.find("tv_refund_time").isShown());
        // Two backs return from the refund detail and from the refunds list to the order detail.
        app.back().back();

        // A new refund: cause from the list, two units, a note.
        app.tap("tv_groupbuy_refund");
        Activity refund = app.current();
        assertTrue(refund instanceof GroupBuyOrderRefundActivity);
        // One unit at the order's refund_price of 59.5.
        assertEquals("¥59.5", text(app, "tv_groupbuy_refund_amount_value"));
        app.tap("tv_groupbuy_refund_cause");
        assertEquals(2, rows(app, "recyclerview_refund_cause"));
        // rl_refund_reason is the first cause row, so the first cause is chosen.
        app.tap("rl_refund_reason");
        assertEquals("买多了", text(app, "tv_groupbuy_refund_cause"));
        // btnIncrease raises the quantity from one to two.
        app.tap("btnIncrease").type("et_groupbuy_input_refund", "不想要了").tap("btn_refund_submit");
        Map<String, String> sent = last(backend, REFUND);
        assertEquals("G1001", sent.get("orderid"));
        assertEquals("2", sent.get("num"));
        assertEquals("买多了", sent.get("refund_cause"));
        assertEquals("不想要了", sent.get("refund_explain"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Held before submitting, so the check is on the refund screen even after it begins to
        // finish.
        assertTrue(refund.isFinishing());
    }

    @Test
    public void refundHeldToTheUsableUnitsAndRefused() throws Exception {
        backend.reply(REFUND, json("{'result': {'code': 20003, 'msg': '券码已使用'}}"));
        AppDriver app = new AppDriver().start(GroupBuyOrderDetailActivity.class, "orderid", "G1001").tap("tv_groupbuy_refund");
        // Two units are usable: a third tap changes nothing.
        app.tap("btnIncrease").tap("btnIncrease").tap("btnIncrease");
        assertEquals("¥119.0", text(app, "tv_groupbuy_refund_amount_value"));
        app.tap("btn_refund_submit");
        assertEquals("2", last(backend, REFUND).get("num"));
        assertEquals("券码已使用", ShadowToast.getTextOfLatestToast());
        // Refused by the server, the refund screen stays open so the user can change the request.
        assertFalse(app.current().isFinishing());
    }
}
