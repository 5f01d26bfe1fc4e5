/*
 * Decides whether the app lock is on by combining per-user biometric and gesture switches with
 * what the device's BiometricManager reports. Switch values live in CacheHelper under keys
 * prefixed with the current user id, so each account keeps its own settings. Reading a switch also
 * migrates a legacy SpUtils flag: a true old flag is copied into the per-user entry and then
 * cleared, so the copy happens once.
 */
package com.mm.android.usermodule.account

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import com.BaseApp
import com.fendarel.RouterProviders
import com.galtedex.core.utils.SpUtils
import app.storage.DhCacheHelper as CacheHelper

object AuthenticationManager {

    /**
     * Created on first use, so BaseApp must already provide a context by then.
     */
    private val SP by lazy {
        SpUtils.getInstance(BaseApp.instance.getContext())
    }

    @JvmStatic
    fun isLockEnabled(): Boolean {
        // Biometric alone is enough when its switch is on and the device can authenticate, even
        // with nothing enrolled. Otherwise gesture counts only when
        // a gesture password is stored.
        if (isBiometricEnabled() && isBiometricSupported(BaseApp.instance.getContext())) {
            return true
        }
        if (isGestureEnabled() && !GestureVerifyManager.getGesturePassword().isNullOrBlank()) {
            return true
        }
        return false
    }
    private fun userKey(mmkvKey: String): String {
        // A user id of "42" with mmkv_key_opengesture gives the key "42mmkv_key_opengesture".
        return RouterProviders.accountProvider.getUserId().toString() + mmkvKey
    }
    @JvmStatic
    fun isBiometricEnabled(): Boolean {
        return isBiometricSwitchOn()
    }
    private fun isBiometricSwitchOn(): Boolean {
        //兼容之前的快速解锁开关
        if (SP.getBoolean("fpSwitchStatus", false)) {
            CacheHelper.putValue(userKey("mmkv_key_openbiometric"), true)
            SP.putBoolean("fpSwitchStatus", false)
        }
        return CacheHelper.getValue(userKey("mmkv_key_openbiometric"), false) ?: false
    }

    @JvmStatic
    fun isGestureEnabled(): Boolean {
        return isGestureSwitchOn()
    }

    private fun isGestureSwitchOn(): Boolean {
        if (SP.getBoolean("gesture_switch_status", false)){
            CacheHelper.putValue(userKey("mmkv_key_opengesture"), true)
            SP.putBoolean("gesture_switch_status", false)
        }
        return CacheHelper.getValue(userKey("mmkv_key_opengesture"), false) ?: false
    }

    @JvmStatic
    fun isBiometricSupported(context: Context): Boolean {
        val biometricManager = BiometricManager.from(context)
        //BIOMETRIC_SUCCESS 0
        //BIOMETRIC_ERROR_NONE_ENROLLED  11  未录入生物特征。
        return when (biometricManager.canAuthenticate(
            BIOMETRIC_WEAK
                or BIOMETRIC_STRONG
        )) {
            // No enrolled biometrics still counts as supported here, unlike isBiometricReady,
            // which accepts only BIOMETRIC_SUCCESS.
            BIOMETRIC_SUCCESS ,
            BIOMETRIC_ERROR_NONE_ENROLLED -> true
            else -> false
        }
    }

    @JvmStatic
    fun isBiometricReady(context: Context): Boolean {
        val biometricManager = BiometricManager.from(context)
        //BIOMETRIC_SUCCESS 0  生物识别支持验证
        return when (biometricManager.canAuthenticate(BIOMETRIC_WEAK or BIOMETRIC_STRONG)) {
            BIOMETRIC_SUCCESS -> {
                true
            }
            else -> {
                false
            }
        }
    }

    @JvmStatic
    fun setBiometricEnabled(value: Boolean) {
        // Writes only the per-user entry for the user who is current at call time.
        CacheHelper.putValue(userKey("mmkv_key_openbiometric"), value);
    }

    @JvmStatic
    fun setGestureEnabled(value: Boolean) {
        CacheHelper.putValue(userKey("mmkv_key_opengesture"), value);
    }
}
