package com.gs.koalalife.net;

import java.util.List;

/**
 * Group-buy list of the "more" screen, with its filters: the scenes (sorting) and the category
 * tree.
 */
public class GroupindexRes extends BaseResponse {

    public DataKL data;

    public DataKL getData() {
        return data;
    }

    public static class DataKL {

        public List<ListKL> list;

        public List<SceneKL> scene;

        public List<CategoryKL> category;

        public List<ListKL> getList() {
            return list;
        }

        public List<SceneKL> getScene() {
            return scene;
        }

        public List<CategoryKL> getCategory() {
            return category;
        }

        /**
         * The fields of IndexListRes.DataKL.ListKL, plus status.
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
            public String shareMoney;
            /** "1" shows the item as open. */
            public String status;
            public String group_sellout;
            public String yun_image;
            public String video_id;
            /** Seconds left. */
            public String countdown;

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

            public String getShareMoney() {
                return shareMoney;
            }

            public String getStatus() {
                return status;
            }

            public String getVideo_id() {
                return video_id;
            }
        }

        public static class SceneKL {
            public String name;
            public int type;

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }
        }

        public static class CategoryKL {
            public String pid;
            public String pname;
            public List<CategoryChildKL> list;

            public String getPid() {
                return pid;
            }

            public String getPname() {
                return pname;
            }

            public List<CategoryChildKL> getList() {
                return list;
            }
        }

        public static class CategoryChildKL {
            public String category_id;
            public String name;

            public String getCategory_id() {
                return category_id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
