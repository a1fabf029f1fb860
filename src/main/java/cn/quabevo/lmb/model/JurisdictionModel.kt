/*
 * Describes a node in a tree: power_data and value_option hold further instances of the same
 * class, so one type serves every level.
 */
package cn.quabevo.lmb.model

/**
 * isSelect is the only non-nullable field and starts as false.
 */
data class JurisdictionModel(
        var power_field: String? = "",
        var power_name: String? = "",
        var power_data: List<JurisdictionModel>? = null,

        var id: String? = "",
        var field: String? = "",
        var name: String? = "",
        var isSelect: Boolean = false,

        var value_type: String? = "",
        var value: String? = "",
        var value_option: List<JurisdictionModel>? = null
)
