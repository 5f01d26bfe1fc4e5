/*
 * Small app-wide helpers: posting a DMSSCommonEvent, the kind of a device (added by IP/domain,
 * or by serial number through P2P), the device type code of a shared device from its catalog,
 * the phone's last known position, Google Play services, the app version, a short vibration on
 * long press, and saving the user's avatar picture.
 */
package com.mm.android.mobilecommon.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.core.content.ContextCompat;

import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.db.Device;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CommonHelper {

    /**
     * Device type code of an alarm hub.
     */
    private static final int TYPE_ARC = 11;
    private static final int TYPE_RECORDER = 3;
    private static final int TYPE_DOOR = 5;
    private static final int TYPE_INDOOR_STATION = 12;
    private static final int TYPE_ACCESS = 20;

    private CommonHelper() {
    }

    public static void notifyDMSSCommonEvent(String code) {
        new DMSSCommonEvent(code).notifyEvent();
    }

    public static void notifyDMSSCommonEvent(String code, Bundle bundle) {
        new DMSSCommonEvent(code, bundle).notifyEvent();
    }

    /**
     * True for devices added by IP address or domain (device types 1 and 2), false for those
     * reached by serial number.
     */
    public static boolean isIPType(Device device) {
        return device != null && (device.getDeviceType() == 1 || device.getDeviceType() == 2);
    }

    /**
     * The device type code of a shared device from its catalog (upper case): alarm hubs 11,
     * recorders 3, door stations 5, indoor monitors 12, access controllers 20, cameras 0.
     */
    public static int getDevTypeCodeBySerial(String catalog, String serial, String hwId, String ability) {
        if (catalog == null) {
            return 0;
        }
        if (catalog.contains("ARC")) {
            return TYPE_ARC;
        }
        if (catalog.contains("VTH")) {
            return TYPE_INDOOR_STATION;
        }
        if (catalog.contains("VTO") || catalog.contains("DOORBELL") || catalog.equals("DB")) {
            return TYPE_DOOR;
        }
        if (catalog.contains("ASC")) {
            return TYPE_ACCESS;
        }
        if (catalog.contains("NVR") || catalog.contains("XVR") || catalog.contains("DVR") || catalog.contains("HCVR")) {
            return TYPE_RECORDER;
        }
        return 0;
    }

    /**
     * Avatars are loaded from the network only while the phone is online.
     */
    public static boolean isLoadPhoto() {
        Context context = SPUtils.getContext();
        return context != null && NetWorkHelper.isConnected(context);
    }

    public static String getAppVersionName(Context context) {
        return APPInfoUtils.getAppVersionName(context);
    }

    public static boolean checkGooglePlayService(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void longClickVibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(50);
        }
    }

    /**
     * Latitude and longitude of the phone's last known position, {0, 0} when there is none or
     * the location permission is missing.
     */
    public static double[] getGpsInfo(Context context) {
        double[] position = new double[]{0, 0};
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return position;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return position;
        }
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                position[0] = location.getLatitude();
                position[1] = location.getLongitude();
                break;
            }
        }
        return position;
    }

    /**
     * Writes the avatar picture as a JPEG file at the path.
     */
    public static void savePhotoToLocal(String path, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            LogUtil.e("CommonHelper", "savePhotoToLocal " + path + ": " + e);
        }
    }
}
