// Stand-in for the Aliyun short-video demo's downloader (com.aliyun.svideo.downloader.DownloaderManager):
// the demo module is not served here and downloads nothing, so init does nothing.
package com.aliyun.svideo.downloader;

import android.content.Context;

public class DownloaderManager {

    private static final DownloaderManager INSTANCE = new DownloaderManager();

    public static DownloaderManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
