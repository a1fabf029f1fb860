/*
 * Shows a bottom sheet with a vertical list of CommonModel items, where the user picks one item or
 * several, and reports the choice when the next button is tapped. initView binds the views from
 * full_discount_dialog_layout, creates an AcFullDiscountSelectAdapter and wires the tap, close,
 * next and search handlers. Each item tap goes to the adapter's single-select or multi-select
 * method, depending on mIsSingle at that moment. The next button reads the adapter's selection and
 * passes it to whichever of the two listeners are set. The search row is shown or hidden by
 * setHasSearch, and its keyboard search action or button sends the trimmed text to
 * OnclickItemListenerAndSearch.onSearch.
 */
package cn.quabevo.lmb.module.activityMg.dialog

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseBottomSheetDialog
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.module.activityMg.adapter.AcFullDiscountSelectAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.gs.koalalife.util.Utils

/**
 * 活动的底部弹窗
 */
class AcBottomDialog(context: Context) : BaseBottomSheetDialog(context) {
    private var recyclerView: RecyclerView? = null
    private var titleTv: TextView? = null
    private var closeIv: ImageView? = null
    private var nextBtn: Button? = null
    private var searchLl: View? = null
    private var agentSearchEt: EditText? = null //搜索时的输入框
    private var searchBtn: Button? = null //搜索时所按按钮
    /**
     * Read on every item tap, not when the handler is bound, so changing it after initView affects
     * later taps: true routes a tap to setSingleSelect, false to setSelect.
     */
    private var mIsSingle: Boolean = false
    /**
     * setMHasSearch stores this flag without touching the search row, while setHasSearch also
     * shows or hides it.
     */
    private var mHasSearch: Boolean = false
    private var adapter: AcFullDiscountSelectAdapter? = null
    /**
     * Both listeners may be set together; the next button then notifies each one with the same
     * selection.
     */
    private var mOnclickItemListener: OnclickItemListener? = null
    private var mOnclickItemListenerAndSearch: OnclickItemListenerAndSearch? = null

    override fun getLayoutId(): Int {
        return R.layout.full_discount_dialog_layout
    }

    /**
     * Until this runs, every view field and the adapter are null, so the null-guarded setters
     * below silently do nothing. It also replaces any adapter stored earlier through setAdapter.
     */
    override fun initView() {
        recyclerView = findViewById(R.id.recyclerView)
        closeIv = findViewById(R.id.closeIv)
        titleTv = findViewById(R.id.titleTv)
        nextBtn = findViewById(R.id.nextBtn)
        searchLl = findViewById(R.id.searchLl)
        agentSearchEt = findViewById(R.id.agentSearchEt)
        searchBtn = findViewById(R.id.searchBtn)
        closeIv?.setOnClickListener { dismiss() }

        adapter = AcFullDiscountSelectAdapter()
        recyclerView?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        recyclerView?.adapter = adapter
        // The tap handler reads the adapter field again when it fires instead of capturing this
        // instance.
        adapter?.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            if (mIsSingle) {
                adapter?.setSingleSelect(position)
            } else {
                adapter?.setSelect(position)
            }
        }
        nextBtn?.setOnClickListener {
            // When Utils.checkListNotNull does not accept the selection, listeners get null and an
            // empty string instead of the adapter's values.
            if (Utils.checkListNotNull(adapter?.getSelect())) {
                if (mOnclickItemListener != null) {
                    mOnclickItemListener!!.onSelectValue(adapter?.getSelect(), adapter?.getSelectStr())
                }
                if (mOnclickItemListenerAndSearch != null) {
                    mOnclickItemListenerAndSearch!!.onSelectValue(adapter?.getSelect(), adapter?.getSelectStr())
                }
            } else {
                if (mOnclickItemListener != null) {
                    mOnclickItemListener!!.onSelectValue(null, "")
                }
                if (mOnclickItemListenerAndSearch != null) {
                    mOnclickItemListenerAndSearch!!.onSelectValue(null, "")
                }
            }
        }

        // Returning true consumes the IME search action; any other action returns false so it is
        // handled elsewhere.
        agentSearchEt?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyBoard(agentSearchEt)
                v.text.toString()
                if (mOnclickItemListenerAndSearch != null) {
                    // The text is trimmed before Utils.isEmptySetValue sees it, so input such as "
                    // tea " is passed on as "tea".
                    mOnclickItemListenerAndSearch!!.onSearch(Utils.isEmptySetValue(agentSearchEt?.text.toString().trim()))
                }
                true
            } else {
                false
            }
        }

        // Same search path as the keyboard action, except that the keyboard is not hidden first.
        searchBtn?.setOnClickListener {
            if (mOnclickItemListenerAndSearch != null) {
                mOnclickItemListenerAndSearch!!.onSearch(Utils.isEmptySetValue(agentSearchEt?.text.toString().trim()))
            }
        }
    }

    fun getMIsSingle(): Boolean {
        return mIsSingle
    }

    fun setMIsSingle(mIsSingle: Boolean) {
        this.mIsSingle = mIsSingle
    }

    fun getMHasSearch(): Boolean {
        return mHasSearch
    }

    fun setMHasSearch(mHasSearch: Boolean) {
        this.mHasSearch = mHasSearch
    }

    fun getAdapter(): AcFullDiscountSelectAdapter? {
        return adapter
    }

    /**
     * Only the field changes: the RecyclerView keeps the adapter set in initView, but the next
     * button reads the selection from whatever adapter this field holds when it is tapped.
     */
    fun setAdapter(adapter: AcFullDiscountSelectAdapter?) {
        this.adapter = adapter
    }

    fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }

    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    fun getTitleTv(): TextView? {
        return titleTv
    }

    fun setTitleTv(titleTv: TextView?) {
        this.titleTv = titleTv
    }

    fun getCloseIv(): ImageView? {
        return closeIv
    }

    fun setCloseIv(closeIv: ImageView?) {
        this.closeIv = closeIv
    }

    fun getNextBtn(): Button? {
        return nextBtn
    }

    fun setNextBtn(nextBtn: Button?) {
        this.nextBtn = nextBtn
    }

    fun getSearchLl(): View? {
        return searchLl
    }

    fun setSearchLl(searchLl: View?) {
        this.searchLl = searchLl
    }

    fun getAgentSearchEt(): EditText? {
        return agentSearchEt
    }

    fun setAgentSearchEt(agentSearchEt: EditText?) {
        this.agentSearchEt = agentSearchEt
    }

    fun getSearchBtn(): Button? {
        return searchBtn
    }

    fun setSearchBtn(searchBtn: Button?) {
        this.searchBtn = searchBtn
    }

    /**
     * Same effect as setMIsSingle.
     */
    fun setIsSingle(isSingle: Boolean) {
        this.mIsSingle = isSingle
    }

    /**
     * 设置数据
     */
    fun setData(data: List<CommonModel>?) {
        // Before initView the adapter is null and the data is dropped. The list is cast to
        // MutableList before it is handed to setList.
        adapter?.setList(data as MutableList<CommonModel>?)
    }

    fun getData(): List<CommonModel>? {
        // Returns null before initView, otherwise the adapter's current list.
        return adapter?.data
    }

    fun setTitle(title: String) {
        if (titleTv != null) {
            titleTv?.text = Utils.isEmptySetValue(title)
        }
    }

    /**
     * Besides storing the flag, switches the search row between VISIBLE and GONE. Before initView
     * only the flag changes.
     */
    fun setHasSearch(hasSearch: Boolean) {
        this.mHasSearch = hasSearch
        if (hasSearch) {
            searchLl?.visibility = View.VISIBLE
        } else {
            searchLl?.visibility = View.GONE
        }
    }

    fun setSearchHint(searchHint: String) {
        if (agentSearchEt != null) {
            agentSearchEt?.hint = searchHint
        }
    }

    /**
     * Filling the box does not start a search; onSearch only runs from the keyboard search action
     * or searchBtn.
     */
    fun setSearch(keywords: String) {
        if (agentSearchEt != null) {
            agentSearchEt?.setText(keywords)
        }
    }

    fun setOnclickItemListener(mOnclickItemListener: OnclickItemListener) {
        this.mOnclickItemListener = mOnclickItemListener
    }

    fun setOnclickItemListenerAndSearch(mOnclickItemListenerAndSearch: OnclickItemListenerAndSearch) {
        this.mOnclickItemListenerAndSearch = mOnclickItemListenerAndSearch
    }

    interface OnclickItemListener {
        /**
         * Gets the selection and its string form, or null and "" when nothing was selected.
         */
        fun onSelectValue(list: List<CommonModel>?, selectStr: String?)
    }

    interface OnclickItemListenerAndSearch {
        fun onSelectValue(list: List<CommonModel>?, selectStr: String?)
        /**
         * Gets the trimmed box text after Utils.isEmptySetValue has processed it.
         */
        fun onSearch(keywords: String?)
    }
}
