/*
 * Covers the operators screen reached from the home grid: its list, the add and edit form that
 * posts to operatorSave, and two switches that save display rules through addOrUpdate. setUp
 * answers the home data with the operator module in module_auth, a paged operator list, a
 * suggested job number, the role list and the merchant's display config. openOperators is public
 * and static so other tests can reach the screen the same way. Some checks change the config
 * answer before tapping, because the screen reads the config again after a save.
 */
package cn.quabevo.lmb.module.operator.activity;

import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.operator.OperatorHands;

/** The operators (cashiers) list from the home tab's module grid, adding and editing one; the list's data display switches. */
@RunWith(RobolectricTestRunner.class)
public class OperatorActivityTest {
    /**
     * The module_auth entry named here is what puts the grid item that openOperators taps on the
     * home tab.
     */
    public static final String HOME = "{\"data\": {\"shortname\":\"一号店\",\"module_auth\":["
            + "{\"type\":\"czygl\",\"name\":\"操作员管理\"},{\"type\":\"spgl\",\"name\":\"商品管理\"}]}}";
    /**
     * A list of replies: the entry with "when" answers page p=1 with two operators, and the entry
     * without a condition answers every other request with none, so the list ends after one page.
     */
    public static final String OPERATORS = "[{\"when\":{\"p\":\"1\"},\"reply\":{\"data\":["
            + "{\"id\":\"11\",\"name\":\"李四\",\"jobNum\":\"A001\",\"merchantname\":\"一号店\",\"mobile\":\"13900000001\",\"role\":\"2\",\"roleName\":\"收银员\",\"is_show\":\"1\"},"
            + "{\"id\":\"12\",\"name\":\"王五\",\"jobNum\":\"A002\",\"merchantname\":\"一号店\",\"mobile\":\"13900000002\",\"role\":\"1\",\"roleName\":\"店长\",\"is_show\":\"0\"}]}},"
            + "{\"reply\":{\"data\":[]}}]";
    private static final String SAVE = "/api.php/KaoLaMer/operatorSave";
    private static final String DISPLAY_SAVE = "/api.php/dataDisplayConfig/addOrUpdate";
    private static final String CONFIG = "/api.php/MerConfig/getMerConfigInfo";

    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant()
                .reply("/api.php/KaoLaMer/indexData", HOME)
                .reply("/api.php/KaoLaMer/operatorList", OPERATORS)
                .reply("/api.php/KaoLaMer/jobNum", "{\"data\":{\"jobNum\":\"A003\"}}")
                .reply("/api.php/KaoLaMer/roleList", "{\"data\":[{\"name\":\"店长\",\"role\":\"1\"},{\"name\":\"收银员\",\"role\":\"2\"}]}")
                .reply(CONFIG, config("0", "1"));
    }

    /** The merchant's display settings as the server keeps them: the open rule and the two switches. */
    private static String config(String open, String pub) {
        // open and pub fill open_config_status and public_config_status; the ids 31 and 32 are
        // what each switch's save must send back as id.
        return "{\"data\": {\"is_public_show\":\"1\",\"open_config_id\":\"31\",\"open_config_status\":\"" + open + "\","
                + "\"open_config_range_type\":\"3\",\"open_config_range_type_name\":\"指定小时\",\"open_config_hour\":\"08\","
                + "\"open_config_minute\":\"30\",\"public_config_id\":\"32\",\"public_config_status\":\"" + pub + "\"}}";
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** Logs in and opens the operators from the home tab's grid. */
    public static AppDriver openOperators() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife1");
        app.tapText("操作员管理");
        return app;
    }

    @Test
    public void operatorsAreListedAddedAndEdited() throws Exception {
        AppDriver app = openOperators();
        assertTrue(app.current() instanceof OperatorActivity);
        // Row 0 shows the first operator's job number and row 1 the second operator's role name.
        assertEquals("A001", ((TextView) OperatorHands.row(app, "recyclerView", 0, "numTv")).getText().toString());
        assertEquals("店长", ((TextView) OperatorHands.row(app, "recyclerView", 1, "identityTv")).getText().toString());

        app.tap("btn");
        assertEquals("添加操作员", text(app, "title_tv"));
        // The add form is prefilled with the job number from the jobNum answer.
        assertEquals("A003", text(app, "numEt"));
        app.tap("commitBtn");
        // The form checks the name, then the role, each refusal a toast, before anything is
        // posted.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        app.type("nameEt", "赵六").type("phoneEt", "13900000003");
        app.tap("commitBtn");
        assertEquals("请选择所属角色", ShadowToast.getTextOfLatestToast());
        app.tap("roleTv");
        OperatorHands.pick(app, 0, "收银员");
        app.tap("commitBtn");
        Map<String, String> added = backend.requests(SAVE).get(0).fields;
        assertEquals("赵六", added.get("name"));
        assertEquals("13900000003", added.get("mobile"));
        assertEquals("2", added.get("role"));
        // A new operator is posted without an id; the edit below sends id 11, which is how the two
        // saves differ.
        assertNull(added.get("id"));
        assertTrue(app.current() instanceof OperatorActivity);
        // Coming back from the form reloads the list, which gives the second operatorList request.
        assertEquals(2, backend.requests("/api.php/KaoLaMer/operatorList").size());

        OperatorHands.tapRow(app, "recyclerView", 0, null);
        assertEquals("编辑操作员", text(app, "title_tv"));
        assertEquals("13900000001", text(app, "phoneEt"));
        // The job number can't be changed when editing.
        assertFalse(app.find("numEt").isEnabled());
        app.type("nameEt", "李思");
        app.tap("commitBtn");
        Map<String, String> edited = backend.requests(SAVE).get(1).fields;
        assertEquals("11", edited.get("id"));
        assertEquals("李思", edited.get("name"));
        // The role, untouched in the edit, is sent as before, 2.
        assertEquals("2", edited.get("role"));
    }

    @Test
    public void theDisplaySwitchesSaveTheirRule() throws Exception {
        AppDriver app = openOperators();
        // With config("0", "1") the open switch starts off and the public switch on.
        assertFalse(((Checkable) app.find("switchBtn")).isChecked());
        assertTrue(((Checkable) app.find("switchBtn1")).isChecked());

        // The reply is changed before the tap so the config read after the save sees the public
        // switch off.
        backend.reply(CONFIG, config("0", "0"));
        app.tap("switchBtn1");
        Map<String, String> pub = backend.requests(DISPLAY_SAVE).get(0).fields;
        assertEquals("5", pub.get("usage_type"));
        assertEquals("0", pub.get("status"));
        // The public switch saves usage_type 5 with public_config_id 32, and status 0 for off.
        assertEquals("32", pub.get("id"));

        // Switching the open display on asks for its rule, starting from the saved one.
        backend.reply(CONFIG, config("1", "0"));
        app.tap("switchBtn");
        // The rule dialog starts from the saved range name and hour.
        assertEquals("指定小时", text(app, "dataFieldValueTv"));
        assertEquals("08", text(app, "hoursTv"));
        app.tap("dataFieldValueTv");
        OperatorHands.pick(app, 0, "指定天数");
        ((EditText) app.find("dayEt")).setText("3");
        app.tap("upgradeSureBtn");
        Map<String, String> open = backend.requests(DISPLAY_SAVE).get(1).fields;
        assertEquals("4", open.get("usage_type"));
        assertEquals("1", open.get("status"));
        // Choosing the first range and 3 days sends range_type 5 with day 3, together with
        // usage_type 4 and open_config_id 31.
        assertEquals("5", open.get("range_type"));
        assertEquals("3", open.get("day"));
        assertEquals("31", open.get("id"));
        // Only two saves: opening the dialog posts nothing, and the save happens on confirm.
        assertEquals(2, backend.requests(DISPLAY_SAVE).size());
        assertTrue(((Checkable) app.find("switchBtn")).isChecked());
    }

    @Test
    public void aRefusedSwitchShowsTheServersMessageAndTurnsBack() throws Exception {
        // Every display save is answered with code 20001 and a message.
        backend.reply(DISPLAY_SAVE, "{\"result\":{\"code\":20001,\"msg\":\"无权修改\"}}");
        AppDriver app = openOperators();
        app.tap("switchBtn1");
        assertEquals("无权修改", ShadowToast.getTextOfLatestToast());
        // After the refused save the switch is back on, as the unchanged config says.
        assertTrue(((Checkable) app.find("switchBtn1")).isChecked());
    }
}
