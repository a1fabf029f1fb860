/*
 * Bottom sheet that lets the user open an agreement page in a web view or share a document link,
 * both chosen by mType, and it dismisses itself after each of its three actions. setData stores
 * the type and title, but the title view is only updated once initView has found it.
 */
package cn.quabevo.lmb.module.common.dialog

import android.content.Context
import android.widget.TextView
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseBottomSheetDialog
import cn.quabevo.lmb.provider.AppManager
import cn.quabevo.lmb.third.JumpUtils
import cn.quabevo.lmb.third.ThirdUrl
import com.gs.koalalife.util.ShareUtils

class ShareSuppleDialog(context: Context) : BaseBottomSheetDialog(context) {

    var titleTv: TextView? = null
    var openTv: TextView? = null
    var shareTv: TextView? = null
    var cancelTv: TextView? = null
    var mType = 1
    var mTitle = ""

    override fun getLayoutId(): Int {
        return R.layout.share_dialog_layout
    }

    override fun initView() {
        titleTv = findViewById(R.id.titleTv)
        openTv = findViewById(R.id.openTv)
        shareTv = findViewById(R.id.shareTv)
        cancelTv = findViewById(R.id.cancelTv)
        cancelTv?.setOnClickListener {
            dismiss()
        }
        openTv?.setOnClickListener {
            AppManager.peekActivity()?.let { it1 ->
                JumpUtils.jumpWebView(it1, ThirdUrl.URL_SUPPLE_AGREEMENT + mType, mTitle, false)
            }
            dismiss()
        }
        shareTv?.setOnClickListener {
            ShareUtils.shareUrl(
                context,
                0,
                url,
                "",
                mTitle,
                "请编辑模版后并拍照上传",
            )
            dismiss()
        }
    }

    /**
     * Type 1 and type 2 each map to their own document, and any other type falls back to the
     * third.
     */
    val url: String
        get() {
             return if (mType == 1) {
                 "https://files.example/agreement/PartnerAgreement.docx"
             } else if (mType == 2) {
                 "https://files.example/agreement/ApplyLetter.docx"
             } else {
                 "https://files.example/agreement/ld-fzkt.docx"
             }
        }

    fun setData(type: Int,title:String){
        mType = type
        mTitle = title
        titleTv?.text = title
    }
}
