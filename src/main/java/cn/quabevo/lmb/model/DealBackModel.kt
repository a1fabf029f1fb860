/*
 * Holds one selectable mobile entry with display text and a check type; entries can nest further
 * entries of the same type in mobile_list.
 */
package cn.quabevo.lmb.model

import java.io.Serializable

data class DealBackModel(
        var default_mobile: String? = "",
        var mobile: String? = "",
        var text: String? = "",
        var isSelected: Boolean = false,
        var mobile_list: List<DealBackModel>? = null,
        var check_type: String? = ""
) : Serializable
