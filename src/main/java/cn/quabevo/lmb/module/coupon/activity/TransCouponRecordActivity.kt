/*
 * Builds a tabbed pager of coupon transfer records, with one tab and one page for each type the
 * type-list request returns. initView resets the loading page, starts the request, and hides the
 * commit button, which this screen does not use. On a non-empty result, each type adds a title and
 * a TransCouponFragment whose arguments carry the type under SUN_EXTRA_ONE and the name under
 * SUN_EXTRA_TWO. The pager and tab strip are bound after that. A failure or an empty list puts the
 * loading page into its error state instead.
 */
package cn.quabevo.lmb.module.coupon.activity

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseActivity
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.FullDiscountModel
import cn.quabevo.lmb.model.TabEntity
import cn.quabevo.lmb.module.common.adapter.SimpleFragmentPagerAdapter
import cn.quabevo.lmb.module.coupon.fragment.TransCouponFragment
import cn.quabevo.lmb.widget.load.LoadingPage
import cn.quabevo.lmb.widget.load.LoadingStatus

import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.tablayout.SlidingTabLayout
import com.gs.koalalife.widget.tablayout.listener.CustomTabEntity

class TransCouponRecordActivity : BaseActivity() {
    /**
     * Titles given to the pager adapter, filled in the same order as fragmentList so that title i
     * labels page i.
     */
    val titleRes = ArrayList<String?>()
    val titleList = ArrayList<CustomTabEntity>()
    /**
     * One page per type. These lists are only ever appended to, and getTypeList runs once from
     * initView, so no type is added twice.
     */
    val fragmentList = ArrayList<Fragment?>()
    override fun setRootView() {
        setContentView(R.layout.common_viewpage_activity)
    }

    override fun getHeadTilte(): CharSequence {
        return "券转赠记录"
    }

    private fun getTypeList() {
        // The request carries no parameters of its own beyond the shared base request.
        KLApi.getInstance().getSerrvice().getTypeList(tag, token, HttpRequestUtils.getRequest())
                .enqueue(object : HandleCallBackNew<List<FullDiscountModel>>() {
                    override fun onFail(resObject: BaseResponseNew<*>?) {
                        ToastUtil.showToast(resObject?.result?.msg)
                        // The loading page is shown explicitly because the success path may
                        // already have hidden it. Its error text is the server message passed
                        // through Utils.isEmptySetValue.
                        findViewById<LoadingPage>(R.id.loadingPage).visibility = View.VISIBLE
                        findViewById<LoadingPage>(R.id.loadingPage).setStatus(LoadingStatus.STATUS_ERROR, 0,
                                Utils.isEmptySetValue(resObject?.result?.msg), "")
                    }

                    override fun onSuccess(resObject: BaseResponseNew<List<FullDiscountModel>>?) {
                        @Suppress("UNCHECKED_CAST")
                        val list = resObject?.data as List<FullDiscountModel?>?
                        if (list != null && list.isNotEmpty()) {
                            findViewById<LoadingPage>(R.id.loadingPage).visibility = View.GONE
                            // One tab and one page per coupon type
                            for (model in list) {
                                titleRes.add(Utils.isEmptySetValue(model?.name))
                                titleList.add(TabEntity(Utils.isEmptySetValue(model?.name)))
                                val fragment = TransCouponFragment()
                                val bundle = Bundle()
                                bundle.putString("SUN_EXTRA_ONE", Utils.isEmptySetValue(model?.type))
                                bundle.putString("SUN_EXTRA_TWO", Utils.isEmptySetValue(model?.name))
                                fragment.arguments = bundle
                                fragmentList.add(fragment)
                            }
                            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page
                            // reach RESUMED, while the other created pages stay at STARTED.
                            findViewById<ViewPager>(R.id.viewPager).adapter = SimpleFragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList, titleRes)
                            // The tab strip is bound only after the pager has its adapter, so it
                            // has pages to read titles from.
                            findViewById<SlidingTabLayout>(R.id.xTabLayout).setViewPager(findViewById(R.id.viewPager))
                            findViewById<ViewPager>(R.id.viewPager).currentItem = 0
                        } else {
                            // A null or empty list gets the error state with a fixed no-data text
                            // rather than an empty pager.
                            findViewById<LoadingPage>(R.id.loadingPage).visibility = View.VISIBLE
                            findViewById<LoadingPage>(R.id.loadingPage).setStatus(LoadingStatus.STATUS_ERROR, 0, "暂无数据", "")
                        }
                    }
                })
    }

    override fun initView() {
        // The loading page starts out with no status while the type list is loading.
        findViewById<LoadingPage>(R.id.loadingPage).setStatus(LoadingStatus.STATUS_NONE, 0, "", "")
        getTypeList()
        findViewById<Button>(R.id.commitBtn).visibility = View.GONE
    }
}
