/*
 * Robolectric tests cover viewing and changing the merchant's settlement card, driving
 * BankcardManageActivity, BankCardActivity and BankSelectActivity against a TestBackend that has
 * onboarding data. setUp answers merStatus with comproperty 1 and accttype 1, and answers
 * accountInfo with a masked card. OnboardingHost helpers pick photos, choose a bank and branch,
 * and report whether a view is shown. Each change test first checks a validation toast, then
 * completes the form. It reads the last request of each path through last to verify the fields
 * sent to CorpAuth or Auth and to BankInfoEdit.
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

/** The bound settlement card and its change: corporate or private account, branch, checks and save. */
@RunWith(RobolectricTestRunner.class)
public class SettlementCardTest {
    /**
     * Built in setUp and closed in tearDown for each test.
     */
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
        // Set before any picker opens, since the pickPhoto steps below depend on it.
        Gallery.allowPhotos();
        OnboardingHost.onboardingData(backend);
        // The first test relies on these values opening the change screen with line_dg shown and
        // xkzLl hidden.
        backend.reply("/api.php/KaoLaCashier/merStatus", "{\"data\": {\"auth_status\": \"5\", \"comproperty\": \"1\", \"accttype\": \"1\"}}");
        backend.reply("/api.php/KaoLaCashier/accountInfo", "{\"data\": {\"bankname\": \"工商银行\", \"cardid\": \"6222 **** **** 7890\"}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Returns the fields of the most recent request to path. get(size - 1) throws on an empty
     * list, so callers use it only after a step that sends that request.
     */
    private Map<String, String> last(String path) {
        return backend.requests(path).get(backend.requests(path).size() - 1).fields;
    }

    @Test
    public void verifiedMerchantChangesToACorporateAccount() throws Exception {
        // The first tap finds the merchant verified (the dialog is left), the second opens the card.
        AppDriver app = OnboardingHost.cashierSettlement(new AppDriver().login("KoalaLife1"));
        // Dismisses the dialog so the next tap reaches the card entry.
        app.tapText("取消");
        app.tap("ll_clearance");
        assertTrue(app.current() instanceof BankcardManageActivity);
        assertEquals("工商银行", text(app, "tv_bankcard_name"));
        assertEquals("6222 **** **** 7890", text(app, "tv_bankcard_number"));

        app.tap("btn_change_card");
        assertTrue(app.current() instanceof BankCardActivity);
        assertTrue(OnboardingHost.shown(app, "line_dg"));
        assertFalse(OnboardingHost.shown(app, "xkzLl"));
        app.tap("btn");
        // Submitting without a permit photo stops at the upload toast.
        assertEquals("请上传对公开户许可证件照", ShadowToast.getTextOfLatestToast());

        // Picking the account photo must fill the account name and number checked just below.
        OnboardingHost.pickPhoto(app, "img_dgxkz", "account");
        assertEquals("杭州一号加油站有限公司", text(app, "edt_dgjshm"));
        assertEquals("1202020209000012345", text(app, "edt_dgjszh"));
        OnboardingHost.bankAndBranch(app, "text_dgkhh", "工商银行", "text_dgkhzh", "工商银行杭州文三路支行");
        // CorpAuth refuses with 20002, and its msg is toasted. No BankInfoEdit is sent, so the
        // edit waits on the corporate check.
        backend.reply("/api.php/AuthFour/CorpAuth", "{\"result\": {\"code\": 20002, \"msg\": \"对公账户信息不一致\"}}");
        app.tap("btn");
        assertEquals("对公账户信息不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api.php/merAuth/BankInfoEdit").isEmpty());

        // An empty CorpAuth reply lets the save go on.
        backend.reply("/api.php/AuthFour/CorpAuth", "{}");
        // accountInfo loads counted before saving, so the last assertion can prove the card screen
        // reloads afterwards.
        int loads = backend.requests("/api.php/KaoLaCashier/accountInfo").size();
        app.tap("btn");
        assertEquals("工商银行杭州文三路支行", last("/api.php/AuthFour/CorpAuth").get("bankName"));
        Map<String, String> edit = last("/api.php/merAuth/BankInfoEdit");
        // accttype "1" here is the corporate case; bankcode and cnapsno come from the chosen bank
        // and branch, and the permit image name ends with the picked account.png.
        assertEquals("1", edit.get("accttype"));
        assertEquals("102", edit.get("bankcode"));
        assertEquals("102331000011", edit.get("cnapsno"));
        assertTrue(edit.get("acctlicensepic").endsWith("account.png"));
        assertTrue(app.current() instanceof BankcardManageActivity);
        assertTrue("the card shown is loaded again", backend.requests("/api.php/KaoLaCashier/accountInfo").size() > loads);
    }

    /** A private card needs its SMS code; the optional corporate account goes along as pub_* fields. */
    @Test
    public void privateCardGoesWithTheOptionalCorporateAccount() throws Exception {
        // Starts BankCardActivity directly with comproperty "3"; under it, the rb_frds option
        // shows the permit row xkzLl.
        AppDriver app = new AppDriver().login("KoalaLife1").start(BankCardActivity.class, "comproperty", "3");
        app.tap("rb_frds");
        assertTrue(OnboardingHost.shown(app, "line_frds"));
        assertTrue(OnboardingHost.shown(app, "xkzLl"));
        assertFalse(OnboardingHost.shown(app, "line_scyhk"));
        app.tap("btn");
        // With nothing filled in, the first toast asks for the verification code.
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());

        OnboardingHost.pickPhoto(app, "img_frdsyhk", "card");
        OnboardingHost.bankAndBranch(app, "text_frdskhh", "建设银行", "text_frdskhzh", "工商银行杭州西湖支行");
        // edt_dgjshm is the optional corporate account name, sent on to BankInfoEdit as
        // pub_acc_name.
        app.type("edt_frdssjh", "13900000000").type("edt_frdsyzm", "6666").type("edt_dgjshm", "杭州一号加油站有限公司");
        app.tap("btn");
        Map<String, String> auth = last("/api.php/AuthFour/Auth");
        // The card number comes from the picked card photo, since the test never types it.
        assertEquals("6222021234567890", auth.get("bank_no"));
        assertEquals("13900000000", auth.get("mobile"));
        Map<String, String> edit = last("/api.php/merAuth/BankInfoEdit");
        // accttype "0" marks the private card, and no legalpic field is sent.
        assertEquals("0", edit.get("accttype"));
        assertEquals("105", edit.get("bankcode"));
        assertEquals("102331000022", edit.get("cnapsno"));
        assertEquals("6666", edit.get("auth_code"));
        assertEquals("杭州一号加油站有限公司", edit.get("pub_acc_name"));
        assertFalse(edit.containsKey("legalpic"));
        // After a private save the app returns to MainActivity, not to the card manager.
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void branchListAsksForItsNextPage() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife1").start(BankCardActivity.class, "comproperty", "3");
        app.tap("rb_frds").tap("text_frdskhh");
        OnboardingHost.pick(app, "建设银行");
        // Dragging the branch list up by 300 loads more, asking for page 2.
        app.tap("text_frdskhzh").drag("refreshLayout", -300);
        assertEquals("2", last("/api.php/bank/getsubinfo").get("p"));
        // A search after that starts again from the first page.
        app.type("edt", "西湖").tap("ss");
        assertEquals("1", last("/api.php/bank/getsubinfo").get("p"));
    }

    @Test
    public void aRefusedBranchPageIsAskedForAgain() throws Exception {
        // Page 1 gets one branch; any other page falls to the entry without when, a 20001 refusal.
        backend.reply("/api.php/bank/getsubinfo", "[{\"when\": {\"p\": \"1\"}, \"reply\": {\"data\": [{\"bank_name\": \"工商银行杭州文三路支行\"}]}},"
                + " {\"reply\": {\"result\": {\"code\": 20001, \"msg\": \"服务繁忙\"}}}]");
        AppDriver app = new AppDriver().login("KoalaLife1").start(BankSelectActivity.class, "bankcode", "105");
        // The first pull asks for page 2 and is refused, giving 2 requests with the initial load.
        app.drag("refreshLayout", -300);
        assertEquals(2, backend.requests("/api.php/bank/getsubinfo").size());
        app.drag("refreshLayout", -300);
        assertEquals(3, backend.requests("/api.php/bank/getsubinfo").size());
        // The second pull must ask for page 2 again rather than page 3, so a refusal does not
        // advance the page counter.
        assertEquals("2", last("/api.php/bank/getsubinfo").get("p"));
    }
}
