/*
 * A dialog that cannot be cancelled lets the user pick one device from a list and sends a start or
 * no-start choice to a RefundInter callback. setData turns each CouponHxModel into a CommonModel
 * in popList and clears any earlier selection. onViewCreated picks the single entry by itself only
 * if setData has already filled popList. Tapping the name field opens a dropdown popup, built once
 * and then reused, whose item click sets selectData. The two buttons pass selectData to onSure
 * with status "1" or "2".
 */
package cn.quabevo.lmb.module.coupon.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseDialogFragment
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.CouponHxModel
import cn.quabevo.lmb.module.activityMg.adapter.AcFullDiscountSelectAdapter
import cn.quabevo.lmb.widget.pop.CommonPopupWindow

import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils

class CouponHxCarWashDialog : SunBaseDialogFragment() {

    /**
     * Receives the button results; if it is null, both buttons do nothing except the toast check.
     */
    var mRefundInter: RefundInter? = null
    var popList:ArrayList<CommonModel> = arrayListOf()
    var datas:List<CouponHxModel>? = null

    //popwindow
    var popupWindow: CommonPopupWindow? = null
    var popAdater: AcFullDiscountSelectAdapter? = null
    var selectData: CommonModel? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_coupon_hx_car_wash_layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside touches cannot close the dialog, so the close icon is the only
        // path here that calls dismiss.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // Returning true for KEYCODE_BACK consumes the back key.
                return keyCode == KeyEvent.KEYCODE_BACK
            }
        })
        requireView().findViewById<TextView>(R.id.nameValueTv)
            ?.setOnClickListener {
                showActivityType()
            }

        requireView().findViewById<Button>(R.id.upgradeCancleBtn).text = "不启动"
        requireView().findViewById<Button>(R.id.upgradeSureBtn).text = "启动"

        requireView().findViewById<Button>(R.id.upgradeCancleBtn).setOnClickListener {
            onCancel()
        }
        requireView().findViewById<Button>(R.id.upgradeSureBtn).setOnClickListener {
            onSuer()
        }
        requireView().findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            dismiss()
        }


        // Starts empty, so the field shows text only once a device is selected.
        requireView().findViewById<TextView>(R.id.nameValueTv).text = ""

        //如果只有一个数据就直接选中
        if (popList.size == 1) {
            // With exactly one device there is nothing to choose, so it is selected and the
            // field's compound drawables are removed.
            selectData = popList[0]
            requireView().findViewById<TextView>(R.id.nameValueTv).text =
                Utils.isEmptySetValue(selectData?.title)

            requireView().findViewById<TextView>(R.id.nameValueTv)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

    }

    /**
     * Each device keeps its device_name, device_id and omid. A null or empty list leaves popList
     * empty, so Sure shows the toast.
     */
    fun setData(datas:List<CouponHxModel>?){
        this.datas = datas
        popList.clear()
        selectData = null
        if(datas!=null&&datas.isNotEmpty()){
            for (item in datas) {
                popList.add(CommonModel(item.device_name,item.device_id,item.omid))
            }
        }
    }

    private fun showActivityType() {

        if (popupWindow != null && popupWindow!!.isShowing) {
            return
        }
        if (popList.isEmpty()) {
            return
        }

        // A dropdown is offered only for two or more devices, matching the auto-selection of a
        // single entry.
        if (popList.size <= 1) {
            return
        }
        // The popup is built only on first use. Later calls reuse it and its adapter, which was
        // given popList at build time.
        if (null == popupWindow) {
            popupWindow = CommonPopupWindow.Builder(mContext)
                ?.setView(R.layout.pop_bottom_layout)
                ?.setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                ?.setAnimationStyle(R.style.pop_add)
                ?.setViewOnclickListener { view, _ ->

                    val popRecyclerView = view.findViewById<RecyclerView>(R.id.popRecyclerView)
                    popAdater = AcFullDiscountSelectAdapter()
                    popRecyclerView.adapter = popAdater
                    popRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                    popAdater?.setNewInstance(popList)

                    popAdater?.setOnItemClickListener { adapter, view, position ->
                        popAdater?.setSingleSelect(position)
                        // The selection comes from the adapter's own data at the tapped position,
                        // after it is marked as the single selected row.
                        selectData = popAdater?.data?.get(position)
                        requireView().findViewById<TextView>(R.id.nameValueTv).text =
                            Utils.isEmptySetValue(selectData?.title)
                        Utils.dismiss(popupWindow)
                    }

                }
                ?.setOutsideTouchable(true)
                ?.setBackGroundLevel(1.0f)
                ?.builder()
        }
        popupWindow?.showAsDropDown(requireView().findViewById<TextView>(R.id.nameValueTv))

    }


    fun onCancel() {
        // No selection is required here, so selectData may be null when status "2" is sent.
        mRefundInter?.onSure(selectData, "2")
    }

    fun onSuer() {
        // Start needs a chosen device. Without one, a toast asks the user to pick one and the
        // callback is not called.
        if (selectData ==null){
            ToastUtil.showToast("请选择洗车机")
            return
        }
        mRefundInter?.onSure(selectData, "1")
    }

    interface RefundInter {
        /**
         * device_status is "1" from the start button and "2" from the no-start button.
         */
        fun onSure(commonModel: CommonModel?, device_status: String)
    }



    fun setRefundInter(mRefundInter: RefundInter?) {
        this.mRefundInter = mRefundInter
    }
}
