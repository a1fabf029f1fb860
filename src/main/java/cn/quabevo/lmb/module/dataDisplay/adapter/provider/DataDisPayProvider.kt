/*
 * Binds one DataDisplayChildModel into a list row through the BaseQuickAdapter item-provider
 * mechanism. convert fills the labels and the user-scope text and syncs the classes toggle. It
 * shows only the editor that fits range_type, then routes taps to DataDisplayImpl callbacks with
 * the row's current layout position. The classes toggle and the day field write straight into the
 * bound item, so edits stay on the model until onSave hands it back. Taps do nothing until
 * setDataDisplayImpl has supplied a callback target.
 */
package cn.quabevo.lmb.module.dataDisplay.adapter.provider

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.DataDisplayChildModel
import cn.quabevo.lmb.module.dataDisplay.adapter.impl.DataDisplayImpl
import cn.quabevo.lmb.utils.TextUtils
import cn.quabevo.lmb.utils.ext.EdittextTools

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.ScreenUtil
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.SegmentedGroup

class DataDisPayProvider : BaseItemProvider<DataDisplayChildModel>() {
    override val layoutId: Int = R.layout.data_display_item_layout
    override val itemViewType: Int = 0

    /**
     * Every callback goes through a safe call, so while this is null, clicks on the row are
     * silently ignored.
     */
    var mDataDisplayImpl: DataDisplayImpl? = null


    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: DataDisplayChildModel) {
        helper.setText(
            R.id.stageTv, Utils.isEmptySetValue(item.usage_type_name) + "-" +
                    Utils.isEmptySetValue(item.acc_type_name)
        )
        val saveBtn = helper.getView<Button>(R.id.saveBtn)
        val rangeTypeNameTv = helper.getView<TextView>(R.id.rangeTypeNameTv)
        val uidScopeTv = helper.getView<TextView>(R.id.memFieldValueTv)
        val showTv = helper.getView<TextView>(R.id.showTv)
        val wholeDayTv = helper.getView<TextView>(R.id.wholeDayTv)
        val timeRangeTv = helper.getView<TextView>(R.id.timeRangeTv)
        val hourMinuteLayout = helper.getView<View>(R.id.hourMinuteLayout)
        val dayLayout = helper.getView<View>(R.id.dayLayout)
        val dayEt = helper.getView<EditText>(R.id.dayEt)
        val hourTv = helper.getView<TextView>(R.id.hourTv)
        val minuteTv = helper.getView<TextView>(R.id.minuteTv)
        val classesGroup = helper.getView<SegmentedGroup>(R.id.classesGroup)

        // With several scopes, show the first one followed by "+ count of the rest"
        val uidScope = item.uid_scope
        // The trailing count comes from splitting uid_scope_str, not from uid_scope.size. For
        // example, uid_scope with 3 entries and uid_scope_str "A,B,C" gives a grey "A" followed by
        // "     + 2" in the main color.
        if (uidScope != null && uidScope.isNotEmpty()) {
            if (uidScope.size > 1) {
                val uidScopeStr = item.uid_scope_str
                val list = uidScopeStr?.split(",")
                uidScopeTv.text = TextUtils.setTwoColors(
                    list?.get(0) ?: "",
                    ScreenUtil.dip2px(context, 14f),
                    ContextCompat.getColor(context, R.color.color_999),
                    "     + ${Utils.isEmptySetValue(
                        (list?.size?.minus(1)).toString()
                    )}",
                    ScreenUtil.dip2px(context, 14f),
                    ContextCompat.getColor(context, R.color.color_main)
                )
            } else {
                uidScopeTv.text = Utils.isEmptySetValue(item.uid_scope_str)
            }
        } else {
            uidScopeTv.text = Utils.isEmptySetValue(item.uid_scope_str)
        }

        // Rows are recycled, so the previous binding's listener is detached first. Otherwise the
        // check() calls below would write into the earlier item's is_classes.
        classesGroup.setOnCheckedChangeListener(null)
        if ("1" == item.is_classes) {
            classesGroup.check(R.id.classesYesRb)
        } else {
            classesGroup.check(R.id.classesNoRb)
        }

        // Stores "1" or "0" on the bound item; any other checked id leaves is_classes unchanged.
        classesGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.classesYesRb -> item.is_classes = "1"
                R.id.classesNoRb -> item.is_classes = "0"
            }
        }

        // Exactly one editor is made visible for range_type "1", "2", "3", "5" or "6". Any other
        // value takes no branch, so the visibilities stay as this recycled view last had them.
        when (item.range_type) {
            "1" -> {
                showTv.visibility = View.VISIBLE
                timeRangeTv.visibility = View.GONE
                hourMinuteLayout.visibility = View.GONE
                dayLayout.visibility = View.GONE
                wholeDayTv.visibility = View.GONE
                // Only "1" and "0" are known values; null or anything else shows the "please
                // choose" prompt.
                if ("1" == item.is_show) {
                    showTv.text = "全部展示"
                } else if ("0" == item.is_show) {
                    showTv.text = "不展示"
                } else {
                    showTv.text = "请选择"
                }
            }
            "2" -> {
                showTv.visibility = View.GONE
                timeRangeTv.visibility = View.VISIBLE
                hourMinuteLayout.visibility = View.GONE
                dayLayout.visibility = View.GONE
                wholeDayTv.visibility = View.GONE
                // Whether the range text shows depends only on start_time; end_time is not checked
                // before it is joined after the dash.
                if (Utils.isNotEmpty(item.start_time)) {
                    timeRangeTv.text =
                        Utils.isEmptySetValue(item.start_time) + "-" + Utils.isEmptySetValue(item.end_time)
                } else {
                    timeRangeTv.text = ""
                }
            }
            "3" -> {
                showTv.visibility = View.GONE
                timeRangeTv.visibility = View.GONE
                dayLayout.visibility = View.GONE
                wholeDayTv.visibility = View.GONE
                hourMinuteLayout.visibility = View.VISIBLE
                hourTv.text = Utils.isEmptySetValue(item.hour)
                minuteTv.text = Utils.isEmptySetValue(item.minute)
            }
            "5" -> {
                showTv.visibility = View.GONE
                timeRangeTv.visibility = View.GONE
                dayLayout.visibility = View.VISIBLE
                hourMinuteLayout.visibility = View.GONE
                wholeDayTv.visibility = View.GONE
                EdittextTools.setFilters(dayEt, 0)
                // The order matters here. setEditText first removes the watcher left by the
                // previous bind and stores a new one, so the setText below cannot write this
                // item's day into the old item.
                setEditText(dayEt, item, 1, helper.layoutPosition)
                dayEt.setText(Utils.isEmptySetValue(item.day))
                // The focus listener adds the watcher only when focus changes. A field that
                // already has focus at bind time therefore has to be re-armed by hand.
                if (dayEt.hasFocus()) dayEt.addTextChangedListener(dayEt.getTag(R.id.dayEt) as TextWatcher)
            }
            "6" -> {
                wholeDayTv.visibility = View.VISIBLE
                timeRangeTv.visibility = View.GONE
                hourMinuteLayout.visibility = View.GONE
                dayLayout.visibility = View.GONE
                showTv.visibility = View.GONE
            }
        }
        rangeTypeNameTv.text = Utils.isEmptySetValue(item.range_type_name)
        saveBtn.setOnClickListener {
            // layoutPosition is read when the click happens, not at bind time, so the position
            // stays current after inserts or removals above this row.
            mDataDisplayImpl?.onSave(helper.layoutPosition, item)
        }
        hourTv.setOnClickListener {
            // The hour and minute views both pass 3, so the callback cannot tell which of the two
            // was tapped.
            mDataDisplayImpl?.onSelectTime(helper.layoutPosition, 3)
        }
        minuteTv.setOnClickListener {
            mDataDisplayImpl?.onSelectTime(helper.layoutPosition, 3)
        }
        timeRangeTv.setOnClickListener {
            mDataDisplayImpl?.onSelectTime(helper.layoutPosition, 2)
        }

        showTv.setOnClickListener {
            mDataDisplayImpl?.onSelectTime(helper.layoutPosition, 1)
        }

        rangeTypeNameTv.setOnClickListener {
            mDataDisplayImpl?.onSelect(helper.layoutPosition, 0)
        }
        uidScopeTv.setOnClickListener {
            // The user-scope text reuses onSelectTime with code 10 rather than a separate
            // callback.
            mDataDisplayImpl?.onSelectTime(helper.layoutPosition, 10)
        }
    }


    /**
     * Builds a watcher that writes the trimmed text to item.day when type is 1, and makes it the
     * only watcher kept for this field. The watcher is stored in the view tag under R.id.dayEt, so
     * the next bind on this recycled view can find and remove it.
     */
    private fun setEditText(editText: EditText, item: DataDisplayChildModel, type: Int, pos: Int) {
        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            @SuppressLint("CheckResult")
            override fun afterTextChanged(s: Editable) {
                if (type == 1) {
                    item.day = s.toString().trim()
                }
            }
        }
        (editText.getTag(R.id.dayEt) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.setTag(R.id.dayEt, watcher)
        // This replaces any earlier focus listener. The watcher listens only while the field has
        // focus, so programmatic setText calls made without focus never reach the model.
        editText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                editText.addTextChangedListener(watcher) // 监听改变
            } else {
                editText.removeTextChangedListener(watcher)
            }
        }
    }


    /**
     * The caller owns the lifetime of the callback target; this provider only keeps a reference to
     * it.
     */
    fun setDataDisplayImpl(dataDisplayImpl: DataDisplayImpl) {
        this.mDataDisplayImpl = dataDisplayImpl
    }
}
