package cn.quabevo.lmb.model

/**
 * Balances and period bounds are all nullable text defaulting to empty; callers must parse and
 * null-check them.
 */
data class IntegralHeaderModel (
        //  总积分
        var integral_balance: String? = "",
        var q_integral: String? = "", // 本期积分 起始时间
        var c_integral: String? = "", // 本期积分 结束时间
        var t_integral: String? = "", // 本期积分
        var t_advent_integral: String? = "", // 预计本期积分
        var q_advent_integral: String? = "", // 预计积分 起始时间
        var c_advent_integral: String? = ""  // 预计积分 结束时间
)
