/*
 * Shared helpers for the team, child-card and invoice tests. They provide a backend scripted so
 * the home grid lists the three modules, a single call that logs in and opens a module, and text
 * lookups over every visible window. withText scans window roots from last to first and searches
 * each depth-first through shown views only. shows turns withText's failure into false.
 */
package cn.quabevo.lmb.module.team;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

/** The user's hand on the fleet, child-card and invoice screens: the merchant's way in and taps on what a row shows. */
public final class TeamUi {
    private TeamUi() {
    }

    /** A merchant whose home grid offers 团队管理, 开票管理 and 子母卡管理 (the last two need the store's switches). */
    public static TestBackend merchant() throws IOException {
        TestBackend b = new TestBackend().merchant();
        // Both switches are "1", so the store configuration offers the invoice and child-card
        // modules.
        b.reply("/api.php/MerConfig/getMerConfigInfo", "{\"data\": {\"omid\": \"5\", \"show_invoice\": \"1\", \"show_child\": \"1\"}}");
        b.reply("/api.php/KaoLaMer/indexData", "{\"data\": {\"shortname\": \"一号店\", \"module_auth\": ["
                + "{\"type\": \"tdgl\", \"name\": \"团队管理\"}, {\"type\": \"kpgl\", \"name\": \"开票管理\"},"
                + " {\"type\": \"zmkgl\", \"name\": \"子母卡管理\"}]}}");
        return b;
    }

    /** Logs in as the merchant and opens a module of the home grid. */
    public static AppDriver open(String module) throws Exception {
        return new AppDriver().login("KoalaLife1").tapText(module);
    }

    /** The shown view with exactly this text, topmost window first. */
    public static View withText(String text) {
        List<View> roots = AppDriver.roots();
        // Going backwards checks the topmost window first, so a text in a dialog wins over the
        // same text underneath it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = search(roots.get(i), text);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no view shows \"" + text + "\"");
    }

    public static boolean shows(String text) {
        try {
            return withText(text) != null;
        } catch (AssertionError e) {
            // withText never returns null, only a view or an AssertionError, so shows is true
            // exactly when some shown view has the text.
            return false;
        }
    }

    private static View search(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        // contentEquals compares the whole text by characters, so a substring never matches and
        // styled text still matches its plain characters.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = search(((ViewGroup) v).getChildAt(i), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
