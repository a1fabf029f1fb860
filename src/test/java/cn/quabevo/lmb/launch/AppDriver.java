package cn.quabevo.lmb.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part (Android and the user's hand) under Robolectric: starts an activity, lets the
 * main looper run, follows every activity the app starts, and taps, types and presses back on the
 * topmost window (dialogs and pop-ups included). Used by the start command and by the tests.
 */
public final class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Activities started for a result: the caller and the request, to hand the result back when they finish. */
    private final java.util.Map<ActivityController<? extends Activity>, Object[]> forResult = new java.util.HashMap<>();
    /** Intents the app started for other apps (browser, installer, dialer, gallery...), oldest first: no screen of the app opens for them. */
    public final List<Intent> outside = new ArrayList<>();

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
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), android.app.AppOpsManager.MODE_DEFAULT);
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
        for (int round = 0; round < 40 && quiet < 4; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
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
            // Quiet: nothing left on the main looper's clock and no request on the wire.
            boolean idle = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero() && !networkBusy();
            quiet = idle ? quiet + 1 : 0;
        }
        return this;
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

    /** Finds a view by its id name in the topmost window that has it. */
    public View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = id == 0 ? null : roots.get(i).findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no view shown with id " + idName + "\n" + screen());
    }

    /** The text of the shown view with this id (the tests' one copy, taken by static import). */
    public static String text(AppDriver app, String idName) {
        return ((TextView) app.find(idName)).getText().toString();
    }

    /** A tap: a click on a clickable view, else a touch at the view's centre (reaching what it shows there). */
    public AppDriver tap(String idName) throws ClassNotFoundException {
        View v = find(idName);
        if (v.isClickable()) {
            v.performClick();
        } else {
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
        View v = find(idName);
        float x = v.getWidth() / 2f, y = dy > 0 ? 1 : v.getHeight() - 1;
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 176, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        return settle();
    }

    /** Finds the shown view whose text is exactly this (a dialog's button without an id), topmost window first. */
    public View findText(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = withText(roots.get(i), text);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no view shown with text " + text + "\n" + screen());
    }

    /** A tap on the view that findText finds. */
    public AppDriver tapText(String text) throws ClassNotFoundException {
        findText(text).performClick();
        return settle();
    }

    /** A tap on the shown text that reaches the row or button holding it: the first clickable view from the text up. */
    public AppDriver tapHolderOf(String text) throws ClassNotFoundException {
        View v = findText(text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        return settle();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public AppDriver type(String idName, String text) throws ClassNotFoundException {
        View v = find(idName);
        ((EditText) v).setText(text);
        return settle();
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
