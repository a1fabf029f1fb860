/*
 * Gives the staff dashboard tests a screen to show their fragment and a way to reach the views
 * inside list rows. Host builds the fragment class named by its "fragment" extra and adds it at
 * once, so the fragment's views exist when start returns. tapIn and textIn both go through
 * rowView, which forces the list to lay out the asked row before looking it up by position.
 */
package com.gs.koalalife.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.launch.AppDriver;

/**
 * The staff dashboard tests' shared hand: a host for the dashboard fragment, which no screen of the app
 * hosts (an activity showing one fragment, named by the extra "fragment"), and taps and reads on
 * list rows.
 */
public final class SuperEmployeeHands {
    private SuperEmployeeHands() {
    }

    /** Shows the fragment class named by the extra "fragment", as a screen hosting it would. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme must be set before super.onCreate builds the window, since an
            // AppCompatActivity needs an AppCompat theme there.
            setTheme(cn.quabevo.lmb.R.style.AppTheme);
            super.onCreate(savedInstanceState);
            try {
                Fragment f = (Fragment) Class.forName(getIntent().getStringExtra("fragment")).newInstance();
                // commitNow adds the fragment synchronously, so its views can be found as soon as
                // onCreate returns.
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The rows a list shows. */
    public static int rows(AppDriver app, String list) {
        // This counts the adapter's items, including rows not laid out on screen.
        return ((RecyclerView) app.find(list)).getAdapter().getItemCount();
    }

    /** Taps the view of this id inside the n-th row of the list. */
    public static void tapIn(AppDriver app, String list, int row, String idName) throws Exception {
        View v = rowView(app, list, row);
        // The id is looked up by name in the current activity's package, so a test can name any id
        // as a string.
        View target = v.findViewById(app.current().getResources().getIdentifier(idName, "id", app.current().getPackageName()));
        target.performClick();
        app.settle();
    }

    /** The text of the view of this id inside the n-th row of the list. */
    public static String textIn(AppDriver app, String list, int row, String idName) {
        View v = rowView(app, list, row);
        return ((TextView) v.findViewById(app.current().getResources().getIdentifier(idName, "id", app.current().getPackageName()))).getText().toString();
    }

    private static View rowView(AppDriver app, String list, int row) {
        RecyclerView rv = (RecyclerView) app.find(list);
        // scrollToPosition only asks for a scroll. The measure and layout at the same size run the
        // layout pass now, so findViewByPosition sees the row and does not wait for a frame.
        rv.scrollToPosition(row);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        View v = rv.getLayoutManager().findViewByPosition(row);
        if (v == null) {
            throw new AssertionError("no row " + row + " in " + list + "\n" + app.screen());
        }
        return v;
    }
}
