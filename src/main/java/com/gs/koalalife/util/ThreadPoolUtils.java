package com.gs.koalalife.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work: a Task runs doInBackground on the I/O pool, and its outcome is delivered on
 * the main thread to onSuccess, onFail (an exception) or onCancel (the worker was interrupted).
 */
public class ThreadPoolUtils {

    private static ExecutorService ioPool;
    private static Handler mainHandler;

    public static <T> void executeByIo(final Task<T> task) {
        synchronized (ThreadPoolUtils.class) {
            if (ioPool == null) {
                ioPool = Executors.newCachedThreadPool();
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        final Handler handler = mainHandler;
        ioPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = task.doInBackground();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            task.onSuccess(result);
                        }
                    });
                } catch (final InterruptedException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            task.onCancel();
                        }
                    });
                } catch (final Throwable t) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            task.onFail(t);
                        }
                    });
                }
            }
        });
    }

    public abstract static class Task<T> {

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onCancel();

        public abstract void onFail(Throwable t);
    }
}
