package com.gs.koalalife.util;

import android.content.Context;
import android.widget.EditText;

/**
 * Soft keyboard.
 */
public class KeyBoardUtils {

    public static void hideKeyBoard(Context context, EditText editText) {
        Utils.hideKeyBoard(editText);
    }
}
