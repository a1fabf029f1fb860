/*
 * Shows a bottom sheet listing MemberModel rows and hands the user's choice to a caller-supplied
 * listener. initView looks up the views, sets up the adapter and installs the click handlers.
 * setData, setTitle and setIsSingle then configure the dialog. Each row tap selects through the
 * adapter in single or multi mode, and the next button reports the current selection, or null,
 * through OnclickItemListener.
 */
package cn.quabevo.lmb.module.snapCard.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseBottomSheetDialog
import cn.quabevo.lmb.model.MemberModel
import cn.quabevo.lmb.module.snapCard.adapter.SnapCardDialogSelectAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gs.koalalife.util.Utils

class SnapCardBottomDialog(context:Context): BaseBottomSheetDialog(context) {
    var nextBtn: Button? = null
    var closeIv: ImageView? = null
    var titleTv: TextView? = null
    var recyclerView: RecyclerView? = null
    var adapter: SnapCardDialogSelectAdapter? = null
    /**
     * Read on every tap rather than when the list is built, so calling setIsSingle after the
     * dialog is shown changes how later taps select.
     */
    var mIsSingle:Boolean = false
    private var mOnclickItemListener: OnclickItemListener? = null
    override fun initView() {
        recyclerView = findViewById(R.id.recyclerView);
        closeIv = findViewById(R.id.closeIv);
        titleTv = findViewById<TextView>(R.id.titleTv);
        nextBtn = findViewById<Button>(R.id.nextBtn);
        closeIv?.setOnClickListener(View.OnClickListener { dismiss() })
        adapter = SnapCardDialogSelectAdapter();
        recyclerView?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView?.adapter = adapter;
        adapter?.setOnItemClickListener(object :
            OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Single mode uses setSingleSelect and multi mode uses setSelect on the same
                // adapter, so selection state lives only in the adapter.
                if (mIsSingle) this@SnapCardBottomDialog.adapter?.setSingleSelect(position) else this@SnapCardBottomDialog.adapter?.setSelect(
                    position
                )
            }
        })
        // Without a listener the button does nothing. It also never dismisses the dialog, so
        // closing is left to the listener or the close icon.
        nextBtn?.setOnClickListener {
            if (mOnclickItemListener != null) {
                // When Utils.checkListNotNull rejects the adapter's selection, the listener gets
                // null instead of that list.
                if (Utils.checkListNotNull(adapter?.getSelect())) {
                    mOnclickItemListener?.onSelectValue(adapter?.getSelect())
                } else {
                    mOnclickItemListener?.onSelectValue(null)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.full_discount_dialog_layout
    }

    fun setIsSingle(isSingle:Boolean) {
        this.mIsSingle = isSingle
    }

    /**
     * The adapter exists only after initView, so data passed earlier is dropped without an error.
     */
    fun setData(data:List<MemberModel>?) {
        adapter?.setList(data)
    }

    /**
     * titleTv is also assigned in initView, so a title set before that is ignored.
     */
    fun setTitle(title:String) {
        if (titleTv!=null) {
            titleTv?.text = Utils.isEmptySetValue(title)
        }
    }

    fun setOnclickItemListener(mOnclickItemListener: OnclickItemListener) {
        this.mOnclickItemListener = mOnclickItemListener
    }

    interface OnclickItemListener {
        fun onSelectValue(list:List<MemberModel>?)

    }
}
