/*
 * Shows one card's detail list: the card id comes from the launching intent, then a CommonAdapter
 * is set in an inset, wrap-content recycler and a single request fills it. getData puts the id
 * into the request map and calls getSnapCardDetail; success passes the response to setData, and
 * failure stops the refresh and shows the server message as the empty state. initView reads the id
 * before it calls getData, so the request never goes out with an unset id.
 */
package cn.quabevo.lmb.module.snapCard.activity

import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.module.common.adapter.CommonAdapter

import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ScreenUtil
import com.gs.koalalife.util.Utils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SnapChildDetailActivity : SunBaseRecycleActivity<CommonAdapter, CommonModel>() {
    var printBtn: Button? = null
    var id = ""
    override fun initView() {
        super.initView()
        id = Utils.isEmptySetValue(intent.getStringExtra("SUN_EXTRA_ONE"))
        mAdapter = CommonAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView.setBackgroundResource(R.drawable.bg_home_page)
        // The cast requires the recycler's parent to be a SmartRefreshLayout; any other parent
        // makes it throw ClassCastException.
        val params = mRecyclerView.layoutParams as SmartRefreshLayout.LayoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.leftMargin = ScreenUtil.dip2px(mContext, 12f)
        params.rightMargin = ScreenUtil.dip2px(mContext, 12f)
        params.topMargin = ScreenUtil.dip2px(mContext, 12f)
        params.bottomMargin = ScreenUtil.dip2px(mContext, 12f)
        // The params object is assigned back so that the new height and margins are applied to the
        // view.
        mRecyclerView.layoutParams = params
        // Load-more is off because one request returns the whole list and there is no paging
        // parameter.
        mRefreshLayout.setEnableLoadMore(false)
        getData()
    }

    override fun getHeadTilte(): CharSequence? {
        return "子卡详情"
    }

    override fun getData() {
        val map = HttpRequestUtils.getRequest()
        map.put("id", id)
        KLApi.getInstance().serrvice.getSnapCardDetail(tag, token, map).enqueue(object : HandleCallBackNew<List<CommonModel>>() {
            override fun onSuccess(resObject: BaseResponseNew<List<CommonModel>>) {
                setData(false, true, resObject)
            }

            override fun onFail(resObject: BaseResponseNew<*>) {
                // The refresh is ended before the empty view is shown, so a failed call does not
                // leave the pull indicator spinning.
                refreshCompleted()
                showNoData(resObject.result.msg)
            }

        })
    }
}
