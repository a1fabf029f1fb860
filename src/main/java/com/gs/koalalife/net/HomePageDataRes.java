package com.gs.koalalife.net;

import java.io.Serializable;
import java.util.List;

/**
 * Describe : 首页 返回的所有数据结构体
 */
public class HomePageDataRes extends BaseResponse {

    public DataBean data;

    /**
     * Inner, not static: each instance holds a reference to an enclosing HomePageDataRes, so
     * building one by hand needs an outer instance.
     */
    public class HomeNineModel implements Serializable {
        /**
         * id : 163544
         * pid : 0
         * type : cjzh
         * name : 超级账户
         * icon :
         * tag :
         * module_type : NOAUDITED
         * path :
         */

        public String id;
        public String pid;
        public String type;//cjzh差集账户  tsxt台上下田 tdjl团队奖励 fxjl分销奖励 hbys蝴蝶宝 tdfh团队分红 ygsz员工数据 gltj管理统计 ksjz快速记账 gycx贡云车系 mdrz门店认证 sslp失衡乐福 sztz数智图灵 jxs经销商 hsff嗨手付费 khgl客户管理 hs嗨手 sjsq商家授权
        public String name;
        public String icon;
        public String tag;
        public String module_type;//NOAUDITED审核，AUDITED已审核
        /**
         * The path may carry percent-encoded query values, as the example shows.
         */
        public String path;//"/pages/Dashboard/index?type=%E4%BC%81%E4%B8%9A%E6%95%B0%E6%8D%AE",

    }

    /**
     * Also an inner class bound to its enclosing HomePageDataRes.
     */
    public class DataBean implements Serializable {
        public String headimgurl;
        public String total_trade;
        public String analysis;
        public String cash_trade;
        public String account_trade;
        public String usable_amount;
        public String unsettled_trade;
        public String total_collection;
        public String day_collection;
        public String month_collection;
        public String omid;
        public String shortname;
        public String auth_status;
        public String show_wechat_push;

        /**
         * is_Hidden keeps its capital H because Gson matches keys by the exact field name.
         */
        public String is_Hidden;
        public String case_num;
        public String works_num;
        /**
         * AccTotalNum, AccDayNum and ShareNum are capitalised to match their JSON keys exactly.
         */
        public String AccTotalNum;
        public String AccDayNum;//日新增账户
        public String ShareNum;

        //商家数据统计相关属性
        public String is_open;//0是营业，1是打烊
        public String members_num;//会员数
        public String mer_add_num;//日新增会员数
        public String mer_consume_num;//会员消费总数
        public String mer_statistics_show;//是否显示会员统计 0是关闭 1是打开
        public String openTime;//"营业状态：0是休息中，1是营业中",
        public String wx_auth_img;
        public String zfb_auth_img;
        public String wechat_push_url;
        public String showsales;//是否展示核销数


        /**
         * Module entries as HomeNineModel; stays null when the key is absent.
         */
        public List<HomeNineModel> module_auth;
    }
}
