/*
 * Stand-in for okhttputils (com.zhy:okhttputils, not served by a registry): sends a built request
 * and delivers the reply on the main thread.
 */
package com.zhy.http.okhttp.request;

import com.gs.koalalife.http.HttpClientFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * onResponse gets the body of a 2xx reply; onError gets a network failure or another status.
     * A cancelled call reports nothing.
     */
    public void execute(final StringCallback callback) {
        // The callback always gets id 0 here, while okhttputils passes the id set on the request
        // builder; okhttputils also reports a cancelled call to onError with an IOException, where
        // this stub stays silent.
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverError(call, new IOException("request failed, response's code is : " + response.code()));
                        return;
                    }
                    final String body = response.body().string();
                    HttpClientFactory.MAIN_THREAD.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (!call.isCanceled()) {
                                callback.onResponse(body, 0);
                            }
                        }
                    });
                } catch (IOException e) {
                    deliverError(call, e);
                } finally {
                    response.close();
                }
            }

            private void deliverError(final Call call, final Exception e) {
                HttpClientFactory.MAIN_THREAD.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (!call.isCanceled()) {
                            callback.onError(call, e, 0);
                        }
                    }
                });
            }
        });
    }
}
