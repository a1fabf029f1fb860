// Stand-in for XXPermissions 13.x (not served): the invisible fragment that asks the platform. Special
// permissions (all-files access, installing packages, drawing over apps, writing settings) are granted
// on their settings pages, one page at a time; the others through the runtime permission dialog. When
// all answers are in, it reports through the interceptor and removes itself.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private static final int REQUEST_RUNTIME = 0x5A1;
    private static final int REQUEST_SPECIAL = 0x5A2;

    private List<String> mPermissions;
    private final List<String> mAskedSpecial = new ArrayList<>();
    private IPermissionInterceptor mInterceptor;
    private OnPermissionCallback mCallback;
    private boolean mStarted;
    private boolean mDone;

    static void launch(Activity activity, List<String> permissions, IPermissionInterceptor interceptor,
                       OnPermissionCallback callback) {
        // Without a FragmentActivity this stub asks the platform for nothing and only reports the
        // permissions the app already holds. XXPermissions builds its fragment on the platform's
        // own Fragment class, so any Activity can host it and the request goes ahead.
        if (!(activity instanceof FragmentActivity)) {
            // No fragment host: report what the platform holds now.
            report(activity, activity, permissions, interceptor, callback, false);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = new ArrayList<>(permissions);
        fragment.mInterceptor = interceptor;
        fragment.mCallback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "XXPermissions" + fragment.hashCode()).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPermissions == null) {
            // Recreated by the system without its request: nothing to answer.
            mDone = true;
            remove();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mStarted && !mDone) {
            mStarted = true;
            askNext();
        }
    }

    private void askNext() {
        Context context = requireContext();
        for (String p : mPermissions) {
            if (isSpecial(p) && !mAskedSpecial.contains(p) && !isGranted(context, p)) {
                mAskedSpecial.add(p);
                Intent intent = specialSettings(context, p);
                if (intent != null) {
                    try {
                        startActivityForResult(intent, REQUEST_SPECIAL);
                        return;
                    } catch (RuntimeException ignored) {
                        // no settings page for it: counts as refused
                    }
                }
            }
        }
        List<String> runtime = new ArrayList<>();
        for (String p : mPermissions) {
            if (!isSpecial(p) && !isGranted(context, p)) {
                runtime.add(p);
            }
        }
        if (runtime.isEmpty()) {
            finish();
        } else {
            requestPermissions(runtime.toArray(new String[0]), REQUEST_RUNTIME);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SPECIAL && !mDone) {
            askNext();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_RUNTIME && !mDone) {
            finish();
        }
    }

    private void finish() {
        mDone = true;
        Activity activity = getActivity();
        remove();
        if (activity == null) {
            return; // detached: nobody left to answer
        }
        boolean never = false;
        for (String p : denied(activity, mPermissions)) {
            if (!isSpecial(p) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                never = true;
            }
        }
        report(activity, activity, mPermissions, mInterceptor, mCallback, never);
    }

    private void remove() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** Reports what the platform holds now: the granted ones, then the denied ones. */
    static void report(Context context, Activity activity, List<String> all, IPermissionInterceptor interceptor,
                       OnPermissionCallback callback, boolean never) {
        List<String> denied = denied(context, all);
        List<String> granted = new ArrayList<>(all);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            interceptor.grantedPermissions(activity, all, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            interceptor.deniedPermissions(activity, all, denied, never, callback);
        }
    }

    /** The permissions of the list that the app does not hold now. */
    static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(context, p)) {
                denied.add(p);
            }
        }
        return denied;
    }

    private static boolean isSpecial(String permission) {
        switch (permission) {
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
            case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
            case Manifest.permission.WRITE_SETTINGS:
                return true;
            default:
                return false;
        }
    }

    private static boolean isGranted(Context context, String permission) {
        switch (permission) {
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager()
                        : isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return Settings.canDrawOverlays(context);
            case Manifest.permission.WRITE_SETTINGS:
                return Settings.System.canWrite(context);
            default:
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    private static Intent specialSettings(Context context, String permission) {
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        switch (permission) {
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
            case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
            case Manifest.permission.WRITE_SETTINGS:
                return new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, uri);
            default:
                return null;
        }
    }
}
