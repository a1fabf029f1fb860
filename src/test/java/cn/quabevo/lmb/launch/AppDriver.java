package cn.quabevo.lmb.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part (Android and the user's hand) under Robolectric: starts an activity, lets the
 * main looper run, follows every activity the app starts, and taps, types and presses back on the
 * topmost window (dialogs and pop-ups included), on the views that are on screen; it also plays what
 * the app asks of the phone (the gallery, the permission dialog, the push service). Used by the start
 * command and by the tests.
 */
public final class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Activities started for a result: the caller and the request, to hand the result back when they finish. */
    private final java.util.Map<ActivityController<? extends Activity>, Object[]> forResult = new java.util.HashMap<>();
    /** Intents the app started for other apps (browser, installer, dialer, gallery...), oldest first: no screen of the app opens for them. */
    public final List<Intent> outside = new ArrayList<>();
    /** Requests of those that the user or another app answered. */
    private final List<Intent> answered = new ArrayList<>();
    private int toastsTold;
    private int outsideTold;
    private android.speech.tts.TextToSpeech ttsTold;
    private int spokenTold;

    public AppDriver() {
        // No run reaches a host other than this machine: libraries that open their own connections
        // (Bugly reports to its servers) are sent to a closed local port instead.
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", "9");
        }
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        // As on a phone, the app has a primary external storage (Robolectric's environment has none)
        // and, freshly installed, no all-files access (Robolectric's app ops allow every op):
        // Environment.isExternalStorageManager reads both.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated/0");
        allFilesAccess(android.app.AppOpsManager.MODE_DEFAULT);
    }

    /** The app's all-files access, as the system settings keep it. */
    private static void allFilesAccess(int mode) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /** Starts the activity the way the host does, then settles. */
    public AppDriver start(Intent intent) throws ClassNotFoundException {
        open(intent);
        settle();
        return this;
    }

    /** Starts an activity of the app by class, with the extras given as key, value pairs. */
    public AppDriver start(Class<? extends Activity> cls, Object... extras) throws ClassNotFoundException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) v);
            } else if (v instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) v);
            } else if (v instanceof java.io.Serializable) {
                intent.putExtra((String) extras[i], (java.io.Serializable) v);
            } else {
                intent.putExtra((String) extras[i], (android.os.Parcelable) v);
            }
        }
        return start(intent);
    }

    /**
     * Logs in on the login screen as a user does (phone, code, consent box, log in): the backend's
     * login reply decides who. The side ("KoalaLife1" merchant, "KoalaLife2" user, "KoalaLife3"
     * agent) is the stored choice the login screen reads, as a switch of side leaves it.
     */
    public AppDriver login(String side) throws ClassNotFoundException {
        com.gs.koalalife.util.SPUtils.putString("KoalaLife", side);
        start(new Intent().setComponent(new android.content.ComponentName(RuntimeEnvironment.getApplication(),
                "com.gs.koalalife.activity.LoginActivity")));
        return type("edit_phone", "13811112222").type("edit_code", "1234").tap("checkbox").tap("btn_login_phone");
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        if (!stack.isEmpty() && !current().isFinishing()) {
            stack.get(stack.size() - 1).pause();
        }
        stack.add(c);
        c.setup();
    }

    /** Whether the app has closed: no screen of it is left. */
    public boolean closed() {
        return stack.isEmpty();
    }

    /** The activity on top. */
    public Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    /**
     * Lets time pass on the main looper (animations, delayed posts) and gives background threads
     * (network) the time to post back; opens each activity the app started and drops finished ones.
     */
    public AppDriver settle() throws ClassNotFoundException {
        int quiet = 0;
        // A task on a java.util.Timer runs by the wall clock: its wait doesn't count against the rounds (up to 10 s).
        long timersUntil = System.currentTimeMillis() + 10_000;
        for (int round = 0; round < 40 && quiet < 4; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            for (View root : roots()) {
                frame(root);
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            org.robolectric.shadows.ShadowActivity.IntentForResult request = next == null || stack.isEmpty()
                    ? null : shadowOf(current()).getNextStartedActivityForResult();
            if (next != null && next.getComponent() == null) {
                outside.add(next);
            }
            if (next != null && next.getComponent() != null) {
                ActivityController<? extends Activity> caller = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                open(next);
                if (caller != null && request != null && request.requestCode >= 0) {
                    forResult.put(stack.get(stack.size() - 1), new Object[] {caller, request.intent});
                }
                round = 0;
                quiet = 0;
                continue;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    ActivityController<? extends Activity> c = stack.remove(i);
                    c.pause();
                    Object[] from = forResult.remove(c);
                    if (from != null && stack.contains(from[0])) {
                        // The caller gets the result (onActivityResult) before it resumes.
                        shadowOf(((ActivityController<?>) from[0]).get()).receiveResult((Intent) from[1],
                                shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                    }
                    c.stop().destroy();
                    if (i == stack.size() && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).resume();
                    }
                }
            }
            if (stack.isEmpty()) {
                return this;
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Quiet: nothing left on the main looper's clock, no request on the wire, no timer task to come.
            boolean timer = timerDue();
            boolean idle = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero() && !networkBusy() && !timer;
            quiet = idle ? quiet + 1 : 0;
            if (timer && System.currentTimeMillis() < timersUntil) {
                round = 0;
            }
        }
        return this;
    }

    /** A frame, as drawing one does: each view that scrolls by itself (a pager turning its page) takes its next step. */
    private static void frame(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        v.computeScroll();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            frame(((ViewGroup) v).getChildAt(i));
        }
    }

    private static boolean networkBusy() {
        for (Thread th : Thread.getAllStackTraces().keySet()) {
            // OkHttp's calls, the app's background pool (ThreadPoolUtils: a plain cached pool), image compression
            if ((th.getName().startsWith("OkHttp") || th.getName().startsWith("pool-") || th.getName().equals("luban"))
                    && th.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a java.util.Timer of the app (a plain {@code new Timer()}: its thread is named "Timer-N",
     * unlike the backend stand-in server's named one) has a task waiting for its time (its thread
     * waits with a timeout) or running: only a timer with nothing to do waits without one.
     */
    private static boolean timerDue() {
        for (Thread th : Thread.getAllStackTraces().keySet()) {
            if (th.getClass().getName().equals("java.util.TimerThread") && th.getName().startsWith("Timer-")
                    && th.getState() != Thread.State.WAITING && th.getState() != Thread.State.TERMINATED) {
                return true;
            }
        }
        return false;
    }

    /** Finds the view with this id name that is on screen, in the topmost window that has one. */
    public View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        return first(v -> id != 0 && v.getId() == id, "id " + idName);
    }

    /**
     * The first view that matches and is on screen, topmost window first (a screen covered by another
     * is not); where a window has it only out of sight (below the fold of a scrolling view, in a bottom
     * sheet not yet drawn open), the user brings it into view first.
     */
    private View first(java.util.function.Predicate<View> match, String what) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0 && !coveredFrom(roots, i); i--) {
            List<View> found = new ArrayList<>();
            collect(roots.get(i), match, found);
            for (View v : found) {
                if (onScreen(v)) {
                    return v;
                }
            }
            for (View v : found) {
                reveal(v);
                if (onScreen(v)) {
                    return v;
                }
            }
        }
        throw new AssertionError("no view shown with " + what + "\n" + screen());
    }

    /** The user brings the view into sight: drags open a bottom sheet that holds it, scrolls it into view. */
    private static void reveal(View v) {
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
            Object behavior = p.getLayoutParams() instanceof androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
                    ? ((androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) p.getLayoutParams()).getBehavior() : null;
            if (behavior instanceof com.google.android.material.bottomsheet.BottomSheetBehavior
                    && ((com.google.android.material.bottomsheet.BottomSheetBehavior<?>) behavior).getState()
                    != com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED) {
                ((com.google.android.material.bottomsheet.BottomSheetBehavior<?>) behavior)
                        .setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
        }
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
    }

    /** Whether the window at i lies under an opaque screen of an activity above it (a covered activity is not on screen). */
    private boolean coveredFrom(List<View> roots, int i) {
        for (int j = i + 1; j < roots.size(); j++) {
            for (ActivityController<? extends Activity> c : stack) {
                if (c.get().getWindow().getDecorView() == roots.get(j)) {
                    android.content.res.TypedArray a = c.get().getTheme().obtainStyledAttributes(
                            new int[] {android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
                    boolean seeThrough = a.getBoolean(0, false) || a.getBoolean(1, false);
                    a.recycle();
                    if (!seeThrough) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static void collect(View v, java.util.function.Predicate<View> match, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (match.test(v)) {
            out.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), match, out);
        }
    }

    /**
     * Whether the user sees the view: shown, and within its window's visible area (a view of no size
     * by its parent), so not on a pager's page beside the one shown nor scrolled out of sight.
     */
    private static boolean onScreen(View v) {
        View box = v;
        while ((box.getWidth() == 0 || box.getHeight() == 0) && box.getParent() instanceof View) {
            box = (View) box.getParent();
        }
        return v.isShown() && box.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** The text of the shown view with this id (the tests' one copy, taken by static import). */
    public static String text(AppDriver app, String idName) {
        return ((TextView) app.find(idName)).getText().toString();
    }

    /** A tap: a click on a clickable view, else a touch at the view's centre (reaching what it shows there). */
    public AppDriver tap(String idName) throws ClassNotFoundException {
        return tap(find(idName));
    }

    /** A tap on this view (a row's button, a page's view), after a hand's pause. */
    public AppDriver tap(View v) throws ClassNotFoundException {
        pause();
        if (v.isClickable()) {
            v.performClick();
        } else {
            touch(v);
        }
        return settle();
    }

    /** A swipe to the next page of a pager. */
    public AppDriver swipe(String idName) throws ClassNotFoundException {
        View v = find(idName);
        if (v instanceof androidx.viewpager.widget.ViewPager) {
            androidx.viewpager.widget.ViewPager p = (androidx.viewpager.widget.ViewPager) v;
            p.setCurrentItem(p.getCurrentItem() + 1, false);
        } else {
            androidx.viewpager2.widget.ViewPager2 p = (androidx.viewpager2.widget.ViewPager2) v;
            p.setCurrentItem(p.getCurrentItem() + 1, false);
        }
        return settle();
    }

    /** A finger drag on the view by dy pixels (down > 0: pull to refresh; up < 0: pull to load more), then released. */
    public AppDriver drag(String idName, int dy) throws ClassNotFoundException {
        return drag(find(idName), 0, dy);
    }

    /** A finger drags the list row showing this text sideways by dx pixels (left < 0: a row opens its hidden buttons). */
    public AppDriver slide(String text, int dx) throws ClassNotFoundException {
        View found = findText(text);
        View row = found;
        while (row.getParent() instanceof View && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)
                && !(row.getParent() instanceof android.widget.AdapterView)) {
            row = (View) row.getParent();
        }
        return drag(row.getParent() instanceof View ? row : found, dx, 0);
    }

    /**
     * A finger on the screen drags across the view by dx, dy pixels from the edge it moves away from
     * (a row swiped left opens its menu), then lifts.
     */
    public AppDriver drag(View v, int dx, int dy) throws ClassNotFoundException {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + (dx == 0 ? v.getWidth() / 2f : dx > 0 ? 1 : v.getWidth() - 1);
        float y = at[1] + (dy == 0 ? v.getHeight() / 2f : dy > 0 ? 1 : v.getHeight() - 1);
        View root = v.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE,
                    x + dx * i / 10f, y + dy * i / 10f, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 176, android.view.MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        return settle();
    }

    /**
     * Finds the view on screen whose text is exactly this (a dialog's button, a row, a tab without an
     * id), topmost window first; where none shows it as text, the view it describes (a picture).
     */
    public View findText(String text) {
        try {
            return first(v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()), "text " + text);
        } catch (AssertionError e) {
            return first(v -> v.getContentDescription() != null && text.contentEquals(v.getContentDescription()), "text " + text);
        }
    }

    /**
     * A tap on the text: the first clickable view from the text up takes it; in a row of a list view
     * that nothing in the row takes, the list's item click; else a touch at the text's centre.
     */
    public AppDriver tapText(String text) throws ClassNotFoundException {
        pause();
        View found = findText(text);
        View v = found;
        while (!v.isClickable() && !(v.getParent() instanceof android.widget.AdapterView) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (v.isClickable()) {
            v.performClick();
        } else if (v.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        } else {
            touch(found);
        }
        return settle();
    }

    /**
     * A hand's pace: a tap comes a second or more after the one before. The app drops a tap that
     * follows its last one within a second of the wall clock (Utils.isFastClick), a clock the host
     * can't move on, so the time the hand took goes into the app's record of its last tap instead.
     */
    private static void pause() {
        try {
            Field last = com.gs.koalalife.util.Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Math.min(last.getLong(null), System.currentTimeMillis() - 1000));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, action, x, y, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Types into the text box as a hand does: a tap puts the focus there first. */
    public AppDriver type(String idName, String text) throws ClassNotFoundException {
        View v = find(idName);
        v.requestFocus();
        ((EditText) v).setText(text);
        return settle();
    }

    /** Types into the first text box on screen in the top window (a dialog's input line without an id). */
    public AppDriver input(String text) throws ClassNotFoundException {
        List<View> roots = roots();
        List<View> boxes = new ArrayList<>();
        collect(roots.get(roots.size() - 1), v -> v instanceof EditText && onScreen(v), boxes);
        if (boxes.isEmpty()) {
            throw new AssertionError("no text box on the top window\n" + screen());
        }
        boxes.get(0).requestFocus();
        ((EditText) boxes.get(0)).setText(text);
        return settle();
    }

    /** The keyboard's action key (搜索, 发送...) on the field: the editor action its EditorInfo names, as the keyboard sends it. */
    public AppDriver ime(String idName) throws ClassNotFoundException {
        return ime(find(idName));
    }

    public AppDriver ime(View field) throws ClassNotFoundException {
        TextView v = (TextView) field;
        android.view.inputmethod.EditorInfo info = new android.view.inputmethod.EditorInfo();
        android.view.inputmethod.InputConnection ic = v.onCreateInputConnection(info);
        int action = info.actionLabel != null ? info.actionId : info.imeOptions & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
        if (ic != null) {
            ic.performEditorAction(action);
        } else {
            v.onEditorAction(action);
        }
        return settle();
    }

    /** The gallery app answers the pick request of the screen on top with a new picture of that name ({@link Gallery#picture}). */
    public AppDriver gallery(String name) throws Exception {
        return gallery(Gallery.picture(name));
    }

    /** The gallery app answers the pick request of the screen on top with this picture (a screen that asked nothing can't take it). */
    public AppDriver gallery(android.net.Uri picture) throws ClassNotFoundException {
        Intent asked = asked(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT);
        if (asked == null) {
            throw new AssertionError("no screen asks the gallery for a picture\n" + screen());
        }
        shadowOf(current()).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(picture));
        return settle();
    }

    /**
     * The user allows what the system's permission dialog asks: the screen gets the answer the way
     * Android hands it back, and its request is over (so the next one on the screen is asked).
     */
    public AppDriver allow() throws ClassNotFoundException {
        return answerPermissions(true);
    }

    /** The user refuses what the system's permission dialog asks (for good: the dialog is not to ask again). */
    public AppDriver deny() throws ClassNotFoundException {
        return answerPermissions(false);
    }

    private AppDriver answerPermissions(boolean allow) throws ClassNotFoundException {
        Intent asked = asked("android.content.pm.action.REQUEST_PERMISSIONS", android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        if (asked != null && android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION.equals(asked.getAction())) {
            // The system settings' all-files-access page: the user switches it on (or leaves it off) and comes back.
            if (allow) {
                allFilesAccess(android.app.AppOpsManager.MODE_ALLOWED);
            }
            shadowOf(current()).receiveResult(asked, Activity.RESULT_CANCELED, null);
        } else if (asked != null) {
            String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            int[] results = new int[names.length];
            if (allow) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            } else {
                java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
            }
            shadowOf(current()).receiveResult(asked, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        }
        return settle();
    }

    /** The latest request for a result with one of these actions that the app sent outside and nobody answered yet. */
    private Intent asked(String... actions) {
        for (int i = outside.size() - 1; i >= 0; i--) {
            Intent in = outside.get(i);
            if (java.util.Arrays.asList(actions).contains(in.getAction()) && !answered.contains(in)) {
                answered.add(in);
                return in;
            }
        }
        return null;
    }

    /**
     * Getui's push service hands a pass-through message (this payload) to the intent service that
     * the app declares in its manifest.
     */
    @SuppressWarnings("unchecked")
    public AppDriver push(String payload) throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        for (android.content.pm.ServiceInfo s : app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_SERVICES).services) {
            Class<?> cls = Class.forName(s.name);
            if (com.igexin.sdk.GTIntentService.class.isAssignableFrom(cls)) {
                org.robolectric.android.controller.ServiceController<? extends com.igexin.sdk.GTIntentService> c =
                        Robolectric.buildService((Class<? extends com.igexin.sdk.GTIntentService>) cls).create();
                c.get().onReceiveMessageData(c.get(), new com.igexin.sdk.message.GTTransmitMessage("task", "msg",
                        payload.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
                c.destroy();
                return settle();
            }
        }
        throw new AssertionError("the app declares no Getui intent service");
    }

    /** What the app showed or said since the last call: each page it opened outside the app, each toast's text, each text its TTS spoke. */
    public List<String> told() {
        List<String> out = new ArrayList<>();
        for (int i = outsideTold; i < outside.size(); i++) {
            out.add("outside: " + outside.get(i));
        }
        outsideTold = outside.size();
        List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (int i = toastsTold; i < toasts.size(); i++) {
            out.add("toast: " + toastText(toasts.get(i)));
        }
        toastsTold = toasts.size();
        android.speech.tts.TextToSpeech tts = org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (tts != null) {
            List<String> said = shadowOf(tts).getSpokenTextList();
            for (int i = tts == ttsTold ? spokenTold : 0; i < said.size(); i++) {
                out.add("spoken: " + said.get(i));
            }
            ttsTold = tts;
            spokenTold = said.size();
        }
        return out;
    }

    private static String toastText(android.widget.Toast toast) {
        try {
            Field f = org.robolectric.shadows.ShadowToast.class.getDeclaredField("text");
            f.setAccessible(true);
            Object text = f.get(shadowOf(toast));
            if (text != null || toast.getView() == null) {
                return String.valueOf(text);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // a toast of its own view: the texts it shows
        List<View> texts = new ArrayList<>();
        collect(toast.getView(), v -> v instanceof TextView, texts);
        StringBuilder sb = new StringBuilder();
        for (View v : texts) {
            sb.append(sb.length() > 0 ? " " : "").append(((TextView) v).getText());
        }
        return sb.toString();
    }

    /** Back goes to the topmost dialog if one shows, else to the activity on top. */
    public AppDriver back() throws ClassNotFoundException {
        List<View> roots = roots();
        View top = roots.get(roots.size() - 1);
        if (top != current().getWindow().getDecorView()) {
            top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        } else {
            current().onBackPressed();
        }
        return settle();
    }

    /** Home: the screen on top pauses, stops and has its state saved; no settling, so a reply may still come. */
    public Activity home() {
        Activity top = current();
        Instrumentation phone = InstrumentationRegistry.getInstrumentation();
        phone.callActivityOnPause(top);
        phone.callActivityOnStop(top);
        phone.callActivityOnSaveInstanceState(top, new Bundle());
        return top;
    }

    /** The user comes back to a screen left with home(). */
    public AppDriver comeBack(Activity top) throws ClassNotFoundException {
        Instrumentation phone = InstrumentationRegistry.getInstrumentation();
        phone.callActivityOnRestart(top);
        phone.callActivityOnStart(top);
        phone.callActivityOnResume(top);
        return settle();
    }

    /** The root views of every window shown, bottom first. */
    @SuppressWarnings("unchecked")
    public static List<View> roots() {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> all = new ArrayList<>((List<View>) f.get(global));
            all.removeIf(v -> !v.isAttachedToWindow() || v.getVisibility() != View.VISIBLE);
            return all;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen as text: each window's view tree with ids and texts. */
    public String screen() {
        StringBuilder sb = new StringBuilder("== ").append(stack.isEmpty() ? "(no activity)" : current().getClass().getName()).append('\n');
        for (View root : roots()) {
            dump(root, 0, sb);
        }
        return sb.toString();
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" id=").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                sb.append(" id=0x").append(Integer.toHexString(v.getId()));
            }
        }
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" text=\"").append(((TextView) v).getText()).append('"');
        } else if (v instanceof TextView && ((TextView) v).getHint() != null) {
            sb.append(" hint=\"").append(((TextView) v).getHint()).append('"');
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, sb);
            }
        }
    }

    /** Draws every window, bottom first (smaller ones centred over a dimmed screen) into a PNG. */
    public File png(String path) throws java.io.IOException {
        List<View> roots = roots();
        View base = roots.get(0);
        int w = Math.max(1, base.getWidth()), h = Math.max(1, base.getHeight());
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            if (root != base) {
                canvas.drawColor(0x66000000);
            }
            int save = canvas.save();
            canvas.translate((w - root.getWidth()) / 2f, root.getHeight() < h ? (h - root.getHeight()) / 2f : 0);
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        File out = new File(path);
        if (out.getAbsoluteFile().getParentFile() != null) {
            out.getAbsoluteFile().getParentFile().mkdirs();
        }
        try (OutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
