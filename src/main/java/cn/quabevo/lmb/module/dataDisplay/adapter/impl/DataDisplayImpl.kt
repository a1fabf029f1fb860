/*
 * Callback contract through which item providers and adapters pass position-based row actions to
 * an owner.
 */
package cn.quabevo.lmb.module.dataDisplay.adapter.impl

import cn.quabevo.lmb.model.DataDisplayChildModel

interface DataDisplayImpl {
    fun onSave(pos: Int, item: DataDisplayChildModel)
    fun onAdd(pos: Int, type: Int)
    fun onSelect(pos: Int, type: Int)
    fun onSelectTime(pos: Int, type: Int)
    fun onDel(pos: Int)
}
