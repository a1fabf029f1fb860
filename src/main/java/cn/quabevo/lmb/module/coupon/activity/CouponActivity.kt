/*
 * Builds a tabbed coupon-management screen with one CouponFragment page per coupon title. initView
 * gives each page a Bundle with a type code and its title, then passes the fragments and titles to
 * a pager adapter and binds the tab strip to that pager, so index n refers to the same coupon kind
 * in every list.
 */
package cn.quabevo.lmb.module.coupon.activity

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseActivity
import cn.quabevo.lmb.model.TabEntity
import cn.quabevo.lmb.module.common.adapter.SimpleFragmentPagerAdapter
import cn.quabevo.lmb.module.coupon.fragment.CouponFragment

import com.gs.koalalife.widget.tablayout.SlidingTabLayout
import com.gs.koalalife.widget.tablayout.listener.CustomTabEntity

class CouponActivity:BaseActivity(){


    /**
     * Tab order follows this list, but type codes come from the when in initView, not from
     * position: 服务兑换券 at index 4 gets "6", while 超市抵扣券 at index 5 gets "5".
     */
    val titleRes = arrayListOf(
        "洗车券",
        "满减券",
        "折扣券",
        "超市兑换券",
        "服务兑换券",
        "超市抵扣券",
        "服务抵扣券"
    )

    /**
     * Only initView fills these lists, and it appends, so a second call would double every tab and
     * page.
     */
    val titleList = ArrayList<CustomTabEntity>()
    val fragmentList = ArrayList<Fragment>()
    override fun setRootView() {
        setContentView(R.layout.full_discount_activity)
    }

    override fun getHeadTilte(): CharSequence {
        return "优惠券管理"
    }

    override fun initView() {
        for ( ( i, str) in titleRes.withIndex()){
            titleList.add(TabEntity(str))
            val fragment = CouponFragment()
            val bundle = Bundle()
            // Coupon type code passed to the fragment for each tab title
            when (titleRes[i]) {
                "洗车券" -> bundle.putString("SUN_EXTRA_ONE", "3")
                "满减券" -> bundle.putString("SUN_EXTRA_ONE", "1")
                "折扣券" -> bundle.putString("SUN_EXTRA_ONE", "2")
                "超市兑换券" -> bundle.putString("SUN_EXTRA_ONE", "4")
                "超市抵扣券" -> bundle.putString("SUN_EXTRA_ONE", "5")
                "服务兑换券" -> bundle.putString("SUN_EXTRA_ONE", "6")
                "服务抵扣券" -> bundle.putString("SUN_EXTRA_ONE", "7")
            }
            // A title not matched by the when above leaves SUN_EXTRA_ONE unset, and the page then
            // receives only this title.
            bundle.putString("SUN_EXTRA_TWO",titleRes[i])
            fragment.arguments = bundle
            fragmentList.add(fragment)
        }

        val simpleFragmentPagerAdapter = SimpleFragmentPagerAdapter(supportFragmentManager, 1, fragmentList, titleRes)
        findViewById<ViewPager>(R.id.viewPager).adapter = simpleFragmentPagerAdapter
        findViewById<SlidingTabLayout>(R.id.xTabLayout).setViewPager(findViewById<ViewPager>(R.id.viewPager))
        findViewById<ViewPager>(R.id.viewPager).currentItem  = 0
        // This screen hides the commit button that the layout provides.
        findViewById<Button>(R.id.commitBtn).visibility = View.GONE
    }
}
