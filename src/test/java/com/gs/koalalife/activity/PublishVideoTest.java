/*
 * Drives the video publisher against a stubbed backend. publisher puts a link on the clipboard,
 * stubs its parsing answers and opens the publisher from the marketing tab. Tests then satisfy the
 * form's checks in turn: title, cover, industry tag, showcase item and points. They read the
 * fields of the last videoCaseSave request. The edit test opens a published work instead, and the
 * user-side test writes a stored preference before picking a showcase, which makes it open the
 * hot-product list.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.Gallery;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.activity2.IndustryLabelActivity;
import com.gs.koalalife.activity2.SelectproductActivity;
import com.gs.koalalife.util.SPUtils;

/** Publishing a video with cover, industry tag, a showcase item and points; editing a published one. */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoTest {
    /**
     * Every test checks its publish by the last request to this path.
     */
    private static final String SAVE = "/api.php/VideoCase/videoCaseSave";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Gallery picks are enabled before the cover is chosen.
        Gallery.allowPhotos();
        // Industry ids 3 and 7 are the values sent as industry_id. The choiceGoods answer supplies
        // case_id 41 and the two showcase labels.
        backend = new TestBackend().merchant()
                .reply("/api.php/industry/labelListNew", json("{'data': [{'pname': '汽车服务', 'child': [{'id': 3, 'name': '洗车'}, {'id': 7, 'name': '加油'}]}]}"))
                .reply("/api.php/industry/choiceLabel", json("{'result': {'code': 10000, 'msg': '行业设置成功'}}"))
                .reply("/api.php/KaoLaShop/promotionGoods", json("{'data': [{'id': 'g1', 'group_name': '双人洗车套餐', 'group_payamount': '39',"
                        + " 'group_amount': '68'}, {'id': 'g2', 'group_name': '精洗一次', 'group_payamount': '25', 'group_amount': '40'}]}"))
                .reply("/api.php/KaoLaShop/choiceGoods", json("{'data': {'case_id': '41', 'group_name': '双人洗车套餐', 'group_remark': '团购推广'}}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** The publisher as a pasted link opens it: the link's video, without cover or words. */
    private AppDriver publisher() throws Exception {
        // The parsed video_url is the value the save later sends as video_url.
        backend.reply("/api.php/upload/DataCapture", json("{'data': {'src_url': 'http://127.0.0.1:9/k.mp4', 'AuthName': '小明'}}"))
                .reply("/api.php/upload/Dataparsing", json("{'data': {'video_url': 'http://127.0.0.1:9/k.mp4'}}"));
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", "https://v.example/s/abc"));
        // The path runs from the marketing tab through mark_ssqsy to tv_video_goedit.
        return MarketingHands.marketing(backend).tap("mark_ssqsy").tap("tv_video_goedit");
    }

    @Test
    public void videoIsPublishedWithItsShowcaseAfterTheChecks() throws Exception {
        AppDriver app = publisher();
        assertTrue(app.current() instanceof WindowManagerActivity);
        // Title, cover, industry: each is asked for in turn, and nothing is sent before.
        app.tap("btn_post");
        // Each submit is refused for the first item still missing, in the order title, cover,
        // industry.
        assertEquals("请填写视频标题", ShadowToast.getTextOfLatestToast());
        app.type("edit_video_titile", "周末洗车八折").tap("btn_post");
        assertEquals("请上传视频封面", ShadowToast.getTextOfLatestToast());
        app.tap("img_fengmian").tapText("从相册选择");
        app.gallery("cover");
        // The cover upload keeps the gallery name as its file name.
        assertEquals("cover.png", backend.requests("/api.php/upload/img").get(0).files.get(0).filename);
        app.tap("btn_post");
        assertEquals("请选择行业标签", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(SAVE).isEmpty());

        app.tap("tv_set_label");
        assertTrue(app.current() instanceof IndustryLabelActivity);
        app.tapText("洗车");
        app.tap("btn_ok");
        // Picking 洗车 sends its id 3 and shows its name on the form.
        assertEquals("3", last(backend, "/api.php/industry/choiceLabel").get("industry_id"));
        assertEquals("洗车", text(app, "tv_label"));

        // A showcase item: the group-buy list asks for a pick first.
        app.tap("radio_group_ads_yes").tap("rl_add_ads");
        assertTrue(app.current() instanceof ExtensionGoodsActivity);
        app.tap("select_goods_btn");
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // Ticking the first row enables the choice. The pick sends id g1.
        MarketingHands.tapIn(app, "goods_content_smart_rv", 0, R.id.goods_tick_iv).tap("select_goods_btn");
        assertEquals("g1", last(backend, "/api.php/KaoLaShop/choiceGoods").get("id"));
        assertTrue(app.current() instanceof WindowManagerActivity);
        // The labels come from the choiceGoods answer: group_remark and group_name.
        assertEquals("团购推广", text(app, "tv_ads_casename"));
        assertEquals("双人洗车套餐", text(app, "tv_ads_showcasename"));

        // Points: 100 points make 1 yuan.
        app.tap("raidobutton_yes").type("edit_doubi", "250");
        // 250 points divided by 100 is 2.5 yuan.
        assertEquals("250积分=2.5元", text(app, "tv_point_exchange"));
        app.type("edit_doubi_zongshu", "4");
        // 2.5 yuan times 4 gives a total of 10.0.
        assertEquals("总推广费约=10.0元", text(app, "tv_promote_fee"));

        app.tap("btn_post");
        Map<String, String> sent = last(backend, SAVE);
        assertEquals("周末洗车八折", sent.get("title"));
        assertEquals("http://127.0.0.1:9/k.mp4", sent.get("video_url"));
        // The uploaded cover URL ends in -cover.png, so a prefix goes before the gallery name.
        assertTrue(sent.get("pic_url"), sent.get("pic_url").endsWith("-cover.png"));
        assertEquals("3", sent.get("industry_id"));
        assertEquals("1", sent.get("source"));
        assertEquals("1", sent.get("is_case"));
        assertEquals("41", sent.get("case_id"));
        // is_coin "1" and the two point fields follow the points section filled above.
        assertEquals("1", sent.get("is_coin"));
        assertEquals("250", sent.get("showcase_coin_total"));
        assertEquals("4", sent.get("showcase_coin_number"));
        assertEquals("视频作品添加成功!", ShadowToast.getTextOfLatestToast());
        // After the success toast the app returns to MainActivity.
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void editedWorkKeepsItsShowcaseAndIsSentByItsId() throws Exception {
        // selflist lists two works. caseDetails answers for v8 with two industries, source "4",
        // is_coin "2" and a showcase.
        backend.reply("/api.php/Video/selflist", json("{'data': [{'video_id': 'v8', 'title': '洗车视频', 'addtime': '1700000000',"
                        + " 'auth_status': '1', 'showcase_type': '1'}, {'video_id': 'v9', 'title': '加油视频', 'addtime': '1700003600',"
                        + " 'auth_status': '2', 'showcase_type': '1'}]}"))
                .reply("/api.php/VideoCase/caseDetails", json("{'data': {'video_id': 'v8', 'title': '洗车视频', 'pic_url': 'http://127.0.0.1:9/v8.png',"
                        + " 'video_url': 'http://127.0.0.1:9/v8.mp4', 'source': '4', 'is_coin': '2', 'is_case': '1',"
                        + " 'industry': [{'id': '3', 'name': '洗车'}, {'id': '7', 'name': '加油'}],"
                        + " 'showcase': {'case_id': '41', 'showcase_name': '双人洗车套餐'}}}"));
        AppDriver app = new AppDriver().login("KoalaLife1").tap("store_xdgl").tap("shopfg_ccgl");
        assertTrue(app.current() instanceof ZuoPinListActivity);
        // The first edit button found belongs to v8, which is the work asked for in caseDetails.
        app.tap("tv_zup_edit");
        assertEquals("v8", last(backend, "/api.php/VideoCase/caseDetails").get("video_id"));
        assertEquals("洗车视频", text(app, "edit_video_titile"));
        // Industry names are joined with a comma, and their ids go out the same way as "3,7".
        assertEquals("洗车,加油", text(app, "tv_label"));
        assertEquals("双人洗车套餐", text(app, "tv_ads_showcasename"));

        app.tap("btn_post");
        Map<String, String> sent = last(backend, SAVE);
        assertEquals("v8", sent.get("video_id"));
        assertEquals("3,7", sent.get("industry_id"));
        // source and is_coin are sent back as loaded, not reset to the values of a new publish.
        assertEquals("4", sent.get("source"));
        assertEquals("1", sent.get("is_case"));
        assertEquals("41", sent.get("case_id"));
        assertEquals("2", sent.get("is_coin"));
    }

    @Test
    public void userSidePicksAHotProductForTheShowcase() throws Exception {
        // makemoneylist answers by type: type "2" gets two items, and any other type gets only m3.
        backend.reply("/apiKaoLa.php/Found/makemoneylist", json("[{'when': {'type': '2'}, 'reply': {'data': {'list': ["
                        + "{'found_id': 'm1', 'name': '火锅双人餐', 'price': '88', 'old_price': '128', 'fen_yong': '5'},"
                        + " {'found_id': 'm2', 'name': '烤鱼套餐', 'price': '68', 'old_price': '98', 'fen_yong': '3'}]}}},"
                        + " {'reply': {'data': {'list': [{'found_id': 'm3', 'name': '洗车卡', 'price': '30', 'old_price': '50', 'fen_yong': '2'}]}}}]"))
                .reply("/apiKaoLa.php/Found/caseSave", json("{'data': {'case_id': 77}}"));
        AppDriver app = publisher();
        // Written after the publisher opens and before the showcase tap, which then leads to
        // SelectproductActivity instead of the group-buy list.
        SPUtils.putString("KoalaLife", "KoalaLife2");
        app.tap("radio_group_ads_yes").tap("rl_add_ads");
        assertTrue(app.current() instanceof SelectproductActivity);
        assertEquals(2, MarketingHands.rows(app, "recylerview"));
        app.tap("sv_text2");
        assertEquals("1", last(backend, "/apiKaoLa.php/Found/makemoneylist").get("type"));
        // The second tab asks type "1" and shows the single fallback item.
        assertEquals(1, MarketingHands.rows(app, "recylerview"));
        app.tap("queren");
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        MarketingHands.tapIn(app, "recylerview", 0, R.id.goods_tick_iv).tap("queren");
        // The ticked row m3 is saved as the case.
        assertEquals("m3", last(backend, "/apiKaoLa.php/Found/caseSave").get("found_id"));
        assertTrue(app.current() instanceof WindowManagerActivity);
        // The case label on the form becomes 热销爆品 and the item name comes from the picked product.
        assertEquals("热销爆品", text(app, "tv_ads_casename"));
        assertEquals("洗车卡", text(app, "tv_ads_showcasename"));
    }
}
