/*
 * A lazily built singleton: the holder class creates the one KLApi, with its own client and
 * Retrofit service, on the first getInstance call.
 */
package com.gs.koalalife.http;

import okhttp3.OkHttpClient;

/**
 * The ChatApiService on UrlConstant.BASE_URL1. Callbacks arrive on the main thread.
 */
public class KLApi {

    public static KLApi getInstance() {
        return MInstanceHolder.mInstance;
    }

    /**
     * Kept as a field, and not only inside Retrofit, so cancelTag can reach this client's
     * dispatcher; calls made through KLApi2 are not affected.
     */
    private final OkHttpClient client = HttpClientFactory.newBuilder().build();

    private final ChatApiService serrvice = HttpClientFactory.retrofit(UrlConstant.BASE_URL1, client)
            .build()
            .create(ChatApiService.class);

    public ChatApiService getSerrvice() {
        return serrvice;
    }

    /**
     * Cancels the calls sent through this service with the given okhttp_tag. Their callbacks stay
     * silent.
     */
    public void cancelTag(String tag) {
        HttpClientFactory.cancelTag(client, tag);
    }

    private static final class MInstanceHolder {
        static final KLApi mInstance = new KLApi();
    }
}
