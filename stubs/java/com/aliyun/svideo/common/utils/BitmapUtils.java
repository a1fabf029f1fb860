// Stand-in for the Aliyun short-video demo's BitmapUtils (com.aliyun.svideo.common.utils): the module is not
// served here; copyByCanvas2 draws a laid-out view into a new bitmap of the view's size.
package com.aliyun.svideo.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class BitmapUtils {

    public static Bitmap copyByCanvas2(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
