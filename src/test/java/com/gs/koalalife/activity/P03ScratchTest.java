package com.gs.koalalife.activity;

import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class P03ScratchTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
        OnboardingHost.allowPhotos();
        backend.reply("/api.php/KaoLaCashier/merStatus", "{\"data\": {\"auth_status\": \"0\", \"comproperty\": \"1\", \"accttype\": \"0\"}}");
        backend.reply("/api.php/bank/getinfo", "{\"data\": [{\"baf_name\": \"工商银行\", \"bankcode\": \"102\"}, {\"baf_name\": \"建设银行\", \"bankcode\": \"105\"}]}");
        backend.reply("/api.php/allinpayaddress/AddList", "{\"data\": [{\"province\": \"浙江省\", \"provincecode\": \"33\", \"citylist\": [{\"cityname\": \"杭州市\", \"citycode\": \"3301\", \"dislist\": [{\"district_name\": \"西湖区\", \"district_code\": \"330106\"}, {\"district_name\": \"滨江区\", \"district_code\": \"330108\"}]}]},"
                + "{\"province\": \"江苏省\", \"provincecode\": \"32\", \"citylist\": [{\"cityname\": \"南京市\", \"citycode\": \"3201\", \"dislist\": [{\"district_name\": \"玄武区\", \"district_code\": \"320102\"}]}]}]}");
        backend.reply("/api.php/Ocr/businesslicense_android", "{\"data\": {\"company\": \"杭州一号加油站有限公司\", \"order_no\": \"91330100MA0000001X\", \"establish_date\": \"2018-03-01\", \"valid_date\": \"2038-02-28\", \"address\": \"杭州市西湖区文三路1号\"}}");
        backend.reply("/api.php/Ocr/idcard", "[{\"when\": {\"side\": \"face\"}, \"reply\": {\"data\": {\"name\": \"张三\", \"num\": \"330106199001011234\"}}}, {\"reply\": {\"data\": {\"start_date\": \"2015-01-01\", \"end_date\": \"2035-01-01\"}}}]");
        backend.reply("/api.php/Ocr/bank", "{\"data\": {\"card_num\": \"6222021234567890\"}}");
        backend.reply("/api.php/merAuth/authSave", "{\"result\": {\"code\": 10000, \"msg\": \"提交成功\"}, \"data\": {\"Duid\": \"77\"}}");
        backend.reply("/api.php/bank/getsubinfo", "{\"data\": [{\"bank_name\": \"工商银行杭州文三路支行\", \"net_bank_code\": \"102331000011\"}, {\"bank_name\": \"工商银行杭州西湖支行\", \"net_bank_code\": \"102331000022\"}]}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private void dump(AppDriver app, String name) throws Exception {
        System.out.println(app.screen());
        app.png("/work/build/p03/" + name + ".png");
    }

    private void reqs() {
        for (cn.quabevo.lmb.stub.BackendStandIn.Request r : backend.server.requests()) System.out.println("REQ " + r.path + " " + r.fields);
    }

    @Test
    public void explore() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife1");
        ((ViewGroup) app.find("main_rg")).getChildAt(1).performClick();
        app.settle();
        app.tap("ll_clearance");
        dump(app, "a1");
        OnboardingHost.tapText(app, "去认证");
        dump(app, "reg");
        app.tap("relat_qy");
        dump(app, "qt");
        OnboardingHost.pickPhoto(app, "img_zs", "licence");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        OnboardingHost.pickPhoto(app, "img_jysfzzm", "idface");
        OnboardingHost.pickPhoto(app, "img_jysfzfm", "idback");
        OnboardingHost.pickPhoto(app, "img_frdsyhk", "card");
        app.type("edt_yhjc", "一号站");
        app.tap("text_ssdq");
        OnboardingHost.pick(app, "浙江省", "杭州市", "滨江区");
        app.tap("btn");
        System.out.println("TOAST1 " + ShadowToast.getTextOfLatestToast());
        app.tap("text_frdskhh");
        OnboardingHost.pick(app, "工商银行");
        app.tap("text_frdskhzh");
        dump(app, "branch");
        app.type("edt", "西湖").tap("ss");
        OnboardingHost.tapText(app, "工商银行杭州西湖支行");
        System.out.println("CUR " + app.current());
        app.type("edt_frdssjh", "13900000000");
        app.tap("text_frdshqyzm");
        System.out.println("TOAST2 " + ShadowToast.getTextOfLatestToast());
        app.type("edt_frdsyzm", "6666");
        OnboardingHost.pickPhoto(app, "img_mtz", "door");
        OnboardingHost.pickPhoto(app, "img_csz", "inside");
        OnboardingHost.pickPhoto(app, "img_syt", "till");
        app.tap("btn");
        System.out.println("TOAST3 " + ShadowToast.getTextOfLatestToast());
        app.tap("checkbox").tap("btn");
        System.out.println("TOAST4 " + ShadowToast.getTextOfLatestToast());
        System.out.println("CUR " + app.current());
        reqs();
    }
}
