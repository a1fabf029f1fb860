/*
 * Helpers for image files on the device: a fixed overwrite target in app-private storage, and a
 * folder on shared external storage that is created on first use, where bitmaps are written as
 * JPEGs named by timestamp. The class also resolves a content Uri to a file path and deletes a
 * directory's files. saveBitmap records the path it last wrote in a static field that getImgPath
 * reads and clearImgPath resets. That state is shared across the whole process, so the most recent
 * save wins.
 */
package com.gs.koalalife.tomcat.custom.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    private static final int REQUEST_EXTERNAL_STORAGE = 100;

    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };

    private final static File parentPath = Environment.getExternalStorageDirectory();
    /**
     * An empty string marks the path as not yet built; initPath fills it on the first call and
     * reuses it afterwards.
     */
    private static String storagePath = "";
    private final static String DST_FOLDER_NAME = "idcard";
    private static String imgPath;

    /**
     * 使用固定文件名保存在应用文件目录，后一次的图片会覆盖前一次的图片
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }


    public static String initPath() {
        if (storagePath.equals("")) {
            storagePath = parentPath.getAbsolutePath() + "/"+DST_FOLDER_NAME;
            File f = new File(storagePath);
            if (!f.exists()) {
                f.mkdir();
                f.mkdirs();
            }
        }
        return storagePath;
    }



    public static String saveBitmap(Activity mActivity , Bitmap b) {
        // Each file is named by the current time in milliseconds, so two saves in the same
        // millisecond target the same file.
        imgPath = initPath() + "/" + System.currentTimeMillis() + ".jpg";

        try {
            FileOutputStream fos = new FileOutputStream(imgPath);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            // 100 is the highest JPEG quality that compress accepts.
            b.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            // On IOException the stack trace is printed and the path is still stored and returned.
            e.printStackTrace();
        }
        return imgPath;
    }

    /**
     * Null before any save and after clearImgPath.
     */
    public static String getImgPath(){
       return imgPath;
    }

    public static void clearImgPath(){

        imgPath=null;
    }

    public static String getRealPathFromURI(Context context, Uri contentURI) {
        String result;
        Cursor cursor = null;
        try {
            // A throw from the query is caught and leaves cursor null, which selects the fallback
            // to the Uri's own path.
            cursor = context.getContentResolver().query(contentURI, null, null, null, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            // Uses the DATA column of the first row only when a row exists and the column is
            // present; otherwise it falls back to contentURI.getPath().
            result = cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : contentURI.getPath();
            cursor.close();
        }
        return result;
    }

    public static void cleanDirectory(String fileDir){
        File file =new File(fileDir);
        if(file.isDirectory()){
            File[] files = file.listFiles();
            // Only direct children are deleted; a non-empty subdirectory stays, and then the final
            // delete of fileDir also fails because the directory is not empty.
            for(File f:files){
                f.delete();
            }
            file.delete();
        }

    }

}
