// Stand-in for the dilusense CustomKeyboard (not served): binds an EditText to a keyboard panel; the
// system keyboard stays away, and focusing or tapping the field shows the panel for it.
package com.dilusense.customkeyboard;

import android.widget.EditText;

public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void bindEditTextEvent(final BaseKeyboard keyboard, final EditText editText) {
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                keyboard.showKeyboard(editText);
            } else {
                keyboard.hideKeyboard();
            }
        });
        editText.setOnClickListener(v -> keyboard.showKeyboard(editText));
    }
}
