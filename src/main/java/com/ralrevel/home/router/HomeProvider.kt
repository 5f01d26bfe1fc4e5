/*
 * Implements HomeContract for the home screen by passing requests to DeviceManager, GroupManager2,
 * the data bridge center and several UI managers, and by posting RouterEvents on FlowEventBus.
 * Most device edits go through refreshHomeItem, which finds a DeviceEntity by serial and cloud
 * origin, applies the caller's mutation lambda to it, and posts a whole-device refresh event.
 * Preload state is one persisted boolean: setRefreshing writes it, isLoading reads it, and the
 * preload post methods act only when it is on and the user is logged in. Async queries such as
 * unread counts and channel membership wrap calls in catchFlow and report through callbacks.
 */
package com.ralrevel.home.router

import androidx.fragment.app.FragmentActivity
import app.play.base.ContextHolder
import com.fendarel.FlowEventBus
import com.fendarel.RefreshItemIntent
import com.fendarel.RouterEvent
import com.fendarel.RouterProviders
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.GroupEntity
import com.ralrevel.bean.MessageSwitchInfo
import com.ralrevel.bean.play.PlayInfoBean
import com.ralrevel.common.DeviceType
import com.ralrevel.home.datacenter.DataBridgeCenterConfig
import com.ralrevel.home.manager.DeviceManager
import com.ralrevel.home.notice.ESFGuideManager
import com.ralrevel.home.ui.MessageUnReadController
import com.ralrevel.home.ui.SnapshotManager
import com.ralrevel.smbhomeandroid.bean.GetNewDeviceListPageParam
import com.ralrevel.smbhomeandroid.bean.GetNewDeviceListPageResp
import com.galtedex.core.utils.SpUtils
import com.galtedex.core.utils.launchCatchFlow as catchFlow
import group.GroupManager2
import home.HomeContract
import logging.AppLogger
import app.devicecontrol.RouterServices
import app.resources2.DrawableRes2

class HomeProvider : ContextHolder(), HomeContract {
    override fun getDevices(): List<DeviceEntity> = DeviceManager.getHongDunDevices()

    override fun getPlayInfos(): ArrayList<PlayInfoBean> =
        GroupManager2.getInstance()?.getSelectedPlayInfos() ?: arrayListOf()

    override fun getAllPlayInfo(tag: String?): ArrayList<PlayInfoBean> {
        // The tag "HongDun" selects only the selected play infos; any other tag, including null,
        // gets the full copy list. A missing GroupManager2 instance yields an empty list.
        return if (tag == "HongDun") {
            GroupManager2.getInstance()?.getSelectedPlayInfos() ?: arrayListOf()
        } else {
            GroupManager2.getInstance()?.getPlayInfoListCopy() ?: arrayListOf()
        }
    }

    override fun setAlarmEnable(deviceId: String, alarmEnable: Boolean, vthDefenceStatus: String) {
        // Only the VTH defence status is applied, and the lookup always targets the cloud-sourced
        // device.
        refreshHomeItem(deviceId, fromCloud = true){
            it.changeVTHDefenceStatus(vthDefenceStatus)
        }
    }

    /**
     * The full list is searched first, and a match there is written back with setPlayInfoList
     * before returning, so the selected list is then left as is. The selected list is updated only
     * when the deviceId is absent from the full list. If neither list holds it, nothing changes.
     */
    override fun updatePlayInfo(playInfoBean: PlayInfoBean) {
        val playInfoList = GroupManager2.getInstance()?.getPlayInfoListCopy()
        val playIndex = playInfoList?.indexOfFirst { it.deviceId == playInfoBean.deviceId }
        // A null index means GroupManager2 is unavailable, and -1 means no entry has this
        // deviceId.
        if (playIndex != null && playIndex > -1) {
            playInfoList?.set(playIndex, playInfoBean)
            playInfoList?.let {
                GroupManager2.getInstance()?.setPlayInfoList(it)
            }
            return
        }
        val selectedPlayInfos = GroupManager2.getInstance()?.getSelectedPlayInfos()
        val selectedIndex = selectedPlayInfos?.indexOfFirst { it.deviceId == playInfoBean.deviceId }
        if (selectedIndex != null && selectedIndex > -1) {
            selectedPlayInfos?.set(selectedIndex, playInfoBean)
            selectedPlayInfos?.let {
                GroupManager2.getInstance()?.setSelectedPlayInfos(it)
            }
        }
    }

    /**
     * Defaults to true when setRefreshing has never stored a value under this key.
     */
    override fun isLoading(): Boolean {
        return SpUtils.getInstance(getContext2())
            .getBoolean("home_preload_switch_on", true)
    }

    override fun getGroupDevices(groupId: String): List<DeviceEntity> {
        return DataBridgeCenterConfig.instance.dataBridgeCenter.findDevicesInGroup(groupId)
    }

    override fun getGroupChannels(groupId: String): List<Triple<String, String, Boolean>> {
        return DataBridgeCenterConfig.instance.dataBridgeCenter.getDeviceStatusList(groupId)
    }

    /**
     * Counts the matching device's channels that are not cloud-zero channels. For example, 3
     * channels with one cloud-zero channel give 2. An unknown device, or one with another origin,
     * gives 0.
     */
    override fun getDeviceOnlineState(deviceId: String, fromCloud: Boolean): Int {
        return getOnlineDevices().find {
            it.deviceId == deviceId && it.isFromCloud == fromCloud
        }?.channels?.count { it.isCloudZeroChannel.not() } ?: 0
    }

    override fun getAllGroups(type: Int): List<GroupEntity> {
        return DataBridgeCenterConfig.instance.dataBridgeCenter.getGroupsByType(type)
    }

    override fun getAllVideoDevices(tag: String?): MutableList<DeviceEntity> {
        return DataBridgeCenterConfig.instance.dataBridgeCenter.getAllVideoDevices(tag).toMutableList()
    }

    override fun setDevices(devices: MutableList<DeviceEntity>) {
        DeviceManager.setDevices(devices)
    }

    suspend fun getUnReadNum(
        msgTypes: List<String>,
        startCall: (() -> Unit)?,
        resultCall: ((Map<String, Int>?) -> Unit)
    ) {
        // The first lambda fetches the counts and the second runs startCall. On error, resultCall
        // receives null. Each map that is emitted is passed to resultCall.
        catchFlow(
            { GroupManager2.getInstance()?.getUnreadCounts(msgTypes) },
            { startCall?.invoke() },
            catchCallback = { resultCall(null) }
        ).collect { msgStatus ->
            resultCall(msgStatus)
        }
    }

    override fun updateDeviceName(
        devSn: String,
        fromCloud: Boolean,
        devName: String?,
    ) {
        // The new name is set on the matched entity before the refresh event is posted.
        refreshHomeItem(devSn, fromCloud = fromCloud, call = {
            it.deviceName = devName
        })
    }

    override fun updateDevice(deviceEntity: DeviceEntity) {
        DeviceManager.addDevice(deviceEntity)
    }

    /**
     * DeviceRemovedEvent is posted right after the removeDevice call. The scroll-to-top event is
     * posted only from DeviceManager's callback.
     */
    override fun refreshDevice(deviceId: String, fromCloud: Boolean) {
        DeviceManager.removeDevice(deviceId, fromCloud) {
            FlowEventBus.post(RouterEvent.EventScrollToTop)
        }
        FlowEventBus.post(RouterEvent.DeviceRemovedEvent(deviceId, fromCloud))
    }

    override fun renameChannel(devSn: String, fromCloud: Boolean, channelId: String, newName: String?) {
        refreshHomeItem(devSn, fromCloud = fromCloud, call = {
            it.channels.find { channel -> channel.channelId == channelId }?.channelName = newName
        })
    }

    /**
     * Writing false makes isLoading return false, which stops postPreloadEvent and
     * postPreloadRefresh from posting.
     */
    override fun setRefreshing(value: Boolean) {
        SpUtils.getInstance(getContext2())
            .putBoolean("home_preload_switch_on", value)
    }

    override fun updateChannelSwitches(
        deviceId: String,
        channelId: String,
        deviceSubscribeSwitch: String,
        deviceMsgPushSwitch: String
    ) {
        // Without a deviceId there is nothing to match, so no switch changes.
        if (deviceId == null)
            return
        // Only cloud-sourced devices are searched, and the first one with this deviceId is used.
        // If there is none, the method returns without changes.
        val targetDetectDeviceEntity =
            getOnlineDevices().filter { it.deviceId == deviceId && it.fromCloud() }
                .firstOrNull() ?: return
        // An empty or null channelId means the switches apply to the device-level
        // MessageSwitchInfo.
        if (channelId.isNullOrEmpty()) {
            // 处理设备MessageSwitchInfo
            if (targetDetectDeviceEntity.messageSwitchInfo == null) {
                // A device without switch info first gets one with both switches "off", so the
                // assignments below have an object to update.
                targetDetectDeviceEntity.messageSwitchInfo =
                    MessageSwitchInfo(deviceId, "off", "off")
            }
            // A null or empty value leaves that switch unchanged, so a caller can update just one
            // of the two.
            if(deviceSubscribeSwitch.isNullOrEmpty().not()){
                targetDetectDeviceEntity.messageSwitchInfo?.deviceMessageSwitch =
                    deviceSubscribeSwitch
            }
            if(deviceMsgPushSwitch.isNullOrEmpty().not()){
                targetDetectDeviceEntity.messageSwitchInfo?.deviceMsgPushSwitch =
                    deviceMsgPushSwitch
            }
        } else {
            // 处理channel
            targetDetectDeviceEntity.channels
                .let {
                    // At channel level both values are assigned as given, including null. An
                    // unknown channelId changes nothing.
                    it.find { channel ->
                        channel.channelId == channelId
                    }
                }?.let {
                    it.channelMessageSwitch = deviceSubscribeSwitch
                    it.channelMsgPushSwitch = deviceMsgPushSwitch
                }
        }
    }

    /**
     * A selected personal scene, or the old UI, picks default5 or default1. Otherwise default6 or
     * default2 is used. For example, an organisation scene on the new UI with isDoubleRightIPC
     * true returns default6.
     */
    override fun getDefaultIPCImg(isDoubleRightIPC: Boolean): Int {
        val sceneBean = RouterProviders.sceneProvider.activeScene
        return if (sceneBean?.isPersonal() == true
            || RouterServices.getProjectConfig().isNewUi().not()
        ) {
            if (isDoubleRightIPC) {
                DrawableRes2.smb_img_card_default5_n
            } else {
                DrawableRes2.smb_img_card_default1_n
            }
        } else {
            if (isDoubleRightIPC) {
                DrawableRes2.smb_img_card_default6_n
            } else {
                DrawableRes2.smb_img_card_default2_n
            }
        }
    }

    fun getUnReadCount(): Int {
        return MessageUnReadController.getUnReadCount()
    }

    override fun getHomeDeviceCount(): Int = getDevices().size

    override fun getDeviceCount(): Int = getOnlineDevices().size

    override fun clearHome() {
        DeviceManager.clearDevices()
    }

    override fun getOtherDeviceList(): List<DeviceEntity> = DeviceManager.getHongDunDevices()

    override fun getOnlineDevices(): MutableList<DeviceEntity> {
        return DeviceManager.getDevices().toMutableList()
    }

    override fun setSelectedChannel(deviceId: String, channelId: String, fromCloud: Boolean) {
        SnapshotManager.clearAndNotifyRefresh(deviceId, channelId, fromCloud)
    }

    override fun showPermissionDialog(fragmentActivity: FragmentActivity, callBack: () -> Unit) {
        ESFGuideManager.showIfNeeded(fragmentActivity, callBack)
    }

    /**
     * true posts LogoutEvent and false posts LoginEvent2.
     */
    override fun refreshHomeDevices(anim: Boolean) {
        if (anim) {
            FlowEventBus.post(RouterEvent.LogoutEvent)
        } else {
            FlowEventBus.post(RouterEvent.LoginEvent2)
        }
    }

    override fun tryHomePreload(resetCompleteStatus: Boolean) {
        // Posts only when logged in and the persisted preload switch is on.
        if (RouterProviders.accountProvider.isLogin() && isLoading()) {
            FlowEventBus.post(RouterEvent.HomePreloadEvent(resetCompleteStatus))
        }
    }

    fun postPreloadRefresh() {
        if (RouterProviders.accountProvider.isLogin() && isLoading()) {
            FlowEventBus.post(RouterEvent.HomePreloadRefreshEvent)
        }
    }

    override fun refreshHomeItem(
        deviceId: String,
        fromCloud: Boolean,
        call: ((DeviceEntity) -> Unit)?
    ) {
        // The match uses the entity's sn, not its deviceId, and requires the same cloud origin. If
        // nothing matches, the lambda is not run and no event is posted.
        getOnlineDevices().firstOrNull { it.sn == deviceId && it.fromCloud() == fromCloud }
            ?.let { deviceEntity ->
                call?.invoke(deviceEntity)
                // 处理主副设备
                if (deviceEntity.deviceType == DeviceType.RING_BELL
                    && deviceEntity.parentRelateDeviceList.isNotEmpty()
                ) {
                    // 标记数据变更, 刷新所有关联设备
                    deviceEntity.setDataChangeFlag()
                    // For a RING_BELL with related devices, the bell is flagged and a refresh is
                    // posted for each online device whose sn is in parentRelateDeviceList, not for
                    // the bell itself. For example, a bell related to A and B posts refreshes for
                    // A and B.
                    getOnlineDevices().filter {
                        deviceEntity.parentRelateDeviceList.contains(it.sn)
                    }.forEach {
                        FlowEventBus.post(
                            RouterEvent.RefreshItemEvent(
                                it.sn,
                                null,
                                RefreshItemIntent(
                                    "refresh_whole_device",
                                    it,
                                    -1
                                )
                            )
                        )
                    }
                } else {
                    // Other devices post one whole-device refresh keyed by the given deviceId,
                    // carrying the updated entity and -1.
                    FlowEventBus.post(
                        RouterEvent.RefreshItemEvent(
                            deviceId,
                            null,
                            RefreshItemIntent(
                                "refresh_whole_device",
                                deviceEntity,
                                -1
                            )
                        )
                    )
                }
            }
    }

    override fun setSleepState(
        devSn: String,
        fromCloud: Boolean,
        isSleeping: Boolean,
    ) {
        // The interface's default implementation runs first. Then onlineStatus becomes 4 when
        // sleeping and 1 otherwise.
        super<HomeContract>.setSleepState(devSn, fromCloud, isSleeping)
        refreshHomeItem(devSn, fromCloud = fromCloud) {
            it.onlineStatus =   if(isSleeping){
                4
            }else{
                1
            }
        }
    }

    /**
     * Uses isPersonal instead of the personal entry's selection: personal or old UI returns
     * default3, and anything else returns default4.
     */
    fun getVideoDevice(): Int {
        val sceneBean = RouterProviders.sceneProvider.activeScene
        return if (sceneBean?.isPersonal() == true
            || RouterServices.getProjectConfig().isNewUi().not()
        ) {
            DrawableRes2.smb_img_card_default3_n
        } else {
            DrawableRes2.smb_img_card_default4_n
        }
    }

    suspend fun isContainChannel(
        deviceId: String,
        channelId: String,
        resultCall: (Boolean) -> Unit
    ) {
        // Any error reports true, as does a response without this device.
        catchFlow(
            {
                GroupManager2.getInstance()?.queryNewDeviceListPage(
                    GetNewDeviceListPageParam().apply {
                        // companyId comes from the selected personal scene, or else from the first
                        // selected organisation. It falls back to an empty string when neither is
                        // selected.
                        val sceneBean = RouterProviders.sceneProvider.activeScene
                        companyId = sceneBean?.getCompanyId() ?: ""
                    }
                )
            },
            {},
            catchCallback = {
                resultCall(true)
            }
        ).collect { resp ->
            val deviceEntity = resp?.data?.firstOrNull { it.deviceId == deviceId }
            AppLogger.log("getDevicePage entity", deviceEntity.toString())
            AppLogger.log("getDevicePage deviceId", deviceId)
            AppLogger.log("getDevicePage channlId", channelId)
            AppLogger.log(
                "getDevicePage isContain",
                isChannelInDeviceBean(deviceEntity, channelId).toString()
            )
            // The result equals the value logged just above, since both come from
            // isChannelInDeviceBean with the same arguments.
            resultCall(isChannelInDeviceBean(deviceEntity, channelId))
        }
    }

    /**
     * A null device counts as containing the channel. Otherwise the result is true only if a
     * channel has this channelId.
     */
    private fun isChannelInDeviceBean(deviceEntity: GetNewDeviceListPageResp.DataBean?, channelId: String?): Boolean {
        if(deviceEntity == null){
            return true
        }
        return deviceEntity.channels.firstOrNull { it.channelId == channelId } != null
    }
}
