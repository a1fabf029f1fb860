/*
 * Holds one goods entry for consumption and cash checkout as a serializable data class; nearly
 * every field is a String that defaults to empty, and GunList nests entries of the same type.
 */
package cn.quabevo.lmb.model

import java.io.Serializable

/**
 * Only coupon_ids has no default, so every constructor call must pass it; Java serialization also
 * needs the runtime list classes and nested GunList entries to be serializable.
 */
data class ConsumerAndCashGoodsModel (
    var id:String="",
    var goods_id:String="",
    var type:String="",
    var type_new:String="",
    var tgood_cate_idype:String="",
    var good_name:String="",
    var price:String="",
    var old_price:String="",
    var status:String="",
    var gun_no:String="",
    var is_check:String="",
    var title:String="",
    var typeonly:String="",
    var incost:String="",
    var integral:String="",
    var side_data:String="",
    var lock_id:String="",//金额锁
    var change_money:String="",
    var lock_price:String="",//金额锁最低售价
    var lock_cost_price:String="",//金额锁最低成本
    var cost_price:String="",//分成使用
    var card_yh_amount:String = "",//卡项使用优惠金额
    var coupon_type:String="",//是否拥有优惠券
    var is_share_coupon:String="",//优惠券时候能与其他优惠共享
    var appoint_type:String="",//0-不支持指定，1-仅支持指定
    var unit:String="",
    var operator_number:String="",//仅支持指定时候统计指定次数
    var jobNum:String="",
    var name:String="",
    var coupon_num:String="",//优惠券数量
    var coupon_num_select:String="",//选择数量
    var coupon_ids: List<String>,
    var checked: Boolean=false,//是否选中
    var isdisabled: Boolean=false,//是否可选
    var GunList: List<ConsumerAndCashGoodsModel>? = null,
    var muster:List<String>?=null,//商品活动列表
    var share_sale_list: List<String>?=null//商品可用折扣列表
    ):Serializable

{
    // Returns the is_share_coupon property; @JvmName sets the method name Java callers see, apart
    // from the property accessor.
    @JvmName("isShareCouponValue") fun is_share_coupon() = is_share_coupon
}
