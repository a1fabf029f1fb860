/*
 * Robolectric tests that drive the merchant registration screens through an AppDriver, against a
 * TestBackend that records every request and answers with canned JSON. setUp sets the backend up
 * as a merchant, lets photos be picked, loads the onboarding data, and sets two replies: a
 * not-yet-verified status and a successful save carrying Duid 77. Each test then taps through one
 * subject's form. It checks the toasts the screen shows and the fields of the latest request to
 * each endpoint. Tests that need a saved record or a failing account check replace those replies
 * before the screen starts, and tearDown closes the backend.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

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
import cn.quabevo.lmb.module.webView.WebviewActivity;
import cn.quabevo.lmb.stub.BackendStandIn;

/** Merchant registration (进件): the enterprise and micro forms, their recognition, checks and saves. */
@RunWith(RobolectricTestRunner.class)
public class MerchantRegistrationTest {
    /**
     * A fresh backend is built for each test and closed in tearDown, so recorded requests and
     * replaced replies never carry over between tests.
     */
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
        Gallery.allowPhotos();
        OnboardingHost.onboardingData(backend);
        // A status of 0 is the unverified state that registration() expects, where the cashier tab
        // offers 去认证.
        backend.reply("/api.php/KaoLaCashier/merStatus", "{\"data\": {\"auth_status\": \"0\"}}");
        // The save succeeds with code 10000. The enterprise test expects its msg as the closing
        // toast, and the agent test expects Duid 77 to be handed on to the rates screen.
        backend.reply("/api.php/merAuth/authSave", "{\"result\": {\"code\": 10000, \"msg\": \"提交成功\"}, \"data\": {\"Duid\": \"77\"}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Takes the fields of the most recent request to the path. With no request recorded, get(-1)
     * throws, so a test that calls this also proves the request was sent.
     */
    private Map<String, String> last(String path) {
        return backend.requests(path).get(backend.requests(path).size() - 1).fields;
    }

    /** Logs in as a merchant not yet verified, takes 去认证 from the cashier tab and picks the subject type. */
    private AppDriver registration(String subjectRow) throws Exception {
        AppDriver app = OnboardingHost.cashierSettlement(new AppDriver().login("KoalaLife1"));
        app.tapText("去认证");
        assertTrue(app.current() instanceof RegistrationActivity);
        // The records link (righttext) belongs to agents, so a merchant must not see it.
        assertFalse("the records link is the agents'", OnboardingHost.shown(app, "righttext"));
        // Tapping the subject row opens that subject's form, which the caller goes on to fill.
        return app.tap(subjectRow);
    }

    @Test
    public void enterpriseRegistersWithRecognisedLicenceIdAndCard() throws Exception {
        AppDriver app = registration("relat_qy");
        OnboardingHost.pickPhoto(app, "img_zs", "licence");
        // The OCR request carries the uploaded licence URL. It is kept here so the save can be
        // shown to send the same URL as corpbuspic.
        String licence = last("/api.php/Ocr/businesslicense_android").get("pic_url");
        assertTrue(licence, licence.endsWith("licence.png"));
        assertEquals("杭州一号加油站有限公司", text(app, "edt_shzcmc"));
        // Recognised start and end dates are joined with "——" in one field.
        assertEquals("2018-03-01——2038-02-28", text(app, "text_yyzzyxq"));
        OnboardingHost.pickPhoto(app, "img_jysfzzm", "idface");
        OnboardingHost.pickPhoto(app, "img_jysfzfm", "idback");
        OnboardingHost.pickPhoto(app, "img_frdsyhk", "card");
        assertEquals("张三", text(app, "edt_frxm"));
        assertEquals("2015-01-01——2035-01-01", text(app, "text_fryxq"));
        assertEquals("6222021234567890", text(app, "edt_frdsyhkh"));
        app.type("edt_yhjc", "一号站");
        app.tap("text_ssdq");
        OnboardingHost.pick(app, "浙江省", "杭州市", "滨江区");
        assertEquals("浙江省杭州市滨江区", text(app, "text_ssdq"));

        app.tap("btn");
        // The first submit stops at the first empty required field, here the private account's
        // bank.
        assertEquals("请选择法人对私开户行", ShadowToast.getTextOfLatestToast());

        OnboardingHost.bankAndBranch(app, "text_frdskhh", "工商银行", "text_frdskhzh", "工商银行杭州西湖支行");
        // Picking 工商银行 sends its bank code 102 with the branch lookup.
        assertEquals("102", last("/api.php/bank/getsubinfo").get("bankcode"));
        assertEquals("工商银行杭州西湖支行", text(app, "text_frdskhzh"));
        app.type("edt_frdssjh", "13900000000").tap("text_frdshqyzm");
        assertEquals("13900000000", last("/api.php/common/authCode").get("mobile"));
        app.type("edt_frdsyzm", "6666");
        OnboardingHost.pickPhoto(app, "img_mtz", "door");
        OnboardingHost.pickPhoto(app, "img_csz", "inside");
        OnboardingHost.pickPhoto(app, "img_syt", "till");
        app.tap("btn");
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        // Without the agreement ticked, submit returns before the four-element check, so no Auth
        // request is recorded.
        assertTrue(backend.requests("/api.php/AuthFour/Auth").isEmpty());

        // Once ticked, the same submit runs the four-element check on the recognised card and ID
        // number, and then the save.
        app.tap("checkbox").tap("btn");
        Map<String, String> auth = last("/api.php/AuthFour/Auth");
        assertEquals("6222021234567890", auth.get("bank_no"));
        assertEquals("330106199001011234", auth.get("card_no"));
        Map<String, String> save = last("/api.php/merAuth/authSave");
        // An enterprise saves comproperty 1 with accttype 0, a private account. The region 滨江区
        // goes out as district_code 330108.
        assertEquals("1", save.get("comproperty"));
        assertEquals(licence, save.get("corpbuspic"));
        assertEquals("0", save.get("accttype"));
        assertEquals("102", save.get("bankcode"));
        assertEquals("102331000022", save.get("cnapsno"));
        assertEquals("330108", save.get("district_code"));
        assertEquals("6666", save.get("auth_code"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful save leaves the form for MainActivity; app.screen() names the screen shown
        // if it does not.
        assertTrue(app.screen(), app.current() instanceof MainActivity);
    }

    /** An agent registers a micro merchant: a contact phone is asked, and the saved record goes on to its rates. */
    @Test
    public void agentRegistersAMicroMerchantWithIdAndCardRecognition() throws Exception {
        // KoalaLife3 logs in as an agent, opens merchant onboarding (sdhome_shjj) and picks the
        // micro merchant row (relat_xwsh).
        AppDriver app = new AppDriver().login("KoalaLife3").tap("sdhome_shjj").tap("relat_xwsh");
        app.tap("btn");
        // On an empty form the first complaint is the merchant name.
        assertEquals("请填写小微商户", ShadowToast.getTextOfLatestToast());

        nameAddressAndId(app);
        // The ID number is filled in by recognising the front of the ID card.
        assertEquals("330106199001011234", text(app, "edt_sfzhm"));
        app.tap("btn");
        // The contact phone is asked only after name, region, address and ID are present.
        assertEquals("请填联系号码", ShadowToast.getTextOfLatestToast());
        app.type("edt_lxhm", "13700000000");
        OnboardingHost.pickPhoto(app, "img_yhk", "card");
        OnboardingHost.pickPhoto(app, "img_scyhk", "holding");
        assertEquals("6222021234567890", text(app, "edt_yhkh"));
        // The bank chosen is 建设银行, so the save sends bankcode 105.
        OnboardingHost.bankAndBranch(app, "text_khh", "建设银行", "text_khzh", "工商银行杭州文三路支行");
        app.type("edt_sjh", "13900000000").tap("checkbox").tap("btn");

        Map<String, String> save = last("/api.php/merAuth/authSave");
        // A micro merchant saves comproperty 4 and the region 玄武区 as 320102. Its legalpic is the
        // photo of the holder with the card.
        assertEquals("4", save.get("comproperty"));
        assertEquals("小李早餐店", save.get("corpbusname"));
        assertEquals("320102", save.get("district_code"));
        assertEquals("105", save.get("bankcode"));
        assertEquals("13700000000", save.get("sub_mobile"));
        assertTrue(save.get("legalpic").endsWith("holding.png"));
        assertTrue(app.current() instanceof com.gs.koalalife.activity3.SDTerminationRatesActivity);
        // The Duid from the save reply is passed as an intent extra to the rates screen.
        assertEquals("77", app.current().getIntent().getStringExtra("Duid"));
    }

    /** Each subject type names its certificate and asks for its own documents. */
    @Test
    public void subjectTypesAskForTheirOwnCertificates() throws Exception {
        // The form is started directly with comproperty 2, skipping the subject picker.
        AppDriver app = new AppDriver().login("KoalaLife1").start(QTRegistrationActivity.class, "comproperty", "2");
        assertEquals("事业单位法人证书", text(app, "text_zm"));
        assertEquals("证书编号", text(app, "texttyshxydm"));
        // The bcIl section stays hidden for comproperty 2, which asks for a letter from the unit
        // in addition to its certificate.
        assertFalse(OnboardingHost.shown(app, "bcIl"));
        OnboardingHost.pickPhoto(app, "img_zs", "certificate");
        app.tap("btn");
        assertEquals("请上传单位证明函", ShadowToast.getTextOfLatestToast());

        // The same driver starts a fresh form for comproperty 5, which hides line_zm and asks for
        // a registration licence.
        app.start(QTRegistrationActivity.class, "comproperty", "5");
        assertEquals("登记许可证", text(app, "text_zm"));
        assertFalse(OnboardingHost.shown(app, "line_zm"));
        app.tap("btn");
        assertEquals("请上登记许可证", ShadowToast.getTextOfLatestToast());

        // Comproperty 3 shows bcIl and asks for a business licence.
        app.start(QTRegistrationActivity.class, "comproperty", "3");
        assertEquals("上传营业执照", text(app, "text_zm"));
        assertTrue(app.find("bcIl").isShown());
        app.tap("btn");
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A saved record with two %s slots, for accttype and acctid. Tests fill in either a private
     * account (0 with a card number) or a corporate one (1 with an account number). Its region is
     * 西湖区, code 330106.
     */
    private static final String SAVED = "{\"data\": {\"merInfo\": {\"corpbusname\": \"杭州一号加油站有限公司\", \"creditcode\": \"91330100MA0000001X\","
            + " \"corpbuspic\": \"http://files/licence.png\", \"establish_date\": \"2018-03-01\", \"valid_date\": \"2038-02-28\", \"shortname\": \"一号站\","
            + " \"provincename\": \"浙江省\", \"cityname\": \"杭州市\", \"districtname\": \"西湖区\", \"provincecode\": \"33\", \"citycode\": \"3301\","
            + " \"district_code\": \"330106\", \"address\": \"文三路1号\"},"
            + " \"managerInfo\": {\"legalidpicfront\": \"http://files/face.png\", \"legalidpicback\": \"http://files/back.png\", \"legal\": \"张三\","
            + " \"legalidno\": \"330106199001011234\", \"start_date\": \"2015-01-01\", \"end_date\": \"2035-01-01\"},"
            + " \"storePicture\": {\"storepic\": \"http://files/door.png\", \"storeinnerpic\": \"http://files/inside.png\", \"cashierpic\": \"http://files/till.png\"},"
            + " \"accountInfo\": {\"accttype\": \"%s\", \"acctid\": \"%s\", \"bankcode\": \"102\", \"bankcode_name\": \"工商银行\", \"cnapsno\": \"102331000011\","
            + " \"cnapsno_name\": \"工商银行杭州文三路支行\", \"settlebankpic\": \"http://files/card.png\", \"acctlicensepic\": \"http://files/acct.png\","
            + " \"acc_name\": \"杭州一号加油站有限公司\", \"acc_mobile\": \"13900000000\"}}}";

    /** A saved registration fills the form; a resubmit sends what was saved, after the account check passes. */
    @Test
    public void savedRegistrationIsResentOnlyAfterTheAccountCheckPasses() throws Exception {
        backend.reply("/api.php/merAuth/authDetails", String.format(SAVED, "0", "6222021234567890"));
        // Code 20001 makes the four-element check fail with the message the test then expects as a
        // toast.
        backend.reply("/api.php/AuthFour/Auth", "{\"result\": {\"code\": 20001, \"msg\": \"四要素校验不一致\"}}");
        AppDriver app = new AppDriver().login("KoalaLife1").start(QTRegistrationActivity.class, "comproperty", "1");
        // On start, the screen asks for the saved details of its own comproperty.
        assertEquals("1", last("/api.php/merAuth/authDetails").get("comproperty"));
        assertEquals("浙江省杭州市西湖区", text(app, "text_ssdq"));
        assertEquals("工商银行杭州文三路支行", text(app, "text_frdskhzh"));
        app.tap("btn");
        // A saved form is complete except for the SMS code, which is never stored.
        assertEquals("请填写法人对私验证码", ShadowToast.getTextOfLatestToast());

        app.type("edt_frdsyzm", "6666").tap("checkbox").tap("btn");
        assertEquals("四要素校验不一致", ShadowToast.getTextOfLatestToast());
        // A failed check shows the backend's msg and stops before the save.
        assertTrue(backend.requests("/api.php/merAuth/authSave").isEmpty());

        // An empty object is enough for the check to pass on the next tap.
        backend.reply("/api.php/AuthFour/Auth", "{}");
        app.tap("btn");
        Map<String, String> save = last("/api.php/merAuth/authSave");
        // The saved URLs, branch and ID end date are sent again as they came, with no new upload.
        assertEquals("http://files/licence.png", save.get("corpbuspic"));
        assertEquals("http://files/card.png", save.get("settlebankpic"));
        assertEquals("102331000011", save.get("cnapsno"));
        assertEquals("2035-01-01", save.get("end_date"));
    }

    /** A corporate account is checked by its name, branch and number, and saved without an SMS code. */
    @Test
    public void corporateAccountIsCheckedByNameBranchAndNumber() throws Exception {
        backend.reply("/api.php/merAuth/authDetails", String.format(SAVED, "1", "1202020209000012345"));
        AppDriver app = new AppDriver().login("KoalaLife1").start(QTRegistrationActivity.class, "comproperty", "1");
        // With accttype 1, the corporate account section shows and the private one stays hidden.
        assertTrue(app.find("line_dg").isShown());
        assertFalse(OnboardingHost.shown(app, "line_frds"));
        app.tap("checkbox").tap("btn");

        // A corporate account is checked through CorpAuth by account name, branch name and number,
        // and the private Auth is never called. The save then has no auth_code.
        Map<String, String> check = last("/api.php/AuthFour/CorpAuth");
        assertEquals("杭州一号加油站有限公司", check.get("acctName"));
        assertEquals("工商银行杭州文三路支行", check.get("bankName"));
        assertEquals("1202020209000012345", check.get("cardno"));
        Map<String, String> save = last("/api.php/merAuth/authSave");
        assertEquals("1", save.get("accttype"));
        assertEquals("http://files/acct.png", save.get("acctlicensepic"));
        assertFalse(save.containsKey("auth_code"));
        assertTrue(backend.requests("/api.php/AuthFour/Auth").isEmpty());
    }

    /** The branch needs its bank first, a code needs a phone, and a sent code locks its button for a minute. */
    @Test
    public void branchNeedsTheBankAndTheCodeNeedsAPhone() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife1").start(QTRegistrationActivity.class, "comproperty", "3");
        // The branch picker refuses to open until a bank is chosen.
        app.tap("text_frdskhzh");
        assertEquals("请先选择开户行", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof QTRegistrationActivity);
        app.tap("text_frdshqyzm");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // Without a phone number, no code request is sent.
        assertTrue(backend.requests("/api.php/common/authCode").isEmpty());

        app.type("edt_frdssjh", "13900000000").tap("text_frdshqyzm");
        View code = app.find("text_frdshqyzm");
        // After sending, the button is disabled and counts down, showing text that begins with
        // 重新发送(.
        assertFalse(code.isClickable());
        assertTrue(text(app, "text_frdshqyzm"), text(app, "text_frdshqyzm").startsWith("重新发送("));
    }

    @Test
    public void agreementTemplateOpensAsAWebPage() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife1").start(QTRegistrationActivity.class, "comproperty", "1");
        // dialog2 opens the agreement dialog. Its openTv opens the template in WebviewActivity,
        // with a URL ending in document?type=2.
        app.tap("dialog2");
        assertEquals("联营协议模版", text(app, "titleTv"));
        app.tap("openTv");
        assertTrue(app.current() instanceof WebviewActivity);
        assertTrue(app.current().getIntent().getStringExtra("SUN_EXTRA_TWO").endsWith("document?type=2"));
    }

    @Test
    public void aLongTermIdValidityIsSavedAsLongTerm() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife3").tap("sdhome_shjj").tap("relat_xwsh");
        nameAddressAndId(app);
        // Choosing 长期 in the validity picker replaces the end date. The field then ends with
        // "——长期", and the save sends 长期 as end_date.
        app.tap("text_yxq").tapText("长期");
        assertTrue(text(app, "text_yxq"), text(app, "text_yxq").endsWith("——长期"));
        app.type("edt_lxhm", "13700000000");
        OnboardingHost.pickPhoto(app, "img_yhk", "card");
        OnboardingHost.pickPhoto(app, "img_scyhk", "holding");
        OnboardingHost.bankAndBranch(app, "text_khh", "建设银行", "text_khzh", "工商银行杭州文三路支行");
        app.type("edt_sjh", "13900000000").tap("checkbox").tap("btn");
        assertEquals("长期", last("/api.php/merAuth/authSave").get("end_date"));
    }

    @Test
    public void anIdPhotoThatFailsToUploadIsTold() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife3").tap("sdhome_shjj").tap("relat_xwsh");
        // No backend answers while the picture goes up.
        System.setProperty(BackendStandIn.BACKEND_PROPERTY, "http://127.0.0.1:1");
        OnboardingHost.pickPhoto(app, "img_sfzzm", "idface");
        System.setProperty(BackendStandIn.BACKEND_PROPERTY, backend.server.url());
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
    }

    /** The micro merchant's name, region, address and both sides of the ID card. */
    private static void nameAddressAndId(AppDriver app) throws Exception {
        // The region 江苏省/南京市/玄武区 is the one the micro merchant tests expect saved as 320102.
        app.type("edt_xwsh", "小李早餐店");
        app.tap("text_ssdq");
        OnboardingHost.pick(app, "江苏省", "南京市", "玄武区");
        app.type("edt_xxdz", "中山路8号");
        OnboardingHost.pickPhoto(app, "img_sfzzm", "idface");
        OnboardingHost.pickPhoto(app, "img_sfzfm", "idback");
    }
}
