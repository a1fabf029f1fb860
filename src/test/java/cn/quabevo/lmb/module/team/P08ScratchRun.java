package cn.quabevo.lmb.module.team;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.stub.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class P08ScratchRun {
    AppDriver app;

    static View byText(String text) {
        java.util.List<View> roots = AppDriver.roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = search(roots.get(i), text);
            if (v != null) return v;
        }
        throw new AssertionError("no text " + text);
    }

    static View search(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = search(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    void tapText(String text) throws Exception {
        View v = byText(text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        app.settle();
    }

    void show(String step) {
        System.out.println(">> " + step + "  toast=" + ShadowToast.getTextOfLatestToast());
        java.util.List<View> roots = AppDriver.roots();
        int from = roots.indexOf(app.current().getWindow().getDecorView());
        StringBuilder sb = new StringBuilder("== " + app.current().getClass().getSimpleName() + "\n");
        for (int i = Math.max(0, from); i < roots.size(); i++) dump(roots.get(i), 0, sb);
        System.out.println(sb);
    }

    static void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String cls = v.getClass().getSimpleName();
        if (cls.startsWith("Classics")) return;
        boolean skip = depth < 6 && v.getId() == View.NO_ID && v instanceof ViewGroup && !(v instanceof android.widget.AdapterView);
        if (!skip) {
            for (int i = 0; i < depth; i++) sb.append("  ");
            sb.append(cls);
            if (v.getId() != View.NO_ID) {
                try { sb.append(" id=").append(v.getResources().getResourceEntryName(v.getId())); } catch (RuntimeException e) { }
            }
            sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(" text=\"").append(((TextView) v).getText()).append('"');
            else if (v instanceof TextView && ((TextView) v).getHint() != null) sb.append(" hint=\"").append(((TextView) v).getHint()).append('"');
            if (v instanceof android.widget.CompoundButton) sb.append(" checked=").append(((android.widget.CompoundButton) v).isChecked());
            sb.append('\n');
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), skip ? depth : depth + 1, sb);
    }

    @Test
    public void walk() throws Exception {
        BackendStandIn backend = BackendStandIn.start(new File("/work/build/p08/p08.json"));
        System.setProperty(BackendStandIn.BACKEND_PROPERTY, backend.url());
        try {
            app = new AppDriver();
            app.login("KoalaLife1");
            String[] steps = System.getProperty("p08.steps", "").split(";");
            for (String step : steps) {
                if (step.isEmpty()) continue;
                String[] s = step.split(":", 2);
                switch (s[0]) {
                    case "text": tapText(s[1]); break;
                    case "tap": app.tap(s[1]); break;
                    case "type": String[] kv = s[1].split("=", 2); app.type(kv[0], kv[1]); break;
                    case "focus": app.find(s[1]).requestFocus(); app.settle(); break;
                    case "ime": ((TextView) app.find(s[1])).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH); app.settle(); break;
                    case "back": app.back(); break;
                    case "show": show(s.length > 1 ? s[1] : ""); break;
                    case "png": app.png("/work/build/p08/" + s[1] + ".png"); break;
                    case "req": for (BackendStandIn.Request r : backend.requests()) System.out.println("backend: " + r); break;
                }
            }
        } finally {
            for (BackendStandIn.Request r : backend.requests()) System.out.println("backend: " + r);
            backend.stop();
        }
    }
}
