// Stand-in for HMS Scan Kit's HmsBuildBitmapOption: Scan Kit is not served here. How a code picture is
// drawn: the quiet margin (in modules) and the code and background colours.
package com.huawei.hms.ml.scan;

import android.graphics.Color;

public class HmsBuildBitmapOption {

    public final int bitmapMargin;
    public final int bitmapColor;
    public final int bitmapBackgroundColor;

    private HmsBuildBitmapOption(Creator creator) {
        bitmapMargin = creator.bitmapMargin;
        bitmapColor = creator.bitmapColor;
        bitmapBackgroundColor = creator.bitmapBackgroundColor;
    }

    public static class Creator {

        private int bitmapMargin = 1;
        private int bitmapColor = Color.BLACK;
        private int bitmapBackgroundColor = Color.WHITE;

        public Creator setBitmapMargin(int margin) {
            bitmapMargin = margin;
            return this;
        }

        public Creator setBitmapColor(int color) {
            bitmapColor = color;
            return this;
        }

        public Creator setBitmapBackgroundColor(int color) {
            bitmapBackgroundColor = color;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(this);
        }
    }
}
