/*
 * Builds one tab per coupon type returned by the server, each backed by its own
 * CouponGrantRecordFragment. initView sets the loading page to STATUS_NONE, starts getTypeList and
 * hides the commit button from the shared common_viewpage_activity layout. When the types arrive,
 * titleRes, titleList and fragmentList are filled in the same loop, so index i in each list refers
 * to the same type. The ViewPager adapter and tab strip are then bound to that data. A failed
 * call, or a response with a null or empty list, leaves the loading page visible in its error
 * state instead.
 */
package cn.quabevo.lmb.module.couponGrant.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseActivity
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.FullDiscountModel
import cn.quabevo.lmb.model.TabEntity
import cn.quabevo.lmb.module.common.adapter.SimpleFragmentPagerAdapter
import cn.quabevo.lmb.module.couponGrant.fragment.CouponGrantRecordFragment
import cn.quabevo.lmb.widget.load.LoadingPage
import cn.quabevo.lmb.widget.load.LoadingStatus
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.tablayout.SlidingTabLayout
import com.gs.koalalife.widget.tablayout.listener.CustomTabEntity

class CouponGrantRecordActivity : BaseActivity() {
    /**
     * Tab titles passed to the pager adapter, kept in step with fragmentList.
     */
    val titleRes = ArrayList<String>()
    /**
     * TabEntity wrappers of the same type names, one per type.
     */
    val titleList = ArrayList<CustomTabEntity>()
    /**
     * Each fragment gets its type under SUN_EXTRA_ONE and its name under SUN_EXTRA_TWO.
     */
    val fragmentList = ArrayList<Fragment>()

    override fun setRootView() {
        setContentView(R.layout.common_viewpage_activity)
    }

    override fun getHeadTilte(): CharSequence? {
        return "券记录"
    }

    /**
     * Called once from initView; the three lists are only appended to here, never cleared.
     */
    private fun getTypeList() {
        KLApi.getInstance().getSerrvice().getTypeList(getTag(), getToken(), HttpRequestUtils.getRequest()).enqueue(object : HandleCallBackNew<List<FullDiscountModel>>() {
            override fun onFail(resObject: BaseResponseNew<*>?) {
                ToastUtil.showToast(resObject?.result?.msg)
                findViewById<LoadingPage>(R.id.loadingPage).visibility = View.VISIBLE
                findViewById<LoadingPage>(R.id.loadingPage).setStatus(LoadingStatus.STATUS_ERROR, 0, Utils.isEmptySetValue(resObject?.result?.msg), "")
            }

            override fun onSuccess(resObject: BaseResponseNew<List<FullDiscountModel>>?) {
                // The cast allows null elements; for a null entry, item?.name and item?.type yield
                // null, which is then passed to Utils.isEmptySetValue.
                val list = resObject?.data as List<FullDiscountModel?>?
                if (null != list && list.isNotEmpty()) {
                    findViewById<LoadingPage>(R.id.loadingPage).visibility = View.GONE
                    for (item in list) {
                        titleRes.add(Utils.isEmptySetValue(item?.name))
                        titleList.add(TabEntity(Utils.isEmptySetValue(item?.name)))
                        val fragment = CouponGrantRecordFragment()
                        val bundle = Bundle()
                        bundle.putString("SUN_EXTRA_ONE", Utils.isEmptySetValue(item?.type))
                        bundle.putString("SUN_EXTRA_TWO", Utils.isEmptySetValue(item?.name))
                        fragment.arguments = bundle
                        fragmentList.add(fragment)
                    }
                    // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment
                    // reaches the resumed state; neighbouring fragments stop at started.
                    val adapter = SimpleFragmentPagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList, titleRes)
                    findViewById<ViewPager>(R.id.viewPager).adapter = adapter
                    // The tab strip reads its tabs from the ViewPager, so the adapter has to be
                    // set first, as on the line above.
                    findViewById<SlidingTabLayout>(R.id.xTabLayout).setViewPager(findViewById<ViewPager>(R.id.viewPager))
                    findViewById<ViewPager>(R.id.viewPager).currentItem = 0
                } else {
                    findViewById<LoadingPage>(R.id.loadingPage).visibility = View.VISIBLE
                    findViewById<LoadingPage>(R.id.loadingPage).setStatus(LoadingStatus.STATUS_ERROR, 0, "暂无数据", "")
                }
            }
        })
    }

    override fun initView() {
        findViewById<LoadingPage>(R.id.loadingPage).setStatus(LoadingStatus.STATUS_NONE, 0, "", "")
        getTypeList()
        findViewById<Button>(R.id.commitBtn).visibility = View.GONE
    }
}
