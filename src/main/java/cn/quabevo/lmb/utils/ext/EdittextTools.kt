package cn.quabevo.lmb.utils.ext

import android.text.InputFilter
import android.widget.EditText

import cn.quabevo.lmb.utils.DecimalDigitsInputFilter

object EdittextTools {
    /*
    * 设置小数位数
    * */
    fun setFilters(et: EditText, length: Int) {
        // Assigning the array replaces every existing filter, including any length limit set in
        // the layout.
        et.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(length))
    }

    /**
     * The decimal filter runs first, then the length cap, on each edit.
     */
    fun setFilters(et: EditText, length: Int, maxLength: Int) {
        et.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(length), InputFilter.LengthFilter(maxLength))
    }
}
