/*
 * Shows a bottom sheet for picking months from CommonModel items laid out in a six-column grid,
 * one at a time or several depending on mIsSingle. It reuses full_discount_dialog_layout but binds
 * only the list, title, close and next views. initView creates an AcMonthSelectAdapter, and the
 * next button reports the adapter's selection to a single OnclickItemListener.
 */
package cn.quabevo.lmb.module.activityMg.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseBottomSheetDialog
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.module.activityMg.adapter.AcMonthSelectAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.gs.koalalife.util.Utils

/**
 * 活动的月份选择底部弹窗
 */
class AcMonthBottomDialog(context: Context) : BaseBottomSheetDialog(context) {
    private var recyclerView: RecyclerView? = null
    private var titleTv: TextView? = null
    private var closeIv: ImageView? = null
    private var nextBtn: Button? = null
    /**
     * Read on every tap, so changing it after initView applies to later taps.
     */
    private var mIsSingle: Boolean = false
    private var adapter: AcMonthSelectAdapter? = null
    private var mOnclickItemListener: OnclickItemListener? = null

    override fun getLayoutId(): Int {
        // Shares its layout with AcBottomDialog; this class never looks up the search views.
        return R.layout.full_discount_dialog_layout
    }

    override fun initView() {
        recyclerView = findViewById(R.id.recyclerView)
        closeIv = findViewById(R.id.closeIv)
        titleTv = findViewById(R.id.titleTv)
        nextBtn = findViewById(R.id.nextBtn)
        closeIv?.setOnClickListener { dismiss() }

        adapter = AcMonthSelectAdapter()
        // Six cells per row, so twelve items fill two rows.
        recyclerView?.layoutManager = GridLayoutManager(getContext(), 6, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = adapter
        adapter?.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            if (mIsSingle) {
                adapter?.setSingleSelect(position)
            } else {
                adapter?.setSelect(position)
            }
        }
        nextBtn?.setOnClickListener {
            // Tapping next does nothing until a listener is set. After that, a selection that
            // Utils.checkListNotNull does not accept is reported as null and "".
            if (mOnclickItemListener != null) {
                if (Utils.checkListNotNull(adapter?.getSelect())) {
                    if (mOnclickItemListener != null) {
                        mOnclickItemListener!!.onSelectValue(adapter?.getSelect(), adapter?.getSelectStr())
                    }
                } else {
                    if (mOnclickItemListener != null) {
                        mOnclickItemListener!!.onSelectValue(null, "")
                    }
                }
            }
        }
    }

    fun getMIsSingle(): Boolean {
        return mIsSingle
    }

    fun setMIsSingle(mIsSingle: Boolean) {
        this.mIsSingle = mIsSingle
    }

    fun getAdapter(): AcMonthSelectAdapter? {
        return adapter
    }

    /**
     * The grid keeps the adapter created in initView, while the next button reads the selection
     * from this field.
     */
    fun setAdapter(adapter: AcMonthSelectAdapter?) {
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
        // Data passed before initView is dropped because the adapter is still null; the list is
        // cast to MutableList for setNewInstance.
        adapter?.setNewInstance(data as MutableList<CommonModel>?)
    }

    fun setTitle(title: String) {
        // Skipped before initView, while titleTv is null.
        if (titleTv != null) {
            titleTv?.text = Utils.isEmptySetValue(title)
        }
    }

    fun setOnclickItemListener(mOnclickItemListener: OnclickItemListener) {
        this.mOnclickItemListener = mOnclickItemListener
    }

    interface OnclickItemListener {
        /**
         * Gets the selection and its string form, or null and "" when nothing was selected.
         */
        fun onSelectValue(list: List<CommonModel>?, selectStr: String?)
    }
}
