package cn.quabevo.lmb.model

import java.io.Serializable

/**
 * 会员商城 主页数据
 */
data class MemberStoreBaseModel(
	/**
	 * 我的钱包显示的模块
	 */
	var ActivityList: List<MemberStoreModel>? = null,
	/**
	 * 消费活动显示模块
	 */
	var list: List<ConsumerAndCashGoodsModel>? = null,
	/**
	 * 授权活动  --注册礼  资质礼
	 */
	var activity_grant: List<MemberStoreModel>? = null,
	/**
	 * 会员资质信息
	 */
	var info: MemberStoreModel? = null,
	/**
	 * 晋升商家活动信息
	 */
	var config_info: MemberStoreModel? = null,
	/**
	 * 商家规定时间内的收益流水统简单计展示
	 */
	var activity_info: MemberStoreModel? = null,
	/**
	 * 操作数据
	 */
	var operator_data: List<CommonModel>? = null,
	/**
	 * 用户参与的所有活动id
	 *
	 */
	var activity: List<String>? = null,
	/**
	 * 保证金商品ID
	 *
	 */
	var goods: List<String>? = null,
	/**
	 * 充值信息
	 *
	 */
	var recharge: MemberStoreModel? = null,

    /**
     * VIP隐藏操作
     *is_lock  1 未解锁没有某些操作权限
     *is_lock == 0  全部放开
     */
    var is_lock: String? = "",
	/**
	 * 用于请求接口状态判断
	 */
	var status:String? = ""
) : Serializable {

}
