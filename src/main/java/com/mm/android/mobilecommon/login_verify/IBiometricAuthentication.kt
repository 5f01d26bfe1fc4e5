/*
 * What a screen offering biometric login or its switch does: prepare the prompt for an activity
 * with the receiver of the outcome, show it, or send the user to the system's biometric
 * enrolment settings.
 */
package com.mm.android.mobilecommon.login_verify

import androidx.fragment.app.FragmentActivity

interface IBiometricAuthentication {

    fun initBiometricParams(activity: FragmentActivity, authResult: (IBiometricResult) -> Unit)

    fun authentication()

    fun openBiometricSettings()
}
