/*
 * Draws a row that holds only an add button, for list rows whose typeData is 2. A tap reports
 * onAdd with the row's current position and the item's addType, so the owner can tell which kind
 * of entry to create.
 */
package cn.quabevo.lmb.module.dataDisplay.adapter.provider

import android.widget.Button

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.DataDisplayChildModel
import cn.quabevo.lmb.module.dataDisplay.adapter.impl.DataDisplayImpl

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DataDisPayAddProvider : BaseItemProvider<DataDisplayChildModel>() {
    var mDataDisplayImpl: DataDisplayImpl? = null
    /**
     * Must equal the typeData of rows meant for this layout, since the adapter chooses providers
     * by that value.
     */
    override val itemViewType: Int = 2

    override val layoutId: Int = R.layout.item_add_data_display_layout

    override fun convert(helper: BaseViewHolder, item: DataDisplayChildModel) {
        var addBtn = helper.getView<Button>(R.id.addBtn)
        addBtn.setOnClickListener {
            // layoutPosition is read at tap time, not at bind time, so a row that has moved since
            // binding reports its current index.
            mDataDisplayImpl?.onAdd(helper.layoutPosition,item.addType)
        }
    }

    fun setDataDisplayImpl(dataDisplayImpl: DataDisplayImpl) {
        mDataDisplayImpl = dataDisplayImpl
    }
}
