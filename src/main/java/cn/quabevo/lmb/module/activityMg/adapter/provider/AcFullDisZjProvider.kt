/*
 * Binds one stage row of the full-discount list with three numeric inputs, a yes/no append choice,
 * condition and type labels and a delete icon, registered under view type 4. It follows the same
 * pattern as the four-field stage provider: convert fills the views from a FullDiscountChildModel,
 * and edits, radio choices and taps flow back into that item or out to mAcFullDisImpl. The model
 * objects in the adapter's list are the state that both directions share.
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

class AcFullDisZjProvider : BaseItemProvider<FullDiscountChildModel>() {

    /**
     * When this is left null, select and delete taps are silently ignored.
     */
    var mAcFullDisImpl: AcFullDisImpl? = null

    override val itemViewType: Int get() = 4
    override val layoutId: Int get() = R.layout.full_discount_statge_zj_item_layout

    override fun convert(helper: BaseViewHolder, item: FullDiscountChildModel) {
        // The label is 1-based, so position 2 shows 阶段3.
        helper.setText(R.id.stageTv ,"阶段" + (helper.layoutPosition+1) )


        val startMoneyEt = helper.getView<EditText>(R.id.startMoneyEt)
        val endMoneyEt = helper.getView<EditText>(R.id.endMoneyEt)
        val disValueEt = helper.getView<EditText>(R.id.disValueEt)
        val conditionValueTv = helper.getView<TextView>(R.id.conditionValueTv)
        val disTypeValueTv = helper.getView<TextView>(R.id.disTypeValueTv)
        val deleteIv = helper.getView<ImageView>(R.id.deleteIv)
        val radiogroup = helper.getView<SegmentedGroup>(R.id.radiogroup)
        val yesRb = helper.getView<RadioButton>(R.id.yesRb)
        val noRb = helper.getView<RadioButton>(R.id.noRb)
        // A condition equal to "1" makes the append choice read-only by disabling both buttons.
        yesRb!!.isEnabled= !item!!.condition.equals("1")
        noRb!!.isEnabled= !item!!.condition.equals("1")
        // This listener is set before check(), so a check that triggers it writes "1" or "0" back.
        // A null or empty is_append thus may become "0".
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
        if(item!!.is_append().equals("1")){
            radiogroup.check(R.id.yesRb)
        }else{
            radiogroup.check(R.id.noRb)
        }



        conditionValueTv!!.text = Utils.isEmptySetValue(item!!.condition_show)

        // Only the codes "1", "2" and "3" get a label; any other value, including null, leaves the
        // label empty.
        when (item!!.type){
            "1"-> disTypeValueTv!!.text = Utils.isEmptySetValue("数量")
            "2"-> disTypeValueTv!!.text = Utils.isEmptySetValue("金额")
            "3"-> disTypeValueTv!!.text = Utils.isEmptySetValue("百分比")
            else -> disTypeValueTv!!.text =""
        }

        EdittextTools.setFilters(startMoneyEt, 2)
        EdittextTools.setFilters(endMoneyEt, 2)
        EdittextTools.setFilters(disValueEt, 2)



        // helper.layoutPosition is evaluated when the tap happens, which keeps the index right
        // after rows are deleted or moved.
        conditionValueTv!!.setOnClickListener { v: View? ->
            mAcFullDisImpl?.onSelect(helper.layoutPosition, 4)
        }


        disTypeValueTv!!.setOnClickListener { v: View? ->
            mAcFullDisImpl?.onSelect(helper.layoutPosition, 5)
        }


        // The provider does not touch the list itself; deletion is delegated with the current
        // position.
        deleteIv!!.setOnClickListener { v: View? ->
            if (mAcFullDisImpl != null && mAcFullDisImpl != null) {
                mAcFullDisImpl!!.onDel(helper.layoutPosition)
            }
        }

        // Only codes 1 to 3 are used here; there is no end_benefits field in this row.
        setEditText(startMoneyEt!!, item!!, 1)
        setEditText(endMoneyEt!!, item!!, 2)
        setEditText(disValueEt!!, item!!, 3)


        // Filling the fields here does not feed the item back through setEditText's watchers,
        // because they are attached only to a focused field.
        startMoneyEt!!.setText(Utils.isEmptySetValue(item!!.start_money))
        endMoneyEt!!.setText(Utils.isEmptySetValue(item!!.end_money))
        disValueEt!!.setText(Utils.isEmptySetValue(item!!.start_benefits))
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

            // Writes the trimmed text into start_money, end_money or start_benefits after each
            // change, according to type.
            override fun afterTextChanged(editable: Editable) {
                when (type) {
                    1 //开始金额
                    ->
                        item!!.start_money = editable.toString().trim()
                    2 -> // 结束金额
                        item!!.end_money = editable.toString().trim()
                    3 -> // 减多少(减多少)
                        item!!.start_benefits = editable.toString().trim()


                }
            }
        }

        // The watcher is added on focus and removed on blur, so only user typing in the focused
        // field updates the model.
        editText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                editText.addTextChangedListener(textWatcher)
            } else {
                editText.removeTextChangedListener(textWatcher)
            }
        }
    }



    fun setAcFullDisImpl( acFullDisImpl:AcFullDisImpl) {
        mAcFullDisImpl = acFullDisImpl
    }
}
