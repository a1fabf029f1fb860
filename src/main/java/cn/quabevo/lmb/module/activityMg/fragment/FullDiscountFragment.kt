/*
 * Lists full-discount promotions filtered by a status taken from the fragment arguments, fetches
 * them page by page from getFullDiscountList, and opens FullDiscountEditNewActivity for a tapped
 * item. getData restarts from page 1 and getLoadMore requests the next page, and both share the
 * page counter. A successful refresh sets the counter to 2, and each successful load-more adds one
 * to it. onResume calls getData, so the list reloads from the first page whenever the fragment
 * returns to the foreground, such as after the edit screen closes.
 */
package cn.quabevo.lmb.module.activityMg.fragment

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import cn.quabevo.lmb.base.SunBaseRecycleFragment
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.FullDiscountModel
import cn.quabevo.lmb.module.activityMg.activity.FullDiscountEditNewActivity
import cn.quabevo.lmb.module.activityMg.adapter.AcFullDiscountAdapter
import cn.quabevo.lmb.utils.JurisdictionUtils

import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi

/**
 * Description:满减列表
 */

class FullDiscountFragment : SunBaseRecycleFragment<AcFullDiscountAdapter, FullDiscountModel>() {
    var type: Int? = 0

    override fun initView() {
        super.initView()
        // Missing arguments leave type null, which is then sent as a null status, while a bundle
        // without the key gives 0.
        type = arguments?.getInt("SUN_EXTRA_ONE")
        mAdapter = AcFullDiscountAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(
                mContext,
                LinearLayoutManager.VERTICAL,
                false
        )

        //item点击
        mAdapter.setOnItemClickListener { _, _, position ->
            if (JurisdictionUtils.isShowMj()) {
                // Taps are ignored unless JurisdictionUtils.isShowMj() returns true, and the
                // item's id goes to the editor under the same extra key this fragment reads.
                val dateBean = (mAdapter as AcFullDiscountAdapter).getItem(position)
                val intent = Intent(mContext, FullDiscountEditNewActivity::class.java)
                intent.putExtra("SUN_EXTRA_ONE", dateBean.id)
                startActivity(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun getData() {
        page = 1

        val map: MutableMap<String, Any?> = HttpRequestUtils.getRequest()
        map["status"] = type
        map["p"] = page
        KLApi.getInstance().serrvice.getFullDiscountList(tag, token, map)
                .enqueue(object : HandleCallBackNew<List<FullDiscountModel>>() {
                    override fun onFail(resObject: BaseResponseNew<*>) {
                        refreshCompleted()
                        showNoData(resObject.result.msg)
                    }

                    override fun onSuccess(resObject: BaseResponseNew<List<FullDiscountModel>>?) {
                        setData(false, true, resObject)
                        // After a refresh that loaded p=1, the next load-more asks for p=2.
                        page = 2
                    }
                })
    }

    override fun getLoadMore() {
        val map: MutableMap<String, Any?> = HttpRequestUtils.getRequest()
        map["status"] = type
        map["p"] = page
        KLApi.getInstance().serrvice.getFullDiscountList(tag, token, map)
                .enqueue(object : HandleCallBackNew<List<FullDiscountModel>>() {
                    override fun onFail(resObject: BaseResponseNew<*>?) {
                        loadMoreError()
                    }

                    override fun onSuccess(resObject: BaseResponseNew<List<FullDiscountModel>>?) {
                        setData(true, false, resObject)
                        // Only success advances page, so a failed load-more leaves the counter as
                        // it was and a retry asks for the same page again; for example, p=3 stays
                        // p=3.
                        page++
                    }
                })

    }
}
