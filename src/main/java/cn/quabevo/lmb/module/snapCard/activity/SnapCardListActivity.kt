/*
 * Lists card records with a search header and pages results from getSnapManagerList. The header
 * has two inputs that both write keyWords: a phone field, and a plate field bound to
 * EasyVehicleKeyboard. A popup opened from changeTv switches searchType and which field is
 * visible. getData copies keyWords into queriedKeyWords and resets page to 1, so load-more pages
 * keep the keyword of the last fresh query. Tapping an item routes by card_flag to the add or list
 * screen for sub-cards, and type-10 Dispatcher events refetch until onDestroy unregisters.
 */
package cn.quabevo.lmb.module.snapCard.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.MemberModel
import cn.quabevo.lmb.module.snapCard.adapter.SnapCardAdapter
import cn.quabevo.lmb.third.JumpUtils
import cn.quabevo.lmb.third.msg.Dispatcher
import cn.quabevo.lmb.third.msg.model.MessageUpdateEvent
import cn.quabevo.lmb.widget.keyboard.carKeyboard.EasyVehicleKeyboard
import cn.quabevo.lmb.widget.pop.CommonPopupWindow

import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.Utils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SnapCardListActivity : SunBaseRecycleActivity<SnapCardAdapter, MemberModel>() {

    var changeTv: TextView? = null
    var agentSearchEt: EditText? = null
    var agentSearchListenEt: EditText? = null
    var searchBtn: Button? = null
    var popupWindow: CommonPopupWindow? = null
    /**
     * "1" is phone mode and "2" is plate mode. The switch handlers compare against it so they
     * clear the text only on a real change. It is never put into the request; only "keyword" and
     * "p" are sent.
     */
    var searchType = "1"
    /**
     * Both search fields write this value, and a fresh query sends it as "keyword". Switching type
     * clears it, so a fresh query never sends text typed for the other type.
     */
    var keyWords = ""
    /**
     * A snapshot of keyWords taken by getData, which getRequest reads instead of keyWords. For
     * example, search "138", then type "139" without searching and scroll: load-more still sends
     * "138" until the next fresh query.
     */
    private var queriedKeyWords = ""

    override fun initView() {
        super.initView()
        //统一刷新页面事件注册
        Dispatcher.getInstance().register(this)
        mAdapter = SnapCardAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mAdapter.setOnItemClickListener { _, _, position ->
            val it = mAdapter.getItem(position)
            // Items with card_flag "2" do nothing on tap and "0" opens the add screen. Any other
            // value opens the sub-card list with card_flag passed along, and that screen skips
            // loading when it is "0".
            if (it!!.card_flag != "2") {
                if (it!!.card_flag == "0") {//子卡为空跳添加页面
                    JumpUtils.jumpSnapCardChildAddList(this, Utils.isEmptySetValue(it!!.main_id), Utils.isEmptySetValue(it!!.pay_uid))
                } else {
                    JumpUtils.jumpSnapCardChildList(this, Utils.isEmptySetValue(it!!.main_id), Utils.isEmptySetValue(it!!.pay_uid), Utils.isEmptySetValue(it!!.card_flag))
                }
            }
        }
        initHeader()
        getData()
    }

    override fun getHeadTilte(): CharSequence {
        return "子母卡管理"
    }

    private fun initHeader() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.common_header_search_layout, null)
        mFlHeader.addView(view)
        searchBtn = view.findViewById<Button>(R.id.searchBtn)
        changeTv = view.findViewById<TextView>(R.id.changeTv)
        agentSearchEt = view.findViewById<EditText>(R.id.agentSearchEt)
        agentSearchListenEt = view.findViewById<EditText>(R.id.agentSearchListenEt)
        // Each edit to either field overwrites keyWords, so the field edited last wins. The query
        // itself changes only when getData takes its snapshot.
        agentSearchEt?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                keyWords = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        agentSearchListenEt?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                keyWords = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // Only the IME search action is consumed; other actions return false so default handling
        // still runs.
        agentSearchEt?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyBoard(view)
                keyWords = v.text.toString()
                if (TextUtils.isEmpty(keyWords)) {
                    keyWords = ""
                }
                // The loading dialog shown here is dismissed by getData's callbacks on both
                // success and failure; load-more never shows it.
                PictureDialogUtils.getInstance().showDialog()
                getData()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        if (agentSearchListenEt != null) {
            val keyboard = EasyVehicleKeyboard()
            keyboard.bind(this, agentSearchListenEt!!)
        }
        changeTv?.setOnClickListener {
            showChangePop()
        }
        searchBtn?.setOnClickListener {
            PictureDialogUtils.getInstance().showDialog()
            Utils.hideKeyBoard(view)
            getData()
        }
    }

    private fun showChangePop() {
        // The popup is built once and reused, so later taps only show it again below changeTv.
        if (popupWindow == null) {
            popupWindow = CommonPopupWindow.Builder(mContext)
                    .setView(R.layout.member_store_pop_layout)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.AnimDown)
                    .setOutsideTouchable(true)
                    .setBackGroundLevel(1.0f)
                    .setViewOnclickListener { view, layoutResId ->
                        when (layoutResId) {
                            R.layout.member_store_pop_layout -> {
                                view.findViewById<View>(R.id.licenseTv).setOnClickListener {
                                    // The plate field is cleared only when coming from phone mode,
                                    // so choosing plate again keeps the typed text. setText("")
                                    // also fires afterTextChanged, which sets keyWords to "" as
                                    // well.
                                    if (searchType != "2") {
                                        keyWords = ""
                                        agentSearchListenEt?.setText("")
                                    }
                                    searchType = "2"
                                    changeTv?.text = "车牌号"
                                    Utils.disableShowInput(agentSearchListenEt)
                                    agentSearchListenEt?.visibility = View.VISIBLE
                                    agentSearchEt?.visibility = View.GONE
                                    Utils.dismiss(popupWindow as PopupWindow?)
                                    agentSearchListenEt?.requestFocus()
                                }
                                view.findViewById<View>(R.id.phoneTv).setOnClickListener {
                                    // The popup is dismissed first, then the same mode switch used
                                    // for phone search is applied.
                                    Utils.dismiss(popupWindow as PopupWindow?)
                                    setSearchTypePhone()
                                }
                            }
                            else -> {
                            }
                        }
                    }
                    .builder()
        }
        popupWindow?.showAsDropDown(changeTv)
    }

    private fun setSearchTypePhone() {
        // This mirrors the plate branch, clearing keyWords and the phone field only when the mode
        // actually changes from "2".
        if (searchType != "1") {
            keyWords = ""
            agentSearchEt?.setText("")
        }
        changeTv?.text = "手机号"
        agentSearchListenEt?.visibility = View.GONE
        agentSearchEt?.visibility = View.VISIBLE
        searchType = "1"
        agentSearchEt?.requestFocus()

    }

    /**
     * This builds a new map on each call, reading page and queriedKeyWords at that moment.
     */
    fun getRequest(): Map<String, Any> {
        val map = HttpRequestUtils.getRequest()
        map["keyword"] = Utils.isEmptySetValue(queriedKeyWords)
        map["p"] = page
        return map
    }

    override fun getData() {
        page = 1
        // This fixes the keyword for this refresh and for every later load-more, until the next
        // getData.
        queriedKeyWords = keyWords
        KLApi.getInstance().getSerrvice().getSnapManagerList(
                getTag(),
                getToken(),
                getRequest()
        ).enqueue(object : HandleCallBackNew<List<MemberModel>>() {

            override fun onFail(resObject: BaseResponseNew<*>) {
                PictureDialogUtils.getInstance().disDialog()
                refreshCompleted()
                showNoData(resObject.result.msg)
            }

            override fun onSuccess(resObject: BaseResponseNew<List<MemberModel>>) {
                PictureDialogUtils.getInstance().disDialog()
                setData(false, true, resObject)
                // The first load-more then requests page 2. On failure page stays 1,
                // refreshCompleted stops the refresh and the server message shows as the empty
                // state.
                page = 2
            }
        })
    }

    override fun getLoadMore() {
        KLApi.getInstance().getSerrvice().getSnapManagerList(
                getTag(),
                getToken(),
                getRequest()
        ).enqueue(object : HandleCallBackNew<List<MemberModel>>() {
            override fun onFail(resObject: BaseResponseNew<*>) {
                loadMoreError()
            }

            override fun onSuccess(resObject: BaseResponseNew<List<MemberModel>>) {
                setData(true, false, resObject)
                // page advances only on success, so a failed load-more retries the same page with
                // the same snapshot keyword.
                page++
            }
        })
    }

    /**
     * 刷新页面触发事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: MessageUpdateEvent?) {
        // Only type 10 triggers a refetch, which also takes a new keyword snapshot; null and other
        // types are ignored.
        if (message != null) when (message.type) {
            10 -> {
                getData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Dispatcher.getInstance().unRegister(this)
    }

}
