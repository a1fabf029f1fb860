/*
 * Exercises the video marketing screens reached through MarketingHands: the record entry, a
 * sign-in that leads to a synced video list, and a link copied to the clipboard for the capture
 * service to read. setUp replies to the video list page by page, to shooting and to Dataparsing.
 * AUTH and CAPTURE are replied to inside the tests and replaced midway, so the screens meet a
 * refusal first and success after. answerNextAuthorize sets the code the next sign-in hands back.
 * Each step checks the screen, the toast and the fields of the last request.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static com.gs.koalalife.activity.MarketingHands.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.activity2.DouYinListActivity;

/** Making a video: the recorder (Aliyun stand-in), a pasted link, and a video synced from Douyin (stand-in). */
@RunWith(RobolectricTestRunner.class)
public class VideoMakingTest {
    private static final String AUTH = "/api.php/DouyinAuth/AppAuth";
    private static final String CAPTURE = "/api.php/upload/DataCapture";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Page 1 gives two videos, page 2 one, and any later page none.
        backend = new TestBackend().merchant()
                .reply("/api.php/DouyinAuth/video_list", json("[{'when': {'p': '1'}, 'reply': {'data': ["
                        + "{'id': 'v1', 'cover': 'http://127.0.0.1:9/c1.png'}, {'id': 'v2', 'cover': 'http://127.0.0.1:9/c2.png'}]}},"
                        + " {'when': {'p': '2'}, 'reply': {'data': [{'id': 'v3', 'cover': 'http://127.0.0.1:9/c3.png'}]}},"
                        + " {'reply': {'data': []}}]"))
                .reply("/api.php/DouyinAuth/shooting", json("{'data': {'video_url': 'http://127.0.0.1:9/v2.mp4',"
                        + " 'pic_url': 'http://127.0.0.1:9/v2.png', 'explain': '周末洗车八折'}}"))
                .reply("/api.php/upload/Dataparsing", json("{'data': {'video_url': 'http://127.0.0.1:9/k.mp4',"
                        + " 'pic_url': 'http://127.0.0.1:9/k.png', 'explain': '新店开业'}}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void douyinVideoIsSyncedAfterSignIn() throws Exception {
        AppDriver app = MarketingHands.marketing(backend).tap("mark_ssdh");
        // The scsp entry opens the recorder, and back returns to the marketing screen.
        assertTrue(app.tap("scsp").current() instanceof AlivcSvideoRecordActivity);
        assertTrue(app.back().current() instanceof VideoMarketingActivity);

        // The user turns Douyin's sign-in down.
        app.tap("dysq");
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof VideoMarketingActivity);
        assertTrue(backend.requests(AUTH).isEmpty());

        // Signed in, but the backend refuses the code: its word, and no list.
        backend.reply(AUTH, json("{'result': {'code': 30002, 'msg': '授权码已失效'}}"));
        // The sign-in returns this code, and the backend's error message shows as a toast while
        // the screen stays put.
        DouYinOpenApiFactory.answerNextAuthorize("auth-0");
        app.tap("dysq");
        assertEquals("授权码已失效", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof VideoMarketingActivity);

        backend.reply(AUTH, json("{'result': {'code': 10000, 'msg': '授权成功'}}"));
        DouYinOpenApiFactory.answerNextAuthorize("auth-1");
        app.tap("dysq");
        // The code from the sign-in is sent as the code field.
        assertEquals("auth-1", last(backend, AUTH).get("code"));
        assertTrue(app.current() instanceof DouYinListActivity);
        assertEquals(2, rows(app, "recylerview"));
        // The next page joins the list once.
        app.drag("refreshLayout", -300);
        assertEquals("2", last(backend, "/api.php/DouyinAuth/video_list").get("p"));
        assertEquals(3, rows(app, "recylerview"));

        // Confirming with no video ticked is refused before any shooting request.
        app.tap("queren");
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api.php/DouyinAuth/shooting").isEmpty());
        // Ticks the second row, id v2, and confirms; the publisher's title is the explain text
        // from the shooting reply.
        MarketingHands.tapIn(app, "recylerview", 1, R.id.goods_tick_iv).tap("queren");
        assertEquals("v2", last(backend, "/api.php/DouyinAuth/shooting").get("id"));
        assertTrue(app.current() instanceof WindowManagerActivity);
        assertEquals("周末洗车八折", text(app, "edit_video_titile"));
    }

    /**
     * Puts plain text on the clipboard, which the capture entry reads when tapped.
     */
    private static void copy(String text) {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", text));
    }

    /**
     * A dialog adds a window on top, so the last root is no longer the activity's own decor view.
     */
    private static boolean dialogShown(AppDriver app) {
        List<View> roots = AppDriver.roots();
        return roots.get(roots.size() - 1) != app.current().getWindow().getDecorView();
    }

    @Test
    public void copiedLinkIsCapturedOnceAndOpensThePublisher() throws Exception {
        AppDriver app = MarketingHands.marketing(backend);
        // Text the capture service can't read: nothing opens, and it is not sent again.
        backend.reply(CAPTURE, json("{'result': {'code': 40001, 'msg': '链接无法识别'}}"));
        copy("周末来店洗车");
        app.tap("mark_ssqsy");
        assertTrue(app.current() instanceof LoadVideoActivity);
        assertEquals("周末来店洗车", last(backend, CAPTURE).get("src_url"));
        assertFalse(dialogShown(app));
        app.back().tap("mark_ssqsy");
        // Tapping again with the same clipboard sends nothing more, so there is still one request.
        assertEquals(1, backend.requests(CAPTURE).size());

        // A success reply carries src_url, pic_url and AuthName; the dialog shows AuthName as the
        // owner.
        backend.reply(CAPTURE, json("{'data': {'src_url': 'http://127.0.0.1:9/k.mp4', 'pic_url': 'http://127.0.0.1:9/k.png', 'AuthName': '小明'}}"));
        copy("https://v.example/s/abc");
        app.back().tap("mark_ssqsy");
        assertEquals("https://v.example/s/abc", last(backend, CAPTURE).get("src_url"));
        assertTrue(dialogShown(app));
        assertEquals("小明", text(app, "tv_video_owner"));
        // Going to edit sends the captured src_url to Dataparsing, and its explain text fills the
        // title.
        app.tap("tv_video_goedit");
        assertTrue(app.current() instanceof WindowManagerActivity);
        assertEquals("http://127.0.0.1:9/k.mp4", last(backend, "/api.php/upload/Dataparsing").get("src_url"));
        assertEquals("新店开业", text(app, "edit_video_titile"));
        // Two capture requests in all, one for each distinct clipboard text.
        assertEquals(2, backend.requests(CAPTURE).size());
    }
}
