/*
 * Builds OkHttp clients and Retrofit builders that all share one interceptor, BACKEND, and one
 * main-thread callback executor. newBuilder or withBackend gives a client, retrofit wraps a client
 * with converters, and cancelTag stops that client's calls by header. Whether to redirect is
 * decided per request by backend(), which parses the property and keeps it only if isLoopback
 * accepts its host.
 */
package com.gs.koalalife.http;

import android.os.Handler;
import android.os.Looper;

import com.gs.koalalife.config.Constant;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one OkHttp client setup shared by KLApi, KLApi2, ApiServiceManager, MyOkhttpUtils and
 * OkHttpUtils. When the system property "lmb.backend" names a loopback address (for example
 * "http://127.0.0.1:8080"), every request goes there instead, with its path and query kept. No
 * device sets it, and any other value is ignored.
 */
public class HttpClientFactory {

    public static final String BACKEND_PROPERTY = "lmb.backend";

    /**
     * Runs each task on the main thread, where callbacks may touch views.
     */
    public static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    /**
     * The property is read for each request, so a backend started later still gets the calls.
     */
    private static final Interceptor BACKEND = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl backend = backend();
            if (backend == null) {
                return chain.proceed(request);
            }
            HttpUrl url = request.url().newBuilder()
                    .scheme(backend.scheme()).host(backend.host()).port(backend.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    };

    public static OkHttpClient.Builder newBuilder() {
        // The interceptor is added first, so interceptors the caller adds later already see the
        // rewritten URL.
        return new OkHttpClient.Builder().addInterceptor(BACKEND);
    }

    /**
     * The given client with the backend setting added, unless it has it already.
     */
    public static OkHttpClient withBackend(OkHttpClient client) {
        // The match is against the single BACKEND instance, so a client from newBuilder comes back
        // unchanged and is not given the interceptor twice.
        if (client.interceptors().contains(BACKEND)) {
            return client;
        }
        return client.newBuilder().addInterceptor(BACKEND).build();
    }

    /**
     * Plain-text values (multipart text parts) go out as they are; everything else through Gson.
     * Callbacks run on the main thread.
     */
    public static Retrofit.Builder retrofit(String baseUrl, OkHttpClient client) {
        // Scalars comes before Gson because Retrofit uses the first converter that accepts a type,
        // and Gson would also accept String.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
    }

    /**
     * Cancels the queued and running calls of the client whose okhttp_tag header equals the tag.
     * A null or empty tag cancels nothing.
     */
    static void cancelTag(OkHttpClient client, String tag) {
        if (tag == null || tag.length() == 0) {
            return;
        }
        // The dispatcher returns copies of its lists, so cancelling inside the loop does not
        // disturb the iteration.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().header(Constant.OKHTTP_TAG))) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().header(Constant.OKHTTP_TAG))) {
                call.cancel();
            }
        }
    }

    private static HttpUrl backend() {
        String value = System.getProperty(BACKEND_PROPERTY);
        HttpUrl url = value == null ? null : HttpUrl.parse(value);
        return url != null && isLoopback(url.host()) ? url : null;
    }

    private static boolean isLoopback(String host) {
        // HttpUrl lower-cases hosts, so this one comparison covers any spelling of localhost.
        if (host.equals("localhost")) {
            return true;
        }
        // Only address literals are checked, so no name is looked up.
        if (!host.matches("[0-9.]+|[0-9a-fA-F:]+")) {
            return false;
        }
        try {
            return InetAddress.getByName(host).isLoopbackAddress();
        } catch (IOException e) {
            return false;
        }
    }
}
