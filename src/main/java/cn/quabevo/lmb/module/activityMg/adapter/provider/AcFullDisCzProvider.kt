/*
 * Binds one stage row (view type 3) in a multi-type list to a FullDiscountChildModel. It shows a
 * one-based stage label, fills three amount fields from the model and writes user edits back into
 * that same model instance. Edits reach the model only while a field has focus, because each
 * field's text watcher is attached on focus gain and removed on focus loss. Delete taps go to the
 * AcFullDisImpl supplied through setAcFullDisImpl, with the row position read at tap time.
 */
package cn.quabevo.lmb.module.activityMg.adapter.provider

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.FullDiscountChildModel
import cn.quabevo.lmb.module.activityMg.adapter.impl.AcFullDisImpl
import cn.quabevo.lmb.utils.ext.EdittextTools

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class AcFullDisCzProvider : BaseItemProvider<FullDiscountChildModel>() {

    override val layoutId: Int = R.layout.full_discount_statge_cz_item_layout
    /**
     * The multi-item adapter routes rows whose item type is 3 to this provider.
     */
    override val itemViewType: Int = 3
    var mAcFullDisImpl: AcFullDisImpl? = null


    override fun convert(helper: BaseViewHolder, item: FullDiscountChildModel) {
        val position = helper.layoutPosition;
        // The label counts from one, so the row at position 0 shows 阶段1.
        helper.setText(R.id.stageTv, "阶段" + (position + 1));
        val startMoneyEt = helper.getView<EditText>(R.id.startMoneyEt);
        val endMoneyEt = helper.getView<EditText>(R.id.endMoneyEt);
        val sendMoneyEt = helper.getView<EditText>(R.id.sendMoneyEt);
        val deleteIv = helper.getView<ImageView>(R.id.deleteIv);

        // Only the start and end fields get setFilters with 2. The third field is left without a
        // filter here.
        EdittextTools.setFilters(startMoneyEt, 2)
        EdittextTools.setFilters(endMoneyEt, 2)

        // The position is read inside the click handler rather than taken from the captured value,
        // so it stays correct after rows above this one are removed.
        deleteIv.setOnClickListener {
            if (mAcFullDisImpl != null && mAcFullDisImpl != null) {
                mAcFullDisImpl!!.onDel(helper.layoutPosition)
            }
        }

        // Each call replaces that field's focus listener. The new watcher therefore writes into
        // the item bound now, not into one from an earlier bind of this recycled view.
        setEditText(startMoneyEt, item, 1, helper.layoutPosition)
        setEditText(endMoneyEt, item, 2, helper.layoutPosition)
        setEditText(sendMoneyEt, item, 3, helper.layoutPosition)

        // The fields are filled after the listeners are set up. An unfocused field has no watcher
        // attached, so these setText calls do not write back into the model.
        startMoneyEt.setText(Utils.isEmptySetValue(item.start_money))
        endMoneyEt.setText(Utils.isEmptySetValue(item.end_money))
        sendMoneyEt.setText(Utils.isEmptySetValue(item.start_benefits))
    }


    /**
     * @param type 1起始金额 2结束金额 3优惠
     */
    private fun setEditText(editText: EditText, item: FullDiscountChildModel, type: Int, pos: Int) {
        // The watcher trims the text and stores it in the model field chosen by type. For example,
        // type 2 with input " 100 " sets end_money to "100".
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                when (type) {
                    1 -> item.start_money = s.toString().trim()
                    2 -> item.end_money = s.toString().trim()
                    3 -> item.start_benefits = s.toString().trim()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        }
        // Text changes count only while the field is focused. Programmatic setText on an unfocused
        // field leaves the model untouched.
        editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                editText.addTextChangedListener(watcher)
            } else {
                editText.removeTextChangedListener(watcher)
            }
        }
    }

    /**
     * Until this is called, delete taps do nothing.
     */
    fun setAcFullDisImpl(acFullDisImpl: AcFullDisImpl) {
        mAcFullDisImpl = acFullDisImpl
    }


}
