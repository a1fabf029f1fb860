/*
 * Checks the user's group-buy order list in MyOrderActivity: the status tabs and the status code
 * each posts, the pay and cancel actions of the unpaid order, a refused cancel and load-more
 * paging. The ORDERS reply from GroupBuyHands.MY_ORDERS holds two orders, unpaid G1001 first and
 * G1002 second, as the assertions read them. row() and shown() read list rows directly, and
 * shown() turns a hidden view into null so a missing button is asserted as null.
 */
package com.gs.koalalife.activity2;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static com.gs.koalalife.activity2.GroupBuyHands.CANCEL;
import static com.gs.koalalife.activity2.GroupBuyHands.ORDERS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

/** My group-buy orders by status, cancelling an unpaid one, paging. */
@RunWith(RobolectricTestRunner.class)
public class MyGroupOrdersTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant().reply(ORDERS, GroupBuyHands.MY_ORDERS);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** The personal centre's "all orders" entry. */
    static AppDriver myOrders() throws Exception {
        // Opens the user's home, switches to the third bottom tab, and settles so the personal
        // centre is laid out before per_qbdd is tapped.
        AppDriver app = GroupBuyHands.userHome();
        ((ViewGroup) app.find("main_rg")).getChildAt(2).performClick();
        return app.settle().tap("per_qbdd");
    }

    /**
     * getChildAt counts visible children, so index i is adapter position i only while the list is
     * not scrolled.
     */
    private static View row(AppDriver app, int i) {
        ListView list = (ListView) app.find("om_listview");
        return list.getChildAt(i);
    }

    /**
     * isShown is false when the view or any ancestor is not visible, which makes a hidden button
     * return null.
     */
    private static String shown(View row, int id) {
        TextView v = row.findViewById(id);
        return v.isShown() ? v.getText().toString() : null;
    }

    @Test
    public void listByStatusAndCancelAnUnpaidOrder() throws Exception {
        backend.reply(CANCEL, json("{'result': {'code': 10000, 'msg': '订单已取消'}}"));
        AppDriver app = myOrders();
        assertTrue(app.screen(), app.current() instanceof MyOrderActivity);
        // The opening load asks for all orders with an empty status.
        assertEquals("", last(backend, ORDERS).get("status"));
        assertEquals(2, ((ListView) app.find("om_listview")).getAdapter().getCount());
        // Only the unpaid order offers paying and cancelling.
        assertEquals("待付款", shown(row(app, 0), cn.quabevo.lmb.R.id.order_zt));
        assertEquals("去付款", shown(row(app, 0), cn.quabevo.lmb.R.id.order_zcgm));
        assertEquals("取消订单", shown(row(app, 0), cn.quabevo.lmb.R.id.order_qx));
        assertEquals(null, shown(row(app, 1), cn.quabevo.lmb.R.id.order_qx));
        assertEquals(null, shown(row(app, 1), cn.quabevo.lmb.R.id.order_zcgm));
        assertEquals("合计119", shown(row(app, 1), cn.quabevo.lmb.R.id.order_je2));

        // Tab order matters: the expected statuses below pair om_dhx with 2, om_yhx with 1,
        // om_xqtk with 7, om_sx with 6 and om_qb with empty, after the opening empty request.
        List<String> tabs = Arrays.asList("om_dhx", "om_yhx", "om_xqtk", "om_sx", "om_qb");
        for (String tab : tabs) {
            app.tap(tab);
        }
        List<String> statuses = backend.requests(ORDERS).stream().map(r -> r.fields.get("status")).collect(Collectors.toList());
        assertEquals(Arrays.asList("", "2", "1", "7", "6", ""), statuses);

        // Cancelling asks first; "取消" sends nothing.
        app.tap("order_qx");
        assertTrue(app.findText("是取消该订单？").isShown());
        app.tapText("取消");
        assertTrue(backend.requests(CANCEL).isEmpty());
        app.tap("order_qx").tapText("确定");
        // Confirming posts the unpaid order's id, shows the server's msg as a toast and leaves one
        // row.
        assertEquals("G1001", last(backend, CANCEL).get("orderid"));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ListView) app.find("om_listview")).getAdapter().getCount());

        // With only G1002 left, its order_msg opens that order's detail.
        app.tap("order_msg");
        assertTrue(app.current() instanceof GroupBuyOrderDetailActivity);
        assertEquals("G1002", app.current().getIntent().getStringExtra("orderid"));
    }

    @Test
    public void refusedCancelAndAnEmptyPage() throws Exception {
        // A result code of 20002 shows the server's msg and keeps both rows.
        backend.reply(CANCEL, json("{'result': {'code': 20002, 'msg': '订单已支付'}}"));
        // Starts the list directly with an empty type, without going through login.
        AppDriver app = new AppDriver().start(MyOrderActivity.class, "type", "");
        app.tap("order_qx").tapText("确定");
        assertEquals("订单已支付", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((ListView) app.find("om_listview")).getAdapter().getCount());

        // "去付款" opens the unpaid order.
        app.tap("order_zcgm");
        assertEquals("G1001", app.current().getIntent().getStringExtra("orderid"));
        app.back();

        // Page 2 is empty: the next load-more asks for page 2 again.
        // The first pull scrolls the list to its end; the next ones pull the footer.
        app.drag("om_spview", -300).drag("om_spview", -300).drag("om_spview", -300);
        List<String> pages = backend.requests(ORDERS).stream().map(r -> r.fields.get("p")).collect(Collectors.toList());
        // The empty page 2 does not advance the page counter, so the next load-more sends p 2
        // again.
        assertEquals(Arrays.asList("1", "2", "2"), pages);
        assertEquals(2, ((ListView) app.find("om_listview")).getAdapter().getCount());
    }
}
