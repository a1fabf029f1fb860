/*
 * Checks AppManager's view of the activity stack, moving activities through their lifecycle with
 * Robolectric controllers. With nothing shown it falls back to the application. The most recently
 * resumed activity that is still alive is on top, and destroying it uncovers the previous one.
 * appExit finishes every open activity.
 */
package cn.quabevo.lmb.provider;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Dialogs, pickers and pages opened from helpers land on the activity on top; leaving the app
 * closes every screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    @Test
    public void theTopActivityIsTheLastOneShownAndNotYetDestroyed() {
        assertSame(RuntimeEnvironment.getApplication(), AppManager.getApplication());
        // Before any activity exists, peekActivity is null and getContext falls back to the
        // application.
        assertNull(AppManager.peekActivity());
        assertSame(RuntimeEnvironment.getApplication(), AppManager.getContext());

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertSame(second.get(), AppManager.peekActivity());
        assertSame(second.get(), AppManager.getContext());

        first.pause().resume();
        // Pausing and resuming the first activity puts it back on top, so the order follows the
        // last resume, not creation.
        assertSame(first.get(), AppManager.peekActivity());

        first.pause().stop().destroy();
        // The destroyed activity is dropped, leaving the second on top.
        assertSame(second.get(), AppManager.peekActivity());
    }

    @Test
    public void exitFinishesEveryOpenActivity() {
        Activity one = Robolectric.buildActivity(Activity.class).setup().get();
        Activity two = Robolectric.buildActivity(Activity.class).setup().get();
        AppManager.appExit();
        assertTrue(one.isFinishing());
        assertTrue(two.isFinishing());
        // After the exit no activity is left to peek.
        assertNull(AppManager.peekActivity());
    }
}
