/*
 * Stands in for HiPermission (me.weyye.hipermission): checks a runtime permission, and asks for a
 * single one. A permission already held is reported granted at once; otherwise, from a
 * FragmentActivity, the system request is made through a headless fragment and its answer is
 * reported (granted through onGuarantee, refused through onDeny). From any other context the
 * request cannot be made and is reported refused.
 */
package me.weyye.hipermission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class HiPermission {
    private final Context context;

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void checkSinglePermission(String permission, PermissionCallback callback) {
        if (checkPermission(context, permission)) {
            if (callback != null) callback.onGuarantee(permission, 0);
            return;
        }
        if (!(context instanceof FragmentActivity)) {
            if (callback != null) callback.onDeny(permission, 0);
            return;
        }
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        PermissionRequestFragment fragment = new PermissionRequestFragment();
        fragment.setRequest(permission, callback);
        manager.beginTransaction().add(fragment, PermissionRequestFragment.TAG).commitAllowingStateLoss();
    }
}
