/*
 * Reads a text asset from the application's assets into one string, for callers that then parse it
 * as JSON.
 */
package com.gs.koalalife.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    /**
     * 一般传递assets的json文档的名字，比如"province.json"
     * */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // Lines are appended without their terminators. If opening or reading fails, whatever
            // was read so far is returned, which may be an empty string.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
