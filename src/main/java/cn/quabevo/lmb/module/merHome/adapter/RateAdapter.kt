/*
 * Binds one rate row with its name and rate value. The description shows remark in parentheses
 * only when remark is non-empty and is hidden otherwise, so a recycled row never keeps an old
 * description.
 */
package cn.quabevo.lmb.module.merHome.adapter

import android.view.View
import android.widget.TextView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.RateModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class RateAdapter : BaseQuickAdapter<RateModel, BaseViewHolder>(R.layout.rate_item_layout) {

    override fun convert(helper: BaseViewHolder, item: RateModel) {
        helper.getView<TextView>(R.id.descTv).run {
            if (item.remark.isNotEmpty()){
                // Example: a remark of "x" is shown as "(x)".
                text = "("+ Utils.isEmptySetValue(item.remark)+")"
                visibility=View.VISIBLE
            }else{
                visibility=View.GONE
            }
        }
        helper.setText(R.id.titleTv, Utils.isEmptySetValue(item.name))

        helper.setText(R.id.valueTv, Utils.isEmptySetValue(item.rate))
    }
}
