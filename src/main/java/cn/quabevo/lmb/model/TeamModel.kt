/*
 * Holds one team record as nullable string fields, with amounts and points kept as text, plus an
 * optional list of CommonModel items.
 */
package cn.quabevo.lmb.model

import java.io.Serializable

/**
 * Unset strings default to an empty string but list defaults to null, data class equality covers
 * every field, and Java serialization of a filled list needs CommonModel to be serializable too.
 */
data class TeamModel(
    /*******************我的团队****************/
    var id: String? = "",
    var omid: String? = "",
    var team_name: String? = "",
    var team_number: String? = "",
    var mobile: String? = "",
    var name: String? = "",
    var status: String? = "",
    var q_total_amount: String? = "",
    var q_usablel_amount: String? = "",
    var q_freeze_amount: String? = "",
    var c_total_amount: String? = "",
    var c_usablel_amount: String? = "",
    var c_freeze_amount: String? = "",
    var t_total_amount: String? = "",
    var t_usablel_amount: String? = "",
    var t_freeze_amount: String? = "",
    var t_integral: String? = "",
    var q_integral: String? = "",
    var car_num: String? = "",
    var merchantname: String? = "",

    /*************我的团队积分账户**************/
    var integral_balance: String? = "",
    var total_usablel_amount: String? = "",
    var total_integral: String? = "",
    var status_str: String? = "",
    var list: List<CommonModel>? = null
) : Serializable
