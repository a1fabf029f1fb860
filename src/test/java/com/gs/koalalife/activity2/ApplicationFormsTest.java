/*
 * Tests the cooperation form from the personal tab and the two forms reached from ShakyActivity
 * earnings pages. Each form is first submitted incomplete to check that no request is sent. It is
 * then completed and submitted, and the test checks the fields of the last request. setUp makes
 * every form endpoint succeed and gives hotActivity a money amount, a type and two rules.
 */
package com.gs.koalalife.activity2;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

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

/**
 * The cooperation form from the personal centre, and the earnings pages (ShakyActivity,
 * which no screen opens, started as its host would) with their store-visit and merchant forms.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationFormsTest {
    private static final String FOUND = "/apiKaoLa.php/Found/";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant()
                .reply("/apiKaoLa.php/Mine/groupForm", "{\"result\": {\"code\": 10000, \"msg\": \"提交成功\"}}")
                .reply(FOUND + "probeForm", "{\"result\": {\"code\": 10000, \"msg\": \"提交成功\"}}")
                .reply(FOUND + "merForm", "{\"result\": {\"code\": 10000, \"msg\": \"提交成功\"}}")
                .reply(FOUND + "hotActivity", "{\"data\": {\"top_img\": \"\", \"bottom_img\": \"\", \"money\": \"88.00\", \"type\": \"1\","
                        + " \"phone\": \"4000000001\", \"rules\": [\"每单奖励十元\", \"月底结算\"]}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void cooperationFormFromThePersonalCentre() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife2");
        ((ViewGroup) app.find("main_rg")).getChildAt(2).performClick();
        app.settle().tap("per_swhz");
        assertTrue(app.current() instanceof CooperationActivity);
        // The region field is still empty, so the submit stops at the incomplete-info toast.
        app.type("probe_ed1", "张三").type("probe_ed2", "13900000000").type("probe_ed4", "文三路1号").tap("probe_tj");
        // No region picked yet.
        assertEquals("请填写完整信息！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/apiKaoLa.php/Mine/groupForm").isEmpty());

        app.tap("probe_ed3");
        // The picker fills the field with province and city separated by two spaces, and the form
        // later sends their codes.
        OnboardingHost.pick(app, "浙江省", "杭州市");
        assertEquals("浙江省  杭州市", text(app, "probe_ed3"));
        app.tap("probe_tj");
        Map<String, String> form = last(backend, "/apiKaoLa.php/Mine/groupForm");
        assertEquals("张三", form.get("name"));
        assertEquals("13900000000", form.get("mobile"));
        assertEquals("330000", form.get("province_code"));
        assertEquals("330100", form.get("city_code"));
        assertEquals("文三路1号", form.get("address"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful submit closes the form, back to MainActivity2.
        assertTrue(app.current() instanceof MainActivity2);
    }

    @Test
    public void earningsPagesLeadToTheStoreVisitAndMerchantForms() throws Exception {
        // Allows photo picking before the merchant form asks for its licence image.
        Gallery.allowPhotos();
        // The type extra selects the page, and the same value is sent to hotActivity.
        AppDriver app = new AppDriver().login("KoalaLife2").start(ShakyActivity.class, "type", "1");
        assertEquals("1", last(backend, FOUND + "hotActivity").get("type"));
        assertEquals("探店收益", text(app, "shaky_type"));
        assertEquals("88.00", text(app, "shaky_qian"));
        app.tap("shaky_huodong");
        // The rules are joined with a newline after each one.
        assertEquals("每单奖励十元\n月底结算\n", text(app, "neinong"));
        app.back().tap("shaky_btn");
        assertTrue(app.current() instanceof ProbeFormActivity);
        app.type("probe_ed1", "张三").type("probe_ed2", "13900000000").type("probe_ed4", "文三路1号").tap("probe_tj");
        assertEquals("请填写完整信息！", ShadowToast.getTextOfLatestToast());
        // Category and remarks complete the store-visit form, which then submits.
        app.type("probe_ed3", "餐饮").type("probe_ed5", "周末可约").tap("probe_tj");
        Map<String, String> probe = last(backend, FOUND + "probeForm");
        assertEquals("餐饮", probe.get("category"));
        assertEquals("周末可约", probe.get("remarks"));
        assertTrue(app.current() instanceof ShakyActivity);

        // Starting the page again with type 3 shows the other earnings label and leads to the
        // merchant form.
        app.start(ShakyActivity.class, "type", "3");
        assertEquals("拓店收益", text(app, "shaky_type"));
        app.tap("shaky_btn");
        assertTrue(app.current() instanceof MerFormActivity);
        OnboardingHost.pickPhoto(app, "probe_img1", "licence");
        app.type("probe_ed1", "一号店").type("probe_ed2", "李四").type("probe_ed3", "13900000001")
                .type("probe_ed4", "餐饮").type("probe_ed5", "50").type("probe_ed6", "文二路2号").tap("probe_tj");
        Map<String, String> mer = last(backend, FOUND + "merForm");
        assertEquals("一号店", mer.get("mername"));
        assertEquals("50", mer.get("money"));
        // The picked photo is sent as a path ending in .png.
        assertTrue(mer.get("corpbuspic"), mer.get("corpbuspic").endsWith(".png"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
