/*
 * Holds string constants in two nested classes: KEY names the extras screens pass and the
 * preferences they store, and URL holds endpoint addresses. Each endpoint joins a base with a
 * controller and action path. Most use UrlConstant.BASE_URL1, and one uses BASE_URL2. The user
 * order calls use a private base kept here, and the video case details endpoint is written out
 * whole.
 */
package com.gs.koalalife.config;

import com.gs.koalalife.http.UrlConstant;

/**
 * Intent extra and preference keys (KEY), and the full addresses of the shop, group-buy, video and
 * share calls sent through OkHttpUtils (URL).
 */
public class Constants {

    /**
     * These values are what ends up in intents and preferences. Changing one breaks the reading of
     * anything sent or stored under the old value.
     */
    public static class KEY {
        public static final String BUYER_MESSAGE = "buyer_message";
        public static final String CART_ID = "cart_id";
        public static final String CASE_NAME = "case_name";
        public static final String CATEGORY_ID = "category_id";
        public static final String CATEGORY_NAME = "category_name";
        public static final String DOUBI_COUNT = "doubi_count";
        public static final String GOODS_DETAIL = "goods_detail";
        public static final String GOODS_ID = "goods_id";
        public static final String IS_VIDEO_EDIT = "is_video_edit";
        public static final String LABEL = "label";
        public static final String MERCHANT = "merchant";
        public static final String SHOWCASE_NAME = "showcase_name";
        public static final String SHOWCASE_TYPE = "showcase_type";
        public static final String SHOW_CASE_ID = "show_case_id";
        public static final String SITE = "site";
        public static final String TG_OR_FORMBODY = "tg_or_formbody";
        public static final String TOOLBAR_TITLE = "toolbar_title";
        public static final String VIDEO_DETAIL = "video_detail";
        public static final String VIDEO_ID = "video_id";
        public static final String VIDEO_PLAY = "video_play";

        /**
         * Order types: an order the user placed, and an order of the shop.
         */
        public static final String ORDER_TYPE_USER = "user";
        public static final String ORDER_TYPE_SHOP = "shop";
    }

    /**
     * Each constant is a base followed by a path, so changing a base moves every call built on it.
     */
    public static class URL {
        /**
         * Base of the four user order calls only; every other endpoint here uses another base.
         */
        private static final String SHOP = "https://api.example/api.php/";

        public static final String ORDER_PAY = SHOP + "user/orderPay";
        public static final String USER_ORDER_CANCEL = SHOP + "user/orderCancel";
        public static final String USER_ORDER_CONFIRM = SHOP + "user/orderConfirm";
        public static final String USER_ORDER_LIST = SHOP + "user/orderList";

        /**
         * Group-buy calls: the GroupBuy controller for sharing and details, and GroupBuyOrder for
         * confirm, pay, details and the refund steps.
         */
        public static final String GROUP_SHARE = UrlConstant.BASE_URL1 + "GroupBuy/groupShare";
        public static final String GROUP_DETAILS = UrlConstant.BASE_URL1 + "GroupBuy/groupDetails";
        public static final String GROUP_ORDER_CONFIRM = UrlConstant.BASE_URL1 + "GroupBuyOrder/orderConfirm";
        public static final String GROUP_BUY_ORDER_PAY = UrlConstant.BASE_URL1 + "GroupBuyOrder/orderPay";
        public static final String GROUP_BUY_ORDER_DETAILS = UrlConstant.BASE_URL1 + "GroupBuyOrder/orderDetails";
        public static final String GROUP_BUY_ORDER_REFUND = UrlConstant.BASE_URL1 + "GroupBuyOrder/orderRefund";
        public static final String GROUP_BUY_ORDER_REFUND_CAUSE = UrlConstant.BASE_URL1 + "GroupBuyOrder/refundCause";
        public static final String GROUP_BUY_ORDER_REFUND_DETAILS = UrlConstant.BASE_URL1 + "GroupBuyOrder/refundDetails";

        /**
         * Written out in full, so it does not follow a change to UrlConstant.BASE_URL1.
         */
        public static final String VIDEOCASE_DETALS = "https://api.shop.example/api.php/VideoCase/caseDetails";
        /**
         * Video listing, viewing, reward and learning calls, all under BASE_URL1.
         */
        public static final String RECOMMEMD_VIDEOLIST = UrlConstant.BASE_URL1 + "Video/recommendList";
        public static final String PLATFORMWATCHVIDEO = UrlConstant.BASE_URL1 + "RedManage/platformWatchVideo";
        public static final String PLATFORMREWARD = UrlConstant.BASE_URL1 + "RedManage/platformReward";
        public static final String MERVIDEO = UrlConstant.BASE_URL1 + "Video/merVideo";
        public static final String VIDEO_LEARN = UrlConstant.BASE_URL1 + "Video/videoLearn";

        /**
         * The Found calls for talent and upgrade, and the Mine share calls for users, gd and
         * merchants.
         */
        public static final String USER_TALENT = UrlConstant.BASE_URL1 + "Found/userTalent";
        public static final String USER_UPGRADE = UrlConstant.BASE_URL1 + "Found/userUpgrade";
        public static final String USER_SHARE = UrlConstant.BASE_URL1 + "Mine/userShare";
        public static final String GD_SHARE = UrlConstant.BASE_URL1 + "Mine/gdShare";
        public static final String MERSHARE = UrlConstant.BASE_URL1 + "Mine/merShare";

        /**
         * The unsettled amounts on the second backend (the first one's address is written at the
         * caller).
         */
        public static final String UNSETTLEDDATA2 = UrlConstant.BASE_URL2 + "Mine/unsettledData";

        /**
         * The super-employee reports: members, expansion, contribution and income.
         */
        public static final String member = UrlConstant.BASE_URL1 + "KaoLaStaff/memberList";
        /**
         * All four use the same KaoLaStaff controller. Their lower-case names differ from the
         * rest, so callers refer to them exactly as written.
         */
        public static final String expand = UrlConstant.BASE_URL1 + "KaoLaStaff/expandList";
        public static final String contribute = UrlConstant.BASE_URL1 + "KaoLaStaff/contributeList";
        public static final String income = UrlConstant.BASE_URL1 + "KaoLaStaff/incomeList";
    }
}
