/*
 * Turns the operator role code from UserManagerUtils.getOperaRole into show or hide flags for app
 * features. Each check reads the role again on every call, so results follow the current role.
 * Most checks hide a fixed set of codes and show every other code, unknown ones included.
 * isShowUnite works the other way and shows only for "3".
 */
package cn.quabevo.lmb.utils

import cn.quabevo.lmb.manager.UserManagerUtils

object JurisdictionUtils {
    fun isShowGoods(): Boolean {
        val operaRole = UserManagerUtils.getOperaRole()
        // Hidden for roles "2", "4", "6" and "7". For example, role "3" or "5" sees goods.
        return operaRole != "2" && operaRole != "4"
                && operaRole != "6" && operaRole != "7"
    }

    fun isShowOpera(): Boolean {
        val operaRole = UserManagerUtils.getOperaRole()
        // Uses the same hidden set as isShowGoods, written in a different order. The same holds
        // for the next three checks.
        return operaRole != "2" && operaRole != "6"
                && operaRole != "7" && operaRole != "4"
    }

    fun isShowMerRule(): Boolean {
        val operaRole = UserManagerUtils.getOperaRole()
        return operaRole != "2" && operaRole != "6"
                && operaRole != "7" && operaRole != "4"
    }

    fun isShowMj(): Boolean {
        val operaRole = UserManagerUtils.getOperaRole()
        return operaRole != "2" && operaRole != "6"
                && operaRole != "7" && operaRole != "4"
    }

    fun isShowPoint(): Boolean {
        val operaRole = UserManagerUtils.getOperaRole()
        return operaRole != "2" && operaRole != "6"
                && operaRole != "7" && operaRole != "4"
    }


    fun isShowUnite(): Boolean {
        // Only role "3" returns true; any other value returns false.
        return UserManagerUtils.getOperaRole() == "3"
    }

    //门店人力首页
    fun isShowHomeItem(): Boolean {
        val operaRole = UserManagerUtils.getOperaRole()
        // Hides only "2" and "4", so roles "6" and "7" see the home item even though goods are
        // hidden from them.
        return operaRole != "2" && operaRole != "4"
    }

    //流水费率统计：目前对所有角色隐藏
    fun isShowCashierRate(): Boolean {
        // The role is read but ignored, so the function returns false for every role.
        UserManagerUtils.getOperaRole()
        return  false
    }

    //收银设备列表
    fun isShowCashierEquipment(): Boolean {
        val operaRole = UserManagerUtils.getOperaRole()
        // Hides the goods set plus "5". For example, role "5" sees goods but not the device list.
        return operaRole != "2" && operaRole != "4"
                && operaRole != "5" && operaRole != "6"
                && operaRole != "7"
    }

    //收银记录——列表对账
    fun isShowCashierJS(): Boolean {
        val operaRole = UserManagerUtils.getOperaRole()
        // Also hides "3" but shows "6". For example, role "6" sees reconciliation but not the
        // device list.
        return operaRole != "2" && operaRole != "3"
                && operaRole != "4" && operaRole != "5"
                && operaRole != "7"
    }
}
