/*
 * Holds the server paths, canned replies and shared steps for the user-side group-buy tests. The
 * tests register these replies on a TestBackend by path, then read back what the app sent with
 * last(backend, path). detail and order build one group-buy and one order; their limits, prices,
 * code lists and refund lists set the numbers the tests assert. userHome logs in and waits for the
 * home screen, until repeats settle rounds for late answers, and rows counts what a list shows.
 */
package com.gs.koalalife.activity2;

import static cn.quabevo.lmb.launch.TestBackend.json;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import cn.quabevo.lmb.launch.AppDriver;

/** Stand-in data and steps the user-side group-buy tests share. */
final class GroupBuyHands {
    /**
     * Only static members, so the class is never instantiated.
     */
    private GroupBuyHands() {
    }

    /**
     * Paths the tests reply on and inspect; note the two prefixes, apiKaoLa.php and api.php, which
     * must match what the app requests exactly.
     */
    static final String INDEX = "/apiKaoLa.php/KaoLaGroup/indexList";
    static final String DETAILS = "/api.php/GroupBuy/groupDetails";
    static final String CONFIRM = "/api.php/GroupBuyOrder/orderConfirm";
    static final String PAY = "/api.php/GroupBuyOrder/orderPay";
    static final String ORDER = "/api.php/GroupBuyOrder/orderDetails";
    static final String REFUND = "/api.php/GroupBuyOrder/orderRefund";
    static final String CAUSES = "/api.php/GroupBuyOrder/refundCause";
    static final String REFUND_DETAIL = "/api.php/GroupBuyOrder/refundDetails";
    static final String ORDERS = "/apiKaoLa.php/GroupBuyOrder/groupOrderUser";
    static final String CANCEL = "/apiKaoLa.php/GroupBuyOrder/groupOrderCancel";
    static final String SHARE = "/api.php/GroupBuy/groupShare";
    static final String CASE_SAVE = "/apiKaoLa.php/Found/caseSave";
    static final String CASE_VIDEO = "/apiKaoLa.php/Found/CaseVideo";
    static final String MAKE_MONEY = "/apiKaoLa.php/Found/makemoneylist";

    /** The home tab's group-buys: 31 on sale with a share reward, 32 sold out. */
    static final String HOME = json("{'data': {'activityUrl': '', 'carousel': [{'img': '', 'group_id': '31'}], 'categoryList': [], 'list': ["
            + "{'countdown': '0', 'group_id': '31', 'merchantname': '一号店', 'distance': '1.2km', 'group_name': '双人套餐', 'group_payamount': '59', 'group_amount': '99',"
            + " 'sales': '10', 'group_inventory': '5', 'shareMoney': '3', 'group_sellout': '0', 'video_id': ''},"
            + "{'countdown': '0', 'group_id': '32', 'merchantname': '二号店', 'distance': '2km', 'group_name': '洗车', 'group_payamount': '19', 'group_amount': '30',"
            + " 'sales': '4', 'group_inventory': '0', 'shareMoney': '0', 'group_sellout': '1', 'video_id': ''}]}}");

    /**
     * Store row with four %s slots: omid, store name, distance figure before "km" and house
     * number; every store gets the same mobile, which the dial check expects.
     */
    private static final String STORE = "{'omid': '%s', 'store_img': '', 'store_name': '%s', 'mobile': '0271234', 'distance': '%skm', 'address': '长江路%s号', 'label': '美食', 'store_num': 2}";

    /** Group-buy 31 as its detail reply gives it; sellout "0" or "1". */
    static String detail(String sellout) {
        // Only sellout varies: "1" makes the buy button read sold out. limit_num 5 caps the
        // quantity, so typing 99 gives 5 × 59.5 = 297.50. Two group_image entries give the banner
        // viewer "1/2", two content genres and two stores give two rows each, and store omid 5
        // comes first.
        return json("{'data': {'group_id': '31', 'group_name': '双人套餐', 'found_id': '8', 'group_remark': '<p>周末可用</p>', 'group_sellout': '" + sellout + "',"
                + " 'limit': '每人限购5份', 'yun_image': '', 'group_payamount': '59.5', 'countdown': '0', 'group_image': ['http://127.0.0.1/a.png', 'http://127.0.0.1/b.png'],"
                + " 'group_introduction_url': '', 'group_content': [{'goods_genre': '主食', 'goods_genre_price': '60', 'goods_content': [{'goods_name': '牛排', 'goods_num': '2', 'goods_price': '30'},"
                + " {'goods_name': '意面', 'goods_num': '1', 'goods_price': '20'}]}, {'goods_genre': '饮品', 'goods_genre_price': '20', 'goods_content': [{'goods_name': '果汁', 'goods_num': '2', 'goods_price': '10'}]}],"
                + " 'store': [" + String.format(STORE, "5", "一号店", "1", "1") + ", " + String.format(STORE, "6", "二号店", "2", "2") + "], 'video_num': '2', 'expireTime': '2030.12.31',"
                + " 'useTime': '10:00-22:00', 'discount': '6折', 'shareMoney': '3', 'limit_num': '5', 'group_amount': '99', 'group_num': '2',"
                + " 'group_details': ['http://127.0.0.1/d1.png', 'http://127.0.0.1/d2.png']}}");
    }

    /** Order G1001 of two units: with its two codes and two refunds (paid), or with neither (unpaid, 900 s left to pay). */
    static String order(boolean paid) {
        // Two unused codes exist only when paid; the order detail's arrow steps between them and
        // wraps back to the first.
        String codes = paid ? "[{'code': '1111 2222', 'code_url': '', 'status': '1', 'expireTime': '2030.12.31', 'status_name': '未使用'},"
                + " {'code': '3333 4444', 'code_url': '', 'status': '1', 'expireTime': '2030.12.31', 'status_name': '未使用'}]" : "[]";
        // The two refund rows carry refund_price 5950, which the refunds list shows as 59.50.
        String refunds = paid ? "[{'refund_id': 'r1', 'refund_price': '5950', 'code': '5555 6666', 'status': '5', 'status_name': '退款中'},"
                + " {'refund_id': 'r2', 'refund_price': '5950', 'code': '7777 8888', 'status': '6', 'status_name': '已退款'}]" : "[]";
        // status "2" for paid and "1" for unpaid. Only the unpaid order has a 900 s countdown to
        // pay. useful_num 2 caps a refund at two units, and refund_price 59.5 × 2 gives the 119.0
        // the refund test expects.
        return json("{'data': {'yun_image': '', 'orderid': 'G1001', 'mobile': '13800000000', 'num': '2', 'limit': '每人限购5份', 'expireTime': '2030.12.31',"
                + " 'addtime': '2024-05-01 10:00', 'payamount': '119', 'useful_num': '2', 'amount': '119', 'status': '" + (paid ? "2" : "1") + "', 'group_id': '31',"
                + " 'group_name': '双人套餐', 'discount': '79', 'group_image': '', 'group_price': '59.5', 'group_remark': '<p>周末可用</p>', 'useTime': '10:00-22:00',"
                + " 'countdown': '" + (paid ? "0" : "900") + "', 'refund_price': '59.5', 'omid': '5', 'codeList': " + codes + ", 'refundList': " + refunds + ","
                + " 'group_content': [{'goods_genre': '主食', 'goods_genre_price': '60', 'goods_content': [{'goods_name': '牛排', 'goods_num': '2', 'goods_price': '30'}]}],"
                + " 'store': [" + String.format(STORE, "5", "一号店", "1", "1") + ", " + String.format(STORE, "6", "二号店", "2", "2") + "]}}");
    }

    /**
     * Holds fields for both pay paths, tn for pay_type 3 and the prepay fields for pay_type 1, so
     * either path gets an answer.
     */
    static final String PAY_REPLY = json("{'data': {'orderid': 'G1001', 'tn': 'TN88', 'prepay_id': 'wx1', 'appId': 'a', 'partnerId': 'p',"
            + " 'packageValue': 'Sign=WXPay', 'nonceStr': 'n', 'timeStamp': '1', 'sign': 's'}}");

    /** My orders, page 1: G1001 unpaid (status 1), G1002 to redeem (status 2); later pages empty. */
    static final String MY_ORDERS;

    static {
        // Order row with five %s slots: group_id, group_name, orderid, status and status_name.
        String o = "{'group_id': '%s', 'group_name': '%s', 'group_image': '', 'orderid': '%s', 'group_price': '59.5', 'num': '2', 'group_payamount': '119', 'status': '%s', 'status_name': '%s'}";
        // The first entry answers only requests whose p is "1"; the entry without a "when" answers
        // every other page with an empty list, so paging ends after page 1.
        MY_ORDERS = json("[{'when': {'p': '1'}, 'reply': {'data': [" + String.format(o, "31", "双人套餐", "G1001", "1", "待付款") + ", "
                + String.format(o, "32", "洗车", "G1002", "2", "待核销") + "]}}, {'reply': {'data': []}}]");
    }

    /** The user's side after a login, on the home tab (the location it asks for is granted). */
    static AppDriver userHome() throws Exception {
        // Granted before the driver starts, so the location request is already satisfied when the
        // home tab asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AppDriver app = new AppDriver().login("KoalaLife2");
        // Login finishes asynchronously, so this waits for MainActivity2 to become current before
        // handing the driver back.
        return until(app, () -> app.current() instanceof MainActivity2);
    }

    /** Lets time pass until the screen is as expected (a busy machine may answer late), at most 20 rounds. */
    static AppDriver until(AppDriver app, java.util.function.BooleanSupplier ok) throws ClassNotFoundException {
        // Stops as soon as ok holds. After 20 settle rounds it returns anyway, so the caller must
        // still assert on the screen.
        for (int i = 0; i < 20 && !ok.getAsBoolean(); i++) {
            app.settle();
        }
        return app;
    }

    static int rows(AppDriver app, String idName) {
        // Needs a RecyclerView that already has an adapter; a missing adapter throws
        // NullPointerException here.
        return ((RecyclerView) app.find(idName)).getAdapter().getItemCount();
    }
}
