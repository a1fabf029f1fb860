/*
 * Adapts an Rx stream to two callbacks: each item goes to onSuccess and any error goes to
 * onFailure.
 */
package cn.quabevo.lmb.net

import io.reactivex.observers.DisposableObserver

/**
 * Every reply goes to onSuccess, whatever its code; an error goes to onFailure with its message.
 */
abstract class ServerResponseCallBack<T> : DisposableObserver<T>() {

    abstract fun onSuccess(response: T?)

    abstract fun onFailure(msg: String)

    override fun onNext(t: T) {
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        // An error without a message falls back to a fixed network-error text.
        onFailure(e.message ?: "网络异常")
    }

    override fun onComplete() {
    }
}
