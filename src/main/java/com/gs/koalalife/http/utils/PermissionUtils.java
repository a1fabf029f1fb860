package com.gs.koalalife.http.utils;

import android.Manifest;

/**
 * Permission groups requested through XXPermissions.
 */
public class PermissionUtils {

    /** Scanning codes and taking or picking photos. */
    public static final String[] PER_QR = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Saving pictures to the gallery. */
    public static final String[] INSTALL_READAANDWIRTE_PER = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Downloading and installing the upgrade APK. */
    public static final String[] INSTALL_READAANDWIRTE_NEW = {
            Manifest.permission.REQUEST_INSTALL_PACKAGES,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
