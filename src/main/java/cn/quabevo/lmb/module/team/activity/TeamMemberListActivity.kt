/*
 * Shows a paged, searchable list of one fleet's team members, with a search box in the header and
 * an add-member button at the bottom. getData reloads from page 1 and getLoadMore fetches the next
 * page. Both build their parameters in getRequest from the shared page counter and
 * requestKeyWords, and both pass replies through setDataNew to the base setData. Update events of
 * type 3 rerun getData.
 */
package cn.quabevo.lmb.module.team.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.TeamMemberBaseModel
import cn.quabevo.lmb.model.TeamMemberModel
import cn.quabevo.lmb.module.team.adapter.TeamMemberAdapter
import cn.quabevo.lmb.third.JumpUtils
import cn.quabevo.lmb.third.msg.Dispatcher
import cn.quabevo.lmb.third.msg.model.MessageUpdateEvent
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.Utils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeamMemberListActivity : SunBaseRecycleActivity<TeamMemberAdapter, TeamMemberModel>() {
    var agentSearchEt: EditText? = null
    var filterIv: ImageView? = null
    var omid: String? = ""
    var id: String? = ""
    var keyWords: String = ""        //搜索关键词
    /**
     * Snapshot of keyWords taken by getData. Load-more requests reuse it, so every page of one
     * listing is fetched with the same keyword even if the field is edited in between.
     */
    private var requestKeyWords: String = ""

    override fun getHeadTilte(): CharSequence {
        return "队员管理"
    }

    override fun initView() {
        super.initView()

        // id is sent as both fleet_id and id in each request, while omid is only forwarded to the
        // detail and add screens.
        id = intent.getStringExtra("SUN_EXTRA_ONE")
        omid = intent.getStringExtra("SUN_EXTRA_TWO")

        mAdapter = TeamMemberAdapter()
        init(mAdapter!!)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // Opens the detail screen for the tapped member, passing its id along with this list's
        // omid.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val model = mAdapter!!.getItem(position)
            JumpUtils.jumpTeamMemberDetail(this@TeamMemberListActivity, model!!.id, omid)
        }

        // Must be matched by the unRegister in onDestroy; it is what lets onMessageEvent trigger
        // reloads.
        Dispatcher.getInstance().register(this)

        initHeader()
        initBottom()
        getData()
    }

    @SuppressLint("InflateParams")
    private fun initHeader() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.coupon_list_header_layout, null)
        mFlHeader.addView(view)
        filterIv = view.findViewById(R.id.filterIv)
        filterIv?.visibility = View.GONE
        agentSearchEt = view.findViewById(R.id.agentSearchEt)
        agentSearchEt?.hint = "输入队员姓名、手机号、车牌号"

        //设置输入框
        agentSearchEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {

                // Tracks the field on every edit, so the next reload from page 1 uses the current
                // text, even before a search is submitted.
                keyWords = s.toString()
            }

        })


        //设置回车事件
        agentSearchEt?.setOnEditorActionListener { textView, i, _ ->
            //是用来设定 imeOptions定义的动作
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // Reached only for the search action, which commits the typed text and reloads
                // from page 1. Any other action returns false and is left to default handling.
                Utils.hideKeyBoard(view)

                keyWords = textView.text.toString()

                if (TextUtils.isEmpty(keyWords)) {
                    keyWords = ""
                }

                getData()
                return@setOnEditorActionListener true
            }
            false
        }

        filterIv?.setOnClickListener {
            JumpUtils.jumpTeamFilter(mContext as Activity, "", "", "")
        }
    }

    @SuppressLint("InflateParams")
    private fun initBottom() {


        val view = LayoutInflater.from(mContext).inflate(R.layout.operator_bottom_layout, null)
        mFlBottom.addView(view)
        val bt = view.findViewById<Button>(R.id.operatorBt)
        bt.text = "新增队员"

        bt.setOnClickListener {
            JumpUtils.jumpTeamMemberAdd(this@TeamMemberListActivity,id,omid)
        }

    }


    fun getRequest(): Map<String, Any> {

        val map = HttpRequestUtils.getRequest()
        map["keyword"] = Utils.isEmptySetValue(requestKeyWords)
        map["fleet_id"] = Utils.isEmptySetValue(id)
        map["id"] = Utils.isEmptySetValue(id)
        // page is 1 during a reload and the next unfetched page during load-more, since getData
        // and getLoadMore advance it only after a successful reply.
        map["p"] = page

        return map
    }

    override fun getData() {
        page = 1
        requestKeyWords = keyWords
        val call = KLApi.getInstance().getSerrvice().getTeamMemberList(tag, token, getRequest())
        call.enqueue(object : HandleCallBackNew<TeamMemberBaseModel>() {
            override fun onFail(resObject: BaseResponseNew<*>) {
                refreshCompleted()
                // On failure the refresh indicator is stopped and the server's message is shown as
                // the empty state.
                showNoData(resObject.result.msg)
            }

            override fun onSuccess(resObject: BaseResponseNew<TeamMemberBaseModel>?) {
                setDataNew(false, true, resObject)
                // Success on page 1 means the next load-more asks for page 2.
                page = 2
            }

        })
    }

    override fun getLoadMore() {
        val call = KLApi.getInstance().getSerrvice().getTeamMemberList(tag, token, getRequest())
        call.enqueue(object : HandleCallBackNew<TeamMemberBaseModel>() {
            override fun onFail(resObject: BaseResponseNew<*>?) {
                // page is left unchanged, so a retried load-more asks for the same page again.
                loadMoreError()
            }

            override fun onSuccess(resObject: BaseResponseNew<TeamMemberBaseModel>?) {
                setDataNew(true, false, resObject)
                // For example, after a reload page is 2, and this reply for p=2 moves it to 3.
                page++
            }

        })
    }

    /**
     * Unwraps the member list from TeamMemberBaseModel into the list-typed response the base
     * setData expects, keeping the result block. When data is null, br.data is left unset. Reloads
     * pass showEmpty true and load-more passes false.
     */
    fun setDataNew(isLoadMore: Boolean, showEmpty: Boolean, data: BaseResponseNew<TeamMemberBaseModel>?) {
        val br = BaseResponseNew<List<TeamMemberModel>>()
        br.result = data?.result
        if (data?.data != null) {
            br.data = data.data?.list
        }
        setData(isLoadMore, showEmpty, br)
    }

    override fun onDestroy() {
        super.onDestroy()
        Dispatcher.getInstance().unRegister(this)
    }
    /**
     * 接收更新消息的方法
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageUpdateEvent?) {

        if (event != null) {
            // Only type 3 causes a reload from page 1 with the current field text; other types and
            // null events are ignored.
            when (event.type) {
                3 -> {
                    getData()
                }

            }
        }
    }
}
