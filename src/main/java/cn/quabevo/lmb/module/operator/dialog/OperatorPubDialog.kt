/*
 * Presents a non-cancellable dialog for editing a publishing rule whose layout depends on the
 * chosen data-range type, then reports the user's choices through RefundInter. onViewCreated seeds
 * the state fields from the stored user model, loads the two option lists and wires the click
 * handlers. Each picker writes into those shared fields and then calls setDataFiled, which shows
 * the group of views matching dataField.id and refreshes their text. onSuer hands the current
 * fields to the listener; onCancel notifies it and dismisses.
 */
package cn.quabevo.lmb.module.operator.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseDialogFragment
import cn.quabevo.lmb.manager.UserManagerUtils
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.module.activityMg.FullDisUtils
import cn.quabevo.lmb.utils.ext.EdittextTools
import com.gs.koalalife.util.Utils
import com.gs.koalalife.util.Utils.isEmptySetValue
import com.gs.koalalife.util.Utils.isNotEmpty
import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder
import com.gs.koalalife.widget.sun.pickverview.builder.TimePickerBuilder
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView
import com.gs.koalalife.widget.sun.pickverview.view.TimePickerView
import com.gs.koalalife.widget.sun.pickverview.view.TimeSelectPickerView
import com.gs.koalalife.widget.sun.utils.DateUtils.FORMAT_ALL
import com.gs.koalalife.widget.sun.utils.DateUtils.FORMAT_HH
import com.gs.koalalife.widget.sun.utils.DateUtils.FORMAT_mm
import com.gs.koalalife.widget.sun.utils.DateUtils.getTime
import java.util.Calendar

class OperatorPubDialog : SunBaseDialogFragment() {

    /**
     * Choices for the data-range picker (position 0); the selected entry becomes dataField.
     */
    var dataPayList = ArrayList<CommonModel>()
    /**
     * Choices for the rule picker (position 1); only the selected entry's id is kept, in is_show.
     */
    var dataRuleAllList = ArrayList<CommonModel>()
    /**
     * The current range type: its title labels dataFieldValueTv and its id picks the branch in
     * setDataFiled.
     */
    var dataField: CommonModel? = null
    /**
     * Hour and minute come from the stored config and are replaced when showHour's picker is
     * confirmed.
     */
    var hour: String = ""
    var minute: String = ""
    /**
     * Only used to fill dayEt; onSuer reports the edit text's content instead of this field.
     */
    var day: String = ""
    /**
     * setDataFiled maps "1" and "0" to fixed labels and anything else to a prompt.
     */
    var is_show: String = ""
    /**
     * Together with end_time, formatted with FORMAT_ALL by showTime's picker; setDataFiled shows
     * the pair only when start_time is non-empty.
     */
    var start_time: String = "" //开始时间
    var end_time: String = ""


    /**
     * Rebuilt on every showOptions call so its callback captures the current position.
     */
    private var pickerView: OptionsPickerView<CommonModel>? = null

    /**
     * Built once on the first showTime call and reused afterwards, so its earlier wheel state
     * carries over.
     */
    private var pvCustomTime: TimeSelectPickerView? = null
    private var pvCustomTimeHour: TimePickerView? = null
    override fun getLayoutId(): Int {
        return R.layout.dialog_public_code
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key listener returns true for KEYCODE_BACK, consuming it, so together with these
        // flags only the two buttons can close the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener { dialogInterface, i, keyEvent -> i == KeyEvent.KEYCODE_BACK }

        // Each value is passed through isEmptySetValue before it is stored, and the same call is
        // applied again when the value is displayed.
        hour = isEmptySetValue(UserManagerUtils.getUserBaseModel()?.open_config_hour)
        minute = isEmptySetValue(UserManagerUtils.getUserBaseModel()?.open_config_minute)
        day = isEmptySetValue(UserManagerUtils.getUserBaseModel()?.open_config_day)
        is_show = isEmptySetValue(UserManagerUtils.getUserBaseModel()?.open_config_is_show)
        start_time = isEmptySetValue(UserManagerUtils.getUserBaseModel()?.open_config_start_time)
        end_time = isEmptySetValue(UserManagerUtils.getUserBaseModel()?.open_config_end_time)
        dataField = CommonModel(
            Utils.isEmptySetValue(UserManagerUtils.getUserBaseModel()?.open_config_range_type_name),
            Utils.isEmptySetValue(UserManagerUtils.getUserBaseModel()?.open_config_range_type)
        )
        requireView().findViewById<AppCompatEditText>(R.id.dayEt).setText(day)
        requireView().findViewById<AppCompatTextView>(R.id.hoursTv).text = hour
        requireView().findViewById<AppCompatTextView>(R.id.minuteTv).text = minute
        // Clearing first keeps the lists from growing with duplicates if the view is created
        // again.
        dataPayList.clear()
        dataRuleAllList.clear()
        dataPayList.addAll(FullDisUtils.getDataPay())
        dataRuleAllList.addAll(FullDisUtils.getOperaShowList())
        // Both the hour and the minute fields open the same picker, which sets both values
        // together.
        requireView().findViewById<AppCompatTextView>(R.id.hoursTv).setOnClickListener { showHour() }
        requireView().findViewById<AppCompatTextView>(R.id.minuteTv).setOnClickListener { showHour() }
        requireView().findViewById<Button>(R.id.upgradeCancleBtn).setOnClickListener { onCancel() }
        requireView().findViewById<Button>(R.id.upgradeSureBtn).setOnClickListener { onSuer() }

        requireView().findViewById<TextView>(R.id.dataFieldValueTv).setOnClickListener { showOptions(0) }
        requireView().findViewById<TextView>(R.id.rule2Tv).setOnClickListener { showTime() }
        requireView().findViewById<TextView>(R.id.rule1Tv).setOnClickListener { showOptions(1) }
        // Must run after dataField and the lists are set, since it reads dataField.id to choose
        // which views are visible.
        setDataFiled()
    }


    /**
     * 选择时间段
     */
    private fun showTime() {
        // The six true flags show year through second; the second callback receives the start and
        // end dates, stores both as text, then redraws.
        if (pvCustomTime == null) {
            val selectedDate = Calendar.getInstance()
            val startDate = Calendar.getInstance()
            startDate.set(2015, 1, 1)
            val endDate = Calendar.getInstance()
            endDate.set(2099, 12, 31)
            //时间选择器
            pvCustomTime = TimePickerBuilder(mContext, { _, _, _ -> }, { date, date2, _, _ ->
                start_time = getTime(date, FORMAT_ALL)
                end_time = getTime(date2, FORMAT_ALL)
                this.setDataFiled()

            }).isDialog(true)
                .setDate(selectedDate)
                .setTitleBgColor(ContextCompat.getColor(mContext!!, R.color.white))
                .setCancelColor(ContextCompat.getColor(mContext!!, R.color.color_787878))
                .setRangDate(startDate, endDate)
                .setContentTextSize(14)
                .setOutSideCancelable(false)
                .setSubmitText("确定")
                .setType(booleanArrayOf(true, true, true, true, true, true))
                .setTitleText("自定义时间段")
                .setIsShowDayChange(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.3f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(-0x424243)
                .buildS()
        }
        if (pvCustomTime != null) {
            pvCustomTime!!.show()
        }
    }

    /**
     * 选择时分
     */
    private fun showHour() {
        // A new picker is built on each call, with only the hour and minute wheels enabled; on
        // confirm both values are stored and the view is redrawn.
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        startDate.set(2015, 1, 1)
        val endDate = Calendar.getInstance()
        // Sets the upper bound to today's date, taken from a fresh Calendar.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH))

        //时间选择器
        pvCustomTimeHour = TimePickerBuilder(
            mContext,
            { date, view ->
                minute = getTime(date, FORMAT_mm)
                hour = getTime(date, FORMAT_HH)
                this.setDataFiled()
            }
        )
            .isDialog(true)
            .setDate(selectedDate)
            .setTitleBgColor(ContextCompat.getColor(mContext!!, R.color.white))
            .setCancelColor(ContextCompat.getColor(mContext!!, R.color.color_787878))
            .setRangDate(startDate, endDate)
            .setContentTextSize(14)
            .setOutSideCancelable(false)
            .setSubmitText("确定")
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setTitleText("选择时分")
            .setIsShowDayChange(false)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(2.3f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .setDividerColor(-0x424243)
            .build()
        if (pvCustomTimeHour != null) {
            pvCustomTimeHour!!.show()
        }
    }

    /**
     * The position decides both the list and the target field: with 0, choosing index 2 sets
     * dataField to dataPayList[2] and may switch the layout branch; with 1, it sets is_show to
     * dataRuleAllList[2].id.
     */
    private fun showOptions(position: Int) {
        pickerView = null
        //条件选择器
        pickerView = OptionsPickerBuilder(mContext) { options1, options2, options3, v ->
            if (position == 0) {
                dataField = dataPayList[options1]

            } else {
                is_show = dataRuleAllList[options1].id
            }
            // Redraws after either kind of choice, since both dataField and is_show affect what
            // setDataFiled shows.
            setDataFiled()
        }
            .setDividerColor(ContextCompat.getColor(mContext!!, R.color.color_divider_line))
            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
            .setContentTextSize(15)
            .isDialog(true)
            .setTitleText(if (position == 1) "请选择规则" else "选择数据范围")
            .build()
        // setPicker runs after build and before show, so the wheel is filled with the list that
        // matches the position.
        when (position) {
            0 -> if (null != pickerView) {
                pickerView!!.setPicker(dataPayList)
            }
            1 -> if (null != pickerView) {
                pickerView!!.setPicker(dataRuleAllList)
            }
        }
        if (null != pickerView) {
            pickerView!!.show()
        }
    }


    /**
     * Makes the views match dataField.id. Each known id sets the visibility of all five rule
     * views; an unknown id changes none of them, so they keep their previous state. Nothing
     * happens while dataField is null.
     */
    fun setDataFiled() {
        dataField ?: return
        requireView().findViewById<TextView>(R.id.dataFieldValueTv).text = isEmptySetValue(dataField?.title)
        when (dataField?.id) {
            "3" -> { //时间点
                requireView().findViewById<TextView>(R.id.rule1Tv).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.rule2Tv).visibility = View.GONE
                requireView().findViewById<LinearLayoutCompat>(R.id.rule4Ll).visibility = View.GONE
                requireView().findViewById<LinearLayoutCompat>(R.id.rule3Ll).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.hoursTv).text = isEmptySetValue(hour)
                requireView().findViewById<AppCompatTextView>(R.id.minuteTv).text = isEmptySetValue(minute)
                requireView().findViewById<TextView>(R.id.rule5Tv).visibility = View.GONE

            }

            "2" -> { //自定义时间段

                requireView().findViewById<TextView>(R.id.rule1Tv).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.rule2Tv).visibility = View.VISIBLE
                requireView().findViewById<LinearLayoutCompat>(R.id.rule3Ll).visibility = View.GONE
                requireView().findViewById<LinearLayoutCompat>(R.id.rule4Ll).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.rule5Tv).visibility = View.GONE
                // For example, a start of A and an end of B display as "A-B"; with no start the
                // text is cleared even if end_time is set.
                if (isNotEmpty(start_time)) {
                    requireView().findViewById<TextView>(R.id.rule2Tv).text = isEmptySetValue(start_time) + "-" + isEmptySetValue(end_time)
                } else {
                    requireView().findViewById<TextView>(R.id.rule2Tv).text = ""
                }

            }
            "1" -> {//数据都展示
                requireView().findViewById<TextView>(R.id.rule1Tv).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.rule2Tv).visibility = View.GONE
                requireView().findViewById<LinearLayoutCompat>(R.id.rule3Ll).visibility = View.GONE
                requireView().findViewById<LinearLayoutCompat>(R.id.rule4Ll).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.rule5Tv).visibility = View.GONE
                // Label follows is_show: "1" gives 全部展示, "0" gives 不展示, any other value gives 请选择.
                if (is_show == "1") {
                    requireView().findViewById<TextView>(R.id.rule1Tv).text = "全部展示"
                } else if (is_show == "0") {
                    requireView().findViewById<TextView>(R.id.rule1Tv).text = "不展示"
                } else {
                    requireView().findViewById<TextView>(R.id.rule1Tv).text = "请选择"
                }

            }
            "6" -> {
                // Only rule5Tv is shown; no text is set here.
                requireView().findViewById<TextView>(R.id.rule5Tv).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.rule2Tv).visibility = View.GONE
                requireView().findViewById<LinearLayoutCompat>(R.id.rule3Ll).visibility = View.GONE
                requireView().findViewById<LinearLayoutCompat>(R.id.rule4Ll).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.rule1Tv).visibility = View.GONE

            }
            "5" -> {

                requireView().findViewById<TextView>(R.id.rule1Tv).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.rule2Tv).visibility = View.GONE
                requireView().findViewById<LinearLayoutCompat>(R.id.rule4Ll).visibility = View.VISIBLE
                requireView().findViewById<LinearLayoutCompat>(R.id.rule3Ll).visibility = View.GONE
                // Filters are applied on every redraw of this branch before the stored day is
                // written back into the field.
                EdittextTools.setFilters(requireView().findViewById<AppCompatEditText>(R.id.dayEt), 0)
                requireView().findViewById<AppCompatEditText>(R.id.dayEt).setText(isEmptySetValue(day))
                requireView().findViewById<TextView>(R.id.rule5Tv).visibility = View.GONE

            }
        }
    }

    /**
     * Callback for the host: onCancel on the cancel button and onSure with the chosen values on
     * the confirm button.
     */
    interface RefundInter {
        fun onCancel()
        fun onSure(
            range_type: String?,
            day: String,
            hour: String,
            minute: String,
            is_show: String,
            start_time: String,
            end_time: String,
        )
    }

    /**
     * Notifies the listener, if one is set, before dismissing the dialog.
     */
    fun onCancel() {
        mRefundInter?.onCancel()
        dismiss()
    }

    /**
     * Reads day from dayEt, trimmed, so typed edits are sent; the other values come from the
     * fields. range_type is null if dataField is null. Unlike onCancel, this does not call
     * dismiss.
     */
    fun onSuer() {
        mRefundInter?.onSure(
            dataField?.id,
            requireView().findViewById<AppCompatEditText>(R.id.dayEt).text.toString().trim(),
            hour,
            minute,
            is_show,
            start_time,
            end_time,
        )
    }

    /**
     * Set through either setMRefundInter or setRefundInter, which assign the same field; when it
     * is null both buttons only change what onCancel does locally.
     */
    private var mRefundInter: RefundInter? = null

    fun getMRefundInter(): RefundInter? {
        return mRefundInter
    }

    fun setMRefundInter(mRefundInter: RefundInter?) {
        this.mRefundInter = mRefundInter
    }


    fun setRefundInter(mRefundInter: RefundInter?) {
        this.mRefundInter = mRefundInter
    }
}
