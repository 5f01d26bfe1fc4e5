/*
 * Declares what a home-screen host provides over devices, groups, channels and playback entries:
 * queries, refreshes that take a fromCloud flag to choose the source, and per-device setting
 * updates. Implementers also act as a ContextProvider. Only setSleepState and checkHomeGuide have
 * bodies, so every other member must be implemented.
 */
package home

import androidx.fragment.app.FragmentActivity

import app.devicecontrol.ContextProvider

import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.fendarel.RouterManager
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.GroupEntity
import com.ralrevel.bean.play.PlayInfoBean

interface HomeContract : ContextProvider {
    fun getPlayInfos(): ArrayList<PlayInfoBean>
    fun getDevices(): List<DeviceEntity>

    /** The home list's devices as a list the caller may extend (e.g. with getOtherDeviceList). */
    fun getDeviceList(): MutableList<DeviceEntity> = getDevices().toMutableList()

    /** Devices kept outside the home list (such as those of a safe-box space); none by default. */
    fun getOtherDeviceList(): List<DeviceEntity> = emptyList()
    /**
     * When a caller passes no type, it defaults to -1; how that value filters groups is up to the
     * implementation.
     */
    fun getAllGroups(type: Int = -1):List<GroupEntity>
    fun getHomeDeviceCount(): Int
    fun getDeviceCount(): Int
    fun getGroupDevices(groupId: String):List<DeviceEntity>
    fun getGroupChannels(groupId: String):List<Triple<String,String,Boolean>>
    fun setRefreshing(value: Boolean)
    fun tryHomePreload(resetCompleteStatus: Boolean=false)
    /**
     * The callback defaults to null, so a caller can request the refresh without receiving the
     * updated DeviceEntity.
     */
    fun refreshHomeItem(deviceId: String, fromCloud: Boolean, call:((deviceEntity: DeviceEntity)->Unit)?=null )
    fun refreshDevice(deviceId: String, fromCloud: Boolean)
    fun getDeviceOnlineState(deviceId: String, fromCloud: Boolean):Int
    fun getOnlineDevices():MutableList<DeviceEntity>
    fun setAlarmEnable(deviceId: String, alarmEnable: Boolean, vthDefenceStatus: String)
    /**
     * The default body does nothing, so implementers that do not track sleep state can leave it as
     * is.
     */
    fun setSleepState(devSn: String, fromCloud: Boolean, isSleeping: Boolean) {
    }
    fun updateChannelSwitches(deviceId: String, channelId: String, deviceSubscribeSwitch:String, deviceMsgPushSwitch:String)
    fun updateDeviceName(devSn:String, fromCloud: Boolean, devName:String?)
    fun renameChannel(devSn:String, fromCloud: Boolean, channelId:String, newName:String?)

    fun updatePlayInfo(playInfoBean: PlayInfoBean)
    fun updateDevice(deviceEntity: DeviceEntity)
    fun refreshHomeDevices(anim: Boolean = false)
    fun clearHome()
    /**
     * Posts HomeChanged on the FlowEventBus only when the RouterManager instance reports
     * isAppBridge; otherwise the call has no effect.
     */
    fun checkHomeGuide() {
        if(RouterManager.getInstance().isAppBridge){
            FlowEventBus.post(RouterEvent.HomeChanged)
        }
    }
    fun getAllVideoDevices(tag: String?= null):MutableList<DeviceEntity>
    fun setSelectedChannel(deviceId:String, channelId:String, fromCloud: Boolean)
    fun getDefaultIPCImg(isDoubleRightIPC: Boolean=false): Int
    fun isLoading():Boolean
    fun setDevices(devices: MutableList<DeviceEntity>)
    fun getAllPlayInfo(tag: String?= null): ArrayList<PlayInfoBean>


    fun showPermissionDialog(
        fragmentActivity: FragmentActivity,
        callBack: () -> Unit
    )
}
