/*
 * A headless fragment that asks for runtime permissions from a coroutine. requestPermissions drops
 * the permissions that are already granted, parks the coroutine in continuation and launches the
 * system dialog. The launcher's callback then resumes it with Granted, Denied or
 * DeniedPermanently. The fragment must be attached first, because the check reads its context.
 */
package com.ralrevel.add_device.utils

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class PermissionFragment : Fragment() {

    private var continuation: CancellableContinuation<PermissionOutcome.PermissionResult>? = null

    private val launcher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { map ->
        val denied = map.filterNot { it.value }
        if (denied.isEmpty()) {
            continuation?.resume(PermissionOutcome.PermissionResult.Granted)
        } else {
            // A denied permission for which no rationale should be shown counts as permanently
            // denied, and a single such permission makes the whole result DeniedPermanently.
            val permanentlyDenied = denied.keys.any {
                !shouldShowRequestPermissionRationale(it)
            }
            if (permanentlyDenied) {
                continuation?.resume(PermissionOutcome.PermissionResult.DeniedPermanently)
            } else {
                continuation?.resume(PermissionOutcome.PermissionResult.Denied)
            }
        }
    }

    suspend fun requestPermissions(
        vararg permissions: String
    ): PermissionOutcome.PermissionResult {
        val deniedPermissions = permissions.filter {
            ContextCompat.checkSelfPermission(
                requireContext(),
                it
            ) != PackageManager.PERMISSION_GRANTED
        }
        // When nothing is left to ask for, the result is Granted and no dialog is shown.
        if (deniedPermissions.isEmpty()) {
            return PermissionOutcome.PermissionResult.Granted
        }
        return suspendCancellableCoroutine { cont ->
            continuation = cont
            launcher.launch(deniedPermissions.toTypedArray())
        }
    }
}
