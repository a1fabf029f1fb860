/*
 * Pairs coupon and rule lists.
 */
package cn.quabevo.lmb.model

data class CouponBaseModel(
    var list: List<CouponModel>? = null,
    var rule_list: List<CouponModel>? = null
) {
    /**
     * JvmName avoids clashing with rule_list's generated getter getRule_list.
     */
    @JvmName("ruleListValue") fun getRule_list() = rule_list
}
