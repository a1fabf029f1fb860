/*
 * Hosts a four-tab pager of FullDiscountFragment pages and a button that opens
 * FullDiscountEditNewActivity. initView creates one fragment per title in titleRes and passes each
 * its tab index, then wires the pager and the tab strip to the same ViewPager. The button is made
 * visible only when JurisdictionUtils.isShowMj() returns true.
 */
package cn.quabevo.lmb.module.activityMg.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseActivity
import cn.quabevo.lmb.model.TabEntity
import cn.quabevo.lmb.module.activityMg.fragment.FullDiscountFragment
import cn.quabevo.lmb.module.common.adapter.SimpleFragmentPagerAdapter
import cn.quabevo.lmb.utils.JurisdictionUtils
import com.gs.koalalife.widget.tablayout.SlidingTabLayout
import com.gs.koalalife.widget.tablayout.listener.CustomTabEntity

class FullDiscountActivity : BaseActivity() {
    val titleRes = arrayListOf("全部", "生效中", "未生效", "已失效")
    val titleList = ArrayList<CustomTabEntity>()
    val fragmentList = ArrayList<Fragment>()

    override fun setRootView() {
        setContentView(R.layout.full_discount_activity)
    }

    override fun getHeadTilte(): CharSequence {
        return "活动列表"
    }

    override fun initView() {
        titleRes.forEachIndexed { index, s ->
            titleList.add(TabEntity(s))
            val fragment = FullDiscountFragment()
            val bundle = Bundle()
            // Each fragment receives its index 0 to 3 under "SUN_EXTRA_ONE", matching titleRes
            // order, e.g. the third tab gets 2.
            bundle.putInt("SUN_EXTRA_ONE", index)
            fragment.arguments = bundle
            fragmentList.add(fragment)
        }
        if (JurisdictionUtils.isShowMj()) {
            findViewById<Button>(R.id.commitBtn).visibility = View.VISIBLE
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the other
        // pages stay at most started.
        val adapter = SimpleFragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList, titleRes)
        findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        findViewById<SlidingTabLayout>(R.id.xTabLayout).setViewPager(findViewById<ViewPager>(R.id.viewPager))
        findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        // The listener is attached whether or not the button was made visible above.
        findViewById<Button>(R.id.commitBtn).setOnClickListener {
            startActivity(Intent(mContext, FullDiscountEditNewActivity::class.java))
        }
    }
}
