/*
 * Binds item view type 3. It shows a title, a styled price and a struck-through old price when
 * item.price is set, and a quantity line computed from item.currentPrice. Below these sits a
 * three-column CommonItemAdapter grid of options. A tap first makes that option the single
 * selection. It then reports the outer row position, child index, child model and type 3 to the
 * ConsumerAndCashImpl, if one was set.
 */
package cn.quabevo.lmb.module.coder.adapter.provider

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.module.coder.impl.ConsumerAndCashImpl
import cn.quabevo.lmb.utils.TextUtils

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.ScreenUtil
import com.gs.koalalife.util.Utils

class CommonThreeProvider() : BaseItemProvider<CommonModel>() {
    override val itemViewType=3
    override val layoutId= R.layout.consumer_cash_item
    var mConsumerAndCashImpl: ConsumerAndCashImpl? = null
    override fun convert(helper: BaseViewHolder, item: CommonModel) {
        helper.setText(R.id.title,Utils.isEmptySetValue(item.title))
        val priceTv=helper.getView<TextView>(R.id.priceTv)
        val priceOldTv=helper.getView<TextView>(R.id.priceOldTv)
        val oilTv=helper.getView<TextView>(R.id.oilTv)
        // Both price lines depend only on item.price. When it is empty they are blanked and
        // hidden, so a recycled view shows no text from another row.
        if(!TextUtils.isEmpty(item.price)){
            priceTv.visibility=View.VISIBLE
            priceOldTv.visibility=View.VISIBLE
            priceTv.text="尊享价:¥${Utils.isEmptySetValue(item.price)}"
            // The label and the empty tail use 12dp text in color_212121, and the price itself
            // uses 16dp text in color_ef5151.
            priceTv.text= TextUtils.setThreeColors("尊享价:¥",ContextCompat.getColor(context,R.color.color_212121),ScreenUtil.dip2px(context,12f),Utils.isEmptySetValue(item.price),ContextCompat.getColor(context,R.color.color_ef5151),ScreenUtil.dip2px(context,16f),
                "",ContextCompat.getColor(context,R.color.color_212121),ScreenUtil.dip2px(context,12f))
            priceOldTv.text="市场价:¥${Utils.isEmptySetValue(item.priceOld)}"
            // Assigning flags replaces all of the paint's existing flags with strike-through plus
            // anti-aliasing.
            priceOldTv.paint.flags=Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }else{
            priceTv.text=""
            priceOldTv.text=""
            priceTv.visibility=View.GONE
            priceOldTv.visibility=View.GONE
        }
        if(Utils.isNotEmpty(item.currentPrice)){
            oilTv.visibility=View.VISIBLE
            val currentPrice=Utils.getDouble2(item.currentPrice)
            // A priceType of "1" divides by item.price, and any other value divides by
            // item.priceOld.
            val unitPrice=if(item.priceType=="1") Utils.getDouble2(item.price) else Utils.getDouble2(item.priceOld)
            // This writes back into the model on every bind, so item.quantity tracks the latest
            // bound values. Without a usable unit price it is left empty.
            if(unitPrice>0){
                // For example, currentPrice 100 and a unit price of 8 give 12.5 before
                // Utils.getSetDouble2. The check above keeps a zero or negative divisor out of the
                // division.
                item.quantity=Utils.getSetDouble2(currentPrice/unitPrice).toString()
                oilTv.text="共:${item.quantity}${Utils.isEmptySetValue(item.unit)}"
            }else{
                item.quantity=""
                oilTv.visibility=View.GONE
            }
        }else{
            oilTv.visibility=View.GONE
        }
        val mRecycler=helper.getView<RecyclerView>(R.id.mRecycler)
        // Selection lives in the models' isSelected flags, so it survives this adapter being
        // rebuilt on each bind.
        val adapter  = CommonItemAdapter()
        mRecycler.adapter=adapter
        val layoutManager=GridLayoutManager(context,3)
        layoutManager.isSmoothScrollbarEnabled=true
        mRecycler.layoutManager=layoutManager
        mRecycler.setHasFixedSize(true)
        mRecycler.isNestedScrollingEnabled=false
        adapter.setNewInstance(item.list)
        // setSingleSelect runs before the callback, so the grid already shows the new choice.
        // Tapping the selected option changes nothing but is still reported.
        adapter.setOnItemClickListener{_, _, position ->
            adapter.setSingleSelect(position)
            mConsumerAndCashImpl?.onSelectChild(helper.layoutPosition,position,adapter.getItem(position),itemViewType)
        }
    }

    fun setConsumerAndCashImpl(consumerAndCashImpl:ConsumerAndCashImpl) {
        mConsumerAndCashImpl = consumerAndCashImpl
    }
}
