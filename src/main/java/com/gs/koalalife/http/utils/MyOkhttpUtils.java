/*
 * Streams one HTTP response body into a file on OkHttp's background thread and reports progress,
 * completion or failure through OnDownListener. The client comes from OkHttpUtils and the file
 * goes into downloadDir. Every listener call is posted through HttpClientFactory.MAIN_THREAD and
 * checks again whether the call was cancelled, so a cancel also silences events already queued.
 */
package com.gs.koalalife.http.utils;

import android.os.Environment;

import cn.quabevo.lmb.app.KLApplication;

import com.gs.koalalife.http.HttpClientFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file (the upgrade APK) into the app's download folder.
 */
public class MyOkhttpUtils {

    /**
     * The download is tagged with fileName, so OkHttpUtils.getInstance().cancelTag(fileName)
     * stops it; a stopped download reports nothing. The listener is called on the main thread.
     */
    public static void downloadFile(String url, final String fileName, final OnDownListener listener) {
        // Two downloads with the same fileName share this tag and also write to the same file.
        Request request = new Request.Builder().url(url).tag(fileName).build();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverError(call, new IOException("download failed, response's code is : " + response.code()));
                        return;
                    }
                    // An existing file of that name is overwritten from the start, since
                    // FileOutputStream opens without append.
                    final File file = new File(downloadDir(), fileName);
                    // contentLength is -1 when the server sends no length; total then reaches the
                    // listener as -1, percent stays 0, and only a single progress event, at 0, is
                    // sent.
                    final long total = response.body().contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            // For example, total 2,000,000 and done 1,010,000 give 50. At most 101
                            // events (0 to 100) are posted, not one per 8 KB buffer, and done *
                            // 100 is computed in long, so large files do not overflow.
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                final float progress = percent / 100f;
                                HttpClientFactory.MAIN_THREAD.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!call.isCanceled()) {
                                            listener.onProgress(progress, total, 0);
                                        }
                                    }
                                });
                            }
                        }
                    } finally {
                        // Closes the file even when a read fails; the IOException then reaches the
                        // outer catch and goes to onError.
                        out.close();
                    }
                    // Posted after all progress tasks on the same main Handler queue, so onSuccess
                    // always comes after the last onProgress.
                    HttpClientFactory.MAIN_THREAD.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (!call.isCanceled()) {
                                listener.onSuccess(file, 0);
                            }
                        }
                    });
                } catch (IOException e) {
                    deliverError(call, e);
                } finally {
                    // Releases the connection on every path, including the early return for a
                    // failed status.
                    response.close();
                }
            }

            private void deliverError(final Call call, final Exception e) {
                HttpClientFactory.MAIN_THREAD.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (!call.isCanceled()) {
                            listener.onError(call, e, 0);
                        }
                    }
                });
            }
        });
    }

    private static File downloadDir() {
        File dir = KLApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable; the internal cache
        // folder is used then.
        if (dir == null) {
            dir = KLApplication.getInstance().getCacheDir();
        }
        // The result of mkdirs is not checked; if the folder is missing, opening the
        // FileOutputStream throws, and the error goes to onError.
        dir.mkdirs();
        return dir;
    }

    public interface OnDownListener {
        /**
         * progress runs from 0 to 1.
         */
        void onProgress(float progress, long total, int id);

        void onSuccess(File file, int id);

        void onError(Call call, Exception e, int id);
    }
}
