/*
 * Callback made from the options picker's confirm path; OptionsPickerBuilder's constructor takes
 * it.
 */
package com.gs.koalalife.widget.sun.pickverview.listener;

import android.view.View;

/**
 * Called when the options picker is confirmed, with the selected index of each column (0 for a
 * column the picker does not have) and the confirm button.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
