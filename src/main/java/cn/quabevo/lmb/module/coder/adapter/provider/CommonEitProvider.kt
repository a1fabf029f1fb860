/*
 * Binds a row whose title and value text come from a CommonModel. Tapping the value forwards the
 * row to the ConsumerAndCashImpl callback, if one has been set, so the parent handles the choice.
 */
package cn.quabevo.lmb.module.coder.adapter.provider

import android.widget.TextView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.module.coder.impl.ConsumerAndCashImpl

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class CommonEitProvider : BaseItemProvider<CommonModel>() {
    override val layoutId: Int = R.layout.consumer_cash_selected_item
    /**
     * The same 9 is sent as the type argument of onSelectChild below.
     */
    override val itemViewType: Int = 9
    var mConsumerAndCashImpl: ConsumerAndCashImpl? = null

    override fun convert(helper: BaseViewHolder, item: CommonModel) {
        helper.setText(R.id.titleTv, Utils.isEmptySetValue(item.title))
        helper.getView<TextView>(R.id.valueTv).apply {
            text = Utils.isEmptySetValue(item.name)
            setOnClickListener {
                // Passes -1 as the child index because this row binds no sub-list. It reads
                // layoutPosition at click time, so the value reflects where the row is when
                // tapped.
                mConsumerAndCashImpl?.onSelectChild(
                    helper.layoutPosition,
                    -1,
                    item,
                    9
                )
            }
        }
    }

    fun setConsumerAndCashImpl(consumerAndCashImpl: ConsumerAndCashImpl) {
        this.mConsumerAndCashImpl = consumerAndCashImpl
    }
}
