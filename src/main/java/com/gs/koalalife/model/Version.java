package com.gs.koalalife.model;

import java.io.Serializable;

/**
 * Reply of version/upgrade. The upgrade dialog receives the whole reply in a Bundle, so it is
 * Serializable; result.msg is the text of the upgrade.
 */
public class Version extends Result {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /** Address of the new APK; empty when the installed version is the latest. */
        public String down_url;
        public int version_code;
    }
}
