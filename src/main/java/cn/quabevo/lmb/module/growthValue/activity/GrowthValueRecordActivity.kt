/*
 * Shows a paged list of member growth-value records with a keyword search header and a filter
 * dialog for time range, growth type and member level. Search and filter actions write fields on
 * the activity, and getRequest turns those fields into the query map. getData and getLoadMore both
 * use that map with the same list endpoint. getData starts again at page one and records the
 * keyword in use, so later pages repeat that keyword. Each response is unwrapped into a
 * MemberModel list before it reaches the base class's setData.
 */
package cn.quabevo.lmb.module.growthValue.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.manager.UserManagerUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.GrowthOutModel
import cn.quabevo.lmb.model.MemberModel
import cn.quabevo.lmb.module.growthValue.adapter.GrowthValueAdapter
import cn.quabevo.lmb.module.growthValue.dialog.GrowthValueDialog

import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.Utils

/**
 * Records paging and the list come from SunBaseRecycleActivity; this class supplies the adapter,
 * the header, the request parameters and the two fetch paths.
 */
class GrowthValueRecordActivity : SunBaseRecycleActivity<GrowthValueAdapter, MemberModel>() {


    /**
     * Filter values are set only by the dialog's onSure. Unlike the other filters, getRequest
     * sends both times without passing them through Utils.isEmptySetValue.
     */
    var start_time = "";
    var end_time = "";
    var growthType = "";
    var memType = "";
    var keyWords = "";
    /**
     * The keyword actually sent, copied from keyWords only in getData. If the user searches "abc"
     * and then types "abcd" without searching, scrolling still sends "abc".
     */
    private var queriedKeyWords = "";

    var searchBtn: Button? = null // button
    var agentSearchEt: EditText? = null //搜索
    var growthValueDialog: GrowthValueDialog? = null


    override fun initView() {
        super.initView()
        baseLine.visibility = View.GONE
        mAdapter = GrowthValueAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        initHeader()
        // The first load shows no loading dialog, unlike the filter and button paths.
        getData()
    }

    override fun getHeadTilte(): CharSequence {
        return "成长值"
    }

    override fun initTitleRight() {
        rightTv.text = "筛选"
        rightTv.setOnClickListener { showFilter() }
    }

    private fun showFilter() {
        // The dialog is created once and reused on every open; onDestroy dismisses it.
        if (growthValueDialog == null) {
            growthValueDialog = GrowthValueDialog()
        }
        growthValueDialog?.setRefundInter(object : GrowthValueDialog.RefundInter {
            override fun onSure(startTime: String?, endTime: String?, growthValue: String?, memType: String?) {
                this@GrowthValueRecordActivity.start_time = Utils.isEmptySetValue(startTime)
                this@GrowthValueRecordActivity.end_time = Utils.isEmptySetValue(endTime)
                this@GrowthValueRecordActivity.growthType = Utils.isEmptySetValue(growthValue)
                this@GrowthValueRecordActivity.memType = Utils.isEmptySetValue(memType)
                // The loading dialog is hidden again in both getData callbacks.
                PictureDialogUtils.getInstance().showDialog()
                getData()
            }

            override fun onCancel() {
                TODO("Not yet implemented")
            }
        })
        growthValueDialog?.show(supportFragmentManager, "growthValueDialog")
        // Fills the dialog with the current filters so it reopens with the last choice.
        growthValueDialog?.setInitData(start_time, end_time, growthType, memType)
    }

    private fun initHeader() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.invoice_record_header_layout, null)
        mFlHeader.addView(view)
        searchBtn = view.findViewById(R.id.search_btn_new) as Button?
        agentSearchEt = view.findViewById(R.id.agent_search_et) as EditText?
        agentSearchEt?.hint = "输入名称、手机号"
        agentSearchEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // This only keeps keyWords in step with the text; a query runs only on the search
            // action or the button.
            override fun afterTextChanged(s: Editable) {
                this@GrowthValueRecordActivity.keyWords = s.toString()
            }
        })
        // Returns true only for the IME search action, so other editor actions keep their default
        // handling.
        agentSearchEt?.setOnEditorActionListener { v, i, event ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyBoard(view)
                this@GrowthValueRecordActivity.keyWords = v.text.toString()
                if (TextUtils.isEmpty(keyWords)) {
                    this@GrowthValueRecordActivity.keyWords = ""
                }
                getData()
                return@setOnEditorActionListener true
            }
            false
        }

        // Uses keyWords as already updated by the watcher.
        searchBtn?.setOnClickListener {
            PictureDialogUtils.getInstance().showDialog()
            getData()
        }
    }

    //拼装请求参数
    fun getRequest(): MutableMap<String, Any> {
        val map = HttpRequestUtils.getRequest()
        map["omid"] = Utils.isEmptySetValue(UserManagerUtils.getOmid())
        // Holds 1 for a fresh load and the next page number during load-more.
        map["p"] = page
        map["keyword"] = Utils.isEmptySetValue(queriedKeyWords)
        map["start_time"] = start_time
        map["end_time"] = end_time
        map["level"] = Utils.isEmptySetValue(memType)
        map["type"] = Utils.isEmptySetValue(growthType)
        return map
    }

    override fun getData() {
        // Resets paging and takes the keyword snapshot before getRequest reads both.
        this.page = 1
        this.queriedKeyWords = keyWords
        val map = getRequest()
        KLApi.getInstance().getSerrvice()
                .getGrowthValueRecordList(getTag(), getToken(), map)
                .enqueue(object : HandleCallBackNew<GrowthOutModel>() {
                    override fun onFail(resObject: BaseResponseNew<*>) {
                        PictureDialogUtils.getInstance().disDialog()
                        // Ends the refresh and shows the server message in the empty state.
                        this@GrowthValueRecordActivity.refreshCompleted()
                        this@GrowthValueRecordActivity.showNoData(resObject.result.msg)
                    }

                    override fun onSuccess(resObject: BaseResponseNew<GrowthOutModel>?) {
                        PictureDialogUtils.getInstance().disDialog()
                        // Page 1 is now loaded, so the next load-more asks for page 2.
                        this@GrowthValueRecordActivity.page = 2
                        setDataNew(false, true, resObject)
                    }
                })
    }

    override fun getLoadMore() {
        val moneyMap = getRequest()
        KLApi.getInstance().getSerrvice()
                .getGrowthValueRecordList(getTag(), getToken(), moneyMap)
                .enqueue(object : HandleCallBackNew<GrowthOutModel>() {
                    override fun onFail(resObject: BaseResponseNew<*>) {
                        this@GrowthValueRecordActivity.loadMoreError()
                    }

                    override fun onSuccess(resObject: BaseResponseNew<GrowthOutModel>?) {
                        // The page only advances after a success, so a failed load-more asks for
                        // the same page again. After page 2 arrives, page becomes 3.
                        this@GrowthValueRecordActivity.page++
                        setDataNew(true, false, resObject)
                    }
                })

    }

    /**
     * Copies the record list from GrowthOutModel into a new response for setData; a null entity or
     * data gives null data. getData passes (false, true) to replace the list and allow the empty
     * view, while getLoadMore passes (true, false) to append.
     */
    fun setDataNew(isLoadMore: Boolean, showEmpty: Boolean, entity: BaseResponseNew<GrowthOutModel>?) {
        val baseResponseNew = BaseResponseNew<List<MemberModel>>()
        baseResponseNew.data = entity?.data?.list
        setData(isLoadMore, showEmpty, baseResponseNew)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the filter dialog when the activity is destroyed.
        Utils.dismiss(growthValueDialog)
    }
}
