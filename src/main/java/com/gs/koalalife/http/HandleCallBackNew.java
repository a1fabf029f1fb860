/*
 * Retrofit callback for BaseResponseNew replies that splits them by result code. Both callback
 * methods drop cancelled calls first, then route each call to exactly one of onSuccess or onFail.
 * networkError builds the reply given to onFail when none was read, and HandleCallBackFailNew uses
 * it too.
 */
package com.gs.koalalife.http;

import cn.quabevo.lmb.model.BaseResponseNew;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.gs.koalalife.config.Constant;

/**
 * onSuccess only for a reply with code 10000; onFail for any other code, and for a missing or
 * unreadable reply or a network failure, which arrive as a reply with code -1 and msg "网络异常".
 * onFail never gets null and its result is never null. A cancelled call (its screen is gone)
 * reports nothing.
 */
public abstract class HandleCallBackNew<T> implements Callback<BaseResponseNew<T>> {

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
        // Checking result first keeps the code comparison from dereferencing null; for example, a
        // body parsed from {} reaches onFail with code -1, not the server's code.
        if (body == null || body.result == null) {
            onFail(networkError());
        } else if (body.result.code == Constant.CODE_SUCCESS) {
            onSuccess(body);
        } else {
            onFail(body);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseNew<T>> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        onFail(networkError());
    }

    /**
     * The reply handed to onFail when none was read.
     */
    static <T> BaseResponseNew<T> networkError() {
        // A new object on every call, so a caller that changes the msg it receives does not change
        // the reply handed to any other call.
        BaseResponseNew<T> res = new BaseResponseNew<>();
        res.result = new BaseResponseNew.ResultBean();
        res.result.code = -1;
        res.result.msg = "网络异常";
        return res;
    }
}
