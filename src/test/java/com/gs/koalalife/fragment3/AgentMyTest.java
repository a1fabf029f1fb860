/*
 * Covers the agent's "my" tab. It checks the provider's card from the status reply, the guide list
 * with calling and pull-to-refresh, the invitation screen with its poster pager, and logging out.
 * A second test covers the gate and a refused guide list. setUp stubs the guide, invitation and
 * poster replies, and agentTab adds the status reply: status "1" opens every entry and status "3"
 * shows the verification dialog. The first test runs as one session, so each screen is left with
 * back before the next entry is tapped.
 */
package com.gs.koalalife.fragment3;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.activity.AgentQrcodeActivity;
import com.gs.koalalife.activity.LoginActivity;
import com.gs.koalalife.activity.MyGuideActivity;
import com.gs.koalalife.activity3.NewMerchantActivity;

/** The agent's "my" tab: the provider's card, my guide (call, refresh), the invitation and posters, logging out. */
@RunWith(RobolectricTestRunner.class)
public class AgentMyTest {
    private static final String GUIDE = "/api.php/CollectSingle/MySuperior";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // There are two guides, and the second has an empty mobile, so only the first row can
        // offer a call.
        backend = new TestBackend().merchant()
                .reply(GUIDE, json("{'data': [{'uid': '3', 'name': '王顾问', 'title': '高级营销顾问', 'mobile': '13700000000', 'headimgurl': ''},"
                        + " {'uid': '4', 'name': '赵顾问', 'title': '营销顾问', 'mobile': '', 'headimgurl': ''}]}"))
                .reply("/api.php/CollectSingle/AgentList", json("{'data': {'share': {'sharimg': '', 'qrcode': '', 'oem_name': '一号服务商',"
                        + " 'oemnumber': 'OEM9', 'shareurl': 'http://127.0.0.1/invite', 'headimgurl': '', 'shartitle': '邀请加入', 'sharremark': '一起赚钱'}}}"))
                .reply("/api.php/Mine/merShare", json("[{'when': {'type': '1'}, 'reply': {'data': {'name': '一号服务商', 'mobile': '13800000000', 'code_url': '',"
                        + " 'list': [{'title': '热门海报一', 'pic_url': ''}, {'title': '热门海报二', 'pic_url': ''}]}}},"
                        + " {'reply': {'data': {'name': '一号服务商', 'mobile': '13800000000', 'code_url': '', 'list': [{'title': '文化海报', 'pic_url': ''}]}}}]"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void guideInvitationPostersAndLogout() throws Exception {
        AppDriver app = AgentHands.agentTab(backend, "1", 2);
        assertEquals("一号服务商", text(app, "sd_myname"));
        // The code label puts a fixed prefix before the oemnumber from the status reply.
        assertEquals("服务商编码:OEM9", text(app, "sd_mycode"));
        assertEquals("已认证", text(app, "sd_myrz"));

        app.tap("sd_myyxgw");
        assertTrue(app.current() instanceof MyGuideActivity);
        ListView guides = (ListView) app.find("xListView_client");
        // Adapter count minus header and footer views gives the real rows, 2 here.
        assertEquals(2, guides.getAdapter().getCount() - guides.getHeaderViewsCount() - guides.getFooterViewsCount());
        assertEquals("王顾问", text(app, "tv_guide_name"));
        // Only a guide with a phone number can be called: the dialler opens with it.
        View second = guides.getChildAt(guides.getHeaderViewsCount() + 1);
        assertEquals(View.GONE, second.findViewById(cn.quabevo.lmb.R.id.iv_guide_contact).getVisibility());
        app.tap("iv_guide_contact").tapText("确定");
        // app.outside collects intents sent out of the app; the last one is the dialler opened by
        // the confirm.
        Intent dial = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000000", dial.getDataString());
        // Pulled down: page 1 again.
        int asked = backend.requests(GUIDE).size();
        // A downward drag of 600 adds exactly one request, and the list still holds 2 rows, so the
        // reload replaces rows rather than appending them.
        app.drag("xListView_client", 600);
        assertEquals(asked + 1, backend.requests(GUIDE).size());
        assertEquals("1", last(backend, GUIDE).get("p"));
        assertEquals(2, guides.getAdapter().getCount() - guides.getHeaderViewsCount() - guides.getFooterViewsCount());
        app.back();

        app.tap("sd_myfxtj");
        assertTrue(app.current() instanceof AgentQrcodeActivity);
        assertEquals("OEM9", text(app, "tv_oemnumber"));
        app.tap("tv_share_friend");
        // With no WeChat client in the test environment, sharing ends in this toast.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        app.tap("tv_new_merchant");
        assertTrue(app.current() instanceof NewMerchantActivity);
        ViewPager pager = (ViewPager) app.find("qrcode_share_viewpager");
        // The posters live in the view of the pager's first fragment, reached through the pager
        // adapter rather than by id from the activity.
        RecyclerView posters = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView()
                .findViewById(cn.quabevo.lmb.R.id.recyclerview_qrcode_share);
        assertEquals(2, posters.getAdapter().getItemCount());
        // The first poster request uses type 1, which is why the two hot posters fill the first
        // page.
        assertEquals("1", backend.requests("/api.php/Mine/merShare").get(0).fields.get("type"));
        app.back().back();

        backend.reply("/api.php/user/logout", json("{'result': {'code': 10000, 'msg': '退出成功'}}"));
        app.tap("sd_tcdl").tapText("确定");
        assertEquals("9", last(backend, "/api.php/user/logout").get("uid"));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof LoginActivity);
        // Logout must clear the uid; either null or an empty string is accepted.
        assertTrue(KLApplication.getInstance().getUid() == null || KLApplication.getInstance().getUid().isEmpty());
    }

    /** A refused guide list says why; the unverified agent's entries show the gate instead of the screens. */
    @Test
    public void refusedGuideListAndTheVerificationGate() throws Exception {
        // Code 20001 is a refusal, and its msg is what the guide screen shows once reached.
        backend.reply(GUIDE, json("{'result': {'code': 20001, 'msg': '暂无上级'}}"));
        AppDriver app = AgentHands.agentTab(backend, "3", 2);
        app.tap("sd_myyxgw");
        // Status 3 shows the dialog with the message agentTab chose for a status other than "1";
        // cancel keeps the user on the main screen.
        app.findText("请先完成实名认证");
        app.tapText("取消");
        assertTrue(app.current() instanceof com.gs.koalalife.activity3.MainActivity3);

        // Starting the guide screen directly gets past the gate, so the refused reply is actually
        // fetched and shown.
        app.start(MyGuideActivity.class);
        assertEquals("暂无上级", ShadowToast.getTextOfLatestToast());
    }
}
