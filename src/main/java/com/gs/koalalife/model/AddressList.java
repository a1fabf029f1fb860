/*
 * A three-level tree running from province to city to district. At each level, getPickerViewText
 * gives the label the wheel picker shows, and a getter gives the code used in requests. Lists nest
 * through getCitylist and getDislist, and names can be read only through getPickerViewText.
 */
package com.gs.koalalife.model;

import com.gs.koalalife.widget.sun.wheel.interfaces.IPickerViewData;

import java.util.List;

/**
 * Provinces with their cities and districts, from the region reply or assets/province.json;
 * each level shows its name in the three-level picker and gives its code to the requests.
 */
public class AddressList extends Result {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Top level, one item per province in the picker's first column; its label is null until
     * setProvince or parsing fills it.
     */
    public static class DataBean implements IPickerViewData {
        private String province;
        private String provincecode;
        private List<CitylistBean> citylist;

        /**
         * Codes are kept as strings, so any leading zeros survive.
         */
        public String getProvincecode() {
            return provincecode;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvincecode(String provincecode) {
            this.provincecode = provincecode;
        }

        public void setCitylist(List<CitylistBean> citylist) {
            this.citylist = citylist;
        }

        /**
         * Null when the province's data had no citylist.
         */
        public List<CitylistBean> getCitylist() {
            return citylist;
        }

        @Override
        public String getPickerViewText() {
            return province;
        }

        /**
         * Second level, shown in the picker's second column for the province chosen in the first.
         */
        public static class CitylistBean implements IPickerViewData {
            private String cityname;
            private String citycode;
            private List<DislistBean> dislist;

            public String getCitycode() {
                return citycode;
            }

            public void setCityname(String cityname) {
                this.cityname = cityname;
            }

            public void setCitycode(String citycode) {
                this.citycode = citycode;
            }

            public void setDislist(List<DislistBean> dislist) {
                this.dislist = dislist;
            }

            /**
             * Null when the city's data had no dislist.
             */
            public List<DislistBean> getDislist() {
                return dislist;
            }

            @Override
            public String getPickerViewText() {
                return cityname;
            }

            /**
             * Leaf level with no nested list; unlike the upper levels, its field names contain
             * underscores.
             */
            public static class DislistBean implements IPickerViewData {
                private String district_name;
                private String district_code;

                public String getDistrict_code() {
                    return district_code;
                }

                public void setDistrict_name(String district_name) {
                    this.district_name = district_name;
                }

                public void setDistrict_code(String district_code) {
                    this.district_code = district_code;
                }

                @Override
                public String getPickerViewText() {
                    return district_name;
                }
            }
        }
    }
}
