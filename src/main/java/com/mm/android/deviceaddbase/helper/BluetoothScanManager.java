/*
 * Keeps process-wide Bluetooth add-device state in static fields and hands scanning, pairing,
 * binding and advertisement parsing to BlueConfigManager.Companion. registerStateReceiver must run
 * first. It stores the context and activity that almost every other method passes to
 * BlueConfigManager. It also starts the receiver that turns adapter on/off broadcasts into
 * listener callbacks. Scan results come in through addScanResult, are grouped by the device type
 * that getScanResultType derives from the advertisement key, and are pushed to every registered
 * BluetoothListener. All listener fan-out runs while listenersLock is held. release unregisters
 * the receiver, drops the listeners and resets scan state.
 */
package com.mm.android.deviceaddbase.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mm.android.deviceaddbase.bean.ScanResultType;
import com.mm.android.deviceaddbase.bluetooth.BlueConfigManager;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.device.OemDeviceMap;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ble.ByteCodec;

/**
 * Every member is static, so there is one shared scanner state per process and nothing is
 * instantiated.
 */
public class BluetoothScanManager {
    /**
     * Refreshed on every isBluetoothEnabled call and read nowhere else in this class.
     */
    private static BluetoothAdapter adapter;

    /**
     * Guarded by listenersLock in every add, remove, clear and notify path, so callbacks fire in
     * registration order.
     */
    private static List<BluetoothListener> listeners = new ArrayList();
    private static final Object listenersLock = new Object();
    /**
     * Set only by registerStateReceiver and null until then, so calls that pass it before
     * registration hand null to BlueConfigManager.
     */
    private static Context appContext;
    /**
     * Passed to the scan, parse and bind calls; it is whichever activity was registered last, not
     * the one that owns a given request.
     */
    private static BaseActivity activity;
    /**
     * A plain holder for whichever ScanResultType the caller is working with; in this class only
     * getCurrentScanType reads it.
     */
    private static ScanResultType currentScanType;
    public static boolean scanning = false;
    /**
     * Rebuilt from scratch by initPermissions at the start of each permission check or request, so
     * its contents follow the running API level.
     */
    static List<String> requiredPermissions = new ArrayList();
    /**
     * Maps the type string from getScanResultType to the results collected for that type; emptied
     * by reset.
     */
    private static Map<String, ScanResultType> scanResultTypes = new HashMap<>();
    private static final byte manufacturerFlag = ByteCodec.hexToByte("0x09");
    /**
     * Registered only for ACTION_STATE_CHANGED. The state extra defaults to -1, so a broadcast
     * without a state lands in the default branch and is only logged.
     */
    private static final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        @SuppressLint("MissingPermission")
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                    case BluetoothAdapter.STATE_OFF:
                        LogHelper.d("ftc", "bluetooth state off", null);
                        // Scan state is reset before listeners hear STATE_OFF, so a listener
                        // reading getScanResultTypes during the callback already sees an empty
                        // list.
                        reset();
                        notifyStateOff();
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        LogHelper.d("ftc", "bluetooth state turing off", null);
                        break;
                    case BluetoothAdapter.STATE_ON:
                        LogHelper.d("ftc", "bluetooth state on", null);
                        // Turning-on and turning-off transitions are only logged; listeners hear
                        // only the settled STATE_ON and STATE_OFF values.
                        notifyStateOn();
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        LogHelper.d("ftc", "bluetooth state turning on", null);
                        break;
                    default:
                        LogHelper.d("ftc", "bluetooth state unknown state", null);
                        break;
                }
            }
        }
    };

    /**
     * Notifies all listeners of Bluetooth adapter state off
     */
    public static void notifyStateOff() {
        // Callbacks run on the calling thread while the lock is held, so a slow listener delays
        // every other add, remove or notify call.
        synchronized (listenersLock) {
            for (BluetoothListener l : listeners) {
                l.onAdapterStateChanged(BluetoothAdapter.STATE_OFF);
            }
        }
    }

    /**
     * Notifies all listeners of Bluetooth adapter state on
     */
    public static void notifyStateOn() {
        synchronized (listenersLock) {
            for (BluetoothListener l : listeners) {
                l.onAdapterStateChanged(BluetoothAdapter.STATE_ON);
            }
        }
    }

    /**
     * Notifies all listeners of device status changed
     */
    public static void notifyStatusChanged(boolean online, int battery) {
        // Passes the online flag and battery value through unchanged; nothing in this class calls
        // it.
        synchronized (listenersLock) {
            for (BluetoothListener l : listeners) {
                l.onStatusChanged(online, battery);
            }
        }
    }

    /**
     * Adds a listener for Bluetooth events
     *
     * @param l The Bluetooth event listener
     */
    public static void addListener(BluetoothListener l) {
        synchronized (listenersLock) {
            // There is no duplicate check, so a listener added twice is called twice per event
            // until it is removed twice.
            listeners.add(l);
        }
    }

    /**
     * Filled only by loadOemDeviceMap and consulted by getScanResultType when BluetoothType has no
     * type for a key.
     */
    public static Map<String, String> oemTypeMap = new HashMap<>();

    public static void loadOemDeviceMap(OemDeviceMap deviceMap) {
        // A null map or null data list is ignored. Existing entries are never cleared, and a
        // repeated bluetoothNo keeps the last type seen.
        if (deviceMap != null && deviceMap.data != null) {
            for (OemDeviceMap.OemDevice device : deviceMap.data) {
                oemTypeMap.put(device.bluetoothNo, device.bluetoothType);
            }
        }
    }

    /**
     * Sets the current scan result type
     *
     * @param scanResultType The scan result type to remember
     */
    public static void setCurrentScanType(ScanResultType scanResultType) {
        currentScanType = scanResultType;
    }

    /**
     * Starts scanning for Bluetooth devices
     */
    public static void startScan() {
        // Uses the activity saved by registerStateReceiver, not one supplied by the caller.
        BlueConfigManager.Companion.startScan(activity);
    }

    /**
     * Stops scanning for Bluetooth devices
     */
    @SuppressLint("MissingPermission")
    public static void stopScan() {
        BlueConfigManager.Companion.stopScan(activity);
    }

    public static void release(Context context) {
        // Must pair with an earlier registerStateReceiver on the same context; Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered there.
        context.unregisterReceiver(stateReceiver);
        clearListeners();
        // reset runs after the listeners are cleared, so no listener is told about the scan
        // stopping here.
        reset();
    }

    /**
     * Removes a listener for Bluetooth events
     *
     * @param l Bluetooth event listener
     */
    public static void removeListener(BluetoothListener l) {
        synchronized (listenersLock) {
            // Null is ignored, and List.remove drops only the first matching entry, so a listener
            // added twice needs two removals.
            if (l != null && listeners.contains(l)) {
                listeners.remove(l);
            }
        }
    }

    /**
     * Checks that the required Bluetooth permissions are granted
     *
     * @param context The application context
     * @return Whether or not the application has the required permissions to use Bluetooth
     */
    public static boolean hasBluetoothPermissions(Context context) {
        // Rebuilds the permission list, then collects the ones still denied. The result is true
        // only when none are missing, for example when all five are granted on API 31 or newer.
        initPermissions();
        List<String> permissions = new ArrayList<>();
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
            }
        }
        return permissions.size() <= 0;
    }


    /**
     * Clears the collected scan result types, resets the config and stops scanning
     */
    public static void reset() {
        // Clears the grouped results before resetting the config and stopping the scan; appContext
        // must already be set for the reset to get a real context.
        scanResultTypes.clear();
        BlueConfigManager.Companion.resetConfig(appContext);
        stopScan();
    }


    /**
     * Removes listeners from list of classes listening for Bluetooth events
     */
    public static void clearListeners() {
        synchronized (listenersLock) {
            listeners.clear();
        }
    }

    /**
     * Performs Bluetooth cleanup
     */

    public static void cleanupBluetooth() {
        // Only delegates with the stored context; none of this class's own state is reset here.
        BlueConfigManager.Companion.cleanup(appContext);
    }

    /**
     * Pairs with the device represented by the scan result
     *
     * @param scanResult The scan result of the device
     */

    public static void pairDevice(ScanResult scanResult, String bluetoothType, String bluetoothNo) {
        // Type and number pass straight through, together with the context stored at registration
        // rather than the activity.
        BlueConfigManager.Companion.pairDevice(scanResult, bluetoothType, bluetoothNo, appContext);
    }

    /**
     * Connects to the device represented by the provided scan result
     *
     * @param context    The application context
     * @param scanResult The scan result of the device
     */
    @SuppressLint("MissingPermission")
    public static void connectScanResult(Context context, ScanResult scanResult) {
        // Unlike pairDevice, this uses the caller's context rather than the stored one.
        BlueConfigManager.Companion.connectScanResult(scanResult,context);
    }

    public static int getDeviceImageResId(ScanResult scanResult) {
        int deviceImageResId = -1;
        try {
            // The key bytes become text that is read as hexadecimal, e.g. "1A" gives 26; together
            // with the catalog it picks the image.
            String key = ByteCodec.toHexString(BlueConfigManager.Companion.getScanResultKey(scanResult, activity));
            if (!TextUtils.isEmpty(key)) {
                int decodeKey = Integer.parseInt(key, 16);
                // getScanResultCatalog may return -1, and that value is still passed to
                // BluetoothType.
                int catalog = getScanResultCatalog(scanResult);
                deviceImageResId = BluetoothType.getDeviceImageResId(catalog, decodeKey);
            }
        } catch (Exception e) {
        }
        // An empty key leaves -1, and any exception, such as a non-hex key, is swallowed and also
        // leaves -1.
        LogUtil.i("blue", "getDeviceImageResIdByScanResult imageResId = " + deviceImageResId);
        return deviceImageResId;
    }

    public static ScanResult findScanResult(String key) {
        return BlueConfigManager.Companion.findScanResult(key, appContext);
    }


    /**
     * Requests the required Bluetooth permissions that are not yet granted
     *
     * @param activity The activity requesting the permissions
     * @param context  The context used to check the permissions
     */
    public static void requestBluetoothPermissions(Activity activity, Context context) {
        initPermissions();
        List<String> permissions = new ArrayList<>();
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
            }
        }
        if (permissions.size() > 0) {
            // Asks only for the missing permissions, under request code 1001, which
            // permission-result handlers must match; nothing is requested when all are granted.
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), 1001);
        }
    }

    /**
     * Retrieves the catalog number from the scan result
     *
     * @param scanResult The scan result data
     * @return The catalog number from the scan result data, or -1
     */
    public static int getScanResultCatalog(ScanResult scanResult) {
        byte[] catalog = BlueConfigManager.Companion.getScanResultCatalogBytes(scanResult, activity);
        int parseCatalog = -1;
        try {
            // The catalog text is parsed as hexadecimal, e.g. "03" gives 3; empty text or a parse
            // failure leaves -1.
            String catalogStr = ByteCodec.toHexString(catalog);
            if (!TextUtils.isEmpty(catalogStr)) {
                parseCatalog = Integer.parseInt(catalogStr, 16);
            }
        } catch (Exception e) {
        }
        LogUtil.i("blue", "getScanResultCatalog catalog = " + parseCatalog);
        return parseCatalog;
    }

    /**
     * Retrieves the DT from the scan result
     *
     * @param scanResult The scan result data
     * @return The DT from the scan result data
     */
    public static String getScanResultDT(ScanResult scanResult) {
        String dt = "";
        try {
            String decode = ByteCodec.toHexString(BlueConfigManager.Companion.getScanResultKey(scanResult, activity));
            // Unlike getDeviceImageResId there is no empty check, so an empty key throws
            // NumberFormatException, which is caught and logged, and the empty string is returned.
            int key = Integer.parseInt(decode, 16);
            dt = BluetoothType.getDeviceDT(key);
            LogUtil.d("ftc", "getScanResultDT, key= " + key + ", dt= " + dt);
        } catch (Exception ex) {
            LogHelper.e("ftc", "getScanResultDT failed=" + ex.getMessage(), null);
        }

        return dt;
    }

    public static String getScanResultEncryptMode(ScanResult scanResult) {
        byte[] encrypt = BlueConfigManager.Companion.getScanResultEncryptBytes(scanResult, activity);
        // Returned as the raw text of the bytes with no hex parsing, so callers compare strings.
        String encryptString = ByteCodec.toHexString(encrypt);
        LogUtil.d("ftc", "getScanResultEncryptMode, encryptString=" + encryptString);
        return encryptString;
    }

    public static void bindDevice(ScanResult scanResult) {
        BlueConfigManager.Companion.bindDevice(scanResult, activity);
    }

    /**
     * Retrieves the serial number from the scan result
     *
     * @param scanResult The scan result data
     * @return The serial number from the scan result data
     */
    public static String getScanResultSn(ScanResult scanResult) {
        String encodeSn = ByteCodec.toHexString(BlueConfigManager.Companion.getScanResultSnBytes(scanResult, activity));
        // Works in two steps: the bytes become text, then ByteCodec.hexToText turns that text into
        // the serial number.
        String sn = ByteCodec.hexToText(encodeSn);
        LogUtil.i("blue", "getScanResultSn sn = " + sn);
        return sn;
    }

    public static void unbindDevice(ScanResult scanResult) {
        BlueConfigManager.Companion.unbindDevice(scanResult, activity);
    }

    public static ScanResultType getCurrentScanType() {
        return currentScanType;
    }

    /**
     * Retrieves the device type from the scan result
     *
     * @param scanResult The scan result data
     * @return The device type, or the common Bluetooth type if none is found
     */
    public static String getScanResultType(ScanResult scanResult) {
        String deviceType = "";
        try {
            // Lookup order is BluetoothType by the hex key, then oemTypeMap, then a base-model
            // conversion whose result replaces the type only when it is non-empty.
            String decode = ByteCodec.toHexString(BlueConfigManager.Companion.getScanResultKey(scanResult, activity));
            int key = Integer.parseInt(decode, 16);
            deviceType = BluetoothType.getDeviceType(key);
            if (StringUtils.isNullOrEmpty(deviceType)) {
                Map<String, String> typeMap = oemTypeMap;
                if (typeMap != null && typeMap.containsKey(String.valueOf(key))) {
                    deviceType = typeMap.get(String.valueOf(key));
                }
            }
            String deviceModel;
            if (!StringUtils.isNullOrEmpty(deviceType)) {
                // The conversion runs only for a non-empty type, and the earlier type is kept if
                // the converted model is empty.
                deviceModel = DeviceAddModel.getDeviceInfo().convertDeviceModelWithBase(deviceType);
            } else {
                deviceModel = null;
            }
            if (!StringUtils.isNullOrEmpty(deviceModel)) {
                deviceType = deviceModel;
            }
        } catch (Exception ex) {
            // Any failure, including an unparsable key, keeps whatever type had been found up to
            // that point.
            LogHelper.e("ftc", "getScanResultType failed=" + ex.getMessage(), null);
        }
        // TextUtils.isEmpty treats null and "" alike, so callers always get a non-empty type,
        // falling back to TYPE_IPC_COMMON_BLUETOOTH.
        return TextUtils.isEmpty(deviceType) ? DeviceAddModel.TYPE_IPC_COMMON_BLUETOOTH : deviceType;

    }

    public static List<ScanResultType> getScanResultTypes() {
        // Returns a new list on each call, so callers can change it without touching the map; its
        // order follows HashMap iteration, not discovery order.
        List<ScanResultType> resultTypes = new ArrayList();
        Iterator<Map.Entry<String, ScanResultType>> iterator = scanResultTypes.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ScanResultType> next = iterator.next();
            ScanResultType value = next.getValue();
            resultTypes.add(value);
        }
        return resultTypes;
    }

    private static void initPermissions() {
        // A fresh list each time means repeated checks do not pile up duplicate entries.
        requiredPermissions = new ArrayList<>();
        // Adds the specific permissions based on the Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requiredPermissions.add(Manifest.permission.BLUETOOTH_SCAN);
            requiredPermissions.add(Manifest.permission.BLUETOOTH_ADVERTISE);
            requiredPermissions.add(Manifest.permission.BLUETOOTH_CONNECT);
            requiredPermissions.add(Manifest.permission.BLUETOOTH);
            requiredPermissions.add(Manifest.permission.BLUETOOTH_ADMIN);
        } else {
            requiredPermissions.add(Manifest.permission.BLUETOOTH);
            requiredPermissions.add(Manifest.permission.BLUETOOTH_ADMIN);
        }
    }

    public static void registerStateReceiver(Context context, BaseActivity baseActivity) {
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // From API 33 the receiver is registered as not exported, so other apps cannot deliver
        // this broadcast while system broadcasts still arrive.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(stateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(stateReceiver, filter);
        }
        // Stored after registration so that later calls from anywhere in the process use this
        // context and activity.
        appContext = context;
        activity = baseActivity;
    }

    public static boolean isBluetoothEnabled() {
        // Returns false on hardware without a Bluetooth adapter instead of failing.
        adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            return adapter.isEnabled();
        }
        return false;
    }

    public static boolean hasDeviceFlag(ScanResult scanResult) {
        byte[] deviceFlag = BlueConfigManager.Companion.getDeviceFlagBytes(scanResult, activity);
        LogUtil.d("ftc", "deviceFlag=" + ByteCodec.toHexString(deviceFlag));
        boolean result = false;
        if (deviceFlag.length > 0) {
            // Tests bit 0x04 of the first byte only: 0x06 gives true and 0x03 gives false, while
            // an empty array gives false.
            result = ((byte) (deviceFlag[0] & 0x04)) == (byte) 0x04;
            LogUtil.d("ftc", "result=" + result);
        }
        return result;
    }

    public static void notifyScanStateChanged(boolean state) {
        synchronized (listenersLock) {
            for (BluetoothListener l : listeners) {
                l.onScanStateChanged(state);
            }
        }
    }

    public static void addScanResult(ScanResult scanResult) {
        // The grouping key comes from getScanResultType, so results with unrecognised keys all
        // share the TYPE_IPC_COMMON_BLUETOOTH group.
        String scanResultType = BluetoothScanManager.getScanResultType(scanResult);
        ScanResultType matchType = scanResultTypes.get(scanResultType);
        if (matchType == null) {
            // The first result of a type creates its group, and later results are appended to the
            // same object.
            matchType = new ScanResultType(scanResultType);
        }
        matchType.addData(scanResult);
        // Putting an existing group again stores the same object under the same key.
        scanResultTypes.put(scanResultType, matchType);
        synchronized (listenersLock) {
            // Notifies all listeners of update scan result
            for (BluetoothListener l : listeners) {
                // Listeners receive the single raw result, not the group; getScanResultTypes gives
                // the grouped view.
                l.onScanResultUpdated(scanResult);
            }
        }
    }

    public static void notifyDeviceEvent(String deviceSn) {
        synchronized (listenersLock) {
            // Notifies all listeners of device event
            for (BluetoothListener l : listeners) {
                l.onDeviceEvent(deviceSn);
            }
        }
    }

    public static void notifyDeviceRemoved(String deviceSn) {
        synchronized (listenersLock) {
            // Notifies all listeners of device removed
            for (BluetoothListener l : listeners) {
                l.onDeviceRemoved(deviceSn);
            }
        }
    }

    /**
     * Interface definition for callbacks to be invoked when a Bluetooth event occurs
     */
    public interface BluetoothListener {
        /**
         * Every callback runs while BluetoothScanManager holds its listener lock, on whatever
         * thread raised the event.
         */
        void onScanStateChanged(boolean start);

        /**
         * This class only ever passes BluetoothAdapter.STATE_ON or STATE_OFF.
         */
        void onAdapterStateChanged(int state);

        void onStatusChanged(boolean isOnline, int power);

        void onDeviceEvent(String deviceSN);

        /**
         * Called once per addScanResult, after the result has been added to its group.
         */
        void onScanResultUpdated(ScanResult result);

        void onDeviceRemoved(String deviceSn);
    }
}
