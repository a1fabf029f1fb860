/*
 * Lets a user transfer coupons from one member to either another member or a team. Three search
 * fields look up the giver (tag 96), the receiving team (97) and the receiving member (98) over
 * the network, storing the results in selfModel, teamReceiveModel and selfReceiveModel. A shared
 * bottom dialog, fed deep copies of typeList and couponList, picks the coupon type and then the
 * coupons. Both lists are fetched on demand, and the dialog is reopened from the fetch callback.
 * The coupon list depends on the current type and the giver's uid, so editing the giver's phone
 * clears it and changing the type reloads it. commit() checks that the giver, the coupons and the
 * receiver for the selected mode are set, then posts the transfer, broadcasts a
 * MessageUpdateCouponEvent and finishes.
 */
package cn.quabevo.lmb.module.coupon.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.content.ContextCompat
import cn.quabevo.lmb.R
import cn.quabevo.lmb.app.KLApplication
import cn.quabevo.lmb.base.BaseActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.CouponModel
import cn.quabevo.lmb.model.FullDiscountModel
import cn.quabevo.lmb.model.InvoiceModel
import cn.quabevo.lmb.module.activityMg.dialog.AcBottomDialog
import cn.quabevo.lmb.third.JumpUtils
import cn.quabevo.lmb.third.msg.Dispatcher
import cn.quabevo.lmb.third.msg.model.MessageUpdateCouponEvent
import cn.quabevo.lmb.utils.CloneUtils
import cn.quabevo.lmb.utils.GoodsUtils
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.LogUtils
import com.gs.koalalife.util.ScreenUtil
import com.gs.koalalife.util.ToastUtil.showToast
import com.gs.koalalife.util.Utils.dismiss
import com.gs.koalalife.util.Utils.hideKeyBoard
import com.gs.koalalife.util.Utils.isEmptySetValue
import com.gs.koalalife.util.Utils.isFastClick
import kotlinx.android.synthetic.main.trans_coupon_layout_activity.*

class TransCouponActivity : BaseActivity() {
    //会员信息（自己）
    var selfModel: InvoiceModel? = null

    //接收会员
    var selfReceiveModel: InvoiceModel? = null

    //接收者信息（团队）
    var teamReceiveModel: InvoiceModel? = null
    // Label of the selected coupon type. It is seeded from the second intent extra and replaced
    // when a new type is confirmed in the dialog; it is only ever displayed.
    var typeName = ""
    // Selected coupon type id, sent as "type" by the coupon-list and transfer requests. initView
    // overwrites the default from the first intent extra, and the type dialog replaces it with
    // GoodsUtils.getSelectStrNoAll(typeList).
    var type = "1"

    // Search text typed in the coupon dialog and sent as "keywords". It is reset to empty when a
    // type is chosen or the coupon list is loaded without a search.
    var couponKeywords = ""
    // Coupon-type options built by getTypeList; while this list is empty, showAllDialog(1) fetches
    // before opening.
    var typeList = ArrayList<CommonModel>()
    // Coupon options for the current giver and type, with a leading "全部" entry of id "0" whenever
    // the server returns coupons. Editing the giver's phone clears it, which forces a refetch on
    // the next open.
    var couponList = ArrayList<CommonModel>()
    // Created on the first showAllDialog call and reused for both pickers; its contents and
    // listener are reset on every open.
    var bottomDialog: AcBottomDialog? = null


    override fun setRootView() {
        setContentView(R.layout.trans_coupon_layout_activity)
    }

    override fun getHeadTilte(): CharSequence = "券转赠"

    // The right title button opens the transfer record screen.
    override fun initTitleRight() {
        rightTv.text = "操作记录"
        rightTv.setOnClickListener {
            JumpUtils.jumpTransCouponRecord(this)
        }
    }


    override fun initView() {
        isShowLoading = false
        // Both extras come from the caller: the type decides which coupons are listed, and the
        // name is shown in couponTypeValueTv.
        type = isEmptySetValue(intent.getStringExtra("SUN_EXTRA_ONE"))
        typeName = isEmptySetValue(intent.getStringExtra("SUN_EXTRA_TWO"))
        // The numeric tags identify each search field: 96 for the giver phone, 97 for the team
        // number and 98 for the receiving member phone. The text watchers and the keyboard search
        // action read them to know which model to clear or fetch.
        phoneEt.tag = 96

        teamNumEt.tag = 97

        receivePhoneEt.tag = 98
        phoneEt.setOnEditListener()
        teamNumEt.setOnEditListener()
        receivePhoneEt.setOnEditListener()
        phoneEt.setOnChangeListener()
        receivePhoneEt.setOnChangeListener()
        teamNumEt.setOnChangeListener()

        searchBtn.setOnClickListener {
            val keyWords = phoneEt.text.toString().trim()
            // Input that is blank after trimming does nothing, so no empty lookup is sent.
            if (isEmptySetValue(keyWords).isNullOrEmpty()) return@setOnClickListener
            getData(keyWords, 96)
        }

        searchTeamReceiveBtn.setOnClickListener {
            val keyWords = teamNumEt.text.toString().trim()
            if (isEmptySetValue(keyWords).isNullOrEmpty()) return@setOnClickListener
            getData(keyWords, 97)
        }
        searchReceiveBtn.setOnClickListener {
            val keyWords = receivePhoneEt.text.toString().trim()
            if (isEmptySetValue(keyWords).isNullOrEmpty()) return@setOnClickListener
            getData(keyWords, 98)
        }
        // Option 1 opens the coupon-type picker and option 2 opens the coupon picker.
        couponTypeValueTv?.setOnClickListener {
            showAllDialog(1)
        }
        couponValueTv?.setOnClickListener {
            showAllDialog(2)
        }

        // Member mode is the initial selection; the two buttons act as a hand-made radio group by
        // toggling isSelected on each other.
        oneRb.isSelected = true
        oneRb.setOnClickListener {
            oneRb.isSelected = true
            twoRb.isSelected = false
            setUserOrTeam()
        }
        twoRb.setOnClickListener {
            twoRb.isSelected = true
            oneRb.isSelected = false
            setUserOrTeam()
        }

        // Loads the types in the background without opening the dialog, so the first tap on the
        // type field can show the list at once.
        getTypeList(false)

        couponTypeValueTv.text = typeName
        saveBtn.setOnClickListener {
            commit()
        }
    }

    // Shows the receiving-member phone and name rows in member mode, and the team name and number
    // rows in team mode. The stored receiver models are kept, and commit only checks the one that
    // matches the mode.
    fun setUserOrTeam() {
        if (oneRb.isSelected) {
            receivePhoneCl.visibility = View.VISIBLE
            selfReceiveNameCl.visibility = View.VISIBLE
            teamNameCl.visibility = View.GONE
            teamNumCl.visibility = View.GONE
        } else {
            receivePhoneCl.visibility = View.GONE
            selfReceiveNameCl.visibility = View.GONE
            teamNameCl.visibility = View.VISIBLE
            teamNumCl.visibility = View.VISIBLE
        }
    }

    // Handles the keyboard's search key on a tagged field: it hides the keyboard, ignores empty
    // text and otherwise calls getData with the field's tag. Returning true consumes the search
    // action, while other actions return false so default handling continues. Unlike the search
    // buttons, this path passes the text untrimmed.
    private fun EditText.setOnEditListener() {
        setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyBoard(phoneEt)
                val keyWords = v.text.toString()
                if (TextUtils.isEmpty(keyWords))
                    return@setOnEditorActionListener true
                getData(keyWords, tag as Int?)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    // Clears a previously found model as soon as its search field is edited, so a shown name can't
    // be committed against different input. The watcher is attached only while the field has
    // focus, so text set from code while unfocused clears nothing. Each call gets its own
    // startText, so the three fields share no state.
    private fun EditText.setOnChangeListener() {
        var startText = ""
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Snapshot taken before the edit. It is trimmed while the compared text isn't, so
                // typing only a trailing space still counts as a change.
                startText = s.toString().trim()
                LogUtils.i("s：$s")
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                LogUtils.i("onTextChanged：$s")
                // Example: with a giver found for "13800", typing a digit to make "138001" clears
                // selfModel, the shown name and couponList, and commit then asks for a new search.
                if (startText != s.toString()) {
                    if (tag == 96 && selfModel != null) {
                        selfModel = null  //输入内容不同，会员就置空
                        selfNameEt.text = ""
                        // The coupons belong to the giver, so they are dropped too and refetched
                        // for the next giver when the coupon picker opens.
                        couponList.clear()
                    }
                    if (tag == 97 && teamReceiveModel != null) {
                        teamReceiveModel = null  //输入内容不同，被赠者就置空
                        teamNameValueTv.text = ""
                    }
                    if (tag == 98 && selfReceiveModel != null) {
                        selfReceiveModel = null  //输入内容不同，被赠者就置空
                        selfReceiveNameEt.text = ""
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        }
        setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                addTextChangedListener(watcher)
            } else {
                removeTextChangedListener(watcher)
            }
        }
    }

    // Looks up one party using the keyword sent as "param", stores the result in the matching
    // model, and then setData shows its name. Tag 96 always fetches the giver; any other tag is
    // routed by the mode buttons, giving a member lookup in member mode and a team lookup in team
    // mode. The first argument of each service call is the activity's own tag property, not tagEt.
    // On failure the server message is shown and the previous model is left untouched.
    fun getData(keyWords: String, tagEt: Int?) {
        PictureDialogUtils.getInstance().showDialog()
        val params = HttpRequestUtils.getRequest()
        params.put("param", isEmptySetValue(keyWords))
        if (tagEt == 96) {
            //赠送会员
            KLApi.getInstance().getSerrvice()
                    .getInvoiceUserData(tag, KLApplication.getInstance().accessToken, params)
                    .enqueue(object : HandleCallBackNew<InvoiceModel>() {
                        override fun onFail(resObject: BaseResponseNew<*>?) {
                            showToast(resObject?.result?.msg)
                            PictureDialogUtils.getInstance().disDialog()
                        }

                        override fun onSuccess(resObject: BaseResponseNew<InvoiceModel>?) {
                            PictureDialogUtils.getInstance().disDialog()
                            selfModel = resObject?.data
                            setData(tagEt)
                        }
                    })
        } else if (oneRb.isSelected) {
            //接收会员
            KLApi.getInstance().getSerrvice()
                    .getInvoiceUserData(tag, KLApplication.getInstance().accessToken, params)
                    .enqueue(object : HandleCallBackNew<InvoiceModel>() {
                        override fun onFail(resObject: BaseResponseNew<*>?) {
                            showToast(resObject?.result?.msg)
                            PictureDialogUtils.getInstance().disDialog()
                        }

                        override fun onSuccess(resObject: BaseResponseNew<InvoiceModel>?) {
                            PictureDialogUtils.getInstance().disDialog()
                            selfReceiveModel = resObject?.data
                            setData(tagEt)
                        }
                    })
        } else {
            //接收团队
            KLApi.getInstance().getSerrvice()
                    .getInvoiceTeamData(tag, KLApplication.getInstance().accessToken, params)
                    .enqueue(object : HandleCallBackNew<InvoiceModel>() {
                        override fun onFail(resObject: BaseResponseNew<*>?) {
                            showToast(resObject?.result?.msg)
                            PictureDialogUtils.getInstance().disDialog()
                        }

                        override fun onSuccess(resObject: BaseResponseNew<InvoiceModel>?) {
                            teamReceiveModel = resObject?.data
                            PictureDialogUtils.getInstance().disDialog()
                            setData(tagEt)
                        }
                    })
        }
    }


    // Opens the bottom picker for coupon types (type 1) or coupons (type 2). This parameter
    // shadows the activity's type field, which is reached through this@TransCouponActivity. When
    // the needed list is empty, it starts a fetch and returns, and the fetch callback calls back
    // here once the list is filled. The dialog gets deep copies, so ticking items there leaves
    // typeList and couponList unchanged until a choice is confirmed.
    fun showAllDialog(type: Int) {
        if (bottomDialog == null) {
            bottomDialog = AcBottomDialog(mContext)
        }
        if (type == 1 && typeList.isEmpty()) {
            getTypeList(true)
            return
        }
        // Coupons are listed per giver uid, so this picker stays closed until a giver has been
        // found.
        if (type == 2 && selfModel == null) {
            showToast("请搜索会员信息")
            return
        }
        if (type == 2 && couponList.isEmpty()) {
            // A fresh load drops any earlier dialog search keyword.
            couponKeywords = ""
            getCouponList(isOnclick = true, isSearch = false)
            return
        }
        when (type) {
            1 -> {
                bottomDialog?.setTitle("选择券类型")
                bottomDialog?.setData(CloneUtils.deepCopyList(typeList))
                bottomDialog?.setIsSingle(true)
                bottomDialog?.setHasSearch(false)
            }
            2 -> {
                bottomDialog?.setTitle("选择优惠券")
                bottomDialog?.setData(CloneUtils.deepCopyList(couponList))
                bottomDialog?.setIsSingle(false)
                bottomDialog?.setHasSearch(true)
                bottomDialog?.setSearchHint("请输入券名称/券编号")
                bottomDialog?.setSearch(couponKeywords)
            }
        }
        // The listener is set anew on each open, so it sees this call's type.
        bottomDialog?.setOnclickItemListenerAndSearch(object : AcBottomDialog.OnclickItemListenerAndSearch {
            override fun onSelectValue(select: List<CommonModel>?, selectString: String?) {
                when (type) {
                    1 -> {
                        couponKeywords = ""
                        // Keeps the dialog's selection state as the new list, so the next open
                        // shows the same ticks.
                        typeList = CloneUtils.deepCopyList(bottomDialog?.getData() as ArrayList<CommonModel>)
                        couponTypeValueTv?.text = isEmptySetValue(selectString)

                        // Only a real change of type reloads the coupons. The reload doesn't open
                        // the dialog, and the shown coupon text is cleared because earlier picks
                        // belonged to the old type.
                        if (this@TransCouponActivity.type != GoodsUtils.getSelectStrNoAll(typeList)) {
                            this@TransCouponActivity.type = GoodsUtils.getSelectStrNoAll(typeList)
                            typeName = isEmptySetValue(selectString)
                            getCouponList(false, false)
                            couponValueTv.text = ""
                        }

                        dismiss(bottomDialog)
                    }
                    2 -> {
                        couponList = CloneUtils.deepCopyList(bottomDialog?.getData() as ArrayList<CommonModel>)
                        // With several coupons picked, the first title is shown followed by the
                        // count of the rest in the main colour. For example, picks titled A, B and
                        // C show "A     + 2". A single pick shows the dialog's own selection
                        // string.
                        if (select != null && select.isNotEmpty() && select.size > 1) {
                            val lastModel: CommonModel = select[0]
                            couponValueTv.text = cn.quabevo.lmb.utils.TextUtils.setTwoColors(
                                    lastModel.title ?: "",
                                    ScreenUtil.dip2px(mContext, 14f),
                                    ContextCompat.getColor(mContext, R.color.color_999),
                                    "     + ${isEmptySetValue((select.size - 1).toString())}",
                                    ScreenUtil.dip2px(mContext, 14f),
                                    ContextCompat.getColor(mContext, R.color.color_main)
                            )
                        } else {
                            couponValueTv.text = isEmptySetValue(selectString)
                        }
                        dismiss(bottomDialog)
                    }
                }
                dismiss(bottomDialog)
            }

            // A search in the coupon dialog clears the shown selection, stores the keyword and
            // refetches; getCouponList then pushes the result into the open dialog.
            override fun onSearch(keywords: String?) {
                PictureDialogUtils.getInstance().showDialog()
                couponValueTv?.text = ""
                couponKeywords = isEmptySetValue(keywords)
                getCouponList(isOnclick = true, isSearch = true)
            }
        })
        bottomDialog?.show()
    }


    // Shows the name of the party just fetched. The routing mirrors getData, so any tag other than
    // 96 updates the receiver field of the current mode.
    fun setData(tag: Int?) {
        if (tag == 96) {
            selfNameEt.text = isEmptySetValue(selfModel?.name)
        } else {
            if (oneRb.isSelected) {
                selfReceiveNameEt.text = isEmptySetValue(selfReceiveModel?.name)
            } else {
                teamNameValueTv.text = isEmptySetValue(teamReceiveModel?.team_name)
            }
        }
    }

    // Fetches coupon types and rebuilds typeList from each item's name and type. It then hands the
    // current type and the list to GoodsUtils.setSelectStr, and reopens the type dialog if
    // isOnclick is set. An empty or failed response leaves typeList as it was, shows nothing and
    // doesn't open the dialog.
    private fun getTypeList(isOnclick: Boolean) {
        val request = HttpRequestUtils.getRequest()
        KLApi.getInstance().getSerrvice().getTypeList(tag, token, request)
                .enqueue(object : HandleCallBackNew<List<FullDiscountModel>?>() {
                    override fun onSuccess(resObject: BaseResponseNew<List<FullDiscountModel>?>?) {
                        val model = resObject?.data as List<FullDiscountModel?>?
                        if (model != null && model.isNotEmpty()) {
                            typeList.clear()
                            for (bean in model) {
                                typeList.add(CommonModel(bean?.name, bean?.type))
                            }
                            GoodsUtils.setSelectStr(type, typeList)
                            if (isOnclick) {
                                showAllDialog(1)
                            }
                        }
                    }

                    override fun onFail(resObject: BaseResponseNew<*>?) {}
                })
    }

    // Fetches the giver's transferable coupons for the current type and keyword, then rebuilds
    // couponList. isOnclick reopens the coupon dialog when coupons came back. isSearch also pushes
    // the result into the dialog, even when it is empty, and lets a failure show the server
    // message; other failures stay silent.
    internal fun getCouponList(isOnclick: Boolean, isSearch: Boolean) {
        val request = HttpRequestUtils.getRequest()
        request.put("type", type)
        request.put("user_type", "1")
        request.put("keywords", couponKeywords)
        // Here PayUid carries the giver's uid; in commit the same key carries the receiving
        // member's uid.
        request.put("PayUid", isEmptySetValue(selfModel?.uid))
        KLApi.getInstance().getSerrvice().getTransCouponList(tag, token, request)
                .enqueue(object : HandleCallBackNew<List<CouponModel>?>() {
                    override fun onSuccess(resObject: BaseResponseNew<List<CouponModel>?>?) {
                        PictureDialogUtils.getInstance().disDialog()
                        val model = resObject?.data as List<CouponModel?>?
                        couponList.clear()
                        if (model != null && model.isNotEmpty()) {
                            // The "全部" entry with id "0" is added first whenever coupons exist.
                            couponList.add(CommonModel("全部", "0"))
                            for (bean in model) {
                                couponList.add(CommonModel(bean?.coupon_str, bean?.id))
                            }
                            if (isOnclick) {
                                showAllDialog(2)
                            }
                        } else {
                            showToast("暂无数据")
                        }
                        if (isSearch) {
                            bottomDialog?.setData(CloneUtils.deepCopyList(couponList))
                        }
                    }

                    override fun onFail(resObject: BaseResponseNew<*>?) {
                        PictureDialogUtils.getInstance().disDialog()
                        if (isSearch) {
                            showToast(resObject?.result?.msg)
                        }
                    }
                })
    }

    // The checks run in order: a fast repeat tap is dropped, then the giver, at least one chosen
    // coupon and the receiver for the selected mode must be present, and each missing item stops
    // with its own toast. The request then sends the giver's uid as puid. It also sends either the
    // receiving member's uid with transfer_user_type 1, or the team's fleet_id with
    // transfer_user_type 2.
    fun commit() {
        if (isFastClick()) return
        if (selfModel == null) {
            showToast("请搜索会员信息")
            return
        }
        if (!GoodsUtils.isSelect(couponList)) {
            showToast("请选择要赠送的优惠券")
            return
        }
        if (oneRb.isSelected && selfReceiveModel == null) {
            showToast("请搜索接收会员")
            return
        }
        if (twoRb.isSelected && teamReceiveModel == null) {
            showToast("请搜索接收团队")
            return
        }
        PictureDialogUtils.getInstance().showDialog()
        val request = HttpRequestUtils.getRequest()
        request.put("type", type)
        request.put("user_type", "1")
        request.put("puid", isEmptySetValue(selfModel?.uid))
        if (oneRb.isSelected) {
            request.put("transfer_user_type", "1")
            request.put("PayUid", isEmptySetValue(selfReceiveModel?.uid))
        } else {
            request.put("transfer_user_type", "2")
            request.put("fleet_id", isEmptySetValue(teamReceiveModel?.fleet_id))
        }
        request.put("operator_type", "5")
        // The coupon ids come from the selection state that the coupon dialog stored back into
        // couponList.
        request.put("coupon_ids", isEmptySetValue(GoodsUtils.getSelectStrNoAll(couponList)))
        KLApi.getInstance().getSerrvice().commitTransCoupon(tag, token, request)
                .enqueue(object : HandleCallBackNew<Any?>() {
                    override fun onFail(resObject: BaseResponseNew<*>?) {
                        PictureDialogUtils.getInstance().disDialog()
                        showToast(resObject?.result?.msg)
                    }

                    // On success, a MessageUpdateCouponEvent carrying the current type is posted
                    // through Dispatcher before the screen closes. On failure, the screen stays
                    // open with the server message.
                    override fun onSuccess(resObject: BaseResponseNew<Any?>?) {
                        showToast(resObject?.result?.msg)
                        PictureDialogUtils.getInstance().disDialog()
                        val event = MessageUpdateCouponEvent()
                        event.type = this@TransCouponActivity.type
                        Dispatcher.getInstance().postMsg(event)
                        finish()
                    }
                })
    }

    // Closes the bottom picker along with the screen, so its window isn't left attached after the
    // activity is gone.
    override fun onDestroy() {
        super.onDestroy()
        dismiss(bottomDialog)
    }
}
