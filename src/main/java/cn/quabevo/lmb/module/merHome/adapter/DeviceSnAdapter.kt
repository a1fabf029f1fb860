/*
 * Binds one device row and forwards its actions to an InterfaceDeviceSn listener set through
 * setInterfaceDeviceSn. Each click reports helper.layoutPosition, read at click time, together
 * with the bound item. Without a listener, clicks on the code, default switch, delete and operator
 * views do nothing. The copy button copies CopyPayUrl directly, and mold, PayUrl, is_default and
 * is_operator decide the labels and which views are visible.
 */
package cn.quabevo.lmb.module.merHome.adapter

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.DeviceModel
import cn.quabevo.lmb.utils.CopyUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class DeviceSnAdapter : BaseQuickAdapter<DeviceModel, BaseViewHolder>(R.layout.device_item_layout) {
    var mInterfaceDeviceSn: InterfaceDeviceSn? = null

    interface InterfaceDeviceSn {
        fun onDefault(pos: Int, item: DeviceModel)
        fun onCode(pos: Int, item: DeviceModel)
        fun onDelete(pos: Int, item: DeviceModel)
        fun onOpera(pos: Int, item: DeviceModel)
    }
    override fun convert(helper: BaseViewHolder, item: DeviceModel) {
        val codeTv = helper.getView<TextView>(R.id.codeTv)
        var copyTv = helper.getView<TextView>(R.id.copyTv)
        copyTv.setOnClickListener { v: View? ->
            CopyUtils.copySn(context, item.CopyPayUrl)
        }
        // A mold of "1" gets the recharge-code label and the copy button; any other value gets the
        // payment-code label and no copy button.
        if(item.mold == ("1")) {
            codeTv.setText("充值二维码")
            copyTv.visibility=View.VISIBLE
        }else{
            codeTv.setText("收款二维码")
            copyTv.visibility=View.GONE
        }
        // Runs after the mold branch, so a null or empty PayUrl hides the code view whatever mold
        // is.
        if (item.PayUrl.isNullOrEmpty()){
            codeTv.visibility=View.GONE
        }else{
            codeTv.visibility=View.VISIBLE
        }
        codeTv.run {
            setOnClickListener {
                if (mInterfaceDeviceSn != null) {
                    mInterfaceDeviceSn!!.onCode(helper.layoutPosition, item)
                }
            }
        }
        val switchBtn = helper.getView<SwitchCompat>(R.id.switchBtn)
        // Checked before the listener below is attached, so binding a default device reports
        // nothing; a recycled switch may still carry the previous item's listener here.
        switchBtn.setOnCheckedChangeListener(null)
        switchBtn.isChecked = item.is_default == "1"
        switchBtn.run {
            // Only a change to checked reports onDefault; switching a device off sends nothing.
            setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    if (mInterfaceDeviceSn != null) {
                        mInterfaceDeviceSn!!.onDefault(helper.layoutPosition, item)
                    }
                }
            }
        }
        //删除事件
        val delTv = helper.getView<TextView>(R.id.delTv)
        delTv.run {
            setOnClickListener {
                if (mInterfaceDeviceSn != null) {
                    mInterfaceDeviceSn!!.onDelete(helper.layoutPosition, item)
                }
            }
        }
        //设备操作员事件
        val operatorTv = helper.getView<TextView>(R.id.operatorTv)
        operatorTv.run {
            operatorTv.setOnClickListener {
                if(mInterfaceDeviceSn != null){
                    mInterfaceDeviceSn!!.onOpera(helper.layoutPosition,item)
                }
            }

            // The operator line exists only when is_operator is "1". With both names empty it
            // offers to set an operator; otherwise it shows the prefix and the name from getStr.
            if (item.is_operator == "1"){
                operatorTv.visibility=View.VISIBLE
                if (item.oper_name.length==0&&item.oper_name_str.length==0){
                    operatorTv.text="设置操作员"
                }else{
                    operatorTv.text="操作员:"+getStr(item)
                }
            }else{
                operatorTv.visibility=View.GONE
            }
        }


        //各种设置
        helper.apply {
            setText(R.id.snValueTv, Utils.isEmptySetValue(item.sn))
            setText(R.id.bindTimeValueTv, Utils.isEmptySetValue(item.addtime))
            setText(R.id.goodsNameTv, Utils.isEmptySetValue(item.type))
        }
    }

    fun setInterfaceDeviceSn(interfaceDeviceSn: InterfaceDeviceSn) {
        mInterfaceDeviceSn = interfaceDeviceSn
    }

    /**
     * Prefers oper_name_str and falls back to oper_name when it is null or empty. Example:
     * oper_name "A" with oper_name_str "" gives "A".
     */
    fun getStr(item : DeviceModel):String{
        return when {
            item.oper_name_str.isNullOrEmpty() -> item.oper_name
            else -> item.oper_name_str
        }
    }

}
