/*
 * Feeds pass-through push payloads to the app through AppDriver.push and reads what the shadowed
 * text-to-speech engine has spoken. A 收款通知 push is spoken while its expireTime, in epoch seconds,
 * is in the future or absent. Expired notices, other titles and an empty payload add nothing to
 * the spoken list.
 */
package cn.quabevo.lmb.third.getui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

/** A pass-through push handed to the app's Getui service is spoken when it is a live payment notice. */
@RunWith(RobolectricTestRunner.class)
public class PushBroadcastTest {
    @Before
    public void setUp() {
        // a phone with a Chinese voice
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
    }

    private static void push(AppDriver app, String title, String content, String expireTime) throws Exception {
        // The JSON is built without escaping, so titles and contents must not contain quotes. A
        // null expireTime leaves the key out.
        String json = "{\"title\": \"" + title + "\", \"content\": \"" + content + "\", \"uid\": \"9\""
                + (expireTime == null ? "" : ", \"expireTime\": \"" + expireTime + "\"") + "}";
        app.push(json);
    }

    private static List<String> spoken() {
        return shadowOf(ChineseToSpeechUtils.INSTANCE.getEngine()).getSpokenTextList();
    }

    private static long now() {
        // Seconds, matching expireTime: now() + 60 is a minute ahead and now() - 1 a second past.
        return System.currentTimeMillis() / 1000;
    }

    @Test
    public void aPaymentPushReachingTheSignedInMerchantIsSpoken() throws Exception {
        try (TestBackend backend = new TestBackend().merchant()) {
            AppDriver app = new AppDriver().login("KoalaLife1");
            push(app, "收款通知", "涞米吧收款12.50元", String.valueOf(now() + 60));
            List<String> said = spoken();
            assertEquals("涞米吧收款12.50元", said.get(said.size() - 1));
        }
    }

    @Test
    public void expiredOrOtherPushesAndEmptyPayloadsAreNotSpoken() throws Exception {
        // No login here, yet the first payment push below is still spoken.
        AppDriver app = new AppDriver();
        push(app, "收款通知", "到账1元", String.valueOf(now() + 60));
        // count marks the list size after one spoken push; the three pushes that follow must leave
        // it unchanged.
        int count = spoken().size();
        assertEquals("到账1元", spoken().get(count - 1));

        push(app, "收款通知", "到账2元", String.valueOf(now() - 1));
        push(app, "系统消息", "今晚升级", null);
        app.push("");
        assertEquals(count, spoken().size());

        // no expiry time counts as never expired
        push(app, "收款通知", "到账3元", null);
        // Index count is the first entry added after the ignored pushes.
        assertEquals("到账3元", spoken().get(count));
    }
}
