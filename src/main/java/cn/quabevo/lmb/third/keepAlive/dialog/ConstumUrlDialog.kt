/*
 * Modal dialog that collects a URL from an edit field and hands it, trimmed, to a RefundInter
 * callback when the confirm button is tapped. Cancelling with outside touches or back presses is
 * blocked, and confirming does not dismiss the dialog.
 */
package cn.quabevo.lmb.third.keepAlive.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button

import butterknife.OnClick

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseDialogFragment
import cn.quabevo.lmb.widget.CleanEditText

class ConstumUrlDialog : SunBaseDialogFragment() {


    override fun getLayoutId() = R.layout.dialog_consum_url


    var mRefundInter: RefundInter? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Swallow the back key so the dialog can't be dismissed with it
            setOnKeyListener { dialog, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }



        view.findViewById<Button>(R.id.upgradeSureBtn).setOnClickListener {
          onSuer()
        }



    }

    fun onSuer() {
        // Trimming drops every leading and trailing character at or below a space, including
        // control characters; view!! requires the dialog's view to still exist.
        val url = view!!.findViewById<CleanEditText>(R.id.codeEt).text.toString().trim { it <= ' ' }
        // Without a registered callback, the entered text is silently ignored.
        mRefundInter?.onSure(url)
    }


    @OnClick(R.id.upgradeCancleBtn)
    fun onCancel() {
        dismiss()
    }


    fun setRefundInter(mRefundInter: RefundInter) {
        this.mRefundInter = mRefundInter
    }


    interface RefundInter {

        fun onSure(url: String?)

    }

}
