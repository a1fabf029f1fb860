/*
 * Nine nullable string settings: show, requ and sort for goods, oil and staff. All default to
 * empty and the class is Serializable.
 */
package cn.quabevo.lmb.model

import java.io.Serializable

data class ConsumerAndCashHostScanModel(
    var hostGoodsShow:String? = "",
    var hostGoodsRequ:String? = "",
    var hostGoodsSort:String? = "",
    var hostOilShow:String? = "",
    var hostOilRequ:String? = "",
    var hostOilSort:String? = "",
    var hostStaffShow:String? = "",
    var hostStaffRequ:String? = "",
    var hostStaffSort:String? = ""
):Serializable
