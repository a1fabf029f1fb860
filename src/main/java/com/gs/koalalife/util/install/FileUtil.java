package com.gs.koalalife.util.install;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Files of the saved codes and the downloaded upgrade.
 */
public class FileUtil {

    /**
     * The public Pictures directory, created if missing, where saved codes go to the gallery.
     */
    public static String getPhotoPath(Context context) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Writes the bitmap as a PNG to the path and returns the path; null if it could not be
     * written.
     */
    public static String saveBitmap(String path, Bitmap bitmap) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return path;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        file.delete();
        return null;
    }

    /**
     * Bytes as megabytes with two decimals, without the unit: 1572864 gives "1.50".
     */
    public static String formatFileSizeToStringM(long size) {
        return String.format(Locale.US, "%.2f", size / 1024f / 1024f);
    }
}
