/*
 * Holds a flat set of string values in one Java-serializable data class, with no logic beyond
 * Kotlin's generated equals, hashCode, copy and toString.
 */
package cn.quabevo.lmb.model

import java.io.Serializable

/**
 * Every field defaults to an empty string, but each is a nullable var, so code that reads them
 * must still handle null.
 */
data class TkModel(
    var refund_fee: String? = "",
    var recycle_integral: String? = "",
    var wash_coupon_num: String? = "",
    var dis_coupon_num: String? = "",
    var full_coupon_num: String? = "",
    var partial_refund: String? = "",
    var pay_amount: String? = "",
    var send_amount: String? = "",
    var usage: String? = "",
    var invoice_status: String? = "",
    var super_exchange_num: String? = "",
    var super_deduction_num: String? = "",
    var service_exchange_num: String? = "",
    var service_deduction_num: String? = "",
) : Serializable
