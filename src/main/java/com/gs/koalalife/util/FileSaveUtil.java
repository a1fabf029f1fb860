package com.gs.koalalife.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Files of the chat on the external storage.
 */
public class FileSaveUtil {

    /** Root of the external storage, ending in "/". */
    public static final String SD_CARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * Creates the directory and its parents unless it exists.
     */
    public static void createSDDirectory(String dir) throws IOException {
        File file = new File(dir);
        if (!file.exists() && !file.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
    }
}
