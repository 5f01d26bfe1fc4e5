/*
 * Permission checks: one asks the system whether a single permission is granted. The other applies
 * a per-permission predicate to an array and requires it to hold for every entry.
 */
package com.ralrevel.add_device.ext

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

fun Array<String>.allPermissionsSatisfy(l: (String) -> Boolean): Boolean {
    return this.isAllGranted(l)
}

fun Context.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

private fun Array<out String>.isAllGranted(isPermissionGranted: (String) -> Boolean): Boolean {
    // An empty array yields true, as all does on an empty collection.
    return this.all { isPermissionGranted(it) }
}
