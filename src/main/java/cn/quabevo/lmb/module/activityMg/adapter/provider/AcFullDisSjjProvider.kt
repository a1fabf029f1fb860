/*
 * Binds one stage row of the full-discount list for a multi-type adapter, with four numeric
 * inputs, a yes/no append choice, condition and type labels and a delete icon. convert copies a
 * FullDiscountChildModel into the views, and every widget writes user changes straight back into
 * that same item, so the adapter's item list is the shared state. Label and delete taps go to
 * mAcFullDisImpl with the row's current position. Text watchers from setEditText exist only while
 * a field has focus.
 */
package cn.quabevo.lmb.module.activityMg.adapter.provider

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.FullDiscountChildModel
import cn.quabevo.lmb.module.activityMg.adapter.impl.AcFullDisImpl
import cn.quabevo.lmb.utils.ext.EdittextTools

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.SegmentedGroup

class AcFullDisSjjProvider : BaseItemProvider<FullDiscountChildModel>() {

    /**
     * Receives select and delete callbacks; while it is null those taps do nothing.
     */
    var mAcFullDisImpl: AcFullDisImpl? = null

    /**
     * View type 2 is the key under which the multi-type adapter routes rows to this provider.
     */
    override val itemViewType: Int get() = 2
    override val layoutId: Int get() = R.layout.full_discount_statge_sjj_item_layout

    override fun convert(helper: BaseViewHolder, item: FullDiscountChildModel) {
        // The stage number is the holder position plus one, so the first row shows 阶段1.
        helper.setText(R.id.stageTv ,"阶段" + (helper.layoutPosition+1) )
        val startMoneyEt = helper.getView<EditText>(R.id.startMoneyEt)
        val endMoneyEt = helper.getView<EditText>(R.id.endMoneyEt)
        val sjjValueEt = helper.getView<EditText>(R.id.sjjValueEt)
        val endEt  = helper.getView<EditText>(R.id.endEt)
        val conditionValueTv = helper.getView<TextView>(R.id.conditionValueTv)
        val disTypeValueTv = helper.getView<TextView>(R.id.disTypeValueTv)
        val deleteIv = helper.getView<ImageView>(R.id.deleteIv)
        val radiogroup = helper.getView<SegmentedGroup>(R.id.radiogroup)
        val yesRb = helper.getView<RadioButton>(R.id.yesRb)
        val noRb = helper.getView<RadioButton>(R.id.noRb)
        // A condition of "1" disables both buttons, which locks the append choice shown below.
        yesRb!!.isEnabled= !item!!.condition.equals("1")
        noRb!!.isEnabled= !item!!.condition.equals("1")

        // This listener is installed before check() runs, so a check that fires it stores the
        // mapped value back. For example, an is_append of "" selects noRb and may write "0" into
        // the item.
        radiogroup.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.yesRb -> {
                    item!!.set_append("1")
                }
                R.id.noRb -> {
                    item!!.set_append("0")
                }
            }
        }
        // Any value other than "1" selects noRb.
        if(item!!.is_append().equals("1")){
            radiogroup.check(R.id.yesRb)
        }else{
            radiogroup.check(R.id.noRb)
        }




        conditionValueTv!!.text = Utils.isEmptySetValue(item!!.condition_show)

        // Maps type "1", "2" and "3" to the quantity, amount and percentage labels; any other
        // value clears the label.
        when (item!!.type){
            "1"-> disTypeValueTv!!.text = Utils.isEmptySetValue("数量")
            "2"-> disTypeValueTv!!.text = Utils.isEmptySetValue("金额")
            "3"-> disTypeValueTv!!.text = Utils.isEmptySetValue("百分比")
            else -> disTypeValueTv!!.text =""
        }

        EdittextTools.setFilters(startMoneyEt, 2)
        EdittextTools.setFilters(endMoneyEt, 2)
        EdittextTools.setFilters(sjjValueEt, 2)
        EdittextTools.setFilters(endEt, 2)



        // The position is read at tap time rather than bind time, so a row that has moved still
        // reports its current index. The codes 4 and 5 tell the callback which label was tapped.
        conditionValueTv!!.setOnClickListener { v: View? ->
            mAcFullDisImpl?.onSelect(helper.layoutPosition, 4)
        }


        disTypeValueTv!!.setOnClickListener { v: View? ->
            mAcFullDisImpl?.onSelect(helper.layoutPosition, 5)
        }


        // This only reports the position; removing the row and refreshing the list is left to
        // mAcFullDisImpl.
        deleteIv!!.setOnClickListener { v: View? ->
            if (mAcFullDisImpl != null && mAcFullDisImpl != null) {
                mAcFullDisImpl!!.onDel(helper.layoutPosition)
            }
        }

        // The codes 1 to 4 select which model field each input updates in afterTextChanged.
        setEditText(startMoneyEt!!, item!!, 1)
        setEditText(endMoneyEt!!, item!!, 2)
        setEditText(sjjValueEt!!, item!!, 3)
        setEditText(endEt!!, item!!, 4)


        // These fills go through setText. A field without focus has no watcher from setEditText,
        // so binding does not write the text back into the item.
        startMoneyEt!!.setText(Utils.isEmptySetValue(item!!.start_money))
        endMoneyEt!!.setText(Utils.isEmptySetValue(item!!.end_money))
        sjjValueEt!!.setText(Utils.isEmptySetValue(item!!.start_benefits))
        endEt!!.setText(Utils.isEmptySetValue(item!!.end_benefits))

    }

    /**
     * setEditText 设置输入框
     */
    private fun setEditText(editText: EditText, item: FullDiscountChildModel?, type: Int) {

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // After every edit the trimmed text replaces the field chosen by type, so the model
            // always holds the latest input without a separate save step.
            override fun afterTextChanged(editable: Editable) {
                when (type) {
                    1 //开始金额
                    ->
                        item!!.start_money = editable.toString().trim()
                    2 -> // 结束金额
                        item!!.end_money = editable.toString().trim()
                    3 -> // 每多金额减多少
                        item!!.start_benefits = editable.toString().trim()

                    4 -> // 最多减少
                        item!!.end_benefits = editable.toString().trim()


                }
            }
        }

        // The watcher is attached only while the field is focused, so setText on a recycled row
        // does not copy stale text into this item. Assigning the listener replaces any earlier
        // focus listener on the view.
        editText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                editText.addTextChangedListener(textWatcher)
            } else {
                editText.removeTextChangedListener(textWatcher)
            }
        }
    }



    /**
     * Setter form of assigning mAcFullDisImpl; the provider only reads it when a tap arrives.
     */
    fun setAcFullDisImpl( acFullDisImpl:AcFullDisImpl) {
        mAcFullDisImpl = acFullDisImpl
    }
}
