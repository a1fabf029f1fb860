package com.gs.koalalife.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import static org.robolectric.Shadows.shadowOf;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class P02ScratchTest {
    static View byText(View v, String t) {
        if (v instanceof TextView && t.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = byText(((ViewGroup) v).getChildAt(i), t); if (f != null) return f; }
        return null;
    }
    static void tapText(AppDriver app, String t) throws Exception {
        java.util.List<View> r = AppDriver.roots();
        for (int i = r.size() - 1; i >= 0; i--) { View f = byText(r.get(i), t); if (f != null) { f.performClick(); app.settle(); return; } }
        throw new AssertionError("no text " + t + "\n" + app.screen());
    }
    void log(String s) { System.out.println("#### " + s); }

    @Test
    public void explore() throws Exception {
        try (TestBackend b = new TestBackend()) {
            b.merchant();
            java.io.File apk = new java.io.File(b.server.filesDir(), "new.apk");
            java.nio.file.Files.write(apk.toPath(), new byte[20000]);
            b.reply("/api.php/version/upgrade", "{\"result\":{\"code\":10000,\"msg\":\"修复若干问题\"},\"data\":{\"down_url\":\"" + b.server.url() + "/files/new.apk\",\"version_code\":99}}");
            b.reply("/api.php/KaoLaCashier/merStatus", "{\"data\":{\"auth_status\":\"5\"}}");
            b.reply("/api.php/CollectSingle/SystemNotice", "[{\"when\":{\"p\":\"1\"},\"reply\":{\"data\":[{\"title\":\"系统升级\",\"content\":\"今晚升级\",\"addtime\":\"1700000000\"},{\"title\":\"费率调整\",\"content\":\"下月起\",\"addtime\":\"1700100000\"}]}},{\"reply\":{\"data\":[]}}]");
            AppDriver app = new AppDriver().login("KoalaLife1");
            ((ViewGroup) app.find("main_rg")).getChildAt(1).performClick();
            app.settle();
            log(app.screen());
            app.tap("rl_upgrade_info"); tapText(app, "取消"); app.tap("rl_upgrade_info"); log(app.screen());
            app.tap("rl_wallet_notice"); log(app.screen());
            app.back();
            app.back();
            ((ViewGroup) app.find("main_rg")).getChildAt(3).performClick(); app.settle();
            app.tap("supplyAgreementLl"); log(app.screen());
            app.tap("btn_commit"); log("toast " + ShadowToast.getTextOfLatestToast());
            app.back();
            app.tap("set_gywm"); log(app.screen());
            app.back();
            app.tap("set_yjfk"); log(app.screen());
            app.tap("btn_submit"); log("toast " + ShadowToast.getTextOfLatestToast());
            app.type("edt_content", "希望增加导出"); app.tap("btn_submit"); log("toast " + ShadowToast.getTextOfLatestToast());
            log(app.screen());
            for (Object r : b.server.requests()) System.out.println("REQ " + r);
        }
    }
}
