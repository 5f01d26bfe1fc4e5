/*
 * Listens on the event bus for push messages, parses their JSON, finds the matching device among
 * the home provider's device lists, updates its privacy or online state in place, and posts a
 * refresh event so the list item at that device's position redraws. A single coroutine in the
 * owner's lifecycleScope collects the flow for the owner's lifetime, and each message is handled
 * only once the lifecycle is at least CREATED. Privacy and status changes go to a channel for
 * multi-channel device types and to the device itself otherwise. Two cases post a login event
 * instead of a refresh.
 */
package com.ralrevel.home.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import com.google.gson.Gson
import com.fendarel.FlowEventBus
import com.fendarel.RefreshItemIntent
import com.fendarel.RouterEvent
import com.fendarel.RouterProviders
import com.ralrevel.bean.play.PushMsgInfo
import com.ralrevel.common.DeviceType
import com.ralrevel.constant.DevicePlayerStatus
import com.ralrevel.home.manager.DeviceManager
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

object ObserveUtil {
    /**
     * 监听推送消息
     */
    fun observePushMessage(lifecycleOwner: LifecycleOwner) {
        // Launched on the main dispatcher in lifecycleScope, so collection stops when the owner is
        // destroyed and device objects are changed on the main thread. Each call launches another
        // collector.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Subscribes by the event class's simple name, so only events posted under that key
            // arrive. The instance check below still guards the smart cast.
            FlowEventBus.getFlow(RouterEvent.PushMessage::class.java.simpleName, false)
                .collect {
                    // Suspends handling until the lifecycle reaches CREATED. A
                    // return@whenStateAtLeast anywhere below drops only this message, and the
                    // collector keeps running.
                    lifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                        if (it is RouterEvent.PushMessage) {
                            // The payload is a JSON object with a nested JSON string under extras
                            // and msgType at the top level. getString throws JSONException if
                            // either key is absent, and the message is then dropped.
                            val (string, msgType) = try {
                                val jsonObject = JSONObject(it.content ?: "")
                                jsonObject.getString("extras") to jsonObject.getString("msgType")
                            } catch (e: JSONException) {
                                return@whenStateAtLeast
                            }
                            // Extras are parsed separately into PushMsgInfo, which supplies
                            // deviceId, channelId, time, event, companyId and offlineTime for the
                            // branches below.
                            val pushMsgInfo = Gson().fromJson(string, PushMsgInfo::class.java)
                            val deviceId = pushMsgInfo.deviceId
                            val list = RouterProviders.homeProvider.getDeviceList()
                            list.addAll(RouterProviders.homeProvider.getOtherDeviceList())
                            // The search covers both the regular and the other device lists. A
                            // device found in neither ends handling here, with no event posted,
                            // even for the "109" branch.
                            val baseDeviceListInfo =
                                list.find { it.deviceId == deviceId }
                                    ?: return@whenStateAtLeast
                            val channelId = pushMsgInfo.channelId
                            // The top-level msgType overwrites any value parsed from extras, and
                            // the when below dispatches on it. Codes not listed are ignored.
                            pushMsgInfo.msgType = msgType
                            AppLogger.d(msg = "observePushMessage pushMsgInfo:$pushMsgInfo")
                            when (pushMsgInfo.msgType) {
                                // 隐私模式开启
                                "108" -> {
                                    // The channel must exist even for non-NVR devices, because its
                                    // trigger time gates the update and it is the item carried in
                                    // the refresh intent.
                                    val channelDetail =
                                        baseDeviceListInfo.channels.find { it.channelId == channelId }
                                            ?: return@whenStateAtLeast
                                    // Skips stale messages: the update applies only if the stored
                                    // trigger time is older than the push time, or older than now
                                    // when the push has no time. Example: stored 1000 with push
                                    // time 900 skips the update, while push time 1200 applies it.
                                    if (channelDetail.privacyTriggerTime < (pushMsgInfo.time
                                            ?: System.currentTimeMillis())
                                    ) {
                                        // NVR devices keep privacy per channel, so only that
                                        // channel changes. Every other type gets the status on the
                                        // device object.
                                        if (baseDeviceListInfo.deviceType == DeviceType.NVR) {
                                            baseDeviceListInfo.channels.find { it.channelId == channelId }
                                                ?.setPrivacyStatus(
                                                    "on",
                                                    "",
                                                    pushMsgInfo.time
                                                )
                                        } else {
                                            baseDeviceListInfo.setPrivacyStatus(
                                                "on",
                                                "",
                                                pushMsgInfo.time
                                            )
                                        }
                                        // The refresh carries the channel rather than the device,
                                        // along with the device's list position from
                                        // DeviceManager.
                                        FlowEventBus.post(
                                            RouterEvent.RefreshItemEvent(
                                                deviceId ?: "", channelId ?: "",
                                                RefreshItemIntent(
                                                    "refresh_whole_device",
                                                    channelDetail,
                                                    DeviceManager.indexOfDevice(deviceId)
                                                )
                                            )
                                        )
                                    }
                                }

                                // 隐私模式关闭
                                "107" -> {
                                    val channelDetail =
                                        baseDeviceListInfo.channels.find { it.channelId == channelId }
                                            ?: return@whenStateAtLeast
                                    // Mirrors the "108" branch with "off": same channel lookup,
                                    // same stale check against privacyTriggerTime, and same
                                    // per-channel update for NVR.
                                    if (channelDetail.privacyTriggerTime < (pushMsgInfo.time
                                            ?: System.currentTimeMillis())
                                    ) {
                                        if (baseDeviceListInfo.deviceType == DeviceType.NVR) {
                                            baseDeviceListInfo.channels.find { it.channelId == channelId }
                                                ?.setPrivacyStatus(
                                                    "off",
                                                    "",
                                                    pushMsgInfo.time
                                                )
                                        } else {
                                            baseDeviceListInfo.setPrivacyStatus(
                                                "off",
                                                "",
                                                pushMsgInfo.time
                                            )
                                        }
                                        FlowEventBus.post(
                                            RouterEvent.RefreshItemEvent(
                                                deviceId ?: "", channelId ?: "",
                                                RefreshItemIntent(
                                                    "refresh_whole_device",
                                                    channelDetail,
                                                    DeviceManager.indexOfDevice(deviceId)
                                                )
                                            )
                                        )
                                    }
                                }

                                "109" -> {
                                    // Posts LoginEvent2 when the push names no company or the
                                    // scene provider has a scene for the named one. No device state changes
                                    // in this branch.
                                    if (pushMsgInfo.companyId.isNullOrEmpty() || RouterProviders.sceneProvider.hasScene(
                                            pushMsgInfo.companyId
                                        )
                                    ) {
                                        FlowEventBus.post(RouterEvent.LoginEvent2)
                                    }
                                }

                                // 设备状态变化
                                "3" -> {
                                    // Dispatches on the event key matched against
                                    // DevicePlayerStatus. An event matching none of the four keys
                                    // changes nothing and posts nothing.
                                    if (pushMsgInfo.event == DevicePlayerStatus.OFFLINE.key) {
                                        // NVR and MULTI_DOOR devices track status per channel. If
                                        // the channel is not found, the apply block is skipped,
                                        // but the refresh below is still posted.
                                        if (baseDeviceListInfo.deviceType == DeviceType.NVR || baseDeviceListInfo.deviceType == DeviceType.MULTI_DOOR) {
                                            baseDeviceListInfo.channels.find { it.channelId == channelId }
                                                ?.apply {
                                                    onlineStatus = 0
                                                    // Channel offline time comes from the push when
                                                    // present, and otherwise from the current epoch
                                                    // millis as a string.
                                                    if (!pushMsgInfo.offlineTime.isNullOrEmpty()) {
                                                        offlineTime =
                                                            pushMsgInfo.offlineTime ?: ""
                                                    } else {
                                                        offlineTime =
                                                            System.currentTimeMillis().toString()
                                                    }
                                                }
                                        } else {
                                            // Single devices always take the current time as
                                            // offlineTime and ignore any offlineTime in the push.
                                            baseDeviceListInfo.onlineStatus = 0
                                            baseDeviceListInfo.offlineTime =
                                                System.currentTimeMillis().toString()
                                        }
                                        // Unlike the privacy branches, this refresh intent carries
                                        // the whole device object.
                                        FlowEventBus.post(
                                            RouterEvent.RefreshItemEvent(
                                                deviceId ?: "", channelId ?: "",
                                                RefreshItemIntent(
                                                    "refresh_whole_device",
                                                    baseDeviceListInfo,
                                                    DeviceManager.indexOfDevice(deviceId)
                                                )
                                            )
                                        )
                                    } else if (pushMsgInfo.event == DevicePlayerStatus.SLEEP.key) {
                                        // The sleep branch writes 4 to the same field, on the
                                        // channel or on the device by the same type rule.
                                        if (baseDeviceListInfo.deviceType == DeviceType.NVR || baseDeviceListInfo.deviceType == DeviceType.MULTI_DOOR) {
                                            baseDeviceListInfo.channels.find { it.channelId == channelId }
                                                ?.apply {
                                                    onlineStatus = 4
                                                }
                                        } else {
                                            baseDeviceListInfo.onlineStatus = 4
                                        }
                                        FlowEventBus.post(
                                            RouterEvent.RefreshItemEvent(
                                                deviceId ?: "", channelId ?: "",
                                                RefreshItemIntent(
                                                    "refresh_whole_device",
                                                    baseDeviceListInfo,
                                                    DeviceManager.indexOfDevice(deviceId)
                                                )
                                            )
                                        )
                                    } else if (pushMsgInfo.event == DevicePlayerStatus.ONLINE.key) {
                                        // The online branch writes 1 and leaves offlineTime as it
                                        // was.
                                        if (baseDeviceListInfo.deviceType == DeviceType.NVR || baseDeviceListInfo.deviceType == DeviceType.MULTI_DOOR) {
                                            baseDeviceListInfo.channels.find { it.channelId == channelId }
                                                ?.apply {
                                                    onlineStatus = 1
                                                }
                                        } else {
                                            baseDeviceListInfo.onlineStatus = 1
                                        }
                                        FlowEventBus.post(
                                            RouterEvent.RefreshItemEvent(
                                                deviceId ?: "", channelId ?: "",
                                                RefreshItemIntent(
                                                    "refresh_whole_device",
                                                    baseDeviceListInfo,
                                                    DeviceManager.indexOfDevice(deviceId)
                                                )
                                            )
                                        )
                                    } else if (pushMsgInfo.event == DevicePlayerStatus.DELETE.key) {
                                        // A delete event goes through the same company check as
                                        // "109" and posts LoginEvent2 with no refresh.
                                        if (pushMsgInfo.companyId.isNullOrEmpty() || RouterProviders.sceneProvider.hasScene(
                                                pushMsgInfo.companyId
                                            )
                                        ) {
                                            FlowEventBus.post(RouterEvent.LoginEvent2)
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
        }
    }
}
