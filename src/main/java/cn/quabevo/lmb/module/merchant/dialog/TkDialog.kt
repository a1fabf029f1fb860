/*
 * Shows a modal refund form for one order, filled from a TkModel passed in the fragment arguments,
 * and sends the user's choices to a caller-supplied TkInterface. onViewCreated reads the model,
 * pre-fills the money and points fields, and sets each coupon picker to the model's count. It
 * hides rows whose count is "0" and switches labels and locks for usage "2" or when partial
 * refunds are off. Text watchers clamp typed amounts to the model's limits. The confirm button
 * checks the amount and then passes every field as a string to the callback.
 */
package cn.quabevo.lmb.module.merchant.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseDialogFragment
import cn.quabevo.lmb.model.TkModel
import cn.quabevo.lmb.utils.ext.EdittextTools.setFilters
import cn.quabevo.lmb.widget.NumCartPicker
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import kotlinx.android.synthetic.main.dialog_tk.view.*

class TkDialog : SunBaseDialogFragment() {
    // Set through setTkInterface; while null, confirm still runs its checks but sends nothing.
    var mTkInterface: TkInterface? = null

    // Every read below goes through a safe call, so a missing argument leaves the model null
    // instead of crashing.
    var model: TkModel? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_tk
    }

    // Runs after the layout from getLayoutId is inflated, so every requireView() lookup below
    // refers to dialog_tk.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Returning true for the back key consumes it, so together with the two cancel flags the
        // dialog closes only through dismiss().
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        arguments?.apply {
            model = getSerializable("SUN_EXTRA_ONE") as TkModel?
        }

        setFilters(requireView().tkMoneyEt, 2)
        setFilters(requireView().tkIntegralEt, 2)

        requireView().tkMoneyEt.setText(Utils.isEmptySetValue(model?.refund_fee))
        requireView().tkIntegralEt.setText(Utils.isEmptySetValue(model?.recycle_integral))
        //满减券
        requireView().kjNp.setMax(Utils.isEmptySetInt(model?.full_coupon_num).toInt())
        // The picker's start value is the same count used as its maximum, with zero as its
        // minimum.
        requireView().kjNp.setCartNum(Utils.isEmptySetInt(model?.full_coupon_num))
        requireView().kjNp.setMin(0)
        //折扣券
        requireView().fhNp.setMax(Utils.isEmptySetInt(model?.dis_coupon_num).toInt())
        requireView().fhNp.setCartNum(Utils.isEmptySetInt(model?.dis_coupon_num))
        requireView().fhNp.setMin(0)
        //洗车券
        requireView().carNp.setMax(Utils.isEmptySetInt(model?.wash_coupon_num).toInt())
        requireView().carNp.setMin(0)
        requireView().carNp.setCartNum(Utils.isEmptySetInt(model?.wash_coupon_num))

        // These four pickers use the same max, min and start setup as the coupon pickers above,
        // plus the row hiding, through setNumber.
        setNumber(requireView().csDhCl, requireView().csDhNp, model?.super_exchange_num)
        setNumber(requireView().csDkCl, requireView().csDkNp, model?.super_deduction_num)
        setNumber(requireView().fwDhCl, requireView().fwDhNp, model?.service_exchange_num)
        setNumber(requireView().fwDkCl, requireView().fwDkNp, model?.service_deduction_num)

        //折扣券
        if (model?.dis_coupon_num != "0")
            // This compares the raw model string, so a null field or null model leaves the row
            // visible. setNumber instead checks the converted value.
            requireView().fhCl.visibility = View.VISIBLE
        else requireView().fhCl.visibility = View.GONE
        //满减券
        if (model?.full_coupon_num != "0")
            requireView().kjCl.visibility = View.VISIBLE
        else requireView().kjCl.visibility = View.GONE
        //洗车券
        if (model?.wash_coupon_num != "0")
            requireView().carCl.visibility = View.VISIBLE
        else requireView().carCl.visibility = View.GONE

        // For usage "2" the labels change to deduction wording. The money field is locked at the
        // model's refund_fee and the stored-value and gift amounts are shown instead.
        if (model?.usage == "2") {
            requireView().titleHintTv.text = "确定将储值金额退还给用户并扣减赠送金额吗？"
            requireView().tkIntegralTv.text = "扣减积分"
            requireView().kjTv.text = "扣减满减券"
            requireView().fhTv.text = "扣减折扣券"
            requireView().carTv.text = "扣减洗车券"

            requireView().allTkBtn.visibility = View.GONE
            requireView().tkMoneyEt.isEnabled = false
            requireView().storeTv.visibility = View.VISIBLE
            requireView().storeTv?.text = "储值退款${Utils.isEmptySetValue(model?.pay_amount)}元，赠送退款${Utils.isEmptySetValue(model?.send_amount)}元"
        }

        // Any value other than "1", including null, locks the money field to its pre-filled value.
        if (model?.partial_refund != "1") {
            //不能部分退款
            requireView().tkMoneyEt.isEnabled = false
        }
        requireView().tkMoneyEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                //输入值超过上限时重置为上限
                if (s.toString().isNotEmpty()) {
                    when {
                        // Example: refund_fee "50.00" and the user types "60". Since 60 > 50, the
                        // field is reset to "50.00". Input at or below the limit is left alone.
                        Utils.getSetDouble2(requireView().tkMoneyEt.text.toString().trim()).toDouble() > Utils.getSetDouble2(model?.refund_fee).toDouble() -> {
                            requireView().tkMoneyEt.setText(model?.refund_fee)
                        }
                    }
                }
            }
        })

        requireView().tkIntegralEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                //输入值超过上限时重置为上限
                if (s.toString().isNotEmpty()) {
                    when {
                        // Same clamp as the money field, using recycle_integral as the upper
                        // limit.
                        Utils.getSetDouble2(requireView().tkIntegralEt.text.toString().trim()).toDouble() > Utils.getSetDouble2(model?.recycle_integral).toDouble() -> {
                            requireView().tkIntegralEt.setText(model?.recycle_integral)
                        }
                    }
                }
            }
        })

        requireView().allTkBtn.setOnClickListener {
            // Fills the field with the full refundable amount. The watcher above then sees a value
            // equal to the limit and leaves it.
            requireView().tkMoneyEt.setText(model?.refund_fee)
        }
        requireView().allTkBtn1.setOnClickListener {
            requireView().tkIntegralEt.setText(model?.recycle_integral)
        }
        requireView().upgradeCancleBtn.setOnClickListener { dismiss() }
        requireView().upgradeSureBtn.setOnClickListener {
            val money = requireView().tkMoneyEt?.text.toString().trim()
            // The amount check applies only when refund_fee is above zero. With refund_fee "0", an
            // empty amount is passed straight to the callback.
            if (Utils.getSetDouble2(model?.refund_fee).toDouble() > 0) {
                if (money.isEmpty()) {
                    ToastUtil.showToast("退款金额不能小于0")
                    return@setOnClickListener
                }
                if (Utils.getSetDouble2(money).toDouble() <= 0) {
                    ToastUtil.showToast("退款金额不能小于0")
                    return@setOnClickListener
                }
            }
            // The argument order (wash, discount, full, then the four setNumber pickers) must
            // match TkInterface.onClick. The handler does not dismiss the dialog itself.
            mTkInterface?.onClick(
                    money,
                    requireView().tkIntegralEt?.text.toString().trim(),
                    requireView().carNp.value.toString(),
                    requireView().fhNp.value.toString(),
                    requireView().kjNp.value.toString(),
                    requireView().csDhNp.value.toString(),
                    requireView().csDkNp.value.toString(),
                    requireView().fwDhNp.value.toString(),
                    requireView().fwDkNp.value.toString(),
                    requireView().remarkEt.text.toString().trim(), model?.invoice_status)
        }
    }

    // Sets numberKp's max to the count and its start value to the same count. It hides the whole
    // row when the converted count is "0".
    fun setNumber(view: ConstraintLayout, numberKp: NumCartPicker, num: String?) {
        numberKp.setMax(Utils.isEmptySetInt(num).toInt())
        numberKp.setMin(0)
        numberKp.setCartNum(Utils.isEmptySetInt(num))
        if (Utils.isEmptySetInt(num) == "0") {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    // Must be called before the user confirms, or the confirm click has no receiver.
    fun setTkInterface(tkInterface: TkInterface) {
        mTkInterface = tkInterface
    }


    // Every value arrives as trimmed text or picker value text; invoice_status is passed through
    // unchanged from the model.
    interface TkInterface {
        fun onClick(refundFee: String,
                    recycleIntegral: String,
                    washCouponNum: String,
                    disCouponNum: String,
                    fullCouponNum: String,
                    superExchangeNum: String,
                    superDeductionNum: String,
                    serviceExchangeNum: String,
                    serviceDeductionNum: String,
                    remark: String,
                    invoice_status: String?)
    }


}
