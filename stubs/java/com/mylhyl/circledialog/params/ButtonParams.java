// Stand-in for CircleDialog 3.x (not served): button settings a caller may change in configNegative.
package com.mylhyl.circledialog.params;

public class ButtonParams {
    /** Text colour of the button. */
    public int textColor = 0xFF007AFF;
}
