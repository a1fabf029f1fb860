package com.gs.koalalife.net;

import java.util.List;

/**
 * Cities of the group-buy city picker: grouped by initial letter, plus the hot cities.
 */
public class CityRes extends BaseResponse {

    public DataKL data;

    public DataKL getData() {
        return data;
    }

    public static class DataKL {

        public List<ListKL> list;

        public List<String> hot;

        public List<ListKL> getList() {
            return list;
        }

        public List<String> getHot() {
            return hot;
        }

        public static class ListKL {

            public String letter;

            public List<CityKL> city;

            public String getLetter() {
                return letter;
            }

            public List<CityKL> getCity() {
                return city;
            }
        }

        public static class CityKL {

            public String name;

            public String getName() {
                return name;
            }
        }
    }
}
