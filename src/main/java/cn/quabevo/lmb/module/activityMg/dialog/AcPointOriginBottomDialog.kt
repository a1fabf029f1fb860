/*
 * Shows a bottom sheet listing PointMgModel items in a vertical RecyclerView. Tapping a row marks
 * it through AcPointOriginSelectAdapter in single or multi mode, and the next button reports the
 * result to an OnclickItemListener. initView wires up the views, the adapter and the click
 * handlers. Until it runs, the view and adapter fields are null, so setData or setTitle called
 * earlier changes nothing. mIsSingle is read on each tap, so setIsSingle affects every later tap,
 * even after the dialog is shown.
 */
package cn.quabevo.lmb.module.activityMg.dialog

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseBottomSheetDialog
import cn.quabevo.lmb.model.PointMgModel
import cn.quabevo.lmb.module.activityMg.adapter.AcPointOriginSelectAdapter

import com.gs.koalalife.util.Utils

/**
 * Description:点位多选弹框
 */
class AcPointOriginBottomDialog(context: Context) : BaseBottomSheetDialog(context) {
    private var mOnclickItemListener: OnclickItemListener? = null
    var adapter: AcPointOriginSelectAdapter? = null
    var recyclerView: RecyclerView? = null
    var closeIv: ImageView? = null
    var titleTv: TextView? = null
    var nextBtn: Button? = null
    var mIsSingle: Boolean = false
    override fun getLayoutId(): Int = R.layout.full_discount_dialog_layout
    override fun initView() {

        recyclerView = findViewById(R.id.recyclerviewFd)
        closeIv = findViewById(R.id.ivClose)
        titleTv = findViewById(R.id.tvTitle)
        nextBtn = findViewById(R.id.nextBtn)
        closeIv?.setOnClickListener { dismiss() }
        adapter = AcPointOriginSelectAdapter()
        recyclerView?.layoutManager = LinearLayoutManager(
            mContext,
            LinearLayoutManager.VERTICAL,
            false
        )
        recyclerView?.adapter = adapter
        adapter?.setOnItemClickListener { _, _, position ->
            if (mIsSingle) adapter?.setSingleSelect(position) else adapter?.setSelect(position)
        }
        // Without a registered listener the button does nothing, and nothing here dismisses the
        // dialog, so it stays open after reporting unless the listener closes it.
        nextBtn?.setOnClickListener {
            if (mOnclickItemListener != null) {
                // A selection that Utils.checkListNotNull rejects is reported as a null list with
                // an empty string instead of the adapter's values.
                if (Utils.checkListNotNull(adapter?.getSelect())) {
                    mOnclickItemListener?.onSelectValue(adapter?.getSelect(), adapter?.getSelectStr() ?: null)
                } else
                    mOnclickItemListener?.onSelectValue(null, "")
            }
        }

    }

    //是否单选
    fun setIsSingle(isSingle: Boolean) {
        this.mIsSingle = isSingle
    }

    fun setData(data: List<PointMgModel>?) {
        // A null list passes through the nullable cast and reaches setNewInstance as null.
        adapter?.setNewInstance(data as MutableList<PointMgModel>?)

    }

    fun setTitle(title: String) {
        titleTv?.text = Utils.isEmptySetValue(title)

    }

    fun setOnclickItemListener(mOnclickItemListener: OnclickItemListener) {
        this.mOnclickItemListener = mOnclickItemListener
    }

    interface OnclickItemListener {
        fun onSelectValue(list: List<PointMgModel>?, selectStr: String?)
    }

}
