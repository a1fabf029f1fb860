/*
 * Exercises the take-a-number management screen against a backend whose replies depend on the
 * request fields. The list endpoint gives type B one waiting number, and any other type two
 * waiting numbers and two skipped ones. The operation endpoint refuses mold 5 and accepts every
 * other mold. openQueue reaches the screen through login and the marketing tab, and each test then
 * taps row buttons and reads back the fields of the last operation or list request. Chinese is
 * registered for text-to-speech so that calling a number leaves spoken text to check.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

/** The take-a-number queue by table size: call, seat, skip, put back, clear. */
@RunWith(RobolectricTestRunner.class)
public class QueueTest {
    private static final String LIST = "/api.php/KaoLaLineUp/TakeanoList";
    private static final String OPERATION = "/api.php/KaoLaLineUp/operation";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Each reply is an ordered list: an entry with a when clause answers requests that carry
        // those field values, and the entry without one answers everything else.
        backend = new TestBackend().merchant()
                .reply("/api.php/KaoLaCashier/merStatus", json("{'data': {'auth_status': '5'}}"))
                .reply(LIST, json("[{'when': {'type': 'B'}, 'reply': {'data': {'list': [{'id': '21', 'line_number': 'B001', 'remark': '2人'}], 'oldlist': []}}},"
                        + "{'reply': {'data': {'list': [{'id': '11', 'line_number': 'A001', 'remark': '2人 靠窗'}, {'id': '12', 'line_number': 'A002', 'remark': '3人'}],"
                        + " 'oldlist': [{'id': '9', 'line_number': 'A000', 'remark': '过号'}, {'id': '8', 'line_number': 'A099', 'remark': '2人'}]}}}]"))
                .reply(OPERATION, json("[{'when': {'mold': '5'}, 'reply': {'result': {'code': 20001, 'msg': '今日暂无排队'}}},"
                        + "{'reply': {'result': {'code': 10000, 'msg': '操作成功'}}}]"));
        // Registers Chinese as an available speech language. The call assertion later reads the
        // last text spoken through the shadow engine.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** The marketing tab's queue entry: the first tap finds the store not yet marked certified and only asks. */
    static AppDriver openQueue(TestBackend backend) throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife1");
        // Waits until login has reached MainActivity before it touches the bottom tabs.
        StoreServiceHands.until(app, () -> app.current() instanceof MainActivity);
        ((ViewGroup) app.find("main_rg")).getChildAt(2).performClick();
        app.settle().tap("mark_pdqh");
        // Cancelling the first prompt and tapping again is the order that reaches
        // TakenumberManageActivity. On failure the assertion prints the current screen.
        app.tapText("取消").tap("mark_pdqh");
        assertTrue(app.screen(), app.current() instanceof TakenumberManageActivity);
        return app;
    }

    /**
     * Returns the item count of the named RecyclerView's adapter, which counts the loaded rows
     * whether or not they are laid out.
     */
    private static int rows(AppDriver app, String list) {
        return ((RecyclerView) app.find(list)).getAdapter().getItemCount();
    }

    @Test
    public void numbersAreCalledSeatedSkippedAndPutBack() throws Exception {
        AppDriver app = openQueue(backend);
        // The first load asks for type A, which falls through to the default reply: A001 and A002
        // are waiting, and A000 and A099 are skipped.
        assertEquals("A", last(backend, LIST).get("type"));
        assertEquals(2, rows(app, "recyclerView1"));
        assertEquals(2, rows(app, "recyclerView2"));
        assertEquals("清空列表", text(app, "righttext"));

        // text1 on a waiting row calls the number aloud. Row 0 is A001, so the spoken text names
        // A001.
        StoreServiceHands.tapIn(app, "recyclerView1", 0, "text1");
        assertEquals("请A001号用餐", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // Seating with text2 on row 1 sends that row's id 12 with mold 1 and the current type A.
        // The success reply then causes exactly one reload of the list.
        int loads = backend.requests(LIST).size();
        StoreServiceHands.tapIn(app, "recyclerView1", 1, "text2");
        Map<String, String> sent = last(backend, OPERATION);
        assertEquals("12", sent.get("id"));
        assertEquals("1", sent.get("mold"));
        assertEquals("A", sent.get("type"));
        assertEquals(loads + 1, backend.requests(LIST).size());
        StoreServiceHands.tapIn(app, "recyclerView1", 0, "text3");
        assertEquals("2", last(backend, OPERATION).get("mold"));

        // A skipped number goes back into the queue, or to its end.
        View putBack = StoreServiceHands.inRow(app, "recyclerView2", 0, "text2");
        assertEquals("放回", ((android.widget.TextView) putBack).getText().toString());
        assertEquals(View.GONE, StoreServiceHands.inRow(app, "recyclerView2", 0, "text1").getVisibility());
        putBack.performClick();
        app.settle();
        assertEquals("9", last(backend, OPERATION).get("id"));
        assertEquals("3", last(backend, OPERATION).get("mold"));
        StoreServiceHands.tapIn(app, "recyclerView2", 1, "text3");
        assertEquals("4", last(backend, OPERATION).get("mold"));

        // take_zz switches the type to B. The B rule returns the single row B001, and later
        // operations carry type B.
        app.tap("take_zz");
        assertEquals("B", last(backend, LIST).get("type"));
        assertEquals(1, rows(app, "recyclerView1"));
        StoreServiceHands.tapIn(app, "recyclerView1", 0, "text3");
        assertEquals("B", last(backend, OPERATION).get("type"));
    }

    @Test
    public void clearingAnEmptyQueueShowsTheServersMessageAndKeepsTheList() throws Exception {
        // Clearing with righttext sends mold 5 with an empty id. The backend refuses that with
        // code 20001, so the server's message is toasted and the load count stays unchanged
        // because no reload follows.
        AppDriver app = openQueue(backend);
        int loads = backend.requests(LIST).size();
        app.tap("righttext");
        assertEquals("5", last(backend, OPERATION).get("mold"));
        assertEquals("", last(backend, OPERATION).get("id"));
        assertEquals("今日暂无排队", ShadowToast.getTextOfLatestToast());
        assertEquals(loads, backend.requests(LIST).size());
    }
}
