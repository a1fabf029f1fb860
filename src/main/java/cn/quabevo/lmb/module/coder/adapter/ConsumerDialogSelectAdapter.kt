/*
 * Shows a checkable list of goods or coupons in which a row with id "0" acts as a select-all
 * switch. convert draws the check icon and the discount value for each row. For rows with a
 * coupon_num, it also shows a count picker whose changes are written back into the item. setSelect
 * toggles a row and keeps the select-all row consistent with the others. setSingleSelect instead
 * allows at most one checked row. getSelect and getSelectStr read the checked state back out for
 * the caller.
 */
package cn.quabevo.lmb.module.coder.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.ConsumerAndCashGoodsModel
import cn.quabevo.lmb.widget.NumCartPicker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.LogUtils
import com.gs.koalalife.util.Utils

class ConsumerDialogSelectAdapter : BaseQuickAdapter<ConsumerAndCashGoodsModel, BaseViewHolder>(R.layout.consumer_cash_select_layout,null){

    /**
     * Told the layout position of a row whenever its picker count changes. It is not told about
     * check toggles.
     */
    var mConsumerAndCashImpl:ConsumerAndCashImpl?=null
    interface ConsumerAndCashImpl{
        fun onSelect( pos: Int )
    }


    /**
     * The row's view holder may be reused for other items, so visibility and the picker listener
     * are set on every bind.
     */
    override fun convert(holder: BaseViewHolder, item: ConsumerAndCashGoodsModel) {
        holder.setText(R.id.titleTv,item.title)
        val titleTv = holder.getView<TextView>(R.id.titleTv)
        val valueTv = holder.getView<TextView>(R.id.valueTv)
        val numTv = holder.getView<TextView>(R.id.numTv)
        val numLl = holder.getView<LinearLayout>(R.id.numLl)
        val numCartPicker = holder.getView<NumCartPicker>(R.id.numCartPicker)
        titleTv.setText(Utils.isEmptySetValue(item.title))
        if (item.checked){
            titleTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.select_goods,0,0,0)
        }else{
            titleTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fq_resend_normal,0,0,0)
        }
        numLl!!.setOnClickListener(View.OnClickListener { v -> LogUtils.i( "执行了") })
        val coupon_num = Utils.isEmptySetValue(item.coupon_num)
        // Rows with an empty coupon_num show the raw incost and no count. Rows with a coupon_num
        // show incost times the chosen count.
        if(coupon_num.isNotEmpty()){
            //值
            val incost = Utils.getDouble2(item.incost)
            val coupon_num_select = Utils.isEmptySetInt(item.coupon_num_select)
            // Example: incost 2.5 with coupon_num_select "3" gives a product of 7.5, which is
            // passed to getSetDouble2 and shown after "-¥".
            valueTv.setText("-¥"+Utils.getSetDouble2((incost * coupon_num_select.toInt()).toString()))

            //份
            numTv.setText("×" + Utils.isEmptySetValue(item.coupon_num))
            numTv.visibility = View.VISIBLE
            // The picker row appears only for checked items whose coupon_num is above 1. A single
            // coupon has nothing to choose.
            if (item.checked) {  //选中才会显示
                val coupon_num_int =
                    Utils.isEmptySetInt(item.coupon_num)
                if (coupon_num_int.toInt() > 1) {
                    item.coupon_num_select?.let { numCartPicker.setCartNum(it) }
                    numLl.visibility = View.VISIBLE
                } else {
                    numLl.visibility = View.GONE
                }
            }else{
                numLl.visibility = View.GONE
            }
            // The picker is bounded from 1 to coupon_num and takes no typed input, so the count
            // can change only through its own controls.
            numCartPicker!!.setMin(1)
            numCartPicker.setMax( Utils.isEmptySetInt(item.coupon_num).toInt())
            numCartPicker.setEnableInput(false)
            numCartPicker.setCartNumListener(object : NumCartPicker.CartNumListener{
                override fun onMin(minNum: Int) {

                }

                override fun onCartNum(num: Int) {
                    //份
                    item.coupon_num_select=num.toString()
                    //值
                    val incost = Utils.getDouble2(item.incost)
                    valueTv.setText("-¥"+Utils.getSetDouble2((incost * num).toString()))

                    // holder.getLayoutPosition is read when the count changes, not at bind time.
                    // It reflects the row's current position.
                    mConsumerAndCashImpl?.onSelect(holder.getLayoutPosition())
                }

                override fun onMax(maxNum: Int) {
                }

            })
        } else {
            numTv.visibility = View.GONE
            numLl.visibility = View.GONE
            valueTv.setText("-¥" + Utils.isEmptySetValue(item.incost))
        }


    }

    /**
     * First clears every other row, then toggles the target. Tapping a checked row therefore
     * unchecks it, and afterwards at most one row is checked.
     */
    fun setSingleSelect(pos: Int){
        val consumerAndCashGoodsModel = getItem(pos)
        data.forEachIndexed { index, model -> if (index!=pos) model.checked = false  }
        notifyDataSetChanged()
        consumerAndCashGoodsModel.checked = !consumerAndCashGoodsModel.checked
        notifyItemChanged(pos)
    }

    /**
     * Used for multi-select with a select-all row. Every call ends with a full refresh, because
     * toggling may change rows other than pos.
     */
    fun setSelect(pos: Int) {
        val consumerAndCashGoodsModel = getItem(pos)
        // Toggling the select-all row copies its new state onto every row, itself included.
        if (consumerAndCashGoodsModel.id == "0") {  //全选
            consumerAndCashGoodsModel.checked = !consumerAndCashGoodsModel.checked
            isSelectAll(consumerAndCashGoodsModel.checked)
        } else {
            consumerAndCashGoodsModel.checked = !consumerAndCashGoodsModel.checked
            // After a normal row toggles, the select-all row becomes checked only if every other
            // row is checked. Example: with three goods and two checked, checking the third also
            // checks the id "0" row, and unchecking any one clears it.
            cancelAll(isCanSelectAll())
        }
        notifyDataSetChanged()
    }

    //判断除全选是否可以全选
    private fun isCanSelectAll(): Boolean {
        // Rows with id "0" are skipped. A list holding only the select-all row, or no rows at all,
        // returns true.
        var selectAll = true
        for (item in data) {
            if (item.id == "0") {
                continue
            }
            if (!item.checked) {
                selectAll = false
            }
        }
        return selectAll
    }

    //全选
    fun cancelAll(isSelect: Boolean) {
        // Changes only the id "0" rows and leaves every other row as it is.
        for (item in data) {
            if (item.id == "0") {
                item.checked = isSelect
            }
        }
    }

    //全选
    fun isSelectAll(isSelect: Boolean) {
        // Applies the state to every row, the id "0" row included.
        for (item in data) {
            item.checked = isSelect
        }
    }

    fun getSelect(): List<ConsumerAndCashGoodsModel> {
        val goodsModel: MutableList<ConsumerAndCashGoodsModel> = ArrayList()
        for (item in data) {
            // A checked select-all row is included in the result along with the checked goods.
            if (item.checked) {
                goodsModel.add(item)
            }
        }
        return goodsModel
    }

    /**
     * Joins the titles of checked rows with commas, select-all row included if it is checked. It
     * returns an empty string when nothing is checked.
     */
    fun getSelectStr(): String {
        val sbCartIds = StringBuffer()
        for (item in data) {
            if (item.checked) {
                sbCartIds.append(item.title)
                sbCartIds.append(",")
            }
        }
        var cart_ids = sbCartIds.toString()
        // Strips the trailing comma left by the loop. Example: "A,B," becomes "A,B".
        if (cart_ids.length > 0) {
            cart_ids = cart_ids.substring(0, cart_ids.length - 1)
        }
        return cart_ids
    }

    fun setConsumerAndCashImpl(consumerAndCashImpl: ConsumerAndCashImpl) {
        mConsumerAndCashImpl = consumerAndCashImpl
    }

}
