/*
 * Callback contract for reporting a child selection, or a child field losing focus, with position
 * and type codes.
 */
package cn.quabevo.lmb.module.coder.impl

import cn.quabevo.lmb.model.CommonModel

interface ConsumerAndCashImpl {
    fun onSelectChild(pos: Int, posChild: Int, commonModel: CommonModel, type: Int)
    fun onChildFocusOut(pos: Int, commonParentsModel: CommonModel,type: Int,isUpdateNet: Boolean,etType: Int, isEdit: Boolean)
}
