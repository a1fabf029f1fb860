package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

/**
 * Merchants of the team.
 */
public class TeamUser extends Result {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String name;
        public String merNO;
        public String merType;
        public String mobile;
        public String addtime;
        public String opentime;
    }
}
