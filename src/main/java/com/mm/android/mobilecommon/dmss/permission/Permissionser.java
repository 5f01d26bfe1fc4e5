/*
 * Permission checks of the talk and alarm pages: whether a permission is granted, and a request
 * for one permission answered through a PermissionExCallback (done by HiPermission).
 */
package com.mm.android.mobilecommon.dmss.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import me.weyye.hipermission.HiPermission;

public class Permissionser {

    private static final Permissionser INSTANCE = new Permissionser();

    private Permissionser() {
    }

    public static Permissionser getInstance() {
        return INSTANCE;
    }

    public boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void checkSinglePermission(Context context, String permission, PermissionExCallback callback) {
        HiPermission.create(context).checkSinglePermission(permission, callback);
    }
}
