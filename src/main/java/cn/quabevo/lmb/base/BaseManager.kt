/*
 * Runs Rx observables on the IO scheduler, delivers their results on the Android main thread, and
 * tracks each observer in one shared CompositeDisposable. Subclasses start work with
 * startHttpTask; a later call to dispos cancels every tracked subscription at once.
 */
package cn.quabevo.lmb.base

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

open class BaseManager {
    /**
     * Created lazily by the first addObserver call, so dispos does nothing until a task has
     * started.
     */
    private var mCompositeDisposable: CompositeDisposable? = null
    private fun <T> addSubscribeTask(observable: Observable<T>?, observer: DisposableObserver<T>?) {
        addObserver(observer)
        if (observer != null && observable != null) {
            // With delayError set to true, an error reaches the observer only after items already
            // queued for the main thread.
            observable.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread(), true)?.subscribe(observer)
        }
    }

    protected fun <T> startHttpTask(
        observable: Observable<T>?,
        observer: DisposableObserver<T>?
    ) {
        addSubscribeTask(observable, observer)
    }

    fun dispos() {
        if (null != mCompositeDisposable) {
            if (!mCompositeDisposable!!.isDisposed) {
                // clear disposes the tracked observers but leaves the container usable, so new
                // tasks can still be added afterwards.
                mCompositeDisposable?.clear()
            }
        }
    }

    protected fun addObserver(disposable: Disposable?) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable!!.add(disposable!!)
    }
}
