/*
 * Reads and writes the isSelected flags of CommonModel and PointMgModel lists. The readers join
 * the id, value, title or name of the selected items into comma-separated strings with no trailing
 * comma. The writers set flags from an id or a comma list, or clear them, and they change the
 * passed items in place. Two readers treat the id "0" specially.
 */
package cn.quabevo.lmb.utils

import android.text.TextUtils
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.PointMgModel

/**
 * desc   : 商品标签
 */
object GoodsUtils {

    /**
     * Scans the whole list without stopping early; returns true if any item is selected, and false
     * for an empty list.
     */
    fun isSelect(list: ArrayList<CommonModel>): Boolean {
        var select = false

        if (list.isEmpty()) {
            return select
        }

        for (item in list) {
            if (item.isSelected) {
                select = true
            }
        }
        return select
    }

    /**
     * Example: ids "3" (selected), "5" (not) and "7" (selected) give "3,7"; with nothing selected
     * the result is "".
     */
    fun getSelectStr(data: ArrayList<CommonModel>): String {
        if (data.isEmpty()) {
            return ""
        }
        val sb = StringBuffer()

        for (item in data) {
            if (item.isSelected) {
                sb.append(item.id)
                sb.append(",")
            }
        }
        var str: String = sb.toString()

        // Drops the final comma; the emptiness check avoids substring(0, -1), which would throw.
        if (str.isNotEmpty()) {
            str = str.substring(0, str.length - 1)
        }
        return str
    }

    /**
     * Same joining as getSelectStr, but reads value.
     */
    fun getSelectValueStr(data: ArrayList<CommonModel>): String {
        if (data.isEmpty()) {
            return ""
        }
        val sb = StringBuffer()

        for (item in data) {
            if (item.isSelected) {
                sb.append(item.value)
                sb.append(",")
            }
        }
        var str: String = sb.toString()

        if (str.isNotEmpty()) {
            str = str.substring(0, str.length - 1)
        }
        return str
    }

    fun getSelectNameStr(data: ArrayList<CommonModel>): String {
        if (data.isEmpty()) {
            return ""
        }
        val sb = StringBuffer()

        for (item in data) {
            if (item.isSelected) {
                sb.append(item.title)
                sb.append(",")
            }
        }
        var str: String = sb.toString()

        if (str.isNotEmpty()) {
            str = str.substring(0, str.length - 1)
        }
        return str
    }
    /**
     * Same joining over PointMgModel, reading name.
     */
    fun getSelectNamePointStr(data: ArrayList<PointMgModel>): String {
        if (data.isEmpty()) {
            return ""
        }
        val sb = StringBuffer()

        for (item in data) {
            if (item.isSelected) {
                sb.append(item.name)
                sb.append(",")
            }
        }
        var str: String = sb.toString()

        if (str.isNotEmpty()) {
            str = str.substring(0, str.length - 1)
        }
        return str
    }

    /**
     * Skips selected items whose id is "0". Example: selected ids "0" and "4" give "4".
     */
    fun getSelectStrNoAll(data: ArrayList<CommonModel>): String {
        if (data.isEmpty()) {
            return ""
        }
        val sb = StringBuffer()

        for (item in data) {
            if (item.isSelected && item.id != "0") {
                sb.append(item.id)
                sb.append(",")
            }
        }
        var str: String = sb.toString()

        if (str.isNotEmpty()) {
            str = str.substring(0, str.length - 1)
        }
        return str
    }

    /**
     * If any selected item has id "0", only those items' titles are returned. Otherwise the titles
     * of all selected items are returned. Example: selected "0" titled X and "2" titled Y give
     * "X"; with only "2" selected, the result is "Y".
     */
    fun getSelectStrAll(data: List<CommonModel>?): String {
        if (data.isNullOrEmpty()) {
            return ""
        }

        val sb = StringBuffer()

        for (item in data) {
            if (item.isSelected && item.id == "0") {
                sb.append(item.title)
                sb.append(",")
            }
        }
        var str: String = sb.toString()

        if (str.isNotEmpty()) {
            str = str.substring(0, str.length - 1)
        } else {
            // sb is still empty here because the first pass appended nothing, so the rebuilt
            // string holds only this second pass.
            for (item in data) {
                if (item.isSelected) {
                    sb.append(item.title)
                    sb.append(",")
                }
            }
            str = sb.toString()
            if (str.isNotEmpty()) {
                str = str.substring(0, str.length - 1)
            }
        }
        return str
    }

    /**
     * Single selection: each item ends up selected only if its id equals typeValueSelect, so a
     * value with no match clears every flag. An empty value returns early and leaves the flags as
     * they were.
     */
    fun setSelectStr(typeValueSelect: String, commonList: ArrayList<CommonModel>) {
        if (TextUtils.isEmpty(typeValueSelect)) {
            return
        }
        if (commonList.isEmpty()) {
            return
        }

        commonList.forEach {
            it.isSelected = it.id == typeValueSelect
        }
    }

    /**
     * Clears every flag in place.
     */
    fun reset(commonList: ArrayList<CommonModel>) {
        if (commonList.isEmpty()) {
            return
        }
        commonList.forEach {
            it.isSelected = false
        }
    }

    /**
     * Joins every string, selected or not. Example: ["a", "b"] gives "a,b"; null or empty input
     * gives "".
     */
    fun getSelectStr(data: List<String>?): String {
        if (data.isNullOrEmpty()) {
            return ""
        }

        val sb = StringBuffer()

        for (item in data) {
            sb.append(item)
            sb.append(",")
        }
        var str: String = sb.toString()

        if (str.isNotEmpty()) {
            str = str.substring(0, str.length - 1)
        } else {
            for (item in data) {
                sb.append(item)
                sb.append(",")
            }
            str = sb.toString()
            if (str.isNotEmpty()) {
                str = str.substring(0, str.length - 1)
            }
        }
        return str
    }

    /**
     * Only sets flags to true; items already selected stay selected, and a null str changes
     * nothing. Example: "1,3" over ids 1, 2 and 3 selects 1 and 3. Matching is exact, so in "1, 3"
     * the part " 3" matches no id.
     */
    fun setSelectToList(str: String?, list: ArrayList<CommonModel>) {
        val split = str?.split(",")

        list?.forEach {
            split?.forEach { item ->
                if (it.id == item) {
                    it.isSelected = true
                }
            }
        }
    }


}
