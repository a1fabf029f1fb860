// Stand-in for the dilusense CustomKeyboard (not served): the number keyboard, digits (optionally in a
// shuffled order), an optional decimal point, delete and OK.
package com.dilusense.customkeyboard;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class KeyboardNumber extends BaseKeyboard {
    private final String[][] mRows;

    /**
     * @param random  shuffle the digit keys
     * @param withDot offer a decimal point key
     */
    public KeyboardNumber(Activity activity, boolean random, boolean withDot) {
        super(activity);
        List<String> digits = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "0"));
        if (random) {
            Collections.shuffle(digits);
        }
        mRows = new String[][]{
                {digits.get(0), digits.get(1), digits.get(2)},
                {digits.get(3), digits.get(4), digits.get(5)},
                {digits.get(6), digits.get(7), digits.get(8)},
                {withDot ? "." : "", digits.get(9), KEY_DELETE},
                {KEY_OK}
        };
    }

    @Override
    protected String[][] keyRows() {
        return mRows;
    }
}
