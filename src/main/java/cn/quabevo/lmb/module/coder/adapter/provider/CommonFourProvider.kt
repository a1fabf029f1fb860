/*
 * Binds a titled row that lays out item.list as a three-column grid, using a new CommonItemAdapter
 * on every bind. Taps change selection only inside that adapter. item.isCancelSelect decides
 * whether setSingleSelectCanCel or setSingleSelect handles a tap.
 */
package cn.quabevo.lmb.module.coder.adapter.provider

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.CommonModel

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class CommonFourProvider : BaseItemProvider<CommonModel>() {
    override val layoutId: Int = R.layout.consumer_cash_item
    /**
     * Unlike the type 5 and type 9 providers, this one holds no ConsumerAndCashImpl, so grid taps
     * never reach a parent.
     */
    override val itemViewType: Int = 4

    override fun convert(helper: BaseViewHolder, item: CommonModel) {
        helper.setText(R.id.titleTv, Utils.isEmptySetValue(item.title))
        var priceRv = helper.getView<RecyclerView>(R.id.priceRv)
        var priceAdp = CommonItemAdapter()
        priceRv.adapter = priceAdp
        // Three fixed columns. Disabling nested scrolling lets the outer list scroll the whole
        // grid.
        var layoutManager = GridLayoutManager(context, 3).apply {
            this.isSmoothScrollbarEnabled = true
        }
        priceRv.layoutManager = layoutManager
        priceRv.setHasFixedSize(true)
        priceRv.isNestedScrollingEnabled = false
        priceAdp.setNewInstance(item.list)
        priceAdp.setOnItemClickListener { adapter, view, position ->
            if (item.isCancelSelect) { //金额可取消选中
                priceAdp.setSingleSelectCanCel(position)
            } else { //不可取消
                priceAdp.setSingleSelect(position)
            }
        }
    }
}
