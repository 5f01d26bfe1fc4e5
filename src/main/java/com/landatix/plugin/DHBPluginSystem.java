/*
 * Exposes read-only device, app and network facts to JavaScript, plus two calls that open settings
 * screens. Each public method reads from the activity held by the engine and returns plain values
 * or string-keyed maps. Failures fall back to defaults such as "", 0, "unknow" or false instead of
 * throwing; getWIFISSID is the one method that reports failures by throwing. pluginInitialize
 * injects the script side from an asset and blocks until it has been evaluated.
 */
package com.landatix.plugin;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.ValueCallback;

import androidx.annotation.Keep;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import jsbridge.PluginBase;

@Keep
public class DHBPluginSystem extends PluginBase {

    private static final String TAG = "DHBPluginSystem";

    public DHBPluginSystem() {
        super();
    }


    //---------------------------------
    // Public method expose to js side
    //---------------------------------

    @Keep
    public Map<String, Object> getAppInfo() {
        // If the package lookup fails, the map still goes out with an empty name and version and
        // build 0. appIdentifier is always filled, because the package name is read before the
        // try.
        String appName = "";
        String appVersion = "";
        int buildVersion = 0;
        PackageManager packageManager = this.engine.getActivity().getPackageManager();
        String packageName = this.engine.getActivity().getPackageName();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            appName = this.getAppName(engine.getActivity());
            appVersion = packageInfo.versionName;
            buildVersion = packageInfo.versionCode;// deprecated
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, Object> appInfo = new HashMap<>();
        appInfo.put("appName", appName);
        appInfo.put("appVersion", appVersion);
        appInfo.put("appBuildVersion", buildVersion);
        appInfo.put("appIdentifier", packageName);
        return appInfo;
    }

    /**
     * Returns the label from the application info, or "Unknown" when the package is not found.
     */
    public String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = pm.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        final String applicationName = (String) (applicationInfo != null ? pm.getApplicationLabel(applicationInfo) : "Unknown");
        return applicationName;
    }

    @Keep
    public String getNetworkConnectionType() {
        // Returned as spelled here when there is no connectivity manager, no active network or an
        // exception, and for any type other than Wi-Fi or mobile. An Ethernet link, for example,
        // gives "unknow".
        String internetType = "unknow";
        try {
            ConnectivityManager cm = (ConnectivityManager) this.engine.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return internetType;
            } else {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo == null) {
                    return internetType;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return "wifi";
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return "cellular";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return internetType;
    }

    @Keep
    public Boolean getSystemBlueToothState() {
        // A device without Bluetooth hardware has no default adapter and reports false, not null.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return false;
        } else {
            return bluetoothAdapter.isEnabled();
        }
    }

    @Keep
    public Map<String, Object> getSystemInfo() {
        // Fixed keys; "os" and "systemName" both always hold "Android".
        Map<String, Object> deviceInfo = new HashMap<>();
        deviceInfo.put("os", "Android");
        deviceInfo.put("systemVersion", Build.VERSION.RELEASE);
        deviceInfo.put("systemName", "Android");
        deviceInfo.put("deviceName", Build.DEVICE);
        deviceInfo.put("deviceUUID", Build.BOARD);
        deviceInfo.put("deviceModelName", Build.MODEL);
        return deviceInfo;
    }

    @Keep
    public String getWIFISSID() throws RuntimeException {
        try {
            // check service
            WifiManager wifiManager = (WifiManager) this.engine.getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                throw new RuntimeException("WiFi service unavailable");
            }
            
            // From Android 12 (S) on, fine location must be granted before the connection info is
            // read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // check permission（location）
                if (this.engine.getActivity().checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                    throw new RuntimeException("Location permission required for WiFi info");
                }
            }
            
            // get wifi's SSID
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // A network id of -1 means no configured network is attached, so the SSID would be
            // meaningless.
            if (wifiInfo == null || wifiInfo.getNetworkId() == -1) {
                throw new RuntimeException("Not connected to WiFi network");
            }
            
            // filter symbol string 
            String ssid = wifiInfo.getSSID();
            // The platform wraps a UTF-8 SSID in double quotes; stripping them turns "Home" with
            // quotes into plain Home.
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            return ssid;
        } catch (Exception e) {
            // The catch also receives the exceptions thrown above, so their messages appear after
            // the prefix.
            throw new RuntimeException("Failed to get WiFi SSID: " + e.getMessage());
        }
    }

    @Keep
    public Boolean openAppSetting() {
        try {
            Context context = this.engine.getActivity();
            if (context == null) {
                return false;
            }
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Builds a URI of the form package:<this package name>, which selects this app's page.
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Keep
    public Boolean openSystemSetting() {
        try {
            Context context = this.engine.getActivity();
            if (context == null) {
                return false;
            }
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    //---------------------------------
    //Internal Plugin Lifecycle
    //---------------------------------
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void pluginInitialize(String settings) {
        // Injection failures are only printed.
        try {
            this.injectJS();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void injectJS() throws IOException, InterruptedException {
        // Joins the asset's lines without newlines, so the script must not depend on line breaks.
        InputStream inputStream = this.engine.getActivity().getAssets().open("dhbpluginSystem.js");
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        String line = null;
        do {
            line = bufferedReader.readLine();
            if (line != null) {
                sb.append(line);
            }
        } while (line != null);
        bufferedReader.close();
        inputStream.close();

        final CountDownLatch completed = new CountDownLatch(1);

        this.engine.evaluateJavascript(sb.toString(), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                completed.countDown();
            }
        });

        // Off the main thread, the calling thread blocks until the script has been evaluated.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return;
        }
        completed.await();
    }


}
