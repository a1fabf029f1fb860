// Stand-in for SpringView 1.x (not served): dp to pixel conversion.
package com.liaoinstan.springview.utils;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
