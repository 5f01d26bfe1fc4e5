/*
 * Lets JavaScript query and request three permission categories, Bluetooth, Location and
 * Notification, and answers through a JsCallback with one of four state strings.
 * getAndroidPermission maps a category name, ignoring case, to platform permission strings.
 * getState reads the current state without prompting, while request shows the system prompt on the
 * UI thread. A missing activity rejects the callback, and an unknown category resolves
 * notSupported instead of failing. The script side is injected from an asset at initialisation.
 */
package com.landatix.plugin;

import android.content.Intent;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import java.io.IOException;

import permission.PermissionRequester;

import permissioncheck.PermissionUtils;

import jsbridge.JsCallback;
import jsbridge.PluginBase;
import jsbridge.Utils;

@Keep
public class DHBPluginPermissions extends PluginBase {


    //State
    public static final String authorized = "authorized";
    public static final String denied = "denied";
    public static final String notDetermined = "notDetermined";
    public static final String notSupported = "notSupported";


    //Permission category(system)
    final String bluetooth = "Bluetooth";

    final String location = "Location";
    final String notification = "Notification";


    //-------------------------------------------
    // Private method
    //-------------------------------------------
    private String[] getAndroidPermission(String cat) {

        // Lowercasing makes "BLUETOOTH", "Bluetooth" and "bluetooth" all match the cases below.
        if (cat == null)
            return null;
        String category = cat.toLowerCase();
        String[] permission = null;

        switch (category) {
            case "bluetooth":
                // From SDK 31 the three runtime Bluetooth permissions are required; below that a
                // single BLUETOOTH entry is returned. On SDK 30, for example, the array has one
                // element.
                if (Build.VERSION.SDK_INT >= 31)
                    permission = new String[]{"android.permission.BLUETOOTH_SCAN",
                            "android.permission.BLUETOOTH_ADVERTISE",
                            "android.permission.BLUETOOTH_CONNECT"
                    };
                else {
                    return new String[]{"android.permission.BLUETOOTH"};
                }
                // Reached only from the SDK 31 branch; every other case returns directly.
                break;
            case "location":
                return new String[]{"android.permission.ACCESS_FINE_LOCATION"};

            case "notification":
                return new String[]{"android.permission.POST_NOTIFICATIONS"};

            default:
                return null;
        }

        return permission;
    }


    /**
     * Uses the same three names, ignoring case, as getAndroidPermission, so the two checks agree
     * on what is supported.
     */
    private boolean isSupportedPermission(String aCategory) {
        return bluetooth.equalsIgnoreCase(aCategory)
                || location.equalsIgnoreCase(aCategory)
                || notification.equalsIgnoreCase(aCategory);
    }


    @Keep
    public void getState(String category, JsCallback callback) {

        // An unsupported category resolves rather than rejects, so JavaScript receives a normal
        // value.
        if (!isSupportedPermission(category)) {
            callback.resolve(notSupported);
            return;
        }

        FragmentActivity activity = this.engine.getActivity();
        if (activity == null) {
            callback.reject(new NullPointerException("Context is null"));
            return;
        }

        String[] permission = getAndroidPermission(category);
        if (permission == null) {
            callback.resolve(notSupported);
            return;
        }

        // The comparison is exact-case, so only "Notification" goes to PermissionUtils. Other
        // spellings fall through to the runtime-permission check below.
        if (notification.equals(category)) {
            PermissionUtils.resolveNotificationState(activity, callback);
        } else {
            // If every permission is held, the state is authorized. If a rationale should be shown
            // for the first permission, it is denied. Otherwise it is notDetermined, which covers
            // both never-asked and permanently refused, since the platform shows no rationale in
            // either case. For Bluetooth on SDK 31, only BLUETOOTH_SCAN is checked for rationale.
            if (PermissionUtils.hasPermissions(activity, permission))
                callback.resolve(authorized);
            else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission[0]))
                callback.resolve(denied);
            else
                callback.resolve(notDetermined);
        }
    }



    @Keep
    public void request(String category, final JsCallback callback) {


        // Unlike getState, this skips isSupportedPermission; unknown categories still end as
        // notSupported through the null mapping below.
        FragmentActivity activity = this.engine.getActivity();
        if (activity == null) {
            callback.reject(new NullPointerException("Context is null"));
            return;
        }

        String[] permission = getAndroidPermission(category);
        if (permission == null) {
            callback.resolve(notSupported);
            return;
        }

        // Exact-case again: an already-enabled "Notification" resolves authorized without
        // prompting.
        if (category.equals(notification)) {
            if (PermissionUtils.isNotificationEnabled(activity)) {
                callback.resolve(authorized);
                return;
            }
        }

        PermissionRequester permissionRequester=new PermissionRequester(new PermissionRequester.PermissionCallback2() {
            @Override
            public void onGranted() {
                callback.resolve(authorized);
            }

            @Override
            public void onRefused() {
                callback.resolve(denied);
            }

            @Override
            public void onDenied(boolean always) {

            }
        });
        // Posted to the UI thread, so the prompt is shown from there whatever thread called
        // request.
        activity.runOnUiThread(()-> permissionRequester.requestPermissions(activity, Utils.getRequestCode(activity), permission, null));

    }

    //-------------------------------------------
    //  Internal Plugin Native Lifecycle
    //-------------------------------------------

    @Keep
    @Override
    public void pluginInitialize(String settings) {

        try {
            // Injection failures are only printed; the plugin methods stay callable without the
            // script.
            this.injectJSCodeFromAsset("dhbpluginPermissions.js");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
