/*
 * Binds one full-reduction stage row (view type 1) to a FullDiscountChildModel. It shows the stage
 * number, a two-button segmented group that mirrors is_append, labels for the condition and
 * discount type, and three amount fields. The segmented group's buttons are enabled or disabled
 * depending on condition. Amount edits are written back through focus-gated text watchers, so only
 * user typing changes the model. Taps on the condition and type labels call onSelect with 4 or 5,
 * and the delete icon calls onDel; both pass the position read at tap time.
 */
package cn.quabevo.lmb.module.activityMg.adapter.provider

import android.text.Editable
import android.text.TextWatcher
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

/**
 * Description:满减
 */
class AcFullDisMjProvider : BaseItemProvider<FullDiscountChildModel>() {

    override val layoutId: Int = R.layout.full_discount_statge_mj_item_layout
    override val itemViewType: Int = 1
    var mAcFullDisImpl: AcFullDisImpl? = null


    override fun convert(helper: BaseViewHolder, item: FullDiscountChildModel) {
        val position = helper.layoutPosition;
        helper.setText(R.id.stageTv, "阶段" + (position + 1));
        val startMoneyEt = helper.getView<EditText>(R.id.startMoneyEt);
        val endMoneyEt = helper.getView<EditText>(R.id.endMoneyEt)
        val disValueEt = helper.getView<EditText>(R.id.disValueEt)
        val conditionValueTv = helper.getView<TextView>(R.id.conditionValueTv)
        val disTypeValueTv = helper.getView<TextView>(R.id.disTypeValueTv)
        val segmentedGroup = helper.getView<SegmentedGroup>(R.id.segmentedGroup);
        val deleteIv = helper.getView<ImageView>(R.id.deleteIv)
        val checkedRadio = helper.getView<RadioButton>(R.id.checkedRadio);
        val otherRadio = helper.getView<RadioButton>(R.id.otherRadio);

        // The listener is cleared before check(). Otherwise a recycled view's old listener, which
        // holds the previous item, would fire and write is_append into that other item.
        segmentedGroup.setOnCheckedChangeListener(null)
        // Any is_append other than "1", including null, shows otherRadio. The model is not
        // rewritten until the user changes the selection.
        if (item.is_append == "1") {
            segmentedGroup.check(R.id.checkedRadio)
        } else {
            segmentedGroup.check(R.id.otherRadio)
        }

        // The check from the model has already been applied, so this listener fires only on user
        // changes. checkedRadio stores "1" and otherRadio stores "0".
        segmentedGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.checkedRadio -> {
                    item.is_append = "1"
                }
                R.id.otherRadio -> {
                    item.is_append = "0"
                }
            }

        }

        // With condition "1", both buttons are disabled, so is_append stays at its stored value.
        // Any other condition value, including null, enables them.
        if (item.condition == "1") {
            checkedRadio.isEnabled = false;
            otherRadio.isEnabled = false;
        } else {
            checkedRadio.isEnabled = true;
            otherRadio.isEnabled = true;
        }

        conditionValueTv.text = Utils.isEmptySetValue(item.condition_show);

        // The type code picks the label: "1" shows 数量 (quantity), "2" shows 金额 (amount), "3" shows
        // 百分比 (percentage). Any other value or null leaves the label blank.
        when (item.type) {
            "1" -> {
                disTypeValueTv.text = Utils.isEmptySetValue("数量")
            }
            "2" -> {
                disTypeValueTv.text = Utils.isEmptySetValue("金额")
            }
            "3" -> {
                disTypeValueTv.text = Utils.isEmptySetValue("百分比")
            }
            else -> disTypeValueTv.text = ""
        }

        EdittextTools.setFilters(startMoneyEt, 2)
        EdittextTools.setFilters(endMoneyEt, 2)
        // Unlike the selection labels, all three amount fields get setFilters with 2.
        EdittextTools.setFilters(disValueEt, 2)

        // Per AcFullDisImpl.onSelect, type 4 asks for a condition selection and type 5 asks for a
        // discount-type selection for this row.
        conditionValueTv.setOnClickListener {
            if (mAcFullDisImpl != null) {
                mAcFullDisImpl!!.onSelect(helper.layoutPosition, 4)
            }
        }

        disTypeValueTv.setOnClickListener {
            if (mAcFullDisImpl != null) {
                mAcFullDisImpl!!.onSelect(helper.layoutPosition, 5)
            }
        }

        // The position is read when the icon is tapped, so it matches the row's current place
        // after earlier deletions.
        deleteIv.setOnClickListener {
            if (mAcFullDisImpl != null && mAcFullDisImpl != null) {
                mAcFullDisImpl!!.onDel(helper.layoutPosition)
            }
        }

        // Types 1, 2 and 3 map to start_money, end_money and start_benefits. Each call replaces
        // the field's focus listener, so the watcher targets the currently bound item.
        setEditText(startMoneyEt, item, 1)
        setEditText(endMoneyEt, item, 2)
        setEditText(disValueEt, item, 3)

        // These run with no watcher attached on unfocused fields, so filling the views does not
        // echo back into the model.
        startMoneyEt.setText(Utils.isEmptySetValue(item.start_money))
        endMoneyEt.setText(Utils.isEmptySetValue(item.end_money))
        disValueEt.setText(Utils.isEmptySetValue(item.start_benefits))
    }


    /**
     * @param type 1起始金额 2结束金额 3优惠
     */
    private fun setEditText(editText: EditText, item: FullDiscountChildModel, type: Int) {
        // Trimmed text goes into the model field selected by type. For example, type 3 with " 20 "
        // sets start_benefits to "20".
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
        // The watcher exists only while the field has focus. Losing focus removes it, so later
        // programmatic text changes are not recorded.
        editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                editText.addTextChangedListener(watcher)
            } else {
                editText.removeTextChangedListener(watcher)
            }
        }
    }

    /**
     * Without a handler, the condition, type and delete taps are ignored.
     */
    fun setAcFullDisImpl(acFullDisImpl: AcFullDisImpl) {
        mAcFullDisImpl = acFullDisImpl
    }


}
