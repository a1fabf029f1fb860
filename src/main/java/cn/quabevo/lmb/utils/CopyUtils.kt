/*
 * Puts plain text on the system clipboard and shows a success toast. copySn and the two-argument
 * copyOrderNum copy at once, while the three-argument copyOrderNum only installs a long-click
 * listener that copies when it fires.
 */
package cn.quabevo.lmb.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.gs.koalalife.util.ToastUtil

/**
 * desc   :复制
 */
object CopyUtils {

    fun copySn(context: Context, copy: String) {
        copy(context, copy)
        ToastUtil.showToast("复制成功")
    }

    /**
     * If the clipboard service comes back null, nothing is copied, yet the callers still show the
     * success toast.
     */
    private fun copy(context: Context, copy: String) {
        val cm: ClipboardManager? =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        cm?.setPrimaryClip(ClipData.newPlainText("Label", copy))
    }

    fun copyOrderNum(context: Context, copy: String) {
        copy(context, copy)
        ToastUtil.showToast("复制成功")
    }

    /**
     * Replaces any existing long-click listener on view, and copies the string captured at this
     * call.
     */
    fun copyOrderNum(context: Context, copy: String, view: View) {
        view.setOnLongClickListener {
            copy(context, copy)
            ToastUtil.showToast("复制成功")
            // Returning true consumes the long click.
            return@setOnLongClickListener true
        }
    }
}
