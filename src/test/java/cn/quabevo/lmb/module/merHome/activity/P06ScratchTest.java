package cn.quabevo.lmb.module.merHome.activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.operator.P06Hands;

@RunWith(RobolectricTestRunner.class)
public class P06ScratchTest {
    TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    static String top(AppDriver app) {
        String s = app.screen();
        int i = s.lastIndexOf("\nDecorView");
        return s.substring(0, s.indexOf('\n')) + (i < 0 ? s : s.substring(i));
    }

    @Test
    public void devices() throws Exception {
        backend.reply("/api.php/KaoLaCashier/cashierDevice", "{\"data\": ["
                + "{\"id\":\"1\",\"sn\":\"SN001\",\"type\":\"收款码\",\"addtime\":\"2024-01-02\",\"is_default\":\"1\",\"mold\":\"1\",\"PayUrl\":\"https://pay.example/1\",\"CopyPayUrl\":\"https://pay.example/c1\",\"is_operator\":\"1\",\"oper_name\":\"张三\",\"oper_name_str\":\"\"},"
                + "{\"id\":\"2\",\"sn\":\"SN002\",\"type\":\"终端设备\",\"addtime\":\"2024-01-03\",\"is_default\":\"0\",\"mold\":\"2\",\"PayUrl\":\"\",\"is_operator\":\"1\",\"oper_name\":\"\",\"oper_name_str\":\"\"}]}");
        backend.reply("/api.php/KaoLaMer/shopInfo", "{\"data\": {\"shortname\":\"一号店\",\"merchantname\":\"一号店\",\"is_open\":\"1\",\"openTime\":\"08:00-22:00\"}}");
        backend.reply("/api.php/Team/getoperator", "{\"data\": [{\"name\":\"李四\",\"number\":\"1001\"},{\"name\":\"王五\",\"number\":\"1002\"},{\"name\":\"赵六\",\"number\":\"1003\"}]}");
        AppDriver app = new AppDriver().login("KoalaLife1");
        System.out.println(top(app));
        app.tap("store_info_tv");
        System.out.println(top(app));
        app.tap("tv_my_device");
        System.out.println(top(app));
        P06Hands.tapRow(app, "recyclerView", 1, "switchBtn");
        P06Hands.tapRow(app, "recyclerView", 0, "delTv");
        System.out.println(top(app));
        P06Hands.tapText(app, "确定");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        P06Hands.tapRow(app, "recyclerView", 0, "codeTv");
        System.out.println(top(app));
        app.tap("parentCl");
        app.tap("mBtnConfirm");
        app.tap("commitBtn");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        app.tap("setTypeTv");
        System.out.println(top(app));
        P06Hands.pick(app, 0, "终端设备");
        app.tap("commitBtn");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(com.gs.koalalife.http.utils.PermissionUtils.PER_QR);
        app.tap("tv_scan_add");
        System.out.println(top(app));
        com.huawei.hms.hmsscankit.RemoteView.handIn("https://pay.example/sn/SN777");
        app.settle();
        System.out.println(top(app));
        app.tap("operatorTv");
        System.out.println(top(app));
        P06Hands.tapText(app, "李四");
        P06Hands.tapText(app, "王五");
        app.tap("nextBtn");
        app.tap("commitBtn");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        System.out.println(top(app));
        for (String p : new String[]{"/api.php/KaoLaCashier/cashierDevice", "/api.php/KaoLaCashier/deviceDefault", "/api.php/KaoLaCashier/deviceDel", "/api.php/Team/deviceBind", "/api.php/Team/getoperator"}) {
            System.out.println(p + " " + backend.requests(p).size());
            for (cn.quabevo.lmb.stub.BackendStandIn.Request r : backend.requests(p)) System.out.println("   " + r.fields);
        }
    }

    static void log(TestBackend backend, String... paths) {
        for (String p : paths) {
            System.out.println(p + " " + backend.requests(p).size());
            for (cn.quabevo.lmb.stub.BackendStandIn.Request r : backend.requests(p)) System.out.println("   " + r.fields);
        }
    }

    @Test
    public void operators() throws Exception {
        backend.reply("/api.php/KaoLaMer/indexData", "{\"data\": {\"shortname\":\"一号店\",\"module_auth\":[{\"type\":\"czygl\",\"name\":\"操作员管理\"},{\"type\":\"spgl\",\"name\":\"商品管理\"}]}}");
        backend.reply("/api.php/MerConfig/getMerConfigInfo", "{\"data\": {\"is_public_show\":\"1\",\"open_config_status\":\"0\",\"public_config_status\":\"1\",\"open_config_id\":\"31\",\"public_config_id\":\"32\",\"open_config_range_type\":\"3\",\"open_config_range_type_name\":\"指定小时\",\"open_config_hour\":\"08\",\"open_config_minute\":\"30\"}}");
        backend.reply("/api.php/KaoLaMer/operatorList", "[{\"when\":{\"p\":\"1\"},\"reply\":{\"data\":[{\"id\":\"11\",\"name\":\"李四\",\"jobNum\":\"A001\",\"merchantname\":\"一号店\",\"mobile\":\"13900000001\",\"role\":\"2\",\"roleName\":\"收银员\",\"is_show\":\"1\"},{\"id\":\"12\",\"name\":\"王五\",\"jobNum\":\"A002\",\"merchantname\":\"一号店\",\"mobile\":\"13900000002\",\"role\":\"1\",\"roleName\":\"店长\",\"is_show\":\"0\"}]}},{\"reply\":{\"data\":[]}}]");
        backend.reply("/api.php/KaoLaMer/jobNum", "{\"data\":{\"jobNum\":\"A003\"}}");
        backend.reply("/api.php/KaoLaMer/roleList", "{\"data\":[{\"name\":\"店长\",\"role\":\"1\"},{\"name\":\"收银员\",\"role\":\"2\"}]}");
        AppDriver app = new AppDriver().login("KoalaLife1");
        P06Hands.tapText(app, "操作员管理");
        System.out.println(top(app));
        app.png("/work/build/p06/ops.png");
        P06Hands.tapRow(app, "recyclerView", 0, null);
        System.out.println(top(app));
        app.type("nameEt", "李四四");
        app.tap("commitBtn");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        app.tap("btn");
        System.out.println(top(app));
        app.tap("commitBtn");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        app.type("nameEt", "赵六").type("phoneEt", "13900000003");
        app.tap("commitBtn");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        app.tap("roleTv");
        System.out.println(top(app));
        P06Hands.pick(app, 0, "收银员");
        app.tap("commitBtn");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        System.out.println(top(app));
        app.tap("switchBtn1");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        app.tap("switchBtn");
        System.out.println(top(app));
        app.png("/work/build/p06/pub.png");
        app.tap("upgradeSureBtn");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        System.out.println(top(app));
        log(backend, "/api.php/KaoLaMer/operatorList", "/api.php/KaoLaMer/operatorSave", "/api.php/KaoLaMer/jobNum", "/api.php/KaoLaMer/roleList", "/api.php/dataDisplayConfig/addOrUpdate", "/api.php/MerConfig/getMerConfigInfo");
    }

    @Test
    public void display() throws Exception {
        backend.reply("/api.php/KaoLaMer/indexData", "{\"data\": {\"shortname\":\"一号店\",\"module_auth\":[{\"type\":\"czygl\",\"name\":\"操作员管理\"},{\"type\":\"spgl\",\"name\":\"商品管理\"}]}}");
        backend.reply("/api.php/KaoLaMer/operatorList", "[{\"when\":{\"p\":\"1\"},\"reply\":{\"data\":[{\"id\":\"11\",\"name\":\"李四\",\"jobNum\":\"A001\",\"merchantname\":\"一号店\",\"mobile\":\"13900000001\",\"role\":\"2\",\"roleName\":\"收银员\",\"is_show\":\"1\"},{\"id\":\"12\",\"name\":\"王五\",\"jobNum\":\"A002\",\"merchantname\":\"一号店\",\"mobile\":\"13900000002\",\"role\":\"1\",\"roleName\":\"店长\",\"is_show\":\"0\"}]}},{\"reply\":{\"data\":[]}}]");
        backend.reply("/api.php/dataDisplayConfig/getConfig", "{\"data\":{\"order_config_list\":["
            + "{\"id\":\"51\",\"usage_type\":\"1\",\"acc_type\":\"1\",\"usage_type_name\":\"订单\",\"acc_type_name\":\"收款码\",\"range_type\":\"1\",\"range_type_name\":\"全部\",\"is_show\":\"1\",\"uid_scope\":[\"0\"],\"uid_scope_str\":\"全部商户\",\"is_classes\":\"1\"},"
            + "{\"id\":\"52\",\"usage_type\":\"1\",\"acc_type\":\"2\",\"usage_type_name\":\"订单\",\"acc_type_name\":\"设备\",\"range_type\":\"5\",\"range_type_name\":\"指定天数\",\"day\":\"3\",\"uid_scope\":[\"5\",\"6\"],\"uid_scope_str\":\"一号店,二号店\"}],"
            + "\"classes_config_list\":[{\"id\":\"53\",\"usage_type\":\"2\",\"usage_type_name\":\"交班\",\"range_type\":\"4\",\"range_type_name\":\"最近交班条数\",\"classes_num\":\"2\"}],"
            + "\"settle_config_list\":[{\"id\":\"54\",\"usage_type\":\"3\",\"usage_type_name\":\"结算\",\"range_type\":\"3\",\"range_type_name\":\"指定小时\",\"hour\":\"09\",\"minute\":\"00\"}]}}");
        backend.reply("/api.php/dataDisplayConfig/getConfigTypeName", "{\"data\":{\"merchant_range_type_name\":[{\"entry_omid\":\"0\",\"title\":\"全部商户\"},{\"entry_omid\":\"5\",\"title\":\"一号店\"},{\"entry_omid\":\"6\",\"title\":\"二号店\"}]}}");
        AppDriver app = new AppDriver().login("KoalaLife1");
        P06Hands.tapText(app, "操作员管理");
        P06Hands.tapRow(app, "recyclerView", 0, "dataDisplayTv");
        System.out.println(top(app));
        app.png("/work/build/p06/dd.png");
        P06Hands.tapRow(app, "recyclerView", 0, "rangeTypeNameTv");
        P06Hands.pick(app, 0, "时间范围");
        System.out.println(top(app));
        P06Hands.tapRow(app, "recyclerView", 0, "timeRangeTv");
        System.out.println(top(app));
        P06Hands.tapText(app, "确定");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        P06Hands.tapRow(app, "recyclerView", 0, "memFieldValueTv");
        System.out.println(top(app));
        P06Hands.tapText(app, "二号店");
        app.tap("nextBtn");
        P06Hands.tapRow(app, "recyclerView", 0, "saveBtn");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        System.out.println(top(app));
        log(backend, "/api.php/dataDisplayConfig/getConfig", "/api.php/dataDisplayConfig/getConfigTypeName", "/api.php/dataDisplayConfig/addOrUpdate");
    }

    @Test
    public void goods() throws Exception {
        backend.reply("/api.php/KaoLaMer/indexData", "{\"data\": {\"shortname\":\"一号店\",\"module_auth\":[{\"type\":\"czygl\",\"name\":\"操作员管理\"},{\"type\":\"spgl\",\"name\":\"商品管理\"}]}}");
        backend.reply("/api.php/KaoLaMer/gasolineList", "[{\"when\":{\"p\":\"1\"},\"reply\":{\"data\":["
            + "{\"goods_id\":\"71\",\"good_name\":\"92#\",\"good_cate_id\":\"901\",\"merchantname\":\"一号店\",\"omid\":\"5\",\"type\":\"1\",\"typeName\":\"汽油\",\"oilgun_no_list\":\"1,2\",\"sn_list\":\"SN001\",\"status\":\"1\",\"statusName\":\"生效中\",\"price\":\"7.50\",\"old_price\":\"7.80\",\"timetype\":\"1\",\"activity_period\":\"2\",\"activity_period_day\":\"1,3\"},"
            + "{\"goods_id\":\"72\",\"good_name\":\"0#\",\"good_cate_id\":\"902\",\"merchantname\":\"二号店\",\"omid\":\"6\",\"type\":\"2\",\"typeName\":\"柴油\",\"oilgun_no_list\":\"\",\"sn_list\":\"\",\"status\":\"3\",\"statusName\":\"未生效\",\"price\":\"7.10\",\"old_price\":\"7.20\",\"timetype\":\"2\",\"starttime\":\"1767225600\",\"endtime\":\"1769904000\"}]}},{\"reply\":{\"data\":[]}}]");
        backend.reply("/api.php/KaoLaMer/goodNametList", "{\"data\":[{\"good_name\":\"92#\"},{\"good_name\":\"0#\"}]}");
        backend.reply("/api.php/KaoLaMer/merchantList", "{\"data\":[{\"merchantname\":\"一号店\",\"omid\":\"5\"},{\"merchantname\":\"二号店\",\"omid\":\"6\"}]}");
        backend.reply("/api.php/KaoLaMer/oilgunList", "{\"data\":[{\"gun_name\":\"1号枪\",\"gun_id\":\"1\"},{\"gun_name\":\"2号枪\",\"gun_id\":\"2\"}]}");
        backend.reply("/api.php/KaoLaMer/snList", "{\"data\":[{\"sn_name\":\"前台收款码\",\"sn\":\"SN001\"},{\"sn_name\":\"二号收款码\",\"sn\":\"SN002\"}]}");
        backend.reply("/api.php/KaoLaMer/goodsCateList", "{\"data\":{\"gas\":[{\"id\":\"901\",\"name\":\"92#\"},{\"id\":\"903\",\"name\":\"95#\"}],\"oil\":[{\"id\":\"902\",\"name\":\"0#\"},{\"id\":\"904\",\"name\":\"-10#\"}]}}");
        AppDriver app = new AppDriver().login("KoalaLife1");
        P06Hands.tapText(app, "商品管理");
        System.out.println(top(app));
        app.tap("allTv");
        P06Hands.pick(app, 0, "生效中");
        app.tap("typeTv");
        P06Hands.pick(app, 0, "92#");
        app.tap("merchantTv");
        P06Hands.pick(app, 0, "二号店");
        app.tap("oilsTv");
        P06Hands.pick(app, 0, "汽油");
        System.out.println(top(app));
        P06Hands.tapRow(app, "recyclerView", 0, null);
        System.out.println(top(app));
        app.type("priceNewEt", "7.30");
        app.tap("commitBtn");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        P06Hands.tapRow(app, "recyclerView", 1, null);
        System.out.println(top(app));
        app.back();
        app.tap("btn1");
        app.tap("commitBtn");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        app.tap("nameTv");
        P06Hands.tapText(app, "一号店");
        app.tap("nextBtn");
        app.tap("numEt");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        app.tap("goodsTv");
        P06Hands.pick(app, 0, "柴油");
        app.tap("numEt");
        P06Hands.tapText(app, "-10#");
        app.tap("nextBtn");
        app.tap("oilsTv");
        P06Hands.tapText(app, "1号枪");
        P06Hands.tapText(app, "2号枪");
        app.tap("nextBtn");
        app.tap("codeTv");
        P06Hands.tapText(app, "二号收款码");
        app.tap("nextBtn");
        app.type("priceNewEt", "6.90").type("allLimitEt", "7.20");
        app.tap("merberTypeTv");
        P06Hands.pick(app, 0, "定期生效");
        app.tap("commitBtn");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        app.tap("timeTv");
        P06Hands.tapText(app, "确定");
        app.tap("periodTv");
        P06Hands.pick(app, 0, "每月");
        app.tap("periodValueTv");
        System.out.println(top(app));
        P06Hands.tapText(app, "15");
        P06Hands.tapText(app, "确定");
        System.out.println(top(app));
        app.tap("commitBtn");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        System.out.println(top(app));
        log(backend, "/api.php/KaoLaMer/gasolineList", "/api.php/KaoLaMer/gasolineSave");
    }

    @Test
    public void change() throws Exception {
        backend.reply("/api.php/KaoLaMer/shopInfo", "{\"data\": {\"shortname\":\"一号店\",\"merchantname\":\"一号店\",\"is_open\":\"1\",\"openTime\":\"08:00-22:00\"}}");
        backend.reply("/api.php/KaoLaCashier/cashierDevice", "{\"data\": ["
                + "{\"id\":\"1\",\"sn\":\"SN001\",\"type\":\"收款码\",\"addtime\":\"2024-01-02\",\"is_default\":\"1\",\"mold\":\"1\",\"PayUrl\":\"https://pay.example/1\",\"CopyPayUrl\":\"https://pay.example/c1\",\"is_operator\":\"1\",\"oper_name\":\"张三\",\"oper_name_str\":\"张三,李四\"},"
                + "{\"id\":\"2\",\"sn\":\"SN002\",\"type\":\"终端设备\",\"addtime\":\"2024-01-03\",\"is_default\":\"0\",\"mold\":\"2\",\"PayUrl\":\"\",\"is_operator\":\"0\",\"oper_name\":\"\",\"oper_name_str\":\"\"}]}");
        backend.reply("/api.php/Team/getoperator", "{\"data\": [{\"name\":\"张三\",\"number\":\"1000\",\"is_check\":\"1\"},{\"name\":\"李四\",\"number\":\"1001\",\"is_check\":\"1\"},{\"name\":\"王五\",\"number\":\"1002\",\"is_check\":\"0\"}]}");
        AppDriver app = new AppDriver().login("KoalaLife1");
        app.tap("store_info_tv").tap("tv_my_device");
        P06Hands.tapRow(app, "recyclerView", 0, "operatorTv");
        System.out.println(top(app));
        app.tap("roleTv");
        P06Hands.tapText(app, "张三");
        P06Hands.tapText(app, "李四");
        app.tap("nextBtn");
        app.tap("commitBtn");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        app.tap("roleTv");
        P06Hands.tapText(app, "王五");
        app.tap("nextBtn");
        System.out.println(top(app));
        app.tap("commitBtn");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        System.out.println(top(app));
        log(backend, "/api.php/Team/getoperator", "/api.php/Team/changeDevice", "/api.php/KaoLaCashier/cashierDevice");
    }
}
