/*
 * Installs decimal-place limits on an EditText, optionally together with a maximum length.
 */
package cn.quabevo.lmb.utils.ext

import android.text.InputFilter
import android.widget.EditText

import cn.quabevo.lmb.utils.DecimalDigitsInputFilter

object EdittextTools {
    /*
    * 设置小数位数
    * */
    fun setFilters(et: EditText, digits: Int) {
        // Assigning the array replaces every filter already on the field, so an existing length
        // limit is dropped.
        et.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(digits))
    }

    fun setFilters(et: EditText, digits: Int, maxLength: Int) {
        // Input must pass both filters. For example, with digits 2 and maxLength 8, the input
        // "12345.678" is refused.
        et.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(digits), InputFilter.LengthFilter(maxLength))
    }
}
