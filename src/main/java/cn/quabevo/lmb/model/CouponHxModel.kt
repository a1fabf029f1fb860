/*
 * Serializable record of nullable string fields that can nest a list of its own type.
 */
package cn.quabevo.lmb.model

import java.io.Serializable

/**
 * Every field has a default, so all arguments may be omitted; device_list defaults to null.
 */
data class CouponHxModel(

    var id:String? = "",
    var omid:String? = "",
    var device_id:String? = "",
    var is_show:String? = "",
    var device_name:String? = "",
    var device_list:List<CouponHxModel>? = null

) : Serializable
