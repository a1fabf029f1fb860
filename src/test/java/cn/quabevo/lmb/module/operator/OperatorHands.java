/*
 * Hand helpers for the operator and device tests: finding a shown text, turning a given wheel of
 * the topmost picker, and reaching a child view inside a list row. View searches go depth first
 * and stop at any view that is not VISIBLE. List rows that are not laid out are scrolled to before
 * lookup.
 */
package cn.quabevo.lmb.module.operator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.quabevo.lmb.launch.AppDriver;

import com.gs.koalalife.widget.sun.wheel.view.WheelView;

/** What a user's hand does on the operator and device screens beyond AppDriver: tap a shown text, turn a wheel, reach a list row. */
public final class OperatorHands {
    /**
     * Only static helpers live here, so the class is never created.
     */
    private OperatorHands() {
    }

    /** Whether some window shows this exact text. */
    public static boolean shows(String text) {
        for (View root : AppDriver.roots()) {
            if (withText(root, text) != null) {
                return true;
            }
        }
        return false;
    }

    /** Turns the n-th wheel of the topmost picker to the entry with this text and confirms. */
    public static void pick(AppDriver app, int wheel, String text) throws ClassNotFoundException {
        List<View> roots = AppDriver.roots();
        // The one-element array is a counter shared across the recursion. Every visible wheel
        // found decrements it, so wheel 1 skips the first wheel and returns the second.
        WheelView w = wheel(roots.get(roots.size() - 1), new int[] {wheel});
        if (w == null) {
            throw new AssertionError("no wheel " + wheel + "\n" + app.screen());
        }
        // An exact match on an item's text is needed, or the picker fails with the offered items
        // listed.
        int index = w.getItems().indexOf(text);
        if (index < 0) {
            throw new AssertionError(text + " not offered in " + w.getItems());
        }
        w.select(index);
        app.tapText("确定");
    }

    /** A child view (or with a null id, the whole) of the n-th row of the list shown with this id. */
    public static View row(AppDriver app, String listId, int index, String idName) {
        RecyclerView list = (RecyclerView) app.find(listId);
        // findViewByPosition returns null for a row that is not laid out, such as one below the
        // screen.
        View row = list.getLayoutManager().findViewByPosition(index);
        if (row == null) {
            // Rows below the screen are scrolled to first, as a finger would.
            list.scrollToPosition(index);
            // Idling the main looper runs the scroll and layout, so the second lookup can find the
            // row.
            shadowOf(Looper.getMainLooper()).idle();
            row = list.getLayoutManager().findViewByPosition(index);
        }
        if (row == null) {
            throw new AssertionError("no row " + index + "\n" + app.screen());
        }
        if (idName == null) {
            return row;
        }
        // Resolves the id name in the app's package and searches only inside this row, so a view
        // with the same id in another row is never returned.
        return row.findViewById(row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName()));
    }

    /** Taps a child of the n-th row of a list. */
    public static void tapRow(AppDriver app, String listId, int index, String idName) throws ClassNotFoundException {
        app.tap(row(app, listId, index, idName));
    }

    private static View withText(View v, String text) {
        // Only the view's own visibility is checked, and a hidden group stops the descent. A
        // non-VISIBLE root therefore hides its whole window.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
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

    private static WheelView wheel(View v, int[] n) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof WheelView) {
            // Post-decrement: a wheel matches when the counter is 0 before it is decremented, and
            // every visible wheel decrements it once.
            return n[0]-- == 0 ? (WheelView) v : null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WheelView found = wheel(((ViewGroup) v).getChildAt(i), n);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
