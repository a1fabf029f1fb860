/*
 * Fills one row of the operator list from an OperatorModel. Each row shows the name, job number
 * and merchant text, a data-display button that appears only for some records, and a role badge
 * whose text color and background are picked by the role code. The list library calls convert for
 * every row it binds, so each branch sets view state explicitly for the current item.
 */
package cn.quabevo.lmb.module.operator.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.OperatorModel
import cn.quabevo.lmb.third.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

/**
 *    @类描述: {运营人员管理adapter}
 */


class OperatorAdapter : BaseQuickAdapter<OperatorModel, BaseViewHolder>(R.layout.operator_item_layout) {

    /**
     * Each plain text field goes through Utils.isEmptySetValue before it is shown, so all three
     * labels are formatted the same way.
     */
    override fun convert(holder: BaseViewHolder, item: OperatorModel) {
        holder.apply {
            setText(R.id.nameTv, Utils.isEmptySetValue(item.name))
            setText(R.id.numTv, Utils.isEmptySetValue(item.jobNum))
            setText(R.id.locationTv, Utils.isEmptySetValue(item.merchantname))
            getView<TextView>(R.id.dataDisplayTv).apply {
                // Only the exact string "1" shows the button. Any other value, including null,
                // hides it with GONE, so it takes up no space.
                if (item.is_show == "1") {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        // The qualified this@OperatorAdapter is needed because, inside apply on
                        // the TextView, a bare context would resolve to the view's own context.
                        // The lambda captures this row's item.id.
                        JumpUtils.jumpDataDisplay(this@OperatorAdapter.context, item.id)
                    }
                } else {
                    visibility = View.GONE
                }
            }
            getView<TextView>(R.id.identityTv).apply {
                text = Utils.isEmptySetValue(item.roleName)
                // Each role code from "1" to "7" maps to one color and drawable pair. For example,
                // "2" gives color_DD0F0F text on shape_operator_1. Any other code matches no
                // branch and leaves the badge styling as it was.
                when (item.role) {

                    "1" -> {
                        setTextColor(ContextCompat.getColor(this@OperatorAdapter.context, R.color.color_60CE43))
                        setBackgroundResource(R.drawable.shape_operator_4)
                    }
                    "2" -> {
                        setTextColor(ContextCompat.getColor(this@OperatorAdapter.context, R.color.color_DD0F0F))
                        setBackgroundResource(R.drawable.shape_operator_1)
                    }
                    "3" -> {
                        setTextColor(ContextCompat.getColor(this@OperatorAdapter.context, R.color.color_1DC6DE))
                        setBackgroundResource(R.drawable.shape_operator_5)
                    }
                    "4" -> {
                        setTextColor(ContextCompat.getColor(this@OperatorAdapter.context, R.color.color_F57007))
                        setBackgroundResource(R.drawable.shape_operator_2)
                    }
                    "5" -> {
                        setTextColor(ContextCompat.getColor(this@OperatorAdapter.context, R.color.color_F5CB02))
                        setBackgroundResource(R.drawable.shape_operator_3)
                    }
                    "6" -> {
                        setTextColor(ContextCompat.getColor(this@OperatorAdapter.context, R.color.color_1421E7))
                        setBackgroundResource(R.drawable.shape_operator_6)
                    }
                    "7" -> {
                        setTextColor(ContextCompat.getColor(this@OperatorAdapter.context, R.color.color_main))
                        setBackgroundResource(R.drawable.shape_operator_7)
                    }
                }
            }
        }
    }
}
