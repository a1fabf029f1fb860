/*
 * Shows the records for one transferred coupon as a single list, using the record id and type
 * passed in as intent extras. initView reads the extras, attaches the adapter through the base
 * class's init, and sets up the list's layout. It then calls getData. getData sends record_id and
 * type in one request. A failure stops the refresh and shows the server message in the no-data
 * view. A success passes the whole response to the base class's setData.
 */
package cn.quabevo.lmb.module.coupon.activity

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

class TransCouponDetailActivity : SunBaseRecycleActivity<TurnRecordDetailAdapterNew, TurnModel?>() {
    /**
     * Sent as record_id. It is filled from SUN_EXTRA_ONE in initView before getData runs, so the
     * empty default never reaches the request.
     */
    var id: String = ""
    /**
     * The "1" default lasts only until initView replaces it with the SUN_EXTRA_TWO value.
     */
    var type: String = "1"

    override fun initView() {
        super.initView()
        id = Utils.isEmptySetValue(intent.getStringExtra("SUN_EXTRA_ONE"))
        type = Utils.isEmptySetValue(intent.getStringExtra("SUN_EXTRA_TWO"))
        // The adapter has to exist before init(mAdapter) hands it to the base class, and before
        // getData's result is delivered to it.
        mAdapter = TurnRecordDetailAdapterNew()
        init(mAdapter)
        mRecyclerView!!.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mRecyclerView!!.setBackgroundResource(R.drawable.bg_home_page)
        // The list sits inside the refresh layout with a 12dp inset on every side
        val params = mRecyclerView!!.layoutParams as SmartRefreshLayout.LayoutParams
        // The cast above works only while the list's layout params are
        // SmartRefreshLayout.LayoutParams; any other parent type throws ClassCastException. A
        // wrap-content height lets the list end at its last item.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.leftMargin = ScreenUtil.dip2px(mContext, 12f)
        params.rightMargin = ScreenUtil.dip2px(mContext, 12f)
        params.topMargin = ScreenUtil.dip2px(mContext, 12f)
        params.bottomMargin = ScreenUtil.dip2px(mContext, 12f)
        // The edited params take effect only once they are assigned back to the view.
        mRecyclerView!!.layoutParams = params
        // Only pull-to-refresh stays on, because every result arrives in a single response.
        mRefreshLayout!!.setEnableLoadMore(false)
        // The fetch starts only after id and type have been read from the intent.
        getData()
    }

    override fun getHeadTilte(): CharSequence {
        return "券转赠详情"
    }

    override fun getData() {
        val request = HttpRequestUtils.getRequest()
        request.put("record_id", id)
        request.put("type", type)
        KLApi.getInstance().getSerrvice().getTransCouponDetail(tag, token, request).enqueue(object : HandleCallBackNew<List<TurnModel?>>() {
            override fun onFail(resObject: BaseResponseNew<*>) {
                // The refresh is ended first, so the spinner stops even when only the message is
                // shown.
                refreshCompleted()
                showNoData(resObject.result.msg)
            }

            override fun onSuccess(resObject: BaseResponseNew<List<TurnModel?>>?) {
                setData(false, true, resObject)
            }
        })
    }
}
