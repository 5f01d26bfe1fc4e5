/*
 * Exposes the device-add flow to other modules through ActivityProvider, with every entry point
 * ending in a route to AddDeviceActivity that carries an addWay value. Scan-based entry points
 * first ask for the camera permission with an app-named prompt. They navigate only inside the
 * permission callback, so the route opens after the user answers. Type resolution goes through
 * DeviceAddModel, and saving state is done by posting a DeviceAddEvent rather than keeping
 * anything in this class.
 */
package com.mm.android.deviceaddbase.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.mm.android.deviceaddbase.bean.DeviceSearchInfo;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddphone.p_wificheck.WifiCheckActivity;
import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.utils.UIUtils;

import event.DeviceAddEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.provider.ActivityProvider;

import com.ralrevel.add_device.StringResourceIds;

import router.RouteNavigator;

public class DeviceAddProvider implements ActivityProvider {

    @Override
    public int getVersionDiff(String deviceType, String detailType) {
        // Only the device type and detail type are set on the search info, so the model resolves
        // from those two strings alone; the returned number is that model's type code.
        DeviceSearchInfo deviceSearchInfo = new DeviceSearchInfo();
        deviceSearchInfo.setDeviceType(deviceType);
        deviceSearchInfo.setDetailType(detailType);
        return DeviceAddModel.getDeviceTypeCode(DeviceAddModel.resolveModelFromSearchInfo(deviceSearchInfo));
    }

    @Override
    public void startActivityForResultCompat(final Activity activity, final int addWay, final Bundle bundle) {
        // 100: adding by scan needs the camera
        if (addWay == 100) {
            // The camera tips text is formatted with the app's name before the permission prompt
            // is shown.
            String tips = String.format(activity.getString(StringResourceIds.permission_camera_tips), UIUtils.getAppName(activity));
            // Both answers lead to the same route with the same extras; a refusal only adds a long
            // toast before navigating.
            PermissionExtKt.requestCameraPermission(activity, tips, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean allowed) {
                    if (allowed) {
                        RouteNavigator.getInstance().build("/deviceaddmodule/activity/AddDeviceActivity")
                                .with(bundle)
                                .withInt("addWay", addWay)
                                .navigation(activity);
                    } else {
                        Toast.makeText(activity, StringResourceIds.permission_refused_tips, Toast.LENGTH_LONG).show();
                        RouteNavigator.getInstance().build("/deviceaddmodule/activity/AddDeviceActivity")
                                .with(bundle)
                                .withInt("addWay", addWay)
                                .navigation(activity);
                    }
                    // Kotlin's Function1 expects Unit back, and null satisfies that return type
                    // from Java.
                    return null;
                }
            });

        } else {
            // Any other addWay routes at once, with the caller's bundle added first and addWay put
            // after it.
            RouteNavigator.getInstance().build("/deviceaddmodule/activity/AddDeviceActivity")
                    .with(bundle)
                    .withInt("addWay", addWay)
                    .navigation(activity);
        }
    }

    @Override
    public void saveState(Bundle bundle) {
        // The bundle is not stored here; it is posted as an EVENT_ADD_DEVICE event for whoever
        // listens for it.
        new DeviceAddEvent(DeviceAddEvent.EVENT_ADD_DEVICE, bundle).notifyEvent();
    }

    @Override
    public void showToast(final Context context, int addWay) {
        // This follows the same flow as startActivityForResultCompat but works from a plain
        // Context and adds no caller bundle; a toast appears only when the camera permission is
        // refused.
        if (addWay == 100) {
            String tips = String.format(context.getString(StringResourceIds.permission_camera_tips), UIUtils.getAppName(context));
            PermissionExtKt.requestCameraPermission(context, tips, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean allowed) {
                    if (allowed) {
                        RouteNavigator.getInstance().build("/deviceaddmodule/activity/AddDeviceActivity")
                                .withInt("addWay", addWay)
                                .navigation(context);
                    } else {
                        Toast.makeText(context, StringResourceIds.permission_refused_tips, Toast.LENGTH_LONG).show();
                        RouteNavigator.getInstance().build("/deviceaddmodule/activity/AddDeviceActivity")
                                .withInt("addWay", addWay)
                                .navigation(context);
                    }
                    return null;
                }
            });
        } else {
            RouteNavigator.getInstance().build("/deviceaddmodule/activity/AddDeviceActivity")
                    .withInt("addWay", addWay)
                    .navigation(context);
        }
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void finishWithResult(final Activity activity) {
        // The camera prompt is always shown here, and the route always uses addWay 108 once the
        // prompt is answered, whichever answer is given.
        String tips = String.format(activity.getString(StringResourceIds.permission_camera_tips), UIUtils.getAppName(activity));
        PermissionExtKt.requestCameraPermission(activity, tips, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean allowed) {
                if (allowed) {
                    RouteNavigator.getInstance().build("/deviceaddmodule/activity/AddDeviceActivity")
                            .withInt("addWay", 108)
                            .navigation(activity);
                } else {
                    Toast.makeText(activity, StringResourceIds.permission_refused_tips, Toast.LENGTH_LONG).show();
                    RouteNavigator.getInstance().build("/deviceaddmodule/activity/AddDeviceActivity")
                            .withInt("addWay", 108)
                            .navigation(activity);
                }
                return null;
            }
        });
    }

    @Override
    public void uninit() {
    }

    @Override
    public Class getHomeClass() {
        return WifiCheckActivity.class;
    }
}
