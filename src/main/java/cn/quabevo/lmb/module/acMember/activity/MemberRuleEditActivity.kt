/*
 * Creates or edits a member rule: a spend amount, one member level and one or more point sources,
 * chosen through two bottom dialogs and posted with commitMemberRule. initView reads the rule
 * being edited from the intent, fills the amount field and starts loading both option lists. When
 * a rule is being edited, each loader marks that rule's level or sources as selected and shows
 * them, so it can be saved without reopening a dialog. Tapping a field whose list is still empty
 * fetches the list instead, and the dialog opens once the data arrives. onCommit checks the three
 * inputs, sends the request and ends with RESULT_OK on success.
 */
package cn.quabevo.lmb.module.acMember.activity

import android.app.Activity
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.FullDiscountModel
import cn.quabevo.lmb.model.MemberNewModel
import cn.quabevo.lmb.model.PointMgModel
import cn.quabevo.lmb.module.activityMg.dialog.AcBottomDialog
import cn.quabevo.lmb.module.activityMg.dialog.AcPointOriginBottomDialog
import cn.quabevo.lmb.utils.GoodsUtils
import cn.quabevo.lmb.utils.JsonUtils

import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils

/**
 * Description 会员规则添加
 */
class MemberRuleEditActivity : BaseActivity() {

    /**
     * Created on the first tap and reused afterwards, like pointOriginDialog below; both are
     * dismissed in onDestroy.
     */
    var bottomDialog: AcBottomDialog? = null
    var pointOriginDialog: AcPointOriginBottomDialog? = null
    override fun setRootView() {
        setContentView(R.layout.member_rule_edit_activity)
    }

    /**
     * The rule being edited, read from the "SUN_EXTRA_ONE" extra; null means a new rule, which
     * sets the title and leaves "id" out of the commit request.
     */
    var data: MemberNewModel? = null
    /**
     * The chosen member level, set by the dialog or preselected from data; onCommit will not
     * submit while it is null.
     */
    var roleData: CommonModel? = null
    /**
     * Rebuilt by getRoleList from the server's FullDiscountModel entries, using their level_name
     * and level.
     */
    var roleList: ArrayList<CommonModel> = ArrayList()
    /**
     * Replaced as a whole by getPointOrigin; isSelect and getSelectStr read the isSelected flags
     * on these items.
     */
    var pointOriginList = ArrayList<PointMgModel>()
    override fun getHeadTilte(): CharSequence {
        return if (data != null) "编辑会员规则" else "新增会员规则"
    }

    override fun initView() {
        // A missing extra gives null, so the screen starts as a new rule.
        data = intent.getSerializableExtra("SUN_EXTRA_ONE") as MemberNewModel?
        data?.let {
            findViewById<AppCompatEditText>(R.id.allLimitEt).setText(data?.trade_total)
        }
        findViewById<Button>(R.id.commitBtn).setOnClickListener { onCommit() }
        findViewById<TextView>(R.id.memberTv).setOnClickListener { showAllDialog() }
        findViewById<TextView>(R.id.pointTv).setOnClickListener { showPointOriginDialog() }
        // false preloads the list without opening its dialog.
        getRoleList(false)
        getPointOrigin(false)

    }

    /**
     * 显示选择返回
     */
    fun showPointOriginDialog() {
        if (pointOriginDialog == null) {
            pointOriginDialog = AcPointOriginBottomDialog(mContext)

        }
        // Not loaded yet: fetch with isOnclick = true so the dialog opens after success; an empty
        // or failed response opens nothing.
        if (pointOriginList.isEmpty()) {
            getPointOrigin(true)
            return
        }

        pointOriginDialog?.setTitle("积分来源")
        pointOriginDialog?.setData(pointOriginList)
        // The listener is set again on every show, and the selection text from the dialog is shown
        // in pointTv.
        pointOriginDialog?.setOnclickItemListener(object : AcPointOriginBottomDialog.OnclickItemListener {
            override fun onSelectValue(list: List<PointMgModel>?, selectStr: String?) {
                findViewById<TextView>(R.id.pointTv).text = Utils.isEmptySetValue(selectStr)
                Utils.dismiss(pointOriginDialog)
            }
        })
        pointOriginDialog?.show()
    }

    /**
     * 显示选择返回
     */
    fun showAllDialog() {
        if (bottomDialog == null) {
            bottomDialog = AcBottomDialog(mContext)

        }
        if (roleList.isEmpty()) {
            getRoleList(true)
            return
        }
        bottomDialog?.setTitle("会员类型")
        // Single selection, so the list passed to onSelectValue is read at index 0 below.
        bottomDialog?.setIsSingle(true)
        bottomDialog?.setData(roleList)
        bottomDialog?.setOnclickItemListener(object : AcBottomDialog.OnclickItemListener {
            override fun onSelectValue(list: List<CommonModel>?, selectString: String?) {
                roleData = list?.get(0)
                findViewById<TextView>(R.id.memberTv).text = Utils.isEmptySetValue(selectString)
                Utils.dismiss(bottomDialog)
            }
        })
        bottomDialog?.show()
    }

    private fun getPointOrigin(isOnclick: Boolean) {
        KLApi.getInstance().getSerrvice().getPointOriginList(getTag(), getToken(), HttpRequestUtils.getRequest()).enqueue(object : HandleCallBackNew<List<PointMgModel>>() {
            /**
             * 成功回调
             *
             * @param resObject
             * 泛型的javaBean
             */
            override fun onSuccess(resObject: BaseResponseNew<List<PointMgModel>>?) {
                // A null or empty response leaves the current list and field unchanged.
                var data = resObject?.data
                if (data != null && data.isNotEmpty()) {
                    pointOriginList.clear()
                    // The old list is cleared and then replaced by the response list, which is
                    // cast to ArrayList.
                    pointOriginList = data as ArrayList<PointMgModel>
                    // Only when editing: each item whose source appears in the rule's sources is
                    // marked. For example, rule sources [a, c] mark items a and c, and pointTv
                    // shows the names of the marked items.
                    this@MemberRuleEditActivity.data?.apply {
                        //标识选中
                        for (model in pointOriginList) {
                            this.source?.forEach {
                                if (it == model.source) {
                                    model.isSelected = true
                                }
                            }
                        }
                        findViewById<TextView>(R.id.pointTv).text = GoodsUtils.getSelectNamePointStr(pointOriginList)
                    }
                    // Set only when a tap found the list empty; the dialog is then opened with the
                    // fresh data.
                    if (isOnclick) {
                        showPointOriginDialog()
                    }

                }

            }

            /**
             * !正常错误
             *
             * @param resObject
             */
            override fun onFail(resObject: BaseResponseNew<*>?) {

            }
        })
    }

    private fun getRoleList(isOnclick: Boolean) {
        KLApi.getInstance().getSerrvice().getFullRoleTypeList(getTag(), getToken(), HttpRequestUtils.getRequest()).enqueue(object : HandleCallBackNew<List<FullDiscountModel>>() {
            /**
             * 成功回调
             *
             * @param resObject
             * 泛型的javaBean
             */
            override fun onSuccess(resObject: BaseResponseNew<List<FullDiscountModel>>?) {
                val data = resObject?.data as List<FullDiscountModel?>?
                if (data != null && data.isNotEmpty()) {
                    // The list is cleared first, so repeated loads do not duplicate entries.
                    roleList.clear()
                    for (model in data) {
                        roleList.add(CommonModel(model?.level_name, model?.level))
                    }
                    this@MemberRuleEditActivity.data?.apply {
                        for (model in roleList) {
                            // The item matching the edited rule's level is marked and becomes
                            // roleData, so commit passes the level check without a new pick.
                            if (this@MemberRuleEditActivity.data?.level == model.id) {
                                model.isSelected = true
                                roleData = model
                                findViewById<TextView>(R.id.memberTv).text = model.title
                            }
                        }
                    }
                    if (isOnclick) {
                        showAllDialog()
                    }

                }

            }

            /**
             * !正常错误
             *
             * @param resObject
             */
            override fun onFail(resObject: BaseResponseNew<*>?) {

            }
        })
    }

    /**
     * 选中的数组
     */
    private fun getSelectStr(data: ArrayList<PointMgModel>): String {
        // An empty list returns "{}" and not an array; onCommit only calls this after isSelect has
        // returned true.
        if (data.isEmpty()) return "{}"
        var selectList = arrayListOf<String?>()
        for (model in data) {
            if (model.isSelected) {
                selectList.add(model.source)
            }
        }
        // Only the selected sources are serialised. For example, items a (selected), b and c
        // (selected) give a JSON list of a and c.
        return JsonUtils.toJson(selectList)
    }

    //来源
    private fun isSelect(list: ArrayList<PointMgModel>): Boolean {
        // Turns true if any item is marked; an empty list stays false.
        var isSelect = false
        if (!list.isEmpty()) {
            for (model in list) {
                if (model.isSelected) {
                    isSelect = true
                }
            }
        }
        return isSelect
    }

    private fun onCommit() {
        // Repeated fast taps are ignored, so the rule is not submitted twice.
        if (Utils.isFastClick()) return
        val request = HttpRequestUtils.getRequest()
        // The checks run in this order: point source, member level, amount. The first one that
        // fails shows a toast and stops.
        if (!isSelect(pointOriginList)) {
            ToastUtil.showToast("请选择积分来源")
            return
        }
        if (roleData == null) {
            ToastUtil.showToast("请选择会员类型")
            return
        }
        val trim = findViewById<AppCompatEditText>(R.id.allLimitEt).text.toString().trim()
        if (trim.isEmpty()) {
            ToastUtil.showToast("请输入消费金额")
            return
        }
        // The loading dialog is shown only after validation passes; both callbacks below dismiss
        // it.
        PictureDialogUtils.getInstance().showDialog()
        // "id" is added only when editing an existing rule.
        data?.apply {
            request.put("id", Utils.isEmptySetValue(data?.id))
        }
        request.put("trade_total", Utils.isEmptySetValue(trim))
        request.put("source", Utils.isEmptySetValue(getSelectStr(pointOriginList)))
        request.put("level", Utils.isEmptySetValue(roleData?.id))
        KLApi.getInstance().getSerrvice().commitMemberRule(getTag(), getToken(), request).enqueue(object : HandleCallBackNew<Any>() {
            /**
             * 成功回调
             *
             * @param resObject
             * 泛型的javaBean
             */
            override fun onSuccess(resObject: BaseResponseNew<Any>?) {
                PictureDialogUtils.getInstance().disDialog()
                ToastUtil.showToast("保存成功")
                // RESULT_OK tells the list screen to reload.
                setResult(Activity.RESULT_OK)
                finish()
            }

            /**
             * !正常错误
             *
             * @param resObject
             */
            override fun onFail(resObject: BaseResponseNew<*>) {
                // On failure the server message is shown and the screen stays open so the user can
                // retry.
                ToastUtil.showToast(resObject.result.msg)
                PictureDialogUtils.getInstance().disDialog()

            }
        })
    }

    /**
     * Closes any dialog that is still showing when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Utils.dismiss(bottomDialog)
        Utils.dismiss(pointOriginDialog)
    }
}
