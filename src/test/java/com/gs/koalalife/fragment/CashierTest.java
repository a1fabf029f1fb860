package com.gs.koalalife.fragment;

import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class CashierTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
        backend.reply("/api.php/KaoLaCashier/cashierData", "{\"data\": {\"payNum\": \"3\", \"payDay\": \"128.50\", \"payMonth\": \"4560.00\", \"is_Hidden\": \"0\","
                + "\"news_title\": \"系统升级通知\", \"news_time\": \"2024-05-01\", \"broadcastMsg\": \"今日收取3笔共计128.50元\","
                + "\"payList\": [{\"amount\": \"100.00\", \"paytime\": \"05-01 10:55\", \"remark\": \"微信收款\"}, {\"amount\": \"28.50\", \"paytime\": \"05-01 11:20\", \"remark\": \"支付宝收款\"}]}}");
        backend.reply("/api.php/KaoLaCashier/merStatus", "{\"data\": {\"auth_status\": \"5\"}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private AppDriver cashier() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife1");
        ((ViewGroup) app.find("main_rg")).getChildAt(1).performClick();
        app.settle();
        app.tap("tv_shoufu");
        app.back();
        return app;
    }

    private void dump(AppDriver app, String name) throws Exception {
        String[] w = app.screen().split("\nDecorView");
        System.out.println(w[0] + "\n-- top window of " + (w.length - 1) + ":\nDecorView" + w[w.length - 1]);
        app.png("/work/build/p04/" + name + ".png");
    }

    private void reqs() {
        for (cn.quabevo.lmb.stub.BackendStandIn.Request r : backend.server.requests()) System.out.println("REQ " + r.path + " " + r.fields);
    }

    @Test
    public void explore() throws Exception {
        backend.reply("/api.php/OrderPay/Paymentcode", "{\"data\": {\"payUrl\": \"http://127.0.0.1:9/qr.png\", \"sn\": \"SN1001\"}}");
        backend.reply("/api.php/KaoLaCashier/accountInfo", "{\"data\": {\"bankname\": \"工商银行\", \"cardid\": \"6222001234\"}}");
        AppDriver app = cashier();
        app.tap("tv_shoufu");
        dump(app, "receiving");
        app.tap("tv_save_img");
        dump(app, "skcode");
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        app.tap("saveBtn");
        dump(app, "skcode2");
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        reqs();
    }

    @Test
    public void scanPay() throws Exception {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        backend.reply("/api.php/OrderPay/refuelPos", "{\"data\": {\"price_type\": \"1\", \"shortList\": {\"scan_pay_type\": \"1\"},"
                + "\"goodsList\": [{\"goods_id\": \"g92\", \"good_name\": \"92号汽油\", \"price\": \"750\", \"old_price\": \"780\", \"unit\": \"升\", \"GunList\": [{\"gun_no\": \"1\", \"is_check\": \"1\"}, {\"gun_no\": \"2\", \"is_check\": \"1\"}]},"
                + "{\"goods_id\": \"g95\", \"good_name\": \"95号汽油\", \"price\": \"800\", \"old_price\": \"830\", \"unit\": \"升\", \"GunList\": [{\"gun_no\": \"3\", \"is_check\": \"1\"}]}],"
                + "\"OperatorList\": [{\"operator_number\": \"13800000001\", \"name\": \"小王\", \"jobNum\": \"01\"}, {\"operator_number\": \"13800000002\", \"name\": \"小李\", \"jobNum\": \"02\"}]}}");
        AppDriver app = cashier();
        backend.reply("/api.php/OrderPay/RefuelcheckCoupon", "{\"data\": {\"price\": \"750\", \"cost_price\": \"700\", \"appoint_type\": \"0\", \"lock_price\": \"7\", "
                + "\"cou_list\": [{\"type\": \"5\", \"title\": \"会员日立减\", \"incost\": \"10\", \"typeonly\": \"a1\", \"checked\": true, \"coupon_ids\": [], \"share_sale_list\": [\"2\"]},"
                + "{\"type\": \"2\", \"coupon_type\": \"0\", \"title\": \"满100减5券\", \"incost\": \"5\", \"coupon_ids\": [\"c1\"], \"share_sale_list\": [\"5\"]}]}}");
        backend.reply("/api.php/OrderPay/scanReceive", "{\"data\": {\"orderid\": \"P20240501001\", \"status\": \"1\", \"channel_route\": \"MlbPay\"}}");
        app.tap("tv_sao_sao");
        app.tap("keyboardPayTv");
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        app.tap("keyboard2").tap("keyboard0").tap("keyboard0");
        dump(app, "scanpay");
        app.tap("wxLl");
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        dump(app, "paydialog");
        app.tap("nextBtn");
        dump(app, "qr");
        com.huawei.hms.hmsscankit.RemoteView.handIn("134567890123456789");
        app.settle();
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        dump(app, "result");
        reqs();
    }

    private String top() {
        java.util.List<android.view.View> roots = AppDriver.roots();
        StringBuilder sb = new StringBuilder();
        android.view.View r = roots.get(roots.size() - 1);
        String all = new AppDriver().screen();
        return all;
    }

    @Test
    public void member() throws Exception {
        backend.reply("/api.php/PayUser/getPayUserBalance", "[{\"when\": {\"keyword\": \"13900000000\"}, \"reply\": {\"result\": {\"code\": 20000, \"msg\": \"no member\"}}},"
                + "{\"reply\": {\"data\": {\"name\": \"张三\", \"mobile\": \"13900000001\", \"payUid\": \"u77\", \"level_name\": \"金卡\", \"card_number\": \"C001\", \"total_balance\": \"88.00\"}}}]");
        backend.reply("/api.php/PayUser/payUserCreate", "{\"result\": {\"code\": 10000, \"msg\": \"注册成功\"}}");
        AppDriver app = cashier();
        app.tap("tv_sao_sao");
        app.type("agentSearchEt", "13900000001").tap("reReadBtn");
        dump(app, "member1");
        app.type("agentSearchEt", "13900000000").tap("reReadBtn");
        dump(app, "member2");
        app.tap("dialogSureTv");
        dump(app, "member3");
        app.tap("commitBtn");
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        app.type("phoneEt", "13900000000").type("nameEt", "李四").tap("commitBtn");
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        dump(app, "member4");
        reqs();
    }

    @Test
    public void moneyInput() throws Exception {
        backend.reply("/api.php/user/login", "{\"data\": {"
                + "\"userinfo\": {\"uid\": \"9\", \"mobile\": \"13800000000\", \"name\": \"店长\"},"
                + "\"storesinof\": {\"omid\": \"5\", \"category_id\": \"2\", \"merchantname\": \"一号店\", \"operatornumber\": \"13800000000\"}}}");
        backend.reply("/api.php/OrderPay/ScanPay", "{\"result\": {\"code\": 10000, \"msg\": \"收款成功\"}}");
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        AppDriver app = cashier();
        app.tap("tv_sao_sao");
        dump(app, "money1");
        app.tap("btn_money");
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        app.type("et_at_trad_money", "12.50").tap("btn_money");
        com.huawei.hms.hmsscankit.RemoteView.handIn("284567890123456789");
        app.settle();
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        dump(app, "money2");
        reqs();
    }

    @Test
    public void rates() throws Exception {
        backend.reply("/api.php/KaoLaCashier/mineRate", "{\"data\": [{\"name\": \"支付宝\", \"rate\": \"0.38%\", \"remark\": \"\"}, {\"name\": \"微信\", \"rate\": \"0.38%\", \"remark\": \"\"}, {\"name\": \"云闪付\", \"rate\": \"0.6%\", \"remark\": \"\"}]}");
        AppDriver app = cashier();
        app.tap("ll_shopinfo");
        dump(app, "rate1");
        app.back();
        app.tap("tv_shoufu");
        app.tap("tv_felvshuoming");
        dump(app, "rate2");
        reqs();
    }

    @Test
    public void huabei() throws Exception {
        backend.reply("/api.php/OrderPayhb/hbPayInfo", "{\"data\": {\"payimgurl\": \"\", \"payTotal\": \"1250.00\", \"year\": \"2024\", \"month\": \"05\", \"payNum\": \"4\", \"payMonth\": \"300.00\", \"is_hb\": \"1\", \"minMoney\": \"300\"}}");
        backend.reply("/api.php/OrderPayhb/hbMinMoney", "{\"data\": {\"list\": [{\"money\": 100}, {\"money\": 500}, {\"money\": 1000}]}}");
        backend.reply("/api.php/OrderPayhb/hbSetMoney", "{\"result\": {\"code\": 10000, \"msg\": \"设置成功\"}}");
        backend.reply("/api.php/OrderPayhb/CollectionList", "{\"data\": [{\"remark\": \"花呗分期收款\", \"addtime\": \"1714530000\", \"amount\": \"600.00\"}, {\"remark\": \"花呗分期收款\", \"addtime\": \"1714540000\", \"amount\": \"650.00\"}]}");
        AppDriver app = cashier();
        app.tap("tv_huabei");
        dump(app, "hb1");
        app.tap("rl_paycard_setting");
        dump(app, "hb2");
        app.tap("rl_hb_amount_setting");
        app.tap("bt_confirm");
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        app.tap("tv_modify_amount");
        dump(app, "hb3");
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) app.find("recyclerview_huabei_amount_setting");
        System.out.println("COUNT " + rv.getAdapter().getItemCount());
        rv.getChildAt(1).findViewById(cn.quabevo.lmb.R.id.rl_huabei_amount).performClick();
        app.settle();
        app.tap("btn_huabei_confirm");
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        dump(app, "hb4");
        System.out.println("CHECKED " + ((android.widget.Switch) app.find("sw_multi_terms")).isChecked());
        app.tap("sw_multi_terms");
        System.out.println("CHECKED " + ((android.widget.Switch) app.find("sw_multi_terms")).isChecked());
        app.tap("back");
        app.tap("rl_huabei_deal_report");
        dump(app, "hb5");
        reqs();
    }

    @Test
    public void directAndQuery() throws Exception {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        backend.reply("/api.php/OrderPay/refuelPos", "{\"data\": {\"price_type\": \"1\", \"shortList\": {\"scan_pay_type\": \"0\"},"
                + "\"goodsList\": [{\"goods_id\": \"g92\", \"good_name\": \"92号汽油\", \"price\": \"750\", \"old_price\": \"780\", \"unit\": \"升\", \"GunList\": [{\"gun_no\": \"1\", \"is_check\": \"1\"}, {\"gun_no\": \"2\", \"is_check\": \"1\"}]},"
                + "{\"goods_id\": \"g95\", \"good_name\": \"95号汽油\", \"price\": \"800\", \"old_price\": \"830\", \"unit\": \"升\", \"GunList\": [{\"gun_no\": \"3\", \"is_check\": \"1\"}]}]}}");
        backend.reply("/api.php/OrderPay/scanReceive", "{\"data\": {\"orderid\": \"P20240501002\", \"status\": \"0\", \"channel_route\": \"MlbPay\"}}");
        backend.reply("/api.php/MerUserRecharge/queryOrder", "{\"result\": {\"code\": 10000, \"msg\": \"支付成功\"}, \"data\": {\"status\": \"1\"}}");
        AppDriver app = cashier();
        app.tap("tv_sao_sao");
        dump(app, "direct1");
        app.tap("keyboard5").tap("keyboard0");
        Thread.sleep(1100);
        app.tap("scanCommitBtn");
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        dump(app, "direct2");
        com.huawei.hms.hmsscankit.RemoteView.handIn("134567890123456789");
        app.settle();
        dump(app, "direct3");
        Thread.sleep(1100);
        app.settle();
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        dump(app, "direct4");
        reqs();
    }
}
