package cn.quabevo.lmb.model

import java.io.Serializable

/**
 * 升级会员数据
 */
data class LockPreferentialData(
        var one: String? = "",
		var two: String? = "",
		var three: String? = ""
):Serializable{
}
