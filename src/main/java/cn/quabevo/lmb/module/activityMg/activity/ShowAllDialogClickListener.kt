/*
 * Routes a bottom-dialog selection into FullDiscountEditNewActivity according to type. Depending
 * on type it writes a TextView's text, a field holding the first selected CommonModel, or one row
 * of dataActiveList. pos is used only by types 4 and 5, which edit the row at that index and
 * refresh it through mAdapter. Whatever the type, the dialog is dismissed afterwards.
 */
package cn.quabevo.lmb.module.activityMg.activity

import android.widget.TextView
import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.module.activityMg.dialog.AcBottomDialog
import com.gs.koalalife.util.Utils

class ShowAllDialogClickListener(
    private val type: Int,
    private val activity: FullDiscountEditNewActivity,
    private val pos: Int
) : AcBottomDialog.OnclickItemListener {
    override fun onSelectValue(mList: List<CommonModel>?, selectString: String?) {
        when (type) {
            1 -> {
                activity.goodsNameTv?.text = Utils.isEmptySetValue(selectString)
            }
            2 -> {
                activity.merberTypeTv?.text = Utils.isEmptySetValue(selectString)
            }
            3 -> {
                activity.codeTv?.text = Utils.isEmptySetValue(selectString)
            }
            4 -> {
                val modelChild =
                    activity.dataActiveList[pos]
                modelChild.condition_show = selectString
                // Only the first entry of mList supplies the id; e.g. if that entry has id "1",
                // condition becomes "1" and is_append is then set to "2".
                modelChild.condition = Utils.isEmptySetValue(mList?.get(0)?.id)
                if (modelChild.condition == "1") {
                    modelChild.is_append = "2"
                }
                activity.dataActiveList[pos] = modelChild
                // notifyItemChanged rebinds only row pos, so the edited condition shows without
                // redrawing the whole list.
                activity.mAdapter?.notifyItemChanged(pos)
            }
            5 -> {
                val modelChild =
                    activity.dataActiveList[pos]
                // The row object is changed in place, so no write-back to dataActiveList is needed
                // before notifying.
                modelChild.type = Utils.isEmptySetValue(mList?.get(0)?.id)
                activity.mAdapter?.notifyItemChanged(pos)
            }
            6 -> {
                activity.storeTypeData = mList?.get(0)
                activity.storeTypeTv?.text = Utils.isEmptySetValue(selectString)
            }
            7 -> {
                activity.typeZjData = mList?.get(0)
                activity.directlyTypeTv?.text = Utils.isEmptySetValue(selectString)
            }
            8 -> {
                activity.shareOfferTv?.text = Utils.isEmptySetValue(selectString)
            }
            9 -> {
                activity.payTypeTv?.text = Utils.isEmptySetValue(selectString)
            }
            10 -> {
                activity.findViewById<TextView>(R.id.activityOriginTv)?.let {
                    it.text = Utils.isEmptySetValue(selectString)
                }
            }
        }
        // Runs after every branch, including a type that matches no branch.
        Utils.dismiss(activity.bottomDialog)
    }

}
