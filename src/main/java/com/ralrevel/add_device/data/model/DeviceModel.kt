/*
 * Holds the state of one device while it is being added: identity, login, network, ability and
 * WiFi configuration fields, set from outside and read back through derived checks. Most checks
 * work on comma separated strings: abilityValue is split anew on every hasAbility call, while
 * wifiConfigMode is split once and cached on first use, so it must be filled in before any config
 * mode query. Series checks compare deviceType case-insensitively, and model checks look for
 * substrings of deviceModel. The SCCode and TCM flags are computed lazily and cached, and together
 * with configStatus, which follows nearbyLanDevice, they decide isLanMode.
 */
package com.ralrevel.add_device.data.model

import android.text.TextUtils
import com.talberel.autonet.smbadddeviceandroid.bean.SmbUnBindDeviceDto
import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.sdk.nearby.lan.NetDeviceModel
import com.ralrevel.add_device.utils.AddDeviceUtil
import com.ralrevel.bean.DeviceEntity
import java.util.Collections
import java.util.regex.Pattern

/**
 * Added Device Model
 * <p>
 * Used to associate various device properties for convenient status checking
 */
class DeviceModel {

    /** Device state taken from the nearby LAN device, -1 when there is none */
    private var configStatus: Int = -1

    var bindState: String? = null

    var onlineStatus: String? = null

    /**
     * Device found by the nearby LAN search, also updates the config status
     */
    var nearbyLanDevice: NetDeviceModel? = null
        set(value) {
            // Set before the field so configStatus always follows the device: a null device resets
            // it to -1, which makes isLanMode false.
            configStatus = value?.deviceIntState ?: -1
            field = value
        }

    var signalLevel: Int? = null

    /**
     * Device category
     */
    var deviceCategory: String? = null

    /**
     * Device name, used as login code when none is set
     */
    var deviceOriginalName: String = ""

    /**
     * Device type
     */
    var deviceType: String = ""

    /**
     * Device type name
     */
    var deviceTypeName: String? = null

    var firmwareVersion: String? = null

    var imageChannel: Int? = null

    var ipAddress: String? = null

    /** Login role, falls back to "user" or "admin" when empty */
    private var loginRole: String? = null

    var serialNumber: String? = null

    /**
     * Unbind information of the device
     */
    var deviceUnbindDto: SmbUnBindDeviceDto? = null

    /**
     * Cached WiFi configuration modes, parsed from wifiConfigMode
     */
    private var wifiConfigModeList: ArrayList<String>? = null

    var deviceModel: String = ""

    /** Operation to add device, distinguish between adding and binding*/
    var operation: String = ""

    /** Local model*/
    private val isLocal = AddDeviceContext.isLocalMode()

    var serverAddress: String = ""

    var frontSource: String? = null

    /** Connection method*/
    var connectType: Int? = null

    /**Connection step*/
    var connectStep: Int? = null

    var deviceSuffix: String = ""

    /**
     * Login code set through setLoginCode; when empty, getLoginCode falls back to
     * deviceOriginalName, and isDhH4cOrH2c and the non-local branch of getConnectAddress treat the
     * code as absent.
     */
    private var loginCode: String = ""

    var hostName: String? = ""

    /** Last used wifi ssid*/
    private var preWifiSsid: String = ""

    var addDeviceSsid: String = ""

    var addDevicePwd: String = ""

    var deviceSerial: String = ""

    var deviceState: String = ""

    var deviceAddress: String = ""

    var deviceZone: String = ""

    private var regionId: String = ""

    private var deviceLabel: String = ""

    var loginCodeSuffix: String = ""

    private var deviceModelBase: String? = null

    var deviceTypeKey: String? = ""

    var networkType: String = ""

    /** Comma separated WiFi configuration modes */
    var wifiConfigMode: String = ""

    var connectErrorCount: Int = -1

    var connectRetryCount = 1

    var lastErrorType: Int = 0

    var failStep: Int = 0

    /**
     * Frequencies supported by wireless devices, comma separated
     */
    var ssidBandInfo: String = ""

    var isp: String? = null

    /**
     * Device ability, comma separated
     */
    var abilityValue: String = ""

    var abilityText: String? = null

    var frequencyBands: String? = null

    /** The Wi-Fi name the device is to join (the sound-wave pairing sends it). */
    var deviceUid: String
        get() = addDeviceSsid
        set(value) {
            addDeviceSsid = value
        }

    /** The device's identity code, kept with the add record. */
    var deviceIdentity: String = ""

    /** The password part of the device's QR code. */
    var deviceAlias: String = ""

    /** The time zone (area index) picked for the device. */
    var timeZoneId: Int? = null

    /** The password of the Wi-Fi the device is to join. */
    var deviceNickname: String
        get() = addDevicePwd
        set(value) {
            addDevicePwd = value
        }

    /** The group (NC code) sent with the device lookup. */
    var deviceGroup: String? = null

    /** The registration code the device was bound with (the cloud's boundInfo). */
    var deviceRegistrationCode: String = ""

    /** The add process the cloud names for this model. */
    var deviceVendor: String = ""

    /** The Wi-Fi band the device works on, from the cloud's transfer mode. */
    var frequencyType: FrequencyType = FrequencyType.band24G

    /** The device is added by scanning its code (ability Auth). */
    var scanEnabled: Boolean = false

    /** The device can search Wi-Fi networks itself (ability RegCode or a WifiSearch support tag). */
    var isWifiSearchEnabled: Boolean = false

    /** The device can be upgraded (from the bound device entity). */
    var isConnectStep: Boolean = false

    /** The device's name as the bound device entity gives it. */
    var deviceName: String = ""

    /** The support tags the cloud lists for the model. */
    val capability = DeviceCapability()

    var deviceSsid: String? = null

    var deviceVersion: String? = null

    var inputMethod: String? = null

    var deviceRealTypeCode: String = ""

    var deviceRealTypeDesc: String = ""

    var deviceRealCloudCode: String = ""

    var deviceRealFlag: Boolean = false

    var audioEncodeCanModify: Boolean = false

    var isSupportScanCodeScene: Boolean = false

    /**
     * Null until first read through scCodeFlagValue or set by setScCodeFlagValue; after that the
     * stored value wins over computeScCode.
     */
    private var scCodeFlag: Boolean? = null
    /**
     * Null until tcmFlagValue is first read; the cached result is not refreshed by later changes
     * to abilityValue or scCodeFlag.
     */
    private var tcmFlag: Boolean? = null

    var deviceEntity: DeviceEntity? = null

    fun isSeriesA(): Boolean {
        // Case-insensitive match of deviceType against the DeviceSeries constant; the other series
        // checks work the same way.
        return deviceType.equals(DeviceSeries.seriesA, true)
    }

    fun isSeriesB(): Boolean {
        return deviceType.equals(DeviceSeries.seriesB, true)
    }

    fun isSeriesC(): Boolean {
        return deviceType.equals(DeviceSeries.seriesC, true)
    }

    fun isSeriesD(): Boolean {
        return deviceType.equals(DeviceSeries.seriesD, true)

    }

    fun isSeriesE(): Boolean {
        return deviceType.equals(DeviceSeries.seriesE, true)
    }

    fun isSeriesI(): Boolean {
        return deviceType.equals(DeviceSeries.seriesI, true)
    }

    fun isSeriesH(): Boolean {
        // True for series G, F or H.
        return deviceType.equals(DeviceSeries.seriesG, true) ||
            deviceType.equals(DeviceSeries.seriesF, true) ||
            deviceType.equals(DeviceSeries.seriesH, true)
    }

    fun isSpecialDevice(): Boolean {
        // Special devices (series E, I, B or C) get only LAN, code 2, from getConfigModeCode and
        // getSupportedConfigModes.
        return isSeriesE() || isSeriesI() || isSeriesB() || isSeriesC()
    }

    fun isExistState(): Boolean {
        // Exact, case-sensitive compare; a null bindState gives false.
        return bindState == "exist"
    }

    fun isBindOperation(): Boolean {
        return operation == "bind"
    }

    fun isOnlineOrSleep(): Boolean {
        return onlineStatus == "online" ||
            onlineStatus == "sleep"
    }

    fun isLanMode(): Boolean {
        // Calls computeTcm each time rather than the cached tcmFlagValue, so a later
        // setScCodeFlagValue(true) turns LAN mode off at once.
        if (computeTcm()) return false
        // configStatus is 1 only when the nearby LAN device reported state 1; -1 (no device) and 2
        // (after markConfigStatusDone) both give false.
        return configStatus == 1
    }

    /**Returns the configured WiFi modes without SCCode*/
    fun getWifiConfigModeArray(): List<String> {
        if (wifiConfigModeList == null) {
            val list = splitWifiConfigMode(wifiConfigMode)
            // The cached list is the one filtered below, so SCCode entries never appear:
            // "SoftAP,SCCode,LAN" gives [SoftAP, LAN]. Entries are not trimmed, and the list is
            // built only once, so wifiConfigMode must be set before the first call.
            wifiConfigModeList = list
            list.removeIf { it.equals("SCCode", ignoreCase = true) }
        }
        return wifiConfigModeList!!
    }

    fun setPreWifiSsid(PreWifiSSID: String) {
        this.preWifiSsid = PreWifiSSID
    }

    /** computed properties*/
    private val scCodeFlagValue: Boolean
        get() = scCodeFlag ?: computeScCode().also { scCodeFlag = it }

    /**
     * Runs computeTcm once and caches the result in tcmFlag.
     */
    val tcmFlagValue: Boolean
        get() = tcmFlag ?: computeTcm().also { tcmFlag = it }

    fun getPollInterval(): Int {
        // Returns 5 for series D, H (including F and G) or A, and 30 for every other device.
        return if (isSeriesD() || isSeriesH() || isSeriesA()) {
            5
        } else if (isSpecialDevice()) {
            30
        } else {
            30
        }
    }

    /**Helper methods */
    private fun buildDeviceId(): String {
        return AddDeviceUtil.buildDeviceName(deviceType, deviceSuffix)
    }

    private fun computeScCode(): Boolean {
        // isLocal is read from AddDeviceContext once, when this model is created. Outside local
        // mode, L26 models and the DH H4C/H2C models with a login code never count as SCCode.
        if (!isLocal) {
            if (deviceModel.contains("L26")) return false
            if (isDhH4cOrH2c()) return false
        }
        // Any one clause is enough: abilities listing SCCode, a raw wifiConfigMode ending in
        // "sccode" in any case (for example "SoftAP,SCCode"), or any non-empty networkType. The
        // raw string is read because the cached mode list drops SCCode.
        return (abilityValue.isNotEmpty() && hasAbility("SCCode")) ||
            (wifiConfigMode.isNotEmpty() && wifiConfigMode.endsWith("sccode", true)) ||
            (networkType.isNotEmpty())
    }

    private fun computeTcm(): Boolean {
        // True when abilities contain TCM or the SCCode flag is set; reading scCodeFlagValue may
        // compute and cache that flag.
        return hasAbility("TCM") || scCodeFlagValue
    }

    private fun isDhH4cOrH2c(): Boolean {
        if (isLocal) return false
        // Without an explicit login code these models are not treated specially.
        if (loginCode.isEmpty()) return false
        return deviceModel.contains("DH-H4C") ||
            deviceModel.contains("DH-H2C") ||
            deviceModel.contains("DH-SD-H4C-0400B") ||
            deviceModel.contains("DH-SD-H2C-0400B")
    }

    private fun removeXPlaceholders(input: String): String {
        // Removes each run of four or more X: "DAP-XXXX" becomes "DAP-", while a run of three X
        // would stay.
        return Pattern.compile("X{4,}").matcher(input).replaceAll("")
    }

    private fun splitAbilities(ability: String): List<String> {
        val list = ArrayList<String>()
        if (TextUtils.isEmpty(ability)) return list
        // Split keeps empty pieces and spaces, so "WIFITOOL, TCM" yields " TCM", which an exact
        // lookup of "TCM" will not match.
        val abilities = ability.split(",").toTypedArray()
        if (abilities.isNotEmpty()) {
            Collections.addAll(list, *abilities)
        }
        return list
    }

    private fun splitWifiConfigMode(wifiConfigMode: String): ArrayList<String> {
        if (TextUtils.isEmpty(wifiConfigMode)) return ArrayList()
        // Returns a mutable ArrayList because getWifiConfigModeArray removes SCCode entries from
        // it in place.
        return ArrayList(wifiConfigMode.split(",").toList())
    }

    fun getDisplayId(): String {
        return when {
            // Outside local mode the result is always buildDeviceId(), whatever preWifiSsid holds;
            // in local mode it is the DAP name.
            !isLocal && preWifiSsid.isEmpty() -> buildDeviceId()
            isLocal -> buildDapDeviceName()
            preWifiSsid.isEmpty() -> buildDapDeviceName()
            else -> buildDeviceId()
        }
    }

    fun buildDapDeviceName(): String {
        val cleanPrefix = removeXPlaceholders("DAP-XXXX")

        return if ("V2" == "V2") {
            // With the prefix reduced to "DAP-", a suffix of "A1B2" gives "DAP-A1B2".
            cleanPrefix + deviceSuffix
        } else {
            cleanPrefix + deviceSuffix.substring(deviceSuffix.length - 4)
        }
    }

    fun getConfigModeCode(): Int {
        // The first match wins, so a device listing both SIMCard and Bluetooth gets 1; special
        // devices and devices with no matching mode get 2.
        return when {
            isSpecialDevice() -> 2
            supportsSimCard() -> 1
            supportsBluetooth() -> 4
            supportsSoftAp() -> 0
            supportsSoundWave() -> 5
            else -> 2
        }
    }

    fun getSupportedConfigModes(): List<Int> {
        val modes = mutableListOf<Int>()

        when {
            isSpecialDevice() -> {
                modes.add(2) // LAN
            }
            // Also taken when wifiConfigMode held only SCCode, since that entry is filtered out:
            // "SCCode" gives [4, 0, 2, 5].
            getWifiConfigModeArray().isEmpty() -> {
                //apply default configMode
                modes.add(4) // Bluetooth
                modes.add(0) // SoftAP
                modes.add(2) // LAN
                modes.add(5) // Sound wave
            }
            else -> {
                // Order is Bluetooth, SoftAP, SIM, sound wave, LAN: "LAN,Bluetooth" gives [4, 2].
                // Substring matching means a "SmartConfigV2" entry adds 5.
                if (supportsBluetooth()) modes.add(4)
                if (hasConfigMode("SoftAP")) modes.add(0)
                if (supportsSimCard()) modes.add(1)
                if (supportsSoundWave()) modes.add(5)
                if (supportsLan()) modes.add(2)
            }
        }

        return modes
    }

    fun markConfigStatusDone() {
        // After this isLanMode returns false until nearbyLanDevice is set again.
        configStatus = 2
    }

    /**
     * Setter methods
     */
    fun setLoginCode(deviceLoginCode: String) {
        this.loginCode = deviceLoginCode
    }

    fun getLoginCode(): String = run {
        // Prefers the set login code, then deviceOriginalName; when both are empty the empty
        // loginCode is returned.
        if (loginCode.isNotEmpty())
            loginCode
        else if (deviceOriginalName.isEmpty())
            loginCode
        else deviceOriginalName
    }

    fun setDeviceCodeModel(deviceCodeModelBase: String) {
        this.deviceModelBase = deviceCodeModelBase
    }

    fun setLoginRole(loginRole: String?) {
        this.loginRole = loginRole
    }

    /**
     * A null or empty role falls back to "user" for models containing VTH and "admin" otherwise.
     */
    fun getLoginRole() = loginRole?.takeIf { it.isNotEmpty() } ?: if (isVthDevice()) "user" else "admin"

    fun hasAbility(ab: String?): Boolean {
        // Null or empty names give false; otherwise abilityValue is split again on each call and
        // matched exactly and case-sensitively.
        return !TextUtils.isEmpty(ab) && splitAbilities(abilityValue).contains(ab)
    }

    fun supportsAudioEncode(): Boolean {
        // VTH and door models count as supporting audio encoding whatever their abilities.
        return hasAbility("AudioEncodeControl") ||
            hasAbility("AudioEncodeControlV2") ||
            hasAbility("AECV3") ||
            isVthDevice() ||
            isDoorDevice()
    }

    fun supportsFrameReverse(): Boolean {
        return hasAbility("FrameReverse")
    }

    fun setScCodeFlagValue(isScCode: Boolean) {
        this.scCodeFlag = isScCode
    }

    fun hasConfigMode(configMode: String): Boolean {
        // Case-insensitive substring match over the SCCode-free cached list, so "SmartConfig" also
        // matches "SmartConfigV2".
        return getWifiConfigModeArray().any { it.contains(configMode, ignoreCase = true) }
    }

    fun supports5GBand(): Boolean {
        // Exact match on a piece equal to "5Ghz"; "5GHz" or " 5Ghz" does not count.
        return ssidBandInfo.split(",").any { it == "5Ghz" }
    }

    fun supportsSoftAp(): Boolean {
        return hasConfigMode("SoftAP")
    }

    fun supportsBluetooth(): Boolean {
        return hasConfigMode("Bluetooth")
    }

    fun supportsWlanSearch(): Boolean {
        // Requires series E as well as the WLanSearch ability.
        return isSeriesE() && hasAbility("WLanSearch")
    }

    /**
     * The device's hotspot is locked with its safety code, which the user then has to type in.
     */
    fun needApPassword(): Boolean {
        return tcmFlagValue
    }

    fun isIpc(): Boolean {
        return deviceType.contains("IPC", ignoreCase = true)
    }

    fun isNvr(): Boolean {
        // deviceType holds the cloud catalog, for example "NVR".
        return deviceType.contains("NVR", ignoreCase = true)
    }

    fun supportsWifiTool(): Boolean {
        return hasAbility("WIFITOOL")
    }

    fun supportsCellularTool(): Boolean {
        return hasAbility("CELLULARTOOL")
    }

    fun supportsSimCard(): Boolean {
        return hasConfigMode("SIMCard")
    }

    fun supportsSoundWave(): Boolean {
        // Any of these names, matched as case-insensitive substrings, counts as sound wave
        // configuration.
        return hasConfigMode("SoundWave") || hasConfigMode("SmartConfig")|| hasConfigMode("SmartConfigV2")
    }

    fun getConnectAddress(): String {
        return when {
            // Local mode always returns getLoginCode(), which may fall back to deviceOriginalName;
            // otherwise an explicit loginCode is needed, and L26 models get an empty address.
            isLocal -> getLoginCode()
            !deviceModel.contains("L26") && loginCode.isNotEmpty() -> getLoginCode()
            else -> ""
        }
    }

    fun supportsWeekSummerTime():Boolean{
        return hasAbility("WeekSummerTime")
    }

    fun isVthDevice(): Boolean {
        // Case-sensitive substring test; it also decides the default login role and audio encode
        // support.
        return deviceModel.contains("VTH")
    }

    fun isDoorDevice(): Boolean {
        // Substring matches on deviceModel; any model containing VTO qualifies, as does one
        // containing doordevices.
        return deviceModel.contains("doordevices") ||
            deviceModel.contains("VTO2101E") ||
            deviceModel.contains("VTO3211D") ||
            deviceModel.contains("VTO3221E") ||
            deviceModel.contains("VTO")
    }

    fun supportsLan(): Boolean {
        return hasConfigMode("LAN")
    }

    companion object
}
