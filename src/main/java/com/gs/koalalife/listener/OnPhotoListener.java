/*
 * Only onSuccessFile carries data, a file path; the other steps carry none.
 */
package com.gs.koalalife.listener;

/**
 * Steps of taking or picking a photo (PhotoManager).
 */
public interface OnPhotoListener {

    void startCopyFile();

    void onSuccessFile(String filePath);

    void onDelete();

    void onError();
}
