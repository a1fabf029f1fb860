/*
 * Tests the recharge record list against a stubbed backend. The first test enters through the
 * member list, filters by kind with a wheel, prints a record, and refunds it after the server asks
 * for a password. The second starts the screen directly with a tall screen so that three rows are
 * laid out; it checks which rows offer refund and print, then follows a refused refund and one
 * that needs an SMS code. The refund stub is a list of entries: one whose when fields match the
 * request answers it, and the entry without when answers the rest.
 */
package cn.quabevo.lmb.module.acMember.activity;

import static cn.quabevo.lmb.launch.TestBackend.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.stub.BackendStandIn;

/** A member's recharges, filtered by kind, printed, and refunded through the password check. */
@RunWith(RobolectricTestRunner.class)
public class RechargeListActivityTest {
    private static final String LIST = "/api.php/KaoLaMer/rechargeList";
    private static final String REFUND = "/api.php/KaoLaCashier/orderDrawback";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // The recharge record button sits on the member list, so that screen needs a reply before
        // it can be reached.
        backend.reply("/api.php/KaoLaMer/membersList", json("{'data': {'num': '0', 'list': []}}"));
        // R1 carries a name and allows a refund; R2 has no name and is a consumption record.
        backend.reply(LIST, json("{'data': {'list': ["
                + "{'orderid': 'R1', 'name': '张三', 'mobile': '13911112222', 'course': '1', 'courseName': '充值',"
                + " 'amount': '100', 'send_amount': '10', 'balance': '110', 'is_Drawback': '1'},"
                + "{'orderid': 'R2', 'mobile': '13933334444', 'course': '5', 'courseName': '消费', 'amount': '30'}]}}"));
        // The reply's msg is what the app shows as its toast after printing.
        backend.reply("/api.php/KaoLaMer/rechargePrint", json("{'result': {'code': 10000, 'msg': '已发送打印'}}"));
        // The password 123456 is refunded; any other request, such as the first one with an empty
        // password, gets code 20000 with check_type 3, which the app answers by asking for the
        // password.
        backend.reply(REFUND, json("["
                + "{'when': {'password': '123456'}, 'reply': {'result': {'code': 10000, 'msg': '退款成功'}}},"
                + "{'reply': {'result': {'code': 20000, 'msg': '请验证'}, 'data': {'check_type': '3'}}}]"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * This is a shorthand for the recorded requests on a path, in the order they were sent.
     */
    private List<BackendStandIn.Request> sent(String path) {
        return backend.requests(path);
    }

    @Test
    public void filterPrintAndRefundWithPassword() throws Exception {
        AppDriver app = MemberSteps.openFromHome(backend, "会员列表");
        app.tap("czRecordTv");
        assertTrue(app.screen(), app.current() instanceof RechargeListActivity);
        // The unfiltered first fetch is sent with course 0.
        assertEquals("0", sent(LIST).get(0).fields.get("course"));
        assertEquals("张三", ((TextView) app.find("nameTv")).getText().toString());
        // czTv shows the amount label that belongs to the first row's course 1.
        assertEquals("充值金额", ((TextView) app.find("czTv")).getText().toString());
        assertEquals(2, ((RechargeListActivity) app.current()).mAdapter.getData().size());

        app.tap("type_tv");
        // The wheel is in the dialog that type_tv opened; 确定 confirms it, and only then is the
        // list fetched again.
        MemberSteps.pick("充值");
        app.tapText("确定");
        // The latest list request carries the chosen kind as course 1.
        assertEquals("1", sent(LIST).get(sent(LIST).size() - 1).fields.get("course"));
        assertEquals("充值", ((TextView) app.find("type_tv")).getText().toString());

        app.tap("printValueTv");
        // Printing sends the first row's orderid.
        assertEquals("R1", sent("/api.php/KaoLaMer/rechargePrint").get(0).fields.get("orderid"));
        assertEquals("已发送打印", ShadowToast.getTextOfLatestToast());

        app.tap("tkTv").tap("dialogSureTv");
        // The first refund attempt always goes without a password, and the fallback entry answers
        // it.
        assertEquals("", sent(REFUND).get(0).fields.get("password"));
        // the server asks for the password: an empty one is refused by the app
        app.tap("onSuer");
        assertEquals("密码有误,请重新输入", ShadowToast.getTextOfLatestToast());
        // The empty password was refused by the app itself, so the request count stays at one.
        assertEquals(1, sent(REFUND).size());
        // The count is taken before the password is typed, so the check below can prove exactly
        // one reload after the refund succeeds.
        int lists = sent(LIST).size();
        app.type("codeEt", "123456").tap("onSuer");
        assertEquals("R1", sent(REFUND).get(1).fields.get("orderid"));
        // This second request matches the stub's when entry, which is why it succeeds.
        assertEquals("123456", sent(REFUND).get(1).fields.get("password"));
        assertEquals("退款成功", ShadowToast.getTextOfLatestToast());
        assertEquals(lists + 1, sent(LIST).size());
    }

    /**
     * Looks up a view by its id name inside the row at the given child position of the recycler.
     * This matches the data index only while all rows are laid out from the top, which the tall
     * screen of the second test provides.
     */
    private static View row(AppDriver app, int index, String idName) {
        View row = ((ViewGroup) app.find("recyclerView")).getChildAt(index);
        return row.findViewById(row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName()));
    }

    /**
     * Refund and print are offered only on the records that allow them; a refund the server turns
     * down only shows its message, and one that asks for an SMS code goes through the code dialog.
     */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void refundRepliesAndTheRecordsThatOfferIt() throws Exception {
        // This reply replaces the one from setUp for this test: three rows, with only the middle
        // one not refundable.
        backend.reply(LIST, json("{'data': {'list': ["
                + "{'orderid': 'R1', 'name': '张三', 'course': '1', 'courseName': '充值', 'is_Drawback': '1'},"
                + "{'orderid': 'R2', 'course': '5', 'courseName': '消费', 'is_Drawback': '0'},"
                + "{'orderid': 'R3', 'name': '王五', 'course': '1', 'courseName': '充值', 'is_Drawback': '1'}]}}"));
        // R3 is refused with code 20001; auth code 8888 succeeds; any other request gets
        // check_type 1 with a mobile list, which leads to the SMS code dialog.
        backend.reply(REFUND, json("["
                + "{'when': {'orderid': 'R3'}, 'reply': {'result': {'code': 20001, 'msg': '已超过退款期限'}}},"
                + "{'when': {'auth_code': '8888'}, 'reply': {'result': {'code': 10000, 'msg': '退款成功'}}},"
                + "{'reply': {'result': {'code': 20000, 'msg': '请验证'}, 'data': {'check_type': '1',"
                + " 'mobile_list': [{'mobile': '13911112222', 'text': '139****2222'}]}}}]"));
        // Starting the screen directly skips login and the home grid.
        AppDriver app = new AppDriver().start(RechargeListActivity.class);
        // A row with no name shows "--".
        assertEquals("--", ((TextView) row(app, 1, "nameTv")).getText().toString());
        assertFalse(row(app, 1, "tkTv").isShown());
        // When is_Drawback is 0, both the refund and print actions are hidden on that row.
        assertFalse(row(app, 1, "printValueTv").isShown());
        assertTrue(row(app, 2, "tkTv").isShown());

        row(app, 2, "tkTv").performClick();
        // settle lets the confirmation dialog appear before its button is tapped.
        app.settle().tap("dialogSureTv");
        assertEquals("已超过退款期限", ShadowToast.getTextOfLatestToast());
        // A refusal only shows the server's message and opens no code dialog.
        assertFalse(app.screen().contains("codeEt"));

        row(app, 0, "tkTv").performClick();
        app.settle().tap("dialogSureTv");
        app.tap("changePhoneTv");
        // The phone is chosen by its masked text, while the request below carries the full number
        // from the same list entry.
        app.tapText("139****2222");
        app.type("codeEt", "8888").tap("suerBtn");
        List<BackendStandIn.Request> sent = sent(REFUND);
        assertEquals("R1", sent.get(sent.size() - 1).fields.get("orderid"));
        assertEquals("13911112222", sent.get(sent.size() - 1).fields.get("mobile"));
        assertEquals("退款成功", ShadowToast.getTextOfLatestToast());
    }
}
