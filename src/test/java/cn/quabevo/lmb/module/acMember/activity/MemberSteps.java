/*
 * Holds the steps shared by the member and activity tests. openFromHome registers a merchant home
 * grid with two entries plus a config reply, logs in and taps one entry. activityChoices registers
 * the six lists the activity editor loads, with fixed ids the save assertions depend on. choose
 * and pick then act on the shown UI: choose ticks items in a bottom sheet, and pick searches the
 * open windows, from the last one back, for a wheel offering a given text and selects it.
 */
package cn.quabevo.lmb.module.acMember.activity;

import static cn.quabevo.lmb.launch.TestBackend.json;

import android.view.View;
import android.view.ViewGroup;

import com.gs.koalalife.widget.sun.wheel.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

/** Steps the member and activity tests share: the way in from the home grid, choices, a wheel pick. */
public final class MemberSteps {
    /**
     * The private constructor means the class has only static helpers and no instance.
     */
    private MemberSteps() {
    }

    /**
     * Logs in as a merchant whose home grid offers the members and activity entries, then taps the
     * entry with the given name.
     */
    public static AppDriver openFromHome(TestBackend backend, String entry) throws Exception {
        // The entry argument must equal one of these module names, or the later tapText finds
        // nothing to tap.
        backend.merchant().reply("/api.php/KaoLaMer/indexData", json("{'data': {'shortname': '一号店', 'module_auth': ["
                + "{'type': 'hylb', 'name': '会员列表'}, {'type': 'hdgl', 'name': '活动管理'}]}}"));
        backend.reply("/api.php/MerConfig/getMerConfigInfo", json("{'data': {'omid': '5'}}"));
        // The backend replies must be registered before login, since the home grid is filled from
        // them as the app starts.
        AppDriver app = new AppDriver().login("KoalaLife1");
        app.tapText(entry);
        return app;
    }

    /** The choices the activity editor fetches: goods, member levels, codes, pay types, offers, sources. */
    public static void activityChoices(TestBackend backend) throws Exception {
        // Each list has two items that pair a display name with an id; for example, ticking both
        // goods later yields goods_id_list "11,12".
        backend.reply("/api.php/KaoLaMer/goodsList", json("{'data': [{'good_name': '92#汽油', 'goods_id': '11'}, {'good_name': '0#柴油', 'goods_id': '12'}]}"));
        backend.reply("/api.php/KaoLaMer/levelList", json("{'data': [{'level_name': '金卡', 'level': '3'}, {'level_name': '银卡', 'level': '2'}]}"));
        backend.reply("/api.php/KaoLaMer/snList", json("{'data': [{'sn_name': '一号码', 'sn': 'SN1'}, {'sn_name': '二号码', 'sn': 'SN2'}]}"));
        backend.reply("/api.php/KaoLaMer/payTypeList", json("{'data': [{'name': '微信', 'type': '1'}, {'name': '支付宝', 'type': '2'}]}"));
        backend.reply("/api.php/KaoLaMer/saleList", json("{'data': [{'name': '优惠券', 'type': '1'}, {'name': '积分抵扣', 'type': '2'}]}"));
        backend.reply("/api.php/KaoLaMer/getSourceList", json("{'data': [{'name': '门店', 'value': '1'}, {'name': '小程序', 'value': '2'}]}"));
    }

    /** Opens a choice field's bottom sheet, ticks the items and confirms. */
    public static void choose(AppDriver app, String field, String... items) throws Exception {
        app.tap(field);
        for (String item : items) {
            app.tapText(item);
        }
        // All ticks are made before nextBtn confirms the sheet, so a multi-choice field gets every
        // item at once.
        app.tap("nextBtn");
    }

    /** Turns the first shown wheel of the topmost window that offers the text to it. */
    public static void pick(String text) {
        List<View> roots = AppDriver.roots();
        // The roots are walked from the last back to the first, so a wheel in a later window wins
        // over an equal text in an earlier one.
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<WheelView> wheels = new ArrayList<>();
            wheels(roots.get(i), wheels);
            for (WheelView w : wheels) {
                // indexOf compares by equals, so the text must match a wheel item exactly; a
                // partial label gives -1 and that wheel is skipped.
                int index = w.getItems().indexOf(text);
                if (index >= 0) {
                    // Selecting by index sets the wheel directly, with no fling to simulate, and
                    // the first match ends the search.
                    w.select(index);
                    return;
                }
            }
        }
        // Reaching here means no shown wheel in any window had the text, so the test fails with
        // that text named.
        throw new AssertionError("no wheel offers " + text);
    }

    private static void wheels(View v, List<WheelView> out) {
        // Only shown wheels are collected, so wheels in hidden pages or dialogs cannot be picked
        // by mistake.
        if (v instanceof WheelView && v.isShown()) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            // This is a depth-first walk in child order, so wheels earlier in a layout come
            // earlier in the list and are tried first.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
