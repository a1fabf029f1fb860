/*
 * Attaches child cards to a main card whose ids arrive in the intent extras. A search header looks
 * up members by phone or plate, and the results are offered in a bottom dialog. Picked members are
 * appended to the shared datas list. That list backs the adapter and drives the empty-state text
 * through setResult. Each row can be removed or have its status set from a picker whose options
 * are fetched on first use and kept in dealPayList. Saving joins every listed member's pay_uid
 * into one field, posts it with the main ids, broadcasts update message 10 and closes the screen.
 */
package cn.quabevo.lmb.module.snapCard.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.MemberModel
import cn.quabevo.lmb.module.snapCard.adapter.SnapCardChildAddAdapter
import cn.quabevo.lmb.module.snapCard.dialog.SnapCardBottomDialog
import cn.quabevo.lmb.module.team.impl.TeamMemberImpl
import cn.quabevo.lmb.third.msg.Dispatcher
import cn.quabevo.lmb.widget.keyboard.carKeyboard.EasyVehicleKeyboard
import cn.quabevo.lmb.widget.pop.CommonPopupWindow
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView

//添加子卡活动
class SnapCardChildAddActivity : SunBaseRecycleActivity<SnapCardChildAddAdapter, MemberModel>() {


    /**
     * Main card id and owner uid from the intent extras. getStringExtra can leave them null, so
     * onSave passes both through Utils.isEmptySetValue before sending.
     */
    var mainId: String? = ""
    var mainUid: String? = ""
    /**
     * Rebuilt on every showRoleList call, so it always uses the current dealPayList and the row
     * position of that call.
     */
    private var pickerView1: OptionsPickerView<Any>? = null
    /**
     * Status options from getTeamStatus. The list stays empty until the first successful fetch,
     * and showRoleList treats empty as the cue to load them.
     */
    var dealPayList: ArrayList<CommonModel> = ArrayList()
    var popupWindow: CommonPopupWindow? = null
    var changeTv: TextView? = null
    var agentSearchEt: EditText? = null
    var agentSearchListenEt: EditText? = null
    var searchBtn: Button? = null
    var snapCardBottomDialog: SnapCardBottomDialog? = null

    //1 手机号 2车牌号
    var searchType = "1"
    /**
     * Both input fields write this one value, so whichever field was edited last wins. getRequest
     * sends it as the search keyword.
     */
    var keyWords = ""
    override fun getHeadTilte(): CharSequence? {
        return "添加子卡"
    }

    /**
     * Holds the rows. The adapter is handed this list, and addItem, showRoleList,
     * showBottomDialog, isRepetition and getResultStr all read or change it directly.
     */
    val datas: ArrayList<MemberModel> = ArrayList();

    /**
     * Refresh and load-more are turned off because rows come only from the search dialog, not from
     * paging. The adapter is set up before the row callbacks are attached.
     */
    override fun initView() {
        super.initView()
        mainId = intent.getStringExtra("SUN_EXTRA_ONE")
        mainUid = intent.getStringExtra("SUN_EXTRA_TWO")
        mAdapter = SnapCardChildAddAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mRefreshLayout.setEnableLoadMore(false)
        mRefreshLayout.setEnableRefresh(false)
        //设置数据源
        this.mAdapter?.setNewInstance(datas)
        initBottom()
        refreshCompleted()
        showCompleted()
        // A delete removes the row and re-checks the empty state. A status tap opens the picker
        // for that row.
        this.mAdapter?.setTeamMemberImpl(object : TeamMemberImpl {
            override fun onDel(pos: Int) {
                this@SnapCardChildAddActivity.mAdapter?.removeAt(pos);
                setResult()
            }

            override fun onSelectStatus(pos: Int) {
                this@SnapCardChildAddActivity.showRoleList(pos);
            }
        }

        )
        // Shows the empty hint at start, since datas is still empty here.
        setResult()
        initHeader()
    }


    /**
     * Builds the search parameters. exclude_child is fixed to "1", and p carries the page, which
     * searchData always resets to 1.
     */
    fun getRequest(): MutableMap<String, Any> {
        val request = HttpRequestUtils.getRequest()
        request["keyword"] = Utils.isEmptySetValue(keyWords)
        request["p"] = page
        request["exclude_child"] = "1"
        return request
    }

    /**
     * The caller shows the loading dialog, and both callbacks dismiss it. A null or empty result
     * only shows a toast, so the bottom dialog opens only when at least one member came back.
     */
    fun searchData() {
        page = 1
        KLApi.getInstance().getSerrvice().getSnapManagerList(getTag(), getToken(), getRequest())
            .enqueue(object : HandleCallBackNew<List<MemberModel>>() {
                override fun onFail(resObject: BaseResponseNew<*>) {
                    PictureDialogUtils.getInstance().disDialog()
                    ToastUtil.showToast(resObject.result.msg)
                }

                override fun onSuccess(reponseNew: BaseResponseNew<List<MemberModel>>?) {
                    PictureDialogUtils.getInstance().disDialog()
                    val datas = reponseNew?.data
                    if (datas == null || datas.isEmpty()) {
                        ToastUtil.showToast("暂无会员信息")
                        return
                    }
                    showBottomDialog(datas)
                }
            })
    }


    /**
     * Fills dealPayList. With isOnclick true it reopens the picker for pos once the options
     * arrive, so a first tap shows nothing until the request returns. A failure or empty reply
     * leaves the list empty, so the next tap asks again.
     */
    fun getData(isOnclick: Boolean, pos: Int) {
        KLApi.getInstance().getSerrvice().getTeamStatus(tag, token, HttpRequestUtils.getRequest())
            .enqueue(object : HandleCallBackNew<List<CommonModel>>() {
                override fun onSuccess(reponseNew: BaseResponseNew<List<CommonModel>>?) {
                    val datas = reponseNew?.data
                    if (datas != null && datas.isNotEmpty()) {
                        dealPayList = datas as ArrayList<CommonModel>
                        if (isOnclick) {
                            showRoleList(pos)
                        }
                    }
                }

                override fun onFail(resObject: BaseResponseNew<*>) {
                }
            })
    }

    /**
     * Choosing option index options1 copies that option's value into the row's status and redraws
     * only that row. For example, picking the second option on row 3 sets datas[3].status to
     * dealPayList[1].value.
     */
    fun showRoleList(pos: Int) {
        if (dealPayList.isEmpty()) {
            getData(true, pos)
        } else {
            //配置信息
            pickerView1 = OptionsPickerBuilder(
                mContext
            ) { options1, option2, options3, v ->
                val model = dealPayList.get(options1)
                val member = datas.get(pos)
                member.status = model.value
                datas.set(pos, member)
                mAdapter.notifyItemChanged(pos)
            }
                .setTitleText("选择团队状态")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build<Any>()
            pickerView1?.setPicker(dealPayList)
            pickerView1?.show()
        }
    }

    /**
     * Inflates the search header into mFlHeader. It has a phone field and a plate field bound to a
     * vehicle keyboard, and only one of them is visible at a time.
     */
    private fun initHeader() {
        val headerV = LayoutInflater.from(mContext)
            .inflate(R.layout.common_header_search_layout, null)
        mFlHeader.addView(headerV)
        searchBtn = headerV.findViewById(R.id.searchBtn)
        changeTv = headerV.findViewById(R.id.changeTv)
        //手机号
        agentSearchEt = headerV.findViewById(R.id.agentSearchEt)
        //车牌号
        agentSearchListenEt = headerV.findViewById(R.id.agentSearchListenEt)
        // The watchers only mirror text into keyWords. Switching fields does not clear it by
        // itself; the type-switch handlers clear it when the type actually changes.
        agentSearchEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                keyWords = s.toString()
            }
        })
        agentSearchListenEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                keyWords = s.toString()
            }
        })
        // Only the search action triggers a search. Other editor actions return false, so their
        // default handling still runs.
        agentSearchEt?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索功能
                    Utils.hideKeyBoard(headerV)
                    // Reads the field directly, so the search uses exactly the text in the phone
                    // field at that moment.
                    keyWords = v.getText().toString()
                    if (!TextUtils.isEmpty(keyWords)) {
                    } else {
                        keyWords = ""
                    }
                    PictureDialogUtils.getInstance().showDialog()
                    searchData()
                    return true
                }
                return false
            }
        })
        //车牌键盘 绑定
        if (agentSearchListenEt != null) {
            EasyVehicleKeyboard().bind(this, agentSearchListenEt!!)
        }
        changeTv?.setOnClickListener({
            showChangePop()
        })
        // Unlike the editor action, this searches with whatever keyWords currently holds, which
        // may come from either field.
        searchBtn?.setOnClickListener {
            PictureDialogUtils.getInstance().showDialog()
            Utils.hideKeyBoard(headerV)
            searchData()
        }

    }


    /**
     * The popup is built once and then reused. Its listeners are attached in the builder callback,
     * and only for member_store_pop_layout.
     */
    private fun showChangePop() {
        if (popupWindow == null) {
            popupWindow =
                CommonPopupWindow.Builder(mContext).setView(R.layout.member_store_pop_layout)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.AnimDown)
                    .setOutsideTouchable(true).setBackGroundLevel(1.0f)
                    .setViewOnclickListener { view, layoutId ->
                        when (layoutId) {
                            R.layout.member_store_pop_layout -> {
                                val liccenseBtn = view.findViewById<View>(R.id.licenseTv)
                                val phoneBtn = view.findViewById<View>(R.id.phoneTv)
                                //设置车牌
                                liccenseBtn.setOnClickListener {
                                    // Clears the old keyword only on a real switch from phone to
                                    // plate, so choosing plate again keeps what was typed.
                                    if ("2" != searchType) {
                                        keyWords = ""
                                        agentSearchListenEt?.setText("")
                                    }
                                    searchType = "2"
                                    changeTv?.setText("车牌号")
                                    Utils.disableShowInput(agentSearchListenEt)
                                    agentSearchListenEt?.setVisibility(View.VISIBLE);
                                    agentSearchEt?.setVisibility(View.GONE);
                                    Utils.dismiss(popupWindow)
                                    agentSearchListenEt?.requestFocus()
                                }
                                //设置手机号
                                phoneBtn.setOnClickListener {
                                    Utils.dismiss(popupWindow)
                                    setSearchTypePhone()
                                }
                            }
                            else -> {

                            }
                        }
                    }.builder()
        }
        popupWindow?.showAsDropDown(changeTv)
    }

    //设置手机号
    private fun setSearchTypePhone() {
        // Mirrors the plate branch: the keyword and the field are reset only when the type changes
        // from plate to phone.
        if ("1" != searchType) {
            keyWords = ""
            agentSearchEt?.setText("")
        }
        changeTv?.setText("手机号")
        agentSearchListenEt?.setVisibility(View.GONE)
        agentSearchEt?.setVisibility(View.VISIBLE)
        searchType = "1"
        agentSearchEt?.requestFocus()
    }

    /**
     * Paging is disabled in initView, so there is nothing to load.
     */
    override fun getLoadMore() {

    }

    /**
     * This data hook ends the refresh state and re-checks the empty view. Rows are never fetched
     * here.
     */
    override fun getData() {
        refreshCompleted()
        setResult()
    }

    /**
     * Adds the fixed save button below the list. Its only action is onSave.
     */
    private fun initBottom() {
        val saveV = LayoutInflater.from(mContext)
            .inflate(R.layout.operator_bottom_layout, null)
        mFlBottom.addView(saveV)
        val saveBtn = saveV.findViewById<Button>(R.id.bigBtn)
        saveBtn.text = "保存"
        saveBtn.setOnClickListener {
            onSave()
        }
    }


    /**
     * Appends a blank member whose status starts as "1", then redraws the whole list.
     */
    fun addItem() {
        val memberModel = MemberModel()
        memberModel.status = "1"
        datas.add(memberModel)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * An empty list is rejected before the loading dialog shows, so no request goes out without
     * child cards. On success it posts update message 10 through Dispatcher and finishes. On
     * failure the screen stays open with its rows intact.
     */
    fun onSave() {
        if (datas.size <= 0) {
            ToastUtil.showToast("请添加子卡");
            return
        }
        PictureDialogUtils.getInstance().showDialog()
        val request = HttpRequestUtils.getRequest()
        request["main_id"] = Utils.isEmptySetValue(mainId)
        request["main_uid"] = Utils.isEmptySetValue(mainUid)
        request["child_uids"] = getResultStr()
        KLApi.getInstance().getSerrvice().addSnapCardChild(getTag(), getToken(), request)
            .enqueue(object : HandleCallBackNew<Any>() {
                override fun onFail(resObject: BaseResponseNew<*>?) {
                    PictureDialogUtils.getInstance().disDialog()
                    val msg = resObject?.result?.msg
                    ToastUtil.showToast(Utils.isEmptySetValue(msg))
                }

                override fun onSuccess(reponseNew: BaseResponseNew<Any>?) {
                    PictureDialogUtils.getInstance().disDialog()
                    //通知刷新 主信息
                    Dispatcher.getInstance().postUpdateMsg(10)
                    val msg = reponseNew?.result?.msg
                    ToastUtil.showToast(Utils.isEmptySetValue(msg))
                    finish()
                }
            })
    }


    /**
     * Joins each member's pay_uid with commas and then drops the trailing comma: uids a, b and c
     * give "a,b,c". An empty list yields an empty string, and the length check keeps substring
     * from running on it.
     */
    fun getResultStr(): String {
        val str = StringBuffer()
        datas.forEach {
            str.append(it.pay_uid)
            str.append(",")
        }
        var result = str.toString()
        if (result.length > 0) {
            result = result.substring(0, result.length - 1)
        }
        return result
    }

    /**
     * Reuses one dialog and clears the selection flags of each new result set, so nothing starts
     * preselected. The listener is replaced on every call. A selection is added only if it is
     * non-empty and shares no card_number with existing rows; otherwise a toast shows and the
     * dialog stays open.
     */
    fun showBottomDialog(memberDatas: List<MemberModel>?) {
        if (snapCardBottomDialog == null) {
            snapCardBottomDialog = SnapCardBottomDialog(mContext);
        }
        memberDatas?.forEach {
            it.isSelected = false
        }
        snapCardBottomDialog?.setTitle("请选择子卡信息");
        snapCardBottomDialog?.setData(memberDatas)
        snapCardBottomDialog?.setOnclickItemListener(object : SnapCardBottomDialog.OnclickItemListener {
            override fun onSelectValue(memberDatas: List<MemberModel>?) {
                if (memberDatas == null || memberDatas.isEmpty()) {
                    ToastUtil.showToast("请选择子卡")
                } else {
                    //判断是否重复
                    if (isRepetition(memberDatas)) {
                        ToastUtil.showToast("子卡信息重复")
                    } else {
                        datas.addAll(memberDatas)
                        mAdapter?.notifyDataSetChanged()
                        setResult();
                        Utils.dismiss(snapCardBottomDialog)
                    }
                }
            }
        })
        snapCardBottomDialog?.show()
    }

    /**
     * Toggles between the list and the empty hint based only on whether datas has rows.
     */
    fun setResult() {
        if (datas.isNotEmpty()) {
            showCompleted()
        } else {
            showNoData("请搜索子卡信息,并添加")
        }
    }

    /**
     * Compares every existing row with every new one by card_number, and a single match rejects
     * the whole batch. For example, rows 1001 and 1002 plus a new set containing 1002 return true.
     * A null input returns false.
     */
    fun isRepetition(mDatas: List<MemberModel>?): Boolean {
        var status = false
        datas.forEach {
            mDatas?.forEach { mNews ->
                if (it.card_number == mNews.card_number) {
                    status = true
                }
            }
        }
        return status
    }
}
