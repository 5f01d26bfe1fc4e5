/*
 * Callbacks the presenter uses to show VTO devices and their locks, report an error code or unlock
 * outcome, and hide the loading state.
 */
package com.mm.android.playmodule.preview.vth

import app.play.view.LivePlayerView
import com.mm.android.mobilecommon.entity.device.VTOInfo
import com.mm.android.mobilecommon.entity.device.VTOLock

interface VthLockView: LivePlayerView {

    fun showVtoList(data:List<VTOInfo>?)

    fun hideLoading2()

    fun showErrorCode(code:Int)

    fun showUnlockList(unlockList:List<VTOLock>)

    fun showUnlockResult(isSuccess:Boolean, errorTip:String?)


}
