/*
 * Shows a paged member list that can be sorted and searched. A header holds the sort columns, a
 * search field and a total count, and a bottom button opens the member rules screen. Header clicks
 * go through setFilter, which updates the arrow icons and the numeric sort code typeFilter and
 * then reloads; the search action stores the keyword and reloads. getData always starts again from
 * page 1 and snapshots the keyword, while getLoadMore reuses that snapshot and the current page.
 * Both hand their response to setDataNew, which unwraps the member list, updates the growth column
 * and the count, and passes the result to the inherited setData.
 */
package cn.quabevo.lmb.module.acMember.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.MemberListModel
import cn.quabevo.lmb.model.MemberModel
import cn.quabevo.lmb.module.acMember.adapter.MemberAdapter
import cn.quabevo.lmb.third.JumpUtils

import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ScreenUtil
import com.gs.koalalife.util.Utils

/**
 * Fills the list, header container and bottom container it inherits; mAdapter, mRecyclerView,
 * page, setData and the refresh helpers are not declared here and come from
 * SunBaseRecycleActivity.
 */
class MemberListActivity : SunBaseRecycleActivity<MemberAdapter, MemberModel>() {
    var numTv: TextView? = null
    var timeTv: TextView? = null
    var moneyTv: TextView? = null
    var pointTv: TextView? = null
    var registerTimeTv: TextView? = null
    var allMoneyTv: TextView? = null
    /**
     * True while the active column shows the up arrow, so the next click on that same column
     * switches it back to the down arrow; it is reset to false whenever another column is chosen.
     */
    var isDown = false
    var countTv: TextView? = null
    var agentSearchEt: EditText? = null
    /**
     * Index 0 to 5 of the column chosen last by setFilter. It starts at 1, not 0, so the first
     * setFilter(0) call from initHeader takes the switching branch and draws the initial arrows.
     */
    var mType = 1
    /**
     * Sort code sent as "type": column index t maps to 2t+1 while that column shows the down arrow
     * and 2t+2 while it shows the up arrow, e.g. index 3 gives 7 or 8.
     */
    var typeFilter = 1
    var keyWords = ""
    /**
     * Keyword of the last fresh query, kept apart from keyWords so pages fetched by getLoadMore
     * match the list already shown even if the user has typed since.
     */
    private var queriedKeyWords = ""
    var growthValueTv: TextView? = null
    override fun initView() {
        super.initView()
        mAdapter = MemberAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // Opens the integral screen for the tapped row, passing that member's member_uid.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            var member=mAdapter.getItem(position)
            JumpUtils.jumpIntegral(this,member.member_uid)
        }
        initHeader()
        initBottom()

    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 each time the screen returns to the foreground, keeping the current
        // sort code and keyword.
        getData()
    }
    override fun getHeadTilte(): CharSequence {
        return "会员列表"
    }

      private fun initHeader(){
          val view = LayoutInflater.from(mContext).inflate(R.layout.member_list_header_layout, null)
          mFlHeader.addView(view!!)
          registerTimeTv=view.findViewById(R.id.registerTimeTv)
          moneyTv=view.findViewById(R.id.moneyTv)
          numTv=view.findViewById(R.id.numTv)
          timeTv=view.findViewById(R.id.timeTv)
          pointTv=view.findViewById(R.id.pointTv)
          countTv=view.findViewById(R.id.countTv)
          allMoneyTv=view.findViewById(R.id.allMoneyTv)
          growthValueTv=view.findViewById(R.id.growthValueTv)
          view.findViewById<View>(R.id.czRecordTv).setOnClickListener {
              startActivity(Intent(mContext, RechargeListActivity::class.java))
          }
          // Selects the registration-time column with the down arrow before any click listener
          // exists; this call also sends a request with typeFilter 1.
          setFilter(0)
          registerTimeTv?.setOnClickListener { setFilter(0) }
          moneyTv?.setOnClickListener { setFilter(1) }
          numTv?.setOnClickListener { setFilter(2) }
          timeTv?.setOnClickListener { setFilter(3) }
          pointTv?.setOnClickListener { setFilter(4) }
          allMoneyTv?.setOnClickListener { setFilter(5) }
          agentSearchEt=view.findViewById(R.id.agentSearchEt)
          agentSearchEt?.addTextChangedListener(object : TextWatcher {
              override fun afterTextChanged(s: Editable?) {
                  // Typing only records the text; no request is made until the search action
                  // below.
                  keyWords = s.toString()
              }

              override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
              }

              override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
              }
          })
          agentSearchEt?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
              override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                  // Only the keyboard's search action runs a query; any other action returns false
                  // so its default handling goes on.
                  if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                      Utils.hideKeyBoard(view)
                      keyWords = v.text.toString()
                      if (TextUtils.isEmpty(keyWords)) {
                          keyWords = ""
                      }
                      // Reloads from page 1 with the new keyword and the current sort code.
                      getData()
                      return true
                  }
                  return false
              }

          })
          growthValueTv?.setOnClickListener { JumpUtils.jumpGrowthValue(this) }
      }


    /**
     * Clicking the active column flips its arrow between down and up; clicking another column
     * selects it, resets the others to the neutral arrow and starts it with the down arrow. Every
     * branch reloads, and mType is updated only afterwards, so the comparison inside sees the
     * previous column. Trace: after startup (index 0, code 1), tapping that column again gives the
     * up arrow and code 2, a third tap gives down and code 1, and tapping the balance column then
     * gives code 3 with the down arrow.
     */
    private fun setFilter(type: Int) {
        //0 注册时间升降序，1 余额 2 人数 3 转化时间，4 转化积分，5 总转化金额
        when (type) {
            0 -> {//注册时间
                // Default code for this column; it stays when the column is newly chosen, since
                // only the repeat branch overrides it.
                typeFilter = 1
                if (mType == type) {
                    if (isDown) {
                        setDown(registerTimeTv)
                        typeFilter = 1
                    } else {
                        setUp(registerTimeTv)
                        typeFilter = 2
                    }
                    // Flip so the next click on this column shows the other arrow.
                    isDown = !isDown
                } else {//不一样
                    // Another column was active: select this one with the down arrow and reset
                    // every other column.
                    isDown = false
                    registerTimeTv?.setSelected(true)
                    moneyTv?.setSelected(false)
                    numTv?.setSelected(false)
                    timeTv?.setSelected(false)
                    pointTv?.setSelected(false)
                    allMoneyTv?.setSelected(false)
                    setDown(registerTimeTv)
                    reSet(moneyTv)
                    reSet(numTv)
                    reSet(timeTv)
                    reSet(pointTv)
                    reSet(allMoneyTv)
                }
                getData()
            }
            1 -> {//余额
                typeFilter = 3
                if (mType == type) {
                    if (isDown) {
                        setDown(moneyTv)
                        typeFilter = 3
                    } else {
                        setUp(moneyTv)
                        typeFilter = 4
                    }
                    isDown = !isDown
                } else {//不一样
                    isDown = false
                    registerTimeTv?.setSelected(false)
                    moneyTv?.setSelected(true)
                    numTv?.setSelected(false)
                    timeTv?.setSelected(false)
                    pointTv?.setSelected(false)
                    allMoneyTv?.setSelected(false)
                    setDown(moneyTv)
                    reSet(registerTimeTv)
                    reSet(numTv)
                    reSet(timeTv)
                    reSet(pointTv)
                    reSet(allMoneyTv)
                }
                getData()
            }
            2 -> {//人数
                typeFilter = 5
                if (mType == type) {
                    if (isDown) {
                        setDown(numTv)
                        typeFilter = 5
                    } else {
                        setUp(numTv)
                        typeFilter = 6
                    }
                    isDown = !isDown
                } else {//不一样
                    isDown = false
                    registerTimeTv?.setSelected(false)
                    moneyTv?.setSelected(false)
                    numTv?.setSelected(true)
                    timeTv?.setSelected(false)
                    pointTv?.setSelected(false)
                    allMoneyTv?.setSelected(false)
                    setDown(numTv)
                    reSet(moneyTv)
                    reSet(registerTimeTv)
                    reSet(timeTv)
                    reSet(pointTv)
                    reSet(allMoneyTv)
                }
                getData()
            }
            3 -> {//转化时间
                typeFilter = 7
                if (mType == type) {
                    if (isDown) {
                        setDown(timeTv)
                        typeFilter = 7
                    } else {
                        setUp(timeTv)
                        typeFilter = 8
                    }
                    isDown = !isDown
                } else {//不一样
                    isDown = false
                    registerTimeTv?.setSelected(false)
                    moneyTv?.setSelected(false)
                    numTv?.setSelected(false)
                    timeTv?.setSelected(true)
                    pointTv?.setSelected(false)
                    allMoneyTv?.setSelected(false)
                    setDown(timeTv)
                    reSet(moneyTv)
                    reSet(numTv)
                    reSet(registerTimeTv)
                    reSet(pointTv)
                    reSet(allMoneyTv)
                }
                getData()
            }
            4 -> {//转化积分
                typeFilter = 9
                if (mType == type) {
                    if (isDown) {
                        setDown(pointTv)
                        typeFilter = 9
                    } else {
                        setUp(pointTv)
                        typeFilter = 10
                    }
                    isDown = !isDown
                } else {//不一样
                    isDown = false
                    registerTimeTv?.setSelected(false)
                    moneyTv?.setSelected(false)
                    numTv?.setSelected(false)
                    timeTv?.setSelected(false)
                    allMoneyTv?.setSelected(false)
                    pointTv?.setSelected(true)
                    setDown(pointTv)
                    reSet(moneyTv)
                    reSet(numTv)
                    reSet(timeTv)
                    reSet(registerTimeTv)
                    reSet(allMoneyTv)
                }
                getData()
            }
            5 -> {//总转化金额
                typeFilter = 11
                if (mType == type) {
                    if (isDown) {
                        setDown(allMoneyTv)
                        typeFilter = 11
                    } else {
                        setUp(allMoneyTv)
                        typeFilter = 12
                    }
                    isDown = !isDown
                } else {//不一样
                    isDown = false
                    registerTimeTv?.setSelected(false)
                    moneyTv?.setSelected(false)
                    numTv?.setSelected(false)
                    timeTv?.setSelected(false)
                    pointTv?.setSelected(false)
                    allMoneyTv?.setSelected(true)
                    setDown(allMoneyTv)
                    reSet(moneyTv)
                    reSet(numTv)
                    reSet(timeTv)
                    reSet(pointTv)
                    reSet(registerTimeTv)
                }
                getData()
            }
        }
        // Must stay after the when, since each branch compares type against the previous column.
        mType = type
    }

    /**
     * Arrow icons go on the right-hand side only; passing 0 for the other three positions leaves
     * them without a drawable.
     */
    private fun setDown(tv: TextView?) {
        tv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
    }

    private fun setUp(tv: TextView?) {
        tv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
    }

    /**
     * Neutral arrow for every column that is not the active sort.
     */
    private fun reSet(tv: TextView?) {
        tv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_all, 0)
    }

    /**
     * Adds the bottom bar to the inherited container and relabels its button so it opens the
     * member rules list.
     */
    private fun initBottom() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.operator_bottom_layout, null)
        mFlBottom.addView(view!!)
        val mBtOperator = view.findViewById<Button>(R.id.mBtOperator)
        mBtOperator.text = "会员规则"
        mBtOperator.setOnClickListener {
            startActivity(Intent(mContext, MemberRuleListActivity::class.java))
        }
    }

    /**
     * The request uses the current page, the keyword of the last fresh query and the sort code,
     * so page has to be set before this is called.
     */
    fun getRequest(): Map<String, Any> {
        var map = HttpRequestUtils.getRequest()
        map["keyword"] = Utils.isEmptySetValue(queriedKeyWords)
        map["p"] = page
        map["type"] = typeFilter
        return map
    }

    /**
     * Fresh query: resets to page 1 and snapshots keyWords before getRequest reads them.
     */
    override fun getData() {
        page = 1
        queriedKeyWords = keyWords
        KLApi.getInstance().getSerrvice().getMemberList(getTag(), getToken(), getRequest())
            .enqueue(object : HandleCallBackNew<MemberListModel>() {
                override fun onFail(resObject: BaseResponseNew<*>) {
                    // Ends the refresh indicator and shows the server message as the empty state;
                    // page stays 1.
                    refreshCompleted()
                    showNoData(resObject.result.msg )
                }

                override fun onSuccess(resObject: BaseResponseNew<MemberListModel>) {
                    setDataNew(false, true, resObject)
                    // The first page is shown, so the next load-more asks for page 2.
                    page = 2
                }
            })
    }

    /**
     * Uses the page left by the last successful request and the same keyword snapshot and sort
     * code as the fresh query.
     */
    override fun getLoadMore() {
        KLApi.getInstance().getSerrvice().getMemberList(getTag(), getToken(), getRequest())
            .enqueue(object : HandleCallBackNew<MemberListModel>() {
                override fun onFail(resObject: BaseResponseNew<*>) {
                    // page is left unchanged on failure, so a retry asks for the same page again.
                    loadMoreError()

                }

                override fun onSuccess(resObject: BaseResponseNew<MemberListModel>) {
                    setDataNew(true, false, resObject)
                    // Advances only after a successful load, so a failed page is never skipped.
                    page++
                }
            })
    }

    /**
     * Converts the MemberListModel response into the list-shaped BaseResponseNew that setData
     * expects. The result is copied, the data becomes its list, and data stays unset when the
     * response has none. getData passes (false, true) and getLoadMore passes (true, false).
     */
    fun setDataNew(isLoadMore: Boolean, showEmpty: Boolean, data: BaseResponseNew<MemberListModel>?) {
        val baseResponse = BaseResponseNew<List<MemberModel>>()
        baseResponse.result = data?.result
        data?.data?.let { baseResponse.data = it.list }
        // The adapter receives the is_show_growth value, and the growth header column is shown
        // only when that value equals "1"; any other value hides it.
        mAdapter.is_show_growth = Utils.isEmptySetValue(data?.data?.is_show_growth)
        if("1"== Utils.isEmptySetValue(data?.data?.is_show_growth)){
            growthValueTv?.visibility=View.VISIBLE
        }else{
            growthValueTv?.visibility=View.GONE
        }
        // The count line is rebuilt only on fresh loads; pages from getLoadMore leave it as it is.
        // It reads 共, then num, then 位会员 ("num members in total"), with the number in the main
        // color and both words in color_212121; 13dp converted to pixels is passed as the last
        // argument.
        if (!isLoadMore) {
            countTv?.let {
                it.text = cn.quabevo.lmb.utils.TextUtils.setThreeColors("共", ContextCompat.getColor(mContext, R.color.color_212121),
                    Utils.isEmptySetValue(data?.data?.num), ContextCompat.getColor(mContext, R.color.color_main),
                    "位会员", ContextCompat.getColor(mContext, R.color.color_212121), ScreenUtil.dip2px(mContext, 13.0f)
                )
            }
        }
        // Hands the unwrapped list to the inherited setData with the same load-more and
        // empty-state flags.
        setData(isLoadMore,showEmpty, baseResponse)
    }
}
