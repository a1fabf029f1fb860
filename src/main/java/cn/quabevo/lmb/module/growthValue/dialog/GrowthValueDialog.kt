/*
 * Filter dialog that collects a date range, growth-value subjects and member types, then hands the
 * four values to a RefundInter when confirmed. The string fields hold the current selection.
 * onViewCreated maps growthValue onto the subject list, and reset() copies every field into the
 * labels. Subject options come from FullDisUtils.getGrowthType(), while member types are fetched
 * from the server by getRoleList. Both lists are picked through one shared AcBottomDialog, and
 * showTime builds a picker whose single confirmation writes both startTime and endTime.
 */
package cn.quabevo.lmb.module.growthValue.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import cn.quabevo.lmb.R
import cn.quabevo.lmb.app.KLApplication
import cn.quabevo.lmb.base.SunBaseDialogFragment
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.FullDiscountModel
import cn.quabevo.lmb.module.activityMg.FullDisUtils
import cn.quabevo.lmb.module.activityMg.dialog.AcBottomDialog
import cn.quabevo.lmb.utils.GoodsUtils

import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.pickverview.builder.TimePickerBuilder
import com.gs.koalalife.widget.sun.pickverview.view.TimeSelectPickerView
import com.gs.koalalife.widget.sun.utils.DateUtils

import java.util.ArrayList
import java.util.Calendar

import kotlinx.android.synthetic.main.growth_value_dialog_layout.*

/**
 * 弹窗
 */
class GrowthValueDialog : SunBaseDialogFragment() {

    // Subject options. They are replaced in onViewCreated, and GoodsUtils reads their selection
    // state back into growthValue.
    var growthValueList: ArrayList<CommonModel> = ArrayList()
    // Member-type options. The list stays empty until getRoleList succeeds, and showAllDialog(2)
    // checks that emptiness to decide whether to fetch first.
    var memTypeList: ArrayList<CommonModel> = ArrayList()
    var startTime = ""
    var endTime = ""
    // Starts as "0", while the reset button sets it and the other selection strings to empty
    // strings.
    var growthValue = "0"
    var memType = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Outside touches and the back key do not close the dialog. The key listener returns true
        // for KEYCODE_BACK, which consumes it, so only the buttons and the backdrop close it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener { _, i, _ -> i == KeyEvent.KEYCODE_BACK }
        growthValueList = FullDisUtils.getGrowthType()
        // The cancel button works as a reset: it clears the fields and list selections and
        // refreshes the labels. It neither dismisses nor notifies the listener.
        upgradeCancleBtn.text = "重置"
        upgradeCancleBtn.setOnClickListener {
            startTime = ""
            endTime = ""
            growthValue = ""
            memType = ""
            GoodsUtils.reset(growthValueList)
            GoodsUtils.reset(memTypeList)
            reset()
        }
        upgradeSureBtn.setOnClickListener { onSuer() }
        // Tapping the backdrop dismisses without calling onSure. The empty listener on contentLl
        // consumes taps inside the content so they never reach the backdrop.
        upgradeParentFl.setOnClickListener { dismiss() }
        contentLl.setOnClickListener { }
        growthValueTv.setOnClickListener {
            showAllDialog(1)
        }
        memTypeTv.setOnClickListener {
            showAllDialog(2)
        }
        // Either time field opens the same picker, and one confirmation fills both ends of the
        // range.
        startTimeTv.setOnClickListener {
            showTime(1)
        }
        endTimeTv.setOnClickListener {
            showTime(1)
        }
        // Loads member types in the background without opening the picker. The callback also
        // reapplies memType to the fresh list.
        getRoleList(false)

        // Marks the stored growthValue in the subject list before reset() renders the labels.
        GoodsUtils.setSelectToList(growthValue, growthValueList)
        reset()
    }

    fun reset() {
        startTimeTv.text = startTime
        endTimeTv.text = endTime

        growthValueTv.text = GoodsUtils.getSelectStrAll(growthValueList)
        memTypeTv.text = GoodsUtils.getSelectStrAll(memTypeList)
    }


    // Builds a new picker on every call, limited to the two Calendars set below. The flags enable
    // only the first three columns, labelled year, month and day.
    private fun showTime(type: Int) {
        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        var showType = booleanArrayOf(true, true, true, false, false, false)
        if (type == 2) {
            showType = booleanArrayOf(true, true, true, false, false, false)
        }
        startDate.set(2010, 1, 1)
        val endDate = Calendar.getInstance()
        endDate.set(2100, 1, 1)

        //时间选择器
        val pvTime = TimePickerBuilder(mContext, { date, date1, z ->
        }, { date, date1, z, v ->
            startTime = DateUtils.getTime(date, DateUtils.FORMAT_ONE)
            // The second callback receives the range start and end together, so both fields and
            // both labels change at once.
            endTime = DateUtils.getTime(date1, DateUtils.FORMAT_ONE)
            startTimeTv.text = startTime
            endTimeTv.text = endTime
        })
                .setDate(selectedDate)
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color_787878))
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setContentTextSize(14)
                .setOutSideCancelable(false)
                .setSubmitText("确定")
                .setType(showType)
                .setTitleText("自定义时间段")
                .setIsShowDayChange(false)
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .setLineSpacingMultiplier(2.3f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(-0x424243)
                .isDialog(true)
                .buildS()


        pvCustomTime = pvTime

        pvCustomTime?.show()
    }

    // Holds the most recently built picker; each showTime call replaces it.
    private var pvCustomTime: TimeSelectPickerView? = null

    fun getBottomDialog(): AcBottomDialog? {
        return bottomDialog
    }

    fun setBottomDialog(bottomDialog: AcBottomDialog?) {
        this@GrowthValueDialog.bottomDialog = bottomDialog
    }

    private var bottomDialog: AcBottomDialog? = null

    // Creates one AcBottomDialog on first use and reuses it for both lists. Type 1 shows subjects
    // and type 2 shows member types, both in multi-select mode.
    fun showAllDialog(type: Int) {

        if (bottomDialog == null) {
            bottomDialog = AcBottomDialog(mContext)
        }
        // If no member types are loaded, this fetches them and returns. getRoleList(true) calls
        // back here once data arrives, and nothing opens if the request fails or returns an empty
        // list.
        if (type == 2 && memTypeList.isEmpty()) {
            getRoleList(true)
            return
        }
        when (type) {
            1 -> {
                bottomDialog?.setTitle("选择成长值科目")
                bottomDialog?.setData(growthValueList)
                bottomDialog?.setIsSingle(false)
            }
            2 -> {
                bottomDialog?.setTitle("选择会员类型")
                bottomDialog?.setData(memTypeList)
                bottomDialog?.setIsSingle(false)
            }
        }

        // The listener is replaced on each open, so the captured type decides which field and
        // label change. The selection is read from the list itself, not from the callback
        // arguments.
        bottomDialog?.setOnclickItemListener(object : AcBottomDialog.OnclickItemListener {
            override fun onSelectValue(list: List<CommonModel>?, selectString: String?) {
                when (type) {
                    1 -> {
                        growthValue = GoodsUtils.getSelectStr(growthValueList)
                        // view is null once the fragment view is destroyed, and the label update
                        // is then skipped.
                        val goodsKlTv: AppCompatTextView? = view?.findViewById(R.id.growthValueTv)
                        goodsKlTv?.text = GoodsUtils.getSelectStrAll(growthValueList)
                    }
                    2 -> {
                        memType = GoodsUtils.getSelectStr(memTypeList)
                        val goodsKlTv: AppCompatTextView? = view?.findViewById(R.id.memTypeTv)
                        goodsKlTv?.text = GoodsUtils.getSelectStrAll(memTypeList)
                    }
                }
                Utils.dismiss(bottomDialog)
            }
        })

        bottomDialog?.show()
    }


    /**
     * 获取会员类型 list
     */
    private fun getRoleList(isOnclick: Boolean) {
        val params: Map<String, Any> = HttpRequestUtils.getRequest()
        KLApi.getInstance().serrvice.getFullRoleTypeList(tag, KLApplication.getInstance().accessToken, params)
                .enqueue(object : HandleCallBackNew<List<FullDiscountModel>>() {
                    override fun onSuccess(resObject: BaseResponseNew<List<FullDiscountModel>>?) {
                        val data = resObject?.data as List<FullDiscountModel?>?
                        if (!data.isNullOrEmpty()) {
                            // Clearing first stops repeated fetches from duplicating entries. Each
                            // server model becomes a CommonModel built from level_name and level.
                            memTypeList.clear()
                            for (model in data) {
                                memTypeList.add(CommonModel(model?.level_name, model?.level))
                            }
                            // Reapplies the stored memType so an earlier selection survives the
                            // reload, then refreshes the labels.
                            GoodsUtils.setSelectToList(memType, memTypeList)
                            reset()
                            if (isOnclick) {
                                showAllDialog(2)
                            }
                        }
                    }

                    // Failures are ignored, and memTypeList keeps its previous contents.
                    override fun onFail(resObject: BaseResponseNew<*>?) {}
                })
    }

    fun onCancel() {
        mRefundInter?.onCancel()
        dismiss()
    }

    // Reports the four selection values as they stand after the last reset or pick, then closes.
    fun onSuer() {
        mRefundInter?.onSure(startTime, endTime, growthValue, memType)
        dismiss()
    }

    // Only affects the display if called before the view is created, because onViewCreated is
    // where these values reach the lists and labels.
    fun setInitData(startTime: String?, endTime: String?, growthValue: String?, memType: String?) {
        this.startTime = Utils.isEmptySetValue(startTime)
        this.endTime = Utils.isEmptySetValue(endTime)
        this.growthValue = Utils.isEmptySetValue(growthValue)
        this.memType = Utils.isEmptySetValue(memType)
    }

    fun getMRefundInter(): RefundInter? {
        return mRefundInter
    }

    fun setMRefundInter(mRefundInter: RefundInter?) {
        this@GrowthValueDialog.mRefundInter = mRefundInter
    }

    private var mRefundInter: RefundInter? = null

    // Assigns the same field as setMRefundInter.
    fun setRefundInter(mRefundInter: RefundInter?) {
        this@GrowthValueDialog.mRefundInter = mRefundInter
    }

    override fun getLayoutId(): Int {
        return R.layout.growth_value_dialog_layout
    }


    // onSure receives the selection strings in the order startTime, endTime, growthValue, memType.
    interface RefundInter {
        /**
         * 点击确定触发
         */
        fun onSure(startTime: String?, endTime: String?, growthValue: String?, memType: String?)

        /**
         * 取消
         */
        fun onCancel()
    }


}
