/*
 * Retrofit callback base that filters out cancelled calls and empty bodies before the subclass
 * sees anything, so subclasses implement only handleResponse.
 */
package com.gs.koalalife.http;

import com.gs.koalalife.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands every parsed reply to handleResponse, whatever its result code; the caller checks the
 * code. A missing or unreadable reply and a network failure show a toast instead. A cancelled call
 * (its screen is gone) reports nothing.
 */
public abstract class HandleCallBack<T> implements Callback<T> {

    public abstract void handleResponse(T resObject);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (call.isCanceled()) {
            return;
        }
        // Retrofit gives a null body for non-2xx replies and when nothing could be converted, so
        // such replies end at the toast and handleResponse never receives null.
        T body = response.body();
        if (body == null) {
            ToastUtil.showToast("网络异常");
            return;
        }
        handleResponse(body);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        ToastUtil.showToast("网络异常");
    }
}
