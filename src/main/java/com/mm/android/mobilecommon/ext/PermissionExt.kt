/*
 * Runtime permissions and system switches the screens need: storage, camera, location,
 * notifications, drawing over other apps, location service and Bluetooth. Requests go through
 * the activity's result registry, so any screen can ask at any time; the callback gets true when
 * everything asked for was granted. When the user refuses, the caller's tip is shown with a way
 * to the app's system settings. Storage is not needed from Android 10 on, where the app writes
 * only its own folders and the media store.
 */
package com.mm.android.mobilecommon.ext

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.resources4.StringIds
import java.util.concurrent.atomic.AtomicInteger

private val requestKeys = AtomicInteger()

private fun Context.findComponentActivity(): ComponentActivity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is ComponentActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun checkSinglePermission(context: Context?, permission: String): Boolean {
    return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

private fun storagePermissions(): Array<String> =
    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun checkStoragePermission(context: Context?): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        return context != null
    }
    return storagePermissions().all { checkSinglePermission(context, it) }
}

/**
 * checkStoragePermission of this context.
 */
@JvmName("checkStoragePermissionOf")
fun Context?.checkStoragePermission(): Boolean = checkStoragePermission(this)

/**
 * Asks for the permissions unless they are all granted; on refusal shows the tip (when there is
 * one) with a button to the app's settings.
 */
private fun Context.askPermissions(permissions: Array<String>, tip: String?, callback: (Boolean) -> Unit) {
    if (permissions.all { checkSinglePermission(this, it) }) {
        callback(true)
        return
    }
    val activity = findComponentActivity()
    if (activity == null || activity.isFinishing) {
        callback(false)
        return
    }
    var launcher: ActivityResultLauncher<Array<String>>? = null
    launcher = activity.activityResultRegistry.register(
        "mc_permission_" + requestKeys.incrementAndGet(),
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        launcher?.unregister()
        val granted = permissions.all { result[it] == true || checkSinglePermission(activity, it) }
        if (!granted && !tip.isNullOrEmpty()) {
            activity.showSettingsTip(tip)
        }
        callback(granted)
    }
    launcher.launch(permissions)
}

private fun Activity.showSettingsTip(tip: String) {
    if (isFinishing) {
        return
    }
    AlertDialog.Builder(this)
        .setMessage(tip)
        .setPositiveButton(StringIds.permission_go_to_setting) { _, _ ->
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        }
        .setNegativeButton(StringIds.common_cancel, null)
        .show()
}

fun requestSinglePermission(context: Context, permission: String, callback: (Boolean) -> Unit) {
    context.askPermissions(arrayOf(permission), null, callback)
}

fun requestStoragePermission(context: Context, tip: String?, callback: (Boolean) -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        callback(true)
        return
    }
    context.askPermissions(storagePermissions(), tip, callback)
}

/**
 * requestStoragePermission for this context.
 */
@JvmName("requestStoragePermissionOf")
fun Context.requestStoragePermission(tip: String?, callback: (Boolean) -> Unit) =
    requestStoragePermission(this, tip, callback)

/**
 * As requestStoragePermission; for saving into shared media, which needs no permission from
 * Android 10 on.
 */
fun requestStoragePermissionQ(context: Context, tip: String?, callback: (Boolean) -> Unit) {
    requestStoragePermission(context, tip, callback)
}

/**
 * Exporting recordings into DCIM needs the storage permission before Android 10.
 */
fun requestExportDCIMPermission(context: Context, callback: (Boolean) -> Unit) {
    requestStoragePermission(context, null, callback)
}

fun requestCameraPermission(context: Context, tip: String?, callback: (Boolean) -> Unit) {
    context.askPermissions(arrayOf(Manifest.permission.CAMERA), tip, callback)
}

fun requestLocationPermission(context: Context, tip: String?, callback: (Boolean) -> Unit) {
    context.askPermissions(
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), tip, callback
    )
}

/**
 * Asks for the notification permission (Android 13 on); before that, tells whether the app's
 * notifications are on.
 */
fun Activity.requestNotificationPermission(callback: (Boolean) -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        askPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), null, callback)
    } else {
        callback(NotificationManagerCompat.from(this).areNotificationsEnabled())
    }
}

// ---- drawing over other apps ----

fun checkFloatPermission(context: Context, callback: (Boolean) -> Unit) {
    callback(Settings.canDrawOverlays(context))
}

fun requestFloatPermission(activity: Activity) {
    activity.startActivity(
        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
    )
}

/**
 * Explains that drawing over other apps is off and offers its settings page.
 */
fun showFloatGuide(activity: Activity) {
    if (activity.isFinishing) {
        return
    }
    AlertDialog.Builder(activity)
        .setMessage(StringIds.permission_title_setting)
        .setPositiveButton(StringIds.permission_go_to_setting) { _, _ -> requestFloatPermission(activity) }
        .setNegativeButton(StringIds.common_cancel, null)
        .show()
}

// ---- location service and Bluetooth ----

private fun isLocationServiceOn(context: Context): Boolean {
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
    return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

/**
 * True at once when the location service is on; otherwise opens its settings and reports false.
 */
fun showGpsServiceGuide(activity: Activity, callback: (Boolean) -> Unit) {
    if (isLocationServiceOn(activity)) {
        callback(true)
        return
    }
    activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    callback(false)
}

/**
 * The location permission first, then the location service.
 */
fun showGpsGuide(activity: Activity, callback: (Boolean) -> Unit) {
    requestLocationPermission(activity, null) { granted ->
        if (granted) {
            showGpsServiceGuide(activity, callback)
        } else {
            callback(false)
        }
    }
}

/**
 * True at once when Bluetooth is on; otherwise asks the system to switch it on and reports the
 * outcome.
 */
fun showBluetoothGuide(activity: Activity, callback: (Boolean) -> Unit) {
    val adapter = BluetoothAdapter.getDefaultAdapter()
    if (adapter == null) {
        callback(false)
        return
    }
    if (adapter.isEnabled) {
        callback(true)
        return
    }
    val componentActivity = activity.findComponentActivity()
    if (componentActivity == null) {
        callback(false)
        return
    }
    var launcher: ActivityResultLauncher<Intent>? = null
    launcher = componentActivity.activityResultRegistry.register(
        "mc_bluetooth_" + requestKeys.incrementAndGet(),
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        launcher?.unregister()
        callback(result.resultCode == Activity.RESULT_OK && adapter.isEnabled)
    }
    launcher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
}
