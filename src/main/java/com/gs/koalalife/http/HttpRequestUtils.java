/*
 * Builds the shared request fields from the signed-in session. getRequestStr is the base,
 * getRequest copies it into an Object-valued map, and getUrlData adds the token and turns the
 * fields into a query string. Every call reads the application and store state afresh, so a
 * sign-in or a store change shows up on the next call.
 */
package com.gs.koalalife.http;

import android.text.TextUtils;

import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.manager.UserManagerUtils;

import com.gs.koalalife.net.LoginRes;
import com.gs.koalalife.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The common request fields every call starts from. Each call returns a new map that the caller
 * adds to; no value is null.
 */
public class HttpRequestUtils {

    public static Map<String, Object> getRequest() {
        return new HashMap<String, Object>(getRequestStr());
    }

    /**
     * uid of the signed-in user ("" before sign-in), the operator number of the saved store under
     * both spellings, cuid "" and source "3".
     */
    public static Map<String, String> getRequestStr() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", Utils.isEmptySetValue(KLApplication.getInstance().getUid()));
        LoginRes.StoreData storeData = UserManagerUtils.INSTANCE.getStoreData();
        // Without a saved store, both operator keys are left out entirely rather than sent empty.
        if (storeData != null) {
            map.put("operatornumber", Utils.isEmptySetValue(storeData.operatornumber));
            map.put("operator_number", Utils.isEmptySetValue(storeData.operatornumber));
        }
        map.put("cuid", "");
        map.put("source", "3");
        return map;
    }

    /**
     * The session as a query to append to a web page URL: "?" then the common fields and the
     * access-token, URL-encoded.
     */
    public static String getUrlData() {
        Map<String, String> map = getRequestStr();
        String accessToken = KLApplication.getInstance().getAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            map.put("access-token", accessToken);
        }
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // HashMap order is unspecified, so {uid=7, source=3} may give "?uid=7&source=3" or
                // "?source=3&uid=7". The map is never empty, so the result always starts with "?".
                query.append(query.length() == 0 ? "?" : "&")
                        .append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append("=")
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform, Android included, must support UTF-8, so this is not expected
            // to happen.
            throw new IllegalStateException(e);
        }
        return query.toString();
    }
}
