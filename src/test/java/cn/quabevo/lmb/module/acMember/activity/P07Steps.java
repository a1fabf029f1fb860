package cn.quabevo.lmb.module.acMember.activity;

import static cn.quabevo.lmb.launch.TestBackend.json;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gs.koalalife.widget.sun.wheel.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

/** Steps the part's tests share: a tap on a shown text (a list row, a menu entry), a wheel pick. */
public final class P07Steps {
    private P07Steps() {
    }

    /**
     * Logs in as a merchant whose home grid offers the members and activity entries, then taps the
     * entry with the given name.
     */
    public static AppDriver openFromHome(TestBackend backend, String entry) throws Exception {
        backend.merchant().reply("/api.php/KaoLaMer/indexData", json("{'data': {'shortname': '一号店', 'module_auth': ["
                + "{'type': 'hylb', 'name': '会员列表'}, {'type': 'hdgl', 'name': '活动管理'}]}}"));
        backend.reply("/api.php/MerConfig/getMerConfigInfo", json("{'data': {'omid': '5'}}"));
        AppDriver app = new AppDriver().login("KoalaLife1");
        tapText(app, entry);
        return app;
    }

    /** The choices the activity editor fetches: goods, member levels, codes, pay types, offers, sources. */
    public static void activityChoices(TestBackend backend) throws Exception {
        backend.reply("/api.php/KaoLaMer/goodsList", json("{'data': [{'good_name': '92#汽油', 'goods_id': '11'}, {'good_name': '0#柴油', 'goods_id': '12'}]}"));
        backend.reply("/api.php/KaoLaMer/levelList", json("{'data': [{'level_name': '金卡', 'level': '3'}, {'level_name': '银卡', 'level': '2'}]}"));
        backend.reply("/api.php/KaoLaMer/snList", json("{'data': [{'sn_name': '一号码', 'sn': 'SN1'}, {'sn_name': '二号码', 'sn': 'SN2'}]}"));
        backend.reply("/api.php/KaoLaMer/payTypeList", json("{'data': [{'name': '微信', 'type': '1'}, {'name': '支付宝', 'type': '2'}]}"));
        backend.reply("/api.php/KaoLaMer/saleList", json("{'data': [{'name': '优惠券', 'type': '1'}, {'name': '积分抵扣', 'type': '2'}]}"));
        backend.reply("/api.php/KaoLaMer/getSourceList", json("{'data': [{'name': '门店', 'value': '1'}, {'name': '小程序', 'value': '2'}]}"));
    }

    /** A field of a stage row keeps what is typed while it has the focus, as under a finger. */
    public static void typeInStage(AppDriver app, String idName, String text) throws Exception {
        app.find(idName).requestFocus();
        app.type(idName, text);
    }

    /** Opens a choice field's bottom sheet, ticks the items and confirms. */
    public static void choose(AppDriver app, String field, String... items) throws Exception {
        app.tap(field);
        for (String item : items) {
            tapText(app, item);
        }
        app.tap("nextBtn");
    }

    /** A tap on the shown text in the topmost window that has it. */
    public static void tapText(AppDriver app, String text) throws ClassNotFoundException {
        List<View> roots = AppDriver.roots();
        View found = null;
        for (int i = roots.size() - 1; i >= 0 && found == null; i--) {
            found = find(roots.get(i), text);
        }
        assertTrue("no text shown: " + text + "\n" + app.screen(), found != null);
        // the row or entry that holds the text takes the tap (the user scrolls it into view first)
        View target = found;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (target.isClickable()) {
            target.performClick();
        } else {
            int[] at = new int[2];
            found.getLocationInWindow(at);
            float x = at[0] + found.getWidth() / 2f, y = at[1] + found.getHeight() / 2f;
            long t = android.os.SystemClock.uptimeMillis();
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
                found.getRootView().dispatchTouchEvent(e);
                e.recycle();
            }
        }
        app.settle();
    }

    private static View find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static long lastSubmit;

    /**
     * Taps a submit button. The app drops a second submit within a second of the last one
     * (Utils.isFastClick, on the real clock), as a user's taps are never that close: this waits
     * out that second first.
     */
    public static void submit(AppDriver app, String idName) throws Exception {
        long wait = lastSubmit + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        lastSubmit = System.currentTimeMillis();
        app.tap(idName);
    }

    /** Turns the first shown wheel of the topmost window that offers the text to it. */
    public static void pick(String text) {
        List<View> roots = AppDriver.roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<WheelView> wheels = new ArrayList<>();
            wheels(roots.get(i), wheels);
            for (WheelView w : wheels) {
                int index = w.getItems().indexOf(text);
                if (index >= 0) {
                    w.select(index);
                    return;
                }
            }
        }
        throw new AssertionError("no wheel offers " + text);
    }

    private static void wheels(View v, List<WheelView> out) {
        if (v instanceof WheelView && v.isShown()) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
