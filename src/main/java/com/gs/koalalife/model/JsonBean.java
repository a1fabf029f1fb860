/*
 * A province row for the region picker: getPickerViewText returns the province name, and
 * getCitylist gives its cities, each with a name, a code and a district list. The fields are
 * private and have only getters, so Gson fills them by reflection when it reads the file.
 */
package com.gs.koalalife.model;

import com.gs.koalalife.widget.sun.wheel.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of assets/province.json (read with Gson), shown by its name in the region picker.
 */
public class JsonBean implements IPickerViewData {

    private String province;
    private String provincecode;
    private List<Citylist> citylist;

    public String getProvince() {
        return province;
    }

    public String getProvincecode() {
        return provincecode;
    }

    public List<Citylist> getCitylist() {
        return citylist;
    }

    @Override
    public String getPickerViewText() {
        return province;
    }

    public static class Citylist {
        private String cityname;
        private String citycode;
        /**
         * dislist is typed List<Object>, so its entries come back untyped and need a cast or
         * conversion before use.
         */
        private List<Object> dislist;

        public String getCityname() {
            return cityname;
        }

        public String getCitycode() {
            return citycode;
        }

        public List<Object> getDislist() {
            return dislist;
        }
    }
}
