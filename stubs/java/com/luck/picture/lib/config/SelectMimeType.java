// Stand-in for PictureSelector v3 (not served): the kinds of media a selector offers.
package com.luck.picture.lib.config;

public final class SelectMimeType {
    public static final int TYPE_IMAGE = 1;

    private SelectMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
