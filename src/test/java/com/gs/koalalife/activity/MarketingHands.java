/*
 * Helpers for tests that reach the marketing tab and work with its lists. marketing stubs the
 * store-status answer, logs in, switches to the tab and dismisses the first notice, then returns
 * the driver. The other helpers use that driver to read and tap rows of a recycler view on the
 * screen on top.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.TestBackend.json;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

/** Marketing test support: the marketing tab as a certified merchant reaches it, rows of lists. */
public final class MarketingHands {
    private MarketingHands() {
    }

    /**
     * Logs in as the merchant and opens the marketing tab (the third of the bottom bar). The first
     * tap on a tool asks the backend for the store's certification (here: certified, "5") and only
     * shows a notice; that notice is closed, so the next tap opens the tool.
     */
    public static AppDriver marketing(TestBackend backend) throws Exception {
        // Registered before login and before any tap, so the first tool tap already finds this
        // status answer.
        backend.reply("/api.php/KaoLaCashier/merStatus", json("{'data': {'auth_status': '5'}}"));
        AppDriver app = new AppDriver().login("KoalaLife1");
        ((ViewGroup) app.find("main_rg")).getChildAt(2).performClick();
        return app.settle().tap("mark_sjm").back();
    }

    /** Row i of the shown recycler view with this id. */
    public static View row(AppDriver app, String listId, int i) {
        // getChildAt counts the child views that are laid out, not adapter positions, so i must
        // name a row that is currently attached; an index past them gives null.
        return ((RecyclerView) app.find(listId)).getChildAt(i);
    }

    public static int rows(AppDriver app, String listId) {
        // Unlike row, this counts every adapter item, including rows that are not laid out.
        return ((RecyclerView) app.find(listId)).getAdapter().getItemCount();
    }

    /** A tap on the view with this id inside row i of the list. */
    public static AppDriver tapIn(AppDriver app, String listId, int i, int viewId) throws ClassNotFoundException {
        row(app, listId, i).findViewById(viewId).performClick();
        // settle lets the click's effects finish before the caller reads the screen; the returned
        // driver allows a further chained tap.
        return app.settle();
    }

}
