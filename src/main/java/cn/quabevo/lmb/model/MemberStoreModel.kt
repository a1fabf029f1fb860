package cn.quabevo.lmb.model

import java.io.Serializable

/**
 * 存管卡
 */
data class MemberStoreModel(
        var id: String? = "",//member_store_id
        var mobile: String? = "",//预留手机号
        var is_default: String? = "",//1为默认卡
        var show_mobile: String? = "",
        var stage: String? = "",
        var activity_no: String? = "",
        var card_type: String? = "",//所属银行
        var amount: String? = "",//银行金额
        var is_auth: String? = "",//投标授权
        var end_amount: String? = "",//可用余额
        var send_amount: String? = "",//奖励
        var remark: String? = "",//存管卡提现提示
        var type: String? = "",//是否授权注册
        var name: String? = "",
        var min_money: String? = "",
        var max_money: String? = "",
        var is_grant: String? = "",
        var mobile_list: List<MemberStoreModel>? = null,
        var isSelected: Boolean,
        var is_show: String? = "",
        var hide_all: String? = "",
        var custom_recharge: String? = "",
        var custom_send: String? = "",
        var custom_send_rate: String? = "") : Serializable
