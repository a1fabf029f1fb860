/*
 * Shared helpers for the merchant tests: canned login and home replies, the path to the
 * transaction records, and taps or lookups on views that have no usable id. View searches go depth
 * first over AppDriver.roots() and return the first match. The grid positions the tests tap come
 * from the order of module_auth in merchantHome's index reply.
 */
package cn.quabevo.lmb.module.merchant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.List;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.widget.sun.wheel.view.WheelView;

/**
 * The shift and sales tests' shared start and hand: a merchant (store manager, who sees the joint-operation
 * entry) whose home grid offers 交班, 销售单 and 联合运营, and taps on what has no id (list rows,
 * tabs).
 */
public final class StoreManagerHands {
    /**
     * Only static helpers live here, so the class is never created.
     */
    private StoreManagerHands() {
    }

    /** The merchant's login and home replies, then the login as a user does it. */
    public static AppDriver merchantHome(TestBackend backend) throws Exception {
        // The login reply gives operator role "3". The index reply fixes the home grid order, so
        // positions 0, 1 and 2 are 交班, 销售单 and 联合运营. merStatus answers the store verification
        // check.
        backend.reply("/api.php/user/login", "{\"data\": {"
                + "\"userinfo\": {\"uid\": \"9\", \"mobile\": \"13811112222\", \"name\": \"店长\"},"
                + "\"storesinof\": {\"omid\": \"5\", \"merchantname\": \"一号店\", \"operatornumber\": \"13811112222\","
                + " \"operator_role\": \"3\"}}}")
                .reply("/api.php/KaoLaMer/indexData", "{\"data\": {\"shortname\": \"一号店\", \"module_auth\": ["
                        + "{\"type\": \"jb\", \"name\": \"交班\"}, {\"type\": \"xsd\", \"name\": \"销售单\"},"
                        + " {\"type\": \"lhyy\", \"name\": \"联合运营\"}]}}")
                .reply("/api.php/KaoLaCashier/merStatus", "{\"data\": {\"auth_status\": \"5\"}}");
        return new AppDriver().login("KoalaLife1");
    }

    /** From the merchant's home: cashier tab, 收款记录 (the first tap checks the store's verification), the records. */
    public static AppDriver transactions(TestBackend backend) throws Exception {
        AppDriver app = merchantHome(backend);
        // Tab 1 of the bottom bar is the cashier tab.
        tapChild(app, "main_rg", 1);
        app.tap("rl_shoukuan");
        // The first tap raises a dialog that 取消 dismisses. Only the second tap reaches the
        // records.
        app.tapText("取消");
        return app.tap("rl_shoukuan");
    }

    /** Taps the n-th child of the view group shown with this id (a tab of the bottom bar, a list row). */
    public static void tapChild(AppDriver app, String idName, int index) throws ClassNotFoundException {
        View parent = app.find(idName);
        // A RecyclerView is looked up by adapter position, which finds only rows that are laid
        // out. Any other parent must be a ViewGroup, indexed by child order, or the cast fails.
        View child = parent instanceof RecyclerView
                ? ((RecyclerView) parent).getLayoutManager().findViewByPosition(index)
                : ((ViewGroup) parent).getChildAt(index);
        if (child == null) {
            // The failure message carries the screen dump to show what was there instead.
            throw new AssertionError("no child " + index + " of " + idName + "\n" + app.screen());
        }
        app.tap(child);
    }

    /** Turns the first wheel of the topmost picker to this entry and confirms. */
    public static void pick(AppDriver app, String entry) throws ReflectiveOperationException {
        List<View> roots = AppDriver.roots();
        // The last root is taken as the topmost window. Only its first WheelView, depth first, is
        // used.
        WheelView wheel = wheel(roots.get(roots.size() - 1));
        if (wheel == null || !wheel.getItems().contains(entry)) {
            throw new AssertionError("no wheel offers " + entry + "\n" + app.screen());
        }
        // Selects by the entry's position in the wheel's items, then confirms the picker.
        wheel.select(wheel.getItems().indexOf(entry));
        app.tapText("确定");
    }

    /**
     * Depth-first search that, unlike OperatorHands.wheel, does not check visibility.
     */
    private static WheelView wheel(View v) {
        if (v instanceof WheelView) {
            return (WheelView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WheelView w = wheel(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** Whether some window shows this exact text. */
    public static boolean shows(String text) {
        return shown(text) != null;
    }

    /** The view showing this exact text, or null. */
    public static TextView shown(String text) {
        // Windows are searched in roots order, and the first matching view wins.
        for (View root : AppDriver.roots()) {
            View v = withText(root, text);
            if (v != null) {
                return (TextView) v;
            }
        }
        return null;
    }

    private static View withText(View v, String text) {
        // isShown also needs every ancestor visible and the view attached, so a hidden subtree is
        // skipped whole.
        if (!v.isShown()) {
            return null;
        }
        // contentEquals compares the whole text character by character, so a partial match such as
        // "支付" never finds "支付宝".
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Writes the replies given as path, JSON pairs. */
    public static void replies(TestBackend backend, String... pathAndJson) throws IOException {
        // Reads arguments two at a time. A trailing path without JSON is ignored.
        for (int i = 0; i + 1 < pathAndJson.length; i += 2) {
            backend.reply(pathAndJson[i], pathAndJson[i + 1]);
        }
    }
}
