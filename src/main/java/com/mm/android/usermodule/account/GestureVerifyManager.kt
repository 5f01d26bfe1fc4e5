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

    /** Fewest cells a gesture links. */
    private const val MIN_POINTS = 4

    /** The first drawing of a gesture being set, until the confirm pad repeats it. */
    private var firstGesture: String? = null

    /**
     * Results of the setup checks, as the setup page acts on them: VerifyFailed moves on to the
     * confirm pad, VerifyTooShort ends the setup, VerifyPassed and VerifyNotSet ask to draw again.
     */
    sealed interface VerifyResult
    object VerifyPassed : VerifyResult
    object VerifyFailed : VerifyResult
    object VerifyTooShort : VerifyResult
    object VerifyNotSet : VerifyResult

    /** The first drawing: too short asks again, else it is kept for the confirm pad. */
    fun checkFirstGesture(hitIndexList: List<Int>): VerifyResult {
        if (hitIndexList.size < MIN_POINTS) return VerifyPassed
        firstGesture = hitIndexList.joinToString("")
        return VerifyFailed
    }

    /** The confirm drawing: the same gesture is stored as the password, another asks again. */
    fun checkConfirmGesture(hitIndexList: List<Int>): VerifyResult {
        val gesture = hitIndexList.joinToString("")
        if (gesture != firstGesture) return VerifyNotSet
        setGesturePassword(gesture)
        firstGesture = null
        return VerifyTooShort
    }

    /** Checks a drawing against the stored gesture; a wrong one uses up an attempt. */
    fun verifyGesture(hitIndexList: List<Int>): Boolean {
        if (hitIndexList.joinToString("") == getGesturePassword()) {
            setRemainingTimes(MAX_TIMES)
            return true
        }
        setRemainingTimes(getRemainingTimes() - 1)
        return false
    }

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
