/*
 * Outcome of one biometric check: recognised, not recognised (the prompt stays open for another
 * try), or ended with the system's error code (7 being too many attempts).
 */
package com.mm.android.mobilecommon.login_verify

sealed interface IBiometricResult

object BiometricSuccess : IBiometricResult

object BiometricFailed : IBiometricResult

data class BiometricError(val errorCode: Int, val errorMessage: CharSequence?) : IBiometricResult
