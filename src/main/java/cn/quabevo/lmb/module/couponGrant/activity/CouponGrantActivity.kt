/*
 * Lets the user grant coupons to a single member found by phone number or to a team found by team
 * number. The user searches for the recipient, picks a coupon type and then a coupon rule, sets a
 * quantity on kjNp and submits. oneRb and twoRb act as a two-way switch between member and team
 * mode, and setUserOrTeam resets the rule fields whenever the mode changes. Search results are
 * kept in selfModel or teamModel and are dropped again when the search text is edited. Type and
 * rule lists are fetched from the server and shown in one shared AcBottomDialog. commit posts the
 * grant only after a recipient, a type and a rule are all chosen.
 */
package cn.quabevo.lmb.module.couponGrant.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import cn.quabevo.lmb.R
import cn.quabevo.lmb.app.KLApplication
import cn.quabevo.lmb.base.BaseActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.CouponBaseModel
import cn.quabevo.lmb.model.CouponModel
import cn.quabevo.lmb.model.FullDiscountModel
import cn.quabevo.lmb.model.InvoiceModel
import cn.quabevo.lmb.module.activityMg.dialog.AcBottomDialog
import cn.quabevo.lmb.third.JumpUtils
import cn.quabevo.lmb.utils.CloneUtils
import cn.quabevo.lmb.utils.GoodsUtils
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.LogUtils
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import kotlinx.android.synthetic.main.coupon_grant_layout_activity.*

class CouponGrantActivity : BaseActivity() {
    // Created on the first showAllDialog call and reused for both the type list and the rule list.
    // It is dismissed in onDestroy.
    var bottomDialog: AcBottomDialog? = null
    // Member returned by the last phone search. The text watcher sets it back to null when the
    // phone text changes, and commit refuses member mode while it is null.
    var selfModel: InvoiceModel? = null
    // Team returned by the last team search. getCouponList takes team_number from it, and in team
    // mode both getCouponList and commit stop while it is null.
    var teamModel: InvoiceModel? = null
    // Code of the selected coupon type, first taken from the intent extra. It is sent as "type" in
    // rule lookups and in commit, and showAllDialog(2) refuses to open while it is empty.
    var type = ""
    var typeName = ""
    // Text last searched in the rule dialog, written back into the dialog's search box. It is
    // reset whenever a type is confirmed.
    var couponKeywords = ""
    // Upper bound for kjNp, kept as text and parsed with toInt, so it must stay numeric. It is
    // reset to 99999 on a type change and replaced by the rule's maxNum when a rule is picked.
    var max="99999"
    // Coupon type options. Which item is selected is stored inside the CommonModel items and read
    // through GoodsUtils.
    var typeList: ArrayList<CommonModel> = ArrayList()
    // Rules for the current type and recipient mode. It is cleared on every mode or type change,
    // so the next open fetches it again.
    var couponList: ArrayList<CommonModel> = ArrayList()
    override fun setRootView() {
        setContentView(R.layout.coupon_grant_layout_activity)
    }

    override fun getHeadTilte():CharSequence? {
        return "发券"
    }

    override fun initTitleRight() {
        rightTv.text = "操作记录"
        rightTv.setOnClickListener { JumpUtils.jumpCouponGrantRecord(this) }
    }

    override fun initView() {
        isShowLoading = false
        // The two extras preselect the coupon type code and the label shown for it.
        type = Utils.isEmptySetValue(intent.getStringExtra("SUN_EXTRA_ONE"))
        typeName = Utils.isEmptySetValue(intent.getStringExtra("SUN_EXTRA_TWO"))
        // The tag tells getData whether to search a member (96) or a team (97)
        phoneEt.tag = 96
        teamNumEt.tag = 97
        searchBtn.setOnClickListener {
            // Blank input is ignored and no request is sent.
            if (Utils.isEmptySetValue(phoneEt.text.toString().trim()).isNullOrEmpty())return@setOnClickListener
            getData(phoneEt.text.toString().trim(),  96)
        }
        searchTeamBtn.setOnClickListener {
            if (Utils.isEmptySetValue(teamNumEt.text.toString().trim()).isNullOrEmpty())return@setOnClickListener
            getData(teamNumEt.text.toString().trim(),  97)
        }
        kjNp.min=1
        setOnEditListener(phoneEt)
        setOnEditListener(teamNumEt)
        // These watchers are attached only while their field has focus; see setOnChangeListener.
        setOnChangeListener(phoneEt)
        setOnChangeListener(teamNumEt)
        couponTypeValueTv?.setOnClickListener {
            showAllDialog(1)
        }
        couponValueTv?.setOnClickListener {
            showAllDialog(2)
        }
        numEt?.setOnClickListener {
            showAllDialog(2)
        }
        // Fetches the type list in advance without opening the dialog. On success the entry
        // matching the preselected type is marked.
        getTypeList(false)
        couponTypeValueTv.text=typeName

        // Member mode is the default. Clicking the button that is already selected does nothing,
        // so the fields reset only on a real switch.
        oneRb.isSelected = true
        oneRb.setOnClickListener {
            if (!oneRb.isSelected) {
                oneRb.isSelected = true
                twoRb.isSelected = false
                setUserOrTeam()
            }
        }
        twoRb.setOnClickListener {
            if (!twoRb.isSelected) {
                twoRb.isSelected = true
                oneRb.isSelected = false
                setUserOrTeam()
            }
        }
        saveBtn.setOnClickListener {
            commit()
        }
    }

    // Rule lists depend on user_type and team_number, so clearing couponList makes the next rule
    // dialog fetch again for the new mode. selfModel and teamModel are kept, so switching back
    // shows the earlier search still in effect.
    fun  setUserOrTeam(){
        couponList.clear()
        couponValueTv.text=""
        numEt.text=""
        if (oneRb.isSelected){
            phoneCl.visibility=View.VISIBLE
            selfNameCl.visibility=View.VISIBLE
            teamNameCl.visibility=View.GONE
            teamNumCl.visibility=View.GONE
        }else{
            phoneCl.visibility=View.GONE
            selfNameCl.visibility=View.GONE
            teamNameCl.visibility=View.VISIBLE
            teamNumCl.visibility=View.VISIBLE
        }
    }

    // Only the IME search action is handled and consumed by returning true; an empty field is
    // consumed without a request. Any other action returns false, so the default handling goes on.
    private fun setOnEditListener(et: EditText) {
        et.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    Utils.hideKeyBoard(phoneEt)
                    val keyWords = v.text.toString()
                    if (TextUtils.isEmpty(keyWords)) {
                        return@setOnEditorActionListener true
                    }
                    // The tag set in initView decides whether the member or the team lookup is
                    // used.
                    getData(keyWords, et.tag as Int?)
                    return@setOnEditorActionListener true
                }
            }
            false
        }
    }

    // startText is captured in beforeTextChanged and compared in onTextChanged. Any real change
    // clears the stored recipient and its shown name, so commit cannot use a recipient that no
    // longer matches the text. The watcher is added on focus gain and removed on focus loss, so
    // text set while the field is unfocused does not clear anything.
    private fun setOnChangeListener(et: EditText?) {
        var startText = ""
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                startText = s.toString().trim()
                LogUtils.i("s：$s")
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                LogUtils.i("onTextChanged：$s")
                // startText is trimmed but s is not. Going from "138" to "1381", or to "138 " with
                // a trailing space, counts as a change either way.
                if (startText != s.toString()) {
                    if (et?.tag == 96) {
                        if (selfModel != null) {
                            selfModel = null
                            selfNameEt.text = ""
                        }
                    }
                    if (et?.tag == 97) {
                        if (teamModel != null) {
                            teamModel = null
                            teamNameValueTv.text = ""
                        }
                    }
                }
            }
        }
        et?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    et?.addTextChangedListener(watcher)
                } else {
                    et?.removeTextChangedListener(watcher)
                }
            }
    }


    // Shows the loading dialog and sends keyWords as "param". Tag 96 uses the member endpoint; any
    // other value, null included, uses the team endpoint. Both callbacks close the loading dialog.
    // On success the result is stored and setData runs; on failure the server message is shown.
    fun getData(keyWords: String, tagEt: Int?){
        PictureDialogUtils.getInstance().showDialog()
        val request = HttpRequestUtils.getRequest()
        request.put("param", Utils.isEmptySetValue(keyWords))
        if (tagEt != null && tagEt == 96) {
            KLApi.getInstance().serrvice.getInvoiceUserData(tag,
                KLApplication.getInstance().accessToken, request)
                    .enqueue(object : HandleCallBackNew<InvoiceModel>() {
                        override fun onSuccess(resObject: BaseResponseNew<InvoiceModel>?) {
                            PictureDialogUtils.getInstance().disDialog()
                            // A success with no data leaves selfModel null, so commit will still
                            // ask for a member search.
                            selfModel=resObject?.data
                            setData(tagEt)
                        }

                        override fun onFail(resObject: BaseResponseNew<*>?) {
                            ToastUtil.showToast(resObject?.result?.msg)
                            PictureDialogUtils.getInstance().disDialog()
                        }
                    })
        } else {
            KLApi.getInstance().serrvice.getInvoiceTeamData(tag,
                KLApplication.getInstance().accessToken, request)
                    .enqueue(object : HandleCallBackNew<InvoiceModel>() {
                        override fun onSuccess(resObject: BaseResponseNew<InvoiceModel>?) {
                            teamModel=resObject?.data
                            PictureDialogUtils.getInstance().disDialog()
                            setData(tagEt)
                        }

                        override fun onFail(resObject: BaseResponseNew<*>?) {
                            ToastUtil.showToast(resObject?.result?.msg)
                            PictureDialogUtils.getInstance().disDialog()
                        }
                    })
        }
    }
    // tagEt is not read. The name shown depends on the mode selected now, not on which search
    // returned.
    fun setData(tagEt: Int?){
        if (oneRb.isSelected){
            selfNameEt.text=Utils.isEmptySetValue(selfModel?.name)
        }else{
            teamNameValueTv.text=Utils.isEmptySetValue(teamModel?.team_name)
        }

    }


    fun showAllDialog(type: Int) {
        if (bottomDialog == null) {
            bottomDialog = AcBottomDialog(mContext)
        }
        if (type==1){
            if (typeList.isEmpty()){
                getTypeList(true)
                return
            }
        }
        if (type==2){
            if (Utils.isEmptySetValue(this.type).isNullOrEmpty()){
                ToastUtil.showToast("请选择券类型")
                return
            }
        }
        if (type==2){
            if (couponList.isEmpty()){
                getCouponList(true,false)
                return
            }
        }
        when (type) {
            1 -> {
                bottomDialog?.setTitle("选择券类型")
                // The dialog works on a deep copy, so its selection changes reach typeList only
                // when onSelectValue copies them back.
                bottomDialog?.setData(CloneUtils.deepCopyList(typeList))
                bottomDialog?.setIsSingle(true)
                bottomDialog?.setHasSearch(false)
            }
            2 -> {
                bottomDialog?.setTitle("选择券规则名称")
                bottomDialog?.setData(CloneUtils.deepCopyList(couponList))
                bottomDialog?.setIsSingle(true)
                bottomDialog?.setHasSearch(false)
                bottomDialog?.setSearchHint("请输入券名称/券编号")
                bottomDialog?.setSearch(couponKeywords)
            }
        }
        // The listener is set again on each call so the callback sees this call's type argument.
        bottomDialog?.setOnclickItemListenerAndSearch(object :
            AcBottomDialog.OnclickItemListenerAndSearch {
            override fun onSelectValue(
                selectList: List<CommonModel>?,
                selectString: String?
            ) {
                when (type) {
                    1 -> {
                        couponKeywords=""
                        // Copies the dialog's selection state back into typeList.
                        typeList=CloneUtils.deepCopyList(bottomDialog?.getData() as ArrayList<CommonModel>)
                        couponTypeValueTv?.text = Utils.isEmptySetValue(selectString)
                        // Only a real change of type clears the rule, resets the quantity bound
                        // and reloads the rules in the background; isOnclick false means no dialog
                        // is opened. Choosing the same type again keeps the current rule.
                        if (this@CouponGrantActivity.type!=GoodsUtils.getSelectStrNoAll(typeList)){
                            this@CouponGrantActivity.type = GoodsUtils.getSelectStrNoAll(typeList)
                            this@CouponGrantActivity.typeName=Utils.isEmptySetValue(selectString)
                            couponList.clear()
                            getCouponList(false,false)
                            couponValueTv.text=""
                            numEt.text=""
                            max="99999"
                            kjNp.max=max.toInt()
                        }
                        Utils.dismiss(bottomDialog)
                    }
                    2 -> {
                        // couponList takes the dialog's selection state. numEt shows the rule id,
                        // which getCouponList filled from coupon_no.
                        couponList = CloneUtils.deepCopyList(bottomDialog?.getData() as ArrayList<CommonModel>)
                        val model = selectList?.get(0)
                        // For example, a maxNum of 20 gives max "20", so kjNp.max becomes 20.
                        max=Utils.isEmptySetInt(model?.maxNum)
                        kjNp.max=max.toInt()
                        couponValueTv.text = Utils.isEmptySetValue(selectString)
                        numEt.text=Utils.isEmptySetValue(model?.id)
                        Utils.dismiss(bottomDialog)
                    }
                }
                Utils.dismiss(bottomDialog)
            }

            // Clears the shown rule and reloads with both flags true. A non-empty result reopens
            // through showAllDialog(2), which refills the search box from couponKeywords, and then
            // the list is pushed into the dialog again.
            override fun onSearch(keywords: String?) {
                PictureDialogUtils.getInstance().showDialog()
                couponValueTv?.text=""
                couponKeywords=Utils.isEmptySetValue(keywords)
                getCouponList(true,true)
            }
        })
        bottomDialog?.show()

    }

    // Each server entry becomes a CommonModel of name and type, and any previously selected type
    // is marked again. Failures are ignored, so the type list can stay empty until the next try.
    private fun getTypeList(isOnclick:Boolean){
        KLApi.getInstance().serrvice.getTypeList(tag,token,HttpRequestUtils.getRequest()).enqueue(object :HandleCallBackNew<List<FullDiscountModel>>(){
            override fun onSuccess(resObject: BaseResponseNew<List<FullDiscountModel>>?) {
                // An empty or null list leaves typeList as it was.
                val tempList: List<FullDiscountModel?>? = resObject?.data
                if (!tempList.isNullOrEmpty()){
                    typeList.clear()
                    tempList.forEach {
                        typeList.add(CommonModel(it?.name,it?.type))
                    }
                    GoodsUtils.setSelectStr(type,typeList)
                    if (isOnclick){
                        showAllDialog(1)
                    }
                }
            }

            override fun onFail(resObject: BaseResponseNew<*>?) {
            }

        })
    }

    // In team mode a missing teamModel stops the call: with a toast when the user clicked,
    // silently otherwise. The request carries type and user_type, which is "1" for members or "2"
    // for teams, plus team_number for teams.
    fun getCouponList(isOnclick:Boolean,isSearch:Boolean){
        if (isOnclick){
            if (twoRb.isSelected){
                if (teamModel==null){
                    ToastUtil.showToast("请搜索团队信息")
                    return
                }
            }
        }
        if (twoRb.isSelected){
            if (teamModel==null){
                return
            }
        }
        val request = HttpRequestUtils.getRequest()
        request.put("type", this.type)
        if (oneRb.isSelected){
            request.put("user_type", "1")
        }else{
            request.put("user_type", "2")
            request.put("team_number", Utils.isEmptySetValue(teamModel?.team_number))
        }
        KLApi.getInstance().serrvice.getCouponRuleList(tag,token,request)
                .enqueue(object : HandleCallBackNew<CouponBaseModel>() {

                    override fun onSuccess(resObject: BaseResponseNew<CouponBaseModel>?) {
                        PictureDialogUtils.getInstance().disDialog()
                        val data = resObject?.data
                        val ruleList: List<CouponModel>? = data?.getRule_list()
                        // Cleared before the check, so an empty result leaves no old rules behind.
                        // In that case only the "no data" toast is shown and no dialog opens.
                        couponList.clear()
                        if (ruleList?.isNotEmpty()==true) {
                            ruleList.forEach {
                                val commonModel=CommonModel(it.coupon_name,it.coupon_no)
                                commonModel.maxNum=it.grant_max_limit
                                couponList.add(commonModel)
                            }
                            if (isOnclick) {
                                showAllDialog(2)
                            }
                        }else{
                            ToastUtil.showToast("暂无数据")
                        }

                        if (isSearch){
                            bottomDialog?.setData(CloneUtils.deepCopyList(couponList))
                        }

                    }

                    override fun onFail(resObject: BaseResponseNew<*>?) {
                        PictureDialogUtils.getInstance().disDialog()
                        // Only a search reports the failure message; background loads fail
                        // silently.
                        if(isSearch) {
                            ToastUtil.showToast(resObject?.result?.msg)
                        }
                    }
                })
    }



    // isFastClick guards against repeated taps. The checks run in order: recipient, then type,
    // then rule. A member is sent as user_uid and a team as fleet_id, number is the selected rule
    // code and num is the picker value. On success the server message is shown and the screen
    // closes.
    fun commit(){
        if (Utils.isFastClick())return
        if (oneRb.isSelected){
            if (selfModel==null){
                ToastUtil.showToast("请搜索会员信息")
                return
            }
        }
        if (twoRb.isSelected){
            if (teamModel==null){
                ToastUtil.showToast("请搜索团队信息")
                return
            }
        }
        if (!GoodsUtils.isSelect(typeList)){
            ToastUtil.showToast("请选择券类型")
            return
        }
        if (!GoodsUtils.isSelect(couponList)){
            ToastUtil.showToast("请选择券规则名称")
            return
        }
        PictureDialogUtils.getInstance().showDialog()
        val request = HttpRequestUtils.getRequest()
        request.put("type", this.type)
        if (oneRb.isSelected){
            request.put("user_type", "1")
            request.put("user_uid",Utils.isEmptySetValue(selfModel?.uid))
        }else{
            request.put("user_type", "2")
            request.put("fleet_id",Utils.isEmptySetValue(teamModel?.fleet_id))
        }
        request.put("number",Utils.isEmptySetValue(GoodsUtils.getSelectStrNoAll(couponList)))
        request.put("num",Utils.isEmptySetValue(kjNp.value.toString()))
        KLApi.getInstance().serrvice.commitCouponGrant(tag,token,request).enqueue(object :HandleCallBackNew<Any>(){
            override fun onSuccess(resObject: BaseResponseNew<Any>?) {
                PictureDialogUtils.getInstance().disDialog()
                ToastUtil.showToast(resObject?.result?.msg)
                finish()
            }

            override fun onFail(resObject: BaseResponseNew<*>?) {
                PictureDialogUtils.getInstance().disDialog()
                ToastUtil.showToast(resObject?.result?.msg)
            }

        })
    }

    // Dismisses the shared dialog so it is not left showing after the activity is destroyed.
    override fun onDestroy() {
        super.onDestroy()
        Utils.dismiss(bottomDialog)
    }
}
