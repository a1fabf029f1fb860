package com.gs.koalalife.net;

import java.util.List;

/**
 * Group-buy billboard (featured groups) with its label filters and scenes.
 */
public class SiftindexRes extends BaseResponse {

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

        /**
         * The fields of IndexListRes.DataKL.ListKL that the billboard shows.
         */
        public static class ListKL {
            public String group_id;
            public String merchantname;
            public String group_name;
            public String group_image;
            public String distance;
            public String sales;
            public String group_amount;
            public String group_payamount;
            public String group_sellout;

            public String getGroup_id() {
                return group_id;
            }

            public String getMerchantname() {
                return merchantname;
            }

            public String getGroup_name() {
                return group_name;
            }

            public String getGroup_image() {
                return group_image;
            }

            public String getDistance() {
                return distance;
            }

            public String getSales() {
                return sales;
            }

            public String getGroup_amount() {
                return group_amount;
            }

            public String getGroup_payamount() {
                return group_payamount;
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
            public String mold;

            public String getName() {
                return name;
            }

            public String getMold() {
                return mold;
            }
        }
    }
}
