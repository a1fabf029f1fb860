package com.gs.koalalife.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.app.ThirdLibUtils;
import cn.quabevo.lmb.manager.UserBaseModel;
import cn.quabevo.lmb.model.BaseResponseNew;
import cn.quabevo.lmb.stub.BackendStandIn;
import cn.quabevo.lmb.third.UploadManager;
import cn.quabevo.lmb.widget.photo.bean.UploadBean;

import com.gs.koalalife.net.UploadImageRes;
import com.gs.koalalife.util.SPUtils;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's calls against the backend stand-in, reached through the lmb.backend setting.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendCallsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File data;
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        data = tmp.newFile("data.json");
        serve("{}");
        backend = BackendStandIn.start(data, 0, tmp.newFolder("files"));
        System.setProperty(BackendStandIn.BACKEND_PROPERTY, backend.url());
    }

    @After
    public void tearDown() {
        System.clearProperty(BackendStandIn.BACKEND_PROPERTY);
        backend.stop();
    }

    @Test
    public void tokenFetchSendsSignedFieldsAndStoresTheToken() throws Exception {
        serve("{'/api.php/base/accessAuth': {'data': {'access_token': 'tok-42'}}}");

        ThirdLibUtils.getInstance().getReqToken();
        await(() -> "tok-42".equals(KLApplication.getInstance().getAccessToken()));

        // The fetched token is stored both in the application object and in shared preferences
        // under access-token.
        assertEquals("tok-42", SPUtils.getString("access-token"));
        List<BackendStandIn.Request> sent = backend.requests("/api.php/base/accessAuth");
        assertEquals(1, sent.size());
        Map<String, String> fields = sent.get(0).fields;
        String randstr = fields.get("randstr");
        String stamptime = fields.get("stamptime");
        // randstr is six pairs of a digit followed by a lowercase letter, twelve characters in
        // all.
        assertTrue(randstr, randstr.matches("([0-9][a-z]){6}"));
        // stamptime is in seconds and must fall within a minute of the test clock.
        assertTrue(Math.abs(Long.parseLong(stamptime) - System.currentTimeMillis() / 1000) < 60);
        // The sign is the lowercase hex MD5 of randstr and stamptime joined as a query string,
        // with the key appended.
        assertEquals(md5("randstr=" + randstr + "&stamptime=" + stamptime + "&key=YOUR_SIGN_KEY"), fields.get("sign"));
        assertEquals("3", fields.get("source"));
        // The token request itself carries no access-token header.
        assertFalse(sent.get(0).headers.containsKey("access-token"));
    }

    @Test
    public void tokenFetchRefusedShowsTheMessageAndKeepsTheOldToken() throws Exception {
        KLApplication.getInstance().setAccessToken("old");
        // Code 601 is a refusal even though data carries a token, so the message is toasted and
        // the new token is ignored.
        serve("{'/api.php/base/accessAuth': {'result': {'code': 601, 'msg': 'sign rejected'}, 'data': {'access_token': 'new'}}}");

        ThirdLibUtils.getInstance().getReqToken();
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("sign rejected", ShadowToast.getTextOfLatestToast());
        assertEquals("old", KLApplication.getInstance().getAccessToken());
    }

    /**
     * HandleCallBackNew: 10000 reaches onSuccess with the typed data; another code reaches onFail
     * with its msg; a call carries the caller's tag and the token.
     */
    @Test
    public void replyCodeChoosesSuccessOrFailure() throws Exception {
        KLApplication.getInstance().setAccessToken("tok-1");
        // omid 7 matches the conditional reply and gets code 20001; any other omid gets the
        // default reply, which has data and no result.
        serve("{'/api.php/MerConfig/getMerConfigInfo': ["
                + "{'when': {'omid': '7'}, 'reply': {'result': {'code': 20001, 'msg': 'no such store'}}},"
                + "{'reply': {'data': {'omid': '9'}}}]}");
        final Map<String, BaseResponseNew<?>> got = new HashMap<>();

        // The two calls run one after the other, the second only after the first callback, so
        // requests().get(0) below is the omid 7 call.
        for (final String omid : new String[]{"7", "8"}) {
            Map<String, Object> request = HttpRequestUtils.getRequest();
            request.put("omid", omid);
            KLApi.getInstance().getSerrvice().getUserBaseInfo("SomeScreen", KLApplication.getInstance().getAccessToken(), request)
                    .enqueue(new HandleCallBackNew<UserBaseModel>() {
                        @Override
                        public void onSuccess(BaseResponseNew<UserBaseModel> resObject) {
                            got.put(omid + " success", resObject);
                        }

                        @Override
                        public void onFail(BaseResponseNew resObject) {
                            got.put(omid + " fail", resObject);
                        }
                    });
            // Waits for one entry after the first call and for two after the second.
            await(() -> got.size() == (omid.equals("7") ? 1 : 2));
        }

        assertEquals("no such store", got.get("7 fail").result.msg);
        assertEquals(20001, got.get("7 fail").result.code);
        assertEquals("9", ((UserBaseModel) got.get("8 success").data).getOmid());
        BackendStandIn.Request sent = backend.requests().get(0);
        // The caller's tag travels as an okhttp_tag header beside the token header.
        assertEquals("SomeScreen", sent.headers.get("okhttp_tag"));
        assertEquals("tok-1", sent.headers.get("access-token"));
    }

    /**
     * The photo upload (UploadManager, on ApiServiceManager) and the form upload (uploadImg, whose
     * text parts must arrive as plain text) both reach the backend as file parts, and the caller
     * gets the address the reply names.
     */
    @Test
    public void uploadsReachTheBackendAsFileParts() throws Exception {
        File image = tmp.newFile("shop.jpg");
        // The file has seven bytes, so each file part's size can be checked as 7.
        Files.write(image.toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7});
        final Map<String, String> got = new HashMap<>();

        new UploadManager().upload(image, "avatar", new UploadManager.UploadCallBack() {
            @Override
            public void onUploadFailed(String msg) {
                got.put("photo", "failed " + msg);
            }

            @Override
            public void onUploadSuccess(UploadBean result) {
                got.put("photo", result.url);
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("path", "group");
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", image.getName(),
                RequestBody.create(MediaType.parse("image/jpg"), image));
        // The form path sends a null token and a path of group, so the two uploads can be told
        // apart by their path field.
        KLApi.getInstance().getSerrvice().uploadImg("SomeScreen", null, params, file).enqueue(new Callback<UploadImageRes>() {
            @Override
            public void onResponse(Call<UploadImageRes> call, Response<UploadImageRes> response) {
                got.put("form", response.body().data.url);
            }

            @Override
            public void onFailure(Call<UploadImageRes> call, Throwable t) {
                got.put("form", "failed " + t);
            }
        });
        // Both callbacks must have fired, successful or not; failures are stored as text and then
        // fail the url comparison below.
        await(() -> got.size() == 2);

        List<BackendStandIn.Request> sent = backend.requests("/api.php/upload/img");
        assertEquals(2, sent.size());
        for (BackendStandIn.Request request : sent) {
            BackendStandIn.FilePart part = request.files.get(0);
            assertEquals("file", part.field);
            assertEquals("shop.jpg", part.filename);
            assertEquals(7, part.size);
            String path = request.fields.get("path");
            assertEquals(part.url, got.get(path.equals("avatar") ? "photo" : "form"));
        }
        // The arrival order is not fixed, so the two paths are compared as a set.
        assertEquals(new HashSet<>(Arrays.asList("avatar", "group")),
                new HashSet<>(Arrays.asList(sent.get(0).fields.get("path"), sent.get(1).fields.get("path"))));
    }

    private void serve(String json) throws Exception {
        // Single quotes become double quotes so the tests can write JSON without escapes; an
        // apostrophe inside a value would be converted too.
        Files.write(data.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until the condition holds (network replies arrive from other threads). */
    private static void await(Callable<Boolean> condition) throws Exception {
        // Gives up after up to 500 rounds of 20 ms, about ten seconds.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // %032x pads with the leading zeros that BigInteger's hex form would drop, so the digest
        // is always 32 hex digits.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
