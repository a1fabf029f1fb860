package cn.quabevo.lmb.module.coupon;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.acMember.activity.P07Steps;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class P09ScratchTest {
    private TestBackend backend;
    private final StringBuilder log = new StringBuilder();

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
        Files.write(Paths.get("/work/build/p09/scratch.txt"), log.toString().getBytes("UTF-8"));
    }

    static String j(String s) { return s.replace('\'', '"'); }

    void dump(AppDriver app, String what) {
        log.append("##### ").append(what).append('\n').append(app.screen()).append('\n')
           .append("toast: ").append(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).append('\n');
    }

    @Test
    public void walk() throws Exception {
        backend.reply("/api.php/KaoLaMer/indexData", j("{'data': {'shortname': '一号店', 'module_auth': ["
                + "{'type': 'yhqgl', 'name': '优惠券管理'}, {'type': 'smhx', 'name': '扫码核销'}, {'type': 'fq', 'name': '发券'}]}}"));
        backend.reply("/api.php/MerConfig/getMerConfigInfo", j("{'data': {'omid': '5', 'is_can_transfer_coupon': '1'}}"));
        backend.reply("/api.php/KaoLaMer/couponList", j("{'data': ["
                + "{'id': '1', 'coupon_name': '洗车券A', 'coupon_no': 'C001', 'mobile': '139****2222', 'valid_start_time': '2024-01-01', 'valid_end_time': '2024-12-31', 'type': '3', 'coupon_status': '1', 'coupon_status_desc': '未使用'},"
                + "{'id': '2', 'coupon_name': '洗车券B', 'coupon_no': 'C002', 'mobile': '139****3333', 'valid_start_time': '2024-01-01', 'valid_end_time': '2024-12-31', 'type': '3', 'coupon_status': '2', 'coupon_status_desc': '已使用', 'use_time': '2024-05-01 10:00:00'}]}"));
        AppDriver app = new AppDriver().login("KoalaLife1");
        dump(app, "home");
        P07Steps.tapText(app, "优惠券管理");
        dump(app, "coupons");
        app.png("/work/build/p09/coupons.png");
        log.append(backend.requests("/api.php/KaoLaMer/couponList").size()).append(" couponList requests\n");
        for (cn.quabevo.lmb.stub.BackendStandIn.Request r : backend.requests("/api.php/KaoLaMer/couponList")) log.append(r.fields).append('\n');
        backend.reply("/api.php/KaoLaMer/getWashServiceStatus", j("{'data': {'is_show': '1', 'device_list': [{'device_name': '一号洗车机', 'device_id': 'D1', 'omid': '5'}, {'device_name': '二号洗车机', 'device_id': 'D2', 'omid': '5'}]}}"));
        app.tap("statusTv");
        dump(app, "confirm");
        app.tap("sureTv");
        dump(app, "carwash");
        app.tap("upgradeSureBtn");
        dump(app, "carwash-nodevice");
        app.tap("nameValueTv");
        dump(app, "pop");
        P07Steps.tapText(app, "二号洗车机");
        app.tap("upgradeSureBtn");
        dump(app, "after hx");
        for (cn.quabevo.lmb.stub.BackendStandIn.Request r : backend.requests("/api.php/KaoLaMer/couponsVerify")) log.append(r.fields).append('\n');
        app.png("/work/build/p09/after.png");
    }

    @Test
    public void scan() throws Exception {
        backend.reply("/api.php/KaoLaMer/indexData", j("{'data': {'shortname': '一号店', 'module_auth': ["
                + "{'type': 'yhqgl', 'name': '优惠券管理'}, {'type': 'smhx', 'name': '扫码核销'}, {'type': 'fq', 'name': '发券'}]}}"));
        backend.reply("/api.php/KaoLaMer/couponInfo", j("{'data': {'id': '12', 'coupon_name': '洗车券A', 'coupon_no': 'A1', 'user_type': '1', 'name': '张三', 'mobile': '139****2222', 'card_number': '8001', 'end_time': '2024-12-31', 'images': ''}}"));
        backend.reply("/api.php/KaoLaMer/getWashServiceStatus", j("{'data': {'is_show': '0'}}"));
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(com.gs.koalalife.http.utils.PermissionUtils.PER_QR);
        AppDriver app = new AppDriver().login("KoalaLife1");
        P07Steps.tapText(app, "扫码核销");
        dump(app, "scanner");
        com.huawei.hms.hmsscankit.RemoteView.handIn("type=3&id=12&coupon_no=A1");
        app.settle();
        dump(app, "qrhx");
        app.png("/work/build/p09/qrhx.png");
        for (cn.quabevo.lmb.stub.BackendStandIn.Request r : backend.requests("/api.php/KaoLaMer/couponInfo")) log.append(r.fields).append('\n');
        app.type("remarkEt", "洗车一次");
        app.tap("saveBtn");
        dump(app, "after");
        for (cn.quabevo.lmb.stub.BackendStandIn.Request r : backend.requests("/api.php/KaoLaMer/couponsVerify")) log.append(r.fields).append('\n');
    }

    @Test
    public void transfer() throws Exception {
        backend.reply("/api.php/KaoLaMer/indexData", j("{'data': {'shortname': '一号店', 'module_auth': ["
                + "{'type': 'yhqgl', 'name': '优惠券管理'}, {'type': 'smhx', 'name': '扫码核销'}, {'type': 'fq', 'name': '发券'}]}}"));
        backend.reply("/api.php/MerConfig/getMerConfigInfo", j("{'data': {'omid': '5', 'is_can_transfer_coupon': '1'}}"));
        backend.reply("/api.php/KaoLaMer/couponList", j("{'data': []}"));
        backend.reply("/api.php/KaoLaMer/getCouponCate", j("{'data': [{'name': '洗车券', 'type': '3'}, {'name': '满减券', 'type': '1'}]}"));
        backend.reply("/api.php/Invoice/getUserInfo", j("[{'when': {'param': '13911112222'}, 'reply': {'data': {'uid': '101', 'name': '张三', 'mobile_desc': '139****2222', 'card_number': '8001'}}},"
                + "{'when': {'param': '13933334444'}, 'reply': {'data': {'uid': '102', 'name': '李四', 'mobile_desc': '139****4444', 'card_number': '8002'}}},"
                + "{'reply': {'result': {'code': 40000, 'msg': '未找到会员'}}}]"));
        backend.reply("/api.php/Invoice/getFleetInfo", j("{'data': {'fleet_id': '7', 'team_name': '顺风车队', 'team_number': 'T007'}}"));
        backend.reply("/api.php/KaoLaMer/getCouponList", j("{'data': [{'id': '31', 'coupon_str': '洗车券A C001'}, {'id': '32', 'coupon_str': '洗车券B C002'}]}"));
        backend.reply("/api.php/KaoLaMer/getCouponLogList", j("{'data': {'list': [{'record_id': '501', 'grant_type_str': '转赠', 'user_type': '1', 'mobile': '139****4444', 'create_time': '2024-05-01 10:00:00'}, {'record_id': '502', 'grant_type_str': '转赠', 'user_type': '2', 'team_name': '顺风车队', 'create_time': '2024-05-02 11:00:00'}]}}"));
        backend.reply("/api.php/KaoLaMer/getCouponLogDetail", j("{'data': [{'name': '转出会员', 'value': '张三'}, {'name': '券数量', 'value': '2'}]}"));
        AppDriver app = new AppDriver().login("KoalaLife1");
        P07Steps.tapText(app, "优惠券管理");
        app.tap("transferBtn");
        dump(app, "trans");
        app.png("/work/build/p09/trans.png");
        Thread.sleep(1100);
        app.tap("saveBtn");
        dump(app, "empty commit");
        app.type("phoneEt", "13911112222");
        app.tap("searchBtn");
        app.tap("couponValueTv");
        dump(app, "coupon pick");
        P07Steps.tapText(app, "洗车券A C001");
        P07Steps.tapText(app, "洗车券B C002");
        dump(app, "picked");
        app.tap("nextBtn");
        dump(app, "after pick");
        app.type("receivePhoneEt", "13933334444");
        app.tap("searchReceiveBtn");
        dump(app, "receiver");
        Thread.sleep(1100);
        app.tap("saveBtn");
        dump(app, "after commit");
        for (cn.quabevo.lmb.stub.BackendStandIn.Request r : backend.requests("/api.php/KaoLaMer/couponTransfer")) log.append(r.fields).append('\n');
        Thread.sleep(1100);
        app.tap("transferBtn");
        app.tap("righttext");
        dump(app, "records");
        app.png("/work/build/p09/records.png");
        for (cn.quabevo.lmb.stub.BackendStandIn.Request r : backend.requests("/api.php/KaoLaMer/getCouponLogList")) log.append(r.fields).append('\n');
        P07Steps.tapText(app, "顺风车队");
        dump(app, "detail");
        for (cn.quabevo.lmb.stub.BackendStandIn.Request r : backend.requests("/api.php/KaoLaMer/getCouponLogDetail")) log.append(r.fields).append('\n');
    }

    @Test
    public void grant() throws Exception {
        backend.reply("/api.php/KaoLaMer/indexData", j("{'data': {'shortname': '一号店', 'module_auth': ["
                + "{'type': 'yhqgl', 'name': '优惠券管理'}, {'type': 'smhx', 'name': '扫码核销'}, {'type': 'fq', 'name': '发券'}]}}"));
        backend.reply("/api.php/KaoLaMer/getCouponCate", j("{'data': [{'name': '洗车券', 'type': '3'}, {'name': '满减券', 'type': '1'}]}"));
        backend.reply("/api.php/Invoice/getUserInfo", j("{'data': {'uid': '101', 'name': '张三', 'mobile_desc': '139****2222', 'card_number': '8001'}}"));
        backend.reply("/api.php/Invoice/getFleetInfo", j("{'data': {'fleet_id': '7', 'team_name': '顺风车队', 'team_number': 'T007'}}"));
        backend.reply("/api.php/Coupon/getMerGrantRule", j("{'data': {'rule_list': [{'coupon_name': '洗车规则一', 'coupon_no': 'R1', 'grant_max_limit': '5'}, {'coupon_name': '洗车规则二', 'coupon_no': 'R2', 'grant_max_limit': '3'}]}}"));
        backend.reply("/api.php/Coupon/operateRecord", j("{'data': {'list': [{'id': '601', 'grant_num': '2', 'user_type': '1', 'mobile_str': '139****2222', 'create_time': '2024-05-01 10:00:00'}, {'id': '602', 'grant_num': '1', 'user_type': '2', 'team_name': '顺风车队', 'create_time': '2024-05-02 11:00:00'}]}}"));
        backend.reply("/api.php/Coupon/operateRecordDetail", j("{'data': [{'name': '发放会员', 'value': '张三'}, {'name': '券数量', 'value': '2'}]}"));
        AppDriver app = new AppDriver().login("KoalaLife1");
        P07Steps.tapText(app, "发券");
        dump(app, "grant");
        app.png("/work/build/p09/grant.png");
        app.tap("couponValueTv");
        dump(app, "rule without type");
        app.tap("couponTypeValueTv");
        dump(app, "types");
        P07Steps.tapText(app, "洗车券");
        app.tap("nextBtn");
        app.type("phoneEt", "13911112222");
        app.tap("searchBtn");
        app.tap("couponValueTv");
        dump(app, "rules");
        P07Steps.tapText(app, "洗车规则二");
        app.tap("nextBtn");
        dump(app, "picked");
        Thread.sleep(1100);
        app.tap("saveBtn");
        dump(app, "after commit");
        for (cn.quabevo.lmb.stub.BackendStandIn.Request r : backend.requests("/api.php/Coupon/couponHandGrant")) log.append(r.fields).append('\n');
        for (cn.quabevo.lmb.stub.BackendStandIn.Request r : backend.requests("/api.php/Coupon/getMerGrantRule")) log.append(r.fields).append('\n');
        P07Steps.tapText(app, "发券");
        app.tap("righttext");
        dump(app, "records");
        P07Steps.tapText(app, "2024-05-01 10:00:00");
        dump(app, "detail");
        for (cn.quabevo.lmb.stub.BackendStandIn.Request r : backend.requests("/api.php/Coupon/operateRecordDetail")) log.append(r.fields).append('\n');
    }

    @Test
    public void legacy() throws Exception {
        backend.reply("/api.php/KaoLaMer/indexData", j("{'data': {'shortname': '一号店', 'module_auth': []}}"));
        backend.reply("/api.php/KaoLaCashier/merStatus", j("{'data': {'auth_status': '5'}}"));
        backend.reply("/api.php/mer_coupons/Couponslist", j("[{'when': {'status': '1'}, 'reply': {'data': ["
                + "{'cou_id': '41', 'type_name': '满减券', 'coupon_name': '满100减10', 'addtime': '1714521600', 'status': '1', 'receive_num': 30, 'coupon_total': 100, 'browse_num': 200, 'use_num': 12, 'usage_rate': '40%', 'scenarios': '到店'},"
                + "{'cou_id': '42', 'type_name': '满减券', 'coupon_name': '满50减5', 'addtime': '1714608000', 'status': '1', 'receive_num': 5, 'coupon_total': 50, 'browse_num': 80, 'use_num': 2, 'usage_rate': '40%', 'scenarios': '到店'}]}},"
                + "{'reply': {'data': [{'cou_id': '43', 'type_name': '满减券', 'coupon_name': '旧券', 'addtime': '1714521600', 'status': '2', 'receive_num': 1, 'coupon_total': 10, 'browse_num': 3, 'use_num': 1, 'usage_rate': '100%', 'scenarios': '到店'}]}}]"));
        backend.reply("/api.php/mer_coupons/GetMembers", j("{'data': [{'uid': '101', 'name': '张三', 'mobile': '13911112222', 'lfname': '金卡', 'addtime': '1714521600', 'headimgurl': ''}, {'uid': '102', 'name': '李四', 'mobile': '13933334444', 'lfname': '银卡', 'addtime': '1714608000', 'headimgurl': ''}]}"));
        backend.reply("/api.php/mer_coupons/memberscouList", j("{'data': [{'coupon_name': '满100减10'}, {'coupon_name': '满50减5'}]}"));
        backend.reply("/api.php/mer_coupons/Couponsinfo", j("{'data': {'cou_id': '41', 'least_cost': '10000', 'reduce_cost': '1000', 'validity_day': 7, 'coupon_total': 100, 'synopsis': '规则', 'coupon_name': '满100减10', 'merchantname': '一号店', 'address': '某路1号', 'headimgurl': ''}}"));
        AppDriver app = new AppDriver().login("KoalaLife1");
        P07Steps.tapText(app, "营销");
        dump(app, "marketing");
        app.tap("mark_yhj");
        dump(app, "rz dialog");
        app.back();
        app.tap("mark_yhj");
        dump(app, "shop coupons");
        app.png("/work/build/p09/shopcoupons.png");
        for (cn.quabevo.lmb.stub.BackendStandIn.Request r : backend.requests("/api.php/mer_coupons/Couponslist")) log.append(r.fields).append('\n');
        app.tap("btn_share_weixin");
        dump(app, "members");
        P07Steps.tapText(app, "银卡");
        dump(app, "member");
        app.tap("btn");
        dump(app, "send dialog");
        app.tap("qr");
        dump(app, "send empty");
        app.type("edt", "2");
        app.tap("qr");
        dump(app, "sent");
        for (cn.quabevo.lmb.stub.BackendStandIn.Request r : backend.requests("/api.php/mer_coupons/SendCou")) log.append(r.fields).append('\n');
        app.back(); app.back();
        app.tap("btn_edit_coupon");
        dump(app, "edit");
        app.png("/work/build/p09/edit.png");
    }
}
