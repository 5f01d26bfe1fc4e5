/*
 * Biometric check with AndroidX BiometricPrompt (strong or weak biometrics): initBiometricParams
 * binds the prompt to the activity and the outcome receiver, authentication shows it, and
 * openBiometricSettings opens the system page where fingerprints or faces are enrolled.
 */
package com.mm.android.mobilecommon.login_verify

import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.resources4.StringIds

class BiometricAuthentication : IBiometricAuthentication {

    /**
     * Both stay null until initBiometricParams runs. Before that, authentication and
     * openBiometricSettings return without doing anything.
     */
    private var activity: FragmentActivity? = null
    private var prompt: BiometricPrompt? = null

    override fun initBiometricParams(activity: FragmentActivity, authResult: (IBiometricResult) -> Unit) {
        this.activity = activity
        // Callbacks run on the activity's main thread, and each one maps to one IBiometricResult
        // for the receiver.
        prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                authResult(BiometricSuccess)
            }

            // A biometric that was not recognised leaves the prompt open, so this can fire several
            // times before success or error.
            override fun onAuthenticationFailed() {
                authResult(BiometricFailed)
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                authResult(BiometricError(errorCode, errString))
            }
        })
    }

    override fun authentication() {
        val currentActivity = activity ?: return
        // BiometricPrompt requires a negative button whenever device credential is not among the
        // allowed authenticators, as here.
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(currentActivity.getString(StringIds.Me_Biometric_Verify))
            .setNegativeButtonText(currentActivity.getString(StringIds.common_cancel))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.BIOMETRIC_WEAK)
            .build()
        prompt?.authenticate(info)
    }

    override fun openBiometricSettings() {
        val currentActivity = activity ?: return
        // ACTION_BIOMETRIC_ENROLL exists only from Android 11 (R). Older systems open the general
        // security settings instead.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent(Settings.ACTION_BIOMETRIC_ENROLL)
        } else {
            Intent(Settings.ACTION_SECURITY_SETTINGS)
        }
        currentActivity.startActivity(intent)
    }
}
