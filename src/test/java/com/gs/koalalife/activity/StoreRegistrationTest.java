/*
 * Walks the store registration checklist. StoreTypeActivity picks a subject type row,
 * StoreRegistActivity lists the steps, and each step screen saves to its own backend path. setUp
 * prepares the backend, allows gallery photos and loads OnboardingHost's canned data. It then
 * makes merStatus answer auth_status 0 with an empty category, which is the default saved status;
 * a test that needs another status replies again before opening the checklist. Each test checks
 * what the app sent through last(path), the toasts it showed, and the status texts the checklist
 * sets when a step returns.
 */
package com.gs.koalalife.activity;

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

/**
 * The store registration checklist (subject type, industry, licence, ID card, bank card, extra
 * documents, audit). Nothing in the app opens its first screen: it is started as its host would.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreRegistrationTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
        // Without this the pickPhoto calls below would have no image handed back.
        Gallery.allowPhotos();
        OnboardingHost.onboardingData(backend);
        // The checklist reads this when it opens, so savedStatusMarksThePassedSteps replaces it
        // before calling checklist.
        backend.reply("/api.php/KaoLaCashier/merStatus", "{\"data\": {\"auth_status\": \"0\", \"comproperty\": \"1\", \"category\": \"\", \"accttype\": \"1\"}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Fields of the most recent request to the path; if the app never called it, size - 1 is -1
     * and get throws.
     */
    private Map<String, String> last(String path) {
        return backend.requests(path).get(backend.requests(path).size() - 1).fields;
    }

    /**
     * Logs in, starts the type screen directly and taps the given row. The assertion makes every
     * test fail early if that row does not open the checklist.
     */
    private AppDriver checklist(String typeRow) throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife1").start(StoreTypeActivity.class).tap(typeRow);
        assertTrue(app.current() instanceof StoreRegistActivity);
        return app;
    }

    @Test
    public void enterpriseCompletesEveryStepAndSubmitsForAudit() throws Exception {
        AppDriver app = checklist("rl_qiye");
        assertEquals("主体类型:企业", text(app, "tv_store_type"));
        // Submitting before any step is done only shows a toast.
        app.tap("btn_shenhe");
        assertEquals("请完成所有信息填写", ShadowToast.getTextOfLatestToast());

        app.tap("rl_industry0");
        app.tapText("非餐饮行业");
        // Choosing this industry sends category 2, and the row then shows the chosen name.
        assertEquals("2", last("/api.php/merstores/Mercategory").get("category"));

        // Saving the licence screen before any photo is picked is refused with a toast.
        app.tap("rl_yezhizhao").tap("btn_ok");
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        // Picking the licence photo fills in the legal person's name, which is checked before
        // saving.
        OnboardingHost.pickPhoto(app, "img_mendian", "licence");
        assertEquals("张三", text(app, "edit__fr_name"));
        app.tap("btn_ok");
        // comproperty 1 matches the enterprise row. The picture field is only checked by its
        // ending, the picked file's name.
        Map<String, String> business = last("/api.php/merstores/businessSave");
        assertEquals("1", business.get("comproperty"));
        assertEquals("91330100MA0000001X", business.get("creditcode"));
        assertTrue(business.get("corpbuspic").endsWith("licence.png"));
        // Each finished step sets its own status text to the done text; the suffix number follows
        // the step order.
        assertEquals("完成", text(app, "tv_wait_write"));

        app.tap("rl_idcard");
        OnboardingHost.pickPhoto(app, "img_zhengmian", "idface");
        OnboardingHost.pickPhoto(app, "img_fanmian", "idback");
        // The expiry date shown is filled in once the back side has been picked.
        assertEquals("2035-01-01", text(app, "tv_date_end"));
        app.tap("btn_ok");
        assertEquals("330106199001011234", last("/api.php/merstores/idcardSave").get("legalidno"));
        assertEquals("完成", text(app, "tv_wait_write1"));

        app.tap("rl_brank_card");
        OnboardingHost.pickPhoto(app, "img_dgxkz", "account");
        OnboardingHost.bankAndBranch(app, "text_dgkhh", "工商银行", "text_dgkhzh", "工商银行杭州文三路支行");
        app.tap("btn");
        assertEquals("1202020209000012345", last("/api.php/merAuth/BankInfoEdit").get("acctid"));
        assertEquals("完成", text(app, "tv_wait_write2"));

        app.tap("rl_fzzl");
        OnboardingHost.pickPhoto(app, "img_mendian", "door");
        OnboardingHost.pickPhoto(app, "yingye_img", "inside");
        OnboardingHost.pickPhoto(app, "img_bussiness", "proof");
        app.tap("btn_ok");
        assertTrue(last("/api.php/merstores/auxiliarySave").get("bizplacepic").endsWith("proof.png"));
        assertEquals("完成", text(app, "tv_wait_write3"));

        // With every step done the audit goes out exactly once, and both the checklist and the
        // type screen close, leaving MainActivity.
        app.tap("btn_shenhe");
        assertEquals(1, backend.requests("/api.php/merstores/AuditSubmit").size());
        assertTrue("the type screen closes with the checklist", app.current() instanceof MainActivity);
    }

    /** Each step opens only once the step before it is done. */
    @Test
    public void stepsOpenOnlyInOrder() throws Exception {
        AppDriver app = checklist("rl_person");
        app.tap("rl_idcard");
        assertEquals("请完成营业执照认证后再继续操作", ShadowToast.getTextOfLatestToast());
        app.tap("rl_brank_card");
        assertEquals("请完成身份证认证后再继续操作", ShadowToast.getTextOfLatestToast());
        app.tap("rl_fzzl");
        assertEquals("请完成银行卡认证后再继续操作", ShadowToast.getTextOfLatestToast());
        // None of the locked taps leaves the checklist.
        assertTrue(app.current() instanceof StoreRegistActivity);
    }

    /** A saved status marks the steps already passed, for the same subject type only. */
    @Test
    public void savedStatusMarksThePassedSteps() throws Exception {
        // auth_status -1 with a message: the checklist shows the message in tv_auth_result and
        // marks the supplementary step done, as the assertions below check.
        backend.reply("/api.php/KaoLaCashier/merStatus", "{\"data\": {\"auth_status\": \"-1\", \"comproperty\": \"1\", \"category\": \"1\","
                + " \"auth_msg\": \"门头照不清晰\", \"accttype\": \"1\"}}");
        AppDriver app = checklist("rl_qiye");
        assertEquals("餐饮行业", text(app, "tv_wait_write0"));
        assertEquals("门头照不清晰", text(app, "tv_auth_result"));
        assertEquals("完成", text(app, "tv_wait_write3"));
        // The saved status is for comproperty 1, so after picking the individual type nothing is
        // marked and the rows show their unfilled texts.
        app.back().tap("rl_person");
        assertEquals("请选择", text(app, "tv_wait_write0"));
        assertEquals("待填写", text(app, "tv_wait_write"));
    }

    /** A micro merchant has no licence step and gives a private card with a hand-held photo. */
    @Test
    public void microMerchantSkipsTheLicenceAndGivesAPrivateCard() throws Exception {
        AppDriver app = checklist("rl_xiao_wei");
        // The licence row is hidden for a micro merchant, which is why the ID card step can open
        // straight away.
        assertFalse(OnboardingHost.shown(app, "rl_yezhizhao"));
        app.tap("rl_idcard");
        assertTrue(app.current() instanceof IdCardActivity);
        OnboardingHost.pickPhoto(app, "img_zhengmian", "idface");
        OnboardingHost.pickPhoto(app, "img_fanmian", "idback");
        app.tap("btn_ok");
        // comproperty 4 is what the micro merchant row sends.
        assertEquals("4", last("/api.php/merstores/idcardSave").get("comproperty"));

        app.tap("rl_brank_card");
        // The private-card form shows the hand-held photo row and gives no account-type choice.
        assertTrue(OnboardingHost.shown(app, "line_scyhk"));
        assertFalse(OnboardingHost.shown(app, "radio_group"));
        assertTrue(OnboardingHost.shown(app, "line_frds"));
        OnboardingHost.pickPhoto(app, "img_frdsyhk", "card");
        OnboardingHost.bankAndBranch(app, "text_frdskhh", "建设银行", "text_frdskhzh", "工商银行杭州西湖支行");
        app.type("edt_frdssjh", "13900000000").type("edt_frdsyzm", "6666").tap("btn");
        // Without the hand-held photo the save is refused. After it is picked, the save sends
        // accttype 0 and the photo as legalpic.
        assertEquals("请上传手持身份证和银行卡照", ShadowToast.getTextOfLatestToast());
        OnboardingHost.pickPhoto(app, "img_scyhk", "holding");
        app.tap("btn");
        Map<String, String> edit = last("/api.php/merAuth/BankInfoEdit");
        assertEquals("0", edit.get("accttype"));
        assertEquals("6222021234567890", edit.get("acctid"));
        assertTrue(edit.get("legalpic").endsWith("holding.png"));
        assertEquals("完成", text(app, "tv_wait_write2"));
    }

    /** With no licence row, a micro merchant's finished steps are enough to submit for audit. */
    @Test
    public void microMerchantSubmitsForAuditWithoutALicence() throws Exception {
        AppDriver app = checklist("rl_xiao_wei");
        app.tap("rl_industry0");
        app.tapText("非餐饮行业");
        app.tap("rl_idcard");
        OnboardingHost.pickPhoto(app, "img_zhengmian", "idface");
        OnboardingHost.pickPhoto(app, "img_fanmian", "idback");
        app.tap("btn_ok");
        app.tap("rl_brank_card");
        OnboardingHost.pickPhoto(app, "img_frdsyhk", "card");
        OnboardingHost.bankAndBranch(app, "text_frdskhh", "建设银行", "text_frdskhzh", "工商银行杭州西湖支行");
        OnboardingHost.pickPhoto(app, "img_scyhk", "holding");
        // The hand-held photo is picked before the phone and code here, so a single tap saves.
        app.type("edt_frdssjh", "13900000000").type("edt_frdsyzm", "6666").tap("btn");
        assertEquals("完成", text(app, "tv_wait_write2"));

        app.tap("btn_shenhe");
        // Industry, ID card and bank card done with no licence step, and the audit is sent once.
        assertEquals(1, backend.requests("/api.php/merstores/AuditSubmit").size());
    }
}
