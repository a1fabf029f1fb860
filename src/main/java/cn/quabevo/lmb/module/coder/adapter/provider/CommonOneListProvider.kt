/*
 * Binds item view type 1: hides the title and shows item.list in a nested three-column grid
 * through a ConsumerOneAdapter. The grid is rebuilt on every bind and has no tap handling.
 */
package cn.quabevo.lmb.module.coder.adapter.provider

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.CommonModel

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommonOneListProvider() : BaseItemProvider<CommonModel>() {
    override val itemViewType=1
    override val layoutId= R.layout.consumer_cash_item
    override fun convert(helper: BaseViewHolder, item: CommonModel) {
        helper.getView<TextView>(R.id.title).visibility=View.GONE
        val mRecycler=helper.getView<RecyclerView>(R.id.mRecycler)
        val adapter  = ConsumerOneAdapter()
        mRecycler.adapter=adapter
        val layoutManager=GridLayoutManager(context,3)
        layoutManager.isSmoothScrollbarEnabled=true
        // Auto-measure lets the grid's height follow its rows, so every cell is laid out inside
        // the outer row.
        layoutManager.isAutoMeasureEnabled=true
        mRecycler.layoutManager=layoutManager
        mRecycler.setHasFixedSize(true)
        mRecycler.isNestedScrollingEnabled=false
        adapter.setNewInstance(item.list)
    }

}
