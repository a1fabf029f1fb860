// Stand-in for the Aliyun short-video SDK core (com.aliyun.sys.AlivcSdkCore): the SDK is not served here and
// no video engine runs, so registering and setting the log levels do nothing.
package com.aliyun.sys;

import android.content.Context;

public class AlivcSdkCore {

    public enum AlivcLogLevel { AlivcLogWarn }

    public enum AlivcDebugLoggerLevel { AlivcDLClose }

    public static void register(Context context) {
    }

    public static void setLogLevel(AlivcLogLevel level) {
    }

    public static void setDebugLoggerLevel(AlivcDebugLoggerLevel level) {
    }
}
