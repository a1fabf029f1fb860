/*
 * Helpers the coupon tests share for reaching the merchant home and for reading or driving views.
 * home registers a merchant session and an index reply whose module_auth puts the three coupon
 * entries on the grid. It also registers a config reply carrying the transfer right, then logs in.
 * search, text and texts work on views the tests have already found.
 */
package cn.quabevo.lmb.module.coupon;

import static cn.quabevo.lmb.launch.TestBackend.json;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

/** Steps the coupon tests share: the home grid, taps on shown texts, the keyboard's search key. */
public final class CouponSteps {
    private CouponSteps() {
    }

    /**
     * Logs in as a merchant whose home grid offers the coupon entries (优惠券管理, 扫码核销, 发券) and
     * whose account may transfer coupons.
     */
    public static AppDriver home(TestBackend backend) throws Exception {
        // The default "1" gives the transfer right, so the car-wash list shows its transfer
        // button.
        return home(backend, "1");
    }

    /** The same, for an account whose right to transfer coupons (is_can_transfer_coupon) is given. */
    public static AppDriver home(TestBackend backend, String canTransfer) throws Exception {
        backend.merchant().reply("/api.php/KaoLaMer/indexData", json("{'data': {'shortname': '一号店', 'module_auth': ["
                + "{'type': 'yhqgl', 'name': '优惠券管理'}, {'type': 'smhx', 'name': '扫码核销'}, {'type': 'fq', 'name': '发券'}]}}"));
        // canTransfer is placed inside quotes unchanged, so callers pass plain digits such as "0"
        // or "1".
        backend.reply("/api.php/MerConfig/getMerConfigInfo", json("{'data': {'omid': '5', 'is_can_transfer_coupon': '" + canTransfer + "'}}"));
        return new AppDriver().login("KoalaLife1");
    }

    /** Types into a field and presses the keyboard's search key. */
    public static void search(AppDriver app, View field, String text) throws Exception {
        // Focus comes first so that the keyboard action goes to this field.
        field.requestFocus();
        ((TextView) field).setText(text);
        app.ime(field);
    }

    /** The text a view shows. */
    public static String text(View v) {
        // Casts without checking, so a view that is not a TextView throws ClassCastException.
        return ((TextView) v).getText().toString();
    }

    /** Every shown text under a view, in order, joined by "|". */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A view that is not shown is skipped along with its whole subtree, so texts in hidden
        // blocks never appear.
        if (!v.isShown()) {
            return;
        }
        // Empty texts are skipped, so the result never holds "||".
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('|');
        }
        // Depth-first in child order. The instanceof test is in the loop condition, so a plain
        // view runs no iterations; a row with a name and a status yields "name|status|".
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
