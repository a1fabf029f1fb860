/*
 * Shows a bottom-sheet payment summary for an order and lets the user pick which discount rows
 * apply. setData deep-copies the incoming model, works out a quantity from the order amount and
 * unit price, keeps the enabled rows in datas and hands them to ConsumerDialogSelectAdapter. Each
 * tap lets the adapter change the row's selection, then setSelect applies exclusion rules between
 * rows of type "2", type "4" and the rest before setDealWithPay recomputes the totals.
 * setDealWithPay subtracts getDisPrice from the order amount, floors the result at zero and stores
 * it in trueMoney. The next button reports trueMoney, quantity and datas through
 * OnclickItemListener. setData relies on the views and adapter found in initView; if it runs
 * earlier, the null-safe calls skip those updates.
 */
package cn.quabevo.lmb.module.coder.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseBottomSheetDialog
import cn.quabevo.lmb.model.ConsumerAndCashGoodsModel
import cn.quabevo.lmb.model.ConsumerAndCashModel
import cn.quabevo.lmb.module.coder.adapter.ConsumerDialogSelectAdapter
import cn.quabevo.lmb.utils.CloneUtils
import cn.quabevo.lmb.utils.TextUtils
import com.gs.koalalife.util.ScreenUtil
import com.gs.koalalife.util.Utils
import java.io.Serializable

class ConsumerScanPayDialog(context: Context) : BaseBottomSheetDialog(context){
    var recyclerView: RecyclerView? = null
    var closeIv: ImageView? = null
    var titleTv: TextView? = null
    var nextBtn: Button? = null
    var oilNumTv: TextView? = null
    var discountTv: TextView? = null
    var payMoneyTv: TextView? = null
    var trueMoneyTv: TextView? = null
    var isPay: Boolean = false
    var payData : ConsumerAndCashModel? = null
    /**
     * Raw order amount string from setData, parsed again on every recalculation in setDealWithPay.
     */
    var orderNumMoney : String? = ""
    /**
     * Amount left to pay after discounts, rewritten by every setDealWithPay call and sent by the
     * next button.
     */
    var trueMoney : String = ""
    /**
     * Units bought, derived in setData from the order amount and price; it is the divisor for the
     * per-unit discount.
     */
    var quantity : String = ""
    var unitNew : String = "升"
    var mIsSingle : Boolean = false
    /**
     * Holds the type "3" row that setData takes out of datas, so the adapter never lists it and
     * getDisPrice never counts it.
     */
    var yueConsumerAndCashGoodsModel : ConsumerAndCashGoodsModel? = null
    var adapter : ConsumerDialogSelectAdapter? = null
    /**
     * Deep copies of every cou_list row, disabled ones included; datas holds the same objects for
     * the enabled rows, so flags changed through datas also show here.
     */
    var dataCommons : ArrayList<ConsumerAndCashGoodsModel> = arrayListOf()
    var datas : ArrayList<ConsumerAndCashGoodsModel> = arrayListOf()
    private var mOnclickItemListener: OnclickItemListener? = null

    override fun getLayoutId(): Int = R.layout.consumer_cash_dialog_layout

    override fun initView() {
        recyclerView = findViewById(R.id.recyclerView)
        closeIv = findViewById(R.id.closeIv)
        titleTv = findViewById(R.id.titleTv)
        nextBtn = findViewById(R.id.nextBtn)
        oilNumTv = findViewById(R.id.oilNumTv)
        discountTv = findViewById(R.id.discountTv)
        payMoneyTv = findViewById(R.id.payMoneyTv)
        trueMoneyTv = findViewById(R.id.trueMoneyTv)

        closeIv?.setOnClickListener { dismiss() }


        adapter = ConsumerDialogSelectAdapter()
        recyclerView?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        recyclerView?.adapter = adapter
        // setSelect reads each row's checked flag as the new state, so the adapter's selection
        // call has to run before it.
        adapter?.setOnItemClickListener { _, _, position ->
            if(mIsSingle){
                adapter?.setSingleSelect(position)
            }else{
                adapter?.setSelect(position)
            }
            setSelect(position)
        }
        nextBtn?.setOnClickListener {
            // datas is passed itself, not a copy, so the listener sees the live checked and
            // coupon_num_select values.
            mOnclickItemListener?.onSelectValue(trueMoney, quantity, datas)
        }

        // This adapter callback only recomputes totals; it does not run setSelect's exclusion
        // rules.
        adapter?.setConsumerAndCashImpl(object : ConsumerDialogSelectAdapter.ConsumerAndCashImpl{
            override fun onSelect(pos: Int) {
                setDealWithPay()
            }
        })
    }


    fun setIsSingle(isSingle : Boolean){
        mIsSingle = isSingle
    }

    fun setData(data: ConsumerAndCashModel?, orderMoney : String?, payType : String?, unitNews : String?){
        unitNew = unitNews ?: "升"
        // Deep copy, so later edits here never reach the caller's model.
        payData = CloneUtils.deepCopy(data as Serializable?) as ConsumerAndCashModel?
        orderNumMoney = orderMoney
        discountTv?.text = Utils.isEmptySetValue(payData?.card_yh_amount)
        val orderNumm = Utils.getDouble2(orderMoney)
        // payType "1" selects price; any other value, null included, selects cost_price.
        val price = if (payType == "1") Utils.getDouble2(payData?.price) else Utils.getDouble2(payData?.cost_price)
        // The price is divided by 100 before use, e.g. order 200 with price 750 gives 200 / 7.5 =
        // 26.666…, which getSetDouble2 then formats.
        val num = orderNumm / (price / 100)
        quantity = Utils.getSetDouble2(num).toString()
        oilNumTv?.text = quantity + Utils.isEmptySetValue(unitNew)


        titleTv?.text = TextUtils.setThreeColors(
            "订单金额:",
            ContextCompat.getColor(mContext, R.color.color_212121),
            ScreenUtil.dip2px(mContext, 14f),
            "¥${Utils.isEmptySetValue(orderMoney)}",
            ContextCompat.getColor(mContext, R.color.color_main),
            ScreenUtil.dip2px(mContext, 20f),
            "", ContextCompat.getColor(mContext, R.color.color_ea8e20), ScreenUtil.dip2px(mContext, 12f)
        )

        dataCommons = CloneUtils.deepCopyList(data?.cou_list)
        datas.clear()
        dataCommons.forEach {
            // Coupon rows get type_new "7" or "8" by coupon_type; every other row copies its own
            // type.
            if (it.coupon_type == "1"){
                it.type_new = "7"//年卡特殊处理
            } else if (it.coupon_type == "2"){
                it.type_new = "8"//季卡特殊处理
            } else {
                it.type_new = it.type
            }
            val pickCoupon = Utils.isEmptySetValue(it.coupon_num)
            // A row with a coupon_num starts with coupon_num_select equal to it, which getDisPrice
            // uses as the multiplier.
            if (pickCoupon.isNotEmpty()){
                it.coupon_num_select = it.coupon_num
            }
            if (!it.isdisabled){
                datas.add(it)
            }
        }
        // findByTypeToPos returns the last match, so only one type "3" row is removed even if
        // there are several.
        val pos = findByTypeToPos("3")
        if (pos != -1){
            yueConsumerAndCashGoodsModel = datas[pos]//余额特殊处理
            datas.removeAt(pos)
        }
        // The label follows data.payType, not the payType argument; values other than "1" to "3"
        // leave the label as it is.
        when(data?.payType ?: ""){
            "1" -> nextBtn?.text  = "支付宝收款"
            "2" ->  nextBtn?.text  = "微信收款"
            "3" -> nextBtn?.text  = "云闪付收款"
        }
        adapter?.setList(datas)
        // Totals are computed at once from rows that are already checked in the incoming data.
        setDealWithPay()

    }

    private fun setDealWithPay(){
        val disPrice = getDisPrice()
        // Example: order 100 with 30 of discounts gives 70.00; with 120 of discounts the result is
        // negative and the next branch sets it to 0.00.
        val totalMoney = Utils.getDouble2(orderNumMoney) - disPrice
        var dealWithPrice = Utils.getSetDouble2(totalMoney.toString())

        if (dealWithPrice >= 0) {
            payMoneyTv?.text = "¥" + Utils.getSetDouble2(dealWithPrice)
        } else {
            dealWithPrice = 0.00
            payMoneyTv?.text = "¥0.00"
        }
        trueMoney = Utils.getSetDouble2(dealWithPrice).toString()
        trueMoneyTv?.text = TextUtils.setThreeColors(
            "支付金额:",
            ContextCompat.getColor(mContext, R.color.color_212121),
            ScreenUtil.dip2px(mContext, 14F),
            "¥${trueMoney}",
            ContextCompat.getColor(mContext, R.color.color_main),
            ScreenUtil.dip2px(mContext, 20F),
            "", ContextCompat.getColor(mContext, R.color.color_ea8e20), ScreenUtil.dip2px(mContext, 12F)
        )

        var disOilPrice = 0.0

        // appoint_type "1" spreads the paid saving over the units, e.g. order 200, paid 180,
        // quantity 26.67 gives about 0.75 per unit; a zero quantity gives 0.
        when(payData?.appoint_type ?: ""){
            "1" -> {
                findViewById<TextView>(R.id.disOilTv)?.text = "活动优惠"
                if (dealWithPrice >= 0){
                    if (Utils.getSetDouble2(quantity) == 0.00){
                       disOilPrice = 0.0
                    } else {
                        disOilPrice =  (Utils.getSetDouble2(orderNumMoney) - dealWithPrice) / Utils.getSetDouble2(
                            quantity)
                    }
                } else {
                    if (Utils.getSetDouble2(quantity) == 0.00){
                        disOilPrice = 0.0
                    } else {
                        disOilPrice =  Utils.getSetDouble2(orderNumMoney) / Utils.getSetDouble2(quantity)
                    }
                }

            }
            "2" -> {
                findViewById<TextView>(R.id.disOilTv)?.text = "油价优惠"
                // appoint_type "2" counts only checked rows of type "5" or "9", using incost once
                // each with no coupon multiplier.
                var allDisMoney = 0.0
                datas.forEach {
                    if ((it.type == "5" || it.type == "9") && it.checked){
                        allDisMoney += Utils.getSetDouble2(it.incost)
                    }
                }
                disOilPrice = allDisMoney / Utils.getSetDouble2(quantity)
            }
        }

        //油价优惠
        if (payData?.appoint_type == "0"){
            findViewById<TextView>(R.id.disOilTv)?.visibility = View.GONE
            discountTv?.visibility = View.GONE
        } else {
            if (Utils.getSetDouble2(disOilPrice) > 0){
                findViewById<TextView>(R.id.disOilTv)?.visibility = View.VISIBLE
                discountTv?.visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.disOilTv)?.visibility = View.GONE
                discountTv?.visibility = View.GONE
            }
            discountTv?.text = "优惠:${Utils.getSetDouble2(disOilPrice)}元/${Utils.isEmptySetValue(
                unitNew)}"

        }
    }

    /**
     * Sums incost over checked rows in datas. Rows with a coupon_num count incost times
     * coupon_num_select, e.g. incost 5 with 3 selected adds 15.
     */
    fun getDisPrice() : Double{
        var allDisMoney = 0.0
        datas?.forEach {
            if (it.checked){
                val pickCoupon = Utils.isEmptySetValue(it.coupon_num)
                if (pickCoupon.isNotEmpty()){
                    allDisMoney += (Utils.getDouble2(it.incost) * (Utils.isEmptySetInt(it.coupon_num_select).toInt()))
                } else {
                    allDisMoney +=  Utils.getDouble2(it.incost)
                }
            }
        }
        return allDisMoney
    }

    /**
     * setData also writes titleTv, so whichever of the two runs last decides the title.
     */
    fun setTitle(titleStrng : String){
        if (titleTv != null){
            titleTv?.text = Utils.isEmptySetValue(titleStrng)
        }
    }



    /**
     * Returns the index of the last row whose type matches, or -1 when none does.
     */
    private fun findByTypeToPos(type : String) : Int{
        var pos = -1
        datas.forEachIndexed { index, bean ->
            if (type == bean.type){
                pos = index
            }
        }
        return pos
    }

    private fun setSelect(position : Int){

        val checkData = datas[position]
        // Built after the adapter has changed checkData, so it already reflects the new state.
        // Coupon rows and rows with zero incost are left out.
        var checkList = getCheckList()

        // 优惠券做特殊处理
        if (checkData.type == "2"){
            if (checkData.checked){//勾选动作
                var useCoupon :ConsumerAndCashGoodsModel? = null

                // A coupon of coupon_type "1" conflicts with one of "2" and the reverse. Unless
                // both report is_share_coupon "1", every coupon row of a different coupon_type is
                // unchecked.
                if (checkData.coupon_type == "1"){
                    useCoupon = datas.firstOrNull { it.type == "2" && it.coupon_type == "2" }
                } else if (checkData.coupon_type == "2"){
                    useCoupon = datas.firstOrNull { it.type == "2" && it.coupon_type == "1" }
                }
                if (useCoupon != null){
                    //非共享年卡,取消其他
                    if (!(checkData.is_share_coupon() ==  "1" && useCoupon!!.is_share_coupon() ==  "1")){
                        datas.forEach {
                            if (it.type == "2" && it.coupon_type != checkData.coupon_type){
                                it.checked = false
                            }
                        }
                    }
                }


                //交叉处理
                val intersectList =checkData.share_sale_list?.let {checkList.intersect(it.toSet()).toList()
                } ?: emptyList()
                // Example: checkList ["4","5"] and share_sale_list ["5"] intersect to ["5"], so
                // nothing changes. An empty intersection, or one holding only "3", unchecks all
                // rows other than types "2" and "3".
                if (intersectList.isEmpty() || intersectList.size == 1 && intersectList[0] == "3"){
                    datas.forEach {
                        if (it.type != "2" && it.type != "3"){
                            it.checked = false
                        }
                    }
                }
            }
        } else {//非优惠券的其它优惠做处理

            // After a non-coupon change, each coupon row whose share list shares nothing with
            // checkList beyond "3" unchecks all coupon rows of its coupon_type, itself included.
            datas?.forEach {
                if (it.type == "2"){
                    // A coupon row without a share_sale_list is treated as sharing nothing.
                    val sharedList =  it.share_sale_list?.let { shareList -> checkList.intersect(shareList.toSet()).toList()
                    } ?: emptyList()
                    if (sharedList.isEmpty() || sharedList.size == 1 && sharedList[0] == "3"){
                        datas?.forEach { it1 ->
                            if (it1.type == "2" && it1.coupon_type == it.coupon_type){
                                it1.checked = false
                            }
                        }
                    }
                }
            }


        }

        //新人专享
        if (checkData.type == "4" && checkData.checked){
            val shareCanBuy = checkData.share_sale_list
            datas?.forEach {
                var codePos = it.type
                if (codePos == "2"){
                    if (it.coupon_type == "1"){
                        codePos = "7"
                    } else if (it.coupon_type == "2"){
                        codePos = "8"
                    }
                }
                if (it !== checkData && !(shareCanBuy != null && shareCanBuy.contains(codePos))){
                    it.checked = false
                }
            }
        } else {
            // Otherwise every type "4" row is unchecked unless its share_sale_list contains
            // checkData's code; this also runs when checkData was just unchecked.
            datas.forEach { consumerBean ->
                if (consumerBean.type == "4"){
                    //新人专享
                    val shareCanBuy = consumerBean.share_sale_list
                    var codePos = checkData.type
                    if (codePos == "2"){
                        if (checkData.coupon_type == "1"){
                            codePos = "7"
                        } else if (checkData.coupon_type == "2"){
                            codePos = "8"
                        }
                    }
                    if (shareCanBuy!=null && shareCanBuy.contains(codePos)){
                        //不禁止
                    } else {
                        consumerBean.checked = false
                    }
                }
            }
        }

        // Many rows may have changed their flags, so the whole list is redrawn before the totals
        // are recomputed.
        adapter?.notifyDataSetChanged()
        setDealWithPay()
    }


    private fun getCheckList() : List<String>{
        val checkList = arrayListOf<String>()
        datas.forEach {
            if (it.checked && Utils.getDouble2(it.incost) > 0){
                if (it.type != "2"){
                    checkList.add(Utils.isEmptySetValue(it.type))
                }
            }
        }
        return checkList
    }

    fun setOnclickItemListener(mOnclickItemListener: ConsumerScanPayDialog.OnclickItemListener) {
        this.mOnclickItemListener = mOnclickItemListener
    }

    /**
     * Receives the amount to pay, the quantity string and the live datas list when the next button
     * is pressed.
     */
    interface OnclickItemListener{
        fun onSelectValue(trueMoney : String, oilNum : String, sourcesList : MutableList<ConsumerAndCashGoodsModel>)
    }

}
