/*
 * One mutable display-configuration row; every field has a default, so it can be built empty and
 * filled later. Most fields are nullable strings defaulting to empty, but uid_scope defaults to
 * null.
 */
package cn.quabevo.lmb.model

/**
 * 数据展示子model
 */
data class DataDisplayChildModel(var typeData: Int = 0,
                                 var addType: Int = 0,
                                 var id: String? = "",
                                 var omid: String? = "",
                                 var operator_id: String? = "",
                                 var usage_type: String? = "",
                                 var acc_type: String? = "",
                                 var range_type: String? = "",
                                 var usage_type_name: String? = "",
                                 var acc_type_name: String? = "",
                                 var range_type_name: String? = "",
                                 var start_time: String? = "",
                                 var end_time: String? = "",
                                 var day: String? = "",//星期
                                 var hour: String? = "",//小时
                                 var minute: String? = "",//分钟
                                 var classes_num: String? = "",//班次
                                 var uid_scope_str: String? = "",
                                 var uid_scope: MutableList<String>? = null,
                                 var is_show:String?="",
                                 var is_classes:String?=""
) {
    /**
     * Kotlin already compiles the is_classes getter to is_classes() on the JVM, so this function
     * takes the JVM name isClassesValue to avoid a signature clash.
     */
    @JvmName("isClassesValue") fun is_classes() = is_classes
    /**
     * The property's setter already compiles to set_classes, hence the rename to setClassesValue.
     */
    @JvmName("setClassesValue") fun set_classes(value: String?) { is_classes = value }
    /**
     * Renamed for the same reason: the is_show setter compiles to set_show.
     */
    @JvmName("setShowValue") fun set_show(value: String?) { is_show = value }
}
