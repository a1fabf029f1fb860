// Stand-in for CircleDialog 3.x (not served): the positive button of an input dialog, handed the typed text.
package com.mylhyl.circledialog.callback;

import android.view.View;

public interface OnInputClickListener {
    void onClick(String text, View v);
}
