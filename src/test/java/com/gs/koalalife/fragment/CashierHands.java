/*
 * Test helpers for the cashier tab. They hold canned reply bodies for the cashier summary, fuel,
 * offer and member requests, a driver that logs in and brings the cashier tab up, and a lookup of
 * a shown view by its exact text. openCashier registers its replies on the backend before the
 * driver logs in, so the tab's first requests already find them. withText walks the windows from
 * AppDriver.roots() from last to first, so text in a window over the activity is found before the
 * same text beneath it.
 */
package com.gs.koalalife.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

/** Cashier test support: the cashier tab as a merchant reaches it, the replies its screens read, taps by text. */
public final class CashierHands {
    /**
     * The two listed payments, 100.00 and 28.50, add up to the day's 128.50. Every figure is sent
     * as a string.
     */
    public static final String CASHIER_DATA = "{\"data\": {\"payNum\": \"3\", \"payDay\": \"128.50\", \"payMonth\": \"4560.00\","
            + "\"is_Hidden\": \"0\", \"news_title\": \"系统升级通知\", \"news_time\": \"2024-05-01\", \"broadcastMsg\": \"今日收取3笔共计128.50元\","
            + "\"payList\": [{\"amount\": \"100.00\", \"paytime\": \"05-01 10:55\", \"remark\": \"微信收款\"},"
            + "{\"amount\": \"28.50\", \"paytime\": \"05-01 11:20\", \"remark\": \"支付宝收款\"}]}}";
    /** Two fuels (the first with two guns), two operators; scan_pay_type as given. */
    public static String fuel(String scanPayType) {
        // scanPayType is put into the JSON as it is, with no escaping, so it must not hold a quote
        // or a backslash. Guns 1 and 2 belong to g92 and gun 3 to g95, all with is_check "1".
        return "{\"data\": {\"price_type\": \"1\", \"shortList\": {\"scan_pay_type\": \"" + scanPayType + "\"},"
                + "\"goodsList\": [{\"goods_id\": \"g92\", \"good_name\": \"92号汽油\", \"price\": \"7.50\", \"old_price\": \"7.80\", \"unit\": \"升\","
                + "\"GunList\": [{\"gun_no\": \"1\", \"is_check\": \"1\"}, {\"gun_no\": \"2\", \"is_check\": \"1\"}]},"
                + "{\"goods_id\": \"g95\", \"good_name\": \"95号汽油\", \"price\": \"8.00\", \"old_price\": \"8.30\", \"unit\": \"升\","
                + "\"GunList\": [{\"gun_no\": \"3\", \"is_check\": \"1\"}]}],"
                + "\"OperatorList\": [{\"operator_number\": \"13800000001\", \"name\": \"小王\", \"jobNum\": \"01\"},"
                + "{\"operator_number\": \"13800000002\", \"name\": \"小李\", \"jobNum\": \"02\"}]}}";
    }
    /** The offers for an order: a checked 10 yuan member-day cut, a 5 yuan coupon (each with the given extra cut). */
    public static String offers(String cut) {
        // cut is put into the first offer's incost with no escaping. Each offer's share_sale_list
        // names the other's type ("2" and "5"), so the two can be combined.
        return "{\"data\": {\"price\": \"750\", \"cost_price\": \"700\", \"appoint_type\": \"0\", \"lock_price\": \"7\","
                + "\"cou_list\": [{\"type\": \"5\", \"title\": \"会员日立减\", \"incost\": \"" + cut + "\", \"typeonly\": \"a1\", \"checked\": true,"
                + "\"coupon_ids\": [], \"share_sale_list\": [\"2\"]},"
                + "{\"type\": \"2\", \"coupon_type\": \"0\", \"title\": \"满100减5券\", \"incost\": \"5\", \"coupon_ids\": [\"c1\"],"
                + "\"share_sale_list\": [\"5\"]}]}}";
    }
    public static final String MEMBER = "{\"data\": {\"name\": \"张三\", \"mobile\": \"13900000001\", \"payUid\": \"u77\","
            + "\"level_name\": \"金卡\", \"card_number\": \"C001\", \"total_balance\": \"88.00\"}}";

    /**
     * All members are static; the private constructor keeps the class from being instantiated.
     */
    private CashierHands() {
    }

    /**
     * Logs in as the merchant, opens the cashier tab, allows the all-files access its voice set-up
     * asks for, and lets the first tap on an entry query the store's verification (the backend says
     * verified, "5") and closes the dialog that tap shows.
     */
    public static AppDriver openCashier(TestBackend backend) throws Exception {
        // reply returns the backend, so both paths are chained. They must be set before login, or
        // the tab's first loads would miss them.
        backend.reply("/api.php/KaoLaCashier/cashierData", CASHIER_DATA)
                .reply("/api.php/KaoLaCashier/merStatus", "{\"data\": {\"auth_status\": \"5\"}}");
        // allow() comes after the tab is shown, because the access request comes from the tab's
        // own set-up.
        AppDriver app = tab(new AppDriver().login("KoalaLife1")).allow();
        // back() closes the dialog raised by the first entry tap, so callers start from the bare
        // tab.
        return app.tap("tv_shoufu").back();
    }

    /** The cashier tab: the second item of the main screen's bottom bar. */
    public static AppDriver tab(AppDriver app) throws ClassNotFoundException {
        ((ViewGroup) app.find("main_rg")).getChildAt(1).performClick();
        // The click only starts the tab switch. settle() runs it before the driver is handed back.
        return app.settle();
    }


    /** The shown view with this text in the topmost window that has one, or null. */
    public static View withText(String text) {
        List<View> roots = AppDriver.roots();
        // Walking from the end searches the topmost window first; the first match there is
        // returned without looking further down.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /**
     * A depth-first search with children in index order. A view that is not shown ends the search
     * of its whole subtree. The match is on the whole text and is case-sensitive, so part of a
     * label never matches.
     */
    private static View find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
