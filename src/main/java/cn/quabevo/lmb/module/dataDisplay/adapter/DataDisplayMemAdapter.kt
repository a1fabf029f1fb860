/*
 * Works like the other display adapter, but with a different set of providers: member rows, the
 * shared turn rows and add-button rows. All of them report to this adapter, which relays the calls
 * to the DataDisplayImpl set on it. The list data has to carry typeData values that match those
 * providers.
 */
package cn.quabevo.lmb.module.dataDisplay.adapter

import cn.quabevo.lmb.model.DataDisplayChildModel
import cn.quabevo.lmb.module.dataDisplay.adapter.impl.DataDisplayImpl
import cn.quabevo.lmb.module.dataDisplay.adapter.provider.DataDisPayAddProvider
import cn.quabevo.lmb.module.dataDisplay.adapter.provider.DataDisPayMemProvider
import cn.quabevo.lmb.module.dataDisplay.adapter.provider.DataDisPayTurnProvider

import com.chad.library.adapter.base.BaseProviderMultiAdapter

class DataDisplayMemAdapter : BaseProviderMultiAdapter<DataDisplayChildModel>(), DataDisplayImpl {
    /**
     * Optional owner of the row callbacks. While it is null, taps on delete, save, add or the time
     * fields are dropped.
     */
    var mDataDisplayImpl: DataDisplayImpl? = null

    /**
     * The order of registration does not choose the layout. Only each provider's itemViewType
     * matches it to rows.
     */
    init {
        DataDisPayMemProvider().apply {
            setDataDisplayImpl(this@DataDisplayMemAdapter)
            addItemProvider(this)
        }
        DataDisPayTurnProvider().apply {
            setDataDisplayImpl(this@DataDisplayMemAdapter)
            addItemProvider(this)
        }
        DataDisPayAddProvider().apply {
            setDataDisplayImpl(this@DataDisplayMemAdapter)
            addItemProvider(this)
        }
    }

    /**
     * 获取typeData, 根绝类型来展示不同的布局
     */
    override fun getItemType(data: List<DataDisplayChildModel>, position: Int): Int {
        // For example, typeData 0 draws DataDisPayMemProvider's layout and typeData 2 draws
        // DataDisPayAddProvider's add button.
        return data[position].typeData
    }

    fun setDataDisplayImpl(dataDisplayImpl: DataDisplayImpl) {
        mDataDisplayImpl = dataDisplayImpl
    }

    /**
     * Pure relay: pos and item come unchanged from the provider's listener.
     */
    override fun onSave(pos: Int, item: DataDisplayChildModel) {
        mDataDisplayImpl?.onSave(pos, item)
    }

    override fun onAdd(pos: Int, type: Int) {
        mDataDisplayImpl?.onAdd(pos, type)
    }

    override fun onSelect(pos: Int, type: Int) {
        mDataDisplayImpl?.onSelect(pos, type)
    }

    override fun onSelectTime(pos: Int, type: Int) {
        mDataDisplayImpl?.onSelectTime(pos, type)
    }

    override fun onDel(pos: Int) {
        mDataDisplayImpl?.onDel(pos)
    }

}
