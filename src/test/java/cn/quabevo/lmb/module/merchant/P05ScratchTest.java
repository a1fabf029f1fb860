package cn.quabevo.lmb.module.merchant;

import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class P05ScratchTest {
    TestBackend b;
    AppDriver app;

    @Before
    public void setUp() throws Exception {
        b = new TestBackend();
        String data = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("/work/build/p05/run/data.json")), "UTF-8");
        com.google.gson.JsonObject o = com.google.gson.JsonParser.parseString(data).getAsJsonObject();
        for (String k : o.keySet()) b.reply(k, o.get(k).toString());
        app = new AppDriver();
        app.login("KoalaLife1");
    }

    @After
    public void tearDown() { b.close(); }

    void p(String s) { System.out.println("#### " + s + "\n" + app.screen() + "\n toast=" + ShadowToast.getTextOfLatestToast()); }

    void tapChild(String id, int i) throws Exception {
        ((ViewGroup) app.find(id)).getChildAt(i).performClick();
        app.settle();
    }

    View byText(View v, String t) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && t.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { View r = byText(((ViewGroup) v).getChildAt(i), t); if (r != null) return r; }
        return null;
    }
    void tapText(String t) throws Exception {
        java.util.List<View> roots = AppDriver.roots();
        for (int i = roots.size() - 1; i >= 0; i--) { View v = byText(roots.get(i), t); if (v != null) { v.performClick(); app.settle(); return; } }
        throw new AssertionError("no text " + t);
    }

    @Test
    public void walk() throws Exception {
        String steps = System.getProperty("p05.steps", "");
        for (String s : steps.split(";")) {
            if (s.isEmpty()) continue;
            String[] kv = s.split(":", 2);
            switch (kv[0]) {
                case "tap": app.tap(kv[1]); break;
                case "child": { String[] a = kv[1].split(","); tapChild(a[0], Integer.parseInt(a[1])); break; }
                case "type": { String[] a = kv[1].split("=", 2); app.type(a[0], a[1]); break; }
                case "back": app.back(); break;
                case "text": tapText(kv[1]); break;
                case "ext": { for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(kv[1])), "UTF-8")).getAsJsonObject().entrySet()) b.reply(e.getKey(), e.getValue().toString()); break; }
                case "print": p(kv.length > 1 ? kv[1] : ""); break;
                case "png": app.png(kv[1]); break;
            }
        }
        p("end");
        for (cn.quabevo.lmb.stub.BackendStandIn.Request r : b.server.requests()) System.out.println("REQ " + r);
    }
}
