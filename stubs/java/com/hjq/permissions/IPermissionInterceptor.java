// Stand-in for XXPermissions 13.x (not served): a hook around each step of a permission request. The
// defaults ask the platform and pass the answer on to the callback; an app's interceptor may override
// any step (e.g. explain first, or send a permanent denial to the settings page).
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {

    /** Asks the platform for the permissions. */
    default void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> allPermissions) {
        PermissionFragment.launch(activity, allPermissions, this, callback);
    }

    /** Some or all were granted. */
    default void grantedPermissions(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                                    boolean all, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onGranted(grantedPermissions, all);
        }
    }

    /** Some or all were denied. */
    default void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                   boolean never, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, never);
        }
    }
}
