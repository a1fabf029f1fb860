/*
 * Binds rows of view type 1 in the same layout as DataDisPaySettleProvider and follows the same
 * steps. convert shows one widget chosen by item.range_type, fills it from the item, and sends
 * clicks to mDataDisplayImpl with the row's current position. Unlike that provider, it handles
 * only range types "1" to "5", with no "7" branch, and passes 1 rather than 3 to onSelect.
 * setEditText writes number edits into the item while the field is focused, and it stores its
 * watcher under a keyed tag instead of the plain tag.
 */
package cn.quabevo.lmb.module.dataDisplay.adapter.provider

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.DataDisplayChildModel
import cn.quabevo.lmb.module.dataDisplay.adapter.impl.DataDisplayImpl
import cn.quabevo.lmb.utils.ext.EdittextTools

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class DataDisPayTurnProvider : BaseItemProvider<DataDisplayChildModel>() {
    /**
     * Null until setDataDisplayImpl runs. Listeners read it at click time, so every click before
     * then is ignored.
     */
    var mDataDisplayImpl : DataDisplayImpl?=null

    /**
     * The value 1 tells these rows apart from the Settle provider's type 2, because both inflate
     * data_display_turn_item_layout.
     */
    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.data_display_turn_item_layout

    /**
     * Each bind resets the visibility of all five widgets in the chosen branch, because a reused
     * holder may have shown another range type.
     */
    override fun convert(helper: BaseViewHolder, item: DataDisplayChildModel) {
        helper.setText(R.id.stageTv, Utils.isEmptySetValue(item.usage_type_name))
        val saveBtn : Button = helper.getView(R.id.saveBtn)
        val typeNameTv : TextView = helper.getView(R.id.typeNameTv)
        val showTv : TextView = helper.getView(R.id.showTv)
        val timeRangeTv : TextView = helper.getView(R.id.timeRangeTv) //段内时间范围
        val timeLayout : View = helper.getView(R.id.timeLayout) //时间范围
        val classNumEt : EditText = helper.getView(R.id.rule4Et) //显示交班数据
        val dayLayout : View = helper.getView(R.id.dayLayout)
        val dayEt : EditText = helper.getView(R.id.dayEt)
        val hourTv : TextView = helper.getView(R.id.hourTv)
        val minuteTv : TextView = helper.getView(R.id.minuteTv)


        // Values outside "1" to "5", null and "7" included, match no branch. A reused holder then
        // keeps the widgets and text of its previous item.
        when(item.range_type){
            "1" -> {
                showTv.visibility = View.VISIBLE
                timeRangeTv.visibility = View.GONE
                timeLayout.visibility = View.GONE
                classNumEt.visibility = View.GONE
                dayLayout.visibility = View.GONE


                // Only "1" and "0" map to fixed labels. Any other is_show, including null, shows
                // the prompt label.
                if(item.is_show == "1"){
                    showTv.text = "全部展示"
                }else if(item.is_show == "0"){
                    showTv.text = "不展示"
                }else{
                    showTv.text = "请选择"
                }
            }
            "2" -> {
                showTv.visibility = View.GONE
                timeRangeTv.visibility = View.VISIBLE
                timeLayout.visibility = View.GONE
                classNumEt.visibility = View.GONE
                dayLayout.visibility = View.GONE

                // The range text is built only when start_time is present. A missing start clears
                // the text even if end_time is set.
                if(Utils.isNotEmpty(item.start_time)){
                    timeRangeTv.text = "${Utils.isEmptySetValue(item.start_time)}-${Utils.isEmptySetValue(item.end_time)}"
                }else{
                    timeRangeTv.text = ""
                }
            }
            "3" -> {
                showTv.visibility = View.GONE
                timeRangeTv.visibility = View.GONE
                timeLayout.visibility = View.VISIBLE
                classNumEt.visibility = View.GONE
                dayLayout.visibility = View.GONE

                hourTv.text = Utils.isEmptySetValue(item.hour)
                minuteTv.text = Utils.isEmptySetValue(item.minute)
            }
            "4" -> {
                showTv.visibility = View.GONE
                timeRangeTv.visibility = View.GONE
                timeLayout.visibility = View.GONE
                classNumEt.visibility = View.VISIBLE
                dayLayout.visibility = View.GONE

                // setEditText runs before setText, and unless the field already has focus the
                // watcher is not attached yet. So loading the value does not write back into
                // item.classes_num.
                setEditText(classNumEt, item, 2, helper.layoutPosition)
                if(Utils.isNotEmpty(item.classes_num)){
                    classNumEt.setText(Utils.isEmptySetValue(item.classes_num))
                }else{
                    classNumEt.setText("")
                }

                // Filters added after setText apply to later typing, not to the value just loaded.
                // Branch "5" sets them in the opposite order.
                EdittextTools.setFilters(classNumEt, 0)

            }
            "5" -> {
                showTv.visibility = View.GONE
                timeRangeTv.visibility = View.GONE
                dayLayout.visibility = View.VISIBLE
                timeLayout.visibility = View.GONE
                classNumEt.visibility = View.GONE

                EdittextTools.setFilters(dayEt, 0)
                setEditText(dayEt, item, 1, helper.layoutPosition)
                // day is loaded through isEmptySetValue without the empty check used for
                // classes_num.
                dayEt.setText(Utils.isEmptySetValue(item.day))
            }

        }

        typeNameTv.text = Utils.isEmptySetValue(item.range_type_name)

        // The captured item is handed to onSave, so it carries whatever the watchers wrote while
        // the user typed. The position is read at click time.
        saveBtn.setOnClickListener {
            mDataDisplayImpl?.let {
                mDataDisplayImpl?.onSave(helper.layoutPosition, item)
            }
        }
        // The onSelectTime codes follow range_type: 3 for hour or minute, 2 for the range, and 1
        // for the show choice.
        hourTv.setOnClickListener {
            mDataDisplayImpl?.let {
                mDataDisplayImpl?.onSelectTime(helper.layoutPosition, 3)
            }

        }
        minuteTv.setOnClickListener {
            mDataDisplayImpl?.let {
                mDataDisplayImpl?.onSelectTime(helper.layoutPosition, 3)
            }

        }
        timeRangeTv.setOnClickListener {
            mDataDisplayImpl?.let {
                mDataDisplayImpl?.onSelectTime(helper.layoutPosition, 2)
            }

        }
        showTv.setOnClickListener {
            mDataDisplayImpl?.let {
                mDataDisplayImpl?.onSelectTime(helper.layoutPosition, 1)
            }

        }
        //选择时间段
        typeNameTv.setOnClickListener {
            mDataDisplayImpl?.let {
                // This row passes 1 to onSelect, while the Settle provider passes 3 for the same
                // field.
                mDataDisplayImpl?.onSelect(helper.layoutPosition, 1)
            }
        }
    }

    //1 = 规则5   2 = 规则4
    private fun setEditText(editText: EditText, item: DataDisplayChildModel, type: Int, pos: Int){
        // Type 1 writes the trimmed text to item.day and type 2 writes it to item.classes_num on
        // every change. Any other type makes the watcher do nothing.
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                when(type){
                    1->{
                        item?.day = s.toString().trim()
                    }
                    2 -> {
                        item?.classes_num = s.toString().trim()
                    }
                }
            }
        }
        (editText.getTag(editText.id) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        // The watcher is stored under a keyed tag whose key is the view's own resource id, which
        // leaves the plain tag free. The lookup above detaches the watcher from this holder's
        // previous bind, and its as? cast skips removal on the first bind.
        editText.setTag(editText.id, textWatcher)
        // A field that is focused during bind gets its watcher now, because no focus change will
        // arrive to attach it.
        if(editText.hasFocus()){
            editText.addTextChangedListener(textWatcher)
        }
        // The watcher is attached only while focused, so binding-time setText and holder reuse
        // never push text into another row's item.
        editText.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus){
                editText.addTextChangedListener(textWatcher)
            }else{
                editText.removeTextChangedListener(textWatcher)
            }
        }
    }

    /**
     * Same effect as setting mDataDisplayImpl directly. Rows that are already bound use the new
     * target on their next click.
     */
    fun setDataDisplayImpl(dataDisplayImpl : DataDisplayImpl) {
        this.mDataDisplayImpl = dataDisplayImpl
    }
}
