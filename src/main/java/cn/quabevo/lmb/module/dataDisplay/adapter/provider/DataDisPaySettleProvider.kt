/*
 * Binds one row of the data-display list for items of view type 2. convert shows exactly one
 * editing widget, chosen by item.range_type, and fills it from the item. Clicks go to
 * mDataDisplayImpl with the row's position as it is when clicked. setEditText writes typed numbers
 * back into the item through a watcher that is attached only while the field has focus, so the
 * item already holds the edits when onSave receives it. Until setDataDisplayImpl is called, every
 * listener does nothing.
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

class DataDisPaySettleProvider : BaseItemProvider<DataDisplayChildModel>() {
    /**
     * Callback target for every click in the row. Listeners read it at click time, so setting it
     * later also works for rows that are already bound.
     */
    var mDataDisplayImpl : DataDisplayImpl?=null

    /**
     * Must differ from the Turn provider's value 1 so the adapter can tell the two row kinds
     * apart, because both inflate the same layout.
     */
    override val itemViewType: Int = 2

    override val layoutId: Int = R.layout.data_display_turn_item_layout


    /**
     * Runs on every bind, including when a holder that showed another item is reused. That is why
     * each branch sets the visibility of all five widgets, not only the one it shows.
     */
    override fun convert(helper: BaseViewHolder, item: DataDisplayChildModel) {
        helper.setText(R.id.stageTv, Utils.isEmptySetValue(item.usage_type_name))
        val saveBtn : Button = helper.getView(R.id.saveBtn)
        val typeNameTv : TextView = helper.getView(R.id.typeNameTv)
        val showTv : TextView = helper.getView(R.id.showTv)
        val timeRangeTv : TextView = helper.getView(R.id.timeRangeTv) //段内时间范围
        val timeLayout : View = helper.getView(R.id.timeLayout) //时间范围
        val classNumEt : EditText = helper.getView(R.id.rule4Et) //显示结算数据
        val dayLayout : View = helper.getView(R.id.dayLayout)
        val dayEt : EditText = helper.getView(R.id.dayEt)
        val hourTv : TextView = helper.getView(R.id.hourTv)
        val minuteTv : TextView = helper.getView(R.id.minuteTv)

        // "1" shows the show choice, "2" a start-end range, "3" hour and minute, "4" and "7" the
        // shared number field, and "5" the day field. Any other value, null included, matches no
        // branch, so the visibility and text from the holder's previous item stay in place.
        when(item.range_type){
            "1" -> {
                showTv.visibility = View.VISIBLE
                timeRangeTv.visibility = View.GONE
                timeLayout.visibility = View.GONE
                classNumEt.visibility = View.GONE
                dayLayout.visibility = View.GONE

                // is_show "1" and "0" give the two fixed labels. Any other value, including null,
                // shows the prompt label.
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

                // The range text is built only when start_time is present, with start and end
                // joined by "-". A missing start clears the text even if end_time is set.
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

                // The watcher is installed before setText, and it is attached now only if the
                // field already has focus. So for an unfocused field, loading the value does not
                // write back into item.classes_num.
                setEditText(classNumEt, item, 2, helper.layoutPosition)
                if(Utils.isNotEmpty(item.classes_num)){
                    classNumEt.setText(Utils.isEmptySetValue(item.classes_num))
                }else{
                    classNumEt.setText("")
                }

                classNumEt.hint = "请输入显示交班数据(条)"
                // Filters set after setText apply to later typing but not to the value just
                // loaded.
                EdittextTools.setFilters(classNumEt, 0)
            }
            "5" -> {
                showTv.visibility = View.GONE
                timeRangeTv.visibility = View.GONE
                dayLayout.visibility = View.VISIBLE
                timeLayout.visibility = View.GONE
                classNumEt.visibility = View.GONE

                // Here the filters come before setText, so the stored day passes through them when
                // it is loaded, unlike the number field in branches "4" and "7".
                EdittextTools.setFilters(dayEt, 0)
                setEditText(dayEt, item, 1, helper.layoutPosition)
                // day is loaded through isEmptySetValue without the empty check used for
                // classes_num.
                dayEt.setText(Utils.isEmptySetValue(item.day))
            }
            "7" -> {
                showTv.visibility = View.GONE
                timeRangeTv.visibility = View.GONE
                timeLayout.visibility = View.GONE
                classNumEt.visibility = View.VISIBLE
                dayLayout.visibility = View.GONE

                // Branch "7" is the one the Turn provider lacks. It differs from "4" only by its
                // hint and by passing type 3, and both types write classes_num.
                classNumEt.hint = "请输入显示结算数据(条)"
                setEditText(classNumEt, item, 3, helper.layoutPosition)
                if(Utils.isNotEmpty(item.classes_num)){
                    classNumEt.setText(Utils.isEmptySetValue(item.classes_num))
                }else{
                    classNumEt.setText("")
                }
                EdittextTools.setFilters(classNumEt, 0)
            }

        }

        // Set after the when, so it applies to every range_type, including ones that match no
        // branch.
        typeNameTv.text = Utils.isEmptySetValue(item.range_type_name)

        // The item captured at this bind is handed to onSave and carries whatever the watchers
        // wrote while the user typed. The position is read at click time.
        saveBtn.setOnClickListener {
            mDataDisplayImpl?.let {
                mDataDisplayImpl?.onSave(helper.layoutPosition, item)
            }
        }
        // The code passed to onSelectTime matches the range_type of the widget clicked: 3 for hour
        // and minute, 2 for the range, and 1 for the show choice.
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
                // This provider passes 3 to onSelect, where DataDisPayTurnProvider passes 1 for
                // the same field.
                mDataDisplayImpl?.onSelect(helper.layoutPosition, 3)
            }
        }
    }

    //1 = 规则5   2 = 规则4
    private fun setEditText(editText: EditText, item: DataDisplayChildModel, type: Int, pos: Int){
        // Type 1 writes to item.day, and types 2 and 3 both write to item.classes_num. Any other
        // type makes the watcher write nothing.
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Runs on every change and stores the trimmed text, so " 12 " is stored as "12" and
            // clearing the field stores an empty string.
            override fun afterTextChanged(s: Editable) {
                when(type){
                    1->{
                        item?.day = s.toString().trim()
                    }
                    2 -> {
                        item?.classes_num = s.toString().trim()
                    }
                    3 -> {
                        item?.classes_num = s.toString().trim()
                    }
                }
            }
        }

        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        // The watcher is kept in the view's plain tag so the next bind of this holder can find it
        // and detach it. The as? cast before this line skips removal when the tag is null on first
        // bind or holds something else.
        editText.tag = textWatcher
        // A field that is focused during bind gets its watcher now, because no focus change will
        // come to attach it.
        if(editText.hasFocus()){
            editText.addTextChangedListener(textWatcher)
        }
        // Replacing the listener on each bind makes focus changes toggle only the newest watcher.
        // Detaching it on focus loss keeps binding-time setText calls and holder reuse from
        // writing into another row's item.
        editText.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus){
                editText.addTextChangedListener(textWatcher)
            }else{
                editText.removeTextChangedListener(textWatcher)
            }
        }
    }

    /**
     * Same effect as assigning mDataDisplayImpl directly. Calling it again changes the target for
     * rows already bound on their next click.
     */
    fun setDataDisplayImpl(dataDisplayImpl : DataDisplayImpl) {
        this.mDataDisplayImpl = dataDisplayImpl
    }
}
