/*
 * Implements a scan-to-collect screen: the cashier looks up a member by phone number or plate
 * number, types an amount on an on-screen pay keyboard, and hands payment to the ScanPayFragment
 * on the current page. Search text is kept in keyWords and sent by getData. A successful lookup
 * stores the result in data, and setViewPage builds one fragment per entry in titleRes;
 * updateFragmentInfo then pushes data to those fragments after a delay. Each amount change in
 * cleanTv is mirrored to the current page through setCurrentMoney. The isRefresh flag chooses
 * between rebuilding the pages and updating only the current one.
 */
package cn.quabevo.lmb.module.scanPay.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseActivity
import cn.quabevo.lmb.base.dialog.BaseDialog
import cn.quabevo.lmb.base.dialog.ComDialog
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.IntegralHxInfoModel
import cn.quabevo.lmb.module.common.adapter.SimpleFragmentPagerAdapter
import cn.quabevo.lmb.module.scanPay.fragment.ScanPayFragment
import cn.quabevo.lmb.third.JumpUtils
import cn.quabevo.lmb.third.msg.Dispatcher
import cn.quabevo.lmb.third.msg.model.MessageUpdateEvent
import cn.quabevo.lmb.widget.KeyboardPayView
import cn.quabevo.lmb.widget.keyboard.carKeyboard.EasyVehicleKeyboard
import cn.quabevo.lmb.widget.pop.CommonPopupWindow
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.LogUtils
import com.gs.koalalife.util.ScreenUtil
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.tablayout.listener.OnTabSelectListener
import kotlinx.android.synthetic.main.customer_cash_activity.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 扫码收款
 */
class ScanPayNewActivity : BaseActivity() {

    /**
     * Created once, on the first setViewPage call; later calls reuse it through setNewData.
     */
    var mAdapter: SimpleFragmentPagerAdapter? = null
    /**
     * Set on every getData call that sends a request; setViewPage and updateFragmentInfo read it
     * later, so it must be assigned before the pages are rebuilt.
     */
    var isRefresh = false
    /**
     * One entry per ViewPager page. When it has exactly one entry, setViewPage hides the tab strip
     * and its background.
     */
    var titleRes = arrayListOf("个人支付")
    var popupWindow: CommonPopupWindow? = null
    /**
     * Lookup type sent to the server: "1" goes with the 手机号 label and agentSearchEt, "2" with the
     * 车牌号 label and agentSearchListenEt.
     */
    var searchType = "1"
    /**
     * Last member returned by getData; set back to null by setCleanUserInfo and passed to every
     * fragment built afterwards.
     */
    var data: IntegralHxInfoModel? = null

    override fun setRootView() {
        setContentView(R.layout.customer_cash_activity)
    }

    override fun getHeadTilte(): CharSequence? {
        return "扫码收款"
    }

    /**
     * Tracks the selected page from onPageSelected; payment and amount syncing read
     * viewPager.currentItem instead.
     */
    var currentPos = 0
    val fragmentList = ArrayList<Fragment>()
    override fun initView() {
        // Registration here is paired with unRegister in onDestroy; while registered,
        // onMessageEvent receives update events.
        Dispatcher.getInstance().register(this)
        yueTv.visibility = View.GONE
        viewLineVer.visibility = View.GONE
        changeTv.visibility = View.GONE
        isShowLoading = false
        // Forces the slot background to 45dp, converted to pixels for this screen's density.
        slotViewBg.layoutParams.let {
            it.height = ScreenUtil.dip2px(this, 45f)
            slotViewBg.layoutParams = it
        }
        hintTv.visibility = View.VISIBLE
        reReadBtn.setOnClickListener {
            readCard()
        }
        //统一设置提示语
        hintTv.text = "请输入手机号查询会员信息"
        agentSearchEt.hint = "输入手机号"

        // Both search fields write to the same keyWords, so whichever field was edited last
        // decides what getData sends.
        agentSearchEt?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                keyWords = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        agentSearchListenEt?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                keyWords = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Only the keyboard's search action triggers a lookup; other actions return false so the
        // default handling still runs.
        agentSearchEt?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏键盘
                Utils.hideKeyBoard(viewPager)
                keyWords = v.text.toString()
                if (TextUtils.isEmpty(keyWords)) {
                    keyWords = ""
                }
                getData(false)
                return@setOnEditorActionListener true
            }
            false
        }

        // Binds the vehicle keyboard to the plate field only; the phone field keeps the system
        // keyboard.
        EasyVehicleKeyboard().bind(this, agentSearchListenEt)

        // Tapping the background hides the pay keyboard and calls disableShowInput on the plate
        // field.
        rootParents.setOnClickListener {
            keyboardPay.visibility = View.GONE
            Utils.disableShowInput(agentSearchListenEt)
        }

        cleanTv.setOnClickListener {
            keyboardPay.visibility = View.VISIBLE
        }

        // The pay keyboard writes into cleanTv only through the listener below, via setValue,
        // deleteValue and onPayNew.
        keyboardPay.bindEditText(cleanTv)
        keyboardPay.setKeyboardListener(object : KeyboardPayView.KeyboardListener {
            override fun onValue(value: String, type: Int) {
                //表示输入完成，等待支付(禁止再进行键盘的任何操作)
                if (isPay) {
                    return
                }
                setValue(value, type)
            }

            override fun onPay() {
                // Setting isPay first makes onValue and onDelete ignore keys until onPayNew clears
                // the flag.
                isPay = true
                onPayNew()
            }

            override fun onDelete() {
                //表示输入完成，等待支付(禁止再进行键盘的任何操作)
                if (isPay) {
                    return
                }
                deleteValue()
            }
        })

        xTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            // Passes the page's totalIntegral, or "" when it is null, to setIntegral, then copies
            // the typed amount to the selected page.
            override fun onTabSelect(position: Int) {
                (fragmentList[position] as ScanPayFragment).apply {
                    setIntegral(totalIntegral ?: "")
                }
                setCurrentMoney()
            }

            override fun onTabReselect(position: Int) {

            }
        })

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Does the same as a tab select and also records the position in currentPos.
            override fun onPageSelected(position: Int) {
                currentPos = position
                (fragmentList[position] as ScanPayFragment)?.apply {
                    setIntegral(totalIntegral ?: "")
                }
                setCurrentMoney()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        changeTv.setOnClickListener {
            showChangePop()
        }

        // A limit of 2 keeps up to two pages on each side of the current one attached.
        viewPager.setOffscreenPageLimit(2)
        // Runs a first lookup; keyWords is still empty at this point, so this only resets the
        // member area.
        getData(false)
    }

    /**
     * Re-reads the member with the current keyWords and searchType, rebuilding the pages because
     * isRefresh is false.
     */
    fun readCard() {
        getData(false)
    }

    /**
     * 显示弹窗
     */
    private fun showChangePop() {
        // The popup is built once and shown again on later taps; its click handlers read
        // searchType and keyWords when they fire, not when the popup is built.
        if (popupWindow == null) {
            popupWindow = CommonPopupWindow.Builder(mContext)
                .setView(R.layout.member_store_pop_layout)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setOutsideTouchable(true)
                .setBackGroundLevel(1f)
                .setViewOnclickListener { view, layoutResId ->
                    when (layoutResId) {
                        R.layout.member_store_pop_layout -> {
                            view.findViewById<View>(R.id.licenseTv).setOnClickListener {
                                // Switching from phone search to plate search clears the old
                                // keyword, so a phone number is never sent as a plate.
                                if (searchType != "2") {
                                    keyWords = ""
                                    agentSearchListenEt.setText("")
                                }
                                searchType = "2"
                                changeTv.text = "车牌号"
                                Utils.disableShowInput(agentSearchListenEt)
                                agentSearchListenEt.visibility = View.VISIBLE
                                agentSearchEt.visibility = View.GONE
                                Utils.dismiss(popupWindow)
                                agentSearchListenEt.requestFocus()
                            }
                            // Dismisses the popup before switching, so setSearchTypePhone can then
                            // move focus to the phone field.
                            view.findViewById<View>(R.id.phoneTv).setOnClickListener {
                                Utils.dismiss(popupWindow)
                                setSearchTypePhone()

                            }
                        }
                    }
                }
                .builder()
        }
        popupWindow?.showAsDropDown(changeTv)
    }

    private fun setSearchTypePhone() {
        // Clears the old keyword only when the type actually changes; choosing phone again keeps
        // the typed text.
        if (searchType != "1") {
            keyWords = ""
            agentSearchEt.setText("")
        }
        changeTv.text = "手机号"
        agentSearchListenEt.visibility = View.GONE
        agentSearchEt.visibility = View.VISIBLE
        searchType = "1"
        agentSearchEt.requestFocus()
    }

    /**
     * Guards the pay keyboard: true from onPay until the delayed reset in onPayNew.
     */
    var isPay = false

    /**
     * 提交订单
     */
    fun onPayNew() {
        //防止快速点击
        if (Utils.isFastClick()) {
            //更新数据
            updateFragmentInfo()
            return
        }
        LogUtils.i("onPayNew")
        // Clears isPay after 1000 ms, so key presses are ignored for about a second after paying.
        viewPager.postDelayed(Runnable {
            isPay = false

        }, 1000)


        (fragmentList[viewPager.currentItem] as ScanPayFragment).apply {
            pay()
        }

    }

    /**
     * Copies the cleanTv amount to whichever page the ViewPager currently shows.
     */
    private fun setCurrentMoney() {
        (fragmentList[viewPager.currentItem] as ScanPayFragment).apply {
            setCurrentMoney(getMoney())
        }
    }

    //获取输入的金额
    fun getMoney(): String {
        return cleanTv.text.toString().trim()
    }

    fun deleteValue() {
        val currentMoney = cleanTv.text.toString().trim()
        // Removes the last character; one or zero characters leave an empty amount, and "12.3"
        // becomes "12.".
        val value = if (currentMoney.length <= 1) {
            ""
        } else {
            currentMoney.substring(0, currentMoney.length - 1)
        }
        cleanTv.setText(value)
        setCurrentMoney()
    }

    /**
     * type 0 appends a single key to the current amount; any other type replaces the whole text
     * with value.
     */
    fun setValue(value: String, type: Int) {
        if (type == 0) {
            var moneyStr = cleanTv.text.toString().trim()
            // Rejects "." when the amount is empty or already contains a dot, so "" + "." and
            // "1.2" + "." both leave the text unchanged.
            if (value == "." && moneyStr.isEmpty()) {
                return
            } else if (value == "." && moneyStr.startsWith(".")) {
                return
            } else if (value == "." && moneyStr.contains(".")) {
                return
            }
            // With a dot present, a key is appended only while the fraction has fewer than 2
            // digits: "12.3" + "4" gives "12.34", and then "5" is dropped. Without a dot, digits
            // are always appended, so "12" + "5" gives "125".
            if (moneyStr.contains(".")) {
                val values = moneyStr.split(".")
                if (values[1].length < 2) {
                    moneyStr += value
                }
            } else {
                moneyStr += value
            }
            cleanTv.setText(moneyStr)
        } else {
            cleanTv.setText(value)
        }
        // Passes the new text and the limit "50000" to cleanTv before the amount is copied to the
        // page.
        cleanTv.setMaxValue(cleanTv.text.toString(), "50000")
        setCurrentMoney()
        // Puts the cursor at the end of the text and keeps focus on the amount field.
        cleanTv.setSelection(Utils.isEmptySetValue(cleanTv.text.toString().trim()).length)
        cleanTv.isFocusableInTouchMode = true
        cleanTv.requestFocus()
    }

    fun getData(isRefresh: Boolean) {
        // An empty keyword sends no request; the member area is reset and the single default page
        // is rebuilt.
        if (keyWords.isEmpty()) {
            setCleanUserInfo()
            return
        }
        this.isRefresh = isRefresh
        PictureDialogUtils.getInstance().showDialog()
        KLApi.getInstance().getSerrvice()
            .getMemmberBaseInfo(tag, token, HttpRequestUtils.getRequest().apply {
                // keyword and type come from the active search field and searchType; is_pay is
                // always "1" on this screen.
                put("keyword", Utils.isEmptySetValue(keyWords))
                put("type", Utils.isEmptySetValue(searchType))
                put("is_pay", "1")
            }).enqueue(object : HandleCallBackNew<IntegralHxInfoModel>() {
                override fun onFail(resObject: BaseResponseNew<*>?) {
                    PictureDialogUtils.getInstance().disDialog()
                    // Result code 20000 leads to jumpRegisterMember; any other failure shows the
                    // server message as a toast. Either way the member info is cleared afterwards.
                    if (resObject != null && resObject.result?.code == 20000) {
                        jumpRegisterMember()
                    } else {
                        ToastUtil.showToast(resObject?.result?.msg)
                    }
                    setCleanUserInfo()
                }

                override fun onSuccess(resObject: BaseResponseNew<IntegralHxInfoModel>?) {
                    // data may be null if the response has none; the texts below then show
                    // whatever Utils.isEmptySetValue returns for null fields.
                    data = resObject?.data
                    hintTv.setText(
                        cn.quabevo.lmb.utils.TextUtils.setThreeColors(
                            "",
                            ContextCompat.getColor(mContext, R.color.color_ea8e20),
                            ScreenUtil.dip2px(mContext, 14f),
                            "${Utils.isEmptySetValue(data?.name)}(${Utils.isEmptySetValue(data?.mobile)})",
                            ContextCompat.getColor(mContext, R.color.color_ef5151),
                            ScreenUtil.dip2px(mContext, 16f),
                            "",
                            ContextCompat.getColor(mContext, R.color.color_ea8e20),
                            ScreenUtil.dip2px(mContext, 12f)
                        )
                    )
                    memberGradeTv.visibility = View.VISIBLE
                    memberGradeTv.setText("${Utils.isEmptySetValue(data?.level_name)}        ${Utils.isEmptySetValue(data?.card_number)}")
                    hintTv.visibility = View.VISIBLE
                    arrayListOf("个人支付")
                    // Rebuilds or refreshes the pages with the new member data; with isRefresh
                    // true, only the current page gets the update.
                    setViewPage()
                    PictureDialogUtils.getInstance().disDialog()
                }
            })
    }

    /**
     * 跳转注册会员
     */
    private fun jumpRegisterMember() {
        val dialog = ComDialog.Builder(mContext).setStatus(ComDialog.DIALOG_STYTLE_TWO).setTitle("温馨提示")
            .setContent("未找到会员,是否注册会员？").build()

        dialog.setOnclickListener(object : BaseDialog.OnclickListener {
            override fun leftListener() {
                Utils.dismiss(dialog)
            }

            // Only the right button leads on to member registration; the left one just closes the
            // dialog.
            override fun rightListener() {
                Utils.dismiss(dialog)
                JumpUtils.jumMemberRegisterActivity(this@ScanPayNewActivity)
            }
        })
    }

    /**
     * Resets the member area to its prompt and empty balance, drops data, and goes back to the
     * single default page.
     */
    fun setCleanUserInfo() {
        hintTv.setText("请输入手机号查询会员信息")
        data = null
        memberGradeTv.visibility = View.GONE
        titleRes = arrayListOf("个人支付")
        setViewPage()
        setIntegral("")
    }

    /**
     * Builds the balance line from three coloured, sized segments: a fixed label, the amount and
     * an empty suffix.
     */
    fun setIntegral(integral: String) {
        yueTv.text =
            cn.quabevo.lmb.utils.TextUtils.setThreeColors(
                "当前可用余额",
                ContextCompat.getColor(mContext, R.color.color_212121),
                ScreenUtil.dip2px(mContext, 14f),
                Utils.isEmptySetValue(integral),
                ContextCompat.getColor(mContext, R.color.color_ef5151),
                ScreenUtil.dip2px(mContext, 16f),
                "",
                ContextCompat.getColor(mContext, R.color.color_ea8e20),
                ScreenUtil.dip2px(mContext, 12f)
            )
    }


    /**
     * Makes the pager and tab area visible, then hides the tab strip again below when titleRes has
     * a single entry.
     */
    private fun setViewPage() {
        viewPager.visibility = View.VISIBLE
        xTabLayout.visibility = View.VISIBLE
        viewBg.visibility = View.VISIBLE
        val currentTimeMillis = System.currentTimeMillis()

        // On a refresh, the existing fragments and adapter are kept, so their state survives and
        // only the data push below runs.
        if (!isRefresh) {
            fragmentList.clear()
            titleRes.forEachIndexed { index, name ->
                fragmentList.add(getFragment(0, index))
            }
            LogUtils.i("耗时:${System.currentTimeMillis() - currentTimeMillis}")

            // The first build attaches the adapter and tab layout; later builds hand the new lists
            // to the same adapter.
            if (mAdapter == null) {
                mAdapter = SimpleFragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList, titleRes)
                LogUtils.i("耗时:${System.currentTimeMillis() - currentTimeMillis}")
                viewPager.adapter = mAdapter
                LogUtils.i("耗时:${System.currentTimeMillis() - currentTimeMillis}")
                xTabLayout.setViewPager(viewPager)
                viewPager.currentItem = 0
                LogUtils.i("耗时:${System.currentTimeMillis() - currentTimeMillis}")
            } else {
                mAdapter?.setNewData(fragmentList, titleRes)
                if (titleRes.size == 1) {
                    viewPager.currentItem = 0
                }
            }
            xTabLayout.notifyDataSetChanged()
        }


        if (titleRes.size == 1) {
            xTabLayout.visibility = View.GONE
            viewBg.visibility = View.GONE
        }

        // Passes false when there is exactly one page and true otherwise.
        viewPager.setNoScroll(titleRes.size != 1)
        LogUtils.i("耗时:${System.currentTimeMillis() - currentTimeMillis}")
        updateFragmentInfo()
    }

    /**
     * Runs 200 ms later on the main thread, posted through xTabLayout. isRefresh is read when the
     * runnable executes, not when it is posted.
     */
    private fun updateFragmentInfo() {
        xTabLayout.postDelayed({
            if (isRefresh) {
                // 刷新时只更新当前页
                (fragmentList[viewPager.currentItem] as ScanPayFragment)?.apply {
                    updateData(this@ScanPayNewActivity.data)
                }
            } else {
                for (i in fragmentList) {
                    (i as ScanPayFragment).updateData(data)
                }
            }
        }, 200)
    }

    /**
     * The fragment gets its two ints and, only when data is non-null, the member object under
     * SUN_EXTRA_THREE.
     */
    private fun getFragment(index: Int, currentPos: Int): ScanPayFragment {
        val scanPayFragment = ScanPayFragment()
        val bundle = Bundle()
        bundle.putInt("SUN_EXTRA_ONE", index)
        bundle.putInt("SUN_EXTRA_TWO", currentPos)
        data?.apply {
            bundle.putSerializable("SUN_EXTRA_THREE", this)
        }
        scanPayFragment.arguments = bundle
        return scanPayFragment
    }

    /**
     * Current search text, shared by both search fields and the editor action; getData treats ""
     * as "no member".
     */
    var keyWords = ""

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageUpdateEvent?) {
        // Type 11 triggers a refresh lookup that keeps the existing pages, type 4 closes the
        // screen, and null or other types are ignored.
        if (messageEvent != null && messageEvent.type == 11) {
            getData(true)
        } else if (messageEvent != null && messageEvent.type == 4) {
            //关闭页面
            finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops event delivery and dismisses the search-type popup if it was ever built.
        Dispatcher.getInstance().unRegister(this)
        Utils.dismiss(popupWindow)
    }

}
