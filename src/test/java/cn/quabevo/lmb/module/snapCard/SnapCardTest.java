/*
 * Covers the parent/child card screens reached from the merchant home grid through TeamUi.open:
 * listing main cards, opening a main card's children and one child's details, searching members
 * and adding them as children. setUp answers getMemberList with two lists chosen by exclude_child,
 * plus the child list and a child's detail rows. last reads the fields of the latest request to a
 * path, so each step checks what the screen just sent.
 */
package cn.quabevo.lmb.module.snapCard;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.module.team.TeamUi.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.module.snapCard.activity.SnapCardChildAddActivity;
import cn.quabevo.lmb.module.snapCard.activity.SnapCardChildListActivity;
import cn.quabevo.lmb.module.snapCard.activity.SnapCardListActivity;
import cn.quabevo.lmb.module.snapCard.activity.SnapChildDetailActivity;
import cn.quabevo.lmb.module.team.TeamUi;

/** Parent/child cards, from the merchant's home grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SnapCardTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // With exclude_child 1 the answer is the members offered as children; without it, the
        // main-card list, whose card_flag values 1, 0 and 2 decide where each row leads.
        backend = TeamUi.merchant()
                .reply("/api.php/ChildCard/getMemberList", "["
                        + "{\"when\": {\"exclude_child\": \"1\"}, \"reply\": {\"data\": ["
                        + "  {\"pay_uid\": \"802\", \"mobile\": \"13700000002\", \"card_number\": \"NO802\"},"
                        + "  {\"pay_uid\": \"804\", \"mobile\": \"13700000004\", \"license_plate\": \"沪C44444\", \"card_number\": \"NO804\"}]}},"
                        + "{\"reply\": {\"data\": ["
                        + "  {\"main_id\": \"501\", \"pay_uid\": \"801\", \"card_flag\": \"1\", \"mobile\": \"13700000001\", \"level_str\": \"金卡\", \"child_num\": \"2\"},"
                        + "  {\"main_id\": \"502\", \"pay_uid\": \"802\", \"card_flag\": \"0\", \"mobile\": \"13700000002\", \"level_str\": \"银卡\"},"
                        + "  {\"main_id\": \"503\", \"pay_uid\": \"803\", \"card_flag\": \"2\", \"mobile\": \"13700000003\", \"level_str\": \"普卡\", \"parent_card\": \"NO801\"}]}}]")
                .reply("/api.php/ChildCard/getChildList", "{\"data\": ["
                        + "{\"id\": \"601\", \"mobile\": \"13700000003\", \"level_str\": \"普卡\", \"total_amount\": \"300.00\"},"
                        + "{\"id\": \"602\", \"mobile\": \"13700000005\", \"level_str\": \"普卡\", \"total_amount\": \"40.00\"}]}")
                .reply("/api.php/ChildCard/getChildInfo", "{\"data\": [{\"name\": \"子卡卡号\", \"value\": \"NO803\"}, {\"name\": \"储值消费总额\", \"value\": \"300.00\"}]}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void mainCardChildrenAreListedOpenedAndAdded() throws Exception {
        AppDriver app = TeamUi.open("子母卡管理");
        assertTrue(app.current() instanceof SnapCardListActivity);
        // app.screen() is the failure message, so a missing row prints what was on screen; a main
        // card row joins mobile and level by two spaces, and a child card row shows its parent
        // card number.
        assertTrue(app.screen(), shows("13700000001  金卡") && shows("关联母卡: NO801"));

        app.tapText("13700000001  金卡");
        assertTrue(app.current() instanceof SnapCardChildListActivity);
        // The child list is requested with the tapped card's main_id, 501.
        assertEquals("501", last(backend, "/api.php/ChildCard/getChildList").get("main_id"));
        assertTrue(shows("13700000005  普卡"));

        app.tapText("13700000003  普卡");
        assertTrue(app.current() instanceof SnapChildDetailActivity);
        // Details are fetched by the child's id, 601, from the child list, not by its mobile.
        assertEquals("601", last(backend, "/api.php/ChildCard/getChildInfo").get("id"));
        assertTrue(shows("NO803") && shows("300.00"));

        // back returns to the child list, whose btnOne opens the add screen for this main card.
        app.back().tap("btnOne");
        assertTrue(app.current() instanceof SnapCardChildAddActivity);
        app.type("agentSearchEt", "1370").tap("searchBtn");
        // The search sends the typed text as keyword; the members found come from the
        // exclude_child answer.
        assertEquals("1370", last(backend, "/api.php/ChildCard/getMemberList").get("keyword"));
        // A bottom sheet offers the members found; tapping a row ticks it.
        app.tapText("会员卡号:NO802");
        app.tapText("会员卡号:NO804");
        app.tap("nextBtn");
        // The chosen members become numbered child rows, each with its card number.
        assertTrue(shows("子卡1") && shows("子卡2") && shows("NO804"));

        app.tap("bigBtn");
        assertEquals("501", last(backend, "/api.php/ChildCard/addChild").get("main_id"));
        assertEquals("801", last(backend, "/api.php/ChildCard/addChild").get("main_uid"));
        // child_uids joins the chosen members' pay_uid values in the order picked, sent with the
        // main card's main_id and pay_uid.
        assertEquals("802,804", last(backend, "/api.php/ChildCard/addChild").get("child_uids"));
        // After adding, the screen returns to the child list.
        assertTrue(app.current() instanceof SnapCardChildListActivity);
    }

    /** A main card without children opens the add screen; a child card opens nothing. */
    @Test
    public void cardFlagDecidesWhereARowLeads() throws Exception {
        AppDriver app = TeamUi.open("子母卡管理");
        app.tapText("13700000003  普卡");
        // Tapping the card_flag 2 row leaves the list screen in front.
        assertTrue(app.current() instanceof SnapCardListActivity);
        app.tapText("13700000002  银卡");
        assertTrue(app.current() instanceof SnapCardChildAddActivity);
        // The card_flag 0 row goes straight to adding without requesting any children.
        assertTrue(backend.requests("/api.php/ChildCard/getChildList").isEmpty());
    }

    /** Adding refuses an empty save, an empty pick and a card already in the list. */
    @Test
    public void addingChildrenRefusesEmptyAndRepeatedChoices() throws Exception {
        AppDriver app = TeamUi.open("子母卡管理");
        app.tapText("13700000002  银卡").tap("bigBtn");
        // Saving with no child rows is refused by toast.
        assertEquals("请添加子卡", ShadowToast.getTextOfLatestToast());

        // searchBtn with an empty field still opens the sheet, and nextBtn with nothing ticked is
        // refused.
        app.tap("searchBtn").tap("nextBtn");
        assertEquals("请选择子卡", ShadowToast.getTextOfLatestToast());
        app.tapText("会员卡号:NO804");
        app.tap("nextBtn");
        assertTrue(shows("子卡1"));

        app.tap("searchBtn");
        app.tapText("会员卡号:NO804");
        app.tap("nextBtn");
        // Picking a card already among the rows is refused, and this test never posts addChild.
        assertEquals("子卡信息重复", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api.php/ChildCard/addChild").isEmpty());
    }

    /** Searching by plate: the plate keyboard fills the field, and the plate is the keyword sent. */
    @Test
    public void mainCardsAreSearchedByPlate() throws Exception {
        AppDriver app = TeamUi.open("子母卡管理");
        // changeTv then licenseTv switch the search to plate input.
        app.tap("changeTv").tap("licenseTv");
        // The plate keyboard follows focus on the search field; settle lets it appear before its
        // keys are tapped.
        app.find("agentSearchListenEt").requestFocus();
        app.settle();
        app.tapText("沪");
        app.tapText("C");
        app.tap("searchBtn");
        // The plate keys build 沪C in the field, which is sent as the keyword.
        assertEquals("沪C", last(backend, "/api.php/ChildCard/getMemberList").get("keyword"));
    }
}
