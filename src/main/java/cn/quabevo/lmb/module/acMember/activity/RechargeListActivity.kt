/*
 * Shows a paged list of recharge records, filtered by record type and by a picked date, and lets
 * the user print a record or request a refund. initView sets up the adapter, the type options and
 * the header. onResume and every filter change call getData, which restarts at page 1 and replaces
 * the list, while getLoadMore appends the page held in `page`. A refund goes through onTk; when
 * the server answers with code 20000, a verification-code dialog or a password dialog opens, and
 * its callback calls onTk again with the entered value. A successful refund reloads the list.
 */
package cn.quabevo.lmb.module.acMember.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.base.dialog.BaseDialog
import cn.quabevo.lmb.base.dialog.ComDialog
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.DealBackModel
import cn.quabevo.lmb.model.RechargeBaseModel
import cn.quabevo.lmb.model.RechargeModel
import cn.quabevo.lmb.module.acMember.adapter.RechargeAdapter
import cn.quabevo.lmb.module.merHome.dialog.RefundDialog
import cn.quabevo.lmb.module.merchant.dialog.TurnPsdDialog

import com.gs.koalalife.http.HandleCallBackFailNew
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder
import com.gs.koalalife.widget.sun.pickverview.builder.TimePickerBuilder
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView
import com.gs.koalalife.widget.sun.pickverview.view.TimePickerView
import com.gs.koalalife.widget.sun.utils.DateUtils

import java.io.Serializable
import java.util.Calendar
import com.gs.koalalife.config.Constant

class RechargeListActivity : SunBaseRecycleActivity<RechargeAdapter, RechargeModel>() {
    var refundDialog: RefundDialog? = null
    var turnPsdDialog: TurnPsdDialog? = null
    var timeTv: TextView? = null
    var typeTv: TextView? = null
    private var pvCustomTime: TimePickerView? = null
    private var pickerView: OptionsPickerView<CommonModel>? = null
    /**
     * Id of the selected record type, sent as "course". It starts at "0", the id of the first
     * entry in typeArray.
     */
    var course = "0"
    /**
     * Selected date in seconds, kept as a string. It stays empty until a date is picked and is
     * sent as "time" on every list request.
     */
    var time = ""
    var typeArray = ArrayList<CommonModel>()
    /**
     * Holds the model from the most recent list response; setDataNew assigns it.
     */
    var rechargeBaseModel: RechargeBaseModel? = null
    override fun initView() {
        super.initView()
        mAdapter = RechargeAdapter()
        init(mAdapter)
        mRecyclerView.setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false))

        // The picker in showType indexes this list by position, so each entry's position must stay
        // paired with its id, which is sent as "course".
        typeArray.add(CommonModel("全部", "0"))
        typeArray.add(CommonModel("充值", "1"))
        typeArray.add(CommonModel("扣减", "2"))
        typeArray.add(CommonModel("冻结", "3"))
        typeArray.add(CommonModel("解冻", "4"))
        typeArray.add(CommonModel("消费", "5"))
        typeArray.add(CommonModel("导入", "6"))
        typeArray.add(CommonModel("退款", "7"))

        // A refund first needs confirmation. onTk is then called with an empty code, mobile and
        // password, and the server's reply decides whether further verification is needed.
        mAdapter.setClickPrintInterface(object : RechargeAdapter.ClickPrintInterface{
            override fun onPrint(model: RechargeModel) {
                onPrintNew(model)
            }

            override fun onTk(model: RechargeModel, pos:Int) {
                val dialog = ComDialog.Builder(mContext).setStatus(ComDialog.DIALOG_STYTLE_TWO).setTitle("温馨提示").setContent("是否确认退款？").build()
                dialog.setOnclickListener(object : BaseDialog.OnclickListener {
                    override fun leftListener() {
                        Utils.dismiss(dialog)
                    }

                    override fun rightListener() {
                        Utils.dismiss(dialog)
                        PictureDialogUtils.getInstance().showDialog()
                        onTk("", "", "", model, pos)
                    }
                })

            }

        })
        initHeader()
    }

    /**
     * Reloading on every resume means the list is refreshed with the current filters whenever the
     * screen returns to the front.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun getHeadTilte(): CharSequence? = "充值记录"
    
    
    /**
     * The header is added into mFlHeader. Its two text views open the date picker and the type
     * picker.
     */
    private fun initHeader(){
        val view = LayoutInflater.from(mContext).inflate(R.layout.recharge_header_layout, null)
        mFlHeader.addView(view)

        timeTv = view.findViewById(R.id.time_tv)
        typeTv = view.findViewById(R.id.type_tv)

        timeTv?.setOnClickListener { showTime() }

        typeTv?.setOnClickListener { showType() }
    }

    private fun showTime(){
        val cal = Calendar.getInstance();
        val selectedDate = Calendar.getInstance()
        // Calendar months are zero-based, so (2015, 1, 1) is 1 February 2015, the earliest date
        // the picker allows.
        selectedDate.set(2015, 1, 1)
        val endDate = Calendar.getInstance()
        // This is Calendar.set(year, month, day) with the calendar's own values, so the range ends
        // at today.
        endDate[endDate[Calendar.YEAR], endDate[Calendar.MONTH]] = endDate[Calendar.DAY_OF_MONTH]
        // The picked Date's milliseconds are divided by 1000 before being stored. For example,
        // 86400000 ms becomes "86400". The label is updated and the list is reloaded.
        pvCustomTime = TimePickerBuilder(mContext) { date, v ->
            time = date?.time?.div(1000).toString()
            timeTv?.text = DateUtils.getTime(date, DateUtils.FORMAT_ONE)
            getData()
        }
            .setDate(cal)
            .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
            .setCancelColor(ContextCompat.getColor(mContext, R.color.color_787878))
            .setRangDate(selectedDate, endDate)
            .setContentTextSize(14)
            .setOutSideCancelable(false)
            .setSubmitText("确定")
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setTitleText("结束时间")
            .setIsShowDayChange(false)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(2.3f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .setDividerColor(-0x424243)
            .build()
        pvCustomTime?.show()
    }

    /**
     * A new picker is built on each tap. The callback's first position indexes typeArray, and the
     * chosen item's id and title become the filter and the label.
     */
    private fun showType(){
        pickerView = OptionsPickerBuilder(mContext) { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
            val commonModel = typeArray[options1]
            course = commonModel.id
            typeTv?.apply {
                text = commonModel.title
            }
            getData()
        }
            .setDividerColor(ContextCompat.getColor(mContext, R.color.color_divider_line))
            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
            .setContentTextSize(15)
            .build()
        pickerView?.setPicker(typeArray)

        pickerView?.show()
    }

    /**
     * Adds the filter values and the current page to the shared base request parameters.
     */
    fun getRequest(): MutableMap<String, Any> {
        val map = HttpRequestUtils.getRequest()
        map["course"] = Utils.isEmptySetValue(course)
        // The page is read at call time. getData sets it to 1 before calling this, and getLoadMore
        // relies on the value left by the previous success.
        map["p"] = page

        map["time"] = time
        return map
    }
    
    /**
     * A fast repeat click returns before the loading dialog is shown. Both outcomes dismiss the
     * dialog and show the server's message.
     */
    fun onPrintNew(item: RechargeModel?) {
        if (Utils.isFastClick()) {
            return
        }
        PictureDialogUtils.getInstance().showDialog();
        val map = HttpRequestUtils.getRequest()
        map["orderid"] = Utils.isEmptySetValue(item?.orderid)

        KLApi.getInstance().serrvice.commitRechargePrint(tag, token, map).enqueue(object : HandleCallBackNew<Any>() {
            override fun onFail(resObject: BaseResponseNew<*>) {
                PictureDialogUtils.getInstance().disDialog();
                ToastUtil.showToast(resObject.result.msg)
            }

            override fun onSuccess(resObject: BaseResponseNew<Any>?) {
                ToastUtil.showToast(resObject?.result?.msg)
                PictureDialogUtils.getInstance().disDialog();
            }
        })
    }

    /**
     * On success the list is replaced, with the empty state allowed. Page is then set to 2, so the
     * next getLoadMore asks for the second page. On failure the refresh ends and the server
     * message is shown as the empty state.
     */
    override fun getData() {
        page = 1
        KLApi.getInstance().serrvice.getRechargeList(tag, token, getRequest()).enqueue(object : HandleCallBackNew<RechargeBaseModel>() {
            override fun onFail(resObject: BaseResponseNew<*>) {
                refreshCompleted()
                showNoData(resObject.result.msg)
            }

            override fun onSuccess(resObject: BaseResponseNew<RechargeBaseModel>?) {
                setDataNew(false, true, resObject)
                page = 2
            }
        })
    }

    /**
     * Page only advances on success. For example, page 2 sends p=2 and becomes 3, while a failure
     * keeps 2 so a retry asks for the same page.
     */
    override fun getLoadMore() {
        KLApi.getInstance().serrvice.getRechargeList(tag, token, getRequest()).enqueue(object : HandleCallBackNew<RechargeBaseModel>() {
            override fun onFail(resObject: BaseResponseNew<*>) {
                loadMoreError()
            }

            override fun onSuccess(resObject: BaseResponseNew<RechargeBaseModel>?) {
                setDataNew(true, false, resObject)
                page++
            }
        })
    }

    /**
     * One RefundDialog is reused. The server's DealBackModel is passed under "SUN_EXTRA_ONE". The
     * callback delivers (mobile, code), which is reordered into onTk's (code, mobile) with an
     * empty password.
     */
    fun showDialog(model: DealBackModel?, item: RechargeModel?, pos: Int) {
        if (refundDialog == null) refundDialog = RefundDialog()
        val bundle = Bundle()
        bundle.putSerializable("SUN_EXTRA_ONE", model as Serializable?)
        refundDialog?.arguments = bundle
        refundDialog?.setRefundInter { mobile, code ->
            onTk(code, mobile, "", item, pos)
        }
        refundDialog?.show(supportFragmentManager, "refundDialog")
    }

    /**
     * The callback's first argument is ignored. Only the password is resent, with an empty code
     * and mobile.
     */
    fun showPsd(item: RechargeModel?, pos: Int) {
        if (turnPsdDialog == null) turnPsdDialog = TurnPsdDialog()
        turnPsdDialog!!.setRefundInter {_, password ->
            onTk("", "", password, item, pos)
        }
        turnPsdDialog?.show(supportFragmentManager, "turnPsdDialog")
    }
    
    /**
     * The refund request carries the order id plus whichever verification value the caller has.
     * The first attempt sends all three empty.
     */
    fun onTk(code: String?, mobile: String?, password: String?, item: RechargeModel?, pos: Int){
        PictureDialogUtils.getInstance().showDialog();
        val map = HttpRequestUtils.getRequest()
        map["orderid"] = Utils.isEmptySetValue(item?.orderid)
        map["auth_code"] = Utils.isEmptySetValue(code)
        map["mobile"] = Utils.isEmptySetValue(mobile)
        map["password"] = Utils.isEmptySetValue(password)

        // This callback's onSuccess receives replies without a success code too, so the checks
        // below decide the outcome.
        KLApi.getInstance().serrvice.commitTk(tag, token, map).enqueue(object : HandleCallBackFailNew<DealBackModel>() {
            override fun onFail(resObject: BaseResponseNew<*>) {
                PictureDialogUtils.getInstance().disDialog();
                ToastUtil.showToast(resObject.result.msg)
            }

            override fun onSuccess(resObject: BaseResponseNew<DealBackModel>?) {
                PictureDialogUtils.getInstance().disDialog();
                // Constant.CODE_SUCCESS shows the message and reloads the list. Code 20000 with
                // check_type "1" opens the code dialog and "3" opens the password dialog; any
                // other check_type does nothing. Any other code, or a missing result, only shows
                // the message.
                if (resObject == null || resObject.result == null || resObject.result.code != Constant.CODE_SUCCESS) {
                    if (resObject == null || resObject.result == null || resObject.result.code != 20000) {
                        ToastUtil.showToast(resObject?.result?.msg)
                    } else {
                        if (resObject.data?.check_type == "1") {//验证码
                            showDialog(resObject.data, item, pos)
                        } else if (resObject.data?.check_type == "3") {//密码
                            showPsd(item, pos)
                        }
                    }
                } else {
                    ToastUtil.showToast(resObject.result.msg)
                    getData()
                }
            }
        })
    }

    /**
     * Repackages the response into the list-shaped response setData expects, carrying only the
     * record list as data.
     */
    fun setDataNew(isLoadMore: Boolean?, showEmpty: Boolean?, data: BaseResponseNew<RechargeBaseModel>?) {
        val rn = BaseResponseNew<List<RechargeModel>>()
        rn.result = data?.result
        // rechargeBaseModel keeps the latest response model, and only its list is handed on. The result is
        // copied as well so setData sees the same status and message.
        data?.data.also { rechargeBaseModel = it }.let{
            rn.data = rechargeBaseModel?.list
        }
        // Both callers pass literal true or false, so these flags are never null here.
        setData(isLoadMore!!, showEmpty!!, rn)
    }
}
