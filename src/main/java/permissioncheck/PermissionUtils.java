/*
 * Permission checks of the H5 permissions plugin (DHBPluginPermissions): whether runtime
 * permissions are held and whether this app may post notifications.
 */
package permissioncheck;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.landatix.plugin.DHBPluginPermissions;

import jsbridge.JsCallback;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** True when every one of the permissions is granted. */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Answers the notification state: authorized when notifications may be posted, denied when
     * the user turned them off after being asked, else notDetermined.
     */
    public static void resolveNotificationState(Activity activity, JsCallback callback) {
        if (isNotificationEnabled(activity)) {
            callback.resolve(DHBPluginPermissions.authorized);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")) {
            callback.resolve(DHBPluginPermissions.denied);
        } else {
            callback.resolve(DHBPluginPermissions.notDetermined);
        }
    }
}
