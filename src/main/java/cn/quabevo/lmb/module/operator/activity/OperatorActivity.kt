/*
 * Shows a paged list of operator records from getOperatorRecord and, depending on permission
 * flags, adds a bottom add button, click-to-edit on rows, and a header with two switches that save
 * display settings. Both switches go through onDataSave, which posts dataDisplaySave and then
 * reloads the cached user model through CommonUtils.getBaseUser so setIsCheck can resync the
 * switches from it. Adding and editing happen in OperatorAddOrEditActivity under request code 99,
 * and a RESULT_OK return reloads page one. getData and getLoadMore share the page counter: a fresh
 * load leaves it at 2, and each later page moves it on by one.
 */
package cn.quabevo.lmb.module.operator.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.manager.CommonInterface
import cn.quabevo.lmb.manager.CommonUtils
import cn.quabevo.lmb.manager.UserManagerUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.OperatorModel
import cn.quabevo.lmb.module.operator.adapter.OperatorAdapter
import cn.quabevo.lmb.module.operator.dialog.OperatorPubDialog
import cn.quabevo.lmb.utils.JurisdictionUtils
import cn.quabevo.lmb.widget.switchbutton.SwitchButton
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils

class OperatorActivity : SunBaseRecycleActivity<OperatorAdapter, OperatorModel>() {

    /**
     * These are set only when initHeader runs and stay null otherwise, so every use goes through a
     * safe call. switchBtn sends usage_type "4" and switchBtn1 sends usage_type "5".
     */
    var switchBtn: SwitchButton? = null
    var switchBtn1: SwitchButton? = null

    override fun initView() {
        super.initView()
        mAdapter = OperatorAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        getData()
        // The same permission check runs again inside the item click listener, so rows open the
        // edit screen only while it holds at click time.
        if (JurisdictionUtils.isShowOpera()) {
            initBottom()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (JurisdictionUtils.isShowOpera()) {
                val operatorActivity = Intent(mContext, OperatorAddOrEditActivity::class.java)
                operatorActivity.putExtra("SUN_EXTRA_ONE", mAdapter.getItem(position))
                startActivityForResult(operatorActivity, 99)
            }
        }
        if (UserManagerUtils.getIsShowPublic()) {
            initHeader()
        }
    }

    override fun getHeadTilte(): CharSequence {
        return "操作员管理"
    }

    private fun initHeader() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.operator_header_layout, null)
        mFlHeader.addView(view)
        switchBtn = view.findViewById(R.id.switchBtn)
        switchBtn1 = view.findViewById(R.id.switchBtn1)
        // Switch states are loaded before the change listeners are attached, so the initial state
        // does not start a save.
        setIsCheck()
        // Tapping this area reopens the settings dialog only while the switch is already on, so
        // settings can be changed without toggling.
        view.findViewById<View>(R.id.openCl).setOnClickListener {
            if (switchBtn?.isChecked == true) {
                showPubDialog()
            }
        }
        // Switching on saves nothing yet; the dialog's onSure saves status "1". Switching off
        // saves status "0" right away and resends the cached open_config values unchanged.
        switchBtn?.setOnCheckedChangeListener { _, ischecked ->
            if (ischecked) {
                showPubDialog()
            } else {
                onDataSave(
                    "0", "4",
                    UserManagerUtils.getUserBaseModel()?.open_config_range_type,
                    UserManagerUtils.getUserBaseModel()?.open_config_day,
                    UserManagerUtils.getUserBaseModel()?.open_config_hour,
                    UserManagerUtils.getUserBaseModel()?.open_config_minute,
                    UserManagerUtils.getUserBaseModel()?.open_config_is_show,
                    UserManagerUtils.getUserBaseModel()?.open_config_start_time,
                    UserManagerUtils.getUserBaseModel()?.open_config_end_time
                )
            }
        }
        switchBtn1?.setOnCheckedChangeListener { _, ischecked ->
            if (Utils.isFastClick()) return@setOnCheckedChangeListener
            onDataSave(if (ischecked) "1" else "0", "5", "", "", "", "", "", "", "")
        }
    }

    /**
     * A switch is checked only when its cached status equals "1", so a null user model or any
     * other value leaves it off. Cancel and failure paths also call this to roll the switches
     * back.
     */
    fun setIsCheck() {
        switchBtn?.isChecked = UserManagerUtils.getUserBaseModel()?.open_config_status == "1"
        switchBtn1?.isChecked = UserManagerUtils.getUserBaseModel()?.public_config_status == "1"
    }

    var operatorPubDialog: OperatorPubDialog? = null

    /**
     * One dialog instance is reused, and its callback is replaced on every show.
     */
    fun showPubDialog() {
        if (operatorPubDialog == null) {
            operatorPubDialog = OperatorPubDialog()
        }
        operatorPubDialog?.setRefundInter(object : OperatorPubDialog.RefundInter {
            override fun onSure(
                range_type: String?, day: String, hour: String, minute: String, is_show: String,
                start_time: String, end_time: String
            ) {
                onDataSave("1", "4", range_type, day, hour, minute, is_show, start_time, end_time)
            }

            // Cancelling restores the switch from the cached model, which undoes the on-toggle
            // that opened the dialog.
            override fun onCancel() {
                setIsCheck()
            }
        })
        operatorPubDialog?.show(supportFragmentManager, "OperatorPubDialog")
    }

    /**
     * The loading dialog is shown here and hidden on both success and failure. operator_id,
     * acc_type and source are fixed on every call. Optional values pass through
     * Utils.isEmptySetValue.
     */
    fun onDataSave(
        status: String, usage_type: String?, range_type: String?, day: String?, hour: String?,
        minute: String?, is_show: String?, start_time: String?, end_time: String?
    ) {
        PictureDialogUtils.getInstance().showDialog()
        val map = HttpRequestUtils.getRequest()
        map["operator_id"] = "0"
        map["acc_type"] = "0"
        map["status"] = status
        map["usage_type"] = usage_type
        map["range_type"] = Utils.isEmptySetValue(range_type)
        map["day"] = Utils.isEmptySetValue(day)
        map["hour"] = Utils.isEmptySetValue(hour)
        map["minute"] = Utils.isEmptySetValue(minute)
        map["is_show"] = Utils.isEmptySetValue(is_show)
        map["start_time"] = Utils.isEmptySetValue(start_time)
        map["end_time"] = Utils.isEmptySetValue(end_time)
        // The record id depends on usage_type: "4" sends open_config_id, and any other value sends
        // public_config_id.
        if (usage_type == "4") {
            map["id"] = Utils.isEmptySetValue(UserManagerUtils.getUserBaseModel()?.open_config_id)
        } else {
            map["id"] = Utils.isEmptySetValue(UserManagerUtils.getUserBaseModel()?.public_config_id)
        }
        map["source"] = "4"
        KLApi.getInstance().getSerrvice().dataDisplaySave(tag, token, map)
                .enqueue(object : HandleCallBackNew<Any>() {
                    override fun onFail(resObject: BaseResponseNew<*>) {
                        PictureDialogUtils.getInstance().disDialog()
                        ToastUtil.showToast(resObject.result.msg)
                        // After a failed save the switches return to the state stored in the
                        // cached user model.
                        setIsCheck()
                    }

                    override fun onSuccess(resObject: BaseResponseNew<Any>?) {
                        PictureDialogUtils.getInstance().disDialog()
                        Utils.dismiss(operatorPubDialog)
                        // The cached user is reloaded before setIsCheck, so the switches show the
                        // saved server state and not just the local toggle.
                        CommonUtils.getBaseUser(object : CommonInterface {
                            override fun onSuccess() {
                                setIsCheck()
                            }
                        })
                        ToastUtil.showToast(resObject?.result?.msg)
                    }
                })
    }

    private fun initBottom() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.operator_bottom_layout, null)
        mFlBottom.addView(view)
        view.findViewById<Button>(R.id.btn).setOnClickListener {
            startActivityForResult(Intent(mContext, OperatorAddOrEditActivity::class.java), 99)
        }
    }

    /**
     * The page counter is reset to 1 for the request. On success it becomes 2, so the next
     * load-more asks for p=2.
     */
    override fun getData() {
        page = 1
        val map = HttpRequestUtils.getRequest()
        map["p"] = page
        KLApi.getInstance().getSerrvice().getOperatorRecord(tag, token, map)
                .enqueue(object : HandleCallBackNew<List<OperatorModel>>() {
                    override fun onFail(resObject: BaseResponseNew<*>) {
                        // On failure the refresh is ended and the server message is shown as the
                        // empty-state text.
                        refreshCompleted()
                        showNoData(resObject.result.msg)
                    }

                    override fun onSuccess(resObject: BaseResponseNew<List<OperatorModel>>?) {
                        page = 2
                        setData(false, true, resObject)
                    }
                })
    }

    /**
     * The current page is sent, and the counter moves on only after success, so a failed page is
     * requested again with the same number. Example: after a refresh page=2; two successful
     * load-mores request p=2 and p=3 and leave page=4.
     */
    override fun getLoadMore() {
        val map = HttpRequestUtils.getRequest()
        map["p"] = page
        KLApi.getInstance().getSerrvice().getOperatorRecord(tag, token, map)
                .enqueue(object : HandleCallBackNew<List<OperatorModel>>() {
                    override fun onFail(resObject: BaseResponseNew<*>) {
                        loadMoreError()
                    }

                    override fun onSuccess(resObject: BaseResponseNew<List<OperatorModel>>?) {
                        page++
                        setData(true, false, resObject)
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any RESULT_OK return reloads the list from page one.
        if (resultCode == Activity.RESULT_OK) {
            getData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is passed to Utils.dismiss when the activity is destroyed, just as it is
        // after a successful save.
        Utils.dismiss(operatorPubDialog)
    }
}
