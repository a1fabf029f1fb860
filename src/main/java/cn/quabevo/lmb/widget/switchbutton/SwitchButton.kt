package cn.quabevo.lmb.widget.switchbutton

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * An on/off switch. Setting isChecked, by tap or in code, tells the OnCheckedChangeListener.
 */
class SwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchCompat(context, attrs)
