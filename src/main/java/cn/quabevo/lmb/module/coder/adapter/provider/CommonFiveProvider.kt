/*
 * Binds a top-up row made of an amount field, an optional gift field, a vertical
 * ConsumerHorAdapter list of preset prices and a summary line in priceHintTv. The CommonModel item
 * is the shared state: watchers write currentValue and sendValue into it, compute rebuilds the
 * summary from it, and the update methods clamp it and report it to ConsumerAndCashImpl with type
 * code 5. Watchers stay attached only while a field has focus; on focus loss the field is clamped
 * and rewritten.
 */
package cn.quabevo.lmb.module.coder.adapter.provider

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.module.coder.impl.ConsumerAndCashImpl
import cn.quabevo.lmb.utils.ext.EdittextTools

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class CommonFiveProvider : BaseItemProvider<CommonModel>() {
    override val layoutId: Int = R.layout.consumer_cash_edit_item
    override val itemViewType: Int = 5
    var mConsumerAndCashImpl: ConsumerAndCashImpl? = null

    override fun convert(helper: BaseViewHolder, item: CommonModel) {
        helper.getView<TextView>(R.id.titleTv).run {
            text = Utils.isEmptySetValue(item.title)
        }
        var rmbTv = helper.getView<View>(R.id.rmbTv)
        var sendLl = helper.getView<View>(R.id.sendLl)
        var moneyEt = helper.getView<EditText>(R.id.moneyEt)
        var sendEt = helper.getView<EditText>(R.id.sendEt)
        var priceHintTv = helper.getView<TextView>(R.id.priceHintTv)
        priceHintTv.visibility = View.VISIBLE
        var priceRv = helper.getView<RecyclerView>(R.id.priceRv)
        var priceAdp = ConsumerHorAdapter()
        priceRv.adapter = priceAdp
        // The amount input is hidden only when all of these hold: custom_recharge is not "1",
        // is_show is "1", the list is non-empty and start equals end, which means a single fixed
        // amount. Every other combination shows the input.
        if (item.custom_recharge != "1") {
            if (item.is_show == "1") {
                if (item.list.isNotEmpty() && item.start == item.end) {
                    rmbTv.visibility = View.GONE
                    moneyEt.visibility = View.GONE
                } else {
                    rmbTv.visibility = View.VISIBLE
                    moneyEt.visibility = View.VISIBLE
                }
            } else {
                rmbTv.visibility = View.VISIBLE
                moneyEt.visibility = View.VISIBLE
            }
        } else {
            rmbTv.visibility = View.VISIBLE
            moneyEt.visibility = View.VISIBLE
        }

        if (!item.list.isNullOrEmpty() && item.custom_recharge != "1") {
            //有金额列表且不是零售时，提示可输入的金额范围
            moneyEt.hint = "请输入" + Utils.isEmptySetValue(item.start) + "~" + Utils.isEmptySetValue(item.end) + "金额"
        } else {
            // With no price list, or when custom_recharge is "1", a range hint such as 100~500
            // appears only for a selected item whose start and end differ.
            if (item.isSelected) {
                if (item.start != item.end) {
                    moneyEt.hint = "请输入" + Utils.isEmptySetValue(item.start) + "~" + Utils.isEmptySetValue(item.end) + "金额"
                } else {
                    moneyEt.hint = "请输入金额"
                }
            } else {
                moneyEt.hint = "请输入金额"
            }
        }

        // The gift field can be edited only when custom_recharge and custom_send are both "1".
        // Otherwise compute falls back to item.send.
        if (item.custom_recharge == "1" && item.custom_send == "1") {
            sendLl.visibility = View.VISIBLE
        } else {
            sendLl.visibility = View.GONE
        }

        // Order matters. The summary is built first. Next the amount field is filled from
        // currentValue without clamping (isUpdateNet false) and reported to the parent. Then the
        // focus-driven watchers are installed, and the gift field is filled and reported last.
        compute(priceHintTv, item)
        updatePriceValue(priceHintTv, moneyEt, item, 1, helper.layoutPosition, false, false)
        setEditText(priceHintTv, moneyEt, sendEt, item, 1, helper.layoutPosition)
        // Both EditText arguments here are the gift field, so its watcher and focus listener live
        // on sendEt and write sendValue.
        setEditText(priceHintTv, sendEt, sendEt, item, 2, helper.layoutPosition)
        updateSendPriceValue(priceHintTv, sendEt, item, 2, helper.layoutPosition, false)
        EdittextTools.setFilters(moneyEt, 2)
        EdittextTools.setFilters(sendEt, 2)
        var layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).apply {
            this.isSmoothScrollbarEnabled = true
        }
        priceRv.layoutManager = layoutManager
        priceRv.setHasFixedSize(true)
        priceRv.isNestedScrollingEnabled = false
        priceAdp.setNewInstance(item.list)

        when {
            // The preset list and title show only when hide_all is "0" and the list is non-empty.
            // Any other hide_all value hides both.
            item.hide_all == "0" -> {
                if (item.list != null && item.list.isNotEmpty()) {
                    priceRv.visibility = View.VISIBLE
                    helper.getView<TextView>(R.id.titleTv).visibility = View.VISIBLE
                } else {
                    helper.getView<TextView>(R.id.titleTv).visibility = View.GONE
                    priceRv.visibility = View.GONE
                }
            }
            else -> {
                helper.getView<TextView>(R.id.titleTv).visibility = View.GONE
                priceRv.visibility = View.GONE
            }
        }
        priceAdp.setOnItemClickListener { adapter, view, position ->
            var oldPos = priceAdp.getSelectPos()
            priceAdp.setSingleSelect(position)
            // Compares against the selection read before setSingleSelect, so tapping the price
            // that is already selected does not notify the parent again.
            if (oldPos != position) {
                // 更新子项,传给父级 设置状态
                mConsumerAndCashImpl?.onSelectChild(
                    helper.layoutPosition,
                    position,
                    priceAdp.getItem(position),
                    5
                )
            }
        }

    }

    /**
     * Type 1 is the amount field: each edit writes currentValue, notifies the parent and refreshes
     * the gift field from sendValue. Type 2 is the gift field and writes only sendValue. Both
     * types refresh the summary on every edit.
     */
    private fun setEditText(
        priceHintTv: TextView,
        moneyEt: EditText,
        sendEt: EditText,
        item: CommonModel,
        type: Int,
        pos: Int
    ) {
        val miTextWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(cs: Editable) {
                if (type == 1) {
                    item.currentValue = cs.toString().trim()
                    mConsumerAndCashImpl?.onChildFocusOut(pos, item, 5, true, 0, true)
                    sendEt.setText(item.sendValue)
                    compute(priceHintTv, item)
                } else if (type == 2) {
                    item.sendValue = cs.toString().trim()
                    compute(priceHintTv, item)
                }
            }
        }

        (moneyEt.getTag(moneyEt.id) as? TextWatcher)?.let { moneyEt.removeTextChangedListener(it) }
        // The watcher is kept in the view's tag so the next bind of a recycled holder can remove
        // it first. Without that, edits would keep writing into the item bound earlier.
        moneyEt.setTag(moneyEt.id, miTextWatcher)
        // Attaching only while focused keeps setText calls made outside typing, such as
        // sendEt.setText from the amount watcher, from re-entering afterTextChanged.
        if (moneyEt.hasFocus()) {
            moneyEt.addTextChangedListener(miTextWatcher)
        }
        moneyEt.setOnFocusChangeListener { view, b ->
            if (b) {
                moneyEt.addTextChangedListener(miTextWatcher)
            } else {
                moneyEt.removeTextChangedListener(miTextWatcher)
                if (type == 1) {
                    updatePriceValue(priceHintTv, moneyEt, item, type, pos, true, false)
                } else if (type == 2) {
                    updateSendPriceValue(priceHintTv, moneyEt, item, type, pos, true)
                }
            }
        }
    }

    /**
     * When isUpdateNet is true (on focus loss), a row whose custom_recharge is not "1" and whose
     * price list is non-empty has currentValue clamped to the range start to end. With start 100
     * and end 500, 600 becomes 500 and 50 becomes 100. Field code 0 tells the parent the amount
     * changed.
     */
    private fun updatePriceValue(priceHintTv: TextView, moneyEt: EditText, item: CommonModel, type: Int, pos: Int, isUpdateNet: Boolean, isEdit: Boolean) {
        if (isUpdateNet) {
            if (item.custom_recharge != "1") {
                //不是零售
                if (!item.list.isNullOrEmpty()) {
                    //最大金额
                    if (Utils.getDouble2(item.currentValue) >= Utils.getDouble2(item.end)) {
                        item.currentValue = item.end
                    }
                    if (Utils.getDouble2(item.currentValue) < Utils.getDouble2(item.start)) {
                        item.currentValue = item.start
                    }
                }
            } else {
                //支持零售金额

            }
        }
        moneyEt.setText(Utils.isEmptySetValue(item.currentValue))
        compute(priceHintTv, item)
        //更新子项,传给父级 设置状态
        mConsumerAndCashImpl?.onChildFocusOut(pos, item,5,isUpdateNet,0,isEdit)
    }

    /**
     * On focus loss the gift is capped at currentValue × custom_send_rate / 100. For 200 at rate
     * 10 the cap is 20, so 35 becomes 20 unless it equals item.send, in which case item.send is
     * kept. Negative values become "0", and field code 1 marks the gift.
     */
    private fun updateSendPriceValue(priceHintTv: TextView, sendEt: EditText, item: CommonModel, type: Int, pos: Int, isUpdateNet: Boolean) {
        if (isUpdateNet) {
            //按赠送比例计算的赠送金额
            val set = Utils.getDouble2(item.currentValue) * Utils.getSetDouble2(item.custom_send_rate) / 100;
            if (Utils.getDouble2(item.sendValue) >= set || Utils.getDouble2(item.sendValue) == Utils.getDouble2(item.send)) {
                if (Utils.getDouble2(item.sendValue) == Utils.getDouble2(item.send)) {
                    item.sendValue = item.send
                } else {
                    item.sendValue = Utils.isEmptySetDouble(set.toString())
                }
            }
            if (Utils.getDouble2(item.sendValue) < 0) {
                item.sendValue = "0"
            }
        }
        sendEt.setText(Utils.isEmptySetValue(item.sendValue))
        compute(priceHintTv, item)
        //更新子项,传给父级 设置状态
        mConsumerAndCashImpl?.onChildFocusOut(pos, item,5,isUpdateNet,1,false)
    }

    /**
     * An empty currentValue counts as "0.00". The gift is the typed sendValue when custom_send is
     * "1" and item.send otherwise. The new balance is currentValue + totalBalance + gift, for
     * example 200 + 50 + 20 = 270.
     */
    fun compute(priceHintTv: TextView, item: CommonModel) {
        val currentValue = if (Utils.isNotEmpty(item.currentValue)) item.currentValue else "0.00"
        val sendValue = if(item.custom_send == "1") item.sendValue  else item.send
        val price = Utils.getDouble2(currentValue) + Utils.getDouble2(item.totalBalance) + Utils.getDouble2(
            sendValue
        )
        // The gift segment is left out when the chosen gift string is null or empty.
        if (sendValue.isNullOrEmpty()) {
            priceHintTv.text = Utils.isEmptySetValue(item.typeName) + ":" + "储值" + Utils.isEmptySetValue(currentValue) + "元" + ",储值后余额" + Utils.getSetDouble2(price) + "元"
        } else {
            priceHintTv.text = Utils.isEmptySetValue(item.typeName) + ":" + "储值" + Utils.isEmptySetValue(currentValue) + "元" + ",赠送" + Utils.isEmptySetValue(sendValue) + "元" + ",储值后余额" + Utils.getSetDouble2(price) + "元"
        }
    }

    fun setConsumerAndCashImpl(consumerAndCashImpl: ConsumerAndCashImpl) {
        this.mConsumerAndCashImpl = consumerAndCashImpl
    }
}
