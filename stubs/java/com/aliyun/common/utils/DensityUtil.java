// Stand-in for the Aliyun short-video demo's DensityUtil (com.aliyun.common.utils): the module is not served
// here; dip2px converts with the display density of the given context.
package com.aliyun.common.utils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
