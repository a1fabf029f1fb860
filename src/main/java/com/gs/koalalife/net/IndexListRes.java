/*
 * Response for the home listing. It holds an activity URL, a carousel of image-to-group links, a
 * flat list of nearby group offers, and categories that each carry their own group list. Carousel,
 * list and category entries all refer back to a group through group_id.
 */
package com.gs.koalalife.net;

import java.util.List;

public class IndexListRes extends BaseResponse {

    public DataKL data;

    public static class DataKL {
        public String activityUrl;

        public List<CarouselKL> carousel;
        public List<ListKL> list;
        public List<CategoryListKL> categoryList;

        /**
         * Each carousel slide pairs an image with the group_id it refers to.
         */
        public static class CarouselKL{
            public String img;
            public String group_id;
        }

        public static class ListKL{
            public String countdown;
            public String group_id;
            public String merchantname;
            public String address;
            public String latitude;
            public String longitude;
            public String group_name;
            public String group_image;
            public String distance;
            public String sales;
            public String group_amount;
            public String group_inventory;
            public String shareMoney;
            public String group_sellout;
            public String yun_image;
            public String video_id;
            public String group_payamount;

        }

        /**
         * Categories nest two levels: CategoryListKL names the category and its parent pid, and
         * category_list holds that category's group summaries.
         */
        public static class CategoryListKL{
            public String category_id;
            public String category_name;
            public String pid;
            public List<CategoryList> category_list;
            public static class CategoryList{
                public String sales;
                public String group_id;
                public String group_image;
                public String group_name;
                public String group_amount;
                public String group_payamount;
            }
        }

    }
}
