/*
 * Binds CommonModel rows into a label plus a SwitchButton. The switch shows item.value, where "1"
 * means on and any other value means off. When the user toggles it, "1" or "0" is written back
 * into the item, so reading the adapter's data later gives the current switch states.
 */
package cn.quabevo.lmb.module.coder.adapter.provider

import android.annotation.SuppressLint
import android.widget.TextView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.widget.switchbutton.SwitchButton

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

/**
 * 开关选择
 */
class ConsumerSwitchAdapter : BaseQuickAdapter<CommonModel, BaseViewHolder>(R.layout.consumer_cash_switch_layout) {


    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CommonModel) {
        holder.setText(R.id.nameTv, item.title)
        val nameTv = holder.getView<TextView>(R.id.nameTv)

        nameTv.text = Utils.isEmptySetValue(item.name)
        val switchBtn = holder.getView<SwitchButton>(R.id.switchBtn)
        // The tag records which item this recycled view now shows. Setting isChecked below can
        // fire the listener left over from an earlier bind, and that listener's tag check stops it
        // from writing into its old item.
        switchBtn.tag = item
        switchBtn.isChecked = item.value == "1"
        switchBtn.setOnCheckedChangeListener { _, isChecked ->
            if (switchBtn.tag !== item) return@setOnCheckedChangeListener
            item.value = if (isChecked) {
                "1"
            } else {
                "0"
            }
        }

    }
}
