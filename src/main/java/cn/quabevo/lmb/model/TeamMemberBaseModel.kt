package cn.quabevo.lmb.model

/**
 * 会员收益基类数据
 */
data class TeamMemberBaseModel(
        var count: String? = "",
        var list: List<TeamMemberModel>?=null
)
