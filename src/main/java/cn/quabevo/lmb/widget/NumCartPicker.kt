/*
 * A quantity stepper: a text field between minus and plus buttons, held between minNum and maxNum
 * and stepped by multiplyPower. The text of valueEt is the only store of the current count, and
 * every path reads it back from there. Button clicks, the keyboard Done action and focus loss each
 * clamp the text, call onMin or onMax when they clamp, then call notifyCartNum to report the
 * count. The NoChange setters change the text or a bound without notifying, while setCartNum,
 * setMin and setMax can notify.
 */
package cn.quabevo.lmb.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout

import cn.quabevo.lmb.R

import com.gs.koalalife.util.Utils

import kotlinx.android.synthetic.main.num_cart_picker_layout.view.*

class NumCartPicker @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var mCartNumListener: CartNumListener? = null

    // Starts at 0 and is never read from XML, so only setMin, setMinNoChange or min change it.
    private var minNum = 0

    // A step of 1 or less is treated as 1 by both numMinus and add.
    private var multiplyPower = 1

    // Without XML attributes this stays 0, so add clamps every press to 0 until setMax or
    // setMaxNoChange is called.
    private var maxNum = 0

    init {
        val typedArray: TypedArray? =
            if (attrs == null) null else context.obtainStyledAttributes(attrs, R.styleable.NumCartPicker)
        typedArray?.run {
            maxNum = getInteger(R.styleable.NumCartPicker_ncp_max, 99999999)
            multiplyPower = getInteger(R.styleable.NumCartPicker_ncp_multiplyPower, 1)
        }
        inflate(context, R.layout.num_cart_picker_layout, this)
        // The first value is 1 even though minNum starts at 0.
        valueEt.setText("1")
        numMinusTv.setOnClickListener { numMinus() }
        numAddTv.setOnClickListener {
            add()
        }

        valueEt.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Utils.hideKeyBoard(valueEt)
                var cartNum =
                    v.text.toString()
                // An empty field counts as 0 here, so it is raised to minNum when minNum is above
                // 0.
                if (TextUtils.isEmpty(cartNum)) {
                    cartNum = "0"
                }
                val num = cartNum.toLong()
                if (num < minNum) {
                    mCartNumListener?.onMin(minNum)
                    valueEt.setText("$minNum")
                }
                // With min 2 and max 10, typing 15 calls onMax(10), sets the text to 10, and then
                // notifyCartNum reports 10.
                if (num > maxNum) {
                    mCartNumListener?.onMax(maxNum)
                    valueEt.setText("$maxNum")
                }
                notifyCartNum()
                true
            } else {
                false
            }
        }
        // Losing focus runs the same clamp as the Done action, so a typed value is corrected even
        // when Done is never pressed.
        valueEt.setOnFocusChangeListener { _, hasFoucs ->
            if (!hasFoucs) {
                var cartNum = valueEt.text.toString()
                if (TextUtils.isEmpty(cartNum)) {
                    cartNum = "0"
                }
                //如果改动后的值在允许的范围内就不需要做什么操作
                val value = cartNum.toLong()
                if (value < minNum) {
                    mCartNumListener?.onMin(minNum)
                    valueEt.setText("$minNum")
                }
                if (value > maxNum) {
                    mCartNumListener?.onMax(maxNum)
                    valueEt.setText("$maxNum")
                }

                notifyCartNum()
            }
        }
    }

    fun setCartNum(value: String) {
        // The bounds are not checked here; the text is set and then reported to the listener.
        valueEt.setText(if (Utils.isEmptySetInt(value) != "0") Utils.isEmptySetInt(value) else "0")
        notifyCartNum()
    }

    fun setCartNumNoChange(value: String) {
        valueEt.setText(if (Utils.isEmptySetInt(value) != "0") Utils.isEmptySetInt(value) else "0")
    }


    fun setMinNoChange(minNum: Int) {
        this@NumCartPicker.minNum = minNum
    }

    fun setMaxNoChange(maxNum: Int) {
        this@NumCartPicker.maxNum = maxNum
    }


    fun setMultiplyPower(multiplyPower: Int) {
        this.multiplyPower = multiplyPower
    }

    private fun numMinus() {
        val value = value
        // onMin also fires when the step lands exactly on the minimum: with min 1, step 5 and
        // value 6, the result 1 is at or below min, so onMin(1) fires.
        if (value <= minNum) {
            mCartNumListener?.onMin(minNum)
            valueEt.setText("$minNum")
        } else {
            val multiplePow = if (multiplyPower <= 1) 1 else multiplyPower
            val num = value - multiplePow
            if (num <= minNum) {
                mCartNumListener?.onMin(minNum)
                valueEt.setText("$minNum")
            } else {
                valueEt.setText("$num")
            }
        }
        notifyCartNum()
    }

    private fun add() {
        var num = value.toLong()
        if (multiplyPower > 1) {
            num += multiplyPower
        } else {
            num += 1
        }
        // The check is strict, so reaching maxNum exactly does not call onMax. With max 10, step 4
        // and value 8, the sum 12 becomes 10 and calls onMax(10).
        if (num > maxNum) {
            mCartNumListener?.onMax(maxNum)
            num = maxNum.toLong()
        }
        valueEt.setText("$num")
        notifyCartNum()
    }

    val value: Int
        get() {
            // An empty field reads as 1 here, not 0. A value above maxNum is written back into the
            // field and returned as maxNum, but a value below minNum is returned unchanged.
            var cartNum = valueEt.text.toString()
            if (cartNum.isEmpty()) {
                cartNum = "1"
            }
            if (cartNum.toLong() > maxNum) {
                valueEt.setText("$maxNum")
                return maxNum
            }
            return cartNum.toInt()
        }

    private fun notifyCartNum() {
        if (mCartNumListener != null) {
            // Nothing is read or sent when no listener is set.
            val cartNum = valueEt.text.toString()
            mCartNumListener?.onCartNum(Utils.isEmptySetInt(cartNum).toInt())
        }
    }


    fun setMax(maxNum: Int) {
        if (maxNum == 0) {
            this.maxNum = maxNum
        } else {
            this.maxNum = maxNum
        }
        val nowNum = Utils.isEmptySetInt(valueEt.text.toString()).toInt()
        // A maxNum of 0 is stored but leaves the text alone. With max 5 and text 8, onMax(5) fires
        // and setCartNum reports 5.
        if (1 <= maxNum && maxNum < nowNum) {
            mCartNumListener?.onMax(maxNum)
            setCartNum("$maxNum")
        }
    }

    /**
     * 设置最小值，当前数量小于最小值时改为最小值
     *
     * @param minNum      最小值
     */
    fun setMin(minNum: Int) {
        this.minNum = minNum
        val nowNum = Utils.isEmptySetInt(valueEt.text.toString())
        // Unlike setMax this calls no onMin; setCartNum still reports the new count.
        if (nowNum.toInt() < minNum) {
            setCartNum("$minNum")
        }
    }

    // Property forms of setMin and setMax, for callers that write kjNp.min = 1.
    var min: Int
        get() = minNum
        // The JvmName keeps this setter from clashing with setMin(Int) on the JVM.
        @JvmName("setMinProperty") set(value) = setMin(value)

    var max: Int
        get() = maxNum
        @JvmName("setMaxProperty") set(value) = setMax(value)

    fun setEnableInput(isEnable: Boolean) {
        valueEt.isEnabled = isEnable
    }

    fun setCartNumListener(mCartNumListener: CartNumListener) {
        // Only one listener is kept; each call replaces the previous one.
        this.mCartNumListener = mCartNumListener
    }

    interface CartNumListener {
        fun onMax(maxNum: Int)

        fun onMin(minNum: Int)

        fun onCartNum(num: Int)
    }

}
