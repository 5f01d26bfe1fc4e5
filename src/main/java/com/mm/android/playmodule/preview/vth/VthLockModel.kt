/*
 * Declares the model calls a VTH lock screen needs: listing the locks on a VTO channel and opening
 * one door by its index.
 */
package com.mm.android.playmodule.preview.vth

import com.mm.android.mobilecommon.entity.device.VTOLock
import com.mm.android.playmodule.mvp.model.PlayWindowModel

interface VthLockModel: PlayWindowModel {
     fun getVtoLocks(channel:Int, devName:String, devPassword:String, deviceId:String):List<VTOLock>

     fun unlockDoor(devName:String, channel:Int,devPassword:String, doorIndex:Int, deviceId:String):Boolean
}
