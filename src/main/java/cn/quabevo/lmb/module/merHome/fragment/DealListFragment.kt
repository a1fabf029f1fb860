/*
 * Shows a paged list of deals for one of three order types, chosen by the SUN_EXTRA_ONE argument;
 * each type has its own getDealList endpoint but the same request and callbacks. getData restarts
 * from page 1 and snapshots the typed keyword into queriedKeyWords, while getLoadMore reuses that
 * snapshot and the page counter that successful responses advance. request builds the query from
 * page, keyword, the last row's addtime and an optional filter bean, which refresh or the detail
 * screen's result can replace. setDataNew fills the header (time, collection total, visibility,
 * invoice status) from each response before handing the list to the base class's setData.
 */
package cn.quabevo.lmb.module.merHome.fragment

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleFragment
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.DealListModel
import cn.quabevo.lmb.model.DealModel
import cn.quabevo.lmb.module.merHome.activity.DealSkDetailActivity
import cn.quabevo.lmb.module.merHome.adapter.DealAdapter
import cn.quabevo.lmb.third.msg.Dispatcher
import cn.quabevo.lmb.third.msg.model.MessageUpdateEvent
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.model.CollectionList
import com.gs.koalalife.util.GsonUtil
import com.gs.koalalife.util.Utils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DealListFragment : SunBaseRecycleFragment<DealAdapter, DealModel>() {

    var timeTv: TextView? = null
    var moneyTv: TextView? = null
    var headerCl: View? = null
    var agentSearchEt: EditText? = null
    var searchLl: View? = null
    /**
     * Replaced in initView by the argument value: getInt yields 0 when the key is absent, and the
     * whole expression is null without arguments. With either value no getData or getLoadMore
     * branch matches, so nothing is requested.
     */
    var mOrderType: Int? = 1

    /**
     * Optional filter whose fields are serialized into request parameters; set by refresh and by
     * the detail screen's returned intent.
     */
    var dataBean: CollectionList.DataBean? = null

    override fun initView() {
        super.initView()
        mOrderType = arguments?.getInt("SUN_EXTRA_ONE")

        mAdapter = DealAdapter()
        init(mAdapter)

        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        initHeader()

        // The clicked row's order id and the current order type go to the detail screen; request
        // code 99 is what onActivityResult matches to reload with a returned filter.
        mAdapter.setOnItemClickListener { _, _, position ->
            val dealModel = mAdapter.getItem(position)
            val intent = Intent(context, DealSkDetailActivity::class.java)
            intent.putExtra("SUN_EXTRA_ONE", dealModel.orderid)//交易单号
            intent.putExtra("SUN_EXTRA_TWO", mOrderType)//订单类型
            startActivityForResult(intent, 99)
        }
        //消息推送
        Dispatcher.getInstance().register(this)
        // The first load runs after initHeader, since setDataNew writes into the header views it
        // looks up.
        getData()
    }

    private fun initHeader() {
        // Inflated without a parent and added to mFlHeader; the views found below are kept in
        // fields so setDataNew can update them on every response.
        val view = LayoutInflater.from(mContext).inflate(R.layout.deal_list_header_layout, null)
        mFlHeader.addView(view)

        headerCl = view.findViewById(R.id.headerCl)
        searchLl = view.findViewById(R.id.searchLl)
        timeTv = view.findViewById(R.id.timeTv)
        moneyTv = view.findViewById(R.id.moneyTv)
        agentSearchEt = view.findViewById(R.id.agentSearchEt)

        // Stays hidden until a response arrives whose is_Hidden is not "1".
        headerCl?.visibility = View.GONE

        // The keyword search row is shown only for order type 1.
        if (mOrderType == 1) searchLl?.visibility = View.VISIBLE else searchLl?.visibility = View.GONE

        agentSearchEt?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // keyWords follows every edit, so any later getData also sends text typed without
                // pressing search. getLoadMore keeps the keyword of the last getData.
                keyWords = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Only the IME search action is consumed (returns true); other actions return false. A
        // search shows the loading dialog, which every getData callback dismisses.
        agentSearchEt?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyBoard(view)
                keyWords = v.text.toString()
                if (TextUtils.isEmpty(keyWords)) keyWords = ""
                PictureDialogUtils.getInstance().showDialog()
                getData()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Restarts paging: page is reset to 1 before request() reads it, so addtime goes out empty.
     * queriedKeyWords is fixed here so later load-more calls page through the same search even if
     * the text box has changed.
     */
    override fun getData() {
        page = 1
        queriedKeyWords = keyWords
        // The branches differ only in endpoint; an mOrderType other than 1, 2 or 3 matches none of
        // them.
        when {
            mOrderType == 1 -> {
                KLApi.getInstance().getSerrvice().getDealList1(tag, getToken(), request())
                        .enqueue(object : HandleCallBackNew<DealListModel>() {
                            // On failure the refresh state is closed and the server message is
                            // shown as the empty view; page stays at 1.
                            override fun onFail(resObject: BaseResponseNew<*>) {
                                PictureDialogUtils.getInstance().disDialog()
                                refreshCompleted()
                                showNoData(resObject.result.msg)
                            }

                            override fun onSuccess(resObject: BaseResponseNew<DealListModel>) {
                                PictureDialogUtils.getInstance().disDialog()

                                setDataNew(false, true, resObject)
                                // Set to 2 only after the first page is in, so the next
                                // getLoadMore asks for p=2 with the last row's addtime.
                                page = 2
                            }
                        })
            }
            mOrderType == 2 -> {
                KLApi.getInstance().getSerrvice().getDealList2(tag, getToken(), request())
                        .enqueue(object : HandleCallBackNew<DealListModel>() {
                            override fun onFail(resObject: BaseResponseNew<*>) {
                                PictureDialogUtils.getInstance().disDialog()
                                refreshCompleted()
                                showNoData(resObject.result.msg)
                            }

                            override fun onSuccess(resObject: BaseResponseNew<DealListModel>) {
                                PictureDialogUtils.getInstance().disDialog()

                                setDataNew(false, true, resObject)
                                page = 2
                            }
                        })
            }
            mOrderType == 3 -> {
                KLApi.getInstance().getSerrvice().getDealList3(tag, getToken(), request())
                        .enqueue(object : HandleCallBackNew<DealListModel>() {
                            override fun onFail(resObject: BaseResponseNew<*>) {
                                PictureDialogUtils.getInstance().disDialog()
                                refreshCompleted()
                                showNoData(resObject.result.msg)
                            }

                            override fun onSuccess(resObject: BaseResponseNew<DealListModel>) {
                                PictureDialogUtils.getInstance().disDialog()

                                setDataNew(false, true, resObject)
                                page = 2
                            }
                        })
            }
        }
    }

    /**
     * Uses page and queriedKeyWords as left by earlier calls, without resetting them. Example:
     * after a first load page is 2; load more sends p=2 with the last row's addtime and on success
     * page becomes 3. On failure page is unchanged, so the next attempt asks for the same page.
     */
    override fun getLoadMore() {
        when {
            mOrderType == 1 -> {
                KLApi.getInstance().getSerrvice().getDealList1(tag, getToken(), request())
                        .enqueue(object : HandleCallBackNew<DealListModel>() {
                            override fun onFail(resObject: BaseResponseNew<*>) {
                                loadMoreError()
                            }

                            override fun onSuccess(resObject: BaseResponseNew<DealListModel>) {
                                setDataNew(true, false, resObject)
                                page++
                            }
                        })
            }
            mOrderType == 2 -> {
                KLApi.getInstance().getSerrvice().getDealList2(tag, getToken(), request())
                        .enqueue(object : HandleCallBackNew<DealListModel>() {
                            override fun onFail(resObject: BaseResponseNew<*>) {
                                loadMoreError()
                            }

                            override fun onSuccess(resObject: BaseResponseNew<DealListModel>) {
                                setDataNew(true, false, resObject)
                                page++
                            }
                        })
            }
            mOrderType == 3 -> {
                KLApi.getInstance().getSerrvice().getDealList3(tag, getToken(), request())
                        .enqueue(object : HandleCallBackNew<DealListModel>() {
                            override fun onFail(resObject: BaseResponseNew<*>) {
                                loadMoreError()
                            }

                            override fun onSuccess(resObject: BaseResponseNew<DealListModel>) {
                                setDataNew(true, false, resObject)
                                page++
                            }
                        })
            }
        }

    }

    /**
     * Builds on HttpRequestUtils.getRequest(): p is the page and mobile is the keyword snapshot.
     * addtime is the last loaded row's addtime only when page > 1 and rows exist; otherwise it is
     * empty.
     */
    fun request(): MutableMap<String, Any?> {
        val request = HttpRequestUtils.getRequest()
        request["p"] = page
        request["mobile"] = Utils.isEmptySetValue(queriedKeyWords)
        mAdapter.apply {
            if (mAdapter.data.size > 0 && page > 1) {
                request["addtime"] = Utils.isEmptySetValue(mAdapter.data[mAdapter.data.size - 1].addtime)
            } else {
                request["addtime"] = ""
            }
        }

        // Filter fields are merged last, so a filter key named p, mobile or addtime replaces the
        // value set above.
        dataBean?.also {
            val mapResult: Map<String, String> = GsonUtil.parseMap(it)
            request.putAll(mapResult)
        }
        return request
    }

    fun setDataNew(isLoadMore: Boolean, showEmpty: Boolean, data: BaseResponseNew<DealListModel>?) {
        PictureDialogUtils.getInstance().disDialog()
        // Repackages the response so the base setData receives a plain List<DealModel> with the
        // same result; when data or its payload is null, brn.data is left unset.
        val brn = BaseResponseNew<List<DealModel>>()
        brn.result = data?.result
        // Header values are rewritten from every page, load-more pages included.
        data?.data?.also { mData ->
            timeTv?.text = Utils.isEmptySetValue(mData.time)
            moneyTv?.text = "收款金额${Utils.isEmptySetValue(mData.total_collection)}"
            // An empty status keeps the previous value, which starts as "2".
            if (Utils.isNotEmpty(mData.select_invoice_status)) {
                select_invoice_status = Utils.isEmptySetValue(mData.select_invoice_status)
            }
            if (mData.is_Hidden == "1") {
                headerCl?.visibility = View.GONE
            } else {
                headerCl?.visibility = View.VISIBLE
            }
            brn.data = mData.list
        }
        // getData passes isLoadMore=false and showEmpty=true; getLoadMore passes true and false.
        setData(isLoadMore, showEmpty, brn)
    }

    /**
     * Replacing dataBean and then calling getData reloads from page 1 with the new filter merged
     * into request.
     */
    fun refresh(data: CollectionList.DataBean?) {
        dataBean = data
        PictureDialogUtils.getInstance().showDialog()
        getData()
    }

    /**刷新*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 99 is the request code used when opening the detail screen. resultCode is not
            // checked: any returned intent replaces the filter with its cloudpay extra, which
            // becomes null when that extra is absent.
            99 -> {
                data?.also {
                    dataBean = it.getSerializableExtra("cloudpay") as CollectionList.DataBean?
                    PictureDialogUtils.getInstance().showDialog()
                    getData()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageUpdateEvent?) {
        event?.also {
            // Type 1 reloads from page 1; unlike refresh and search, this path shows no loading
            // dialog.
            if (it.type == 1) {
                //刷新数据
                getData()
            }
        }
    }

    /**
     * Read through getInvoiceStatus; only non-empty values from responses overwrite the initial
     * "2".
     */
    var select_invoice_status = "2"
    //搜索关键字
    var keyWords = ""
    /**
     * The keyword actually sent as mobile; copied from keyWords only in getData.
     */
    private var queriedKeyWords = ""

    fun getInvoiceStatus(): String {
        return select_invoice_status
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the Dispatcher registration made in initView.
        Dispatcher.getInstance().unRegister(this)
    }
}
