/*
 * Holds one points record entirely as nullable strings; each property defaults to an empty string
 * when the constructor omits it.
 */
package cn.quabevo.lmb.model

/**
 * As a data class, equals, hashCode and copy cover all ten mutable properties.
 */
data class IntegralChildModel (
        var id: String? = "",
        //  积分
        var integral: String? = "",
        // 用积分
        var use_integral: String? = "",
        //  图标
        var icon: String? = "",
        //  类型
        var type: String? = "",
        //  类目显示
        var type_show: String? = "",
        // 来源
        var source: String? = "",
        // 提交入库单
        var source_order: String? = "",
        // 时间
        var create_time: String? = "",
        var cell_color: String? = ""
)
