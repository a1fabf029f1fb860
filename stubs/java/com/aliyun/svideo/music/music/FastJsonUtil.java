// Stand-in for the Aliyun short-video demo's FastJsonUtil (com.aliyun.svideo.music.music): the module is not
// served here; parseObject reads JSON with the served fastjson and gives null for empty or unreadable text.
package com.aliyun.svideo.music.music;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

public class FastJsonUtil {

    public static <T> T parseObject(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
