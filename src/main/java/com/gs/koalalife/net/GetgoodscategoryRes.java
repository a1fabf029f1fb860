/*
 * Response whose data list holds goods category DataKL records with name, id and rank strings.
 */
package com.gs.koalalife.net;

import java.util.List;

/**
 * GetgoodscategoryRes
 */
public class GetgoodscategoryRes extends BaseResponse {

    public List<DataKL> data;

    public static class DataKL {

        //分类名称
        public String category_name;

        //分类ID
        public String cat_id;

        //权重
        public String rank;

    }

}
