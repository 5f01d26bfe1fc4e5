/*
 * Gives the VTH preview screen a play model for alarm and defence status. It extends PlayModelImpl
 * and implements VthDefenceModel, and its playback, PTZ, recording and window overrides have empty
 * bodies or return null. getDefenceStatus reads the status for a list of devices, and
 * changeAlarmStatus writes it for one device. Each makes a single synchronous call on the provider
 * from session.AppManager2.getSassProvider(). Results and BusinessException go straight back to
 * the caller, and nothing is kept between calls.
 */
package com.mm.android.playmodule.preview.vth

import android.os.Handler

import com.mm.android.mobilecommon.entity.cloud.ChannelEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mm.db.Group
import com.mm.android.playmodule.dipatcher.PTZDispatcher
import com.mm.android.playmodule.helper.WindowInfo
import com.mm.android.playmodule.manager.DMSSPlayManager
import com.mm.android.playmodule.mvp.model.PlayModelImpl

/**
 * Keeps no fields, so getDefenceStatus and changeAlarmStatus can be called repeatedly and in any
 * order.
 */
class VthPreviewModel : PlayModelImpl(), VthDefenceModel {

    /**
     * Returns null rather than an empty list for any devType, so callers must null-check before
     * iterating.
     */
    override fun getGroupList(devType: Int): MutableList<Group>? {
        return null
    }

    override fun queryRecords(deviceEntity: DeviceEntity?, controlType: Int, channelNum: Int, intervalTime: Int, handler: Handler?) {
        TODO("Not yet implemented")
    }

    /**
     * This override and the other empty Handler-taking ones post no message, so nothing arrives on
     * the handler in reply.
     */
    override fun setIntercom(windowInfo: WindowInfo, isPaas: Boolean, handler: Handler) {}

    override fun saveConfig(sn: String?, channelid: String?) {}

    override fun playFileByPath(deviceSn: String?, channelId: String?, mode: String?, subChannelId: String?, subMode: String?, handler: Handler?) {}

    override fun ptzAction(isPass: Boolean, control: Int, step1: Byte, index: Int, windowInfo: WindowInfo?, handler: Handler?) {
        TODO("Not yet implemented")
    }

    override fun playByFileName(windowInfo: WindowInfo, clientLocalTime: String, handler: Handler) {}

    override fun controlPtz(operationType: PTZDispatcher.PtzOperationType?, isStop: Boolean, windowInfo: WindowInfo?, isLong: Boolean, ptzStep: Int) {}

    override fun playChannel(deviceEntity: DeviceEntity?, channelEntity: ChannelEntity?, open: Boolean, handler: Handler?) {}

    override fun playDevice(deviceEntity: DeviceEntity?, channelEntity: ChannelEntity?, handler: Handler?) {}

    override fun queryRecordsBatch(isDoor: Boolean, split: Int, windowInfos: List<WindowInfo>, handler: Handler) {}

    override fun sendPtzCommand(control: Int, isStop: Boolean, step1: Byte, step2: Byte, windowInfo: WindowInfo) {}

    override fun setFullScreen(isDoor: Boolean, handler: Handler) {}

    override fun setMute(windowInfo: WindowInfo, isPaas: Boolean, handler: Handler) {}

    override fun playByTime(deviceSn: String, channelNum: String, sourceType: String?, region: String, handler: Handler) {}

    override fun playByDevice(deviceEntity: DeviceEntity?, channelEntity: ChannelEntity?, closeCamera: String?, status: Boolean, handler: Handler?) {}

    override fun startRecord(windowInfo: WindowInfo?, type: Int, handler: Handler?, channelNum: Int, roomId: String?) {}

    override fun downloadByUrl(deviceSn: String, channelNum: String, sourceType: String?, handler: Handler) {}

    override fun setTalk(windowInfo: WindowInfo, isPass: Boolean, handler: Handler) {}

    override fun pauseWindow(windowInfo: WindowInfo, handler: Handler, channelNum: Int) {}

    override fun closeWindow(windowInfo: WindowInfo?, handler: Handler?) {}

    override fun playRecordFile(windowInfo: WindowInfo, isPass: Boolean, clientLocalTime: String, handler: Handler) {}

    override fun releaseResources() {}

    override fun setAudio(windowInfo: WindowInfo?, isOpen: Boolean, handler: Handler?) {}

    override fun setSound(windowInfo: WindowInfo, isOpen: Boolean, handler: Handler) {}

    /**
     * Returns null for every pos, whatever its value.
     */
    override fun getGroup(pos: Int): Group? {
        return null
    }

    override fun openWindow(winIndex: Int, dmssPlayManager: DMSSPlayManager, type: Int, handler: Handler) {

    }

    override fun deleteFile(sn: String?, handler: Handler?) {}

    override fun setSpeed(windowInfo: WindowInfo, handler: Handler) {}

    override fun checkPlayState(windowInfo: WindowInfo, handler: Handler) {}

    override fun setPlaySpeed(windowInfo: WindowInfo, type: Int, handler: Handler) {}

    override fun playRemote(deviceSn: String?, channelId: String?, mode: String?, handler: Handler?) {
    }

    @Throws(BusinessException::class)
    override fun getDefenceStatus(deviceEntities: MutableList<DeviceEntity>): MutableList<VTHDefenceStatusInfo> {
        // Passes the caller's list straight to getAlarmStatus with a fixed 15000 and returns the
        // provider's list as is. How that list's size and order relate to deviceEntities is
        // decided by the provider, not here.
        return session.AppManager2.getSassProvider().listVthDefenceStatus(deviceEntities, 15000)
    }

    override fun resumeWindow(windowInfo: WindowInfo, handler: Handler) {
    }

    override fun stopWindow(windowInfo: WindowInfo, handler: Handler) {
    }

    @Throws(BusinessException::class)
    override fun changeAlarmStatus(devName: String, alarmEnable: Boolean, currentProfile: String, devPassword: String, profileEnable: Boolean, deviceId: String): Boolean {
        // Arguments are reordered on the way out. The method takes devName, alarmEnable,
        // currentProfile, devPassword, profileEnable, deviceId, but setAlarmStatus receives
        // devName, devPassword, deviceId, alarmEnable, profileEnable, currentProfile, then 15000.
        // Changing a parameter means keeping this mapping in step, and the Boolean result is
        // returned unchanged.
        return session.AppManager2.getSassProvider().setAlarmStatus(devName, devPassword, deviceId, alarmEnable, profileEnable, currentProfile, 15000)
    }
}
