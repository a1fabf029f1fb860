// Stand-in for the Douyin OpenSDK's DouYinOpenConfig: the SDK is not served here. The app's client key.
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {

    public final String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
