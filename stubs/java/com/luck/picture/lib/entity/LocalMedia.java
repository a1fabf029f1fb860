// Stand-in for PictureSelector v3 (not served): one picked or captured image, as a file on the device.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String realPath;

    public LocalMedia(String realPath) {
        this.realPath = realPath;
    }

    /** Absolute path of the image file. */
    public String getRealPath() {
        return realPath;
    }
}
