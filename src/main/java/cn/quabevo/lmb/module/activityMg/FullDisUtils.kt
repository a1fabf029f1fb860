/*
 * Supplies the fixed option lists that the activity-management screens offer for selection, each
 * as label/id pairs of CommonModel. Every getter builds and returns a new ArrayList on each call,
 * so a caller may reorder, mark or clear its copy without affecting another caller or a later
 * call. Most lists carry String ids, but getActivityTypeList and getIntegralTypeList use the
 * Int-id constructor. Several lists pass true as a third argument, and only ever on their first
 * entry.
 */
package cn.quabevo.lmb.module.activityMg

import cn.quabevo.lmb.model.CommonModel

object FullDisUtils {
    /**
     * The id, not the symbol, is the value to compare against: ">" maps to "1" and "=" maps to
     * "2".
     */
    fun getConditionList(): ArrayList<CommonModel> {
        val list = ArrayList<CommonModel>()
        list.add(CommonModel(">","1"))
        list.add(CommonModel("=","2"))
        return list
    }

    fun getDisModelList(): ArrayList<CommonModel> {
        val list = ArrayList<CommonModel>()
        list.add(CommonModel("数量","1"))
        list.add(CommonModel("金额","2"))
        list.add(CommonModel("百分比","3"))
        return list
    }

    /**
     * Uses the Int-id constructor, so these ids are the numbers 1 to 4 rather than strings; only
     * the first entry passes true.
     */
    fun getActivityTypeList(): ArrayList<CommonModel> {
        val list = ArrayList<CommonModel>()
        list.add(CommonModel("满减",1, true))
        list.add(CommonModel("随机减",2))
        list.add(CommonModel("储值",3))
        list.add(CommonModel("直降",4))
        return list
    }

    fun getStoredTypeList(): ArrayList<CommonModel> {
        val list = ArrayList<CommonModel>()
        list.add(CommonModel("汽油卡","1"))
        list.add(CommonModel("柴油卡","2"))
        list.add(CommonModel("通用卡","3"))
        return list
    }

    fun getDirectlyTypeList(): ArrayList<CommonModel> {
        val list = ArrayList<CommonModel>()
        list.add(CommonModel("原价","1"))
        list.add(CommonModel("尊享价","2"))
        return list
    }

    /**
     * Ids descend (3, 2, 1) against display order, so a selection must be matched by its id, not
     * by its index in the list; e.g. index 0 carries id "3".
     */
    fun getPeriodTypeList(): ArrayList<CommonModel> {
        val list = ArrayList<CommonModel>()
        list.add(CommonModel("每月","3"))
        list.add(CommonModel("每周","2"))
        list.add(CommonModel("每日","1"))
        return list
    }

    /**
     * Ids 1 to 7 follow display order, so for each entry the index plus one equals its id.
     */
    fun getWeekList(): ArrayList<CommonModel> {
        val list = ArrayList<CommonModel>()
        list.add(CommonModel("周一","1"))
        list.add(CommonModel("周二","2"))
        list.add(CommonModel("周三","3"))
        list.add(CommonModel("周四","4"))
        list.add(CommonModel("周五","5"))
        list.add(CommonModel("周六","6"))
        list.add(CommonModel("周日","7"))
        return list
    }

    /**
     * Builds 31 entries whose label and id are the same decimal string, e.g. the entry at index 4
     * is ("5", "5"); the range 1..31 includes both ends.
     */
    fun getDayList(): ArrayList<CommonModel> {
        val list = ArrayList<CommonModel>()
        for (i in 1..31){
            list.add(CommonModel("$i","$i"))
        }
        return list
    }

    /**
     * Here the first id is "0", and these payment ids differ from those in getDealPay for the same
     * labels (微信 is "1" here but "2" there), so the two lists are not interchangeable.
     */
    fun getPayTypeList(): ArrayList<CommonModel> {
        val list = ArrayList<CommonModel>()
        list.add(CommonModel("不限","0"))
        list.add(CommonModel("微信","1"))
        list.add(CommonModel("支付宝","2"))
        list.add(CommonModel("云闪付","3"))
        list.add(CommonModel("储值消费","4"))
        return list
    }

    fun getIntegralTypeList(): ArrayList<CommonModel> {
        val list = ArrayList<CommonModel>()
        list.add(CommonModel("全部",1,true))
        list.add(CommonModel("发放",2))
        list.add(CommonModel("兑换",3))
        list.add(CommonModel("扣减",4))
        list.add(CommonModel("失效",5))
        return list
    }

    /**
     * Returns a new empty list on every call, so callers get no entries from it.
     */
    fun getActivityTypeList1(): ArrayList<CommonModel> {
        val list = ArrayList<CommonModel>()
        return list
    }

    /**
     * Ids are out of display order (1, 2, 5, 3, 6). This list, getDataTurn and getDataSettle give
     * the same labels the ids 1, 2, 3 and 5. Each list also has one id the others lack: 6 here, 4
     * in getDataTurn and 7 in getDataSettle.
     */
    fun getDataPay(): ArrayList<CommonModel> {
        val list = ArrayList<CommonModel>()
        list.add(CommonModel("全部","1"))
        list.add(CommonModel("时间范围","2"))
        list.add(CommonModel("指定天数","5"))
        list.add(CommonModel("指定小时","3"))
        list.add(CommonModel("交班后","6"))
        return list
    }

    fun getDataTurn(): ArrayList<CommonModel> {
        val list: ArrayList<CommonModel> = ArrayList<CommonModel>()
        list.add(CommonModel("全部", "1"))
        list.add(CommonModel("时间范围", "2"))
        list.add(CommonModel("最近交班条数", "4"))
        list.add(CommonModel("指定天数", "5"))
        list.add(CommonModel("指定小时", "3"))
        return list
    }

    fun getDataSettle(): ArrayList<CommonModel> {
        val list: ArrayList<CommonModel> = ArrayList<CommonModel>()
        list.add(CommonModel("全部", "1"))
        list.add(CommonModel("时间范围", "2"))
        list.add(CommonModel("最近结算条数", "7"))
        list.add(CommonModel("指定天数", "5"))
        list.add(CommonModel("指定小时", "3"))
        return list
    }

    /**
     * The first entry has an empty id and passes true as the third argument; getDealPay,
     * getDealArrivePay and getInvoicesList open the same way.
     */
    fun getCouponStatusList(): ArrayList<CommonModel> {
        val list = ArrayList<CommonModel>()
        list.add(CommonModel("全部","",true))
        list.add(CommonModel("未使用","1"))
        list.add(CommonModel("已使用","2"))
        list.add(CommonModel("已失效","3"))
        return list
    }

    fun getDealPay(): ArrayList<CommonModel> {
        val list = ArrayList<CommonModel>()
        list.add(CommonModel("全部","",true))
        list.add(CommonModel("支付宝","1"))
        list.add(CommonModel("微信","2"))
        list.add(CommonModel("云闪付","3"))
        list.add(CommonModel("储值消费","10"))
        list.add(CommonModel("现金记账","8"))
        list.add(CommonModel("刷卡","9"))
        list.add(CommonModel("刷卡记账","11"))
        return list
    }

    fun getDealArrivePay(): ArrayList<CommonModel> {
        val list: ArrayList<CommonModel> = ArrayList<CommonModel>()
        list.add(CommonModel("全部", "", true))
        list.add(CommonModel("当天到账(D+0)", "1"))
        list.add(CommonModel("次日到账(D+1)", "2"))
        list.add(CommonModel("次日工作日到账(T+1)", "3"))
        return list
    }

    fun getInvoicesList(): ArrayList<CommonModel> {
        val list = ArrayList<CommonModel>()
        list.add(CommonModel("全部","", true))
        list.add(CommonModel("已开票","1"))
        list.add(CommonModel("未开票","2"))
        return list
    }

    /**
     * Here the true flag sits on an entry with a non-empty String id, "1".
     */
    fun getTeamStatus(): ArrayList<CommonModel> {
        val list = ArrayList<CommonModel>()
        list.add(CommonModel("正常","1", true))
        list.add(CommonModel("暂挂","2"))
        list.add(CommonModel("注销","3"))
        return list
    }

    /**
     * Like getSettlementTypes, this list starts with id "0" and passes no third argument, unlike
     * the lists that open with an empty id.
     */
    fun getInvoiceTypes(): ArrayList<CommonModel> {
        val list = ArrayList<CommonModel>()
        list.add(CommonModel("全部","0"))
        list.add(CommonModel("消费","1"))
        list.add(CommonModel("储值","2"))
        return list
    }

    fun getStoredShowList(): ArrayList<CommonModel> {
        val list = ArrayList<CommonModel>()
        list.add(CommonModel("不展示","0"))
        list.add(CommonModel("展示","1"))
        return list
    }

    fun getSettlementTypes(): ArrayList<CommonModel> {
        val list = ArrayList<CommonModel>()
        list.add(CommonModel("全部","0"))
        list.add(CommonModel("对公","1"))
        list.add(CommonModel("对私","2"))
        return list
    }

    fun getOperaShowList(): ArrayList<CommonModel> {
        val list = ArrayList<CommonModel>()
        list.add(CommonModel("不展示","0"))
        list.add(CommonModel("全部展示","1"))
        return list
    }

    /**
     * Seven entries with ids "0" to "6" in display order.
     */
    fun getGrowthType(): ArrayList<CommonModel> {
        val list = ArrayList<CommonModel>()
        list.add(CommonModel("全部","0"))
        list.add(CommonModel("会员储值","1"))
        list.add(CommonModel("储值实付金额","2"))
        list.add(CommonModel("储值消费","3"))
        list.add(CommonModel("加油实付金额","4"))
        list.add(CommonModel("加油订单","5"))
        list.add(CommonModel("关注公众号","6"))
        return list
    }
}
