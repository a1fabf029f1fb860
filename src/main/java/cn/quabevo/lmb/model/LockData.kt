package cn.quabevo.lmb.model

import java.io.Serializable

/**
 * 解锁时间消息数据
 */
data class LockData(
        var lock_id: String?  = "",
		var change_money: String? = "",
		var cost_price: String? = "",
		var lock_preferential: String? = "",
		var is_join_activity: String? = "",
		var price: String? = "",
		var plummets: String? = "",
		var lock_preferential_data: LockPreferentialData? = null
):Serializable{
}
