/*
 * Pairs a current value, kept as a string, with IntegralHxModel records.
 */
package cn.quabevo.lmb.model

data class IntegralBaseModel(
        var current: String? = "",
        var records: List<IntegralHxModel>? = null
)
