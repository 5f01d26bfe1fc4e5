/*
 * Stand-in for the device network SDK's entry point (com.company.NetSDK.INetSDK, a native library
 * in the original), with only the calls the app makes. No device is reachable through it: a login
 * gives no handle, every request to a device fails with the SDK's "connect failed" code (the code
 * the app's ErrorCodeMapper shows as a failed connection), and a LAN search runs but finds nothing.
 * The calls that only set up the SDK itself (log, network parameters, message callback) are
 * accepted and change nothing, since no device ever answers.
 */
package com.company.NetSDK;

import java.util.concurrent.atomic.AtomicLong;

public class INetSDK {
    /** The connection to the device failed. */
    private static final int NET_CONNECT_FAILED = -2147483540;
    /** The request cannot be handled (nothing to parse or pack). */
    private static final int NET_NOT_SUPPORTED = -2147483627;

    private static final AtomicLong nextSearchHandle = new AtomicLong(1);
    private static volatile int lastError;

    private static boolean fail(int error) {
        lastError = error;
        return false;
    }

    public static int GetLastError() {
        return lastError;
    }

    // SDK set-up

    public static void SetNetworkParam(NET_PARAM param) {
    }

    public static void SetOptimizeMode(int mode, Object param) {
    }

    public static void LogOpen(LOG_SET_PRINT_INFO info) {
    }

    public static void LogClose() {
    }

    public static void SetDVRMessCallBack(CB_fMessageCallBack callBack) {
    }

    // Login

    public static long LoginEx2(String ip, int port, String userName, String password, int specCap, Object capParam,
                                NET_DEVICEINFO_Ex deviceInfo, int timeout) {
        fail(NET_CONNECT_FAILED);
        return 0;
    }

    public static long LoginWithHighLevelSecurity(NET_IN_LOGIN_WITH_HIGHLEVEL_SECURITY in, NET_OUT_LOGIN_WITH_HIGHLEVEL_SECURITY out) {
        fail(NET_CONNECT_FAILED);
        return 0;
    }

    public static boolean Logout(long loginHandle) {
        return fail(NET_CONNECT_FAILED);
    }

    // LAN search: the search runs, but no device answers, so the callback is never called.

    public static long StartSearchDevices(CB_fSearchDevicesCB callBack) {
        return nextSearchHandle.getAndIncrement();
    }

    public static boolean SearchDevicesByIPs(DEVICE_IP_SEARCH_INFO ipInfo, CB_fSearchDevicesCB callBack, int waitTime) {
        return true;
    }

    public static boolean StopSearchDevices(long searchHandle) {
        return searchHandle != 0;
    }

    // Requests addressed to a searched device by MAC or IP

    public static boolean InitDevAccount(NET_IN_INIT_DEVICE_ACCOUNT in, NET_OUT_INIT_DEVICE_ACCOUNT out, int waitTime, String localIp) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean InitDevAccountByIP(NET_IN_INIT_DEVICE_ACCOUNT in, NET_OUT_INIT_DEVICE_ACCOUNT out, int waitTime, String localIp,
                                             String deviceIp) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean InitDevAccess(NET_IN_INIT_DEVICE_ACCESS in, NET_OUT_INIT_DEVICE_ACCESS out, int waitTime, String localIp) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean GetPwdSpecification(NET_IN_PWD_SPECI in, NET_OUT_PWD_SPECI out, int waitTime, String localIp) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean ResetPwd(NET_IN_RESET_PWD in, NET_OUT_RESET_PWD out, int waitTime, String localIp) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean ModifyDevice(DEVICE_NET_INFO_EX deviceInfo, int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean ModifyDeviceEx(NET_IN_MODIFY_IP in, NET_OUT_MODIFY_IP out, int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean SetCurrentUTC(NET_IN_SET_CURRENT_UTC in, NET_OUT_SET_CURRENT_UTC out, int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean GetDevWifiListInfo(NET_IN_GET_DEV_WIFI_LIST in, NET_OUT_GET_DEV_WIFI_LIST out, int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean SetDevWifiInfo(NET_IN_SET_DEV_WIFI in, NET_OUT_SET_DEV_WIFI out, int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    // Requests on a login handle

    public static boolean TransmitInfoForWeb(long loginHandle, byte[] request, byte[] reply, int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean GetConfig(long loginHandle, int command, int channel, Object config, int waitTime, Object reserved) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean SetConfig(long loginHandle, int command, int channel, Object config, int waitTime, Integer restart,
                                    Object reserved) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean GetNewDevConfig(long loginHandle, String command, int channel, char[] buffer, int bufferSize,
                                          Integer error, int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean SetNewDevConfig(long loginHandle, String command, int channel, char[] buffer, int bufferSize,
                                          Integer error, Integer restart, int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean SetDevConfig(long loginHandle, int command, int channel, Object config, int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean QueryNewSystemInfo(long loginHandle, String command, int channel, char[] buffer, Integer error,
                                             int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean QuerySystemInfo(long loginHandle, int type, Object info, int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean QueryDevState(long loginHandle, int type, Object state, int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean QueryDevInfo(long loginHandle, int type, Object in, Object out, Object reserved, int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean QueryRecordStatus(long loginHandle, int channel, int recordType, NET_TIME month, Object cardId,
                                            NET_RECORD_STATUS status, int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean ControlDevice(long loginHandle, int type, Object param, int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean GetMobilePusherCaps(long loginHandle, NET_IN_GET_MOBILE_PUSHER_CAPS in, NET_OUT_GET_MOBILE_PUSHER_CAPS out,
                                              int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean FindRecord(long loginHandle, NET_IN_FIND_RECORD_PARAM in, NET_OUT_FIND_RECORD_PARAM out, int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean QueryRecordCount(NET_IN_QUEYT_RECORD_COUNT_PARAM in, NET_OUT_QUEYT_RECORD_COUNT_PARAM out, int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    public static int FindNextRecord(NET_IN_FIND_NEXT_RECORD_PARAM in, NET_OUT_FIND_NEXT_RECORD_PARAM out, int waitTime) {
        fail(NET_CONNECT_FAILED);
        return 0;
    }

    public static boolean FindRecordClose(long findHandle) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean DetachVK(long attachHandle, int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    // Config text: only a device fills the buffer, so there is never text to parse, and the
    // stand-in has no config text format to pack into.

    public static boolean ParseData(String command, char[] buffer, Object config, Object reserved) {
        return fail(NET_NOT_SUPPORTED);
    }

    public static boolean PacketData(String command, Object config, char[] buffer, int bufferSize) {
        return fail(NET_NOT_SUPPORTED);
    }
}
