/*
 * Shows the member rules in a refreshable list. initView sets up the adapter and turns load-more
 * off, then getData requests page 1 with "type" 0. A bottom button opens MemberRuleEditActivity,
 * and any RESULT_OK coming back reloads the list from page 1. The page counter moves to 2 after a
 * successful refresh and goes up after each successful getLoadMore.
 */
package cn.quabevo.lmb.module.acMember.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.widget.Button

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.MemberNewModel
import cn.quabevo.lmb.module.acMember.adapter.MemberRuleAdapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi

/**
 * Description 会员规则列表
 */
class MemberRuleListActivity : SunBaseRecycleActivity<MemberRuleAdapter, MemberNewModel>() {

    /**
     * Sent as "type" in every list request; nothing in this class changes it from 0.
     */
    var type: Int? = 0

    override fun initView() {
        super.initView()
        mAdapter = MemberRuleAdapter()
        init(mAdapter)

        mRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // Load-more is off, so only what getData fetches is normally shown.
        mRefreshLayout.setEnableLoadMore(false)
        (mAdapter as MemberRuleAdapter).setOnItemClickListener { adapter, view, position ->
        }
        initBottom()
        getData()
    }

    override fun getHeadTilte(): CharSequence {
        return "会员规则列表"
    }


    private fun initBottom() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.operator_bottom_layout, null)
        mFlBottom.addView(view)
        val commitBtn = view.findViewById<Button>(R.id.commitBtn)
        commitBtn.text = "新增会员规则"
        commitBtn.setOnClickListener {
            val intent = Intent(mContext, MemberRuleEditActivity::class.java)
            // Request code 99; onActivityResult does not check the code and reacts to any
            // RESULT_OK.
            startActivityForResult(intent, 99)
        }
    }

    override fun getData() {
        // A refresh always starts again from the first page.
        page = 1
        val request = HttpRequestUtils.getRequest()
        request["type"] = type
        request["p"] = page
        KLApi.getInstance().getSerrvice().getMemberRuleList(getTag(), getToken(), request).enqueue(object : HandleCallBackNew<List<MemberNewModel>>() {
            /**
             * 成功回调
             *
             * @param resObject
             * 泛型的javaBean
             */
            override fun onSuccess(resObject: BaseResponseNew<List<MemberNewModel>>?) {
                setData(false, true, resObject)
                // After page 1 loads, the next load-more asks for page 2.
                page = 2
            }

            /**
             * !正常错误
             *
             * @param resObject
             */
            override fun onFail(resObject: BaseResponseNew<*>) {
                // On failure the refresh indicator is stopped and the server message is shown as
                // the empty state.
                refreshCompleted()
                showNoData(resObject.result.msg)
            }
        })
    }

    override fun getLoadMore() {
        val request = HttpRequestUtils.getRequest()
        request["type"] = type
        request["p"] = page
        KLApi.getInstance().getSerrvice().getMemberRuleList(getTag(), getToken(), request).enqueue(object : HandleCallBackNew<List<MemberNewModel>>() {
            override fun onSuccess(resObject: BaseResponseNew<List<MemberNewModel>>?) {
                setData(true, false, resObject)
                // The page moves forward only on success, so a failed load-more asks for the same
                // page again.
                page++
            }

            override fun onFail(resObject: BaseResponseNew<*>?) {
                loadMoreError()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the edit screen with a saved rule reloads the whole list.
        if (resultCode == Activity.RESULT_OK) {
            getData()
        }

    }
}
