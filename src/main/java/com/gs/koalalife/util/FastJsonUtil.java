package com.gs.koalalife.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * fastjson for the okhttputils replies and form parameters.
 */
public class FastJsonUtil {

    /**
     * A body that isn't JSON of that shape gives null (callers check for it) instead of an
     * exception.
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }

    /**
     * The bean's fields as form parameters; null fields are left out, nested values are sent as
     * their JSON text.
     */
    public static Map<String, String> objectParseMap(Object object) {
        Map<String, String> map = new HashMap<>();
        JSONObject jsonObject = (JSONObject) JSON.toJSON(object);
        if (jsonObject == null) {
            return map;
        }
        for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
            if (entry.getValue() != null) {
                map.put(entry.getKey(), entry.getValue().toString());
            }
        }
        return map;
    }
}
