/*
 * Holds the shared state and the back-end calls of the device-adding flow. A single static
 * AddDeviceInfo is created lazily by getAddDeviceInfo, cleared or partly kept by the reset
 * methods, and read and written by every instance and by the background tasks. Static helpers turn
 * raw device type and detail strings into model keys, display names and numeric type codes, using
 * ordered substring checks where the first match wins. Network work runs as BaseRxOnSubscribe
 * tasks on an RxThread and reports to the caller's Handler through message codes such as 1, 2, 99
 * and 20000. Local-storage methods insert a device and its channels, then read the device id back
 * from the "devices" sequence.
 */
package com.mm.android.deviceaddbase.model;

import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_IN_SET_CURRENT_UTC;
import com.company.NetSDK.NET_OUT_SET_CURRENT_UTC;
import com.talberel.autonet.dhcorecommon.bean.CheckPartDicResp;
import com.talberel.autonet.smbcommonandroid.bean.GreyListResp;
import com.mm.android.deviceaddbase.bean.AddDeviceInfo;
import com.mm.android.deviceaddbase.bean.DeviceSearchInfo;
import com.mm.android.deviceaddbase.helper.CityHelper;
import com.mm.android.deviceaddbase.helper.DeviceJsonHelper;
import com.mm.android.deviceaddbase.helper.DeviceTypeHelper;
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceFeatureChecker;
import com.mm.android.mobilecommon.channelname.ChannelNameModule;
import com.mm.android.mobilecommon.cloud.commonmodule.LoginSAASModule;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.AlarmPartDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.CountryBean;
import com.mm.android.mobilecommon.entity.DeviceUnbindAuthCode;
import com.mm.android.mobilecommon.entity.GreyReleaseBean;
import com.mm.android.mobilecommon.entity.SummerTimeInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.device.DeviceStatusInfo;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.doorbell.DoorBellRefInfo;
import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.entity.user.UserCompanyInfo;
import com.mm.android.mobilecommon.entity.user.UserSiteInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mm.db.AlarmBoxDevice;
import com.mm.android.mobilecommon.mm.db.AlarmChannelManager;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.mm.db.DoorDevice;
import com.mm.android.mobilecommon.mvp.IBaseView;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.ralbeRaApi.RalbeRaComponentApi;
import com.galtedex.core.utils.AppUtil;
import app.api.legacy.DeviceConfigApi;
import session.AppManager2;
import res.XmlRes;
import com.ralrevel.add_device.StringResourceIds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模型类，负责数据相关操作
 *
 */

public class DeviceAddModel implements DeviceAddCallback {

    /**
     * The one AddDeviceInfo shared by the whole add flow. It is static, so every DeviceAddModel
     * instance and every background task sees the same object. It is created on demand by
     * getAddDeviceInfo, and the reset methods set it to null so the next access starts fresh.
     */
    private static AddDeviceInfo currentDeviceInfo;
    /**
     * Bundle keys under which checkOnlineBySaas and queryDeviceAddInfoByType put the DeviceAddInfo
     * result for the Handler to read.
     */
    public static String KEY_DEVICE_ADD_INFO = "deviceAddInfo";
    public static String KEY_DEVICE_UNBIND_INFO = "DEVICE_UNBIND_INFO";
    /**
     * Application context, taken once when the instance is built. It is used for assets, resources
     * and DAO lookups instead of any context passed to a method.
     */
    Context context = AppManager2.getAppModule().getAppContext();
    /**
     * Shared task runner for most background calls of this instance. The summer-time methods build
     * their own local RxThread instead.
     */
    RxThread rxThread = new RxThread();
    /**
     * Category keys stored as the add info's device type. The helpers below test them with
     * contains(), so a longer stored type that embeds one of these also matches.
     */
    public static String TYPE_WIRELESS_CAMERA = "wirelesscamera";
    public static String TYPE_WIRED_CAMERA = "wiredcamera";
    public static String TYPE_DOOR_DEVICES = "doordevices";
    public static String TYPE_NVR = "nvrdevices";
    public static String TYPE_DVR_XVR = "dvrxvrdevices";
    public static String TYPE_DOORBELL = "doorbell";
    public static String TYPE_IPC_COMMON_BLUETOOTH = "IPC_COMMON_BLUETOOTH";
    public static String TYPE_BELL_RING = "bellring";
    public static String TYPE_ALARM_HOST = "alarmhost";
    public static String TYPE_ALARM_BOX = "alarmbox";
    public static String TYPE_IVSS = "ivss";
    public static String TYPE_ZL = "ZL";
    public static int CODE_10 = 10;
    public static int CODE_11 = 11;
    public static int CODE_12 = 12;
    public static int CODE_13 = 13;
    public static int CODE_14 = 14;
    /**
     * Add-mode values read by createDevice to choose the stored device type.
     */
    public static int ADD_MODE_0 = 0;
    public static String TYPE_BALL = "ball";
    public static String TYPE_IPC = "IPC";
    public static int ADD_MODE_1 = 1;
    public static int ADD_MODE_2 = 2;
    public static int ADD_MODE_3 = 3;
    public static int ADD_MODE_4 = 4;

    public static String TYPE_ASI = "ASI";
    public static String TYPE_ASC = "ASC";
    public static String TYPE_VTH = "VTH";
    public static String TYPE_DB11 = "DB11";
    public static String TYPE_DOOR_ACCESS = "doorAccess";
    /**
     * Model substrings matched against detail types and stored device types. Some entries, such as
     * MODEL_C26 and MODEL_IPC_C26E, overlap, so the order of checks in each helper decides which
     * one wins.
     */
    public static String MODEL_L26 = "L26";
    public static String MODEL_IPC_WL46 = "IPC-WL46";
    public static String MODEL_IPC_E4AP = "IPC-E4AP";
    public static String MODEL_IPC_H2AE = "IPC-H2AE";
    public static String MODEL_DH_H2C = "DH-H2C";
    public static String MODEL_DH_H3B = "DH-H3B";
    public static String MODEL_DH_P3B = "DH-P3B";
    public static String MODEL_DH_C3A = "DH-C3A";
    public static String MODEL_DH_T3D = "DH-T3D";
    public static String MODEL_DH_H3A = "DH-H3A";
    public static String MODEL_DH_H3AE = "DH-H3AE";
    public static String MODEL_DH_P3D = "DH-P3D";
    public static String MODEL_DH_H3D = "DH-H3D";
    public static String MODEL_DH_C2K = "DH-C2K";
    public static String MODEL_P3D_3F_PV_4G = "P3D-3F-PV-4G";
    public static String MODEL_DH_P5AE_PV_4G = "DH-P5AE-PV-4G";
    public static String MODEL_DH_P3AE_PV_4G = "DH-P3AE-PV-4G";
    public static String MODEL_SDT2A200 = "SDT2A200-2F-NB-A-PV";
    public static String MODEL_HFW2441DG = "HFW2441DG";// 低功耗4G摄像机
    public static String MODEL_ARD323 = "ARD323";
    public static String MODEL_ARD1233 = "ARD1233";
    public static String MODEL_ARM310 = "ARM310";
    public static String MODEL_ARD821 = "ARD821";
    public static String MODEL_HY_SAV849HA = "HY-SAV849HA";
    public static String MODEL_ARK30T = "ARK30T";
    public static String MODEL_ARD822 = "ARD822";
    public static String MODEL_ARC2000B = "ARC2000B";
    public static String MODEL_ARD1731 = "ARD1731";
    public static String MODEL_ARC2000E = "ARC2000E";
    public static String MODEL_ARD2251E = "ARD2251E";
    public static String MODEL_ADC2W = "ADC2W";
    public static String MODEL_ARM7012 = "ARM7012";
    public static String MODEL_IPC_C26E = "IPC-C26E";
    public static String MODEL_ARK30C = "ARK30C";
    public static String MODEL_ICS1 = "ICS1";
    public static String MODEL_IPC_L26 = "IPC-L26";
    public static String MODEL_ICS2 = "ICS2";
    public static String MODEL_ARC5402 = "ARC5402";
    public static String MODEL_ARM7011 = "ARM7011";
    public static String MODEL_VTO2101E = "VTO2101E";
    public static String MODEL_ARM9A4 = "ARM9A4";
    public static String MODEL_ARD912 = "ARD912";
    public static String MODEL_VTO3211D = "VTO3211D";
    public static String MODEL_ARD2231 = "ARD2231";
    public static String MODEL_VTO3221E = "VTO3221E";
    public static String MODEL_ARD324 = "ARD324";
    public static String TYPE_VTO = "VTO";
    public static String MODEL_ARD512 = "ARD512";
    public static String MODEL_ARD323L = "ARD323L";
    public static String MODEL_ARM320 = "ARM320";
    public static String MODEL_ARO_CURTAIN = "ARO-CURTAIN";
    public static String MODEL_ARO_WIN2PIR = "ARO-WIN2PIR";
    public static String TYPE_ARC = "ARC";

    public static String MODEL_ARC3000H = "ARC3000H";
    public static String MODEL_ARM9A4_P = "ARM9A4-P";
    public static String MODEL_ARC3800H = "ARC3800H";
    public static String MODEL_IPC_F46FP = "IPC-F46FP";

    public static String MODEL_KX_7104T = "KX-7104T";
    public static String MODEL_IPC_F26F = "IPC-F26F";
    public static String MODEL_KX_7108T = "KX-7108T";
    public static String MODEL_DB6I = "DB6I";


    public static String MODEL_ARA24 = "ARA24";
    public static String MODEL_C26 = "C26";
    public static String MODEL_ARA43 = "ARA43";
    public static String MODEL_ARA12 = "ARA12";
    public static String MODEL_ARA13 = "ARA13";
    public static String MODEL_ARA14 = "ARA14";



    public static String TYPE_DS11 = "DS11";
    public static String TYPE_DH_DS21 = "DH-DS21";
    public static String MODEL_SA21A = "SA21A";
    public static String MODEL_HY_GC21B = "HY-GC21B";


    /**
     * Tag under which logWithTimestamp writes its timing lines.
     */
    public static String LOG_TAG = "V1.99.800 DADD_DFX";
    /**
     * Shared formatter for the readable part of logWithTimestamp output, in
     * hour:minute:second.millisecond form.
     */
    private static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss.SSS");

    /**
     * Grey-release results by country code, each paired with the time it was fetched in epoch
     * milliseconds. checkGreyRelease reuses an entry for five minutes before it fetches again.
     */
    private static final Map<String, Pair<List<GreyReleaseBean>, Long>> greyListCache = new HashMap<>();

    /**
     * Picks a model key from a detail type by trying each pattern in turn, so the first matching
     * branch wins. If nothing matches, it returns an empty string. The getIsXxx checks go through
     * getAddDeviceInfo, so calling this also creates the shared add info if it was null.
     */
    public static String resolveModelFromTypes(String deviceType, String detailType) {
        String model = "";
        DeviceSearchInfo info = new DeviceSearchInfo();
        // Null or empty inputs are stored as "", so the contains() checks below never meet a null.
        info.setDeviceType(TextUtils.isEmpty(deviceType) ? "" : deviceType);
        info.setDetailType(TextUtils.isEmpty(detailType) ? "" : detailType);
        // Example: a detail type of "IPC-L26-xyz" stops at the first branch and gives "L26", even
        // if it would also match a later pattern.
        if (info.getDetailType().contains("IPC-L26")) {
            model = MODEL_L26;
        } else if (info.getDetailType().contains("IPC-WL46")) {
            model = MODEL_IPC_WL46;
        } else if (getAddDeviceInfo().getIsA42(info.getDetailType())) {
            model = MODEL_IPC_E4AP;
        } else if (getAddDeviceInfo().getIsH3A(info.getDetailType())) {
            model = MODEL_DH_H3A;
        } else if (getAddDeviceInfo().getIsH2C(info.getDetailType())) {
            model = MODEL_DH_H2C;
        } else if (getAddDeviceInfo().getIsH3B(info.getDetailType())) {
            model = MODEL_DH_H3B;
        } else if (getAddDeviceInfo().getIsP3B(info.getDetailType())) {
            model = MODEL_DH_P3B;
        } else if (getAddDeviceInfo().getIsC3A(info.getDetailType())) {
            model = MODEL_DH_C3A;
        } else if (getAddDeviceInfo().getIsT3D(info.getDetailType())) {
            model = MODEL_DH_T3D;
        } else if (getAddDeviceInfo().getIsP2D(info.getDetailType())) {
            model = MODEL_P3D_3F_PV_4G;
        } else if (getAddDeviceInfo().getIsP2DPOE(info.getDetailType())) {
            model = MODEL_SDT2A200;
        } else if (getAddDeviceInfo().getIsH3D(info.getDetailType())) {
            model = MODEL_DH_H3D;
        } else if (getAddDeviceInfo().getIsP3D(info.getDetailType())) {
            model = MODEL_DH_P3D;
        } else if (getAddDeviceInfo().getIsC2K(info.getDetailType())) {
            model = MODEL_DH_C2K;
        } else if (getAddDeviceInfo().getIsP2AE(info.getDetailType())) {
            model = MODEL_DH_P3AE_PV_4G;
        } else if (getAddDeviceInfo().getIsIPCLowPower4G(info.getDetailType())) {
            model = MODEL_HFW2441DG;
        } else if (info.getDetailType().contains("IPC-C26")) {
            model = MODEL_C26;
        } else if (info.getDetailType().contains("IPC-DB6I")) {
            // An IPC-DB6I detail type resolves to the generic doorbell category key, not to
            // MODEL_DB6I.
            model = TYPE_DOORBELL;
        } else if (info.getDetailType().contains("DS21")) {
            model = TYPE_DH_DS21;
        } else if (info.getDetailType().contains("DS11")) {
            model = TYPE_DS11;
        } else if (info.getDetailType().contains("ARC3008C")) {
            model = TYPE_ALARM_HOST;
        } else if (info.getDetailType().contains("ARC3000H")) {
            model = MODEL_ARC3000H;
        } else if (info.getDetailType().contains("ARC3800H")) {
            model = MODEL_ARC3800H;
        } else if (info.getDetailType().contains("ASC3202B")) {
            model = TYPE_ASC;
        }
        return model;
    }

    /**
     * Public entry point for the default device name; it delegates to buildDisplayName.
     */
    public static String getDisplayName() {
        return buildDisplayName();
    }

    /**
     * Builds a default name from the current serial number plus a prefix chosen by the stored
     * device type. It relies on the device type in the shared add info being non-null.
     */
    public static String buildDisplayName() {
        String ret = "";
        ret = getAddDeviceInfo().getSn();
        String self_display_type = getAddDeviceInfo().getDeviceType();

        // Doorbell types are checked first, so a type that matches both a doorbell key and a
        // camera key gets "Doorbell-". Example: type "doorbell", serial "ABC123" gives
        // "Doorbell-ABC123".
        if (self_display_type.contains(TYPE_DB11) || self_display_type.contains(MODEL_DB6I) || self_display_type.contains(TYPE_DOORBELL) || self_display_type.contains(TYPE_BELL_RING) || self_display_type.contains(TYPE_DH_DS21) || self_display_type.contains(TYPE_DS11)) {
            ret = "Doorbell-" + ret;
        }else if(self_display_type.contains(MODEL_L26) ||
                self_display_type.contains(MODEL_IPC_WL46) ||
                self_display_type.contains(MODEL_C26) ||
                self_display_type.contains(MODEL_IPC_C26E) ||
                self_display_type.contains(MODEL_IPC_L26) ||
                self_display_type.contains(MODEL_ADC2W)){
            ret = "Camera_" + ret;
        } else if (self_display_type.contains(TYPE_ALARM_BOX) || self_display_type.contains(MODEL_ARC3800H) || self_display_type.contains(MODEL_ARC3000H)) {
            ret = "AlarmStation-" + ret;
        } else {
            // IPC-F46FP and IPC-F26F are tested by name here, but they would also match the "IPC"
            // check below. Both branches give the same "DAP-" prefix.
            if (self_display_type.contains(MODEL_IPC_F46FP) || self_display_type.contains(MODEL_IPC_F26F)) {
                ret = "DAP-" + ret;
            } else if (self_display_type.contains(TYPE_WIRED_CAMERA) || self_display_type.contains(TYPE_WIRELESS_CAMERA) || self_display_type.contains(TYPE_IPC) || self_display_type.contains(MODEL_IPC_E4AP) || self_display_type.contains(MODEL_DH_H3A) ||
                    self_display_type.contains(MODEL_DH_H2C) || self_display_type.contains(MODEL_DH_H3B) ||
                    self_display_type.contains(MODEL_DH_P3B) || self_display_type.contains(MODEL_DH_C3A) ||
                    self_display_type.contains(MODEL_DH_T3D) || self_display_type.contains(MODEL_DH_H3D) ||
                    self_display_type.contains(MODEL_DH_P3D) || self_display_type.contains(MODEL_DH_C2K) ||
                    self_display_type.contains(MODEL_DH_P3AE_PV_4G) || self_display_type.contains(MODEL_DH_P5AE_PV_4G) ||
                    self_display_type.contains(MODEL_P3D_3F_PV_4G) || self_display_type.contains(MODEL_SDT2A200) ||
                    self_display_type.contains(MODEL_HFW2441DG) || self_display_type.contains(TYPE_BALL)) {
                ret = "DAP-" + ret;
            }
        }
        // A type that matches no branch leaves the bare serial number as the name.
        return ret;
    }

    /**
     * Converts an "H:M:S" string into seconds since midnight. Example: "01:30:15" gives 3600 +
     * 1800 + 15 = 5415. A string without ':' gives 0. A string with fewer than three fields makes
     * the array access below throw.
     */
    private int parseTimeToSeconds(String time) {
        if (!time.contains(":")) {
            return 0;
        }
        String[] s = time.split(":");
        int h = Integer.valueOf(s[0]) * 3600;
        int m = Integer.valueOf(s[1]) * 60;
        int seconds = Integer.valueOf(s[2]);
        return h + m + seconds;
    }

    /**
     * Tells whether a range that starts at begintime on beginDate and ends at endtime on the next
     * day is less than an hour long. All four strings must contain their separator, or the result
     * is false.
     */
    private boolean isContinuousDateTimeRange(String beginDate, String endDate, String begintime, String endtime) {
        if (!beginDate.contains("-") || !endDate.contains("-") || !begintime.contains(":") || !endtime.contains(":")) {
            return false;
        }
        String finalEndDate = endDate;
        if (finalEndDate.endsWith("0")) {
            finalEndDate = finalEndDate.substring(0, finalEndDate.length() - 1) + "7";
        }
        // The dates are compared as integers after removing '-'. So "next day" here means the two
        // numbers differ by exactly 1. Example: "1-2" and "1-3" give 12 and 13.
        int beginDays = Integer.valueOf(beginDate.replace("-", ""));
        int endDays = Integer.valueOf(finalEndDate.replace("-", ""));
        int daysDiff = endDays - beginDays;
        if (daysDiff == 1) {
            // 计算begintime到24：00：00的秒
            int secondsFromBeginToMidnight = 60 * 60 * 24 - parseTimeToSeconds(begintime);
            // 计算0.00.到endTime秒
            int secondsFromMidnightToEnd = parseTimeToSeconds(endtime);
            // Example: begin "23:30:00" and end "00:20:00" give 1800 + 1200 - 1 = 2999 seconds.
            // 2999 / 3600 is 0, so the range counts as shorter than an hour.
            int totalSecondsDiff = secondsFromBeginToMidnight + secondsFromMidnightToEnd - 1;
            if (totalSecondsDiff / 3600 < 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks a serial number with the device service in the background and reports to the listener
     * on the main thread. The progress dialog shown here is always hidden in handleMessage, so
     * every path must end with a message to this handler.
     */
    public void verifyDevice(IBaseView baseView, final String sn, OnResultListener listener) {
        if (baseView != null) {
            baseView.showProgressDialog();
        }

        // The Handler is bound to the main looper, so the dialog and listener calls run on the UI
        // thread even though the check runs on a worker.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (baseView != null) {
                    baseView.hideProgressDialog();
                }
                // Only a what of 1 with a non-null result counts as a valid response. It is OK
                // only when the returned code is exactly "0". Any other message reports (false,
                // false).
                if (msg.what == 1 && msg.obj != null) {
                    String errorCode = (String) msg.obj;
                    if (listener != null) {
                        listener.onResult(true, errorCode.equals("0"));
                    }
                } else {
                    if (listener != null) {
                        listener.onResult(false, false);
                    }
                }
            }
        };

        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {

                // The dt sent to the service is read from the cached add info field directly, not
                // through getAddDeviceInfo. The shared info must therefore already exist when this
                // task runs.
                String data = AppManager2.getDeviceService().checkDevice(sn, "", getCachedDeviceInfo().getDt());
                handler.obtainMessage(1, data).sendToTarget();
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    /**
     * Maps search-result info to a model key. It first branches on the device-type family and then
     * refines by detail type. An unknown family, or a BSC device whose detail type has neither ASI
     * nor ASC, gives "".
     */
    public static String resolveModelFromSearchInfo(DeviceSearchInfo info) {
        String model = "";
        // Any device type containing "IPC" is settled here. An IPC device whose detail type
        // matches no known pattern falls back to the wired-camera key.
        if (info.getDeviceType().contains("IPC")) {
            if (info.getDetailType().contains(MODEL_L26.replace("IPC-", ""))) {
                model = MODEL_L26;
            } else if (info.getDetailType().contains("W452AD") || info.getDetailType().contains(MODEL_IPC_WL46)) {
                model = MODEL_IPC_WL46;
            } else if (getAddDeviceInfo().getIsA42(info.getDetailType())) {
                model = MODEL_IPC_E4AP;
            } else if (getAddDeviceInfo().getIsH3A(info.getDetailType())) {
                model = MODEL_DH_H3A;
            } else if (getAddDeviceInfo().getIsH2C(info.getDetailType())) {
                model = MODEL_DH_H2C;
            } else if (getAddDeviceInfo().getIsH3B(info.getDetailType())) {
                model = MODEL_DH_H3B;
            } else if (getAddDeviceInfo().getIsP3B(info.getDetailType())) {
                model = MODEL_DH_P3B;
            } else if (getAddDeviceInfo().getIsC3A(info.getDetailType())) {
                model = MODEL_DH_C3A;
            } else if (getAddDeviceInfo().getIsT3D(info.getDetailType())) {
                model = MODEL_DH_T3D;
            } else if (getAddDeviceInfo().getIsP2D(info.getDetailType())) {
                model = MODEL_P3D_3F_PV_4G;
            } else if (getAddDeviceInfo().getIsP2DPOE(info.getDetailType())) {
                model = MODEL_SDT2A200;
            } else if (getAddDeviceInfo().getIsH3D(info.getDetailType())) {
                model = MODEL_DH_H3D;
            } else if (getAddDeviceInfo().getIsP3D(info.getDetailType())) {
                model = MODEL_DH_P3D;
            } else if (getAddDeviceInfo().getIsC2K(info.getDetailType())) {
                model = MODEL_DH_C2K;
            } else if (getAddDeviceInfo().getIsP2AE(info.getDetailType())) {
                model = MODEL_DH_P3AE_PV_4G;
            } else if (getAddDeviceInfo().getIsIPCLowPower4G(info.getDetailType())) {
                model = MODEL_HFW2441DG;
            } else if (info.getDetailType().contains(MODEL_C26.replace("IPC-", ""))) {
                model = MODEL_C26;
            } else if (info.getDetailType().contains("DH-HY-SAV849HA-E") ||
                    info.getDetailType().contains("DHI-HY-SAV849HA" + "P-E") ||
                    info.getDetailType().contains("DHI-HY-SAV849HAN-E") ||
                    info.getDetailType().contains("DHI-HY-SAV849HA" + "P")) {
                model = MODEL_HY_SAV849HA;
            } else {
                model = TYPE_WIRED_CAMERA;
            }
        } else if (info.getDeviceType().contains("NVR")) {
            model = TYPE_NVR;
        } else if (info.getDeviceType().contains("DVR")) {
            model = TYPE_NVR;
        } else if (info.getDeviceType().contains("XVR")) {
            model = TYPE_NVR;
        } else if (info.getDeviceType().contains("IVSS")) {
            model = TYPE_NVR;
        } else if (info.getDeviceType().contains("HCVR")) {
            model = TYPE_NVR;
        } else if (info.getDeviceType().contains("VTO")) {
            model = TYPE_DOOR_DEVICES;
        } else if (info.getDeviceType().contains("VTH")) {
            model = TYPE_VTH;
        } else if (info.getDeviceType().contains("BSC")) {
            if (info.getDetailType().contains("ASI")) {
                model = TYPE_DOOR_ACCESS;
            } else if (info.getDetailType().contains("ASC")) {
                model = TYPE_ASC;
            }
        } else if (info.getDeviceType().contains("DB")) {
            if (info.getDetailType().contains("DB6I")) {
                model = MODEL_DB6I;
            } else {
                model = TYPE_DOORBELL;
            }
        } else if (info.getDeviceType().contains("DS")) {
            if (info.getDetailType().contains("DS21")) {
                model = TYPE_DH_DS21;
            } else if (info.getDetailType().contains("DS11")) {
                model = TYPE_DS11;
            } else {
                model = TYPE_DH_DS21;
            }
        } else if (info.getDeviceType().contains("ARC")) {
            if (info.getDetailType().contains("G1")) {
                model = TYPE_ALARM_BOX;
            } else if (info.getDetailType().contains("ARC3008C")) {
                model = TYPE_ALARM_HOST;
            } else if (info.getDetailType().contains("ARC3000H")) {
                model = MODEL_ARC3000H;
            } else if (info.getDetailType().contains("ARC3800H")) {
                model = MODEL_ARC3800H;
            } else {
                model = TYPE_ARC;
            }
        } else if (info.getDeviceType().contains("SD")) {
            if (getAddDeviceInfo().getIsH2C(info.getDetailType())) {
                model = MODEL_DH_H2C;
            } else if (getAddDeviceInfo().getIsP2AE(info.getDetailType())) {
                model = MODEL_DH_P3AE_PV_4G;
            } else if (getAddDeviceInfo().getIsP2D(info.getDetailType())) {
                model = MODEL_P3D_3F_PV_4G;
            } else if (getAddDeviceInfo().getIsP2DPOE(info.getDetailType())) {
                model = MODEL_SDT2A200;
            } else {
                model = TYPE_WIRED_CAMERA;
            }
        }
        return model;
    }

    /**
     * Decides from the grey configuration whether the newer add flow applies. Non-recorder types
     * always return false. For recorders, a missing config, a missing "NVR" entry, an unknown flag
     * or any exception all return true.
     */
    public static boolean isSupportDeviceAddV2(String deviceType) {
        try {
            if (!isRecorderDevice(deviceType)) {
                return false;
            }
            // All recorder types share the single config key "NVR".
            String key = getRecorderKey(deviceType);
            if (key == null) return false;
            GreyListResp.DataBean.ConfigListBean data = DeviceFeatureChecker.INSTANCE.getGreyConfig();
            if (data == null || TextUtils.isEmpty(data.configValues))
                return true;
            JSONObject configObj = new JSONObject(data.configValues);
            JSONObject versionConfig = configObj.optJSONObject(key);
            if (versionConfig == null) return true;
            // The config entry has the form {"NVR":{"flag":"whitelist","versionList":["a","b"]}}.
            // The flag is lower-cased, so "WhiteList" also works, and empty version strings are
            // skipped.
            String flag = versionConfig.optString("flag", "").toLowerCase(Locale.ROOT);
            JSONArray list = versionConfig.optJSONArray("versionList");
            List versionList = new ArrayList();
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    String tmp = list.optString(i);
                    if (!TextUtils.isEmpty(tmp)) {
                        versionList.add(tmp);
                    }
                }
            }
            // The app id is what gets matched against the version list. Example: whitelist ["a"]
            // with app id "a" gives true and with "b" gives false, while blacklist ["a"] with "a"
            // gives false.
            String curVersion = AppUtil.getInstance().getAppId();
            switch (flag) {
                case "whitelist":
                    return versionList.contains(curVersion);
                case "blacklist":
                    return !versionList.contains(curVersion);
                default:
                    return true;
            }
        } catch (Exception e) {
            LogUtil.e("isSupportDeviceAddV2ByGrey", e.getMessage());
            return true;
        }
    }

    public static boolean isRecorderDevice(String deviceType) {
        return isRecorderType(deviceType);
    }

    /**
     * A recorder is an exact, case-insensitive match to NVR, XVR, DVR or HCVR. Unlike the
     * contains() checks elsewhere, "nvrdevices" does not qualify.
     */
    public static boolean isRecorderType(String deviceType) {
        return deviceType.equalsIgnoreCase("NVR") || deviceType.equalsIgnoreCase("XVR") ||
                deviceType.equalsIgnoreCase("DVR") || deviceType.equalsIgnoreCase("HCVR");
    }

    /**
     * Returns the raw field, which may be null. It does not create an instance the way
     * getAddDeviceInfo does.
     */
    static AddDeviceInfo getCachedDeviceInfo(){
        return currentDeviceInfo;
    }

    /**
     * Gives the anonymous tasks access to the grey-list cache through a raw Map.
     */
    static Map getGreyCache() {
        return greyListCache;
    }

    /**
     * Drops all add state except the add way. getAddDeviceInfo recreates a fresh object after the
     * field is nulled, so the saved value lands on the new instance.
     */
    public static void resetCachedDeviceInfo() {
        int eAddWay = getAddDeviceInfo().getAddWay();
        currentDeviceInfo = null;
        getAddDeviceInfo().setAddWay(eAddWay);
    }

    /**
     * Starts a fresh AddDeviceInfo but carries over the identity and connection fields: serial
     * number, codes, di/dt, Bluetooth scan and connection, cloud flag, add way, input-SN flag,
     * device type and the gate device. Every other field is lost, and the DH password-limit flag
     * is set to false.
     */
    public static void resetDeviceInfoPreservingState() {
        // All values must be read before the field is nulled below. After that, every
        // getAddDeviceInfo call returns the new, empty instance.
        String sn = getAddDeviceInfo().getSn();
        String sc = getAddDeviceInfo().getSc();
        String scOnlyFromCode = getAddDeviceInfo().getScOnlyFromCode();
        String di = getAddDeviceInfo().getDi();
        String dt = getAddDeviceInfo().getDt();
        ScanResult scanResult = getAddDeviceInfo().getScanResult();
        boolean isBluetoothConnected = getAddDeviceInfo().isBluetoothConnected();
        int s = getAddDeviceInfo().getAddToCloud();
        int eAddWay = getAddDeviceInfo().getAddWay();
        boolean isInputSN = getAddDeviceInfo().isInputSN();
        String st = getAddDeviceInfo().getDeviceType();

        if(!TextUtils.isEmpty(st) && (st.contains(TYPE_WIRELESS_CAMERA)
                || st.contains(TYPE_WIRED_CAMERA)
                || st.contains(TYPE_NVR)
                || st.contains(TYPE_DVR_XVR)
                || st.contains(TYPE_DOOR_DEVICES)
                || st.contains(TYPE_DOORBELL)
                || st.contains(TYPE_BELL_RING)
                || st.contains(TYPE_ALARM_BOX)
                || st.contains(TYPE_ALARM_HOST)
                || st.contains(MODEL_L26)
                || st.contains(MODEL_IPC_WL46)
                || st.contains(MODEL_IPC_E4AP)
                || st.contains(MODEL_DH_H3A)
                || st.contains(MODEL_DH_H2C)
                || st.contains(MODEL_DH_H3B)
                || st.contains(MODEL_DH_P3B)
                || st.contains(MODEL_DH_C3A)
                || st.contains(MODEL_DH_T3D)
                || st.contains(MODEL_DH_H3D)
                || st.contains(MODEL_DH_P3D)
                || st.contains(MODEL_DH_C2K)
                || st.contains(MODEL_DH_P3AE_PV_4G)
                || st.contains(MODEL_DH_P5AE_PV_4G)
                || st.contains(MODEL_P3D_3F_PV_4G)
                || st.contains(MODEL_SDT2A200)
                || st.contains(MODEL_HFW2441DG)
                || st.contains(MODEL_C26)
                || st.contains(TYPE_IVSS)
                || st.contains(TYPE_DOOR_ACCESS))) {
        }

        DeviceEntity device = getAddDeviceInfo().getAboutGateDevice();
        currentDeviceInfo = null;

        getAddDeviceInfo().setSn(sn);
        getAddDeviceInfo().setSc(sc);
        getAddDeviceInfo().setScOnlyFromCode(scOnlyFromCode);
        getAddDeviceInfo().setDi(di);
        getAddDeviceInfo().setDt(dt);
        getAddDeviceInfo().setAddToCloud(s);
        getAddDeviceInfo().setAddWay(eAddWay);
        getAddDeviceInfo().setDhPassLimitDevice(false);
        getAddDeviceInfo().setInputSN(isInputSN);
        getAddDeviceInfo().setAboutGateDevice(device);
        getAddDeviceInfo().setDeviceType(st);
        getAddDeviceInfo().setScanResult(scanResult);
        getAddDeviceInfo().setBluetoothConnected(isBluetoothConnected);
    }

    /**
     * Resets the add info but keeps the gate device, if there is one, and always keeps the add
     * way.
     */
    public static void clearAboutGateDevice() {
        // Calling getAddDeviceInfo first guarantees currentDeviceInfo is non-null before the
        // direct field access on the next line.
        int eAddWay = getAddDeviceInfo().getAddWay();
        if(currentDeviceInfo.getAboutGateDevice() != null){
            DeviceEntity aboutGateDevice = currentDeviceInfo.getAboutGateDevice();
            currentDeviceInfo = null;
            getAddDeviceInfo().setAboutGateDevice(aboutGateDevice);
        }else {
            currentDeviceInfo = null;
        }
        getAddDeviceInfo().setAddWay(eAddWay);
    }

    /**
     * Logs the tag with the current epoch milliseconds and a readable time under LOG_TAG, for
     * timing steps of the flow.
     */
    public static void logWithTimestamp(Context context, String tag, boolean withTask) {
        Date now = new Date();
        String formattedTime = TIME_FORMAT.format(now);
        String timestampLog = tag + " = " + now.getTime() + " format:" + formattedTime;
        LogUtil.d(LOG_TAG, timestampLog);
    }

    /**
     * Gives the grey-config key for a device type: "NVR" for every recorder type, null otherwise.
     */
    private static String getRecorderKey(String deviceType) {
        if (isRecorderType(deviceType)) return "NVR";
        return null;
    }

    /**
     * Callback for verifyDevice. isValid tells whether the check returned a result, and isOK tells
     * whether that result was the success code "0".
     */
    public interface OnResultListener {
        void onResult(boolean isValid, boolean isOK);
    }

    /**
     * Resolves a country display string. When the item's text equals "title" in any case, the name
     * itself is returned. Otherwise the name is looked up as a string resource of this package.
     */
    private String getStringResource(String name, String title) {
        if (title.equalsIgnoreCase("title")) {
            return name;
        } else {
            // getIdentifier returns 0 for an unknown name, and getString(0) then throws. In
            // getCountryName, that exception is caught and an empty string is returned.
            int strId = context.getResources().getIdentifier(name, "string", context.getPackageName());
            return context.getString(strId);
        }
    }

    // 获取当前编辑AddDeviceInfo
    public static AddDeviceInfo getAddDeviceInfo() {
        // Lazily creates the shared add info, so callers never get null from this method. The
        // direct field readers above do not get this guarantee.
        if (currentDeviceInfo == null) {
            currentDeviceInfo = new AddDeviceInfo();
        }
        return currentDeviceInfo;
    }

    /**
     * The callers name the shared add info under three more names; all of them are the one object
     * getAddDeviceInfo hands out.
     */
    public static AddDeviceInfo getDeviceInfo() {
        return getAddDeviceInfo();
    }

    public static AddDeviceInfo getDeviceAddInfo() {
        return getAddDeviceInfo();
    }

    public static AddDeviceInfo getInstance() {
        return getAddDeviceInfo();
    }

    /**
     * Maps a stored device-type string to a numeric type code, with the first matching branch
     * winning. It returns -1 when nothing matches.
     */
    public static int getDeviceTypeCode(String deviceType) {
        // Camera categories and C26 come first. Example: "IPC-C26E" contains "C26" and therefore
        // gets 10 here, never reaching any later branch.
        if (deviceType.contains(TYPE_WIRELESS_CAMERA) || deviceType.contains(TYPE_WIRED_CAMERA) || deviceType.contains(MODEL_C26)) {
            return 10;
        } else if(deviceType.contains(MODEL_L26) || deviceType.contains(MODEL_IPC_WL46)){
            return 20;
        }  else if (deviceType.contains(MODEL_IPC_E4AP)) {
            return 24;
        } else if (deviceType.contains(MODEL_DH_H3A)) {
            return 32;
        } else if (deviceType.contains(MODEL_DH_H2C)) {
            return 25;
        } else if (deviceType.contains(MODEL_DH_H3B)) {
            return 27;
        } else if (deviceType.contains(MODEL_DH_P3B)) {
            return 28;
        } else if (deviceType.contains(MODEL_DH_C3A)) {
            return 29;
        } else if (deviceType.contains(MODEL_DH_T3D)) {
            return 31;
        } else if (deviceType.contains(MODEL_DH_H3D)) {
            return 33;
        } else if (deviceType.contains(MODEL_DH_P3D)) {
            return 34;
        } else if (deviceType.contains(MODEL_DH_C2K)) {
            return 35;
        } else if (deviceType.contains(MODEL_DH_P3AE_PV_4G) || deviceType.contains(MODEL_DH_P5AE_PV_4G)) {
            return 36;
        } else if (deviceType.contains(MODEL_P3D_3F_PV_4G) || deviceType.contains(MODEL_SDT2A200)) {
            return 37;
        } else if (deviceType.contains(MODEL_HFW2441DG)) {
            return 39;// 低功耗4G摄像机
        } else if (deviceType.contains(TYPE_NVR) || deviceType.contains(TYPE_DVR_XVR) || deviceType.contains(TYPE_IVSS)) {
            return 11;
        } else if (deviceType.contains(TYPE_DOOR_DEVICES) || deviceType.contains(TYPE_BELL_RING)) {
            return 14;
        } else if (deviceType.contains(MODEL_DB6I) || deviceType.contains(TYPE_DOORBELL)) {
            return 26;
        } else if (deviceType.contains(TYPE_VTH)) {
            return 18;
        } else if (deviceType.contains(TYPE_ALARM_BOX)) {
            return 12;
        } else if (deviceType.contains(TYPE_ALARM_HOST)) {
            return 13;
        } else if (deviceType.contains(TYPE_DOOR_ACCESS)) {
            return 15;
        } else if (deviceType.contains(MODEL_ARC3000H)) {
            return 16;
        }else if (deviceType.contains(MODEL_ARC3800H)) {
            return 23;
        }else if (deviceType.equalsIgnoreCase(TYPE_ARC)) {
            return 16;
        }else if (deviceType.contains(MODEL_HY_SAV849HA)) {
            return 17;
        }else if (deviceType.contains(TYPE_ASC)) {
            return 19;
        } else if (deviceType.contains(TYPE_DH_DS21)) {
            return 21;
        } else if (deviceType.contains(TYPE_DS11)) {
            return 22;
        }
        return -1;
    }

    /**
     * Returns 1 or 2 from the user's country entry in the bundled country list. An NTSC country
     * gives 2. PAL, any other format, an unknown country or a missing list gives 1.
     */
    public int getVideoFormat(Context context) {
        int i = 1;

        List<CountryBean> countryBeans = loadCountryList(this.context);
        String countryShortName = AppManager2.getCountryModule().getCountryCode();

        // loadCountryList never returns null, but an empty list or an unknown country falls
        // through to the default of 1.
        if (countryBeans == null || countryShortName == null) {
            return i;
        }
        for (int j = 0; j < countryBeans.size(); j++) {
            if (countryShortName.equals(countryBeans.get(j).getShortName())) {
                String format = countryBeans.get(j).getFormat();
                // Example: a matching entry with Format "NTSC" gives 2, "PAL" gives 1 and "SECAM"
                // gives 1.
                return "PAL".equals(format) ? 1 : (!"NTSC".equals(format) ? 1 : 2);
            }
        }
        return i;
    }

    /**
     * Reports whether the alarm gateway with this serial number has reached a part limit. The
     * check only runs when a user key is present. Without one, the result is always false.
     */
    public boolean hasExceededAlarmParts(String devSN) {
        if (!TextUtils.isEmpty(AppManager2.getUserModule().getUserKey())) {  // 防区个数超过150个，不允许添加
            // Parts are read from the local alarm-part table of the current account.
            List<AlarmPartEntity> parts = AlarmPartDao.getInstance(context, AppManager2.getAccountModule().getUsername(3)).getArcDeviceGateWayPartsByDeviceSn(devSN);
            // 150 or more parts of any kind blocks adding, whatever the model.
            if (parts.size() >= 150) {
                return true;
            }

            String deviceType = getAddDeviceInfo().getDeviceType();
            // For ARA12/13/14, an IntercomSiren counts both as a bell and as a siren. Example: 3
            // AlarmBell plus 3 IntercomSiren give 6 bells and 3 sirens, which is over the bell
            // limit of 6.
            if (deviceType != null && (deviceType.contains(MODEL_ARA12) || deviceType.contains(MODEL_ARA13) || deviceType.contains(MODEL_ARA14))) {
                int bellCount = 0;
                int sirenCount = 0;
                for (AlarmPartEntity part : parts) {
                    if ("AlarmBell".equalsIgnoreCase(part.getType()) || "IntercomSiren".equalsIgnoreCase(part.getType())) {
                        bellCount++;
                    }
                    if ("IntercomSiren".equalsIgnoreCase(part.getType())) {
                        sirenCount++;
                    }
                }
                if (bellCount >= 6 || sirenCount >= 4) {
                    return true;
                }
            } else if (deviceType != null && deviceType.contains(MODEL_ARA43)) {
                int repeaterCount = 0;
                for (AlarmPartEntity part : parts) {
                    if ("ProRepeater".equalsIgnoreCase(part.getType())) {
                        repeaterCount++;
                        if (repeaterCount >= 4) {
                            return true;
                        }
                    }
                }
            } else if (deviceType != null && deviceType.contains(MODEL_ARK30T)) {
                int keyboardCount = 0;
                for (AlarmPartEntity part : parts) {
                    if ("LEDKeypad".equalsIgnoreCase(part.getType())) {
                        keyboardCount++;
                        if (keyboardCount >= 8) {
                            return true;
                        }
                    }
                }
            } else if (deviceType != null && deviceType.contains(MODEL_ARD1731)) {
                int keyboardCount = 0;
                for (AlarmPartEntity part : parts) {
                    if ("PIRCam".equalsIgnoreCase(part.getType())) {
                        keyboardCount++;
                        if (keyboardCount >= 8) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Collects the ids of the device's normal channels in database order. It returns an empty list
     * when the device has none.
     */
    @Override
    public ArrayList<Integer> getChannelIds(int deviceId) {
        ArrayList<Integer> channelIdList = new ArrayList<>();
        List<Channel> channelList = ChannelManager.instance().getNormalChannelsByDid(deviceId);
        for (Channel channel : channelList) {
            channelIdList.add(channel.getId());
        }
        return channelIdList;
    }

    /**
     * Inserts the device, takes its id from the "devices" sequence, adds one channel named from
     * the remote-channel string, then renames channels with the names read through the login
     * handle. It returns the sequence value, which is -1 when the sequence lookup fails.
     */
    @Override
    public int addDeviceWithChannels(Device device, Context context, LoginHandle handle) {
        DeviceManager.instance().addDevice(device);
        // The id is read after the insert, so the sequence already covers the new row.
        int deviceId = DBHelper.instance().getSequence("devices");
        int channelCount = 1;
        if (deviceId!= -1) {
            device.setId(deviceId);
            LogHelper.d("blue", "deviceId != -1 , insertchannel", null);
            // The channel count is fixed at 1 and the channel uses the localized remote-channel
            // name as its default.
            ChannelManager.instance().insertChannelsByDid(deviceId, channelCount,
                    context.getString(StringResourceIds.remote_chn_num));
        } else {
            LogHelper.d("blue", "deviceId == -1 , insertchannel", null);
        }

        List<String> channelNames = new ArrayList<>();
        // A return of 0 means the names were read. Otherwise the default channel name stays.
        if (ChannelNameModule.instance().getChannelNames(handle.handle, -1, channelNames) == 0) {
            LogHelper.d("blue", "getChannelNames success ", null);
            // The array is sized to channelCount, 1. toArray makes a larger array if more names
            // came back.
            ChannelManager.instance().updateChannelNames(deviceId, channelNames.toArray(new String[channelCount]));
        } else {
            LogHelper.d("blue", "getChannelNames failed ", null);
        }

        return deviceId;
    }

    /**
     * A device counts as present if a record exists for this serial number and type under either
     * the "0" or the "8888" second key.
     */
    @Override
    public boolean isDeviceExist(String devSN, int deviceType) {
        return  DeviceManager.instance().isDevExist(devSN, "0", deviceType)
                ||  DeviceManager.instance().isDevExist(devSN, "8888", deviceType);
    }

    /**
     * Tells whether two summer-time values, each a date and a time separated by a space, are less
     * than an hour apart. Without a space in either value, the result is false.
     */
    public boolean isSummerTimeOverlap(String oldST, String newST) {
        if (!oldST.contains(" ") || !newST.contains(" ")) {
            return false;
        }
        // Only the first two space-separated parts of each value are used. The locals named oldEnd
        // and newBegin actually hold the first value's time and the second value's date.
        String[] strings = oldST.split(" ");
        String[] strings1 = newST.split(" ");
        String oldBegin = strings[0];
        String oldEnd = strings[1];
        String newBegin = strings1[0];
        String newEnd = strings1[1];
        // On the same date the times are compared directly. Example: 02:00:00 and 02:30:00 give
        // 9000 - 7200 - 1 = 1799, so they count as overlapping. A later time earlier than the
        // first also gives a result below 1 and counts as overlapping.
        if (oldBegin.equals(newBegin)) {
            // 计算时分秒
            int begintime = 0;
            int endTime = 0;
            begintime = parseTimeToSeconds(oldEnd);
            endTime = parseTimeToSeconds(newEnd);
            int totalSecondsDiff = endTime - begintime - 1;
            if (totalSecondsDiff / 3600 < 1) {
                return true;
            }
        } else {
            // On different dates, the values overlap only if the second is the next day and the
            // span across midnight is under an hour.
            if (isContinuousDateTimeRange(oldBegin, newBegin, oldEnd, newEnd)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Changes a device password. In local mode only the local record changes. Otherwise the cloud
     * update is sent in the background and the local record is changed at once, without waiting
     * for the cloud result.
     */
    @Override
    public void modifyDevicePassword(String sn, String password) {
        if (AppManager2.getAppModule().isLocalOnly()) {
            updateLocalDevicePassword(sn, password);
        } else {
            // The password is AES-encrypted with the user key before it goes into the request
            // JSON.
            final JSONObject deviceJson = DeviceJsonHelper.buildPasswordJson(RalbeRaComponentApi.instance()
                    .AesEncrypt(AppManager2.getUserModule().getUserKey(), password));
            // The task has a null handler, so the outcome of the cloud update is not reported to
            // the caller.
            BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(null) {
                @Override
                public void doTask() throws BusinessException {
                    RalbeRaComponentApi.instance().ModifyDeviceInfo(sn, deviceJson.toString());

                }
            };
            rxThread.createThread(baseRxOnSubscribe);

            updateLocalDevicePassword(sn, password);
        }
    }

    /**
     * Fetches the unbind auth code for the current serial number and posts it to the handler with
     * what 1.
     */
    public void getUnbindAuthCode(Handler handler) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {

                DeviceUnbindAuthCode obj = AppManager2.getDeviceService().getUnbindAuthCode(getAddDeviceInfo().getSn());
                handler.obtainMessage(1, obj).sendToTarget();
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    /**
     * Asks the cloud for the device's add info and posts what 0 (reachable), 100 (offline but
     * known to the P2P server, or an access/VTO device that does not exist) or 2 (any other
     * state).
     */
    @Override
    public void checkOnlineBySaas(Handler handler) {
        logWithTimestamp(context, "checkIsOnlineBySaas_start", true);
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                DeviceAddInfo obj;
                // With add way 104 and login type 101, the lookup is by serial number only, with a
                // 20 s timeout. No model or Wi-Fi fields are copied in that case.
                if (getAddDeviceInfo().getAddWay() == 104 && AppManager2.getAppModule().getLoginType() == 101) {
                    obj = AppManager2.getDeviceService().getDeviceAddInfoBySn(getAddDeviceInfo().getSn(), 20000);
                } else {
                    // When no dt was captured, the stored device type is sent as the type hint.
                    String dt = getAddDeviceInfo().getDt();
                    if (TextUtils.isEmpty(dt)) {
                        dt = getAddDeviceInfo().getDeviceType();
                    }
                    obj = AppManager2.getDeviceService().getDeviceAddInfo(getAddDeviceInfo().getSn(), dt, "", "", "", 10000);
                    // The model image, ability and Wi-Fi configuration are copied into the shared
                    // add info, so later steps can read them without another request.
                    getAddDeviceInfo().setDeviceModelImageJson(obj.getDeviceModelImageJson());
                    getAddDeviceInfo().setAbility(obj.getAbility());
                    getAddDeviceInfo().setWifiConfigMode(obj.getConfigMode());
                    getAddDeviceInfo().setWifiTransferMode(obj.getWifiTransferMode());
                }

                // A missing status is treated as offline.
                String status = obj.getStatus();
                if (TextUtils.isEmpty(status)) {
                    status = DeviceAddInfo.Status.offline.name();
                }
                int what;
                // Online, sleep and upgrading all count as reachable for the add flow.
                if (DeviceAddInfo.Status.online.name().equals(status)
                        || DeviceAddInfo.Status.sleep.name().equals(status)
                        || DeviceAddInfo.Status.upgrading.name().equals(status)) {
                    what = 0;
                } else if ((DeviceAddInfo.Status.offline.name().equals(status) && obj.isDeviceInServer() && obj.isP2PDev())
                        || (getAddDeviceInfo().getIsAccessOrVTODevice() && obj.isDeviceNotExist())) {
                    what = 100;
                } else {
                    what = 2;
                }
                if (null != handler) {
                    // The message obj is always the overseas P2P server constant, whatever the
                    // outcome.
                    Message msg = handler.obtainMessage(what, LoginModule.P2P_SERVER_OVERSEAS);
                    Bundle bundle = new Bundle();
                    // The add info goes under KEY_DEVICE_ADD_INFO only on success. It is always
                    // put under KEY_DEVICE_UNBIND_INFO, so the failure paths can still read it.
                    if (what == 0) {
                        bundle.putSerializable(KEY_DEVICE_ADD_INFO, obj);
                    }
                    bundle.putSerializable(KEY_DEVICE_UNBIND_INFO, obj);
                    msg.setData(bundle);
                    msg.sendToTarget();
                }

            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    /**
     * Stores both ends of the summer-time range on the given SummerTimeInfo. The setters call it
     * with empty strings to clear the range.
     */
    public void setSumTimeRange(SummerTimeInfo obj, String beginSumTime, String endSumTime) {
        obj.setBeginSumTime(beginSumTime);
        obj.setEndSumTime(endSumTime);
    }

    /**
     * Builds a local Device record from the shared add info without saving it. The device module
     * chooses the subclass: 1 gives a DoorDevice and 2 or 3 give an AlarmBoxDevice. A module of -1
     * is stored as type 0.
     */
    @Override
    public Device createDevice(String devName, String ip, String port, String username, String password, String showRoomNo) {
        UUID uuid = UUID.randomUUID();
        Device device = new Device();
        if (getAddDeviceInfo().getDeviceModule() == 1) {
            device = new DoorDevice();
        } else if (getAddDeviceInfo().getDeviceModule() == 3 || getAddDeviceInfo().getDeviceModule() == 2) {
            device = new AlarmBoxDevice();
        }

        if (getAddDeviceInfo().getDeviceModule() == -1) {
            device.setType(0);
        } else {
            device.setType(getAddDeviceInfo().getDeviceModule());
        }
        // The id is taken as the current "devices" sequence plus one, which is the value the next
        // insert is expected to get.
        device.setId(DBHelper.instance().getSequence("devices") + 1);
        device.setDeviceName(devName);
        device.setIp(ip);
        device.setPort(port);
        device.setUserName(username);
        device.setPassWord(password);
        device.setChannelCount(1);
        device.setUid(uuid.toString().trim());
        device.setPreviewType(1);
        device.setPlaybackType(2);

        // The add mode decides the stored device type: mode 1 gives 2, mode 2 gives 1 and mode 0
        // gives 3. Any other mode gives 4 for a China P2P server and 0 otherwise.
        if (getAddDeviceInfo().getAddMode() == ADD_MODE_1) {
            device.setDeviceType(2);
        } else if (getAddDeviceInfo().getAddMode() == ADD_MODE_2) {
            device.setDeviceType(1);
        }else if (getAddDeviceInfo().getAddMode() == ADD_MODE_0) {
            device.setDeviceType(3);
        } else {
            device.setDeviceType(LoginModule.P2P_SERVER_CHINA.equals(getAddDeviceInfo().getP2pType()) ? 4 : 0);
        }


        // The cast is valid because module 1 always created a DoorDevice above. A null room number
        // is stored as "".
        if (getAddDeviceInfo().getDeviceModule() == 1) {
            ((DoorDevice) device).setSubscribe(0);
            ((DoorDevice) device).setSoundOnly(0);
            ((DoorDevice) device).setmRoomNo(getAddDeviceInfo().getRoomNum() == null ? "" : getAddDeviceInfo().getRoomNum());
            ((DoorDevice) device).setmShowRoomNo(showRoomNo);

            return (DoorDevice) device;
        } else if (getAddDeviceInfo().getDeviceModule() == 3) {
            // For module 3, the user name becomes "admin" followed by the password. Example:
            // password "x" gives "adminx".
            device.setUserName("admin" + password);
        }
        return device;
    }

    /**
     * Sends a summer-time configuration for a device. The time zone is found from the city at the
     * given index. Type 1 uses date ranges and type 2 uses weekly ranges. With isGuard set, the
     * given range is checked first and rejected with what 99 and false. Without it, the range is
     * cleared.
     */
    public void setSummerTimeConfig(Handler handler, String oldBeginSumTime, String oldEndSumTime, int index, int type, String devSN, boolean isGuard, String userName) {
        SummerTimeInfo obj = new SummerTimeInfo();
        // The city's time-zone text loses its first three characters and all spaces. Example: "GMT
        // +08:00" gives "+08:00". The first zone whose name contains that text supplies the zone
        // id and the area index. If none matches, neither is set.
        String subTimeZone = CityHelper.getHelper().getCityByIndex(context, index).getTimeZone().substring(3).replace(" ", "");
        for (CityHelper.Zone item : CityHelper.getHelper().getZoneList(context)) {
            if (item.getName().contains(subTimeZone)) {
                obj.setTimeZone(item.getId());
                obj.setAreaIndex(index + "");
                break;
            }
        }
        if (type == 1) {
            if (isGuard) {
                // ":00" is appended so the range ends in whole seconds, while the unconverted
                // strings are used for the length check.
                setSumTimeRange(obj, oldBeginSumTime + ":00", oldEndSumTime + ":00");
                long oldBegin = TimeUtils.changeDateToUnix(oldBeginSumTime);
                long oldEnd = TimeUtils.changeDateToUnix(oldEndSumTime);

                // The range is rejected when its two converted times differ by at most 1000*60*60
                // units, which is one hour when those times are in milliseconds.
                if (Math.abs(oldEnd - oldBegin) <= 1000L * 60 * 60) {
                    if (handler != null) {
                        handler.obtainMessage(99, false).sendToTarget();
                    }
                    return;
                }
            } else {
                setSumTimeRange(obj, "", "");
            }
            // The device service result is posted with what 1 and a Boolean, to the handler held
            // by the task.
            BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
                @Override
                public void doTask() throws BusinessException {
                    boolean isSuccess = AppManager2.getDeviceService().setSummerTime(userName, devSN, obj.getAreaIndex(), obj.getTimeZone() + "", obj.getBeginSumTime(), obj.getEndSumTime(), 20000);
                    Handler handler = this.getHander();
                    if (handler != null) {
                        handler.obtainMessage(1, isSuccess).sendToTarget();
                    }
                }
            };
            RxThread rxThread = new RxThread();
            rxThread.createThread(baseRxOnSubscribe);
        } else if (type == 2) {
            if (isGuard) {
                // Weekly values are turned into numeric form first, and isSummerTimeOverlap then
                // rejects a range shorter than an hour.
                setSumTimeRange(obj, TimeUtils.changeEngStrToNumStr(oldBeginSumTime), TimeUtils.changeEngStrToNumStr(oldEndSumTime));
                if (isSummerTimeOverlap(obj.getBeginSumTime(), obj.getEndSumTime())) {
                    if (handler != null) {
                        handler.obtainMessage(99, false).sendToTarget();
                    }
                    return;
                }
            } else {
                setSumTimeRange(obj, "", "");
            }

            BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
                @Override
                public void doTask() throws BusinessException {
                    boolean isSuccess = AppManager2.getDeviceService().setWeekSummerTime(userName, devSN, obj.getAreaIndex(), obj.getTimeZone() + "", obj.getBeginSumTime(), obj.getEndSumTime(), 20000);
                    Handler handler = this.getHander();
                    if (handler != null) {
                        handler.obtainMessage(1, isSuccess).sendToTarget();
                    }
                }
            };
            RxThread rxThread = new RxThread();
            rxThread.createThread(baseRxOnSubscribe);
        }
    }

    /**
     * Like addDeviceWithChannels, but it also inserts 20 alarm-output channels. Both inserts
     * happen only when the sequence gives a real id. Channel names are applied using the returned
     * list's own size.
     */
    @Override
    public int addDeviceWithAlarmChannels(Device device, Context context, LoginHandle handle) {
        DeviceManager.instance().addDevice(device);
        int deviceId = DBHelper.instance().getSequence("devices");
        int channelCount = 1;
        if (deviceId != -1) {
            ChannelManager.instance().insertChannelsByDid(deviceId, channelCount,
                    context.getString(StringResourceIds.remote_chn_num));
            // 插入1个通道后还需要插入报警通道
            AlarmChannelManager.instance().insertAlarmChannelByDev(deviceId, 20, context.getString(StringResourceIds.remote_alarm_out));
        }

        List<String> channelNames = new ArrayList<>();
        if (ChannelNameModule.instance().getChannelNames(handle.handle, -1, channelNames) == 0) {
            ChannelManager.instance().updateChannelNames(deviceId, channelNames.toArray(new String[channelNames.size()]));
        }

        return deviceId;
    }

    /**
     * Same flow as setSummerTimeConfig, but the caller gives the area index directly. There is no
     * zone lookup and the time zone is never set here, so whatever SummerTimeInfo holds by default
     * is sent.
     */
    public void setSummerTimeConfigByArea(Handler handler, String oldBeginSumTime, String oldEndSumTime, String index, int type, String devSN, boolean isGuard, String userName) {

        SummerTimeInfo obj = new SummerTimeInfo();
        obj.setAreaIndex(index);
        if (type == 1) {
            if (isGuard) {
                setSumTimeRange(obj, oldBeginSumTime + ":00", oldEndSumTime + ":00");
                long oldBegin = TimeUtils.changeDateToUnix(oldBeginSumTime);
                long oldEnd = TimeUtils.changeDateToUnix(oldEndSumTime);

                if (Math.abs(oldEnd - oldBegin) <= 1000L * 60 * 60) {
                    if (handler != null) {
                        handler.obtainMessage(99, false).sendToTarget();
                    }
                    return;
                }
            } else {
                setSumTimeRange(obj, "", "");
            }
            BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
                @Override
                public void doTask() throws BusinessException {
                    boolean isSuccess = AppManager2.getDeviceService().setSummerTime(userName, devSN, obj.getAreaIndex(), obj.getTimeZone() + "", obj.getBeginSumTime(), obj.getEndSumTime(), 20000);
                    Handler handler = this.getHander();
                    if (handler != null) {
                        handler.obtainMessage(1, isSuccess).sendToTarget();
                    }
                }
            };
            RxThread rxThread = new RxThread();
            rxThread.createThread(baseRxOnSubscribe);
        } else if (type == 2) {
            if (isGuard) {
                setSumTimeRange(obj, TimeUtils.changeEngStrToNumStr(oldBeginSumTime), TimeUtils.changeEngStrToNumStr(oldEndSumTime));
                if (isSummerTimeOverlap(obj.getBeginSumTime(), obj.getEndSumTime())) {
                    if (handler != null) {
                        handler.obtainMessage(99, false).sendToTarget();
                    }
                    return;
                }
            } else {
                setSumTimeRange(obj, "", "");
            }
            BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
                @Override
                public void doTask() throws BusinessException {
                    boolean isSuccess = AppManager2.getDeviceService().setWeekSummerTime(userName, devSN, obj.getAreaIndex(), obj.getTimeZone() + "", obj.getBeginSumTime(), obj.getEndSumTime(), 20000);
                    Handler handler = this.getHander();
                    if (handler != null) {
                        handler.obtainMessage(1, isSuccess).sendToTarget();
                    }
                }
            };
            RxThread rxThread = new RxThread();
            rxThread.createThread(baseRxOnSubscribe);
        }
    }

    /**
     * Inserts the device and returns the "devices" sequence value read just after, used as the new
     * row's id.
     */
    @Override
    public int addDeviceAndGetId(Device device) {
        DeviceManager.instance().addDevice(device);
        return DBHelper.instance().getSequence("devices");
    }

    /**
     * Pushes the phone's current UTC time, in whole seconds, to the device at ip:port through the
     * NetSDK SetCurrentUTC call with a 30 s timeout. The result is only logged and no message is
     * posted.
     */
    public void syncDeviceTime(Handler handler, final String ip, final int port) {

        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                long currentLong = System.currentTimeMillis() / 1000L;
                LogHelper.d("blue", "syncTime ip=" + ip + " port=" + port + " utctime=" + currentLong, null);
                NET_IN_SET_CURRENT_UTC inParam = new NET_IN_SET_CURRENT_UTC();
                inParam.nPort = port;
                inParam.nUTC = currentLong;
                // The IP bytes are copied into the fixed szDevIP buffer of the request, starting
                // at index 0.
                System.arraycopy(ip.getBytes(), 0, inParam.szDevIP, 0, ip.getBytes().length);
                NET_OUT_SET_CURRENT_UTC outParam = new NET_OUT_SET_CURRENT_UTC();
                boolean ret = INetSDK.SetCurrentUTC(inParam, outParam, 30 * 1000);
                LogHelper.d("blue", "syncTime result=" + ret, null);
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    /**
     * Stores the password AES-256-encrypted with the user key in the local device table, then
     * raises a password-changed event. The event carries the local device id plus 1000000 and the
     * new password.
     */
    public void updateLocalDevicePassword(String sn, String password) {
        DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager2.getAccountModule().getUsername(3));
        deviceDao.updateDevicePwd(sn, RalbeRaComponentApi.instance().AesEncrypt256(AppManager2.getUserModule().getUserKey(), password));
        Bundle bundle = new Bundle();
        int deviceId = deviceDao.getDidByDeviceSn(sn);
        // Example: a local id of 5 is sent as 1000005.
        bundle.putInt("deviceId", deviceId + 1000000);
        bundle.putString("devPassword", password);
        CommonHelper.notifyDMSSCommonEvent(DMSSCommonEvent.DEVICE_PWD_MODIFY, bundle);
    }

    /**
     * Sends a command to the device with a 60 s timeout and posts the Boolean result with what
     * 20000.
     */
    @Override
    public void sendDeviceCommand(String deviceSN, int command, Handler handler) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                boolean result = AppManager2.getDeviceService().sendDeviceCommand(deviceSN, command, 60000);
                Handler handler = this.getHander();
                if (handler != null) {
                    handler.obtainMessage(20000, result).sendToTarget();
                }
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    /**
     * Fetches the ring list for a device with a 60 s timeout and posts it with what 20000.
     */
    @Override
    public void getRingsInfo(String deviceSN, Handler handler) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                List<RingsInfo> listRelation = AppManager2.getDeviceService().listRings(deviceSN, 60000);
                Handler handler = this.getHander();
                if (handler != null) {
                    handler.obtainMessage(20000, listRelation).sendToTarget();
                }
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    /**
     * Links small bells to a doorbell. Serial numbers whose local record has device type 24 become
     * relation entries. Unknown serial numbers and all other types go through bindBells. An empty
     * or null list reports true.
     */
    @Override
    public void bindSmallBells(String doorBellId, List<String> smallBellIds, Handler handler) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                List<String> newBellIds = new ArrayList<>();
                List<String> oldBellIds = new ArrayList<>();
                boolean result = false;
                DeviceDao deviceDao = DeviceDao.getInstance(AppManager2.getAppModule().getAppContext(), AppManager2.getAccountModule().getUsername(3));

                if (null != smallBellIds && smallBellIds.size() > 0) {
                    for (String id : smallBellIds) {
                        DeviceEntity entity = deviceDao.getDeviceBySN(id);
                        if (entity != null) {
                            // A serial number missing from the local table is treated the same as
                            // a non-24 type.
                            if (entity.getDeviceType() == 24) {
                                newBellIds.add(id);
                            } else {
                                oldBellIds.add(id);
                            }
                        } else {
                            oldBellIds.add(id);
                        }
                    }
                }

                // With no bells for bindBells, the result starts as true, so only the relation
                // call can make it false.
                if (oldBellIds.size() > 0) {
                    result = AppManager2.getDeviceService().bindBells(doorBellId, oldBellIds, 15000);
                }else {
                    result = true;
                }

                // Each relation starts with id -1 and state "1". When both groups are present, the
                // reported result is true only if both calls succeed.
                if (newBellIds.size() > 0) {
                    List<DoorBellRefInfo> listRelation = new ArrayList<>();
                    for (String smallId : newBellIds) {
                        DoorBellRefInfo doorBellRefInfo = new DoorBellRefInfo();
                        doorBellRefInfo.setId(-1L);
                        doorBellRefInfo.setDoorBellId(doorBellId);
                        doorBellRefInfo.setSmallBellId(smallId);
                        doorBellRefInfo.setState("1");
                        listRelation.add(doorBellRefInfo);
                    }
                    result = AppManager2.getDeviceService().saveDoorBellRefs(listRelation, 15000) && result;
                }

                Handler handler = this.getHander();
                if (handler != null) {
                    handler.obtainMessage(20000, result).sendToTarget();
                }
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    /**
     * Fetches the sites of the current user in the user's current company and posts the list with
     * what 1.
     */
    @Override
    public void getUserSites(Handler handler) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                UniUserInfo userInfo = AppManager2.getUserModule().getUserInfo();
                List<UserSiteInfo> listSites = null;
                listSites = AppManager2.getDeviceService().getUserSites(userInfo.getUserIdentity(), userInfo.getUserCompany().getCurrentCompanyInfo().getCompanyId());
                handler.obtainMessage(1, listSites).sendToTarget();
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    /**
     * Checks the device connection with a 60 s timeout and posts the Boolean result with what 1.
     */
    @Override
    public void checkDeviceConnection(String deviceSN, int command, Handler handler) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                boolean isOnline = AppManager2.getDeviceService().checkDeviceConnection(deviceSN, command, 60000);
                Handler handler = this.getHander();
                if (handler != null) {
                    handler.obtainMessage(1, isOnline).sendToTarget();
                }
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    /**
     * Reads the front and back image URLs for the current serial number and device-type code. On
     * success they are stored in the add info and what 20000 is posted. A null, failed or empty
     * response posts what 2.
     */
    public void getFrontBackUrls(Handler handler) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // The type code sent to the API comes from DeviceTypeHelper for the stored device
                // type.
                DeviceTypeHelper.DeviceTypeInfo typeInfo = DeviceTypeHelper.getTypeInfo(getAddDeviceInfo().getDeviceType());
                CheckPartDicResp response = DeviceConfigApi.checkPartDic(getAddDeviceInfo().getSn(), typeInfo.code);
                if (response != null && response.success && response.data != null) {
                    getAddDeviceInfo().setFrontUrl(response.data.frontUrl);
                    getAddDeviceInfo().setBackUrl(response.data.backUrl);

                    Message msg = Message.obtain();
                    msg.what = 20000;
                    handler.sendMessage(msg);
                } else {
                    LogHelper.d("blue", "deviceAddInfo = null", null);
                    Message msg = Message.obtain();
                    msg.what = 2;
                    msg.setData(null);
                    handler.sendMessage(msg);
                }

            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    /**
     * Fetches online state, area code and the out-of-area flag for the current serial number. They
     * are posted in a Bundle with what 0 and the overseas P2P constant as obj.
     */
    public void getDeviceStatus(Handler handler) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                DeviceStatusInfo statusInfo = AppManager2.getDeviceService().getDeviceStatus(getAddDeviceInfo().getSn());
                if (handler != null) {
                    Message message = handler.obtainMessage(0, LoginModule.P2P_SERVER_OVERSEAS);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isOnline", statusInfo.isOnline());
                    bundle.putString("areaCode", statusInfo.getAreaCode());
                    bundle.putBoolean("outArea", statusInfo.getOutArea());
                    message.setData(bundle);
                    message.sendToTarget();
                }
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    /**
     * Asks the local SaaS login module whether the current serial number is online. The module's
     * return code becomes the message what, and the filled status text becomes obj.
     */
    public void checkIsOnlineLocal(Handler handler) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // A 1024-byte buffer receives the status text. After the bytes are decoded, trim()
                // removes the trailing zero characters left in the unused space.
                byte[] status = new byte[1024];
                // The TM-country flag must be set before the online query so that it targets the
                // right server.
                LoginSAASModule.instance().setTMTargetDevice(LoginModule.instance().isTMCountry());
                int ret = LoginSAASModule.instance().isDeviceOnline(getAddDeviceInfo().getSn(), status);
                LogUtil.d("blue", "local checkIsOnline sn = " + getAddDeviceInfo().getSn() + ", state = " + ret);
                if (handler != null) {
                    handler.obtainMessage(ret, new String(status).trim()).sendToTarget();
                }
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    /**
     * Looks up add info with no prefix type.
     */
    public void queryDeviceAddInfo(String deviceSN, Handler handler) {
        queryDeviceAddInfoByType(deviceSN, "", handler);
    }

    /**
     * Fetches add info for a serial number. The result is stored in the shared add info and its
     * main fields are posted in a Bundle with what 20000. A null result posts what 2 with no data.
     */
    public void queryDeviceAddInfoByType(String deviceSN, String prefixType, Handler handler) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // The type hint falls back from dt to the stored device type.
                String dt = getAddDeviceInfo().getDt();
                if (TextUtils.isEmpty(dt)) {
                    dt = getAddDeviceInfo().getDeviceType();
                }
                // The generic NVR category key is not sent as is. The caller's prefixType replaces
                // it, and prefixType is "" when called through queryDeviceAddInfo.
                if (TYPE_NVR.equals(dt)) {
                    dt = prefixType;
                }
                DeviceAddInfo deviceAddInfo = AppManager2.getDeviceService().getDeviceAddInfo(deviceSN, dt, "", "", "", 20000);
                if (deviceAddInfo != null) {
                    getAddDeviceInfo().setDeviceAddInfo(deviceAddInfo);
                    LogHelper.d("blue", "deviceModel = " + deviceAddInfo.getDeviceModel(), null);
                    getAddDeviceInfo().setDeviceModelImageJson(deviceAddInfo.getDeviceModelImageJson());
                    getAddDeviceInfo().setDeviceCodeModel(deviceAddInfo.getDeviceCodeModel());
                    getAddDeviceInfo().setDeviceModelName(deviceAddInfo.getModelName());
                    getAddDeviceInfo().setCatalog(deviceAddInfo.getCatalog());
                    Bundle data = new Bundle();
                    data.putString("BindStatus", deviceAddInfo.getBindStatus());
                    data.putString("BindAcount", deviceAddInfo.getBindAcount());
                    data.putString("deviceModel", deviceAddInfo.getDeviceModel());
                    data.putString("deviceModelBase", deviceAddInfo.getDeviceCodeModelBase());
                    data.putString("rtspPort", deviceAddInfo.getRtspPort());
                    data.putString("ability", deviceAddInfo.getAbility());
                    data.putString("hwid", deviceAddInfo.getHwid());
                    data.putString("catalog", deviceAddInfo.getCatalog());
                    data.putString("wifiConfigMode", deviceAddInfo.getConfigMode());
                    data.putString("wifiTransferMode", deviceAddInfo.getWifiTransferMode());
                    data.putBoolean("isDeviceRegistered", deviceAddInfo.isDeviceRegistered());
                    data.putBoolean("isSupportLocalAdd", deviceAddInfo.isSupportLocalAdd());
                    // isDeviceExist is true only when the service reports exactly "exist".
                    data.putBoolean("isDeviceExist", "exist".equals(deviceAddInfo.getDeviceExist()));
                    data.putSerializable(KEY_DEVICE_ADD_INFO, deviceAddInfo);
                    Message msg = Message.obtain();
                    msg.what = 20000;
                    msg.setData(data);
                    handler.sendMessage(msg);
                } else {
                    LogHelper.d("blue", "deviceAddInfo = null", null);
                    Message msg = Message.obtain();
                    msg.what = 2;
                    msg.setData(null);
                    handler.sendMessage(msg);
                }

            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    public boolean isDeviceExistBySn(String sn) {
        return DeviceManager.instance().isDevExistBySN(sn);
    }


    /**
     * Reads the bundled CountryProperties.json asset into a list of short name, full name and
     * video format. It never returns null. A read failure leaves the content empty, JSON parsing
     * then fails and the list stays empty.
     */
    public List<CountryBean> loadCountryList(Context context) {
        List<CountryBean> countryBeanList = new ArrayList<CountryBean>();
        StringBuilder content = new StringBuilder();
        try {
            AssetManager am = context.getAssets();
            BufferedReader br = new BufferedReader(new InputStreamReader(am.open("CountryProperties.json")));
            try {
                String line;
                // Lines are joined without newlines. That is enough for JSON, where line breaks
                // only separate tokens.
                while ((line = br.readLine()) != null) {
                    content.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                br.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String rootJson = content.toString();
        try {
            // An element missing one of the three keys throws and ends the loop. Entries parsed
            // before it are kept.
            JSONArray channelResult = new JSONArray(rootJson);
            for (int i = 0; i < channelResult.length(); i++) {
                JSONObject jsonObject = channelResult.getJSONObject(i);
                CountryBean countryBean = new CountryBean();
                countryBean.setShortName(jsonObject.getString("ShortName"));
                countryBean.setFullName(jsonObject.getString("FullName"));
                countryBean.setFormat(jsonObject.getString("Format"));
                countryBeanList.add(countryBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return countryBeanList;
    }


    /**
     * Scans the countries XML for an item whose text equals countryCode and returns the resolved
     * string for that item's name attribute. It returns "" when there is no match, no parser, or an
     * error.
     */
    public String getCountryName(String countryCode) {
        XmlResourceParser parser = context.getResources().getXml(XmlRes.countries);
        String Data = null;

        String retValue = "";
        if (parser == null) {
            return retValue;
        }
        try {
            // Event type 1 is END_DOCUMENT and 2 is START_TAG, the standard XmlPullParser codes.
            while (parser.getEventType() != 1) {
                if (parser.getEventType() == 2) {
                    if (parser.getName().equals("item")) {
                        String title = parser.getAttributeValue(null, "name");
                        // nextText moves the parser to the item's end tag, and the next() call
                        // below then moves past it.
                        Data = parser.nextText();
                        if (Data.equals(countryCode)) {
                            parser.close();
                            // The match returns straight away. The finally block still runs on the
                            // way out.
                            retValue = getStringResource(title, Data);

                            return retValue;
                        }
                    }
                }
                parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
        return retValue;
    }

    /**
     * Fetches the current company's info and posts its time zone with what 1, or "" when the
     * company has none.
     */
    public void getCompanyTimeZone(Handler handler) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                String companyId = AppManager2.getUserModule().getUserInfo().getUserCompany().getCurrentCompanyInfo().getCompanyId();
                UserCompanyInfo userCompanyInfo = AppManager2.getDeviceService().getUserCompanyInfo(companyId);
                String TimeZone = "";
                if (!TextUtils.isEmpty(userCompanyInfo.getTimeZone())) {
                    TimeZone = userCompanyInfo.getTimeZone();
                }
                handler.obtainMessage(1, TimeZone).sendToTarget();
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    /**
     * Checks whether this device should use the grey-release path. What 1 is posted only when the
     * release entry is marked grey and the device's access type is PaaS. Every other outcome posts
     * what 2.
     */
    public void checkGreyRelease(Context context, Handler handler, String devSN) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                String countryCode = AppManager2.getCountryModule().getCountryCode();
                String appversion = UIUtils.getAppVersionName(context);
                List<String> releaseCodeList = new ArrayList<>();
                releaseCodeList.add("202106301ADBS");
                List<GreyReleaseBean> greyReleaseBeans = null;
                // 灰度列表按国家缓存5分钟
                if(getGreyCache().containsKey(countryCode) && getGreyCache().get(countryCode) != null  && System.currentTimeMillis() - greyListCache.get(countryCode).second < 5 * 60 * 1000){
                    greyReleaseBeans =  greyListCache.get(countryCode).first;
                }else {
                    greyReleaseBeans = AppManager2.getDeviceService().listGreyReleases(countryCode, appversion, releaseCodeList, 15000);
                    // A null result is cached too, so for the next five minutes that country gets
                    // what 2 without a new request.
                    getGreyCache().put(countryCode, new Pair<>(greyReleaseBeans, System.currentTimeMillis()));
                }

                if (greyReleaseBeans != null && greyReleaseBeans.size() > 0) {
                    boolean isGray = false;
                    for (GreyReleaseBean greyReleaseBean : greyReleaseBeans) {
                        if (greyReleaseBean != null) {
                            // Only the entry whose code matches the requested release code counts.
                            // The access-info lookup happens only for a grey entry.
                            if ("202106301ADBS".equalsIgnoreCase(greyReleaseBean.getCode())) {
                                if (greyReleaseBean.isGrey()) {
                                    DeviceAddInfo deviceAddInfo = AppManager2.getDeviceService().getDeviceAccessInfo(devSN, appversion, 15000);
                                    if (deviceAddInfo != null && "PaaS".equalsIgnoreCase(deviceAddInfo.getAccessType())) {
                                        isGray = true;
                                    } else {
                                        isGray = false;
                                    }
                                    // The loop stops at the first matching grey entry, whichever
                                    // way the access-type check went.
                                    break;
                                }
                            }
                        }
                    }
                    if (isGray) {
                        handler.obtainMessage(1).sendToTarget();
                        return;
                    }
                }
                handler.obtainMessage(2).sendToTarget();
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }


    /**
     * Type, model and flow keys that the add flow compares against the stored device type with
     * contains()/equals(), and the int codes of the config ways and add modes. They stand last so
     * the ones that reuse a key above read it after it is set.
     */
    public static String ACCESS_TYPE_FIRST = "ACCESS_TYPE_FIRST";
    public static String ACCESS_TYPE_SECOND = "ACCESS_TYPE_SECOND";
    public static String ACCESS_TYPE_THIRD = "ACCESS_TYPE_THIRD";
    public static int ADD_MODE_IP = ADD_MODE_0;
    public static int ADD_MODE_P2P = ADD_MODE_3;
    public static int ADD_MODE_QUICK = ADD_MODE_1;
    public static int ADD_MODE_VENDOR = ADD_MODE_2;
    public static String ALARMBOX = TYPE_ALARM_BOX;
    public static String ARC3000H = MODEL_ARC3000H;
    public static String ARC3800H = MODEL_ARC3800H;
    public static String ARC5402 = MODEL_ARC5402;
    public static String ASC = TYPE_ASC;
    public static String BELLRING = TYPE_BELL_RING;
    public static String BINDABLE_TYPE_EIGHTH = "BINDABLE_TYPE_EIGHTH";
    public static String BINDABLE_TYPE_ELEVENTH = "BINDABLE_TYPE_ELEVENTH";
    public static String BINDABLE_TYPE_FIFTH = "BINDABLE_TYPE_FIFTH";
    public static String BINDABLE_TYPE_FIRST = "BINDABLE_TYPE_FIRST";
    public static String BINDABLE_TYPE_FOURTH = "BINDABLE_TYPE_FOURTH";
    public static String BINDABLE_TYPE_NINTH = "BINDABLE_TYPE_NINTH";
    public static String BINDABLE_TYPE_SECOND = "BINDABLE_TYPE_SECOND";
    public static String BINDABLE_TYPE_SEVENTH = "BINDABLE_TYPE_SEVENTH";
    public static String BINDABLE_TYPE_SIXTH = "BINDABLE_TYPE_SIXTH";
    public static String BINDABLE_TYPE_TENTH = "BINDABLE_TYPE_TENTH";
    public static String BINDABLE_TYPE_THIRD = "BINDABLE_TYPE_THIRD";
    public static String C26 = MODEL_C26;
    public static String CODE_ADC2W = MODEL_ADC2W;
    public static String CODE_IPC_C26E = MODEL_IPC_C26E;
    public static String CODE_IPC_L26 = MODEL_IPC_L26;
    public static int CONFIG_WAY_BLUETOOTH = 3;
    public static int CONFIG_WAY_SIM_CARD = 4;
    public static int CONFIG_WAY_SMART_CONFIG = 6;
    public static int CONFIG_WAY_SOFT_AP = 2;
    public static int CONFIG_WAY_WIRED = 5;
    public static String DB = "DB";
    public static String DB6I = MODEL_DB6I;
    public static String DEVICE_TYPE_EIGHTEENTH = "DEVICE_TYPE_EIGHTEENTH";
    public static String DEVICE_TYPE_EIGHTH = "DEVICE_TYPE_EIGHTH";
    public static String DEVICE_TYPE_ELEVENTH = "DEVICE_TYPE_ELEVENTH";
    public static String DEVICE_TYPE_FIFTEENTH = "DEVICE_TYPE_FIFTEENTH";
    public static String DEVICE_TYPE_FIFTH = "DEVICE_TYPE_FIFTH";
    public static String DEVICE_TYPE_FIRST = "DEVICE_TYPE_FIRST";
    public static String DEVICE_TYPE_FOURTEENTH = "DEVICE_TYPE_FOURTEENTH";
    public static String DEVICE_TYPE_FOURTH = "DEVICE_TYPE_FOURTH";
    public static String DEVICE_TYPE_NINTH = "DEVICE_TYPE_NINTH";
    public static String DEVICE_TYPE_SECOND = "DEVICE_TYPE_SECOND";
    public static String DEVICE_TYPE_SEVENTEENTH = "DEVICE_TYPE_SEVENTEENTH";
    public static String DEVICE_TYPE_SEVENTH = "DEVICE_TYPE_SEVENTH";
    public static String DEVICE_TYPE_SIXTEENTH = "DEVICE_TYPE_SIXTEENTH";
    public static String DEVICE_TYPE_SIXTH = "DEVICE_TYPE_SIXTH";
    public static String DEVICE_TYPE_TENTH = "DEVICE_TYPE_TENTH";
    public static String DEVICE_TYPE_THIRD = "DEVICE_TYPE_THIRD";
    public static String DEVICE_TYPE_THIRTEENTH = "DEVICE_TYPE_THIRTEENTH";
    public static String DEVICE_TYPE_TWELFTH = "DEVICE_TYPE_TWELFTH";
    public static String DOORBELL = TYPE_DOORBELL;
    public static String DS = "DS";
    public static String DS21 = "DS21";
    public static String EXTRA_TYPE_FIRST = "EXTRA_TYPE_FIRST";
    public static String EXTRA_TYPE_SECOND = "EXTRA_TYPE_SECOND";
    public static String EXTRA_TYPE_THIRD = "EXTRA_TYPE_THIRD";
    public static String FEATURE_TYPE_EIGHTEENTH = "FEATURE_TYPE_EIGHTEENTH";
    public static String FEATURE_TYPE_EIGHTH = "FEATURE_TYPE_EIGHTH";
    public static String FEATURE_TYPE_ELEVENTH = "FEATURE_TYPE_ELEVENTH";
    public static String FEATURE_TYPE_FIFTEENTH = "FEATURE_TYPE_FIFTEENTH";
    public static String FEATURE_TYPE_FIFTH = "FEATURE_TYPE_FIFTH";
    public static String FEATURE_TYPE_FIRST = "FEATURE_TYPE_FIRST";
    public static String FEATURE_TYPE_FOURTEENTH = "FEATURE_TYPE_FOURTEENTH";
    public static String FEATURE_TYPE_FOURTH = "FEATURE_TYPE_FOURTH";
    public static String FEATURE_TYPE_NINETEENTH = "FEATURE_TYPE_NINETEENTH";
    public static String FEATURE_TYPE_NINTH = "FEATURE_TYPE_NINTH";
    public static String FEATURE_TYPE_SECOND = "FEATURE_TYPE_SECOND";
    public static String FEATURE_TYPE_SEVENTEENTH = "FEATURE_TYPE_SEVENTEENTH";
    public static String FEATURE_TYPE_SEVENTH = "FEATURE_TYPE_SEVENTH";
    public static String FEATURE_TYPE_SIXTEENTH = "FEATURE_TYPE_SIXTEENTH";
    public static String FEATURE_TYPE_SIXTH = "FEATURE_TYPE_SIXTH";
    public static String FEATURE_TYPE_TENTH = "FEATURE_TYPE_TENTH";
    public static String FEATURE_TYPE_THIRD = "FEATURE_TYPE_THIRD";
    public static String FEATURE_TYPE_THIRTEENTH = "FEATURE_TYPE_THIRTEENTH";
    public static String FEATURE_TYPE_TWELFTH = "FEATURE_TYPE_TWELFTH";
    public static String FEATURE_TYPE_TWENTIETH = "FEATURE_TYPE_TWENTIETH";
    public static String FEATURE_TYPE_TWENTY_EIGHTH = "FEATURE_TYPE_TWENTY_EIGHTH";
    public static String FEATURE_TYPE_TWENTY_FIFTH = "FEATURE_TYPE_TWENTY_FIFTH";
    public static String FEATURE_TYPE_TWENTY_FIRST = "FEATURE_TYPE_TWENTY_FIRST";
    public static String FEATURE_TYPE_TWENTY_FOURTH = "FEATURE_TYPE_TWENTY_FOURTH";
    public static String FEATURE_TYPE_TWENTY_NINTH = "FEATURE_TYPE_TWENTY_NINTH";
    public static String FEATURE_TYPE_TWENTY_SECOND = "FEATURE_TYPE_TWENTY_SECOND";
    public static String FEATURE_TYPE_TWENTY_SEVENTH = "FEATURE_TYPE_TWENTY_SEVENTH";
    public static String FEATURE_TYPE_TWENTY_SIXTH = "FEATURE_TYPE_TWENTY_SIXTH";
    public static String FEATURE_TYPE_TWENTY_THIRD = "FEATURE_TYPE_TWENTY_THIRD";
    public static String IPC_A42 = "IPC-A42";
    public static String IPC_C3A = "IPC-C3A";
    public static String IPC_F26F = MODEL_IPC_F26F;
    public static String IPC_F46FP = MODEL_IPC_F46FP;
    public static String IPC_H2C = "IPC-H2C";
    public static String IPC_HY_SAV849HA = MODEL_HY_SAV849HA;
    public static String IPC_L46_W452AD = "IPC-L46-W452AD";
    public static String IPC_P2AE = "IPC-P2AE";
    public static String IPC_P2D_POE = "IPC-P2D-POE";
    public static String IPC_P5AE = "IPC-P5AE";
    public static String L26 = MODEL_L26;
    public static String MODEL_A42 = "A42";
    public static String MODEL_ACCESS = "MODEL_ACCESS";
    public static String MODEL_ACCESS2 = "MODEL_ACCESS2";
    public static String MODEL_ALARM = "MODEL_ALARM";
    public static String MODEL_ALARM2 = "MODEL_ALARM2";
    public static String MODEL_ALARM3 = "MODEL_ALARM3";
    public static String MODEL_ALARM4 = "MODEL_ALARM4";
    public static String MODEL_ALARM_HUB = MODEL_ARC3000H;
    public static String MODEL_ALARM_HUB2 = MODEL_ARC3800H;
    public static String MODEL_ARD1233_ALT = "DH-ARD1233";
    public static String MODEL_ARD2231_ALT = "DH-ARD2231";
    public static String MODEL_ARD323_ALT = "DH-ARD323";
    public static String MODEL_ASC = TYPE_ASC;
    public static String MODEL_BLUETOOTH = "Bluetooth";
    public static String MODEL_C2K = "C2K";
    public static String MODEL_C3A = "C3A";
    public static String MODEL_CAMERA = "MODEL_CAMERA";
    public static String MODEL_CAMERA10 = "MODEL_CAMERA10";
    public static String MODEL_CAMERA11 = "MODEL_CAMERA11";
    public static String MODEL_CAMERA2 = "MODEL_CAMERA2";
    public static String MODEL_CAMERA3 = "MODEL_CAMERA3";
    public static String MODEL_CAMERA4 = "MODEL_CAMERA4";
    public static String MODEL_CAMERA5 = "MODEL_CAMERA5";
    public static String MODEL_CAMERA6 = "MODEL_CAMERA6";
    public static String MODEL_CAMERA7 = "MODEL_CAMERA7";
    public static String MODEL_CAMERA8 = "MODEL_CAMERA8";
    public static String MODEL_CAMERA9 = "MODEL_CAMERA9";
    public static String MODEL_CIVILIAN = "MODEL_CIVILIAN";
    public static String MODEL_CIVILIAN2 = "MODEL_CIVILIAN2";
    public static String MODEL_CO = "MODEL_CO";
    public static String MODEL_CONTROL = "MODEL_CONTROL";
    public static String MODEL_DEFAULT_CONFIG = "MODEL_DEFAULT_CONFIG";
    public static String MODEL_DOORBELL = "MODEL_DOORBELL";
    public static String MODEL_DOORBELL2 = "MODEL_DOORBELL2";
    public static String MODEL_DOOR_MAGNETISM = "MODEL_DOOR_MAGNETISM";
    public static String MODEL_DOOR_MAGNETISM_L = "MODEL_DOOR_MAGNETISM_L";
    public static String MODEL_DOOR_MAGNETISM_PRO = "MODEL_DOOR_MAGNETISM_PRO";
    public static String MODEL_DOUBLE_CHECK_BUTTON = "MODEL_DOUBLE_CHECK_BUTTON";
    public static String MODEL_DS21 = "DS21";
    public static String MODEL_DUAL = "MODEL_DUAL";
    public static String MODEL_GATE_SENSOR = "MODEL_GATE_SENSOR";
    public static String MODEL_GATE_SENSOR2 = "MODEL_GATE_SENSOR2";
    public static String MODEL_GLASS_BREAK = "MODEL_GLASS_BREAK";
    public static String MODEL_H2C = "H2C";
    public static String MODEL_H3A = "H3A";
    public static String MODEL_H3AE = "H3AE";
    public static String MODEL_H3B = "H3B";
    public static String MODEL_H3D = "H3D";
    public static String MODEL_INTERCOM = "MODEL_INTERCOM";
    public static String MODEL_INTERCOM2 = "MODEL_INTERCOM2";
    public static String MODEL_INTERCOM3 = "MODEL_INTERCOM3";
    public static String MODEL_INTERCOM4 = "MODEL_INTERCOM4";
    public static String MODEL_INTERCOM5 = "MODEL_INTERCOM5";
    public static String MODEL_IPC_LOW_POWER_4G = MODEL_HFW2441DG;
    public static String MODEL_KEY_ALPHA = "MODEL_KEY_ALPHA";
    public static String MODEL_KEY_AMBER = "MODEL_KEY_AMBER";
    public static String MODEL_KEY_BOARD = "MODEL_KEY_BOARD";
    public static String MODEL_KEY_BRAVO = "MODEL_KEY_BRAVO";
    public static String MODEL_KEY_BRONZE = "MODEL_KEY_BRONZE";
    public static String MODEL_KEY_CHARLIE = "MODEL_KEY_CHARLIE";
    public static String MODEL_KEY_COBALT = "MODEL_KEY_COBALT";
    public static String MODEL_KEY_DELTA = "MODEL_KEY_DELTA";
    public static String MODEL_KEY_ECHO = "MODEL_KEY_ECHO";
    public static String MODEL_KEY_FOXTROT = "MODEL_KEY_FOXTROT";
    public static String MODEL_KEY_GOLF = "MODEL_KEY_GOLF";
    public static String MODEL_KEY_HOTEL = "MODEL_KEY_HOTEL";
    public static String MODEL_KEY_INDIA = "MODEL_KEY_INDIA";
    public static String MODEL_KEY_JULIET = "MODEL_KEY_JULIET";
    public static String MODEL_KEY_KILO = "MODEL_KEY_KILO";
    public static String MODEL_KEY_LIMA = "MODEL_KEY_LIMA";
    public static String MODEL_KEY_MIKE = "MODEL_KEY_MIKE";
    public static String MODEL_KEY_NOVEMBER = "MODEL_KEY_NOVEMBER";
    public static String MODEL_KEY_OSCAR = "MODEL_KEY_OSCAR";
    public static String MODEL_KEY_PAPA = "MODEL_KEY_PAPA";
    public static String MODEL_KEY_QUEBEC = "MODEL_KEY_QUEBEC";
    public static String MODEL_KEY_ROMEO = "MODEL_KEY_ROMEO";
    public static String MODEL_KEY_SIERRA = "MODEL_KEY_SIERRA";
    public static String MODEL_KEY_TANGO = "MODEL_KEY_TANGO";
    public static String MODEL_KEY_UNIFORM = "MODEL_KEY_UNIFORM";
    public static String MODEL_KEY_VICTOR = "MODEL_KEY_VICTOR";
    public static String MODEL_KEY_WHISKEY = "MODEL_KEY_WHISKEY";
    public static String MODEL_KEY_XRAY = "MODEL_KEY_XRAY";
    public static String MODEL_KEY_YANKEE = "MODEL_KEY_YANKEE";
    public static String MODEL_KEY_ZULU = "MODEL_KEY_ZULU";
    public static String MODEL_LCD_KEY_BOARD = "MODEL_LCD_KEY_BOARD";
    public static String MODEL_MULTI_CHANNEL = "MODEL_MULTI_CHANNEL";
    public static String MODEL_MULTI_CHANNEL_P = "MODEL_MULTI_CHANNEL_P";
    public static String MODEL_NVR = TYPE_NVR;
    public static String MODEL_OUT_PIRCAM = "MODEL_OUT_PIRCAM";
    public static String MODEL_OUT_WARNING = "MODEL_OUT_WARNING";
    public static String MODEL_P2AE = "P2AE";
    public static String MODEL_P2AE_4G = "P2AE-4G";
    public static String MODEL_P2D = "P2D";
    public static String MODEL_P2D_POE = "P2D-POE";
    public static String MODEL_P3AE_PV_4G = "P3AE-PV-4G";
    public static String MODEL_P3B = "P3B";
    public static String MODEL_P3D = "P3D";
    public static String MODEL_P5AE_PV_4G = "P5AE-PV-4G";
    public static String MODEL_PIR = "MODEL_PIR";
    public static String MODEL_PIRCAM = "MODEL_PIRCAM";
    public static String MODEL_RELAY = "MODEL_RELAY";
    public static String MODEL_REPEATER = "MODEL_REPEATER";
    public static String MODEL_SAV849HA = MODEL_HY_SAV849HA;
    public static String MODEL_SD2A200HB = "SD2A200HB";
    public static String MODEL_SINGLE_CHANNEL = "MODEL_SINGLE_CHANNEL";
    public static String MODEL_SINGLE_CHANNEL_PRO = "MODEL_SINGLE_CHANNEL_PRO";
    public static String MODEL_SINGLE_CHECK_BUTTON = "MODEL_SINGLE_CHECK_BUTTON";
    public static String MODEL_SMART_SWITCH = "MODEL_SMART_SWITCH";
    public static String MODEL_SMART_SWITCH2 = "MODEL_SMART_SWITCH2";
    public static String MODEL_SMOKE = "MODEL_SMOKE";
    public static String MODEL_T3D = "T3D";
    public static String MODEL_TALK_WARNING = "MODEL_TALK_WARNING";
    public static String MODEL_TRIPLE_TECH_DETECTOR = "MODEL_TRIPLE_TECH_DETECTOR";
    public static String MODEL_VTH = TYPE_VTH;
    public static String MODEL_VTO = TYPE_VTO;
    public static String MODEL_VTO2 = "MODEL_VTO2";
    public static String MODEL_VTO3 = "MODEL_VTO3";
    public static String MODEL_VTO4 = "MODEL_VTO4";
    public static String MODEL_VTO5 = "MODEL_VTO5";
    public static String MODEL_WALL_SWITCH = "MODEL_WALL_SWITCH";
    public static String MODEL_WARNING = "MODEL_WARNING";
    public static String MODEL_WATER = "MODEL_WATER";
    public static String MODEL_WL46AP = "WL46AP";
    public static int NET_CONFIG_AP = 6;
    public static int NET_CONFIG_HOTSPOT = 7;
    public static int NET_CONFIG_ROUTER = 5;
    public static int NET_CONFIG_SC_CODE = 8;
    public static int NET_CONFIG_WAY_BLUETOOTH = 3;
    public static int NET_CONFIG_WAY_DEFAULT = 1;
    public static int NET_CONFIG_WAY_FIRST = 1;
    public static int NET_CONFIG_WAY_FOURTH = 4;
    public static int NET_CONFIG_WAY_NONE = 0;
    public static int NET_CONFIG_WAY_SECOND = 2;
    public static int NET_CONFIG_WAY_SIM_CARD = 4;
    public static int NET_CONFIG_WAY_SOFTAP = 2;
    public static int NET_CONFIG_WAY_THIRD = 3;
    public static int NET_CONFIG_WIRED = 9;
    public static String PRIMARY_TYPE_FIRST = "PRIMARY_TYPE_FIRST";
    public static String PRIMARY_TYPE_SECOND = "PRIMARY_TYPE_SECOND";
    public static String PRIMARY_TYPE_THIRD = "PRIMARY_TYPE_THIRD";
    public static String ROOM_DEVICE_TYPE = "ROOM_DEVICE_TYPE";
    public static String SECONDARY_TYPE_FIRST = "SECONDARY_TYPE_FIRST";
    public static String SECONDARY_TYPE_SECOND = "SECONDARY_TYPE_SECOND";
    public static String SECONDARY_TYPE_THIRD = "SECONDARY_TYPE_THIRD";
    public static String TYPE_COMMON_TIP_1 = "TYPE_COMMON_TIP_1";
    public static String TYPE_COMMON_TIP_2 = "TYPE_COMMON_TIP_2";
    public static String TYPE_DS21 = TYPE_DH_DS21;
    public static String TYPE_SMOKE_DETECTOR = "TYPE_SMOKE_DETECTOR";
    public static String TYPE_TIP1_1 = "TYPE_TIP1_1";
    public static String TYPE_TIP1_10 = "TYPE_TIP1_10";
    public static String TYPE_TIP1_11 = "TYPE_TIP1_11";
    public static String TYPE_TIP1_12 = "TYPE_TIP1_12";
    public static String TYPE_TIP1_13 = "TYPE_TIP1_13";
    public static String TYPE_TIP1_14 = "TYPE_TIP1_14";
    public static String TYPE_TIP1_15 = "TYPE_TIP1_15";
    public static String TYPE_TIP1_16 = "TYPE_TIP1_16";
    public static String TYPE_TIP1_17 = "TYPE_TIP1_17";
    public static String TYPE_TIP1_18 = "TYPE_TIP1_18";
    public static String TYPE_TIP1_19 = "TYPE_TIP1_19";
    public static String TYPE_TIP1_2 = "TYPE_TIP1_2";
    public static String TYPE_TIP1_3 = "TYPE_TIP1_3";
    public static String TYPE_TIP1_4 = "TYPE_TIP1_4";
    public static String TYPE_TIP1_5 = "TYPE_TIP1_5";
    public static String TYPE_TIP1_6 = "TYPE_TIP1_6";
    public static String TYPE_TIP1_7 = "TYPE_TIP1_7";
    public static String TYPE_TIP1_8 = "TYPE_TIP1_8";
    public static String TYPE_TIP1_9 = "TYPE_TIP1_9";
    public static String TYPE_TIP2_1 = "TYPE_TIP2_1";
    public static String TYPE_TIP2_2 = "TYPE_TIP2_2";
    public static String TYPE_TIP2_3 = "TYPE_TIP2_3";
    public static String TYPE_WIFI_DEVICE = "wifidevice";
    public static String TYPE_WITHOUT_HOTSPOT_PWD = "TYPE_WITHOUT_HOTSPOT_PWD";
    public static String WIRELESS_TYPE_FIRST = "WIRELESS_TYPE_FIRST";
    public static String WIRELESS_TYPE_SECOND = "WIRELESS_TYPE_SECOND";
}
