/*
 * Stand-in for okhttputils (com.zhy:okhttputils, not served by a registry): the entry point of the
 * form-post API the app calls, on OkHttp 3.14.9 and the app's shared client setup.
 */
package com.zhy.http.okhttp;

import com.gs.koalalife.http.HttpClientFactory;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static final OkHttpUtils INSTANCE = new OkHttpUtils();

    private volatile OkHttpClient client = HttpClientFactory.newBuilder().build();

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Later requests use this client, with the backend setting of the shared setup added.
     */
    public static OkHttpUtils initClient(OkHttpClient client) {
        INSTANCE.client = HttpClientFactory.withBackend(client);
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /**
     * Cancels the queued and running calls whose request tag equals the given one; their callbacks
     * are not called.
     */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
