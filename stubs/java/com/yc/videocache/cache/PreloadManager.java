// Stand-in for YC VideoCache (not served): preloads the start (512 KB) of the videos a list is about to
// play into the app's cache, on two background threads; a task can be dropped when its item leaves.
package com.yc.videocache.cache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class PreloadManager {
    private static final int PRELOAD_BYTES = 512 * 1024;
    private static PreloadManager sInstance;

    private final File mDir;
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "video-preload");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Future<?>> mTasks = new HashMap<>();

    private PreloadManager(Context context) {
        mDir = new File(context.getApplicationContext().getCacheDir(), "video-cache");
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreloadManager(context);
        }
        return sInstance;
    }

    /** Starts preloading the video of the list position, unless it is cached or on its way. */
    public synchronized void addPreloadTask(final String url, int position) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return;
        }
        Future<?> running = mTasks.get(url);
        if ((running != null && !running.isDone()) || cacheFile(url).isFile()) {
            return;
        }
        mTasks.put(url, mExecutor.submit(() -> preload(url)));
    }

    public synchronized void removePreloadTask(String url) {
        Future<?> task = url == null ? null : mTasks.remove(url);
        if (task != null) {
            task.cancel(true);
        }
    }

    private File cacheFile(String url) {
        return new File(mDir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    private void preload(String url) {
        File done = cacheFile(url);
        File part = new File(done.getPath() + ".part");
        HttpURLConnection conn = null;
        try {
            if (!mDir.isDirectory() && !mDir.mkdirs()) {
                return;
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10_000);
            conn.setReadTimeout(10_000);
            conn.setRequestProperty("Range", "bytes=0-" + (PRELOAD_BYTES - 1));
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                return;
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int total = 0, n;
                while (total < PRELOAD_BYTES && (n = in.read(buf, 0, Math.min(buf.length, PRELOAD_BYTES - total))) > 0) {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    out.write(buf, 0, n);
                    total += n;
                }
            }
            if (!part.renameTo(done)) {
                part.delete();
            }
        } catch (IOException | RuntimeException e) {
            part.delete();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            synchronized (this) {
                mTasks.remove(url);
            }
            part.delete();
        }
    }
}
