package cn.quabevo.lmb.model

import java.io.Serializable

/**
 * 团队车辆列表
 */
data class TeamMemberModel(
        var id: String? = "",//车辆id
        var omid: String? = "",
        var fleet_id: String? = "",
        var license_plate: String? = "",//车牌号
        var is_admin: String? = "",
        var contact_name: String? = "",
        var contact_mobile: String? = "",
        var status: String? = "",
        var status_str: String? = "",
        var last_trade_time: String? = "",
        var operation_name: String? = "",//调度员
        var vehicle_cate_name: String? = "",
        var vehicle_type_name: String? = "",
        var merchant_name: String? = "",
        var trade_count: String? = "",//总订单数
        var trade_amount: String? = "",
        var team_name: String? = "",
        var team_number: String? = "",
        var list: List<CommonModel>? = null
) : Serializable {
    @JvmName("isAdminValue") fun is_admin() = is_admin
}
