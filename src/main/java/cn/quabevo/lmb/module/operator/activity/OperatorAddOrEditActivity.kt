/*
 * Adds a new operator or edits an existing one. When the intent carries an OperatorModel under
 * "SUN_EXTRA_ONE", the fields are prefilled from it and the job number is locked; otherwise a job
 * number is fetched from the server. The role list is loaded at start and cached in optionsList1,
 * and tapping the role field opens a picker over it, or loads it first and then opens the picker.
 * The picked role is held in roleData, which onCommit requires before it sends the name, mobile,
 * role and, when editing, the id. On success it returns RESULT_OK and closes.
 */
package cn.quabevo.lmb.module.operator.activity

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.OnClick
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.OperatorModel
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView

class OperatorAddOrEditActivity : BaseActivity() {
    /**
     * Non-null only in edit mode; it decides the title, the button text and whether an id is sent
     * on commit.
     */
    var data: OperatorModel? = null

    private var pickerView: OptionsPickerView<Any>? = null
    private var rolePickerView: OptionsPickerView<Any>? = null

    var optionsList: List<OperatorModel> = emptyList()
    /**
     * The chosen role. In edit mode it is seeded from the existing operator, so saving without
     * reopening the picker keeps the current role.
     */
    var roleData: OperatorModel? = null

    /**
     * Roles from the server. It stays empty until a non-empty response arrives, and showRoleList
     * checks that to decide whether to fetch again.
     */
    var optionsList1: List<OperatorModel> = emptyList()

    override fun getHeadTilte(): CharSequence {
        return if (data != null) "编辑操作员" else "添加操作员"
    }

    override fun setRootView() {
        setContentView(R.layout.operator_activity)
    }

    override fun initView() {
        // The cast is to a nullable type, so a missing extra gives null and the add branch runs.
        data = intent.getSerializableExtra("SUN_EXTRA_ONE") as OperatorModel?
        if (data != null) {
            findViewById<ConstraintLayout>(R.id.numCl).visibility = View.VISIBLE
            findViewById<AppCompatEditText>(R.id.numEt).setText(Utils.isEmptySetValue(data?.jobNum))
            findViewById<AppCompatEditText>(R.id.nameEt).setText(Utils.isEmptySetValue(data?.name))
            findViewById<AppCompatEditText>(R.id.phoneEt).setText(Utils.isEmptySetValue(data?.mobile))
            findViewById<TextView>(R.id.roleTv).setText(Utils.isEmptySetValue(data?.roleName))
            // A fresh model holding only name and role, the two fields that the picker callback
            // and onCommit read.
            roleData = OperatorModel()
            roleData?.name = data?.roleName
            roleData?.role = data?.role
            // The job number cannot be changed when editing.
            findViewById<AppCompatEditText>(R.id.numEt).isEnabled = false
            findViewById<Button>(R.id.commitBtn).text = "保存"
        } else {
            getData()
        }
        findViewById<TextView>(R.id.roleTv).setOnClickListener { showRoleList() }
        findViewById<Button>(R.id.commitBtn).setOnClickListener { onCommit() }
        // Loads the roles ahead of time with isOnclick false, so the picker does not open by
        // itself at launch.
        getRoleList(false)
    }

    fun getData() {
        KLApi.getInstance().serrvice
            .getOperatorNum(tag, token, HttpRequestUtils.getRequest())
            .enqueue(object : HandleCallBackNew<OperatorModel>() {
                override fun onFail(resObject: BaseResponseNew<*>?) {

                }

                override fun onSuccess(resObject: BaseResponseNew<OperatorModel>?) {
                    val data = resObject?.data
                    findViewById<AppCompatEditText>(R.id.numEt).setText(Utils.isEmptySetValue(data?.jobNum))
                }
            })
    }

    /**
     * isOnclick marks a waiting user tap. It is true only when showRoleList found the list empty,
     * so a successful load then opens the picker. Null or empty data leaves optionsList1 unchanged
     * and opens nothing.
     */
    private fun getRoleList(isOnclick: Boolean) {
        KLApi.getInstance().serrvice
            .getOperatorShopList(tag, token, HttpRequestUtils.getRequest())
            .enqueue(object : HandleCallBackNew<List<OperatorModel>>() {
                override fun onFail(resObject: BaseResponseNew<*>?) {

                }

                override fun onSuccess(resObject: BaseResponseNew<List<OperatorModel>>?) {
                    val data = resObject?.data
                    if (data != null && data.isNotEmpty()) {
                        optionsList1 = data
                        if (isOnclick) {
                            showRoleList()
                        }
                    }
                }
            })
    }

    @OnClick(R.id.roleTv)
    fun showShopList() {
        pickerView = OptionsPickerBuilder(mContext
        ) { options1: Int, option2: Int, options3: Int, v: View? -> }
            .setTitleText("所属门店")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
            .setContentTextSize(20)
            .build()
        pickerView?.show()
    }

    fun showRoleList() {
        if (optionsList1.isEmpty()) {
            getRoleList(true)
            return
        }
        // A new picker is built on every call. The callback maps the row index into optionsList1;
        // for example, picking the third row sets roleData to optionsList1[2] and shows its name.
        rolePickerView = OptionsPickerBuilder(mContext
        ) { options1: Int, option2: Int, options3: Int, v: View? ->
            roleData = optionsList1[options1]
            findViewById<TextView>(R.id.roleTv).setText(Utils.isEmptySetValue(roleData?.name))
        }
            .setTitleText("所属角色")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
            .setContentTextSize(20)
            .build()
        rolePickerView?.setPicker(optionsList1)
        rolePickerView?.show()
    }

    fun onCommit() {
        // Ignores rapid repeat taps so the request is not sent twice.
        if (Utils.isFastClick()) {
            return
        }
        // The text is trimmed, so input made only of spaces counts as empty.
        val name = findViewById<AppCompatEditText>(R.id.nameEt).text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入姓名")
            return
        }
        val phone = findViewById<AppCompatEditText>(R.id.phoneEt).text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号")
            return
        }
        if (roleData == null) {
            ToastUtil.showToast("请选择所属角色")
            return
        }
        // The loading dialog appears only after validation passes, and both callbacks dismiss it.
        PictureDialogUtils.getInstance().showDialog()
        val request = HttpRequestUtils.getRequest()
        request["name"] = Utils.isEmptySetValue(name)
        request["mobile"] = Utils.isEmptySetValue(phone)
        request["role"] = Utils.isEmptySetValue(roleData?.role)
        // The id is added only in edit mode; that is the only way this request differs between
        // creating and updating.
        if (data != null) {
            request["id"] = Utils.isEmptySetValue(data?.id)
        }
        KLApi.getInstance().serrvice
            .commitOperator(tag, token, request)
            .enqueue(object : HandleCallBackNew<Any>() {
                override fun onFail(resObject: BaseResponseNew<*>) {
                    PictureDialogUtils.getInstance().disDialog()
                    ToastUtil.showToast(resObject.result.msg)
                }

                override fun onSuccess(resObject: BaseResponseNew<Any>?) {
                    PictureDialogUtils.getInstance().disDialog()
                    val msg = resObject?.result?.msg
                    ToastUtil.showToast(Utils.isEmptySetValue(msg))
                    // Reports success to the screen that launched this one.
                    setResult(AppCompatActivity.RESULT_OK)
                    finish()
                }
            })
    }
}
