/*
 * Retrofit callback for BaseResponseNew replies that leaves the result-code check to onSuccess.
 * Both callback methods first drop cancelled calls, then route each call to exactly one of the two
 * abstract methods. The failure reply is built by HandleCallBackNew.networkError, so both classes
 * report failures the same way.
 */
package com.gs.koalalife.http;

import cn.quabevo.lmb.model.BaseResponseNew;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Like HandleCallBackNew, but every reply that was read goes to onSuccess, whatever its code, so
 * the caller can branch on it (10000, 20000, other). onFail only for a missing or unreadable reply
 * or a network failure, with code -1 and msg "网络异常". A cancelled call reports nothing.
 */
public abstract class HandleCallBackFailNew<T> implements Callback<BaseResponseNew<T>> {

    public abstract void onSuccess(BaseResponseNew<T> resObject);

    // Raw, so that callers may declare it with any type argument.
    @SuppressWarnings("rawtypes")
    public abstract void onFail(BaseResponseNew resObject);

    @Override
    public void onResponse(Call<BaseResponseNew<T>> call, Response<BaseResponseNew<T>> response) {
        if (call.isCanceled()) {
            return;
        }
        BaseResponseNew<T> body = response.body();
        // A reply without its result part counts as unreadable, so onSuccess may rely on
        // body.result being non-null; for example, a body parsed from {} goes to onFail with code
        // -1.
        if (body == null || body.result == null) {
            onFail(HandleCallBackNew.networkError());
        } else {
            onSuccess(body);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseNew<T>> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        onFail(HandleCallBackNew.networkError());
    }
}
