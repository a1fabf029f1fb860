// Stand-in for XXPermissions 13.x (not served): the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /**
     * @param permissions the granted ones
     * @param all         whether every requested permission was granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the denied ones
     * @param never       whether the user refused for good (only the settings page can grant them now)
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
