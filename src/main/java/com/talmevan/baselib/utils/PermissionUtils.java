/*
 * Asks for runtime permissions and reports the outcome through one stored listener.
 * requestPermissionsResult drops granted and repeated permissions, answers at once when none
 * remain, and otherwise stores the listener and starts the system request. The activity must pass
 * its result to onRequestPermissionsResult, which clears the listener before calling it, so each
 * request is answered once. A second call before the answer replaces the stored listener.
 */
package com.talmevan.baselib.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests. Only the permissions not yet granted are asked for; the answer
 * reaches the listener through onRequestPermissionsResult, which the base activity forwards.
 */
public class PermissionUtils {

    /** Fits in 16 bits, as FragmentActivity requires for request codes. */
    private static final int REQUEST_CODE_PERMISSION = 0x0516;

    /**
     * Static and shared by all callers; set only while a request is pending, null otherwise.
     */
    private static OnPermissionListener mOnPermissionListener;

    private PermissionUtils() {
    }

    public interface OnPermissionListener {

        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * 检测并申请权限；全部已授权时立即回调 onPermissionGranted
     */
    public static void requestPermissionsResult(Activity activity, String[] permissions, OnPermissionListener listener) {
        // Below Android 6 permissions are granted at install, so nothing is asked; a null or empty
        // array also counts as all granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || permissions == null || permissions.length == 0) {
            // Cleared so that a late result for an earlier request finds no listener.
            mOnPermissionListener = null;
            if (listener != null) {
                listener.onPermissionGranted();
            }
            return;
        }
        List<String> deniedPermissions = getDeniedPermissions(activity, permissions);
        if (deniedPermissions.isEmpty()) {
            mOnPermissionListener = null;
            if (listener != null) {
                listener.onPermissionGranted();
            }
            return;
        }
        mOnPermissionListener = listener;
        ActivityCompat.requestPermissions(activity,
                deniedPermissions.toArray(new String[deniedPermissions.size()]), REQUEST_CODE_PERMISSION);
    }

    /**
     * 请求权限结果，由Activity的onRequestPermissionsResult转发过来
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results with another request code belong to other code in the activity and are ignored.
        if (requestCode != REQUEST_CODE_PERMISSION || mOnPermissionListener == null) {
            return;
        }
        OnPermissionListener listener = mOnPermissionListener;
        // Cleared before the callback, so a callback that starts a new request keeps that
        // request's listener.
        mOnPermissionListener = null;
        if (verifyPermissions(grantResults)) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    private static List<String> getDeniedPermissions(Activity activity, String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // For example, {CAMERA, CAMERA, LOCATION} with none granted yields {CAMERA, LOCATION};
            // with CAMERA granted, just {LOCATION}.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !deniedPermissions.contains(permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    /**
     * An empty result means the request was interrupted, which counts as denied.
     */
    private static boolean verifyPermissions(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
