/*
 * Shows a list of DataDisplayChildModel rows of mixed types. Each row's typeData picks one of
 * three item providers, and each provider reports row actions back to this adapter. The adapter
 * then passes them on to whatever DataDisplayImpl was set through setDataDisplayImpl.
 */
package cn.quabevo.lmb.module.dataDisplay.adapter

import cn.quabevo.lmb.model.DataDisplayChildModel
import cn.quabevo.lmb.module.dataDisplay.adapter.impl.DataDisplayImpl
import cn.quabevo.lmb.module.dataDisplay.adapter.provider.DataDisPayProvider
import cn.quabevo.lmb.module.dataDisplay.adapter.provider.DataDisPaySettleProvider
import cn.quabevo.lmb.module.dataDisplay.adapter.provider.DataDisPayTurnProvider

import com.chad.library.adapter.base.BaseProviderMultiAdapter

class DataDisplayAdapter : BaseProviderMultiAdapter<DataDisplayChildModel>(), DataDisplayImpl {
    /**
     * This receives the forwarded row actions. It stays null until setDataDisplayImpl is called,
     * and until then every callback below does nothing.
     */
    var mDataDisplayImpl: DataDisplayImpl? = null

    /**
     * Each provider is given this adapter, not mDataDisplayImpl, as its target. A listener set
     * later therefore still gets events without registering the providers again.
     */
    init {
        DataDisPayProvider().apply {
            setDataDisplayImpl(this@DataDisplayAdapter)
            addItemProvider(this)
        }
        DataDisPayTurnProvider().apply {
            setDataDisplayImpl(this@DataDisplayAdapter)
            addItemProvider(this)
        }
        DataDisPaySettleProvider().apply {
            setDataDisplayImpl(this@DataDisplayAdapter)
            addItemProvider(this)
        }
    }

    /**
     * 获取typeData, 根绝类型来展示不同的布局
     */
    override fun getItemType(data: List<DataDisplayChildModel>, position: Int): Int {
        // This value must equal the itemViewType of one registered provider, because the library
        // picks the provider for the row by it.
        return data[position].typeData
    }

    fun setDataDisplayImpl(dataDisplayImpl: DataDisplayImpl) {
        mDataDisplayImpl = dataDisplayImpl
    }

    /**
     * These overrides only forward the call. pos is whatever position the provider read when the
     * view was tapped.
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
