package com.gs.koalalife.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;

@RunWith(RobolectricTestRunner.class)
public class P11ScratchTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend().merchant();
        backend.reply("/api.php/KaoLaMarket/carouselImg", "{\"data\": [{\"img\": \"http://127.0.0.1:1/a.png\"}, {\"img\": \"http://127.0.0.1:1/b.png\"}]}")
               .reply("/api.php/KaoLaCashier/merStatus", "{\"data\": {\"auth_status\": \"5\"}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    AppDriver market() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife1");
        ((ViewGroup) app.find("main_rg")).getChildAt(2).performClick();
        app.settle();
        app.tap("mark_sjm").back();
        return app;
    }

    void dump(AppDriver app, String what) {
        System.out.println("######## " + what + " toast=" + ShadowToast.getTextOfLatestToast());
        String sc = app.screen();
        int i = sc.lastIndexOf("\nDecorView");
        System.out.println(sc.substring(0, sc.indexOf('\n')) + sc.substring(i));
    }

    void reqs() {
        for (Object r : backend.server.requests()) System.out.println("REQ " + r);
    }

    @Test
    public void douyin() throws Exception {
        backend.reply("/api.php/DouyinAuth/AppAuth", "{\"result\": {\"code\": 10000, \"msg\": \"授权成功\"}}")
            .reply("/api.php/DouyinAuth/video_list", "[{\"when\": {\"p\": \"1\"}, \"reply\": {\"data\": [{\"id\": \"v1\", \"cover\": \"http://127.0.0.1:1/c1.png\"}, {\"id\": \"v2\", \"cover\": \"http://127.0.0.1:1/c2.png\"}]}}, {\"reply\": {\"data\": [{\"id\": \"v3\"}]}}]")
            .reply("/api.php/DouyinAuth/shooting", "{\"data\": {\"video_url\": \"http://127.0.0.1:1/v.mp4\", \"pic_url\": \"http://127.0.0.1:1/p.png\", \"explain\": \"周末洗车八折\"}}");
        AppDriver app = market();
        try {
        app.tap("mark_ssdh");
        dump(app, "videomarketing");
        app.tap("scsp");
        dump(app, "recorder");
        app.back();
        app.tap("dysq");
        dump(app, "dysq cancelled");
        DouYinOpenApiFactory.answerNextAuthorize("code1");
        app.tap("dysq");
        dump(app, "dysq ok");
        app.drag("refreshLayout", -300);
        dump(app, "load more");
        app.tap("queren");
        dump(app, "queren none");
        } finally { reqs(); }
    }

    @Test
    public void loadVideo() throws Exception {
        backend.reply("/api.php/upload/DataCapture", "{\"data\": {\"src_url\": \"http://127.0.0.1:1/v.mp4\", \"pic_url\": \"http://127.0.0.1:1/p.png\", \"AuthName\": \"小明\"}}")
            .reply("/api.php/upload/Dataparsing", "{\"data\": {\"video_url\": \"http://127.0.0.1:1/v2.mp4\", \"pic_url\": \"http://127.0.0.1:1/p2.png\", \"explain\": \"说明\"}}");
        AppDriver app = market();
        try {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("t", "https://v.example/abc"));
        app.tap("mark_ssqsy");
        dump(app, "loadvideo");
        app.tap("tv_video_goedit");
        dump(app, "window manager");
        app.tap("tv_pub_video");
        dump(app, "pub");
        } finally { reqs(); }
    }

    @Test
    public void publish() throws Exception {
        com.gs.koalalife.activity.OnboardingHost.allowPhotos();
        backend.reply("/api.php/DouyinAuth/AppAuth", "{\"result\": {\"code\": 10000, \"msg\": \"授权成功\"}}")
            .reply("/api.php/DouyinAuth/video_list", "{\"data\": [{\"id\": \"v1\", \"cover\": \"http://127.0.0.1:1/c1.png\"}, {\"id\": \"v2\", \"cover\": \"http://127.0.0.1:1/c2.png\"}]}")
            .reply("/api.php/VideoCase/videoCaseSave", "{}")
            .reply("/api.php/DouyinAuth/shooting", "{\"data\": {\"video_url\": \"http://127.0.0.1:1/v.mp4\", \"pic_url\": \"http://127.0.0.1:1/p.png\", \"explain\": \"周末洗车八折\"}}")
            .reply("/api.php/industry/labelListNew", "{\"data\": [{\"pname\": \"汽车\", \"child\": [{\"id\": 3, \"name\": \"洗车\"}, {\"id\": 7, \"name\": \"加油\"}]}]}")
            .reply("/api.php/KaoLaShop/promotionGoods", "{\"data\": [{\"id\": \"g1\", \"name\": \"双人套餐\"}, {\"id\": \"g2\", \"name\": \"洗车券\"}]}")
            .reply("/api.php/KaoLaShop/choiceGoods", "{\"data\": {\"case_id\": \"41\", \"group_name\": \"双人套餐\", \"group_remark\": \"团购\"}}");
        AppDriver app = market();
        try {
        app.tap("mark_ssdh");
        DouYinOpenApiFactory.answerNextAuthorize("code1");
        app.tap("dysq");
        ((androidx.recyclerview.widget.RecyclerView) app.find("recylerview")).getChildAt(1).findViewById(cn.quabevo.lmb.R.id.goods_tick_iv).performClick();
        app.settle();
        app.tap("queren");
        dump(app, "window manager 00");
        app.tap("btn_post");
        dump(app, "post no label");
        app.tap("img_fengmian");
        dump(app, "cover dialog");
        app.tapText("从相册选择");
        android.content.Intent asked = new android.content.Intent(android.content.Intent.ACTION_PICK).setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        org.robolectric.Shadows.shadowOf(app.current()).receiveResult(asked, android.app.Activity.RESULT_OK, new android.content.Intent().setData(com.gs.koalalife.activity.OnboardingHost.picture("cover")));
        app.settle();
        dump(app, "after pick");
        app.tap("tv_set_label");
        dump(app, "labels");
        CashierHands.tapText(app, "洗车");
        app.tap("btn_ok");
        dump(app, "after labels");
        app.tap("radio_group_ads_yes");
        app.tap("rl_add_ads");
        dump(app, "extension goods");
        app.tap("select_goods_btn");
        dump(app, "select none");
        app.tap("goods_tick_iv");
        app.settle();
        dump(app, "row tapped");
        app.tap("select_goods_btn");
        dump(app, "after select");
        app.tap("btn_post");
        dump(app, "after post");
        } finally { reqs(); }
    }

    @Test
    public void showcase() throws Exception {
        com.gs.koalalife.activity.OnboardingHost.allowPhotos();
        backend.reply("/api.php/VideoCase/caseList", "[{\"when\": {\"p\": \"1\"}, \"reply\": {\"data\": [{\"case_id\": \"11\", \"showcase_name\": \"到店咨询\", \"showcase_content\": \"留下电话\", \"addtime\": \"1700000000\"}, {\"case_id\": \"12\", \"showcase_name\": \"预约洗车\", \"showcase_content\": \"选时间\", \"addtime\": \"1700086400\"}]}}, {\"reply\": {\"data\": []}}]")
            .reply("/api.php/VideoCase/formLists", "{\"data\": [{\"name\": \"咨询类\", \"form\": [{\"id\": \"f1\", \"name\": \"电话咨询\", \"pic_url\": \"http://127.0.0.1:1/f1.png\", \"remark\": \"留电话\"}, {\"id\": \"f2\", \"name\": \"预约\", \"pic_url\": \"http://127.0.0.1:1/f2.png\", \"remark\": \"选时间\"}]}]}")
            .reply("/api.php/VideoCase/formView", "{\"data\": {\"url\": \"http://127.0.0.1:1/form.html\"}}")
            .reply("/api.php/VideoCase/caseSave", "{\"data\": {}}")
            .reply("/api.php/VideoCase/caseDetails", "{\"data\": {\"showcase_name\": \"到店咨询\", \"showcase_content\": \"留下电话\", \"showcase_url\": \"\", \"showcase_pic\": \"http://127.0.0.1:1/s.png\", \"showcase_type\": \"4\", \"showcase_form\": \"f1\", \"showcase_form_name\": \"电话咨询\"}}");
        AppDriver app = market();
        try {
        app.tap("mark_bdsj");
        dump(app, "forms list");
        app.tap("fragment_window_title");
        dump(app, "form list");
        app.tap("rl_item_form");
        app.tap("btn_use_form");
        dump(app, "to promote add form");
        app.tap("btn_preview_look");
        dump(app, "preview");
        app.back();
        app.tap("btn_add_tg");
        dump(app, "after add");
        app.back();
        dump(app, "back in list");
        app.tap("tv_video_case_edit");
        dump(app, "edit");
        app.tap("btn_add_tg");
        dump(app, "after edit");
        app.tap("tv_video_case_delete");
        dump(app, "delete dlg");
        app.tap("version_confirm");
        dump(app, "after delete");
        app.tap("tv_video_case_select");
        dump(app, "after select");
        app.back().back();
        app.tap("mark_twhb");
        dump(app, "pictures");
        app.tap("fragment_window_title");
        dump(app, "add picture");
        app.type("edit_shop_name", "扫码领券").type("edit_shop_product", "到店扫码").type("edit_link", "https://shop.example/q");
        app.tap("btn_add_tg");
        dump(app, "no pic");
        app.tap("img_select");
        dump(app, "pic dlg");
        } finally { reqs(); }
    }

    @Test
    public void works() throws Exception {
        backend.reply("/api.php/KaoLaMer/indexData", "{\"data\": {\"AccTotalNum\": \"120\", \"AccDayNum\": \"12\", \"ShareNum\": \"5\", \"analysis\": \"http://127.0.0.1:1/a.html\", \"auth_status\": \"5\"}}")
            .reply("/api.php/KaoLaMer/visitDetails", "[{\"when\": {\"p\": \"1\"}, \"reply\": {\"data\": [{\"name\": \"张三\", \"mobile\": \"139****0001\", \"addtime\": \"1700000000\"}, {\"name\": \"李四\", \"mobile\": \"139****0002\", \"addtime\": \"1700003600\"}]}}, {\"reply\": {\"data\": []}}]")
            .reply("/api.php/Video/selflist", "[{\"when\": {\"p\": \"1\"}, \"reply\": {\"data\": [{\"video_id\": \"v1\", \"title\": \"洗车视频\", \"addtime\": \"1700000000\", \"auth_status\": \"1\", \"view_num\": \"30\", \"sales_num\": \"2\", \"showcase_type\": \"4\", \"form_num\": \"3\"}, {\"video_id\": \"v2\", \"title\": \"加油视频\", \"addtime\": \"1700003600\", \"auth_status\": \"2\", \"showcase_type\": \"1\"}]}}, {\"reply\": {\"data\": []}}]")
            .reply("/api.php/Video/videoView", "{\"data\": {\"videoNum\": \"30\", \"videoDayNum\": \"4\", \"shareNum\": \"2\", \"list\": [{\"name\": \"王五\", \"video_time\": \"1700000000\"}, {\"name\": \"赵六\", \"video_time\": \"1700000600\"}]}}");
        AppDriver app = new AppDriver().login("KoalaLife1");
        try {
        dump(app, "home");
        app.tap("fangwen_tv");
        dump(app, "visits");
        app.tap("tv_fangwen");
        dump(app, "visit list");
        app.back().back();
        app.tap("store_xdgl");
        dump(app, "small shop");
        app.tap("shopfg_ccgl");
        dump(app, "works");
        app.tap("tv_zup_data");
        dump(app, "stats");
        app.tap("tv_fangwen");
        dump(app, "viewers");
        app.back().back();
        app.tap("tv_zup_del");
        dump(app, "del dlg");
        } finally { reqs(); }
    }

    @Test
    public void qr() throws Exception {
        java.io.File dir = backend.server.filesDir();
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, "wx.png"))) { bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out); }
        backend.reply("/api.php/user/login", "{\"data\": {"
                + "\"userinfo\": {\"uid\": \"9\", \"mobile\": \"13800000000\", \"name\": \"店长\"},"
                + "\"storesinof\": {\"omid\": \"5\", \"merchantname\": \"一号店\", \"operatornumber\": \"13800000000\", \"storesimgurl\": \"" + backend.server.url() + "/files/wx.png\", \"storesdyimgurl\": \"" + backend.server.url() + "/files/dy.png\"}}}");
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver app = market();
        try {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        app.tap("mark_sjm");
        dump(app, "qr");
        app.tap("qr_save");
        dump(app, "saved wx");
        app.tap("dy");
        app.tap("qr_save");
        dump(app, "saved dy");
        app.back();
        app.tap("my_set");
        dump(app, "set");
        app.back();
        dump(app, "after back from set");
        app.tap("mark_xsqg");
        dump(app, "xsqg");
        } finally { reqs(); }
    }
}
