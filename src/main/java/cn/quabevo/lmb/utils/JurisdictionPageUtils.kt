/*
 * Reads a permission dictionary saved as a JSON string under SUN_JURISDICTION_DICT in SPUtils and
 * answers hide or select questions from it. The dictionary is parsed again into JurisdictionModel
 * entries on every call, with no caching. isSingleHide reports hidden when a field's value is "0".
 * isMutHide marks each option selected if its id appears in the stored value.
 */
package cn.quabevo.lmb.utils

import cn.quabevo.lmb.model.JurisdictionModel

import com.gs.koalalife.util.SPUtils
import com.gs.koalalife.util.Utils

object JurisdictionPageUtils {
    //权限隐藏：单选
    fun isSingleHide(
        use_key: String,
        type: String
    ): Boolean {
        // An empty dictionary, no matching power_field or no matching field all fall through to
        // false, meaning not hidden.
        SPUtils.getString("SUN_JURISDICTION_DICT", "")?.apply {
            val mList = JsonUtils.fromJsonList(this, JurisdictionModel::class.java)
            //权限字典为空
            if (mList.isEmpty()) return false
            mList.forEach {
                if (it.power_field == use_key) {
                    it.power_data?.forEach {
                        if (it.field == type) {
                            // This return leaves the whole function because forEach is inline, so
                            // the first matching entry decides and later entries are never
                            // checked.
                            return it.value == "0"
                        }
                    }
                }
            }
        }
        return false
    }

    /*
    *   多选
    * */
    fun isMutHide(
        use_key: String,
        type: String
    ): List<JurisdictionModel>? {
        SPUtils.getString("SUN_JURISDICTION_DICT", "")?.apply {
            val mList = JsonUtils.fromJsonList(this, JurisdictionModel::class.java)
            //权限字典为空
            if (mList.isEmpty()) return null
            mList.forEach { model ->
                if (model.field == type && model.power_field == use_key) {
                    // Only the first power_data entry is used. An entry with null or empty
                    // power_data is skipped, and the search goes on.
                    model.power_data?.firstOrNull()?.let { first ->
                        first.value_option?.forEach {
                            // The value is split on runs of characters other than letters, digits,
                            // '_' or '-'. For example "3,7" gives ["3","7"], so an option whose id
                            // maps to "7" is selected. A null value deselects every option.
                            if (first.value?.split(Regex("[^\\p{L}\\p{N}_-]+"))
                                    ?.contains(Utils.isEmptySetValue(it.id)) == true
                            ) {
                                it.isSelect = true
                            } else {
                                it.isSelect = false
                            }
                        }
                        //找到数据直接返回
                        return first.value_option
                    }
                }
            }

        }
        // null means the dictionary is empty or no entry matched.
        return null
    }


}
