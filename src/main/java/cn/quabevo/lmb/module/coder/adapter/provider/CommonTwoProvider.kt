/*
 * Binds item view type 2: a title over a three-column CommonItemAdapter grid of item.list options,
 * rebuilt on every bind with selection kept in the models. A tap makes that option the single
 * selection. It then reports the outer row position, child index, child model and type 2 to the
 * ConsumerAndCashImpl given through setConsumerAndCashImpl. With none set, only the selection
 * changes.
 */
package cn.quabevo.lmb.module.coder.adapter.provider


import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.module.coder.impl.ConsumerAndCashImpl

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class CommonTwoProvider() : BaseItemProvider<CommonModel>() {
    override val itemViewType=2
    override val layoutId= R.layout.consumer_cash_item
    var mConsumerAndCashImpl: ConsumerAndCashImpl? = null
    override fun convert(helper: BaseViewHolder, item: CommonModel) {
        helper.setText(R.id.title,Utils.isEmptySetValue(item.title))
        val mRecycler=helper.getView<RecyclerView>(R.id.mRecycler)
        val adapter  = CommonItemAdapter()
        mRecycler.adapter=adapter
        val layoutManager=GridLayoutManager(context,3)
        layoutManager.isSmoothScrollbarEnabled=true
        mRecycler.layoutManager=layoutManager
        mRecycler.setHasFixedSize(true)
        mRecycler.isNestedScrollingEnabled=false
        adapter.setNewInstance(item.list)
        // Through setSingleSelect, tapping the selected option again keeps it selected and still
        // fires the callback.
        adapter.setOnItemClickListener{_, _, position ->
            adapter.setSingleSelect(position)
            mConsumerAndCashImpl?.onSelectChild(helper.layoutPosition,position,adapter.getItem(position),itemViewType)
        }
    }

    fun setConsumerAndCashImpl(consumerAndCashImpl:ConsumerAndCashImpl) {
        mConsumerAndCashImpl = consumerAndCashImpl
    }
}
