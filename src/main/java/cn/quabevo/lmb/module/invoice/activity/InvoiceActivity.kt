/*
 * Shows the invoice-management screen with two tabs, personal and team invoicing, each backed by
 * its own InvoiceFragment. initView builds tab entities and fragments in the same order as
 * titleRes, so position i means the same tab in each list. It then sets a pager adapter, binds the
 * SlidingTabLayout to the pager and selects the first page.
 */
package cn.quabevo.lmb.module.invoice.activity

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseActivity
import cn.quabevo.lmb.model.TabEntity
import cn.quabevo.lmb.module.common.adapter.SimpleFragmentPagerAdapter
import cn.quabevo.lmb.module.invoice.fragment.InvoiceFragment
import cn.quabevo.lmb.widget.NoScrollViewPager

import com.gs.koalalife.widget.tablayout.SlidingTabLayout
import com.gs.koalalife.widget.tablayout.listener.CustomTabEntity

import java.util.ArrayList

/**
 * 开票管理
 */
class InvoiceActivity : BaseActivity() {
    val titleRes = arrayListOf("个人开票", "团队开票")
    val titleList = ArrayList<CustomTabEntity>()
    val fragmentList = ArrayList<Fragment>()

    override fun setRootView() {
        setContentView(R.layout.invoice_activity)
    }

    override fun getHeadTilte(): CharSequence? {
        return "开票管理"
    }

    override fun initView() {
        isShowLoading = false
        for ((index, title) in titleRes.withIndex()) {
            titleList.add(TabEntity(title))
            var fragment = InvoiceFragment()
            var bundle = Bundle()
            // Each fragment gets its tab position under "SUN_EXTRA_ONE": 0 for the personal tab
            // and 1 for the team tab.
            bundle.putInt("SUN_EXTRA_ONE", index)
            fragment.arguments = bundle
            fragmentList.add(fragment)
        }
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page's fragment reach the
        // resumed state; titleRes supplies the page titles.
        var adapter = SimpleFragmentPagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList, titleRes)
        findViewById<NoScrollViewPager>(R.id.viewPager).adapter = adapter
        findViewById<SlidingTabLayout>(R.id.xTabLayout).setViewPager(findViewById<NoScrollViewPager>(R.id.viewPager))
        findViewById<NoScrollViewPager>(R.id.viewPager).currentItem = 0
    }
}
