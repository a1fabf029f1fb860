/*
 * Form for a team member's name, mobile, license plate, admin flag and status. A TeamMemberModel
 * passed as extra SUN_EXTRA_ONE prefills the inputs and seeds roleData with the current status;
 * without it the form starts empty. Status options are fetched into dealPayList when the screen
 * opens. Tapping the status row opens a picker, fetching first when the list is still empty.
 * onCommit checks the name and status, sends the form, and on success posts update 3, returns
 * RESULT_OK and finishes.
 */
package cn.quabevo.lmb.module.team.activity

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.TeamMemberModel
import cn.quabevo.lmb.provider.AppManager
import cn.quabevo.lmb.third.msg.Dispatcher
import cn.quabevo.lmb.utils.TextUtils
import cn.quabevo.lmb.widget.keyboard.carKeyboard.EasyVehicleKeyboard
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView

class TeamMemberEditActivity : BaseActivity() {
    var data: TeamMemberModel? = null
    private var pickerView1: OptionsPickerView<Any>? = null
    var roleData: CommonModel? = null
    var dealPayList = ArrayList<CommonModel>()
    override fun setRootView() {
        setContentView(R.layout.team_member_edit_activity)
    }

    override fun getHeadTilte(): CharSequence {
        return "队员编辑"
    }

    override fun initView() {
        // A missing extra leaves data null, which skips the prefill and later the id fields in the
        // request.
        data = this.intent.getSerializableExtra("SUN_EXTRA_ONE") as TeamMemberModel?
        if (data != null) {
            findViewById<AppCompatEditText>(R.id.teamNameEt).setText(
                Utils.isEmptySetValue(data?.contact_name)
            )
            findViewById<AppCompatEditText>(R.id.phoneEt).setText(
                Utils.isEmptySetValue(data?.contact_mobile)
            )
            findViewById<AppCompatEditText>(R.id.mgNameEt).setText(
                Utils.isEmptySetValue(data?.license_plate)
            )
            findViewById<TextView>(R.id.statusTv).text = Utils.isEmptySetValue(
                data?.status_str
            )
            // The two radio buttons carry the admin flag: "1" checks oneRb, and any other value
            // checks twoRb.
            if (data?.is_admin() == "1") {
                findViewById<RadioButton>(R.id.oneRb).isChecked = true
                findViewById<RadioButton>(R.id.twoRb).isChecked = false
            } else {
                findViewById<RadioButton>(R.id.oneRb).isChecked = false
                findViewById<RadioButton>(R.id.twoRb).isChecked = true
            }
            // Seeding roleData from the current status lets a save pass the status check without
            // opening the picker, and it resends the current status value.
            roleData = CommonModel()
            roleData?.title = data?.status_str
            roleData?.value = data?.status
            findViewById<Button>(R.id.commitBtn).text = "保存"
        }
        val keyboard = EasyVehicleKeyboard()
        // Binds the vehicle keyboard to the field holding license_plate.
        keyboard.bind(((AppManager.getContext() as AppCompatActivity)), findViewById(R.id.mgNameEt))
        findViewById<ConstraintLayout>(R.id.statusCl).setOnClickListener { v: View? ->
            showRoleList()
        }
        // Prefetches with isOnclick false so the list is ready and no picker pops up on open.
        getData(false)
        findViewById<Button>(R.id.commitBtn).setOnClickListener { v: View? -> onCommit() }
    }



    /**
     * dealPayList is replaced only by a non-empty response; an empty response or a failure leaves
     * it unchanged and shows nothing, so the next tap on the status row requests again. With
     * isOnclick true the picker opens once the data arrives.
     */
    fun getData(isOnclick: Boolean) {
        KLApi.getInstance().getSerrvice().getTeamStatus(
            getTag(), getToken(), HttpRequestUtils.getRequest()
        ).enqueue(object : HandleCallBackNew<List<CommonModel>?>() {
            override fun onSuccess(resObject: BaseResponseNew<List<CommonModel>?>?) {
                if (resObject?.data?.isNotEmpty() == true) {
                    dealPayList = resObject.data as ArrayList<CommonModel>
                    if (isOnclick) {
                        showRoleList()
                    }
                }
            }

            override fun onFail(resObject: BaseResponseNew<*>) {

            }

        })
    }
    fun showRoleList() {
        if (dealPayList.isEmpty()) {
            getData(true)
        } else {
            pickerView1 = OptionsPickerBuilder(mContext) { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
                roleData = dealPayList[options1]
                findViewById<TextView>(R.id.statusTv).text =
                    Utils.isEmptySetValue(
                        roleData?.title
                    )
            }.setTitleText("选择状态")
                .setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).build()


            pickerView1?.setPicker(dealPayList)
            pickerView1?.show()
        }

    }

    fun onCommit() {
        // Returns without doing anything when Utils.isFastClick() reports true.
        if (Utils.isFastClick()) return
        val teamName =
            findViewById<AppCompatEditText>(R.id.teamNameEt).text.toString().trim()
        val phone = findViewById<AppCompatEditText>(R.id.phoneEt).text.toString().trim()
        val mgName = findViewById<AppCompatEditText>(R.id.mgNameEt).text.toString().trim()
        // Only the name and a status are required; mobile and plate may be sent empty.
        if (TextUtils.isEmpty(teamName)) {
            ToastUtil.showToast("请输入队员名称")
            return
        }
        if (roleData == null) {
            ToastUtil.showToast("请选择状态")
            return
        }
        // The loading dialog is shown before the request and dismissed in both callbacks.
        PictureDialogUtils.getInstance().showDialog()
        val tokenParams = HttpRequestUtils.getRequest()
        tokenParams.put("contact_name", Utils.isEmptySetValue(teamName))
        tokenParams.put("status", Utils.isEmptySetValue(roleData?.value))
        tokenParams.put("contact_mobile", Utils.isEmptySetValue(phone))
        tokenParams.put("license_plate", Utils.isEmptySetValue(mgName))
        // Sends "1" when oneRb is checked and "2" otherwise; the detail screen shows only "1" as
        // admin.
        if (findViewById<RadioButton>(R.id.oneRb).isChecked) {
            tokenParams.put("is_admin", Utils.isEmptySetValue("1"))
        } else {
            tokenParams.put("is_admin", Utils.isEmptySetValue("2"))
        }
        // The member's id, omid and fleet_id are sent only when a model was passed in.
        if (data != null) {
            tokenParams.put("id", Utils.isEmptySetValue(data?.id))
            tokenParams.put("omid", Utils.isEmptySetValue(data?.omid))
            tokenParams.put("fleet_id", Utils.isEmptySetValue(data?.fleet_id))
        }

        KLApi.getInstance().getSerrvice().editTeamMember(getTag(), getToken(), tokenParams)
            .enqueue(object : HandleCallBackNew<Any?>() {
                override fun onSuccess(resObject: BaseResponseNew<Any?>?) {
                    // Posting update 3 before finishing lets a registered detail screen reload
                    // with the saved values.
                    Dispatcher.getInstance().postUpdateMsg(3)
                    PictureDialogUtils.getInstance().disDialog()
                    ToastUtil.showToast(Utils.isEmptySetValue(resObject?.result?.msg))
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onFail(resObject: BaseResponseNew<*>) {
                    PictureDialogUtils.getInstance().disDialog()
                    ToastUtil.showToast(resObject.result.msg)
                }

            })
    }
}
