/*
 * Shows the detail rows of one coupon grant in a single list with no paging. initView reads the id
 * and type extras and builds a TurnRecordDetailAdapterNew, which it wires in through the base
 * class's init. It then restyles the RecyclerView and calls getData. getData sends id and type in
 * one request and passes a successful response to the base class's setData, so every request
 * carries the extras read beforehand.
 */
package cn.quabevo.lmb.module.couponGrant.activity

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.TurnModel
import cn.quabevo.lmb.module.merchant.adapter.TurnRecordDetailAdapterNew
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ScreenUtil
import com.gs.koalalife.util.Utils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 卡券发放详情
 */
class CouponGrantDetailActivity : SunBaseRecycleActivity<TurnRecordDetailAdapterNew, TurnModel>() {
    /**
     * Sent as "id"; initView replaces it with the SUN_EXTRA_ONE extra before the first request.
     */
    var id = ""
    /**
     * Sent as "type"; initView overwrites the "1" with the SUN_EXTRA_TWO extra.
     */
    var type = "1"

    override fun initView() {
        super.initView()
        id = Utils.isEmptySetValue(intent.getStringExtra("SUN_EXTRA_ONE"))
        type = Utils.isEmptySetValue(intent.getStringExtra("SUN_EXTRA_TWO"))
        mAdapter = TurnRecordDetailAdapterNew()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mRecyclerView.setBackgroundResource(R.drawable.bg_home_page)
        // The cast requires the RecyclerView's direct parent to be a SmartRefreshLayout; any other
        // parent throws ClassCastException here.
        val layoutParams = mRecyclerView.layoutParams as SmartRefreshLayout.LayoutParams
        // WRAP_CONTENT with 12dp margins on each side insets the list over its bg_home_page
        // background instead of filling the refresh layout.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.leftMargin = ScreenUtil.dip2px(mContext, 12f)
        layoutParams.rightMargin = ScreenUtil.dip2px(mContext, 12f)
        layoutParams.topMargin = ScreenUtil.dip2px(mContext, 12f)
        layoutParams.bottomMargin = ScreenUtil.dip2px(mContext, 12f)
        mRecyclerView.layoutParams = layoutParams
        // The whole detail comes in one response, so only pull-to-refresh stays enabled.
        mRefreshLayout.setEnableLoadMore(false)
        getData()
    }

    override fun getHeadTilte(): CharSequence {
        return "发券详情"
    }

    override fun getData() {
        val request = HttpRequestUtils.getRequest()
        request.put("id", id)
        request.put("type", type)
        KLApi.getInstance().getSerrvice().getCouponGrantDetail(getTag(), getToken(), request).enqueue(object : HandleCallBackNew<List<TurnModel>>() {
            // The refresh indicator is stopped before the server's message is shown, so a failed
            // pull does not leave the spinner running.
            override fun onFail(resObject: BaseResponseNew<*>) {
                refreshCompleted()
                showNoData(resObject.result.msg)
            }

            override fun onSuccess(resObject: BaseResponseNew<List<TurnModel>>) {
                setData(false, true, resObject)
            }
        })
    }
}
