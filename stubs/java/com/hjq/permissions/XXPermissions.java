// Stand-in for XXPermissions 13.x (not served): collects the permissions to ask for, reports at once
// when all are already granted, else asks the platform through the interceptor (an invisible fragment
// on the activity receives the answer) and reports granted / denied to the callback.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();
    private IPermissionInterceptor mInterceptor;

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        Activity activity = fragment.getActivity();
        return new XXPermissions(activity != null ? activity : fragment.requireContext());
    }

    public XXPermissions permission(String... permissions) {
        if (permissions != null) {
            for (String p : permissions) {
                if (p != null && !mPermissions.contains(p)) {
                    mPermissions.add(p);
                }
            }
        }
        return this;
    }

    public XXPermissions permission(String[]... groups) {
        if (groups != null) {
            for (String[] group : groups) {
                permission(group);
            }
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    /**
     * Nothing here checks that the permissions are declared in the manifest; XXPermissions makes
     * that check in debug mode and throws when one is missing.
     */
    public void request(OnPermissionCallback callback) {
        IPermissionInterceptor interceptor = mInterceptor != null ? mInterceptor : new IPermissionInterceptor() {
        };
        List<String> all = new ArrayList<>(mPermissions);
        Activity activity = findActivity(mContext);
        List<String> denied = PermissionFragment.denied(mContext, all);
        if (denied.isEmpty()) {
            interceptor.grantedPermissions(activity, all, all, true, callback);
        } else if (activity == null || activity.isFinishing()) {
            // Nothing to ask from: report what the platform holds now.
            PermissionFragment.report(mContext, activity, all, interceptor, callback, false);
        } else {
            interceptor.requestPermissions(activity, callback, all);
        }
    }

    /** Opens the app's page in the system settings, where the user can grant what was refused for good. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permission list is ignored and the app's details page always opens; XXPermissions
        // picks the matching page, such as the overlay page when only that permission is asked
        // for.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void startPermissionActivity(Fragment fragment, List<String> permissions) {
        Context context = fragment.getActivity() != null ? fragment.getActivity() : fragment.getContext();
        if (context != null) {
            startPermissionActivity(context, permissions);
        }
    }

    static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }
}
