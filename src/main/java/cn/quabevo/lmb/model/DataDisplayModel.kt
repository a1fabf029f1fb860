package cn.quabevo.lmb.model

/**
 *
 * 数据展示model
 */
data class DataDisplayModel(var order_config_list: MutableList<DataDisplayChildModel>? = null,
                                var classes_config_list: MutableList<DataDisplayChildModel>? = null,
                                var settle_config_list: MutableList<DataDisplayChildModel>? = null)
