/*
 * Provides an on-screen payment keypad that inflates its layout into itself. It forwards every
 * press to one KeyboardListener instead of editing text itself. Digit and dot keys report type 0,
 * preset amount keys report type 1, delete calls onDelete, and pay calls onPay only while
 * selected. bindTextView or bindEditText hooks up a field: tapping the field shows the keypad, and
 * non-empty text selects the pay key. Every callback is skipped while no listener is set.
 */
package cn.quabevo.lmb.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import cn.quabevo.lmb.R

import com.gs.koalalife.util.Utils

/*
* 键盘组件
* */
class KeyboardPayView : FrameLayout {
    /**
     * Both shorter constructors chain to the three-argument one, so inflation and key wiring run
     * once whichever is used.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        // The layout is attached as children of this view, and the findViewById lookups below
        // depend on that.
        inflate(context, R.layout.keybord_pay_layout, this)
        findViewById<LinearLayout>(R.id.keyDeleteLl).setOnClickListener {
            mKeyboardListener?.onDelete()
        }
        findViewById<MoneyTextView>(R.id.keyboard0).setOnClickListener {
            // Type 0 marks a single key press. The listener decides how it combines with the
            // current text.
            setValue("0", 0)
        }
        findViewById<MoneyTextView>(R.id.keyboard1).setOnClickListener {
            setValue("1", 0)
        }
        findViewById<MoneyTextView>(R.id.keyboard2).setOnClickListener {
            setValue("2", 0)
        }
        findViewById<MoneyTextView>(R.id.keyboard3).setOnClickListener {
            setValue("3", 0)
        }
        findViewById<MoneyTextView>(R.id.keyboard4).setOnClickListener {
            setValue("4", 0)
        }
        findViewById<MoneyTextView>(R.id.keyboard5).setOnClickListener {
            setValue("5", 0)
        }
        findViewById<MoneyTextView>(R.id.keyboard6).setOnClickListener {
            setValue("6", 0)
        }
        findViewById<MoneyTextView>(R.id.keyboard7).setOnClickListener {
            setValue("7", 0)
        }
        findViewById<MoneyTextView>(R.id.keyboard8).setOnClickListener {
            setValue("8", 0)
        }
        findViewById<MoneyTextView>(R.id.keyboard9).setOnClickListener {
            setValue("9", 0)
        }
        findViewById<MoneyTextView>(R.id.keyboardDot).setOnClickListener {
            setValue(".", 0)
        }
        findViewById<MoneyTextView>(R.id.money1Tv).setOnClickListener {
            // Type 1 marks a whole preset amount, so the listener can tell "50" apart from
            // pressing 5 and then 0.
            setValue("50", 1)
        }
        findViewById<MoneyTextView>(R.id.money2Tv).setOnClickListener {
            setValue("100", 1)
        }
        findViewById<MoneyTextView>(R.id.money3Tv).setOnClickListener {
            setValue("200", 1)
        }
        findViewById<MoneyTextView>(R.id.money4Tv).setOnClickListener {
            setValue("300", 1)
        }
        findViewById<MoneyTextView>(R.id.money5Tv).setOnClickListener {
            setValue("500", 1)
        }
        findViewById<MoneyTextView>(R.id.keyboardPayTv).setOnClickListener {
            // The press is ignored unless setPaySelect(true) has run. Bound fields call it
            // whenever their text is non-empty.
            if (findViewById<MoneyTextView>(R.id.keyboardPayTv).isSelected) {
                mKeyboardListener?.onPay()
            }
        }
        findViewById<LinearLayout>(R.id.keyboardHideIv).setOnClickListener {
            // This only hides the keypad; it shows again when a bound view is clicked.
            visibility = View.GONE
        }
    }

    fun setValue(value: String, type: Int) {
        // Nothing happens when no listener is set.
        mKeyboardListener?.onValue(value, type)
    }

    fun setPaySelect(isChecked: Boolean) {
        findViewById<MoneyTextView>(R.id.keyboardPayTv).isSelected = isChecked
    }

    /*
    * 绑定视图 显示键盘
    * */
    fun bindTextView(bindView: TextView) {
        // This replaces any click listener the bound view already had.
        bindView.setOnClickListener {
            visibility = View.VISIBLE
        }
        bindView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // For example, "0" has length 1 and selects pay; the amount itself is not checked
                // here.
                if (s.toString().length > 0) {
                    setPaySelect(true)
                } else {
                    setPaySelect(false)
                }
            }

        })
    }

    /*
    *
    * 绑定视图 显示键盘
    * */
    fun bindEditText(bindView: EditText) {
        // Unlike bindTextView, the field is passed to Utils.disableShowInput and focused before
        // its click and text listeners are added.
        Utils.disableShowInput(bindView)
        bindView.requestFocus()
        bindView.setOnClickListener {
            visibility = View.VISIBLE
        }
        bindView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length > 0) {
                    setPaySelect(true)
                } else {
                    setPaySelect(false)
                }
            }

        })
    }

    /**
     * Receives every keypad action; the view keeps no text of its own.
     */
    interface KeyboardListener {
        fun onValue(value: String, type: Int)
        fun onDelete()
        fun onPay()
    }

    /**
     * Only one listener is kept, and a later setKeyboardListener call replaces it.
     */
    private var mKeyboardListener: KeyboardListener? = null

    fun setKeyboardListener(keyboardListener: KeyboardListener) {
        mKeyboardListener = keyboardListener
    }
}
