/*
 * Shows a paged list of invoice records, in member or team mode depending on an int extra, where
 * each record carries a date_month and a nested list. The filter values from InvoiceDialog and the
 * search box text are kept in fields. getRequest builds the query from those fields. getData
 * resets to page 1 and replaces the list, while getLoadMore fetches the next page, and both hand
 * the result to setData. Typed keywords only reach the server once a search triggers getData,
 * which copies keyWords into queriedKeyWords.
 */
package cn.quabevo.lmb.module.invoice.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.manager.UserManagerUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.InvoiceModel
import cn.quabevo.lmb.module.invoice.adapter.InvoiceAdapter
import cn.quabevo.lmb.module.invoice.dialog.InvoiceDialog
import cn.quabevo.lmb.third.msg.Dispatcher
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.Utils

class InvoiceRecordActivity : SunBaseRecycleActivity<InvoiceAdapter, InvoiceModel>() {
  var type = 0//1:团队  0:会员
  var invoiceDialog: InvoiceDialog? = null
  var start_time = "" //更新时间start
  var end_time = "" //更新时间end
  var mStartOperaTime = "" //开票时间start
  var mEndOperaTime = "" //开票时间end
  var mAmountStart = "" //交易金额
  var mAmountEnd = "" //交易金额

  var agentSearchEt: EditText? = null
  var searchBtn: Button? = null
  var keyWords = ""//用于搜索的信息
  /**
   * Snapshot of keyWords taken by getData. Load-more pages reuse it, so editing the box without
   * searching does not change the query for the next page.
   */
  private var queriedKeyWords = ""

  override fun initView() {
    super.initView()
    baseLine.visibility = View.GONE
    // A missing extra defaults to 0. type has to be set here before initHeader, which picks the
    // search hint from it.
    type = (intent?.getIntExtra("SUN_EXTRA_ONE",0)?:0)
    mAdapter = InvoiceAdapter()
    init(mAdapter)
    mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
    mAdapter?.isTeam = ((type == 1))
    mAdapter?.type = type
    mAdapter?.mActivity = this
    initHeader()
    getData()
  }

  override fun getHeadTilte(): CharSequence {
    return "开票记录"
  }

  override fun initTitleRight() {
    rightTv.text = "筛选"
    rightTv.setOnClickListener {
      showFilter() }
  }

  private fun showFilter() {
    if (invoiceDialog == null) {
      invoiceDialog = InvoiceDialog()
    }
    // The listener is set again each time the dialog opens, so onSure always writes into this
    // activity's filter fields.
    invoiceDialog?.setRefundInter(object : InvoiceDialog.RefundInter {
      override fun onCancel() {
        TODO("Not yet implemented")
      }
      override fun onSure(
        startTime: String,
        endTime: String,
        startOperaTime: String,
        endOperaTime: String,
        amountStart: String,
        amountEnd: String,
      ) {
        // Each value passes through Utils.isEmptySetValue before it is stored. Then the loading
        // dialog is shown, and the callbacks of getData dismiss it.
        start_time = Utils.isEmptySetValue(startTime)
        end_time = Utils.isEmptySetValue(endTime)
        mStartOperaTime = Utils.isEmptySetValue(startOperaTime)
        mEndOperaTime = Utils.isEmptySetValue(endOperaTime)
        mAmountStart = Utils.isEmptySetValue(amountStart)
        mAmountEnd = Utils.isEmptySetValue(amountEnd)
        PictureDialogUtils.getInstance().showDialog()
        getData()
      }
    })
    invoiceDialog?.show(supportFragmentManager, "invoiceDialog")
    // Called after show so the dialog opens with the filters chosen last time.
    invoiceDialog?.setInitData(
            start_time,
            end_time,
            mStartOperaTime,
            mEndOperaTime,
            mAmountStart,
            mAmountEnd)
  }

  private fun initHeader() {
    val view = LayoutInflater.from(mContext).inflate(R.layout.invoice_record_header_layout, null)
    mFlHeader.addView(view)
    searchBtn = view.findViewById(R.id.search_btn)
    agentSearchEt = view.findViewById(R.id.agent_search_et)
    if (type == 1) {
      agentSearchEt?.hint = ("输入团队编号、团队名称")
    } else {
      agentSearchEt?.hint = ("输入会员手机号、卡号")
    }
    agentSearchEt?.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(
              s: CharSequence, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(
              s: CharSequence, start: Int, before: Int, count: Int) {}
      override fun afterTextChanged(s: Editable) {
        keyWords = s.toString()
      }
    })
    // The IME search action hides the keyboard, reads the text straight from the view and reloads.
    // Returning true consumes the action, and any other action returns false and is left to the
    // default handling.
    agentSearchEt?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        Utils.hideKeyBoard(view)
        keyWords = v.text.toString()
        if (TextUtils.isEmpty(keyWords)) {
          keyWords = ""
         }
        getData()
        return@OnEditorActionListener true
      }
      false
    })
    // The button does not read the view. It relies on the TextWatcher having kept keyWords
    // current.
    searchBtn?.setOnClickListener(View.OnClickListener {
      PictureDialogUtils.getInstance().showDialog()
      getData()
    })
  }
  /**
   * Reads the shared page field, so the caller sets page first. user_type is type + 1, so member
   * mode (0) sends 1 and team mode (1) sends 2.
   */
  fun getRequest():MutableMap<String,Any>{
    val request=HttpRequestUtils.getRequest()
    request["omid"] = Utils.isEmptySetValue(UserManagerUtils.getOmid())
    request["page"] = page
    request["param"] = Utils.isEmptySetValue(queriedKeyWords)
    request["user_type"] = type+1
    request["invoice_time_start"] = mStartOperaTime
    request["invoice_time_end"] = mEndOperaTime
    request["update_time_start"] = start_time
    request["update_time_end"] = end_time
    request["amount_start"] = mAmountStart
    request["amount_end"] = mAmountEnd
    return request
  }
  /**
   * Always requests page 1. After a success page becomes 2, so the next getLoadMore asks for page
   * 2.
   */
  override fun getData() {
    page = 1
    queriedKeyWords = keyWords
    val request = getRequest()
    KLApi.getInstance().getSerrvice().getInvoiceRecordList(tag, token, request).enqueue(
      object : HandleCallBackNew<List<InvoiceModel>?>() {
        override fun onSuccess(resObject: BaseResponseNew<List<InvoiceModel>?>) {
          PictureDialogUtils.getInstance().disDialog()
          page = 2
          setData(false, true, resObject)
        }
        override fun onFail(resObject: BaseResponseNew<*>) {
          PictureDialogUtils.getInstance().disDialog()
          refreshCompleted()
          showNoData(resObject.result.msg)
        }
      }
    )
  }
  /**
   * Uses the current page without resetting it. page only increments on success, so a failed page
   * is requested again next time.
   */
  override fun getLoadMore() {
    val request = getRequest()
    KLApi.getInstance().getSerrvice().getInvoiceRecordList(tag, token, request).enqueue(
      object : HandleCallBackNew<List<InvoiceModel>?>() {
        override fun onSuccess(resObject: BaseResponseNew<List<InvoiceModel>?>) {
          page++
          setData(true, false, resObject)
        }
        override fun onFail(resObject: BaseResponseNew<*>) {
          loadMoreError()
        }
      }
    )
  }
  /**
   * With isLoadMore false the adapter data is replaced. An empty response clears the list and
   * shows the empty view only when showEmpty is true. With isLoadMore true the new page is merged
   * onto the existing data.
   */
  override fun setData(isLoadMore: Boolean, showEmpty: Boolean, entity: BaseResponseNew<List<InvoiceModel>?>?) {
    refreshCompleted()
    showCompleted()
    if (!isLoadMore) {
      mRefreshLayout.finishLoadMore(false)
      if (entity?.data == null || entity.data!!.size == 0) {
        if (showEmpty) {
          if (mAdapter != null) (mAdapter as InvoiceAdapter).setList(null)
          showNoData(getString(R.string.load_empty))
        }
        return
      }
      (mAdapter as InvoiceAdapter).setNewInstance(entity.data as MutableList<InvoiceModel>)
    } else {
      // This check runs against the adapter before the response is examined.
      if (mAdapter == null || (mAdapter as InvoiceAdapter).data.size <= 0) showNoData(getString(R.string.load_empty))
      if (entity?.data == null || entity.data!!.size == 0) {
        mRefreshLayout?.finishLoadMoreWithNoMoreData()
        return
      }
      // When the first model of the new page has the same date_month as the last shown group, its
      // nested list is appended into that group. This avoids a second header for the same month.
      // For example, if the last shown month M has 10 items and the page brings M (5 items) and N,
      // then M ends with 15 items and only N is added.
      if (entity.data?.get(0)?.date_month == (mAdapter as InvoiceAdapter).data[(mAdapter as InvoiceAdapter).data.size -1].date_month) {
        entity.data?.get(0)?.list?.let { (mAdapter as InvoiceAdapter).data[(mAdapter as InvoiceAdapter).data.size - 1].list?.addAll(it) }
        var i = 0
        for (model in entity.data!!) { //since i==0 is duplicated to the last position of prev state, so we dont need to add the data again.
          if (i != 0 && entity.data != null) (mAdapter as InvoiceAdapter).addData(model)
          i++
        }
        // A full refresh is needed because an existing item's nested list was changed in place,
        // and addData does not report that change.
        mAdapter.notifyDataSetChanged()
      } else {
        // Different month: the whole page is appended as is.
        entity.data?.let { // 直接将数据添加到adapter
          (mAdapter as InvoiceAdapter).addData(it)
        }
      }
      loadCompleted()
    }
  }
  override fun onDestroy() {
    super.onDestroy()
    Utils.dismiss(invoiceDialog)
  }
  /**
   * SUN_EXTRA_ONE is the adapter position of the record and SUN_EXTRA_TWO is the index within its
   * nested list. Only the first is checked against -1. The entry is then shown as status "2" with
   * label 失效 without a reload, and update message 9 is posted through Dispatcher.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == Activity.RESULT_OK) {
      if (data != null) {
        val position = data.getIntExtra("SUN_EXTRA_ONE", -1)
        val itemPosition = data.getIntExtra("SUN_EXTRA_TWO", -1)
        if (position != -1) {
          val model: InvoiceModel = mAdapter.getItem(position)
          model.list?.get(itemPosition)?.status = "2"
          model.list?.get(itemPosition)?.status_str = "失效"
          mAdapter.notifyItemChanged(position)
          Dispatcher.getInstance().postUpdateMsg(9)
        }
      }
    }
  }
}
