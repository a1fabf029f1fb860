/*
 * Builds the text as it would be after the edit, then accepts or drops the whole edit.
 */
package cn.quabevo.lmb.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps an amount field to one decimal point with at most [digits] digits after it; an edit that
 * would break that is dropped.
 */
class DecimalDigitsInputFilter(private val digits: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        val dot = result.indexOf('.')
        if (dot < 0) {
            return null
        }
        // Example with digits 2: adding "45" to "12.3" gives "12.345", which has three decimals,
        // so the edit is dropped.
        if (digits == 0 || result.indexOf('.', dot + 1) >= 0 || result.length - dot - 1 > digits) {
            return ""
        }
        return null
    }
}
