/*
 * Declares device-level operations: channel counts and lists, device login, online and ability
 * checks, switch and audio-encoding settings, settings and delete screens, time-zone and
 * summer-time records, and adding a device by IP. Several queries both return a Boolean and are
 * declared to throw BusinessException, so callers handle a false result and an exception
 * separately.
 */
package app.devicecontrol

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import channel.ChannelItem
import com.mm.android.mobilecommon.exception.BusinessException
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.LinkedChanelEntity
import com.talberel.autonet.smbadddeviceandroid.bean.SmbDeviceSupportResp
import scan.ScanFilter

interface DeviceController {
    /**
     * The app's own scan filters, asked before the add-device flow's filter.
     */
    fun getScanFilters(): List<ScanFilter>

    fun updateChannelCount(maxChannelCount: Int, channelCount: Int)

    /**
     * This BusinessException is the mobilecommon type, not the one DeviceAddView and ErrorHandler
     * use, so catch blocks must name the right class.
     */
    @Throws(BusinessException::class)
    fun isAbilitySupported(deviceId: String, devUser: String, devPassword: String, deviceCatalog: String, ability: String): Boolean

    fun getChannelList(): List<ChannelItem>

    fun startDeviceLogin(context: Activity, deviceEntity: DeviceEntity, otherAccount: String)

    @Throws(BusinessException::class)
    fun checkDeviceOnline(sn: String): Boolean

    fun enterDeviceSettings(context: ComponentActivity)

    fun resetState()

    fun refreshDeviceStatus(context: ComponentActivity)

    fun setDeviceSwitch(sn: String, open: Boolean): Boolean

    @Throws(BusinessException::class)
    fun setAudioEncodeControl(sn: String, hasAudioEncodeControlAbility: Boolean, hasAudioEncodeControlV2Ability: Boolean, hasAECV3Ability: Boolean, enable: Boolean): Boolean

    fun getSettingsRepository(): TimeZoneInfo

    fun getDisplayMode(context: Context): Int

    fun bindChannels(smbDevice: DeviceEntity, channels: List<LinkedChanelEntity>)

     fun showDeleteDialog(context: ComponentActivity, deviceEntity: DeviceEntity)

     /**
      * Suspending, so it runs inside a coroutine, and unlike saveRecord below it reports success
      * as a Boolean.
      */
     suspend fun saveLocalRecord(
        localDstRecord: LocalDstRecord,
        areaIndex: Int,
        deviceSN: String,
        sourceType: String
    ): Boolean

    fun saveRecord(record: LocalDstRecord)

    fun getLocalRecord():LocalDstRecord

    /**
     * Takes a launcher so the opened screen's result comes back through it; openAreaSelector below
     * works the same way.
     */
    fun showSummerTimeDialog(context: ComponentActivity, startTime:String,endTime:String,hasWeekSummerTimeAbility:Boolean, launcher: ActivityResultLauncher<Intent>)

    fun openAreaSelector(context: ComponentActivity, areaIndex: Int, launcher: ActivityResultLauncher<Intent>)
    /**
     * Returns a Long rather than a Boolean success flag.
     */
    fun addDeviceByIp(ip: String, port: Int, userName: String, password: String):Long

    /** Whether the device name is queried from the third-party platform. */
    fun needThirdSupport(): Boolean

    fun queryDeviceName(deviceModel: String): String

    /** The support tags the cloud lists for a device model. */
    fun getRemoteDeviceSmbInfo(deviceModel: String): SmbDeviceSupportResp?

    /** Subscribes to the device's messages; true when the cloud accepted it. */
    fun msgSubscription(sn: String): Boolean

    /** Opens the app's other way of adding a device. */
    fun openAddEntry(activity: ComponentActivity)

}
