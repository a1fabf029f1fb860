/*
 * Holds one serializable discount tier: money and benefit ranges, conditions, flags and ids,
 * mostly nullable strings defaulting to empty.
 */
package cn.quabevo.lmb.model

import java.io.Serializable

data class FullDiscountChildModel(
        var typeActive: Int = 0,
        var start_money: String? = "",
        var end_money: String? = "",
        var condition: String? = "",//活动参与的条件
        var condition_show: String? = "",//活动参与的条件提示
        var type: String? = "",
        var type_show: String? = "",
        var start_benefits: String? = "",
        var end_benefits: String? = "",
        var is_append: String? = "",//是否可接受追加
        var is_guide: String? = "",//是否可接受引流
        var reduce_cost: String? = "",
        var id: String? = "",
        var activity_id: String? = ""
) : Serializable {
    @JvmName("isAppendValue") fun is_append() = is_append
    @JvmName("setAppendValue") fun set_append(value: String?) { is_append = value }
    /**
     * The same clash applies to these getters and to setTypeActive; each only reads or writes the
     * matching property.
     */
    @JvmName("conditionValue") fun getCondition() = condition
    @JvmName("typeValue") fun getType() = type
    @JvmName("startMoneyValue") fun getStart_money() = start_money
    @JvmName("startBenefitsValue") fun getStart_benefits() = start_benefits
    @JvmName("endBenefitsValue") fun getEnd_benefits() = end_benefits
    @JvmName("setTypeActiveValue") fun setTypeActive(value: Int) { typeActive = value }
}
