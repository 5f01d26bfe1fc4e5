/*
 * Wraps the StartActivityForResult launcher in a suspending call: each call stores a callback that
 * the launcher's result handler invokes, which resumes the waiting coroutine only while it is
 * still active.
 */
package com.ralrevel.add_device.utils

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class CoroutineActivityResultHelper(activity: AppCompatActivity) {

    private var callback: ((ActivityResult) -> Unit)? = null

    /**
     * Registration happens during construction, so the helper must be created before the activity
     * reaches the STARTED state.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            callback?.invoke(result)
        }

    suspend fun startActivityForResult(intent: Intent): ActivityResult =
        suspendCancellableCoroutine { cont ->
            callback = { result ->
                if (cont.isActive) cont.resume(result)
            }
            launcher.launch(intent)
        }
}
