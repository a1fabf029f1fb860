/*
 * Shows the user's rate list as one refreshable page under a fixed header view. initView sets up
 * the adapter and layout, turns off load-more, adds the header to mFlHeader and fetches once.
 * getData posts getMineRateList and passes the response to setData. On failure it ends the refresh
 * and shows the response message as the no-data state.
 */
package cn.quabevo.lmb.module.merHome.activity

import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.RateModel
import cn.quabevo.lmb.module.merHome.adapter.RateAdapter

import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi

class RateDetailActivity : SunBaseRecycleActivity<RateAdapter, RateModel>() {
    override fun initView() {
        super.initView()
        mRecyclerView.setBackgroundResource(R.color.color_all_bg)
        mRefreshLayout.setBackgroundResource(R.color.color_all_bg)
        mAdapter = RateAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // The whole list comes from one request with no paging, so load-more stays off.
        mRefreshLayout.setEnableLoadMore(false)
        // The header goes into mFlHeader, not into the adapter, so it stays outside the recycler's
        // items.
        initHeader()
        getData()
    }

    override fun getHeadTilte(): CharSequence {
        return "我的费率"
    }

    private fun initHeader() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.rate_header_layout, null)
        mFlHeader.addView(view)
    }

    override fun getData() {
        KLApi.getInstance().serrvice.getMineRateList(tag, token, HttpRequestUtils.getRequest())
            .enqueue(object : HandleCallBackNew<List<RateModel>>() {
                override fun onFail(resObject: BaseResponseNew<*>) {
                    // The refresh is ended before the empty state is shown, so a failed pull does
                    // not leave the spinner running.
                    refreshCompleted()
                    showNoData(resObject.result.msg)
                }

                override fun onSuccess(resObject: BaseResponseNew<List<RateModel>>?) {
                    setData(false, true, resObject)

                }
            })
    }
}
