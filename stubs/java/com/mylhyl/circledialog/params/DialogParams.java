// Stand-in for CircleDialog 3.x (not served): dialog settings a caller may change in configDialog.
package com.mylhyl.circledialog.params;

public class DialogParams {
    /** Window animation style resource; 0 keeps the default. */
    public int animStyle;
}
