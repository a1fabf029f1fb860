/*
 * Exercises the fleet-team screens reached from the merchant home grid: the team list, detail,
 * edit and status filter, and the member list, detail, edit and bulk add. setUp scripts the
 * backend with two teams, one team's detail, the three status options, two members and one
 * member's detail. Each test drives the UI through AppDriver and reads back the posted fields with
 * TestBackend.last. Helpers walk the view tree to reach widgets the driver can't address by id:
 * the status wheel in a popup window, rows of the add list's RecyclerView, and a count of visible
 * manager badges.
 */
package cn.quabevo.lmb.module.team;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.module.team.TeamUi.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.team.activity.TeamAddOrEditActivity;
import cn.quabevo.lmb.module.team.activity.TeamDetailActivity;
import cn.quabevo.lmb.module.team.activity.TeamFilterActivity;
import cn.quabevo.lmb.module.team.activity.TeamListActivity;
import cn.quabevo.lmb.module.team.activity.TeamMemberAddListActivity;
import cn.quabevo.lmb.module.team.activity.TeamMemberDetailActivity;
import cn.quabevo.lmb.module.team.activity.TeamMemberEditActivity;
import cn.quabevo.lmb.module.team.activity.TeamMemberListActivity;

import com.gs.koalalife.widget.sun.wheel.view.WheelView;

/** Fleet teams and their members, from the merchant's home grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TeamTest {
    /**
     * setUp opens a new backend for every test and tearDown closes it, so a reply scripted in one
     * test never reaches another.
     */
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Team 31 is normal (status 1) and team 32 frozen (status 2); member 71 is the manager
        // (is_admin 1) and member 72 is not (is_admin 2). The tests below rely on these ids and
        // codes.
        backend = TeamUi.merchant()
                .reply("/api.php/Fleet/getList", "{\"data\": {\"count\": \"2\", \"list\": ["
                        + "{\"id\": \"31\", \"omid\": \"5\", \"team_name\": \"顺达车队\", \"car_num\": \"4\", \"status\": \"1\", \"status_str\": \"正常\"},"
                        + "{\"id\": \"32\", \"omid\": \"5\", \"team_name\": \"远航物流\", \"car_num\": \"2\", \"status\": \"2\", \"status_str\": \"冻结\"}]}}")
                .reply("/api.php/Fleet/info", "{\"data\": {\"id\": \"31\", \"omid\": \"5\", \"team_name\": \"顺达车队\", \"car_num\": \"4\","
                        + " \"status\": \"1\", \"status_str\": \"正常\", \"list\": [{\"name\": \"团队编号\", \"value\": \"T0031\"}]}}")
                .reply("/api.php/Fleet/getFleetStatusEnum", "{\"data\": [{\"title\": \"正常\", \"value\": \"1\"},"
                        + " {\"title\": \"冻结\", \"value\": \"2\"}, {\"title\": \"注销\", \"value\": \"3\"}]}")
                .reply("/api.php/FleetVehicle/getList", "{\"data\": {\"count\": \"2\", \"list\": ["
                        + "{\"id\": \"71\", \"fleet_id\": \"31\", \"contact_name\": \"王师傅\", \"license_plate\": \"京A12345\", \"is_admin\": \"1\"},"
                        + "{\"id\": \"72\", \"fleet_id\": \"31\", \"contact_name\": \"李师傅\", \"license_plate\": \"京B67890\", \"is_admin\": \"2\"}]}}")
                .reply("/api.php/FleetVehicle/getVehicle", "{\"data\": {\"id\": \"71\", \"omid\": \"5\", \"fleet_id\": \"31\", \"contact_name\": \"王师傅\","
                        + " \"contact_mobile\": \"13900000001\", \"license_plate\": \"京A12345\", \"is_admin\": \"1\", \"status\": \"1\", \"status_str\": \"正常\"}}");
    }

    @After
    public void tearDown() {
        // @After runs even when a test fails, so the backend is always released.
        backend.close();
    }

    @Test
    public void teamsAreListedOpenedEditedAndFiltered() throws Exception {
        AppDriver app = TeamUi.open("团队管理");
        assertTrue(app.screen(), app.current() instanceof TeamListActivity && shows("顺达车队") && shows("远航物流"));

        app.tapText("顺达车队");
        assertTrue(app.current() instanceof TeamDetailActivity);
        // last(...) gives the fields of the newest request to a path; the detail is loaded for the
        // tapped row's id.
        assertEquals("31", last(backend, "/api.php/Fleet/info").get("id"));
        assertTrue(app.screen(), shows("T0031") && shows("队员管理"));

        app.tap("righttext");
        assertTrue(app.current() instanceof TeamAddOrEditActivity);
        app.type("teamNameEt", "顺达车队二队").tap("statusCl");
        // Index 1 is the second option of getFleetStatusEnum, 冻结 with value 2, which is why the
        // saved status below is "2".
        wheel().setCurrentItem(1);
        app.tapText("确定");
        app.tap("commitBtn");
        assertEquals("31", last(backend, "/api.php/Fleet/save").get("id"));
        assertEquals("顺达车队二队", last(backend, "/api.php/Fleet/save").get("team_name"));
        assertEquals("2", last(backend, "/api.php/Fleet/save").get("status"));
        assertTrue(app.current() instanceof TeamDetailActivity);
        // At least two loads, not exactly two: one on opening the detail and at least one more
        // after the save.
        assertTrue("the detail reloads after the save", backend.requests("/api.php/Fleet/info").size() >= 2);

        app.back().tap("filterIv");
        assertTrue(app.current() instanceof TeamFilterActivity);
        app.tapText("冻结");
        app.tapText("注销");
        app.tap("commitBtn");
        assertTrue(app.current() instanceof TeamListActivity);
        // Two chosen statuses are sent joined by a comma, here 冻结 then 注销, giving "2,3".
        assertEquals("2,3", last(backend, "/api.php/Fleet/getList").get("status"));

        // A new team without a name is refused before anything is sent.
        app.tap("addBtn").type("teamNameEt", " ").tap("commitBtn");
        assertEquals("请输入团队名称", ShadowToast.getTextOfLatestToast());
        // Still one save: a name of a single space counts as empty, so nothing new is posted.
        assertEquals(1, backend.requests("/api.php/Fleet/save").size());
    }

    @Test
    public void membersAreListedOpenedEditedAndAdded() throws Exception {
        // teamManagerTv on the list screen opens the members of the first team; the request below
        // carries its id, 31.
        AppDriver app = TeamUi.open("团队管理").tap("teamManagerTv");
        assertTrue(app.current() instanceof TeamMemberListActivity);
        assertEquals("31", last(backend, "/api.php/FleetVehicle/getList").get("fleet_id"));
        assertTrue(shows("王师傅") && shows("李师傅"));
        // shownWithId counts only visible leadIv badges. With is_admin 1 for 王师傅 and 2 for 李师傅,
        // exactly one appears.
        assertEquals("only the team's manager is marked", 1, shownWithId(app.current().getWindow().getDecorView(), R.id.leadIv));

        app.tapText("王师傅");
        assertTrue(app.current() instanceof TeamMemberDetailActivity);
        // is_admin 1 is displayed as 是 on the member detail.
        assertTrue(shows("13900000001") && shows("是"));

        app.tap("righttext");
        assertTrue(app.current() instanceof TeamMemberEditActivity);
        app.type("teamNameEt", "").tap("commitBtn");
        assertEquals("请输入队员名称", ShadowToast.getTextOfLatestToast());
        // An empty name is refused on the device with a toast, so no editVehicle request is
        // recorded.
        assertTrue(backend.requests("/api.php/FleetVehicle/editVehicle").isEmpty());
        // twoRb sets is_admin to "2", which is checked below.
        app.type("teamNameEt", "王师傅").type("phoneEt", "13911112222").tap("twoRb").tap("commitBtn");
        assertEquals("71", last(backend, "/api.php/FleetVehicle/editVehicle").get("id"));
        assertEquals("31", last(backend, "/api.php/FleetVehicle/editVehicle").get("fleet_id"));
        assertEquals("13911112222", last(backend, "/api.php/FleetVehicle/editVehicle").get("contact_mobile"));
        assertEquals("2", last(backend, "/api.php/FleetVehicle/editVehicle").get("is_admin"));
        assertTrue(app.current() instanceof TeamMemberDetailActivity);

        app.back().tap("operatorBt");
        assertTrue(app.current() instanceof TeamMemberAddListActivity);
        // The add screen starts with one row; it is filled before addBtn appends row 1.
        fill(app, 0, "赵师傅", "13900000003");
        app.tap("addBtn");
        fill(app, 1, "钱师傅", "13900000004");
        app.tap("righttext");
        assertEquals("31", last(backend, "/api.php/FleetVehicle/addVehicle").get("fleet_id"));
        // All new members go as one JSON array in the side field, in row order.
        JSONArray side = new JSONArray(last(backend, "/api.php/FleetVehicle/addVehicle").get("side"));
        assertEquals(2, side.length());
        assertEquals("赵师傅", side.getJSONObject(0).getString("contact_name"));
        assertEquals("13900000004", side.getJSONObject(1).getString("contact_mobile"));
        assertTrue(app.current() instanceof TeamMemberListActivity);
    }

    /** The add screen's rules: one safety officer among the new members, and nothing to save without a member. */
    @Test
    public void addingMembersKeepsOneSafetyOfficerAndNeedsAMember() throws Exception {
        AppDriver app = TeamUi.open("团队管理").tap("teamManagerTv").tap("operatorBt");
        // The add screen starts with one row, so this tap makes two.
        app.tap("addBtn");
        ((RadioButton) row(app, 0).findViewById(R.id.safetyOfficerRb)).performClick();
        app.settle();
        ((RadioButton) row(app, 1).findViewById(R.id.safetyOfficerRb)).performClick();
        app.settle().tap("righttext");
        // Marking row 1 after row 0 moves the officer mark: row 1 ends with is_admin 1 and row 0
        // falls back to 2.
        JSONArray side = new JSONArray(last(backend, "/api.php/FleetVehicle/addVehicle").get("side"));
        assertEquals("2", side.getJSONObject(0).getString("is_admin"));
        assertEquals("1", side.getJSONObject(1).getString("is_admin"));

        app.tap("operatorBt");
        // The save returned to the member list; the add screen reopens with one row, and deleting
        // it leaves none.
        row(app, 0).findViewById(R.id.deleteIv).performClick();
        app.settle().tap("righttext");
        assertEquals("请添加队员", ShadowToast.getTextOfLatestToast());
        // The empty list is refused with a toast, so the count of addVehicle requests stays at
        // one.
        assertEquals(1, backend.requests("/api.php/FleetVehicle/addVehicle").size());
    }

    /** A cancelled team (status 3) offers no edit; the filter reopens with the statuses chosen. */
    @Test
    public void cancelledTeamIsNotEditableAndTheFilterKeepsItsChoice() throws Exception {
        // This reply replaces setUp's detail for this test only and gives the team status 3.
        backend.reply("/api.php/Fleet/info", "{\"data\": {\"id\": \"31\", \"omid\": \"5\", \"team_name\": \"顺达车队\", \"status\": \"3\", \"status_str\": \"注销\"}}");
        AppDriver app = TeamUi.open("团队管理");
        app.tapText("顺达车队");
        // righttext is present but blank, and tapping it keeps the detail screen instead of
        // opening the editor.
        assertEquals("", ((android.widget.TextView) app.find("righttext")).getText().toString());
        app.tap("righttext");
        assertTrue(app.current() instanceof TeamDetailActivity);

        app.back().tap("filterIv");
        app.tapText("注销");
        // After committing, the filter is opened again to check that it shows the earlier choice.
        app.tap("commitBtn").tap("filterIv");
        assertTrue(TeamUi.withText("注销").isSelected());
        assertFalse(TeamUi.withText("冻结").isSelected());
    }

    /**
     * The status picker shows in its own window, the last root from AppDriver.roots, so only that
     * window is searched.
     */
    private static WheelView wheel() {
        java.util.List<View> roots = AppDriver.roots();
        View found = find(roots.get(roots.size() - 1), WheelView.class);
        return (WheelView) found;
    }

    /**
     * Depth-first, pre-order search returning the first view of the class, whether shown or not,
     * or null if there is none.
     */
    private static View find(View v, Class<?> c) {
        if (c.isInstance(v)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View r = find(((android.view.ViewGroup) v).getChildAt(i), c);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * isShown is false for a hidden view and for every view under a hidden parent, so a hidden
     * subtree adds nothing.
     */
    private static int shownWithId(View v, int id) {
        if (!v.isShown()) {
            return 0;
        }
        int n = v.getId() == id ? 1 : 0;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                n += shownWithId(((android.view.ViewGroup) v).getChildAt(i), id);
            }
        }
        return n;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out yet, so callers
     * settle the driver after changing the list.
     */
    private static View row(AppDriver app, int position) {
        return ((RecyclerView) app.find("recyclerView")).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types a new member's name and phone as a user does: the field takes focus, then the text. */
    private static void fill(AppDriver app, int position, String name, String phone) throws Exception {
        // Each one-element array holds a field id: the row's name goes into startMoneyEt and the
        // phone into endMoneyEt.
        for (int[] f : new int[][] {{R.id.startMoneyEt}, {R.id.endMoneyEt}}) {
            EditText et = row(app, position).findViewById(f[0]);
            et.requestFocus();
            et.setText(f[0] == R.id.startMoneyEt ? name : phone);
        }
        // One settle after both fields lets the list pick up the typed values before the next tap.
        app.settle();
    }
}
