/*
 * Wraps a nullable list of entry-title pairs, defaulting to null.
 */
package cn.quabevo.lmb.model

data class DataDisplayConfigModel(var merchant_range_type_name: MutableList<DataDisplayConfigMemModel>? = null)
