/*
 * What the overlay views of a play window (loading, offline, sleep, privacy, password, event
 * finished) need from the screen that owns the player: the play manager, the entry shown in a
 * window, and the actions the overlays' buttons trigger. Actions a screen does not offer keep the
 * default (nothing happens, no ability, no snapshot).
 */
package com.ralrevel.play.customview

import com.android.dhsdk.play.PlayManagerProxy
import com.ralrevel.common.PlayKeyErrorType
import com.ralrevel.play.bean.DevicePlayEntity

interface PlayerAbility {

    fun getPlayManager(): PlayManagerProxy?

    /** The entry playing in window [winIndex], or null for an empty window. */
    fun getDevicePlayEntity(winIndex: Int): DevicePlayEntity?

    /** Checks the password the user typed for the key the window asked for, then plays again. */
    fun verifyDevicePassword(winIndex: Int, keyErrorType: PlayKeyErrorType, pwd: String) {}

    /** Turns privacy mode (camera closed) on or off for the entry. */
    fun setPrivacyMode(devicePlayEntity: DevicePlayEntity, openPrivateMode: Boolean) {}

    /** The last snapshot of window [winIndex] (sub window [subIndex]), shown while it loads. */
    fun getSnapshotPath(winIndex: Int, subIndex: Int): String? = null

    fun isAbilitySupported(): Boolean = false

    fun isEventFinishDisabled(): Boolean = false

    fun onRetryClick(winIndex: Int) {}

    fun onWakeUpClick(winIndex: Int) {}

    fun sleepWindow(winIndex: Int) {}

    fun onPermissionClick(winIndex: Int) {}

    fun onEventFinishClick(winIndex: Int) {}
}
