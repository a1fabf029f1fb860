/*
 * Holds one coupon record as flat string fields, and implements Serializable so whole instances
 * can go through Java object serialization.
 */
package cn.quabevo.lmb.model

import java.io.Serializable

/**
 * Every property is a nullable String that defaults to empty, so a no-argument construction gives
 * all-empty values rather than nulls. The generated equals and hashCode use every property, and
 * because each is a var, changing one changes the hash.
 */
data class CouponModel(
    var id: String? = "",
    var images: String? = "",
    var coupon_name: String? = "",
    var coupon_no: String? = "",
    var mobile: String? = "",
    var valid_start_time: String? = "",
    var valid_end_time: String? = "",
    var use_time: String? = "",
    var explain: String? = "",
    var type: String? = "",
    var type_desc: String? = "",
    var receive_time: String? = "",
    var coupon_status: String? = "",
    var coupon_status_desc: String? = "",
    var coupon_str: String? = "",
    var record_id: String? = "",

    var omid: String? = "",
    var fleet_id: String? = "",
    var team_name: String? = "",
    var grant_type_str: String? = "",
    var create_time: String? = "",
    var team_number: String? = "",
    var name: String? = "",
    var card_number: String? = "",
    var end_time: String? = "",
    var user_type: String? = "",
    var validity_type: String? = "",
    var validity_start_time: String? = "",
    var validity_end_time: String? = "",
    var grant_num: String? = "",
    var mobile_str: String? = "",
    var grant_max_limit: String? = ""
) : Serializable
