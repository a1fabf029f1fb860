/*
 * Holds one order record's merchant, member, goods and status details as mutable nullable strings,
 * prices and counts included, each defaulting to empty so a record can be built without arguments.
 */
package cn.quabevo.lmb.model

/**
 * Equality, hashCode, copy and toString cover all twenty-three properties, and null and empty
 * count as different values.
 */
data class IntegralHxModel(
    var id: String? = "",
    var orderNum: String? = "",
    var operatorName: String? = "",
    var merchantName: String? = "",
    var merchantOmid: String? = "",
    var merchantUid: String? = "",
    var memberName: String? = "",
    var memberPhone: String? = "",
    var memberLevel: String? = "",
    var memberCardNo: String? = "",
    var goodsClassify: String? = "",
    var goodsBrand: String? = "",
    var goodsNo: String? = "",
    var goodsName: String? = "",
    var exchangeNum: String? = "",
    var goodsPrice: String? = "",
    var orderPrice: String? = "",
    var orderStatus: String? = "",
    var orderAccountType: String? = "",
    var createTime: String? = "",
    var orderStatusStr: String? = "",
    var adjustType: String? = "",
    var increaseAccountStr: String? = "",
)
