/*
 * Holds price, lock price, payment and order strings together with a scan model, goods, card,
 * coupon and operator lists and lock data; every field is a mutable nullable var, with strings
 * defaulting to empty and objects to null.
 */
package cn.quabevo.lmb.model

import java.io.Serializable

/**
 * Java serialization fails on any non-null field object that isn't Serializable.
 */
data class ConsumerAndCashModel(
    var hostScanStr: String? = "",
    var price_type: String? = "",


    var lock_price: String? = "",
    var lock_cost_price: String? = "",
    var price: String? = "",
    var cost_price: String? = "",
    var card_yh_amount:String?="",
    var hostScan: ConsumerAndCashHostScanModel? = null,
    var goodsList: List<ConsumerAndCashGoodsModel>? = null,
    var card_list: List<ConsumerAndCashGoodsModel>? = null,
    var cou_list: List<ConsumerAndCashGoodsModel>? = null,
    var OperatorList: List<ConsumerAndCashGoodsModel>? = null,
    var lock_data: List<LockData>? = null,
    var appoint_type: String? = "",
    var payType: String? = "",
    var amount: String? = "",
    var pay_type: String? = "",
    var pay_source: String? = "",
    var orderid: String? = "",
    var channel_route: String? = "",
    var status:String?="",
    var shortList: IntegralHxInfoModel? = null
) : Serializable
