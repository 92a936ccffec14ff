/*
 * Small stand-in for blankj utilcode's PermissionUtils (com.blankj.utilcode.util), written for this
 * app from its calls; the served utilcode needs androidx. The library finds the application by
 * itself; this stand-in takes the app's own global context (UIUtils, set in MovieApplication).
 */
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.lantatra.popcornmovie.utils.UIUtils;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** true when every given permission is granted */
    public static boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(UIUtils.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
