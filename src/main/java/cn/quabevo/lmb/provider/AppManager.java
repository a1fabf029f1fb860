/*
 * getApplication is the entry point. Each call asks the framework for the current Application
 * through reflection and, when it has changed, registers the lifecycle callbacks on it; those
 * callbacks then keep sActivities in order. peekActivity and getContext call it first, so tracking
 * is in place before the list is read. Two locks are used: the class lock guards the Application,
 * and the list itself guards the activities.
 */
package cn.quabevo.lmb.provider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The application and its open activities. Nothing registers with it: it finds the running
 * Application itself and follows the activities through lifecycle callbacks, from the first call
 * on (KLApplication.onCreate reads the preferences through it before any activity exists).
 */
public class AppManager {

    private static Application sApplication;
    /** Open activities, the one last created or resumed at the end. */
    private static final List<Activity> sActivities = new ArrayList<>();

    /**
     * Created once and moved to whichever Application is current; only create, resume and destroy
     * change the list.
     */
    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            toTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            toTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (sActivities) {
                sActivities.remove(activity);
            }
        }
    };

    private static void toTop(Activity activity) {
        synchronized (sActivities) {
            // Removing first keeps each activity in the list once, and resuming an activity
            // already listed moves it to the end. Example: [A, B] becomes [B, A] when A is
            // resumed.
            sActivities.remove(activity);
            sActivities.add(activity);
        }
    }

    /**
     * The running Application. A new process (or a new test application) replaces the one held,
     * and the activities of the old one are forgotten.
     */
    public static synchronized Application getApplication() {
        Application current = currentApplication();
        // When the Application is the same one already held, nothing changes, so repeated calls
        // are cheap.
        if (current != null && current != sApplication) {
            if (sApplication != null) {
                // The old Application stops reporting, so its activities cannot come back into the
                // cleared list.
                sApplication.unregisterActivityLifecycleCallbacks(CALLBACKS);
            }
            synchronized (sActivities) {
                sActivities.clear();
            }
            sApplication = current;
            sApplication.registerActivityLifecycleCallbacks(CALLBACKS);
        }
        return sApplication;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            // Any reflection failure gives null, and then the Application already held is
            // returned, which may itself be null.
            return null;
        }
    }

    /**
     * The top activity, or the Application when no activity is open.
     */
    public static Context getContext() {
        Activity activity = peekActivity();
        // May be null when no Application was ever found.
        return activity != null ? activity : getApplication();
    }

    /**
     * The activity on top (last created or resumed and not destroyed), or null.
     */
    public static Activity peekActivity() {
        getApplication();
        synchronized (sActivities) {
            return sActivities.isEmpty() ? null : sActivities.get(sActivities.size() - 1);
        }
    }

    /**
     * Finishes every open activity.
     */
    public static void appExit() {
        List<Activity> open;
        synchronized (sActivities) {
            // Copied and cleared under the lock, then finished outside it, so the destroy
            // callbacks that follow edit an empty list and not the one being iterated.
            open = new ArrayList<>(sActivities);
            sActivities.clear();
        }
        for (Activity activity : open) {
            // Skips activities that are already on their way out.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
