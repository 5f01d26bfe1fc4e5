/*
 * Sends an incoming push message to a provider action chosen by its type, once the message is
 * confirmed to belong to the logged-in account. Device alarm, call and remote stream call types
 * first check that the device, and for some devices the channel, is still in the home device
 * lists. Where the device supports it, these types try a preview launch and otherwise open the
 * message or device screen. A call that arrived within the last 30 seconds opens the player
 * directly. State is kept in the companion object, and toasts are posted to the UI thread with the
 * top activity chosen by ActivityTracker.
 */
package com.galtedex.core.push

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.UiThreadUtil
import com.fendarel.RouterProviders
import com.ralrevel.bean.message.MessageEntity
import com.galtedex.core.base.ActivityTracker
import com.galtedex.core.utils.DeviceNavigator
import com.galtedex.core.utils.ToastUtils
import device.constants.EventCode
import device.constants.LevelCodes
import device.constants.MessageTypes
import java.util.Date

open class PushMessageUtil {
    companion object {
        /**
         * Set by tryOpenPreview just before the preview launch. It is only set when the device is
         * supported.
         */
        var currentMessage: PushMessageBean? = null
        var currentTab: String = ""
        /**
         * Entry point for one push message. A msgType that matches no branch does nothing. Each
         * field passed through toString() becomes the text "null" when it is null.
         */
        fun handlePushMessage(context: Context, pushMessageBean: PushMessageBean,activityResultLauncher: ActivityResultLauncher<Intent>?) {
            // If the message's userName is not the logged-in account's name, the toast is shown
            // and nothing else runs. This includes the case where userName is null.
            if (RouterProviders.loginProvider.getAccount().getUserName() != pushMessageBean.userName) {
                showToast(context, "非本账号通知消息")
                return
            }
            when {
                pushMessageBean.msgType == MessageTypes.MESSAGE_DELETE -> {
                    RouterProviders.h5Provider.deleteMessage(pushMessageBean.companyId.toString(), pushMessageBean.messageId.toString())
                }
                pushMessageBean.msgType == MessageTypes.DEVICE_ALARM -> { //设备告警
                    // If the device or channel no longer exists, checkDeviceExists has already
                    // shown a toast, so the method just returns.
                    if (!checkDeviceExists(context, pushMessageBean.deviceId, pushMessageBean.channelId)) return
                    // Only the "previewVideo" jump target tries the preview. Any other value only
                    // dismisses the message through playProvider.
                    if (pushMessageBean.jumpTowards == "previewVideo") {
                        if (!tryOpenPreview(context, pushMessageBean, activityResultLauncher)) {
                            openMessage(context, pushMessageBean)
                        }
                    } else {
                        RouterProviders.playProvider.dismissMessage(context, pushMessageBean.messageId.toString())
                    }
                }
                pushMessageBean.msgType == MessageTypes.ACCEPT_CANCEL -> { //取消接受
                    RouterProviders.h5Provider.cancelShare(pushMessageBean.companyId.toString(), pushMessageBean.messageId.toString())
                }
                pushMessageBean.msgType == MessageTypes.ACCEPT_SUCCESS -> { // 接受成功
                    RouterProviders.h5Provider.confirmMessage(pushMessageBean.companyId.toString(), pushMessageBean.messageId.toString())
                }
                pushMessageBean.msgType == MessageTypes.ALARM_MESSAGE || pushMessageBean.msgType == MessageTypes.ALARM_ACCEPT -> {  // 接受告警消息
                    // If poolId is non-null and non-empty, the message is accepted into that pool.
                    // If it is null or empty, the message is only marked read.
                    if (pushMessageBean.poolId != null && pushMessageBean.poolId.toString().isNotEmpty()) {
                        RouterProviders.h5Provider.acceptMessage(
                            pushMessageBean.poolId.toString(),
                            pushMessageBean.messageId.toString(),
                            pushMessageBean.companyId.toString()
                        )
                    } else {
                        RouterProviders.h5Provider.markMessageRead(
                            pushMessageBean.messageId.toString(),
                            pushMessageBean.companyId.toString()
                        )
                    }
                }
                pushMessageBean.msgType == MessageTypes.CALL -> { // 呼叫消息
                    if (!checkDeviceExists(context, pushMessageBean.deviceId, pushMessageBean.channelId)) return
                    val curDate: Long = Date().time // 当前系统时间
                    // A null, zero or negative triggerTime skips both branches, so the call is
                    // ignored. A default bean therefore does nothing here.
                    if ((pushMessageBean.triggerTime ?: -1L) > 0) {
                        val pushDate: Long = pushMessageBean.triggerTime ?: 0L
                        // This is the age in whole seconds minus 30, using integer division. For
                        // example, 45,000 ms old gives 45 - 30 = 15, which is past the window.
                        // 20,000 ms old gives -10, and 30,999 ms old gives 0, so both still count
                        // as fresh.
                        val sec = (curDate - pushDate) / 1000 - 30
                        // A stale call falls back to the preview or message screen. A fresh one
                        // opens the player with the call's identifiers.
                        if (sec > 0) {
                            if (!tryOpenPreview(context, pushMessageBean, activityResultLauncher)) {
                                openMessage(context, pushMessageBean)
                            }
                        } else {
                            val params = Arguments.createMap()
                            params.putString("deviceId",pushMessageBean.deviceId)
                            params.putString("channelId",pushMessageBean.channelId)
                            params.putString("companyId",pushMessageBean.companyId)
                            params.putString("callId",pushMessageBean.callId)
                            params.putString("notifyId",pushMessageBean.notifyId)
                            RouterProviders.playProvider.openPlayerWithParams(context, params)
                        }
                    }
                }
                // Follows the same device check and 30-second window as CALL. The fresh branch
                // starts playback with device name, type, multi-channel flag and channel list
                // instead of companyId and callId.
                pushMessageBean.msgType == MessageTypes.REMOTE_STREAM_CALL -> { // 远程流呼 App Push
                    if (!checkDeviceExists(context, pushMessageBean.deviceId, pushMessageBean.channelId)) return
                    val curDate: Long = Date().time // 当前系统时间
                    if ((pushMessageBean.triggerTime ?: -1L) > 0) {
                        val pushDate: Long = pushMessageBean.triggerTime ?: 0L
                        val sec = ((curDate - pushDate) / 1000) - 30
                        if (sec > 0) {
                            if (!tryOpenPreview(context, pushMessageBean, activityResultLauncher)) {
                                openMessage(context, pushMessageBean)
                            }
                        } else {
                            val params = Arguments.createMap()
                            params.putString("deviceId",pushMessageBean.deviceId)
                            params.putString("channelId",pushMessageBean.channelId)
                            params.putString("deviceName",pushMessageBean.deviceName)
                            // A null devType becomes 1 and a null multiFlag becomes false, which
                            // matches the bean's defaults.
                            params.putInt("devType",pushMessageBean.devType ?: 1)
                            params.putBoolean("multiFlag",pushMessageBean.multiFlag ?: false)
                            params.putString("notifyId",pushMessageBean.notifyId)

                            // A null channelIds still puts an empty array under "channelIds".
                            val ids = Arguments.createArray()
                            pushMessageBean.channelIds?.forEach {
                                ids.pushString(it)
                            }
                            params.putArray("channelIds",ids)
                            RouterProviders.playProvider.startPlayFromMap(context, params)
                        }
                    }
                }
                // These three event codes are all forwarded unchanged to the same h5Provider
                // handler, with msgType passed along.
                pushMessageBean.msgType == EventCode.code102 ||  pushMessageBean.msgType == EventCode.codeNine|| pushMessageBean.msgType == EventCode.code205 -> {
                    RouterProviders.h5Provider.handleMessage(pushMessageBean.messageId.toString(), pushMessageBean.companyId.toString(),pushMessageBean.msgType ?: "")
                }
            }
        }

        /**
         * Opens the door screen for two device levels, and otherwise opens device playback with a
         * MessageEntity built from the push message.
         */
        fun openMessage(context: Context, pushMessageBean: PushMessageBean) {
            // Because && binds tighter than ||, this is true only when devType equals LEVEL_EIGHT
            // or LEVEL_TWENTY_ONE. A null devType goes to the else branch.
            if (pushMessageBean.devType != null && pushMessageBean.devType == LevelCodes.LEVEL_EIGHT  || pushMessageBean.devType != null && pushMessageBean.devType == LevelCodes.LEVEL_TWENTY_ONE) {
                DeviceNavigator.jumpToDoorMainActivity(context, pushMessageBean.deviceId.toString())
            } else {
                // The flag is true only when the account type is exactly the string "3".
                val isEstate = RouterProviders.loginProvider.getUserInfo().getAccountType() == "3"
                // messageId!! throws NullPointerException when messageId is null. The other text
                // fields are passed empty and one is passed as null.
                val message = MessageEntity(
                    pushMessageBean.messageId!!,
                    pushMessageBean.channelId,
                    "",
                    "",
                    null,
                    "",
                    "",
                    isEstate
                )
                DeviceNavigator.openDevicePlay(context, pushMessageBean.deviceId.toString(), message, "")
            }
        }

        /**
         * Returns false, without side effects, when hongDunSpace is null or does not support the
         * device. Callers then fall back to openMessage.
         */
        private fun tryOpenPreview(
            context: Context,
            pushInfo: PushMessageBean,
            activityResultLauncher: ActivityResultLauncher<Intent>?
        ): Boolean {
            // A null deviceId is checked as an empty string.
            val isSupport = RouterProviders.hongDunSpace?.isDeviceSupported(pushInfo.deviceId ?: "") ?: false
            if (!isSupport) return false
            currentMessage = pushInfo
            RouterProviders.hongDunSpace?.launch(context, activityResultLauncher)
            return true
        }

        /**
         * Returns true when the device exists and, where channels are checked, the channel exists.
         * Otherwise it shows a toast and returns false.
         */
        private fun checkDeviceExists(context: Context, deviceId: String?, channelId: String?): Boolean {
            val list = RouterProviders.homeProvider.getDeviceList()
            // The other device list is appended after the main list, so if both lists hold the
            // same deviceId, firstOrNull picks the main list's entry.
            list.addAll(RouterProviders.homeProvider.getOtherDeviceList())
            val curDevice = list.firstOrNull { it.deviceId == deviceId }

            if (curDevice == null) {
                showToast(context, "设备已被删除")
                return false
            }

            // The channel is checked only for LEVEL_ONE devices that have at least one channel.
            // Other devices accept any channelId, including null.
            if (curDevice.channels.size > 0 && curDevice.devType == LevelCodes.LEVEL_ONE) {
                if (curDevice.channels.firstOrNull { it.channelId == channelId } == null) {
                    showToast(context, "通道已被删除")
                    return false
                }
            }
            return true
        }

        /**
         * Posting through UiThreadUtil lets handlePushMessage show toasts whatever thread it is
         * called on.
         */
        private fun showToast(context: Context, text: String) {
            UiThreadUtil.runOnUiThread {
                showToastOnUi(text, context)
            }
        }

        private fun showToastOnUi(text: String, context: Context) {
            // When the tracker reports the main activity, the toast uses the tracked top activity
            // instead of the context that was passed in.
            val isTopRn = ActivityTracker.getInstance().isMainActivity
            if (isTopRn) {
                val topAc = ActivityTracker.getInstance().topActivity
                ToastUtils.showToast(topAc, text)
            } else {
                ToastUtils.showToast(context, text)
            }
        }



    }
}
