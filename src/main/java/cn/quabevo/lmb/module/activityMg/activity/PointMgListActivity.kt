/*
 * Shows the points rules in one refreshable list, with load-more turned off. Each response's
 * is_add flag decides whether a create button sits in the bottom bar. Tapping a rule opens
 * PointMgEditActivity with that rule, but only when JurisdictionUtils.isShowPoint() allows it. The
 * create button opens the same screen with no rule. The list reloads on every resume and again
 * after the edit screen returns RESULT_OK.
 */
package cn.quabevo.lmb.module.activityMg.activity

import android.content.Intent
import android.view.LayoutInflater
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.PointMgModel
import cn.quabevo.lmb.model.PointModel
import cn.quabevo.lmb.module.activityMg.adapter.AcPointMgAdapter
import cn.quabevo.lmb.utils.JurisdictionUtils
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi

/**
 * 积分规则管理
 */
class PointMgListActivity :SunBaseRecycleActivity<AcPointMgAdapter,PointMgModel>(){
    override fun getHeadTilte(): CharSequence = "积分规则列表"

    override fun initView() {
        super.initView()
        mAdapter = AcPointMgAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mRefreshLayout.setEnableLoadMore(false)
        // When isShowPoint() is false, taps do nothing.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (!JurisdictionUtils.isShowPoint()) {
               return@setOnItemClickListener
            }
            val model = mAdapter.getItem(position)
            val intent = Intent(mContext, PointMgEditActivity::class.java)
            intent.putExtra("SUN_EXTRA_ONE",model)
            // Request code 99 is shared with the create button; onActivityResult does not check
            // it.
            startActivityForResult(intent, 99)
        }
    }

    /**
     * Because onActivityResult runs before onResume, a RESULT_OK return fetches the first page
     * twice.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }
    private fun initBottom() {
        // Inflating only into an empty container keeps repeated is_add responses from stacking
        // buttons.
        if (mFlBottom.childCount <= 0) {
            val inflate = LayoutInflater.from(mContext).inflate(R.layout.operator_bottom_layout, null)
            mFlBottom.addView(inflate)
            val mBtnOne = inflate.findViewById<Button>(R.id.mBtn)
            mBtnOne.text = "创建积分规则"
            mBtnOne.setOnClickListener {
                startActivityForResult(Intent(mContext, PointMgEditActivity::class.java), 99)
            }
        }

    }

    override fun getData() {
        // Refresh always asks for page 1 and sets page to 2 on success; each load-more success
        // then advances it by one.
        page = 1
        val map = HttpRequestUtils.getRequest()
        map["p"] = page
        KLApi.getInstance().getSerrvice().getPointRuleList(tag,getToken(),map).enqueue(object :HandleCallBackNew<PointModel>(){
            override fun onSuccess(resObject: BaseResponseNew<PointModel>?) {
                setDataNew(false,true,resObject)
                page = 2
            }

            override fun onFail(resObject: BaseResponseNew<*>?) {
                refreshCompleted()
                showNoData(resObject!!.result.msg)
            }

        })
    }

    override fun getLoadMore() {
        val map = HttpRequestUtils.getRequest()
        map["p"] = page
        KLApi.getInstance().getSerrvice().getPointRuleList(tag,getToken(),map).enqueue(object :HandleCallBackNew<PointModel>(){
            override fun onSuccess(resObject: BaseResponseNew<PointModel>?) {
                setDataNew(true,false,resObject)
                page++
            }

            override fun onFail(resObject: BaseResponseNew<*>?) {
                loadMoreError()
            }

        })
    }

    /**
     * Unwraps PointModel into the list shape setData expects and copies the result. If data is
     * null, the bottom bar is left as is and response.data stays unset.
     */
    fun setDataNew(isLoadMore:Boolean?,showEmpty: Boolean?,data: BaseResponseNew<PointModel>?){
        val response = BaseResponseNew<List<PointMgModel>>()
        response.result = data?.result
        val pointModel = data?.data
        if(pointModel!=null){
            if(pointModel.is_add){
                initBottom()
            }else{
                mFlBottom.removeAllViews()
            }
            response.data = pointModel.list
        }
        // The `!!` assertions hold because both callers pass literal booleans.
        setData(isLoadMore!!,showEmpty!!,response)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code reloads, so both a create and an edit that returned OK refresh the
        // list.
        if (resultCode == RESULT_OK) {
            getData()
        }

    }

}
