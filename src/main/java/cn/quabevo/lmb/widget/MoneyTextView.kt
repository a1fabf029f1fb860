package cn.quabevo.lmb.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A key of the payment keyboard (a digit, the dot, a preset amount or pay); the pay key shows its
 * enabled look while selected.
 */
class MoneyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
