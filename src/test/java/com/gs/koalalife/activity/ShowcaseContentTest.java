/*
 * Covers the showcase library opened from the marketing screen: form entries and picture ads are
 * listed, added, edited, deleted and chosen for a video. The list endpoint serves two entries on
 * page 1 and nothing after that, and some tests register more replies before they open it. Each
 * step taps through AppDriver and MarketingHands, then checks the fields of the latest request to
 * an endpoint. Choosing an entry stores its id and name through SPUtils for the video recorder.
 * The tests also check that a list reload after the editor starts again from page 1, and that a
 * picture ad saves only after its picture is uploaded.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static com.gs.koalalife.activity.MarketingHands.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;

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

import com.gs.koalalife.config.Constants;
import com.gs.koalalife.util.SPUtils;

/** The showcase library: intent forms and picture ads, added, edited, deleted and chosen for a video. */
@RunWith(RobolectricTestRunner.class)
public class ShowcaseContentTest {
    /**
     * Re-read after deleting and after coming back from the editor; showcase_type tells form
     * entries from picture ads.
     */
    private static final String LIST = "/api.php/VideoCase/caseList";
    private static final String SAVE = "/api.php/VideoCase/caseSave";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Page 1 has entries 11 and 12 and every other page is empty, which ends paging after the
        // first load.
        backend = new TestBackend().merchant()
                .reply(LIST, json("[{'when': {'p': '1'}, 'reply': {'data': ["
                        + "{'case_id': '11', 'case_name': '表单', 'showcase_name': '到店咨询', 'showcase_content': '留下电话', 'addtime': '1700000000'},"
                        + " {'case_id': '12', 'case_name': '表单', 'showcase_name': '预约洗车', 'showcase_content': '选个时间', 'addtime': '1700086400'}]}},"
                        + " {'reply': {'data': []}}]"))
                .reply(SAVE, json("{'data': {}}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void formsAreAddedEditedDeletedAndChosen() throws Exception {
        // One group of two form templates; the test taps index 1, template f2.
        backend.reply("/api.php/VideoCase/formLists", json("{'data': [{'name': '咨询类', 'form': ["
                        + "{'id': 'f1', 'name': '电话咨询', 'pic_url': 'http://127.0.0.1:9/f1.png', 'remark': '留下电话回访'},"
                        + " {'id': 'f2', 'name': '预约到店', 'pic_url': 'http://127.0.0.1:9/f2.png', 'remark': '选择到店时间'}]}]}"))
                .reply("/api.php/VideoCase/formView", json("{'data': {'url': 'http://127.0.0.1:9/form/f1.html'}}"))
                .reply("/api.php/VideoCase/caseDetails", json("{'data': {'showcase_name': '到店咨询', 'showcase_content': '留下电话',"
                        + " 'showcase_url': '', 'showcase_pic': 'http://127.0.0.1:9/s11.png', 'showcase_type': '4',"
                        + " 'showcase_form': 'f1', 'showcase_form_name': '电话咨询'}}"));
        AppDriver app = MarketingHands.marketing(backend).tap("mark_bdsj");
        // The form library asks for showcase_type "4".
        assertEquals("4", last(backend, LIST).get("showcase_type"));
        assertEquals(2, rows(app, "window_recyclerview"));

        // New: a template from the form list fills the form in.
        app.tap("fragment_window_title");
        assertTrue(app.current() instanceof FormListActivity);
        // Row 1 is template f2; using it opens the editor with the template's name in edit_link.
        MarketingHands.tapIn(app, "recyclerview_formlist", 1, cn.quabevo.lmb.R.id.rl_item_form).tap("btn_use_form");
        assertTrue(app.current() instanceof ToPromoteActivity);
        assertEquals("添加表单", text(app, "tv_toolbar_title"));
        assertEquals("预约到店", text(app, "edit_link"));
        app.tap("btn_preview_look");
        // Preview requests the form view for the template id, then opens it in WebActivity.
        assertEquals("f2", last(backend, "/api.php/VideoCase/formView").get("id"));
        assertTrue(app.current() instanceof WebActivity);
        app.back().type("edit_shop_name", "预约洗车").tap("btn_add_tg");
        Map<String, String> saved = last(backend, SAVE);
        assertEquals("4", saved.get("showcase_type"));
        assertEquals("f2", saved.get("showcase_form"));
        assertEquals("预约洗车", saved.get("showcase_name"));
        // The saved picture is the template's pic_url; nothing was uploaded.
        assertEquals("http://127.0.0.1:9/f2.png", saved.get("showcase_pic"));
        assertEquals("橱窗推广添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.back().current() instanceof WindowContentActivity);

        // Edit: the saved entry is read back, and saved under its id.
        app.tap("tv_video_case_edit");
        // Edit reads the entry back by case_id, and the form name from caseDetails fills
        // edit_link.
        assertEquals("11", last(backend, "/api.php/VideoCase/caseDetails").get("case_id"));
        assertEquals("修改", text(app, "btn_add_tg"));
        assertEquals("电话咨询", text(app, "edit_link"));
        app.tap("btn_add_tg");
        // Saving with case_id set updates entry 11 and keeps its form f1.
        assertEquals("11", last(backend, SAVE).get("case_id"));
        assertEquals("f1", last(backend, SAVE).get("showcase_form"));

        // Delete after the question; the list is read again.
        int lists = backend.requests(LIST).size();
        app.tap("tv_video_case_delete").tapText("确定");
        assertEquals("11", last(backend, "/api.php/VideoCase/caseDel").get("case_id"));
        assertEquals("删除橱窗模板成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(lists + 1, backend.requests(LIST).size());

        // Choosing one hands it to the recorder for the next video.
        MarketingHands.tapIn(app, "window_recyclerview", 1, cn.quabevo.lmb.R.id.tv_video_case_select);
        assertTrue(app.current() instanceof AlivcSvideoRecordActivity);
        assertEquals("12", SPUtils.getString(Constants.KEY.SHOW_CASE_ID, ""));
        assertEquals("预约洗车", SPUtils.getString(Constants.KEY.SHOWCASE_NAME, ""));
    }

    @Test
    public void backFromTheEditorShowsEachEntryOnce() throws Exception {
        // Three pages here: p 1 has two entries, p 2 has one and later pages are empty.
        backend.reply(LIST, json("[{'when': {'p': '1'}, 'reply': {'data': ["
                + "{'case_id': '11', 'case_name': '表单', 'showcase_name': '到店咨询', 'showcase_content': '留下电话', 'addtime': '1700000000'},"
                + " {'case_id': '12', 'case_name': '表单', 'showcase_name': '预约洗车', 'showcase_content': '选个时间', 'addtime': '1700086400'}]}},"
                + " {'when': {'p': '2'}, 'reply': {'data': ["
                + "{'case_id': '13', 'case_name': '表单', 'showcase_name': '会员报名', 'showcase_content': '填写姓名', 'addtime': '1700172800'}]}},"
                + " {'reply': {'data': []}}]"));
        AppDriver app = MarketingHands.marketing(backend).tap("mark_bdsj");
        // Dragging the refresh layout up loads page 2, adding the third entry.
        app.drag("window_refreshLayout", -300);
        assertEquals(3, rows(app, "window_recyclerview"));
        // Back from the editor without saving: the list is read again from its first page.
        app.tap("fragment_window_title").back();
        assertEquals("1", last(backend, LIST).get("p"));
        // Two rows, not 2 + 3 = 5: the reload replaces the list instead of appending to it.
        assertEquals(2, rows(app, "window_recyclerview"));
    }

    @Test
    public void pictureAdNeedsItsPicture() throws Exception {
        Gallery.allowPhotos();
        AppDriver app = MarketingHands.marketing(backend).tap("mark_twhb");
        // The picture-ad library asks for showcase_type "3".
        assertEquals("3", last(backend, LIST).get("showcase_type"));
        app.tap("fragment_window_title");
        assertEquals("添加图文", text(app, "tv_toolbar_title"));
        app.type("edit_shop_name", "扫码领券").type("edit_shop_product", "到店出示领取").type("edit_link", "https://shop.example/q");
        // Without a picture nothing is sent.
        app.tap("btn_add_tg");
        // With the name, text and link filled but no picture, nothing is posted to caseSave.
        assertTrue(backend.requests(SAVE).isEmpty());

        app.tap("img_select").tapText("从相册选择");
        app.gallery("poster");
        // The picked photo is uploaded under the file name "logo".
        assertEquals("logo", backend.requests("/api.php/upload/img").get(0).files.get(0).filename);
        app.tap("btn_add_tg");
        Map<String, String> saved = last(backend, SAVE);
        assertEquals("3", saved.get("showcase_type"));
        assertEquals("https://shop.example/q", saved.get("showcase_url"));
        // The saved picture is the uploaded file's URL, ending in "-logo"; the message argument
        // shows the actual value on failure.
        assertTrue(saved.get("showcase_pic"), saved.get("showcase_pic").endsWith("-logo"));
        assertTrue(app.current() instanceof WindowContentActivity);
    }
}
