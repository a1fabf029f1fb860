/*
 * Changes the operators assigned to a device that arrives as a DeviceModel under "SUN_EXTRA_ONE".
 * The current operator row is shown only when oper_name_str or oper_name has text, and
 * oper_name_str is preferred. At start, the device's candidate operators are fetched by device id
 * and mirrored into optionsList as CommonModel entries, preselected where the server marks them.
 * The bottom dialog is given optionsList and writes the combined selection text into the field. On
 * commit, at least one selected entry is required; the request carries the device id, the first
 * selected entry's id and a combined string of the selections.
 */
package cn.quabevo.lmb.module.operator.activity

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.DeviceModel
import cn.quabevo.lmb.model.OperatorModel
import cn.quabevo.lmb.module.activityMg.dialog.AcBottomDialog
import cn.quabevo.lmb.utils.GoodsUtils
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView

class OperatorChangeActivity : BaseActivity() {
    /**
     * The device being edited; its id is sent both when listing operators and when committing.
     */
    var data: DeviceModel? = null

    /**
     * Created on first open and reused afterwards; its title, data and listener are set again on
     * each open.
     */
    var bottomDialog: AcBottomDialog? = null

    private var pickerView1: OptionsPickerView<Any>? = null

    /**
     * The raw operator list. showRoleList fetches again while it is empty.
     */
    var optionsList1: List<OperatorModel> = emptyList()

    /**
     * Selectable copy of optionsList1 with one CommonModel per operator, in the same order;
     * onCommit reads its isSelected flags.
     */
    var optionsList: ArrayList<CommonModel> = ArrayList()

    override fun getHeadTilte(): CharSequence {
        return "更换操作员"
    }

    override fun setRootView() {
        setContentView(R.layout.operator_change_sn_activity)
    }

    override fun initView() {
        data = intent.getSerializableExtra("SUN_EXTRA_ONE") as DeviceModel?
        if (data != null) {
            // The current-operator row is hidden only when both name fields are blank.
            if (Utils.isEmptySetValue(data?.oper_name_str).isEmpty()
                && Utils.isEmptySetValue(data?.oper_name).isEmpty()
            ) {
                findViewById<ConstraintLayout>(R.id.numCl).visibility = View.GONE
            } else {
                findViewById<ConstraintLayout>(R.id.numCl).visibility = View.VISIBLE
                // Falls back to oper_name when oper_name_str is blank.
                if (Utils.isEmptySetValue(data?.oper_name_str).isNullOrEmpty())
                    findViewById<AppCompatEditText>(R.id.numEt).setText(Utils.isEmptySetValue(data?.oper_name))
                else
                    findViewById<AppCompatEditText>(R.id.numEt).setText(Utils.isEmptySetValue(data?.oper_name_str))
            }
        } else {
            findViewById<ConstraintLayout>(R.id.numCl).visibility = View.GONE
        }
        findViewById<TextView>(R.id.roleTv).setOnClickListener { showRoleList() }
        findViewById<Button>(R.id.commitBtn).setOnClickListener { onCommit() }
        // Loads the list ahead of time without opening the dialog.
        getOperaList(false)
    }

    private fun getOperaList(isOnclick: Boolean) {
        val request = HttpRequestUtils.getRequest()
        request["id"] = Utils.isEmptySetValue(data?.id)
        KLApi.getInstance().serrvice
            .getOperatorSnList(tag, token, request)
            .enqueue(object : HandleCallBackNew<List<OperatorModel>>() {
                override fun onFail(resObject: BaseResponseNew<*>?) {

                }

                override fun onSuccess(resObject: BaseResponseNew<List<OperatorModel>>?) {
                    val data = resObject?.data
                    if (data != null && data.isNotEmpty()) {
                        optionsList1 = data
                        // Cleared before rebuilding, so a repeated fetch does not append duplicate
                        // entries.
                        optionsList.clear()
                        for (i in optionsList1.indices) {
                            val valueStr = optionsList1[i].name
                            val commonModel = CommonModel(valueStr, optionsList1[i].number)
                            // Preselects the operators the server marks: is_check "1" is selected,
                            // while "0" or a missing value is not.
                            commonModel.isSelected = Utils.isEmptySetValue(optionsList1[i].is_check) == "1"
                            optionsList.add(commonModel)
                        }
                        if (isOnclick) {
                            showRoleList()
                        }
                    }
                }
            })
    }

    /**
     * If the list is not loaded yet, this starts a fetch with isOnclick true, which opens the
     * dialog once data arrives. An empty response opens nothing.
     */
    fun showRoleList() {
        if (optionsList1.isEmpty()) {
            getOperaList(true)
            return
        }
        showAllDialog()
    }

    private fun showAllDialog() {
        if (bottomDialog == null) {
            bottomDialog = AcBottomDialog(mContext)
        }
        bottomDialog?.setTitle("请选择操作员")
        bottomDialog?.setData(optionsList)
        bottomDialog?.setOnclickItemListener(object : AcBottomDialog.OnclickItemListener {
            // Shows the combined text of the selected entries in roleTv, then closes the dialog.
            override fun onSelectValue(list: List<CommonModel>?, selectStr: String?) {
                findViewById<TextView>(R.id.roleTv).setText(GoodsUtils.getSelectStrAll(list))
                Utils.dismiss(bottomDialog)
            }
        })
        bottomDialog?.show()
    }

    private fun onCommit() {
        if (Utils.isFastClick()) {
            return
        }
        // Blocks the commit when no entry in optionsList is selected.
        if (!GoodsUtils.isSelect(optionsList)) {
            ToastUtil.showToast("请选择操作员")
            return
        }
        PictureDialogUtils.getInstance().showDialog()
        val request = HttpRequestUtils.getRequest()
        request["id"] = Utils.isEmptySetValue(data?.id)
        if (GoodsUtils.isSelect(optionsList)) {
            // number gets the id of the first selected entry, while opernumlist carries all
            // selections as one string built by GoodsUtils.
            request["number"] = Utils.isEmptySetValue(optionsList.firstOrNull { it.isSelected }?.id)
            request["opernumlist"] = GoodsUtils.getSelectStr(optionsList)
        }
        KLApi.getInstance().serrvice
            .commitChangeOpera(tag, token, request)
            .enqueue(object : HandleCallBackNew<Any>() {
                override fun onFail(resObject: BaseResponseNew<*>) {
                    PictureDialogUtils.getInstance().disDialog()
                    ToastUtil.showToast(resObject.result.msg)
                }

                override fun onSuccess(resObject: BaseResponseNew<Any>?) {
                    PictureDialogUtils.getInstance().disDialog()
                    val msg = resObject?.result?.msg
                    // The server message is shown as is, then success is reported to the launching
                    // screen before closing.
                    ToastUtil.showToast(msg)
                    setResult(AppCompatActivity.RESULT_OK)
                    finish()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        //release resources when activity is destroyed
        if (pickerView1 != null) {
            pickerView1?.dismiss()
            pickerView1 = null
        }
    }
}
