package cn.quabevo.lmb.launch;

import android.content.ComponentName;
import android.content.Intent;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cn.quabevo.lmb.stub.BackendStandIn;

/**
 * Not a test (surefire's name patterns skip it): started by {@link Launcher}. Starts the backend
 * stand-in with the data file, points the app at it, launches the activity as the host would,
 * takes the steps and prints the screen after each (with the toasts shown, what TTS spoke and the
 * requests sent meanwhile), and saves the last screen as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun {

    @Test
    public void launch() throws Exception {
        BackendStandIn backend = BackendStandIn.start(new File(System.getProperty("launch.data", "stubs/server/data.json")));
        System.setProperty(BackendStandIn.BACKEND_PROPERTY, backend.url());
        try {
            // The phone: a gallery the user has allowed photos from, and a Chinese voice for TTS.
            Gallery.allowPhotos();
            org.robolectric.shadows.ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.CHINA);
            Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                    System.getProperty("launch.activity", "com.gs.koalalife.activity.SplashActivity")));
            // Extras are "key=value" pairs separated by ";". Only the first "=" splits, so "a=b=c"
            // gives key "a" and value "b=c". A pair without "=" gets an empty string, and every
            // extra is put as a String.
            for (String extra : split(System.getProperty("launch.extras", ""))) {
                String[] kv = extra.split("=", 2);
                intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
            }
            AppDriver app = new AppDriver().start(intent);
            print(app, backend);
            for (String step : split(System.getProperty("launch.steps", ""))) {
                // Once the app has closed, the remaining steps are reported as not taken instead
                // of failing the run.
                if (app.closed()) {
                    System.out.println("not taken (the app has closed): " + step);
                    continue;
                }
                System.out.println(">> " + step);
                // A step is "name:argument", and only the first ":" splits, so an argument may
                // itself contain colons.
                String[] s = step.split(":", 2);
                String arg = s.length > 1 ? s[1] : "";
                // For "drag:list=-300", kv is {"list", "-300"}. drag and slide parse kv[1] as an
                // int, so a missing "=" throws ArrayIndexOutOfBoundsException and ends the run.
                String[] kv = arg.split("=", 2);
                switch (s[0].trim()) {
                    case "tap":
                        app.tap(arg);
                        break;
                    case "text":
                        app.tapText(arg);
                        break;
                    case "type":
                        app.type(kv[0], kv.length > 1 ? kv[1] : "");
                        break;
                    case "input":
                        app.input(arg);
                        break;
                    case "ime":
                        app.ime(arg);
                        break;
                    case "swipe":
                        app.swipe(arg);
                        break;
                    case "drag":
                        app.drag(kv[0], Integer.parseInt(kv[1].trim()));
                        break;
                    case "slide":
                        app.slide(kv[0], Integer.parseInt(kv[1].trim()));
                        break;
                    case "back":
                        app.back();
                        break;
                    case "scan":
                        // The camera reads a code: the scan-kit stand-in hands it to the open scanner.
                        com.huawei.hms.hmsscankit.RemoteView.handIn(arg);
                        // settle() lets the app handle the handed-in code before the screen is
                        // printed.
                        app.settle();
                        break;
                    case "allow":
                        app.allow();
                        break;
                    case "picture":
                        // Only writes the picture and registers it in Gallery; nothing is sent to
                        // the app here.
                        Gallery.picture(arg);
                        break;
                    case "gallery":
                        app.gallery(arg);
                        break;
                    case "push":
                        app.push(arg);
                        break;
                    case "douyin":
                        // The Douyin app: its user grants the app's next authorization, which hands back this code.
                        com.bytedance.sdk.open.douyin.DouYinOpenApiFactory.answerNextAuthorize(arg);
                        break;
                    default:
                        // An unknown step name aborts the whole run; the message lists the
                        // accepted step forms.
                        throw new IllegalArgumentException("unknown step " + step + " (tap:ID, text:TEXT, type:ID=TEXT, input:TEXT,"
                                + " ime:ID, swipe:ID, drag:ID=DY, slide:TEXT=DX, back, scan:TEXT, allow, picture:NAME, gallery:NAME, push:JSON, douyin:CODE)");
                }
                print(app, backend);
            }
            // A closed app leaves no window to draw, so the screenshot is taken only while it is
            // open.
            if (app.closed()) {
                System.out.println("the app has closed: no screen is left");
            } else {
                System.out.println("screenshot: " + app.png(System.getProperty("launch.png", "target/screen.png")));
            }
            // Lists every request of the run, including those already printed after each step.
            for (BackendStandIn.Request r : backend.requests()) {
                System.out.println("backend: " + r);
            }
        } finally {
            backend.stop();
        }
    }

    /**
     * Counts the backend requests already printed. It is static, so the count carries over from
     * one print call to the next within the run.
     */
    private static int requestsTold;

    /** The screen, then what the app showed, said or sent meanwhile (toasts, TTS, requests to the backend). */
    private static void print(AppDriver app, BackendStandIn backend) {
        System.out.println(app.screen());
        for (String told : app.told()) {
            System.out.println(told);
        }
        List<BackendStandIn.Request> requests = backend.requests();
        // Prints only requests past requestsTold: if 3 were printed and the list now holds 5,
        // indexes 3 and 4 are printed and the counter becomes 5.
        for (int i = requestsTold; i < requests.size(); i++) {
            System.out.println("sent: " + requests.get(i));
        }
        requestsTold = requests.size();
    }

    private static String[] split(String list) {
        // A blank property yields no items. A single empty item would otherwise become an unknown
        // step or an extra with an empty key.
        return list.trim().isEmpty() ? new String[0] : list.split(";");
    }
}
