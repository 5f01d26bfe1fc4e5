/*
 * The gesture lock of the signed-in user: the stored gesture password, how many wrong attempts are
 * still allowed, and until when verification is locked after they ran out. Values live in
 * CacheHelper under keys prefixed with the current user id, as AuthenticationManager keeps its
 * switches.
 */
package com.mm.android.usermodule.account

import com.fendarel.RouterProviders
import app.storage.DhCacheHelper as CacheHelper

object GestureVerifyManager {

    /** Wrong attempts allowed before verification is locked. */
    private const val MAX_TIMES = 5

    private fun userKey(mmkvKey: String): String {
        return RouterProviders.accountProvider.getUserId().toString() + mmkvKey
    }

    /** The stored gesture password; empty when none is set. */
    fun getGesturePassword(): String? {
        return CacheHelper.getValue(userKey("mmkv_key_gesture_password"), "")
    }

    fun setGesturePassword(password: String) {
        CacheHelper.putValue(userKey("mmkv_key_gesture_password"), password)
    }

    fun getMaxTimes(): Int = MAX_TIMES

    fun getRemainingTimes(): Int {
        return CacheHelper.getValue(userKey("mmkv_key_gesture_remaining_times"), MAX_TIMES) ?: MAX_TIMES
    }

    fun setRemainingTimes(times: Int) {
        CacheHelper.putValue(userKey("mmkv_key_gesture_remaining_times"), times)
    }

    /** Time (ms since epoch) until which verification stays locked; 0 unlocks it. */
    fun setLockTime(time: Long) {
        CacheHelper.putValue(userKey("mmkv_key_gesture_lock_time"), time)
    }

    private fun getLockTime(): Long {
        return CacheHelper.getValue(userKey("mmkv_key_gesture_lock_time"), 0L) ?: 0L
    }

    /** Whether another attempt is allowed now, that is the lock time has passed. */
    fun canVerify(): Boolean {
        return System.currentTimeMillis() >= getLockTime()
    }

    /** Minutes, rounded up, until verification is unlocked; 0 when it is not locked. */
    fun getRemainingLockTime(): Int {
        val remaining = getLockTime() - System.currentTimeMillis()
        return if (remaining <= 0) 0 else ((remaining + 59_999) / 60_000).toInt()
    }
}
