/*
 * Carries out the DeviceController contract by handing device-add requests to the app's existing
 * modules. Screens open either through RouteNavigator routes or through the caller's
 * ActivityResultLauncher, with "isFromSmbAddDevice" set to true. Device calls go to AppManager2's
 * device API with fixed timeouts, and state changes are broadcast as EventBus or DMSS common
 * events. Daylight-saving settings live in the config manager as a string map: saveLocalRecord and
 * saveRecord write the same keys that getLocalRecord reads back with defaults. saveLocalRecord
 * suspends until a main-looper Handler gets a result message, and defaults for time zone and video
 * format come from the system time zone, CityHelper's city list and a country JSON asset.
 */
package com.mm.android.deviceaddbase.provider.smb

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.SparseArray
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.WorkerThread
import app.devicecontrol.DeviceController
import app.devicecontrol.LocalDstRecord
import app.devicecontrol.TimeZoneInfo
import app.layoutids.AnimResources as AnimRes
import com.mm.android.deviceaddbase.helper.CityHelper
import com.mm.android.deviceaddbase.model.DeviceAddModel
import com.mm.android.deviceaddphone.p_timezone.TimeZoneSelectActivity
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.CountryBean
import com.ralrevel.bean.LinkedChanelEntity as LinkedChanelBeans
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo
import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.login.LoginModule
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.CommonHelper
import com.mm.android.mobilecommon.utils.DataBridgeUtil
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.StringUtility
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.LinkedChanelEntity
import event.DeviceAddEvent
import addchannel.DefaultChannelItem
import com.talberel.autonet.smbadddeviceandroid.bean.SmbDeviceSupportResp
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import session.AppManager2
import channel.ChannelItem
import scan.ScanFilter
import router.RouteNavigator
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.TimeZone
import java.util.UUID

/**
 * The constructor context is used for config-manager and city-list access; methods that take their
 * own context use that one for navigation or asset reading instead.
 */
class DmssAddBridge(private val context: Context) : DeviceController {
    /**
     * Each call gives the Device a new random UUID as uid, so two calls with the same address
     * still produce distinct devices; deviceType is fixed at 3.
     */
    private fun createDevice(ip: String, port: Int, userName: String, password: String): Device {
        return Device().apply {
            uid = UUID.randomUUID().toString()
            setIp(ip)
            setPort(port.toString())
            setUserName(userName)
            setPassWord(password)
            deviceType = 3
        }
    }

    /**
     * Concatenates the asset's lines without newlines, which JSON tolerates, then parses it as an
     * array whose objects must hold ShortName, FullName and Format. A missing asset leaves the
     * string empty, so JSONArray throws and the list comes back empty. A bad element stops
     * parsing, but the beans added before it are kept.
     */
    private fun readCountryList(context: Context): MutableList<CountryBean> {
        val objectList = mutableListOf<CountryBean>()

        val stringBuilder = StringBuilder()
        try {
            val am = context.assets

            val bf = BufferedReader(InputStreamReader(am.open("CountryProperties.json")))
            try {
                var line: String? = null
                // The also block stores each line before the null test, so the loop ends at end of
                // stream.
                while (bf.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Closing in finally releases the stream even when a read fails partway.
                bf.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val jsonStr = stringBuilder.toString()
        try {
            val jsonArray = JSONArray(jsonStr)
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val bean = CountryBean()
                bean.shortName = jsonObject.getString("ShortName")
                bean.fullName = jsonObject.getString("FullName")
                bean.format = jsonObject.getString("Format")
                objectList.add(bean)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return objectList

    }

    /**
     * Left-pads with zeros up to n characters but never truncates: n=2 turns 5 into "05", while
     * 123 stays "123".
     */
    private fun appendPadded(builder: StringBuilder, n: Int, value: Int) {
        val str = value.toString()
        for (i in 0 until (n - str.length)) {
            builder.append('0')
        }
        builder.append(str)
    }

    /**
     * Truncates the offset to whole minutes and then splits it into hours and minutes. For
     * example, 19800000 ms is 330 min, giving "GMT+05:30", and -12600000 ms is -210 min, giving
     * "GMT-03:30". Without the separator the result is "+0530". Zero is treated as positive, so it
     * becomes "+00:00".
     */
    private fun formatUtcOffset(
        includGmt: Boolean,
        includeMinuteSeparator: Boolean,
        offsetMillis: Int
    ): String {
        var offsetMinutes = offsetMillis / 60000
        val sign: Char
        var builder: StringBuilder
        if (offsetMinutes < 0) {
            sign = '-'
            offsetMinutes = -offsetMinutes
        } else {
            sign = '+'
        }
        val devideM = 60
        builder = StringBuilder(9)
        if (includGmt) {
            builder.append("GMT")
        }
        builder.append(sign)
        appendPadded(builder, 2, offsetMinutes / devideM)
        if (includeMinuteSeparator) {
            builder.append(':')
        }
        appendPadded(builder, 2, offsetMinutes % devideM)
        return builder.toString()
    }

    /**
     * rawOffset leaves out daylight saving, so a UTC+8 zone always gives "GMT+08:00" whatever the
     * date.
     */
    private fun getDefaultGmtOffset(): String =
        formatUtcOffset(true, true, TimeZone.getDefault().rawOffset)

    override fun enterDeviceSettings(context: ComponentActivity) {
        // 106 is passed as the request code to the add-device screen.
        AppManager2.getActivityProvider().showToast(context, 106)
    }

    override fun showSummerTimeDialog(
        context: ComponentActivity,
        startTime: String,
        endTime: String,
        hasWeekSummerTimeAbility: Boolean,
        launcher: ActivityResultLauncher<Intent>
    ) {
        // The launch goes through the caller's launcher, so the result comes back to the callback
        // that the caller registered.
        val intent = Intent(context, AppManager2.deviceModule().getLoginClass())
        intent.putExtra("from_time", startTime)
        intent.putExtra("to_time", endTime)
        intent.putExtra("isFromSmbAddDevice", true)
        intent.putExtra("hasWeekSummerTimeAbility", hasWeekSummerTimeAbility)
        launcher.launch(intent)
    }

    override fun openAreaSelector(
        context: ComponentActivity,
        areaIndex: Int,
        launcher: ActivityResultLauncher<Intent>
    ) {
        val intent = Intent()
        // areaIndex is passed on under "AreaIndex" so the selector screen receives the current
        // value.
        intent.putExtra("AreaIndex", areaIndex)
        intent.putExtra("isFromSmbAddDevice", true)
        intent.setClass(context, TimeZoneSelectActivity::class.java)
        launcher.launch(intent)
    }

    /**
     * Looks for a city whose timeZone string contains the default offset without "GMT". For
     * example "+08:00" matches a timeZone of "GMT+08:00". If no city matches, the first city in
     * the list is used, and if the list is empty both fields of the TimeZoneInfo are null.
     */
    override fun getSettingsRepository(): TimeZoneInfo {
        val defaultGmt = getDefaultGmtOffset()
        // convert GMT+08:00 to +08:00 by remove the first 3 characters
        val gmt = defaultGmt.substring(3)

        val currentCityList: MutableList<CityHelper.City> = CityHelper().getCityList(context)
        // find returns the first match in list order, so when several cities share an offset the
        // earlier one wins.
        var currentCity: CityHelper.City? = currentCityList.find { city -> city.timeZone.contains(gmt) }
        if (currentCity == null && currentCityList.size > 0) {
            currentCity = currentCityList[0]
        }

        var selectDevType: Int? = null
        var selectedCity: String? = null
        if (currentCity != null) {
            selectDevType = currentCity.id
            // The label is joined from "(", the zone string, ")" and the city name.
            selectedCity = StringUtility.appendStr("(", currentCity.timeZone, ")", currentCity.name)
        }
        return TimeZoneInfo(selectDevType, selectedCity)
    }

    @WorkerThread
    override suspend fun saveLocalRecord(
        localDstRecord: LocalDstRecord,
        areaIndex: Int,
        deviceSN: String,
        sourceType: String
    ): Boolean {
        // The coroutine resumes only when MessageResumer receives a message on the main looper or
        // when the catch block resumes it with false. Cancelling the coroutine does not withdraw
        // the request handed to DeviceAddModel.
        return suspendCancellableCoroutine { continuation ->
            try {
                // Because the Handler uses the main looper, the resume callback runs on the main
                // thread no matter which thread calls this.
                val mHandler = Handler(Looper.getMainLooper(), MessageResumer(continuation))
                val startTime: String = localDstRecord.startTime
                val endTime: String = localDstRecord.endTime
                val isOpen: Boolean = localDstRecord.isOpen
                val summerTimeType: Int = localDstRecord.summerTimeType
                val addModel = DeviceAddModel()
                addModel.setSummerTimeConfig(
                    mHandler,
                    startTime,
                    endTime,
                    areaIndex,
                    summerTimeType,
                    deviceSN,
                    isOpen,
                    sourceType
                )
                // local record
                val map: HashMap<String, String> = HashMap()
                map["isOpen"] = if (isOpen) "true" else "false"
                map["startTime"] = startTime
                map["endTime"] = endTime
                // Any summerTimeType other than 2 is stored as "1".
                map["summerTimeType"] = if (summerTimeType == 2) "2" else "1"
                AppManager2.getConfigManager().saveSummerTimeConfig(context, map)
            } catch (e: Throwable) {
                LogUtil.e("DmssAddBridge_setTimeZone e", e.message)
                continuation.resume(false)
            }
        }
    }

    override fun getLocalRecord(): LocalDstRecord {
        // These defaults apply key by key: a missing isOpen reads as false, and missing times fall
        // back to "03-01 00:00" and "11-01 00:00".
        val map = AppManager2.getConfigManager().loadSummerTimeConfig(context)
        val isOpen = map["isOpen"] == "true"
        val startTime = map["startTime"] ?: "03-01 00:00"
        val endTime = map["endTime"] ?: "11-01 00:00"
        val type = map["summerTimeType"]
        // Only an explicit "1" gives type 1; a missing or other value gives 2. So a record saved
        // with type 5 is stored as "1" and reads back as 1.
        var summerTimeType = 2
        if (type == "1") {
            summerTimeType = 1
        }
        return LocalDstRecord(isOpen, startTime, endTime, summerTimeType)
    }

    /**
     * Wraps each linked channel in a LinkedChanelBeans and pads a second list with disabled
     * placeholders, so that linked plus unlinked equals maxChannelNum. For example, a maximum of 8
     * with 3 linked gives 5 placeholders. If more channels are linked than the maximum, no
     * placeholders are added.
     */
    override fun bindChannels(smbDevice: DeviceEntity, channels: List<LinkedChanelEntity>) {
        val device = DataBridgeUtil.getInstance.transformToDMSSDeviceEntity(smbDevice, true)
        val chanels = mutableListOf<LinkedChanelEntity>()
        channels.forEach {
            val linkedChanel = it
            chanels.add(linkedChanel)
        }
        val unLinked = ArrayList<LinkedChanelEntity>()
        val channelNum = smbDevice.maxChannelNum - channels.size
        if (channelNum > 0) {
            for (i in 0 until channelNum) {
                val linkedChanel = LinkedChanelBeans()
                linkedChanel.Enable = false
                unLinked.add(linkedChanel)
            }
        }
        RouteNavigator.getInstance().build("/DeviceModule/activity/DeviceManagerListActivity")
            .withString("from", "device_add")
            .withBoolean("isFromSmbAddDevice", true)
            .withObject("data", chanels)
            .withObject("unLinked", unLinked)
            .withObject("device", device)
            .navigation()
    }

    override fun getScanFilters(): List<ScanFilter> {
        // This app adds no filter of its own; the add-device flow's filter handles every code.
        return emptyList()
    }

    override fun updateChannelCount(maxChannelCount: Int, channelCount: Int) {
        // For example, 3 of 8 channels gives "3/8" under "link_Channel_Ids".
        val ids = "$channelCount/$maxChannelCount"
        val bundle = Bundle()
        bundle.putString("link_Channel_Ids", ids)
        CommonHelper.notifyDMSSCommonEvent(DMSSCommonEvent.DEVICE_CHANNEL_MODITY, bundle)
    }

    override fun getChannelList(): List<ChannelItem> {
        // Always a single default item.
        return listOf(DefaultChannelItem())
    }


    /**
     * Returns the numeric handle from the login handle created for a fresh Device built from the
     * address and credentials.
     */
    override fun addDeviceByIp(ip: String, port: Int, userName: String, password: String): Long {
        val device = createDevice(ip, port, userName, password)
        val loginHandle = LoginModule.instance().getLoginHandle(device)
        return loginHandle.handle
    }

    override fun startDeviceLogin(
        context: Activity,
        deviceEntity: DeviceEntity,
        otherAccount: String
    ) {
        val device = DataBridgeUtil.getInstance.transformSMBDevice(deviceEntity)
        // addWay 109 and request code 309 are used, so the result is delivered to the given
        // activity under 309.
        RouteNavigator.getInstance()
            .build("/deviceaddmodule/activity/AddDeviceActivity")
            .withInt("addWay", 109)
            .withString("other_account", otherAccount)
            .withString("sn", deviceEntity.deviceId)
            .withBoolean("isFromSmbAddDevice", true)
            .withObject("deviceEntity", device)
            .navigation(context, 309)
    }

    override fun showDeleteDialog(context: ComponentActivity, deviceEntity: DeviceEntity) {
        val device = DataBridgeUtil.getInstance.transformSMBDevice(deviceEntity)
        RouteNavigator.getInstance()
            .build("/DeviceModule/activity/ForceUpgradeActivity")
            .withObject(AppConstant.DEVICE, device)
            .withTransition(AnimRes.activity_right, AnimRes.activity_left)
            .withBoolean("isFromSmbAddDevice", true)
            .navigation(context)
    }

    /**
     * Asks the device API for the serial number's status and returns whether the device is online;
     * the add flow polls it until then (binding is a step of its own). The values prepared from the
     * current user are not sent. BusinessException propagates to the caller.
     */
    @Throws(BusinessException::class)
    override fun checkDeviceOnline(sn: String): Boolean {
        val userinfo: UniUserInfo = AppManager2.getUserManager().getCurrentUser()
        val alarmSubscribe = "off"
        val deviceManualAlarm = "off"
        val personDetect = "off"
        val vechicleDetect = "off"
        val alarmHandle = "-6"
        val mNetPara = HashMap<String, ArrayList<String>>()
        val mWifiParam = HashMap<String, String>()
        val deviceType = 0
        val flowfile = ""
        val mXMDeviceId = ""
        val timeout = 15000
        return AppManager2.getDeviceApi().getDeviceStatus(sn).isOnline()
    }

    @Throws(BusinessException::class)
    override fun isAbilitySupported(
        deviceId: String,
        devUser: String,
        devPassword: String,
        deviceCatalog: String,
        ability: String
    ): Boolean {
        // Straight pass-through with a 15 s timeout; failures surface as BusinessException.
        val status = AppManager2.getDeviceApi().getAbilityStatus(deviceId, listOf(ability), HashMap(), 15000)
        return "on" == status?.getDeviceMap()?.get(ability)
    }

    override fun refreshDeviceStatus(context: ComponentActivity) {
        // Only posts a refresh event; screens subscribed to DeviceAddEvent on the default EventBus
        // react to it.
        EventBus.getDefault().post(DeviceAddEvent(DeviceAddEvent.EVENT_REFRESH))
    }

    override fun setDeviceSwitch(sn: String, open: Boolean): Boolean {
        // open=true sends "reverse" and false sends "normal", on channel "0" with a 15 s timeout.
        val value = if (open) "reverse" else "normal"
        return AppManager2.getDeviceApi().setVideoFlip(value, sn, 15000)
    }

    override fun resetState() {
        // Reset is broadcast through the event's own notifyEvent rather than posted to EventBus
        // directly.
        DeviceAddEvent(DeviceAddEvent.EVENT_RESET).notifyEvent()
    }

    @Throws(BusinessException::class)
    override fun setAudioEncodeControl(
        sn: String,
        hasAudioEncodeControlAbility: Boolean,
        hasAudioEncodeControlV2Ability: Boolean,
        hasAECV3Ability: Boolean,
        enable: Boolean
    ): Boolean {
        // The flags are checked in order and only the first true one adds a key. The first two
        // both map to "audioEncodeControl". For example, only hasAECV3Ability with enable=true
        // gives {aecv3: on}. With no flag set, an empty map is sent.
        var abilities = mutableListOf<String>()
        if (hasAudioEncodeControlAbility) {
            abilities.add("audioEncodeControl")
        } else if (hasAudioEncodeControlV2Ability) {
            abilities.add("audioEncodeControl")
        } else if (hasAECV3Ability) {
            abilities.add("aecv3")
        }
        val abilityStatusInfo = AbilityStatusInfo()
        val channelArray = SparseArray<HashMap<String, String>>()
        val ableStatus = HashMap<String, String>()
        abilities.forEach {
            ableStatus[it] = if (enable) "on" else "off"
        }
        // The status map is attached to channel 0 only, matching the "0" channel argument below,
        // and the call uses a 30 s timeout.
        channelArray.put(0, ableStatus)
        abilityStatusInfo.setChannelArray(channelArray)
        return AppManager2.getDeviceApi().setAbilityStatus(sn, "0", abilityStatusInfo, 30000)
    }

    /**
     * Writes the same keys and encoding as saveLocalRecord but makes no device request.
     */
    override fun saveRecord(record: LocalDstRecord) {
        // local record
        val map: HashMap<String, String> = HashMap()
        map["isOpen"] = if (record.isOpen) "true" else "false"
        map["startTime"] = record.startTime
        map["endTime"] = record.endTime
        map["summerTimeType"] = if (record.summerTimeType == 2) "2" else "1"
        AppManager2.getConfigManager().saveSummerTimeConfig(context, map)
    }

    /**
     * Looks up the configured country short name in the asset list, which is re-read on every
     * call. Only a "NTSC" format gives 2; "PAL", any other format, a null name or no match all
     * give the default 1. The first matching country decides the result.
     */
    override fun getDisplayMode(context: Context): Int {
        var mode = 1
        val countryList = readCountryList(context)

        val countryName = AppManager2.getConfigManager().getCountryShortName()

        if (countryName != null) {
            for (i in countryList.indices) {
                if (countryName == countryList[i].shortName) {
                    val format = countryList[i].format
                    mode = if ("PAL" == format) {
                        1
                    } else {
                        if ("NTSC" == format) 2 else 1
                    }
                    break
                }
            }
        }

        return mode

    }

    // This app queries no third-party platform for device names.
    override fun needThirdSupport(): Boolean = false

    override fun queryDeviceName(deviceModel: String): String = ""

    override fun getRemoteDeviceSmbInfo(deviceModel: String): SmbDeviceSupportResp? = null

    override fun msgSubscription(sn: String): Boolean = false

    override fun openAddEntry(activity: ComponentActivity) {
        AppManager2.getActivityProvider().showToast(activity, 100)
    }

    /**
     * Turns the model's Handler message into the coroutine result: what 1 resumes with true and
     * every other code with false. Returning true marks each message as handled.
     */
    private class MessageResumer(
        private val continuation: CancellableContinuation<Boolean>
    ) : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            val code = msg.what
            if (1 == code) {
                continuation.resume(true)
            } else if (99 == code) {
                continuation.resume(false)
            } else {
                continuation.resume(false)
            }
            return true
        }
    }
}
