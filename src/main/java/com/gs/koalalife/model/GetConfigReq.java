/*
 * Holds no fields of its own; only the nested DatasBean is used, as a row that the wheel pickers
 * can show through IPickerViewData.
 */
package com.gs.koalalife.model;

import com.gs.koalalife.widget.sun.wheel.interfaces.IPickerViewData;

/**
 * Entries of the bottom pickers: a label (categoryName), the value sent (ID) and its state.
 */
public class GetConfigReq {

    public static class DatasBean implements IPickerViewData {
        private String ID;
        private String categoryName;
        /**
         * state has a setter but no getter, so no shown code reads it back.
         */
        private String state;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setState(String state) {
            this.state = state;
        }

        /** The label the wheel pickers show. */
        @Override
        public String getPickerViewText() {
            // Returns categoryName unchanged, so an entry whose name was never set yields null.
            return categoryName;
        }
    }
}
