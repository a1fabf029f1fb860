/*
 * Pairs one nullable header model with a nullable list of child models, both defaulting to null.
 */
package cn.quabevo.lmb.model

data class IntegralModel(
    var member_info: IntegralHeaderModel? = null,
    var integral_list: List<IntegralChildModel>? = null
)
