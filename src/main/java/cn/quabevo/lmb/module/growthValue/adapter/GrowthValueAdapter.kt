/*
 * Binds each MemberModel row into growth_value_item_layout. Every field passes through
 * Utils.isEmptySetValue before it is shown, and the name and the level name share one TextView.
 */
package cn.quabevo.lmb.module.growthValue.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.MemberModel
import cn.quabevo.lmb.utils.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.ScreenUtil
import com.gs.koalalife.util.Utils

class GrowthValueAdapter : BaseQuickAdapter<MemberModel, BaseViewHolder>(R.layout.growth_value_item_layout) {
    override fun convert(holder: BaseViewHolder, item: MemberModel) {

        holder.setText(R.id.typeTv, Utils.isEmptySetValue(item.create_time))
        holder.setText(R.id.moneyTv, Utils.isEmptySetValue(item.type_name))

        val nameTv = holder.getView<TextView>(R.id.nameTv)
        val teamTv = holder.getView<TextView>(R.id.teamTv)
        teamTv.text = Utils.isEmptySetValue(item.mobile)
        // The name plus three spaces and the level name go to TextUtils.setTwoColors as two
        // segments. They carry sizes of 14dp and 12dp, converted to pixels for this context, and
        // colors color_212121 and color_main.
        nameTv.text = TextUtils.setTwoColors(
                Utils.isEmptySetValue(item.name) + "   ",
                ScreenUtil.dip2px(context, 14f),
                ContextCompat.getColor(context, R.color.color_212121),
                Utils.isEmptySetValue(item.level_name),
                ScreenUtil.dip2px(context, 12f),
                ContextCompat.getColor(context, R.color.color_main))

        holder.getView<TextView>(R.id.valueTv).text = Utils.isEmptySetValue(item.growth_value_str)

    }

}
