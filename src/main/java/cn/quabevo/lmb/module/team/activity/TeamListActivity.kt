/*
 * Shows a paged list of teams, with a name search box and a filter button in the header and an
 * add-team button at the bottom, each opening another screen through JumpUtils. getData always
 * restarts at page 1, copies the typed keywords into requestKeyWords and replaces the list.
 * getLoadMore reuses that copy with the current page and appends the result. page becomes 2 after
 * a first-page success and goes up by one after each load-more success, so it holds the next page
 * to fetch. Filter results from onActivityResult and MessageUpdateEvent type 2 both trigger a
 * fresh first-page load; Dispatcher registration in initView is paired with unregistering in
 * onDestroy.
 */
package cn.quabevo.lmb.module.team.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.TeamBaseModel
import cn.quabevo.lmb.model.TeamModel
import cn.quabevo.lmb.module.team.adapter.TeamAdapter
import cn.quabevo.lmb.third.JumpUtils
import cn.quabevo.lmb.third.msg.Dispatcher
import cn.quabevo.lmb.third.msg.model.MessageUpdateEvent
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.Utils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 团队管理
 */
class TeamListActivity : SunBaseRecycleActivity<TeamAdapter, TeamModel>() {


    var agentSearchEt: EditText? = null
    var filterIv: ImageView? = null
    /**
     * Filter criteria: these are handed to jumpTeamFilter, overwritten from its result in
     * onActivityResult, and sent with every list request.
     */
    var status = ""
    var start_time = ""
    var end_time = ""
    override fun getHeadTilte(): CharSequence {
        return "团队管理"
    }

    //团队名称
    var keyWords: String = ""
    /**
     * The keywords the current list was loaded with. getData copies keyWords here, so later pages
     * keep matching the first page even if the box text has changed since.
     */
    private var requestKeyWords: String = ""

    override fun initView() {
        super.initView()
        Dispatcher.getInstance().register(this)
        mAdapter = TeamAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)

        // Tapping a row opens that team's detail screen with the row's id and omid.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position).run {
                JumpUtils.jumpTeamDetail(this@TeamListActivity, id, omid)
            }
        }

        initHeader()
        initBottom()

        getData()
    }

    /**
     * 初始化头部
     */
    private fun initHeader() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.coupon_list_header_layout, null)
        mFlHeader.addView(view)
        filterIv = view.findViewById(R.id.filterIv)
        agentSearchEt = view.findViewById(R.id.editSearch)
        agentSearchEt?.hint = "输入团队名称"

        agentSearchEt?.addTextChangedListener(object : TextWatcher {
            // Typing only updates keyWords. The list reloads on the search action, and the next
            // reload from page 1 (filter result) also sends the typed text.
            override fun afterTextChanged(p0: Editable) {
                keyWords = p0.toString()
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            }
        })
        // Only the keyboard search action is consumed: it hides the keyboard, takes the box text
        // and reloads from page 1. Any other action returns false and is left to default handling.
        agentSearchEt?.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //搜索功能在此处执行
                Utils.hideKeyBoard(view)
                keyWords = textView.text.toString()
                if (TextUtils.isEmpty(keyWords)) {
                    keyWords = ""
                }
                getData()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        filterIv?.setOnClickListener {
            JumpUtils.jumpTeamFilter(mContext as Activity, start_time, end_time, status)
        }
    }

    /**
     * 初始化底部
     */
    private fun initBottom() {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.operator_bottom_layout, null)
        mFlBottom.addView(view)
        view.findViewById<Button>(R.id.addBtn).run {
            text = "新增团队"
            setOnClickListener {
                JumpUtils.jumpTeamAddOrEdit(this@TeamListActivity, null)
            }
        }

    }

    /**
     * Builds the request from requestKeyWords, not keyWords. page is read at call time, so getData
     * must set it to 1 before calling here.
     */
    fun getRequest(): MutableMap<String, Any?> {
        val map = HttpRequestUtils.getRequest()
        map.put("team_name", Utils.isEmptySetValue(requestKeyWords))
        map.put("start_time", Utils.isEmptySetValue(start_time))
        map.put("end_time", Utils.isEmptySetValue(end_time))
        map.put("page", page)
        map.put("status", status)
        return map
    }

    /**
     * Reloads from the first page: it resets page and fixes the search keywords before the request
     * is built.
     */
    override fun getData() {
        page = 1
        requestKeyWords = keyWords
        KLApi.getInstance().serrvice.getTeamList(
            tag, getToken(),
            getRequest()
        ).enqueue(object : HandleCallBackNew<TeamBaseModel>() {
            override fun onSuccess(resObject: BaseResponseNew<TeamBaseModel>?) {
                // Replaces the list (not load-more, with the empty view allowed) and moves page to
                // 2, the next page for getLoadMore.
                setDataNew(false, true, resObject)
                page = 2
            }

            override fun onFail(resObject: BaseResponseNew<*>) {
                // On failure the refresh indicator is stopped and the server message is shown in
                // the no-data state.
                refreshCompleted()
                showNoData(resObject.result.msg)
            }
        })
    }

    override fun getLoadMore() {
        KLApi.getInstance().serrvice.getTeamList(
            tag, getToken(),
            getRequest()
        ).enqueue(object : HandleCallBackNew<TeamBaseModel>() {
            override fun onSuccess(resObject: BaseResponseNew<TeamBaseModel>?) {
                setDataNew(true, false, resObject)
                // page advances only on success, so a failed load-more asks for the same page
                // again next time.
                page++
            }

            override fun onFail(resObject: BaseResponseNew<*>?) {
                loadMoreError()
            }
        })
    }

    /**
     * Adapts the team response to the list shape the base setData expects. The result status is
     * copied, and data becomes the inner list; it is left unset when the response carries no data.
     */
    fun setDataNew(
        isLoadMore: Boolean,
        showEmpty: Boolean,
        data: BaseResponseNew<TeamBaseModel>?
    ) {
        val dt = BaseResponseNew<List<TeamModel>>()
        dt.result = data?.result
        if (data?.data != null) {
            dt.data = data.data?.list
        }
        setData(isLoadMore, showEmpty, dt)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with request code 99 and a non-null Intent is applied. The three
        // extras fill start_time, end_time and status in that order, and the list then reloads
        // from page 1.
        if (Activity.RESULT_OK == resultCode && requestCode == 99) {
            data?.let {
                start_time = Utils.isEmptySetValue(it.getStringExtra("SUN_EXTRA_ONE"))
                end_time = Utils.isEmptySetValue(it.getStringExtra("SUN_EXTRA_TWO"))
                status = Utils.isEmptySetValue(it.getStringExtra("SUN_EXTRA_THREE"))
                getData()
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageUpdateEvent?) {
        // Only update events of type 2 reload the list; null events and other types are ignored.
        event?.run {
            if (type == 2) {
                getData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        Dispatcher.getInstance().unRegister(this)
    }


}
