/*
 * Shows a fixed three-entry menu and opens a different screen for each entry tapped. initView
 * builds the adapter, fills list and then calls getData, which hands list to the adapter and ends
 * the refresh indicator without any fetch.
 */
package cn.quabevo.lmb.module.activityMg.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.module.acMember.activity.MemberRuleListActivity
import cn.quabevo.lmb.module.activityMg.adapter.ActivityMgAdapter

class AcMgActivity : SunBaseRecycleActivity<ActivityMgAdapter, CommonModel>() {

    val list = ArrayList<CommonModel>()
    override fun initView() {
        super.initView()
        mAdapter = ActivityMgAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mRefreshLayout.setEnableLoadMore(false)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> startActivity(Intent(mContext, FullDiscountActivity::class.java))
                1 -> startActivity(Intent(mContext, MemberRuleListActivity::class.java))
                2 -> startActivity(Intent(mContext, PointMgListActivity::class.java))
            }
        }
        list.add(CommonModel("满减随机减", 0, R.drawable.ic_activity1))
        list.add(CommonModel("会员规则", 1, R.drawable.ic_activity2))
        list.add(CommonModel("积分规则", 2, R.drawable.ic_activity3))
        getData()
    }

    override fun getHeadTilte(): CharSequence {
        return "活动管理"
    }

    override fun getData() {
        mAdapter.setNewInstance(list)
        refreshCompleted()
    }

}
