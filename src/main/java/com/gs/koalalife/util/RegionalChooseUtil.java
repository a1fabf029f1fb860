package com.gs.koalalife.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gs.koalalife.model.AddressList;

import java.util.ArrayList;
import java.util.List;

/**
 * The bundled region list (assets/province.json: provinces, their cities and districts).
 */
public class RegionalChooseUtil {

    private static List<AddressList.DataBean> provinces;

    /**
     * Reads the bundled region list into memory once, off the main thread; a missing or broken
     * file leaves it empty.
     */
    public static void initJsonData(final Context context) {
        if (provinces != null) {
            return;
        }
        final Context app = context.getApplicationContext();
        ThreadPoolUtils.executeByIo(new ThreadPoolUtils.Task<List<AddressList.DataBean>>() {
            @Override
            public List<AddressList.DataBean> doInBackground() {
                String json = new GetJsonDataUtil().getJson(app, "province.json");
                List<AddressList.DataBean> list = null;
                try {
                    list = new Gson().fromJson(json, new TypeToken<List<AddressList.DataBean>>() {
                    }.getType());
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                return list != null ? list : new ArrayList<AddressList.DataBean>();
            }

            @Override
            public void onSuccess(List<AddressList.DataBean> result) {
                provinces = result;
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.e(t);
            }
        });
    }
}
