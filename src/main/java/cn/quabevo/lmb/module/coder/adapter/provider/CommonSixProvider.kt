/*
 * Binds item view type 6: a title above a one-column ConsumerHorAdapter grid built from item.list
 * on every bind. Child taps go to the ConsumerAndCashImpl given through setConsumerAndCashImpl,
 * and are dropped while none is set.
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

class CommonSixProvider() : BaseItemProvider<CommonModel>() {
    override val itemViewType=6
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
        // At tap time this reports the outer row's current layoutPosition, the child index, the
        // child model and type 6. No selection state is touched.
        adapter.setOnItemClickListener{_, _, position ->
            mConsumerAndCashImpl?.onSelectChild(helper.layoutPosition,position,adapter.getItem(position),itemViewType)
        }
    }
    fun setConsumerAndCashImpl(consumerAndCashImpl:ConsumerAndCashImpl) {
        mConsumerAndCashImpl = consumerAndCashImpl
    }
}
