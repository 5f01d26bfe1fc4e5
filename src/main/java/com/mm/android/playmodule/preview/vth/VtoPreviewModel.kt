/*
 * Gives the VTO preview screen a play model whose real work is door locks and an audio-talk check.
 * It extends PlayModelImpl and implements VthLockModel, and almost every playback, PTZ, recording
 * and window override has an empty body or returns null. getVtoLocks and unlockDoor each make one
 * call on the provider returned by session.AppManager2.getSassProvider() and hand back its result
 * directly, so any BusinessException reaches the caller. startAudioTalk is the only method that
 * answers through a Handler. No state is held between calls, so they need no order.
 */
package com.mm.android.playmodule.preview.vth

import android.os.Handler

import com.mm.android.mobilecommon.entity.cloud.ChannelEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.device.VTOLock
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mm.db.Group
import com.mm.android.playmodule.dipatcher.PTZDispatcher
import com.mm.android.playmodule.helper.PlayHelper
import com.mm.android.playmodule.helper.WindowInfo
import com.mm.android.playmodule.manager.DMSSPlayManager
import com.mm.android.playmodule.mvp.model.PlayModelImpl

/**
 * Holds no fields, so every result depends only on the arguments and the shared provider, and one
 * instance can serve repeated calls.
 */
class VtoPreviewModel : PlayModelImpl(), VthLockModel {

    /**
     * Returns null rather than an empty list for any devType, so callers must check for null
     * before iterating.
     */
    override fun getGroupList(devType: Int): MutableList<Group>? {
        return null
    }

    override fun queryRecords(deviceEntity: DeviceEntity?, controlType: Int, channelNum: Int, intervalTime: Int, handler: Handler?) {
    }

    /**
     * This override and the other Handler-taking ones here have empty bodies and post no message,
     * so a caller waiting on the handler for a reply from them gets none.
     */
    override fun setIntercom(windowInfo: WindowInfo, isPaas: Boolean, handler: Handler) {}

    override fun saveConfig(sn: String?, channelid: String?) {}

    override fun playFileByPath(deviceSn: String?, channelId: String?, mode: String?, subChannelId: String?, subMode: String?, handler: Handler?) {}

    override fun ptzAction(isPass: Boolean, control: Int, step1: Byte, index: Int, windowInfo: WindowInfo?, handler: Handler?) {}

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

    override fun playRemote(deviceSn: String?, channelId: String?, mode: String?, handler: Handler?) {}

    override fun releaseResources() {}

    override fun setAudio(windowInfo: WindowInfo?, isOpen: Boolean, handler: Handler?) {}

    override fun setSound(windowInfo: WindowInfo, isOpen: Boolean, handler: Handler) {}

    /**
     * Returns null for every pos, including positions that would be out of range elsewhere.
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

    @Throws(BusinessException::class)
    override fun getVtoLocks(channel: Int, devName: String, devPassword: String, deviceId: String): MutableList<VTOLock> = session.AppManager2.getSassProvider().listVtoLocks(channel, devName, devPassword, deviceId, 15000)

    /**
     * openDoor gets devName, channel, devPassword, doorIndex and deviceId in this method's own
     * parameter order, plus 15000, and its Boolean is passed back unchanged.
     */
    @Throws(BusinessException::class)
    override fun unlockDoor(devName: String, channel: Int, devPassword: String, doorIndex: Int, deviceId: String): Boolean = session.AppManager2.getSassProvider().openDoor(devName, channel, devPassword, doorIndex, deviceId, 15000)

    override fun resumeWindow(windowInfo: WindowInfo, handler: Handler) {}

    override fun stopWindow(windowInfo: WindowInfo, handler: Handler) {}

    // For cloud devices, posts message 1 with whether the channel supports AudioTalkV1.
    fun startAudioTalk(deviceEntityId: Int, deviceSn: String, isCloudDev: Boolean, channelNum: Int, handler: Handler) {
        // Non-cloud devices return here and post nothing, so the handler receives no message 1 at
        // all rather than a false result, and a caller must not wait for one.
        if (isCloudDev.not()) {
            return
        }
        // obtainMessage stores the check's result in Message.obj with what set to 1. sendToTarget
        // queues it on the handler's looper, so the receiver reads it later on that thread. This
        // model itself is passed as the check's last argument.
        handler.obtainMessage(1, PlayHelper.canPlayWithAbility(deviceEntityId, deviceSn, channelNum, DeviceEntity.Ability.AudioTalkV1.name, this)).sendToTarget()
    }
}
