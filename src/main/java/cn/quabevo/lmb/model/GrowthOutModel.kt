/*
 * Pairs a list of MemberModel entries with a count kept as a string.
 */
package cn.quabevo.lmb.model

data class GrowthOutModel(
        var list: List<MemberModel>? = null,
        var count: String? = ""
)
