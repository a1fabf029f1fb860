/*
 * Binds each CommonModel into integral_header_item_layout, putting its id into textview1 and its
 * title into nameDescTv, each passed through isEmptySetValue first.
 */
package cn.quabevo.lmb.module.integral.adapter

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.CommonModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils.isEmptySetValue

class IntegralHeaderAdapter : BaseQuickAdapter<CommonModel, BaseViewHolder>(R.layout.integral_header_item_layout) {

    override fun convert(holder: BaseViewHolder, item: CommonModel) {
        holder.setText(R.id.textview1, isEmptySetValue(item.id))
        holder.setText(R.id.nameDescTv, isEmptySetValue(item.title))
    }
}
