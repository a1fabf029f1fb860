/*
 * Binds item view type 8: sets the title, then fills a nested one-column grid with item.list
 * through a ConsumerSwitchAdapter. No tap handling is attached.
 */
package cn.quabevo.lmb.module.coder.adapter.provider

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.CommonModel

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class CommonNineProvider() : BaseItemProvider<CommonModel>() {
    override val itemViewType=8
    override val layoutId= R.layout.consumer_cash_edit_item
    override fun convert(helper: BaseViewHolder, item: CommonModel) {
        helper.setText(R.id.title,Utils.isEmptySetValue(item.title))
        val mRecycler=helper.getView<RecyclerView>(R.id.mRecycler)
        // A new child adapter and layout manager are built on every bind, so the nested list is
        // rebuilt from item.list each time the row is shown.
        val adapter  = ConsumerSwitchAdapter()
        mRecycler.adapter=adapter
        val layoutManager=GridLayoutManager(context,1)
        layoutManager.isSmoothScrollbarEnabled=true
        mRecycler.layoutManager=layoutManager
        mRecycler.setHasFixedSize(true)
        mRecycler.isNestedScrollingEnabled=false
        adapter.setNewInstance(item.list)
    }

}
