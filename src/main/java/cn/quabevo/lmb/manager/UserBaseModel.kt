/*
 * Holds the user base info that CommonUtils saves. Every field is a mutable String that defaults
 * to empty, so an instance can be built without arguments. Serializable allows it to go through
 * Java serialization.
 */
package cn.quabevo.lmb.manager

import java.io.Serializable

data class UserBaseModel(
    var classes:String="",
    var mobile:String="",
    var open_config_id:String="",
    var open_config_status:String="",
    var open_config_day:String="",
    var open_config_hour:String="",
    var open_config_minute:String="",
    var public_config_id:String="",
    var public_config_status:String="",
    var open_config_start_time:String="",
    var open_config_end_time:String="",
    var open_config_range_type:String="",
    var open_config_range_type_name:String="",
    var open_config_is_show:String="",
    var is_public_show:String="",
    var omid:String="",
    var show_invoice:String="",
    var show_child:String="",
    var is_can_transfer_coupon:String=""
): Serializable
