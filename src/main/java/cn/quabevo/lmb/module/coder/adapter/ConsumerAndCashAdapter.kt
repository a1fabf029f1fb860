/*
 * Shows a list of CommonModel rows, each drawn by one of nine item providers chosen by the row's
 * type. Six of those providers (Two, Three, Five, Six, Seven and Eit) get their own anonymous
 * ConsumerAndCashImpl. Each of those objects passes onSelectChild and onChildFocusOut calls
 * unchanged to the single listener held in mConsumerAndCashImpl. The other three providers are
 * registered with no listener. The host therefore sets one listener on the adapter instead of
 * wiring each provider.
 */
package cn.quabevo.lmb.module.coder.adapter

import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.module.coder.adapter.provider.CommonEitProvider
import cn.quabevo.lmb.module.coder.adapter.provider.CommonFiveProvider
import cn.quabevo.lmb.module.coder.adapter.provider.CommonFourProvider
import cn.quabevo.lmb.module.coder.adapter.provider.CommonNineProvider
import cn.quabevo.lmb.module.coder.adapter.provider.CommonOneListProvider
import cn.quabevo.lmb.module.coder.adapter.provider.CommonSevenProvider
import cn.quabevo.lmb.module.coder.adapter.provider.CommonSixProvider
import cn.quabevo.lmb.module.coder.adapter.provider.CommonThreeProvider
import cn.quabevo.lmb.module.coder.adapter.provider.CommonTwoProvider
import cn.quabevo.lmb.module.coder.impl.ConsumerAndCashImpl
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider

class ConsumerAndCashAdapter  : BaseProviderMultiAdapter<CommonModel>() {

    /**
     * Target of every forwarded provider event. While it is null, the forwarders' safe calls drop
     * the events without error.
     */
    var mConsumerAndCashImpl:ConsumerAndCashImpl?=null
    /**
     * Providers are registered here, once per adapter instance. The forwarding objects read
     * mConsumerAndCashImpl each time an event fires, not when they are built. So
     * setConsumerAndCashImpl may be called at any time after construction and still receives later
     * events.
     */
    init {
        val commonTwoProvider=CommonTwoProvider()
        // The arguments pass through unchanged, including the type value and the isUpdateNet,
        // etType and isEdit flags on focus-out. The receiver decides what each combination means.
        commonTwoProvider.setConsumerAndCashImpl( object : ConsumerAndCashImpl {
            override fun onSelectChild(
                pos: Int,
                posChild: Int,
                commonModel: CommonModel,
                type: Int
            ) {
                mConsumerAndCashImpl?.onSelectChild(pos, posChild, commonModel,type)
            }
            override fun onChildFocusOut(
                pos: Int,
                commonParentsModel: CommonModel,
                type: Int,
                isUpdateNet: Boolean,
                etType:Int,
                isEdit:Boolean
            ) {
                mConsumerAndCashImpl?.onChildFocusOut(pos, commonParentsModel, type, isUpdateNet,etType,isEdit)
            }
        })
        addItemProvider( commonTwoProvider )
        // CommonOneListProvider, CommonFourProvider and CommonNineProvider get no forwarding
        // listener. Any selection or focus events inside their rows never reach
        // mConsumerAndCashImpl from this adapter.
        addItemProvider(CommonOneListProvider())
        val commonThreeProvider=CommonThreeProvider()
        commonThreeProvider.setConsumerAndCashImpl( object : ConsumerAndCashImpl {
            override fun onSelectChild(
                pos: Int,
                posChild: Int,
                commonModel: CommonModel,
                type: Int
            ) {
                mConsumerAndCashImpl?.onSelectChild(pos, posChild, commonModel,type)
            }
            override fun onChildFocusOut(
                pos: Int,
                commonParentsModel: CommonModel,
                type: Int,
                isUpdateNet: Boolean,
                etType:Int,
                isEdit:Boolean
            ) {
                mConsumerAndCashImpl?.onChildFocusOut(pos, commonParentsModel, type, isUpdateNet,etType,isEdit)
            }
        })
        addItemProvider(commonThreeProvider)
        addItemProvider(CommonFourProvider())
        val commonFiveProvider=CommonFiveProvider()
        commonFiveProvider.setConsumerAndCashImpl( object : ConsumerAndCashImpl {
            override fun onSelectChild(
                pos: Int,
                posChild: Int,
                commonModel: CommonModel,
                type: Int
            ) {
                mConsumerAndCashImpl?.onSelectChild(pos, posChild, commonModel,type)
            }
            override fun onChildFocusOut(
                pos: Int,
                commonParentsModel: CommonModel,
                type: Int,
                isUpdateNet: Boolean,
                etType:Int,
                isEdit:Boolean
            ) {
                mConsumerAndCashImpl?.onChildFocusOut(pos, commonParentsModel, type, isUpdateNet,etType,isEdit)
            }
        } )
        addItemProvider( commonFiveProvider)
        val commonSixProvider=CommonSixProvider()
        commonSixProvider.setConsumerAndCashImpl( object : ConsumerAndCashImpl {
            override fun onSelectChild(
                pos: Int,
                posChild: Int,
                commonModel: CommonModel,
                type: Int
            ) {
                mConsumerAndCashImpl?.onSelectChild(pos, posChild, commonModel,type)
            }
            override fun onChildFocusOut(
                pos: Int,
                commonParentsModel: CommonModel,
                type: Int,
                isUpdateNet: Boolean,
                etType:Int,
                isEdit:Boolean
            ) {
                mConsumerAndCashImpl?.onChildFocusOut(pos, commonParentsModel, type, isUpdateNet,etType,isEdit)
            }
        } )
        addItemProvider(commonSixProvider)
        val commonSevenProvider = CommonSevenProvider()
        commonSevenProvider.setConsumerAndCashImpl( object : ConsumerAndCashImpl {
            override fun onSelectChild(
                pos: Int,
                posChild: Int,
                commonModel: CommonModel,
                type: Int
            ) {
                mConsumerAndCashImpl?.onSelectChild(pos, posChild, commonModel,type)
            }
            override fun onChildFocusOut(
                pos: Int,
                commonParentsModel: CommonModel,
                type: Int,
                isUpdateNet: Boolean,
                etType:Int,
                isEdit:Boolean
            ) {
                mConsumerAndCashImpl?.onChildFocusOut(pos, commonParentsModel, type, isUpdateNet,etType,isEdit)
            }
        } )
        addItemProvider( commonSevenProvider )
        // The Eit provider is wired the same way as the Two, Three, Five, Six and Seven providers.
        val commonEitProvider = CommonEitProvider()
        commonEitProvider.setConsumerAndCashImpl( object : ConsumerAndCashImpl {
            override fun onSelectChild(
                pos: Int,
                posChild: Int,
                commonModel: CommonModel,
                type: Int
            ) {
                mConsumerAndCashImpl?.onSelectChild(pos, posChild, commonModel,type)
            }
            override fun onChildFocusOut(
                pos: Int,
                commonParentsModel: CommonModel,
                type: Int,
                isUpdateNet: Boolean,
                etType:Int,
                isEdit:Boolean
            ) {
                mConsumerAndCashImpl?.onChildFocusOut(pos, commonParentsModel, type, isUpdateNet,etType,isEdit)
            }
        } )
        addItemProvider( commonEitProvider )
        // Nine providers are registered in total. Each row is drawn by the one whose item type
        // matches the value returned by getItemType.
        addItemProvider( CommonNineProvider() )
    }

    /**
     * The row's own type field picks its provider. A row whose type matches none of the registered
     * providers has no provider here to draw it.
     */
    override fun getItemType(data: List<CommonModel>, position: Int): Int {
        return data[position].type
    }

    /**
     * Replaces any earlier listener. All six forwarders pick up the new one on their next event.
     */
    fun setConsumerAndCashImpl(consumerAndCashImpl: ConsumerAndCashImpl) {
        mConsumerAndCashImpl = consumerAndCashImpl
    }

}
