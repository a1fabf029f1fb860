/*
 * Checks how reply bodies become model objects, how request beans become form fields, and how
 * SPUtils and JsonUtils store settings and the session, running under Robolectric. FastJsonUtil
 * handles replies and request maps, SPUtils the stored values, and JsonUtils the session text read
 * back from them.
 */
package com.gs.koalalife.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.quabevo.lmb.model.JurisdictionModel;
import cn.quabevo.lmb.utils.JsonUtils;

import com.google.gson.Gson;
import com.gs.koalalife.model.RecommendVideo;
import com.gs.koalalife.model.Version;
import com.gs.koalalife.net.DataparsingRes;
import com.gs.koalalife.net.LoginRes;
import com.gs.koalalife.net.TalentReq;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * How the app reads its replies and keeps its settings and session between launches.
 */
@RunWith(RobolectricTestRunner.class)
public class RepliesAndPreferencesTest {

    @Test
    public void repliesFillTheModelsAndABrokenBodyGivesNull() {
        Version version = FastJsonUtil.parseObject(
                "{\"result\":{\"code\":10000,\"msg\":\"new\"},\"data\":{\"down_url\":\"http://x/a.apk\",\"version_code\":53}}",
                Version.class);
        // Version nests code and msg under result and the download fields under data.
        assertEquals(10000, version.getResult().getCode());
        assertEquals("new", version.getResult().getMsg());
        assertEquals("http://x/a.apk", version.getData().down_url);
        assertEquals(53, version.getData().version_code);

        RecommendVideo videos = FastJsonUtil.parseObject(
                "{\"result\":{\"code\":10000},\"data\":[{\"video_id\":\"5\",\"is_like\":\"1\",\"like_num\":3,"
                        + "\"showcase\":{\"showcase_type\":8,\"group_id\":\"g1\"},\"merstore\":{\"omid\":\"m\"}}]}",
                RecommendVideo.class);
        RecommendVideo.DataBean video = videos.getData().get(0);
        assertEquals("5", video.getVideo_id());
        // is_like arrives as the string "1" and is read as the int 1.
        assertEquals(1, video.getIs_like());
        assertEquals(3, video.getLike_num());
        // Nested showcase and merstore objects are filled as public fields, not through getters.
        assertEquals(8, video.showcase.showcase_type);
        assertEquals("g1", video.showcase.group_id);
        assertEquals("m", video.merstore.omid);

        // A non-JSON body such as a gateway error page parses to null instead of throwing.
        assertNull(FastJsonUtil.parseObject("<html>502</html>", Version.class));
    }

    @Test
    public void requestBeansBecomeFormFieldsWithoutTheUnsetOnes() {
        TalentReq req = new TalentReq();
        req.uid = "42";
        Map<String, String> fields = FastJsonUtil.objectParseMap(req);
        assertEquals("42", fields.get("uid"));
        // Only uid was set, so fields left null, such as access_token, are absent from the map
        // rather than sent empty.
        assertFalse(fields.containsKey("access_token"));
    }

    @Test
    public void missingPreferencesReadAsEmptyOrTheGivenDefault() {
        // The start path: no consent yet, first run, merchant side.
        assertFalse(SPUtils.getBoolean("SP_IS_FIRST_INIT"));
        // The one-argument getBoolean reads a missing key as false; the two-argument form returns
        // the given default.
        assertTrue(SPUtils.getBoolean("isGuide", true));
        assertEquals("", SPUtils.getString("access-token"));
        assertEquals("KoalaLife1", SPUtils.getString("KoalaLife", "KoalaLife1"));

        SPUtils.putBoolean("SP_IS_FIRST_INIT", true);
        SPUtils.putString("KoalaLife", "KoalaLife2");
        assertTrue(SPUtils.getBoolean("SP_IS_FIRST_INIT"));
        assertEquals("KoalaLife2", SPUtils.getString("KoalaLife", "KoalaLife1"));

        SPUtils.putString("KoalaLife", null);
        // Storing null makes the key read as missing again, so the default comes back.
        assertEquals("KoalaLife1", SPUtils.getString("KoalaLife", "KoalaLife1"));
    }

    @Test
    public void theSessionIsKeptAsJsonAndBrokenTextReadsAsNothing() {
        LoginRes.StoreData store = new LoginRes.StoreData();
        store.operatornumber = "op-7";
        // The store data is kept as a JSON string under MMKV_KEY_STORY_INFO and decoded on read.
        SPUtils.putString("MMKV_KEY_STORY_INFO", JsonUtils.INSTANCE.toJson(store));

        LoginRes.StoreData read = JsonUtils.INSTANCE.fromJson(SPUtils.getString("MMKV_KEY_STORY_INFO"), LoginRes.StoreData.class);
        assertEquals("op-7", read.operatornumber);
        // Empty and malformed text both decode to null, so readers must check for it.
        assertNull(JsonUtils.INSTANCE.fromJson("", LoginRes.StoreData.class));
        assertNull(JsonUtils.INSTANCE.fromJson("{broken", LoginRes.StoreData.class));

        assertEquals("sale", JsonUtils.INSTANCE.fromJsonList("[{\"power_field\":\"sale\"}]", JurisdictionModel.class)
                .get(0).getPower_field());
        // The list reader returns an empty list for empty text and for an object that is not an
        // array.
        assertTrue(JsonUtils.INSTANCE.fromJsonList("", JurisdictionModel.class).isEmpty());
        assertTrue(JsonUtils.INSTANCE.fromJsonList("{\"not\":\"a list\"}", JurisdictionModel.class).isEmpty());
    }

    @Test
    public void videoLinkReplyKeepsItsTextVideoAndCover() {
        String data = "{\"explain\":\"洗车\",\"video_url\":\"http://x/v.mp4\",\"pic_url\":\"http://x/p.jpg\"}";
        DataparsingRes res = new Gson().fromJson("{\"result\":{\"code\":10000},\"data\":" + data + "}", DataparsingRes.class);
        // The data is written back with Gson and compared as exact text, so the three fields and
        // their order must survive the round trip.
        assertEquals(data, new Gson().toJson(res.data));
    }
}
