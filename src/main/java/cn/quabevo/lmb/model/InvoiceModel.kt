/*
 * Holds a flat set of nullable string fields and nests further instances of the same class, either
 * singly or in mutable lists, so one type describes both an outer record and the records inside
 * it.
 */
package cn.quabevo.lmb.model

/**
 * Every string field starts as an empty string rather than null, while the five nested fields
 * start as null, so callers must null-check those. As a data class, its generated equals, hashCode
 * and toString also cover nested instances and list contents.
 */
data class InvoiceModel(
        var uid: String? = "",
        var name: String? = "",
        var title: String? = "",
        var mobile: String? = "",
        var invoice_real_amount: String? = "",
        var invoice_use_amount: String? = "",
        var fleet_id: String? = "",
        var id: String? = "",
        var team_name: String? = "",
        var team_number: String? = "",
        var invoice_title: String? = "",
        var duty_paragraph: String? = "",
        var invoice_time: String? = "",
        var invoice_amount: String? = "",
        var status: String? = "",
        var msg: String? = "",
        var orderid: String? = "",
        var paytime: String? = "",
        var amount: String? = "",
        var pay_amount: String? = "",
        var use_balance: String? = "",
        var invoice_usable_amount: String? = "",
        var invoice_total_amount: String? = "",
        var invoice_status: String? = "",
        var invoice_type_conf: String? = "",
        var status_str: String? = "",
        var create_time: String? = "",
        var date_month: String? = "",
        var card_number: String? = "",
        var mobile_desc: String? = "",
        var invoice_date: InvoiceModel? = null,
        var user_info: InvoiceModel? = null,
        var fleet_info: InvoiceModel? = null,
        var order_list: MutableList<InvoiceModel>? = null,
        var list: MutableList<InvoiceModel>? = null
)
