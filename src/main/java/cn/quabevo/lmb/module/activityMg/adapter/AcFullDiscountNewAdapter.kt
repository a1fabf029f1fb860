/*
 * Shows a mixed list of FullDiscountChildModel rows and picks each row's layout from its
 * typeActive through four registered item providers. Every provider gets this adapter as its
 * AcFullDisImpl, and this adapter passes onDel and onSelect on to an outer AcFullDisImpl set with
 * setAcFullDisImpl. A listener must be set for those events to reach anything.
 */
package cn.quabevo.lmb.module.activityMg.adapter

import cn.quabevo.lmb.model.FullDiscountChildModel
import cn.quabevo.lmb.module.activityMg.adapter.impl.AcFullDisImpl
import cn.quabevo.lmb.module.activityMg.adapter.provider.AcFullDisCzProvider
import cn.quabevo.lmb.module.activityMg.adapter.provider.AcFullDisMjProvider
import cn.quabevo.lmb.module.activityMg.adapter.provider.AcFullDisSjjProvider
import cn.quabevo.lmb.module.activityMg.adapter.provider.AcFullDisZjProvider

import com.chad.library.adapter.base.BaseProviderMultiAdapter

class AcFullDiscountNewAdapter : BaseProviderMultiAdapter<FullDiscountChildModel>(), AcFullDisImpl {
    init {
        addItemProvider(
            AcFullDisMjProvider().apply {
                setAcFullDisImpl(this@AcFullDiscountNewAdapter)
            }
        )
        addItemProvider(
            AcFullDisSjjProvider().apply {
                setAcFullDisImpl(this@AcFullDiscountNewAdapter)
            }
        )
        addItemProvider(
            AcFullDisCzProvider().apply {
                setAcFullDisImpl(this@AcFullDiscountNewAdapter)
            }
        )
        addItemProvider(
            AcFullDisZjProvider().apply {
                setAcFullDisImpl(this@AcFullDiscountNewAdapter)
            }
        )
    }
    /**
     * The returned typeActive must equal the item type of one of the four providers for that
     * provider to draw the row.
     */
    override fun getItemType(data: List<FullDiscountChildModel>, position: Int): Int {
        return  data[position].typeActive
    }

    var mAcFullDisImpl: AcFullDisImpl? = null

    fun setAcFullDisImpl(acFullDisImpl: AcFullDisImpl) {
        mAcFullDisImpl = acFullDisImpl
    }

    /**
     * With no listener set, the ?. call drops the event without effect.
     */
    override fun onDel(pos: Int) {
        mAcFullDisImpl?.onDel(pos)
    }

    override fun onSelect(pos: Int, type: Int) {
        mAcFullDisImpl?.onSelect(pos, type)
    }
}
