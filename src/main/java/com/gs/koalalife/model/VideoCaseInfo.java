package com.gs.koalalife.model;

import java.io.Serializable;

/**
 * One showcase; type "4" links a form.
 */
public class VideoCaseInfo extends Result {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String showcase_name;
        public String showcase_content;
        public String showcase_url;
        public String showcase_pic;
        public String showcase_type;
        /** Id of the linked form. */
        public String showcase_form;
        public String showcase_form_name;
    }
}
