package com.gs.koalalife.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands-off to other apps of the device.
 */
public class SystemUtil {

    /**
     * Opens a map app at the coordinates, with the name as the marked place.
     */
    public static void openmap(Context context, String name, String latitude, String longitude) {
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude
                + "(" + Uri.encode(name == null ? "" : name) + ")");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("未安装地图应用");
        }
    }
}
