/*
 * Drives the app under Robolectric through AppDriver while a TestBackend, made fresh in setUp and
 * closed in tearDown, answers the alerts, alert-delete and follow endpoints with fixed JSON and
 * records each request it receives. Every test reaches its screen through alerts(), which logs in,
 * clicks the third child of main_rg and taps the bell. The follow test then reads and taps
 * ListView rows through rowText and tapRowButton. The assertions check both what the screens show
 * and the form fields the app posted, such as id, from_uid and type.
 */
package com.gs.koalalife.activity2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.stub.BackendStandIn;

/** My alerts (delete one), the users I follow (unfollow) and my fans (follow back, unfollow). */
@RunWith(RobolectricTestRunner.class)
public class AlertsAndFollowsTest {
    /**
     * The follow/unfollow endpoint. The tests tell its calls apart only by their index in
     * requests(FOCUS), so 0, 1 and 2 are the first, second and third posts in order.
     */
    private static final String FOCUS = "/api.php/user/focus";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
        // Two alerts of types 3 and 2. When the first one is deleted, the second moves to the top,
        // and the delete test checks exactly that.
        backend.reply("/api.php/user/useralerts", "{\"data\": [{\"id\": \"1\", \"type\": 3, \"title\": \"张三\", \"remark\": \"你好\","
                + " \"addtime\": \"1700000000\", \"receive_uid\": \"21\"}, {\"id\": \"2\", \"type\": 2, \"title\": \"评论\","
                + " \"remark\": \"新评论\", \"addtime\": \"1700000000\", \"video_id\": \"11\"}]}");
    }

    @After
    public void tearDown() {
        // Closing the backend after each test keeps one test's replies and recorded requests out
        // of the next one.
        backend.close();
    }

    /** Logs in as a user and opens the alerts from the personal tab's bell. */
    private static AppDriver alerts() throws Exception {
        // After login, the third child of the main_rg group (index 2) is clicked, and settle()
        // lets the tab switch finish before per_tongzhi is looked up.
        AppDriver app = new AppDriver().login("KoalaLife2");
        ((ViewGroup) app.find("main_rg")).getChildAt(2).performClick();
        return app.settle().tap("per_tongzhi");
    }

    private static String rowText(ListView list, int position, String id) {
        // The view id is resolved by name at runtime through getIdentifier, so callers pass names
        // such as tv_username. An unknown name gives 0, and the lookup then fails on null.
        int viewId = list.getContext().getResources().getIdentifier(id, "id", list.getContext().getPackageName());
        // ListView children include header views, so the data position is shifted by
        // getHeaderViewsCount(): with one header, position 0 is child 1. getChildAt only sees rows
        // that are laid out.
        return ((TextView) list.getChildAt(position + list.getHeaderViewsCount()).findViewById(viewId)).getText().toString();
    }

    private static void tapRowButton(AppDriver app, int position) throws Exception {
        ListView list = (ListView) app.find("xListView");
        // This uses the same header offset as rowText. settle() lets the dialog or request the
        // click starts finish before the caller looks.
        list.getChildAt(position + list.getHeaderViewsCount()).findViewById(cn.quabevo.lmb.R.id.btn_follow).performClick();
        app.settle();
    }

    @Test
    public void alertsAreListedAndDeletedOnlyWhenTheServerAgrees() throws Exception {
        // The first delete reply carries an error result, so the row must stay. The test later
        // swaps in an empty reply to let the delete through.
        backend.reply("/api.php/user/useralertsDel", "{\"result\": {\"code\": 20001, \"msg\": \"删除失败\"}}");
        AppDriver app = alerts();
        assertTrue(app.current() instanceof EasyCaptureActivity);
        RecyclerView list = (RecyclerView) app.find("chat_slide_recycler_view");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("张三", ((TextView) app.find("tv_client_name")).getText().toString());
        // The first alerts page is asked for with p set to "1".
        assertEquals("1", backend.requests("/api.php/user/useralerts").get(0).fields.get("p"));

        // A refused delete keeps the alert, its row still open (a row swiped left shows its delete).
        app.slide("张三", -200).tap("user_alert_delete").tap("common_confirm");
        // The posted id "1" is the first alert's id, which proves the swiped row is the one being
        // deleted.
        assertEquals("1", backend.requests("/api.php/user/useralertsDel").get(0).fields.get("id"));
        assertEquals(2, list.getAdapter().getItemCount());

        // Replacing a reply in mid-test changes only later calls. An empty JSON object is taken as
        // success, as the toast and count below show.
        backend.reply("/api.php/user/useralertsDel", "{}");
        // There is no second slide: the row stayed open after the refused delete, so its delete
        // button is still there to tap.
        app.tap("user_alert_delete").tap("common_confirm");
        assertEquals("删除消息成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        // With the first alert gone, the name field now shows the type 2 alert's title.
        assertEquals("评论", ((TextView) app.find("tv_client_name")).getText().toString());
    }

    @Test
    public void followsAreUnfollowedAndFansFollowedBack() throws Exception {
        // Two followed users, so unfollowing the first moves the second to position 0.
        backend.reply("/api.php/Video/selflikeUser", "{\"data\": [{\"from_uid\": \"21\", \"user_name\": \"用户A\", \"addtime\": \"1700000000\"},"
                + " {\"from_uid\": \"22\", \"user_name\": \"用户B\", \"addtime\": \"1700000000\"}]}");
        // The eachother values 1 and 2 give the two button labels asserted below: 1 gives the
        // mutual label and 2 gives the plain follow label.
        backend.reply("/api.php/Video/fansUser", "{\"data\": [{\"from_uid\": \"23\", \"user_name\": \"用户C\", \"addtime\": \"1700000000\", \"eachother\": 1},"
                + " {\"from_uid\": \"24\", \"user_name\": \"用户D\", \"addtime\": \"1700000000\", \"eachother\": 2}]}");
        AppDriver app = alerts().tap("shenhexiaoxi");
        assertEquals("我的关注", ((TextView) app.find("tv_title")).getText().toString());
        ListView list = (ListView) app.find("xListView");
        assertEquals("用户A", rowText(list, 0, "tv_username"));

        // Cancelling the dialog keeps the follow; confirming drops the row and unfollows.
        tapRowButton(app, 0);
        // Cancel must post nothing. The size check after the confirm proves only one FOCUS call
        // was made.
        app.tap("cancel");
        assertEquals("用户A", rowText(list, 0, "tv_username"));
        tapRowButton(app, 0);
        app.tap("confirm");
        BackendStandIn.Request unfollow = backend.requests(FOCUS).get(0);
        assertEquals("21", unfollow.fields.get("from_uid"));
        // On FOCUS, type "2" is the unfollow. The follow-back further down posts "1".
        assertEquals("2", unfollow.fields.get("type"));
        assertEquals("用户B", rowText(list, 0, "tv_username"));
        assertEquals(1, backend.requests(FOCUS).size());

        // back() returns to the alerts screen. The list is looked up again because the fans screen
        // has its own ListView.
        app.back().tap("linshixiaoxi");
        assertEquals("我的粉丝", ((TextView) app.find("tv_title")).getText().toString());
        list = (ListView) app.find("xListView");
        assertEquals("互相关注", rowText(list, 0, "btn_follow"));
        assertEquals("关注", rowText(list, 1, "btn_follow"));
        // A fan I don't follow is followed back at once, without a dialog.
        tapRowButton(app, 1);
        // Index 1 is the second FOCUS call overall, coming after the unfollow at index 0.
        assertEquals("24", backend.requests(FOCUS).get(1).fields.get("from_uid"));
        assertEquals("1", backend.requests(FOCUS).get(1).fields.get("type"));
        assertEquals("互相关注", rowText(list, 1, "btn_follow"));
        // A mutual follow is cancelled only after the dialog.
        tapRowButton(app, 0);
        app.tap("confirm");
        // Index 2 is the third FOCUS call, made only after confirm.
        assertEquals("23", backend.requests(FOCUS).get(2).fields.get("from_uid"));
        assertEquals("2", backend.requests(FOCUS).get(2).fields.get("type"));
        assertEquals("关注", rowText(list, 0, "btn_follow"));
    }

    @Test
    public void aRowSlidingBackEndsClosedWhenAnotherRowIsTouched() throws Exception {
        RecyclerView list = (RecyclerView) alerts().find("chat_slide_recycler_view");
        ViewGroup first = (ViewGroup) list.getChildAt(0);
        View second = list.getChildAt(1);
        // The row's last child is taken as its hidden menu, and its width sets how far the drag
        // goes.
        int menu = first.getChildAt(first.getChildCount() - 1).getWidth();
        View root = list.getRootView();
        int[] at = new int[2];
        first.getLocationInWindow(at);
        // The touch starts one pixel inside the row's right edge, halfway down, in window
        // coordinates, because the events go to the root view.
        float x = at[0] + first.getWidth() - 1;
        float y = at[1] + first.getHeight() / 2f;
        // A drag left by less than half the menu: on lifting, the row slides back closed...
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Each of the five moves adds a fifth of a third of the menu width. For a 300 px menu
            // they reach 20, 40, 60, 80 and 100 px left, which is under half of 300.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x - menu / 3f * i / 5, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 96, MotionEvent.ACTION_UP, x - menu / 3f, y, 0));
        // Right after lifting, the row is still partly open, so the slide back is still running.
        assertTrue(first.getScrollX() > 0);
        // ...and a finger on the other row before it has got there leaves it closed all the same.
        second.getLocationInWindow(at);
        x = at[0] + second.getWidth() / 2f;
        y = at[1] + second.getHeight() / 2f;
        // The other row is touched at t+112, before the slide back ends, and the touch is then
        // cancelled, so no click fires.
        root.dispatchTouchEvent(MotionEvent.obtain(t + 112, t + 112, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t + 112, t + 128, MotionEvent.ACTION_CANCEL, x, y, 0));
        // The first row must be fully closed at once, with no leftover offset.
        assertEquals(0, first.getScrollX());
    }
}
