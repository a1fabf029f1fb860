package com.gs.koalalife.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input for an amount of money: digits and one decimal point, at most two digits after it. A
 * leading point becomes "0.", and a leading 0 is not followed by another digit. Deleting is never
 * refused.
 */
public class MoneyEditText extends AppCompatEditText {

    public MoneyEditText(Context context) {
        this(context, null);
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new MoneyFilter()});
    }

    static class MoneyFilter implements InputFilter {
        private static final String VALID = "(0|[1-9]\\d*)(\\.\\d{0,2})?";

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String inserted = source.subSequence(start, end).toString();
            if (inserted.isEmpty()) {
                return null;
            }
            String result = dest.subSequence(0, dstart) + inserted + dest.subSequence(dend, dest.length());
            if (result.matches(VALID)) {
                return null;
            }
            if (result.equals(".")) {
                return "0.";
            }
            // A whole amount set at once, e.g. "12.345", keeps two decimals: "12.34".
            if (dest.length() == 0 && inserted.matches("(0|[1-9]\\d*)\\.\\d{3,}")) {
                return inserted.substring(0, inserted.indexOf('.') + 3);
            }
            return dest.subSequence(dstart, dend);
        }
    }
}
