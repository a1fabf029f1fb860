/*
 * Response whose data holds a category list of ShopTypeData entries and a separate list of tip
 * strings.
 */
package com.gs.koalalife.net;

import java.util.ArrayList;

/**
 * GetShopTypeRes
 */
public class GetShopTypeRes extends BaseResponse {

    public ShopType data;

    public static class ShopType  {

        public ArrayList<ShopTypeData> category;

        public ArrayList<String> tips;

    }

    public static class ShopTypeData{

        public String name;

        public String category_id;

    }

}
