/*
 * Central entry point for device screens. Each method forwards to a router provider, either
 * directly or after looking up the device by ID in the home provider's device lists. A lookup that
 * finds no device ends silently. The door path checks that the device has door channels before
 * building play info for them.
 */
package com.galtedex.core.utils

import android.content.Context
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.bean.message.MessageEntity
import com.ralrevel.common.PreloadChannelInfo
import com.fendarel.RouterProviders
import device.constants.ModeCode
import app.play.PlayInfoAssembler
import logging.AppLogger

/**
 * 设备导航工具类
 *
 * <p>提供设备相关界面跳转的统一入口，封装了各种设备操作的跳转逻辑。
 * 包括设备预览、录像、通道查看、播放等功能的跳转。
 */
object DeviceNavigator {

    /**
     * 打开设备预览界面
     *
     * @param context 上下文
     * @param entity 设备实体
     */
    fun openPreview(context: Context, entity: IDeviceEntity) {
        // Preview and playback go through appBridge, while the record, channel and ID-based pages
        // go through h5Provider.
        RouterProviders.appBridge.openDeviceDetail(context, entity)
    }

    /**
     * 打开设备录像查看界面
     *
     * @param context 上下文
     * @param entity 设备实体
     */
    fun openRecord(context: Context, entity: IDeviceEntity) {
        RouterProviders.h5Provider.showDeviceDetails(context, entity)
    }

    /**
     * 打开通道查看界面
     *
     * @param context 上下文
     * @param deviceId 设备 ID
     * @param getChannelId 通道 ID
     */
    fun openChannel(context: Context, deviceId: String, getChannelId: String) {
        RouterProviders.h5Provider.openChannelPlayer(context, deviceId, getChannelId)
    }

    /**
     * 通过设备 ID 打开设备页面
     *
     * @param deviceId 设备 ID
     */
    fun openDeviceById(deviceId: String) {
        RouterProviders.h5Provider.openDeviceDetail(deviceId)
    }

    /**
     * 跳转到门禁主界面
     *
     * <p>查找指定设备的门禁通道和对讲通道，然后跳转到播放界面。
     *
     * @param context 上下文
     * @param deviceId 设备 ID
     */
    fun jumpToDoorMainActivity(context: Context, deviceId: String) {

        // An unknown ID returns without any message to the user.
        val device: DeviceEntity? = RouterProviders.homeProvider.getDeviceList()
            .find { device -> device.deviceId == deviceId }
        if (device == null) {
            return
        }
        // Channels are grouped by comparing unitType with the door and intercom types from
        // ModeCode.
        val doorChannels = device.channels.filter { it.unitType == ModeCode.getDoorUnitType() }
        val interPhoneChannels = device.channels.filter { it.unitType == ModeCode.getInterphoneUnitType() }
        // 1. 检验是否有门禁通道
        if (doorChannels.isEmpty()) {
            AppLogger.debug(msg = "jumpDoorMainActivityView 没有找到门禁通道列表")
            // A device with no door channel gets a debug log and a toast instead of navigation.
            ToastUtils.showToastWithDuration(context, "通道信息缺失", 0)
        } else {
            // 2. 跳转
            val playInfoList = PlayInfoAssembler.assemblePlayInfoBeans(device, doorChannels)
            // Play info is built from the door channels only, then passed along with 0 and the
            // device entity.
            RouterProviders.playProvider.openDeviceList(context, playInfoList,0,device,)
        }
    }

    /**
     * 使用预加载数据打开播放器
     *
     * @param entity 设备实体
     * @param context 上下文
     * @param msgEntity 消息实体（可选）
     * @param currentGroupId 当前分组 ID（可选）
     * @param preloadData 预加载的播放数据（可选）
     */
    fun openPlayerWithPreload(
        entity: IDeviceEntity,
        context: Context,
        msgEntity: MessageEntity? = null,
        currentGroupId: String? = null,
        preloadData: Map<PreloadChannelInfo, UILessPlayResult>? = null
    ) {
        RouterProviders.appBridge.jumpNextView(entity,context,msgEntity,currentGroupId,preloadData)
    }

    /**
     * 打开设备播放
     *
     * <p>根据设备 ID 查找设备实体并跳转到播放列表。
     *
     * @param context 上下文
     * @param deviceId 设备 ID
     * @param msgEntity 消息实体（可选）
     * @param currentGroupId 当前分组 ID（可选）
     */
    fun openDevicePlay(
        context: Context,
        deviceId: String,
        msgEntity: MessageEntity?,
        currentGroupId: String?,

    ) {
        val deviceList = RouterProviders.homeProvider.getDeviceList()
        // Appends the other-device list to the list returned by getDeviceList, so the search
        // covers both.
        deviceList.addAll(RouterProviders.homeProvider.getOtherDeviceList())

        // The first match wins, so a device in the home list is chosen over one with the same ID
        // in the other list.
        val device = deviceList.firstOrNull { device -> device.deviceId == deviceId }
        if (device != null) {
            // No preload data is passed, and an unmatched ID opens nothing.
            openPlayerWithPreload(device, context, msgEntity, currentGroupId)
        }
    }
}
