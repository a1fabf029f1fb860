package cn.quabevo.lmb.model

/**
 * 团队收益基类数据
 */
data class TeamBaseModel(
        var count: String? = "",
        var list: List<TeamModel>?=null
)
