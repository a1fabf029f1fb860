/*
 * Drives the agent's bank-card screens end to end under Robolectric against a scripted backend,
 * and checks each step through view texts, the latest toast and the requests recorded per path.
 * setUp builds a fresh merchant backend with onboarding data and a masked BankInfo reply. Each
 * test then registers the replies it needs before the tap that uses them. The first two tests load
 * a card on file through DETAILS, so the change form opens already filled. The third opens the
 * change screen directly, so the form starts empty.
 */
package com.gs.koalalife.activity3;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.Gallery;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.activity.OnboardingHost;
import com.gs.koalalife.fragment3.AgentHands;

/** The agent's bank card from the earnings tab, and its change (bank, branch, photo, SMS code). */
@RunWith(RobolectricTestRunner.class)
public class AgentBankCardTest {
    /**
     * Its reply holds the card on file. Only the first two tests register it, and the form fields
     * they find filled match its values.
     */
    private static final String DETAILS = "/api.php/CollectSingle/oemDetails";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // A new backend for each test keeps the requests recorded in one test out of another
        // test's assertions. tearDown closes it.
        backend = new TestBackend().merchant();
        Gallery.allowPhotos();
        OnboardingHost.onboardingData(backend);
        // The summary screen shows this masked number exactly as received. The first test counts
        // calls to this path to prove the summary loads again after a change.
        backend.reply("/api.php/CollectSingle/BankInfo", json("{'data': {'bankname': '工商银行', 'cardid': '6222 **** **** 7890'}}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void cardOnFileIsChangedToAnotherBank() throws Exception {
        backend.reply(DETAILS, json("{'data': {'list': {'oem_id': '11', 'bankNum': '6222021234567890', 'bankcode': '102', 'cnapsno': '102331000011',"
                + " 'provincename': '浙江省', 'cityname': '杭州市', 'bank_name': '工商银行', 'bank_sub_name': '工商银行杭州文三路支行',"
                + " 'bank_mobile': '13900000000', 'holdlegalidpicfront': 'http://127.0.0.1/hold.png', 'settlebankpic': 'http://127.0.0.1/card.png'}}}"));
        // Every later step assumes that this tap reached the card summary, which the next line
        // checks.
        AppDriver app = AgentHands.agentTab(backend, "1", 1).tap("sdprofit_yhk");
        assertTrue(app.current() instanceof SDankCardActivity);
        assertEquals("工商银行", text(app, "tv_bankcard_name"));
        assertEquals("6222 **** **** 7890", text(app, "tv_bankcard_number"));

        app.tap("btn_change_card");
        assertTrue(app.current() instanceof BankcardChangeActivity);
        // These values come from the DETAILS reply and not from BankInfo, whose number is masked.
        // This shows the form is filled from the full record on file.
        assertEquals("6222021234567890", text(app, "auth_edt_yhk"));
        assertEquals("工商银行杭州文三路支行", text(app, "auth_text_khzh"));
        assertEquals("13900000000", text(app, "auth_edt_sjh"));
        // Everything but the SMS code is on file.
        app.tap("auth_btn");
        // The form refuses locally: the toast shows and no BankEdit request is recorded, so the
        // check runs before any network call.
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api.php/CollectSingle/BankEdit").isEmpty());

        // The bankcode and cnapsno sent later come from these picks, not from the bank and branch
        // on file.
        OnboardingHost.bankAndBranch(app, "auth_line_khh", "建设银行", "auth_line_khzh", "工商银行杭州西湖支行");
        assertEquals("建设银行", text(app, "auth_text_khh"));
        // Only the photo for auth_img_yhkzm is replaced. The other photo keeps its on-file URL, as
        // the BankEdit assertions show.
        OnboardingHost.pickPhoto(app, "auth_img_yhkzm", "newcard");
        // The phone is changed before the code is requested, so authCode must carry the new number
        // and not the one on file.
        app.type("auth_edt_sjh", "13600000000").tap("auth_text_yzm");
        Map<String, String> sms = last(backend, "/api.php/common/authCode");
        assertEquals("13600000000", sms.get("mobile"));
        assertEquals("1", sms.get("type"));

        // Counting BankInfo calls at this point lets the last assertion prove a reload happened,
        // however many loads came before it.
        int shown = backend.requests("/api.php/CollectSingle/BankInfo").size();
        // This reply is registered before the submit tap. Code 10000 counts as success: the form
        // closes and its msg becomes the toast.
        backend.reply("/api.php/CollectSingle/BankEdit", json("{'result': {'code': 10000, 'msg': '修改成功'}}"));
        app.type("auth_edt_yzm", "5678").tap("auth_btn");
        Map<String, String> edit = last(backend, "/api.php/CollectSingle/BankEdit");
        assertEquals("105", edit.get("bankcode"));
        assertEquals("102331000022", edit.get("cnapsno"));
        // The card number was never retyped, so the number on file goes out alongside the new
        // bank.
        assertEquals("6222021234567890", edit.get("bankNum"));
        assertEquals("13600000000", edit.get("bank_mobile"));
        assertEquals("5678", edit.get("auth_code"));
        // No new photo was picked for this field, so its on-file URL is sent. settlebankpic names
        // the file picked above.
        assertEquals("http://127.0.0.1/hold.png", edit.get("holdlegalidpicfront"));
        assertTrue(edit.get("settlebankpic").endsWith("newcard.png"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof SDankCardActivity);
        assertTrue("the card is loaded again", backend.requests("/api.php/CollectSingle/BankInfo").size() > shown);
    }

    /** Another bank makes the branch on file void: it is not sent with the new bank. */
    @Test
    public void anotherBankDropsTheBranchOnFile() throws Exception {
        backend.reply(DETAILS, json("{'data': {'list': {'oem_id': '11', 'bankNum': '6222021234567890', 'bankcode': '102', 'cnapsno': '102331000011',"
                + " 'provincename': '浙江省', 'cityname': '杭州市', 'bank_name': '工商银行', 'bank_sub_name': '工商银行杭州文三路支行',"
                + " 'bank_mobile': '13900000000', 'holdlegalidpicfront': 'http://127.0.0.1/hold.png', 'settlebankpic': 'http://127.0.0.1/card.png'}}}"));
        AppDriver app = AgentHands.agentTab(backend, "1", 1).tap("sdprofit_yhk").tap("btn_change_card");
        assertTrue(app.current() instanceof BankcardChangeActivity);
        // Choosing another bank on its own clears the branch text, so the on-file branch can't be
        // sent with a bank it doesn't belong to.
        app.tap("auth_line_khh");
        OnboardingHost.pick(app, "建设银行");
        assertEquals("", text(app, "auth_text_khzh"));
        // A success reply is ready, so the empty request list below shows that the form refused to
        // send, not that the backend failed.
        backend.reply("/api.php/CollectSingle/BankEdit", json("{'result': {'code': 10000, 'msg': '修改成功'}}"));
        app.type("auth_edt_yzm", "5678").tap("auth_btn");
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api.php/CollectSingle/BankEdit").isEmpty());
    }

    /** With nothing on file: the branch needs a bank first, the code needs a phone, a refused change keeps the form. */
    @Test
    public void emptyFormChecksAndARefusal() throws Exception {
        // No DETAILS reply is registered, so every field of the screen starts empty.
        AppDriver app = new AppDriver().login("KoalaLife3").start(BankcardChangeActivity.class);
        // A branch needs a bank first: the tap only shows a toast.
        app.tap("auth_line_khzh");
        assertEquals("请先选择开户行", ShadowToast.getTextOfLatestToast());
        // Asking for a code without a phone number is refused before any authCode request.
        app.tap("auth_text_yzm");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api.php/common/authCode").isEmpty());

        OnboardingHost.bankAndBranch(app, "auth_line_khh", "工商银行", "auth_line_khzh", "工商银行杭州文三路支行");
        OnboardingHost.pickPhoto(app, "auth_img_scsfz", "hold");
        OnboardingHost.pickPhoto(app, "auth_img_yhkzm", "card");
        app.type("auth_edt_yhk", "6222020000000001").type("auth_edt_sjh", "13600000000").type("auth_edt_yzm", "1111");
        // 20001 is not the success code, so the screen must stay open and show the backend's msg.
        backend.reply("/api.php/CollectSingle/BankEdit", json("{'result': {'code': 20001, 'msg': '验证码已过期'}}"));
        app.tap("auth_btn");
        // With a newly picked photo for this field, the request names that file, unlike the change
        // from the tab, which sent the URL on file.
        assertTrue(last(backend, "/api.php/CollectSingle/BankEdit").get("holdlegalidpicfront").endsWith("hold.png"));
        assertEquals("验证码已过期", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof BankcardChangeActivity);
    }
}
