/*
 * Stand-in for okhttputils (com.zhy:okhttputils, not served by a registry): the callback that gets a
 * reply body as text, on the main thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Unlike okhttputils, this stub is not a Callback<String>, so it has no onBefore, onAfter,
 * inProgress or parseNetworkResponse.
 */
public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
