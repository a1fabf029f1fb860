/*
 * Binds each CommonModel in the list to a row of turn_data_item_layout, putting its value and its
 * name, each passed through Utils.isEmptySetValue, into two TextViews.
 */
package cn.quabevo.lmb.module.merchant.adapter

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.CommonModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class TurnDataAdapter : BaseQuickAdapter<CommonModel, BaseViewHolder>(R.layout.turn_data_item_layout) {

    override fun convert(holder: BaseViewHolder, item: CommonModel) {
        with(holder) {
            setText(R.id.valueDescTv, Utils.isEmptySetValue(item.value))
            setText(R.id.nameDescTv, Utils.isEmptySetValue(item.name))
        }
    }

}
