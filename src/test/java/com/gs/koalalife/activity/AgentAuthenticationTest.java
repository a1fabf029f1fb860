/*
 * Walks the agent's real-name form through its submit checks, one toast for each missing field in
 * turn. Photos are picked through Gallery and OnboardingHost, OCR results fill the form, and a
 * province and city pick loads the branch list. Shared replies and photo access are set up in
 * setUp before any activity starts. Each test reads the last request to the save path with last()
 * to see what the form sent.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.gs.koalalife.activity3.MainActivity3;
import com.gs.koalalife.fragment3.AgentHands;

/** The agent's real-name form: ID and bank card recognised from photos, a private or a company account, the locked form. */
@RunWith(RobolectricTestRunner.class)
public class AgentAuthenticationTest {
    /**
     * Path of the form's save request, used both to register its reply and to read what was sent.
     */
    private static final String SAVE = "/api.php/CollectSingle/oemSave";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
        Gallery.allowPhotos();
        OnboardingHost.onboardingData(backend);
        backend.reply("/api.php/Ocr/bank", json("{'data': {'card_num': '6222021234567890', 'bank_name': '工商银行'}}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Taps submit and expects the given text as the latest toast, whether it comes from a local
     * check or from the server's msg.
     */
    private void submitExpecting(AppDriver app, String message) throws Exception {
        app.tap("auth_btn");
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newAgentAppliesWithAPrivateAccount() throws Exception {
        AppDriver app = AgentHands.agentTab(backend, "-1", 2).tap("relat");
        assertTrue(app.current() instanceof AuthenticationActivity);
        // A new agent starts with the private-account section shown and the company section
        // hidden.
        assertTrue(OnboardingHost.shown(app, "selfLl"));
        assertFalse(OnboardingHost.shown(app, "publicLl"));
        // Submit checks the fields in form order, so each refusal names the first field still
        // missing. Filling fields one by one walks the test through the whole list.
        submitExpecting(app, "请填写服务商编号");
        app.type("auth_edt_fwsbh", "S9").type("auth_edt_mc", "一号服务商");
        submitExpecting(app, "请上传身份证正面");

        // The ID's front is read: name and number fill in.
        OnboardingHost.pickPhoto(app, "auth_img_sfzzm", "idface");
        // Picking the ID front sends the uploaded picture's URL to ID OCR with side face, and the
        // reply fills in name and ID number.
        assertEquals("face", last(backend, "/api.php/Ocr/idcard").get("side"));
        assertTrue(last(backend, "/api.php/Ocr/idcard").get("pic_url").endsWith("idface.png"));
        assertEquals("张三", text(app, "auth_edt_name"));
        assertEquals("330106199001011234", text(app, "auth_edt_idcard"));
        OnboardingHost.pickPhoto(app, "auth_img_sfzfm", "idback");
        submitExpecting(app, "请上传银行卡正面");

        // The card is read: its number, and the bank of that name on the list.
        OnboardingHost.pickPhoto(app, "auth_img_yhkzm", "card");
        assertEquals("6222021234567890", text(app, "auth_edt_yhk"));
        // The bank name read from the card is looked up on the bank list and shown as the chosen
        // bank.
        assertEquals("工商银行", text(app, "auth_text_khh"));
        OnboardingHost.pickPhoto(app, "auth_img_scsfz", "hold");
        submitExpecting(app, "请选择开户支行");
        app.tap("auth_line_khdz");
        // The chosen province and city go to getsubinfo as province_code and area, which loads the
        // branches offered next.
        OnboardingHost.pick(app, "浙江省", "杭州市");
        assertEquals("浙江省", last(backend, "/api.php/bank/getsubinfo").get("province_code"));
        assertEquals("杭州市", last(backend, "/api.php/bank/getsubinfo").get("area"));
        app.tap("auth_line_khzh");
        app.tapText("工商银行杭州文三路支行");
        submitExpecting(app, "请填写预留手机号");
        // Tapping the code button sends the reserved mobile number to authCode.
        app.type("auth_edt_sjh", "13900000000").tap("auth_text_yzm");
        assertEquals("13900000000", last(backend, "/api.php/common/authCode").get("mobile"));
        submitExpecting(app, "请填写验证码");

        // The save reply is registered only here. Every earlier submit stopped at a local check,
        // and this one shows the server's msg and moves on to MainActivity3.
        backend.reply(SAVE, json("{'result': {'code': 10000, 'msg': '提交成功，请等待审核'}}"));
        app.type("auth_edt_yzm", "2468");
        submitExpecting(app, "提交成功，请等待审核");
        Map<String, String> save = last(backend, SAVE);
        // acc_type 1 marks the private account. bankcode and cnapsno come from the matched bank
        // and the picked branch, not from anything typed.
        assertEquals("1", save.get("acc_type"));
        assertEquals("S9", save.get("service_no"));
        assertEquals("一号服务商", save.get("oem_name"));
        assertEquals("张三", save.get("name"));
        assertEquals("6222021234567890", save.get("bankNum"));
        assertEquals("102", save.get("bankcode"));
        assertEquals("102331000011", save.get("cnapsno"));
        assertEquals("2468", save.get("auth_code"));
        assertTrue(save.get("legalidpicback").endsWith("idback.png"));
        assertTrue(save.get("holdlegalidpicfront").endsWith("hold.png"));
        // The private account never sends the account-licence picture.
        assertFalse(save.containsKey("acctlicensepic"));
        assertTrue(app.current() instanceof MainActivity3);
    }

    /** The company account asks for its licence, name, number and business licence instead; the bank is chosen again. */
    @Test
    public void companyAccountNeedsItsLicences() throws Exception {
        // Starts the form directly after login, without passing through the agent tab.
        AppDriver app = new AppDriver().login("KoalaLife3").start(AuthenticationActivity.class);
        app.type("auth_edt_fwsbh", "S9").type("auth_edt_mc", "一号服务商");
        OnboardingHost.pickPhoto(app, "auth_img_sfzzm", "idface");
        OnboardingHost.pickPhoto(app, "auth_img_sfzfm", "idback");
        // A bank and branch are chosen while the form is still private, to show that the switch
        // below drops them.
        OnboardingHost.bankAndBranch(app, "auth_line_khh", "建设银行", "auth_line_khzh", "工商银行杭州西湖支行");
        app.tap("auth_rb_dwlh");
        assertTrue(OnboardingHost.shown(app, "publicLl"));
        assertFalse(OnboardingHost.shown(app, "selfLl"));
        // With the company account the code section hides as well, so no mobile or verification
        // code is asked for on the way to save.
        assertFalse(OnboardingHost.shown(app, "codeLl"));
        // Switching to the company account clears the chosen bank, which is why the checks later
        // ask for the bank again.
        assertEquals("", text(app, "auth_text_khh"));
        submitExpecting(app, "请上传开户许可证");
        OnboardingHost.pickPhoto(app, "khIv", "licence");
        app.type("bankNameEt", "杭州一号加油站有限公司");
        submitExpecting(app, "请填写结算账户号");
        app.type("bankEt", "1202020209000012345");
        submitExpecting(app, "请选择开户行");
        // The bank picked here gives bankcode 105 in the save, unlike the 102 of the card-matched
        // bank in the private test.
        OnboardingHost.bankAndBranch(app, "auth_line_khh", "建设银行", "auth_line_khzh", "工商银行杭州西湖支行");
        submitExpecting(app, "请上传营业执照");
        OnboardingHost.pickPhoto(app, "auth_img_yyzz", "business");

        // A non-10000 code is shown to the user as the server's msg, and the form stays open for
        // correction.
        backend.reply(SAVE, json("{'result': {'code': 20001, 'msg': '服务商编号不存在'}}"));
        submitExpecting(app, "服务商编号不存在");
        Map<String, String> save = last(backend, SAVE);
        assertEquals("2", save.get("acc_type"));
        assertEquals("1202020209000012345", save.get("bankNum"));
        assertEquals("杭州一号加油站有限公司", save.get("accName"));
        assertEquals("105", save.get("bankcode"));
        assertTrue(save.get("acctlicensepic").endsWith("licence.png"));
        assertTrue(save.get("corpbuspic").endsWith("business.png"));
        assertTrue(app.current() instanceof AuthenticationActivity);
    }

    /** Under review or verified, the form shows what is on file, locked, with the server's word. */
    @Test
    public void verifiedAgentSeesALockedForm() throws Exception {
        // The details reply carries auth_status 1, auth_msg and acc_type 2. It is loaded when the
        // form opens, and it selects the company layout and locks the form.
        backend.reply("/api.php/CollectSingle/oemDetails", json("{'data': {'list': {'oem_id': '11', 'service_no': 'S9', 'oem_name': '一号服务商',"
                + " 'name': '张三', 'cardNum': '330106199001011234', 'bankNum': '1202020209000012345', 'accName': '杭州一号加油站有限公司',"
                + " 'bankcode': '105', 'cnapsno': '102331000022', 'bank_sub_name': '工商银行杭州西湖支行', 'provincename': '浙江省', 'cityname': '杭州市',"
                + " 'auth_status': '1', 'auth_msg': '认证已通过', 'acc_type': '2'}}}"));
        AppDriver app = new AppDriver().login("KoalaLife3").start(AuthenticationActivity.class);
        // The server's auth_msg appears in a dialog that has to be closed with 确定 before the form
        // can be checked.
        app.findText("认证已通过");
        app.tapText("确定");
        assertFalse(OnboardingHost.shown(app, "auth_btn"));
        assertFalse(app.find("auth_edt_name").isEnabled());
        assertTrue(OnboardingHost.shown(app, "publicLl"));
        assertEquals("1202020209000012345", text(app, "bankEt"));
        assertEquals("工商银行杭州西湖支行", text(app, "auth_text_khzh"));
        // Counts the window roots before tapping the bank row. An unchanged count afterwards shows
        // that no picker dialog opened on the locked form.
        int dialogs = AppDriver.roots().size();
        app.tap("auth_line_khh");
        assertEquals("the bank picker stays shut", dialogs, AppDriver.roots().size());
    }
}
