/*
 * Binds item view type 7: sets the title and shows item.list in a one-column ConsumerHorAdapter
 * grid that is rebuilt on every bind. Taps on a child cell are passed to the ConsumerAndCashImpl
 * given through setConsumerAndCashImpl. Until one is set, taps do nothing.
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

class CommonSevenProvider() : BaseItemProvider<CommonModel>() {
    override val itemViewType=7
    override val layoutId= R.layout.consumer_cash_edit_item
    var mConsumerAndCashImpl: ConsumerAndCashImpl? = null
    override fun convert(helper: BaseViewHolder, item: CommonModel) {
        helper.setText(R.id.title,Utils.isEmptySetValue(item.title))
        val mRecycler=helper.getView<RecyclerView>(R.id.mRecycler)
        val adapter  = ConsumerHorAdapter()
        mRecycler.adapter=adapter
        val layoutManager=GridLayoutManager(context,1)
        layoutManager.isSmoothScrollbarEnabled=true
        mRecycler.layoutManager=layoutManager
        mRecycler.setHasFixedSize(true)
        mRecycler.isNestedScrollingEnabled=false
        adapter.setNewInstance(item.list)
        // The listener reads helper.layoutPosition at tap time, so it reports the outer row's
        // current position along with the child index, the child model and type 7. No selection
        // flag is changed here.
        adapter.setOnItemClickListener{_, _, position ->
            mConsumerAndCashImpl?.onSelectChild(helper.layoutPosition,position,adapter.getItem(position),itemViewType)
        }
    }

    fun setConsumerAndCashImpl(consumerAndCashImpl:ConsumerAndCashImpl) {
        mConsumerAndCashImpl = consumerAndCashImpl
    }
}
