/*
 * Holds the mutable state of one device-add session and derives from it what kind of device is
 * being added and how it must be put on the network. Callers fill fields through setters as the
 * flow learns them: scanned values such as dt, sc and di, the hardware id, Wi-Fi credentials and
 * SoftAP login data. They then query predicates such as getDeviceModule, getNetConfigWay,
 * getIsGatePart and the support* sensor checks, which all match deviceType or di against
 * DeviceAddModel constants. The convert* methods first turn raw model strings into those constants
 * so the predicates can recognise them. Several methods read or write the instance returned by
 * DeviceAddModel.getDeviceInfo() instead of this object, so that instance must be populated first.
 */
package com.mm.android.deviceaddbase.bean;

import android.bluetooth.le.ScanResult;
import android.text.TextUtils;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.company.NetSDK.NET_OUT_WLAN_ACCESSPOINT;
import com.company.NetSDK.NET_WLAN_ACCESSPOINT_INFO;
import com.mm.android.deviceaddbase.helper.DeviceAddHelper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.buss.commonmodule.device.WlanInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Most string getters return "" in place of null, so callers can call contains or equals on the
 * result directly. The getters for userName, pwd, ip, roomNum, roomNumShow, frontUrl, backUrl,
 * p2pType, the arc* fields, deviceAuthCode and securityName return the raw field and may yield
 * null.
 */
public class AddDeviceInfo {
    private int addWay;
    private int addMode;
    private int settingNetConfigWay;
    /**
     * Defaults to 1 rather than 0, so a session that never calls setAddToCloud reports 1.
     */
    private int addToCloud = 1;
    private String userName;
    private String pwd;
    private String sn;
    /**
     * Raw type string that most predicates below match by substring against DeviceAddModel
     * constants. They read this field directly and return false or -1 when it is null.
     * getNetConfigWay and supportBluetoothConfigMode replace a null here with "" as a side effect,
     * and convertDeviceModelWithCode writes its result into the field of the
     * DeviceAddModel.getDeviceInfo() instance.
     */
    private String deviceType;
    /**
     * Only the stored flag; isCloud() also returns true for every type getIsCivilian accepts, so
     * setting this to false does not force isCloud() to false.
     */
    private boolean isCloud;
    private int rtspPort;
    /**
     * Starts true, so a session reports serial input unless setInputSN(false) is called.
     */
    private boolean isInputSN = true;
    private boolean isInit;
    private String roomNum;
    private String roomNumShow;
    private int roomId;
    private int roomMode;
    private String frontUrl;
    private String backUrl;
    private String hwid;
    private String catalog;
    /**
     * getSc turns null into "". hasSCCodeAbility and getIsForceOldInitDevice test this value for
     * emptiness, but on the DeviceAddModel.getDeviceInfo() instance rather than necessarily on
     * this object.
     */
    private String sc;
    private String ip;
    private String arcAddWay;
    private String arcRoomName;
    private String arcDevName;
    private String deviceCodeModel;
    private String deviceModelName;
    /**
     * Model string that convertDeviceModelWithCode and getIsForceOldInitDevice read, both through
     * the DeviceAddModel.getDeviceInfo() instance; getDt returns "" for null.
     */
    private String dt;
    /**
     * Comma-separated list of configuration modes such as SoftAP, Bluetooth, SIMCard or LAN,
     * tested token by token in hasWifiConfigMode; null or empty means no mode is supported.
     */
    private String wifiConfigMode;
    private int configNetworkType;
    private int softAPNetworkConfigType;
    private ScanResult scanResult;


    private boolean hasSIM1;
    private boolean hasSIM2;

    public boolean isTMTargetDevice() {
        // The literal is on the left, so a null p2pType yields false instead of throwing.
        return "p2p.cloud.example".equals(p2pType);
    }

    private String scOnlyFromCode;//只代表二维码返回中的sc

    /**
     * Starts true, so a new session counts as a first network configuration until
     * setFirstConfigNet(false) is called.
     */
    private boolean isFirstConfigNet = true;

    /**
     * Starts at 1 rather than 0; it changes only through setDeviceAddState.
     */
    private int deviceAddState = 1;
    private boolean mIsBluetoothConnected = false;
    private boolean mIsWifiConfiged = false;

    public static boolean isTMTargetDevice(String s) {
        return true;
    }

    private DEVICE_NET_INFO_EX deviceNetInfoEx;

    private String p2pType;

    private String ssidName;
    private String ssidPwd;

    /**
     * Cloud-side device entity kept with the session; here it is only stored, returned and printed
     * by toString.
     */
    private DeviceEntity aboutGateDevice;

    private String deviceModel;

    /**
     * The softap_* fields hold what the SoftAP path collects: the access-point list and the chosen
     * entry as SDK types, the parsed WlanInfo list and the chosen WlanInfo, the address and port
     * set by handleSCCodeInfoFromSearchInfo, and the login handle with its init and isDB flags.
     * They are plain slots that nothing in this class clears between sessions.
     */
    private NET_OUT_WLAN_ACCESSPOINT softap_ssids;
    private NET_WLAN_ACCESSPOINT_INFO softap_ssidinfo;
    private List<WlanInfo> softap_wlaninfos;
    private WlanInfo softap_wlaninfo;
    private String softap_ip;
    private int softap_port;
    private long softap_loginhandle;
    private boolean softap_init;
    private boolean softap_isDB;

    /**
     * Free-text band description; support24GWifi and support5GWifi only look for substrings in it,
     * so any separator or order works.
     */
    private String wifiTransferMode;

    private boolean isAutoBindDevice = false;

    public boolean isDhPassLimitDevice() {
        return isDhPassLimitDevice;
    }

    public void setDhPassLimitDevice(boolean dhPassLimitDevice) {
        isDhPassLimitDevice = dhPassLimitDevice;
    }

    private boolean isDhPassLimitDevice = false;

    public String getDeviceModelImageJson() {
        return deviceModelImageJson == null ? "" : deviceModelImageJson;
    }

    public boolean getIsAutoBindDevice() {
        return isAutoBindDevice;
    }

    public void setAutoBindDevice(boolean autoBindDevice) {
        isAutoBindDevice = autoBindDevice;
    }

    public void setDeviceModelImageJson(String deviceModelImageJson) {
        this.deviceModelImageJson = deviceModelImageJson;
    }

    private String deviceModelImageJson;

    public String getDeviceModelName() {
        return deviceModelName == null ? "" : deviceModelName;
    }

    public void setDeviceModelName(String deviceModelName) {
        this.deviceModelName = deviceModelName;
    }

    public String getWifiTransferMode() {
        return wifiTransferMode == null ? "" : wifiTransferMode;
    }

    public void setWifiTransferMode(String wifiTransferMode) {
        this.wifiTransferMode = wifiTransferMode;
    }

    public String getWifiConfigMode() {
        return wifiConfigMode == null ? "" : wifiConfigMode;
    }

    public void setWifiConfigMode(String wifiConfigMode) {
        this.wifiConfigMode = wifiConfigMode;
    }

    public boolean support24GWifi() {
        // Only the spellings 2.4G and 2.4g match. A value such as "2.4G,5G" makes both this and
        // support5GWifi true, and an empty or null field makes both false.
        return getWifiTransferMode().contains("2.4G") || getWifiTransferMode().contains("2.4g");
    }

    public boolean support5GWifi() {
        // Plain substring test, so any occurrence of 5G or 5g counts, even inside a longer token.
        return getWifiTransferMode().contains("5G") || getWifiTransferMode().contains("5g");
    }

    public String getSsidName() {
        return ssidName == null ? "" : ssidName;
    }

    public void setSsidName(String ssidName) {
        this.ssidName = ssidName;
    }

    public String getSsidPwd() {
        return ssidPwd == null ? "" : ssidPwd;
    }

    public void setSsidPwd(String ssidPwd) {
        this.ssidPwd = ssidPwd;
    }

    public void setHasSIM1(boolean hasSIM1) {
        this.hasSIM1 = hasSIM1;
    }

    public void setHasSIM2(boolean hasSIM2) {
        this.hasSIM2 = hasSIM2;
    }

    public boolean isHasSIM1() {
        return hasSIM1;
    }

    public boolean isHasSIM2() {
        return hasSIM2;
    }

    public int getAddWay() {
        return addWay;
    }

    public void setAddWay(int addWay) {
        this.addWay = addWay;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getAddMode() {
        return addMode;
    }

    public void setAddMode(int addMode) {
        this.addMode = addMode;
    }

    public int getSettingNetConfigWay() {
        return settingNetConfigWay;
    }

    public void setSettingNetConfigWay(int settingNetConfigWay) {
        this.settingNetConfigWay = settingNetConfigWay;
    }

    public int getAddToCloud() {
        return addToCloud;
    }

    public void setAddToCloud(int addToCloud) {
        this.addToCloud = addToCloud;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getSn() {
        // Trims surrounding whitespace on every read while the stored value keeps it, so a stored
        // " ABC " is read as "ABC"; null reads as "".
        return sn == null ? "" : sn.trim();
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public boolean isCloud() {
        // getIsCivilian returns false whenever LoginModule.instance().isTMCountry() is true, so in
        // that case only the stored flag decides.
        return isCloud || getIsCivilian();
    }

    public void setCloud(boolean cloud) {
        isCloud = cloud;
    }

    public int getRtspPort() {
        return rtspPort;
    }

    public void setRtspPort(int rtspPort) {
        this.rtspPort = rtspPort;
    }

    public String getP2pType() {
        return p2pType;
    }

    public void setP2pType(String p2pType) {
        this.p2pType = p2pType;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getSc() {
        return sc == null ? "" : sc;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public String getScOnlyFromCode() {
        return scOnlyFromCode == null ? "" : scOnlyFromCode;
    }

    public void setScOnlyFromCode(String scOnlyFromCode) {
        this.scOnlyFromCode = scOnlyFromCode;
    }

    public DeviceAddInfo getDeviceAddInfo() {
        return deviceAddInfo;
    }

    public void setDeviceAddInfo(DeviceAddInfo deviceAddInfo) {
        this.deviceAddInfo = deviceAddInfo;
    }

    private DeviceAddInfo deviceAddInfo;

    public boolean isInputSN() {
        return isInputSN;
    }

    public void setInputSN(boolean inputSN) {
        isInputSN = inputSN;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getRoomNumShow() {
        return roomNumShow;
    }

    public void setRoomNumShow(String roomNumShow) {
        this.roomNumShow = roomNumShow;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomMode() {
        return roomMode;
    }

    public void setRoomMode(int roomMode) {
        this.roomMode = roomMode;
    }

    public String getFrontUrl() {
        return frontUrl;
    }

    public void setFrontUrl(String frontUrl) {
        this.frontUrl = frontUrl;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public String getHwid() {
        return hwid == null ? "" : hwid;
    }

    public void setHwid(String hwid) {
        this.hwid = hwid;
    }

    public String getCatalog() {
        return catalog == null ? "" : catalog;
    }

    public String getArcAddWay() {
        return arcAddWay;
    }

    public void setArcAddWay(String arcAddWay) {
        this.arcAddWay = arcAddWay;
    }

    public String getArcRoomName() {
        return arcRoomName;
    }

    public void setArcRoomName(String arcRoomName) {
        this.arcRoomName = arcRoomName;
    }

    public String getArcDevName() {
        return arcDevName;
    }

    public void setArcDevName(String arcDevName) {
        this.arcDevName = arcDevName;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    /**
     * When di is non-empty it alone decides, by case-sensitive substring match against the listed
     * sensor names, and deviceType is never consulted. For example di "SmartPlugA" matches through
     * "SmartPlug", while di "AlarmHub" returns false even if deviceType contains a sensor
     * constant. Only an empty or null di falls through to the deviceType checks.
     */
    public boolean getIsGatePart() {
        if (getDi().length() > 0) {
            // The field is read directly here; the getDi() length check above guarantees it is
            // non-null.
            if (di.contains("DoorDetector") ||
                    di.contains("PIRDetector") ||
                    di.contains("Siren") ||
                    di.contains("Keyfob") ||
                    di.contains("ExternalSiren") ||
                    di.contains("IntercomSiren") ||
                    di.contains("Repeater") ||
                    di.contains("InputExpander") ||
                    di.contains("PanicButton") ||
                    di.contains("Keypad") ||
                    di.contains("LCDKeypad") ||
                    di.contains("DoorDetector2") ||
                    di.contains("SmokeAlarm") ||
                    di.contains("CarbonMonoxideAlarm") ||
                    di.contains("DualPanicButton") ||
                    di.contains("PIRCamera") ||
                    di.contains("TripleTechDetectorE") ||
                    di.contains("WallSwitch") ||
                    di.contains("SmartPlug") ||
                    di.contains("SmartPlugA") ||
                    di.contains("Relay") ||
                    di.contains("WaterLeakDetector") ||
                    di.contains("DualTechDetector") ||
                    di.contains("DoorDetectorPlus") ||
                    di.contains("GlassBreakDetector") ||
                    di.contains("InputExpanderPlus") ||
                    di.contains("MultiIOTransmitterP") ||
                    di.contains("MultiIOTransmitter")) {
                return true;
            } else
                return false;
        }
        // Reached only when di is empty; a null type means no match.
        if (deviceType == null) {
            return false;
        }
        // Substring tests, so a longer type string that embeds any of these DeviceAddModel
        // constants also counts as a gate part.
        if (deviceType.contains(DeviceAddModel.MODEL_DOOR_MAGNETISM) ||
                deviceType.contains(DeviceAddModel.MODEL_PIR) ||
                deviceType.contains(DeviceAddModel.MODEL_WARNING) ||
                deviceType.contains(DeviceAddModel.MODEL_CONTROL) ||
                deviceType.contains(DeviceAddModel.MODEL_OUT_WARNING) ||
                deviceType.contains(DeviceAddModel.MODEL_TALK_WARNING) ||
                deviceType.contains(DeviceAddModel.MODEL_REPEATER) ||
                deviceType.contains(DeviceAddModel.MODEL_SINGLE_CHANNEL) ||
                deviceType.contains(DeviceAddModel.MODEL_GATE_SENSOR) ||
                deviceType.contains(DeviceAddModel.MODEL_GATE_SENSOR2) ||
                deviceType.contains(DeviceAddModel.MODEL_SINGLE_CHECK_BUTTON) ||
                deviceType.contains(DeviceAddModel.MODEL_KEY_BOARD) ||
                deviceType.contains(DeviceAddModel.MODEL_LCD_KEY_BOARD) ||
                deviceType.contains(DeviceAddModel.MODEL_DOOR_MAGNETISM_L) ||
                deviceType.contains(DeviceAddModel.MODEL_SMOKE) ||
                deviceType.contains(DeviceAddModel.MODEL_CO) ||
                deviceType.contains(DeviceAddModel.MODEL_DOUBLE_CHECK_BUTTON) ||
                deviceType.contains(DeviceAddModel.MODEL_PIRCAM) ||
                deviceType.contains(DeviceAddModel.MODEL_OUT_PIRCAM) ||
                deviceType.contains(DeviceAddModel.MODEL_WALL_SWITCH) ||
                deviceType.contains(DeviceAddModel.MODEL_SMART_SWITCH) ||
                deviceType.contains(DeviceAddModel.MODEL_SMART_SWITCH2) ||
                deviceType.contains(DeviceAddModel.MODEL_RELAY) ||
                deviceType.contains(DeviceAddModel.MODEL_WATER) ||
                deviceType.contains(DeviceAddModel.MODEL_DUAL) ||
                deviceType.contains(DeviceAddModel.MODEL_DOOR_MAGNETISM_PRO) ||
                deviceType.contains(DeviceAddModel.MODEL_GLASS_BREAK) ||
                deviceType.contains(DeviceAddModel.MODEL_SINGLE_CHANNEL_PRO) ||
                deviceType.contains(DeviceAddModel.MODEL_MULTI_CHANNEL_P) ||
                deviceType.contains(DeviceAddModel.MODEL_MULTI_CHANNEL)) {
            return true;
        }
        return false;
    }

    /**
     * Substring match against the five VTO constants; unlike getIsAccessOrVTODevice it ignores
     * catalog and does not require the whole type to match.
     */
    public boolean getIsVto() {
        if (deviceType == null) {
            return false;
        }
        if (deviceType.contains(DeviceAddModel.MODEL_VTO)
                || deviceType.contains(DeviceAddModel.MODEL_VTO2)
                || deviceType.contains(DeviceAddModel.MODEL_VTO3)
                || deviceType.contains(DeviceAddModel.MODEL_VTO4)
                || deviceType.contains(DeviceAddModel.MODEL_VTO5)
        ) {
            return true;
        }
        return false;
    }

    /**
     * Maps a raw model string to a DeviceAddModel constant by trying the getIs* recognisers in a
     * fixed order, and the first hit wins. Order matters: getIsH3AE runs before getIsH3A because
     * getIsH3A also accepts every H3AE string. getIsP2D runs before getIsP3D because it claims the
     * P3D 4G variants. Example: "IPC-H5AEP-0360B" misses every getIsA42 pattern, hits getIsH3AE
     * through IPC-H5AE and returns MODEL_H3AE. "DH-P3D-3F-PV-4G" reaches getIsP2D and returns
     * MODEL_P2D.
     */
    public String convertDeviceModelWithBase(String s)//把一些老的model转换成新的额
    {
        String resultModel = null;
        if (getIsA42(s)) {
            resultModel = DeviceAddModel.MODEL_A42;
        } else if (getIsH3AE(s)) {
            resultModel = DeviceAddModel.MODEL_H3AE;
        } else if (getIsH3A(s)) {
            resultModel = DeviceAddModel.MODEL_H3A;
        } else if (getIsH2C(s)) {
            resultModel = DeviceAddModel.MODEL_H2C;
        } else if (getIsH3B(s)) {
            resultModel = DeviceAddModel.MODEL_H3B;
        } else if (getIsP3B(s)) {
            resultModel = DeviceAddModel.MODEL_P3B;
        } else if (getIsC3A(s)) {
            resultModel = DeviceAddModel.MODEL_C3A;
        } else if (getIsT3D(s)) {
            resultModel = DeviceAddModel.MODEL_T3D;
        } else if (getIsP2D(s)) {
            resultModel = DeviceAddModel.MODEL_P2D;
        } else if (getIsP2DPOE(s)) {
            resultModel = DeviceAddModel.MODEL_P2D_POE;
        } else if (getIsH3D(s)) {
            resultModel = DeviceAddModel.MODEL_H3D;
        } else if (getIsP3D(s)) {
            resultModel = DeviceAddModel.MODEL_P3D;
        } else if (getIsC2K(s)) {
            resultModel = DeviceAddModel.MODEL_C2K;
        } else if (getIsDS21(s)) {
            resultModel = DeviceAddModel.MODEL_DS21;
        } else if (s.contains("DH-SD2A200HB")) {
            resultModel = DeviceAddModel.MODEL_SD2A200HB;
        } else if (getIsP2AE(s)) {
            resultModel = DeviceAddModel.MODEL_P2AE;
        } else if (getIsIPCLowPower4G(s)) {
            resultModel = DeviceAddModel.MODEL_IPC_LOW_POWER_4G;
        } else {
            // Fallback; handleKBVisionDevice returns s unchanged unless it contains one of the
            // model codes listed there.
            resultModel = handleKBVisionDevice(s);
        }

        return resultModel;
    }

    /**
     * Reads dt from the DeviceAddModel.getDeviceInfo() instance and writes the result into that
     * instance's deviceType, so it acts on this object only when this object is that instance.
     * Unlike convertDeviceModelWithBase it has no separate H3AE, DS21 or SD2A200HB branch: an H3AE
     * dt lands on MODEL_H3A because getIsH3A accepts it.
     */
    public void convertDeviceModelWithCode()//把C2用二维码扫出来的转成新的设备model
    {
        final String model = DeviceAddModel.getDeviceInfo().getDt();
        String resultModel = null;
        if (getIsA42(model)) {
            resultModel = DeviceAddModel.MODEL_A42;
        } else if (getIsH3A(model)) {
            resultModel = DeviceAddModel.MODEL_H3A;
        } else if (getIsH2C(model)) {
            resultModel = DeviceAddModel.MODEL_H2C;
        } else if (getIsH3B(model)) {
            resultModel = DeviceAddModel.MODEL_H3B;
        } else if (getIsP3B(model)) {
            resultModel = DeviceAddModel.MODEL_P3B;
        } else if (getIsC3A(model)) {
            resultModel = DeviceAddModel.MODEL_C3A;
        } else if (getIsT3D(model)) {
            resultModel = DeviceAddModel.MODEL_T3D;
        } else if (getIsP2D(model)) {
            resultModel = DeviceAddModel.MODEL_P2D;
        } else if (getIsP2DPOE(model)) {
            resultModel = DeviceAddModel.MODEL_P2D_POE;
        } else if (getIsH3D(model)) {
            resultModel = DeviceAddModel.MODEL_H3D;
        } else if (getIsP3D(model)) {
            resultModel = DeviceAddModel.MODEL_P3D;
        } else if (getIsC2K(model)) {
            resultModel = DeviceAddModel.MODEL_C2K;
        } else if (getIsP2AE(model)) {
            resultModel = DeviceAddModel.MODEL_P2AE;
        } else if (getIsIPCLowPower4G(model)) {
            resultModel = DeviceAddModel.MODEL_IPC_LOW_POWER_4G;
        } else if (!TextUtils.isEmpty(model)) {
            resultModel = model;
        }

        // The KX mapping runs on resultModel, which may by now be a constant rather than the raw
        // dt. Example: dt "SD2A300NB-GNY-A-PV-0400" matches none of the literal patterns above
        // and, if it also contains no model constant, stays as is and becomes "KX-S3P". An empty
        // dt skips this step, so handleKBVisionDevice never receives the null resultModel.
        if (!TextUtils.isEmpty(model)) {
            resultModel = handleKBVisionDevice(resultModel);
        }

        // An empty or null dt leaves deviceType untouched instead of clearing it.
        if (!TextUtils.isEmpty(resultModel)) {
            DeviceAddModel.getDeviceInfo().setDeviceType(resultModel);
        }
    }

    /**
     * Null or empty inputs become "", so the result is never null. di is compared as a whole
     * string ignoring case, and both the AlarmHub2 and AlramHub2 spellings map to
     * MODEL_ALARM_HUB2. Any other di returns model unchanged: ("X", "alarmhub") gives
     * MODEL_ALARM_HUB and ("X", "AlarmHub3") gives "X".
     */
    public String convertDeviceModelWithDI(String model, String di)
    {
        if (TextUtils.isEmpty(model)) {
            model = "";
        }
        if (TextUtils.isEmpty(di)) {
            di = "";
        }
        String resultModel = model;
        if (di.equalsIgnoreCase("AlarmHub")) {
            resultModel = DeviceAddModel.MODEL_ALARM_HUB;
        } else if (di.equalsIgnoreCase("AlarmHub2")) {
            resultModel = DeviceAddModel.MODEL_ALARM_HUB2;
        } else if (di.equalsIgnoreCase("AlramHub2")) {
            resultModel = DeviceAddModel.MODEL_ALARM_HUB2;
        }

        return resultModel;
    }

    /**
     * Substring tests on the hardware id; the first matching branch wins, and otherwise model (or
     * "" for null) comes back. Order decides overlaps: "IPC-H3AE..." matches no earlier pattern
     * and lands in the H3A group, while "IPC-H2AE..." is caught by the A42 group first. The ASC
     * branch also accepts any hwid starting with ASC. The last branch takes any hwid containing
     * vth in all-lower or all-upper case, so "VTH5321" becomes MODEL_VTH.
     */
    public String convertDeviceModelWithHwid(String model, String hwid)
    {
        if (TextUtils.isEmpty(model)) {
            model = "";
        }
        if (TextUtils.isEmpty(hwid)) {
            hwid = "";
        }
        String resultModel = model;
        if (hwid.contains("IPC-WL46AP")
                || hwid.contains("IPC-A42EN-S2-Cayenne")) {
            resultModel = DeviceAddModel.MODEL_WL46AP;
        } else if (hwid.contains("IPC-L26")) {
            resultModel = DeviceAddModel.MODEL_L26;
        } else if (hwid.contains("ASC3202B") || hwid.startsWith("ASC")) {
            resultModel = DeviceAddModel.MODEL_ASC;
        } else if (hwid.contains("HY-SAV849HA-G") || hwid.contains("HY-SAV849HA-E")) {
            resultModel = DeviceAddModel.MODEL_SAV849HA;
        } else if (hwid.contains("IPC-WDS-S2-USA")) {
            resultModel = DeviceAddModel.MODEL_DS21;
        } else if (hwid.contains("ARC3000H")) {
            resultModel = DeviceAddModel.MODEL_ALARM_HUB;
        } else if (hwid.contains("ARC3800H")) {
            resultModel = DeviceAddModel.MODEL_ALARM_HUB2;
        } else if (hwid.contains("IPC-E2AP")
                || hwid.contains("IPC-E4AP")
                || hwid.contains("IPC-H2AE")
                || hwid.contains("IPC-H4AE")

        ) {
            resultModel = DeviceAddModel.MODEL_A42;
        } else if (hwid.contains("IPC-H3A")
                || hwid.contains("IPC-H5A")
                || hwid.contains("IPC-H3AE")
                || hwid.contains("IPC-H5AE")
                || hwid.contains("KX-A3W")
                || hwid.contains("KX-A5W")
                || hwid.contains("KX-A3W-VN")
                || hwid.contains("KX-A5W-VN")

        ) {
            resultModel = DeviceAddModel.MODEL_H3A;
        } else if (hwid.contains("SD-MT1H2000HI-A")
                || hwid.contains("SD-MT1H4000HI-A")
                || hwid.contains("SD-MT1C2000NB-A")
                || hwid.contains("SD-MT1C4000NB-A")

        ) {
            resultModel = DeviceAddModel.MODEL_H2C;
        } else if (hwid.contains("IPC-H3B")
                || hwid.contains("IPC-H5B")
        ) {
            resultModel = DeviceAddModel.MODEL_H3B;
        } else if (hwid.contains("IPC-P3BP-360B")
                || hwid.contains("IPC-P5BP-360B")
                || hwid.contains("IPC-P3BP-PV-360B-Crystal")
                || hwid.contains("IPC-P5BP-PV-360B-Crystal")
                || hwid.contains("IPC-P3BP-PV-360B-Diamond")
                || hwid.contains("IPC-P5BP-PV-360B-Diamond")
        ) {
            resultModel = DeviceAddModel.MODEL_P3B;
        } else if (hwid.contains("IPC-C3AP")
                || hwid.contains("IPC-C5AP")
        ) {
            resultModel = DeviceAddModel.MODEL_C3A;
        } else if (hwid.contains("IPC-T3DP-IL")
                || hwid.contains("IPC-T5DP-IL")
        ) {
            resultModel = DeviceAddModel.MODEL_T3D;
        } else if (hwid.contains("IPC-H3D-3F")
                || hwid.contains("IPC-H5D-5F")
        ) {
            resultModel = DeviceAddModel.MODEL_H3D;
        } else if (hwid.contains("IPC-P3D-3FIL")
                || hwid.contains("IPC-P5D-5FIL")
        ) {
            resultModel = DeviceAddModel.MODEL_P3D;
        } else if (hwid.contains("IPC-C2KP-P")
                || hwid.contains("IPC-C4KP-P")
        ) {
            resultModel = DeviceAddModel.MODEL_C2K;
        } else if (hwid.contains("SD-MT2H3000NB-B")
                || hwid.contains("SD-MT2H5000NB-C")
        ) {
            resultModel = DeviceAddModel.MODEL_P2AE;
        } else if (hwid.contains("SDT3A200-2F-NB-0400-C")
                || hwid.contains("SDT3A400-4F-NB-0400-C")
                || hwid.contains("SDT3A300-3F-NB-0400-A")
        ) {
            resultModel = DeviceAddModel.MODEL_P2D;
        } else if (hwid.contains("IPC-HFW2441DG-4G-SP")
        ) {
            resultModel = DeviceAddModel.MODEL_IPC_LOW_POWER_4G;
        } else if (hwid.contains("SDT3A200-2F-NB1-0400-A")
        ) {
            resultModel = DeviceAddModel.MODEL_P2D_POE;
        } else if (hwid.contains("vth") || hwid.contains("VTH"))
        {
            resultModel = DeviceAddModel.MODEL_VTH;
        }

        return resultModel;
    }

    /**
     * 把原厂型号转换成对应的KX型号，匹配不到时原样返回
     *
     * @param model 原厂型号
     * @return 转换后的型号
     */
    private String handleKBVisionDevice(String model) {
        // The checks run top to bottom with case-sensitive contains and return at the first hit,
        // so for overlapping codes the earlier check decides. For example "IPC-P3FP-PV-0360B-PRO"
        // stops at KX-S3L-PRO. model must be non-null, because the first contains call
        // dereferences it.
        String resultModel = model;
        if (model.contains("IPC-H3AEP-0360B"))
        {
            resultModel = "KX-A3W";
            return resultModel;
        }

        if (model.contains("IPC-H5AEP-0360B"))
        {
            resultModel = "KX-A5W";
            return resultModel;
        }


        if (model.contains("SD-H2C-0400B"))
        {
            resultModel = "KX-C2W";
            return resultModel;
        }

        if (model.contains("SD-H4C-0400B"))
        {
            resultModel = "KX-C4W";
            return resultModel;
        }


        if (model.contains("SD-P3AE-PV-0400B"))
        {
            resultModel = "KX-S3W";
            return resultModel;
        }

        if (model.contains("SD-P5AE-PV-0400B"))
        {
            resultModel = "KX-S5W";
            return resultModel;
        }

        if (model.contains("IPC-P3BP-PV-0360B"))
        {
            resultModel = "KX-S3BW";
            return resultModel;
        }

        if (model.contains("IPC-P5BP-PV-0360B"))
        {
            resultModel = "KX-S5BW";
            return resultModel;
        }

        if (model.contains("IPC-P3FP-PV-0360B-PRO"))
        {
            resultModel = "KX-S3L-PRO";
            return resultModel;
        }

        if (model.contains("IPC-P5FP-PV-0360B-PRO"))
        {
            resultModel = "KX-S5L-PRO";
            return resultModel;
        }

        if (model.contains("IPC-P8FP-PV-0360B-PRO"))
        {
            resultModel = "KX-S8L-PRO";
            return resultModel;
        }

        if(model.contains("XVR1B08-I/T"))
        {
            resultModel = "KX-7108T-VN";
            return resultModel;
        }

        if (model.contains("IPC-P3DP-3F-PV-0280B/0600B"))
        {
            resultModel = "KX-SM6L";
            return resultModel;
        }


        if (model.contains("IPC-P5DP-5F-PV-0280B/0600B"))
        {
            resultModel = "KX-SM10L";
            return resultModel;
        }

        if (model.contains("IPC-H3DP-3F-0360B"))
        {
            resultModel = "KX-AM6W";
            return resultModel;
        }

        if (model.contains("IPC-H5DP-5F-0360B"))
        {
            resultModel = "KX-AM10W";
            return resultModel;
        }

        if (model.contains("SD2A300NB-GNY-A-PV-0400"))
        {
            resultModel = "KX-S3P";
            return resultModel;
        }

        if (model.contains("SD2A500NB-GNY-A-PV-0400"))
        {
            resultModel = "KX-S5P";
            return resultModel;
        }

        if (model.contains("IPC-P5ASP-PV-0400B-S2"))
        {
            resultModel = "KX-S5L";
            return resultModel;
        }

        if (model.contains("IPC-P3ASP-PV-0400B-S2"))
        {
            resultModel = "KX-S3L";
            return resultModel;
        }

        if (model.contains("SD-P5AE-PV-4G-EAU-0400B"))
        {
            resultModel = "KX-S5L-4G";
            return resultModel;
        }

        if (model.contains("IPC-HFW2441DGP-4G-SP-EAU-B-0360B"))
        {
            resultModel = "KX-C43SL-4G";
            return resultModel;
        }

        if (model.contains("SD-P3D-3F-PV-4G-EAU-0400B"))
        {
            resultModel = "KX-SM6L-4G";
            return resultModel;
        }

        if (model.contains("SD-P3AE-PV-4G-EAU-0400B"))
        {
            resultModel = "KX-S3L-4G";
            return resultModel;
        }

        if (model.contains("DH-IPC-HFW1339DTK2P-SAW-IL-0360B"))
        {
            resultModel = "KX-A31D";
            return resultModel;
        }

        if (model.contains("DH-IPC-HFW1539DTK2P-SAW-IL-0360B"))
        {
            resultModel = "KX-A51D";
            return resultModel;
        }

        if (model.contains("DH-IPC-HDW1339DAP-SAW-IL-0280B"))
        {
            resultModel = "KX-C32D";
            return resultModel;
        }

        if (model.contains("DH-IPC-HDW1539DAP-SAW-IL-0280B"))
        {
            resultModel = "KX-C52D";
            return resultModel;
        }

        if (model.contains("IPC-P3ASP-PV-0400B-S2"))
        {
            resultModel = "KX-S3L";
            return resultModel;
        }

        if (model.contains("IPC-P5ASP-PV-0400B-S2"))
        {
            resultModel = "KX-S5L";
            return resultModel;
        }

        if (model.contains("DH-IPC-HFW1339DTK2P-SAW-IL-0360B"))
        {
            resultModel = "KX-A31D";
            return resultModel;
        }

        if (model.contains("DH-IPC-HFW1539DTK2P-SAW-IL-0360B"))
        {
            resultModel = "KX-A51D";
            return resultModel;
        }

        if(model.contains("XVR1B04-I/T"))
        {
            resultModel = "KX-7104T";
            return resultModel;
        }

        if(model.contains("XVR1B08-I/T"))
        {
            resultModel = "KX-7108T";
            return resultModel;
        }


        if (model.contains("IPC-H2AEP-0360B"))
        {
            resultModel = "KX-A2W";
            return resultModel;
        }

        if (model.contains("IPC-H4AEP-0360B"))
        {
            resultModel = "KX-A4W";
            return resultModel;
        }
        return resultModel;
    }

    public String getDeviceCodeModel() {
        return deviceCodeModel == null ? "" : deviceCodeModel;
    }

    public void setDeviceCodeModel(String deviceCodeModel) {
        this.deviceCodeModel = deviceCodeModel;
    }


    public String getDeviceModel() {
        return deviceModel == null ? "" : deviceModel;
    }


    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public NET_OUT_WLAN_ACCESSPOINT getSoftap_ssids() {
        return softap_ssids;
    }


    public void setSoftap_ssids(NET_OUT_WLAN_ACCESSPOINT softap_ssids) {
        this.softap_ssids = softap_ssids;
    }

    public NET_WLAN_ACCESSPOINT_INFO getSoftap_ssidinfo() {
        return softap_ssidinfo;
    }


    public void setSoftap_ssidinfo(NET_WLAN_ACCESSPOINT_INFO softap_ssidinfo) {
        this.softap_ssidinfo = softap_ssidinfo;
    }


    public List<WlanInfo> getSoftap_wlaninfos() {
        // A null list is replaced by a new empty list on each call without being stored, so items
        // added to the returned list are lost while the field is null; use setSoftap_wlaninfos to
        // keep them.
        return softap_wlaninfos == null ? new ArrayList<WlanInfo>() : softap_wlaninfos;
    }


    public void setSoftap_wlaninfos(List<WlanInfo> softap_wlaninfos) {
        this.softap_wlaninfos = softap_wlaninfos;
    }

    public WlanInfo getSoftap_wlaninfo() {
        return softap_wlaninfo;
    }


    public void setSoftap_wlaninfo(WlanInfo softap_wlaninfo) {
        this.softap_wlaninfo = softap_wlaninfo;
    }


    public String getSoftap_ip() {
        return softap_ip == null ? "" : softap_ip;
    }


    public void setSoftap_ip(String softap_ip) {
        this.softap_ip = softap_ip;
    }

    public long getSoftap_loginhandle() {
        return softap_loginhandle;
    }


    public void setSoftap_loginhandle(long softap_loginhandle) {
        this.softap_loginhandle = softap_loginhandle;
    }


    public boolean getSoftap_init() {
        return softap_init;
    }


    public void setSoftap_init(boolean softap_init) {
        this.softap_init = softap_init;
    }


    public boolean getSoftap_isDB() {
        return softap_isDB;
    }


    public void setSoftap_isDB(boolean softap_isDB) {
        this.softap_isDB = softap_isDB;
    }

    public int getSoftap_port() {
        return softap_port;
    }


    public void setSoftap_port(int softap_port) {
        this.softap_port = softap_port;
    }


    public int getConfigNetworkType() {
        return configNetworkType;
    }

    public void setConfigNetworkType(int configNetworkType) {
        this.configNetworkType = configNetworkType;
    }

    public int getSoftAPNetworkConfigType() {
        return softAPNetworkConfigType;
    }

    public void setSoftAPNetworkConfigType(int softAPNetworkConfigType) {
        this.softAPNetworkConfigType = softAPNetworkConfigType;
    }

    public boolean isFirstConfigNet() {
        return isFirstConfigNet;
    }

    public void setFirstConfigNet(boolean isFirstConfigNet) {
        this.isFirstConfigNet = isFirstConfigNet;
    }

    /**
     * Substring test on MODEL_VTH; convertDeviceModelWithHwid yields this constant for any hwid
     * containing vth or VTH.
     */
    public boolean getIsVTH() {
        if (deviceType == null) {
            return false;
        }
        if (deviceType.contains(DeviceAddModel.MODEL_VTH)) {
            return true;
        }
        return false;
    }


    /**
     * Returns "" for null; the support* and is* sensor methods read the type through here, so a
     * null type never throws there.
     */
    public String getDeviceType() {
        return deviceType == null ? "" : deviceType;
    }


    public boolean getIsNVR() {
        if (deviceType == null) {
            return false;
        }
        if (deviceType.contains(DeviceAddModel.MODEL_NVR)) {
            return true;
        }
        return false;
    }

    /**
     * Classifies deviceType as 0, 1, 2, 3 or 4, or as -1 for null or no match. It tests groups of
     * DeviceAddModel constants in order with contains, and the first group that matches wins. The
     * first five blocks and the next five repeat the same code sequence (0, 1, 2, 3, 4) with
     * further constants, so a type is tried against the camera, VTO or intercom, alarm, doorbell
     * and access groups twice. Because matching is by substring, a type containing both a camera
     * constant and an alarm constant yields 0.
     */
    public int getDeviceModule()
    {
        if (deviceType == null) {
            return -1;
        }
        if (deviceType.contains(DeviceAddModel.MODEL_CAMERA)
                || deviceType.contains(DeviceAddModel.MODEL_CAMERA2)
                || deviceType.contains(DeviceAddModel.MODEL_NVR)
                || deviceType.contains(DeviceAddModel.MODEL_CAMERA3)
                || deviceType.contains(DeviceAddModel.MODEL_SD2A200HB)
                || deviceType.contains(DeviceAddModel.MODEL_L26)
                || deviceType.contains(DeviceAddModel.MODEL_WL46AP)
                || deviceType.contains(DeviceAddModel.MODEL_A42)
                || deviceType.contains(DeviceAddModel.MODEL_CAMERA4)
                || deviceType.contains(DeviceAddModel.MODEL_H3A)
                || deviceType.contains(DeviceAddModel.MODEL_H3AE)
                || deviceType.contains(DeviceAddModel.MODEL_H2C)
                || deviceType.contains(DeviceAddModel.MODEL_H3B)
                || deviceType.contains(DeviceAddModel.MODEL_P3B)
                || deviceType.contains(DeviceAddModel.MODEL_C3A)
                || deviceType.contains(DeviceAddModel.MODEL_T3D)
                || deviceType.contains(DeviceAddModel.MODEL_H3D)
                || deviceType.contains(DeviceAddModel.MODEL_P3D)
                || deviceType.contains(DeviceAddModel.MODEL_C2K)
                || deviceType.contains(DeviceAddModel.MODEL_P2AE)
                || deviceType.contains(DeviceAddModel.MODEL_P2AE_4G)
                || deviceType.contains(DeviceAddModel.MODEL_P2D)
                || deviceType.contains(DeviceAddModel.MODEL_P2D_POE)
                || deviceType.contains(DeviceAddModel.MODEL_IPC_LOW_POWER_4G)
                || deviceType.contains(DeviceAddModel.MODEL_CAMERA5)
                || deviceType.contains(DeviceAddModel.MODEL_CAMERA6)

                ) {
            return 0;
        }
        // Reached only when no camera-group constant is in the type, so any type that also embeds
        // a camera-group constant gets 0 instead.
        if (deviceType.contains(DeviceAddModel.MODEL_VTO)
                || deviceType.contains(DeviceAddModel.MODEL_INTERCOM)
                || deviceType.contains(DeviceAddModel.MODEL_INTERCOM2)) {
            return 1;
        }
        if (deviceType.contains(DeviceAddModel.MODEL_ALARM)) {
            return 2;
        }
        if (deviceType.contains(DeviceAddModel.MODEL_DOORBELL)) {
            return 3;
        }
        if (deviceType.contains(DeviceAddModel.MODEL_ACCESS)) {
            return 4;
        }
        // Second pass for code 0; only types that none of the five blocks above claimed reach it.
        if (
                deviceType.contains(DeviceAddModel.MODEL_CAMERA10)
                        || deviceType.contains(DeviceAddModel.MODEL_CAMERA11)
                        || deviceType.contains(DeviceAddModel.MODEL_SAV849HA)
                        || deviceType.contains(DeviceAddModel.MODEL_L26)
                        || deviceType.contains(DeviceAddModel.MODEL_WL46AP)
                        || deviceType.contains(DeviceAddModel.MODEL_A42)

                        || deviceType.contains(DeviceAddModel.MODEL_H3A)
                        || deviceType.contains(DeviceAddModel.MODEL_H2C)
                        || deviceType.contains(DeviceAddModel.MODEL_H3B)
                        || deviceType.contains(DeviceAddModel.MODEL_P3B)
                        || deviceType.contains(DeviceAddModel.MODEL_C3A)
                        || deviceType.contains(DeviceAddModel.MODEL_T3D)
                        || deviceType.contains(DeviceAddModel.MODEL_H3D)
                        || deviceType.contains(DeviceAddModel.MODEL_P3D)
                        || deviceType.contains(DeviceAddModel.MODEL_C2K)
                        || deviceType.contains(DeviceAddModel.MODEL_P2AE)
                        || deviceType.contains(DeviceAddModel.MODEL_P2AE_4G)
                        || deviceType.contains(DeviceAddModel.MODEL_P2D)
                        || deviceType.contains(DeviceAddModel.MODEL_P2D_POE)
                        || deviceType.contains(DeviceAddModel.MODEL_IPC_LOW_POWER_4G)
                        || deviceType.contains(DeviceAddModel.MODEL_CAMERA5)
                        || deviceType.contains(DeviceAddModel.MODEL_CAMERA7)
                        || deviceType.contains(DeviceAddModel.MODEL_CAMERA8)
                        || deviceType.contains(DeviceAddModel.MODEL_CAMERA9)


                ) {
            return 0;
        }
        if (
                deviceType.contains(DeviceAddModel.MODEL_INTERCOM3)
                        || deviceType.contains(DeviceAddModel.MODEL_INTERCOM4)
                        || deviceType.contains(DeviceAddModel.MODEL_DS21)
                        || deviceType.contains(DeviceAddModel.MODEL_VTO2)
                        || deviceType.contains(DeviceAddModel.MODEL_VTO3)
                        || deviceType.contains(DeviceAddModel.MODEL_VTO4)
                        || deviceType.contains(DeviceAddModel.MODEL_VTO5)
                        || deviceType.contains(DeviceAddModel.MODEL_VTH)
                        || deviceType.contains(DeviceAddModel.MODEL_INTERCOM5)
                ) {
            return 1;
        }
        if (
                deviceType.contains(DeviceAddModel.MODEL_ALARM2)
                        || deviceType.contains(DeviceAddModel.MODEL_ALARM3)
                        || deviceType.contains(DeviceAddModel.MODEL_ALARM_HUB)
                        || deviceType.contains(DeviceAddModel.MODEL_ALARM_HUB2)
                        || deviceType.contains(DeviceAddModel.MODEL_ALARM4)
                ) {
            return 2;
        }

        if (deviceType.contains(DeviceAddModel.MODEL_DOORBELL2)) {
            return 3;
        }

        if (deviceType.contains(DeviceAddModel.MODEL_ACCESS2)
                || deviceType.contains(DeviceAddModel.MODEL_ASC)
                ) {
            return 4;
        }

        // -1 also covers an empty type left by getNetConfigWay or supportBluetoothConfigMode,
        // unless a constant is itself empty.
        return -1;
    }

    /**
     * Returns false for every type when LoginModule.instance().isTMCountry() is true, before
     * deviceType is examined; otherwise true when deviceType contains any listed constant.
     * isCloud() ORs this in, so these types count as cloud devices outside that mode.
     */
    public boolean getIsCivilian() {
        if (LoginModule.instance().isTMCountry()) {
            return false;
        }
        if (deviceType == null) {
            return false;
        }
        if (deviceType.contains(DeviceAddModel.MODEL_INTERCOM)
                || deviceType.contains(DeviceAddModel.MODEL_INTERCOM2)
                || deviceType.contains(DeviceAddModel.MODEL_VTH)
                || deviceType.contains(DeviceAddModel.MODEL_ASC)
                || deviceType.contains(DeviceAddModel.MODEL_L26)
                || deviceType.contains(DeviceAddModel.MODEL_WL46AP)
                || deviceType.contains(DeviceAddModel.MODEL_A42)


                || deviceType.contains(DeviceAddModel.MODEL_H3A)
                || deviceType.contains(DeviceAddModel.MODEL_H2C)
                || deviceType.contains(DeviceAddModel.MODEL_H3B)
                || deviceType.contains(DeviceAddModel.MODEL_P3B)
                || deviceType.contains(DeviceAddModel.MODEL_C3A)
                || deviceType.contains(DeviceAddModel.MODEL_T3D)
                || deviceType.contains(DeviceAddModel.MODEL_H3D)
                || deviceType.contains(DeviceAddModel.MODEL_P3D)
                || deviceType.contains(DeviceAddModel.MODEL_C2K)
                || deviceType.contains(DeviceAddModel.MODEL_P2AE)
                || deviceType.contains(DeviceAddModel.MODEL_P2AE_4G)
                || deviceType.contains(DeviceAddModel.MODEL_P2D)
                || deviceType.contains(DeviceAddModel.MODEL_P2D_POE)
                || deviceType.contains(DeviceAddModel.MODEL_IPC_LOW_POWER_4G)

                || deviceType.contains(DeviceAddModel.MODEL_CAMERA5)
                || deviceType.contains(DeviceAddModel.MODEL_CAMERA7)
                || deviceType.contains(DeviceAddModel.MODEL_INTERCOM3)
                || deviceType.contains(DeviceAddModel.MODEL_INTERCOM4)
                || deviceType.contains(DeviceAddModel.MODEL_DS21)
                || deviceType.contains(DeviceAddModel.MODEL_CAMERA8)
                || deviceType.contains(DeviceAddModel.MODEL_CAMERA9)
                || deviceType.contains(DeviceAddModel.MODEL_ALARM_HUB)
                || deviceType.contains(DeviceAddModel.MODEL_ALARM_HUB2)

                || deviceType.contains(DeviceAddModel.MODEL_CAMERA11)
                || deviceType.contains(DeviceAddModel.MODEL_CAMERA10)

                || deviceType.contains(DeviceAddModel.MODEL_CIVILIAN)
                || deviceType.contains(DeviceAddModel.MODEL_CIVILIAN2)
                || deviceType.contains(DeviceAddModel.MODEL_INTERCOM5)) {
            return true;
        }
        return false;
    }

    /**
     * Recognisers of this shape return false for null. They then mix whole-string,
     * case-insensitive matches (the constant and short codes like C2K-P) with case-sensitive
     * substring matches on IPC- and DH- prefixes. So "ipc-c2kp" matches nothing, while
     * "DH-IPC-C2KP-P" matches through IPC-C2K.
     */
    public boolean getIsC2K(String s) {
        if (s == null) {
            return false;
        }
        if (s.equalsIgnoreCase(DeviceAddModel.MODEL_C2K)
                || s.contains("IPC-C2K")
                || s.contains("IPC-C4K")
                || s.contains("DH-C2K")
                || s.contains("DH-C4K")
                || s.equalsIgnoreCase("C2K-P")
                || s.equalsIgnoreCase("C4K-P")

        ) {
            return true;
        }
        return false;
    }

    /**
     * Any string containing upper-case DS21 matches, wherever it appears, for example "IPC-DS21X".
     */
    public boolean getIsDS21(String s) {
        if (s == null) {
            return false;
        }
        if (s.equalsIgnoreCase(DeviceAddModel.MODEL_DS21)
                || s.contains("DS21")
        ) {
            return true;
        }
        return false;
    }

    /**
     * Also returns true for everything getIsH3AE accepts. That is why convertDeviceModelWithBase,
     * which needs a distinct H3AE result, tests getIsH3AE first.
     */
    public boolean getIsH3A(String s) {
        if (s == null) {
            return false;
        }
        if (s.equalsIgnoreCase(DeviceAddModel.MODEL_H3A)
                || s.contains("IPC-H3A")
                || s.contains("IPC-H5A")
                || s.contains("DH-H3A")
                || s.contains("DH-H5A")
                || s.equalsIgnoreCase("H3A")
                || s.equalsIgnoreCase("H5A")
                || s.contains("KX-A3W")
                || s.contains("KX-A5W")

        ) {
            return true;
        }

        if (getIsH3AE(s)) {
            return true;
        }
        return false;
    }

    /**
     * Has no equality check against a DeviceAddModel constant, unlike its siblings. KX-A3W-VN
     * matches here and also in getIsH3A through KX-A3W.
     */
    public boolean getIsH3AE(String s) {
        if (s == null) {
            return false;
        }
        if (s.contains("IPC-H3AE")
                || s.contains("IPC-H5AE")
                || s.contains("DH-H3AE")
                || s.contains("DH-H5AE")
                || s.equalsIgnoreCase("H3AE")
                || s.equalsIgnoreCase("H5AE")
                || s.contains("KX-A3W-VN")
                || s.contains("KX-A5W-VN")

        ) {
            return true;
        }

        return false;
    }


    /**
     * Pure substring test on the constant, so any string that embeds MODEL_IPC_LOW_POWER_4G
     * counts.
     */
    public boolean getIsIPCLowPower4G(String s) {
        if (s == null) {
            return false;
        }
        if (s.contains(DeviceAddModel.MODEL_IPC_LOW_POWER_4G)) {
            return true;
        }
        return false;
    }

    /**
     * Both converters check this first, so any string containing IPC-H2A, IPC-H4A, DH-H2A or
     * DH-H4A, including the AE variants, maps to MODEL_A42 before any other recogniser runs. The
     * KX-A2W and KX-A4W checks are whole-string and case-insensitive, so the handleKBVisionDevice
     * output is recognised only when it stands alone.
     */
    public boolean getIsA42(String s) {
        if (s == null) {
            return false;
        }
        if (s.equalsIgnoreCase(DeviceAddModel.MODEL_A42)
                || s.contains("IPC-E2AP")
                || s.contains("IPC-E4AP")
                || s.contains("DH-H2A")
                || s.contains("DH-H4A")
                || s.equalsIgnoreCase("H2A")
                || s.equalsIgnoreCase("H4A")
                || s.equalsIgnoreCase("KX-A2W")
                || s.equalsIgnoreCase("KX-A4W")
                || s.contains("IPC-H2A")
                || s.contains("IPC-H4A")
                || s.contains("IPC-H2AE")
                || s.contains("IPC-H4AE")
                || s.contains("DH-H2AE")
                || s.contains("DH-H4AE")
                || s.equalsIgnoreCase("H2AE")
                || s.equalsIgnoreCase("H4AE")
                || s.equalsIgnoreCase("KX-A2W")
                || s.equalsIgnoreCase("KX-A4W")

        ) {
            return true;
        }
        return false;
    }

    /**
     * KX-C2W and KX-C4W, which handleKBVisionDevice produces from SD-H2C and SD-H4C codes, are
     * recognised only as whole strings.
     */
    public boolean getIsH2C(String s) {
        if (s == null) {
            return false;
        }
        if (s.equalsIgnoreCase(DeviceAddModel.MODEL_H2C)
                || s.contains("IPC-H2C")
                || s.contains("IPC-H4C")
                || s.contains("DH-H2C")
                || s.contains("DH-H4C")
                || s.equalsIgnoreCase("H2C")
                || s.equalsIgnoreCase("H4C")
                || s.equalsIgnoreCase("KX-C2W")
                || s.equalsIgnoreCase("KX-C4W")) {
            return true;
        }
        return false;
    }

    public boolean getIsH3B(String s) {
        if (s == null) {
            return false;
        }
        if (s.equalsIgnoreCase(DeviceAddModel.MODEL_H3B)
                || s.contains("IPC-H3B")
                || s.contains("IPC-H5B")
                || s.contains("DH-H3B")
                || s.contains("DH-H5B")
                || s.equalsIgnoreCase("H3B")
                || s.equalsIgnoreCase("H5B")) {
            return true;
        }
        return false;
    }

    /**
     * The P3B-PV and P5B-PV substrings catch names that lack the IPC- or DH- prefix, such as
     * "SD-P3B-PV".
     */
    public boolean getIsP3B(String s) {
        if (s == null) {
            return false;
        }
        if (s.equalsIgnoreCase(DeviceAddModel.MODEL_P3B)
                || s.contains("IPC-P3B")
                || s.contains("IPC-P5B")
                || s.contains("DH-P3B")
                || s.contains("DH-P5B")
                || s.equalsIgnoreCase("P3B")
                || s.equalsIgnoreCase("P5B")
                || s.contains("P3B-PV")
                || s.contains("P5B-PV")
                || s.equalsIgnoreCase("KX-S3BW")
                || s.equalsIgnoreCase("KX-S5BW")

        ) {
            return true;
        }
        return false;
    }

    public boolean getIsC3A(String s) {
        if (s == null) {
            return false;
        }
        if (s.equalsIgnoreCase(DeviceAddModel.MODEL_C3A)
                || s.contains("IPC-C3A")
                || s.contains("IPC-C5A")
                || s.contains("DH-C3A")
                || s.contains("DH-C5A")
                || s.equalsIgnoreCase("C3A")
                || s.equalsIgnoreCase("C5A")

        ) {
            return true;
        }
        return false;
    }

    public boolean getIsT3D(String s) {
        if (s == null) {
            return false;
        }
        if (s.equalsIgnoreCase(DeviceAddModel.MODEL_T3D)
                || s.contains("IPC-T3D")
                || s.contains("IPC-T5D")
                || s.contains("DH-T3D")
                || s.contains("DH-T5D")
                || s.equalsIgnoreCase("T3D")
                || s.equalsIgnoreCase("T5D")

        ) {
            return true;
        }
        return false;
    }

    /**
     * Short codes match only as whole strings with their -3F or -5F suffix; a bare H3D is accepted
     * only when embedded as IPC-H3D or DH-H3D, or when it equals the constant.
     */
    public boolean getIsH3D(String s) {
        if (s == null) {
            return false;
        }
        if (s.equalsIgnoreCase(DeviceAddModel.MODEL_H3D)
                || s.contains("IPC-H3D")
                || s.contains("IPC-H5D")
                || s.contains("DH-H3D")
                || s.contains("DH-H5D")
                || s.equalsIgnoreCase("H3D-3F")
                || s.equalsIgnoreCase("H5D-5F")
                || s.equalsIgnoreCase("KX-AM6W")
                || s.equalsIgnoreCase("KX-AM10W")

        ) {
            return true;
        }
        return false;
    }

    /**
     * Also true for DH-P3D 4G strings, but both converters test getIsP2D earlier, and getIsP2D
     * claims those through getIsP3D4G.
     */
    public boolean getIsP3D(String s) {
        if (s == null) {
            return false;
        }
        if (s.equalsIgnoreCase(DeviceAddModel.MODEL_P3D)
                || s.contains("IPC-P3D")
                || s.contains("IPC-P5D")
                || s.contains("DH-P3D")
                || s.contains("DH-P5D")
                || s.equalsIgnoreCase("P3D-3FIL")
                || s.equalsIgnoreCase("P5D-5FIL")

        ) {
            return true;
        }
        return false;
    }

    /**
     * Called only from getIsP2D here; the SD-WPT1339DD-PV-4G forms share the P2D result with the
     * P3D 4G names.
     */
    public boolean getIsP3D4G(String s) {
        if (s == null) {
            return false;
        }
        if (s.contains("DH-P3D-3F-PV-4G") || s.contains("P3D-3F-PV-4G") || s.contains("DH-SD-WPT1339DD-PV-4G") || s.contains("SD-WPT1339DD-PV-4G") || s.equalsIgnoreCase("KX-SM6L-4G")) {
            return true;
        }
        return false;
    }

    /**
     * Example: "DH-P3D-3F-PV-4G" contains none of the IPC-P2D, IPC-P4D, DH-P2D or DH-P4D patterns,
     * but getIsP3D4G accepts it, so the result is true.
     */
    public boolean getIsP2D(String s) {
        if (s == null) {
            return false;
        }
        if (s.equalsIgnoreCase(DeviceAddModel.MODEL_P2D)
                || s.contains("IPC-P2D")
                || s.contains("IPC-P4D")
                || s.contains("DH-P2D")
                || s.contains("DH-P4D")
        ) {
            return true;
        }
        if (getIsP3D4G(s)) {
            return true;
        }
        return false;
    }

    public boolean getIsP2DPOE(String s) {
        if (s == null) {
            return false;
        }
        if (s.equalsIgnoreCase(DeviceAddModel.MODEL_P2D_POE)
                || s.contains("DH-SDT2A200-2F")
                || s.contains("SDT2A200-2F")
        ) {
            return true;
        }
        return false;
    }

    /**
     * Any string containing P3AE or P5AE matches case-sensitively, including 4G names such as
     * "SD-P5AE-PV-4G-EAU-0400B"; the constants and the KX 4G names must match as whole strings.
     */
    public boolean getIsP2AE(String s) {
        if (s == null) {
            return false;
        }
        if (s.equalsIgnoreCase(DeviceAddModel.MODEL_P2AE)
                || s.equalsIgnoreCase(DeviceAddModel.MODEL_P2AE_4G)
                || s.equalsIgnoreCase("KX-S5L-4G")
                || s.equalsIgnoreCase("KX-S3L-4G")
                || s.contains("P3AE")
                || s.contains("P5AE")
        ) {
            return true;
        }
        return false;
    }

    /**
     * sc and dt both come from the DeviceAddModel.getDeviceInfo() instance, not from this object.
     * An empty sc there returns false regardless of dt; otherwise dt is matched by substring, so a
     * non-empty sc with dt "DH-SD-H2C-0400B" gives true.
     */
    public boolean getIsForceOldInitDevice() {
        if (TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getSc())) {
            return false;
        }
        String dt = DeviceAddModel.getDeviceInfo().getDt();
        return dt.contains("DH-H4C")
                || dt.contains("KX-C2W")
                || dt.contains("KX-C4W")
                || dt.contains("DH-H2C")
                || dt.contains("DH-SD-H4C-0400B")
                || dt.contains("DH-SD-H2C-0400B");
    }

    /**
     * Uses whole-string, case-insensitive comparison, so unlike getIsVto a type that merely
     * contains MODEL_VTO does not count. A catalog of BSC or VTO also qualifies; it is read
     * through getCatalog, so a null catalog compares as "".
     */
    public boolean getIsAccessOrVTODevice()//是否门禁或vto
    {
        if (deviceType == null) {
            return false;
        }
        if (deviceType.equalsIgnoreCase(DeviceAddModel.MODEL_ACCESS) || deviceType.equalsIgnoreCase(DeviceAddModel.MODEL_VTO) || getCatalog().equalsIgnoreCase("BSC") || getCatalog().equalsIgnoreCase("VTO")) {
            return true;
        }
        return false;
    }

    public boolean getIsHandleImouLcAccount() {
        if (deviceType == null) {
            return false;
        }
        // True for alarm hub types through getIsGateway and for any type containing MODEL_ASC.
        if (getIsGateway() || deviceType.contains(DeviceAddModel.MODEL_ASC)) {
            return true;
        }
        return false;
    }

    /**
     * True when the ability list has a TCM or SCCode token, or when hasSCCodeAbility falls back to
     * a non-empty sc. The direct SCCode test does not apply the L26 exclusion: an L26 type with
     * ability "SCCode" gets false from hasSCCodeAbility but true here.
     */
    public boolean hasTCMAbility() {
        return hasAbility("TCM") || hasAbility("SCCode") || hasSCCodeAbility();
    }

    /**
     * Tests the TCM token alone; other tokens in the list make no difference.
     */
    public boolean hasOnlyTCMAbility() {
        return hasAbility("TCM");
    }

    /**
     * L26 types never report it. With no ability string at all, a non-empty sc on the
     * DeviceAddModel.getDeviceInfo() instance counts. Once an ability string exists, only an
     * SCCode token counts, even when sc is set.
     */
    public boolean hasSCCodeAbility() {
        boolean result = false;
        if (getDeviceType().contains(DeviceAddModel.MODEL_L26))
        {
            return false;
        }
        if (TextUtils.isEmpty(getAbility())) {
            result = !TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getSc());
        } else {
            result = hasAbility("SCCode");
        }

        return result;
    }

    /**
     * Exact, case-sensitive token match after splitting on commas without trimming. "TCM,SCCode"
     * yields TCM and SCCode, but "TCM, SCCode" yields " SCCode", which does not equal SCCode.
     */
    public boolean hasAbility(String ability) {
        boolean result = false;
        if (TextUtils.isEmpty(getAbility())) {
            return false;
        }
        List<String> abilityList = transferAbilityToArray(getAbility());
        if (abilityList.contains(ability)) {
            return true;
        }

        return result;
    }

    /**
     * String.split drops trailing empty strings, so "TCM," gives the single token TCM. For ","
     * split returns an empty array and the list stays empty.
     */
    private List<String> transferAbilityToArray(String ability) {
        List<String> array = new ArrayList<>();
        if (TextUtils.isEmpty(ability)) {
            return array;
        }
        String[] _abilityArray = ability.split(",");
        if (_abilityArray.length != 0) {
            Collections.addAll(array, _abilityArray);
        }
        return array;
    }


    /**
     * Substring match on the two hub constants; convertDeviceModelWithDI and
     * convertDeviceModelWithHwid are where those constants get assigned from di or hardware ids.
     */
    public boolean getIsGateway() {
        if (deviceType == null) {
            return false;
        }
        if (deviceType.contains(DeviceAddModel.MODEL_ALARM_HUB) || deviceType.contains(DeviceAddModel.MODEL_ALARM_HUB2)) {
            return true;
        }
        return false;
    }

    /**
     * Picks the network-configuration way in priority order. When isTMCountry() is true the
     * default way is returned. Otherwise the Bluetooth, SIM-card and SoftAP modes from the type
     * and wifiConfigMode are tried, and only then the fixed lists of type constants. Example: a
     * type containing MODEL_H3A returns the Bluetooth way although H3A is also in the SoftAP list
     * below, because supportBluetoothConfigMode runs first. A type in neither list gets
     * NET_CONFIG_WAY_NONE.
     */
    public int getNetConfigWay() {
        // normalizes the stored device type: null becomes ""
        deviceType = getDeviceType();
        if (LoginModule.instance().isTMCountry())
        {
            return DeviceAddModel.NET_CONFIG_WAY_DEFAULT;
        }

        // These checks run before the type lists, so a wifiConfigMode listing SIMCard or SoftAP
        // overrides the list a type would otherwise fall into, unless Bluetooth already won.
        if (supportBluetoothConfigMode()) {
            return DeviceAddModel.NET_CONFIG_WAY_BLUETOOTH;
        }
        if (supportSIMCardConfigMode()) {
            return DeviceAddModel.NET_CONFIG_WAY_SIM_CARD;
        }
        if (supportSoftAPConfigMode()) {
            return DeviceAddModel.NET_CONFIG_WAY_SOFTAP;
        }
        // These are substring tests, and this list is tested first, so a type that embeds
        // constants from both lists gets SoftAP.
        if (
                deviceType.contains(DeviceAddModel.MODEL_INTERCOM3)
                        || deviceType.contains(DeviceAddModel.MODEL_INTERCOM4)
                        || deviceType.contains(DeviceAddModel.MODEL_DS21)
                        || deviceType.contains(DeviceAddModel.MODEL_INTERCOM5)
                        || deviceType.contains(DeviceAddModel.MODEL_SD2A200HB)
                        || deviceType.contains(DeviceAddModel.MODEL_CAMERA)
                        || deviceType.contains(DeviceAddModel.MODEL_ALARM2)
                        || deviceType.contains(DeviceAddModel.MODEL_ALARM3)

                        || deviceType.contains(DeviceAddModel.MODEL_ALARM_HUB)
                        || deviceType.contains(DeviceAddModel.MODEL_ALARM_HUB2)
                        || deviceType.contains(DeviceAddModel.MODEL_CAMERA8)
                        || deviceType.contains(DeviceAddModel.MODEL_CAMERA5)
                        || deviceType.contains(DeviceAddModel.MODEL_CAMERA7)
                        || deviceType.contains(DeviceAddModel.MODEL_CAMERA9)
                        || deviceType.contains(DeviceAddModel.MODEL_CAMERA11)
                        || deviceType.contains(DeviceAddModel.MODEL_CAMERA10)
                        || deviceType.contains(DeviceAddModel.MODEL_L26)
                        || deviceType.contains(DeviceAddModel.MODEL_WL46AP)
                        || deviceType.contains(DeviceAddModel.MODEL_A42)

                        || deviceType.contains(DeviceAddModel.MODEL_H3A)
                        || deviceType.contains(DeviceAddModel.MODEL_H2C)
                        || deviceType.contains(DeviceAddModel.MODEL_H3B)
                        || deviceType.contains(DeviceAddModel.MODEL_P3B)
                        || deviceType.contains(DeviceAddModel.MODEL_C3A)
                        || deviceType.contains(DeviceAddModel.MODEL_T3D)
                        || deviceType.contains(DeviceAddModel.MODEL_H3D)
                        || deviceType.contains(DeviceAddModel.MODEL_P3D)

                        || deviceType.contains(DeviceAddModel.MODEL_C2K)
                        || deviceType.contains(DeviceAddModel.MODEL_ALARM)
                        || deviceType.contains(DeviceAddModel.MODEL_INTERCOM)
                        || deviceType.contains(DeviceAddModel.MODEL_INTERCOM2)
                ) {
            return DeviceAddModel.NET_CONFIG_WAY_SOFTAP;
        } else if (
                deviceType.contains(DeviceAddModel.MODEL_DEFAULT_CONFIG)
                        || deviceType.contains(DeviceAddModel.MODEL_SAV849HA)
                        || deviceType.contains(DeviceAddModel.MODEL_DOORBELL2)
                        || deviceType.contains(DeviceAddModel.MODEL_ALARM4)
                        || deviceType.contains(DeviceAddModel.MODEL_VTO2)
                        || deviceType.contains(DeviceAddModel.MODEL_VTO3)
                        || deviceType.contains(DeviceAddModel.MODEL_VTO4)
                        || deviceType.contains(DeviceAddModel.MODEL_VTO5)

                        || deviceType.contains(DeviceAddModel.MODEL_VTH)
                        || deviceType.contains(DeviceAddModel.MODEL_CAMERA6)
                        || deviceType.contains(DeviceAddModel.MODEL_CAMERA2)
                        || deviceType.contains(DeviceAddModel.MODEL_NVR)
                        || deviceType.contains(DeviceAddModel.MODEL_CAMERA3)
                        || deviceType.contains(DeviceAddModel.MODEL_VTO)
                        || deviceType.contains(DeviceAddModel.MODEL_DOORBELL)
                        || deviceType.contains(DeviceAddModel.MODEL_ACCESS)
                        || deviceType.contains(DeviceAddModel.MODEL_ACCESS2)
                        || deviceType.contains(DeviceAddModel.MODEL_ASC)
                        || deviceType.contains(DeviceAddModel.MODEL_P2AE)
                        || deviceType.contains(DeviceAddModel.MODEL_P2AE_4G)
                        || deviceType.contains(DeviceAddModel.MODEL_P2D)
                        || deviceType.contains(DeviceAddModel.MODEL_P2D_POE)
                        || deviceType.contains(DeviceAddModel.MODEL_IPC_LOW_POWER_4G)
                ) {
            return DeviceAddModel.NET_CONFIG_WAY_DEFAULT;
        }
        return DeviceAddModel.NET_CONFIG_WAY_NONE;
    }

    /**
     * True only when wifiConfigMode holds a SoftAP token; the type itself plays no part here.
     */
    public boolean supportSoftAPConfigMode() {
        return hasWifiConfigMode("SoftAP");
    }

    /**
     * Also rewrites a null deviceType field to "". Returns true for the listed camera constants
     * regardless of wifiConfigMode; otherwise only when wifiConfigMode lists Bluetooth.
     */
    public boolean supportBluetoothConfigMode() {
        deviceType = getDeviceType();
        return deviceType.contains(DeviceAddModel.MODEL_H3B)
                || deviceType.contains(DeviceAddModel.MODEL_H3A)
                || deviceType.contains(DeviceAddModel.MODEL_P3B)
                || deviceType.contains(DeviceAddModel.MODEL_C3A)
                || deviceType.contains(DeviceAddModel.MODEL_T3D)
                || deviceType.contains(DeviceAddModel.MODEL_H3D)
                || deviceType.contains(DeviceAddModel.MODEL_P3D)
                || deviceType.contains(DeviceAddModel.MODEL_C2K)
                || deviceType.contains(DeviceAddModel.MODEL_BLUETOOTH)
                || hasWifiConfigMode("Bluetooth");
    }

    public boolean supportSIMCardConfigMode() {
        return hasWifiConfigMode("SIMCard");
    }

    public boolean supportWiredConfigMode() {
        return hasWifiConfigMode("LAN");
    }

    /**
     * Compares whole comma-separated tokens ignoring case but without trimming: "SoftAP,Bluetooth"
     * matches "bluetooth", while "SoftAP, Bluetooth" does not, because the token there is "
     * Bluetooth". Every call logs the queried mode and the result, so getNetConfigWay can write up
     * to three such log lines.
     */
    public boolean hasWifiConfigMode(String mode) {
        boolean result = false;
        List<String> modeList = transferWifiConfigModeToArray(getWifiConfigMode());
        for (String _mode : modeList) {
            if (_mode.equalsIgnoreCase(mode)) {
                result = true;
                break;
            }
        }
        LogUtil.i("blue", "wifiConfigMode = " + mode + ", isContains = " + result);
        return result;
    }

    /**
     * Same splitting rule as transferAbilityToArray: an empty value gives an empty list, and
     * trailing empty tokens are dropped.
     */
    private List<String> transferWifiConfigModeToArray(String mode) {
        List<String> array = new ArrayList<>();
        if (TextUtils.isEmpty(mode)) {
            return array;
        }
        String[] _modeArray = mode.split(",");
        if (_modeArray.length != 0) {
            Collections.addAll(array, _modeArray);
        }
        return array;
    }

    public String getDt() {
        return dt == null ? "" : dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    /**
     * Wherever supportSensorAdd or getIsGatePart consult both values, a non-empty di takes
     * priority over deviceType; only an empty or null di lets deviceType decide.
     */
    public String getDi() {
        return di == null ? "" : di;
    }

    public void setDi(String di) {
        this.di = di;
    }

    /**
     * Each support* wrapper pairs a DeviceAddModel constant with the di name of the same sensor
     * and defers to supportSensorAdd. Keep each pair aligned with the di list in getIsGatePart and
     * with the matching is* method, or the checks will disagree.
     */
    public boolean supportWarning()
    {
        return supportSensorAdd(DeviceAddModel.MODEL_WARNING, "Siren");
    }

    public boolean supportControl() {
        return supportSensorAdd(DeviceAddModel.MODEL_CONTROL, "Keyfob");
    }

    public boolean supportOutWarning() {
        return supportSensorAdd(DeviceAddModel.MODEL_OUT_WARNING, "ExternalSiren");
    }

    public boolean supportTalkWarning() {
        return supportSensorAdd(DeviceAddModel.MODEL_TALK_WARNING, "IntercomSiren");
    }

    public boolean supportRepeater() {
        return supportSensorAdd(DeviceAddModel.MODEL_REPEATER, "Repeater");
    }

    public boolean supportSingleChannel() {
        return supportSensorAdd(DeviceAddModel.MODEL_SINGLE_CHANNEL, "InputExpander");
    }

    public boolean supportSingleChannelPro() {
        return supportSensorAdd(DeviceAddModel.MODEL_SINGLE_CHANNEL_PRO, "InputExpanderPlus");
    }

    public boolean supportMultiChannel() {
        return supportSensorAdd(DeviceAddModel.MODEL_MULTI_CHANNEL, "MultiIOTransmitter");
    }

    public boolean supportSingleCheckButton() {
        return supportSensorAdd(DeviceAddModel.MODEL_SINGLE_CHECK_BUTTON, "PanicButton");
    }

    public boolean supportKeyBoard() {
        return supportSensorAdd(DeviceAddModel.MODEL_KEY_BOARD, "Keypad");
    }

    public boolean supportLCDKeyBoard() {
        return supportSensorAdd(DeviceAddModel.MODEL_LCD_KEY_BOARD, "LCDKeypad");
    }

    public boolean supportSmoke() {
        return supportSensorAdd(DeviceAddModel.MODEL_SMOKE, "SmokeAlarm");
    }

    public boolean supportCo() {
        return supportSensorAdd(DeviceAddModel.MODEL_CO, "CarbonMonoxideAlarm");
    }

    public boolean supportDoubleCheckButton() {
        return supportSensorAdd(DeviceAddModel.MODEL_DOUBLE_CHECK_BUTTON, "DualPanicButton");
    }

    public boolean supportPircam() {
        return supportSensorAdd(DeviceAddModel.MODEL_PIRCAM, "PIRCamera");
    }

    public boolean supportOutPircam() {
        return supportSensorAdd(DeviceAddModel.MODEL_OUT_PIRCAM, "TripleTechDetectorE");
    }

    public boolean supportWallSwitch() {
        return supportSensorAdd(DeviceAddModel.MODEL_WALL_SWITCH, "WallSwitch");
    }

    public boolean supportSmartSwitch() {
        return supportSensorAdd(DeviceAddModel.MODEL_SMART_SWITCH, "SmartPlug");
    }

    public boolean supportSmartSwitch2() {
        return supportSensorAdd(DeviceAddModel.MODEL_SMART_SWITCH2, "SmartPlugA");
    }

    public boolean supportRelay() {
        return supportSensorAdd(DeviceAddModel.MODEL_RELAY, "Relay");
    }

    public boolean supportWater() {
        return supportSensorAdd(DeviceAddModel.MODEL_WATER, "WaterLeakDetector");
    }

    public boolean supportDual() {
        return supportSensorAdd(DeviceAddModel.MODEL_DUAL, "DualTechDetector");
    }

    public boolean supportDoorMagnetismPro() {
        return supportSensorAdd(DeviceAddModel.MODEL_DOOR_MAGNETISM_PRO, "DoorDetectorPlus");
    }

    public boolean supportGlassBreak() {
        return supportSensorAdd(DeviceAddModel.MODEL_GLASS_BREAK, "GlassBreakDetector");
    }

    public boolean supportMultiChannelP() {
        return supportSensorAdd(DeviceAddModel.MODEL_MULTI_CHANNEL_P, "MultiIOTransmitterP");
    }

    public boolean supportDoorMagnetismL() {
        return supportSensorAdd(DeviceAddModel.MODEL_DOOR_MAGNETISM_L, "DoorDetector2");
    }

    public boolean supportPir() {
        return supportSensorAdd(DeviceAddModel.MODEL_PIR, "PIRDetector");
    }

    public boolean supportDoorMagnetism() {
        return supportSensorAdd(DeviceAddModel.MODEL_DOOR_MAGNETISM, "DoorDetector");
    }

    // 有di时按di精确匹配，否则按deviceType包含匹配
    public boolean supportSensorAdd(String deviceType, String di) {
        boolean result = false;

        if (getDi().length() > 0) {
            LogUtil.d("hsv", "getDi()= " + getDi());
            result = getDi().equalsIgnoreCase(di);
        } else {
            LogUtil.d("hsv", "getDeviceType()= " + getDeviceType());
            result = getDeviceType().contains(deviceType);
        }

        LogUtil.d("hsv", "res = " + result);
        return result;
    }

    /**
     * Short-circuit OR over the 28 support* checks in the order listed. Each evaluated check logs
     * three lines, so a type that is no sensor produces 84 log lines before returning false.
     */
    public boolean containSensor()
    {
        if (supportDoorMagnetism()
                || supportPir()
                || supportWarning()
                || supportControl()
                || supportOutWarning()
                || supportRepeater()
                || supportSingleChannel()
                || supportSingleCheckButton()
                || supportKeyBoard()
                || supportLCDKeyBoard()
                || supportSmoke()
                || supportCo()
                || supportDoubleCheckButton()
                || supportPircam()
                || supportOutPircam()
                || supportWallSwitch()
                || supportSmartSwitch()
                || supportSmartSwitch2()
                || supportRelay()
                || supportWater()
                || supportDual()
                || supportDoorMagnetismPro()
                || supportGlassBreak()
                || supportSingleChannelPro()
                || supportTalkWarning()
                || supportMultiChannelP()
                || supportMultiChannel()
                || supportDoorMagnetismL()
        ) {
            return true;
        }

        return false;
    }

    /**
     * Unlike supportCo, this ORs both tests whether or not di is set, so a stored type containing
     * MODEL_CO makes it true even when di names another sensor. The is* methods below follow the
     * same pattern.
     */
    public boolean isCo() {
        return getDeviceType().contains(DeviceAddModel.MODEL_CO) || getDi().equalsIgnoreCase("CarbonMonoxideAlarm");
    }

    public boolean isControl() {
        return getDeviceType().contains(DeviceAddModel.MODEL_CONTROL) || getDi().equalsIgnoreCase("Keyfob");
    }

    /**
     * The type test uses contains, so whether an L or Pro door-detector type also passes here
     * depends on whether MODEL_DOOR_MAGNETISM is a substring of those constants; the di test is
     * exact.
     */
    public boolean isDoorMagnetism() {
        return getDeviceType().contains(DeviceAddModel.MODEL_DOOR_MAGNETISM) || getDi().equalsIgnoreCase("DoorDetector");
    }

    public boolean isDoorMagnetismL() {
        return getDeviceType().contains(DeviceAddModel.MODEL_DOOR_MAGNETISM_L) || getDi().equalsIgnoreCase("DoorDetector2");
    }

    public boolean isDoorMagnetismPro() {
        return getDeviceType().contains(DeviceAddModel.MODEL_DOOR_MAGNETISM_PRO) || getDi().equalsIgnoreCase("DoorDetectorPlus");
    }

    public boolean isDoubleCheckButton() {
        return getDeviceType().contains(DeviceAddModel.MODEL_DOUBLE_CHECK_BUTTON) || getDi().equalsIgnoreCase("DualPanicButton");
    }

    public boolean isDual() {
        return getDeviceType().contains(DeviceAddModel.MODEL_DUAL) || getDi().equalsIgnoreCase("DualTechDetector");
    }

    public boolean isGlassBreak() {
        return getDeviceType().contains(DeviceAddModel.MODEL_GLASS_BREAK) || getDi().equalsIgnoreCase("GlassBreakDetector");
    }

    public boolean isKeyBoard() {
        return getDeviceType().contains(DeviceAddModel.MODEL_KEY_BOARD) || getDi().equalsIgnoreCase("Keypad");
    }

    public boolean isLCDKeyBoard() {
        return getDeviceType().contains(DeviceAddModel.MODEL_LCD_KEY_BOARD) || getDi().equalsIgnoreCase("LCDKeypad");
    }

    public boolean isMultiChannel() {
        return getDeviceType().contains(DeviceAddModel.MODEL_MULTI_CHANNEL) || getDi().equalsIgnoreCase("MultiIOTransmitter");
    }

    public boolean isMultiChannelP() {
        return getDeviceType().contains(DeviceAddModel.MODEL_MULTI_CHANNEL_P) || getDi().equalsIgnoreCase("MultiIOTransmitterP");
    }

    public boolean isOutPircam() {
        return getDeviceType().contains(DeviceAddModel.MODEL_OUT_PIRCAM) || getDi().equalsIgnoreCase("TripleTechDetectorE");
    }

    public boolean isOutWarning() {
        return getDeviceType().contains(DeviceAddModel.MODEL_OUT_WARNING) || getDi().equalsIgnoreCase("ExternalSiren");
    }

    public boolean isPir() {
        return getDeviceType().contains(DeviceAddModel.MODEL_PIR) || getDi().equalsIgnoreCase("PIRDetector");
    }

    public boolean isPircam() {
        return getDeviceType().contains(DeviceAddModel.MODEL_PIRCAM) || getDi().equalsIgnoreCase("PIRCamera");
    }

    public boolean isRelay() {
        return getDeviceType().contains(DeviceAddModel.MODEL_RELAY) || getDi().equalsIgnoreCase("Relay");
    }

    public boolean isRepeater() {
        return getDeviceType().contains(DeviceAddModel.MODEL_REPEATER) || getDi().equalsIgnoreCase("Repeater");
    }

    public boolean isSingleChannel() {
        return getDeviceType().contains(DeviceAddModel.MODEL_SINGLE_CHANNEL) || getDi().equalsIgnoreCase("InputExpander");
    }

    public boolean isSingleChannelPro() {
        return getDeviceType().contains(DeviceAddModel.MODEL_SINGLE_CHANNEL_PRO) || getDi().equalsIgnoreCase("InputExpanderPlus");
    }

    public boolean isSingleCheckButton() {
        return getDeviceType().contains(DeviceAddModel.MODEL_SINGLE_CHECK_BUTTON) || getDi().equalsIgnoreCase("PanicButton");
    }

    /**
     * As with the door detectors, a SmartPlugA type passes here only if MODEL_SMART_SWITCH is a
     * substring of its type string; di "SmartPlugA" does not equal "SmartPlug".
     */
    public boolean isSmartSwitch() {
        return getDeviceType().contains(DeviceAddModel.MODEL_SMART_SWITCH) || getDi().equalsIgnoreCase("SmartPlug");
    }

    public boolean isSmartSwitch2() {
        return getDeviceType().contains(DeviceAddModel.MODEL_SMART_SWITCH2) || getDi().equalsIgnoreCase("SmartPlugA");
    }

    public boolean isSmoke() {
        return getDeviceType().contains(DeviceAddModel.MODEL_SMOKE) || getDi().equalsIgnoreCase("SmokeAlarm");
    }

    public boolean isTalkWarning() {
        return getDeviceType().contains(DeviceAddModel.MODEL_TALK_WARNING) || getDi().equalsIgnoreCase("IntercomSiren");
    }

    public boolean isWallSwitch() {
        return getDeviceType().contains(DeviceAddModel.MODEL_WALL_SWITCH) || getDi().equalsIgnoreCase("WallSwitch");
    }

    public boolean isWarning() {
        return getDeviceType().contains(DeviceAddModel.MODEL_WARNING) || getDi().equalsIgnoreCase("Siren");
    }

    public boolean isWater() {
        return getDeviceType().contains(DeviceAddModel.MODEL_WATER) || getDi().equalsIgnoreCase("WaterLeakDetector");
    }


    /**
     * Comma-separated capability tokens that hasAbility parses. Returns "" when unset, which makes
     * hasSCCodeAbility fall back to sc.
     */
    public String getAbility() {
        return ability == null ? "" : ability;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }


    public String getDeviceAuthCode() {
        return deviceAuthCode;
    }

    public void setDeviceAuthCode(String deviceAuthCode) {
        this.deviceAuthCode = deviceAuthCode;
    }

    public boolean isBluetoothConnected() {
        return mIsBluetoothConnected;
    }

    public void setBluetoothConnected(boolean mIsBluetoothConnected) {
        this.mIsBluetoothConnected = mIsBluetoothConnected;
    }

    public boolean isWifiConfiged() {
        return mIsWifiConfiged;
    }

    public void setWifiConfiged(boolean mIsWifiConfiged) {
        this.mIsWifiConfiged = mIsWifiConfiged;
    }

    public String getSecurityName() {
        return securityName;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    private String ability;
    private String deviceAuthCode;
    private String securityName;
    /**
     * Sensor identifier; when non-empty it overrides deviceType in supportSensorAdd and
     * getIsGatePart, while the is* methods accept either value.
     */
    private String di;

    public DeviceEntity getAboutGateDevice() {
        return aboutGateDevice;
    }

    public void setAboutGateDevice(DeviceEntity aboutGateDevice) {
        this.aboutGateDevice = aboutGateDevice;
    }


    public int getDeviceAddState() {
        return deviceAddState;
    }

    public void setDeviceAddState(int deviceAddState) {
        this.deviceAddState = deviceAddState;
    }

    public DEVICE_NET_INFO_EX getDeviceNetInfoEx() {
        return deviceNetInfoEx;
    }

    public void setDeviceNetInfoEx(final DEVICE_NET_INFO_EX deviceNetInfoEx) {
        this.deviceNetInfoEx = deviceNetInfoEx;
    }

    /**
     * Writes into the DeviceAddModel.getDeviceInfo() instance, not into this one. With a search
     * result, the IP is converted from the szIP byte array and the port is taken from nPort. With
     * null, the address comes from DeviceAddHelper.getGatewayAddress() and the port is fixed at 8888.
     * Either way softap_ip and softap_port are set after the call.
     */
    public void handleSCCodeInfoFromSearchInfo(final DEVICE_NET_INFO_EX searchInfo) {// 根据SCCode获取的信息
        if (null != searchInfo) {
            final String ip = StringHelper.byteArray2String(searchInfo.szIP);
            final int port = searchInfo.nPort;
            LogUtil.d("blue", "handleSCCode ip = " + ip + ", port = " + port);
            DeviceAddModel.getDeviceInfo().setSoftap_ip(ip);
            DeviceAddModel.getDeviceInfo().setSoftap_port(port);
        } else {
            DeviceAddModel.getDeviceInfo().setSoftap_ip(DeviceAddHelper.getGatewayAddress());
            DeviceAddModel.getDeviceInfo().setSoftap_port(8888);
        }
    }

    @Override
    public String toString() {
        // Covers only some fields: di, dt, hwid, catalog, ability, wifiConfigMode and the room id
        // are left out, so two sessions that differ only there print alike. Values are the raw
        // fields, so unset strings print as null rather than the "" the getters return.
        return "AddDeviceInfo{" +
                "addWay=" + addWay +
                ", addMode=" + addMode +
                ", settingNetConfigWay=" + settingNetConfigWay +
                ", addToCloud=" + addToCloud +
                ", userName='" + userName + '\'' +
                ", pwd='" + pwd + '\'' +
                ", sn='" + sn + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", isCloud=" + isCloud +
                ", p2pType='" + p2pType + '\'' +
                ", ip='" + ip + '\'' +
                ", sc='" + sc + '\'' +
                ", isInputSN=" + isInputSN +
                ", isInit=" + isInit +
                ", roomNum='" + roomNum + '\'' +
                ", roomNumShow='" + roomNumShow + '\'' +
                ", roomMode=" + roomMode +
                ", softap_ip='" + softap_ip + '\'' +
                ", softap_ssids=" + softap_ssids +
                ", softap_ssidinfo=" + softap_ssidinfo +
                ", softap_wlaninfos=" + softap_wlaninfos +
                ", softap_wlaninfo=" + softap_wlaninfo +
                ", softap_loginhandle=" + softap_loginhandle +
                ", softap_init=" + softap_init +
                ", softap_isDB=" + softap_isDB +
                ", ssidName='" + ssidName + '\'' +
                ", ssidPwd='" + ssidPwd + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", aboutGateDevice=" + aboutGateDevice +
                '}';
    }
}
