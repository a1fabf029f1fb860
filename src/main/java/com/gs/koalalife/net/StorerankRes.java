package com.gs.koalalife.net;

import java.util.List;

/**
 * Shop ranking of the billboard with its label filters and scenes.
 */
public class StorerankRes extends BaseResponse {

    public DataKL data;

    public DataKL getData() {
        return data;
    }

    public static class DataKL {

        /** Banner picture of the board. */
        public String pic_url;

        public List<ListKL> list;

        public List<LabelLisKL> labelLis;

        public List<SceneKL> scene;

        public List<ListKL> getList() {
            return list;
        }

        public List<LabelLisKL> getLabelLis() {
            return labelLis;
        }

        public List<SceneKL> getScene() {
            return scene;
        }

        public static class ListKL {
            public String omid;
            public String merchantname;
            public String headimgurl;
            public String address;
            public String distance;
            public String sales;
            public String group_name;

            public String getOmid() {
                return omid;
            }

            public String getMerchantname() {
                return merchantname;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getAddress() {
                return address;
            }

            public String getDistance() {
                return distance;
            }

            public String getSales() {
                return sales;
            }

            public String getGroup_name() {
                return group_name;
            }
        }

        public static class LabelLisKL {
            public String pid;
            public String pname;
            public List<LabelKL> list;

            public String getPid() {
                return pid;
            }

            public String getPname() {
                return pname;
            }

            public List<LabelKL> getList() {
                return list;
            }
        }

        public static class LabelKL {
            public String category_id;
            public String name;

            public String getCategory_id() {
                return category_id;
            }

            public String getName() {
                return name;
            }
        }

        public static class SceneKL {
            public String name;
            public String type;

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }
        }
    }
}
