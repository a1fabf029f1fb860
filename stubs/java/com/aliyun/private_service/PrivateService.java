// Stand-in for the Aliyun player's private service (com.aliyun.private_service.PrivateService): the SDK is
// not served here and no encrypted video is played, so initialising does nothing.
package com.aliyun.private_service;

import android.content.Context;

public class PrivateService {

    public static void initService(Context context, String encryptedFilePath) {
    }
}
