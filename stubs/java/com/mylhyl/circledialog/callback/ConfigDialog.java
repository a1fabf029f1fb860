// Stand-in for CircleDialog 3.x (not served): lets the caller change the dialog's settings.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

public interface ConfigDialog {
    void onConfig(DialogParams params);
}
