/*
 * Holds one lazily created Gson instance and uses it to flatten any object into a string map,
 * merged with fixed entries from UserManagerUtils.
 */
package com.gs.koalalife.util;

import android.util.Log;

import cn.quabevo.lmb.manager.UserManagerUtils;

import com.google.gson.Gson;
import com.gs.koalalife.net.LoginRes;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class GsonUtil {

    private static Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            synchronized (GsonUtil.class) {
                if (gson == null)
                    gson = new Gson();
            }
        }
        return gson;
    }

    public static Map<String, String> parseMap(Object o) {
        try {
            // Serializing with Gson and reading the result back as a JSONObject gives the object's
            // JSON field names as keys. A null argument serializes to "null", which JSONObject
            // rejects, so the catch returns an empty map without the fixed entries.
            JSONObject jsonObject = new JSONObject(getGson().toJson(o));

            Map<String, String> map = new HashMap<>();
            LoginRes.StoreData storeData = UserManagerUtils.INSTANCE.getStoreData();
            if (storeData != null) {
                map.put("operatornumber", Utils.isEmptySetValue(storeData.operatornumber));
                map.put("operator_number", Utils.isEmptySetValue(storeData.operatornumber));
            }

            map.put("cuid",  "");
            map.put("source", "3");
            map.put("omid", Utils.isEmptySetValue(UserManagerUtils.INSTANCE.getOmid()));

            // Object fields are copied after the fixed entries, so a field named source or omid
            // overwrites them. Nested objects and arrays become their JSON text.
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                map.put(key, jsonObject.get(key).toString());
            }
            return map;
        } catch (Exception e) {
            Log.v("HAHA", e.toString());
            return new HashMap<>();
        }
    }

}
