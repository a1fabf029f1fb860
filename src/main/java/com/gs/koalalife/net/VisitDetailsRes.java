/*
 * Holds a list of entries with four string fields each; no field is annotated.
 */
package com.gs.koalalife.net;

import java.util.List;

/**
 * 拉新详情响应体
 */
public class VisitDetailsRes extends BaseResponse {

    public List<DataKL> data;

    public static class DataKL {
        public String name;
        public String mobile;
        public String headimgurl;
        public String addtime;
    }
}
