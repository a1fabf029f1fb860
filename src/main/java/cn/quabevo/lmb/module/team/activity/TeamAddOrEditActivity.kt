/*
 * Creates a team, or edits one passed in under the intent extra "SUN_EXTRA_ONE", with a name and a
 * status. initView fills the form from that TeamModel, or uses the default status "正常" with value
 * "1", and starts loading the status options. Picking a status opens a picker over dealPayList; if
 * the options have not loaded yet, it fetches them first and opens the picker when they arrive.
 * onCommit checks the input, sends addTeam (adding id and omid when editing), and on success
 * broadcasts an update, returns RESULT_OK and finishes.
 */
package cn.quabevo.lmb.module.team.activity

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.TeamModel
import cn.quabevo.lmb.third.msg.Dispatcher
import cn.quabevo.lmb.utils.TextUtils

import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView

class TeamAddOrEditActivity : BaseActivity() {
    /**
     * Status options from getTeamStatus. Empty means they have not loaded, and showRoleList uses
     * that to decide whether to fetch.
     */
    var dealPayList = arrayListOf<CommonModel>()
    private var pickerView1: OptionsPickerView<Any>? = null
    /**
     * Null when creating and the edited team otherwise; getHeadTilte and onCommit branch on this.
     */
    var data: TeamModel? = null
    var roleData: CommonModel? = null

    override fun setRootView() {
        setContentView(R.layout.team_edit_activity)
    }

    override fun getHeadTilte(): CharSequence {
        return if (data == null) "团队新增" else "团队编辑"
    }

    override fun initView() {
        // The nullable cast makes a missing extra yield null, which puts the screen in create
        // mode.
        data = intent.getSerializableExtra("SUN_EXTRA_ONE") as TeamModel?
        if (data != null) {
            findViewById<AppCompatEditText>(R.id.teamNameEt).setText(Utils.isEmptySetValue(data?.team_name))
            roleData=CommonModel()
            roleData?.title=data?.status_str
            roleData?.value=data?.status
            findViewById<Button>(R.id.commitBtn).setText("保存")
        } else {
            roleData=CommonModel()
            roleData?.title="正常"
            roleData?.value="1"
        }
        findViewById<TextView>(R.id.statusTv).text=Utils.isEmptySetValue(roleData?.title)
        findViewById<ConstraintLayout>(R.id.statusCl).setOnClickListener { showRoleList() }
        // Prefetches with isOnclick false, so the options load without opening the picker.
        getData(false)
        findViewById<Button>(R.id.commitBtn).setOnClickListener { onCommit() }
    }
    fun getData(isOnclick:Boolean) {
        KLApi.getInstance().getSerrvice().getTeamStatus(tag, token, HttpRequestUtils.getRequest()).enqueue(object : HandleCallBackNew<List<CommonModel>>(){
            override fun onSuccess(resObject: BaseResponseNew<List<CommonModel>>?) {
                // A null or empty response leaves dealPayList empty, so the next tap fetches
                // again. Because onFail does nothing, a failed fetch gives the user no feedback.
                if (resObject?.data!=null&&!resObject.data.isEmpty()) {
                    dealPayList = resObject?.data as ArrayList<CommonModel>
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
            // getData(true) calls showRoleList again only after a non-empty list has been stored,
            // so this cannot loop.
            getData(true)
            return
        }
        // A new picker is built on each call. options1 is the index of the chosen row in
        // dealPayList.
        pickerView1 = OptionsPickerBuilder(mContext,
            { options1: Int, option2: Int, options3: Int, v: View? ->
                roleData = dealPayList.get(options1)
                findViewById<TextView>(R.id.statusTv).text=Utils.isEmptySetValue(roleData?.title)
            })
            .setTitleText("选择团队状态") //标题文字
            .setDividerColor(Color.BLACK) //设置分割线的颜色
            .setTextColorCenter(Color.BLACK) //设置选中项的颜色
            .setContentTextSize(20)
            .build()
        pickerView1?.setPicker(dealPayList as List<Any?>)
        pickerView1?.show()
    }

    fun onCommit() {
        // Utils.isFastClick guards against repeated taps sending duplicate requests.
        if (Utils.isFastClick()) return
        val teamName = findViewById<AppCompatEditText>(R.id.teamNameEt).text.toString().trim()
        if (TextUtils.isEmpty(teamName)) {
            ToastUtil.showToast("请输入团队名称")
            return

        }
        // initView always assigns roleData, so this check only catches a call made before
        // initView.
        if (roleData == null) {
            ToastUtil.showToast("请选择所属角色")
            return

        }
        // The loading dialog is closed in both the success and failure callbacks.
        PictureDialogUtils.getInstance().showDialog()
        val request = HttpRequestUtils.getRequest()
        request["team_name"] = Utils.isEmptySetValue(teamName)
        request["status"] = Utils.isEmptySetValue(roleData?.value)
        // Only edits send id and omid, so the same addTeam call serves both creating and updating.
        data?.let {
            request["id"] = Utils.isEmptySetValue(it?.id)
            request["omid"] = Utils.isEmptySetValue(it?.omid)
        }
        KLApi.getInstance().getSerrvice().addTeam(tag, token, request).enqueue(object : HandleCallBackNew<Any>() {
            override fun onSuccess(resObject: BaseResponseNew<Any>?) {
                // Dispatcher.postUpdateMsg(2) is sent before finishing so that other screens can
                // react to the change.
                Dispatcher.getInstance().postUpdateMsg(2)
                PictureDialogUtils.getInstance().disDialog()
                ToastUtil.showToast(Utils.isEmptySetValue(resObject?.result?.msg))
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onFail(resObject: BaseResponseNew<*>) {
                PictureDialogUtils.getInstance().disDialog()
                ToastUtil.showToast(resObject.result.msg)
            }
        })
    }
}
