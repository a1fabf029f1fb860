/*
 * Helpers the store-services tests share for reaching a screen and acting on list rows in the
 * running Robolectric app. fromHome logs in and waits through until() for MainActivity before
 * tapping an entry. tapRow, tapIn and inRow build on row(), which scrolls a RecyclerView and idles
 * the main looper so that the row's holder exists. shows() searches every window root for a shown
 * TextView. The helpers that tap return the driver after settle, so calls can chain.
 */
package com.gs.koalalife.activity;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

/** Steps the store-services tests share: the merchant's home, rows of lists, shown texts. */
final class StoreServiceHands {
    private StoreServiceHands() {
    }

    /** Logs in (as the backend's login reply says) and taps an entry of the merchant's home tab (e.g. store_tggl). */
    static AppDriver fromHome(TestBackend backend, String entryId) throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife1");
        // until caps the wait; if MainActivity never shows, the tap still runs and the test fails
        // on a later check.
        return until(app, () -> app.current() instanceof MainActivity).tap(entryId);
    }

    /** Lets time pass until the screen is as expected (a busy machine may answer late), at most 20 rounds. */
    static AppDriver until(AppDriver app, java.util.function.BooleanSupplier ok) throws ClassNotFoundException {
        // The condition is checked before each settle, so one already true costs no round; after
        // 20 rounds it returns without failing.
        for (int i = 0; i < 20 && !ok.getAsBoolean(); i++) {
            app.settle();
        }
        return app;
    }

    /** A tap on a row of a list view (ListView: the item click; RecyclerView: the row itself). */
    static AppDriver tapRow(AppDriver app, String listId, int index) throws ClassNotFoundException {
        View list = app.find(listId);
        if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            // getChildAt counts only the laid-out children, hence the offset: index 5 with first
            // visible position 3 is child 2. The position doubles as the id.
            av.performItemClick(av.getChildAt(index - av.getFirstVisiblePosition()), index, index);
        } else {
            row(app, listId, index).performClick();
        }
        return app.settle();
    }

    /** The row view of a recycler at the index. */
    static View row(AppDriver app, String listId, int index) {
        RecyclerView rv = (RecyclerView) app.find(listId);
        // the user scrolls the row into view first
        rv.scrollToPosition(index);
        // Idling runs the pending layout; before that, findViewHolderForAdapterPosition may return
        // null for the row just scrolled to.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(index);
        assertNotNull("no row " + index + " in " + listId, vh);
        return vh.itemView;
    }

    /** A tap on a view (by id name) inside a row of a recycler. */
    static AppDriver tapIn(AppDriver app, String listId, int index, String idName) throws ClassNotFoundException {
        inRow(app, listId, index, idName).performClick();
        return app.settle();
    }

    static View inRow(AppDriver app, String listId, int index, String idName) {
        View row = row(app, listId, index);
        // Resolves the id name in the app package at run time; an unknown name gives 0, and the
        // assertion below then fails.
        int id = row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName());
        // Accepts the row itself or any view inside it.
        View v = row.getId() == id ? row : row.findViewById(id);
        assertNotNull("no " + idName + " in row " + index, v);
        return v;
    }

    /** Whether a window shows the text somewhere. */
    static boolean shows(String text) {
        List<View> roots = AppDriver.roots();
        // Starts from the last root, the topmost window such as a dialog.
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (withText(roots.get(i), text) != null) {
                return true;
            }
        }
        return false;
    }

    private static View withText(View v, String text) {
        // A view that is not shown hides its whole subtree, so the search stops there.
        if (!v.isShown()) {
            return null;
        }
        // contentEquals compares characters, so styled text matches too.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }
}
