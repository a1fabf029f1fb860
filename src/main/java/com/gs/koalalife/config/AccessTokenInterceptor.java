/*
 * Adds the stored login token to every outgoing OkHttp request except those whose URL contains
 * "apk", both as an access-token query parameter and as a header. After the call it reads the
 * whole response body as text and tries to parse it as JSON. It then rebuilds the response with a
 * fresh body made from that text, so later readers still get the content.
 */
package com.gs.koalalife.config;

import android.content.Context;
import android.text.TextUtils;

import com.gs.koalalife.util.SPUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class AccessTokenInterceptor implements Interceptor {
    private Context mContext;

    public AccessTokenInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String accessToken = SPUtils.getString("token");
        //当请求为apk下载时，不做处理
        if (request.url().toString().contains("apk")) {
            return chain.proceed(request);
        }

        Response response = null;
        if (TextUtils.isEmpty(accessToken)) {
            response = chain.proceed(request);
        } else {
            // With token abc, /api.php/x becomes /api.php/x?access-token=abc, and the same value
            // goes in the header named by Constant.ACCESS_TOKEN.
            HttpUrl httpUrl = request.url().newBuilder().addQueryParameter("access-token", accessToken).build();
            response = chain.proceed(request.newBuilder().header(Constant.ACCESS_TOKEN, accessToken).url(httpUrl).build());
        }

        // 响应体只能读取一次，读取后需重新包装
        MediaType mediaType = null;
        String responseStr = null;
        // Parse failures, such as a non-JSON body, are printed and swallowed, so the response is
        // still returned.
        try {
            if (response.body() != null) {
                mediaType = response.body().contentType();
                responseStr = response.body().string();
                if (!TextUtils.isEmpty(responseStr)) {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    if (jsonObject.has("code")) {
                        int code = jsonObject.getInt("code");
                    }
                }
            }

            
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // Rebuilt only when the text was read; if reading failed, the original response is
            // returned.
            if (response.body() != null &&  responseStr!=null){
                ResponseBody responseBody = ResponseBody.create(mediaType, responseStr);
                response = response.newBuilder().body(responseBody).build();
            }

        }

        return response;
    }
}
